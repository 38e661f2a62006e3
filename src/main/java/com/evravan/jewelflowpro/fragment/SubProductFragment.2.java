package com.evravan.jewelflowpro.fragment;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfInputBottomSheet;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Cart;
import com.evravan.jewelflowpro.models.Products;
import java.util.ArrayList;

/**
 * Fragment that shows one product and its sub products inside the full-screen viewer, with the
 * selection rows, the detail sections and an optional quantity, remarks and cart area.
 */
public class SubProductFragment extends Fragment {
    public int subProduct_default_min_quantity;
    /**
     * Every selection starts as "0" until the user picks a value. The increment button passes the
     * gross, karat and size values to the availability lookup.
     */
    public String selectedGross = "0", selectedSize = "0", selectedPiece = "0", selectedKarat = "0", selectedDiamond = "0", selectedDiamondColor = "0";
    private Activity activity;
    private FullScreenFragment fullScreenFragment;
    public int current_qty;
    public Button view_details_btn;
    public BottomSheetLayout materialBottomSheetHolder;
    public View mBottomSheet;
    public BottomSheetBehavior<View> mBehavior;
    public ArrayList<Boolean> subProductCheckedList;
    public View bsMaterialInfo;
    public ArrayList<Cart.Product> cartProductList;
    public String from_where;
    public String mode;
    public Products product;
    public EditText etSelectedGrossWt;
    public EditText subProduct_etremark;
    public ImageButton grossWtInfo;
    public TextView headerLabourDetails, headerMaterialDetails, headerProductDetails, headerTaxDetails;
    public ImageView iv_certification, iv_clarity, iv_diamond, iv_diamond_color, iv_gross, iv_hallmark, iv_karat, iv_material_info, iv_piece, iv_size, iv_tone;
    public LinearLayout labourDetails, layout_main, line_grand_total, line_total_weight;
    public LinearLayout llCerti, llCertiButton, llDiamond, llDiamondButtons, llDiamondClarity, llDiamondClarityButton, llDiamondColor, llDiamondColorButtons;
    public LinearLayout llGrossWt, llGrossWtButtons, llHallmark, llHallmarkButton, llKarat, llKaratButtons, llLabour, llMaterial, llPiece, llPieceButtons;
    public LinearLayout llSelectionCatalogues, llShowVideo, llSize, llSizeButton, llSubProductCheckBox, llTax, llTone, llToneButton, llTotal, llTotal_weight;
    public LinearLayout ll_fullSelection, ll_subProduct_quantity, ll_subProduct_remark, matDetails, productDetails, quantity_rmk_view;
    public LinearLayout subProduct_btnCart, subProduct_btnUpdate, subProduct_btnWishList, subProduct_btns, subproduct_Checkbox, taxDetails;
    public RelativeLayout rlCertiDropDown, rlDiamondColorDropDown, rlDiamondDropDown, rlGrossWtDropdown, rlHallmarkDropDown, rlKaratDropDown, rlPieceDropDown, rlSizeDropDown, rlToneDropDown, rvDiamondClarityDropDown;
    public TextView subProduct_etQuantity, subProduct_tvBtnUpdate;
    public ImageView subProduct_img_dec, subProduct_img_inc;
    public TextView totalAmount, totalWeight;
    public TextView tvCretiLabel, tvDiamondClarityLabel, tvDiamondColorLabel, tvDiamondLabel, tvGrossLabel, tvHallmarkLabel, tvKaratLabel, tvNotes, tvNotesDesc, tvPieceLabel;
    public TextView tvSelectedCerti, tvSelectedDiamond, tvSelectedDiamondClarity, tvSelectedDiamondColor, tvSelectedGrossWt, tvSelectedHallmark, tvSelectedKarat, tvSelectedPiece, tvSelectedSize, tvSelectedTone;
    public TextView tvSizeLabel, tvToneLabel, tvTotalAmount, tv_avl_qty, tvquantity_name;

    /**
     * Binds every view and applies the configured colours. When qty_remarks_position_in_fsv is
     * "inside_subproduct", it also builds the checkboxes, quantity controls and buttons. The
     * parent must be a FullScreenFragment, or the cast throws. The settings keys read with
     * equalsIgnoreCase must exist, because a missing key makes get return null and the call
     * throws. Only product_note is checked for null first.
     */
    private void initialize(View view) {

        ColorStateList colorStateList1;
        fullScreenFragment = (FullScreenFragment) getParentFragment();

        headerProductDetails = view.findViewById(R.id.header_productdetails);
        LinearLayout ll_product_details_shadow = view.findViewById(R.id.ll_product_details_shadow);
        // The product details bar and its shadow are hidden together so no empty shadow remains.
        if (SingletonClass.getinstance().settings.get("show_productdetails_bar_fsv").equalsIgnoreCase("No")) {
            headerProductDetails.setVisibility(View.GONE);

            ll_product_details_shadow.setVisibility(View.GONE);
        }

        CoordinatorLayout cl_sub_product = view.findViewById(R.id.cl_sub_product);
        int fullscreen_bg_color = JfColors.get("fullscreen_bg_color");
        cl_sub_product.setBackgroundColor(fullscreen_bg_color);

        layout_main = (view.findViewById(R.id.layout_main));
        productDetails = view.findViewById(R.id.prodetails);
        headerLabourDetails = view.findViewById(R.id.header_labourdetails);
        headerMaterialDetails = view.findViewById(R.id.header_materialdetails);
        headerTaxDetails = view.findViewById(R.id.header_taxdetails);
        labourDetails = view.findViewById(R.id.labourdetails);
        matDetails = view.findViewById(R.id.matdetails);
        taxDetails = view.findViewById(R.id.taxdetails);

        llShowVideo = view.findViewById(R.id.llShowVideo);
        llSelectionCatalogues = view.findViewById(R.id.llSelectionCatalogues);
        ll_fullSelection = view.findViewById(R.id.ll_fullSelection);
        llGrossWt = view.findViewById(R.id.llGrossWt);
        llKarat = view.findViewById(R.id.llKarat);
        llDiamond = view.findViewById(R.id.llDiamond);
        llDiamondColor = view.findViewById(R.id.llDiamondColor);
        llDiamondClarity = view.findViewById(R.id.llDiamondClarity);
        llSize = view.findViewById(R.id.llSize);
        llPiece = view.findViewById(R.id.llPiece);
        llTone = view.findViewById(R.id.llTone);
        llCerti = view.findViewById(R.id.llCerti);
        llHallmark = view.findViewById(R.id.llHallmark);
        llLabour = view.findViewById(R.id.llLabour);
        llMaterial = view.findViewById(R.id.llMaterial);
        llTax = view.findViewById(R.id.llTax);
        llTotal_weight = view.findViewById(R.id.llTotal_weight);
        line_grand_total = view.findViewById(R.id.line_grand_total);
        line_total_weight = view.findViewById(R.id.line_total_weight);
        totalWeight = view.findViewById(R.id.totalWeight);
        tvNotes = view.findViewById(R.id.tvNotesLabel);
        tvNotesDesc = view.findViewById(R.id.tvNotesDecs);
        LinearLayout ll_material_detail_header = view.findViewById(R.id.ll_material_detail_header);
        tv_avl_qty = view.findViewById(R.id.tv_avl_qty);

        //**** Colors of the main heading bars of the Fullscreenviewer ****//
        headerProductDetails.getBackground().setColorFilter(JfColors.get("fullscreen_tab_color"), PorterDuff.Mode.SRC_IN);
        ll_material_detail_header.getBackground().setColorFilter(JfColors.get("fullscreen_tab_color"), PorterDuff.Mode.SRC_IN);
        headerLabourDetails.getBackground().setColorFilter(JfColors.get("fullscreen_tab_color"), PorterDuff.Mode.SRC_IN);
        headerTaxDetails.getBackground().setColorFilter(JfColors.get("fullscreen_tab_color"), PorterDuff.Mode.SRC_IN);

        headerProductDetails.setTextColor(JfColors.get("fullscreen_title_color"));
        headerMaterialDetails.setTextColor(JfColors.get("fullscreen_title_color"));
        headerLabourDetails.setTextColor(JfColors.get("fullscreen_title_color"));
        headerTaxDetails.setTextColor(JfColors.get("fullscreen_title_color"));
        //*****views for quantity and remarks inside the FullscreenViewer*****//
        quantity_rmk_view = view.findViewById(R.id.quantity_rmk_view);
        subProduct_btnWishList = view.findViewById(R.id.subProduct_btnWishList);
        subProduct_btns = view.findViewById(R.id.subProduct_btns);
        subProduct_btnCart = view.findViewById(R.id.subProduct_btnCart);
        subProduct_btnUpdate = view.findViewById(R.id.subProduct_btnUpdate);
        subProduct_tvBtnUpdate = view.findViewById(R.id.subProduct_tvBtnUpdate);
        subProduct_img_dec = view.findViewById(R.id.subProduct_img_dec);
        subProduct_img_inc = view.findViewById(R.id.subProduct_img_inc);
        subProduct_etQuantity = view.findViewById(R.id.subProduct_etQuantity);
        subProduct_etremark = view.findViewById(R.id.subProduct_etremark);
        subproduct_Checkbox = view.findViewById(R.id.subproduct_Checkbox);
        llSubProductCheckBox = view.findViewById(R.id.llSubProductCheckBox);
        ll_subProduct_quantity = view.findViewById(R.id.subProduct_quantity);
        ll_subProduct_remark = view.findViewById(R.id.subProduct_remark);
        tvquantity_name = view.findViewById(R.id.tvquantity_name);
        // labels on the right side of FullScreenViewer
        tvGrossLabel = view.findViewById(R.id.tvGrossLabel);
        tvPieceLabel = view.findViewById(R.id.tvPieceLabel);
        tvKaratLabel = view.findViewById(R.id.tvKaratLabel);
        tvDiamondLabel = view.findViewById(R.id.tvDiamondLabel);
        tvDiamondColorLabel = view.findViewById(R.id.tvDiamondColorLabel);
        tvDiamondClarityLabel = view.findViewById(R.id.tvDiamondClarityLabel);
        tvSizeLabel = view.findViewById(R.id.tvSizeLabel);
        tvToneLabel = view.findViewById(R.id.tvToneLabel);
        tvCretiLabel = view.findViewById(R.id.tvCretiLabel);
        tvHallmarkLabel = view.findViewById(R.id.tvHallmarkLabel);

        // for changing the colors of the labels present in the FullScreenViewer
        tvGrossLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvPieceLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvKaratLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvDiamondLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvDiamondColorLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvDiamondClarityLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvSizeLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvToneLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvCretiLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvHallmarkLabel.setTextColor(JfColors.get("fullscreen_label_color"));

        rlGrossWtDropdown = view.findViewById(R.id.rlGrossWtDropdown);
        rlPieceDropDown = view.findViewById(R.id.rlPieceDropDown);
        rlKaratDropDown = view.findViewById(R.id.rlKaratDropDown);
        rlDiamondDropDown = view.findViewById(R.id.rlDiamondDropDown);
        rlDiamondColorDropDown = view.findViewById(R.id.rlDiamondColorDropDown);
        rvDiamondClarityDropDown = view.findViewById(R.id.rvDiamondClarityDropDown);
        rlSizeDropDown = view.findViewById(R.id.rlSizeDropDown);
        rlToneDropDown = view.findViewById(R.id.rlToneDropDown);
        rlCertiDropDown = view.findViewById(R.id.rlCertiDropDown);
        rlHallmarkDropDown = view.findViewById(R.id.rlHallmarkDropDown);
        grossWtInfo = view.findViewById(R.id.grossWtInfo);

        llGrossWtButtons = view.findViewById(R.id.llGrossWtButtons);
        llPieceButtons = view.findViewById(R.id.llPieceButtons);
        llKaratButtons = view.findViewById(R.id.llKaratButton);
        llDiamondButtons = view.findViewById(R.id.llDiamondButtons);
        llDiamondColorButtons = view.findViewById(R.id.llDiamondColorButtons);
        llDiamondClarityButton = view.findViewById(R.id.llDiamondClarityButton);
        llSizeButton = view.findViewById(R.id.llSizeButton);
        llToneButton = view.findViewById(R.id.llToneButton);
        llCertiButton = view.findViewById(R.id.llCertiButton);
        llHallmarkButton = view.findViewById(R.id.llHallmarkButton);

        llTotal = view.findViewById(R.id.llTotal);
        tvTotalAmount = view.findViewById(R.id.tvTotalAmount);
        totalAmount = view.findViewById(R.id.totalAmount);

        // product note from the settings
        if (SingletonClass.getinstance().settings.get("product_note") == null) {
            tvNotes.setVisibility(View.GONE);
            tvNotesDesc.setVisibility(View.GONE);
        } else {
            if (SingletonClass.getinstance().settings.get("product_note").equalsIgnoreCase("") || SingletonClass.getinstance().settings.get("product_note").isEmpty()) {
                tvNotes.setVisibility(View.GONE);
                tvNotesDesc.setVisibility(View.GONE);
            } else {
                tvNotes.setVisibility(View.VISIBLE);
                tvNotesDesc.setVisibility(View.VISIBLE);
                tvNotesDesc.setText(SingletonClass.getinstance().settings.get("product_note"));
            }
        }
        // selected values shown on the right side of the FullScreenViewer
        tvSelectedGrossWt = view.findViewById(R.id.selectedGrossWt);
        // editable gross weight
        etSelectedGrossWt = view.findViewById(R.id.selectedgrosswtedit);
        tvSelectedPiece = view.findViewById(R.id.selectedPiece);
        tvSelectedKarat = view.findViewById(R.id.selectedKarat);
        tvSelectedDiamond = view.findViewById(R.id.selectedDiamond);
        tvSelectedDiamondColor = view.findViewById(R.id.selectedDiamondColor);
        tvSelectedDiamondClarity = view.findViewById(R.id.selectedDiamondClarity);
        tvSelectedSize = view.findViewById(R.id.selectedSize);
        tvSelectedTone = view.findViewById(R.id.selectedTone);
        tvSelectedCerti = view.findViewById(R.id.selectedCerti);
        tvSelectedHallmark = view.findViewById(R.id.selectedHallmark);

        // icons beside the selection labels

        iv_gross = view.findViewById(R.id.iv_gross);
        iv_piece = view.findViewById(R.id.iv_piece);
        iv_karat = view.findViewById(R.id.iv_karat);
        iv_diamond = view.findViewById(R.id.iv_diamond);
        iv_diamond_color = view.findViewById(R.id.iv_dcolor);
        iv_clarity = view.findViewById(R.id.iv_clarity);
        iv_size = view.findViewById(R.id.iv_size);
        iv_tone = view.findViewById(R.id.iv_tone);
        iv_certification = view.findViewById(R.id.iv_certification);
        iv_hallmark = view.findViewById(R.id.iv_hallmark);

        iv_material_info = view.findViewById(R.id.iv_material_info);

        view_details_btn = view.findViewById(R.id.view_details_btn);
        // The button's background and text share one grey, independent of the configured colour
        // scheme.
        Drawable background2 = view_details_btn.getBackground();
        background2.setColorFilter(Color.parseColor("#707070"), PorterDuff.Mode.SRC_IN);
        view_details_btn.setTextColor(Color.parseColor("#707070"));

        iv_gross.setColorFilter(Color.DKGRAY);
        iv_piece.setColorFilter(Color.DKGRAY);
        iv_karat.setColorFilter(Color.DKGRAY);
        iv_diamond.setColorFilter(Color.DKGRAY);
        iv_diamond_color.setColorFilter(Color.DKGRAY);
        iv_clarity.setColorFilter(Color.DKGRAY);
        iv_size.setColorFilter(Color.DKGRAY);
        iv_tone.setColorFilter(Color.DKGRAY);
        iv_certification.setColorFilter(Color.DKGRAY);
        iv_hallmark.setColorFilter(Color.DKGRAY);

        // The button row starts hidden regardless of the settings.
        subProduct_btns.setVisibility(View.GONE);
        // quantity, remarks and buttons shown inside the sub-product view
        if (SingletonClass.getinstance().settings.get("qty_remarks_position_in_fsv").equalsIgnoreCase("inside_subproduct")) {


            // The shortlist button is hidden only when enable_shortlist is "no"; any other value
            // keeps it visible.
            if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
                subProduct_btnWishList.setVisibility(View.GONE);
            }


            if (SingletonClass.getinstance().settings.get("fsv_checkbox_visible").equalsIgnoreCase("Yes")) {

                // The list is rebuilt on every initialize call, and the old checkboxes are
                // removed, so indexes restart at 0.
                subProductCheckedList = new ArrayList<>();
                subproduct_Checkbox.setVisibility(View.VISIBLE);
                llSubProductCheckBox.removeAllViews();
                int colorPrimary = JfColors.get("highlight_color");
                // This uses a single enabled state, so every enabled checkbox is tinted with the
                // highlight colour.
                colorStateList1 = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{colorPrimary});
                llSubProductCheckBox.setVisibility(View.VISIBLE);
                // index 0 is the main product, the rest are its sub products
                for (int i = 0; i < product.subProductCount + 1; i++) {
                    String cnt_name;
                    final CheckBox checkBox = new CheckBox(activity);
                    // These ids stay distinct per row: index 0 gets 1, index 1 gets 1001, index 2
                    // gets 2001.
                    checkBox.setId(i * 1000 + 1);
                    // The tag holds the row index as text. The listener parses it back to find its
                    // slot in subProductCheckedList, so the tag and the list order must stay
                    // aligned.
                    checkBox.setTag("" + i);
                    checkBox.setAllCaps(true);
                    checkBox.setChecked(true);
                    checkBox.setButtonTintList(colorStateList1);
                    // The box was just checked, so every slot starts as true. The list grows in
                    // the same order as the rows.
                    if (checkBox.isChecked()) {
                        subProductCheckedList.add(true);
                    } else {
                        subProductCheckedList.add(false);
                    }
                    if (i != 0) {
                        if (SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no")) {
                            cnt_name = product.subProductList.get(i - 1).cat_alias;
                        } else {
                            if (product.subProductList.get(i - 1).cat_alias.contains("(")) {

                                // This cuts the alias just before the character that precedes '(',
                                // so "Ring (RG)" becomes "Ring". An alias that starts with '('
                                // gives an end index of -1 and throws
                                // StringIndexOutOfBoundsException.
                                cnt_name = product.subProductList.get(i - 1).cat_alias.substring(0, product.subProductList.get(i - 1).cat_alias.indexOf('(') - 1);
                            } else {
                                cnt_name = product.subProductList.get(i - 1).cat_alias;
                            }
                        }

                        if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat_search_item_code"))
                            checkBox.setText(cnt_name + " (" + product.subProductList.get(i - 1).search_item_code + ")");
                        else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("productname_mfg_code")) {
                            String p_name = product.subProductList.get(i - 1).Product_name;
                            if (!product.subProductList.get(i - 1).mfg_code.isEmpty())
                                p_name += " (" + product.subProductList.get(i - 1).mfg_code + ")";
                            checkBox.setText(p_name);
                        } else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat"))
                            checkBox.setText(cnt_name.isEmpty() ? "" : cnt_name);
                        else {
                            if (!product.mfg_code.isEmpty())
                                cnt_name += " (" + product.subProductList.get(i - 1).mfg_code + ")";
                            checkBox.setText(cnt_name);
                        }
                    } else {

                        // This is the same naming rule as for the sub products, but it is applied
                        // to the main product's own fields.
                        if (SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no")) {
                            cnt_name = product.cat_alias;

                        } else {

                            if (product.cat_alias.contains("(")) {
                                cnt_name = product.cat_alias.substring(0, product.cat_alias.indexOf('(') - 1);
                            } else {
                                cnt_name = product.cat_alias;
                            }
                        }

                        if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat_search_item_code"))
                            checkBox.setText(cnt_name + " (" + product.search_item_code + ")");
                        else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("productname_mfg_code")) {
                            String p_name = product.Product_name;
                            if (!product.mfg_code.isEmpty())
                                p_name += " (" + product.mfg_code + ")";
                            checkBox.setText(p_name);
                        } else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat"))
                            checkBox.setText(cnt_name.isEmpty() ? "" : cnt_name);
                        else {
                            if (!product.mfg_code.isEmpty())
                                cnt_name += " (" + product.mfg_code + ")";
                            checkBox.setText(cnt_name);
                        }
                    }

                    // at least one checkbox always stays checked
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                int idx = Integer.parseInt(buttonView.getTag().toString());
                                subProductCheckedList.set(idx, isChecked);
                            } else {
                                // Unchecking is refused when this box is the only checked one.
                                // Re-checking it fires this listener again with isChecked true,
                                // which only rewrites an entry that is already true.
                                int count = 0;
                                for (int ind = 0; ind < subProductCheckedList.size(); ind++) {
                                    if (subProductCheckedList.get(ind)) count++;
                                }

                                if (count > 1) {
                                    int idx = Integer.parseInt(buttonView.getTag().toString());
                                    subProductCheckedList.set(idx, isChecked);
                                } else {
                                    buttonView.setChecked(true);
                                }
                            }
                        }
                    });

                    llSubProductCheckBox.addView(checkBox);

                }
            }

            subProduct_img_dec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!subProduct_etQuantity.getText().toString().isEmpty()) {
                        subProduct_quantity = Integer.parseInt(subProduct_etQuantity.getText().toString());
                    } else {

                        // An empty field is treated as the minimum quantity, so the decrement step
                        // leaves it unchanged.
                        subProduct_quantity = subProduct_default_min_quantity;
                    }

                    // The value only goes down while it is above the minimum. With a minimum of 2,
                    // a quantity of 3 becomes 2, and a quantity of 2 stays 2. Text that is not a
                    // number makes parseInt throw.
                    if (subProduct_quantity >= subProduct_default_min_quantity + 1) {
                        subProduct_quantity = subProduct_quantity - 1;
                    }
                    subProduct_etQuantity.setText(subProduct_quantity + "");
                }
            });

            subProduct_img_inc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!subProduct_etQuantity.getText().toString().isEmpty()) {
                        subProduct_quantity = Integer.parseInt(subProduct_etQuantity.getText().toString());
                    } else {
                        // An empty field counts as the minimum, so the increment shows the minimum
                        // plus one.
                        subProduct_quantity = subProduct_default_min_quantity;
                    }
                    subProduct_quantity = subProduct_quantity + 1;

                    // cap the quantity at the available count, if one is known
                    int avlQty = getAvlCount(selectedGross, selectedKarat, selectedSize);
                    // A count of zero or below means no known stock, and the quantity is then not
                    // capped. With 5 available, 5 stays 5 and 6 is lowered to 5.
                    if (avlQty > 0) {
                        if (subProduct_quantity > avlQty) {
                            subProduct_quantity = avlQty;
                        }
                    }

                    subProduct_etQuantity.setText(subProduct_quantity + "");
                }
            });

            subProduct_etQuantity.setClickable(true);
            subProduct_etQuantity.setFocusable(true);
            subProduct_etQuantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the quantity opens a numeric input sheet. The submitted text is
                    // written back unchanged, which also triggers the quantity watcher when that
                    // is set.
                    JfInputBottomSheet.with(activity)
                            .setInput(subProduct_etQuantity.getText().toString())
                            .setKeyboardType(JfInputBottomSheet.KeyboardType.NUMBER)
                            .setListener(new JfInputBottomSheet.OnInputSubmitListener() {
                                @Override
                                public void onInputSubmit(String input) {
                                    subProduct_etQuantity.setText(input + "");
                                }
                            })
                            .openBs();

                }
            });


            if (SingletonClass.getinstance().settings.get("change_wt_based_on_qty").equalsIgnoreCase("Yes")) {

                // This label is shown when weight follows the quantity, so the count is read as
                // pieces.
                tvquantity_name.setText("Pcs:");
                // This watcher is registered before the initial quantity is written further down.
                // So setting the starting quantity already reports a change to the parent
                // listener.
                subProduct_etQuantity.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // Empty or non-numeric text makes parseInt throw here. The exception is
                        // only printed, current_qty keeps its previous value and no change is
                        // reported.
                        try {
                            current_qty = Integer.parseInt(s.toString());

                            if (fullScreenFragment.onQuantityChangeListerer_oro != null) {

                                fullScreenFragment.onQuantityChangeListerer_oro.OnQuantityChange(Integer.parseInt(s.toString()));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

            }
            // The update button's caption comes from from_where.
            subProduct_tvBtnUpdate.setText(from_where);
            // min_order_quantity must be numeric text, or parseInt throws. A null value means
            // there is no minimum.
            if (product.min_order_quantity != null) {
                subProduct_default_min_quantity = Integer.parseInt(product.min_order_quantity);
            } else {
                subProduct_default_min_quantity = 0;
                subProduct_default_min_quantity = 0;
            }

            // When updating a cart entry, only the first entry of cartProductList supplies the
            // quantity and remarks. A null quantity shows 1 and a null remark shows empty text.
            if (mode != null && mode.equals("UpdateCart")) {
                if (cartProductList != null && cartProductList.size() > 0) {
                    Cart.Product cart_product = cartProductList.get(0);

                    if (cart_product.quantity == null) {

                        subProduct_etQuantity.setText("" + 1);
                    } else {

                        subProduct_etQuantity.setText("" + cart_product.quantity);
                    }

                    if (cart_product.remarks == null) {

                        subProduct_etremark.setText("");
                    } else {

                        subProduct_etremark.setText("" + cart_product.remarks);
                    }
                }
            } else {
                // A minimum of zero or less still starts the field at 1.
                if (subProduct_default_min_quantity > 0) {
                    subProduct_etQuantity.setText(subProduct_default_min_quantity + "");
                } else {
                    subProduct_etQuantity.setText(1 + "");
                }
            }
            subProduct_btnCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subProduct_addToCart();
                }
            });
            subProduct_btnWishList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subProduct_addToWishlist();
                }
            });
            subProduct_btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subProduct_updateCart();
                }
            });

        }

        // The material sheet uses the parent's shared holder and not a layout of its own.
        materialBottomSheetHolder = fullScreenFragment.main_holder;
        llMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (materialBottomSheetHolder != null) {
                    // Any open sheet is dismissed first, so only the material info sheet is shown.
                    // Nothing happens while the holder is null.
                    materialBottomSheetHolder.dismissSheet();
                    materialBottomSheetHolder.showWithSheetView(bsMaterialInfo);
                }
            }
        });

        mBottomSheet = view.findViewById(R.id.bottomSheet);
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view is a child of a
        // CoordinatorLayout with a bottom sheet behaviour.
        mBehavior = BottomSheetBehavior.from(mBottomSheet);


    }

}
