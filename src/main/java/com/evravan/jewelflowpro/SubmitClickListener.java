/*
 * Saves the fixed preference set when clicked, by calling the activity's setCheckoutFavourite.
 */
package com.evravan.jewelflowpro;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final CheckoutFavourite activity;

    SubmitClickListener(CheckoutFavourite activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setCheckoutFavourite();
    }
}
