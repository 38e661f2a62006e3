/*
 * Shows a bulk order's items and the user's placed bulk orders, both loaded from the server by
 * user id. The intent's mode picks the endpoint that lists the items and decides whether the
 * buttons and the past-order list appear. Each fetch method refills its list in place and sets a
 * new adapter on every response, so a delete, or a return with a reload flag set, simply fetches
 * again. Removing an item goes through a confirmation dialog, then a server call, then a fresh
 * fetchItems.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.BulkOrderItemAdapter;
import com.evravan.jewelflowpro.adapter.PastBulkOrderAdapter;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.BulkOrderItemCallBack;
import com.evravan.jewelflowpro.interfaces.PastBulkOrderCallBack;
import com.evravan.jewelflowpro.models.BulkOrderItem;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The bulk order being entered: its items (a tap edits one, the bin removes it), "Add Item"
 * (BulkOrderItemActivity) and "Confirm Order" (BulkOrderFinalize), and the bulk orders placed
 * before. With mode "VIEW" and a "voucher_no" it shows the items of that placed order, read only.
 */
public class BulkOrderActivity extends AppCompatActivity {

    private NetworkCommunication net;
    /**
     * These defaults describe a new order. Both are replaced only when the launching intent
     * carries "mode", and voucherNo is sent to the server only in VIEW.
     */
    private String mode = "ADD", voucherNo = "";
    /**
     * Both lists are final and are handed to each new adapter. They are cleared and refilled in
     * place on every response, so every adapter sees the same list objects.
     */
    private final ArrayList<BulkOrderItem> itemList = new ArrayList<>();
    private final ArrayList<PastBulkOrderItem> pastList = new ArrayList<>();
    private RecyclerView rvItems, rvPastOrders;
    private TextView tvNoItems, tvPastHeading;
    private LinearLayout llBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_order);
        // Both extras are read together once "mode" is present; the past-order tap in
        // fetchPastOrders always sets both.
        if (getIntent() != null && getIntent().hasExtra("mode")) {
            mode = getIntent().getStringExtra("mode");
            voucherNo = getIntent().getStringExtra("voucher_no");
        }
        // In VIEW the title reads "Voucher No: " followed by the voucher number; otherwise it is
        // fixed.
        new JfToolbar().setUp(this, null, mode.equalsIgnoreCase("VIEW") ? "Voucher No: " + voucherNo : "Bulk Order");
        net = new NetworkCommunication(this);

        rvItems = findViewById(R.id.rvItems);
        rvItems.setLayoutManager(new LinearLayoutManager(this));
        rvItems.setNestedScrollingEnabled(false);
        rvPastOrders = findViewById(R.id.rvPastOrders);
        rvPastOrders.setLayoutManager(new LinearLayoutManager(this));
        rvPastOrders.setNestedScrollingEnabled(false);
        tvNoItems = findViewById(R.id.tvNoItems);
        tvPastHeading = findViewById(R.id.tvPastHeading);
        llBtn = findViewById(R.id.ll_btn);
        llBtn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));

        Button btnAddItem = findViewById(R.id.btnAddItem);
        Button btnConfirm = findViewById(R.id.btnConfirm);
        // Both buttons get the same primary colours. SRC_IN replaces the colour of the background
        // drawable but keeps its shape.
        for (Button button : new Button[]{btnAddItem, btnConfirm}) {
            button.setTextColor(JfColors.get("btn_primary_foreground_color"));
            button.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        }
        btnAddItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BulkOrderActivity.this, BulkOrderItemActivity.class));
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check reads itemList, which holds what the last server response returned.
                // Confirm therefore proceeds only when the server last listed at least one item.
                if (itemList.isEmpty()) {
                    JfToast.makeText(BulkOrderActivity.this, "Please add at least one item", Toast.LENGTH_SHORT);
                } else {
                    startActivity(new Intent(BulkOrderActivity.this, BulkOrderFinalize.class));
                }
            }
        });

        // In VIEW the add/confirm bar and the past-orders section are hidden and past orders are
        // never fetched here; the items still load.
        if (mode.equalsIgnoreCase("VIEW")) {
            llBtn.setVisibility(View.GONE);
            tvPastHeading.setVisibility(View.GONE);
            rvPastOrders.setVisibility(View.GONE);
        } else {
            fetchPastOrders();
        }
        fetchItems();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A saved item or a confirmed order changes both lists.
        if (SingletonClass.getinstance().reload_bulk_order_item_list || SingletonClass.getinstance().reload_past_bulk_order_list) {
            SingletonClass.getinstance().reload_bulk_order_item_list = false;
            SingletonClass.getinstance().reload_past_bulk_order_list = false;
            fetchItems();
            fetchPastOrders();
        }
    }

    /**
     * In VIEW this reads the items of the placed voucher, sending voucher_no. Otherwise it reads
     * the temporary items of the order in progress. The response body must be a JSON array.
     */
    private void fetchItems() {
        boolean view = mode.equalsIgnoreCase("VIEW");
        String endpoint = view ? "Bulk_order/bulk_order_items" : "Bulk_order/fetch_temp_bulk_items";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        if (view) {
            params.put("voucher_no", voucherNo);
        }
        JfServer.request(this, net.Server + net.Folder + endpoint, params, "BulkOrderActivity", endpoint, new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                // The list is cleared before parsing. A reply that fails to parse therefore leaves
                // an empty list and shows tvNoItems, not the previous items.
                itemList.clear();
                try {
                    // The response is wrapped in JSONArray first, so a JSON object or malformed
                    // text throws here and is caught, and the list stays empty.
                    ArrayList<BulkOrderItem> items = new Gson().fromJson(new JSONArray(response).toString(), new TypeToken<ArrayList<BulkOrderItem>>() {
                    }.getType());
                    itemList.addAll(items);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvNoItems.setVisibility(itemList.isEmpty() ? View.VISIBLE : View.GONE);
                // A new adapter is created on each response. The current mode is passed to it
                // along with the shared list.
                rvItems.setAdapter(new BulkOrderItemAdapter(itemList, mode, new BulkOrderItemCallBack() {
                    @Override
                    public void onDeleteClicked(int position, BulkOrderItem item) {
                        askAndDelete(item);
                    }

                    @Override
                    public void onItemClicked(int position, BulkOrderItem item) {
                        Intent intent = new Intent(BulkOrderActivity.this, BulkOrderItemActivity.class);
                        // The editor opens in VIEW for a placed voucher and in EDIT for an order
                        // in progress, and the tapped item travels as the "item" extra.
                        intent.putExtra("mode", mode.equalsIgnoreCase("VIEW") ? "VIEW" : "EDIT");
                        intent.putExtra("item", item);
                        startActivity(intent);
                    }
                }));
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(BulkOrderActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Lists the user's placed bulk orders. Nothing is shown when the request fails.
     */
    private void fetchPastOrders() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        JfServer.request(this, net.Server + net.Folder + "Bulk_order/past_bulk_orders", params, "BulkOrderActivity", "Bulk_order/past_bulk_orders", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                pastList.clear();
                try {
                    ArrayList<PastBulkOrderItem> orders = new Gson().fromJson(new JSONArray(response).toString(), new TypeToken<ArrayList<PastBulkOrderItem>>() {
                    }.getType());
                    pastList.addAll(orders);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only the heading is hidden when there are no past orders; the list still
                // receives an adapter, which is empty.
                tvPastHeading.setVisibility(pastList.isEmpty() ? View.GONE : View.VISIBLE);
                rvPastOrders.setAdapter(new PastBulkOrderAdapter(pastList, new PastBulkOrderCallBack() {
                    @Override
                    public void onItemClicked(int position, PastBulkOrderItem item) {
                        // A tapped past order opens a new instance of this same activity in VIEW,
                        // so placed orders are viewed on this screen.
                        Intent intent = new Intent(BulkOrderActivity.this, BulkOrderActivity.class);
                        intent.putExtra("mode", "VIEW");
                        intent.putExtra("voucher_no", item.getVoucher_no());
                        startActivity(intent);
                    }
                }));
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    /**
     * The dialog names the item by its category name. Only the primary button deletes; Cancel does
     * nothing.
     */
    private void askAndDelete(final BulkOrderItem item) {
        JfAlerts.with(this)
                .setTitle(true, "Remove Item")
                .setMessage(true, "Remove " + item.getCat_name() + " from the order?")
                .setPrimaryButton(true, "Remove")
                .setSecondaryButton(true, "Cancel")
                .setAlertType(JfAlerts.WARNING)
                .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                    @Override
                    public void onPrimaryButtonClick() {
                        deleteItem(item);
                    }

                    @Override
                    public void onSecondaryButtonClick() {
                    }
                })
                .show();
    }

    /**
     * Asks the server to remove one temporary item, identified by user id and item id.
     */
    private void deleteItem(BulkOrderItem item) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("item_id", item.getId());
        JfServer.request(this, net.Server + net.Folder + "Bulk_order/delete_temp_bulk_item", params, "BulkOrderActivity", "Bulk_order/delete_temp_bulk_item", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // The toast shows "error" when that key is present, otherwise "msg". If
                    // neither key is present, getString throws and the exception is caught.
                    JfToast.makeText(BulkOrderActivity.this, object.has("error") ? object.getString("error") : object.getString("msg"), Toast.LENGTH_SHORT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The list is fetched again whatever the reply said, so the screen shows the
                // server's state after the delete.
                fetchItems();
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(BulkOrderActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }
}
