/*
 * Builds a row of equal-width text tabs from the titles passed to setTabs and keeps one of them
 * highlighted. The constructor adds no tabs, so nothing shows until setTabs runs, and each later
 * call replaces every tab and selects the first again. Every tab's click handler shares
 * selectedIndex, and showSelection repaints all tabs from it. The listener hears only clicks that
 * change the selection, never the initial selection made by setTabs.
 */
package com.evravan.jewelflowpro.widget.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evravan.jewelflowpro.helper.JfColors;

import java.util.ArrayList;

/**
 * Segmented tab bar in the menu segment colours: one tab per title given to setTabs, the first
 * selected. A click on another tab selects it and reports its index to the OnTabChangeListener.
 */
public class JfSegmentControl extends LinearLayout {
    /**
     * Kept in the same order as the child views, so a tab's position in this list is its index.
     */
    private final ArrayList<TextView> tabs = new ArrayList<>();
    /**
     * Reset to 0 by every setTabs call; with no titles it stays 0 though no tab exists.
     */
    private int selectedIndex = 0;
    private OnTabChangeListener onTabChangeListener;

    public interface OnTabChangeListener {
        void onTabChanged(int position);
    }

    public JfSegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabs(String... titles) {
        removeAllViews();
        tabs.clear();
        selectedIndex = 0;
        // 8 dp in pixels: on a screen with density 2 this is 16 px.
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            // The click handler captures this final copy, because the loop variable keeps
            // changing.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index != selectedIndex) {
                        selectedIndex = index;
                        showSelection();
                        if (onTabChangeListener != null) {
                            onTabChangeListener.onTabChanged(index);
                        }
                    }
                }
            });
            // Width 0 with weight 1 splits the row equally among the tabs, whatever the length of
            // their text.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            tabs.add(tab);
        }
        showSelection();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    private void showSelection() {
        // The rounded shapes are rebuilt on every call from the JfColors values of that moment.
        setBackground(roundedBackground(JfColors.get("menu_segment_inactive_bg")));
        for (int i = 0; i < tabs.size(); i++) {
            if (i == selectedIndex) {
                tabs.get(i).setTextColor(JfColors.get("menu_segment_active_fg"));
                tabs.get(i).setBackground(roundedBackground(JfColors.get("menu_segment_active_bg")));
            } else {
                tabs.get(i).setTextColor(JfColors.get("menu_segment_inactive_fg"));
                // Unselected tabs are transparent, so the control's own inactive background shows
                // through them.
                tabs.get(i).setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    private GradientDrawable roundedBackground(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        // The radius is in raw pixels and is not scaled by density.
        shape.setCornerRadius(15);
        return shape;
    }
}
