/*
 * Copies every label currently picked in a multi-select toggle group into the fragment's
 * purity_selected field as one comma-joined string, so ["a", "b"] becomes "a,b" and an empty
 * selection becomes an empty string.
 */
package com.evravan.jewelflowpro.fragment;

import android.text.TextUtils;

import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

import java.util.ArrayList;

class PurityMultiSelectListener implements ToggleButtonGroup2.MultiSelectItemListener {
    final ScheduleVideoCallFromFragment fragment;

    PurityMultiSelectListener(ScheduleVideoCallFromFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onMultiSelectItemClick(ArrayList<String> selected_index, int clicked_btn_index, boolean isSelected) {
        fragment.purity_selected = TextUtils.join(",", selected_index);
    }
}
