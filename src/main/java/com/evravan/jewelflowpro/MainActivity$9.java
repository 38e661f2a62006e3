/*
 * Click handler that sends a fixed 22KT gold chain catalog request to the captured number through
 * Common.sendWhatsAppMsg, using the activity as context.
 */
package com.evravan.jewelflowpro;

import android.view.View;

import com.evravan.jewelflowpro.helper.Common;

class MainActivity$9 implements View.OnClickListener {

    final  MainActivity activity;
    final  String number;

    MainActivity$9(MainActivity mainActivity, String number) {
        this.activity = mainActivity;
        this.number = number;
    }

    public void onClick(View view) {
        Common.init().sendWhatsAppMsg(this.activity, this.number, "Kindly send 22KT Gold Chain Catalog");
    }
}
