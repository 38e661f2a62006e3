/*
 * Click handler that passes the captured activity, a phone number and a fixed 22KT casting catalog
 * request text to Common.sendWhatsAppMsg.
 */
package com.evravan.jewelflowpro;

import android.view.View;

import com.evravan.jewelflowpro.helper.Common;

class MainActivity$10 implements View.OnClickListener {

    final  MainActivity activity;
    final  String number;

    MainActivity$10(MainActivity mainActivity, String number) {
        this.activity = mainActivity;
        this.number = number;
    }

    public void onClick(View view) {
        Common.init().sendWhatsAppMsg(this.activity, this.number, "Kindly send 22KT Casting CZ Catalog");
    }
}
