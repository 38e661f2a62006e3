/*
 * Click handler that opens AddClient and passes a distributor id for one client type only.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.PrefManager;

class SubmitYourOwnDesign$4 implements View.OnClickListener {
    final SubmitYourOwnDesign activity;

    SubmitYourOwnDesign$4(SubmitYourOwnDesign syod) {
        this.activity = syod;
    }

    public void onClick(View v) {
        // For login client_type "4" a distributor with a non-empty id must be selected. Without
        // one, a long toast asks for it and nothing opens. With one, its id goes in as
        // "client_id". Other types open AddClient with no extras.
        if (PrefManager.getLoginData(this.activity, "client_type").equalsIgnoreCase("4")) {
            if (this.activity.selectedDistributor == null || this.activity.selectedDistributor.getId().isEmpty()) {
                JfToast.makeText(this.activity, "Please select Distributor", Toast.LENGTH_LONG);
                return;
            }
            Intent i = new Intent(this.activity, AddClient.class);
            i.putExtra("client_id", this.activity.selectedDistributor.getId());
            this.activity.startActivity(i);
            return;
        }
        this.activity.startActivity(new Intent(this.activity, AddClient.class));
    }
}
