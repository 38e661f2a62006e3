/*
 * Shows a grid of necklace-builder items for either the "top" or the "bottom" mode and returns the
 * user's choice to the calling screen through setResult. The grid's data is the same ArrayList
 * held in SingletonClass, so pages fetched here are appended to that shared list and the adapter
 * only needs range-inserted notices. Scrolling to the last loaded item calls fetchMoreProducts
 * when fewer than maxSize items are loaded and no request is pending; its callback parses the
 * JSON, appends the items, notifies the adapter and refreshes the count in the title. Tapping an
 * item's image returns its position, while back navigation returns the index the screen was opened
 * with, and both also return the current page.
 */
package com.evravan.jewelflowpro;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.bumptech.glide.request.RequestOptions;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.ItemClickedListener;
import com.evravan.jewelflowpro.models.NecklaceBuilderHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Expects the "mode", "index", "page", "requestCode" and "maxSize" extras, and uses requestCode as
 * the result code when it finishes.
 */
public class NecklaceBuilderMatrix extends AppCompatActivity {

    RecyclerView rv_products;
    ArrayList<NecklaceBuilderHelper> list;
    TextView mTitle;
    GridLayoutManager mLayoutManager;
    /**
     * Replaced by the "mode" extra in onCreate and compared case-insensitively against "top" and
     * "bottom" throughout.
     */
    String mode = "top";
    /**
     * Page size sent as the "data" parameter, 24 * 4 = 96 items per request.
     */
    int dataInPage = 24 * 4;
    /**
     * selectedIndex is the item scrolled to on open and returned on back; page is the last page
     * number requested and is returned with every result.
     */
    int selectedIndex = 0, page;
    LinearLayout ll_loader;
    /**
     * False while a fetch is in flight, so the many onScrolled calls made at the end of the list
     * start only one request at a time.
     */
    boolean can_load_more = true;
    /**
     * maxSize is the total count supplied by the caller and is the limit for loading more; with
     * the default of 0 no further pages are ever fetched.
     */
    int maxSize, requestCode = 0;
    NetworkCommunication net;

    public int navigationBg, navigationFg, fsv_title_color;
    public int buttonForePrimary, buttonForeSecondary;
    public int buttonPrimary, buttonSecondary, highLightColor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_necklace_builder_matrix);

        // Missing int extras fall back to 0.
        if (getIntent() != null) {
            mode = getIntent().getStringExtra("mode");
            selectedIndex = getIntent().getIntExtra("index", 0);
            page = getIntent().getIntExtra("page", 0);
            requestCode = getIntent().getIntExtra("requestCode", 0);
            maxSize = getIntent().getIntExtra("maxSize", 0);
        }

        // Runs after the extras are read, because setToolBarTitle inside it picks the list by
        // mode.
        initToolbarAndOrientation();

        net = new NetworkCommunication(this);

        rv_products = findViewById(R.id.rv_products);
        ll_loader = findViewById(R.id.ll_loader);

        rv_products.setHasFixedSize(true);

        // Four columns in landscape and two in portrait.
        if (Common.init().isLandScapeMode(this)) {
            mLayoutManager = new GridLayoutManager(this, 4);
        } else {
            mLayoutManager = new GridLayoutManager(this, 2);
        }

        rv_products.setLayoutManager(mLayoutManager);

        rv_products.addItemDecoration(new EqualSpacingItemDecoration(8, EqualSpacingItemDecoration.GRID));

        // The adapter gets the singleton's own list instance, which is why fetchMoreProducts can
        // append to SingletonClass and then only notify the adapter.
        if (mode.equalsIgnoreCase("top")) {
            list = SingletonClass.getinstance().NecklaceBuilderTopList;
        } else if (mode.equalsIgnoreCase("bottom")) {
            list = SingletonClass.getinstance().NecklaceBuilderBottomList;
        }

        // A tap returns the tapped position together with the current page, so the caller can tell
        // which loaded page the item belongs to.
        rv_products.setAdapter(new SelectionAdapter(list, mode, new ItemClickedListener() {
            @Override
            public void ItemClicked(int pos) {
                Intent i = new Intent();
                i.putExtra("selectedIndex", pos);
                i.putExtra("page", page);
                setResult(requestCode, i);
                finish();
            }
        }));

        // Brings the previously selected item into view when the screen opens.
        rv_products.scrollToPosition(selectedIndex);

        rv_products.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // True only when the last item is on screen; for example, with 96 items loaded
                // this happens once position 95 is visible.
                if ((mLayoutManager.findLastVisibleItemPosition() + 1) ==
                        list.size()) {

                    if (list.size() < maxSize) {

                        if (can_load_more) {
                            // Page is incremented before the request and is rolled back on
                            // error, so a failed page is requested again on the next scroll.
                            page = page + 1;
                            fetchMoreProducts(mode);
                        }
                    }
                }
            }
        });

    }

    /**
     * Sets the screen-capture block, the orientation, the status bar and navigation bar colours
     * and the themed toolbar, then fills in the title.
     */
    void initToolbarAndOrientation() {

        if (Common.init().isScreenShortBlocked()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        Common.init().setActivityOrientation(this);
        Toolbar toolbar = findViewById(R.id.toolbar);

        // The light status bar flag exists only from API 23 (M), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Constants.status_bar_style.equalsIgnoreCase("light")) {
                toolbar.setSystemUiVisibility((toolbar.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
            }
        }
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Uses the themed colour on API 23 and above and plain black on older devices.
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        } else {
            window.setStatusBarColor(Color.BLACK);
        }
        window.setNavigationBarColor(Color.BLACK);

        mTitle = toolbar.findViewById(R.id.toolbar_title);

        setSupportActionBar(toolbar);

        toolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));

        mTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));

        // Tints the back arrow with the same foreground colour used for the title text.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_back);
        drawable.setColorFilter(JfColors.get("nav_bar_foreground_color"),
                PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(drawable);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so that the back arrow also sets a result before
                // finishing.
                onBackPressed();
            }
        });

        setToolBarTitle();
    }

    /**
     * Shows how many items are loaded so far, e.g. "Select Top(96)" after one full page; any mode
     * other than "top" reads the bottom list.
     */
    private void setToolBarTitle() {
        if (mode.equalsIgnoreCase("top")) {
            mTitle.setText("Select Top" + "(" +
                    SingletonClass.getinstance().NecklaceBuilderTopList.size() + ")");
        } else {
            mTitle.setText("Select Bottom" + "(" +
                    SingletonClass.getinstance().NecklaceBuilderBottomList.size() + ")");

        }
    }


    /**
     * Binds each NecklaceBuilderHelper to a grid cell and expects at least five entries in value
     * and at least one in imageName per item.
     */
    public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.ViewMaker> {

        ArrayList<NecklaceBuilderHelper> nbList;
        ItemClickedListener listener;
        Context ctx;
        String mode;

        SelectionAdapter(
                ArrayList<NecklaceBuilderHelper> nbList,
                String mode,
                ItemClickedListener listener
        ) {
            this.nbList = nbList;
            this.listener = listener;
            this.mode = mode;
        }

        @Override
        public ViewMaker onCreateViewHolder(ViewGroup parent, int viewType) {

            // Captured here for Glide in onBindViewHolder, which is always called after a holder
            // has been created.
            ctx = parent.getContext();

            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selection_adapter_item,
                    parent, false);

            return new ViewMaker(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewMaker holder, final int position) {
            // The image URL is the large-image folder followed by the item's first file name, with
            // a default image shown while it loads.
            GlideApp.with(ctx).load(SingletonClass.getinstance().IMG_LARGE_FOLDER + nbList.get(position).imageName.get(0))
                    .apply(new RequestOptions().placeholder(R.drawable.default_img)).into(holder.img);


            // An empty value or the literal text "null" is shown as "-".
            if (!nbList.get(position).value.get(0).isEmpty() && !nbList.get(position).value.get(0).equalsIgnoreCase("null"))
            {
                holder.item_code_value.setText(nbList.get(position).value.get(0));
            }
            else
            {
                holder.item_code_value.setText("-");
            }

            // Values 1 and 2 are joined with a slash, so "12.5" and "10.2" display as "12.5/10.2".
            holder.wt_value.setText(nbList.get(position).value.get(1)+"/"+nbList.get(position).value.get(2));

            holder.dia_value.setText(nbList.get(position).value.get(3));
            holder.stone_value.setText(nbList.get(position).value.get(4));

            // Uses the position captured at bind time as the selected index.
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.ItemClicked(position);
                }
            });

            // This button opens ZoomImage with all of the item's image names instead of selecting
            // the item; the names are put into a new ArrayList for the extra.
            holder.btn_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent zoomImage = new Intent(NecklaceBuilderMatrix.this,ZoomImage.class);
                    zoomImage.putExtra("img_names",new ArrayList<String>(nbList.get(position).imageName));
                    startActivity(zoomImage);
                }
            });
        }

        @Override
        public int getItemCount() {
            return nbList.size();
        }

        /**
         * The button colours are applied once when each holder is created, not on every bind.
         */
        public class ViewMaker extends RecyclerView.ViewHolder {

            ImageView img;
            Button btn_select;
            TextView item_code_value,wt_value,dia_value,stone_value;

            ViewMaker(View v) {
                super(v);

                img = v.findViewById(R.id.img);
                btn_select = v.findViewById(R.id.btn_select);

                item_code_value = v.findViewById(R.id.item_code_value);
                wt_value = v.findViewById(R.id.wt_value);
                dia_value = v.findViewById(R.id.dia_value);
                stone_value = v.findViewById(R.id.stone_value);

                btn_select.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                btn_select.setTextColor(JfColors.get("nav_bar_foreground_color"));
            }
        }

    }


    /**
     * Must be called with page already advanced, since page is sent as-is; it shows the loader and
     * blocks further loads until a callback runs.
     */
    void fetchMoreProducts(final String mode) {
        can_load_more = false;
        ll_loader.setVisibility(View.VISIBLE);
        String url = net.Server + net.Folder + "solitaadiamonds/Necklace_Builder/get_data";

        HashMap<String, String> map = new HashMap<>();
        // The mode selects which cat_id is sent, and any mode other than "top" uses the second
        // value.
        if (mode.equalsIgnoreCase("top")) {
            map.put("cat_id", "25");
        } else {
            map.put("cat_id", "26");
        }

        map.put("page", "" + page);
        map.put("data", "" + dataInPage);
        map.put("company_code", Constants.getCompanyCode());

        JfServer.request(NecklaceBuilderMatrix.this, url, map, "Necklace_Builder_matrix",
                "get_data", new JfServer.onJfSResponse() {
                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onError(VolleyError e) {
                        page = page - 1;
                        can_load_more = true;
                        ll_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(String response) {

                        try {
                            // Expects a JSON array of objects that each contain "label", "values"
                            // and "files" arrays; a missing key throws and ends parsing.
                            JSONArray jar = new JSONArray(response);

                            if (mode.equalsIgnoreCase("top")) {

                                // Taken before appending so the inserted range starts at the old
                                // end of the list.
                                int prev_size = SingletonClass.getinstance().NecklaceBuilderTopList.size();
                                for (int i = 0; i < jar.length(); i++) {
                                    NecklaceBuilderHelper nbh = new NecklaceBuilderHelper();

                                    JSONArray label_jar = jar.getJSONObject(i).getJSONArray("label");

                                    nbh.label = new ArrayList<>();
                                    for (int j = 0; j < label_jar.length(); j++) {
                                        nbh.label.add(label_jar.getString(j));
                                    }


                                    JSONArray values_jar = jar.getJSONObject(i).getJSONArray("values");

                                    nbh.value = new ArrayList<>();
                                    for (int k = 0; k < values_jar.length(); k++) {
                                        // The top list stores an empty string for values that are
                                        // empty or the text "null".
                                        if (values_jar.getString(k).isEmpty() || values_jar.getString(k).equalsIgnoreCase("null"))
                                        {
                                            nbh.value.add("");
                                        }
                                        else
                                        {
                                            nbh.value.add(values_jar.getString(k));
                                        }
                                    }


                                    JSONArray files_jar = jar.getJSONObject(i).getJSONArray("files");

                                    nbh.imageName = new ArrayList<>();
                                    for (int l = 0; l < files_jar.length(); l++) {

                                        nbh.imageName.add(files_jar.getString(l));
                                    }
                                    SingletonClass.getinstance().NecklaceBuilderTopList.add(nbh);
                                }

                                // Covers the range from the old size to the new size. New rows are
                                // announced as inserted.
                                rv_products.getAdapter().notifyItemRangeInserted(prev_size,
                                        SingletonClass.getinstance().NecklaceBuilderTopList.size() - prev_size);
                            } else if (mode.equalsIgnoreCase("bottom")) {
                                // Same parsing as the top branch, but into the bottom list.
                                int prev_size = SingletonClass.getinstance().NecklaceBuilderBottomList.size();

                                for (int i = 0; i < jar.length(); i++) {
                                    NecklaceBuilderHelper nbh = new NecklaceBuilderHelper();

                                    JSONArray label_jar = jar.getJSONObject(i).getJSONArray("label");

                                    nbh.label = new ArrayList<>();
                                    for (int j = 0; j < label_jar.length(); j++) {
                                        nbh.label.add(label_jar.getString(j));
                                    }

                                    JSONArray values_jar = jar.getJSONObject(i).getJSONArray("values");

                                    nbh.value = new ArrayList<>();
                                    for (int k = 0; k < values_jar.length(); k++) {
                                        // Values are stored exactly as received here.
                                        nbh.value.add(values_jar.getString(k));
                                    }

                                    JSONArray files_jar = jar.getJSONObject(i).getJSONArray("files");

                                    nbh.imageName = new ArrayList<>();
                                    for (int l = 0; l < files_jar.length(); l++) {
                                        nbh.imageName.add(files_jar.getString(l));
                                    }
                                    SingletonClass.getinstance().NecklaceBuilderBottomList.add(nbh);
                                }

                                // The inserted count is the new size minus prev_size, so an empty
                                // response notifies zero items.
                                rv_products.getAdapter().notifyItemRangeInserted(prev_size,
                                        SingletonClass.getinstance().NecklaceBuilderBottomList.size() - prev_size);
                            }

                            // Updates the count in the title before loading is allowed again;
                            // after an empty page the next scroll to the end asks for the
                            // following page.
                            setToolBarTitle();
                            can_load_more = true;
                            ll_loader.setVisibility(View.GONE);
                        } catch (JSONException e) {
                            // On a parse error, loading is allowed again and page keeps its
                            // advanced value.
                            can_load_more = true;
                            ll_loader.setVisibility(View.GONE);
                            e.printStackTrace();
                        }


                    }


                });

    }


    /**
     * Returns the index received at launch rather than any new selection, together with the page
     * as it stands after any fetches.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent();
        i.putExtra("selectedIndex", selectedIndex);
        i.putExtra("page", page);
        setResult(requestCode, i);
        finish();
    }
}
