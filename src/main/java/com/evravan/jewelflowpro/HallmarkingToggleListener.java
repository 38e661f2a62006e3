/*
 * Shows the hallmarking stamp box, emptied, when the first hallmarking option is picked, and hides
 * it, also emptied, for any other option.
 */
package com.evravan.jewelflowpro;

import android.view.View;

import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

class HallmarkingToggleListener implements ToggleButtonGroup2.ItemListener {
    final CheckoutFavourite activity;

    HallmarkingToggleListener(CheckoutFavourite activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String item, int position) {
        // The box is emptied in both cases, so no stamp survives a change of choice.
        if (position == 0) {
            activity.hallmarkingEditText.setText("");
            activity.hallmarkingEditText.setVisibility(View.VISIBLE);
        } else {
            activity.hallmarkingEditText.setText("");
            activity.hallmarkingEditText.setVisibility(View.GONE);
        }
    }
}
