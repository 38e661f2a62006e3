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
    final FullScreenFragment this$0;

    FullScreenFragment$10(FullScreenFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onClick(View v) {

        if (SingletonClass.getinstance().loginFlag.equals("0")) {

            Intent i = new Intent(this$0.activity, LoginActivity.class);
            this$0.startActivity(i);
        } else {

            // Wishlist adds go through addToCart with table "temp_wishlist". addToCart
            // then marks inWishList instead of inCart.
            this$0.table = "temp_wishlist";
            JSONArray outerarr = new JSONArray();

            if (this$0.product.subProductCount > 0) {

                Log.i("CheckBOX", "fragementList.selectedSize(): " + this$0.subProductFragmentList.size() + "subProductCheckedList: " + this$0.subProductCheckedList.size());

                if (this$0.subProductCheckedList != null && this$0.subProductCheckedList.size() > 0) {

                    for (int i = 0; i < this$0.subProductFragmentList.size(); i++) {

                        SubProductFragment fragment = (SubProductFragment) this$0.subProductFragmentList.get(i);

                        if (this$0.subProductCheckedList != null && this$0.subProductCheckedList.get(i)) {

                            JSONObject innerobject = this$0.rowOf(fragment);

                            outerarr.put(innerobject);
                        }
                    }

                    ConnectionDetector cd = new ConnectionDetector(this$0.activity);
                    cd.isConnectingToInternet();
                    Boolean isInternetPresent = cd.isConnectingToInternet();

                    if (isInternetPresent == false) {

                        this$0.activity.runOnUiThread(new FullScreenFragment$10$1(this));

                    } else {

                        // This check uses the wishlist id list but is switched on by the
                        // cart setting "alert_duplicate_entry_cart".
                        if (this$0.inWishListIds != null && this$0.inWishListIds.contains(this$0.product.designMasterId) && SingletonClass.getinstance().settings.get("alert_duplicate_entry_cart").equalsIgnoreCase("yes")) {

                            String message = this$0.getProductName() + "Product already added in Wishlist. Are you sure you want to add this product again ?";

                            JfAlerts.with(this$0.getActivity()).setTitle(true, "Alert").setMessage(true, message).setPrimaryButton(true, "Continue").setShowCancelBtn(true).setCancelable(false).setOnButtonClickListener(new FullScreenFragment$10$2(this, outerarr)).show();

                        } else {

                            this$0.addToCart(outerarr.toString());
                        }
                    }
                } else {
                    ((CheckBox) this$0.llSubProductCheckBox.getChildAt(0)).setError("Please select at least one product");
                }
            } else {

                SubProductFragment fragment = (SubProductFragment) this$0.subProductFragmentList.get(0);

                JSONObject innerobject = this$0.rowOf(fragment);

                outerarr.put(innerobject);

                ConnectionDetector cd = new ConnectionDetector(this$0.activity);
                cd.isConnectingToInternet();
                Boolean isInternetPresent = cd.isConnectingToInternet();

                if (isInternetPresent == false) {

                    this$0.activity.runOnUiThread(new FullScreenFragment$10$3(this));

                } else {

                    if (this$0.inWishListIds != null && this$0.inWishListIds.contains(this$0.product.designMasterId) && SingletonClass.getinstance().settings.get("alert_duplicate_entry_cart").equalsIgnoreCase("yes")) {

                        String message = this$0.getProductName() + "Product already added in Wishlist. Are you sure you want to add this product again ?";

                        JfAlerts.with(this$0.getActivity()).setTitle(true, "Alert").setMessage(true, message).setPrimaryButton(true, "Continue").setShowCancelBtn(true).setCancelable(false).setOnButtonClickListener(new FullScreenFragment$10$4(this, outerarr)).show();

                    } else {

                        this$0.addToCart(outerarr.toString());
                    }
                }
            }
        }
    }
}
