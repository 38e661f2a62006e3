/*
 * Shows a list of categories passed in by the launching intent and lets the user drill down
 * through them. onCreate styles the window and toolbar, stores the categories in the static
 * catlist and calls loadList, which builds one row per category in the same order. A tap goes to
 * selectItem, which reads the category at the same index. A category with subcategories is shown
 * as a sliding fragment through addFragWithArray. A category without them opens
 * ProductViewActivity with its id, name, count, image type and sort.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evravan.jewelflowpro.adapter.SubCatActCatListAdapter;
import com.evravan.jewelflowpro.fragment.SubCatActSubCatFragment;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.DrawerItem;

import java.util.ArrayList;
import java.util.List;

public class SubCatActivity extends AppCompatActivity {

    ImageView back;
    ListView list_view_inside_nav;

    List<DrawerItem> drawerItemList;
    Fragment fragment;
    SubCatActCatListAdapter adapter;
    FragmentManager frgManager;
    FragmentTransaction frgTransaction;

    /**
     * Static and shared by every instance; onCreate replaces it from the intent, and selectItem
     * indexes it in step with drawerItemList.
     */
    public static ArrayList<Category> catlist;
    RelativeLayout relative;

    /**
     * Set from the tapped category in selectItem just before they go into the product intent.
     */
    String catId = "", catProductCount = "", imagetype = "", sortPosition = "", title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_catagory_hirarchy);
        Common.init().setActivityOrientation(this);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings; it is set only
        // when the singleton exists and the screenshot setting is on.
        if (SingletonClass.getinstance() != null) {
            if (Common.init().isScreenShortBlocked()) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE);
            }
        }

        TextView tv = (TextView) findViewById(R.id.cat_title);
        // The light status bar flag needs API 23 and the "light" style; it is OR-ed into the
        // current flags so they are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && Constants.status_bar_style.equalsIgnoreCase("light")) {
            // Light status bar here
            tv.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | tv.getSystemUiVisibility());
        }

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        } else {
            window.setStatusBarColor(Color.BLACK);
        }
        window.setNavigationBarColor(Color.BLACK);
        back = (ImageView) findViewById(R.id.img_back);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_back);
        drawable.setColorFilter(getResources().getColor(R.color.textColorPrimary), PorterDuff.Mode.SRC_ATOP);
        drawable.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        back.setImageDrawable(drawable);
        relative = (RelativeLayout) findViewById(R.id.relative);
        Bundle bundle = getIntent().getExtras();
        // The intent must carry a "list" of categories, since loadList reads its size at once;
        // without "selectedCat" the title is "Categories".
        catlist = bundle.getParcelableArrayList("list");
        title = bundle.getString("selectedCat", "Categories");
        tv.setText(title);
        relative.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        tv.setTextColor(JfColors.get("nav_bar_foreground_color"));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a subcategory fragment is on the back stack this pops one level; otherwise
                // it finishes the activity.
                onBackPressed();
            }
        });
        drawerItemList = new ArrayList<DrawerItem>();
        list_view_inside_nav = (ListView) findViewById(R.id.list_view_inside_nav2);
        list_view_inside_nav.setDividerHeight(1);

        loadList(catlist, SubCatActivity.this);
        list_view_inside_nav.setOnItemClickListener(new ListView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);

            }
        });
    }

    /**
     * Builds one row per category at the same index, so a row position is also a catlist position.
     * Unless "show_short_code_in_category" is "no" in any case, the short code is added
     * upper-cased in brackets: "Rings" with "rg" becomes "Rings (RG)".
     */
    public void loadList(ArrayList<Category> catlist, Context context) {

        drawerItemList.clear();
        for (int i = 0; i < catlist.size(); i++) {
            Category category = catlist.get(i);

            if (SingletonClass.getinstance().settings.get("show_short_code_in_category").toLowerCase().equals("no")) {
                drawerItemList.add(new DrawerItem(category.cat_name, category.count + ""));
            } else {
                drawerItemList.add(new DrawerItem(category.cat_name + " (" + category.short_code.toUpperCase() + ")", category.count + ""));
            }

        }
        adapter = new SubCatActCatListAdapter(context, R.layout.custom_main_drawer_item2, drawerItemList);

        list_view_inside_nav.setAdapter(adapter);
    }

    /**
     * Positions at or past the row count are ignored. The tapped category's id, count, image type
     * and sort are kept in the fields, and only the product intent reads them.
     */
    private void selectItem(int position) {

        fragment = null;
        if (position < drawerItemList.size()) {
            String title = drawerItemList.get(position).getItemName();
            ArrayList<Category> subCatList = catlist.get(position).subcategories;
            catId = catlist.get(position).id;
            catProductCount = catlist.get(position).count + "";
            imagetype = catlist.get(position).image_type + "";
            sortPosition = catlist.get(position).default_sort + "";
            // A null or empty subcategory list counts as a leaf, so the product list opens instead
            // of a deeper level.
            if ((subCatList != null) && (!subCatList.isEmpty())) {
                addFragWithArray(subCatList, title);
            } else {
                // Drop the bracketed suffix from the name before opening the product list
                if (!SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no") && title.contains(" (")) {
                    // Cuts the name at the last " (", where the appended short code starts, so
                    // "Rings (RG)" becomes "Rings" and a bracket in the name itself stays.
                    title = title.substring(0, title.lastIndexOf(" ("));
                }
                Intent goProductDetail = new Intent(this, ProductViewActivity.class);
                goProductDetail.putExtra("cat_id", catId);
                goProductDetail.putExtra("cat_name", title);
                goProductDetail.putExtra("matrix_count", catProductCount);
                // The check runs after the short code is cut, so "All (AL)" in the first row also
                // opens in "all_filter" mode; every other leaf uses "filter".
                if (position == 0 && title.equalsIgnoreCase("all")) {
                    goProductDetail.putExtra("mode", "all_filter");
                } else {
                    goProductDetail.putExtra("mode", "filter");
                }
                goProductDetail.putExtra("image_type", imagetype);
                goProductDetail.putExtra("cat_branding_image", catlist.get(position).cat_story_img);
                goProductDetail.putExtra("sort", sortPosition);
                goProductDetail.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                startActivity(goProductDetail);
            }
            invalidateOptionsMenu();
        }
    }

    /**
     * Gives the fragment the subcategories, the tapped name (it may still carry the short code)
     * and mode "cat". The fragment then replaces mainListFrame2 with slide animations and goes on
     * the back stack as "subcat1".
     */
    private void addFragWithArray(ArrayList<Category> subCat, String title) {
        frgManager = getSupportFragmentManager();
        SubCatActSubCatFragment addNewBillFragment = new SubCatActSubCatFragment();
        frgTransaction = frgManager.beginTransaction();
        Bundle b = new Bundle();
        b.putParcelableArrayList("subcat", subCat);
        b.putString("selectedCatName", title);
        b.putString("mode", "cat");
        addNewBillFragment.setArguments(b);
        frgTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        frgTransaction.replace(R.id.mainListFrame2, addNewBillFragment);
        frgTransaction.addToBackStack("subcat1");
        frgTransaction.commit();
        // Runs the commit at once, so the fragment is in place when this method returns.
        getSupportFragmentManager().executePendingTransactions();
    }
}
