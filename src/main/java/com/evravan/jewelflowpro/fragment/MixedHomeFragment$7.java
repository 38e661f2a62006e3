/*
 * Click handler that calls MainActivity's fetchCallUs; getActivity is cast directly, so the
 * fragment must be attached to a MainActivity.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;

import com.evravan.jewelflowpro.MainActivity;

class MixedHomeFragment$7 implements View.OnClickListener {
    final MixedHomeFragment fragment;

    MixedHomeFragment$7(MixedHomeFragment mixedHomeFragment) {
        this.fragment = mixedHomeFragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) this.fragment.getActivity()).fetchCallUs();
    }
}
