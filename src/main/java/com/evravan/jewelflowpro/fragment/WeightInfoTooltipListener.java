package com.evravan.jewelflowpro.fragment;

import android.graphics.Color;
import android.view.View;

import com.tooltip.Tooltip;

/**
 * Shows a dismissible tooltip beneath the tapped view.
 */
class WeightInfoTooltipListener implements View.OnClickListener {
    final SubProductFragment subProductFragment;

    WeightInfoTooltipListener(SubProductFragment subProductFragmentVal) {
        subProductFragment = subProductFragmentVal;
    }

    public void onClick(View v) {
        // Gravity 80 is Gravity.BOTTOM, and text color -1 is opaque white.
        new Tooltip.Builder(v).setText("  Weight mentioned is of 20inches length in gms (approx weight) ").setBackgroundColor(Color.parseColor("#CC020202")).setTextColor(-1).setPadding(10.0f).setCancelable(true).setDismissOnClick(true).setCornerRadius(12.0f).setGravity(80).show();
    }
}
