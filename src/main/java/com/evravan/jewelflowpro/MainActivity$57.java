/*
 * Click handler for the second entry of the currency dialog. It selects currency index 1 in
 * SingletonClass, saves the choice, greys the first icon and highlights the second, shows a toast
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

class MainActivity$57 implements View.OnClickListener {

    final MainActivity activity;
    final Dialog dialog;
    final ImageView ivInr;
    final ImageView ivUsd;
    final SharedPreferences sp;

    MainActivity$57(MainActivity mainActivity, SharedPreferences sp, ImageView ivInr, ImageView ivUsd, Dialog dialog) {
        this.activity = mainActivity;
        this.sp = sp;
        this.ivInr = ivInr;
        this.ivUsd = ivUsd;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        SingletonClass.getinstance().currencyIndexPosition = 1;
        SharedPreferences.Editor edit = this.sp.edit();
        if (edit != null) {
            // The index is stored as the string "1" together with that currency's locale, so both
            // keys match. The currencies list must hold at least two entries, or get(1) throws.
            edit.putString("currency", "1");
            edit.putString("locale", SingletonClass.getinstance().currencies.get(1).locale);
            edit.apply();
        }
        // The grey comes from the fixed grey_80 resource, and the highlight is read from JfColors
        // when the user taps.
        this.ivInr.setColorFilter(this.activity.getResources().getColor(R.color.grey_80));
        this.ivUsd.setColorFilter(JfColors.get("highlight_color"));
        JfToast.makeText(this.activity, "Currency changed to " + SingletonClass.getinstance().currencies.get(1).currency, Toast.LENGTH_SHORT);
        this.dialog.dismiss();
    }
}
