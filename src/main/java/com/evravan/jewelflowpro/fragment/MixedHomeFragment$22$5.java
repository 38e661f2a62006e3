/*
 * Category tab handler for the home screen's category/collection segment. If
 * designMasterCategoryList is already loaded, it restyles both buttons and rebuilds the content
 * immediately. Otherwise it shows a loader, starts a category fetch on MainActivity and leaves the
 * restyling and rebuilding to $22$5$1.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;
import android.widget.Button;

import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.SingletonClass;

class MixedHomeFragment$22$5 implements View.OnClickListener {
    final MixedHomeFragment$22 outer;
    /**
     * The tab buttons are captured when the handler is created; the $22$5$1 callback reaches them
     * through this instance.
     */
    final Button tabCategory;
    final Button tabCollection;

    MixedHomeFragment$22$5(MixedHomeFragment$22 outer, Button tabCategory, Button tabCollection) {
        this.outer = outer;
        this.tabCategory = tabCategory;
        this.tabCollection = tabCollection;
    }

    @Override
    public void onClick(View view) {
        // A null list and an empty list both count as not loaded, so an empty list triggers a new
        // fetch on every tap.
        if (SingletonClass.getinstance().designMasterCategoryList != null && SingletonClass.getinstance().designMasterCategoryList.size() != 0) {
            this.tabCategory.setTextColor(JfColors.get("menu_segment_active_fg"));
            // The category button gets the active text color and a tab background; the collection
            // button loses its drawable and gets the flat inactive color.
            this.tabCategory.setBackground(this.outer.fragment.make_tab_background(JfColors.get("menu_segment_active_bg")));
            this.tabCollection.setBackground(null);
            this.tabCollection.setTextColor(JfColors.get("menu_segment_inactive_fg"));
            this.tabCollection.setBackgroundColor(JfColors.get("menu_segment_inactive_bg"));
            this.outer.fragment.create_homeStyle1_view(SingletonClass.getinstance().designMasterCategoryList, true, "CATEGORY");
            return;
        }
        // Categories not loaded yet: fetch them first, then switch tabs
        JfLoader.getInstance().showLoader(this.outer.fragment.getActivity());
        ((MainActivity) this.outer.fragment.getActivity()).fetchCat(SingletonClass.getinstance().userId, SingletonClass.getinstance().whichMaster, 1, true, "0", null, new MixedHomeFragment$22$5$1(this));
    }
}
