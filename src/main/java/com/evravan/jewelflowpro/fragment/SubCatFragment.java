/*
 * Shows one level of a category tree and lets the user drill down through it. onCreateView reads
 * the "subcat" list and display mode from the arguments, styles the toolbar and background from
 * JfColors and settings, drops a leading "All" entry when the settings say so, and builds
 * drawerList with one label per remaining category. It then binds the list either as image buttons
 * (home screen) or as drawer rows. A click calls openNext, which either pushes another
 * SubCatFragment holding that category's subcategories or starts ProductViewActivity. openNext
 * relies on catsubCat and drawerList sharing the same order and length.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.DrawerCategoryAdapter;
import com.evravan.jewelflowpro.adapter.HomeScreenCategoryTabAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCategoryClickListener;
import com.evravan.jewelflowpro.interfaces.OnDrawerCategoryItemClickListener;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.DrawerItem;

import java.util.ArrayList;

public class SubCatFragment extends Fragment {

    public Intent intent;
    Fragment fragment;
    FragmentManager frgManager;
    FragmentTransaction frgTransaction;
    public DrawerCategoryAdapter adapter;

    /**
     * Categories shown at this level; after an optional leading "All" entry is removed, index i
     * here matches index i in drawerList.
     */
    private ArrayList<Category> catsubCat;
    /**
     * Subcategories of the category last opened through openNext.
     */
    private ArrayList<Category> subCat;
    private int navigationBg, navigationFg, menuBg;
    private LinearLayout subCatMain;

    private SubCatFragment fragment1;
    View view;
    private RecyclerView rv_cat_list;
    private Toolbar toolbar;
    protected TextView text;
    /**
     * Defaults to "sideBar"; only "home_screen" changes the layout, the container and the adapter,
     * and openNext matches "sidebar" ignoring case.
     */
    String mode = "sideBar";
    /**
     * Not used for display here, only handed on to child fragments.
     */
    private String catMode = "category";

    /**
     * Display labels, one per catsubCat entry in the same order; openNext takes the next title
     * from here.
     */
    private ArrayList<DrawerItem> drawerList = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("mode")) {
                mode = bundle.getString("mode");
            }
            if (bundle.containsKey("catMode")) {
                catMode = bundle.getString("catMode");
            }
        }

        if (mode.equalsIgnoreCase("home_screen")) {
            view = inflater.inflate(R.layout.subcat_frag_home, container, false);
        } else {
            view = inflater.inflate(R.layout.subcat_frag, container, false);
        }

        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
        ImageView back = (ImageView) toolbar.findViewById(R.id.ic_LeftNavBack);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_back);
        drawable.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        back.setImageDrawable(drawable);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        subCatMain = (LinearLayout) view.findViewById(R.id.subCatMain);

        // Three background cases: image buttons on the home screen, any other home-screen style,
        // and the sidebar.
        if (SingletonClass.getinstance().settings.get("subcategory_view_style").equalsIgnoreCase("imagebuttons") && mode.equalsIgnoreCase("home_screen")) {
            subCatMain.setBackgroundColor(JfColors.get("body_background"));
        } else if (mode.equalsIgnoreCase("home_screen")) {
            subCatMain.setBackgroundColor(JfColors.get("homescreen_menu_bg_color"));
        } else {
            subCatMain.setBackgroundColor(JfColors.get("menu_bg_color"));
        }

        rv_cat_list = (RecyclerView) view.findViewById(R.id.rv_cat_list);
        rv_cat_list.setHasFixedSize(true);

        // Column count; for example, a phone with the "minibgimg_centertitle_centercount" style
        // gets 2, while every non-image-button case gets 1.
        int grid = 1;
        final RecyclerView.LayoutManager layoutManager;
        if (SingletonClass.getinstance().settings.get("subcategory_view_style").equalsIgnoreCase("imagebuttons") && mode.equalsIgnoreCase("home_screen")) {
            if (SingletonClass.getinstance().settings.get("homescreen_category_display_style").equalsIgnoreCase("minibgimg_nllefttitle_nlleftcount") || SingletonClass.getinstance().settings.get("homescreen_category_display_style").equalsIgnoreCase("minibgimg_centertitle_centercount") || SingletonClass.getinstance().settings.get("homescreen_subcategory_display_style_for_imagebutton").equalsIgnoreCase("minibgimg_nllefttitle_nlleftcount") || SingletonClass.getinstance().settings.get("homescreen_subcategory_display_style_for_imagebutton").equalsIgnoreCase("minibgimg_centertitle_centercount")) {
                grid = 2;
            } else {
                grid = 1;
            }

            // Tablets get more columns, depending on orientation
            if ((getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE || (getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                // Large and extra-large screens replace the style-based count: 3 columns in
                // landscape, 2 in portrait.
                if (Common.init().isLandScapeMode(getActivity()))
                    grid = 3;
                else
                    grid = 2;
            }
            layoutManager = new GridLayoutManager(getActivity(), grid);
        } else {
            grid = 1;
            layoutManager = new GridLayoutManager(getActivity(), grid);
        }

        rv_cat_list.setLayoutManager(layoutManager);


        // Resets the shared back-stack counter in SingletonClass to 1 each time this view is
        // created.
        SingletonClass.getinstance().backStackCount = 1;
        Bundle extras = getArguments();
        if (extras != null) {
            // If the key is missing the list stays null, drawerList stays empty and the adapter
            // gets no rows.
            catsubCat = extras.getParcelableArrayList("subcat");
            // With show_short_code_in_category "no", text from one character before the first '('
            // onward is dropped, e.g. "Rings (RG)" gives indexOf 6, substring(0, 5) "Rings", shown
            // as "RINGS"; otherwise the full name is uppercased.
            toolbarTitle.setText(("" + (SingletonClass.getinstance() != null ?
                    ((SingletonClass.getinstance().settings != null &&
                            SingletonClass.getinstance().settings.get("show_short_code_in_category") != null &&
                            SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no")) ?
                            (getArguments().getString("selectedCatName").contains("(") ? getArguments().getString("selectedCatName").
                                    substring(0, getArguments().getString("selectedCatName").indexOf('(') - 1) :
                                    getArguments().getString("selectedCatName")) : getArguments().getString("selectedCatName"))
                    : "")).toUpperCase());
        }
        // Rebuilt on every view creation so labels never pile up across recreations.
        drawerList = new ArrayList<>();
        if (catsubCat != null && catsubCat.size() > 0) {
            // Only the first entry is checked and removed; the image-button home screen and other
            // modes use separate settings, and catsubCat itself is modified so indexes stay
            // aligned with drawerList.
            if (SingletonClass.getinstance().settings.get("subcategory_view_style").equalsIgnoreCase("imagebuttons") && mode.equalsIgnoreCase("home_screen")) {
                if (SingletonClass.getinstance().settings.get("show_all_on_subcategory_imagebutton").equalsIgnoreCase("No") && catsubCat.get(0).cat_name.toLowerCase().equalsIgnoreCase("all")) {
                    catsubCat.remove(0);
                }
            } else {
                if (SingletonClass.getinstance().settings.get("all_category_button").equalsIgnoreCase("No") && catsubCat.get(0).cat_name.toLowerCase().equalsIgnoreCase("all")) {
                    catsubCat.remove(0);
                }
            }
            for (int i = 0; i < catsubCat.size(); i++) {
                boolean flag = catsubCat.get(i).subcategories != null &&
                        !catsubCat.get(i).subcategories.isEmpty();
                // The flag ends up true only for categories without subcategories.
                flag = flag ? false : true;
                // A non-empty short code other than "ALL" is appended in uppercase, e.g. "Rings
                // (RG)", unless show_short_code_in_category is "no".
                if (!catsubCat.get(i).short_code.equals("") &&
                        !catsubCat.get(i).short_code.toUpperCase().equals("ALL")) {
                    if (SingletonClass.getinstance().settings.get("show_short_code_in_category").toLowerCase().equals("no"))
                        drawerList.add(new DrawerItem(catsubCat.get(i).cat_name, catsubCat.get(i).count, flag));
                    else
                        drawerList.add(new DrawerItem(catsubCat.get(i).cat_name + " " + "(" + catsubCat.get(i).short_code.toUpperCase() + ")", catsubCat.get(i).count, flag));
                } else {
                    drawerList.add(new DrawerItem(catsubCat.get(i).cat_name, catsubCat.get(i).count, flag));
                }
            }


        }

        if (SingletonClass.getinstance().settings.get("subcategory_view_style").equalsIgnoreCase("imagebuttons") && mode.equalsIgnoreCase("home_screen")) {
            HomeScreenCategoryTabAdapter myAdapter = new HomeScreenCategoryTabAdapter(getActivity(), grid, catsubCat, "Home_screen_subcat", new OnCategoryClickListener() {
                @Override
                public void OnCategoryClick(Category category, ArrayList<Category> categories, String type) {
                    // indexOf returns -1 for a category not in this list, and Math.max turns that
                    // into 0, the first entry.
                    int position = catsubCat.indexOf(category);
                    openNext(Math.max(position, 0));
                }
            });
            rv_cat_list.setPadding(Common.init().getPixelsInDP(getContext(), 4), Common.init().getPixelsInDP(getContext(), 8), Common.init().getPixelsInDP(getContext(), 4), Common.init().getPixelsInDP(getContext(), 16));
            rv_cat_list.setClipToPadding(false);
            rv_cat_list.setAdapter(myAdapter);
        } else {
            // Drawer rows come from drawerList, so the click position indexes catsubCat directly.
            adapter = new DrawerCategoryAdapter(R.layout.custom_main_drawer_item,
                    drawerList,
                    mode,
                    true,
                    new OnDrawerCategoryItemClickListener() {
                        @Override
                        public void onDrawerCategoryItemClicked(int position) {
                            openNext(position);
                        }
                    });

            rv_cat_list.setAdapter(adapter);
        }
        return view;
    }

    /**
     * Pushes a new SubCatFragment for the given subcategories, replacing the current one inside
     * the container that matches the mode.
     */
    private void addFragWithArray(ArrayList<Category> catsubCat, String selectedCatName) {
        frgManager = getFragmentManager();

        fragment1 = new SubCatFragment();
        frgTransaction = frgManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("subcat", catsubCat);
        bundle.putString("selectedCatName", selectedCatName);
        bundle.putString("catMode", catMode);
        // Without this key the child falls back to the "sideBar" default.
        if (mode.equalsIgnoreCase("home_screen")) {
            bundle.putString("mode", "home_screen");
        }
        fragment1.setArguments(bundle);
        frgTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        if (mode.equalsIgnoreCase("home_screen")) {
            frgTransaction.replace(R.id.subcatFragmentContiner, fragment1);
        } else {
            frgTransaction.replace(R.id.mainListFrame, fragment1);
        }
        // Back navigation returns to this level, with the reverse slide animations set above.
        frgTransaction.addToBackStack("subcat1");
        frgTransaction.commit();
        // Runs the transaction at once rather than on a later pass of the main thread.
        getFragmentManager().executePendingTransactions();
    }

    /**
     * position must be valid for both drawerList and catsubCat; the two are built together in
     * onCreateView.
     */
    private void openNext(int position) {
        fragment = null;
        // The label may carry a " (CODE)" suffix; it becomes the child's title, where onCreateView
        // may strip it.
        String catName = drawerList.get(position).getItemName();
        subCat = catsubCat.get(position).subcategories;
        String id = catsubCat.get(position).id;
        String count = "" + catsubCat.get(position).count;
        String image_type = "" + catsubCat.get(position).image_type;
        String sortType = "" + catsubCat.get(position).default_sort;
        Category category = catsubCat.get(position);

        // Only the value "YES", in any case, enables drilling down; any other value opens products
        // even when subcategories exist.
        boolean show_subCat = catsubCat.get(position).show_subcat.equalsIgnoreCase("YES");

        Log.d("openNext", String.valueOf(show_subCat));
        Log.d("openNext", String.valueOf(subCat));

        // In sidebar mode, use_show_subCat_in_menu "No" ignores the per-category flag, so any
        // category with subcategories drills down.
        if (mode.equalsIgnoreCase("sidebar") && SingletonClass.getinstance().settings.get("use_show_subCat_in_menu").equalsIgnoreCase("No")) {
            show_subCat = true;
        }

        // Either another level of the tree or the product list; never both.
        if (subCat != null && !subCat.isEmpty() && show_subCat) {
            addFragWithArray(subCat, catName);
        } else {

            Intent intent = new Intent(getActivity(), ProductViewActivity.class);
            intent.putExtra("cat_id", id);
            // Only an "All" entry still at the top of the list opens with "all_filter"; any other
            // category uses "filter".
            if (position == 0 && catsubCat.get(position).cat_name.equalsIgnoreCase("all")) {
                intent.putExtra("mode", "all_filter");
            } else {
                intent.putExtra("mode", "filter");
            }
            // The category's own name, without the short code that the label may append.
            intent.putExtra("cat_name", catsubCat.get(position).cat_name);
            intent.putExtra("matrix_count", count);
            intent.putExtra("cat_branding_image", catsubCat.get(position).cat_story_img);
            intent.putExtra("image_type", image_type);
            intent.putExtra("sort", sortType);
            intent.putExtra("collection_id", category.collection_id);

            intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);

            startActivity(intent);
        }
    }

}
