package com.evravan.jewelflowpro;
import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.fragment.MatrixGridViewFragment;
import com.evravan.jewelflowpro.helper.CallUsDialog;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfBottomBar;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.helper.WhatAppNumberListDialog;
import com.evravan.jewelflowpro.interfaces.OnProductAddRemoveListener;
import com.evravan.jewelflowpro.models.OrderStatus;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductViewActivity extends AppCompatActivity {

    public JfBottomBar bottomBar;


    public String catName = "";
    Fragment fragment;
    private JfToolbar jfToolbar;
    private ArrayList<OrderStatus> orderStatusList;
    private String catId = "";
    private String mode = "";
    private NetworkCommunication net;
    private int navigationBg;
    private String orderId = "";
    private String whichMaster = "";
    public static OnProductAddRemoveListener onProductAddRemoveToCartFromMatrixListener;


    /**
     * Adds one or more products to the cart or wishlist named by tble. product_id may be one id or
     * several joined by commas. The design_inventory value sent depends on mode: order-based modes
     * always send design_master, featuredBased modes send this screen's whichMaster as is,
     * catalogue modes use this screen's whichMaster, and all others use the shared singleton's
     * whichMaster.
     */
    public void addToCartShortlist(String user_id, final String tble,
                                   String product_id, String qty, final String cartMode) {
        String url = net.Server + net.Folder + "Cart/AddToCartMatrix";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        // The mode string is compared case-sensitively in every branch except featuredBased, so a
        // mode that differs only in case falls through to the final else.
        if (mode.equals("filter")) {
            if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                params.put("design_inventory", "design_master");
            } else {
                params.put("design_inventory", "inventory_master");
            }
        } else if (mode.equals("my_catalogue") || mode.equals("catalogue_filter")) {
            if (whichMaster.equalsIgnoreCase("design_master")) {
                params.put("design_inventory", "design_master");
            } else {
                params.put("design_inventory", "inventory_master");
            }
        } else if (mode.equals("all") || mode.equals("all_filter")) {
            if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                params.put("design_inventory", "design_master");
            } else {
                params.put("design_inventory", "inventory_master");
            }
        } else if (mode.equals("order") || mode.equals("order_filter")
                || mode.equals("all_past_orders") || mode.equals("past_orders") ||
                mode.equals("all_past_orders_filter")) {
            params.put("design_inventory", "design_master");
        } else if (mode.equalsIgnoreCase("featuredBased") || mode.equalsIgnoreCase("featuredBased_filter")) {
            // whichMaster is sent unchanged here, so an empty value is sent as an empty
            // design_inventory rather than mapped to inventory_master.
            params.put("design_inventory", "" + whichMaster);
        } else {
            if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                params.put("design_inventory", "design_master");
            } else {
                params.put("design_inventory", "inventory_master");
            }
        }


        params.put("table", tble);
        params.put("mode", cartMode);
        // user_id and type_of_user are sent only when loginFlag is not "0"; a caller with
        // loginFlag "0" gets neither field.
        if (!SingletonClass.getinstance().loginFlag.equals("0")) {
            params.put("user_id", user_id);
            params.put("type_of_user", "normal_user");
        }
        // Only salespersons send their session id; every other user type sends an empty session_id
        // so the key is always present.
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }

        params.put("product_id", product_id);
        params.put("quantity", qty);

        // This request uses a 100000 ms timeout and a retry count of 1, unlike the other calls
        // here, which take JfServer's defaults.
        JfServer.request(this, url, params, 100000, 1, "ProductViewActivity", "Cart/AddToCartMatrix", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {

                    JSONObject object = new JSONObject(response);

                    if (object.has("error")) {
                        String error = object.getString("error");
                        JfToast.makeText(ProductViewActivity.this, error, Toast.LENGTH_LONG);
                    } else {
                        if (object.has("msg")) {

                            // ack is read only when msg is present; a response with msg but no ack
                            // throws a JSONException, which skips the rest of this block but still
                            // reaches reset_multi_select below.
                            String ack = object.getString("ack");
                            String msg = object.getString("msg");
                            // a missing action or action 2 is reported as 1
                            int action = 1;
                            if (object.has("action")) {
                                action = object.getInt("action");
                                if (action == 2) {
                                    action = 1;
                                }
                            }
                            JfToast.makeText(ProductViewActivity.this, msg, Toast.LENGTH_LONG);

                            // update count of cart and total weight
                            if (object.has("cart_total") && tble.equalsIgnoreCase("temp_cart")) {
                                JSONObject carData = object.getJSONObject("cart_total");
                                Common.init().setCarData(carData);
                                if (bottomBar != null) {
                                    bottomBar.setCartCountAndTotalWt(
                                            SingletonClass.getinstance().cartCount + "",
                                            SingletonClass.getinstance().totalWt);
                                    bottomBar.setShortListCount(SingletonClass.getinstance().shortlistCount + "");
                                }
                            } else {
                                fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId);
                            }

                            if (ack.equals("1")) {
                                // product_id may be a comma-joined list from multi-select;
                                // splitting it tells a bulk add from a single one. For "12,15,20"
                                // the list holds three ids, which go straight into the in-cart id
                                // list instead of through the listener.
                                final String[] id = product_id.split(",");
                                List<String> list = new ArrayList<String>(Arrays.asList(id));


                                if (tble.equalsIgnoreCase("temp_cart")) {

                                    SingletonClass.getinstance().isCart = true;

                                    ((MatrixGridViewFragment) fragment).updateRecyclerView();
                                    // A single id in the cart path is reported through the static
                                    // listener rather than added to the singleton id list, so the
                                    // listener must be set by the screen that shows that product,
                                    // or the single add leaves no local mark.
                                    if (list.size() > 1) {
                                        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                                            SingletonClass.getinstance().in_cart_id_list_design.addAll(list);

                                        } else {
                                            SingletonClass.getinstance().in_cart_id_list_inventory.addAll(list);
                                        }
                                    } else {


                                        if (onProductAddRemoveToCartFromMatrixListener != null) {
                                            onProductAddRemoveToCartFromMatrixListener.onProductAddRemove("addToCart", action, -1, "1");
                                        }

                                    }
                                } else {
                                    SingletonClass.getinstance().isCartWhishlist = true;

                                    ((MatrixGridViewFragment) fragment).updateRecyclerView();

                                    // The wishlist path has no single-id branch: one id or many,
                                    // all go into the wishlist id list, and the listener is never
                                    // called for wishlist adds.
                                    if (list.size() > 0) {
                                        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                                            SingletonClass.getinstance().in_wishList_id_list_design.addAll(list);

                                        } else {
                                            SingletonClass.getinstance().in_wishList_id_list_inventory.addAll(list);
                                        }

                                    }

                                }
                            }
                        } else {
                            JfToast.makeText(ProductViewActivity.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
                        }
                    }
                    // user_expired is checked even after an error response, so an expired user is
                    // handled whatever the outcome of the add.
                    if (object.has("user_expired")) {
                        Common.init().isUserNotExpiredWithAction(ProductViewActivity.this, "main", object.getString("user_expired"), "");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Multi-select is reset on every completed response, including error replies and
                // parse failures, so the selection never survives a request.
                reset_multi_select();
            }

            @Override
            public void onError(VolleyError error) {
                // On a network failure the local counts may be stale, so the cart count is fetched
                // again from the server.
                reset_multi_select();
                fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId);
            }


        });

    }


    /**
     * Removes products from the cart or wishlist named by tble. product_id is sent as both
     * product_id and design_master_id, and selectTable is passed straight through as
     * design_inventory.
     */
    public void removeToCartShortList(final String tble, final String user_id, final String product_id, String selectTable) {

        String url = net.Server + net.Folder + "Cart/Delete_From_Cart_Wishlist_Matrix";

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("product_id", product_id);
        params.put("design_master_id", product_id);
        params.put("design_inventory", selectTable);
        params.put("table", tble);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, "ProductViewActivity", "Delete_From_Cart_Wishlist_Matrix", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override 
            public void onSuccess(String response) {
                try {

                    JSONObject object = new JSONObject(response);

                    if (object.has("error")) {
                        String error = object.getString("error");
                        JfToast.makeText(ProductViewActivity.this, error, Toast.LENGTH_LONG);
                    } else {
                        if (object.has("msg")) {

                            String ack = object.getString("ack");
                            String msg = object.getString("msg");
                            JfToast.makeText(ProductViewActivity.this, msg, Toast.LENGTH_LONG);
                            if (object.has("cart_total") && tble.equalsIgnoreCase("temp_cart")) {
                                JSONObject carData = object.getJSONObject("cart_total");
                                Common.init().setCarData(carData);
                                if (bottomBar != null) {
                                    bottomBar.setCartCountAndTotalWt(SingletonClass.getinstance().cartCount + "", SingletonClass.getinstance().totalWt);
                                    bottomBar.setShortListCount(SingletonClass.getinstance().shortlistCount + "");
                                }
                            } else {
                                fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId);
                            }
                            if (ack.equals("1")) {

                                // A successful removal always reports action 0 and flag "0" to the
                                // listener, whatever the table or the number of ids.
                                if (onProductAddRemoveToCartFromMatrixListener != null) {
                                    onProductAddRemoveToCartFromMatrixListener.onProductAddRemove("removed", 0, -1, "0");
                                }


                            }
                        } else {
                            JfToast.makeText(ProductViewActivity.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                reset_multi_select();
            }

            @Override
            public void onError(VolleyError error) {
                reset_multi_select();
                fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId);
            }


        });

    }

    /**
     * key names the table to count. The same user_id is sent whether or not the user is logged in.
     * Failures are ignored, so the bottom bar keeps its last values.
     */
    private void fetchCartProductsCount(String key, String userId) {
        String url = net.Server + net.Folder + "Cart/CartCount";

        HashMap<String, String> params = new HashMap<>();
        params.put("table", key);
        if (SingletonClass.getinstance().loginFlag.equals("0")) {
            params.put("user_id", userId);
        } else {
            params.put("user_id", userId);
        }
        params.put("company_code", Constants.getCompanyCode());
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }

        JfServer.request(this, url, params, false, "ProductViewActivity", "Cart/CartCount", new JfServer.onJfSResponse() {

            @Override
            public void onError(VolleyError error) {

            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {

                    String total_weight = "0.00";
                    String shortListTotalCount = "0";
                    JSONObject jsonObject = new JSONObject(response);
                    Log.i("Response", "Cart Count: " + jsonObject.getString("count"));

                    // count is required: if it is missing the JSONException leaves all totals
                    // unchanged, and a non-numeric value throws NumberFormatException, which this
                    // catch does not handle.
                    SingletonClass.getinstance().cartCount = Integer.parseInt(jsonObject.getString("count"));
                    // A missing shortlist_count counts as zero and a missing total_weight as
                    // "0.00", so a partial response resets those figures rather than keeping old
                    // ones.
                    shortListTotalCount = jsonObject.has("shortlist_count") ? jsonObject.getString("shortlist_count") : "0";
                    SingletonClass.getinstance().shortlistCount = Integer.parseInt(shortListTotalCount);
                    total_weight = jsonObject.has("total_weight") ? jsonObject.getString("total_weight") : "0.00";
                    SingletonClass.getinstance().totalWt = total_weight;
                    if (bottomBar != null) {
                        bottomBar.setCartCountAndTotalWt(SingletonClass.getinstance().cartCount + "", total_weight);
                        bottomBar.setShortListCount(SingletonClass.getinstance().shortlistCount + "");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    //--------------------------------------------track order info------------------------------------------------------------------
    private void fetchOrderStatus(String orderIdParam) {

        String url = net.Server + net.Folder + "Orders/get_order_status_count";
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderIdParam);
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, "ProductViewActivity", "Orders/get_order_status_count", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray array = new JSONArray(response);
                    if (array.length() > 0) {
                        orderStatusList = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            OrderStatus status = new OrderStatus();
                            status.orderId = object.getString("order_id");
                            status.statusId = object.getString("status_id");
                            status.name = object.getString("status_name");
                            status.count = object.getString("count");
                            orderStatusList.add(status);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    //---------------------------------------reorder------------------------------------------------------------------------------
    private void reOrderThis() {
        String url = net.Server + net.Folder + "Cart/reorder";

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", PrefManager.getUserId(this));
        params.put("voucher_id", orderId);

        params.put("company_code", Constants.getCompanyCode());


        JfServer.request(this, url, params, "Matrix", "cart/reorder", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Any reply without ack "1" is shown through its error field; if that field is
                    // missing too, the exception is caught and nothing is shown.
                    if (jsonObject.has("ack") && jsonObject.getString("ack").equalsIgnoreCase("1")) {
                        JfToast.makeText(ProductViewActivity.this, jsonObject.getString("key"), Toast.LENGTH_LONG);
                        if (jsonObject.has("cart_total")) {
                            JSONObject carData = jsonObject.getJSONObject("cart_total");
                            Common.init().setCarData(carData);
                            if (bottomBar != null) {
                                bottomBar.setCartCountAndTotalWt(SingletonClass.getinstance().cartCount + "", SingletonClass.getinstance().totalWt);
                                bottomBar.setShortListCount(SingletonClass.getinstance().shortlistCount + "");
                            }
                        } else {
                            fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId);
                        }
                    } else {

                        JfToast.makeText(ProductViewActivity.this, jsonObject.getString("error"), Toast.LENGTH_LONG);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    final void fetchCallUs() {
        String url = net.Server + net.Folder + "CallUs";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        JfServer.request(this, url, params, "ProductViewActivity", "CallUs", new JfServer.onJfSResponse() {

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    List<Map<String, String>> listValues = new ArrayList<>();
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        Map<String, String> value = new HashMap<>(2);
                        JSONObject object = array.getJSONObject(i);
                        value.put("location", object.getString("location"));
                        value.put("contact", object.getString("contact_no"));
                        listValues.add(value);
                    }

                    // nav_bar_foreground_color and navigationBg must already be loaded before this
                    // is called, since the dialog takes them as they are.
                    new CallUsDialog(ProductViewActivity.this, listValues, JfColors.get("nav_bar_foreground_color"), navigationBg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * Builds its own NetworkCommunication rather than using net, so it does not depend on net
     * being set up first.
     */
    final void fetchWhatsAppNumber(final String msg) {
        NetworkCommunication communication = new NetworkCommunication(this);
        String url = communication.Server + communication.Folder + "Whatsapp";

        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        JfServer.request(this, url, params, "bottomBar", "Whatsapp", new JfServer.onJfSResponse() {


            @Override
            public void onError(VolleyError error) {
                error.printStackTrace();
            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    List<Map<String, String>> listValues = new ArrayList<>();
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        Map<String, String> value = new HashMap<>(2);
                        JSONObject object = array.getJSONObject(i);
                        value.put("location", object.getString("person_name"));
                        // The country code and number are joined with no separator, for example
                        // "91" and "9876543210" give "919876543210".
                        value.put("contact", object.getString("whatsapp_mobile_number_country_code") + object.getString("whatsapp_mobile_number"));

                        listValues.add(value);
                    }
                    // An empty list shows "No data found" instead of an empty picker dialog.
                    if (listValues.size() > 0) {
                        new WhatAppNumberListDialog(ProductViewActivity.this, listValues, msg);
                    } else {
                        JfToast.makeText(ProductViewActivity.this, "No data found", Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * mode "available" (case-insensitive) calls mark_as_available; every other value calls
     * mark_as_sold. This parameter hides the field of the same name, so the count reload below
     * uses the marking mode, not the screen mode.
     */
    private void markProduct(String id, final String mode) {
        String url = net.Server + net.Folder + "ManageProduct/mark_as_sold";
        if (mode.equalsIgnoreCase("available")) {
            url = net.Server + net.Folder + "ManageProduct/mark_as_available";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("design_master_id", id);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, "ProductViewActivity", "ManageProduct/mark_as_sold", new JfServer.onJfSResponse() {


            @Override
            public void onError(VolleyError error) {

            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Any reply that has ack counts as success whatever its value, which switches
                    // multi-select back to "select" and reloads the matrix count.
                    if (object.has("ack")) {
                        SingletonClass.getinstance().reload_category_new_product = true;
                        SingletonClass.getinstance().multiSelectMode = "select";
                        reset_multi_select();
                        fetchProductMatrixCount(SingletonClass.getinstance().userId, catId, mode);
                    } else {
                        if (object.has("error")) {
                            String error = object.getString("error");
                            JfToast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG);
                        } else {
                            JfToast.makeText(getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }



    /**
     * Deletes a product by design master id; as with marking, any ack in the reply triggers a
     * reload of the category and the matrix count.
     */
    private void deleteProduct(String id) {
        String url = net.Server + net.Folder + "ManageProduct/deleteProduct";
        HashMap<String, String> params = new HashMap<>();
        params.put("design_master_id", id);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, "ProductViewActivity", "ManageProduct/deleteProduct", new JfServer.onJfSResponse() {


            @Override
            public void onError(VolleyError error) {

            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("ack")) {
                        SingletonClass.getinstance().reload_category_new_product = true;
                        SingletonClass.getinstance().multiSelectMode = "select";
                        reset_multi_select();
                        // This reload passes the screen's mode field, unlike markProduct, where
                        // the marking mode is passed instead.
                        fetchProductMatrixCount(SingletonClass.getinstance().userId, catId, mode);
                    } else {
                        if (object.has("error")) {
                            String error = object.getString("error");
                            JfToast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG);
                        } else {
                            JfToast.makeText(getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void setTitle(String title) {
        // The title shows the category name followed by the given text in brackets, for example
        // "Rings (24)".
        jfToolbar.setTitleText(catName + " (" + title + ")");
    }

    /**
     * The dialog cannot be cancelled by back or outside taps; it closes only through the checkbox
     * or the dismiss button.
     */
    public void ShowLoginDialog() {
        View view = View.inflate(this, R.layout.login_dialog, null);
        final AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setTitle("Alert!");
        build.setIcon(R.mipmap.ic_launcher);
        build.setView(view);
        build.setCancelable(false);
        final android.app.AlertDialog dialog = build.create();
        dialog.show();
        CheckBox checkBox = view.findViewById(R.id.checkbox);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box turns off further login prompts for this session through the
                // singleton flag; unchecking only closes the dialog and leaves the flag unchanged.
                if (isChecked) {
                    SingletonClass.getinstance().login_dialog_status = false;
                }
                dialog.dismiss();
            }
        });
        Button dismiss = view.findViewById(R.id.dismiss);

        dismiss.setTextColor(JfColors.get("btn_primary_foreground_color"));
        dismiss.setBackgroundColor(JfColors.get("btn_secondary_foreground_color"));
        dismiss.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }
}
