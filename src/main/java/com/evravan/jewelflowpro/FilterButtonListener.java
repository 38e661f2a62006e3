/*
 * Click handler that forwards any click on its view to the listing screen's openFilterDialog,
 * which opens the status filter dialog.
 */
package com.evravan.jewelflowpro;

import android.view.View;

class FilterButtonListener implements View.OnClickListener {
    final SubmitYourOwnDesignListing listing;

    FilterButtonListener(SubmitYourOwnDesignListing listingInstance) {
        this.listing = listingInstance;
    }

    @Override
    public void onClick(View view) {
        listing.openFilterDialog();
    }
}
