/*
 * Shows weight totals on the parent FullScreenFragment. A "gross" label, in any letter case,
 * formats the value with the gwt_decimal_count setting into tv_total_gross_wt, and every other
 * label uses nwt_decimal_count and tv_total_net_wt.
 */
package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnProductGrossNetWtChangeListener;

class FullScreenFragment$12 implements OnProductGrossNetWtChangeListener {
    final FullScreenFragment fragment;

    FullScreenFragment$12(FullScreenFragment fragment) {
        this.fragment = fragment;
    }

    public void onProductGrossNetWtChangeL(String text, String value) {
        if (text.equalsIgnoreCase("gross")) {
            this.fragment.tv_total_gross_wt.setText(NumberFormatter.decimalFormat(value, SingletonClass.getinstance().settings.get("gwt_decimal_count")));
        } else {
            this.fragment.tv_total_net_wt.setText(NumberFormatter.decimalFormat(value, SingletonClass.getinstance().settings.get("nwt_decimal_count")));
        }
    }
}
