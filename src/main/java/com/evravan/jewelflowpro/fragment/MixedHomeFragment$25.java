/*
 * Toggles one category section per header tap, choosing the action by the section's current
 * visibility. Closing fades alpha to 0 over 300 ms and leaves the hide to the end listener.
 * Opening shows the section at alpha 0, fades it in over 500 ms after a 100 ms delay, and sets the
 * header icon to minus.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;

import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.R;

/**
 * Accordion header of a home screen category section: a tap collapses an open section (hidden at
 * the end of the fade by MixedHomeFragment$25$1) or opens a closed one. The header's tag is the
 * section's index in categoryList and exp_col_list.
 */
class MixedHomeFragment$25 implements View.OnClickListener {
    final MixedHomeFragment fragment;

    MixedHomeFragment$25(MixedHomeFragment mixedHomeFragment) {
        this.fragment = mixedHomeFragment;
    }

    @Override
    public void onClick(View view) {
        // A tag that is not a whole number makes parseInt throw NumberFormatException.
        int index = Integer.parseInt(view.getTag().toString());
        View section = fragment.categoryList.get(index);
        if (section.getVisibility() == View.VISIBLE) {
            // expend_status records the direction taken: 1 when closing, 0 when opening.
            fragment.expend_status = 1;
            section.animate().alpha(0f).setStartDelay(0).setDuration(300).setListener(new MixedHomeFragment$25$1(this, view)).start();
        } else {
            fragment.expend_status = 0;
            section.setVisibility(View.VISIBLE);
            section.setAlpha(0f);
            section.animate().alpha(1f).setStartDelay(100).setDuration(500).setListener(null).start();
            Picasso.get().load(R.drawable.minus).into(fragment.exp_col_list.get(index));
        }
    }
}
