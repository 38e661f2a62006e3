/*
 * Lets the user filter a keyword list fetched once from the server and open product search results
 * for a chosen keyword. onCreate sets up the toolbar and views, attaches a text watcher, then
 * calls loadKeywords, whose response fills main_list. Each edit of the search field filters
 * main_list into list. The adapter shown in rv_keywords holds that same list object. Tapping a row
 * starts ProductViewActivity in online search mode with that keyword.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.balysv.materialripple.MaterialRippleLayout;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchInKeywords extends AppCompatActivity {

    /**
     * Created in onCreate before loadKeywords runs, because loadKeywords reads its Server and
     * Folder fields to build the request URL.
     */
    private NetworkCommunication net;
    private ImageView ivSearchClose;
    private EditText etSearch;
    private RecyclerView rv_keywords;
    private int navigationBg;
    private int navigationFg;
    /**
     * Full keyword set from the last successful response; only the filter reads it, and it is
     * never handed to an adapter directly.
     */
    private ArrayList<String> main_list = new ArrayList<>();
    /**
     * Filtered matches; this same object is passed to every new adapter, so clearing it here also
     * empties what the adapter shows once notifyDataSetChanged redraws it.
     */
    private ArrayList<String> list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());

        setContentView(R.layout.activity_search_in_keywords);

        // Must come after setContentView, since it looks up the toolbar in the inflated layout.
        initToolbarAndOrientation();

        net = new NetworkCommunication(this);

        etSearch = findViewById(R.id.etSearch);
        ivSearchClose = findViewById(R.id.ivSearchClose);
        rv_keywords = findViewById(R.id.rv_keywords);

        etSearch.setTextColor(JfColors.get("nav_bar_foreground_color"));
        etSearch.requestFocus();

        ivSearchClose.setColorFilter(JfColors.get("nav_bar_foreground_color"));

        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the watcher below with an empty sequence, which hides
                // this icon and empties the results.
                etSearch.setText("");
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (rv_keywords != null) {
                    // An empty query shows no rows rather than every keyword: list is cleared and
                    // the current adapter, which holds this same list, is told to redraw.
                    if (s.length()==0) {
                        ivSearchClose.setVisibility(View.INVISIBLE);
                        list.clear();
                        if(rv_keywords.getAdapter()!=null){
                            rv_keywords.getAdapter().notifyDataSetChanged();
                        }
                    } else {
                        ivSearchClose.setVisibility(View.VISIBLE);
                        // Case-insensitive substring match: with main_list ["Gold Ring", "Ring
                        // Set", "Chain"] and input "RING", both sides are lowercased and compared
                        // against "ring", so list becomes ["Gold Ring", "Ring Set"].
                        list.clear();
                        for(String d : main_list){
                            if(d.toLowerCase().contains(s.toString().toLowerCase())){
                                list.add(d);
                            }
                        }
                        // A new adapter is attached on every non-empty edit instead of notifying
                        // the old one. Filtering runs only here, so text typed before loadKeywords
                        // gets its response is not matched until the field changes again.
                        rv_keywords.setAdapter(new SearchInKeywordsAdapter(list));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        rv_keywords.setHasFixedSize(true);
        rv_keywords.setLayoutManager(new LinearLayoutManager(SearchInKeywords.this));

        // Runs last, after the watcher is attached; its response only fills main_list and does not
        // redraw the rows.
        loadKeywords();
    }

    void initToolbarAndOrientation() {
        // display activity in portrait or landscape based on setting
        if (Common.init().isScreenShortBlocked()) {
            // FLAG_SECURE keeps the window content out of screenshots and the recent-apps preview
            // whenever the app setting asks for it.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        Common.init().setActivityOrientation(SearchInKeywords.this);
        Toolbar toolbar = findViewById(R.id.toolbar);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and up, a "light" style sets the light-status-bar flag so the status icons
            // are drawn dark.
            if(Constants.status_bar_style.equalsIgnoreCase("light")){
                int flag = toolbar.getSystemUiVisibility();
                flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                toolbar.setSystemUiVisibility(flag);
            }
        }

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Mirrors the version check above: the themed status bar color is applied only on API 23
        // and up, and older versions get black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        } else {
            window.setStatusBarColor(Color.BLACK);
        }
        window.setNavigationBarColor(Color.BLACK);

        setSupportActionBar(toolbar);

        toolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        Drawable icon = ContextCompat.getDrawable(SearchInKeywords.this, R.drawable.ic_back);
        // SRC_ATOP keeps the back arrow's shape and replaces its color with the nav bar foreground
        // color.
        icon.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(icon);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Requests the keyword list for the current company and user, narrowed by a status filter
     * taken from settings.
     */
    void loadKeywords() {
        String url = net.Server + net.Folder + "Search_keywords";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        // The same setting value goes under a different key depending on the master. It is sent as
        // design_status when whichMaster equals design_master ignoring case, and as
        // inventory_status otherwise.
        if(SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")){
            params.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
        }else{
            params.put("inventory_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
        }
        JfServer.request(SearchInKeywords.this, url, params, "SearchInKeywordActivity", "Search_keywords", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    // Both lists are cleared before parsing, so a malformed response leaves
                    // main_list empty or holding only the entries read before the JSONException.
                    main_list.clear();
                    list.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    // Expects a top-level "keyword" array, each element read as a string.
                    JSONArray jsonArray = jsonObject.getJSONArray("keyword");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        main_list.add(jsonArray.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves main_list as it was.
            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * Inner, non-static class so its click handler can start an activity from the enclosing
     * SearchInKeywords.
     */
    public class SearchInKeywordsAdapter extends RecyclerView.Adapter<SearchInKeywordsAdapter.ViewMaker> {

        private ArrayList<String> list;

        SearchInKeywordsAdapter(ArrayList<String> list) {
            // Stores the caller's list reference, so later changes the activity makes to its list
            // appear here after a notify.
            this.list = list;
        }

        @Override
        public ViewMaker onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.keyword_search_item, parent, false);
            return new ViewMaker(view);
        }

        @Override
        public void onBindViewHolder(final ViewMaker holder, int position) {
            holder.tvLabel.setText(list.get(position));
            holder.iv.setColorFilter(Color.BLACK);
            holder.main_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent objIntent1 = new Intent(SearchInKeywords.this, ProductViewActivity.class);
                    objIntent1.putExtra("cat_id", "");
                    // getBindingAdapterPosition reads the row's position at click time rather than
                    // at bind time, so the keyword sent matches the row tapped even after the list
                    // has changed.
                    objIntent1.putExtra("search_key", list.get(holder.getBindingAdapterPosition()));
                    objIntent1.putExtra("cat_name", "Search Result");
                    objIntent1.putExtra("matrix_count", "0");
                    // The fixed extras describe a keyword search with no category. Sort, image
                    // type and master come from the shared SingletonClass state.
                    objIntent1.putExtra("mode", "product_search_online");
                    objIntent1.putExtra("sort", SingletonClass.getinstance().defaultSort);
                    objIntent1.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                    objIntent1.putExtra("which_master", SingletonClass.getinstance().whichMaster);

                    startActivity(objIntent1);
                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewMaker extends RecyclerView.ViewHolder {
            private MaterialRippleLayout main_layout;
            TextView tvLabel;
            ImageView iv;

            ViewMaker(View view) {
                super(view);
                main_layout = (MaterialRippleLayout) view.findViewById(R.id.main_layout);
                tvLabel = (TextView) view.findViewById(R.id.tvLabel);
                iv = (ImageView) view.findViewById(R.id.iv);
            }
        }
    }
}
