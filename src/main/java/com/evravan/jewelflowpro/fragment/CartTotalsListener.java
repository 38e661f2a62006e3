/*
 * Refreshes the cart totals after a cart change: the net weight, formatted with the
 * "nwt_decimal_count" setting, goes to total_net and the piece count to total_pcs.
 */
package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnchangeInCartListener;

class CartTotalsListener implements OnchangeInCartListener {
    final CartFragment cartFragment;

    CartTotalsListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    public void OnchangeInCart(final String total_wt, String item_count) {
        this.cartFragment.total_net.setText(NumberFormatter.decimalFormat(total_wt, SingletonClass.getinstance().settings.get("nwt_decimal_count")));
        this.cartFragment.total_pcs.setText(item_count);
        // The combined text has the form "NET WT : <weight> / PCS : <count>" and is written only
        // when the total_txt view exists.
        if (this.cartFragment.total_txt != null) {
            this.cartFragment.total_txt.setText("NET WT : " + NumberFormatter.decimalFormat(total_wt, SingletonClass.getinstance().settings.get("nwt_decimal_count")) + " / PCS : " + item_count);
        }
    }
}
