/*
 * Toggle listener that stores the rhodium option at the clicked position in selected_rhodium,
 * using the position directly as the index into rhodium_list.
 */
package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

class SubmitYourOwnDesign$5 implements ToggleButtonGroup2.ItemListener {
    final SubmitYourOwnDesign activity;

    SubmitYourOwnDesign$5(SubmitYourOwnDesign syod) {
        this.activity = syod;
    }

    public void onItemClick(String text, int position) {
        this.activity.selected_rhodium = this.activity.rhodium_list.get(position);
    }
}
