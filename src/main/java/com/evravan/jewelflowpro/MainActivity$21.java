/*
 * Click handler for the category tab of the sidebar's two-segment control. It marks the category
 * tab as active and the collection tab as inactive, shows the category list and hides the
 * collection list.
 */
package com.evravan.jewelflowpro;

import android.graphics.Color;
import android.view.View;

import com.evravan.jewelflowpro.helper.SingletonClass;

class MainActivity$21 implements View.OnClickListener {

    final  MainActivity activity;

    MainActivity$21(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        this.activity.tab_category.setTextColor(this.activity.segmentControlFg);
        this.activity.tab_category.setBackground(this.activity.make_tab_background(this.activity.segmentControlBg));
        // The drawable is removed and then replaced by a transparent colour, so nothing from the
        // tab's active style stays visible.
        this.activity.tab_collection.setBackground(null);
        this.activity.tab_collection.setTextColor(this.activity.segmentControlInactiveFg);
        this.activity.tab_collection.setBackgroundColor(Color.TRANSPARENT);
        this.activity.tv_category_heading.setText("BROWSE BY");
        this.activity.rv_cat_list.setVisibility(View.VISIBLE);
        this.activity.rv_col_list.setVisibility(View.GONE);
        // Categories are fetched only when the shared list is null or empty; otherwise the cached
        // list is shown as it is. The loader shown below is hidden again by MainActivity$21$1.
        if (SingletonClass.getinstance().designMasterCategoryList == null || SingletonClass.getinstance().designMasterCategoryList.size() == 0) {
            this.activity.ll_sidebar_loader.setVisibility(View.VISIBLE);
            this.activity.tv_sidebar_loading_label.setText("Loading Category");
            this.activity.fetchCat(SingletonClass.getinstance().userId, SingletonClass.getinstance().whichMaster, 1, true, "0", null, new MainActivity$21$1(this));
        }
    }
}
