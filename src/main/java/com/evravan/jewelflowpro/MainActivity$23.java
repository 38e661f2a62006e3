/*
 * Click handler that opens VendorSelectionActivity for a result, so its reply comes back to the
 * activity's onActivityResult tagged with request code 3662.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.view.View;

class MainActivity$23 implements View.OnClickListener {

    final  MainActivity activity;

    MainActivity$23(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        this.activity.startActivityForResult(new Intent(this.activity, VendorSelectionActivity.class), 3662);
    }
}
