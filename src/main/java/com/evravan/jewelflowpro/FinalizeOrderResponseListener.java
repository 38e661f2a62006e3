/*
 * Reacts to the server reply after an order is finalized, writing into fields of
 * FinalizeOrderActivity and into the shared singleton. An ack of "1" marks the order as finalized
 * and clears the cart id lists and the signature flag. A reply with "error" shows that text as a
 * toast, and any other reply shows a generic toast. The dismiss and button listeners built here
 * both lead back to MainActivity.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.FormFields;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the finalize-order response. On an ack of "1" it resets cart state and opens
 * FeedbackActivity or the thank-you alert, depending on the "show_order_feedback" setting.
 */
class FinalizeOrderResponseListener implements JfServer.onJfSResponse {

    final FinalizeOrderActivity orderActivity;

    FinalizeOrderResponseListener(FinalizeOrderActivity orderActivity) {
        this.orderActivity = orderActivity;
    }

    /**
     * Nothing happens when the request starts, so this listener shows no loader.
     */
    @Override
    public void onRequestStart() {
    }

    @Override
    public void onSuccess(String res) {
        try {
            Logger.d("finalise_response", res);
            // The activity's field list is cleared before parsing, so every reply starts from an
            // empty list even if parsing then fails.
            orderActivity.formFieldlist.clear();
            JSONObject respObj = new JSONObject(res);
            if (respObj.has("ack")) {
                String ack = respObj.getString("ack");
                // Any ack other than "1" leaves every piece of state untouched and shows nothing.
                if (ack.equals("1")) {
                    SingletonClass.getinstance().isfinalize = true;
                    SingletonClass.getinstance().in_cart_id_list_design.clear();
                    SingletonClass.getinstance().in_cart_id_list_inventory.clear();
                    SingletonClass.getinstance().signtaure_uplaoad = false;
                    // This throws if the "show_order_feedback" setting is missing. "Yes" and "No"
                    // open the feedback screen; any other value shows the thank-you alert.
                    if (SingletonClass.getinstance().settings.get("show_order_feedback").equalsIgnoreCase("Yes")) {
                        // order_id is stored on the activity only when present; otherwise the
                        // activity keeps its earlier value, which is what gets saved below.
                        if (respObj.has("order_id")) {
                            orderActivity.order_id = respObj.getString("order_id");
                        }
                        if (respObj.has("voucher_no")) {
                            String feedback_vno = respObj.getString("voucher_no");
                            PrefManager.saveFeedBackvoucherid(orderActivity, "kam_feedback_Voucher", feedback_vno);
                        }
                        // "feedback_data" is first read as a string to test that it is not empty,
                        // and then read as an array. If it is missing or empty, no screen is
                        // opened on this branch.
                        if (respObj.has("feedback_data") && !respObj.getString("feedback_data").isEmpty()) {
                            for (int i = 0; i < respObj.getJSONArray("feedback_data").length(); i++) {
                                JSONObject finobj = respObj.getJSONArray("feedback_data").getJSONObject(i);
                                FormFields fdl_parameter = new FormFields();
                                fdl_parameter.fieldName = finobj.getString("field_name");
                                fdl_parameter.shortName = finobj.getString("short_code");
                                fdl_parameter.require = finobj.getString("required_field");
                                fdl_parameter.contorType = finobj.getString("control_type");
                                JSONArray cotrolvalue = finobj.getJSONArray("control_value");
                                // Each field gets a new list, and the activity's controlValue ends
                                // up pointing at the list of the last field.
                                orderActivity.controlValue = new ArrayList<>();
                                for (int cl = 0; cl < cotrolvalue.length(); cl++) {
                                    String control_val = cotrolvalue.getString(cl);
                                    orderActivity.controlValue.add(control_val);
                                }
                                fdl_parameter.controlValue = orderActivity.controlValue;
                                fdl_parameter.validationOptions = finobj.getString("validation_options");
                                orderActivity.formFieldlist.add(fdl_parameter);
                            }
                            PrefManager.saveFeedBackorderid(orderActivity, "kam_feedback_order", orderActivity.order_id);
                            Intent intent = new Intent(orderActivity, FeedbackActivity.class);
                            intent.putExtra("fromcome", "order");
                            // "title" and "subtitle" are required here: if either is missing, a
                            // JSONException stops the launch and is printed by the catch below.
                            intent.putExtra("title", respObj.getString("title"));
                            intent.putExtra("subtitle", respObj.getString("subtitle"));
                            intent.putExtra("FeedbackParam", orderActivity.formFieldlist);
                            orderActivity.startActivity(intent);
                        }
                    } else if (SingletonClass.getinstance().settings.get("show_order_feedback").equalsIgnoreCase("No")) {
                        // The field list was cleared at entry and is not refilled on this path, so
                        // the feedback screen receives an empty list, with its titles taken from
                        // the settings.
                        PrefManager.saveFeedBackorderid(orderActivity, "kam_feedback_order", orderActivity.order_id);
                        Intent intent = new Intent(orderActivity, FeedbackActivity.class);
                        intent.putExtra("fromcome", "order");
                        intent.putExtra("title", SingletonClass.getinstance().settings.get("normal_order_confirmation_alert_title_without_feedback"));
                        intent.putExtra("subtitle", SingletonClass.getinstance().settings.get("normal_order_confirmation_alert_subtitle_without_feedback"));
                        intent.putExtra("FeedbackParam", orderActivity.formFieldlist);
                        orderActivity.startActivity(intent);
                    } else {
                        // The alert cannot be cancelled, so it can only close through a button or
                        // a dismiss. Both of those return to MainActivity.
                        JfAlerts.with(orderActivity)
                                .setTitle(true, "THANK YOU FOR YOUR ORDER")
                                .setMessage(true, respObj.has("msg") ? respObj.getString("msg") : "Your order has been placed successfully")
                                .setPrimaryButton(true, "CALL US")
                                .setSecondaryButton(true, "OK")
                                .setCancelable(false)
                                .setOnButtonClickListener(new FinalizeOrderButtonListener(orderActivity))
                                .setOnDismissListener(new FinalizeOrderDismissListener(this))
                                .show();
                    }

                }
            } else if (respObj.has("error")) {
                String error = respObj.getString("error");
                JfToast.makeText(orderActivity.getApplicationContext(), error, Toast.LENGTH_LONG);
            } else {
                JfToast.makeText(orderActivity.getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Transport errors are ignored here, with no toast and no change of state.
     */
    @Override
    public void onError(VolleyError error) {
    }
}
