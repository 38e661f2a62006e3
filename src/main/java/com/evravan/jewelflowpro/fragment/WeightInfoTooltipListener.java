/*
 * Shows a dark rounded tooltip below the tapped view with a fixed note on the weight basis; it can
 * be cancelled and closes when tapped.
 */
package com.evravan.jewelflowpro.fragment;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.tooltip.Tooltip;

class WeightInfoTooltipListener implements View.OnClickListener {
    final SubProductFragment subProductFragment;

    WeightInfoTooltipListener(SubProductFragment subProductFragmentVal) {
        subProductFragment = subProductFragmentVal;
    }

    public void onClick(View v) {
        new Tooltip.Builder(v).setText("  Weight mentioned is of 20inches length in gms (approx weight) ").setBackgroundColor(Color.parseColor("#CC020202")).setTextColor(Color.WHITE).setPadding(10.0f).setCancelable(true).setDismissOnClick(true).setCornerRadius(12.0f).setGravity(Gravity.BOTTOM).show();
    }
}
