/*
 * Takes the same GoldRateHelper2 list as OnLiveRateListUpdateListener2, under a different method
 * name.
 */
package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.GoldRateHelper2;
import java.util.ArrayList;

/**
 * Live rates changed.
 */
public interface OnLiveRateUpdateListener {
    void onLiveRateUpdate(ArrayList<GoldRateHelper2> liveRateList);
}
