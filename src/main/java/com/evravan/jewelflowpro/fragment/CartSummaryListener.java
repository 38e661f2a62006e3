/*
 * Refreshes the cart screen after a cart change. The total net weight, formatted with the
 * "nwt_decimal_count" setting, goes into two CartFragment fields, the second with a " GMS" suffix.
 * If the parent activity has a bottom bar, its cart count, total weight and shortlist count are
 * refreshed from the shared singleton.
 */
package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnchangeInCartListener;

class CartSummaryListener implements OnchangeInCartListener {
    final CartFragment cartFragment;

    CartSummaryListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    public void OnchangeInCart(final String total_wt, String item_count) {
        this.cartFragment.total_net.setText(NumberFormatter.decimalFormat(total_wt, SingletonClass.getinstance().settings.get("nwt_decimal_count")));
        this.cartFragment.tv_net_wt_value.setText(NumberFormatter.decimalFormat(total_wt, SingletonClass.getinstance().settings.get("nwt_decimal_count")) + " GMS");
        // The bottom bar may be absent, in which case only the fragment's own fields are updated.
        if (this.cartFragment.parentActivity.bottomBar != null) {
            this.cartFragment.parentActivity.bottomBar.setCartCountAndTotalWt("" + SingletonClass.getinstance().cartCount, SingletonClass.getinstance().totalWt);
            this.cartFragment.parentActivity.bottomBar.setShortListCount("" + SingletonClass.getinstance().shortlistCount);
        }
    }
}
