/*
 * Click listener bound to one alert dialog: a click on its view dismisses that dialog and does
 * nothing else.
 */
package com.evravan.jewelflowpro;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class RegistrationActivity$26 implements View.OnClickListener {
   final RegistrationActivity activity;
   final AlertDialog alertDialog;

   RegistrationActivity$26(RegistrationActivity activity, AlertDialog alertDialog) {
      this.activity = activity;
      this.alertDialog = alertDialog;
   }

   @Override
   public void onClick(View view) {
      this.alertDialog.dismiss();
   }
}
