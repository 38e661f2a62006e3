/*
 * Click handler that starts MyCatalogueActivity from the hosting fragment's activity, with no
 * extras.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.MyCatalogueActivity;

class MixedHomeFragment$11 implements View.OnClickListener {
    final MixedHomeFragment fragment;

    MixedHomeFragment$11(MixedHomeFragment mixedHomeFragment) {
        this.fragment = mixedHomeFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), MyCatalogueActivity.class));
    }
}
