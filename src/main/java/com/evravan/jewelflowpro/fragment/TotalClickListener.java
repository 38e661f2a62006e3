/*
 * Click handler that opens the cart total dialog on CartFragment's activity; the constructor alone
 * shows it, so no reference is kept.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;

import com.evravan.jewelflowpro.TotalDialog;

class TotalClickListener implements View.OnClickListener {
    final CartFragment cartFragment;

    TotalClickListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    public void onClick(View v) {
        new TotalDialog(this.cartFragment.getActivity());
    }
}
