/*
 * Menu action that forwards the click to CartFragment's open_set_all_dialog, leaving the dialog
 * logic in the fragment.
 */
package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.interfaces.CustomMenuItemClickListener;

class SetAllMenuListener implements CustomMenuItemClickListener {
    final CartFragment cartFragment;

    SetAllMenuListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    public void CustomMenuItemClicked() {
        this.cartFragment.open_set_all_dialog();
    }
}
