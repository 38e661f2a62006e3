/*
 * When run, this passes the captured live rate list to RohtakChainHomeFragment's static
 * onLiveRateUpdateListener, which must be non-null at that moment.
 */
package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.fragment.RohtakChainHomeFragment;

import java.util.ArrayList;

class MainActivity$66$2 implements Runnable {

    final MainActivity$66 parent;
    final ArrayList newLiveRate;

    MainActivity$66$2(MainActivity$66 parent, ArrayList newLiveRate) {
        this.parent = parent;
        this.newLiveRate = newLiveRate;
    }

    public void run() {
        RohtakChainHomeFragment.onLiveRateUpdateListener.onLiveRateUpdate(this.newLiveRate);
    }
}
