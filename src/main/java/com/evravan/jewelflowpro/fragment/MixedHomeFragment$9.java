/*
 * Click handler that starts RunningStyleCatActivity from the hosting fragment's activity, with no
 * extras.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.RunningStyleCatActivity;

class MixedHomeFragment$9 implements View.OnClickListener {
    final MixedHomeFragment fragment;

    MixedHomeFragment$9(MixedHomeFragment mixedHomeFragment) {
        this.fragment = mixedHomeFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), RunningStyleCatActivity.class));
    }
}
