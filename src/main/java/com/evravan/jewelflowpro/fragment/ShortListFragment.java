/*
 * Loads the shortlist rows from the server on each reload and shows them through a
 * CartViewAdapter, or shows an empty panel when there are none. onResume and onReload show the
 * loader and call fetchShortList. Its success path turns each JSON row into a Cart through
 * parseRow and parseSelected, refills productList and calls showList. One productList instance
 * serves the adapter for the whole view lifetime. The delete-all button is added to the parent
 * activity's menu bar in onCreateView and removed in onDestroyView. Every request carries
 * tableParams.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.ProductCartActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.CartViewAdapter;
import com.evravan.jewelflowpro.databinding.FragemntShortlistBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnReloadListener;
import com.evravan.jewelflowpro.interfaces.Oncart_shortlist_empty_listener;
import com.evravan.jewelflowpro.models.Cart;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Shortlist page of the cart screen: the rows of "temp_wishlist" in the cart's row style, a button
 * that moves them all to the cart, and a clear-all button in the shortlist menu bar.
 */
public class ShortListFragment extends Fragment implements OnReloadListener {

    /**
     * The one table name sent with every request and given to the adapter and to transferAll, so
     * all actions here work on the shortlist and not on "temp_cart".
     */
    private static final String TABLE = "temp_wishlist";

    /**
     * Null between onDestroyView and the next onCreateView; network callbacks test it before
     * touching views.
     */
    private FragemntShortlistBinding binding;
    /**
     * Set by a cast, so a host other than ProductCartActivity throws ClassCastException in
     * onCreateView.
     */
    private ProductCartActivity parentActivity;
    private NetworkCommunication net;
    /**
     * Final, so the reference given to the adapter in showList stays the one every load refills.
     */
    private final ArrayList<Cart> productList = new ArrayList<>();
    private CartViewAdapter shortListAdapter;
    /**
     * Stays null when show_remove_all_cartshortlist is "no"; every use checks for that.
     */
    private ImageButton deleteAllBtn;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragemntShortlistBinding.inflate(inflater, container, false);
        parentActivity = (ProductCartActivity) getActivity();
        net = new NetworkCommunication(getActivity());

        binding.getRoot().setBackgroundColor(JfColors.get("body_background"));
        binding.rvShortList.setHasFixedSize(true);
        // Landscape lays the rows out horizontally; portrait stacks them vertically.
        if (Common.init().isLandScapeMode(getActivity())) {
            binding.rvShortList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            binding.rvShortList.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        binding.btnConfirmOrder.setText("MOVE ALL TO CART");
        // SRC_IN tints the button's existing background drawable with the primary colour and keeps
        // its shape.
        binding.btnConfirmOrder.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        binding.btnConfirmOrder.setTextColor(JfColors.get("btn_primary_foreground_color"));
        binding.btnConfirmOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list shows a toast instead of moving rows from "temp_wishlist" to
                // "temp_cart".
                if (productList.isEmpty()) {
                    JfToast.makeText(getActivity(), "No product found", Toast.LENGTH_LONG);
                } else {
                    parentActivity.transferAll(TABLE, "temp_cart");
                }
            }
        });

        binding.brawseProduct.getBackground().setColorFilter(JfColors.get("nav_bar_bg_color"), PorterDuff.Mode.SRC_IN);
        binding.brawseProduct.setTextColor(JfColors.get("nav_bar_foreground_color"));
        binding.brawseProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // NEW_TASK with CLEAR_TASK clears the current task, so MainActivity starts alone
                // and this screen goes away; "open_drawer" is passed as "true".
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("open_drawer", "true");
                startActivity(intent);
            }
        });
        binding.tvemptyTxtShortlist.setTextColor(JfColors.get("cart_cell_fg_color"));
        binding.tvemptyTxtShortlist.setText("Your " + SingletonClass.getinstance().settings.get("shortlist_label") + " is empty");

        // The comparison is called on the literal, so a missing setting does not count as "no" and
        // still shows the button. Only "no", in any case, hides it.
        if (!"no".equalsIgnoreCase(SingletonClass.getinstance().settings.get("show_remove_all_cartshortlist"))) {
            deleteAllBtn = createImgBtn(R.drawable.ic_delete);
            deleteAllBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JfAlerts.with(getActivity())
                            .setTitle(true, "Delete Products")
                            .setMessage(true, "Are you sure you want to delete all product")
                            .setPrimaryButton(true, "YES")
                            .setSecondaryButton(true, "NO")
                            .setAlertType(JfAlerts.NOTICE)
                            .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                @Override
                                public void onPrimaryButtonClick() {
                                    deleteAll();
                                }

                                @Override
                                public void onSecondaryButtonClick() {
                                }
                            })
                            .show();
                }
            });
            // The button goes into the activity's menu bar rather than this fragment's layout,
            // which is why onDestroyView must remove it again.
            parentActivity.menu_shortlist.addView(deleteAllBtn);
        }
        return binding.getRoot();
    }

    /**
     * Builds a 35dp square icon button with 6dp padding and a 6dp right margin in the secondary
     * nav bar colours; both sizes go through getPixelsInDP.
     */
    private ImageButton createImgBtn(int icon) {
        ImageButton imgBtn = new ImageButton(getActivity());
        imgBtn.setImageResource(icon);
        imgBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imgBtn.setColorFilter(JfColors.get("nav_secondary_bar_button_fg"), PorterDuff.Mode.SRC_IN);
        int pad = Common.init().getPixelsInDP(getActivity(), 6);
        imgBtn.setPadding(pad, pad, pad, pad);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Common.init().getPixelsInDP(getActivity(), 35), Common.init().getPixelsInDP(getActivity(), 35));
        lp.rightMargin = pad;
        imgBtn.setLayoutParams(lp);
        imgBtn.setBackgroundColor(JfColors.get("nav_secondary_bar_button_bg"));
        return imgBtn;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is loaded here only while it is the one showing; a switch to it reloads it.
        if (!parentActivity.isCartOpen) {
            onReload();
        }
    }

    /**
     * Shows the loader before the request; both fetch callbacks hide it, so each reload is paired
     * with one hide.
     */
    @Override
    public void onReload() {
        JfLoader.getInstance().showLoader(getActivity());
        fetchShortList();
    }

    /**
     * Built fresh for each request. Example: a userType of "SalesPerson" lowercases to
     * "salesperson" and sends the stored session_id. Any other type sends an empty session_id, so
     * the key is always present.
     */
    private HashMap<String, String> tableParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("table", TABLE);
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("company_code", Constants.getCompanyCode());
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }
        return params;
    }

    private void fetchShortList() {
        // Uses the cart list endpoint, with the table parameter set to "temp_wishlist".
        String url = net.Server + net.Folder + "Cart/FetchCartList";
        JfServer.request(getActivity(), url, tableParams(), false, "ShortListFragment", "FetchCartList", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                // The loader is hidden before the binding check, so it does not stay up after the
                // view is gone.
                JfLoader.getInstance().hideLoader(getActivity());
                if (binding == null) {
                    return;
                }
                // Cleared before parsing so rows replace the old ones rather than add to them. A
                // JSONException partway through clears again, so one bad row empties the list
                // instead of leaving a partial one.
                productList.clear();
                try {
                    JSONArray mainArray = new JSONArray(response);
                    for (int i = 0; i < mainArray.length(); i++) {
                        productList.add(parseRow(mainArray.getJSONObject(i)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    productList.clear();
                }
                showList();
            }

            @Override
            public void onError(VolleyError error) {
                // A failed load shows the empty state rather than keeping the previous rows.
                JfLoader.getInstance().hideLoader(getActivity());
                if (binding != null) {
                    productList.clear();
                    showList();
                }
            }
        });
    }

    /**
     * Switches to the list views and turns the delete button back on, undoing the dimming that
     * emptyState applies.
     */
    private void showList() {
        if (productList.isEmpty()) {
            emptyState();
            return;
        }
        binding.llNoData.setVisibility(View.GONE);
        binding.rvShortList.setVisibility(View.VISIBLE);
        binding.btnConfirmOrder.setVisibility(View.VISIBLE);
        if (deleteAllBtn != null) {
            deleteAllBtn.setEnabled(true);
            deleteAllBtn.setAlpha(1f);
        }
        // The adapter keeps productList by reference, so later loads only refill and notify.
        if (shortListAdapter == null) {
            // Besides the list and table, the adapter gets the bottom bar and a callback that
            // switches this page to the empty state when the adapter reports it empty.
            shortListAdapter = new CartViewAdapter(getActivity(), productList, TABLE, parentActivity.bottomBar, new Oncart_shortlist_empty_listener() {
                @Override
                public void Oncart_shortlist_empty() {
                    emptyState();
                }
            });
            binding.rvShortList.setAdapter(shortListAdapter);
        } else {
            shortListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the list and the move button, then disables the delete button and dims it to 60%
     * alpha. It uses binding without a check, so it must only run while the view exists.
     */
    private void emptyState() {
        binding.llNoData.setVisibility(View.VISIBLE);
        binding.rvShortList.setVisibility(View.GONE);
        binding.btnConfirmOrder.setVisibility(View.GONE);
        if (deleteAllBtn != null) {
            deleteAllBtn.setEnabled(false);
            deleteAllBtn.setAlpha(0.6f);
        }
    }

    /**
     * Asks the server to clear the table. Local state changes only when the reply's ack is "1". A
     * reply with an error key shows that text, while a failed request or an unreadable reply
     * changes nothing.
     */
    private void deleteAll() {
        String url = net.Server + net.Folder + "Cart/ClearCart";
        JfServer.request(getActivity(), url, tableParams(), "ShortListFragment", "ClearCart", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // ack must be present and equal to the string "1"; anything else goes on to
                    // the error-key check.
                    if (jsonObject.has("ack") && jsonObject.getString("ack").equals("1")) {
                        JfToast.makeText(getActivity(), "Product deleted successfully", Toast.LENGTH_LONG);
                        productList.clear();
                        if (shortListAdapter != null) {
                            shortListAdapter.notifyDataSetChanged();
                        }
                        // The shared shortlist count and in-shortlist id lists are reset to match
                        // the emptied table, and the bottom bar badge is set to "0".
                        SingletonClass.getinstance().shortlistCount = 0;
                        SingletonClass.getinstance().in_wishList_id_list_design.clear();
                        SingletonClass.getinstance().in_wishList_id_list_inventory.clear();
                        if (parentActivity.bottomBar != null) {
                            parentActivity.bottomBar.setShortListCount("0");
                        }
                        // The toast and singleton resets run even after the view is gone; only the
                        // view change needs binding.
                        if (binding != null) {
                            emptyState();
                        }
                    } else if (jsonObject.has("error")) {
                        JfToast.makeText(getActivity(), jsonObject.getString("error"), Toast.LENGTH_LONG);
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

    /**
     * One shortlist row in the form the cart rows use: labels and values, status, default indexes,
     * the checkbox products and the selected product of each, with material totals per type.
     */
    private Cart parseRow(JSONObject obj) throws JSONException {
        Cart cart = new Cart();
        cart.id = obj.getString("id");
        // which_master defaults to "design_master". Only "inventory_master", in any case, reads
        // inventory_master_id; every other value reads design_master_id, and whichever key is read
        // must exist.
        cart.which_master = obj.optString("which_master", "design_master");
        cart.designMasterId = cart.which_master.equalsIgnoreCase("inventory_master") ? obj.getString("inventory_master_id") : obj.getString("design_master_id");
        cart.parentId = obj.getString("parent_id");
        cart.designFiles = obj.getString("design_files");
        cart.category = obj.getString("cat_name");
        cart.search_item_code = obj.getString("search_item_code");
        // optString with a null fallback leaves user_expired null when the key is absent.
        cart.user_expired = obj.optString("user_expired", null);
        // "label" and "values" are required. The temp_cart arrays are optional and are appended
        // after them in the same order.
        cart.labels = strings(obj.getJSONArray("label"));
        cart.values = strings(obj.getJSONArray("values"));
        cart.labels.addAll(strings(obj.optJSONArray("label_temp_cart")));
        cart.values.addAll(strings(obj.optJSONArray("values_temp_cart")));
        cart.short_code = strings(obj.optJSONArray("short_code"));
        cart.catalogueKeys = strings(obj.optJSONArray("combined_custom_catalogues"));

        // status_details and default_indexes may be absent, but once present every key read from
        // them except total_cost must exist.
        JSONObject status = obj.optJSONObject("status_details");
        if (status != null) {
            cart.status = status.getString("status_name");
            cart.background_color = status.getString("background_color");
            cart.foreground_color = status.getString("foreground_color");
        }
        JSONObject index = obj.optJSONObject("default_indexes");
        if (index != null) {
            cart.indexGrossWt = index.getString("gross_wt");
            cart.indexNetWt = index.getString("net_wt");
            cart.indexSize = index.getString("size");
            cart.indexKarat = index.getString("karat");
            cart.indexKaratRate = index.getString("karat_rate");
            cart.indexLabourCharges = index.getString("labour_charges");
            cart.indexGoldCharges = index.getString("karat_cost");
            cart.indexTotalCost = index.optString("total_cost", "");
        }

        // All lists start empty so parseSelected can add to materialTypes and allMaterials, and so
        // the totals loop runs even with no materials.
        cart.allMaterials = new ArrayList<>();
        cart.materialTypes = new ArrayList<>();
        cart.materialWeightTotal = new ArrayList<>();
        cart.materialCTSTotal = new ArrayList<>();
        cart.materialPiecesTotal = new ArrayList<>();
        cart.materialGrandTotal = new ArrayList<>();
        cart.productList = new ArrayList<>();

        // default_selection_id is required even without checkboxes. It maps product ids to arrays,
        // and the first object of each array is the selected product.
        JSONObject selection = obj.getJSONObject("default_selection_id");
        JSONArray checkboxes = obj.optJSONArray("checkboxes");
        // Example: checkboxes with ids "5" and "7" and a selection holding only "7" give two
        // checkbox entries and one productList entry.
        if (checkboxes != null && checkboxes.length() > 0) {
            cart.checkboxes = new ArrayList<>();
            for (int j = 0; j < checkboxes.length(); j++) {
                JSONObject box = checkboxes.getJSONObject(j);
                Cart.Product product = new Cart.Product();
                product.product_id = box.getString("id");
                product.in_cart = box.getString("in_cart");
                product.category = box.getString("cat_name");
                product.cat_alias = box.optString("cat_alias");
                product.search_item_code = box.optString("search_item_code", null);
                product.product_name = box.optString("product_name", null);
                product.mfg_code = box.optString("mfg_code", "");
                cart.checkboxes.add(product);
                if (selection.has(product.product_id)) {
                    cart.productList.add(parseSelected(selection.getJSONArray(product.product_id).getJSONObject(0), cart));
                }
            }
        } else {
            // Without checkboxes only the first key from the iterator is parsed; an empty
            // selection leaves productList empty.
            Iterator<String> keys = selection.keys();
            if (keys.hasNext()) {
                cart.productList.add(parseSelected(selection.getJSONArray(keys.next()).getJSONObject(0), cart));
            }
        }

        // Totals are summed per material type across every selected product of the row. Example:
        // pieces "2" and "3" of one type give "5.0", because the double sum is turned into a
        // string.
        for (String type : cart.materialTypes) {
            double weight = 0, cts = 0, pieces = 0, total = 0;
            for (Cart.Material material : cart.allMaterials) {
                // Types match ignoring case, so a material of type "Diamond" counts under a listed
                // "diamond".
                if (type.equalsIgnoreCase(material.material_type)) {
                    weight += number(material.weight);
                    cts += number(material.cts);
                    pieces += number(material.pieces);
                    total += number(material.total);
                }
            }
            cart.materialWeightTotal.add(weight + "");
            cart.materialCTSTotal.add(cts + "");
            cart.materialPiecesTotal.add(pieces + "");
            cart.materialGrandTotal.add(total + "");
        }
        return cart;
    }

    /**
     * The base keys are always required. Sizes, materials and material types are read only when
     * in_cart is "1", so a product not in the cart adds nothing to the row's totals.
     */
    private Cart.Product parseSelected(JSONObject rootObj, Cart cart) throws JSONException {
        Cart.Product product = new Cart.Product();
        product.product_id = rootObj.getString("product_id");
        // The raw JSON text of the selected product is kept alongside its parsed fields.
        product.json = rootObj.toString();
        product.in_cart = rootObj.getString("in_cart");
        product.category = rootObj.getString("cat_name");
        product.search_item_code = rootObj.getString("search_item_code");
        product.random = rootObj.getString("random");
        if ("1".equalsIgnoreCase(product.in_cart)) {
            product.id = rootObj.getString("id");
            product.grossWt = rootObj.getString("selected_gross_wt");
            product.netWt = rootObj.getString("net_wt");
            product.sizee = rootObj.getString("size");
            product.karat = rootObj.getString("karat");
            product.piece = rootObj.getString("piece");
            product.tone = rootObj.getString("tone");
            product.certi = rootObj.getString("certification");
            product.hallmark = rootObj.getString("hallmarking");
            product.price = rootObj.getString("price");
            product.diamond = rootObj.getString("diamond_catalogue_id");
            product.quantity = rootObj.getString("quantity");
            product.remarks = rootObj.getString("remarks");
            product.ccLength = rootObj.optString("length_(inches)", null);
            for (String type : strings(rootObj.optJSONArray("material_types"))) {
                // Each type is added once to the row's list, in first-seen order across all
                // selected products.
                if (!cart.materialTypes.contains(type)) {
                    cart.materialTypes.add(type);
                }
            }
            JSONArray details = rootObj.optJSONArray("material_details");
            if (details != null && details.length() > 0) {
                product.materialList = new ArrayList<>();
                for (int k = 0; k < details.length(); k++) {
                    JSONObject dataObj = details.getJSONObject(k);
                    Cart.Material material = new Cart.Material();
                    material.id = dataObj.getString("id");
                    material.cartId = dataObj.getString("cart_id");
                    material.materialTableId = dataObj.getString("material_table_id");
                    material.materialId = dataObj.getString("material_id");
                    material.weight = dataObj.getString("weight");
                    material.cts = dataObj.getString("cts");
                    material.pieces = dataObj.getString("pieces");
                    material.shapeId = dataObj.getString("shape_id");
                    material.cutId = dataObj.getString("cut_id");
                    material.colorId = dataObj.getString("color_id");
                    material.clarityId = dataObj.getString("clarity_id");
                    material.sieveSizeId = dataObj.getString("sieve_size_id");
                    material.material_type = dataObj.getString("material_type");
                    material.total = dataObj.getString("total");
                    // Each material goes both to the row's list, which feeds the totals, and to
                    // this product's own list.
                    cart.allMaterials.add(material);
                    product.materialList.add(material);
                }
            }
        }
        return product;
    }

    /**
     * Returns an empty list for a null array, which is what optJSONArray gives for a missing key.
     */
    private static ArrayList<String> strings(JSONArray array) throws JSONException {
        ArrayList<String> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        }
        return list;
    }

    /**
     * Null, an empty string and the text "null" count as 0. Any other text must parse as a double,
     * or NumberFormatException propagates out of parseRow.
     */
    private static double number(String value) {
        if (value == null || value.isEmpty() || value.equalsIgnoreCase("null")) {
            return 0;
        }
        return Double.parseDouble(value);
    }

    /**
     * The menu button is removed because it lives in the activity, which outlasts this view.
     * Binding and adapter are dropped so pending callbacks see a null binding and the next
     * onCreateView builds a fresh adapter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (deleteAllBtn != null) {
            parentActivity.menu_shortlist.removeView(deleteAllBtn);
        }
        binding = null;
        shortListAdapter = null;
    }
}
