/*
 * Click handler for the customer-order tab: guests are sent to LoginActivity, while logged-in
 * users open either a design listing or a design submission screen depending on their user type.
 */
package com.evravan.jewelflowpro.helper;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.SubmitYourOwnDesign;
import com.evravan.jewelflowpro.SubmitYourOwnDesignListing;

class SubmitDesignClickListener implements View.OnClickListener {
    final JfBottomBar bottomBar;

    SubmitDesignClickListener(JfBottomBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    @Override
    public void onClick(View view) {
        // Only the exact flag "0" counts as logged out; any other value takes the logged-in
        // branch.
        if (SingletonClass.getinstance().loginFlag.equals("0")) {
            Intent intent = new Intent(bottomBar.act, LoginActivity.class);
            bottomBar.act.startActivity(intent);
        } else {
            // User types "19" and "14" get SubmitYourOwnDesignListing; every other type gets
            // SubmitYourOwnDesign.
            Intent intent = SingletonClass.getinstance().userType.equalsIgnoreCase("19") || SingletonClass.getinstance().userType.equalsIgnoreCase("14") ? new Intent(bottomBar.act, SubmitYourOwnDesignListing.class) : new Intent(bottomBar.act, SubmitYourOwnDesign.class);
            bottomBar.act.startActivity(intent);
        }
    }
}
