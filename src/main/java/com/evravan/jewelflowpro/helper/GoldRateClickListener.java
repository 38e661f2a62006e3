/*
 * Click handler for the live-rate tab that opens GoldRateNewActivity on top of the bar's activity,
 * with no login check and without finishing the current screen.
 */
package com.evravan.jewelflowpro.helper;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.GoldRateNewActivity;

class GoldRateClickListener implements View.OnClickListener {
    final JfBottomBar bottomBar;

    GoldRateClickListener(JfBottomBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(bottomBar.act, GoldRateNewActivity.class);
        bottomBar.act.startActivity(intent);
    }
}
