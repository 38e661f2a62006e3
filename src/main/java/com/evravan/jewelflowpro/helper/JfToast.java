/*
 * Wraps Toast.makeText and show() in one call, so a caller can't create a toast and forget to show
 * it.
 */
package com.evravan.jewelflowpro.helper;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toast: shows the message at once for the given duration (Toast.LENGTH_SHORT or
 * Toast.LENGTH_LONG).
 */
public class JfToast {

    public static void makeText(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
