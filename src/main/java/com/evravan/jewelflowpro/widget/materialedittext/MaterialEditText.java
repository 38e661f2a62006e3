/*
 * Extends an EditText by drawing extra parts itself in onDraw, after the normal text: the
 * underline, the floating label and the clear-button cross. The paddings the caller asks for are
 * stored as inner paddings. The real padding is always those plus room for the label, the
 * underline and the button, recomputed by correctPaddings whenever one of these sizes or switches
 * changes. A text watcher animates floatingLabelFraction between 0 and 1, which drives both the
 * label's alpha and its vertical slide. Most setters only store a value and invalidate, so the
 * change shows on the next draw.
 */
package com.evravan.jewelflowpro.widget.materialedittext;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText with a floating label and its own underline. The label (the floating label text, or the
 * hint when none is set) rises above the text once there is text and fades out when the text is
 * cleared; with FLOATING_LABEL_HIGHLIGHT it takes the primary colour while the field has focus.
 * The underline is drawn in the base (or underline) colour, in the primary colour while focused and
 * in the error colour while an error is set. The optional clear button empties the field.
 */
public class MaterialEditText extends AppCompatEditText {
    /**
     * Label modes: NONE reserves no space and draws no label, and HIGHLIGHT differs from NORMAL
     * only in the label colour while focused.
     */
    public static final int FLOATING_LABEL_NONE = 0;
    public static final int FLOATING_LABEL_NORMAL = 1;
    public static final int FLOATING_LABEL_HIGHLIGHT = 2;

    /**
     * Namespace used to check whether the layout sets android:background.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private int floatingLabel = FLOATING_LABEL_NORMAL;
    private CharSequence floatingLabelText;
    /**
     * Boxed so that null can mean no colour was set, which falls back to the base colour at 45%
     * alpha.
     */
    private Integer floatingLabelTextColor;
    private int floatingLabelTextSize;
    /**
     * Runs from 0 to 1; it starts at 1 when the field already has text on creation, so no
     * animation plays then.
     */
    private float floatingLabelFraction;
    private int floatingLabelSpacing;
    private int bottomSpacing;
    private int baseColor = Color.BLACK;
    private int primaryColor;
    /**
     * Null means the unfocused underline uses the base colour at 30% alpha, or at 15% when
     * disabled.
     */
    private Integer underlineColor;
    private int errorColor = Color.RED;
    private boolean hideUnderline = false;
    private boolean showClearButton = false;
    private int clearButtonSize;
    private Typeface accentTypeface;
    /**
     * The paddings the caller asked for, without the room correctPaddings adds; the drawing code
     * measures from these.
     */
    private int innerPaddingLeft, innerPaddingTop, innerPaddingRight, innerPaddingBottom;
    private TextPaint paint;
    private ValueAnimator labelAnimator;

    public MaterialEditText(Context context) {
        super(context);
        init(context, true);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attributes, the field keeps its background only when the layout names
        // android:background.
        init(context, attrs == null || attrs.getAttributeValue(ANDROID_NS, "background") == null);
    }

    private void init(Context context, boolean ownBackground) {
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        float density = getResources().getDisplayMetrics().density;
        // The label size follows the user's font scale through scaledDensity, while the spacings
        // follow density alone: 12 sp with scaledDensity 3 is 36 px.
        floatingLabelTextSize = Math.round(12 * getResources().getDisplayMetrics().scaledDensity);
        floatingLabelSpacing = Math.round(4 * density);
        bottomSpacing = Math.round(8 * density);
        clearButtonSize = Math.round(24 * density);
        TypedValue accent = new TypedValue();
        // The theme's colorAccent becomes the default primary colour; without it the primary
        // colour falls back to baseColor, which is black at this point.
        primaryColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                ? accent.data : baseColor;
        // The underline is drawn here, so the EditText's own underline background is dropped
        // unless the layout gives a background.
        if (ownBackground) {
            setBackground(null);
        }
        // Read before correctPaddings overwrites the real padding, so the layout's paddings become
        // the inner ones.
        innerPaddingLeft = getPaddingLeft();
        innerPaddingTop = getPaddingTop();
        innerPaddingRight = getPaddingRight();
        innerPaddingBottom = getPaddingBottom();
        correctPaddings();
        floatingLabelFraction = TextUtils.isEmpty(getText()) ? 0f : 1f;
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text raises the label and empty text lowers it; when the fraction
                // already equals the target, nothing new starts.
                animateFloatingLabel(s.length() > 0 ? 1f : 0f);
            }
        });
    }

    /**
     * Stores the caller's paddings and applies them again with the extra room added on top.
     */
    public void setPaddings(int left, int top, int right, int bottom) {
        innerPaddingLeft = left;
        innerPaddingTop = top;
        innerPaddingRight = right;
        innerPaddingBottom = bottom;
        correctPaddings();
    }

    /**
     * Adds room for the label above the text, for the underline below it and for the clear button
     * at the end.
     */
    private void correctPaddings() {
        // Inner top 10, label size 24 and spacing 8 give a real top padding of 42; with
        // FLOATING_LABEL_NONE it stays 10.
        int top = innerPaddingTop + (floatingLabel == FLOATING_LABEL_NONE ? 0 : floatingLabelTextSize + floatingLabelSpacing);
        int right = innerPaddingRight + (showClearButton ? clearButtonSize : 0);
        // bottomSpacing is always added, even when the underline is hidden.
        super.setPadding(innerPaddingLeft, top, right, innerPaddingBottom + bottomSpacing);
    }

    public void setFloatingLabel(int mode) {
        floatingLabel = mode;
        correctPaddings();
        invalidate();
    }

    public CharSequence getFloatingLabelText() {
        // Falls back to the hint, so the hint text is what rises when no label text is set.
        return floatingLabelText != null ? floatingLabelText : getHint();
    }

    public void setFloatingLabelText(CharSequence floatingLabelText) {
        this.floatingLabelText = floatingLabelText;
        invalidate();
    }

    public void setFloatingLabelTextColor(int color) {
        floatingLabelTextColor = color;
        invalidate();
    }

    public void setFloatingLabelTextColor(int color, float alpha) {
        // The alpha scales the colour's own alpha: 0.5 on an opaque colour gives 128.
        setFloatingLabelTextColor(withAlpha(color, alpha));
    }

    /**
     * Size in pixels.
     */
    public void setFloatingLabelTextSize(int size) {
        floatingLabelTextSize = size;
        correctPaddings();
        invalidate();
    }

    /**
     * How far the label is shown: 0 hidden, 1 fully risen.
     */
    public void setFloatingLabelFraction(float fraction) {
        // A running rise or fall would overwrite this value on its next frame, so it is stopped
        // first.
        if (labelAnimator != null) {
            labelAnimator.cancel();
        }
        floatingLabelFraction = fraction;
        invalidate();
    }

    public void setMetHintTextColor(int color) {
        setHintTextColor(color);
    }

    public void setMetHintTextColor(int color, float alpha) {
        setHintTextColor(withAlpha(color, alpha));
    }

    public void setMetTextColor(int color) {
        setTextColor(color);
    }

    public void setBaseColor(int color) {
        baseColor = color;
        invalidate();
    }

    public void setPrimaryColor(int color) {
        primaryColor = color;
        invalidate();
    }

    public void setUnderlineColor(int color) {
        underlineColor = color;
        invalidate();
    }

    public void setErrorColor(int color) {
        errorColor = color;
        invalidate();
    }

    public void setHideUnderline(boolean hideUnderline) {
        this.hideUnderline = hideUnderline;
        invalidate();
    }

    public void setShowClearButton(boolean showClearButton) {
        this.showClearButton = showClearButton;
        correctPaddings();
        invalidate();
    }

    /**
     * Typeface of the floating label.
     */
    public void setAccentTypeface(Typeface accentTypeface) {
        this.accentTypeface = accentTypeface;
        invalidate();
    }

    @Override
    public void setError(CharSequence error, Drawable icon) {
        super.setError(error, icon);
        invalidate();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        invalidate();
    }

    private void animateFloatingLabel(float target) {
        if (labelAnimator != null) {
            labelAnimator.cancel();
        }
        if (floatingLabelFraction == target) {
            return;
        }
        // Starts from the current fraction, so a reversal halfway through continues from where the
        // label is instead of jumping.
        labelAnimator = ValueAnimator.ofFloat(floatingLabelFraction, target);
        // 200 ms whether the label travels all the way from 0 to 1 or only part of it.
        labelAnimator.setDuration(200);
        labelAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                floatingLabelFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        labelAnimator.start();
    }

    private boolean clearButtonShown() {
        // The touch handler uses the same test, so a hidden button never takes taps.
        return showClearButton && hasFocus() && isEnabled() && !TextUtils.isEmpty(getText());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tap area runs from the button's left edge to the view's right edge, over the full
        // height, including the inner right padding.
        if (clearButtonShown() && event.getX() >= getWidth() - innerPaddingRight - clearButtonSize) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                // The text clears only on release; DOWN and MOVE in that area are still consumed
                // and never reach the EditText's own handling.
                setText("");
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        // The scroll offsets keep the decorations fixed to the view while its text scrolls.
        int left = getScrollX() + innerPaddingLeft;
        int right = getScrollX() + getWidth() - innerPaddingRight;
        // The underline sits in the middle of bottomSpacing, above the inner bottom padding:
        // height 100, inner bottom 0 and spacing 16 put it at y 92.
        float lineY = getScrollY() + getHeight() - innerPaddingBottom - bottomSpacing / 2f;

        if (!hideUnderline) {
            float thickness = density;
            // An error wins over focus, and focus wins over a custom underline colour; the error
            // and focus lines are twice as thick.
            if (getError() != null) {
                paint.setColor(errorColor);
                thickness = 2 * density;
            } else if (hasFocus() && isEnabled()) {
                paint.setColor(primaryColor);
                thickness = 2 * density;
            } else if (underlineColor != null) {
                paint.setColor(underlineColor);
            } else {
                paint.setColor(withAlpha(baseColor, isEnabled() ? 0.3f : 0.15f));
            }
            canvas.drawRect(left, lineY, right, lineY + thickness, paint);
        }

        CharSequence label = getFloatingLabelText();
        // Skipped entirely while the fraction is 0, so an empty field shows only the normal hint.
        if (floatingLabel != FLOATING_LABEL_NONE && !TextUtils.isEmpty(label) && floatingLabelFraction > 0) {
            int color;
            if (floatingLabel == FLOATING_LABEL_HIGHLIGHT && hasFocus()) {
                color = primaryColor;
            } else if (floatingLabelTextColor != null) {
                color = floatingLabelTextColor;
            } else {
                color = withAlpha(baseColor, 0.45f);
            }
            // The chosen colour's alpha is multiplied by the fraction, so the label fades in as it
            // rises.
            paint.setColor(withAlpha(color, floatingLabelFraction));
            paint.setTextSize(floatingLabelTextSize);
            paint.setTypeface(accentTypeface != null ? accentTypeface : getTypeface());
            // The label slides up into place as it fades in.
            float labelY = getScrollY() + innerPaddingTop + floatingLabelTextSize
                    + (1 - floatingLabelFraction) * floatingLabelSpacing * 2;
            // With inner top 0, label size 24 and spacing 8, the baseline is at 32 at fraction 0.5
            // and at 24 when fully risen; a long label is cut with an ellipsis at the width
            // between the inner paddings.
            CharSequence shown = TextUtils.ellipsize(label, paint, Math.max(0, right - left), TextUtils.TruncateAt.END);
            canvas.drawText(shown, 0, shown.length(), left, labelY, paint);
        }

        if (clearButtonShown()) {
            // A cross in the middle of the clear button's square, in the base colour.
            float centerX = right - clearButtonSize / 2f;
            // Centred vertically between the real top padding and the underline.
            float centerY = getScrollY() + (getPaddingTop() + lineY - getScrollY()) / 2f;
            // Each arm reaches a fifth of the button size from the centre, so the cross spans two
            // fifths of the button.
            float arm = clearButtonSize / 5f;
            paint.setColor(withAlpha(baseColor, 0.6f));
            paint.setStrokeWidth(2 * density);
            canvas.drawLine(centerX - arm, centerY - arm, centerX + arm, centerY + arm, paint);
            canvas.drawLine(centerX - arm, centerY + arm, centerX + arm, centerY - arm, paint);
        }
    }

    private static int withAlpha(int color, float alpha) {
        // Scales the colour's existing alpha instead of replacing it, and keeps red, green and
        // blue as they are.
        return Color.argb(Math.round(Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }
}
