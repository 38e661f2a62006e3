/*
 * Lists the user's past-order ("running style") categories and opens what the user picks. onCreate
 * styles the window and toolbar, then fetchRunningCat loads a JSON array of root categories into
 * catList, and loadList turns each category into a row in drawerItemList, keeping the same index
 * in both lists. Tapping a category with no subcategories clears the shared category-search
 * filters and opens ProductViewActivity in a past-order mode. Tapping a category with
 * subcategories pushes SubCatActSubCatFragment onto the back stack.
 */
package com.evravan.jewelflowpro;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.SubCatActCatListAdapter;
import com.evravan.jewelflowpro.fragment.SubCatActSubCatFragment;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.DrawerItem;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RunningStyleCatActivity extends AppCompatActivity {

    private RelativeLayout relative;
    private ImageView back;
    /**
     * This field and the three below are copied from the tapped category in selectItem and passed
     * on as intent extras.
     */
    private String catId = "";
    private String catProductCount = "";
    private String imagetype = "";
    private String sortPosition = "";

    private FragmentManager frgManager;
    private FragmentTransaction frgTransaction;
    private SubCatActCatListAdapter adapter;
    /**
     * One row per catList entry at the same index. selectItem relies on this to map a tapped row
     * back to its Category.
     */
    private List<DrawerItem> drawerItemList;
    private ListView list_view_inside_nav;
    private ArrayList<Category> catList = new ArrayList<>();
    private NetworkCommunication net;
    private int navigationBg, navigationFg;
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The font scale is adjusted before setContentView, so the inflated views use it.
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_running_style_cat);

        Common.init().setActivityOrientation(this);

        // FLAG_SECURE keeps the window out of screenshots and recordings when the shared setting
        // asks for it.
        if (SingletonClass.getinstance() != null && Common.init().isScreenShortBlocked()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        TextView title_textview = findViewById(R.id.cat_title);

        // The light-status-bar flag exists only from API 23. It makes the status bar icons dark
        // for the "light" style.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Constants.status_bar_style.equalsIgnoreCase("light")) {
                title_textview.setSystemUiVisibility(title_textview.getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below API 23 the status bar is always black, whatever the configured color.
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        } else {
            window.setStatusBarColor(Color.BLACK);
        }

        window.setNavigationBarColor(Color.BLACK);
        back = findViewById(R.id.img_back);

        Drawable backIcon = ContextCompat.getDrawable(this, R.drawable.ic_back);

        backIcon.setColorFilter(getResources().getColor(R.color.textColorPrimary), PorterDuff.Mode.SRC_ATOP);
        // setColorFilter replaces the earlier filter, so the back icon shows the
        // nav_bar_foreground_color tint.
        backIcon.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        back.setImageDrawable(backIcon);
        relative = findViewById(R.id.relative);

        title = "RUNNING STYLES";
        title_textview.setText(title);
        relative.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        title_textview.setTextColor(JfColors.get("nav_bar_foreground_color"));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        drawerItemList = new ArrayList<DrawerItem>();

        list_view_inside_nav = findViewById(R.id.list_view_inside_nav2);
        // Sets a one-pixel divider between category rows.
        list_view_inside_nav.setDividerHeight(1);

        net = new NetworkCommunication(this);

        fetchRunningCat();
    }


    /**
     * Requests the categories of the user's past orders. The response must be a top-level JSON
     * array; each element becomes one root Category.
     */
    private void fetchRunningCat() {

        String URL = net.Server + net.Folder + "/FetchCat/category_for_past_order";

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);

        JfServer.request(this, URL, params, "RunningStyleCatList", "fetch_running_style_cat", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                // Emptying catList when the request starts keeps a reload from stacking duplicate
                // categories.
                catList.clear();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray jsonArr = new JSONArray(response);

                    for (int i = 0; i < jsonArr.length(); i++) {
                        JSONObject jsonObj = jsonArr.getJSONObject(i);
                        Category cat = Common.init().generateCatRootNode(jsonObj);
                        catList.add(cat);
                    }
                    // Called only after every element has parsed, so a bad element leaves the list
                    // unbuilt and the toast below is shown instead.
                    loadList(catList, RunningStyleCatActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    JfToast.makeText(RunningStyleCatActivity.this, "Something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(RunningStyleCatActivity.this, "Something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Adds up the category counts, skipping any that do not parse as an int. For example, "3", "x"
     * and "5" give "8".
     */
    private String getTotalCount(ArrayList<Category> catList) {
        int count = 0;
        for (Category cat : catList) {
            try {
                int tmpcount = Integer.parseInt(cat.count);
                count += tmpcount;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "" + count;
    }

    /**
     * Rebuilds the rows from catList and sets a new adapter and click listener on each call.
     */
    private void loadList(ArrayList<Category> catList, Context context) {
        drawerItemList.clear();

        for (int i = 0; i < catList.size(); i++) {
            Category cat = catList.get(i);
            // A value of "no", in any case, shows just the name. Any other value appends the
            // upper-cased short code, for example "Rings (rg)" becomes "Rings (RG)".
            if (SingletonClass.getinstance().settings.get("show_short_code_in_category").toLowerCase().equals("no")) {
                drawerItemList.add(new DrawerItem(cat.cat_name, "" + cat.count));
            } else {
                drawerItemList.add(new DrawerItem(cat.cat_name + " (" + cat.short_code.toUpperCase() + ")", "" + cat.count));
            }
        }

        adapter = new SubCatActCatListAdapter(context,
                R.layout.custom_main_drawer_item2, drawerItemList);
        list_view_inside_nav.setAdapter(adapter);

        list_view_inside_nav.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
            }
        });
    }

    /**
     * The bounds check guards against stale positions. catList is indexed with the same position
     * because both lists are built in the same order.
     */
    private void selectItem(int position) {
        if (position < drawerItemList.size()) {
            String SelectedCatName = drawerItemList.get(position).getItemName();
            ArrayList<Category> SubcatList = catList.get(position).subcategories;

            catId = catList.get(position).id;
            catProductCount = "" + catList.get(position).count;
            imagetype = "" + catList.get(position).image_type;
            sortPosition = "" + catList.get(position).default_sort;

            // A null or empty subcategory list means the category is a leaf, so its products open
            // directly.
            if (SubcatList == null || SubcatList.isEmpty()) {

                String SelectedCatName2 = SelectedCatName;
                // When short codes are shown, the last " (" starts the appended code, so cutting
                // there gives back the category's own name.
                if (!SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no")
                        && SelectedCatName2.contains(" (")) {
                    // For example, "Gold Rings (GR)" becomes "Gold Rings".
                    SelectedCatName2 = SelectedCatName2.substring(0, SelectedCatName2.lastIndexOf(" ("));
                }

                Intent intent = new Intent(this, ProductViewActivity.class);
                intent.putExtra("cat_id", catId);
                intent.putExtra("cat_name", SelectedCatName2);
                intent.putExtra("matrix_count", catProductCount);
                // A category named "all", in any case, opens every past order; any other opens
                // that category's past orders.
                if (catList.get(position).cat_name.equalsIgnoreCase("all")) {
                    intent.putExtra("mode", "all_past_orders");
                } else {
                    intent.putExtra("mode", "past_orders");
                }
                intent.putExtra("image_type", imagetype);
                intent.putExtra("cat_branding_image", catList.get(position).cat_story_img);
                intent.putExtra("sort", sortPosition);
                intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);

                // The shared search filters are reset so that ProductViewActivity opens this
                // category without an earlier search applied.
                if (SingletonClass.getinstance() != null) {
                    SingletonClass.getinstance().catSearchDesigNo = "";
                    SingletonClass.getinstance().catSearchDesigNoState = "";
                    SingletonClass.getinstance().catSearchPriceCode = "";
                    SingletonClass.getinstance().catSearchWeightMin = "";
                    SingletonClass.getinstance().catSearchWeightMax = "";
                    SingletonClass.getinstance().catSearchSelectedCategories = "";
                    SingletonClass.getinstance().catSearchSelectedPieces.clear();
                    SingletonClass.getinstance().catSearchSelectedWidth.clear();
                    SingletonClass.getinstance().catSearchSelectedKeywords.clear();
                }

                startActivity(intent);

            } else {
                // The displayed name, with the short code when shown, is passed to the fragment
                // unchanged.
                addFragWithArray(SubcatList, SelectedCatName);
            }
            // Asks the system to rebuild the options menu after a selection.
            invalidateOptionsMenu();
        }
    }


    /**
     * Replaces the category list frame with a fragment showing the given subcategories in
     * "running_style_cat" mode.
     */
    private void addFragWithArray(ArrayList<Category> mSubCatSelectedItemList, String selectedCatName) {
        frgManager = getSupportFragmentManager();
        SubCatActSubCatFragment catFrag = new SubCatActSubCatFragment();
        frgTransaction = frgManager.beginTransaction();


        Bundle bundle = new Bundle();
        // The subcategories are passed as Parcelables, so the fragment receives its own instances
        // and not this activity's list.
        bundle.putParcelableArrayList("subcat", mSubCatSelectedItemList);
        bundle.putString("selectedCatName", selectedCatName);
        bundle.putString("mode", "running_style_cat");
        catFrag.setArguments(bundle);

        // The first pair animates the forward change and the second pair animates the back-stack
        // pop.
        frgTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right);

        frgTransaction.replace(R.id.mainListFrame2, catFrag);

        // With the transaction on the back stack, Back pops to the category list instead of
        // leaving the activity.
        frgTransaction.addToBackStack("subcat1");

        frgTransaction.commit();
        // Runs the commit now instead of on a later pass of the main loop, so the fragment is in
        // place when this method returns.
        getSupportFragmentManager().executePendingTransactions();

    }

}
