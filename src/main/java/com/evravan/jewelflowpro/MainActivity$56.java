/*
 * Click handler for the first entry of the currency dialog. It selects currency index 0 in
 * SingletonClass, saves the choice, highlights the first icon and greys the second, shows a toast
 * naming the currency and closes the dialog.
 */
package com.evravan.jewelflowpro;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;

class MainActivity$56 implements View.OnClickListener {

    final MainActivity activity;
    final Dialog dialog;
    final ImageView ivInr;
    final ImageView ivUsd;
    final SharedPreferences sp;

    MainActivity$56(MainActivity mainActivity, SharedPreferences sp, ImageView ivInr, ImageView ivUsd, Dialog dialog) {
        this.activity = mainActivity;
        this.sp = sp;
        this.ivInr = ivInr;
        this.ivUsd = ivUsd;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        SingletonClass.getinstance().currencyIndexPosition = 0;
        SharedPreferences.Editor edit = this.sp.edit();
        if (edit != null) {
            // The index is stored as the string "0" together with that currency's locale, so both
            // saved keys describe the same entry. The currencies list must hold at least one item.
            edit.putString("currency", "0");
            edit.putString("locale", SingletonClass.getinstance().currencies.get(0).locale);
            edit.apply();
        }
        // The highlight colour is looked up from JfColors at tap time; the other icon gets the
        // fixed grey_80 resource colour.
        this.ivInr.setColorFilter(JfColors.get("highlight_color"));
        this.ivUsd.setColorFilter(this.activity.getResources().getColor(R.color.grey_80));
        JfToast.makeText(this.activity, "Currency changed to " + SingletonClass.getinstance().currencies.get(0).currency, Toast.LENGTH_SHORT);
        this.dialog.dismiss();
    }
}
