package com.evravan.jewelflowpro.fragment;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.ItemOptionsAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.ProductQtyInputFilter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Products;
import java.util.ArrayList;

/**
 * Detail panel for one product variant. The user picks gross weight, size, karat, diamond, tone,
 * certificate, hallmark or custom catalogue values from bottom sheets, and each pick re-runs the
 * product detail calculation.
 */
public class SubProductFragment extends Fragment {

    public TextView subProduct_etQuantity;
    public Products product;
    public String whichMaster;
    public boolean isFromCart = false;
    public ArrayList<Products.CustomCatalogue> customCatalogueList;

    public TextView tvSelectedGrossWt, tvSelectedSize, tvSelectedDiamond, tvSelectedDiamondColor, tvSelectedDiamondClarity,
            tvSelectedPiece, tvSelectedKarat, tvSelectedTone, tvSelectedCerti, tvSelectedHallmark;

    public ImageView iv_gross, iv_size, iv_diamond, iv_diamond_color, iv_clarity, iv_piece, iv_karat, iv_tone, iv_certification;

    /**
     * "0" means nothing is chosen yet. Code below checks for this value, for example selectedSize,
     * before falling back to the product's default id.
     */
    public String selectedGross = "0", selectedSize = "0", selectedPiece = "0", selectedKarat = "0", selectedDiamond = "0", selectedDiamondColor = "0",
            selectedDiamondClarity = "0", selectedTone = "0",selectedCertification = "0",selectedHallmark = "0";
    public int indexGrossPosi, indexSizePosi, indexDiamondPosi, indexDiamondColorPosi, indexDiamondClarityPosi, indexPiecePosi, indexKaratPosi, indexTonePosi , indexCertificationPosi
        ,indexHallmarkPosi;
    public BottomSheetDialog mBottomSheetDialog;
    public BottomSheetBehavior<View> mDialogBehavior;

    /**
     * Shows a single-choice list for one option group. The tag selects the title and later tells
     * OnCatalogueValueChange which field to update. indexNumb is the row to pre-select. tvText and
     * customCataloguePosi matter only for custom catalogue and "cc" tags.
     */
    private void showBottomSheetDialog(String tag, ArrayList<String> list, int indexNumb, TextView tvText, int customCataloguePosi) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        if (tag.equalsIgnoreCase("grosswt")){
            tvTitle.setText("Select Gross weight");
        } else if (tag.equalsIgnoreCase("diamond")){
            tvTitle.setText("Select Diamond Group");
        } else if (tag.equalsIgnoreCase("diamond_color")){
            tvTitle.setText("Select Diamond Color");
        } else if (tag.equalsIgnoreCase("diamond_clarity")){
            tvTitle.setText("Select Diamond Clarity");
        } else if (tag.equalsIgnoreCase("piece")){
            tvTitle.setText("Select Piece");
        } else if (tag.equalsIgnoreCase("karat")){
            tvTitle.setText("Select Karat");
        } else if (tag.equalsIgnoreCase("selectedSize")){
            tvTitle.setText("Select Size");
        } else if (tag.equalsIgnoreCase("Tone")){
            tvTitle.setText("Select tone");
        }else if (tag.equalsIgnoreCase("certificate")){
            tvTitle.setText("Select Certificate");
        }else if (tag.equalsIgnoreCase("hallmark")){
            tvTitle.setText("Select Hallmark");
        }
        else {
            // Any tag not listed here is shown as the title as-is. This is how custom catalogue
            // groups get their heading.
            tvTitle.setText(tag);
        }
        tvTitle.setTextColor(JfColors.get("highlight_color"));

        RecyclerView recList = view.findViewById(R.id.recyclerView);
        recList.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recList.setLayoutManager(mLayoutManager);

        ItemOptionsAdapter ca = new ItemOptionsAdapter(list, indexNumb, new ItemOptionsAdapter.ItemListener() {
            @Override
            public void onItemClick(String cName, int num) {
                if (SingletonClass.getinstance().settings.get("pick_diamond_rate_from_db_in_online").equalsIgnoreCase("yes")) {
                    OnCatalogueValueChange(tag, num, customCataloguePosi, list, tvText);
                } else {
                    OnCatalogueValueChange(tag, num, customCataloguePosi, list, tvText);
                }
                mBottomSheetDialog.dismiss();
            }
        });
        recList.setAdapter(ca);

        ImageView ivClose = view.findViewById(R.id.ivClose);
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });


        mBottomSheetDialog = new BottomSheetDialog(getActivity());
        mBottomSheetDialog.setContentView(view);
        // view.getParent() is only the sheet container after setContentView has run, so this call
        // must follow it.
        mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.setHideable(false);
        if (Common.init().isLandScapeMode(getActivity())) {
            // In landscape the sheet first opens 600 px tall, so the list is not cut to the
            // default peek height.
            mDialogBehavior.setPeekHeight(600);
        }
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        mBottomSheetDialog.show();
        // The listener resets the field to null. Code using mBottomSheetDialog must not assume it
        // is still set after dismissal.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });

    }

    public boolean isKaratChange = false;
    public int  subProduct_quantity = 1;
    public TextView tv_avl_qty;


    public double changedNetWt = 0, changedLabourCharges, changedGrossWt;

    // Applies the option picked for the given tag, refreshes the product details and the available quantity.
    void OnCatalogueValueChange(String tag, int num, int customCataloguePosi, ArrayList<String> list, TextView tvText){

        // Any pick made here means the values no longer come from a cart entry.
        isFromCart = false;
        if (tag.equalsIgnoreCase("grosswt")) {
            indexGrossPosi = num;
            selectedGross = product.multiGross.get(num);
            tvSelectedGrossWt.setText(selectedGross);
            // With one option or none there is nothing to switch to, so the selector icon is
            // hidden.
            if (product.multiGross.size() <= 1){
                iv_gross.setVisibility(View.GONE);
            }
            // Until a size is picked, the product's default size id is passed in place of "0".
            if (selectedSize.equals("0")){
                Onchange_product_detail(product, selectedGross, product.default_size_id, selectedKarat, product.default_karat_id,
                        selectedDiamond, selectedCertification, selectedHallmark);
            } else {
                Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id,
                        selectedDiamond, selectedCertification, selectedHallmark);
            }
        } else if (tag.equalsIgnoreCase("diamond")){
            indexDiamondPosi = num;
            selectedDiamond = product.multiDiamond.get(num);

            // Every material of type Diamond gets the same selection. A null or empty material
            // list is skipped.
            if (product.materialList != null && product.materialList.size() > 0){
                for (int i = 0; i < product.materialList.size(); i++){
                    if (product.materialList.get(i).type.equalsIgnoreCase("Diamond")){
                        product.materialList.get(i).selectedDiamond = selectedDiamond;
                    }
                }
            }

            tvSelectedDiamond.setText(selectedDiamond);
            if (product.multiDiamond.size() <= 1){
                iv_diamond.setVisibility(View.GONE);
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id,
                    selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("diamond_color")){
            indexDiamondColorPosi = num;
            selectedDiamondColor = product.multiDiamondColor.get(num);
            // In individual color/clarity mode the diamond value is color and clarity joined by a
            // space. For example, color "A" with clarity "B" gives "A B". If clarity has not been
            // picked yet, the placeholder is used, giving "A 0".
            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").
                    equalsIgnoreCase("individual_color_clarity")) {
                selectedDiamond = selectedDiamondColor +" "+selectedDiamondClarity;
            }

            if (product.materialList != null && product.materialList.size() > 0){
                for (int i = 0; i < product.materialList.size(); i++){
                    if (product.materialList.get(i).type.equalsIgnoreCase("Diamond")){
                        product.materialList.get(i).selectedDiamond = selectedDiamond;
                        product.materialList.get(i).selectedDiamondColor = selectedDiamondColor;
                        product.materialList.get(i).selectedDiamondColorPosi = indexDiamondColorPosi;
                    }
                }
            }

            tvSelectedDiamondColor.setText(selectedDiamondColor);
            if (product.multiDiamondColor.size() <= 1){
                iv_diamond_color.setVisibility(View.GONE);
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id,
                    selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("diamond_clarity")){
            indexDiamondClarityPosi = num;
            selectedDiamondClarity = product.multiDiamondClarity.get(num);
            // Same rule as for color. Either pick rebuilds the combined value from the latest
            // color and clarity.
            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").
                    equalsIgnoreCase("individual_color_clarity")) {
                selectedDiamond = selectedDiamondColor +" "+selectedDiamondClarity;
            }

            if (product.materialList != null && product.materialList.size() > 0){
                for (int i = 0; i < product.materialList.size(); i++){
                    if (product.materialList.get(i).type.equalsIgnoreCase("Diamond")){
                        product.materialList.get(i).selectedDiamond = selectedDiamond;
                        product.materialList.get(i).selectedDiamondClarity = selectedDiamondClarity;
                        product.materialList.get(i).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                    }
                }
            }

            tvSelectedDiamondClarity.setText(selectedDiamondClarity);
            if (product.multiDiamondClarity.size() <= 1){
                iv_clarity.setVisibility(View.GONE);
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id,
                    selectedDiamond, selectedCertification, selectedHallmark);
        }  else if (tag.equalsIgnoreCase("piece")){
            indexPiecePosi = num;
            selectedPiece = product.multiPiece.get(num);
            tvSelectedPiece.setText(selectedPiece);
            if (product.multiPiece.size() <= 1){
                iv_piece.setVisibility(View.GONE);
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id,
                    selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("karat")) {
            isKaratChange = true;
            // These values are read before the karat changes, so they hold the weights and labour
            // of the karat being replaced. The index fields are string positions into
            // product.values. An empty index or an empty value skips that field and keeps the last
            // stored number. Non-numeric text makes parsing throw.
            if (!product.indexGrossWt.isEmpty() && !product.values.get(Integer.parseInt(product.indexGrossWt)).isEmpty()) {
                changedGrossWt = Double.parseDouble(Common.init().getNumericString(product.values.get(Integer.parseInt(product.indexGrossWt))));
            }
            if (!product.indexNetWt.isEmpty() && !product.values.get(Integer.parseInt(product.indexNetWt)).isEmpty()) {
                changedNetWt = Double.parseDouble(Common.init().getNumericString(product.values.get(Integer.parseInt(product.indexNetWt))));
            }
            if (!product.indexLabourCharges.isEmpty() &&!product.values.get(Integer.parseInt(product.indexLabourCharges)).isEmpty()) {
                changedLabourCharges = Double.parseDouble(Common.init().getNumericString(product.values.get(Integer.parseInt(product.indexLabourCharges))));
            }
            indexKaratPosi = num;
            selectedKarat = product.multiKarat.get(num);

            tvSelectedKarat.setText(selectedKarat);
            if (product.multiKarat.size() <= 1){
                iv_karat.setVisibility(View.GONE);
            }
            Log.d("karat----", selectedKarat);
            // multiKarat.get(num) equals selectedKarat, which was just assigned.
            Onchange_product_detail(product, selectedGross, selectedSize, product.multiKarat.get(num), product.default_karat_id,
                    selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("selectedSize")){
            indexSizePosi = num;
            // A negative num leaves the previous size and label unchanged. The detail refresh
            // still runs.
            if (num >= 0){
                selectedSize = product.multiSize.get(num);
                tvSelectedSize.setText(selectedSize);
                if (product.multiSize.size() <= 1){
                    iv_size.setVisibility(View.GONE);
                }
            }

            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id,
                    selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("tone")){
            indexTonePosi = num;
            selectedTone = product.multiTone.get(num);
            tvSelectedTone.setText(selectedTone);
            if (product.multiTone.size() <= 1){
                iv_tone.setVisibility(View.GONE);
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id,
                    selectedDiamond, selectedCertification, selectedHallmark);
        }else if (tag.equalsIgnoreCase("certificate")) {
            indexCertificationPosi = num;
            selectedCertification = product.multiCertifications.get(num);
            tvSelectedCerti.setText(selectedCertification);
            if (product.multiCertifications.size() <= 1) {
                iv_certification.setVisibility(View.GONE);
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id,
                    selectedDiamond, selectedCertification, selectedHallmark);
        }else if (tag.equalsIgnoreCase("hallmark")){
            indexHallmarkPosi = num;
            selectedHallmark = product.multiHallmarks.get(num);
            tvSelectedHallmark.setText(selectedHallmark);
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id,
                    selectedDiamond, selectedCertification, selectedHallmark);
        }  else if (tag.equalsIgnoreCase("cc")) {
            if (tvText != null) {
                tvText.setText("" + list.get(num));
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id,
                    selectedDiamond, selectedCertification, selectedHallmark);
        }
        else {
            // Other tags are custom catalogue groups. customCataloguePosi must be a valid index
            // into customCatalogueList, and both the position and the chosen text are stored on
            // that entry.
            customCatalogueList.get(customCataloguePosi).catalguePosiList = num;
            customCatalogueList.get(customCataloguePosi).selectedCustomCatalgueValue = list.get(num);
            if (tvText != null) {
                tvText.setText("" + list.get(num));
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id,
                    selectedDiamond, selectedCertification, selectedHallmark);
        }
        // Runs after every branch, so the catalogue list reflects the new pick before the stock
        // check.
        updateCatalogueList();
        // The available quantity limit applies only when unique inventory designs are enabled and
        // the product comes from inventory_master. In every other case the label is hidden.
        if (SingletonClass.getinstance().settings.get("show_unique_inventory_designs").equalsIgnoreCase("Yes") && whichMaster.equalsIgnoreCase("inventory_master")) {
            // The stock count depends only on gross, karat and size. Other picks recompute the
            // same count.
            int totalAvlQty = getAvlCount(selectedGross, selectedKarat, selectedSize);

            if (totalAvlQty > 0) {
                // Quantity input is limited to the range from min_order_quantity up to the stock
                // count. min_order_quantity must be numeric text.
                ProductQtyInputFilter inputFilter = new ProductQtyInputFilter(Integer.parseInt(product.min_order_quantity), totalAvlQty, true);
                subProduct_etQuantity.setFilters(new InputFilter[]{inputFilter});
                tv_avl_qty.setVisibility(View.VISIBLE);
                tv_avl_qty.setText("Available Qty: " + totalAvlQty);
                // The quantity already entered is clamped down to stock. For example, 5 entered
                // with 3 available gives 3. This parse throws if the field is empty or not an
                // integer.
                if (Integer.parseInt(subProduct_etQuantity.getText().toString()) > totalAvlQty) {
                    subProduct_quantity = totalAvlQty;
                    subProduct_etQuantity.setText(""+totalAvlQty);
                }
            } else {
                // At zero stock the label is hidden, but the earlier input filter and quantity
                // stay as they were.
                tv_avl_qty.setVisibility(View.GONE);
            }

        } else {
            tv_avl_qty.setVisibility(View.GONE);
        }
    }

}
