/*
 * Click handler that passes the activity, a captured phone number and a fixed request for the
 * machine chain order Excel file to Common.sendWhatsAppMsg.
 */
package com.evravan.jewelflowpro;

import android.view.View;

import com.evravan.jewelflowpro.helper.Common;

class MainActivity$7 implements View.OnClickListener {

    final  MainActivity activity;
    final  String number;

    MainActivity$7(MainActivity mainActivity, String number) {
        this.activity = mainActivity;
        this.number = number;
    }

    public void onClick(View view) {
        Common.init().sendWhatsAppMsg(this.activity, this.number, "Hi, please send me Machine Chain Order Excel file");
    }
}
