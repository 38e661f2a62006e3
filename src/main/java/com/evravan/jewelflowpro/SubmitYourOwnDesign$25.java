/*
 * Click handler that opens the decline dialog for the enquiry id the activity holds when clicked.
 */
package com.evravan.jewelflowpro;

import android.view.View;

class SubmitYourOwnDesign$25 implements View.OnClickListener {
    final SubmitYourOwnDesign activity;

    SubmitYourOwnDesign$25(SubmitYourOwnDesign syod) {
        this.activity = syod;
    }

    public void onClick(View v) {
        this.activity.openDeclineDialog(this.activity.enqId);
    }
}
