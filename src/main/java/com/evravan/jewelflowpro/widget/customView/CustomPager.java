/*
 * Keeps a reference to one page view and sizes the pager around it on each measure pass.
 */
package com.evravan.jewelflowpro.widget.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height follows the page given to measureCurrentView, so that a pager inside a
 * scrolling screen is as tall as its current page.
 */
public class CustomPager extends ViewPager {
    private View currentView;

    public CustomPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Callers pass the page now showing; requestLayout leads to the onMeasure below.
     */
    public void measureCurrentView(View currentView) {
        this.currentView = currentView;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (currentView != null) {
            // UNSPECIFIED height lets the page report its full natural height; a page measuring
            // 600 px makes the pager exactly 600 px tall.
            currentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(currentView.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        // With no page set yet, the pager measures with the spec it was given.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
