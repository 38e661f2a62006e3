/*
 * Menu action that shows a long "No product found" toast when CartFragment's productList is null
 * or empty, and otherwise opens the total dialog.
 */
package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.TotalDialog;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.interfaces.CustomMenuItemClickListener;
import android.widget.Toast;

class TotalMenuListener implements CustomMenuItemClickListener {
    final CartFragment cartFragment;

    TotalMenuListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    public void CustomMenuItemClicked() {
        if (this.cartFragment.productList == null || this.cartFragment.productList.isEmpty() || this.cartFragment.productList.size() == 0) {
            JfToast.makeText(this.cartFragment.getActivity(), "No product found", Toast.LENGTH_LONG);
        } else {
            // TotalDialog is shown by its constructor, so the new object is not stored.
            new TotalDialog(this.cartFragment.getActivity());
        }
    }
}
