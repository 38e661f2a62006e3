/*
 * Toggle listener that sets selected_screw_type to the screw type at the clicked position, or to
 * "NA" when the position is negative, where the store listener uses an empty string.
 */
package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

class SubmitYourOwnDesign$8 implements ToggleButtonGroup2.ItemListener {
    final SubmitYourOwnDesign activity;

    SubmitYourOwnDesign$8(SubmitYourOwnDesign syod) {
        this.activity = syod;
    }

    public void onItemClick(String text, int position) {
        if (position >= 0) {
            this.activity.selected_screw_type = this.activity.screw_type.get(position);
        } else {
            this.activity.selected_screw_type = "NA";
        }
    }
}
