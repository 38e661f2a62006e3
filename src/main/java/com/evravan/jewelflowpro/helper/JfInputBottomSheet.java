/*
 * Builds a bottom sheet in code, with no layout file: one single-line field and a Done button, and
 * it passes the trimmed text to a callback. The builder setters only store values on the instance,
 * and openBs reads them when it builds the views, so they must be called first. The button and the
 * keyboard's done action both run one shared submit step. That step ignores blank text, closes the
 * sheet and then calls the listener. Colors come from JfColors, and sizes come from Common's
 * dp-to-pixel conversion.
 */
package com.evravan.jewelflowpro.helper;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet with one input field and a Done button, for typing a value (such as a quantity)
 * that is handed back to the listener. Built with with(activity), then setInput / setKeyboardType
 * / setListener, and shown with openBs().
 */
public class JfInputBottomSheet {

    /**
     * Only NUMBER is defined; any other value, including a null keyboard type, gets a plain text
     * keyboard in openBs.
     */
    public enum KeyboardType {
        NUMBER
    }

    public interface OnInputSubmitListener {
        void onInputSubmit(String input);
    }

    private final Activity activity;
    /**
     * Starts empty, and setInput turns null into empty, so openBs never passes null to setText.
     */
    private String input = "";
    private KeyboardType keyboardType;
    /**
     * May stay null; the sheet still closes on submit, but nothing is reported.
     */
    private OnInputSubmitListener listener;

    /**
     * Private, so instances come only from with(activity).
     */
    private JfInputBottomSheet(Activity activity) {
        this.activity = activity;
    }

    public static JfInputBottomSheet with(Activity activity) {
        return new JfInputBottomSheet(activity);
    }

    public JfInputBottomSheet setInput(String input) {
        this.input = input == null ? "" : input;
        return this;
    }

    public JfInputBottomSheet setKeyboardType(KeyboardType keyboardType) {
        this.keyboardType = keyboardType;
        return this;
    }

    public JfInputBottomSheet setListener(OnInputSubmitListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Opens the sheet with the input filled in and the keyboard up. Done (or the keyboard's done
     * key) hands the text to the listener and closes the sheet; an empty text is not submitted.
     */
    public void openBs() {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        // 16 dp converted to pixels; used for the sheet padding and for the margin before the
        // button.
        int padding = Common.init().getPixelsInDP(activity, 16);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(JfColors.get("body_background"));

        final EditText editText = new EditText(activity);
        // Zero width with weight 1 lets the field fill whatever width the button leaves.
        editText.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        if (keyboardType == KeyboardType.NUMBER) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        editText.setTextColor(JfColors.get("login_register_fg_color"));
        editText.setText(input);
        // Puts the cursor after the prefilled text so that typing appends to it; for empty input
        // the position is 0.
        editText.setSelection(editText.getText().length());
        root.addView(editText);

        Button done = new Button(activity);
        done.setText("Done");
        done.setTextColor(JfColors.get("btn_primary_foreground_color"));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(JfColors.get("btn_primary_color"));
        bg.setCornerRadius(Common.init().getPixelsInDP(activity, 4));
        done.setBackground(bg);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMarginStart(padding);
        done.setLayoutParams(lp);
        root.addView(done);

        final Runnable submit = new Runnable() {
            @Override
            public void run() {
                // Trimmed, so "  12 " is submitted as "12" and input of only spaces counts as
                // empty.
                String value = editText.getText().toString().trim();
                // Blank input leaves the sheet open and does not call the listener.
                if (value.isEmpty()) {
                    return;
                }
                // The sheet is dismissed before the listener runs.
                dialog.dismiss();
                if (listener != null) {
                    listener.onInputSubmit(value);
                }
            }
        };
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit.run();
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submit.run();
                    // Returning true consumes the done action; any other action returns false and
                    // keeps its default handling.
                    return true;
                }
                return false;
            }
        });

        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            // Asks for the soft keyboard to be shown as soon as the sheet's window appears.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        dialog.show();
        // Focus is requested after show so the keyboard types into the field.
        editText.requestFocus();
    }
}
