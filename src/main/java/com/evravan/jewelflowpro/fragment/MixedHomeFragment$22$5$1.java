/*
 * Callback run when the category fetch started by $22$5 finishes. On success it applies the same
 * tab styling as the already-loaded path in $22$5 and builds the category content from
 * designMasterCategoryList, tagged "CATEGORY".
 */
package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnSubCatFetchedListener;
import com.evravan.jewelflowpro.models.Category;

class MixedHomeFragment$22$5$1 implements OnSubCatFetchedListener {
    final MixedHomeFragment$22$5 clickListener;

    MixedHomeFragment$22$5$1(MixedHomeFragment$22$5 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSubCatFetched(Category category) {
        // A null category leaves the tab buttons and the content as they were, so the previously
        // selected tab stays active.
        if (category != null) {
            this.clickListener.tabCategory.setTextColor(JfColors.get("menu_segment_active_fg"));
            this.clickListener.tabCategory.setBackground(this.clickListener.outer.fragment.make_tab_background(JfColors.get("menu_segment_active_bg")));
            this.clickListener.tabCollection.setBackground(null);
            this.clickListener.tabCollection.setTextColor(JfColors.get("menu_segment_inactive_fg"));
            this.clickListener.tabCollection.setBackgroundColor(JfColors.get("menu_segment_inactive_bg"));
            this.clickListener.outer.fragment.create_homeStyle1_view(SingletonClass.getinstance().designMasterCategoryList, true, "CATEGORY");
        }
        // Runs in both outcomes and hides the loader that $22$5 showed before fetchCat, so a
        // failed fetch does not leave the loader on screen.
        JfLoader.getInstance().hideLoader(this.clickListener.outer.fragment.getActivity());
    }
}
