/*
 * Listener handed to fetchCat by the category tab handler; when the subcategory fetch reports
 * back, it hides the sidebar loader that the handler showed.
 */
package com.evravan.jewelflowpro;

import android.view.View;

import com.evravan.jewelflowpro.interfaces.OnSubCatFetchedListener;
import com.evravan.jewelflowpro.models.Category;

class MainActivity$21$1 implements OnSubCatFetchedListener {

    final  MainActivity$21 clickListener;

    MainActivity$21$1(MainActivity$21 clickListener) {
        this.clickListener = clickListener;
    }

    public void onSubCatFetched(Category category) {
        // The Category argument is not used; the callback only hides the loader.
        this.clickListener.activity.ll_sidebar_loader.setVisibility(View.GONE);
    }
}
