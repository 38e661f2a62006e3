/*
 * Live-rate listener for the home screen's rate list. On each update it copies the rates currently
 * shown into the fragment's oldRateList, labels the section with the time of the first new entry,
 * and installs a new GoldRateAdapterHomeScreen built from the old and new lists. It then makes the
 * reload icon visible again.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.adapter.GoldRateAdapterHomeScreen;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.interfaces.OnLiveRateListUpdateListener;
import com.evravan.jewelflowpro.models.GoldRateHelper;

import java.util.ArrayList;

class MixedHomeFragment$22$8 implements OnLiveRateListUpdateListener {
    final MixedHomeFragment$22 outer;
    final TextView dateLabel;
    final ImageView ibReloadRates;
    final RecyclerView rvGoldRate;

    MixedHomeFragment$22$8(MixedHomeFragment$22 outer, RecyclerView rvGoldRate, TextView dateLabel, ImageView ibReloadRates) {
        this.outer = outer;
        this.rvGoldRate = rvGoldRate;
        this.dateLabel = dateLabel;
        this.ibReloadRates = ibReloadRates;
    }

    @Override
    public void onLiveRateListUpdate(ArrayList<GoldRateHelper> rates) {
        // Keep the previously shown rates so the adapter can compare old and new values
        this.outer.fragment.oldRateList.clear();
        // On the first update there is no adapter yet, so the old list stays empty.
        if (this.rvGoldRate.getAdapter() != null) {
            this.outer.fragment.oldRateList.addAll(((GoldRateAdapterHomeScreen) this.rvGoldRate.getAdapter()).getCurrentRateList());
        }
        // Assumes rates has at least one entry; the first entry's time is converted from day-first
        // 24-hour form to day, short month name, year and a 12-hour clock with AM/PM.
        this.dateLabel.setText(Common.init().getFormattedDate("dd/MM/yyyy HH:mm:ss", "dd MMM yyyy hh:mm:ss a", rates.get(0).getTime()));
        // A new adapter replaces the previous one on every update rather than the existing one
        // being notified.
        this.rvGoldRate.setAdapter(new GoldRateAdapterHomeScreen(this.outer.fragment.oldRateList, rates));
        if (this.ibReloadRates != null) {
            this.ibReloadRates.setVisibility(View.VISIBLE);
        }
    }
}
