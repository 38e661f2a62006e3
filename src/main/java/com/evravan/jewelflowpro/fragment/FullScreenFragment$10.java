/*
 * Handles a tap on the add-to-shortlist button of the product page. A guest is sent to
 * LoginActivity; otherwise the shared table field on FullScreenFragment is set, a JSON array of
 * rows is built through rowOf, and the array is passed as text to addToCart. With sub-products,
 * only fragments whose checkbox is checked give a row, and if none are checked the first checkbox
 * is marked with an error. When offline, FullScreenFragment$10$1 or $10$3 is posted to the UI
 * thread instead. When the product is already in inWishListIds and the duplicate setting is "yes",
 * a JfAlerts prompt is shown whose listener receives the rows.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.net.ConnectionDetector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Add-to-shortlist button of the product page. It builds the rows like the cart button, with table
 * "temp_wishlist", and asks before adding a product that is already in the wishlist.
 */
class FullScreenFragment$10 implements View.OnClickListener {
    /**
     * The fragment whose table, product, sub-product lists and wishlist ids this listener reads
     * and writes.
     */
    final FullScreenFragment fullScreen;

    FullScreenFragment$10(FullScreenFragment fragment) {
        this.fullScreen = fragment;
    }

    @Override
    public void onClick(View v) {

        // A loginFlag of "0" sends the user to login, and no rows are built.
        if (SingletonClass.getinstance().loginFlag.equals("0")) {

            Intent i = new Intent(fullScreen.activity, LoginActivity.class);
            fullScreen.startActivity(i);
        } else {

            // Wishlist adds go through addToCart with table "temp_wishlist". addToCart
            // then marks inWishList instead of inCart.
            fullScreen.table = "temp_wishlist";
            JSONArray outerarr = new JSONArray();

            // With sub-products, each sub-product has its own fragment and checkbox; without them,
            // fragment 0 holds the single product.
            if (fullScreen.product.subProductCount > 0) {

                Log.i("CheckBOX", "fragementList.selectedSize(): " + fullScreen.subProductFragmentList.size() + "subProductCheckedList: " + fullScreen.subProductCheckedList.size());

                // A null or empty checked list counts as nothing selected and leads to the
                // checkbox error.
                if (fullScreen.subProductCheckedList != null && fullScreen.subProductCheckedList.size() > 0) {

                    // The loop runs over the fragment count, so subProductCheckedList needs at
                    // least as many entries or get(i) throws.
                    for (int i = 0; i < fullScreen.subProductFragmentList.size(); i++) {

                        SubProductFragment fragment = (SubProductFragment) fullScreen.subProductFragmentList.get(i);

                        if (fullScreen.subProductCheckedList != null && fullScreen.subProductCheckedList.get(i)) {

                            // Rows are added in fragment order, one JSONObject per checked
                            // sub-product.
                            JSONObject innerobject = fullScreen.rowOf(fragment);

                            outerarr.put(innerobject);
                        }
                    }

                    // Connectivity is checked only after the rows are built, so an offline tap
                    // builds rows and then discards them.
                    ConnectionDetector cd = new ConnectionDetector(fullScreen.activity);
                    cd.isConnectingToInternet();
                    Boolean isInternetPresent = cd.isConnectingToInternet();

                    if (isInternetPresent == false) {

                        // Offline, nothing is sent; the runnable is posted to the UI thread
                        // instead.
                        fullScreen.activity.runOnUiThread(new FullScreenFragment$10$1(this));

                    } else {

                        // This check uses the wishlist id list but is switched on by the
                        // cart setting "alert_duplicate_entry_cart".
                        if (fullScreen.inWishListIds != null && fullScreen.inWishListIds.contains(fullScreen.product.designMasterId) && SingletonClass.getinstance().settings.get("alert_duplicate_entry_cart").equalsIgnoreCase("yes")) {

                            // The message starts with the product name from the fragment.
                            String message = fullScreen.getProductName() + "Product already added in Wishlist. Are you sure you want to add this product again ?";

                            // setCancelable(false) means only the dialog buttons close it;
                            // outerarr goes to the listener, so these rows are the ones it gets.
                            JfAlerts.with(fullScreen.getActivity()).setTitle(true, "Alert").setMessage(true, message).setPrimaryButton(true, "Continue").setShowCancelBtn(true).setCancelable(false).setOnButtonClickListener(new FullScreenFragment$10$2(this, outerarr)).show();

                        } else {

                            // The rows are sent as one JSON array string, and addToCart uses the
                            // table set above.
                            fullScreen.addToCart(outerarr.toString());
                        }
                    }
                } else {
                    ((CheckBox) fullScreen.llSubProductCheckBox.getChildAt(0)).setError("Please select at least one product");
                }
            } else {

                // This branch has no size check, so it needs at least one fragment in
                // subProductFragmentList.
                SubProductFragment fragment = (SubProductFragment) fullScreen.subProductFragmentList.get(0);

                JSONObject innerobject = fullScreen.rowOf(fragment);

                outerarr.put(innerobject);

                ConnectionDetector cd = new ConnectionDetector(fullScreen.activity);
                cd.isConnectingToInternet();
                Boolean isInternetPresent = cd.isConnectingToInternet();

                if (isInternetPresent == false) {

                    // Offline on the single-product path posts its own runnable, and nothing is
                    // sent.
                    fullScreen.activity.runOnUiThread(new FullScreenFragment$10$3(this));

                } else {

                    // The duplicate test is the same as on the sub-product path, keyed on the
                    // parent product's designMasterId.
                    if (fullScreen.inWishListIds != null && fullScreen.inWishListIds.contains(fullScreen.product.designMasterId) && SingletonClass.getinstance().settings.get("alert_duplicate_entry_cart").equalsIgnoreCase("yes")) {

                        String message = fullScreen.getProductName() + "Product already added in Wishlist. Are you sure you want to add this product again ?";

                        JfAlerts.with(fullScreen.getActivity()).setTitle(true, "Alert").setMessage(true, message).setPrimaryButton(true, "Continue").setShowCancelBtn(true).setCancelable(false).setOnButtonClickListener(new FullScreenFragment$10$4(this, outerarr)).show();

                    } else {

                        fullScreen.addToCart(outerarr.toString());
                    }
                }
            }
        }
    }
}
