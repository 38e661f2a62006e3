/*
 * Builds and shows a themed alert dialog through a fluent builder. with(ctx) makes an instance,
 * the set... calls only store options in fields, and show() inflates the layout, applies those
 * options to its views and wires the buttons. A button click notifies whichever click listeners
 * are set and then dismisses the dialog. Every dismissal, whether from a button, the cancel text
 * or cancelling where allowed, reaches the dismiss listener. All setters must run before show(),
 * because changes made afterwards do not reach a dialog that is already shown.
 */
package com.evravan.jewelflowpro.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.evravan.jewelflowpro.R;

public class JfAlerts {
    private Context ctx;
    private AlertDialog alertDialog;
    /**
     * Defaults show the title, message and primary button, and hide the secondary button, the
     * cancel text and the input field. The dialog cannot be cancelled by back or an outside touch
     * unless setCancelable(true) is called.
     */
    private Boolean
            showTitle = true,
            showMsg = true,
            showBtn = true,
            showBtnSecondary = false,
            cancelable = false,
            showCancelBtn = false,
            showEditText = false;
    /**
     * Texts default to empty, so a view that is shown with no text set appears blank.
     */
    private String
            txtTitle = "",
            txtMsg = "",
            txtBtn = "",
            txtBtnSecondary = "",
            edittextHint = "",
            edittextValue = "";
    /**
     * bg and fg colour the primary button and the input border; sbg and sfg colour the secondary
     * button. alertType starts as SUCCESS, which picks the check icon.
     */
    private int
            bg, fg,sbg, sfg,
            alertType = SUCCESS;
    /**
     * Any of the three listeners may stay null; each is null-checked before it is called.
     */
    private OnDismissListener dismissListener;
    private OnButtonClickListener primaryButtonClickListener;
    private OnButtonClickForValueListener onButtonClickForValueListener;
    /**
     * The type only selects the icon in show(); it does not change colours, texts or buttons.
     */
    public final static int SUCCESS = 1;
    public final static int FAILED = 2;
    public final static int WARNING = 3;
    public final static int NOTICE = 4;
    public final static int INPUT = 5;

    /**
     * Private, so instances come only from with(). Default colours are looked up by name and can
     * be replaced with setTheme.
     */
    private JfAlerts(Context ctx) {
        this.ctx = ctx;
        // default theme
        this.bg = JfColors.get("btn_primary_color");
        this.fg = JfColors.get("btn_primary_foreground_color");
        this.sbg = JfColors.get("btn_secondary_color");
        this.sfg = JfColors.get("btn_secondary_foreground_color");
    }

    public static JfAlerts with(Context ctx) {
        return new JfAlerts(ctx);
    }

    /**
     * These are colour ints, not resource ids, because show() passes them straight to setTextColor
     * and setColorFilter.
     */
    public JfAlerts setTheme(int bg, int fg, int sbg, int sfg) {
        this.bg = bg;
        this.fg = fg;
        this.sbg = sbg;
        this.sfg = sfg;
        return this;
    }

    public JfAlerts setTitle(boolean showTitle, String txtTitle) {
        this.showTitle = showTitle;
        this.txtTitle = txtTitle;
        return this;
    }

    public JfAlerts setAlertType(int alertType) {
        this.alertType = alertType;
        return this;
    }

    public JfAlerts setMessage(boolean showMsg, String txtMsg) {
        this.showMsg = showMsg;
        this.txtMsg = txtMsg;
        return this;
    }

    public JfAlerts setPrimaryButton(boolean showBtn, String txtBtn) {
        this.showBtn = showBtn;
        this.txtBtn = txtBtn;
        return this;
    }

    public JfAlerts setSecondaryButton(boolean showBtnSecondary, String txtBtnSecondary) {
        this.showBtnSecondary = showBtnSecondary;
        this.txtBtnSecondary = txtBtnSecondary;
        return this;
    }

    /**
     * edittextValue must not be null, since equalsIgnoreCase is called on it. "0.0" in any case is
     * stored as empty so the field shows its hint instead of a zero; "0" or "0.00" are kept as
     * given.
     */
    public JfAlerts setEdittext(boolean showEditText, String edittextHint, String edittextValue) {
        this.showEditText = showEditText;
        this.edittextHint = edittextHint;
        if (edittextValue.equalsIgnoreCase("0.0")) {
            this.edittextValue = "";
        } else {
            this.edittextValue = edittextValue;
        }
        return this;
    }

    public JfAlerts setShowCancelBtn(boolean showCancelBtn) {
        this.showCancelBtn = showCancelBtn;
        return this;
    }


    /**
     * Boxed parameter: a null here is unboxed by builder.setCancelable in show() and throws
     * NullPointerException.
     */
    public JfAlerts setCancelable(Boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }


    public JfAlerts setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * One listener receives both primary and secondary clicks. It can be set together with the
     * value listener, in which case both are called.
     */
    public JfAlerts setOnButtonClickListener(OnButtonClickListener primaryButtonClickListener) {
        this.primaryButtonClickListener = primaryButtonClickListener;
        return this;
    }


    /**
     * The value passed is the input field's text at the moment of the click, not the value given
     * to setEdittext.
     */
    public JfAlerts setOnButtonClickForValueListener(OnButtonClickForValueListener onButtonClickForValueListener) {
        this.onButtonClickForValueListener = onButtonClickForValueListener;
        return this;
    }

    /**
     * A new dialog is built on every call. The shown dialog is returned so the caller can dismiss
     * it directly.
     */
    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        View view = LayoutInflater.from(ctx).inflate(R.layout.jfalert_basic_dialog, null);
        builder.setView(view);
        builder.setCancelable(cancelable);

        alertDialog = builder.create();
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        EditText etValue = view.findViewById(R.id.etValue);
        Button btnOk = view.findViewById(R.id.btn_ok);
        Button btnSecondary = view.findViewById(R.id.btn_secondary);
        TextView tvCancel = view.findViewById(R.id.tvCancel);

        // Any type outside the five constants falls back to the check icon, the same one as
        // SUCCESS.
        if (alertType == SUCCESS) {
            ivIcon.setImageResource(R.drawable.alert_check_icon);
        } else if (alertType == FAILED) {
            ivIcon.setImageResource(R.drawable.alert_close_icon);
        } else if (alertType == WARNING) {
            ivIcon.setImageResource(R.drawable.alert_warning_icon);
        } else if (alertType == NOTICE) {
            ivIcon.setImageResource(R.drawable.alert_notice_icon);
        } else if (alertType == INPUT) {
            ivIcon.setImageResource(R.drawable.alert_edit_icon);
        } else {
            ivIcon.setImageResource(R.drawable.alert_check_icon);
        }

        if (showTitle) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(txtTitle);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        if (showMsg) {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(txtMsg);
        } else {
            tvMsg.setVisibility(View.GONE);
        }

        if (showEditText) {
            etValue.setVisibility(View.VISIBLE);
            // The field is outlined using the primary theme colour bg and white, through Common's
            // border helper.
            etValue.setBackground(Common.init().makeFullBorder(ctx, bg, Color.WHITE, 4, 2));
            etValue.setTextColor(Color.BLACK);
            etValue.setHintTextColor(ContextCompat.getColor(ctx, R.color.grey_80));
            etValue.setHint(edittextHint);
            etValue.setText(edittextValue);
        } else {
            etValue.setVisibility(View.GONE);
        }

        if (showBtn) {
            btnOk.setVisibility(View.VISIBLE);
            btnOk.setText(txtBtn);
            btnOk.setTextColor(fg);
            // SRC_IN tints the existing background drawable with bg while keeping its shape.
            btnOk.getBackground().setColorFilter(bg, PorterDuff.Mode.SRC_IN);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order is plain listener, then value listener, then dismiss. The field is
                    // still readable during the callbacks, and the dismiss listener fires only
                    // after both have returned.
                    if (primaryButtonClickListener != null) {
                        primaryButtonClickListener.onPrimaryButtonClick();
                    }
                    if (onButtonClickForValueListener != null) {
                        onButtonClickForValueListener.onPrimaryButtonClick(etValue.getText().toString());
                    }
                    alertDialog.dismiss();
                }
            });
        } else {
            btnOk.setVisibility(View.GONE);
        }

        if (showBtnSecondary) {
            btnSecondary.setVisibility(View.VISIBLE);
            btnSecondary.setText(txtBtnSecondary);
            btnSecondary.setTextColor(sfg);
            btnSecondary.getBackground().setColorFilter(sbg, PorterDuff.Mode.SRC_IN);
            btnSecondary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The secondary button reports through the secondary methods of the same two
                    // listeners.
                    if (primaryButtonClickListener != null) {
                        primaryButtonClickListener.onSecondaryButtonClick();
                    }
                    if (onButtonClickForValueListener != null) {
                        onButtonClickForValueListener.onSecondaryButtonClick(etValue.getText().toString());
                    }
                    alertDialog.dismiss();
                }
            });
        } else {
            btnSecondary.setVisibility(View.GONE);
        }

        // The cancel text only dismisses: no click callback runs, but the dismiss listener still
        // does.
        if (showCancelBtn) {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });
        } else {
            tvCancel.setVisibility(View.GONE);
        }

        // Installed once for every dismissal path, so callers get one notification however the
        // dialog closes.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });

        alertDialog.show();
        return alertDialog;
    }

    /**
     * Notifies without exposing the DialogInterface.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnButtonClickListener {
        void onPrimaryButtonClick();

        void onSecondaryButtonClick();
    }

    /**
     * Same two buttons as OnButtonClickListener, but each method also receives the input field's
     * text.
     */
    public interface OnButtonClickForValueListener {
        void onPrimaryButtonClick(String value);

        void onSecondaryButtonClick(String value);
    }

}
