/*
 * Loads one order's product lines from the server, shows them in a list, and lets the user open
 * the order's PDF or cancel the order with a reason. onCreate reads the intent extras, styles the
 * views and calls fetchOrderDetails. That request posts the order id, user, voucher type and
 * groupType(), and turns each group of the JSON reply into a CartGroupHelper through parseGroup. A
 * non-empty result goes to showLines, which subclasses override to lay the rows out differently.
 * Errors and empty orders replace the list with a message. The cancel dialog needs a non-empty
 * reason before cancelOrder posts it, and a success closes the screen and marks the order list for
 * reload.
 */
package com.evravan.jewelflowpro;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.OrderDetailStyle1Adapter;
import com.evravan.jewelflowpro.databinding.ActivityDamaraOrderDetailsBinding;
import com.evravan.jewelflowpro.databinding.AppBarMainBinding;
import com.evravan.jewelflowpro.databinding.OrderRemarkDialogBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.CartGroupHelper;
import com.evravan.jewelflowpro.models.CartStyle1Helper;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lines of one order ("order_id") as the server holds them: image, code, the chosen options and
 * remarks of each product. The toolbar opens the order's PDF; an order the server lets the user
 * cancel ("can_cancel_order" = "Yes") gets a cancel button that asks for the reason.
 */
public class OrderDetailedActivity extends AppCompatActivity {

    /**
     * Item id of the toolbar's PDF action; onOptionsItemSelected matches on it.
     */
    private static final int MENU_PDF = 1;

    protected ActivityDamaraOrderDetailsBinding binding;
    protected NetworkCommunication net;
    /**
     * These defaults hold when the intent lacks an extra. With canCancelOrder left at "No", the
     * cancel bar stays hidden.
     */
    protected String orderId = "", voucherNo = "", voucherType = "design_master", canCancelOrder = "No";
    /**
     * The groups of the order as sent by the server, each with its products.
     */
    protected final ArrayList<CartGroupHelper> orderGroups = new ArrayList<>();
    /**
     * Rows the list shows.
     */
    protected final ArrayList<CartStyle1Helper> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        binding = ActivityDamaraOrderDetailsBinding.inflate(getLayoutInflater());
        // The app bar is inflated with mainLayout's layout params but attached by hand at index 0,
        // so it sits above the list.
        AppBarMainBinding appBar = AppBarMainBinding.inflate(getLayoutInflater(), binding.mainLayout, false);
        appBar.getRoot().setId(R.id.appbar);
        binding.mainLayout.addView(appBar.getRoot(), 0);
        setContentView(binding.getRoot());
        net = new NetworkCommunication(this);

        Intent intent = getIntent();
        // Each extra replaces its default only when present, so a null extra never reaches the
        // string calls below.
        if (intent.getStringExtra("order_id") != null) orderId = intent.getStringExtra("order_id");
        if (intent.getStringExtra("voucher_no") != null) voucherNo = intent.getStringExtra("voucher_no");
        if (intent.getStringExtra("voucher_type") != null) voucherType = intent.getStringExtra("voucher_type");
        if (intent.getStringExtra("can_cancel_order") != null) canCancelOrder = intent.getStringExtra("can_cancel_order");

        // The title falls back to a generic heading when no voucher number came with the intent.
        new JfToolbar().setUp(this, null, voucherNo.isEmpty() ? "ORDER DETAILS" : "Order No : " + voucherNo);

        binding.mainLayout.setBackgroundColor(JfColors.get("all_order_bg_color"));
        binding.rvOrderDetails.setLayoutManager(new LinearLayoutManager(this));
        binding.tvError.setTextColor(JfColors.get("all_order_cell_title_fg_color"));
        binding.tvError.setVisibility(View.GONE);

        // Only "Yes", in any letter case, shows the cancel bar.
        binding.llBtn.setVisibility(canCancelOrder.equalsIgnoreCase("Yes") ? View.VISIBLE : View.GONE);
        binding.llBtn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        binding.btnCancel.setText("CANCEL ORDER");
        binding.btnCancel.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        binding.btnCancel.setTextColor(JfColors.get("btn_primary_foreground_color"));
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCancelDialog();
            }
        });

        // Runs once per creation of the screen. The list stays empty until the reply arrives.
        fetchOrderDetails();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_PDF, 0, "PDF").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_PDF) {
            Intent intent = new Intent(this, PdfViewActivity.class);
            intent.putExtra("title", voucherNo.isEmpty() ? "Order" : voucherNo);
            // Example: order id 42 gives Server + Folder +
            // "Orders/order_pdf?order_id=42&company_code=" followed by the company code.
            intent.putExtra("url", net.Server + net.Folder + "Orders/order_pdf?order_id=" + orderId + "&company_code=" + Constants.getCompanyCode());
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * How the lines are grouped on the server; the standard screen takes the server's default.
     */
    protected String groupType() {
        // Subclasses override this. It is read once, when fetchOrderDetails builds its parameters.
        return "";
    }

    private void fetchOrderDetails() {
        String url = net.Server + net.Folder + "Orders/order_details";
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("voucher_type", voucherType);
        params.put("type", groupType());
        params.put("company_code", Constants.getCompanyCode());

        // The loader is shown when the request starts and is hidden in both the success and the
        // error callback.
        JfServer.request(this, url, params, false, "OrderDetails", "Orders/order_details", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(OrderDetailedActivity.this);
            }

            @Override
            public void onSuccess(String response) {
                JfLoader.getInstance().hideLoader(OrderDetailedActivity.this);
                // Clearing first means a reply that fails to parse never leaves groups from an
                // earlier load on screen.
                orderGroups.clear();
                try {
                    JSONObject object = new JSONObject(response);
                    // A server "error" text is shown as it is and returns before the empty check
                    // below.
                    if (object.has("error")) {
                        showError(object.getString("error"));
                        return;
                    }
                    JSONArray groups = object.getJSONArray("order_data");
                    for (int i = 0; i < groups.length(); i++) {
                        orderGroups.add(parseGroup(groups.getJSONObject(i)));
                    }
                } catch (JSONException e) {
                    // A required field missing in any group throws here. Every group parsed so far
                    // is then dropped, so the user sees the empty-order message instead of a
                    // partial list.
                    e.printStackTrace();
                    orderGroups.clear();
                }
                // Also reached when "order_data" is an empty array.
                if (orderGroups.isEmpty()) {
                    showError("No products found in this order");
                } else {
                    binding.tvError.setVisibility(View.GONE);
                    binding.rvOrderDetails.setVisibility(View.VISIBLE);
                    showLines();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfLoader.getInstance().hideLoader(OrderDetailedActivity.this);
                showError("Server error, Please try after some time");
            }
        });
    }

    /**
     * The message and the list are never shown together. A later successful load switches them
     * back.
     */
    private void showError(String message) {
        binding.tvError.setText(message);
        binding.tvError.setVisibility(View.VISIBLE);
        binding.rvOrderDetails.setVisibility(View.GONE);
    }

    /**
     * Fields read with getString must be present, or the JSONException ends parsing of the whole
     * reply. Fields read with optString become empty strings when absent, except cart_count, which
     * defaults to "0".
     */
    private CartGroupHelper parseGroup(JSONObject object) throws JSONException {
        CartGroupHelper group = new CartGroupHelper();
        group.labour_type = object.optString("labour_type");
        group.labour_type_name = object.getString("labour_type_name");
        group.total_gross_wt = object.getString("total_gross_wt");
        group.total_net_wt = object.getString("total_net_wt");
        group.total_quantity = object.getString("total_quantity");
        group.wastage = object.optString("wastage");
        group.cart_count = object.optString("cart_count", "0");
        JSONArray products = object.getJSONArray("product_details");
        for (int j = 0; j < products.length(); j++) {
            JSONObject product = products.getJSONObject(j);
            CartGroupHelper.CartProduct line = new CartGroupHelper.CartProduct();
            line.id = product.getString("id");
            // A line without which_master takes the screen's voucher type.
            line.which_master = product.optString("which_master", voucherType);
            // Inventory lines take their id from inventory_master_id and all others from
            // design_master_id; both end up in design_master_id.
            line.design_master_id = line.which_master.equalsIgnoreCase("inventory_master") ? product.optString("inventory_master_id") : product.optString("design_master_id");
            line.cat_name = product.optString("cat_name");
            line.search_item_code = product.optString("search_item_code");
            line.mfg_code = product.optString("mfg_code");
            line.product_name = product.optString("product_name");
            line.design_files = product.getString("design_files");
            line.image_path = product.getString("image_path");
            line.quantity = product.optString("quantity");
            line.gross_wt = product.optString("gross_wt");
            line.nwt_wt = product.optString("nwt_wt");
            line.remarks = product.optString("remarks");
            // params[0] holds the chosen options keyed "1", "2", ... in display order.
            JSONArray params = product.optJSONArray("params");
            if (params != null && params.length() > 0) {
                JSONObject options = params.getJSONObject(0);
                // Keys are read from "1" up to the number of keys. An object with keys "1", "2",
                // "3" yields three options in that order, while a gap in the numbering makes
                // getJSONObject throw.
                for (int k = 1; k <= options.length(); k++) {
                    JSONObject option = options.getJSONObject("" + k);
                    CartGroupHelper.Params param = new CartGroupHelper.Params();
                    param.label = option.getString("label");
                    param.selected_value = option.getString("selected_value");
                    param.short_code = option.getString("short_code");
                    // When display_width is absent, "s" is used.
                    param.display_width = option.optString("display_width", "s");
                    // paramsKeys and paramsList are filled in step, so the same index refers to
                    // the same option in both.
                    line.paramsKeys.add(param.short_code);
                    line.paramsList.add(param);
                }
            }
            group.productList.add(line);
        }
        return group;
    }

    /**
     * With header, expanded and loader all false, the row is a plain product line.
     */
    protected CartStyle1Helper productRow(CartGroupHelper.CartProduct product) {
        CartStyle1Helper row = new CartStyle1Helper();
        row.setHeader(false);
        row.setExpanded(false);
        row.setLoader(false);
        row.setCartProduct(product);
        return row;
    }

    /**
     * Every line of every group, one after the other.
     */
    protected void showLines() {
        rows.clear();
        for (CartGroupHelper group : orderGroups) {
            for (CartGroupHelper.CartProduct product : group.productList) {
                rows.add(productRow(product));
            }
        }
        // The adapter is given a null listener here, so the base screen registers no row
        // callbacks.
        binding.rvOrderDetails.setAdapter(new OrderDetailStyle1Adapter(rows, null));
    }

    private void openCancelDialog() {
        OrderRemarkDialogBinding dialogBinding = OrderRemarkDialogBinding.inflate(getLayoutInflater());
        // The dialog reference is final so the click listeners below can dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).create();
        dialogBinding.llHeader.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        dialogBinding.title.setTextColor(JfColors.get("nav_bar_foreground_color"));
        dialogBinding.title.setText("Cancel Order");
        dialogBinding.ivClose.setColorFilter(JfColors.get("nav_bar_foreground_color"));
        dialogBinding.etReason.setHint("Reason for cancelling");
        dialogBinding.btnDecline.setText("CANCEL ORDER");
        dialogBinding.btnDecline.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        dialogBinding.btnDecline.setTextColor(JfColors.get("btn_primary_foreground_color"));
        dialogBinding.btnCancel.setText("CLOSE");
        dialogBinding.btnCancel.getBackground().setColorFilter(JfColors.get("btn_secondary_color"), PorterDuff.Mode.SRC_IN);
        dialogBinding.btnCancel.setTextColor(JfColors.get("btn_secondary_foreground_color"));
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        dialogBinding.ivClose.setOnClickListener(close);
        dialogBinding.btnCancel.setOnClickListener(close);
        dialogBinding.btnDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = dialogBinding.etReason.getText().toString().trim();
                // A blank or whitespace-only reason keeps the dialog open with an error on the
                // field, and no request is sent.
                if (reason.isEmpty()) {
                    dialogBinding.etReason.setError("Please enter reason");
                    dialogBinding.etReason.requestFocus();
                } else {
                    // The dialog is dismissed before the request, so it is gone whatever the
                    // reply.
                    dialog.dismiss();
                    cancelOrder(reason);
                }
            }
        });
        dialog.show();
    }

    private void cancelOrder(String reason) {
        String url = net.Server + net.Folder + "Orders/cancel_order";
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("reason", reason);
        params.put("company_code", Constants.getCompanyCode());
        // No loader is shown for this request, because onRequestStart is empty.
        JfServer.request(this, url, params, "OrderDetails", "Orders/cancel_order", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Only an "ack" of exactly "1" counts as success. The server's "msg" is shown
                    // when present, otherwise the default text.
                    if (object.has("ack") && object.getString("ack").equals("1")) {
                        JfToast.makeText(OrderDetailedActivity.this, object.optString("msg", "Order cancelled"), Toast.LENGTH_LONG);
                        // The order list shows the new status when the user goes back to it.
                        SingletonClass.getinstance().RELOAD_ALL_ORDER_LIST = true;
                        // Closes this screen once the order is cancelled.
                        finish();
                    } else if (object.has("error")) {
                        JfToast.makeText(OrderDetailedActivity.this, object.getString("error"), Toast.LENGTH_LONG);
                    } else {
                        // A reply with neither a success ack nor an "error" gets the generic
                        // message.
                        JfToast.makeText(OrderDetailedActivity.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON is only logged, and the user gets no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(OrderDetailedActivity.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
            }
        });
    }
}
