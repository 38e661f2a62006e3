package com.evravan.jewelflowpro.fragment;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.FullScreenActivity;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubProductFragment extends Fragment {

    public ArrayList<Products.CustomCatalogue> customCatalogueList;
    public String productId = "", random = "", calculatedGrossWt = "", calculatedNetWt = "", selectedGross = "0",
                selectedSize = "0", selectedPiece = "0", selectedKarat = "0", selectedTone = "0",
                selectedDiamond = "0", selectedDiamondColor = "0", selectedDiamondClarity = "0";
    public String selectedCertification = "0", selectedHallmark = "0",
                whichMaster, from_where, mode, changedAmount = "";
    public int matrix_position = 0;

    public EditText subProduct_etremark;
    public TextView subProduct_etQuantity;
    public Products product;
    public LinearLayout productDetails;
    private FullScreenFragment fullScreenFragment;

    private void setProductMRPDiscount(String title, String quantity) {

        Log.d("RELOAD-"+productId, "reload setProductMRPDiscount");
        // Each call appends one label/value row followed by a 2px hairline to productDetails, so
        // repeated calls add duplicate rows.
        LinearLayout row = new LinearLayout(getActivity());
        row.setId(findId());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setWeightSum(1);
        row.setPadding(15, 15, 15, 15);

        TextView t1 = new TextView(getActivity());
        t1.setId(findId());
        // Both text views take width 0 with weight 0.5 against a weight sum of 1, so the label and
        // the value split the row in half.
        t1.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f));
        t1.setPadding(5, 5, 5, 5);
        t1.setGravity(Gravity.START);
        t1.setTextAppearance(getActivity(), R.style.bold_label);
        t1.setId(findId());
        t1.setTextColor(ContextCompat.getColor(getActivity(),R.color.black));
        // The tags combine label or value with designMasterId so the views of each product can be
        // found later.
        t1.setTag("label"+product.designMasterId);
        t1.setText(title);
        row.addView(t1);

        TextView t2 = new TextView(getActivity());
        t2.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f));
        t2.setPadding(5, 5, 5, 5);
        t2.setGravity(Gravity.END);
        t2.setId(findId());
        t2.setTextColor(JfColors.get("fullscreen_value_color"));
        t2.setTag("value"+product.designMasterId);

        // Only the Mrp title is formatted as money; any other value is shown as given.
        if (title.equalsIgnoreCase("Mrp")) {
            t2.setText(NumberFormatter.convertAndFormatMoney(quantity));
        } else {
            t2.setText(quantity);
        }
        row.addView(t2);
        View line = new View(getActivity());
        LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
        line.setId(findId());
        line.setLayoutParams(lineParam);
        line.setBackgroundColor(JfColors.get("fsv_hairline_color"));
        productDetails.addView(row);
        productDetails.addView(line);
    }

    // Adds the discounted MRP of the first entry to the running total
    private Float calculateMRPDiscountTotal(Products product, Float total) {

        float mrp = Float.parseFloat(product.productMRPDiscount.get(0).mrp);
        // Worked example: an mrp of "1000" with a discount of "10" gives 1000 - 1000 * 10 / 100 =
        // 900, which is then added to total. Only entry 0 of productMRPDiscount is read. An empty
        // list throws IndexOutOfBoundsException, and non-numeric text throws
        // NumberFormatException.
        total = mrp - mrp * (Float.parseFloat(product.productMRPDiscount.get(0).discount)) / 100 + total;
        return total;
    }

    public void subProduct_addToCart() {

        // A loginFlag of "0" sends the user to the login screen, and nothing is added.
        if (SingletonClass.getinstance().loginFlag.equals("0")) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = subProduct_generateJSONString(
                    subProduct_etQuantity.getText().toString(), subProduct_etremark.getText().toString(),
                    this, SingletonClass.getinstance().userId,
                    "temp_cart", productId,
                    ((SubProductFragment) fullScreenFragment.subProductFragmentList.get(0)).productId,
                    selectedGross, calculatedNetWt, calculatedGrossWt,
                    selectedSize, selectedPiece, selectedKarat, selectedTone, selectedDiamond, selectedDiamondClarity,
                    selectedDiamondColor, selectedCertification, selectedHallmark, random, changedAmount,
                    customCatalogueList);
            jsonArray.put(jsonObject);
            ConnectionDetector cd = new ConnectionDetector(getActivity());
            cd.isConnectingToInternet();
            final JSONArray finalJsonArray = jsonArray;
            // The duplicate prompt appears only when the product is already marked in the cart and
            // the alert_duplicate_entry_cart setting is "yes". Otherwise the item is added
            // straight away.
            if (product.inCart.equalsIgnoreCase("1") && SingletonClass.getinstance().settings.get("alert_duplicate_entry_cart").equalsIgnoreCase("yes")) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                View alertDialogView = inflater.inflate(R.layout.alert_duplicate_entry, null);
                android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(getActivity());
                alertDialogBuilder.setView(alertDialogView);
                final android.app.AlertDialog alertDialog = alertDialogBuilder.create();
                // The dialog cannot be dismissed by tapping outside or pressing back, so one of
                // its two buttons has to close it.
                alertDialog.setCancelable(false);
                alertDialog.show();
                TextView alertTitle = (TextView) alertDialogView.findViewById(R.id.alertTitle);
                alertTitle.setText("Alert");
                alertTitle.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                alertTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
                TextView alertMsg = (TextView) alertDialogView.findViewById(R.id.alertMsg);
                alertMsg.setText(getProductName() + " Product already added in Cart. Are you sure you want to add this product again ?");
                Button btnDialogContinue = (Button) alertDialogView.findViewById(R.id.btnDialogContinue);
                Button btnDialogCancel = (Button) alertDialogView.findViewById(R.id.btnDialogCancel);
                btnDialogCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                btnDialogContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Continue adds the entry the same way as the no-prompt path and then
                        // closes the dialog.
                        addToCart(finalJsonArray.toString(), "temp_cart");
                        alertDialog.dismiss();
                    }
                });
            } else {
                addToCart(finalJsonArray.toString(), "temp_cart");
            }
        }
    }

    public void subProduct_addToWishlist() {

        if (SingletonClass.getinstance().loginFlag.equals("0")) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = subProduct_generateJSONString(
                    subProduct_etQuantity.getText().toString(), subProduct_etremark.getText().toString(),
                    this, SingletonClass.getinstance().userId,
                    "temp_wishlist", productId,
                    ((SubProductFragment) fullScreenFragment.subProductFragmentList.get(0)).productId,
                    selectedGross, calculatedNetWt, calculatedGrossWt, selectedSize, selectedPiece, selectedKarat,
                    selectedTone,selectedDiamond,selectedDiamondClarity,selectedDiamondColor,
                    selectedCertification, selectedHallmark, random,
                    changedAmount, customCatalogueList);
            jsonArray.put(jsonObject);
            ConnectionDetector cd = new ConnectionDetector(getActivity());
            cd.isConnectingToInternet();
            final JSONArray finalJsonArray = jsonArray;
            // The wishlist prompt is gated by the same alert_duplicate_entry_cart setting as the
            // cart prompt.
            if (product.inWishList.equalsIgnoreCase("1") && SingletonClass.getinstance().settings.get("alert_duplicate_entry_cart").equalsIgnoreCase("yes")) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                View alertDialogView = inflater.inflate(R.layout.alert_duplicate_entry, null);
                android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(getActivity());
                alertDialogBuilder.setView(alertDialogView);
                final android.app.AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setCancelable(false);
                alertDialog.show();
                TextView alertTitle = (TextView) alertDialogView.findViewById(R.id.alertTitle);
                alertTitle.setText("Alert");
                alertTitle.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                alertTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
                TextView alertMsg = (TextView) alertDialogView.findViewById(R.id.alertMsg);
                alertMsg.setText(getProductName() + " Product already added in Wishlist. Are you sure you want to add this product again ?");
                Button btnDialogContinue = (Button) alertDialogView.findViewById(R.id.btnDialogContinue);
                Button btnDialogCancel = (Button) alertDialogView.findViewById(R.id.btnDialogCancel);
                btnDialogCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alertDialog.dismiss();
                    }
                });
                btnDialogContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        addToCart(finalJsonArray.toString(), "temp_wishlist");
                        alertDialog.dismiss();
                    }
                });
            } else {
                addToCart(finalJsonArray.toString(), "temp_wishlist");
            }
        }
    }

    public void subProduct_updateCart() {

        // Updates coming from the shortlist or favourite screens write to temp_wishlist; every
        // other origin writes to temp_cart.
        String table = (from_where.equalsIgnoreCase("UPDATE SHORTLIST") || from_where.equalsIgnoreCase("UPDATE FAVOURITE")) ? "temp_wishlist" : "temp_cart";
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = subProduct_generateJSONString(
                subProduct_etQuantity.getText().toString(), subProduct_etremark.getText().toString(),
                this, SingletonClass.getinstance().userId, table, productId,
                ((SubProductFragment) fullScreenFragment.subProductFragmentList.get(0)).productId,
                selectedGross, calculatedNetWt, calculatedGrossWt, selectedSize,
                selectedPiece, selectedKarat, selectedTone, selectedDiamond, selectedDiamondClarity, selectedDiamondColor,
                selectedCertification, selectedHallmark, random, changedAmount, customCatalogueList);
        jsonArray.put(jsonObject);
        updateCart(jsonArray.toString());
    }

    /**
     * Chooses the name used in the duplicate-entry message according to the
     * sub_product_naming_format setting. The mfg code is appended in brackets only when it is
     * non-empty, and any other setting yields the word "This".
     */
    private String getProductName() {

        if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat_search_item_code"))
            return product.search_item_code;
        else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("productname_mfg_code")) {
            String product_name = product.Product_name;
            if (!product.mfg_code.isEmpty())
                product_name = product_name + " (" + product.mfg_code + ")";
            return product_name;
        }
        return "This";
    }

    /**
     * Builds the single cart or wishlist entry sent to the server. Weights, selections and
     * materials are read from the arguments and from fragment.product, while mode, whichMaster and
     * from_where come from this fragment's fields.
     */
    private JSONObject subProduct_generateJSONString(String quantity, String remarks, SubProductFragment fragment, String userId, String table, String designMasterId, String parentId,
                                                     String selectedGross, String calculatedNetWt, String calculatedGrossWt, String selectedSize, String selectedPiece,
                                                     String selectedKarat, String selectedTone, String selectedDiamond,String selectedDiamondClarity, String selectedDiamondColor,
                                                     String selectedCertification, String selectedHallmark, String random, String changedAmount, ArrayList<Products.CustomCatalogue> customCatalogueList) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("type_of_user", "normal_user");

            // Only a salesperson login sends its session id; every other user type sends an empty
            // session_id.
            if (SingletonClass.getinstance().userType.equalsIgnoreCase("salesperson"))                    //Case for Salesperson Login
                jsonObject.put("session_id", SingletonClass.getinstance().session_id);
            else jsonObject.put("session_id", "");

            jsonObject.put("table", table);
            jsonObject.put("product_id", designMasterId);
            jsonObject.put("parent_id", parentId);

            // Every mode sends design_master or inventory_master according to whichMaster, except
            // the order and past-order modes, which always send design_master. This line reads
            // mode before the null check further down, so a null mode throws here.
            if (mode.equals("filter"))
                jsonObject.put("design_inventory", whichMaster.equalsIgnoreCase("design_master") ? "design_master" : "inventory_master");
            else if (mode.equals("my_catalogue") || mode.equals("catalogue_filter"))
                jsonObject.put("design_inventory", whichMaster.equalsIgnoreCase("design_master") ? "design_master" : "inventory_master");
            else if (mode.equals("UpdateCart")) {
                jsonObject.put("design_inventory", whichMaster.equalsIgnoreCase("design_master") ? "design_master" : "inventory_master");
            } else if (mode.equals("all") || mode.equals("all_filter"))
                jsonObject.put("design_inventory", whichMaster.equalsIgnoreCase("design_master") ? "design_master" : "inventory_master");
            else if (mode.equals("order") || mode.equals("order_filter") || mode.equals("all_past_orders") || mode.equals("past_orders") || mode.equals("all_past_orders_filter"))
                jsonObject.put("design_inventory", "design_master");
            else if (mode.equalsIgnoreCase("featuredBased") || mode.equalsIgnoreCase("featuredBased_filter"))
                jsonObject.put("design_inventory", whichMaster.equalsIgnoreCase("design_master") ? "design_master" : "inventory_master");
            else
                jsonObject.put("design_inventory", whichMaster.equalsIgnoreCase("design_master") ? "design_master" : "inventory_master");
            // gross_wt prefers the calculated weight and falls back to the selected gross only
            // when nothing was calculated. selected_gross_wt always carries the selection.
            if (calculatedGrossWt.isEmpty())
                jsonObject.put("gross_wt", selectedGross);
            else jsonObject.put("gross_wt", calculatedGrossWt);
            jsonObject.put("net_wt", calculatedNetWt);
            jsonObject.put("selected_gross_wt", selectedGross);
            jsonObject.put("size", selectedSize);
            jsonObject.put("piece", selectedPiece);
            jsonObject.put("karat", selectedKarat);
            jsonObject.put("tone", selectedTone);
            jsonObject.put("certification", selectedCertification);
            jsonObject.put("hallmarking", selectedHallmark);
            // Each custom catalogue entry becomes a top-level key named by its shortCode. A
            // repeated shortCode, or one equal to a fixed key such as "size", replaces the earlier
            // value because JSONObject.put overwrites.
            if (customCatalogueList != null)
                for (int k = 0; k < customCatalogueList.size(); k++) {
                    jsonObject.put(customCatalogueList.get(k).shortCode, customCatalogueList.get(k).selectedCustomCatalgueValue);
                }

            // Exactly one diamond scheme is sent, chosen by the setting. Individual mode sends
            // clarity and color with an empty catalogue id. Group mode sends only the catalogue
            // id. Any other value sends all three as "".
            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                jsonObject.put("diamond_catalogue_id", "");
                jsonObject.put("diamond_clarity_id", selectedDiamondClarity);
                jsonObject.put("diamond_color_id", selectedDiamondColor);
            } else if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("diamond_group")) {
                jsonObject.put("diamond_catalogue_id", selectedDiamond);
                jsonObject.put("diamond_clarity_id", "");
                jsonObject.put("diamond_color_id", "");
            } else {
                jsonObject.put("diamond_catalogue_id", "");
                jsonObject.put("diamond_clarity_id", "");
                jsonObject.put("diamond_color_id", "");
            }
            jsonObject.put("price", changedAmount);

            // An empty quantity leaves the key out entirely rather than sending "".
            if (!quantity.isEmpty())
                jsonObject.put("quantity", quantity);

            jsonObject.put("remarks", remarks);

            // The random value is kept as given only for UpdateCart when not coming from
            // PAST_ORDER. Every other case, including a null mode, stamps the current time as
            // "dd-MM-yyyy HH:mm:ss".
            if (mode != null) {

                if (mode.equalsIgnoreCase("UpdateCart")) {

                    jsonObject.put("random", random);

                    if (from_where.equalsIgnoreCase("PAST_ORDER"))
                        jsonObject.put("random", Common.init().getFormattedDate("dd-MM-yyyy HH:mm:ss", Calendar.getInstance()));

                } else {
                    jsonObject.put("random", Common.init().getFormattedDate("dd-MM-yyyy HH:mm:ss", Calendar.getInstance()));
                }

            } else {
                jsonObject.put("random", Common.init().getFormattedDate("dd-MM-yyyy HH:mm:ss", Calendar.getInstance()));

            }
            jsonObject.put("device", "android-mobile");

            JSONArray materials = new JSONArray();

            if (fragment.product.changeMaterialList != null) {
                for (int i = 0; i < fragment.product.changeMaterialList.size(); i++) {

                    // A material with no weight borrows the weight at the same index from the
                    // first group of groupedMaterialList. This happens only when there are at
                    // least as many groups as materials and the first group reaches index i;
                    // otherwise the weight stays null.
                    if (fragment.product.changeMaterialList.get(i).weight == null) {
                        if (product.groupedMaterialList.size() >= fragment.product.changeMaterialList.size()) {
                            if (product.groupedMaterialList.get(0).size() >= i + 1) {
                                fragment.product.changeMaterialList.get(i).weight = product.groupedMaterialList.get(0).get(i).weight;
                            }
                        }
                    }

                    JSONObject object = new JSONObject();
                    // String concatenation turns a null into the text "null" for these five
                    // fields. The id fields below are mapped to "" when null instead.
                    object.put("material_table_id", "" + fragment.product.changeMaterialList.get(i).id);
                    object.put("material_id", "" + fragment.product.changeMaterialList.get(i).material_master_id);
                    object.put("weight", "" + fragment.product.changeMaterialList.get(i).weight);
                    object.put("cts", "" + fragment.product.changeMaterialList.get(i).cts);
                    object.put("pieces", "" + fragment.product.changeMaterialList.get(i).pieces);
                    object.put("shape_id", fragment.product.changeMaterialList.get(i).shape_id == null ? "" : fragment.product.changeMaterialList.get(i).shape_id);
                    object.put("cut_id", fragment.product.changeMaterialList.get(i).cut_id == null ? "" : fragment.product.changeMaterialList.get(i).cut_id);
                    object.put("color_id", fragment.product.changeMaterialList.get(i).exColor_id == null ? "" : fragment.product.changeMaterialList.get(i).exColor_id);
                    object.put("clarity_id", fragment.product.changeMaterialList.get(i).exClarity_id == null ? "" : fragment.product.changeMaterialList.get(i).exClarity_id);
                    object.put("sieve_size_id", fragment.product.changeMaterialList.get(i).seive_size_name == null ? "" : fragment.product.changeMaterialList.get(i).seive_size_name);

                    materials.put(object);
                }
            }
            jsonObject.put("materials", materials);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends one JSON array string to Cart/AddtoCart. The table argument decides which local flags,
     * id lists and listener events are updated on success.
     */
    public void addToCart(String jsonObjectString, String table) {

        NetworkCommunication networkCommunication = new NetworkCommunication(getActivity());
        String url = networkCommunication.Server + networkCommunication.Folder + "Cart/AddtoCart";
        HashMap<String, String> params = new HashMap<>();
        params.put("Add_Cart", jsonObjectString);
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(getActivity(), url, params, "SubProductFragment", "AddtoCart", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // The response is handled only when it carries "msg". In that case "ack" must
                    // also be present, or getString throws and the rest of the handling is
                    // skipped.
                    if (jsonObject.has("msg")) {

                        String ack = jsonObject.getString("ack");
                        String msg = jsonObject.getString("msg");
                        JfToast.makeText(getActivity(), msg, 1);

                        // Only an ack of "1" marks the product and updates lists and badges; any
                        // other ack just shows the message.
                        if (ack.equalsIgnoreCase("1")) {

                            // Any table other than temp_cart is treated as the wishlist.
                            if (table.equalsIgnoreCase("temp_cart")) {

                                product.inCart = "1";
                                // The id list is chosen by the global whichMaster, not by this
                                // fragment's whichMaster field.
                                if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master"))
                                    Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, product.designMasterId);
                                else
                                    Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, product.designMasterId);

                                if (ProductViewActivity.onProductAddToCartFromFullScreenListener != null) {

                                    ProductViewActivity.onProductAddToCartFromFullScreenListener.onProductAddRemove("cart", 1,
                                            matrix_position, subProduct_etremark.getText().toString());
                                }

                            } else {
                                product.inWishList = "1";
                                if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master"))
                                    Common.init().addItemInCartWishList(SingletonClass.getinstance().in_wishList_id_list_design, product.designMasterId);
                                else
                                    Common.init().addItemInCartWishList(SingletonClass.getinstance().in_wishList_id_list_inventory, product.designMasterId);

                                if (ProductViewActivity.onProductAddToCartFromFullScreenListener != null) {

                                    // For the wishlist the listener receives "1" in the argument
                                    // that carries the remark for the cart.
                                    ProductViewActivity.onProductAddToCartFromFullScreenListener.onProductAddRemove("wishlist", 1,
                                            matrix_position, "1");
                                }
                            }

                            fullScreenFragment.onAddToCartAndWishList.onAddToCartAndWishList(product);

                            // When the response includes cart_total, both the cart and shortlist
                            // badges are refreshed from it. Otherwise only the cart count is
                            // fetched again.
                            if (jsonObject.has("cart_total")) {

                                Common.init().setCarData(jsonObject.getJSONObject("cart_total"));

                                Common.init().setFsvCartBadgeCount(getActivity(), FullScreenActivity.cartIcon,
                                        "" + SingletonClass.getinstance().cartCount, "fullScreen");

                                Common.init().setFsvCartBadgeCount(getActivity(), FullScreenActivity.shortListIcon,
                                        "" + SingletonClass.getinstance().shortlistCount, "fullScreen");

                            } else {

                                fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId, FullScreenActivity.cartIcon);
                            }
                        }
                    } else if (jsonObject.has("error")) {
                        String error = jsonObject.getString("error");
                        JfToast.makeText(getActivity(), error, 1);
                    } else {
                        JfToast.makeText(getActivity(), "Server error, Please try after some time", 1);
                    }
                    // The expiry check runs whatever the msg or error outcome was.
                    if (jsonObject.has("user_expired")) {

                        String user_expired = jsonObject.getString("user_expired");

                        Common.init().isUserNotExpiredWithAction(getActivity(), "main", user_expired, "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }
}
