/*
 * Shows the user's orders as a paged list, filtered by a status tab and narrowed locally by a
 * voucher-number search. Loading starts with fetchCount, which gets the number of matching orders
 * and, when it is above zero, has fetchOrdersNewList load page 0. The scroll listener asks for
 * more pages while fewer orders are loaded than that count. An order-list response may carry
 * status groups, which setStatusTabs turns into a toggle row whose clicks restart this cycle with
 * the chosen status id. The search watcher and the page loader share orderList, filteredList and
 * the adapter field, and onResume reloads from page 0 when the shared reload flag is set.
 */
package com.evravan.jewelflowpro;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.MyOrdersNewAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.KamOrderStatus;
import com.evravan.jewelflowpro.models.OrderHelper;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllorderNewActivity extends AppCompatActivity {
    /**
     * Shown in place of the list when the count is zero, or when the first page is empty or fails
     * to load.
     */
    public LinearLayout llNoData;
    /**
     * currentPage is zero-based and goes up by one for each extra page. numberOFProductsFetched
     * holds how many orders have been loaded after the last page arrived.
     */
    public int currentPage = 0, numberOFProductsFetched;
    /**
     * Sent as page_size on every order_list request. The scroll check compares loaded rows, not
     * pages, with totalNumberOfOrder, so changing this only changes how many rows each request
     * adds.
     */
    int pageSize = 20;
    private RecyclerView recycle;
    private LinearLayout ll_group_by;
    private ToggleButtonGroup2 tbg_allorder_by;
    private NetworkCommunication net;
    /**
     * orderList holds every loaded order across pages. filteredList holds the subset whose
     * voucher_no contains the current search text and is only filled while the search box has
     * text.
     */
    private ArrayList<OrderHelper> orderList = new ArrayList<>();
    private ArrayList<OrderHelper> filteredList = new ArrayList<>();
    /**
     * Kept as a field so the scroll listener can read the item count and the last visible
     * position.
     */
    private GridLayoutManager glm;
    /**
     * whichTab is the status id sent with count and page requests. It starts as "0" and is
     * replaced by a tab's id when a tab is clicked.
     */
    private String whichTab = "0", mode = "all_order";
    /**
     * True while a page request is running, so the scroll listener does not start a second one. It
     * is cleared on both success and error of fetchOrdersNewList.
     */
    private boolean isFetchIngPageData = false;
    private MyOrdersNewAdapter orderListAdapter;
    private ArrayList<String> orderStatusNameList = new ArrayList<>();
    /**
     * selectedStatusIndex is the tab the server marked is_selected or the tab last clicked.
     * totalNumberOfOrder is the count from fetchCount and bounds paging.
     */
    private int selectedStatusIndex = 0, totalNumberOfOrder;
    /**
     * Parallel to orderStatusNameList: the names feed the tabs, and the same index here gives the
     * status id to send.
     */
    private ArrayList<KamOrderStatus> orderStatusList = new ArrayList<>();
    private RelativeLayout llSearch;
    private EditText etSearch;
    private ImageView oops_img, ivClearSearch;

    public AllorderNewActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Common.init().adjustFontScale(AllorderNewActivity.this, getResources().getConfiguration());

        setContentView(R.layout.activity_allorder_new);
        // mode defaults to all_order and is replaced only when the launching intent carries a mode
        // extra.
        if (getIntent() != null && getIntent().hasExtra("mode")) {
            mode = getIntent().getStringExtra("mode");
        }


        JfToolbar jfToolbar = new JfToolbar();
        jfToolbar.setUp(AllorderNewActivity.this, null, "All Orders");

        LinearLayout ll_orders = findViewById(R.id.ll_all_order_main);
        ll_orders.setBackgroundColor(JfColors.get("cart_group_by_label_color"));

        ll_group_by = findViewById(R.id.llStatus_allorder);
        ll_group_by.setBackgroundColor(JfColors.get("cart_group_by_bg_color"));

        TextView tv_group_by = findViewById(R.id.tv_groupby);
        tv_group_by.setTextColor(JfColors.get("cart_group_by_label_color"));

        // Search Bar start
        llSearch = findViewById(R.id.llSearch);
        llSearch.setBackgroundColor(JfColors.get("all_order_cell_bg_color"));
        etSearch = findViewById(R.id.etSearch);

        etSearch.setBackground(Common.init().makeFullBorder(AllorderNewActivity.this, JfColors.get("all_order_cell_hairline_color"), JfColors.get("all_order_cell_bg_color"), 4, 2));
        etSearch.setTextColor(JfColors.get("all_order_cell_title_fg_color"));
        etSearch.setHintTextColor(JfColors.get("all_order_cell_hairline_color"));
        ivClearSearch = findViewById(R.id.ivSearchClose);
        ivClearSearch.setColorFilter(JfColors.get("all_order_cell_title_fg_color"));

        // orderList is still empty at this point, so the search bar starts hidden;
        // fetchOrdersNewList shows it once orders arrive.
        if (orderList != null && orderList.size() > 0) {
            llSearch.setVisibility(View.VISIBLE);
        } else {
            llSearch.setVisibility(View.GONE);
        }


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is a case-insensitive substring match on voucher_no after trimming.
                // For example, typing " AB " searches for "ab" and keeps a voucher "VAB-12". Each
                // change builds a new adapter over the result, and an empty box switches back to
                // the full orderList, so clearing the text also undoes the filter.
                if (s.length() > 0) {
                    ivClearSearch.setVisibility(View.VISIBLE);
                    String searchText = s.toString().trim().toLowerCase();
                    // Filter the items based on the search query
                    filteredList.clear();
                    ivClearSearch.setVisibility(View.VISIBLE);
                    filteredList = new ArrayList<>();
                    for (OrderHelper item : orderList) {
                        if (item.voucher_no.toLowerCase().contains(searchText)) {
                            filteredList.add(item);
                        }
                    }

                    // Update the adapter with the filtered list
                    orderListAdapter = new MyOrdersNewAdapter(AllorderNewActivity.this, filteredList);
                } else {
                    filteredList.clear();
                    ivClearSearch.setVisibility(View.GONE);
                    orderListAdapter = new MyOrdersNewAdapter(AllorderNewActivity.this, orderList); // Show all items when search bar is empty
                }
                // The adapter is swapped on every change, so afterwards the field points to the
                // adapter that fetchOrdersNewList will notify when a new page is appended.
                recycle.setAdapter(orderListAdapter);
                orderListAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs onTextChanged, which hides this icon and restores the
                // full list.
                etSearch.setText("");
            }
        });
        // Search Bar end

        llNoData = findViewById(R.id.llNoData);

        TextView tvError = findViewById(R.id.tvError);
        llNoData.setBackgroundColor(JfColors.get("all_order_bg_color"));
        tvError.setTextColor(JfColors.get("all_order_cell_title_fg_color"));
        oops_img = findViewById(R.id.oops_img);

        recycle = findViewById(R.id.recycle_orders);
        // set number of gap between products
        recycle.addItemDecoration(new EqualSpacingItemDecoration(4, EqualSpacingItemDecoration.HORIZONTAL));
        // This only tells RecyclerView that changes to the content do not resize the view itself.
        recycle.setHasFixedSize(true);

        // The column count is chosen once, here: three columns in landscape, one in portrait.
        if (Common.init().isLandScapeMode(AllorderNewActivity.this)) {
            glm = new GridLayoutManager(AllorderNewActivity.this, 3);  // 3 for landscape mode
        } else {
            glm = new GridLayoutManager(AllorderNewActivity.this, 1);  // 1 for portrait mode
        }
        glm.setOrientation(GridLayoutManager.VERTICAL);

        recycle.setLayoutManager(glm);
        recycle.setBackgroundColor(JfColors.get("all_order_bg_color"));

        net = new NetworkCommunication(AllorderNewActivity.this);

        ConnectionDetector cd = new ConnectionDetector(AllorderNewActivity.this);
        cd.isConnectingToInternet();

        // Without a connection only an alert is shown and no count is requested, so nothing is
        // loaded.
        if (!cd.isConnectingToInternet()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Common.init().showAlertDialog(AllorderNewActivity.this, "Internet Connection", "You don't have internet connection");
                }
            });
        } else {
            // The first load uses status "0" before any tabs exist; the tabs come from the first
            // order_list response.
            whichTab = "0";
            fetchCount(SingletonClass.getinstance().userId, whichTab);
        }

        //scroll listener
        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This is the adapter's item count, so during a search it is the filtered count
                // and a short result reaches the end at once. With 20 rows loaded, reaching
                // position 19 gives 19 + 1 >= 20, so the end is reached.
                int visibleItemCount = glm.getItemCount();
                int lastVisible = glm.findLastVisibleItemPosition();

                boolean endHasBeenReached = lastVisible + 1 >= visibleItemCount;

                // Worked example with pageSize 20 and a count of 45: page 0 loads 20 rows, and
                // scrolling to the end asks for page 1 (40 rows) and then page 2 (45 rows). After
                // that, 45 > 45 is false and no more requests are made.
                if (totalNumberOfOrder > numberOFProductsFetched) {
                    // total count product is greater than no of items visible in recyclerview
                    if (visibleItemCount > 0 && endHasBeenReached && !isFetchIngPageData) {
                        // Load more items
                        isFetchIngPageData = true;
                        currentPage++;
                        fetchOrdersNewList(SingletonClass.getinstance().userId, whichTab);
                    }
                }
            }
        });
    }

    /**
     * Asks the server how many orders match the status and loads the first page only when the
     * count is above zero. With a count of zero the list is emptied and the no-data view shown; on
     * a parse or network error the list on screen is left unchanged.
     */
    private void fetchCount(String userId, String status) {
        String _reqType = "get_order_count";
        String url = net.Server + net.Folder + "Orders/" + _reqType;
        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", userId);
        param.put("date_tab_index", status);
        param.put("status_id", status);
        param.put("company_code", Constants.getCompanyCode());
        // Only a successful response changes anything here. onError and onRequestStart do nothing,
        // and this request never touches isFetchIngPageData.
        JfServer.request(AllorderNewActivity.this, url, param, "AllOrder", _reqType, new JfServer.onJfSResponse() {

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String totalOrderCount = jsonObject.getString("count");
                    // The count arrives as a string. The scroll listener stops paging once
                    // numberOFProductsFetched reaches this value.
                    totalNumberOfOrder = Integer.parseInt(totalOrderCount);
                    if (totalNumberOfOrder > 0) {
                        // fetchOrdersNewList uses currentPage as it stands, so callers set it to 0
                        // before asking for a new count.
                        fetchOrdersNewList(SingletonClass.getinstance().userId, status);
                    } else {
                        orderList.clear();
                        if (orderListAdapter != null) {
                            orderListAdapter.notifyDataSetChanged();
                        }
                        llSearch.setVisibility(View.GONE);
                        recycle.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }

            @Override
            public void onRequestStart() {
            }

        });
    }

    // fetch all_order list
    public void fetchOrdersNewList(String userId, String status) {
        String _reqType = "order_list";
        String url = net.Server + net.Folder + "Orders/" + _reqType;

        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", userId);
        // Here the status goes in "status_id" and date_tab_index is sent empty. fetchCount sends
        // the same status as status_id and as date_tab_index.
        param.put("date_tab_index", "");
        param.put("page", String.valueOf(currentPage));
        param.put("page_size", String.valueOf(pageSize));
        param.put("company_code", Constants.getCompanyCode());
        param.put("status_id", status);


        JfServer.request(AllorderNewActivity.this, url, param, "AllOrder", "Orders/order_list", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // A first-page response replaces the loaded orders and later pages append.
                    // This is how a status change or a reload discards the old list.
                    if (currentPage == 0) {
                        orderList.clear();
                    }

                    // Status groups are rebuilt from each response that carries them. The selected
                    // index becomes the last entry whose is_selected is "1", and it stays
                    // unchanged if no entry is marked.
                    if (jsonObject.has("status_group")) {
                        orderStatusList.clear();
                        orderStatusNameList.clear();
                        for (int j = 0; j < jsonObject.getJSONArray("status_group").length(); j++) {
                            JSONObject jsonObjStatus = jsonObject.getJSONArray("status_group").getJSONObject(j);
                            KamOrderStatus orderStatus = new KamOrderStatus();
                            orderStatus.setId(jsonObjStatus.getString("id"));
                            orderStatus.setOrder_status(jsonObjStatus.getString("order_status"));
                            orderStatus.setIsSelected(jsonObjStatus.getString("is_selected"));

                            if (jsonObjStatus.getString("is_selected").equalsIgnoreCase("1")) {
                                selectedStatusIndex = j;
                            }
                            orderStatusNameList.add(jsonObjStatus.getString("order_status"));
                            orderStatusList.add(orderStatus);

                        }

                        // Tabs are built only when at least one status was received.
                        if (orderStatusList.size() > 0) {
                            setStatusTabs();
                        }

                    }


                    // Keys read without a has check (id, voucher_no, order_date, product_count,
                    // client_id, order_status_master_id, status_name, finalize_fields_data, total)
                    // must be present. A missing one throws JSONException, which skips the rest of
                    // the page, while rows already added stay in orderList.
                    if (jsonObject.has("order_list")) {
                        for (int i = 0; i < jsonObject.getJSONArray("order_list").length(); i++) {
                            JSONObject o = jsonObject.getJSONArray("order_list").getJSONObject(i);
                            OrderHelper orderHelper = new OrderHelper();
                            orderHelper.id = o.getString("id");
                            orderHelper.voucher_no = o.getString("voucher_no");
                            orderHelper.order_date = o.getString("order_date");
                            orderHelper.product_count = o.getString("product_count");
                            orderHelper.client_id = o.getString("client_id");
                            orderHelper.status_id = o.getString("order_status_master_id");
                            orderHelper.status_name = o.getString("status_name");

                            // Optional keys fall back to "No" or an empty string. distributor,
                            // retailer and voucher_type are left unset when absent.
                            orderHelper.can_cancel_order = o.has("can_cancel_order") ? o.getString("can_cancel_order") : "No";
                            orderHelper.voucher_no = o.getString("voucher_no");

                            if (o.has("client_name")) {
                                orderHelper.client_name = o.getString("client_name");
                            } else {
                                orderHelper.client_name = "";
                            }

                            if (o.has("session_name")) {
                                orderHelper.session_name = o.getString("session_name");
                            } else {
                                orderHelper.session_name = "";
                            }


                            if (o.has("distributor")) {
                                orderHelper.distributor = o.getString("distributor");
                            }
                            if (o.has("retailer")) {
                                orderHelper.retailer = o.getString("retailer");
                            }
                            if (o.has("voucher_type")) {
                                orderHelper.voucher_type = o.getString("voucher_type");
                            }

                            if (o.has("cri_number")) {
                                orderHelper.cri_number = o.getString("cri_number");
                            } else {
                                orderHelper.cri_number = "";
                            }

                            // Each finalize field keeps its key and value; visible_allorder_list,
                            // retailer and distributor are copied only when present.
                            JSONArray field_array_list = o.getJSONArray("finalize_fields_data");
                            orderHelper.finalizeDataList = new ArrayList<>();
                            for (int j = 0; j < field_array_list.length(); j++) {
                                JSONObject jsonObjFinalize = field_array_list.getJSONObject(j);
                                OrderHelper.FinalizeData finalizeData = new OrderHelper.FinalizeData();
                                if (jsonObjFinalize.has("visible_allorder_list")) {
                                    finalizeData.visible_allorder_list = jsonObjFinalize.getString("visible_allorder_list");
                                }
                                finalizeData.key = jsonObjFinalize.getString("key");
                                finalizeData.value = jsonObjFinalize.getString("value");
                                if (jsonObjFinalize.has("retailer")) {
                                    finalizeData.retailer = jsonObjFinalize.getString("retailer");
                                }
                                if (jsonObjFinalize.has("distributor")) {
                                    finalizeData.distributor = jsonObjFinalize.getString("distributor");
                                }
                                orderHelper.finalizeDataList.add(finalizeData);
                            }


                            // labels and values are filled pairwise by index of the label array,
                            // so values must be at least as long as label. Each element is stored
                            // as its string form.
                            orderHelper.labels = new ArrayList<>();
                            orderHelper.values = new ArrayList<>();
                            JSONObject totalObject = o.getJSONObject("total");

                            if (o.has("total") && totalObject.has("label") && totalObject.has("values")) {
                                for (int j = 0; j < totalObject.getJSONArray("label").length(); j++) {
                                    orderHelper.labels.add(totalObject.getJSONArray("label").get(j).toString());
                                    orderHelper.values.add(totalObject.getJSONArray("values").get(j).toString());
                                }
                            }

                            orderList.add(orderHelper);
                            // During a search a matching row also joins the filtered list shown.
                            if (etSearch.length() > 0 && orderHelper.voucher_no.toLowerCase().contains(etSearch.getText().toString().trim().toLowerCase())) {
                                filteredList.add(orderHelper);
                            }
                        }
                    }

                    // The paging adapter is created once and then only notified. It shares
                    // orderList (filteredList during a search), so appended rows show up without
                    // building a new adapter.
                    if (orderListAdapter == null) {
                        orderListAdapter = new MyOrdersNewAdapter(AllorderNewActivity.this, orderList);
                        recycle.setAdapter(orderListAdapter);
                    } else {
                        orderListAdapter.notifyDataSetChanged();
                    }

                    // Counts every loaded row across pages; the scroll listener compares it with
                    // totalNumberOfOrder to decide whether more pages exist.
                    numberOFProductsFetched = orderList.size();

                    if (orderList != null && orderList.size() > 0) {
                        llSearch.setVisibility(View.VISIBLE);
                        recycle.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                    } else {
                        // An empty later page leaves the current views as they are; only an empty
                        // first page switches to the no-data view.
                        if (currentPage == 0) {
                            llSearch.setVisibility(View.GONE);
                            recycle.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                    // On a parse error, page 0 shows the no-data view, while on later pages the
                    // rows already loaded stay on screen.
                    if (currentPage == 0) {
                        llSearch.setVisibility(View.GONE);
                        recycle.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                }
                // Clearing the flag after both outcomes lets the next scroll to the end request
                // another page.
                isFetchIngPageData = false;

            }

            @Override
            public void onError(VolleyError error) {
                if (currentPage == 0) {
                    llSearch.setVisibility(View.GONE);
                    recycle.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
                isFetchIngPageData = false;
            }

            @Override
            public void onRequestStart() {
                // Set here as well, so that loads not started from the scroll listener also block
                // paging until they finish.
                isFetchIngPageData = true;
            }

        });
    }

    /**
     * On the first call, the status row gets its toggle group; if the layout already has a second
     * child, that child is removed so the group takes its place. Later calls only update the names
     * in the existing group.
     */
    private void setStatusTabs() {
        ll_group_by.setVisibility(View.VISIBLE);

        if (tbg_allorder_by != null) {
            tbg_allorder_by.updateItemList(orderStatusNameList);
        } else {
            if (ll_group_by.getChildCount() >= 2) {
                ll_group_by.removeViewAt(1);
            }

            tbg_allorder_by = ToggleButtonGroup2.with(AllorderNewActivity.this)
                    .setRecyclerViewHeight(50)
                    .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                    .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                    .setDataList(orderStatusNameList)
                    .setIsItemBase(false)
                    .setSelectedIndex(selectedStatusIndex)
                    .setGapInItem(12)
                    .setHasAutoScrolling(false)
                    .setHasEffectOfButtonFlowStyle(false)
                    .setColors(JfColors.get("button_unselected_bg_color"),
                            JfColors.get("btn_primary_color"),
                            JfColors.get("button_unselected_fg_color"),
                            JfColors.get("btn_primary_foreground_color"),
                            JfColors.get("button_unselected_border_color"),
                            JfColors.get("btn_primary_color"))
                    .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                        @Override
                        public void onItemClick(String text, int index) {
                            // Clearing the search first points the adapter back at orderList, so
                            // the rows reloaded for the new status appear unfiltered.
                            etSearch.setText("");
                            selectedStatusIndex = index;
                            // Switching status asks for the count again with the selected status
                            // id, which later pages also use, and paging restarts from page 0.
                            whichTab = orderStatusList.get(index).getId();
                            currentPage = 0;
                            fetchCount(SingletonClass.getinstance().userId, whichTab);
                        }
                    });
            ll_group_by.addView(tbg_allorder_by.createView());
        }
    }

    /**
     * Builds a two-layer drawable. The first color fills the whole area, and the second is inset
     * from the bottom by 8 pixels in landscape or 15 in portrait, so the first color shows only as
     * a bottom strip of that height.
     */
    public Drawable make_border(int c, int fillc) {
        Drawable[] layers = new Drawable[2];
        layers[0] = new ColorDrawable(c);
        layers[1] = new ColorDrawable(fillc);
        LayerDrawable layerDrawable = new LayerDrawable(layers);

        //to get outside line for the border
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);

        // To get inside fill color
        if (Common.init().isLandScapeMode(AllorderNewActivity.this)) { // landscape Mode
            layerDrawable.setLayerInset(1, 0, 0, 0, 8);
        } else {
            layerDrawable.setLayerInset(1, 0, 0, 0, 15);
        }
        return layerDrawable;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag lives in the shared singleton and is reset before reloading, so each time it is
        // set causes one reload.
        if (SingletonClass.getinstance().RELOAD_ALL_ORDER_LIST) {
            SingletonClass.getinstance().RELOAD_ALL_ORDER_LIST = false;
            // Clearing the search restores orderList in the adapter before the fresh page 0
            // replaces its contents.
            etSearch.setText("");
            etSearch.clearFocus();

            currentPage = 0;
            String status = whichTab;
            // The status comes from the toggle group's current selection when tabs exist,
            // otherwise from whichTab.
            if (tbg_allorder_by != null && orderStatusList.size() > 0) {
                int index = tbg_allorder_by.getSelectedIndex();
                status = orderStatusList.get(index).getId();
            }
            fetchCount(SingletonClass.getinstance().userId, status);
        }
    }

}
