/*
 * Landscape variant of BannerViewPagerAdapter that only changes the page width. The
 * "show_gold_rates_h" setting is read on every call, so a changed setting applies the next time
 * the pager measures its pages.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;

import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Branding;

import java.util.ArrayList;

/**
 * Banner pager of the landscape home screen. With the gold rate strip shown ("show_gold_rates_h"),
 * each page takes half the width, so two banners show side by side; otherwise one fills the pager.
 */
public class BannerViewLandcsapePagerAdapter extends BannerViewPagerAdapter {

    public BannerViewLandcsapePagerAdapter(Activity ctx, ArrayList<Branding> imageURLList) {
        super(ctx, imageURLList);
    }

    @Override
    public float getPageWidth(int position) {
        // Only "yes", in any case, gives half width; a missing setting or any other value keeps
        // full width. For example, "YES" gives 0.5.
        if (SingletonClass.getinstance().settings.get("show_gold_rates_h") != null && SingletonClass.getinstance().settings.get("show_gold_rates_h").equalsIgnoreCase("yes")) {
            return 0.5f;
        }
        return 1f;
    }
}
