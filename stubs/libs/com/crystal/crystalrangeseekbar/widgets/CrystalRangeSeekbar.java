/*
 * Stand-in for CrystalRangeSeekbar (com.crystal.crystalrangeseekbar): a horizontal bar between a
 * minimum and a maximum value with two thumbs the user drags to select a range. The part between
 * the thumbs is highlighted. setMinStartValue/setMaxStartValue take effect on apply(). The
 * listener hears every change, from dragging or from apply(). Data type 2 reports whole numbers
 * (Integer), any other type Double.
 */
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

/**
 * This stub has no steps, gap, fixed gap or thumb drawables as the library has; its thumbs are
 * always plain circles in the set colours.
 */
public class CrystalRangeSeekbar extends View {

    private static final int TYPE_INTEGER = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final float thumbRadius;
    private final float barHeight;

    private float minValue = 0f;
    private float maxValue = 100f;
    private float selectedMin = 0f;
    private float selectedMax = 100f;
    private float minStartValue = 0f;
    private float maxStartValue = 100f;
    private int dataType = 0;
    private float cornerRadius = 0f;
    private int barColor = Color.LTGRAY;
    private int barHighlightColor = Color.DKGRAY;
    private int leftThumbColor = Color.DKGRAY;
    private int rightThumbColor = Color.DKGRAY;
    private int leftThumbHighlightColor = Color.BLACK;
    private int rightThumbHighlightColor = Color.BLACK;
    private int pressedThumb = 0; // 0 none, 1 left, 2 right
    private OnRangeSeekbarChangeListener listener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub never reads the library's custom XML attributes for colours, values or corner
     * radius; only the setters change them.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        barHeight = 4 * density;
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
        clampSelection();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        clampSelection();
    }

    public CrystalRangeSeekbar setMinStartValue(float value) {
        minStartValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float value) {
        maxStartValue = value;
        return this;
    }

    /** Moves the thumbs to the start values (kept inside the range) and tells the listener. */
    public void apply() {
        selectedMin = minStartValue;
        selectedMax = maxStartValue;
        clampSelection();
        invalidate();
        notifyListener();
    }

    public Number getSelectedMinValue() {
        return asNumber(selectedMin);
    }

    public Number getSelectedMaxValue() {
        return asNumber(selectedMax);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setBarColor(int color) {
        barColor = color;
        invalidate();
    }

    public void setBarhighLightColor(int color) {
        barHighlightColor = color;
        invalidate();
    }

    public void setLeftThumbColor(int color) {
        leftThumbColor = color;
        invalidate();
    }

    public void setRightThumbColor(int color) {
        rightThumbColor = color;
        invalidate();
    }

    public void setLeftThumbhighLightColor(int color) {
        leftThumbHighlightColor = color;
        invalidate();
    }

    public void setRightThumbhighLightColor(int color) {
        rightThumbHighlightColor = color;
        invalidate();
    }

    /**
     * Only type 2 keeps its own number kind in this stub; the library's other data types, such as
     * long or float, all come back as Double here.
     */
    private Number asNumber(float value) {
        if (dataType == TYPE_INTEGER) {
            return Math.round(value);
        }
        return (double) value;
    }

    private void clampSelection() {
        float low = Math.min(minValue, maxValue);
        float high = Math.max(minValue, maxValue);
        selectedMin = Math.max(low, Math.min(high, selectedMin));
        selectedMax = Math.max(low, Math.min(high, selectedMax));
        if (selectedMin > selectedMax) {
            float t = selectedMin;
            selectedMin = selectedMax;
            selectedMax = t;
        }
    }

    private void notifyListener() {
        if (listener != null) {
            listener.valueChanged(this, getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float toX(float value) {
        float range = maxValue - minValue;
        float fraction = range == 0 ? 0 : (value - minValue) / range;
        return left() + fraction * (right() - left());
    }

    private float toValue(float x) {
        float width = right() - left();
        float fraction = width <= 0 ? 0 : Math.max(0f, Math.min(1f, (x - left()) / width));
        float value = minValue + fraction * (maxValue - minValue);
        return dataType == TYPE_INTEGER ? Math.round(value) : value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        bar.set(left(), cy - barHeight / 2, right(), cy + barHeight / 2);
        paint.setColor(barColor);
        canvas.drawRoundRect(bar, cornerRadius, cornerRadius, paint);
        float minX = toX(selectedMin);
        float maxX = toX(selectedMax);
        bar.set(minX, cy - barHeight / 2, maxX, cy + barHeight / 2);
        paint.setColor(barHighlightColor);
        canvas.drawRoundRect(bar, cornerRadius, cornerRadius, paint);
        paint.setColor(pressedThumb == 1 ? leftThumbHighlightColor : leftThumbColor);
        canvas.drawCircle(minX, cy, thumbRadius, paint);
        paint.setColor(pressedThumb == 2 ? rightThumbHighlightColor : rightThumbColor);
        canvas.drawCircle(maxX, cy, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(x - toX(selectedMin));
                float toMax = Math.abs(x - toX(selectedMax));
                // Both thumbs at the same place: pick the one that can move towards the touch.
                pressedThumb = toMin < toMax || (toMin == toMax && x < toX(selectedMin)) ? 1 : 2;
                getParent().requestDisallowInterceptTouchEvent(true);
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(x);
                pressedThumb = 0;
                invalidate();
                return true;
            default:
                return false;
        }
    }

    private void moveThumb(float x) {
        float value = toValue(x);
        if (pressedThumb == 1) {
            value = Math.min(value, selectedMax);
            if (value == selectedMin) {
                invalidate();
                return;
            }
            selectedMin = value;
        } else if (pressedThumb == 2) {
            value = Math.max(value, selectedMin);
            if (value == selectedMax) {
                invalidate();
                return;
            }
            selectedMax = value;
        } else {
            return;
        }
        invalidate();
        notifyListener();
    }
}
