/*
 * Receives the list of GoldRateHelper rows in one call.
 */
package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.GoldRateHelper;
import java.util.ArrayList;

/**
 * A new list of gold rates.
 */
public interface OnLiveRateListUpdateListener {
    void onLiveRateListUpdate(ArrayList<GoldRateHelper> liveRateList);
}
