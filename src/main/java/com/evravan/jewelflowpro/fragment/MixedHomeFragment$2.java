/*
 * Click handler for the gold-rate reload icon: it hides iv_gold_rate_reload and then asks
 * MainActivity to reload the live rates once.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;

import com.evravan.jewelflowpro.MainActivity;

class MixedHomeFragment$2 implements View.OnClickListener {
    final MixedHomeFragment fragment;

    MixedHomeFragment$2(MixedHomeFragment mixedHomeFragment) {
        this.fragment = mixedHomeFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.iv_gold_rate_reload.setVisibility(View.INVISIBLE);
        ((MainActivity) this.fragment.getActivity()).reloadLiveRateOnce();
    }
}
