/*
 * Shows a user's orders as a paged list in this screen, with date-range tabs, a search box that
 * filters loaded orders by id, and loading of further pages on scroll. onCreate builds and colours
 * the views, then, if a connection is present, calls fetchCount, which asks the server for the
 * order total and, when it is not "0", calls fetchOrdersList for the current page. The scroll
 * listener raises currentPage and calls fetchOrdersList again while fewer orders are loaded than
 * the server total. The handlers share whichTab, currentPage, orderList, userScrolled and the two
 * counters, so a tab change must reset the list and page before fetching again. make_border
 * supplies the underlined background that marks the selected tab.
 */
package com.evravan.jewelflowpro;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.MyOrdersAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.OrderHelper;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllOrders extends AppCompatActivity {

    private NetworkCommunication net;
    private RecyclerView recycle;
    private MyOrdersAdapter orderListAdapter;
    private Button btnLast30days, btnPastEnquiries;
    private LinearLayout layout_main;
    private ToggleButtonGroup2 tbg_allorder_by;
    private int tabfg, tabbg;
    private int unselected_color;
    private LinearLayout ll_group_by;
    private int navigationBg;
    private int navigationFg;
    /**
     * Zero-based page index sent as "page". Tab changes reset it to 0, the scroll listener raises
     * it by one, and a failed fetch of a later page lowers it back.
     */
    public int currentPage = 0;
    /**
     * Number of orders requested per page, sent as "page_size".
     */
    int pageSize = 20;
    /**
     * Holds the last visible position at the moment the most recent next-page request was made.
     */
    int lastVisibleNumber = 0;
    private GridLayoutManager glm;
    /**
     * Set to orderList.size() after each parsed list response and compared with totalNumberOforder
     * to decide whether more pages remain.
     */
    public int numberOFProductsFetched;
    /**
     * Order total for the current tab, parsed from the count endpoint's "count" field.
     */
    private int totalNumberOforder;
    /**
     * Accumulates every page loaded for the current tab, and is the source the search filter reads
     * from.
     */
    private ArrayList<OrderHelper> orderList = new ArrayList<>();
    private ArrayList<OrderHelper> filteredList = new ArrayList<>();
    /**
     * Sent as "date_tab_index": "0" for the Last 30 Days button, "1" for the Past Enquiries
     * button.
     */
    private String whichTab = "0";
    /**
     * Replaced by the launching intent's "mode" extra when one is present.
     */
    private String mode = "all_order";
    /**
     * True from the moment a next-page request is sent until its response or error arrives, so
     * further scroll events cannot send the same request again.
     */
    private boolean userScrolled = false;
    public LinearLayout llNoData;
    private ImageView oops_img;

    private EditText etSearch;
    private ImageView ivClearSearch;
    private RelativeLayout llSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_my_orders);
        unselected_color = Color.BLACK;
        if (getIntent() != null && getIntent().hasExtra("mode"))
            mode = getIntent().getStringExtra("mode");
        JfToolbar jfToolbar = new JfToolbar();
        jfToolbar.setUp(this, null, "All Orders");

        // The gradient layer of the shared tab drawable is tinted here. The second setColor
        // overrides the black set just before it.
        LayerDrawable bottom = (LayerDrawable) ContextCompat.getDrawable(this, R.drawable.custom_damara_tab);
        GradientDrawable gradientDrawable = (GradientDrawable) bottom.findDrawableByLayerId(R.id.gradientDrawble);
        gradientDrawable.setColor(Color.BLACK);
        gradientDrawable.setColor(JfColors.get("nav_bar_bg_color"));

        layout_main = (LinearLayout) findViewById(R.id.layout_main);
        layout_main.setBackgroundColor(JfColors.get("all_order_bg_color"));
        btnLast30days = (Button) findViewById(R.id.btnLast30days);
        // Last 30 Days starts as the selected tab, with the underlined border and foreground text,
        // while Past Enquiries gets a flat background and black text.
        btnLast30days.setBackground(make_border(JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color")));
        btnLast30days.setTextColor(JfColors.get("nav_bar_foreground_color"));
        btnPastEnquiries = (Button) findViewById(R.id.btnPastEnquiries);
        btnPastEnquiries.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        btnPastEnquiries.setTextColor(unselected_color);

        llSearch = (RelativeLayout) findViewById(R.id.llSearch);
        etSearch = (EditText) findViewById(R.id.etSearch);
        ivClearSearch = (ImageView) findViewById(R.id.ivSearchClose);
        // orderList is still empty at this point, so the search bar starts hidden and only appears
        // after fetchOrdersList loads orders.
        if (orderList != null && orderList.size() > 0) llSearch.setVisibility(View.VISIBLE);
        else llSearch.setVisibility(View.GONE);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The query is trimmed and lower-cased, but ids are matched with a case-sensitive
                // contains. For example, typing " 12 " keeps orders with ids "1203" and "4512".
                if (s.length() > 0) {
                    ivClearSearch.setVisibility(View.VISIBLE);
                    String query = s.toString().trim().toLowerCase();
                    filteredList.clear();
                    ivClearSearch.setVisibility(View.VISIBLE);
                    filteredList = new ArrayList<>();
                    for (int i = 0; i < orderList.size(); i++) {
                        if (orderList.get(i).id.contains(query)) {
                            filteredList.add(orderList.get(i));
                        }
                    }
                    // The filtered adapter is attached even when nothing matches.
                    if (filteredList != null) {
                        // Each keystroke installs a new adapter over the filtered list. From then
                        // on orderListAdapter refers to this adapter, not to the full list.
                        orderListAdapter = new MyOrdersAdapter(AllOrders.this, filteredList);
                        recycle.setAdapter(orderListAdapter);
                        orderListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Empty text puts back an adapter over the whole orderList and hides the clear
                    // icon.
                    filteredList.clear();
                    ivClearSearch.setVisibility(View.GONE);
                    orderListAdapter = new MyOrdersAdapter(AllOrders.this, orderList);
                    recycle.setAdapter(orderListAdapter);
                    orderListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged with length 0, which restores the full
                // list.
                etSearch.setText("");
            }
        });

        llNoData = (LinearLayout) findViewById(R.id.llNoData);
        oops_img = (ImageView) findViewById(R.id.oops_img);

        recycle = (RecyclerView) findViewById(R.id.recycle_orders);
        recycle.setBackgroundColor(JfColors.get("all_order_bg_color"));
        recycle.addItemDecoration(new EqualSpacingItemDecoration(4, EqualSpacingItemDecoration.HORIZONTAL));
        recycle.setHasFixedSize(true);
        // Three columns in landscape and one in portrait.
        if (Common.init().isLandScapeMode(this)) {
            glm = new GridLayoutManager(this, 3);
        } else {
            glm = new GridLayoutManager(this, 1);
        }
        glm.setOrientation(GridLayoutManager.VERTICAL);
        recycle.setLayoutManager(glm);
        net = new NetworkCommunication(this);

        ConnectionDetector connectionDetector = new ConnectionDetector(AllOrders.this);
        // The result of this call is discarded, and the check below calls it again.
        connectionDetector.isConnectingToInternet();
        if (!connectionDetector.isConnectingToInternet()) {
            // onCreate already runs on the UI thread, so runOnUiThread runs this immediately.
            // Without a connection nothing is fetched, and the list stays empty.
            runOnUiThread(new Runnable() {
                public void run() {
                    Common.init().showAlertDialog(AllOrders.this, "Internet Connection", "You don't have internet connection");
                }
            });
        } else {
            whichTab = "0";
            fetchCount(SingletonClass.getinstance().userId);
        }

        btnLast30days.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clearing and notifying before the fetch removes the previous tab's rows at once.
                // The page is reset to 0 so that fetchOrdersList starts from the first page and
                // replaces the list.
                whichTab = "0";
                orderList.clear();
                if (orderListAdapter != null) {
                    orderListAdapter.notifyDataSetChanged();
                }
                currentPage = 0;
                btnLast30days.setBackground(make_border(JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color")));
                btnLast30days.setTextColor(JfColors.get("nav_bar_foreground_color"));
                // Removes the layered border before the plain background colour is applied.
                btnPastEnquiries.setBackground(null);
                btnPastEnquiries.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                btnPastEnquiries.setTextColor(unselected_color);
                fetchCount(SingletonClass.getinstance().userId);
            }
        });

        btnPastEnquiries.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same steps as the Last 30 Days handler, with the tab index and the button
                // styling swapped.
                whichTab = "1";
                orderList.clear();
                if (orderListAdapter != null) {
                    orderListAdapter.notifyDataSetChanged();
                }
                currentPage = 0;
                btnPastEnquiries.setBackground(make_border(JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color")));
                btnPastEnquiries.setTextColor(JfColors.get("nav_bar_foreground_color"));
                btnLast30days.setBackground(null);
                btnLast30days.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                btnLast30days.setTextColor(unselected_color);
                fetchCount(SingletonClass.getinstance().userId);
            }
        });


        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = glm.getItemCount();
                int lastVisible = glm.findLastVisibleItemPosition();
                // True when the last visible row is within 3 positions of the end. For example,
                // with 20 rows loaded and row 17 visible, 17 + 3 >= 20 starts the next page.
                boolean lastItem = lastVisible + 3 >= totalItemCount;
                Logger.d("response", "totalItemCount " + totalItemCount);
                Logger.d("response", "lastVisible " + lastVisible);
                Logger.d("response", "lastVisible " + lastItem);
                Logger.d("response", "lastVisible " + (totalNumberOforder > numberOFProductsFetched));
                Logger.d("response", "lastVisible " + userScrolled);
                Logger.d("response", "lastVisible " + (totalItemCount > 0 && lastItem));

                // Load the next page when close to the end and more orders remain; userScrolled blocks duplicate requests
                if (totalNumberOforder > numberOFProductsFetched && totalItemCount > 0 && lastItem && !userScrolled) {
                    lastVisibleNumber = lastVisible;
                    userScrolled = true;
                    // The page is advanced before the request is sent, and onError in
                    // fetchOrdersList undoes this if the request fails.
                    currentPage += 1;
                    fetchOrdersList(SingletonClass.getinstance().userId);
                }
            }
        });


        ll_group_by = (LinearLayout) findViewById(R.id.llStatus_allorder);
        // Labels for the toggle group, with "Last 30 Days" preselected.
        ArrayList<String> name=new ArrayList<>();
        name.add("Last 30 Days");
        name.add("Past Enquiries");
        name.add("Design Based");
        name.add("Inventory Based");
        tbg_allorder_by = ToggleButtonGroup2.with(this)
                .setRecyclerViewHeight(50)
                .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                .setDataList(name)
                .setGapInItem(12)
                .setIsItemBase(true)
                .setSelectedItem("Last 30 Days")
                .setHasEffectOfButtonFlowStyle(false)
                .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                    @Override
                    public void onItemClick(String item, int position) {
                        // A selection only resets the page and fetches again with the current
                        // whichTab. The page-0 response in fetchOrdersList then replaces
                        // orderList.
                        currentPage = 0;
                        fetchCount(SingletonClass.getinstance().userId);
                    }
                });
        // createView builds the group's view, which is then placed inside the status container.
        ll_group_by.addView(tbg_allorder_by.createView());
    }

    public void fetchCount(String userId) {
        // URL is NetworkCommunication's Server and Folder values followed by the endpoint path.
        String dfc = "" + net.Server + net.Folder + "Orders/get_order_count";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("date_tab_index", whichTab);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, dfc, params, "AllOrder", "get_order_count", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String r) {
                try {
                    JSONObject jsonObject = new JSONObject(r);
                    String response = jsonObject.getString("count");
                    Logger.d("response", "response--count " + response);
                    // The count is read as a string and parsed with Integer.parseInt. Only
                    // JSONException is caught below.
                    totalNumberOforder = Integer.parseInt(response);
                    // A count of "0" sends no list request and shows the no-data view instead.
                    if (!response.equalsIgnoreCase("0")) {
                        fetchOrdersList(SingletonClass.getinstance().userId);
                    } else {
                        llSearch.setVisibility(View.GONE);
                        recycle.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError e) {

            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    public void fetchOrdersList(String userId) {
        // Same base URL as fetchCount, with the list endpoint path.
        String dfc = "" + net.Server + net.Folder + "Orders";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("date_tab_index", whichTab);
        // Page index and size let the server return one slice. For example, page 2 with size 20
        // asks for the third block of 20.
        params.put("page", String.valueOf(currentPage));
        params.put("page_size", String.valueOf(pageSize));
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, dfc, params, "AllOrder", "Orders", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String r) {
                try {
                    JSONArray jsonArray = new JSONArray(r);
                    // Page 0 replaces the list, and any later page is appended to it.
                    if (currentPage == 0) orderList.clear();
                    // The guard is cleared as soon as the body parses as an array, so a later
                    // scroll can request the next page.
                    userScrolled = false;
                    Log.e("Check", "total" + jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        OrderHelper response = new OrderHelper();
                        // These keys are read with getString, which throws JSONException if one is
                        // missing. The catch below then ends parsing, and orders already added
                        // from this page stay in orderList.
                        response.id = jsonObject.getString("id");
                        response.voucher_no = jsonObject.getString("voucher_no");
                        response.order_date = jsonObject.getString("order_date");
                        response.product_count = jsonObject.getString("product_count");
                        response.client_id = jsonObject.getString("client_id");
                        // client_name and session_name default to "" when absent, while
                        // distributor, retailer and voucher_type are left unset.
                        if (jsonObject.has("client_name")) {
                            response.client_name = jsonObject.getString("client_name");
                        } else {
                            response.client_name = "";
                        }
                        if (jsonObject.has("session_name")) {
                            response.session_name = jsonObject.getString("session_name");
                        } else {
                            response.session_name = "";
                        }
                        if (jsonObject.has("distributor"))
                            response.distributor = jsonObject.getString("distributor");
                        if (jsonObject.has("retailer")) {
                            response.retailer = jsonObject.getString("retailer");
                        }
                        if (jsonObject.has("voucher_type"))
                            response.voucher_type = jsonObject.getString("voucher_type");

                        // finalize_fields_data is required for each order, and every entry must
                        // carry "key" and "value".
                        JSONArray finalizeData = jsonObject.getJSONArray("finalize_fields_data");
                        response.finalizeDataList = new ArrayList<>();
                        for (int j = 0; j < finalizeData.length(); j++) {
                            JSONObject finalizeObject = finalizeData.getJSONObject(j);
                            OrderHelper.FinalizeData finalizeData1 = new OrderHelper.FinalizeData();
                            finalizeData1.key = finalizeObject.getString("key");
                            finalizeData1.value = finalizeObject.getString("value");
                            if (finalizeObject.has("retailer"))
                                finalizeData1.retailer = finalizeObject.getString("retailer");
                            if (finalizeObject.has("distributor"))
                                finalizeData1.distributor = finalizeObject.getString("distributor");
                            response.finalizeDataList.add(finalizeData1);
                        }
                        response.labels = new ArrayList<>();
                        response.values = new ArrayList<>();
                        // The label and values arrays are paired by index, and the loop runs over
                        // the label length. For example, label ["Gross","Net"] with values
                        // ["10.5","9.8"] yields two matching entries.
                        if (jsonObject.has("total")) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("total");
                            if (jsonObject1.has("label") && jsonObject1.has("values")) {
                                for (int j = 0; j < jsonObject1.getJSONArray("label").length(); j++) {
                                    response.labels.add(jsonObject1.getJSONArray("label").get(j).toString());
                                    response.values.add(jsonObject1.getJSONArray("values").get(j).toString());
                                }
                            }
                        }
                        orderList.add(response);
                    }
                    // The adapter is created on the first successful load. After that the same
                    // list is only re-notified, or the search filter is applied again while a
                    // search term is entered.
                    if (orderListAdapter == null) {
                        orderListAdapter = new MyOrdersAdapter(AllOrders.this, orderList);
                        recycle.setAdapter(orderListAdapter);
                    } else if (etSearch.length() > 0) {
                        // Writing the same text back fires onTextChanged, which filters the
                        // enlarged orderList again. Moving the selection to the end keeps the
                        // cursor after the typed text.
                        etSearch.setText(etSearch.getText().toString());
                        etSearch.setSelection(etSearch.length());
                    } else {
                        orderListAdapter.notifyDataSetChanged();
                    }
                    // This is taken from orderList, so it counts every order loaded across
                    // pages, not just this page.
                    numberOFProductsFetched = orderList.size();
                    // orderList is assigned at declaration and never reassigned, so only the size
                    // test decides which view is shown.
                    if (orderList != null && orderList.size() > 0) {
                        llSearch.setVisibility(View.VISIBLE);
                        recycle.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                    } else {
                        // An empty later page leaves the rows already shown in place. Only an
                        // empty first page shows the no-data view.
                        if (currentPage == 0) {
                            llSearch.setVisibility(View.GONE);
                            recycle.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed first page shows the no-data view, while a malformed later page
                    // keeps the existing rows.
                    if (currentPage == 0) {
                        llSearch.setVisibility(View.GONE);
                        recycle.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(VolleyError e) {
                // Clearing the guard allows a retry. Undoing the page increment means the next
                // scroll asks for the same page again. For example, if page 2 fails, currentPage
                // goes back to 1 and the next trigger requests 2 again.
                userScrolled = false;
                if (currentPage == 0) {
                    llSearch.setVisibility(View.GONE);
                    recycle.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    currentPage -= 1;
                }
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    // Button-colour layer inset above a theme-colour layer, leaving a bottom strip as the selected-tab underline
    public Drawable make_border(int theme_coloe, int button_color) {
        // Layer 0 fills the full bounds in the theme colour. Layer 1 is inset from the bottom by 8
        // pixels in landscape or 15 in portrait, so the theme colour shows as the underline strip.
        Drawable mMyGradientDrawable = new ColorDrawable(theme_coloe);
        Drawable mMyGradientDrawable1 = new ColorDrawable(button_color);
        Drawable[] layers = new Drawable[]{mMyGradientDrawable, mMyGradientDrawable1};
        LayerDrawable bottom = new LayerDrawable(layers);
        bottom.setLayerInset(0, 0, 0, 0, 0);
        if (Common.init().isLandScapeMode(this))
            bottom.setLayerInset(1, 0, 0, 0, 8);
        else
            bottom.setLayerInset(1, 0, 0, 0, 15);
        return bottom;
    }
}
