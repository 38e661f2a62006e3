/*
 * Click handler that opens SubmitYourOwnDesignListing from the activity it was built with.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.view.View;

class SubmitYourOwnDesign$1 implements View.OnClickListener {
    final SubmitYourOwnDesign activity;

    SubmitYourOwnDesign$1(SubmitYourOwnDesign syod) {
        this.activity = syod;
    }

    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, SubmitYourOwnDesignListing.class));
    }
}
