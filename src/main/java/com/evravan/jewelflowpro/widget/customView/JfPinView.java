/*
 * Builds its boxes in code, one EditText per digit, and shares the boxes array and the clearing
 * flag among their listeners. Each box's TextWatcher moves focus forward and reports a user
 * change, and its key listener steps back on delete in an empty box. clearValue sets clearing so
 * its per-box edits are not each reported, and it sends one report with fromUser false instead.
 */
package com.evravan.jewelflowpro.widget.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of one-digit boxes for a PIN or an OTP. The number of boxes is the android:maxLength of
 * the view (4 when not given) and android:inputType sets the keyboard (a number pad when not
 * given). A digit moves the cursor to the next box and delete in an empty box goes back one box;
 * every change is reported to the listener.
 */
public class JfPinView extends LinearLayout {
    private final EditText[] boxes;
    private JfPinViewEventListener jfPinViewEventListener;
    /**
     * True only while clearValue empties the boxes, which mutes the watchers.
     */
    private boolean clearing = false;

    public interface JfPinViewEventListener {
        /**
         * fromUser is false when the change came from clearValue().
         */
        void onDataEntered(JfPinView pinView, boolean fromUser);
    }

    public JfPinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Sorted by attribute id, as obtainStyledAttributes requires.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLength, android.R.attr.inputType});
        // maxLength sets the box count, so 6 gives six boxes; 0 gives none, and getValue then
        // returns an empty string.
        int length = a.getInt(0, 4);
        int inputType = a.getInt(1, InputType.TYPE_CLASS_NUMBER);
        a.recycle();

        // Each box is 48 dp wide with 4 dp on both sides; at density 3 that is 144 px with 12 px
        // margins.
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        int margin = Math.round(4 * getResources().getDisplayMetrics().density);
        boxes = new EditText[length];
        for (int i = 0; i < length; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setInputType(inputType);
            // LengthFilter(1) caps each box at one character, so a typed digit fills the box
            // rather than growing it.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            LayoutParams params = new LayoutParams(size, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            addView(box, params);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (clearing) {
                        return;
                    }
                    // Moves on only from a filled box that is not the last; the last box keeps
                    // focus.
                    if (s.length() == 1 && index + 1 < boxes.length) {
                        boxes[index + 1].requestFocus();
                    }
                    // Runs on deletions too, so emptying a box also reports fromUser true.
                    notifyListener(true);
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Acts only when the box is already empty; otherwise the key falls through and
                    // the EditText deletes its own digit.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && boxes[index].length() == 0 && index > 0) {
                        // Clearing the previous box fires its watcher, which reports the change;
                        // returning true consumes the key.
                        boxes[index - 1].setText("");
                        boxes[index - 1].requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            boxes[i] = box;
        }
    }

    public void setJfPinViewEventListener(JfPinViewEventListener jfPinViewEventListener) {
        this.jfPinViewEventListener = jfPinViewEventListener;
    }

    /**
     * The digits entered so far, box by box.
     */
    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (EditText box : boxes) {
            // Empty boxes add nothing, so boxes 1, empty, 3 give "13", and the length alone does
            // not show a gap.
            value.append(box.getText());
        }
        return value.toString();
    }

    public void clearValue() {
        clearing = true;
        for (EditText box : boxes) {
            box.setText("");
        }
        clearing = false;
        // Focus returns to the first box; this is skipped when maxLength gave no boxes.
        if (boxes.length > 0) {
            boxes[0].requestFocus();
        }
        notifyListener(false);
    }

    private void notifyListener(boolean fromUser) {
        if (jfPinViewEventListener != null) {
            jfPinViewEventListener.onDataEntered(this, fromUser);
        }
    }
}
