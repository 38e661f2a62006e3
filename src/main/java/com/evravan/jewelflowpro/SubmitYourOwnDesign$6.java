/*
 * Toggle listener that stores the enamel option at the clicked position in selected_enamel, using
 * the position directly as the index into enamel_list.
 */
package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

class SubmitYourOwnDesign$6 implements ToggleButtonGroup2.ItemListener {
    final SubmitYourOwnDesign activity;

    SubmitYourOwnDesign$6(SubmitYourOwnDesign syod) {
        this.activity = syod;
    }

    public void onItemClick(String text, int position) {
        this.activity.selected_enamel = this.activity.enamel_list.get(position);
    }
}
