/*
 * Runs when the add-to-cart button is tapped. It sets the target table on the shared
 * FullScreenFragment, collects rows from SubProductFragment instances through rowOf, and passes
 * the array as a string to addToCart. A guest is sent to LoginActivity first. An offline tap posts
 * FullScreenFragment$6$1 or $6$3 to the UI thread. In the duplicate case, a JfAlerts prompt is
 * shown whose listener, $6$2 or $6$4, is given the rows. Unlike the wishlist button, the
 * single-product path first checks that subProductFragmentList is non-null and non-empty, so with
 * no fragments a tap does nothing.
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
 * Add-to-cart button of the product page. With sub-products one JSON row is built per checked
 * checkbox, without them a single row comes from fragment 0; the rows are sent only when a
 * connection is present, after the duplicate prompt when the product is already in the cart.
 */
class FullScreenFragment$6 implements View.OnClickListener {
    /**
     * The fragment whose state this listener reads and whose table field it sets.
     */
    final FullScreenFragment fullScreen;

    FullScreenFragment$6(FullScreenFragment fragment) {
        this.fullScreen = fragment;
    }

    @Override
    public void onClick(View v) {

        // A loginFlag of "0" means a guest, so the user is sent to login and nothing is
        // added.
        if (SingletonClass.getinstance().loginFlag.equals("0")) {

            Intent i = new Intent(fullScreen.activity, LoginActivity.class);
            fullScreen.startActivity(i);
        } else {

            // The table is set before any rows are built, because generateJSONString
            // writes it into each row and addToCart branches on it later.
            fullScreen.table = "temp_cart";
            JSONArray outerarr = new JSONArray();

            // subProductCount picks the path: checked sub-products versus the single fragment at
            // index 0.
            if (fullScreen.product.subProductCount > 0) {

                Log.i("CheckBOX", "fragementList.selectedSize(): " + fullScreen.subProductFragmentList.size() + "subProductCheckedList: " + fullScreen.subProductCheckedList.size());

                // With a null or empty checked list, no rows are built and the first checkbox
                // shows an error instead.
                if (fullScreen.subProductCheckedList != null && fullScreen.subProductCheckedList.size() > 0) {

                    for (int i = 0; i < fullScreen.subProductFragmentList.size(); i++) {

                        SubProductFragment fragment = (SubProductFragment) fullScreen.subProductFragmentList.get(i);

                        // The index i is shared by subProductFragmentList and
                        // subProductCheckedList, so fragment i belongs to checkbox i.
                        if (fullScreen.subProductCheckedList != null && fullScreen.subProductCheckedList.get(i)) {

                            // Each checked sub-product contributes one row, in the order of the
                            // fragment list.
                            JSONObject innerobject = fullScreen.rowOf(fragment);

                            outerarr.put(innerobject);
                        }
                    }

                    // The connection is checked only once the rows exist; offline, they are
                    // dropped.
                    ConnectionDetector cd = new ConnectionDetector(fullScreen.activity);
                    cd.isConnectingToInternet();
                    Boolean isInternetPresent = cd.isConnectingToInternet();

                    if (isInternetPresent == false) {
                        // Offline, the runnable is posted to the UI thread and addToCart is never
                        // called.
                        fullScreen.activity.runOnUiThread(new FullScreenFragment$6$1(this));

                    } else {

                        // The duplicate prompt appears only when the setting
                        // "alert_duplicate_entry_cart" is "yes". Continue sends the same
                        // rows again, and cancel sends nothing.
                        if (fullScreen.inCartIds != null && fullScreen.inCartIds.contains(fullScreen.product.designMasterId) && SingletonClass.getinstance().settings.get("alert_duplicate_entry_cart").equalsIgnoreCase("yes")) {

                            // The message starts with the product name; the duplicate test uses
                            // the parent product's id, even when only some sub-products are
                            // chosen.
                            String message = fullScreen.getProductName() + " Product already added in Cart. Are you sure you want to add this product again ?";

                            JfAlerts.with(fullScreen.getActivity()).setTitle(true, "Alert").setMessage(true, message).setPrimaryButton(true, "Continue").setShowCancelBtn(true).setCancelable(false).setOnButtonClickListener(new FullScreenFragment$6$2(this, outerarr)).show();
                        } else {

                            // The rows go to addToCart as one JSON array string, together with the
                            // table set above.
                            fullScreen.addToCart(outerarr.toString());
                        }
                    }
                } else {
                    ((CheckBox) fullScreen.llSubProductCheckBox.getChildAt(0)).setError("Please select at least one product");
                }

            } else {

                // This guard lets a product with no sub-products and no fragments fall through
                // silently, with no message shown.
                if (fullScreen.subProductFragmentList != null && fullScreen.subProductFragmentList.size() > 0) {

                    Logger.d("fsv", "" + fullScreen.subProductFragmentList);

                    // Fragment 0 stands for the whole product when there are no sub-products.
                    SubProductFragment fragment = (SubProductFragment) fullScreen.subProductFragmentList.get(0);

                    JSONObject innerobject = fullScreen.rowOf(fragment);

                    outerarr.put(innerobject);

                    ConnectionDetector cd = new ConnectionDetector(fullScreen.activity);
                    cd.isConnectingToInternet();
                    Boolean isInternetPresent = cd.isConnectingToInternet();

                    if (isInternetPresent == false) {

                        // The single-product path uses its own offline runnable.
                        fullScreen.activity.runOnUiThread(new FullScreenFragment$6$3(this));

                    } else {

                        if (fullScreen.inCartIds != null && fullScreen.inCartIds.contains(fullScreen.product.designMasterId) && SingletonClass.getinstance().settings.get("alert_duplicate_entry_cart").equalsIgnoreCase("yes")) {

                            String message = fullScreen.getProductName() + " Product already added in Cart. Are you sure you want to add this product again ?";

                            JfAlerts.with(fullScreen.getActivity()).setTitle(true, "Alert").setMessage(true, message).setPrimaryButton(true, "Continue").setShowCancelBtn(true).setCancelable(false).setOnButtonClickListener(new FullScreenFragment$6$4(this, outerarr)).show();
                        } else {
                            // Only one row is sent on this path.
                            fullScreen.addToCart(outerarr.toString());
                        }
                    }
                }
            }
        }
    }
}
