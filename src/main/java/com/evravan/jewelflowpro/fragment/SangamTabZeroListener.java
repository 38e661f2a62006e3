/*
 * Click listener that makes btn1 the active tab. It clears both backgrounds, paints btn1 with the
 * fragment's rounded fill in the navigation foreground color and white text, and resets btn2 to
 * white. It then stores 0 as sangam_selected_tab and redraws the fragment's style 1 area from a
 * one-item list.
 */
package com.evravan.jewelflowpro.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Category;

import java.util.ArrayList;

class SangamTabZeroListener implements View.OnClickListener {
    final Button btn1;
    final Button btn2;
    final HomeFragment fragment;

    SangamTabZeroListener(final HomeFragment fragment, final Button btn1, final Button btn2) {
        this.fragment = fragment;
        this.btn1 = btn1;
        this.btn2 = btn2;
    }

    public void onClick(final View view) {
        this.btn1.setBackground(null);
        this.btn1.setBackground(this.fragment.make_back(JfColors.get("nav_bar_foreground_color")));
        this.btn1.setTextColor(Color.WHITE);
        this.btn2.setBackground(null);
        this.btn2.setBackgroundColor(Color.WHITE);
        this.btn2.setTextColor(JfColors.get("nav_bar_foreground_color"));
        SingletonClass.getinstance().sangam_selected_tab = 0;
        final ArrayList<Category> list = new ArrayList<>();
        // Index 0 is read, so designMasterCategoryList must not be empty.
        list.add(SingletonClass.getinstance().designMasterCategoryList.get(SingletonClass.getinstance().sangam_selected_tab));
        this.fragment.createHomeStyle1View(list);
    }
}
