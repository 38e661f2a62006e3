/*
 * Menu action that opens the total dialog on CartFragment's activity, or shows a long "No product
 * found" toast instead when the fragment's productList is null or empty.
 */
package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.TotalDialog;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.interfaces.CustomMenuItemClickListener;
import android.widget.Toast;

class TotalMenuItemListener implements CustomMenuItemClickListener {
    final CartFragment cartFragment;

    TotalMenuItemListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    public void CustomMenuItemClicked() {
        // The null test comes first, so the emptiness checks never run on a null list.
        if (this.cartFragment.productList == null || this.cartFragment.productList.isEmpty() || this.cartFragment.productList.size() == 0) {
            JfToast.makeText(this.cartFragment.getActivity(), "No product found", Toast.LENGTH_LONG);
        } else {
            new TotalDialog(this.cartFragment.getActivity());
        }
    }
}
