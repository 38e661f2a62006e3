/*
 * Reload handler for the rate-list reload icon captured at setup: it hides that icon and asks
 * MainActivity to fetch the live rates once; $22$8 makes its reload icon visible again when a rate
 * list arrives.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;
import android.widget.ImageView;

import com.evravan.jewelflowpro.MainActivity;

class MixedHomeFragment$22$7 implements View.OnClickListener {
    final MixedHomeFragment$22 outer;
    final ImageView ibReloadRates;

    MixedHomeFragment$22$7(MixedHomeFragment$22 outer, ImageView ibReloadRates) {
        this.outer = outer;
        this.ibReloadRates = ibReloadRates;
    }

    @Override
    public void onClick(View view) {
        this.ibReloadRates.setVisibility(View.INVISIBLE);
        ((MainActivity) this.outer.fragment.getActivity()).reloadLiveRateOnce();
    }
}
