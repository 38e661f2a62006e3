/*
 * Click handler that starts InvitationActivity from the captured MainActivity, with no extras and
 * no result expected.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.view.View;

class MainActivity$69 implements View.OnClickListener {
    final MainActivity activity;

    MainActivity$69(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, InvitationActivity.class));
    }
}
