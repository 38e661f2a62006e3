/*
 * Server callback that refills CartFragment's diamond_list with each element of the response's
 * "final_result" array, as strings. The list is cleared before parsing, so a response that fails
 * to parse leaves it cleared and only prints the stack trace. Errors and request start are
 * ignored.
 */
package com.evravan.jewelflowpro.fragment;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.helper.JfServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DiamondListCallback implements JfServer.onJfSResponse {
    final CartFragment cartFragment;

    DiamondListCallback(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    public void onSuccess(String result) {
        try {
            this.cartFragment.diamond_list.clear();
            JSONArray js = new JSONObject(result).getJSONArray("final_result");
            for (int count = 0; count < js.length(); count++) {
                this.cartFragment.diamond_list.add(js.getString(count));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onError(VolleyError error) {
    }

    public void onRequestStart() {
    }
}
