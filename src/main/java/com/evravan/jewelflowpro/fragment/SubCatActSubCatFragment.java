/*
 * Shows one level of a category tree as a styled list and either drills deeper or opens the
 * product screen. onCreateView reads the level's categories, title and mode from the fragment
 * arguments and builds one display label per category, in order. DrawerItemClickListener handles a
 * tapped row. If the category has subcategories, addFragWithArray replaces this fragment with a
 * new instance for the child level on the back stack. If it has none, it starts
 * ProductViewActivity with the category's fields as extras. The mode argument is passed down
 * unchanged, so every nested level handles leaf taps the same way as the first.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.SubCatActCatListAdapter;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.DrawerItem;

import java.util.ArrayList;
import java.util.List;

public class SubCatActSubCatFragment extends Fragment {

    private LinearLayout subCatMain;
    private Toolbar toolbar;
    protected TextView text;
    public Intent intent;
    /**
     * catsubCat holds this level's categories in the same order as drawerList, so one clicked
     * position indexes both. subCat is reassigned to the tapped category's children on every
     * click.
     */
    private ArrayList<Category> subCat, catsubCat;
    Fragment fragment;
    List<DrawerItem> drawerList = new ArrayList<DrawerItem>();
    private ListView mDrawerList1;
    public SubCatActCatListAdapter adapter;
    private SubCatActSubCatFragment fragment1;
    FragmentManager frgManager;
    FragmentTransaction frgTransaction;
    View view;

    /**
     * Replaced by the "mode" argument when arguments exist; "running_style_cat" turns leaf taps
     * into past-order views, and any other value uses the filter views.
     */
    private String mode="cat";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.subcat_frag2, container, false);

        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        TextView tv = toolbar.findViewById(R.id.toolbar_title);
        tv.setTextColor(JfColors.get("nav_bar_foreground_color"));
        ImageView navBack = toolbar.findViewById(R.id.ic_LeftNavBack);
        Drawable backDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_back);
        backDrawable.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        navBack.setImageDrawable(backDrawable);
        navBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        subCatMain = view.findViewById(R.id.subCatMain);
        subCatMain.setBackgroundColor(getResources().getColor(R.color.white));

        mDrawerList1 = (ListView) view.findViewById(R.id.left_drawer1);
        ColorDrawable dividerDrawable=new ColorDrawable(JfColors.get("menu_separator_color"));
        mDrawerList1.setDivider(dividerDrawable);
        mDrawerList1.setDividerHeight(1);

        // Set on every view creation, so each nested level also writes 1 here.
        SingletonClass.getinstance().backStackCount = 1;
        mDrawerList1.setOnItemClickListener(new DrawerItemClickListener());

        Bundle mybundle = getArguments();
        if (mybundle != null) {
            catsubCat = mybundle.getParcelableArrayList("subcat");
            // The title goes through getCatName, so a "Name (CODE)" label passed down from the
            // parent level loses its code when the setting hides codes.
            tv.setText("" + getCatName(getArguments().getString("selectedCatName")).toUpperCase());
            mode = mybundle.getString("mode");
        }

        drawerList = new ArrayList<DrawerItem>();

        // Each category gets exactly one label, which keeps list positions aligned with catsubCat.
        // For example, cat_name "Rings" with short_code "rg" shows "Rings (RG)" unless the setting
        // is "no". An empty code or "ALL" always shows the bare name.
        if (catsubCat != null && catsubCat.size() > 0) {

            for (int i = 0; i < catsubCat.size(); i++) {

                if (catsubCat.get(i).short_code.equals("") || catsubCat.get(i).short_code.toUpperCase().equals("ALL")) {
                    drawerList.add(new DrawerItem(catsubCat.get(i).cat_name, catsubCat.get(i).count));
                }
                else
                {
                    // The comparison lower-cases the setting, so "NO" or "No" also hide the code,
                    // and every other value shows it.
                    if(SingletonClass.getinstance().settings.get("show_short_code_in_category").toLowerCase().equals("no"))
                    {
                        drawerList.add(new DrawerItem(catsubCat.get(i).cat_name,catsubCat.get(i).count));
                    }
                    else
                    {
                        drawerList.add(new DrawerItem(catsubCat.get(i).cat_name + " (" + catsubCat.get(i).short_code.toUpperCase() + ")", catsubCat.get(i).count));
                    }
                }

            }
        }

        adapter = new SubCatActCatListAdapter(getActivity(), R.layout.custom_main_drawer_item2, drawerList);
        mDrawerList1.setAdapter(adapter);
        // Runs after setAdapter so the list draws the labels just built.
        adapter.notifyDataSetChanged();
        return view;
    }

    /**
     * Position is both the row index in the adapter and the index into catsubCat. This works
     * because onCreateView builds one label per category in the same order.
     */
    public class DrawerItemClickListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            fragment = null;
            String itemName = drawerList.get(position).getItemName();
            subCat = catsubCat.get(position).subcategories;
            String cat_id = catsubCat.get(position).id;
            // The count is turned into a string here and parsed back to an int before the filter
            // launch.
            String matrixCount = "" + catsubCat.get(position).count;
            String imgType = "" + catsubCat.get(position).image_type;
            String sortType = "" + catsubCat.get(position).default_sort;

            // A non-empty child list pushes a deeper level and passes the shown label, which may
            // include " (CODE)", as its title. A null or empty list is treated as a leaf.
            if (subCat != null && !subCat.isEmpty()) {
                addFragWithArray(subCat, itemName);
            }
            else
            {
                // The category's own name, without the short code that the label may append.
                itemName = catsubCat.get(position).cat_name;

                // In past-order mode the count is not checked, so a category with zero items still
                // opens. A category named "all" at any position gets "all_past_orders".
                if (mode.equalsIgnoreCase("running_style_cat"))
                {
                    Intent intent = new Intent(getActivity(), ProductViewActivity.class);
                    intent.putExtra("cat_id", cat_id);
                    intent.putExtra("cat_name", itemName);
                    intent.putExtra("matrix_count", matrixCount);
                    if(catsubCat.get(position).cat_name.equalsIgnoreCase("all"))
                    {
                        intent.putExtra("mode","all_past_orders");
                    }
                    else
                    {
                        intent.putExtra("mode","past_orders");
                    }
                    intent.putExtra("image_type", imgType);
                    intent.putExtra("cat_branding_image", catsubCat.get(position).cat_story_img);
                    intent.putExtra("sort", sortType);
                    intent.putExtra("which_master",SingletonClass.getinstance().whichMaster);
                    // Resets the shared catSearch* fields to empty before the launch, so values
                    // left from an earlier search are not carried into it.
                    if (SingletonClass.getinstance() != null)
                    {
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
                }
                else
                {
                    // In filter mode a leaf with a count of 0 does nothing when tapped.
                    if (Integer.parseInt(matrixCount) > 0)
                    {
                        Intent intent = new Intent(getActivity(), ProductViewActivity.class);
                        intent.putExtra("cat_id", cat_id);
                        // "all_filter" needs both the first position and the name "all". An "All"
                        // row lower in the list gets plain "filter".
                        if(position == 0 && catsubCat.get(position).cat_name.equalsIgnoreCase("all"))
                        {
                            intent.putExtra("mode","all_filter");
                        }
                        else
                        {
                            intent.putExtra("mode","filter");
                        }
                        intent.putExtra("cat_name", itemName);
                        intent.putExtra("matrix_count", matrixCount);
                        intent.putExtra("image_type", imgType);
                        intent.putExtra("cat_branding_image", catsubCat.get(position).cat_story_img);
                        intent.putExtra("sort", sortType);
                        intent.putExtra("which_master",SingletonClass.getinstance().whichMaster);
                        startActivity(intent);
                    }
                }


            }
        }
    }

    /**
     * The new instance gets the child list, the tapped label as title and the current mode. The
     * replace into mainListFrame2 goes on the back stack, so Back or the toolbar arrow returns to
     * this level.
     */
    private void addFragWithArray(ArrayList<Category> subcat, String selectedItemName) {
        frgManager = getFragmentManager();
        fragment1 = new SubCatActSubCatFragment();
        frgTransaction = frgManager.beginTransaction();
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("subcat", subcat);
        arguments.putString("selectedCatName", selectedItemName);
        arguments.putString("mode",mode);
        fragment1.setArguments(arguments);
        // Forward navigation slides in from the right and out to the left. The last two animations
        // reverse this when the back stack is popped.
        frgTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        frgTransaction.replace(R.id.mainListFrame2, fragment1);
        frgTransaction.addToBackStack("subcat1");
        frgTransaction.commit();
        // Runs the commit right away instead of queuing it, so the new level is in place before
        // the click handler returns.
        getFragmentManager().executePendingTransactions();
    }

    // Strips the " (SHORTCODE)" suffix when short codes are hidden; empty when no singleton exists
    private String getCatName(String catName)
    {
        if(SingletonClass.getinstance() != null)
        {
            if(SingletonClass.getinstance().settings!=null &&
                    SingletonClass.getinstance().settings.get("show_short_code_in_category")!=null &&
                    SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no") &&
                    catName.contains("("))
            {
                // The cut stops one character before '(' to drop the space that comes before it.
                // For "Rings (RG)", indexOf gives 6 and substring(0, 5) gives "Rings".
                catName = catName.substring(0, catName.indexOf('(') - 1);
            }
        }
        else
        {
            catName = "";
        }

        return catName;
    }

}
