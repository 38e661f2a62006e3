/*
 * Banner pager listener that acts only when a page is selected: it lets the banner adapter update
 * video playback for that page, records the position in brandingCurrentPosition and then calls
 * scheduleNextSlide.
 */
package com.evravan.jewelflowpro.fragment;

import androidx.viewpager.widget.ViewPager;

import com.evravan.jewelflowpro.adapter.BannerViewPagerAdapter;

class MixedHomeFragment$22$2 implements ViewPager.OnPageChangeListener {
    final MixedHomeFragment$22 outer;

    /**
     * Scroll state and scroll progress events are ignored.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    MixedHomeFragment$22$2(MixedHomeFragment$22 outer) {
        this.outer = outer;
    }

    @Override
    public void onPageSelected(int position) {
        ((BannerViewPagerAdapter) this.outer.fragment.banner_pager.getAdapter()).changeVideoState(position);
        this.outer.fragment.brandingCurrentPosition = position;
        this.outer.fragment.scheduleNextSlide();
    }
}
