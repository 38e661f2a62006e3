/*
 * Shows a category's subcategories as a two-level expandable list and opens the product screen
 * when a leaf is tapped. onCreateView reads the category list and title from the arguments.
 * getData turns that list into an ordered map from each parent to its children, which the adapter
 * shows as groups and child rows. A group with no children acts as a leaf: tapping it calls
 * goToMatrix instead of expanding. Groups that have children behave as an accordion, where at most
 * one group stays open through the tracked previous group. goToMatrix packs the chosen category's
 * fields into extras for ProductViewActivity.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.SubCatExpandableAdapter;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Category;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SubCatExpandableFragment extends Fragment {

    private View rootView;
    Toolbar toolbar;

    private ExpandableListView expandableListView;
    private LinkedHashMap<Category, ArrayList<Category>> expandableList;
    /**
     * Group index i in this list matches group i in the adapter, because both come from the map's
     * key order.
     */
    private ArrayList<Category> expandableParentCat = new ArrayList<>();
    private SubCatExpandableAdapter subCatExpandableAdapter;
    ArrayList<Category> catList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_sub_cat_expandable, container, false);
        Bundle arguments = getArguments();

        toolbar = rootView.findViewById(R.id.toolbar);
        // Below Lollipop the toolbar's margins are set to zero.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)toolbar.getLayoutParams();
            mlp.setMargins(0, 0, 0, 0);
        }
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

        if (arguments != null) {

            catList = arguments.getParcelableArrayList("subcat");
            tv.setText("" + getCatName(getArguments().getString("selectedCatName")).toUpperCase());
            // Only set when arguments exist. The key list and adapter setup below read this map.
            expandableList = getData(catList);
        }

        expandableListView = (ExpandableListView) rootView.findViewById(R.id.expandableListView);
        // LinkedHashMap keeps insertion order, so groups appear in the same order as the category
        // list.
        expandableParentCat = new ArrayList<>(expandableList.keySet());
        subCatExpandableAdapter = new SubCatExpandableAdapter(getActivity(), expandableParentCat, expandableList);
        expandableListView.setAdapter(subCatExpandableAdapter);

        // Opens the first group at start. This matches previousGroup's starting value of 0, so the
        // accordion logic begins in step with what is on screen.
        expandableListView.expandGroup(0);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Remembers the last group that has children and was tapped. Childless groups never
            // change it, because they open products instead.
            int previousGroup = 0;
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // getData gave every parent a non-null list, so size() is safe here. An empty list
                // means the tap goes straight to products.
                if(expandableList.get(expandableParentCat.get(groupPosition)).size() == 0)
                {
                    goToMatrix(expandableParentCat.get(groupPosition), groupPosition);
                }
                else
                {
                    // Tapping a new group closes the old one, scrolls to the new one and opens it.
                    // Tapping the same group again toggles it open or closed.
                    if(groupPosition != previousGroup) {
                        parent.collapseGroup(previousGroup);
                        parent.smoothScrollToPosition(groupPosition);
                        parent.expandGroup(groupPosition);
                    }
                    else {
                        if(parent.isGroupExpanded(groupPosition)) {
                            parent.collapseGroup(previousGroup);
                        }
                        else {
                            parent.expandGroup(groupPosition);
                        }
                    }
                    previousGroup = groupPosition;
                }

                // Returning true consumes the click, so the list's own expand or collapse does not
                // run on top of the handling above.
                return true;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                // The child's index within its group becomes pos, so the first child of any group
                // named "all" gets "all_filter".
                goToMatrix(expandableList.get( expandableParentCat.get(groupPosition)).get(childPosition), childPosition);
                return false;
            }
        });

        return rootView;
    }

    private void goToMatrix(Category cat, int pos) {

        Intent intent = new Intent(getActivity(), ProductViewActivity.class);
        intent.putExtra("cat_id", cat.id);

        // For a group tap, pos is the group index, so only a childless first group named "all"
        // gets "all_filter".
        if(pos == 0 && cat.cat_name.equalsIgnoreCase("all"))
        {
            intent.putExtra("mode","all_filter");
        }
        else
        {
            intent.putExtra("mode","filter");
        }
        // The name goes through getCatName, so a name containing " (CODE)" loses that part when
        // the setting hides short codes.
        intent.putExtra("cat_name", getCatName(cat.cat_name));
        intent.putExtra("matrix_count", cat.count);
        intent.putExtra("image_type", cat.image_type);
        intent.putExtra("cat_branding_image", cat.cat_story_img);
        intent.putExtra("sort", cat.default_sort);
        intent.putExtra("which_master",SingletonClass.getinstance().whichMaster);
        startActivity(intent);
    }

    private LinkedHashMap<Category, ArrayList<Category>> getData(ArrayList<Category> catList)
    {
        LinkedHashMap<Category, ArrayList<Category>> expandableList = new LinkedHashMap<>();
        for (Category cat : catList)
        {
            // A null child list is replaced in the Category object itself with an empty list. This
            // stays on the passed-in objects after the call, and it lets group clicks and the
            // adapter treat "no children" as size 0.
            if(cat.subcategories == null)
            {
                cat.subcategories = new ArrayList<>();
            }
            expandableList.put(cat, cat.subcategories);
        }
        return expandableList;
    }

    private String getCatName(String catName)
    {
        if(SingletonClass.getinstance() != null)
        {
            if(SingletonClass.getinstance().settings!=null &&
                    SingletonClass.getinstance().settings.get("show_short_code_in_category")!=null &&
                    SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no") &&
                    catName.contains("("))
            {
                // The cut ends one character before '('. For example, "Chains (CH)" has '(' at 7,
                // so the result is "Chains".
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
