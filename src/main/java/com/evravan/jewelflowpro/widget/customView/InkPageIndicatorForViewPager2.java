/*
 * Reuses the parent's dot drawing but takes its page events from a ViewPager2 callback and its
 * page count from the ViewPager2's RecyclerView adapter.
 */
package com.evravan.jewelflowpro.widget.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The same dots as InkPageIndicator, following a ViewPager2.
 */
public class InkPageIndicatorForViewPager2 extends InkPageIndicator {
    private ViewPager2 viewPager2;
    private RecyclerView.Adapter<?> observedAdapter;

    /**
     * Only scrolling is passed on; page selection and scroll state are not, and the parent's
     * onPageChangeListener receives nothing from here.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            showPosition(position, positionOffset);
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            showPages(observedAdapter.getItemCount(), viewPager2.getCurrentItem());
        }

        // Inserts and removes change the item count, so they recount like onChanged; range changes
        // and moves leave the count alone and are not handled.
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    public InkPageIndicatorForViewPager2(Context context) {
        super(context);
    }

    public InkPageIndicatorForViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager2(ViewPager2 viewPager2) {
        if (this.viewPager2 != null) {
            this.viewPager2.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.viewPager2 = viewPager2;
        viewPager2.registerOnPageChangeCallback(pageChangeCallback);
        // The adapter is read here, so set it on the ViewPager2 before calling this; a later swap
        // is not observed until this runs again.
        observedAdapter = viewPager2.getAdapter();
        if (observedAdapter != null) {
            observedAdapter.registerAdapterDataObserver(dataObserver);
        }
        showPages(observedAdapter == null ? 0 : observedAdapter.getItemCount(), viewPager2.getCurrentItem());
    }
}
