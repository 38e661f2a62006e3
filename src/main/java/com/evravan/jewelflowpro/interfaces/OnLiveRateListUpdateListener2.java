/*
 * Its method erases to the same signature as OnLiveRateListUpdateListener's, so one class can't
 * implement both.
 */
package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.GoldRateHelper2;
import java.util.ArrayList;

/**
 * A new list of live rates (GoldRateHelper2 rows).
 */
public interface OnLiveRateListUpdateListener2 {
    void onLiveRateListUpdate(ArrayList<GoldRateHelper2> liveRateList);
}
