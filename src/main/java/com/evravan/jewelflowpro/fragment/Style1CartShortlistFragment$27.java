/*
 * Handles the server's answer to the inventory cart update. The cart totals and the two in-cart id
 * lists in SingletonClass are taken from the answer first, whatever its ack, and only then is ack
 * checked. On ack "1" the fragment is switched to its product-status grouping, the list is
 * reloaded and a success alert that cannot be cancelled is shown; its dismiss listener carries the
 * flow on. Any other ack shows the server's error as a toast. The request-start and network-error
 * callbacks do nothing.
 */
package com.evravan.jewelflowpro.fragment;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer to update_inventory_cart, sent after the user chose whether unavailable items are
 * replaced. It refreshes the cart totals and the in-cart ids; on ack "1" the list reloads grouped
 * by product status and, once the server's message is dismissed, the order moves on to the
 * finalise screen.
 */
class Style1CartShortlistFragment$27 implements JfServer.onJfSResponse {
    /**
     * The fragment whose bottom bar, grouping list, selected group index and reload this answer
     * drives.
     */
    final Style1CartShortlistFragment fragment;

    Style1CartShortlistFragment$27(Style1CartShortlistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject mainObject = new JSONObject(response);
            if (mainObject.has("cart_total")) {
                Common.init().setCartData(mainObject.getJSONObject("cart_total"));

                // The bottom bar is refreshed from the singleton fields that setCartData
                // has just updated.
                if (fragment.parentActivity.bottomBar != null) {
                    fragment.parentActivity.bottomBar.setCartCountAndTotalWt("" + SingletonClass.getinstance().cartCount, SingletonClass.getinstance().totalWt);
                    fragment.parentActivity.bottomBar.setShortListCount("" + SingletonClass.getinstance().shortlistCount);
                }
            }

            if (mainObject.has("in_cart_id_dm")) {
                // The list is cleared and refilled, so ids no longer in the cart drop out. An
                // empty array empties the list, and a missing key leaves the old list as it was.
                SingletonClass.getinstance().in_cart_id_list_design.clear();
                JSONArray in_cart_id_dm = mainObject.getJSONArray("in_cart_id_dm");
                for (int k = 0; k < in_cart_id_dm.length(); k++) {
                    SingletonClass.getinstance().in_cart_id_list_design.add(in_cart_id_dm.getString(k));
                }
            }
            if (mainObject.has("in_cart_id_im")) {
                SingletonClass.getinstance().in_cart_id_list_inventory.clear();
                JSONArray in_cart_id_im = mainObject.getJSONArray("in_cart_id_im");
                for (int k = 0; k < in_cart_id_im.length(); k++) {
                    SingletonClass.getinstance().in_cart_id_list_inventory.add(in_cart_id_im.getString(k));
                }
            }

            // getString throws when "ack" is absent. The catch below then ends the method with
            // totals and ids already applied but no reload and no alert.
            if (mainObject.getString("ack").equals("1")) {
                if (fragment.cartGroupBy != null) {
                    for (int i = 0; i < fragment.cartGroupBy.size(); i++) {
                        if (fragment.cartGroupBy.get(i).getShort_code().equalsIgnoreCase("product_status")) {
                            // The index is set before onReload so that the reload groups by
                            // product status. When no group has that short code, the previous
                            // index stays.
                            fragment.selectGroupIndex = i;
                            break;
                        }
                    }
                }
                fragment.onReload();
                // The cart now holds only what can be supplied, so the order goes on to the
                // finalise screen once the user has read the server's message.
                JfAlerts.with(fragment.getActivity())
                        .setTitle(true, "Alert")
                        .setMessage(true, mainObject.has("msg") ? mainObject.getString("msg") : "Your cart has been updated")
                        .setPrimaryButton(true, "CONTINUE")
                        .setCancelable(false)
                        .setAlertType(JfAlerts.SUCCESS)
                        .setOnDismissListener(new Style1CartShortlistFragment$27$1(this))
                        .show();
            } else {
                if (mainObject.has("error")) {
                    JfToast.makeText(fragment.getActivity(), mainObject.getString("error"), Toast.LENGTH_LONG);
                }
            }
        } catch (JSONException e) {
            // A malformed answer changes nothing on screen.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(VolleyError error) {

    }
}
