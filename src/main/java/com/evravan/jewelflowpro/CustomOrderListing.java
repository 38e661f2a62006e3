/*
 * Shows custom orders fetched from the Kam/kam_order_list endpoint, filtered by one order status
 * at a time. onCreate sets up the views and makes the first fetch with the status id from the "id"
 * extra. Each response may carry a status_group, which builds or updates the status tabs, and an
 * order_list, which fills the RecyclerView. Tab clicks, swipe-to-refresh and onResume (when a
 * shared reload flag is set) all call fetchData again. They use the status id at
 * selectedStatusIndex once tabs exist, and the extra's id before that. The three list fields are
 * cleared and refilled in place on each response rather than replaced.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.CustomOrderAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCustomOrderListItemClickListener;
import com.evravan.jewelflowpro.models.KamOrderDetail;
import com.evravan.jewelflowpro.models.KamOrderStatus;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class CustomOrderListing extends AppCompatActivity {
    private NetworkCommunication net;
    private ToggleButtonGroup2 tbgStatus;
    /**
     * Position in orderStatusList of the active tab. It is set from the response's is_selected
     * flag or from a tab click, and is read to pick the status id for later fetches.
     */
    private int selectedStatusIndex = 0;
    private JfToolbar jfToolbar;
    private RecyclerView rv_past_custom_order;
    private SwipeRefreshLayout sr_reload_list;
    private LinearLayout llNoData;
    private TextView tvError;
    private Button neworder;
    private LinearLayout llStatus, ll_neworder_action_btn;
    private TextView tvTitle;
    private ArrayList<KamOrderStatus> orderStatusList = new ArrayList<>();
    private ArrayList<String> orderStatusNameList = new ArrayList<>();
    private ArrayList<KamOrderDetail> orderList = new ArrayList<>();
    /**
     * Status id passed in as the "id" extra, or empty when the extra is absent. Every fetch uses
     * it as the status until status tabs have been received.
     */
    private String dashId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_order_listing);
        if (getIntent() != null && getIntent().hasExtra("id")) {
            dashId = getIntent().getStringExtra("id");
        }
        String title = SingletonClass.getinstance().settings.get("kam_module_title");
        jfToolbar = new JfToolbar();
        jfToolbar.setUp(CustomOrderListing.this, null, title);
        ((LinearLayout) findViewById(R.id.ll_kam_list_main)).setBackgroundColor(JfColors.get("kam_bg_color"));
        ll_neworder_action_btn = findViewById(R.id.ll_neworder_action_btn);
        ll_neworder_action_btn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        neworder = findViewById(R.id.btn_neworder);

        llNoData = findViewById(R.id.llNoData);
        llStatus = findViewById(R.id.llStatus);
        tvTitle = findViewById(R.id.tvTitle);
        llStatus.setBackgroundColor(JfColors.get("cart_group_by_bg_color"));
        tvTitle.setTextColor(JfColors.get("kam_cell_title_fg_color"));
        tvError = findViewById(R.id.tvError);
        tvError.setTextColor(JfColors.get("kam_cell_title_fg_color"));

        rv_past_custom_order = findViewById(R.id.rv_past_custom_order);
        rv_past_custom_order.setHasFixedSize(true);
        // Three columns in landscape and one in portrait, decided once when the activity is
        // created.
        int spanfactor = Common.init().isLandScapeMode(CustomOrderListing.this) ? 3 : 1;
        GridLayoutManager manager = new GridLayoutManager(CustomOrderListing.this, spanfactor);
        rv_past_custom_order.setLayoutManager(manager);

        net = new NetworkCommunication(CustomOrderListing.this);
        // Karigar users cannot place new orders
        if (!SingletonClass.getinstance().userType.equalsIgnoreCase(SingletonClass.getinstance().settings.get("user_role_id_for_karigar"))) {
            ll_neworder_action_btn.setVisibility(View.VISIBLE);
            neworder.setTextColor(JfColors.get("btn_primary_foreground_color"));
            // SRC_IN tints the button's existing background drawable with the primary colour while
            // keeping its shape.
            neworder.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
            neworder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CustomOrderListing.this, CustomOrder.class);
                    startActivity(intent);
                }
            });
        } else {
            ll_neworder_action_btn.setVisibility(View.GONE);
        }

        // The first load uses the status id from the extra and shows the blocking loader.
        fetchData(dashId, true);

        sr_reload_list = findViewById(R.id.sr_reload_list);
        sr_reload_list.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Once tabs have loaded, a swipe reloads the currently selected status; before
                // that it falls back to dashId. No loader is shown because the swipe spinner
                // already shows progress.
                if (orderStatusList != null && orderStatusList.size() != 0) {
                    fetchData(orderStatusList.get(selectedStatusIndex).getId(), false);
                } else {
                    fetchData(dashId, false);
                }
            }
        });

    }

    private void fetchData(String status, boolean needLoadingSign) {
        // The endpoint URL is built from the server and folder fields of NetworkCommunication.
        String action_url = net.Server + net.Folder + "Kam/kam_order_list";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("client_master_id", PrefManager.getLoginData(CustomOrderListing.this, "client_id"));
        hashMap.put("status", status);
        hashMap.put("user_id", SingletonClass.getinstance().userId);
        // The server is told whether the user is a karigar, using the same role comparison as the
        // new-order button in onCreate.
        if (SingletonClass.getinstance().userType.equalsIgnoreCase(SingletonClass.getinstance().settings.get("user_role_id_for_karigar"))) {
            hashMap.put("is_karigar", "yes");
        } else {
            hashMap.put("is_karigar", "no");
        }
        JfServer.request(CustomOrderListing.this, action_url, hashMap, 100000, 2, false, "Custom order list",
                "Kam/kam_order_list", new JfServer.onJfSResponse() {
                    @Override
                    public void onRequestStart() {
                        // The full-screen loader appears only for explicit loads such as the first
                        // fetch or a tab change; swipe refreshes pass false.
                        if (needLoadingSign) {
                            JfLoader.getInstance().showLoader(CustomOrderListing.this);
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // status_group is optional. When present it replaces both status
                            // lists. Index is chosen by the last entry whose is_selected is "1";
                            // for example, flags "0","1","1" give index 2. If no entry is flagged,
                            // selectedStatusIndex keeps its earlier value.
                            if (object.has("status_group")) {
                                orderStatusList.clear();
                                orderStatusNameList.clear();
                                for (int i = 0; i < object.getJSONArray("status_group").length(); i++) {
                                    JSONObject jsonObject = object.getJSONArray("status_group").getJSONObject(i);
                                    KamOrderStatus kamOrderStatus = new KamOrderStatus();
                                    kamOrderStatus.setId(jsonObject.getString("id"));
                                    kamOrderStatus.setOrder_status(jsonObject.getString("order_status"));
                                    kamOrderStatus.setIsSelected(jsonObject.getString("is_selected"));
                                    if (jsonObject.getString("is_selected").equalsIgnoreCase("1")) {
                                        selectedStatusIndex = i;
                                    }
                                    orderStatusNameList.add(jsonObject.getString("order_status"));
                                    orderStatusList.add(kamOrderStatus);
                                }
                                // Tabs are built or updated only when at least one status arrived.
                                // An empty status_group empties the lists but leaves the existing
                                // tab view untouched.
                                if (orderStatusList.size() > 0) {
                                    setStatusTabs();
                                }
                            }
                            // orderList is replaced only when order_list is present. An empty
                            // array clears the data, skips setAdapter, notifies the existing
                            // adapter and shows the no-data view.
                            if (object.has("order_list")) {
                                orderList.clear();
                                for (int i = 0; i < object.getJSONArray("order_list").length(); i++) {
                                    JSONObject jsonObject = object.getJSONArray("order_list").getJSONObject(i);
                                    KamOrderDetail kamOrderDetail = new KamOrderDetail();
                                    kamOrderDetail.setId(jsonObject.getString("id"));
                                    kamOrderDetail.setOrder_no_prefix(jsonObject.getString("order_no_prefix"));
                                    kamOrderDetail.setOrder_no(jsonObject.getString("order_no"));
                                    kamOrderDetail.setOrder_no_suffix(jsonObject.getString("order_no_suffix"));
                                    kamOrderDetail.setCat_id(jsonObject.getString("cat_id"));
                                    // cat_name is optional and defaults to an empty string. Every
                                    // other plain getString key here is required: a missing one
                                    // throws JSONException and sends the whole response to the
                                    // catch block.
                                    kamOrderDetail.setCat_name(jsonObject.has("cat_name") ? jsonObject.getString("cat_name") : "");
                                    kamOrderDetail.setOrder_date(jsonObject.getString("order_date"));
                                    kamOrderDetail.setClient_due_date(jsonObject.getString("client_due_date"));
                                    kamOrderDetail.setKarigar_due_date(jsonObject.getString("karigar_due_date"));
                                    kamOrderDetail.setClient_master_id(jsonObject.getString("client_master_id"));

                                    kamOrderDetail.setOrder_status_id(jsonObject.getString("order_status_id"));
                                    kamOrderDetail.setKarigar_status_id(jsonObject.getString("karigar_status_id"));
                                    kamOrderDetail.setReference_no(jsonObject.getString("reference_no"));
                                    kamOrderDetail.setQuantity(jsonObject.getString("quantity"));
                                    kamOrderDetail.setUnit_of_measurement(jsonObject.getString("unit_of_measurement"));
                                    kamOrderDetail.setFrom_wt(jsonObject.getString("from_wt"));
                                    kamOrderDetail.setTo_wt(jsonObject.getString("to_wt"));
                                    kamOrderDetail.setDevice_type(jsonObject.getString("device_type"));
                                    kamOrderDetail.setIs_in_Order_Default_status(jsonObject.getString("is_in_Order_Default_status"));
                                    kamOrderDetail.setIs_in_karigar_Default_status(jsonObject.getString("is_in_karigar_Default_status"));
                                    kamOrderDetail.setOrder_status_name(jsonObject.getString("order_status_name"));
                                    kamOrderDetail.setKarigar_status_name(jsonObject.getString("karigar_status_name"));
                                    kamOrderDetail.setShow_share_button(jsonObject.getString("show_share_button"));
                                    kamOrderDetail.setShow_default_order(jsonObject.getString("show_default_order"));
                                    // Missing weight variation percentages default to "0" instead
                                    // of failing the parse.
                                    kamOrderDetail.setWt_variation_percent_lower(jsonObject.has("wt_variation_percent_lower") ? jsonObject.getString("wt_variation_percent_lower") : "0");
                                    kamOrderDetail.setWt_variation_percent_upper(jsonObject.has("wt_variation_percent_upper") ? jsonObject.getString("wt_variation_percent_upper") : "0");

                                    // The images, selected_value and status_log arrays are
                                    // required for each order; their items are appended to the new
                                    // object's own lists.
                                    for (int j = 0; j < jsonObject.getJSONArray("images").length(); j++) {
                                        kamOrderDetail.images.add(jsonObject.getJSONArray("images").getString(j));
                                    }

                                    for (int j = 0; j < jsonObject.getJSONArray("selected_value").length(); j++) {
                                        JSONObject jsonObject1 = jsonObject.getJSONArray("selected_value").getJSONObject(j);
                                        KamOrderDetail.selectedValues selectedValues = new KamOrderDetail.selectedValues();
                                        selectedValues.setField_id(jsonObject1.getString("field_id"));
                                        selectedValues.setField_name(jsonObject1.getString("field_name"));
                                        selectedValues.setField_value(jsonObject1.getString("field_value"));
                                        selectedValues.setShort_code(jsonObject1.getString("short_code"));
                                        kamOrderDetail.selectedValuesList.add(selectedValues);
                                    }

                                    for (int j = 0; j < jsonObject.getJSONArray("status_log").length(); j++) {
                                        JSONObject jsonObject1 = jsonObject.getJSONArray("status_log").getJSONObject(j);
                                        KamOrderDetail.statusLog statusLog = new KamOrderDetail.statusLog();
                                        statusLog.setCreated_date(jsonObject1.getString("created_date"));
                                        statusLog.setOrder_status(jsonObject1.getString("order_status"));
                                        statusLog.setStatus_id(jsonObject1.getString("status_id"));
                                        statusLog.setType(jsonObject1.getString("type"));
                                        kamOrderDetail.logList.add(statusLog);
                                    }
                                    orderList.add(kamOrderDetail);
                                }

                                // A non-empty list goes through setAdapter, which builds a fresh
                                // adapter each time rather than notifying the old one.
                                if (orderList.size() > 0) {
                                    setAdapter();
                                } else {
                                    if (rv_past_custom_order.getAdapter() != null) {
                                        rv_past_custom_order.getAdapter().notifyDataSetChanged();
                                    }
                                    rv_past_custom_order.setVisibility(View.GONE);
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                            }
                            // error is checked after order_list and can appear alongside it. For
                            // example, a response with three orders and an error still hides the
                            // list and shows the error text.
                            if (object.has("error")) {
                                tvError.setText(object.getString("error"));
                                rv_past_custom_order.setVisibility(View.GONE);
                                llNoData.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            rv_past_custom_order.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }
                        // This runs after the try/catch, so the swipe spinner and loader are reset
                        // on every success path, including failed parses.
                        sr_reload_list.setRefreshing(false);
                        if (needLoadingSign) {
                            JfLoader.getInstance().hideLoader(CustomOrderListing.this);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // A network failure hides the list whatever it showed before and stops
                        // both progress indicators, matching the parse-failure path.
                        if (needLoadingSign) {
                            JfLoader.getInstance().hideLoader(CustomOrderListing.this);
                        }
                        rv_past_custom_order.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                        if (sr_reload_list != null) {
                            sr_reload_list.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * The first call builds the ToggleButtonGroup2 and adds its view to llStatus; later calls only
     * pass the refreshed names to updateItemList.
     */
    private void setStatusTabs() {
        llStatus.setVisibility(View.VISIBLE);
        if (tbgStatus != null) {
            tbgStatus.updateItemList(orderStatusNameList);
        } else {
            int layout_weight_height = 50;

            // Drop any previously added tab view before adding the new one
            if (llStatus.getChildCount() >= 2) {
                // Index 1 is assumed to be the tab view, sitting after the first child of
                // llStatus.
                llStatus.removeViewAt(1);
            }
            tbgStatus = ToggleButtonGroup2.with(this)
                    .setRecyclerViewHeight(layout_weight_height)
                    .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                    .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                    .setDataList(orderStatusNameList)
                    .setIsItemBase(false)
                    .setSelectedIndex(selectedStatusIndex)
                    .setGapInItem(12)
                    .setHasAutoScrolling(false)
                    .setHasEffectOfButtonFlowStyle(false)
                    .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                        @Override
                        public void onItemClick(String itemObj, int position) {
                            // Tapping the already selected tab does nothing. selectedStatusIndex
                            // moves before the request is made, so it points at the new tab even
                            // if that fetch fails.
                            if (selectedStatusIndex != position) {
                                selectedStatusIndex = position;
                                fetchData(orderStatusList.get(position).getId(), true);
                            }
                        }
                    });

            llStatus.addView(tbgStatus.createView());
        }

    }

    /**
     * Shows the list and hides the no-data view, then installs a new CustomOrderAdapter over
     * orderList. The adapter's two callbacks open the image viewer or the tracking screen.
     */
    private void setAdapter() {
        rv_past_custom_order.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        CustomOrderAdapter customOrderAdapter = new CustomOrderAdapter(CustomOrderListing.this,
                orderList, new OnCustomOrderListItemClickListener() {
            @Override
            public void onCustomOrderListItemPhotoClicked(KamOrderDetail kamOrderDetail) {
                // Only opens ZoomImage when the order has at least one image, starting at the
                // first one and in "kam" mode.
                if (kamOrderDetail.images != null && kamOrderDetail.images.size() > 0) {
                    Intent intent = new Intent(CustomOrderListing.this.getApplicationContext(), ZoomImage.class);
                    intent.putExtra("img_names", kamOrderDetail.images);
                    intent.putExtra("mode", "kam");
                    intent.putExtra("position_vp", 0);
                    startActivity(intent);
                }
            }

            @Override
            public void onCustomOrderListItemClicked(KamOrderDetail kamOrderDetail) {
                Intent intent = new Intent(CustomOrderListing.this, CustomOrderTrackingActivity.class);
                // The whole KamOrderDetail is passed as an extra, so it must be Serializable or
                // Parcelable for putExtra to accept it.
                intent.putExtra("order", kamOrderDetail);
                startActivity(intent);
            }
        });
        rv_past_custom_order.setAdapter(customOrderAdapter);

    }


    /**
     * Returns a rectangle filled with fill, with a 2-pixel stroke in the stroke colour and a
     * corner radius of 4 converted through getPixelsInDP.
     */
    private Drawable make_full_border(int stroke, int fill) {
        GradientDrawable gD = new GradientDrawable();
        gD.setColor(fill);
        gD.setStroke(2, stroke);
        gD.setCornerRadius(Common.init().getPixelsInDP(this, 4));
        return gD;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when the shared reload_kam_order_list flag is set, clearing it first so one
        // set flag triggers one reload. With tabs it reloads the selected status with the loader;
        // without tabs it uses dashId without the loader.
        if (SingletonClass.getinstance().reload_kam_order_list) {
            SingletonClass.getinstance().reload_kam_order_list = false;
            if (orderStatusList != null && orderStatusList.size() != 0) {
                fetchData(orderStatusList.get(selectedStatusIndex).getId(), true);
            } else {
                fetchData(dashId, false);
            }
        }
    }
}
