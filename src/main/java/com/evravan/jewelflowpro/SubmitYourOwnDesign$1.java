package com.evravan.jewelflowpro;

import android.content.Intent;
import android.view.View;

class SubmitYourOwnDesign$1 implements View.OnClickListener {
    final SubmitYourOwnDesign this$0;

    SubmitYourOwnDesign$1(SubmitYourOwnDesign syod) {
        this.this$0 = syod;
    }

    public void onClick(View v) {
        // Opens the list of designs already submitted; this screen stays underneath it on the back
        // stack.
        this.this$0.startActivity(new Intent(this.this$0, SubmitYourOwnDesignListing.class));
    }
}
