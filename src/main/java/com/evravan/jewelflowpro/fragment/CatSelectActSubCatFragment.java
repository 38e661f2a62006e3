/*
 * One level of a drill-down category picker. Each instance lists the categories passed in
 * "subcat". Tapping an entry with children replaces this level with a new instance for those
 * children. Tapping an entry without children hands the joined id path back to
 * CatSelectionActivity. Each level passes down catTreeIds extended by the tapped id, together with
 * the unchanged selectedCatTreeIds, so an earlier selection can be highlighted at every depth.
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

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evravan.jewelflowpro.CatSelectionActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.CatSelectionAdapter;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.DrawerItem;

import java.util.ArrayList;
import java.util.List;

public class CatSelectActSubCatFragment extends Fragment {
    private CatSelectActSubCatFragment fragment1;
    public CatSelectionAdapter adapter;
    private ListView mDrawerList1;
    private Toolbar toolbar;
    protected TextView text;
    Fragment fragment;
	FragmentManager frgManager;
	FragmentTransaction frgTransaction;
    /*** Drawer data */
    List<DrawerItem> drawerList = new ArrayList<>();
    private ArrayList<Category> catList;
    public Intent intent;
    private String catTreeIds;
    private String catName;
    private String selectedCatTreeIds;
    /**
     * An instance field, so its value holds across repeated onCreateView calls on the same
     * fragment.
     */
    private boolean branchReopened;
    View view;
    private LinearLayout subCatMain;

	public CatSelectActSubCatFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.subcat_frag2, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        title.setTextColor(JfColors.get("nav_bar_foreground_color"));
        ImageView backBtn=toolbar.findViewById(R.id.ic_LeftNavBack);
        Drawable drawable=ContextCompat.getDrawable(getActivity(),R.drawable.ic_back);
        drawable.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        backBtn.setImageDrawable(drawable);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        subCatMain = view.findViewById(R.id.subCatMain);
        subCatMain.setBackgroundColor(JfColors.get("menu_bg_color"));
        mDrawerList1 = (ListView) view.findViewById(R.id.left_drawer1);
        ColorDrawable divider =new ColorDrawable(JfColors.get("menu_separator_color"));
        mDrawerList1.setDivider(divider);
        mDrawerList1.setDividerHeight(1);
        SingletonClass.getinstance().backStackCount = 1;
        mDrawerList1.setOnItemClickListener(new DrawerItemClickListener());
        Bundle arguments = getArguments();
        if (arguments != null) {
            catList = arguments.getParcelableArrayList("subcat");
            catTreeIds = arguments.getString("catTreeIds");
            catName = arguments.getString("catName");
            selectedCatTreeIds = arguments.getString("selectedCatTreeIds");
            // catName must be present whenever arguments are given, since it is upper-cased for
            // the title.
            title.setText("" + catName.toUpperCase());
        }
        drawerList = new ArrayList<>();
        // Stays -1 when no leaf of this level is selected; the adapter receives it as the
        // highlighted position.
        int selected_pos = -1;
        if (catList != null && catList.size() > 0) {
            for (int i = 0; i < catList.size(); i++) {
                // Each row gets the category name and its child count as text, e.g. "3" for a
                // branch with three children or "0" for a leaf.
                drawerList.add(new DrawerItem(catList.get(i).cat_name, children(catList.get(i)) + ""));
                // Commas on both sides make ids match only whole entries: with selectedCatTreeIds
                // "4,17", ",4,17," contains ",17," but not ",7,", so id 17 matches and id 7 does
                // not.
                if (("," + selectedCatTreeIds + ",").contains("," + catList.get(i).id + ",")) {
                    // Only a leaf is highlighted; a selected branch is reopened further down
                    // instead.
                    if (children(catList.get(i)) == 0) {
                        selected_pos = i;
                    }
                }
            }
        }
        adapter = new CatSelectionAdapter(getActivity(), drawerList, selected_pos);
        mDrawerList1.setAdapter(adapter);

        // Re-open the previously selected branch, or scroll to the selected leaf
        int i = 0;
        while (i < catList.size()) {
            if (("," + selectedCatTreeIds + ",").contains("," + catList.get(i).id + ",")) {
                if (children(catList.get(i)) > 0) {
                    // A selected branch is clicked in code once, which pushes its child level so a
                    // previous selection reopens down to the leaf. The click is posted, as this
                    // view is created while a transaction runs; back to this level opens it no more.
                    if (!branchReopened) {
                        branchReopened = true;
                        final int position = i;
                        mDrawerList1.post(new Runnable() {
                            @Override
                            public void run() {
                                // performItemClick runs DrawerItemClickListener as a real tap
                                // would, so the branch goes through addFragWithArray; the row view
                                // is built from the adapter only to satisfy the call.
                                mDrawerList1.performItemClick(mDrawerList1.getAdapter().getView(position, null, null), position, mDrawerList1.getAdapter().getItemId(position));
                            }
                        });
                    }
                } else {
                    // Scrolls the list so the selected leaf is shown; if several leaves match, the
                    // last one wins because each match calls setSelection again.
                    mDrawerList1.setSelection(i);
                }
            }
            i++;
        }
        return view;
    }

    /** A category without a child list (the home screen's categories) has no children. */
    private static int children(Category category) {
        return category.subcategories == null ? 0 : category.subcategories.size();
    }

    /**
     * Pushes a new level for a branch. The child fragment gets the children list, the path
     * extended by catid and the same selection string, then replaces the content of
     * mainListFrame2.
     */
    private void addFragWithArray(ArrayList<Category> cat, String catid, String catname) {
	frgManager = getFragmentManager();
	fragment1 = new CatSelectActSubCatFragment();
	frgTransaction = frgManager.beginTransaction();
    Bundle b = new Bundle();
    b.putParcelableArrayList("subcat", cat);
    // Example: at path "2", tapping id "9" gives the child level the path "2,9".
    b.putString("catTreeIds", catTreeIds + "," + catid);
    b.putString("catId", catid);
    b.putString("catName", catname);
    b.putString("selectedCatTreeIds", selectedCatTreeIds);
    fragment1.setArguments(b);



	// Slides in from the right going forward, and uses the reverse pair when the back stack pops.
	frgTransaction.setCustomAnimations(R.anim.slide_in_right,R.anim.slide_out_left,
			R.anim.slide_in_left,R.anim.slide_out_right);
	frgTransaction.replace(R.id.mainListFrame2,fragment1);
	// Back-stack entry lets the back button, and the toolbar arrow that calls onBackPressed,
	// return to this level.
	frgTransaction.addToBackStack("subcat1");
	frgTransaction.commit();
    // Runs the transaction immediately rather than on a later loop pass, so the new level is in
    // place before the click handler returns.
    getFragmentManager().executePendingTransactions();

    }

    /**
     * The row position indexes straight into catList, so the adapter rows must keep the order in
     * which onCreateView built them.
     */
    public class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            fragment = null;
            ArrayList<Category> catLst;
            String catid;
            String catname;
            catLst = catList.get(position).subcategories;
            catid = catList.get(position).id;
            catname = catList.get(position).cat_name;
            // A null or empty children list ends the drill-down. The path catTreeIds + "," +
            // catid, the id and the name go to the host, which must be a CatSelectionActivity for
            // the cast to succeed.
            if (catLst == null || catLst.isEmpty()) {
                CatSelectionActivity ac = (CatSelectionActivity) getActivity();
                ac.submitResult(catTreeIds + "," + catid, catid, catname);
            } else {
                addFragWithArray(catLst, catid, catname);
            }
        }
    }
}
