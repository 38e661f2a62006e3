/*
 * Keeps at most one dialog per JfLoader instance, and reuses it while it is showing over the same
 * activity. showLoader builds the dialog in code: a rounded, mostly opaque black box with a white
 * spinner and a message line. hideLoader dismisses the dialog and forgets it, so the next
 * showLoader builds a new one. The dialog can't be canceled by the back key or an outside tap, so
 * every showLoader needs a matching hideLoader.
 */
package com.evravan.jewelflowpro.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The blocking "please wait" loader: a small non-cancelable dialog with a spinner and an optional
 * message. getInstance() is the loader the whole app shares (one at a time), getNewInstance() a
 * separate one for a screen that runs its own.
 */
public class JfLoader {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static JfLoader instance;

    /**
     * Null before the first showLoader and after hideLoader.
     */
    private Dialog dialog;
    private TextView tvMessage;

    public static JfLoader getInstance() {
        if (instance == null) {
            instance = new JfLoader();
        }
        return instance;
    }

    public static JfLoader getNewInstance() {
        return new JfLoader();
    }

    public void showLoader(Activity activity) {
        showLoader(activity, "");
    }

    /**
     * Shows the loader over the activity, or only changes its message when it already shows
     * there. Nothing is shown over a finishing activity.
     */
    public void showLoader(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The owner check stops a dialog that belongs to another activity from being reused; that
        // dialog is hidden, and a new one is built for this activity.
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            setMessage(message);
            return;
        }
        // hideLoader ignores its argument, so the previous dialog is dropped whichever activity
        // owns it.
        hideLoader(activity);

        dialog = new Dialog(activity);
        dialog.setOwnerActivity(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        int padding = Common.init().getPixelsInDP(activity, 20);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        // Alpha 220 of 255 makes the box mostly opaque black.
        bg.setColor(Color.argb(220, 0, 0, 0));
        bg.setCornerRadius(Common.init().getPixelsInDP(activity, 8));
        box.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setIndeterminate(true);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE));
        box.addView(progressBar);

        tvMessage = new TextView(activity);
        tvMessage.setTextColor(Color.WHITE);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setPadding(0, padding / 2, 0, 0);
        box.addView(tvMessage);
        // Runs after tvMessage is created, so an empty or null message hides the text view.
        setMessage(message);

        dialog.setContentView(box);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the rounded box visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    /**
     * Hides the loader if it shows. A loader whose window is already gone (its activity was
     * destroyed) is just dropped.
     */
    public void hideLoader(Activity activity) {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            dialog = null;
            tvMessage = null;
        }
    }

    private void setMessage(String message) {
        // Before showLoader, or after hideLoader, there is no view, and the call does nothing.
        if (tvMessage == null) return;
        if (message == null || message.isEmpty()) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setText(message);
            tvMessage.setVisibility(View.VISIBLE);
        }
    }
}
