package com.evravan.jewelflowpro.fragment;
import android.graphics.Color;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.ProductQtyInputFilter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Cart;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubProductFragment extends Fragment {


    public int indexGrossPosi, indexSizePosi, indexPiecePosi, indexKaratPosi, indexDiamondPosi,
            indexDiamondColorPosi, indexDiamondClarityPosi, indexTonePosi, indexCertificationPosi, indexHallmarkPosi;
    public LinearLayout llGrossWt, llGrossWtButtons, llSize, llPiece, llKarat, llSelectionCatalogues, llDiamond, ll_subProduct_remark, ll_subProduct_quantity, quantity_rmk_view,
            llDiamondButtons, llDiamondColor, llDiamondColorButtons, llDiamondClarity, llDiamondClarityButton, llTone, llToneButton, llCerti, llCertiButton, llHallmark,
            llHallmarkButton, llPieceButtons, llShowVideo, llSizeButton, llKaratButtons;
    public RelativeLayout rlGrossWtDropdown, rlSizeDropDown, rlPieceDropDown, rlKaratDropDown, rlDiamondDropDown, rlDiamondColorDropDown,
            rvDiamondClarityDropDown, rlToneDropDown, rlCertiDropDown, rlHallmarkDropDown;
    public ImageView iv_gross, iv_size, iv_piece, iv_karat, iv_diamond, iv_tone, iv_certification, iv_hallmark;
    public TextView tvSelectedGrossWt, tvGrossLabel, tvSelectedSize, tvSizeLabel, tvSelectedPiece, tvPieceLabel, tvSelectedKarat, tvKaratLabel,
            tvSelectedDiamond, tvDiamondLabel, tvSelectedDiamondColor, tvDiamondColorLabel, tvSelectedDiamondClarity, tvDiamondClarityLabel,
            tvSelectedTone, tvToneLabel, tvSelectedCerti, tvCretiLabel, tvSelectedHallmark, tvHallmarkLabel;
    public ToggleButtonGroup2 tbgGrossWt, tbgSize, tbgKarat, colorTbg, clarityTbg, toneTbg;
    public String productId = "";
    public EditText etSelectedGrossWt;
    public String cart_gross_wt = "";
    public String cart_net_wt = "";

    public String cart_karat = "";
    public String cart_diamond = "";
    public String cart_size = "";
    public String cart_piece = "";
    public String cart_tone = "";

    public String cart_certification = "";
    public String cart_hallmark = "";
    public String mode, random = "";
    public String whichMaster;
    public boolean hasGrossWtSelection, hasSizeSelection, hasPiecesSelection, hasKaratSelection,
            hasDiamondSelection, hasDiamondColorSelection, hasDiamondClaritySelection, hasToneSelection,
            hasCertificationSelection, hasHallmarkingSelection;
    //Plain variable to check product selected or not
    public ArrayList<Boolean> ProductCheckedList = null;
    public boolean isFromCart = false;
    public String selectedGross = "0", selectedNetWt = "", selectedSize = "0", selectedPiece = "0",
            selectedKarat = "0", selectedDiamond = "0", selectedDiamondColor = "0", selectedDiamondClarity = "0",
            selectedTone = "0", selectedCertification = "0", selectedHallmark = "0";
    public ArrayList<Cart.Product> cartProductList;
    public int subProduct_quantity = 1;
    public ArrayList<String> catalogue_keys;
    public ArrayList<Products.CustomCatalogue> customCatalogueList;
    public TextView subProduct_etQuantity, tv_avl_qty;

    /**
     * Fills the sub-product panel for one product: it seeds each selection from the product
     * defaults, overrides them from the cart line when mode is "UpdateCart", shows only the
     * selectors the product offers, orders them by selectionPosiList, then works out the totals
     * and the quantity limits. The page argument indexes both cartProductList and
     * ProductCheckedList, so in "UpdateCart" mode both lists must hold an entry at that index.
     */
    private void setData(Products product, int page) {
        productId = product.designMasterId;
        Logger.d("In FullScreenFragment", "search_item_code = " + product.search_item_code);

        selectedGross = product.default_gross_wt;
        selectedNetWt = product.default_net_wt;
        selectedKarat = product.default_karat_id;
        selectedPiece = product.default_piece_id;
        selectedSize = product.default_size_id;
        selectedTone = product.default_tone_id;
        selectedDiamond = product.default_diamond_id;
        selectedDiamondClarity = product.default_diamond_clarity;
        selectedDiamondColor = product.default_diamond_color;
        selectedCertification = product.default_certi_id;
        selectedHallmark = product.default_hallmark_id;


        if (mode != null) {
            if (mode.equals("UpdateCart")) {
                // The cart line used for random, the JSON catalogue values and the material lists
                // is picked by page. The loop below instead matches the cart line by product_id,
                // so the two can point at different cart lines.
                random = cartProductList.get(page).random;
                // Each cart line with the same product_id overwrites the cart_* values, so the
                // last match in cartProductList wins.
                for (int i = 0; i < cartProductList.size(); i++) {
                    if (productId.equals(cartProductList.get(i).product_id)) {

                        // The gross weight from the cart is reformatted with the gwt_decimal_count
                        // setting. Later string comparisons against multiGross entries only match
                        // when both use the same number of decimals.
                        cart_gross_wt = NumberFormatter.decimalFormat(cartProductList.get(i).grossWt, SingletonClass.getinstance().settings.get("gwt_decimal_count"));
                        selectedGross = cart_gross_wt;
                        cart_net_wt = cartProductList.get(i).netWt;
                        cart_size = cartProductList.get(i).sizee;
                        selectedSize = cart_size;
                        cart_karat = cartProductList.get(i).karat;
                        selectedKarat = cart_karat;

                        cart_diamond = cartProductList.get(i).diamond;

                        cart_certification = cartProductList.get(i).certi;
                    }
                }
            }
        }

        if (product.video_url != null && !product.video_url.isEmpty()) {
            llShowVideo.setVisibility(View.VISIBLE);
            llShowVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showVideo(product.video_url);
                }
            });
        } else
            llShowVideo.setVisibility(View.GONE);


        // updateCatalogueList runs before any selector is shown or reordered, so any state it
        // rebuilds is in place before the per-attribute blocks below read it.
        updateCatalogueList();

        // Each attribute row below follows the same rule. A null or empty option list hides the
        // row. A single option keeps the row but disables its selector and hides its dropdown
        // arrow, because there is nothing to choose.
        if (product.multiGross != null && !product.multiGross.isEmpty()) {
            llGrossWt.setVisibility(View.VISIBLE);
            if (product.multiGross.size() == 1) {
                tvSelectedGrossWt.setEnabled(false);
                iv_gross.setVisibility(View.GONE);
            }

        } else
            llGrossWt.setVisibility(View.GONE);

        if (product.multiDiamond != null && !product.multiDiamond.isEmpty()) {
            llDiamond.setVisibility(View.VISIBLE);
            if (product.multiDiamond.size() == 1) {
                tvSelectedDiamond.setEnabled(false);
                iv_diamond.setVisibility(View.GONE);
            }

        } else
            llDiamond.setVisibility(View.GONE);

        if (product.multiKarat != null && !product.multiKarat.isEmpty()) {
            llKarat.setVisibility(View.VISIBLE);
            if (product.multiKarat.size() == 1) {
                tvSelectedKarat.setEnabled(false);
                iv_karat.setVisibility(View.GONE);
            }
        } else
            llKarat.setVisibility(View.GONE);

        if (product.multiSize != null && !product.multiSize.isEmpty()) {
            llSize.setVisibility(View.VISIBLE);
            if (product.multiSize.size() == 1) {
                tvSelectedSize.setEnabled(false);
                iv_size.setVisibility(View.GONE);
            }
        } else
            llSize.setVisibility(View.GONE);

        if (product.multiPiece != null && !product.multiPiece.isEmpty()) {
            llPiece.setVisibility(View.VISIBLE);
            if (product.multiPiece.size() == 1) {
                tvSelectedPiece.setEnabled(false);
                iv_piece.setVisibility(View.GONE);
            }
        } else
            llPiece.setVisibility(View.GONE);

        if (product.multiTone != null && !product.multiTone.isEmpty()) {
            llTone.setVisibility(View.VISIBLE);
            if (product.multiTone.size() == 1) {
                tvSelectedTone.setEnabled(false);
                iv_tone.setVisibility(View.GONE);
            }
        } else
            llTone.setVisibility(View.GONE);

        if (product.multiCertifications != null && !product.multiCertifications.isEmpty()) {
            llCerti.setVisibility(View.VISIBLE);
            if (product.multiCertifications.size() == 1) {
                tvSelectedCerti.setEnabled(false);
                iv_certification.setVisibility(View.GONE);
            }
        } else
            llCerti.setVisibility(View.GONE);

        if (product.multiHallmarks != null && !product.multiHallmarks.isEmpty()) {
            llHallmark.setVisibility(View.VISIBLE);
            if (product.multiHallmarks.size() == 1) {
                tvSelectedHallmark.setEnabled(false);
                iv_hallmark.setVisibility(View.GONE);
            }
        } else
            llHallmark.setVisibility(View.GONE);

        // selectionPosiList sets the on-screen order. Each known key removes its row and adds it
        // back at the end of llSelectionCatalogues, so the rows end up in list order. Keys with no
        // entry in product.JSONData are skipped.
        if (product.selectionPosiList != null && product.selectionPosiList.size() > 0) {
            customCatalogueList = new ArrayList<>();
            for (int jk = 0; jk < product.selectionPosiList.size(); jk++) {
                // selectionPosiLabelList is read at the same index jk, so it must be at least as
                // long as selectionPosiList.
                if (product.JSONData.has(product.selectionPosiList.get(jk))) {
                    if (product.selectionPosiList.get(jk).equalsIgnoreCase("selection_multiple_grosswt")) {
                        hasGrossWtSelection = true;
                        llSelectionCatalogues.removeView(llGrossWt);
                        llSelectionCatalogues.addView(llGrossWt);
                        tvGrossLabel.setText(product.selectionPosiLabelList.get(jk));
                    } else if (product.selectionPosiList.get(jk).equalsIgnoreCase("selection_piece_catalogue")) {
                        hasPiecesSelection = true;
                        llSelectionCatalogues.removeView(llPiece);
                        llSelectionCatalogues.addView(llPiece);
                        tvPieceLabel.setText(product.selectionPosiLabelList.get(jk));
                    } else if (product.selectionPosiList.get(jk).equalsIgnoreCase("selection_karat_catalogue")) {
                        hasKaratSelection = true;
                        llSelectionCatalogues.removeView(llKarat);
                        llSelectionCatalogues.addView(llKarat);
                        tvKaratLabel.setText(product.selectionPosiLabelList.get(jk));
                    } else if (product.selectionPosiList.get(jk).equalsIgnoreCase("selection_size_catalogue")) {
                        hasSizeSelection = true;
                        llSelectionCatalogues.removeView(llSize);
                        llSelectionCatalogues.addView(llSize);
                        tvSizeLabel.setText(product.selectionPosiLabelList.get(jk));
                    } else if (product.selectionPosiList.get(jk).equalsIgnoreCase("selection_tone_catalogue")) {
                        hasToneSelection = true;
                        llSelectionCatalogues.removeView(llTone);
                        llSelectionCatalogues.addView(llTone);
                        tvToneLabel.setText(product.selectionPosiLabelList.get(jk));
                    } else if (product.selectionPosiList.get(jk).equalsIgnoreCase("selection_diamond_catalogue") && SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("diamond_group")) {
                        hasDiamondSelection = true;
                        llSelectionCatalogues.removeView(llDiamond);
                        llSelectionCatalogues.addView(llDiamond);
                        tvDiamondLabel.setText(product.selectionPosiLabelList.get(jk));
                    } else if (product.selectionPosiList.get(jk).equalsIgnoreCase("selection_diamond_color_catalogue") && SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                        hasDiamondColorSelection = true;
                        llSelectionCatalogues.removeView(llDiamondColor);
                        llSelectionCatalogues.addView(llDiamondColor);
                        tvDiamondColorLabel.setText(product.selectionPosiLabelList.get(jk));

                    } else if (product.selectionPosiList.get(jk).equalsIgnoreCase("selection_diamond_clarity_catalogue") && SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                        hasDiamondClaritySelection = true;
                        llSelectionCatalogues.removeView(llDiamondClarity);
                        llSelectionCatalogues.addView(llDiamondClarity);
                        tvDiamondClarityLabel.setText(product.selectionPosiLabelList.get(jk));
                    } else if (product.selectionPosiList.get(jk).equalsIgnoreCase("certification_selection_query")) {
                        hasCertificationSelection = true;
                        llSelectionCatalogues.removeView(llCerti);
                        llSelectionCatalogues.addView(llCerti);
                        tvCretiLabel.setText(product.selectionPosiLabelList.get(jk));

                    } else if (product.selectionPosiList.get(jk).equalsIgnoreCase("hallmarking_selection_query")) {
                        hasHallmarkingSelection = true;
                        llSelectionCatalogues.removeView(llHallmark);
                        llSelectionCatalogues.addView(llHallmark);

                        tvHallmarkLabel.setText(product.selectionPosiLabelList.get(jk));
                    } else {
                        try {
                            JSONArray data = product.JSONData.optJSONArray(product.selectionPosiList.get(jk));
                            // A missing or empty array adds no row and moves on to the next key.
                            if (data == null || data.length() == 0) {
                                continue;
                            }
                            final Products.CustomCatalogue globalData = new Products.CustomCatalogue();
                            globalData.catalgueList = new ArrayList<>();
                            globalData.name = product.selectionPosiLabelList.get(jk);
                            globalData.shortCode = product.selectionPosiList.get(jk);
                            for (int i1 = 0; i1 < data.length(); i1++) {
                                globalData.catalgueList.add(data.getString(i1));
                            }
                            // getJSONObject throws when "defaults" is absent. The catch at the end
                            // of this branch then drops the whole custom catalogue.
                            if (product.JSONData.getJSONObject("defaults").has(globalData.shortCode)) {
                                globalData.defaultValue = product.JSONData.getJSONObject("defaults").getString(globalData.shortCode);
                            } else {
                                globalData.defaultValue = "";
                            }


                            // customCatalogueList builds up across keys, so the inner loop below
                            // inflates a view for every catalogue collected so far.
                            customCatalogueList.add(globalData);

                            if (customCatalogueList == null || customCatalogueList.size() <= 0) {
                                continue;
                            }
                            LinearLayout dynamicView = null;

                            // dynamicView keeps only the view from the last inflated catalogue.
                            // That view is the one appended after the loop.
                            for (int index = 0; index < customCatalogueList.size(); index++) {

                                View view = getLayoutInflater().inflate(R.layout.extra_custom_field, null,
                                        false);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                // The 40 is in raw pixels, not dp, so the gap looks smaller on
                                // denser screens.
                                params.bottomMargin = 40;
                                dynamicView = view.findViewById(R.id.llextra);
                                dynamicView.setLayoutParams(params);
                                TextView extra_lable = view.findViewById(R.id.extra_lable);
                                extra_lable.setText(customCatalogueList.get(index).name);

                                // A catalogue with no options still gets its label inflated but no
                                // selector wired. This skip also keeps catalgueList.get(0) below
                                // from failing on an empty list.
                                if (customCatalogueList.get(index).catalgueList.size() <= 0) {
                                    continue;
                                }

                                // Settings "button" and "buttonflow" both pick toggle buttons. Any
                                // other value picks the text view that opens a bottom sheet. The
                                // same test picks the widget for every attribute in this method.
                                if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                                    view.findViewById(R.id.rlExtraDropDown).setVisibility(View.GONE);
                                    LinearLayout extraButtonLayout = view.findViewById(R.id.llextraButton);
                                    extraButtonLayout.setVisibility(View.VISIBLE);

                                    // This is a final copy of the loop index, so the listener
                                    // keeps the position of its own catalogue after the loop has
                                    // moved on.
                                    final int ListIndex = index;

                                    ToggleButtonGroup2 extraToggle;

                                    // When show_custom_input_for_<shortCode> is "1", the toggle
                                    // group also gets a free-text field whose placeholder comes
                                    // from custom_input_placeholder_for_<shortCode>. getString
                                    // throws if that placeholder key is absent.
                                    if (product.JSONData.has("show_custom_input_for_" + customCatalogueList.get(index).shortCode) && product.JSONData.getString("show_custom_input_for_" + customCatalogueList.get(index).shortCode).equalsIgnoreCase("1")) {
                                        extraToggle = ToggleButtonGroup2.with(getActivity()).setRecyclerViewHeight(48).setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL).setDataList(customCatalogueList.get(index).catalgueList).setSelectedIndex(0).setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                                                JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color")).setShowCustomField(true, product.JSONData.getString("custom_input_placeholder_for_" + customCatalogueList.get(index).shortCode), 1).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                            @Override
                                            public void onItemClick(String selectedCustomCatalgueValue, int i) {
                                                // An empty custom text leaves the previous
                                                // selectedCustomCatalgueValue in place. The change
                                                // callback uses the fixed key "cc" in this case, not
                                                // the catalogue name.
                                                if (!selectedCustomCatalgueValue.isEmpty()) {
                                                    customCatalogueList.get(ListIndex).selectedCustomCatalgueValue = selectedCustomCatalgueValue;
                                                }
                                                OnCatalogueValueChange("cc", i, ListIndex, customCatalogueList.get(ListIndex).catalgueList, null);
                                            }
                                        });
                                    } else {
                                        extraToggle = ToggleButtonGroup2.with(getActivity()).setRecyclerViewHeight(48).setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL).setDataList(customCatalogueList.get(index).catalgueList).setSelectedIndex(0).setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                                                JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color")).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                            @Override
                                            public void onItemClick(String s, int i) {
                                                OnCatalogueValueChange(customCatalogueList.get(ListIndex).name, i, ListIndex, customCatalogueList.get(ListIndex).catalgueList, null);
                                            }
                                        });
                                    }

                                    extraButtonLayout.addView(extraToggle.createView());
                                    // In cart-edit mode the saved choice is read from the cart
                                    // line's JSON at index page. A JSON parse failure is only
                                    // logged, and the defaults below are not applied.
                                    if (mode != null && mode.equals("UpdateCart")) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(cartProductList.get(page).json);

                                            boolean flag_selected = false;
                                            // Unless cart_style is "1", every key in
                                            // catalogue_keys is tried against every option, with
                                            // no link to this catalogue's shortCode. A value under
                                            // any key can therefore select an option here.
                                            if (!SingletonClass.getinstance().settings.get("cart_style").equalsIgnoreCase("1")) {
                                                if (catalogue_keys != null && catalogue_keys.size() > 0) {
                                                    for (int i1 = 0; i1 < catalogue_keys.size(); i1++) {
                                                        if (jsonObject.has(catalogue_keys.get(i1))) {
                                                            for (int q = 0; q < customCatalogueList.get(index).catalgueList.size(); q++) {
                                                                if (jsonObject.getString(catalogue_keys.get(i1)) != null && !jsonObject.getString(catalogue_keys.get(i1)).isEmpty()) {
                                                                    if (product.JSONData.has("show_custom_input_for_" + customCatalogueList.get(index).shortCode) && product.JSONData.getString("show_custom_input_for_" + customCatalogueList.get(index).shortCode).equalsIgnoreCase("1")) {
                                                                        // With the custom field on, the first matching
                                                                        // option is also written into the text field, and
                                                                        // the inner loop stops at that match.
                                                                        if (customCatalogueList.get(index).catalgueList.get(q).equalsIgnoreCase(jsonObject.getString(catalogue_keys.get(i1)))) {
                                                                            customCatalogueList.get(index).selectedCustomCatalgueValue = customCatalogueList.get(index).catalgueList.get(q);
                                                                            extraToggle.setCustomFieldTextValue(jsonObject.getString(catalogue_keys.get(i1)));
                                                                            flag_selected = true;
                                                                            break;
                                                                        }
                                                                    } else if (customCatalogueList.get(index).catalgueList.get(q).equalsIgnoreCase(jsonObject.getString(catalogue_keys.get(i1)))) {
                                                                        extraToggle.updateSelectedIndex(q);
                                                                        customCatalogueList.get(index).selectedCustomCatalgueValue = customCatalogueList.get(index).catalgueList.get(q);
                                                                        flag_selected = true;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                // When cart_style is "1", the value is looked up
                                                // directly under this catalogue's own shortCode.
                                                if (jsonObject.has(customCatalogueList.get(index).shortCode)) {

                                                    if (product.JSONData.has("show_custom_input_for_" + customCatalogueList.get(index).shortCode) && product.JSONData.getString("show_custom_input_for_" + customCatalogueList.get(index).shortCode).equalsIgnoreCase("1")) {

                                                        // A saved value that is not in the list is treated
                                                        // as free text typed into the custom field.
                                                        if (customCatalogueList.get(index).catalgueList.contains(jsonObject.getString(customCatalogueList.get(index).shortCode))) {
                                                            extraToggle.updateSelectedIndex(customCatalogueList.get(index).catalgueList.indexOf(jsonObject.getString(customCatalogueList.get(index).shortCode)));
                                                        } else {
                                                            extraToggle.setCustomFieldTextValue(jsonObject.getString(customCatalogueList.get(index).shortCode));
                                                        }

                                                    } else {
                                                        // indexOf returns -1 when the saved value is not in
                                                        // the list. The -1 is passed to updateSelectedIndex
                                                        // unchanged.
                                                        extraToggle.updateSelectedIndex(customCatalogueList.get(index).catalgueList.indexOf(jsonObject.getString(customCatalogueList.get(index).shortCode)));
                                                    }

                                                    // The raw saved value is kept as the selection even
                                                    // when it matched no option.
                                                    customCatalogueList.get(index).selectedCustomCatalgueValue = jsonObject.getString(customCatalogueList.get(index).shortCode);
                                                    flag_selected = true;
                                                }
                                            }

                                            // Fallback when nothing was restored from the cart.
                                            // The position comes from the last option that equals
                                            // the default, ignoring case. With no default, the
                                            // first option is used.
                                            if (!flag_selected) {
                                                for (int q = 0; q < customCatalogueList.get(index).catalgueList.size(); q++) {
                                                    if (customCatalogueList.get(index).defaultValue != null && !customCatalogueList.get(index).defaultValue.isEmpty()) {
                                                        if (customCatalogueList.get(index).catalgueList.get(q).equalsIgnoreCase(customCatalogueList.get(index).defaultValue)) {
                                                            customCatalogueList.get(index).catalguePosiList = q;
                                                        }
                                                    } else {
                                                        customCatalogueList.get(index).catalguePosiList = 0;
                                                    }
                                                }

                                                // If a default is set but matches no option,
                                                // catalguePosiList keeps its earlier value while
                                                // selectedCustomCatalgueValue still takes the raw
                                                // default.
                                                if (customCatalogueList.get(index).defaultValue != null && !customCatalogueList.get(index).defaultValue.isEmpty()) {
                                                    extraToggle.updateSelectedIndex(customCatalogueList.get(index).catalguePosiList);
                                                    customCatalogueList.get(index).selectedCustomCatalgueValue = customCatalogueList.get(index).defaultValue;
                                                } else {
                                                    extraToggle.updateSelectedIndex(0);
                                                    customCatalogueList.get(index).selectedCustomCatalgueValue = customCatalogueList.get(index).catalgueList.get(0);
                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else {

                                        // This matches the default in the same way as the cart
                                        // fallback above, but for a fresh selection.
                                        for (int newIndex = 0; newIndex < customCatalogueList.get(index).catalgueList.size(); newIndex++) {
                                            if (customCatalogueList.get(index).defaultValue != null && !customCatalogueList.get(index).defaultValue.isEmpty()) {
                                                if (customCatalogueList.get(index).catalgueList.get(newIndex).equalsIgnoreCase(customCatalogueList.get(index).defaultValue)) {
                                                    customCatalogueList.get(index).catalguePosiList = newIndex;
                                                }
                                            } else {
                                                customCatalogueList.get(index).catalguePosiList = 0;
                                            }
                                        }

                                        if (customCatalogueList.get(index).defaultValue != null && !customCatalogueList.get(index).defaultValue.isEmpty()) {
                                            extraToggle.updateSelectedIndex(customCatalogueList.get(index).catalguePosiList);
                                            customCatalogueList.get(index).selectedCustomCatalgueValue = customCatalogueList.get(index).defaultValue;
                                        } else {
                                            extraToggle.updateSelectedIndex(0);
                                            customCatalogueList.get(index).selectedCustomCatalgueValue = customCatalogueList.get(index).catalgueList.get(0);
                                        }

                                    }


                                } else {
                                    // Dropdown style: the text view shows the current value, and
                                    // tapping it opens a bottom sheet of the options.
                                    final TextView cataloguetextView = view.findViewById(R.id.selected_extra);

                                    ImageView imageView = view.findViewById(R.id.iv_extra);
                                    // The arrow is tinted dark gray directly, ignoring the theme
                                    // colors used by the toggle buttons.
                                    imageView.setColorFilter(Color.DKGRAY);
                                    imageView.setVisibility(View.VISIBLE);


                                    if (mode != null && mode.equals("UpdateCart")) {
                                        boolean flag_selected = false;
                                        try {
                                            JSONObject jsonObject = new JSONObject(cartProductList.get(page).json);
                                            if (catalogue_keys != null && catalogue_keys.size() > 0) {

                                                // Every key is checked; the last matching value wins
                                                for (int i = 0; i < catalogue_keys.size(); i++) {
                                                    if (jsonObject.has(catalogue_keys.get(i))) {
                                                        for (int q = 0; q < customCatalogueList.get(index).catalgueList.size(); q++) {

                                                            if (jsonObject.getString(catalogue_keys.get(i)) != null && !jsonObject.getString(catalogue_keys.get(i)).isEmpty()) {

                                                                if (customCatalogueList.get(index).catalgueList.get(q).equalsIgnoreCase(jsonObject.getString(catalogue_keys.get(i)))) {
                                                                    cataloguetextView.setText(customCatalogueList.get(index).catalgueList.get(q));
                                                                    customCatalogueList.get(index).selectedCustomCatalgueValue = customCatalogueList.get(index).catalgueList.get(q);
                                                                    flag_selected = true;
                                                                }
                                                            }

                                                        }
                                                    }
                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // flag_selected stays false when the JSON fails to parse,
                                        // so a broken cart JSON falls back to the default value.
                                        if (!flag_selected) {
                                            for (int q = 0; q < customCatalogueList.get(index).catalgueList.size(); q++) {
                                                if (customCatalogueList.get(index).defaultValue != null && !customCatalogueList.get(index).defaultValue.isEmpty()) {
                                                    if (customCatalogueList.get(index).catalgueList.get(q).equalsIgnoreCase(customCatalogueList.get(index).defaultValue)) {
                                                        customCatalogueList.get(index).catalguePosiList = q;
                                                    }
                                                } else {
                                                    customCatalogueList.get(index).catalguePosiList = 0;
                                                }
                                            }
                                            if (customCatalogueList.get(index).defaultValue != null && !customCatalogueList.get(index).defaultValue.isEmpty()) {
                                                cataloguetextView.setText(customCatalogueList.get(index).defaultValue);
                                                customCatalogueList.get(index).selectedCustomCatalgueValue = customCatalogueList.get(index).defaultValue;
                                            } else {
                                                cataloguetextView.setText(customCatalogueList.get(index).catalgueList.get(0));
                                                customCatalogueList.get(index).selectedCustomCatalgueValue = customCatalogueList.get(index).catalgueList.get(0);
                                            }
                                        }
                                    } else {
                                        for (int q = 0; q < customCatalogueList.get(index).catalgueList.size(); q++) {
                                            if (customCatalogueList.get(index).defaultValue != null && !customCatalogueList.get(index).defaultValue.isEmpty()) {
                                                if (customCatalogueList.get(index).catalgueList.get(q).equalsIgnoreCase(customCatalogueList.get(index).defaultValue)) {
                                                    customCatalogueList.get(index).catalguePosiList = q;
                                                }
                                            } else {
                                                customCatalogueList.get(index).catalguePosiList = 0;
                                            }
                                        }
                                        if (customCatalogueList.get(index).defaultValue != null && !customCatalogueList.get(index).defaultValue.isEmpty()) {
                                            cataloguetextView.setText(customCatalogueList.get(index).defaultValue);
                                            customCatalogueList.get(index).selectedCustomCatalgueValue = customCatalogueList.get(index).defaultValue;
                                        } else {
                                            cataloguetextView.setText(customCatalogueList.get(index).catalgueList.get(0));
                                            customCatalogueList.get(index).selectedCustomCatalgueValue = customCatalogueList.get(index).catalgueList.get(0);
                                        }
                                    }

                                    // The tag carries the catalogue position as a string. The
                                    // click handler parses it back, so the tag must stay a plain
                                    // integer.
                                    cataloguetextView.setTag("" + index);

                                    cataloguetextView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            int index1 = Integer.parseInt(v.getTag().toString());
                                            // The bottom sheet opens at catalguePosiList, the
                                            // position found from the default. A value restored
                                            // from the cart does not update that position.
                                            showBottomSheetDialog(customCatalogueList.get(index1).name, customCatalogueList.get(index1).catalgueList, customCatalogueList.get(index1).catalguePosiList, cataloguetextView, index1);
                                        }
                                    });
                                }

                            }
                            // Only the last inflated view is appended. Adding a view that already
                            // has a parent throws IllegalStateException.
                            llSelectionCatalogues.addView(dynamicView);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // The selection container is shown whenever selectionPosiList is non-empty, even if
            // every row inside it was later removed.
            llSelectionCatalogues.setVisibility(View.VISIBLE);
        } else {
            llSelectionCatalogues.setVisibility(View.GONE);
        }



        // The quantity and remark controls show inside this panel only for "inside_subproduct".
        // Their own toggles apply only to inventory_master products; for other masters they keep
        // their layout visibility.
        if (SingletonClass.getinstance().settings.get("qty_remarks_position_in_fsv").equalsIgnoreCase("inside_subproduct")) {
            quantity_rmk_view.setVisibility(View.VISIBLE);
            if (whichMaster.equalsIgnoreCase("inventory_master")) {


                if (SingletonClass.getinstance().settings.get("show_qty_stepper_in_inventory").equalsIgnoreCase("Yes")) {
                    ll_subProduct_quantity.setVisibility(View.VISIBLE);
                } else {
                    ll_subProduct_quantity.setVisibility(View.GONE);
                }
                if (SingletonClass.getinstance().settings.get("show_remarks_in_inventory").equalsIgnoreCase("Yes")) {
                    ll_subProduct_remark.setVisibility(View.VISIBLE);
                } else {
                    ll_subProduct_remark.setVisibility(View.GONE);
                }
            }
        }

        // Gross weight section. A non-null multiGross wires up the selector. A null list removes
        // the row. The row is also removed when selectionPosiList never listed it.
        if (product.multiGross != null) {

            if (!SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") && !SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                for (int i = 0; i < product.multiGross.size(); i++) {

                    if (mode != null && mode.equals("UpdateCart")) {
                        // ProductCheckedList.get(page) is true when the cart line's own values
                        // should be restored. When false, the product defaults are used even while
                        // editing the cart.
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            // The dropdown path walks every option and sets indexGrossPosi on each
                            // pass, so it ends at the last index. Matches show in
                            // tvSelectedGrossWt. A mismatch writes the cart weight into the
                            // editable etSelectedGrossWt.
                            if (product.multiGross.get(i).equals(cart_gross_wt)) {
                                indexGrossPosi = i;
                                selectedGross = product.multiGross.get(i);
                                tvSelectedGrossWt.setText(selectedGross);
                            } else {
                                indexGrossPosi = i;
                                selectedGross = cart_gross_wt;
                                etSelectedGrossWt.setText(selectedGross);
                            }
                        } else {

                            // Defaults are compared as numbers after getNumericString, so "5.0"
                            // and "5.00" match. Double.parseDouble throws NumberFormatException if
                            // either side has no digits left.
                            if (Double.parseDouble(Common.init().getNumericString(product.multiGross.get(i))) == Double.parseDouble(Common.init().getNumericString(product.default_gross_wt))) {
                                indexGrossPosi = i;
                                selectedGross = product.multiGross.get(i);
                                tvSelectedGrossWt.setText(selectedGross);
                            } else {
                                indexGrossPosi = i;
                                selectedGross = cart_gross_wt;
                                etSelectedGrossWt.setText(selectedGross);
                            }
                        }
                    } else {

                        // Outside cart-edit mode only a matching option changes the selection, and
                        // it is shown in both the label and the edit field.
                        if (Double.parseDouble(Common.init().getNumericString(product.multiGross.get(i))) == Double.parseDouble(Common.init().getNumericString(product.default_gross_wt))) {
                            indexGrossPosi = i;
                            selectedGross = product.multiGross.get(i);
                            tvSelectedGrossWt.setText(selectedGross);
                            etSelectedGrossWt.setText(selectedGross);
                        }
                    }
                }
                tvSelectedGrossWt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isFromCart = false;
                        if (product.multiGross.size() > 0) {
                            showBottomSheetDialog("grossWt", product.multiGross, indexGrossPosi, tvSelectedGrossWt, 0);
                        }
                    }
                });
            } else {
                rlGrossWtDropdown.setVisibility(View.GONE);
                llGrossWtButtons.setVisibility(View.VISIBLE);

                // Button style: setSelectedIndex(0) is only the starting state. The loop below
                // moves it to the cart or default value when one of them matches.
                tbgGrossWt = ToggleButtonGroup2.with(getActivity()).setRecyclerViewHeight(48).setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL).setDataList(product.multiGross).setSelectedIndex(0).setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                        JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color")).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                    @Override
                    public void onItemClick(String s, int i) {
                        OnCatalogueValueChange("grossWt", i, 0, product.multiGross, null);
                    }
                });
                llGrossWtButtons.addView(tbgGrossWt.createView());
                for (int i = 0; i < product.multiGross.size(); i++) {
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            if (product.multiGross.get(i).equals(cart_gross_wt)) {
                                indexGrossPosi = i;
                                selectedGross = product.multiGross.get(i);
                                tbgGrossWt.updateSelectedIndex(indexGrossPosi);
                            }
                        } else {
                            // Button-mode matching is an exact string compare, unlike the numeric
                            // compare in dropdown mode. "5.0" does not match "5.00" here.
                            if (product.multiGross.get(i).equals(product.default_gross_wt)) {
                                indexGrossPosi = i;
                                selectedGross = product.multiGross.get(i);
                                tbgGrossWt.updateSelectedIndex(indexGrossPosi);
                            }
                        }
                    } else {
                        if (product.multiGross.get(i).equals(product.default_gross_wt)) {
                            indexGrossPosi = i;
                            selectedGross = product.multiGross.get(i);
                            tbgGrossWt.updateSelectedIndex(indexGrossPosi);
                        }
                    }
                }
                // The label is set even in button mode, where the dropdown row holding it is
                // hidden, so the label stays in step with the buttons.
                tvSelectedGrossWt.setText(selectedGross);
            }
        } else {

            llSelectionCatalogues.removeView(llGrossWt);
        }

        if (!hasGrossWtSelection) {
            llSelectionCatalogues.removeView(llGrossWt);
        }

        if (product.multiKarat != null) {
            if (!SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") && !SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                for (int i = 0; i < product.multiKarat.size(); i++) {
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            // Karat options that are the literal string "null" are never chosen as
                            // the selection.
                            if (!product.multiKarat.get(i).equals("null")) {
                                if (product.multiKarat.get(i).equals(cart_karat)) {
                                    indexKaratPosi = i;
                                    selectedKarat = product.multiKarat.get(i);
                                    tvSelectedKarat.setText(selectedKarat);
                                }
                            }
                        } else {
                            if (!product.multiKarat.get(i).equals("null")) {
                                if (product.multiKarat.get(i).equals(product.default_karat_id)) {
                                    indexKaratPosi = i;
                                    selectedKarat = product.multiKarat.get(i);
                                    tvSelectedKarat.setText(selectedKarat);
                                    // Log.wtf may end the process on debug builds, depending on
                                    // the platform's handling of terrible failures.
                                    Log.wtf("!!!! selectedKarat", selectedKarat);
                                }
                            }
                        }
                    } else {
                        if (!product.multiKarat.get(i).equals("null")) {

                            if (product.multiKarat.get(i).equals(product.default_karat_id)) {
                                indexKaratPosi = i;
                                selectedKarat = product.multiKarat.get(i);
                                tvSelectedKarat.setText(selectedKarat);
                            }
                        }
                    }
                }
                tvSelectedKarat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (product.multiKarat.size() > 0) {
                            showBottomSheetDialog("karat", product.multiKarat, indexKaratPosi, tvSelectedKarat, 0);
                        }
                    }
                });
            } else {
                rlKaratDropDown.setVisibility(View.GONE);
                llKaratButtons.setVisibility(View.VISIBLE);

                tbgKarat = ToggleButtonGroup2.with(getActivity()).setRecyclerViewHeight(48).setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL).setDataList(product.multiKarat).setSelectedIndex(0).setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                        JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color")).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                    @Override
                    public void onItemClick(String s, int i) {
                        Log.d("karat", s);
                        OnCatalogueValueChange("karat", i, 0, product.multiKarat, null);
                    }
                });
                llKaratButtons.addView(tbgKarat.createView());
                for (int i = 0; i < product.multiKarat.size(); i++) {
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            if (!product.multiKarat.get(i).equals("null")) {

                                if (product.multiKarat.get(i).equals(cart_karat)) {
                                    indexKaratPosi = i;
                                    selectedKarat = product.multiKarat.get(i);
                                    tbgKarat.updateSelectedIndex(indexKaratPosi);
                                }
                            }
                        } else {
                            if (!product.multiKarat.get(i).equals("null")) {

                                if (product.multiKarat.get(i).equals(product.default_karat_id)) {
                                    indexKaratPosi = i;
                                    selectedKarat = product.multiKarat.get(i);
                                    tbgKarat.updateSelectedIndex(indexKaratPosi);
                                }
                            }
                        }
                    } else {
                        if (!product.multiKarat.get(i).equals("null")) {

                            if (product.multiKarat.get(i).equals(product.default_karat_id)) {
                                indexKaratPosi = i;
                                selectedKarat = product.multiKarat.get(i);
                                tbgKarat.updateSelectedIndex(indexKaratPosi);
                            }
                        }
                    }
                }

            }
        } else {
            llSelectionCatalogues.removeView(llKarat);
        }
        if (!hasKaratSelection) {
            llSelectionCatalogues.removeView(llKarat);
        }

        // Size needs a non-empty list, unlike gross weight and karat, which only need a non-null
        // list.
        if (product.multiSize != null && product.multiSize.size() > 0) {
            if (!SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") && !SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                for (int i = 0; i < product.multiSize.size(); i++) {
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            if (product.multiSize.get(i).equals(cart_size)) {
                                indexSizePosi = i;
                                selectedSize = product.multiSize.get(i);
                                tvSelectedSize.setText(selectedSize);
                                // The arrow is hidden only when there are no alternatives. Taps
                                // open the sheet only when more than one size exists.
                                if (product.multiSize.size() <= 1) {
                                    iv_size.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (product.multiSize.get(i).equals(product.default_size_id)) {
                                indexSizePosi = i;
                                selectedSize = product.multiSize.get(i);
                                tvSelectedSize.setText(selectedSize);
                                if (product.multiSize.size() <= 1) {
                                    iv_size.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        if (product.multiSize.get(i).equals(product.default_size_id)) {
                            indexSizePosi = i;
                            selectedSize = product.multiSize.get(i);
                            tvSelectedSize.setText(selectedSize);
                            if (product.multiSize.size() <= 1) {
                                iv_size.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                tvSelectedSize.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (product.multiSize.size() > 1)
                            showBottomSheetDialog("selectedSize", product.multiSize, indexSizePosi, tvSelectedSize, 0);
                    }
                });
            } else {
                rlSizeDropDown.setVisibility(View.GONE);
                llSizeButton.setVisibility(View.VISIBLE);

                // The size toggle can show a free-text field when show_custom_input_for_size is
                // "1". Its placeholder is custom_input_placeholder_for_size.
                tbgSize = ToggleButtonGroup2.with(getActivity()).setRecyclerViewHeight(48).setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL).setDataList(product.multiSize).setSelectedIndex(0).setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                        JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color")).setShowCustomField(product.show_custom_input_for_size.equalsIgnoreCase("1"), product.custom_input_placeholder_for_size, 2).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                    @Override
                    public void onItemClick(String selectedData, int i) {
                        // A negative index means the custom field sent the value. Only non-empty
                        // text replaces selectedSize.
                        if (i < 0) {
                            if (!selectedData.isEmpty()) {
                                selectedSize = selectedData;
                            }
                        }
                        OnCatalogueValueChange("selectedSize", i, 0, product.multiSize, null);
                    }
                });
                llSizeButton.addView(tbgSize.createView());
                if (mode != null && mode.equals("UpdateCart")) {
                    if (ProductCheckedList.get(page).booleanValue() == true) {
                        // A cart size that is not among the options becomes custom text when the
                        // custom field is on, with index -1. Otherwise the first option is used.
                        if (product.multiSize.contains(cart_size)) {
                            indexSizePosi = product.multiSize.indexOf(cart_size);
                            selectedSize = cart_size;
                            tbgSize.updateSelectedIndex(indexSizePosi);
                        } else {
                            if (product.show_custom_input_for_size.equalsIgnoreCase("1")) {
                                indexSizePosi = -1;
                                selectedSize = cart_size;
                                tbgSize.setCustomFieldTextValue(selectedSize);
                            } else {
                                indexSizePosi = 0;
                                selectedSize = product.multiSize.get(indexSizePosi);
                                tbgSize.updateSelectedIndex(indexSizePosi);
                            }
                        }
                    } else {
                        if (product.multiSize.contains(product.default_size_id)) {
                            indexSizePosi = product.multiSize.indexOf(product.default_size_id);
                            selectedSize = product.default_size_id;
                        } else {
                            indexSizePosi = 0;
                            selectedSize = product.multiSize.get(indexSizePosi);
                        }
                        tbgSize.updateSelectedIndex(indexSizePosi);
                    }
                } else {
                    if (product.multiSize.contains(product.default_size_id)) {
                        indexSizePosi = product.multiSize.indexOf(product.default_size_id);
                        selectedSize = product.default_size_id;
                    } else {
                        indexSizePosi = 0;
                        selectedSize = product.multiSize.get(indexSizePosi);
                    }
                    // Only the fresh, non-cart path records a default index on the toggle group.
                    tbgSize.setDefaultIndex(indexSizePosi);
                    tbgSize.updateSelectedIndex(indexSizePosi);
                }
            }
        } else {
            llSelectionCatalogues.removeView(llSize);
        }
        if (!hasSizeSelection) {
            llSelectionCatalogues.removeView(llSize);
        }

        // Diamond group section. It runs only when selectionPosiList listed the diamond group and
        // the setting is "diamond_group". Otherwise the default is applied without any widget
        // wiring, and the row is removed.
        if (hasDiamondSelection) {
            if (product.materialList != null) {
                // The option loop below runs once for each entry in materialList. A second toggle
                // group is added to llDiamondButtons on every pass.
                for (int j = 0; j < product.materialList.size(); j++) {
                    if (product.multiDiamond != null) {
                        if (!SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") && !SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                            for (int i = 0; i < product.multiDiamond.size(); i++) {
                                if (mode != null && mode.equals("UpdateCart")) {
                                    if (ProductCheckedList.get(page).booleanValue() == true) {
                                        if (cartProductList.get(page).materialList != null) {
                                            for (int m = 0; m < cartProductList.get(page).materialList.size(); m++) {
                                                // A cart material matches an option only when its
                                                // color id and clarity id both equal those in
                                                // multiDiamondArr at the same index. multiDiamondArr
                                                // must line up with multiDiamond.
                                                if (cartProductList.get(page).materialList.get(m).material_type.equalsIgnoreCase("Diamond") && cartProductList.get(page).materialList.get(m).colorId.equalsIgnoreCase(product.multiDiamondArr.get(i).color_id) && cartProductList.get(page).materialList.get(m).clarityId.equalsIgnoreCase(product.multiDiamondArr.get(i).clarity_id)) {
                                                    indexDiamondPosi = i;
                                                    selectedDiamond = product.multiDiamond.get(i);
                                                    // The cart's diamond text wins over the option label
                                                    // when they differ, ignoring case. The index still
                                                    // points at the matched option.
                                                    if (!selectedDiamond.equalsIgnoreCase(cart_diamond))
                                                        selectedDiamond = cart_diamond;
                                                    tvSelectedDiamond.setText(selectedDiamond);
                                                    if (product.materialList != null) {
                                                        product.materialList.get(j).selectedDiamond = selectedDiamond;
                                                    }
                                                }
                                            }
                                        } else {
                                            // With no cart material list, the cart's diamond text
                                            // is compared with the option group names.
                                            if (cartProductList.get(page).diamond != null && !cartProductList.get(page).diamond.isEmpty()) {
                                                if (cartProductList.get(page).diamond.equalsIgnoreCase(product.multiDiamondArr.get(i).group_name)) {
                                                    indexDiamondPosi = i;
                                                    selectedDiamond = product.multiDiamond.get(i);
                                                    tvSelectedDiamond.setText(selectedDiamond);
                                                    product.materialList.get(j).selectedDiamond = selectedDiamond;

                                                }
                                            }
                                        }
                                    } else {
                                        if (product.multiDiamond.get(i).equals(product.default_diamond_id)) {
                                            indexDiamondPosi = i;
                                            selectedDiamond = product.multiDiamond.get(i);
                                            tvSelectedDiamond.setText(selectedDiamond);
                                            Logger.d("!!!! selectedDiamond", selectedDiamond);

                                            if (product.materialList != null && product.materialList.size() > 0) {
                                                for (int k = 0; k < product.materialList.size(); k++) {
                                                    if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {
                                                        product.materialList.get(k).selectedDiamond = selectedDiamond;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (product.multiDiamond.get(i).equals(product.default_diamond_id)) {
                                        indexDiamondPosi = i;
                                        selectedDiamond = product.multiDiamond.get(i);
                                        tvSelectedDiamond.setText(selectedDiamond);
                                        Log.wtf("!!!! selectedDiamond", selectedDiamond);

                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int k = 0; k < product.materialList.size(); k++) {
                                                if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {
                                                    product.materialList.get(k).selectedDiamond = selectedDiamond;
                                                }
                                            }
                                        }
                                    }
                                }

                            }

                            // Every Diamond entry in every material group gets the final
                            // selectedDiamond, so grouped views show the same choice as the flat
                            // list.
                            if (product.groupedMaterialList != null && product.groupedMaterialList.size() > 0) {
                                for (int k = 0; k < product.groupedMaterialList.size(); k++) {

                                    for (int l = 0; l < product.groupedMaterialList.get(k).size(); l++) {
                                        if (product.groupedMaterialList.get(k).get(l).type.equalsIgnoreCase("Diamond")) {
                                            product.groupedMaterialList.get(k).get(l).selectedDiamond = selectedDiamond;
                                        }
                                    }
                                }

                            }
                        } else {
                            rlDiamondDropDown.setVisibility(View.GONE);
                            llDiamondButtons.setVisibility(View.VISIBLE);

                            ToggleButtonGroup2 tbgDiamond = ToggleButtonGroup2.with(getActivity()).setRecyclerViewHeight(48).setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL).setDataList(product.multiDiamond).setSelectedIndex(0).setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                                    JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color")).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                @Override
                                public void onItemClick(String s, int i) {
                                    OnCatalogueValueChange("diamond", i, 0, product.multiDiamond, null);
                                }
                            });
                            llDiamondButtons.addView(tbgDiamond.createView());
                            for (int i = 0; i < product.multiDiamond.size(); i++) {
                                if (mode != null && mode.equals("UpdateCart")) {
                                    if (ProductCheckedList.get(page).booleanValue() == true) {
                                        if (cartProductList.get(page).materialList != null) {
                                            for (int m = 0; m < cartProductList.get(page).materialList.size(); m++) {
                                                if (cartProductList.get(page).materialList.get(m).material_type.equalsIgnoreCase("Diamond") && cartProductList.get(page).materialList.get(m).colorId.equalsIgnoreCase(product.multiDiamondArr.get(i).color_id) && cartProductList.get(page).materialList.get(m).clarityId.equalsIgnoreCase(product.multiDiamondArr.get(i).clarity_id)) {
                                                    indexDiamondPosi = i;
                                                    selectedDiamond = product.multiDiamond.get(i);
                                                    if (!selectedDiamond.equalsIgnoreCase(cart_diamond))
                                                        selectedDiamond = cart_diamond;
                                                    tbgDiamond.updateSelectedIndex(indexDiamondPosi);
                                                    if (product.materialList != null) {
                                                        product.materialList.get(j).selectedDiamond = selectedDiamond;
                                                    }
                                                }
                                            }
                                        } else {
                                            if (cartProductList.get(page).diamond != null && !cartProductList.get(page).diamond.isEmpty()) {
                                                if (cartProductList.get(page).diamond.equalsIgnoreCase(product.multiDiamondArr.get(i).group_name)) {
                                                    indexDiamondPosi = i;
                                                    selectedDiamond = product.multiDiamond.get(i);
                                                    tbgDiamond.updateSelectedIndex(indexDiamondPosi);
                                                    product.materialList.get(j).selectedDiamond = selectedDiamond;

                                                }
                                            }
                                        }
                                    } else {
                                        if (product.multiDiamond.get(i).equals(product.default_diamond_id)) {
                                            indexDiamondPosi = i;
                                            selectedDiamond = product.multiDiamond.get(i);
                                            tbgDiamond.updateSelectedIndex(indexDiamondPosi);

                                            if (product.materialList != null && product.materialList.size() > 0) {
                                                for (int k = 0; k < product.materialList.size(); k++) {
                                                    if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {
                                                        product.materialList.get(k).selectedDiamond = selectedDiamond;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (product.multiDiamond.get(i).equals(product.default_diamond_id)) {
                                        indexDiamondPosi = i;
                                        selectedDiamond = product.multiDiamond.get(i);
                                        tbgDiamond.updateSelectedIndex(indexDiamondPosi);

                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int k = 0; k < product.materialList.size(); k++) {
                                                if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {
                                                    product.materialList.get(k).selectedDiamond = selectedDiamond;
                                                }
                                            }
                                        }
                                    }
                                }

                            }

                            if (product.groupedMaterialList != null && product.groupedMaterialList.size() > 0) {
                                for (int k = 0; k < product.groupedMaterialList.size(); k++) {

                                    for (int l = 0; l < product.groupedMaterialList.get(k).size(); l++) {
                                        if (product.groupedMaterialList.get(k).get(l).type.equalsIgnoreCase("Diamond")) {
                                            product.groupedMaterialList.get(k).get(l).selectedDiamond = selectedDiamond;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // This branch assumes multiDiamond is non-null whenever materialList is null.
                for (int i = 0; i < product.multiDiamond.size(); i++) {
                    if (product.multiDiamond.get(i).equals(product.default_diamond_id)) {
                        indexDiamondPosi = i;
                        selectedDiamond = product.multiDiamond.get(i);
                        tvSelectedDiamond.setText(selectedDiamond);
                        Log.wtf("!!!! selectedDiamond", selectedDiamond);
                    }
                }
            }

            tvSelectedDiamond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isFromCart = false;
                    if (product.multiDiamond.size() > 0) {
                        showBottomSheetDialog("diamond", product.multiDiamond, indexDiamondPosi, tvSelectedDiamond, 0);
                    }
                }
            });

        } else {
            // The hidden diamond row still resolves the default so that selectedDiamond and the
            // material entries carry a value. multiDiamond must not be null here.
            for (int i = 0; i < product.multiDiamond.size(); i++) {
                if (product.multiDiamond.get(i).equals(product.default_diamond_id)) {
                    indexDiamondPosi = i;
                    selectedDiamond = product.multiDiamond.get(i);
                    tvSelectedDiamond.setText(selectedDiamond);
                    Log.wtf("!!!! selectedDiamond", selectedDiamond);
                    if (product.materialList != null && product.materialList.size() > 0) {
                        for (int k = 0; k < product.materialList.size(); k++) {
                            if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {
                                product.materialList.get(k).selectedDiamond = selectedDiamond;
                            }
                        }
                    }
                }
            }
            llSelectionCatalogues.removeView(llDiamond);
        }

        // Diamond color section. The same loops run with and without the row shown. Only the shown
        // path wires widgets. The hidden path still copies cart or default colors into the
        // materials.
        if (hasDiamondColorSelection) {
            if (product.materialList != null) {
                for (int i = 0; i < product.materialList.size(); i++) {
                    if (product.multiDiamondColor != null) {
                        if (!SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") && !SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {

                            for (int j = 0; j < product.multiDiamondColor.size(); j++) {
                                if (mode != null && mode.equals("UpdateCart")) {
                                    if (cartProductList.get(page).materialList != null) {
                                        boolean flag = false;
                                        for (int k = 0; k < cartProductList.get(page).materialList.size(); k++) {
                                            // The loop index k walks the cart's material list but
                                            // also indexes product.materialList. Both lists must
                                            // be the same length and in the same order.
                                            if (cartProductList.get(page).materialList.get(k).material_type.equalsIgnoreCase("Diamond") && cartProductList.get(page).materialList.get(k).colorId.equalsIgnoreCase(product.multiDiamondColorArr.get(j).color_id)) {

                                                indexDiamondColorPosi = j;
                                                selectedDiamondColor = product.multiDiamondColor.get(j);
                                                tvSelectedDiamondColor.setText(selectedDiamondColor);
                                                flag = true;
                                                // In the individual and no_selection modes the
                                                // combined diamond text is "<color> <clarity>",
                                                // joined with one space. For example, color "EF" and
                                                // clarity "VS" give "EF VS".
                                                if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                    selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                                    product.materialList.get(k).selectedDiamondColor = selectedDiamondColor;
                                                    product.materialList.get(k).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                    product.materialList.get(k).selectedDiamond = product.materialList.get(k).selectedDiamondColor + " " + product.materialList.get(k).selectedDiamondClarity;
                                                }

                                            }
                                        }

                                        // Stops at the first option whose color id is found in the
                                        // cart. Otherwise this option is applied as a provisional
                                        // value, and a later option with a match replaces it.
                                        if (flag) {
                                            break;
                                        }
                                        indexDiamondColorPosi = 0;
                                        selectedDiamondColor = product.multiDiamondColor.get(j);
                                        tvSelectedDiamondColor.setText(selectedDiamondColor);
                                        if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                            product.materialList.get(0).selectedDiamondColor = selectedDiamondColor;
                                            product.materialList.get(0).selectedDiamondColorPosi = indexDiamondColorPosi;
                                            product.materialList.get(0).selectedDiamond = product.materialList.get(0).selectedDiamondColor + " " + product.materialList.get(0).selectedDiamondClarity;
                                        }

                                    } else if (cartProductList.get(page).diamond != null && !cartProductList.get(page).diamond.isEmpty()) {
                                        // Without cart materials, the color is the first
                                        // space-separated word of the cart's diamond text. This
                                        // relies on the "<color> <clarity>" format built above.
                                        if (cartProductList.get(page).diamond.split(" ")[0].equalsIgnoreCase(product.multiDiamondColorArr.get(j).color_name)) {
                                            indexDiamondColorPosi = j;
                                            selectedDiamondColor = product.multiDiamondColor.get(j);
                                            tvSelectedDiamondColor.setText(selectedDiamondColor);
                                            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection"))
                                                selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                            product.materialList.get(i).selectedDiamond = selectedDiamond;
                                        }
                                    } else if (product.multiDiamondColor.get(j).equals(product.default_diamond_color)) {
                                        indexDiamondColorPosi = j;
                                        selectedDiamondColor = product.multiDiamondColor.get(j);
                                        tvSelectedDiamondColor.setText(selectedDiamondColor);
                                        // Without a cart match, the combined text is rebuilt here
                                        // only for individual_color_clarity, not for no_selection.
                                        if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }

                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int k = 0; k < product.materialList.size(); k++) {
                                                if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {
                                                    product.materialList.get(k).selectedDiamond = selectedDiamond;
                                                    product.materialList.get(k).selectedDiamondColor = selectedDiamondColor;
                                                    product.materialList.get(k).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (product.multiDiamondColor.get(j).equals(product.default_diamond_color)) {
                                        indexDiamondColorPosi = j;
                                        selectedDiamondColor = product.multiDiamondColor.get(j);
                                        tvSelectedDiamondColor.setText(selectedDiamondColor);
                                        if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }
                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int k = 0; k < product.materialList.size(); k++) {
                                                if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {
                                                    product.materialList.get(k).selectedDiamond = selectedDiamond;
                                                    product.materialList.get(k).selectedDiamondColor = selectedDiamondColor;
                                                    product.materialList.get(k).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            tvSelectedDiamondColor.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    isFromCart = false;
                                    if (product.multiDiamondColor.size() > 0) {
                                        showBottomSheetDialog("diamond_color", product.multiDiamondColor, indexDiamondColorPosi, tvSelectedDiamondColor, 0);
                                    }
                                }
                            });

                        } else {
                            rlDiamondColorDropDown.setVisibility(View.GONE);
                            llDiamondColorButtons.setVisibility(View.VISIBLE);


                            colorTbg = ToggleButtonGroup2.with(getActivity()).setRecyclerViewHeight(48).setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL).setDataList(product.multiDiamondColor).setSelectedIndex(0).setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                                    JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color")).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                @Override
                                public void onItemClick(String s, int i) {
                                    OnCatalogueValueChange("diamond_color", i, 0, product.multiDiamondColor, null);

                                }
                            });
                            llDiamondColorButtons.addView(colorTbg.createView());
                            for (int j = 0; j < product.multiDiamondColor.size(); j++) {
                                if (mode != null && mode.equals("UpdateCart")) {
                                    if (cartProductList.get(page).materialList != null) {
                                        boolean flag = false;
                                        for (int k = 0; k < cartProductList.get(page).materialList.size(); k++) {
                                            if (cartProductList.get(page).materialList.get(k).material_type.equalsIgnoreCase("Diamond") && cartProductList.get(page).materialList.get(k).colorId.equalsIgnoreCase(product.multiDiamondColorArr.get(j).color_id)) {

                                                indexDiamondColorPosi = j;
                                                selectedDiamondColor = product.multiDiamondColor.get(j);
                                                colorTbg.updateSelectedIndex(indexDiamondColorPosi);
                                                flag = true;
                                                if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                    selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                                    product.materialList.get(k).selectedDiamondColor = selectedDiamondColor;
                                                    product.materialList.get(k).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                    product.materialList.get(k).selectedDiamond = product.materialList.get(k).selectedDiamondColor + " " + product.materialList.get(k).selectedDiamondClarity;
                                                }

                                            }
                                        }

                                        // Button path: an option with no match in the cart resets
                                        // the index to 0 but takes this option's label, and a
                                        // later match overrides both.
                                        if (!flag) {
                                            indexDiamondColorPosi = 0;
                                            selectedDiamondColor = product.multiDiamondColor.get(j);
                                            colorTbg.updateSelectedIndex(indexDiamondColorPosi);
                                            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                                product.materialList.get(0).selectedDiamondColor = selectedDiamondColor;
                                                product.materialList.get(0).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                product.materialList.get(0).selectedDiamond = product.materialList.get(0).selectedDiamondColor + " " + product.materialList.get(0).selectedDiamondClarity;
                                            }
                                        }

                                    } else {
                                        // cartProductList.get(page).diamond must be non-null here.
                                        // This path has no null check, unlike the dropdown path.
                                        if (!cartProductList.get(page).diamond.isEmpty()) {
                                            if (cartProductList.get(page).diamond.split(" ")[0].equalsIgnoreCase(product.multiDiamondColorArr.get(j).color_name)) {
                                                indexDiamondColorPosi = j;
                                                selectedDiamondColor = product.multiDiamondColor.get(j);
                                                colorTbg.updateSelectedIndex(indexDiamondColorPosi);
                                                if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection"))
                                                    selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                                product.materialList.get(i).selectedDiamond = selectedDiamond;
                                            }
                                        }

                                    }
                                } else {
                                    if (product.multiDiamondColor.get(j).equals(product.default_diamond_color)) {
                                        indexDiamondColorPosi = j;
                                        selectedDiamondColor = product.multiDiamondColor.get(j);
                                        colorTbg.updateSelectedIndex(indexDiamondColorPosi);
                                        if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }

                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int k = 0; k < product.materialList.size(); k++) {
                                                if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {
                                                    product.materialList.get(k).selectedDiamond = selectedDiamond;
                                                    product.materialList.get(k).selectedDiamondColor = selectedDiamondColor;
                                                    product.materialList.get(k).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        } else {
            if (product.materialList != null) {
                for (int i = 0; i < product.materialList.size(); i++) {
                    if (product.multiDiamondColor != null) {

                        for (int j = 0; j < product.multiDiamondColor.size(); j++) {
                            if (mode != null && mode.equals("UpdateCart")) {
                                if (cartProductList.get(page).materialList != null) {
                                    for (int k = 0; k < cartProductList.get(page).materialList.size(); k++) {
                                        if (cartProductList.get(page).materialList.get(k).material_type.equalsIgnoreCase("Diamond") && cartProductList.get(page).materialList.get(k).colorId.equalsIgnoreCase(product.multiDiamondColorArr.get(j).color_id)) {

                                            indexDiamondColorPosi = j;
                                            selectedDiamondColor = product.multiDiamondColor.get(j);
                                            tvSelectedDiamondColor.setText(selectedDiamondColor);
                                            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                                                selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                            }

                                            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                product.materialList.get(k).selectedDiamondColor = selectedDiamondColor;
                                                product.materialList.get(k).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                product.materialList.get(k).selectedDiamond = product.materialList.get(k).selectedDiamondColor + " " + product.materialList.get(k).selectedDiamondClarity;
                                            }

                                        }
                                    }
                                }
                            } else {
                                if (product.multiDiamondColor.get(j).equals(product.default_diamond_color)) {
                                    indexDiamondColorPosi = j;
                                    selectedDiamondColor = product.multiDiamondColor.get(j);
                                    tvSelectedDiamondColor.setText(selectedDiamondColor);
                                    Log.wtf("!!!! selectedDiamondColor", selectedDiamondColor);
                                    if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                                        selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                    }

                                    if (product.materialList != null && product.materialList.size() > 0) {
                                        for (int k = 0; k < product.materialList.size(); k++) {
                                            if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {

                                                // In no_selection mode each material keeps its own
                                                // individual_selected_color, when that color is one
                                                // of the options, instead of the shared default.
                                                if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {

                                                    for (int m = 0; m < product.multiDiamondColor.size(); m++) {

                                                        if (product.multiDiamondColor.get(m).equals(product.materialList.get(k).individual_selected_color)) {
                                                            product.materialList.get(k).selectedDiamondColor = product.materialList.get(k).individual_selected_color;
                                                            product.materialList.get(k).selectedDiamondColorPosi = m;
                                                            product.materialList.get(k).selectedDiamond = product.materialList.get(k).selectedDiamondColor + " " + product.materialList.get(k).selectedDiamondClarity;
                                                        }
                                                    }

                                                } else {
                                                    product.materialList.get(k).selectedDiamond = selectedDiamond;
                                                    product.materialList.get(k).selectedDiamondColor = selectedDiamondColor;
                                                    product.materialList.get(k).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }

            llSelectionCatalogues.removeView(llDiamondColor);
        }

        // Diamond clarity section. It mirrors the color section, so the clarity it sets joins the
        // color already chosen to form selectedDiamond.
        if (hasDiamondClaritySelection) {

            if (product.materialList != null) {
                for (int i = 0; i < product.materialList.size(); i++) {
                    if (product.multiDiamondClarity != null) {
                        if (!SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") && !SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                            for (int j = 0; j < product.multiDiamondClarity.size(); j++) {
                                if (mode != null && mode.equals("UpdateCart")) {
                                    if (cartProductList.get(page).materialList != null) {
                                        boolean flag = false;
                                        for (int k = 0; k < cartProductList.get(page).materialList.size(); k++) {
                                            if (cartProductList.get(page).materialList.get(k).material_type.equalsIgnoreCase("Diamond") && cartProductList.get(page).materialList.get(k).clarityId.equalsIgnoreCase(product.multiDiamondClarityArr.get(j).clarity_id)) {

                                                indexDiamondClarityPosi = j;
                                                selectedDiamondClarity = product.multiDiamondClarity.get(j);
                                                tvSelectedDiamondClarity.setText(selectedDiamondClarity);
                                                flag = true;
                                                if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                    selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;


                                                    product.materialList.get(k).selectedDiamondClarity = selectedDiamondClarity;
                                                    product.materialList.get(k).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                    product.materialList.get(k).selectedDiamond = product.materialList.get(k).selectedDiamondColor + " " + product.materialList.get(k).selectedDiamondClarity;
                                                }
                                            }
                                        }

                                        if (flag) {
                                            break;
                                        }
                                        indexDiamondClarityPosi = 0;
                                        // When no cart material has this option's clarity id, the
                                        // first option is used. The loop ends at the first option
                                        // that does match.
                                        selectedDiamondClarity = product.multiDiamondClarity.get(0);
                                        tvSelectedDiamondClarity.setText(selectedDiamondClarity);
                                        if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }
                                        if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                            product.materialList.get(i).selectedDiamondClarity = selectedDiamondClarity;
                                            product.materialList.get(i).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                            // The per-material clarity goes to index i, but the
                                            // combined text is rebuilt for the first material.
                                            product.materialList.get(0).selectedDiamond = product.materialList.get(0).selectedDiamondColor + " " + product.materialList.get(0).selectedDiamondClarity;
                                        }

                                    } else if (cartProductList.get(page).diamond != null && !cartProductList.get(page).diamond.isEmpty()) {
                                        // The clarity is the second space-separated word of the
                                        // cart's diamond text. A one-word value throws
                                        // ArrayIndexOutOfBoundsException.
                                        if (cartProductList.get(page).diamond.split(" ")[1].equalsIgnoreCase(product.multiDiamondClarityArr.get(j).clarity_name)) {
                                            indexDiamondClarityPosi = j;
                                            selectedDiamondClarity = product.multiDiamondClarity.get(j);
                                            tvSelectedDiamondClarity.setText(selectedDiamondClarity);
                                            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection"))
                                                selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }
                                    } else if (product.multiDiamondClarity.get(j).equals(product.default_diamond_clarity)) {
                                        indexDiamondClarityPosi = j;
                                        selectedDiamondClarity = product.multiDiamondClarity.get(j);
                                        tvSelectedDiamondClarity.setText(selectedDiamondClarity);
                                        Log.wtf("!!!! selectedDiamondClarity", selectedDiamondClarity);
                                        if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }

                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int k = 0; k < product.materialList.size(); k++) {
                                                if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {
                                                    if (!SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                        product.materialList.get(k).selectedDiamond = selectedDiamond;
                                                        product.materialList.get(k).selectedDiamondClarity = selectedDiamondClarity;
                                                        product.materialList.get(k).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                    } else {
                                                        for (int m = 0; m < product.multiDiamondClarity.size(); m++) {
                                                            if (product.multiDiamondClarity.get(m).equals(product.materialList.get(k).individual_selected_clarity)) {
                                                                product.materialList.get(k).selectedDiamondClarity = product.materialList.get(k).individual_selected_clarity;
                                                                product.materialList.get(k).selectedDiamondClarityPosi = m;
                                                                product.materialList.get(k).selectedDiamond = product.materialList.get(k).selectedDiamondColor + " " + product.materialList.get(k).selectedDiamondClarity;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (product.multiDiamondClarity.get(j).equals(product.default_diamond_clarity)) {
                                        indexDiamondClarityPosi = j;
                                        selectedDiamondClarity = product.multiDiamondClarity.get(j);
                                        tvSelectedDiamondClarity.setText(selectedDiamondClarity);
                                        Log.wtf("!!!! selectedDiamondClarity", selectedDiamondClarity);
                                        if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }

                                        if (product.materialList != null && product.materialList.size() > 0) {

                                            for (int k = 0; k < product.materialList.size(); k++) {

                                                if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {
                                                    if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                        for (int m = 0; m < product.multiDiamondClarity.size(); m++) {
                                                            if (product.multiDiamondClarity.get(m).equals(product.materialList.get(k).individual_selected_clarity)) {
                                                                product.materialList.get(k).selectedDiamondClarity = product.materialList.get(k).individual_selected_clarity;
                                                                product.materialList.get(k).selectedDiamondClarityPosi = m;
                                                                product.materialList.get(k).selectedDiamond = product.materialList.get(k).selectedDiamondColor + " " + product.materialList.get(k).selectedDiamondClarity;
                                                            }
                                                        }
                                                    } else {
                                                        product.materialList.get(k).selectedDiamond = selectedDiamond;
                                                        product.materialList.get(k).selectedDiamondClarity = selectedDiamondClarity;
                                                        product.materialList.get(k).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            tvSelectedDiamondClarity.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    isFromCart = false;
                                    // The tap handler checks the size of the color list, not the
                                    // clarity list, before opening the clarity sheet.
                                    if (product.multiDiamondColor.size() > 0) {
                                        showBottomSheetDialog("diamond_clarity", product.multiDiamondClarity, indexDiamondClarityPosi, tvSelectedDiamondClarity, 0);
                                    }
                                }
                            });
                        } else {
                            rvDiamondClarityDropDown.setVisibility(View.GONE);
                            llDiamondClarityButton.setVisibility(View.VISIBLE);


                            clarityTbg = ToggleButtonGroup2.with(getActivity()).setRecyclerViewHeight(48).setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL).setDataList(product.multiDiamondClarity).setSelectedIndex(0).setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                                    JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color")).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                @Override
                                public void onItemClick(String s, int i) {
                                    OnCatalogueValueChange("diamond_clarity", i, 0, product.multiDiamondClarity, null);

                                }
                            });
                            llDiamondClarityButton.addView(clarityTbg.createView());
                            for (int j = 0; j < product.multiDiamondClarity.size(); j++) {
                                if (mode != null && mode.equals("UpdateCart")) {
                                    if (cartProductList.get(page).materialList != null) {
                                        boolean flag = false;
                                        for (int k = 0; k < cartProductList.get(page).materialList.size(); k++) {
                                            if (cartProductList.get(page).materialList.get(k).material_type.equalsIgnoreCase("Diamond") && cartProductList.get(page).materialList.get(k).clarityId.equalsIgnoreCase(product.multiDiamondClarityArr.get(j).clarity_id)) {

                                                indexDiamondClarityPosi = j;
                                                selectedDiamondClarity = product.multiDiamondClarity.get(j);
                                                clarityTbg.updateSelectedIndex(indexDiamondClarityPosi);
                                                flag = true;
                                                if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                    selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                                }

                                                if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                    product.materialList.get(i).selectedDiamondClarity = selectedDiamondClarity;
                                                    product.materialList.get(i).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                    product.materialList.get(k).selectedDiamond = product.materialList.get(k).selectedDiamondColor + " " + product.materialList.get(k).selectedDiamondClarity;

                                                }
                                            }
                                        }

                                        if (!flag) {
                                            indexDiamondClarityPosi = 0;
                                            selectedDiamondClarity = product.multiDiamondClarity.get(0);
                                            clarityTbg.updateSelectedIndex(indexDiamondClarityPosi);
                                            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                            }
                                            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                product.materialList.get(i).selectedDiamondClarity = selectedDiamondClarity;
                                                product.materialList.get(i).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                product.materialList.get(0).selectedDiamond = product.materialList.get(0).selectedDiamondColor + " " + product.materialList.get(0).selectedDiamondClarity;
                                            }

                                        }

                                    } else {
                                        if (!cartProductList.get(page).diamond.isEmpty()) {
                                            Logger.d("UPDATE", "Diamond = " + cartProductList.get(page).diamond.split(" ")[1]);
                                            Logger.d("UPDATE", "Diamond = " + cartProductList.get(page).diamond.split(" ")[0]);
                                            if (cartProductList.get(page).diamond.split(" ")[1].equalsIgnoreCase(product.multiDiamondClarityArr.get(j).clarity_name)) {
                                                indexDiamondClarityPosi = j;
                                                selectedDiamondClarity = product.multiDiamondClarity.get(j);
                                                clarityTbg.updateSelectedIndex(indexDiamondClarityPosi);
                                                if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection"))
                                                    selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                            }
                                        }

                                    }
                                } else {
                                    if (product.multiDiamondClarity.get(j).equals(product.default_diamond_clarity)) {
                                        indexDiamondClarityPosi = j;
                                        selectedDiamondClarity = product.multiDiamondClarity.get(j);
                                        clarityTbg.updateSelectedIndex(indexDiamondClarityPosi);
                                        if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }

                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int k = 0; k < product.materialList.size(); k++) {
                                                if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {
                                                    if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                        for (int m = 0; m < product.multiDiamondClarity.size(); m++) {
                                                            if (product.multiDiamondClarity.get(m).equals(product.materialList.get(k).individual_selected_clarity)) {
                                                                product.materialList.get(k).selectedDiamondClarity = product.materialList.get(k).individual_selected_clarity;
                                                                product.materialList.get(k).selectedDiamondClarityPosi = m;
                                                                product.materialList.get(k).selectedDiamond = product.materialList.get(k).selectedDiamondColor + " " + product.materialList.get(k).selectedDiamondClarity;
                                                            }
                                                        }
                                                    } else {
                                                        product.materialList.get(k).selectedDiamond = selectedDiamond;
                                                        product.materialList.get(k).selectedDiamondClarity = selectedDiamondClarity;
                                                        product.materialList.get(k).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (product.materialList != null) {
                for (int i = 0; i < product.materialList.size(); i++) {
                    if (product.multiDiamondClarity != null) {

                        for (int j = 0; j < product.multiDiamondClarity.size(); j++) {
                            if (mode != null && mode.equals("UpdateCart")) {
                                if (cartProductList.get(page).materialList != null) {
                                    for (int k = 0; k < cartProductList.get(page).materialList.size(); k++) {
                                        if (cartProductList.get(page).materialList.get(k).material_type.equalsIgnoreCase("Diamond") && cartProductList.get(page).materialList.get(k).clarityId.equalsIgnoreCase(product.multiDiamondClarityArr.get(j).clarity_id)) {

                                            indexDiamondClarityPosi = j;
                                            selectedDiamondClarity = product.multiDiamondClarity.get(j);
                                            tvSelectedDiamondClarity.setText(selectedDiamondClarity);
                                            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;

                                                product.materialList.get(k).selectedDiamondClarity = selectedDiamondClarity;
                                                product.materialList.get(k).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                product.materialList.get(k).selectedDiamond = product.materialList.get(k).selectedDiamondColor + " " + product.materialList.get(k).selectedDiamondClarity;
                                            }

                                        }
                                    }
                                }
                            } else {
                                if (product.multiDiamondClarity.get(j).equals(product.default_diamond_clarity)) {
                                    indexDiamondClarityPosi = j;
                                    selectedDiamondClarity = product.multiDiamondClarity.get(j);
                                    tvSelectedDiamondClarity.setText(selectedDiamondClarity);
                                    Log.wtf("!!!! selectedDiamondClarity", selectedDiamondClarity);
                                    if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                                        selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                    }

                                    if (product.materialList != null && product.materialList.size() > 0) {
                                        for (int k = 0; k < product.materialList.size(); k++) {
                                            if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {
                                                product.materialList.get(k).selectedDiamond = selectedDiamond;
                                                product.materialList.get(k).selectedDiamondClarity = selectedDiamondClarity;
                                                product.materialList.get(k).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            llSelectionCatalogues.removeView(llDiamondClarity);
        }

        // Piece, tone, certification and hallmark follow the gross weight pattern. Cart values are
        // restored only when ProductCheckedList.get(page) is true, and defaults are used
        // otherwise.
        if (product.multiPiece != null) {
            if (!SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") && !SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                for (int i = 0; i < product.multiPiece.size(); i++) {
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            if (product.multiPiece.get(i).equals(cart_piece)) {
                                indexPiecePosi = i;
                                selectedPiece = product.multiPiece.get(i);
                                tvSelectedPiece.setText(selectedPiece);
                            }
                        } else {
                            if (product.multiPiece.get(i).equals(product.default_piece_id)) {
                                indexPiecePosi = i;
                                selectedPiece = product.multiPiece.get(i);
                                tvSelectedPiece.setText(selectedPiece);
                            }
                        }
                    } else {
                        if (product.multiPiece.get(i).equals(product.default_piece_id)) {
                            indexPiecePosi = i;
                            selectedPiece = product.multiPiece.get(i);
                            tvSelectedPiece.setText(selectedPiece);
                        }
                    }

                }
                tvSelectedPiece.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (product.multiPiece.size() > 0) {
                            showBottomSheetDialog("piece", product.multiPiece, indexPiecePosi, tvSelectedPiece, 0);
                        }
                    }
                });
            } else {
                rlPieceDropDown.setVisibility(View.GONE);
                llPieceButtons.setVisibility(View.VISIBLE);

                ToggleButtonGroup2 tbgPiece = ToggleButtonGroup2.with(getActivity()).setRecyclerViewHeight(48).setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL).setDataList(product.multiPiece).setSelectedIndex(0).setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                        JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color")).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                    @Override
                    public void onItemClick(String s, int i) {
                        OnCatalogueValueChange("piece", i, 0, product.multiPiece, null);
                    }
                });
                llPieceButtons.addView(tbgPiece.createView());
                // Because of the loop guard, an empty piece list in button mode is the only case
                // where a non-empty cart_piece becomes the selection.
                if ((product.multiPiece.size() == 0) && (!cart_piece.isEmpty()))
                    selectedPiece = cart_piece;
                for (int i = 0; i < product.multiPiece.size(); i++) {
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            if (product.multiPiece.get(i).equals(cart_piece)) {
                                indexPiecePosi = i;
                                selectedPiece = product.multiPiece.get(i);
                                tbgPiece.updateSelectedIndex(indexPiecePosi);
                            }
                        } else {
                            if (product.multiPiece.get(i).equals(product.default_piece_id)) {
                                indexPiecePosi = i;
                                selectedPiece = product.multiPiece.get(i);
                                tbgPiece.updateSelectedIndex(indexPiecePosi);
                            }
                        }
                    } else {
                        if (product.multiPiece.get(i).equals(product.default_piece_id)) {
                            indexPiecePosi = i;
                            selectedPiece = product.multiPiece.get(i);
                            tbgPiece.updateSelectedIndex(indexPiecePosi);
                        }
                    }
                }
            }
        } else {
            llSelectionCatalogues.removeView(llPiece);
        }

        if (!hasPiecesSelection) {
            llSelectionCatalogues.removeView(llPiece);
        }


        if (product.multiTone != null) {
            if (!SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") && !SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                for (int i = 0; i < product.multiTone.size(); i++) {
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            if (product.multiTone.get(i).equals(cart_tone)) {
                                indexTonePosi = i;
                                selectedTone = product.multiTone.get(i);
                                tvSelectedTone.setText(selectedTone);
                            }
                        } else {
                            if (product.multiTone.get(i).equals(product.default_tone_id)) {
                                indexTonePosi = i;
                                selectedTone = product.multiTone.get(i);
                                tvSelectedTone.setText(selectedTone);
                            }
                        }
                    } else {
                        if (product.multiTone.get(i).equals(product.default_tone_id)) {
                            indexTonePosi = i;
                            selectedTone = product.multiTone.get(i);
                            tvSelectedTone.setText(selectedTone);
                        }
                    }
                }
                tvSelectedTone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (product.multiTone.size() > 0) {
                            showBottomSheetDialog("tone", product.multiTone, indexTonePosi, tvSelectedTone, 0);
                        }
                    }
                });
            } else {
                rlToneDropDown.setVisibility(View.GONE);
                llToneButton.setVisibility(View.VISIBLE);

                toneTbg = ToggleButtonGroup2.with(getActivity()).setRecyclerViewHeight(48).setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL).setDataList(product.multiTone).setSelectedIndex(0).setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                        JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color")).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                    @Override
                    public void onItemClick(String s, int i) {
                        OnCatalogueValueChange("tone", i, 0, product.multiTone, null);
                    }
                });
                llToneButton.addView(toneTbg.createView());
                for (int i = 0; i < product.multiTone.size(); i++) {
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            if (product.multiTone.get(i).equals(cart_tone)) {
                                indexTonePosi = i;
                                selectedTone = product.multiTone.get(i);
                                toneTbg.updateSelectedIndex(indexTonePosi);
                            }
                        } else {
                            if (product.multiTone.get(i).equals(product.default_tone_id)) {
                                indexTonePosi = i;
                                selectedTone = product.multiTone.get(i);
                                toneTbg.updateSelectedIndex(indexTonePosi);
                            }
                        }
                    } else {
                        if (product.multiTone.get(i).equals(product.default_tone_id)) {
                            indexTonePosi = i;
                            selectedTone = product.multiTone.get(i);
                            toneTbg.updateSelectedIndex(indexTonePosi);
                        }
                    }

                }
            }
        } else {
            llSelectionCatalogues.removeView(llTone);
        }


        if (!hasToneSelection) {
            llSelectionCatalogues.removeView(llTone);
        }

        if (product.multiCertifications != null) {
            if (!SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") && !SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                for (int i = 0; i < product.multiCertifications.size(); i++) {
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            if (product.multiCertifications.get(i).equals(cart_certification)) {
                                indexCertificationPosi = i;
                                selectedCertification = product.multiCertifications.get(i);
                                tvSelectedCerti.setText(selectedCertification);
                            }
                        } else {
                            if (product.multiCertifications.get(i).equals(product.default_certi_id)) {
                                indexCertificationPosi = i;
                                selectedCertification = product.multiCertifications.get(i);
                                tvSelectedCerti.setText(selectedCertification);
                            }
                        }
                    } else {
                        if (product.multiCertifications.get(i).equals(product.default_certi_id)) {
                            indexCertificationPosi = i;
                            selectedCertification = product.multiCertifications.get(i);
                            tvSelectedCerti.setText(selectedCertification);
                        }
                    }

                }
                tvSelectedCerti.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (product.multiCertifications.size() > 0) {
                            showBottomSheetDialog("certificate", product.multiCertifications, indexCertificationPosi, tvSelectedCerti, 0);
                        }
                    }
                });
            } else {
                rlCertiDropDown.setVisibility(View.GONE);
                llCertiButton.setVisibility(View.VISIBLE);

                ToggleButtonGroup2 tbgCerti = ToggleButtonGroup2.with(getActivity()).setRecyclerViewHeight(48).setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL).setDataList(product.multiCertifications).setSelectedIndex(0).setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                        JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color")).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                    @Override
                    public void onItemClick(String s, int i) {
                        OnCatalogueValueChange("certificate", i, 0, product.multiCertifications, null);
                    }
                });
                llCertiButton.addView(tbgCerti.createView());
                for (int i = 0; i < product.multiCertifications.size(); i++) {
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            if (product.multiCertifications.get(i).equals(cart_certification)) {
                                indexCertificationPosi = i;
                                selectedCertification = product.multiCertifications.get(i);
                                tbgCerti.updateSelectedIndex(indexCertificationPosi);
                            }
                        } else {
                            if (product.multiCertifications.get(i).equals(product.default_certi_id)) {
                                indexCertificationPosi = i;
                                selectedCertification = product.multiCertifications.get(i);
                                tbgCerti.updateSelectedIndex(indexCertificationPosi);
                            }
                        }
                    } else {
                        if (product.multiCertifications.get(i).equals(product.default_certi_id)) {
                            indexCertificationPosi = i;
                            selectedCertification = product.multiCertifications.get(i);
                            tbgCerti.updateSelectedIndex(indexCertificationPosi);
                        }
                    }

                }
            }
        } else {
            llSelectionCatalogues.removeView(llCerti);
        }

        if (!hasCertificationSelection) {
            llSelectionCatalogues.removeView(llCerti);
        }

        if (product.multiHallmarks != null) {
            if (!SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") && !SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                for (int i = 0; i < product.multiHallmarks.size(); i++) {
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            if (product.multiHallmarks.get(i).equals(cart_hallmark)) {
                                indexHallmarkPosi = i;
                                selectedHallmark = product.multiHallmarks.get(i);
                                tvSelectedHallmark.setText(selectedHallmark);
                            }
                        } else {
                            if (product.multiHallmarks.get(i).equals(product.default_hallmark_id)) {
                                indexHallmarkPosi = i;
                                selectedHallmark = product.multiHallmarks.get(i);
                                tvSelectedHallmark.setText(selectedHallmark);
                            }
                        }
                    } else {
                        if (product.multiHallmarks.get(i).equals(product.default_hallmark_id)) {
                            indexHallmarkPosi = i;
                            selectedHallmark = product.multiHallmarks.get(i);
                            tvSelectedHallmark.setText(selectedHallmark);
                        }
                    }

                }
                tvSelectedHallmark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The hallmark sheet opens only when there is more than one option, like
                        // size and unlike the other attributes.
                        if (product.multiHallmarks.size() > 1) {
                            showBottomSheetDialog("hallmark", product.multiHallmarks, indexHallmarkPosi, tvSelectedHallmark, 0);
                        }
                    }
                });
            } else {
                rlHallmarkDropDown.setVisibility(View.GONE);
                llHallmarkButton.setVisibility(View.VISIBLE);

                ToggleButtonGroup2 tbgHallmark = ToggleButtonGroup2.with(getActivity()).setRecyclerViewHeight(48).setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL).setDataList(product.multiHallmarks).setSelectedIndex(0).setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                        JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color")).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                    @Override
                    public void onItemClick(String s, int i) {
                        OnCatalogueValueChange("hallmark", i, 0, product.multiHallmarks, null);
                    }
                });
                llHallmarkButton.addView(tbgHallmark.createView());
                for (int i = 0; i < product.multiHallmarks.size(); i++) {
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            if (product.multiHallmarks.get(i).equals(cart_hallmark)) {
                                indexHallmarkPosi = i;
                                selectedHallmark = product.multiHallmarks.get(i);
                                tbgHallmark.updateSelectedIndex(indexHallmarkPosi);
                            }
                        } else {
                            if (product.multiHallmarks.get(i).equals(product.default_hallmark_id)) {
                                indexHallmarkPosi = i;
                                selectedHallmark = product.multiHallmarks.get(i);
                                tbgHallmark.updateSelectedIndex(indexHallmarkPosi);
                            }
                        }
                    } else {
                        if (product.multiHallmarks.get(i).equals(product.default_hallmark_id)) {
                            indexHallmarkPosi = i;
                            selectedHallmark = product.multiHallmarks.get(i);
                            tbgHallmark.updateSelectedIndex(indexHallmarkPosi);
                        }
                    }

                }
            }
        } else {
            llSelectionCatalogues.removeView(llHallmark);
        }

        if (!hasHallmarkingSelection) {
            llSelectionCatalogues.removeView(llHallmark);
        }

        // This seeds the material breakdown from the product's value columns. Each index* field is
        // a string position into product.values, and an empty string stands for a value of 0.
        // Empty or non-numeric values make the number parsing throw.
        showMaterialBottomSheet(product, "", null, null,
                "", "", Double.parseDouble(Common.init().getNumericString((product.default_gross_wt.isEmpty()) ? "0" : product.default_gross_wt)),
                Double.parseDouble(Common.init().getNumericString((product.indexNetWt.isEmpty()) ? "0" : product.values.get(Integer.parseInt(product.indexNetWt)))),
                "" + (product.indexKaratRate.isEmpty() ? "0" : product.values.get(Integer.parseInt(product.indexKaratRate))),
                Double.parseDouble(Common.init().getNumericString((product.indexGoldCharges.isEmpty()) ? "0" : product.values.get(Integer.parseInt(product.indexGoldCharges)))), 0d,
                (product.indexSize.isEmpty()) ? "0" : product.values.get(Integer.parseInt(product.indexSize)), Double.parseDouble((product.indexLabourCharges.isEmpty()) ? "0" : product.values.get(Integer.parseInt(product.indexLabourCharges))),
                (product.indexKarat.isEmpty()) ? "0" : product.values.get(Integer.parseInt(product.indexKarat)));

        // The material total is skipped in cart-edit mode. Onchange_product_detail below
        // recomputes figures from the restored selections. mode must be non-null at this point.
        if (!mode.equals("UpdateCart")) {
            showMaterialTotal(product, "");
        }
        showLabourTotal(product, "", "");

        showOtherChargesTotal(product, "", "", null);

        if (mode != null) {
            if (mode.equals("UpdateCart")) {
                // Recalculation from the selections happens only when karat rates exist. Otherwise
                // the labels are filled from the product data alone.
                if (product.multiKaratRates.size() > 0) {
                    Onchange_product_detail(product, selectedGross, selectedSize,
                            selectedKarat, product.default_karat_id, selectedDiamond,
                            selectedCertification, selectedHallmark);
                } else {
                    setupLabelValuesData(product, "", "", "", "", "",
                            "", "", "", "");
                }
            } else {
                setupLabelValuesData(product, "", "", "", "", "",
                        "", "", "", "");
            }
        } else {
            setupLabelValuesData(product, "", "", "", "", "",
                    "", "", "", "");
        }
        // Quantity input is limited by min_order_quantity. Integer.parseInt throws if it is empty
        // or not a whole number.
        ProductQtyInputFilter filter = new ProductQtyInputFilter(Integer.parseInt(product.min_order_quantity));
        subProduct_etQuantity.setFilters(new InputFilter[]{filter});

        // For unique inventory designs, the quantity is also capped by the stock counted for the
        // selected gross weight, karat and size.
        if (((SingletonClass.getinstance().settings.get("show_unique_inventory_designs")).equalsIgnoreCase("Yes" )
                && (whichMaster.equalsIgnoreCase("inventory_master" )))){

            int total = getAvlCount(selectedGross, selectedKarat, selectedSize);
            // A count of 0 or less hides the availability text and keeps the plain minimum-only
            // filter.
            if (total > 0){
                ProductQtyInputFilter filterAvl = new ProductQtyInputFilter(Integer.parseInt(product.min_order_quantity), total, true);
                subProduct_etQuantity.setFilters(new InputFilter[]{filterAvl});
                tv_avl_qty.setVisibility(View.VISIBLE);
                tv_avl_qty.setText("Available Qty: " + total);
                // An existing quantity above the available count is cut down to that count. The
                // field must already hold an integer, or parseInt throws.
                if (Integer.parseInt(subProduct_etQuantity.getText().toString()) > total){
                    subProduct_quantity = total;
                    subProduct_etQuantity.setText(total + "");
                }
            }
            else {
                tv_avl_qty.setVisibility(View.GONE);
            }
        }
        else {
            tv_avl_qty.setVisibility(View.GONE);
        }
    }

}
