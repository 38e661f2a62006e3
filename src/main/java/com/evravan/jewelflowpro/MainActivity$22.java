/*
 * Click handler for the collection tab: it does the reverse of the category tab handler, marking
 * the collection tab active and the category tab inactive, then swaps which list is visible.
 */
package com.evravan.jewelflowpro;

import android.graphics.Color;
import android.view.View;

import com.evravan.jewelflowpro.helper.SingletonClass;

class MainActivity$22 implements View.OnClickListener {

    final  MainActivity activity;

    MainActivity$22(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        this.activity.tab_collection.setTextColor(this.activity.segmentControlFg);
        this.activity.tab_collection.setBackground(this.activity.make_tab_background(this.activity.segmentControlBg));
        this.activity.tab_category.setBackground(null);
        this.activity.tab_category.setTextColor(this.activity.segmentControlInactiveFg);
        this.activity.tab_category.setBackgroundColor(Color.TRANSPARENT);
        this.activity.tv_category_heading.setText("BROWSE BY");
        // Unlike the category tab, collections are requested on every tap, with the "sideBar"
        // source and no callback, and no loader is shown.
        this.activity.fetchCollection(SingletonClass.getinstance().whichMaster, "sideBar", null);
        this.activity.rv_cat_list.setVisibility(View.GONE);
        this.activity.rv_col_list.setVisibility(View.VISIBLE);
    }
}
