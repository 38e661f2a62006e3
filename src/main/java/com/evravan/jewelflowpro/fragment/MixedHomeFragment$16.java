/*
 * Click handler that opens GoldRateNewActivity and passes it the hosting MainActivity's live rate
 * list as a parcelable extra under "LiveRateList".
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.GoldRateNewActivity;
import com.evravan.jewelflowpro.MainActivity;

class MixedHomeFragment$16 implements View.OnClickListener {
    final MixedHomeFragment fragment;

    MixedHomeFragment$16(MixedHomeFragment mixedHomeFragment) {
        this.fragment = mixedHomeFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), GoldRateNewActivity.class);
        // The cast requires the fragment to be attached to a MainActivity, and the list is read at
        // click time, so the new screen gets the most recently loaded rates.
        intent.putParcelableArrayListExtra("LiveRateList", ((MainActivity) this.fragment.getActivity()).liveRateList);
        this.fragment.startActivity(intent);
    }
}
