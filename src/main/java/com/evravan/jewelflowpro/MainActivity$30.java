/*
 * Click handler that opens the AllOrders screen, storing the new Intent in the activity's intent
 * field before starting it.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.view.View;

class MainActivity$30 implements View.OnClickListener {

    final MainActivity activity;

    MainActivity$30(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        this.activity.intent = new Intent(this.activity, AllOrders.class);
        this.activity.startActivity(this.activity.intent);
    }
}
