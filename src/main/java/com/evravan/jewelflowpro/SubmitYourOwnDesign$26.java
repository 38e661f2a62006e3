package com.evravan.jewelflowpro;

import android.view.View;

class SubmitYourOwnDesign$26 implements View.OnClickListener {
    final SubmitYourOwnDesign this$0;

    SubmitYourOwnDesign$26(SubmitYourOwnDesign syod) {
        this.this$0 = syod;
    }

    public void onClick(View v) {
        // Shares every image of the enquiry currently shown on this screen.
        this.this$0.shareImages(this.this$0.syodEnquiry.images, this.this$0.syodEnquiry);
    }
}
