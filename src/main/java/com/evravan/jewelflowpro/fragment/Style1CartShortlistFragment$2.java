/*
 * Menu-item callback that starts the CartQrCodeScanner activity from the fragment it holds. The
 * Intent uses that fragment's activity as its context, so the fragment must still be attached when
 * the item is clicked.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;

import com.evravan.jewelflowpro.CartQrCodeScanner;
import com.evravan.jewelflowpro.interfaces.CustomMenuItemClickListener;

class Style1CartShortlistFragment$2 implements CustomMenuItemClickListener {
    final Style1CartShortlistFragment fragment;

    Style1CartShortlistFragment$2(Style1CartShortlistFragment style1CartShortlistFragment) {
        this.fragment = style1CartShortlistFragment;
    }

    public void CustomMenuItemClicked() {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), CartQrCodeScanner.class));
    }
}
