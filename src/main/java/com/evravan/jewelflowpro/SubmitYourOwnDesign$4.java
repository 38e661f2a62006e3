package com.evravan.jewelflowpro;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.PrefManager;

class SubmitYourOwnDesign$4 implements View.OnClickListener {
    final SubmitYourOwnDesign this$0;

    SubmitYourOwnDesign$4(SubmitYourOwnDesign syod) {
        this.this$0 = syod;
    }

    public void onClick(View v) {
        // Client type "4" must choose a distributor first, and the new client is created under
        // that distributor's id.
        if (PrefManager.getLoginData(this.this$0, "client_type").equalsIgnoreCase("4")) {
            if (this.this$0.selectedDistributor == null || this.this$0.selectedDistributor.getId().isEmpty()) {
                JfToast.makeText(this.this$0, "Please select Distributor", 1);
                return;
            }
            Intent i = new Intent(this.this$0, AddClient.class);
            i.putExtra("client_id", this.this$0.selectedDistributor.getId());
            this.this$0.startActivity(i);
            return;
        }
        // Every other client type opens AddClient with no client id.
        this.this$0.startActivity(new Intent(this.this$0, AddClient.class));
    }
}
