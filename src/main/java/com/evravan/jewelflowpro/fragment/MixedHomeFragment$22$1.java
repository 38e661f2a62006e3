/*
 * Live-rate listener that passes each updated rate list unchanged to the fragment's setGoldRates,
 * reaching the fragment through the enclosing $22 instance.
 */
package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.interfaces.OnLiveRateListUpdateListener;
import com.evravan.jewelflowpro.models.GoldRateHelper;

import java.util.ArrayList;

class MixedHomeFragment$22$1 implements OnLiveRateListUpdateListener {
    final MixedHomeFragment$22 outer;

    MixedHomeFragment$22$1(MixedHomeFragment$22 outer) {
        this.outer = outer;
    }

    @Override
    public void onLiveRateListUpdate(ArrayList<GoldRateHelper> rates) {
        this.outer.fragment.setGoldRates(rates);
    }
}
