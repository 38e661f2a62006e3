/*
 * Menu action that starts the cart QR code scanner screen as a new activity, launched from
 * CartFragment's host activity.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;

import com.evravan.jewelflowpro.CartQrCodeScanner;
import com.evravan.jewelflowpro.interfaces.CustomMenuItemClickListener;

class QrScanMenuListener implements CustomMenuItemClickListener {
    final CartFragment cartFragment;

    QrScanMenuListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    public void CustomMenuItemClicked() {
        this.cartFragment.startActivity(new Intent(this.cartFragment.getActivity(), CartQrCodeScanner.class));
    }
}
