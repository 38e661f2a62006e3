package com.evravan.jewelflowpro.fragment;

import android.app.Activity;
import android.graphics.drawable.LayerDrawable;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.FullScreenActivity;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.DiamondDataBaseHelper;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public class SubProductFragment extends Fragment {
    public Products product;

    public ToggleButtonGroup2 clarityTbg;
    public TextView tvDiamondClarityLabel;
    public ToggleButtonGroup2 toneTbg;
    public boolean hasCertificationSelection, hasHallmarkingSelection;

    private Activity activity;
    public String selectedKarat = "0";
    public String selectedCertification = "0";
    public String selectedHallmark = "0";

    public void updateCart(String uc) {
        NetworkCommunication nc = new NetworkCommunication(getActivity());
        String Url = nc.Server + nc.Folder + "Cart/UpdateCart";
        HashMap<String, String> params = new HashMap<>();
        params.put("Update_Cart", uc);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(
                getActivity(), Url, params, "Style1CartShortListFragment", "UpdateCart", new JfServer.onJfSResponse() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject res = new JSONObject(response);
                            if (res.has("msg")) {
                                String msg_success = res.getString("msg");
                                JfToast.makeText(getActivity(), msg_success, Toast.LENGTH_LONG);
                                // When the response includes cart_total, the badges are updated
                                // from it directly. Otherwise a separate count request refreshes
                                // the badges.
                                if (res.has("cart_total")) {
                                    Common.init().setCarData(res.getJSONObject("cart_total"));
                                    Common.init().setFsvCartBadgeCount(getActivity(), FullScreenActivity.cartIcon, "" + SingletonClass.getinstance().cartCount, "fullScreen");
                                    Common.init().setFsvCartBadgeCount(activity, FullScreenActivity.shortListIcon, "" + SingletonClass.getinstance().shortlistCount, "fullScreen");
                                } else {
                                    fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId, FullScreenActivity.cartIcon);
                                }
                            } else if (res.has("error")) {
                                String msg_error = res.getString("error");
                                JfToast.makeText(getActivity(), msg_error, Toast.LENGTH_LONG);
                            } else {
                                JfToast.makeText(getActivity(), "Server error, Please try after some time", Toast.LENGTH_LONG);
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

    /**
     * Refreshes the cart and shortlist counts and the total weight, then redraws the badges. A
     * failed request sets both counts to 0.
     */
    public void fetchCartProductsCount(String table, String userId, final LayerDrawable iconDrawable) {
        NetworkCommunication nc = new NetworkCommunication(getActivity());
        String Url = nc.Server + nc.Folder + "Cart/CartCount";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("table", table);
        params.put("company_code", Constants.getCompanyCode());
        if (SingletonClass.getinstance().loginFlag.equals("0")) {
            params.put("user_id", userId);
        } else {
            params.put("user_id", userId);
        }
        // Only salespersons send their session id. All other users send an empty one.
        if (SingletonClass.getinstance().userType.equalsIgnoreCase("salesperson")) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }
        JfServer.request(
                getActivity(), Url, params, "SubProductFragment", "CartCount", new JfServer.onJfSResponse() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // count is required and must be an integer string. If it is missing,
                            // the JSONException is caught and the counts stay as they were. A
                            // non-numeric value throws NumberFormatException, which is not caught
                            // here.
                            SingletonClass.getinstance().cartCount = Integer.parseInt(jsonObject.getString("count"));
                            SingletonClass.getinstance().shortlistCount = Integer.parseInt(jsonObject.has("shortlist_count") ? jsonObject.getString("shortlist_count") : "0");
                            SingletonClass.getinstance().totalWt = jsonObject.has("total_weight") ? jsonObject.getString("total_weight") : "0.00";
                            Common.init().setFsvCartBadgeCount(getActivity(), iconDrawable, "" + SingletonClass.getinstance().cartCount, "fullScreen");
                            Common.init().setFsvCartBadgeCount(getActivity(), FullScreenActivity.shortListIcon, "" + SingletonClass.getinstance().shortlistCount, "fullScreen");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(VolleyError error) {
                        SingletonClass.getinstance().cartCount = 0;
                        SingletonClass.getinstance().shortlistCount = 0;
                    }

                    @Override
                    public void onRequestStart() {

                    }
                });
    }

    public int ids = 1;

    // Returns the next view id not yet used in the activity's layout.
    private int findId() {
        while (getActivity().findViewById(++ids) != null) ;
        return ids++;
    }

    public void updateToneSelection(String selectedText) {
        if (product != null && product.multiTone != null && product.multiTone.size() > 0) {
            // A tone that is not in the list resets the selection to the first tone.
            int selectedPosition = product.multiTone.contains(selectedText) ? product.multiTone.indexOf(selectedText) : 0;
            if (toneTbg != null) {
                toneTbg.updateSelectedIndex(selectedPosition);
            }
            OnCatalogueValueChange("tone", selectedPosition, 0, product.multiTone, null);
        }
    }

    /**
     * True when at least two materials of the main product are diamonds.
     */
    public boolean isMultiDiamondProduct() {
        boolean isMulti = false;
        int diamondPRCount = 0;
        for (Products.Material material : product.materialList) {
            if (material.type.equalsIgnoreCase("Diamond")) {
                diamondPRCount += 1;
            }
        }
        if (diamondPRCount >= 2) {
            isMulti = true;
        }
        return isMulti;
    }

    /**
     * Recomputes the diamond clarity options and the diamond prices after the colour changes for
     * the main product or a sub-product. The clarity list is refreshed only when selection_for is
     * "color", but the prices are recomputed either way.
     */
    private void getClarityBasedOnColor(final String selection_for, int item_no, String selectedColor) {
        DiamondDataBaseHelper dd = new DiamondDataBaseHelper(activity);
        try {
            dd.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // item_no 0 is the main product, and n >= 1 selects sub-product n-1.
        Products product_object = (item_no == 0) ? product : product.subProductList.get(item_no - 1);
        ArrayList<ArrayList<Products.Material>> materialList = product_object.groupedMaterialList;
        ArrayList<String> materialNames = product_object.Material_name_List;

        Products.Material diamondMaterial = null;

        // The scan does not stop at the first group. diamondMaterial ends up as the first diamond
        // of the last group that has one, or the last material seen if no group contains a
        // diamond. A product with no materials leaves it null, and the next line then throws.
        for (int i = 0; i < materialNames.size(); i++) {
            ArrayList<Products.Material> currentMaterial = materialList.get(i);
            for (int j = 0; j < currentMaterial.size(); j++) {
                diamondMaterial = currentMaterial.get(j);
                if (diamondMaterial.type.equalsIgnoreCase("Diamond")) {
                    break;
                }
            }
        }

        String shp_id = diamondMaterial.shape_id, cut_id = diamondMaterial.cut_id, col_id = "";
        for (Products.Diamond diamond : product_object.multiDiamondColorArr) {
            if (diamond.color_name.equalsIgnoreCase(selectedColor)) {
                col_id = diamond.color_id;
                break;
            }
        }

        // Per-piece carat weight, used as both bounds of the lookup range. For example, 0.50 cts
        // over 10 pieces gives 0.05. Zero pieces yields Infinity or NaN here, so no range will
        // match.
        double cts = pd(diamondMaterial.cts) / pd(diamondMaterial.pieces);

        if (selection_for.equalsIgnoreCase("color")) {
            ArrayList<Products.Diamond> productClarityArr = dd.getClarity(col_id, "" + cts, "" + cts);
            if (productClarityArr.size() > 0) {
                boolean containsClarity = false;
                for (Products.Diamond diamond : productClarityArr) {
                    if (diamond.clarity_name.equalsIgnoreCase(product_object.default_diamond_clarity)) {
                        containsClarity = true;
                        break;
                    }
                }

                // Keeps the current default clarity if the new colour still offers it. Otherwise
                // the default falls back to the first clarity returned for that colour.
                if (!containsClarity) {
                    product_object.default_diamond_clarity = productClarityArr.get(0).clarity_name;
                }

                product_object.multiDiamondClarityArr.clear();
                product_object.multiDiamondClarityArr.addAll(productClarityArr);

                product_object.multiDiamondClarity.clear();
                for (Products.Diamond y : productClarityArr) {
                    product_object.multiDiamondClarity.add(y.clarity_name);
                }
                if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("dropdown")) {
                    tvDiamondClarityLabel.setText(product_object.default_diamond_clarity);
                } else {
                    if (clarityTbg != null) {
                        clarityTbg.updateItemList(product_object.multiDiamondClarity);
                        clarityTbg.updateSelectedItemWithINFSupport(product_object.default_diamond_clarity);
                    }
                }
            }
        }

        // The clarity in effect is read back from whichever control the
        // catalogue_selection_based_on setting shows. If the toggle group is absent, the stored
        // default is used instead.
        String clarSel = (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("dropdown")) ? tvDiamondClarityLabel.getText().toString() : (clarityTbg == null ? product_object.default_diamond_clarity : clarityTbg.getSelectedItem());
        String clr_id = "";
        for (Products.Diamond temp : product_object.multiDiamondClarityArr) {
            if (temp.clarity_name.equalsIgnoreCase(clarSel)) {
                clr_id = temp.clarity_id;
                break;
            }
        }
        // A non-positive rate means no matching price row was found. In that case the material
        // amounts and totals are left unchanged.
        double rate = dd.getRate(col_id, clr_id, shp_id, cut_id, SingletonClass.getinstance().user_slab_id, "" + cts, "" + cts);
        if (rate > 0) {
            if (product_object.materialList.size() > 0) {
                ArrayList<Products.Total> totalList = product_object.totalList;
                // Totals are reset before they are re-accumulated, so that running this again does
                // not double-count.
                for (Products.Total tp : totalList) {
                    tp.total = "0.0";
                }
                for (int i = 0; i < materialNames.size(); i++) {
                    for (int j = 0; j < product_object.groupedMaterialList.get(i).size(); j++) {
                        Products.Material currentMaterial = product_object.groupedMaterialList.get(i).get(j);
                        if (currentMaterial.type.equalsIgnoreCase("Diamond")) {
                            double sub_total = pd(currentMaterial.cts) * rate;
                            double total = sub_total + pd(currentMaterial.other_charges);
                            currentMaterial.clarity_id = clr_id;
                            currentMaterial.clarity_name = clarSel;
                            currentMaterial.rate = NumberFormatter.decimalFormat(rate, "2");
                            currentMaterial.subtotal = NumberFormatter.decimalFormat(sub_total, "2");
                            currentMaterial.total = NumberFormatter.decimalFormat(total, "2");
                            currentMaterial.amount = NumberFormatter.decimalFormat(total, "2");

                        }
                        // Every material, not only diamonds, is added to the total row for its
                        // material type. This rebuilds all of the per-type sums.
                        for (final Products.Total t : totalList) {
                            if (currentMaterial.mat_type_id.equalsIgnoreCase(t.material_type_id)) {
                                t.total = "" + (pd(t.total) + pd(currentMaterial.total));
                            }
                        }
                    }
                }
            }
        }
        int colSel = product_object.multiDiamondColor.indexOf(selectedColor);
        int cltiSel = product_object.multiDiamondClarity.indexOf(clarSel);
        // Both notifications pass product.multiDiamondClarity, taken from the main product even
        // when a sub-product was edited.
        OnCatalogueValueChange("diamond_color", colSel, 0, product.multiDiamondClarity, null);
        OnCatalogueValueChange("diamond_clarity", cltiSel, 0, product.multiDiamondClarity, null);
    }

    /**
     * Rebuilds the clarity spinner of one diamond material after its colour changes. An empty
     * lookup result leaves the spinner and the stored lists untouched.
     */
    private void replaceClarity(Spinner spinner, int i, int j, int item_no, String selectedColor, String selectedDiamondClarity) {
        DiamondDataBaseHelper dd = new DiamondDataBaseHelper(activity);
        try {
            dd.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Products product_object = (item_no == 0) ? product : product.subProductList.get(item_no - 1);
        Products.Material diamondMaterial = product_object.groupedMaterialList.get(i).get(j);
        String col_id = "";
        for (Products.Diamond diamond : diamondMaterial.selection_diamond_color_catalogue) {
            if (diamond.color_name.equalsIgnoreCase(selectedColor)) {
                col_id = diamond.color_id;
                break;
            }
        }
        double cts = pd(diamondMaterial.cts) / pd(diamondMaterial.pieces);

        ArrayList<Products.Diamond> productClarityArr = dd.getClarity(col_id, "" + cts, "" + cts);

        if (productClarityArr.size() > 0) {
            // If the previously chosen clarity is no longer offered for this colour, the selection
            // falls back to the first entry.
            int defaulSelection = 0;
            for (int d = 0; d < productClarityArr.size(); d++) {
                Products.Diamond diamond = productClarityArr.get(d);
                if (diamond.clarity_name.equalsIgnoreCase(selectedDiamondClarity)) {
                    defaulSelection = d;
                    break;
                }
            }

            diamondMaterial.selection_diamond_clarity_catalogue.clear();
            diamondMaterial.selection_diamond_clarity_catalogue.addAll(productClarityArr);

            diamondMaterial.selection_diamond_clarity_list.clear();
            for (Products.Diamond y : productClarityArr) {
                diamondMaterial.selection_diamond_clarity_list.add(y.clarity_name);
            }

            diamondMaterial.selectedDiamondClarityPosi = defaulSelection;
            diamondMaterial.selectedDiamondClarity = diamondMaterial.selection_diamond_clarity_list.get(defaulSelection);

            ArrayAdapter<String> flatRateValuesAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, diamondMaterial.selection_diamond_clarity_list);
            flatRateValuesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(flatRateValuesAdapter);
            spinner.setSelection(defaulSelection);
        }

    }

    /**
     * Sums the karat metal amount, every material total, the rounded labour, the certification and
     * the hallmarking into one price. The labour, certification and hallmark parts read the
     * fragment's product field rather than the argument, so both must refer to the same object for
     * a consistent result.
     */
    private double getFinalProductTotal(Products products) {
        double total = 0.0;

        if (products.multiKaratRates != null && products.multiKaratRates.size() > 0) {
            for (int i = 0; i < products.multiKaratRates.size(); i++) {
                // Only the karat rate matching default_karat_id contributes. It is multiplied by
                // gross or net weight depending on the calc_karat_amt_on setting, where "1" means
                // gross.
                if (products.default_karat_id.equalsIgnoreCase(products.multiKaratRates.get(i).karat_value)) {
                    total += Double.parseDouble(Common.init().getNumericString(products.multiKaratRates.get(i).rate)) * pd(SingletonClass.getinstance().settings.get("calc_karat_amt_on").equalsIgnoreCase("1") ? products.default_gross_wt : products.default_net_wt);
                }
            }
        }
        for (int i = 0; i < products.materialList.size(); i++) {
            total += pd(products.materialList.get(i).total);
        }
        String netWt = products.default_net_wt;
        String grossWt = products.default_gross_wt;
        double labourTotal = 0.0;
        if (products.multiLabour != null) {
            for (int i = 0; i < products.multiLabour.size(); i++) {
                double labourAmount = 0.0;
                // The weight-based labour types are used only when a net or gross weight string is
                // present. Otherwise the precomputed amount of the labour entry is taken as it
                // stands.
                if (((netWt != null) && !netWt.isEmpty()) || ((grossWt != null) && !grossWt.isEmpty())) {
                    // Labour type "1" is percentage-based, type "2" is a per-gram rate times the
                    // weight, and any other type is a flat amount taken from rate.
                    if (product.multiLabour.get(i).type.equalsIgnoreCase("1")) {
                        if (SingletonClass.getinstance().settings.get("labour_amount_column_type").equalsIgnoreCase("fine")) {
                            if (product.karatFinePercentList != null && product.karatFinePercentList.size() != 0) {

                                // In fine mode the labour rate is a percentage that is raised by
                                // the fine percent of the selected karat, then applied to the
                                // chosen weight. For example, a rate of 2, a karat percent of 91.6
                                // and 10 g give 93.6 * 10 / 100 = 9.36.
                                double finePercent = Double.parseDouble(product.multiLabour.get(i).rate);
                                for (Products.KaratFinePercent temp : product.karatFinePercentList) {
                                    if (temp.karat.equalsIgnoreCase(selectedKarat)) {
                                        finePercent += Double.parseDouble(temp.percent);
                                        break;
                                    }
                                }
                                labourAmount = finePercent * Double.parseDouble(SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1") ? Common.init().getNumericString(grossWt) : Common.init().getNumericString(netWt)) / 100;
                            } else {
                                labourAmount = (Double.parseDouble(product.multiLabour.get(i).rate) / 100) * Double.parseDouble(SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1") ? Common.init().getNumericString(grossWt) : Common.init().getNumericString(netWt)) * Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(i).karat_type_rate));
                            }
                        } else if (SingletonClass.getinstance().settings.get("labour_amount_column_type").equalsIgnoreCase("amount")) {
                            if (product.karatFinePercentList != null && product.karatFinePercentList.size() != 0) {
                                double finePercent = Double.parseDouble(product.multiLabour.get(i).rate);
                                labourAmount = finePercent * Double.parseDouble(SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1") ? Common.init().getNumericString(grossWt) : Common.init().getNumericString(netWt)) / 100 * Double.parseDouble(product.multiLabour.get(i).karat_type_rate);
                            } else {
                                labourAmount = (Double.parseDouble(product.multiLabour.get(i).rate) / 100) * Double.parseDouble(SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1") ? Common.init().getNumericString(grossWt) : Common.init().getNumericString(netWt)) * Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(i).karat_type_rate));
                            }
                        }
                    } else if (product.multiLabour.get(i).type.equalsIgnoreCase("2")) {
                        labourAmount = (Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(i).rate))) * Double.parseDouble(SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1") ? Common.init().getNumericString(grossWt) : Common.init().getNumericString(netWt));

                    } else {
                        labourAmount = Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(i).rate));
                    }
                } else {
                    labourAmount = Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(i).amount));
                }

                labourTotal += labourAmount;
            }
        }
        // Labour is rounded to a whole amount on its own before it is added, while metal, material
        // and certification amounts keep their fractions. For example, a labour total of 120.6
        // adds 121.
        total += Math.round(labourTotal);

        if (hasCertificationSelection) {
            if (product.multiCertificationRates != null && !product.multiCertificationRates.isEmpty()) {

                for (int i = 0; i < product.multiCertificationRates.size(); i++) {
                    if (selectedCertification.equalsIgnoreCase(product.multiCertificationRates.get(i).name)) {

                        String rate = product.multiCertificationRates.get(i).rate;
                        double certiRate = product.multiCertificationRates.get(i).certification_calc_type.equalsIgnoreCase("1") ? Double.parseDouble(Common.init().getNumericString(rate)) * Double.parseDouble(Common.init().getNumericString(product.multiCertificationRates.get(i).cts)) : Double.parseDouble(Common.init().getNumericString(rate));
                        total += certiRate;
                    }
                }
            }
        } else {
            for (int i = 0; i < product.multiCertificationRates.size(); i++) {
                // Falls back to the product's default certification, which is also written into
                // selectedCertification so a later selection-driven pass matches the same entry.
                // Unlike the branch above, this loop has no null or empty check on
                // multiCertificationRates.
                if (product.default_certi_id.equalsIgnoreCase(product.multiCertificationRates.get(i).name)) {
                    String rate = product.multiCertificationRates.get(i).rate;
                    double certiRate = product.multiCertificationRates.get(i).certification_calc_type.equalsIgnoreCase("1") ? Double.parseDouble(Common.init().getNumericString(rate)) * Double.parseDouble(Common.init().getNumericString(product.multiCertificationRates.get(i).cts)) : Double.parseDouble(Common.init().getNumericString(rate));
                    selectedCertification = product.default_certi_id;
                    total += certiRate;
                }
            }


        }

        if (hasHallmarkingSelection) {

            if (product.multiHallmarkingRates != null && !product.multiHallmarkingRates.isEmpty()) {
                for (int i = 0; i < product.multiHallmarkingRates.size(); i++) {
                    if (selectedHallmark.equalsIgnoreCase(product.multiHallmarkingRates.get(i).name)) {
                        String rate = product.multiHallmarkingRates.get(i).rate;
                        total += Double.parseDouble(Common.init().getNumericString(rate)) * Double.parseDouble(Common.init().getNumericString(product.default_piece_id.isEmpty() ? "0" : product.default_piece_id));
                    }
                }
            }
        } else {
            // Falls back to the default hallmark and records it in selectedHallmark. The hallmark
            // rate is multiplied by default_piece_id read as a number, and an empty value counts
            // as zero pieces. For example, a rate of 50 with "3" adds 150.
            for (int i = 0; i < product.multiHallmarkingRates.size(); i++) {
                if (product.default_hallmark_id.equalsIgnoreCase(product.multiHallmarkingRates.get(i).name)) {
                    String rate = product.multiHallmarkingRates.get(i).rate;
                    total += Double.parseDouble(Common.init().getNumericString(rate)) * Double.parseDouble(Common.init().getNumericString(product.default_piece_id.isEmpty() ? "0" : product.default_piece_id));
                    selectedHallmark = product.default_hallmark_id;

                }
            }
        }

        return total;
    }

    /**
     * Throws on null or non-numeric text. pdn first passes the value through getNumericString.
     */
    private double pd(String value) {
        return Double.parseDouble(value);
    }

    private double pdn(String value) {
        return Double.parseDouble(Common.init().getNumericString(value));
    }
}
