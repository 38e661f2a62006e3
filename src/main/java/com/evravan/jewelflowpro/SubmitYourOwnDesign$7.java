/*
 * Toggle listener that sets Selected_store to the store at the clicked position, or to an empty
 * string when the listener reports a negative position.
 */
package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

class SubmitYourOwnDesign$7 implements ToggleButtonGroup2.ItemListener {
    final SubmitYourOwnDesign activity;

    SubmitYourOwnDesign$7(SubmitYourOwnDesign syod) {
        this.activity = syod;
    }

    public void onItemClick(String text, int position) {
        if (position >= 0) {
            this.activity.Selected_store = this.activity.stores.get(position);
        } else {
            this.activity.Selected_store = "";
        }
    }
}
