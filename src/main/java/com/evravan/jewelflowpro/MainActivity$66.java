package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.fragment.MixedHomeFragment;
import com.evravan.jewelflowpro.fragment.RohtakChainHomeFragment;
import com.evravan.jewelflowpro.helper.JfLiveRates;
import com.evravan.jewelflowpro.models.GoldRateHelper2;

import java.util.ArrayList;

/**
 * Receives every change of the live rate list and hands it to the home page that is showing
 * rates, on the UI thread (socket updates arrive on the socket's own thread).
 */
class MainActivity$66 implements JfLiveRates.OnChangeListener {

    final MainActivity activity;

    MainActivity$66(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onDataChanged(ArrayList<GoldRateHelper2> gList, int changedIndex, String shortCode) {
        final ArrayList<GoldRateHelper2> newLiveRate = new ArrayList<>(gList);
        if (RohtakChainHomeFragment.onLiveRateUpdateListener != null) {
            // A single changed rate and a full reload are posted the same way; both carry the
            // whole list.
            if (changedIndex > -1) {
                this.activity.runOnUiThread(new MainActivity$66$1(this, newLiveRate));
            } else {
                this.activity.runOnUiThread(new MainActivity$66$2(this, newLiveRate));
            }
        }
        if (MixedHomeFragment.rateListListener2 != null) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MixedHomeFragment.rateListListener2.onLiveRateListUpdate(newLiveRate);
                }
            });
        }
    }
}
