package com.evravan.jewelflowpro.fragment;

import androidx.fragment.app.Fragment;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;
import java.util.ArrayList;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public class SubProductFragment extends Fragment {

    public Products            product;

    public ToggleButtonGroup2 tbgKarat;

    public String selectedGross = "0";
    public String selectedSize  = "0";
    public String selectedKarat = "0";

    public ToggleButtonGroup2 tbgGrossWt;

    public ToggleButtonGroup2 tbgSize;
    public String             whichMaster;

    /**
     * Parses the inventory JSON and refreshes the gross weight, karat and size
     * choices, keeping the current selection where it is still available and
     * falling back to the product defaults or the first available entry.
     */
    private void updateCatalogueList() {
        // Only inventory_master with unique inventory designs enabled uses the nested gross, karat
        // and size tree; other masters keep their lists as they are.
        if (SingletonClass.getinstance().settings.get("show_unique_inventory_designs").equalsIgnoreCase("Yes")
                && whichMaster.equalsIgnoreCase("inventory_master")) {
            try {
                if (product.JSONData != null && product.JSONData.has("selection_multiple_inventory")) {
                    JSONObject multiSelection = product.JSONData.getJSONObject("selection_multiple_inventory");
                    if (multiSelection.length() > 0) {

                        // Null, empty and "0" all mean no choice yet; "0" is the initial field
                        // value, so the first call always takes the product defaults.
                        if (selectedGross == null || selectedGross.equalsIgnoreCase("") || selectedGross.equalsIgnoreCase("0")) {
                            selectedGross = product.default_gross_wt;
                        }

                        if (selectedKarat == null || selectedKarat.equalsIgnoreCase("") || selectedKarat.equalsIgnoreCase("0")) {
                            selectedKarat = product.default_karat_id;
                        }

                        if (selectedSize == null || selectedSize.equalsIgnoreCase("") || selectedSize.equalsIgnoreCase("0")) {
                            selectedSize = product.default_size_id;
                        }

                        ArrayList<String> grossArr = getKeyList(multiSelection);

                        // Cleared and refilled in place so holders of these product lists see the
                        // new choices.
                        product.multiGross.clear();
                        product.multiGross.addAll(grossArr);

                        if (tbgGrossWt != null) {
                            tbgGrossWt.updateItemList(grossArr);
                            if (grossArr.contains(selectedGross)) {
                                tbgGrossWt.updateSelectedItemWithINFSupport(selectedGross);
                            } else {
                                // Selection is not in the new list, so the first key becomes the
                                // selection; an empty inventory object would throw here, and the
                                // catch leaves the remaining lists unchanged.
                                selectedGross = grossArr.get(0);
                                tbgGrossWt.updateSelectedItemWithINFSupport(selectedGross);
                            }
                        }

                        // Looked up after the gross fallback so a stale gross that is no longer a
                        // key is never used here; when tbgGrossWt is null no fallback runs and a
                        // missing key throws, which the catch below absorbs and leaves later lists
                        // untouched.
                        JSONObject karatObj = multiSelection.getJSONObject(selectedGross);
                        ArrayList<String> karatArr = getKeyList(karatObj);

                        product.multiKarat.clear();
                        product.multiKarat.addAll(karatArr);

                        if (tbgKarat != null) {
                            tbgKarat.updateItemList(karatArr);

                            if(karatArr.contains(selectedKarat)) {
                                tbgKarat.updateSelectedItemWithINFSupport(selectedKarat);
                            } else {
                                selectedKarat = karatArr.get(0);
                                tbgKarat.updateSelectedItemWithINFSupport(selectedKarat);
                            }
                        }

                        // The karat level is nested under the chosen gross, so this must follow
                        // the karat fallback; the order gross, then karat, then size keeps each
                        // lookup inside the branch just selected.
                        JSONObject sizeObj = karatObj.getJSONObject(selectedKarat);
                        ArrayList<String> sizeArr = getKeyList(sizeObj);

                        product.multiSize.clear();
                        product.multiSize.addAll(sizeArr);

                        if (tbgSize != null) {
                            tbgSize.updateItemList(sizeArr);
                            if(sizeArr.contains(selectedSize)) {
                                tbgSize.updateSelectedItemWithINFSupport(selectedSize);
                            } else {
                                selectedSize = sizeArr.get(0);
                                tbgSize.updateSelectedItemWithINFSupport(selectedSize);
                            }
                        }

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns all keys of the given JSON object, normalizing each key to its numeric value.
     * @param object JSONObject whose keys are read
     * @return ArrayList<String> list of numeric keys
     */
    private ArrayList<String> getKeyList(JSONObject object) {
        ArrayList<String> arrayList = new ArrayList<>();
        for(Iterator<String> iter = object.keys(); iter.hasNext();) {
            String key = iter.next();
            // Keys are stored normalized, so selections must be compared in the same numeric form;
            // a raw key that differs only in formatting would not match contains().
            String val = Common.init().getNumericString(key);
            arrayList.add(val);
        }
        return arrayList;
    }

    /**
     * Looks up the available quantity recorded in product.JSONData for the given
     * gross weight, karat and size combination.
     */
    private int getAvlCount(String gross, String idKarat, String size){
        // Stays 0 when the master or data does not match, or when a level is absent.
        int maxQty = 0;

        if(product.JSONData != null && product.JSONData.has("selection_multiple_inventory") && whichMaster.equalsIgnoreCase("inventory_master")){
            try {
                // Path is gross, then karat id, then size, matching the nesting read in
                // updateCatalogueList; a non-numeric quantity throws NumberFormatException, which
                // this catch does not cover.
                maxQty = Integer.parseInt(product.JSONData.getJSONObject("selection_multiple_inventory").getJSONObject(gross).getJSONObject(idKarat).
                        getJSONObject(size).getString("available_quantity"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return maxQty;
    }
}
