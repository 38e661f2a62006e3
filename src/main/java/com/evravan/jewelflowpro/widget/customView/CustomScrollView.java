/*
 * A ScrollView without fading edges that intercepts touches only for drags that are more vertical
 * than horizontal, so horizontal swipes reach its children.
 */
package com.evravan.jewelflowpro.widget.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    private GestureDetector mGestureDetector;

    public CustomScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
        setFadingEdgeLength(0);
    }

    class  YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
            // A move counts only when its vertical step is larger than its horizontal one; for
            // example, dy 12 against dx 5 is accepted.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }

    // Return false if we're scrolling in the x direction
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }
}
