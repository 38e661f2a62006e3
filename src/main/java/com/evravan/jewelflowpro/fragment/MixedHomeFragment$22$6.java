/*
 * Collection tab handler that marks the collection button active and the category button inactive
 * straight away. It then asks MainActivity to fetch the collection list for the current master
 * with the "homeScreen" source, and $22$6$1 builds the content once the list has loaded. Unlike
 * the category tab, it fetches on every tap and shows no loader.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;
import android.widget.Button;

import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;

class MixedHomeFragment$22$6 implements View.OnClickListener {
    final MixedHomeFragment$22 outer;
    final Button tabCategory;
    final Button tabCollection;

    /**
     * The constructor takes the collection button before the category button, the reverse of
     * $22$5's parameter order, so callers must pass them in this order.
     */
    MixedHomeFragment$22$6(MixedHomeFragment$22 outer, Button tabCollection, Button tabCategory) {
        this.outer = outer;
        this.tabCollection = tabCollection;
        this.tabCategory = tabCategory;
    }

    @Override
    public void onClick(View view) {
        this.tabCollection.setTextColor(JfColors.get("menu_segment_active_fg"));
        this.tabCollection.setBackground(this.outer.fragment.make_tab_background(JfColors.get("menu_segment_active_bg")));
        this.tabCategory.setBackground(null);
        this.tabCategory.setTextColor(JfColors.get("menu_segment_inactive_fg"));
        this.tabCategory.setBackgroundColor(JfColors.get("menu_segment_inactive_bg"));
        ((MainActivity) this.outer.fragment.getActivity()).fetchCollection(SingletonClass.getinstance().whichMaster, "homeScreen", new MixedHomeFragment$22$6$1(this));
    }
}
