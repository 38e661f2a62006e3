package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnProductGrossNetWtChangeListener;

/**
 * Updates only the gross weight total of the parent FullScreenFragment, formatted to
 * gwt_decimal_count decimals. Calls with any other label are ignored, so tv_total_net_wt is never
 * changed here.
 */
class FullScreenFragment$13 implements OnProductGrossNetWtChangeListener {
    final FullScreenFragment fragment;

    FullScreenFragment$13(FullScreenFragment fragment) {
        this.fragment = fragment;
    }

    public void onProductGrossNetWtChangeL(String text, String value) {
        if (text.equalsIgnoreCase("gross")) {
            this.fragment.tv_total_gross_wt.setText(NumberFormatter.decimalFormat(value, SingletonClass.getinstance().settings.get("gwt_decimal_count")));
        }
    }
}
