/*
 * Draws page dots for a ViewPager and keeps them in step with it. setViewPager joins the pager as
 * a page listener and its adapter as a data observer, so scrolling moves the fill dot through
 * showPosition and a change in page count resizes the row through showPages. onMeasure and onDraw
 * share one geometry: each dot is 2 × radius wide, with gap between dots. Page events are
 * forwarded to onPageChangeListener after the indicator updates itself.
 */
package com.evravan.jewelflowpro.widget.customView;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager, with a filled dot that slides along as the pager
 * scrolls. Page changes of the pager are handed on to the listener set here.
 */
public class InkPageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int radius;
    private int gap;
    private int pageCount;
    private int currentPage;
    private float pageOffset;
    /**
     * Tracked from onPageScrollStateChanged; onPageSelected uses it to tell swipes apart from
     * jumps made in code.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private ViewPager viewPager;
    private PagerAdapter observedAdapter;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    /**
     * Recounts pages and snaps to the pager's current item whenever the adapter reports a data
     * change.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            showPages(observedAdapter.getCount(), viewPager.getCurrentItem());
        }
    };

    public InkPageIndicator(Context context) {
        this(context, null);
    }

    public InkPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Defaults are density-scaled: at density 2 the radius is 8 px and the gap 16 px.
        radius = Math.round(4 * density);
        gap = Math.round(8 * density);
        pagePaint.setColor(Color.LTGRAY);
        fillPaint.setColor(Color.DKGRAY);
    }

    public void setViewPager(ViewPager viewPager) {
        // Unhooks from the earlier pager and adapter so they stop driving this view.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        // The adapter is read now; one set on the pager later is not observed until setViewPager
        // is called again.
        observedAdapter = viewPager.getAdapter();
        if (observedAdapter != null) {
            observedAdapter.registerDataSetObserver(dataSetObserver);
        }
        showPages(observedAdapter == null ? 0 : observedAdapter.getCount(), viewPager.getCurrentItem());
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    /**
     * Space between two dots.
     */
    public void setPadding(int gap) {
        // Sets only the dot gap; the four-sided View padding used by onMeasure and onDraw is
        // untouched.
        this.gap = gap;
        requestLayout();
        invalidate();
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    void showPages(int pageCount, int currentPage) {
        this.pageCount = pageCount;
        // Puts the fill dot on currentPage with no offset; requestLayout is needed because the
        // width depends on pageCount.
        showPosition(currentPage, 0f);
        requestLayout();
    }

    void showPosition(int position, float offset) {
        currentPage = position;
        pageOffset = offset;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dot row width is pageCount × 2 × radius + (pageCount − 1) × gap; for 3 pages at radius 8
        // and gap 16 that is 48 + 32 = 80 px plus padding. Zero pages would give −gap, hence the
        // max with 0.
        int width = getPaddingLeft() + getPaddingRight() + Math.max(0, pageCount * 2 * radius + (pageCount - 1) * gap);
        int height = getPaddingTop() + getPaddingBottom() + 2 * radius;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount <= 0) {
            return;
        }
        float dotsWidth = pageCount * 2 * radius + (pageCount - 1) * gap;
        // Centers the row in the space inside the padding; startX is the center of the first dot.
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - dotsWidth) / 2 + radius;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < pageCount; i++) {
            canvas.drawCircle(startX + i * (2 * radius + gap), centerY, radius, pagePaint);
        }
        // Moves the fill dot by fractions of a step: page 1 at offset 0.5 sits halfway between
        // dots 1 and 2, and the min keeps it from passing the last dot.
        float position = Math.min(currentPage + pageOffset, pageCount - 1);
        canvas.drawCircle(startX + position * (2 * radius + gap), centerY, radius, fillPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        showPosition(position, positionOffset);
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // A selection made by a swipe is shown by onPageScrolled; one made in code jumps there.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            showPosition(position, 0f);
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
