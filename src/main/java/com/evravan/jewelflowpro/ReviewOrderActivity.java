/*
 * Shows a summary of the user's cart and then finalizes it as an order. onCreate reads an optional
 * "map" of extra request parameters from the intent, styles the views, wires the submit button to
 * final_upload and calls fetchSummeryList. fetchSummeryList posts the user id to
 * Finalize/review_order and builds at most two summary rows, one for design_master and one for
 * inventory_master, for the RecyclerView. final_upload posts user, session, device and company
 * values, merged with the intent map, to Finalize. On an ack of "1" it records the order id and
 * voucher number, marks the shared singleton as finalized, clears both cart id lists, parses the
 * feedback form fields and opens FeedbackActivity.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.OrderSummeryAdapter;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.FormFields;
import com.evravan.jewelflowpro.models.OrderSummeryHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewOrderActivity extends AppCompatActivity {
    private RecyclerView rv_order_details_list;
    /**
     * Summary rows for the RecyclerView. The list is cleared when the review request starts and
     * refilled only by a successful response.
     */
    private ArrayList<OrderSummeryHelper> osList=new ArrayList<>();
    private TextView review_textview;
    private Button btn_submit;
    private LinearLayout ll_btn,main_layout;
    private NetworkCommunication net;
    /**
     * Set from the Finalize response's order_id and saved to preferences by order_placed_dialog.
     * It stays "" when the response has no such key.
     */
    private String order_id = "";
    /**
     * Feedback form fields parsed from feedback_data. Nothing in this class clears the list, so
     * every successful Finalize response appends its fields to those already held.
     */
    private ArrayList<FormFields> formFieldlist = new ArrayList<>();
    /**
     * Rebuilt as a new list for each feedback field, so each FormFields keeps its own values.
     */
    private ArrayList<String> controlValue;
    /**
     * Extra Finalize parameters passed by the caller under the intent key "map". The field is null
     * when that extra is absent.
     */
    private HashMap<String,String> paramsMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_order);

        new JfToolbar().setUp(ReviewOrderActivity.this,null,"REVIEW ORDER");

        if(getIntent() != null){
            // Unchecked cast of the serialized extra. getSerializableExtra returns null when the
            // key is missing, and final_upload then adds no extra parameters.
            paramsMap = (HashMap<String, String>) getIntent().getSerializableExtra("map");
        }

        net = new NetworkCommunication(this);

        main_layout = findViewById(R.id.main_layout);
        main_layout.setBackgroundColor(JfColors.get("review_order_bg_color"));

        ll_btn = findViewById(R.id.ll_btn);
        ll_btn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));

        review_textview = findViewById(R.id.review_textview);
        review_textview.setTextColor(JfColors.get("review_order_cell_title_fg_color"));

        rv_order_details_list = findViewById(R.id.rv_order_details_list);
        // Lets the RecyclerView skip re-measuring itself when the adapter's contents change.
        rv_order_details_list.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_order_details_list.setLayoutManager(layoutManager);

        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btn_submit.setTextColor(JfColors.get("btn_primary_foreground_color"));

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final_upload();
            }
        });

        // The summary is requested once per creation of the activity, before the user can submit.
        fetchSummeryList();

    }

    /**
     * Sends the Finalize request. Only an ack of "1" in the response counts as success; every
     * other outcome ends in a toast or, on a JSON parse failure, only a logged stack trace.
     */
    public void final_upload() {

        String URL = net.Server + net.Folder + "Finalize";

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("client_type", PrefManager.getLoginData(ReviewOrderActivity.this, "client_type"));
        // The comparison ignores case, so "SalesPerson" also sends the stored session id. Every
        // other user type sends an empty session_id.
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }
        params.put("device", "android_mobile");
        params.put("company_code", Constants.getCompanyCode());
        // putAll runs after the defaults, so a key in the intent map replaces them; for example, a
        // "device" entry overrides "android_mobile".
        if (paramsMap != null){
            params.putAll(paramsMap);
        }

        JfServer.request(ReviewOrderActivity.this, URL, params, "Review order", "Finalize", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                Log.d("revieworder","param" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A response that has "ack" with any value other than "1" shows its msg or
                    // error text; the branches below apply only when "ack" is missing.
                    if (jsonObject.has("ack")) {
                        if (jsonObject.getString("ack").equals("1")) {
                            String msg = "";
                            if (jsonObject.has("msg")) {
                                msg = jsonObject.getString("msg");
                            }
                            // Both stay empty when the response lacks "title", and
                            // FeedbackActivity then receives empty strings.
                            String title = "", subtitle = "";

                            // subtitle is only read when a title is present
                            if (jsonObject.has("title")) {
                                msg = jsonObject.getString("title");
                                title = jsonObject.getString("title");
                                if (jsonObject.has("subtitle")) {
                                    msg = jsonObject.getString("subtitle");
                                    subtitle = jsonObject.getString("subtitle");
                                }
                            }
                            // order_id is read before the cart is cleared, so order_placed_dialog
                            // later saves the value from this response.
                            if (jsonObject.has("order_id")) {
                                order_id = jsonObject.getString("order_id");
                            }
                            if (jsonObject.has("voucher_no")) {
                                // Stores the voucher number under the "kam_feedback_Voucher" key
                                // for later feedback use.
                                PrefManager.saveFeedBackvoucherid(ReviewOrderActivity.this,"kam_feedback_Voucher",jsonObject.getString("voucher_no"));
                            }
                            // Marks the order as finalized in the shared singleton and empties
                            // both in-cart id lists, so the app no longer treats those items as
                            // being in the cart.
                            SingletonClass.getinstance().isfinalize = true;
                            SingletonClass.getinstance().in_cart_id_list_design.clear();
                            SingletonClass.getinstance().in_cart_id_list_inventory.clear();

                            // getString returns an array's JSON text, so an empty array "[]"
                            // passes this check and the loop then runs zero times. A non-array
                            // value makes getJSONArray throw; the catch below then swallows it and
                            // FeedbackActivity is not opened, although the cart lists are already
                            // cleared by then.
                            if (jsonObject.has("feedback_data") && !jsonObject.getString("feedback_data").isEmpty()){
                                for (int i = 0; i<jsonObject.getJSONArray("feedback_data").length(); i++) {
                                    JSONObject innerObj = jsonObject.getJSONArray("feedback_data").getJSONObject(i);
                                    FormFields obj = new FormFields();
                                    obj.fieldName = innerObj.getString("field_name");
                                    obj.shortName = innerObj.getString("short_code");
                                    obj.require = innerObj.getString("required_field");
                                    obj.contorType = innerObj.getString("control_type");
                                    // Every feedback entry must have all six keys, with
                                    // control_value as an array. Otherwise getString or
                                    // getJSONArray throws and parsing stops.
                                    JSONArray valueArray = innerObj.getJSONArray("control_value");
                                    controlValue = new ArrayList<>();
                                    for (int l = 0; l < valueArray.length(); l++) {
                                        String value = valueArray.getString(l);
                                        controlValue.add(value);
                                    }
                                    obj.controlValue = controlValue;
                                    obj.validationOptions = innerObj.getString("validation_options");
                                    formFieldlist.add(obj);
                                }
                            }

                            // Runs only after every feedback field has parsed, so FeedbackActivity
                            // receives the complete list.
                            order_placed_dialog(title, subtitle);
                        } else {
                            // Falls back in order: "msg", then "error", then the fixed text. For
                            // example, {"ack":"0","error":"Invalid session"} shows "Invalid
                            // session".
                            String msg = jsonObject.optString("msg", jsonObject.optString("error", "Server error, Please try after some time"));
                            JfToast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
                        }
                    } else if (jsonObject.has("error")) {
                        String msg = jsonObject.getString("error");
                        JfToast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
                    } else {
                        JfToast.makeText(getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }

                } catch (JSONException e) {
                    // A malformed response is only logged here; the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Network and HTTP failures all show the same generic message.
                JfToast.makeText(getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Requests the cart totals and shows them. Only the first element of each master array is
     * read, so the list holds at most two rows, with the design row before the inventory row.
     */
    private void fetchSummeryList(){

        String URL = net.Server + net.Folder + "Finalize/review_order";

        HashMap<String,String> params = new HashMap<>();
        params.put("user_id",SingletonClass.getinstance().userId);

        JfServer.request(ReviewOrderActivity.this,URL,params,"Review-order",
                "Finalize/review_order", new JfServer.onJfSResponse() {
                    @Override
                    public void onRequestStart() {

                        // Clearing the list before the request keeps a repeated fetch from
                        // duplicating rows.
                        osList.clear();
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // An absent or empty design_master array adds no row. Every other key
                            // must exist in the first element, or the whole parse fails in the
                            // catch below.
                            if (jsonObject.has("design_master") && jsonObject.getJSONArray("design_master").length() > 0 ) {
                                OrderSummeryHelper osHelper = new OrderSummeryHelper();
                                JSONObject jsonObject1 = jsonObject.getJSONArray("design_master").getJSONObject(0);
                                osHelper.setTitle(jsonObject1.getString("title"));
                                osHelper.setPcs(jsonObject1.getString("total_pcs"));
                                osHelper.setGrossWt(jsonObject1.getString("total_gross_wt"));
                                osHelper.setNetWt(jsonObject1.getString("total_net_wt"));
                                osHelper.setStoneWt(jsonObject1.getString("total_stone_wt"));
                                osList.add(osHelper);

                            }

                            if (jsonObject.has("inventory_master") && jsonObject.getJSONArray("inventory_master").length() > 0) {
                                OrderSummeryHelper osHelper = new OrderSummeryHelper();
                                JSONObject jsonObject1 = jsonObject.getJSONArray("inventory_master").getJSONObject(0);
                                osHelper.setTitle(jsonObject1.getString("title"));
                                osHelper.setPcs(jsonObject1.getString("total_pcs"));
                                osHelper.setGrossWt(jsonObject1.getString("total_gross_wt"));
                                osHelper.setNetWt(jsonObject1.getString("total_net_wt"));
                                osHelper.setStoneWt(jsonObject1.getString("total_stone_wt"));
                                osList.add(osHelper);
                            }

                            // Runs even when neither array adds a row, so the list is then shown
                            // empty.
                            setAdapter();


                        }catch (Exception e){
                            // Also catches JSONException from a missing key or a non-array value,
                            // so one bad field drops both rows from display.
                            e.printStackTrace();
                            JfToast.makeText(ReviewOrderActivity.this,"something went wrong",Toast.LENGTH_SHORT);

                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        JfToast.makeText(ReviewOrderActivity.this,"something went wrong",Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * Builds a new adapter around the current osList on each call instead of notifying an existing
     * adapter.
     */
    private void setAdapter(){

        OrderSummeryAdapter osAdapter = new OrderSummeryAdapter(osList);
        rv_order_details_list.setAdapter(osAdapter);

    }

    /**
     * Saves the order id under "kam_feedback_order" and opens FeedbackActivity with the "order"
     * source, the title, the subtitle and the parsed feedback fields. No dialog is shown here.
     */
    private void order_placed_dialog(String title, String subtitle) {
        PrefManager.saveFeedBackorderid(this,"kam_feedback_order",order_id);
        Intent i = new Intent(ReviewOrderActivity.this,FeedbackActivity.class);
        i.putExtra("fromcome","order");
        i.putExtra("title",title);
        i.putExtra("subtitle",subtitle);
        i.putExtra("FeedbackParam",formFieldlist);
        startActivity(i);
    }

}
