/*
 * Click handler that shares the current enquiry's images and passes the enquiry as well; both are
 * read from the activity at click time.
 */
package com.evravan.jewelflowpro;

import android.view.View;

class SubmitYourOwnDesign$26 implements View.OnClickListener {
    final SubmitYourOwnDesign activity;

    SubmitYourOwnDesign$26(SubmitYourOwnDesign syod) {
        this.activity = syod;
    }

    public void onClick(View v) {
        this.activity.shareImages(this.activity.syodEnquiry.images, this.activity.syodEnquiry);
    }
}
