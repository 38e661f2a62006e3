/*
 * Click listener that makes btn2 the active tab. It clears both backgrounds, paints btn2 with the
 * fragment's rounded fill in the navigation foreground color and white text, and resets btn1 to
 * white. It then stores 1 as sangam_selected_tab and redraws the fragment's style 1 area from a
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

class SangamTabOneListener implements View.OnClickListener {
    final Button btn1;
    final Button btn2;
    final HomeFragment fragment;


    SangamTabOneListener(final HomeFragment fragment, final Button btn1, final Button btn2) {
        this.fragment = fragment;
        this.btn1 = btn1;
        this.btn2 = btn2;
    }

    public void onClick(final View view) {
        this.btn1.setBackground(null);
        this.btn1.setBackgroundColor(Color.WHITE);
        this.btn1.setTextColor(JfColors.get("nav_bar_foreground_color"));
        this.btn2.setBackground(null);
        this.btn2.setBackground(this.fragment.make_back(JfColors.get("nav_bar_foreground_color")));
        this.btn2.setTextColor(Color.WHITE);
        SingletonClass.getinstance().sangam_selected_tab = 1;
        final ArrayList<Category> list = new ArrayList<>();
        // Index 1 is read, so designMasterCategoryList needs at least two entries.
        list.add(SingletonClass.getinstance().designMasterCategoryList.get(SingletonClass.getinstance().sangam_selected_tab));
        this.fragment.createHomeStyle1View(list);
    }
}
