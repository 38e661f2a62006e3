/*
 * Runnable that passes a new list of live rates to the static RohtakChainHomeFragment listener;
 * that listener must already be set when this runs.
 */
package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.fragment.RohtakChainHomeFragment;

import java.util.ArrayList;

class MainActivity$66$1 implements Runnable {

    final MainActivity$66 parent;
    final ArrayList newLiveRate;

    MainActivity$66$1(MainActivity$66 parent, ArrayList newLiveRate) {
        this.parent = parent;
        this.newLiveRate = newLiveRate;
    }

    public void run() {
        RohtakChainHomeFragment.onLiveRateUpdateListener.onLiveRateUpdate(this.newLiveRate);
    }
}
