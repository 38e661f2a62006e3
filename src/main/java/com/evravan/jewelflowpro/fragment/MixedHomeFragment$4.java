/*
 * Click handler that calls the fragment's own fetchCallUs, whereas $7 calls fetchCallUs on
 * MainActivity.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;

class MixedHomeFragment$4 implements View.OnClickListener {
    final MixedHomeFragment fragment;

    MixedHomeFragment$4(MixedHomeFragment mixedHomeFragment) {
        this.fragment = mixedHomeFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.fetchCallUs();
    }
}
