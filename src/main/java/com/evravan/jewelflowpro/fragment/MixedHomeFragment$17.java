/*
 * Reload handler for the header rate: it hides the reload button, resets the text to the bare
 * title, clears the time, then asks MainActivity to fetch the live rates once, and $15 shows the
 * button again when a matching rate arrives.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;

import com.evravan.jewelflowpro.MainActivity;

class MixedHomeFragment$17 implements View.OnClickListener {
    final MixedHomeFragment fragment;
    final String rateTitle;

    MixedHomeFragment$17(MixedHomeFragment mixedHomeFragment, String rateTitle) {
        this.fragment = mixedHomeFragment;
        this.rateTitle = rateTitle;
    }

    @Override
    public void onClick(View view) {
        this.fragment.ib_reload_rates.setVisibility(View.INVISIBLE);
        this.fragment.tv_rate_text.setText(this.rateTitle);
        this.fragment.tv_rate_time.setText("");
        ((MainActivity) this.fragment.getActivity()).reloadLiveRateOnce();
    }
}
