/*
 * Live-rate listener that picks, from each rate update, the entry whose short code matches the
 * live_rate_homescreen_default_shortcode setting. It shows that entry's rate and time in the
 * fragment's header views, stores the entry in the fragment's fineGhr field and makes the reload
 * button visible again after $17 has hidden it.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;

import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnLiveRateListUpdateListener;
import com.evravan.jewelflowpro.models.GoldRateHelper;

import java.util.ArrayList;

class MixedHomeFragment$15 implements OnLiveRateListUpdateListener {
    final MixedHomeFragment fragment;
    /**
     * Prefix placed before the rate number in tv_rate_text.
     */
    final String rateTitle;

    MixedHomeFragment$15(MixedHomeFragment mixedHomeFragment, String rateTitle) {
        this.fragment = mixedHomeFragment;
        this.rateTitle = rateTitle;
    }

    @Override
    public void onLiveRateListUpdate(ArrayList<GoldRateHelper> rates) {
        GoldRateHelper goldRateHelper = null;
        // The last entry matching the configured short code wins
        for (GoldRateHelper rate : rates) {
            if (rate.getShort_code().equalsIgnoreCase(SingletonClass.getinstance().settings.get("live_rate_homescreen_default_shortcode"))) {
                goldRateHelper = rate;
            }
        }
        // With no matching entry, the header views keep their current content, so a reload button
        // hidden by $17 stays hidden.
        if (goldRateHelper != null) {
            if (this.fragment.ib_reload_rates != null) {
                this.fragment.ib_reload_rates.setVisibility(View.VISIBLE);
            }
            if (goldRateHelper != null && this.fragment.tv_rate_text != null && this.fragment.tv_rate_time != null) {
                this.fragment.fineGhr = goldRateHelper;
                this.fragment.tv_rate_text.setText(this.rateTitle + goldRateHelper.getRate());
                // The rate time is parsed with the month first and rewritten with the day first,
                // keeping seconds and AM/PM; upper-casing makes the AM/PM marker show in capitals.
                String formattedDate = Common.init().getFormattedDate("MM/dd/yyyy hh:mm:ss a", "dd/MM/yyyy hh:mm:ss a", goldRateHelper.getTime());
                this.fragment.tv_rate_time.setText(formattedDate.toUpperCase());
            }
        }
    }
}
