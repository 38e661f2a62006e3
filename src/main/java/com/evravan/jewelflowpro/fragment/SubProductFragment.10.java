package com.evravan.jewelflowpro.fragment;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnQuantityChangeListerer;
import com.evravan.jewelflowpro.models.Products;
import java.util.ArrayList;

/**
 * Detail panel for one product inside a full-screen view. Rows are rebuilt from the product's
 * labels and values, and gross/net weight changes are pushed to the parent fragment's listener.
 */
public class SubProductFragment extends Fragment {

    public LinearLayout line_total_weight, line_grand_total;
    public LinearLayout productDetails;
    public LinearLayout llTotal, llTotal_weight;
    public TextView tvTotalAmount, tv_netwt_oro, tvgrosswt_oro, totalAmount, tvgrosswt_arihanth, totalWeight, subProduct_etQuantity;
    public String productId = "", selectedSize = "0", selectedPiece = "0", selectedKarat = "0", selectedTone = "0", selectedCertification = "0", selectedHallmark = "0", selectedWeightVariant = "0";
    public String calculatedGrossWt = "";
    public String calculatedNetWt = "";
    public String changedAmount = "";
    public String mode;
    private FullScreenFragment fullScreenFragment;
    public ArrayList<Products.CustomCatalogue> customCatalogueList;
    public int current_qty;
    public double defaultNetWt = 0;
    public TextView tv_piece;
    /**
     * These flags decide which certification and hallmark rate count in the total. When a flag is
     * false, the product default id is used, and the matching selected field is overwritten with
     * it.
     */
    public boolean hasCertificationSelection, hasHallmarkingSelection;//To check if any certification/hallmarking has selection or not.


    /**
     * Rebuilds every label/value row from scratch. Two paths exist: when newgrosswt, newnetwt,
     * goldCharges and totalCost are all non-empty, the passed-in recalculated values are shown.
     * Otherwise the raw values are shown and the total is summed from the product's rate lists.
     * Any exception stops the row loop, but the finally block still runs.
     */
    private void setupLabelValuesData(Products products, String newgrosswt, String newnetwt, String karatRate,
                                      String goldCharges, String totalCost, String newsize, String labourCharge,
                                      String karat, String goldRate) {
        Log.d("RELOAD-" + productId, "reload setupLabelValuesData");
        // Clearing first keeps repeated reloads from stacking duplicate rows.
        productDetails.removeAllViews();
        try {
            for (int i = 0; i < products.values.size(); i++) {
                LinearLayout llRow = new LinearLayout(getActivity());
                llRow.setId(findId());
                llRow.setOrientation(LinearLayout.HORIZONTAL);
                llRow.setWeightSum(1);
                if (Common.init().isLandScapeMode(getActivity())) {
                    llRow.setPadding(5, 10, 5, 10);
                } else {
                    llRow.setPadding(15, 15, 15, 15);
                }


                TextView TvLabel = new TextView(getActivity());
                TvLabel.setId(findId());
                TvLabel.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f));
                TvLabel.setPadding(5, 5, 5, 5);
                TvLabel.setGravity(Gravity.START);

                TvLabel.setTextAppearance(getActivity(), R.style.bold_label);
                // This replaces the generated id from a few lines above, so label ids equal the
                // row index (0, 1, 2...).
                TvLabel.setId(i);
                TvLabel.setTextColor(JfColors.get("fullscreen_label_color"));
                TvLabel.setTag("label" + products.designMasterId);

                // When indexTotalCost is null, no label is ever added to the row, and the row
                // holds only its value.
                if (products.indexTotalCost != null) {
                    // The total-cost row does not get a label in the list. Its label goes to the
                    // separate grand-total header, and the matching row is later kept out of
                    // productDetails.
                    if (!products.indexTotalCost.isEmpty() && i == Integer.parseInt(products.indexTotalCost)) {
                        tvTotalAmount.setVisibility(View.VISIBLE);
                        totalAmount.setVisibility(View.VISIBLE);
                        line_grand_total.setVisibility(View.VISIBLE);
                        tvTotalAmount.setText(products.labels.get(i));
                    } else {
                        TvLabel.setText(products.labels.get(i));
                        llRow.addView(TvLabel);
                    }
                }

                TextView TvValue = new TextView(getActivity());
                TvValue.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f));
                TvValue.setPadding(5, 5, 5, 5);

                TvValue.setGravity(Gravity.END);
                TvValue.setId(findId());
                TvValue.setTextColor(JfColors.get("fullscreen_value_color"));
                TvValue.setTag("value" + products.designMasterId);
                // Rows with an empty value still get a blank value view, so the row count stays
                // the same as the label count.
                if (!products.values.get(i).equals(null) && !products.values.get(i).equals("") && !products.values.get(i).isEmpty()) {
                    boolean isTotalCostPrecalculated;
                    if (SingletonClass.getinstance().settings.get("calc_total_cost_on_app").equalsIgnoreCase("No"))
                        isTotalCostPrecalculated = true;
                    else
                        isTotalCostPrecalculated = false;
                    // This branch needs all four recalculated strings to be present. If even one
                    // is empty, every row shows the product's stored values instead.
                    if (newgrosswt.length() > 0 && newnetwt.length() > 0 && goldCharges.length() > 0 && totalCost.length() > 0) {
                        if (!products.indexGrossWt.isEmpty() && i == Integer.parseInt(products.indexGrossWt)) {
                            if (newgrosswt.isEmpty()) {
                                TvValue.setText("");
                            } else {
                                // calculatedGrossWt is kept so the total-weight and per-quantity
                                // updates in the finally block can use it after the loop ends.
                                calculatedGrossWt=NumberFormatter.decimalFormat(newgrosswt, SingletonClass.getinstance().settings.get("gwt_decimal_count"));
                                TvValue.setText(NumberFormatter.decimalFormat(newgrosswt, SingletonClass.getinstance().settings.get("gwt_decimal_count")));
                            }
                            if(fullScreenFragment.onProductGrossNetWtChangeListener!=null){
                                fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("gross",TvValue.getText().toString());
                            }
                            // The same view is kept under two names. The finally block rescales it
                            // when weights follow quantity.
                            tvgrosswt_arihanth = TvValue;
                            tvgrosswt_oro = TvValue;
                            llRow.addView(TvValue);
                        } else if (!products.indexNetWt.isEmpty() && i == Integer.parseInt(products.indexNetWt)) {
                            if (newnetwt.isEmpty()) {
                                TvValue.setText("");
                            } else {
                                calculatedNetWt=NumberFormatter.decimalFormat(newnetwt, SingletonClass.getinstance().settings.get("nwt_decimal_count"));
                                TvValue.setText(NumberFormatter.decimalFormat(newnetwt, SingletonClass.getinstance().settings.get("nwt_decimal_count")));
                            }
                            if(fullScreenFragment.onProductGrossNetWtChangeListener!=null){
                                fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("nwt",TvValue.getText().toString());
                            }

                            tv_netwt_oro = TvValue;
                            llRow.addView(TvValue);
                        } else if (!products.indexKaratRate.isEmpty() && i == Integer.parseInt(products.indexKaratRate)) {

                            if (karatRate.isEmpty()) {
                                TvValue.setText(karatRate);
                            } else {
                                TvValue.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(karatRate)))));
                            }

                            llRow.addView(TvValue);
                        } else if (!products.indexKarat.isEmpty() && i == Integer.parseInt(products.indexKarat)) {
                            if (karat.isEmpty()) {
                                TvValue.setText(karat);
                            } else {
                                String checkAppendKtVal=SingletonClass.getinstance().settings.get("append_kt_to_karat_in_app");
                                if (checkAppendKtVal.equalsIgnoreCase("Yes"))
                                    karat=karat+"KT";
                                TvValue.setText(""+karat);
                            }
                            llRow.addView(TvValue);
                        } else if (!products.indexMaterialPercent.isEmpty() && i == Integer.parseInt(products.indexMaterialPercent)) {

                            if (!newgrosswt.isEmpty() && !newnetwt.isEmpty()) {
                                double gwt = Double.parseDouble(Common.init().getNumericString(newgrosswt));
                                double nwt = Double.parseDouble(Common.init().getNumericString(newnetwt));
                                // Metal loss as a percentage of gross, rounded up. For example,
                                // gwt 10 and nwt 8.5 gives ceil(15.0) = 15. A gross weight of 0
                                // gives NaN or infinity here.
                                TvValue.setText(NumberFormatter.decimalFormat(Math.ceil(((gwt - nwt) / gwt) * 100), "2"));
                            } else {
                                TvValue.setText("");
                            }
                            llRow.addView(TvValue);
                        } else if (!products.indexSize.isEmpty() && i == Integer.parseInt(products.indexSize)) {
                            if (newsize.isEmpty()) {
                                TvValue.setText("" + products.values.get(i));
                                selectedSize = products.values.get(i);
                            } else {
                                selectedSize = newsize;
                                TvValue.setText("" + newsize);
                            }
                            llRow.addView(TvValue);
                        } else if (!products.indexWeightVariant.isEmpty() && i == Integer.parseInt(products.indexWeightVariant)) {
                            // The weight-variant value is the recalculated gross weight, formatted
                            // to the gross-weight decimal count.
                            TvValue.setText(selectedWeightVariant = NumberFormatter.decimalFormat(newgrosswt, SingletonClass.getinstance().settings.get("gwt_decimal_count")));
                            llRow.addView(TvValue);
                        } else if (!products.indexLength.isEmpty() && i == Integer.parseInt(products.indexLength)) {
                            // The shown value is the first custom-catalogue entry whose short code
                            // matches. If none matches, the cell stays empty.
                            for (int j = 0; j < customCatalogueList.size(); j++) {
                                if (customCatalogueList.get(j).shortCode.equalsIgnoreCase("length_(inches)")) {
                                    TvValue.setText(customCatalogueList.get(j).selectedCustomCatalgueValue);
                                    break;
                                }
                            }
                            llRow.addView(TvValue);
                        } else if (!products.indexLengthPreference.isEmpty() && i == Integer.parseInt(products.indexLengthPreference)) {
                            for (int j = 0; j < customCatalogueList.size(); j++) {
                                if (customCatalogueList.get(j).shortCode.equalsIgnoreCase("length_preference")) {
                                    TvValue.setText(customCatalogueList.get(j).selectedCustomCatalgueValue);
                                    break;
                                }
                            }

                            llRow.addView(TvValue);
                        } else if (!products.indexLabourCharges.isEmpty() && i == Integer.parseInt(products.indexLabourCharges)) {
                            // This checks karat, not labourCharge. With an empty karat, the cell
                            // is blank even when a labour charge was passed.
                            if (karat.isEmpty()) {
                                TvValue.setText("");
                            } else {
                                TvValue.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(labourCharge)))));
                            }

                            llRow.addView(TvValue);
                        } else if (!products.indexGoldCharges.isEmpty() && i == Integer.parseInt(products.indexGoldCharges)) {
                            if (karat.isEmpty()) {
                                TvValue.setText("");
                            } else {
                                TvValue.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(goldCharges)))));
                            }

                            llRow.addView(TvValue);
                        } else if (products.indexTotalCost != null && !products.indexTotalCost.isEmpty() && i == Integer.parseInt(products.indexTotalCost)) {
                            // With calc_total_cost_on_app set to "No", the server's total is shown
                            // as is. The return ends the method at once, so any rows after this
                            // one and the MRP rows are not built. The finally block still runs.
                            if (isTotalCostPrecalculated) {
                                totalAmount.setText(NumberFormatter.convertAndFormatMoney(String.valueOf(Common.init().getNumericString(products.values.get(i)))));
                                changedAmount = String.valueOf(Common.init().getNumericString(products.values.get(i)));
                                return;
                            }
                            // The recalculated total is rounded to a whole amount before any MRP
                            // discount. changedAmount holds the value that is actually shown.
                            double total_price = Math.round(Double.parseDouble(Common.init().getNumericString(totalCost)));
                            changedAmount = Common.init().getNumericString("" + total_price);
                            //After calculation, let's see mrp discount is allowed or not
                            if (products.productMRPDiscount != null) {
                                if (products.productMRPDiscount.isEmpty() || products.productMRPDiscount.size() == 0) {
                                    totalAmount.setText(NumberFormatter.convertAndFormatMoney(total_price));
                                } else {
                                    float mrp_total = calculateMRPDiscountTotal(products, (float) total_price);
                                    changedAmount = String.valueOf(mrp_total);
                                    totalAmount.setText(NumberFormatter.convertAndFormatMoney(mrp_total));
                                }
                            } else
                                totalAmount.setText(NumberFormatter.convertAndFormatMoney(total_price));

                            if (changedAmount.isEmpty()) {
                                llTotal.setVisibility(View.GONE);
                            } else {
                                llTotal.setVisibility(View.VISIBLE);
                            }
                        } else {
                            products.labels.get(i).equalsIgnoreCase("Weight Variant");
                            // Pieces show the current selected piece count, and tone rows show the
                            // selected tone rather than the product value. Any other label shows
                            // its own value.
                            if (products.values.get(i).isEmpty()) {
                                TvValue.setText("");
                            } else if (products.labels.get(i).equalsIgnoreCase("Pieces")) {
                                // This view is kept so the quantity listener can update the pieces
                                // cell later.
                                tv_piece = TvValue;
                                TvValue.setText(selectedPiece);
                            } else if (!products.labels.get(i).equalsIgnoreCase("metal color")
                                    && !products.labels.get(i).equalsIgnoreCase("tone")
                                    && !products.labels.get(i).equalsIgnoreCase("tone color")) {
                                TvValue.setText(products.values.get(i));
                            } else {
                                TvValue.setText(selectedTone);
                            }
                            llRow.addView(TvValue);
                        }
                    } else {
                        if (!products.indexGrossWt.isEmpty() && i == Integer.parseInt(products.indexGrossWt)) {
                            tvgrosswt_arihanth = TvValue;
                            tvgrosswt_oro = TvValue;
                            if (products.values.get(i).isEmpty()) {
                                TvValue.setText("");
                            } else {
                                // With no recalculated weights, the gross weight is also taken as
                                // the net weight. A later net-weight row overwrites
                                // calculatedNetWt with its own formatted value.
                                double gwt = Double.parseDouble(Common.init().getNumericString(products.values.get(i)));
                                TvValue.setText(NumberFormatter.decimalFormat(products.values.get(i), SingletonClass.getinstance().settings.get("gwt_decimal_count")));
                                calculatedNetWt = String.valueOf(gwt);
                                calculatedGrossWt = String.valueOf(gwt);
                            }
                            llRow.addView(TvValue);
                            if(fullScreenFragment.onProductGrossNetWtChangeListener!=null){
                                fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("gross",TvValue.getText().toString());
                            }
                        } else if (!products.indexNetWt.isEmpty() && i == Integer.parseInt(products.indexNetWt)) {
                            tv_netwt_oro = TvValue;
                            if (products.values.get(i).isEmpty()) {
                                TvValue.setText("");
                            } else {
                                TvValue.setText(calculatedNetWt = NumberFormatter.decimalFormat(products.values.get(i), SingletonClass.getinstance().settings.get("nwt_decimal_count")));
                            }
                            llRow.addView(TvValue);
                            if(fullScreenFragment.onProductGrossNetWtChangeListener!=null){
                                fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("net",TvValue.getText().toString());
                            }
                        } else if (!products.indexKaratRate.isEmpty() && i == Integer.parseInt(products.indexKaratRate)) {
                            if (products.values.get(i).isEmpty()) {
                                TvValue.setText("");
                            } else {
                                TvValue.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(products.values.get(i))))));
                            }
                            llRow.addView(TvValue);
                        } else if (!products.indexKarat.isEmpty() && i == Integer.parseInt(products.indexKarat)) {
                            if (products.values.get(i).isEmpty()) {
                                TvValue.setText("");
                            } else {
                                String karatVal = products.values.get(i);
                                if (SingletonClass.getinstance().settings.get("append_kt_to_karat_in_app").equalsIgnoreCase("Yes"))
                                    karatVal = products.values.get(i) + "KT";
                                TvValue.setText(karatVal);
                            }
                            llRow.addView(TvValue);
                        } else if (!products.indexSize.isEmpty() && i == Integer.parseInt(products.indexSize)) {
                            if (products.values.get(i).isEmpty()) {
                                TvValue.setText("");
                            } else {
                                TvValue.setText(products.values.get(i));
                                selectedSize = products.values.get(i);
                            }
                            llRow.addView(TvValue);
                        } else if (!products.indexLength.isEmpty() && i == Integer.parseInt(products.indexLength)) {
                            for (int j = 0; j < customCatalogueList.size(); j++) {
                                if (customCatalogueList.get(j).shortCode.equalsIgnoreCase("length_(inches)")) {
                                    TvValue.setText(customCatalogueList.get(j).selectedCustomCatalgueValue);
                                    break;
                                }
                            }
                            llRow.addView(TvValue);
                        } else if (!products.indexLengthPreference.isEmpty() && i == Integer.parseInt(products.indexLengthPreference)) {
                            for (int j = 0; j < customCatalogueList.size(); j++) {
                                if (customCatalogueList.get(j).shortCode.equalsIgnoreCase("length_preference")) {
                                    TvValue.setText(customCatalogueList.get(j).selectedCustomCatalgueValue);
                                    break;
                                }
                            }
                            llRow.addView(TvValue);
                        } else if (!products.indexLabourCharges.isEmpty() && i == Integer.parseInt(products.indexLabourCharges)) {
                            if (products.values.get(i).isEmpty()) {
                                TvValue.setText("");
                            } else {
                                TvValue.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(products.values.get(i))))));
                            }
                            llRow.addView(TvValue);
                        } else if (!products.indexGoldCharges.isEmpty() && i == Integer.parseInt(products.indexGoldCharges)) {
                            if (products.values.get(i).isEmpty()) {
                                TvValue.setText("");
                            } else {
                                TvValue.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(products.values.get(i))))));
                            }
                            llRow.addView(TvValue);
                        } else if (products.indexTotalCost != null && !products.indexTotalCost.isEmpty() && i == Integer.parseInt(products.indexTotalCost)) {
                            if (isTotalCostPrecalculated) {
                                totalAmount.setText(NumberFormatter.convertAndFormatMoney(String.valueOf(Common.init().getNumericString(products.values.get(i)))));
                                changedAmount = String.valueOf(Common.init().getNumericString(products.values.get(i)));
                                return;
                            }
                            double total_price = 0;
                            if(products.groupedMaterialList != null) {
                                for (int j = 0; j < products.groupedMaterialList.size(); j++) {
                                    for (int k = 0; k < products.groupedMaterialList.get(j).size(); k++) {
                                        // A diamond with amount "0" is priced from its first
                                        // multi-rate times carats, plus other charges. A diamond
                                        // with no rates adds nothing. Every other material adds
                                        // its stated amount.
                                        if (products.groupedMaterialList.get(j).get(k).type.equalsIgnoreCase("Diamond") && products.groupedMaterialList.get(j).get(k).amount.equalsIgnoreCase("0")) {
                                            if (products.groupedMaterialList.get(j).get(k).multiDiamondRates.size() > 0) {
                                                total_price = total_price + (Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(j).get(k).multiDiamondRates.get(0).rate)) * Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(j).get(k).cts))) + Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(j).get(k).other_charges));
                                            }
                                        } else {
                                            total_price = total_price + Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(j).get(k).amount));
                                        }
                                    }
                                }
                            }

                            // Labour type "1" is rate% × weight × karat type rate. Type "2" is
                            // rate% × weight. Any other type is rate/100 as a flat amount. For
                            // example, type 2 with rate 500 and a 10 g weight gives 5 × 10 = 50.
                            // Without a recalculated gross weight, the stored labour amount is
                            // added instead.
                            for (int k = 0; k < products.multiLabour.size(); k++)
                                if (!(newgrosswt == null || newgrosswt.isEmpty())) {
                                    if (products.multiLabour.get(k).type.equalsIgnoreCase("1"))
                                        total_price = total_price + (Double.parseDouble(Common.init().getNumericString(products.multiLabour.get(k).rate)) / 100) *
                                                (SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1") ? Double.parseDouble(Common.init().getNumericString(newgrosswt)) : Double.parseDouble(Common.init().getNumericString(newnetwt))) * Double.parseDouble(Common.init().getNumericString(products.multiLabour.get(k).karat_type_rate));
                                    else if (products.multiLabour.get(k).type.equalsIgnoreCase("2"))
                                        total_price = total_price + ((Double.parseDouble(Common.init().getNumericString(products.multiLabour.get(k).rate)) / 100) * Double.parseDouble((SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1") ? Common.init().getNumericString(newgrosswt) : Common.init().getNumericString(newnetwt))));
                                    else
                                        total_price = total_price + (Double.parseDouble(Common.init().getNumericString(products.multiLabour.get(k).rate)) / 100);
                                } else
                                    total_price = total_price + Double.parseDouble(Common.init().getNumericString(products.multiLabour.get(k).amount));
                            // Only the first karat rate that matches selectedKarat is used. It is
                            // multiplied by the default gross or net weight, depending on
                            // calc_karat_amt_on.
                            if (products.multiKaratRates != null && products.multiKaratRates.size() > 0)
                                for (int k = 0; k < products.multiKaratRates.size(); k++) {
                                    if (selectedKarat.equalsIgnoreCase(products.multiKaratRates.get(k).karat_value)) {
                                        double karat_rate = Double.parseDouble(Common.init().getNumericString(products.multiKaratRates.get(k).rate));
                                        total_price = total_price + (karat_rate * (SingletonClass.getinstance().settings.get("calc_karat_amt_on").equalsIgnoreCase("1") ? pdn(products.default_gross_wt) : pdn(products.default_net_wt)));
                                        break;
                                    }
                                }

                            // Every certification whose name matches is added, not only the first
                            // one. Calc type "1" charges the rate per carat. Any other type
                            // charges a flat rate.
                            if (hasCertificationSelection) {
                                if (products.multiCertificationRates != null && !products.multiCertificationRates.isEmpty()) {
                                    for (int k = 0; k < products.multiCertificationRates.size(); k++) {
                                        if (selectedCertification.equalsIgnoreCase(products.multiCertificationRates.get(k).name)) {
                                            String cert_rate = products.multiCertificationRates.get(k).rate;
                                            total_price = total_price + (products.multiCertificationRates.get(k).certification_calc_type.equalsIgnoreCase("1") ?
                                                    (Double.parseDouble(Common.init().getNumericString(cert_rate)) * Double.parseDouble(Common.init().getNumericString(products.multiCertificationRates.get(k).cts))) :
                                                    Double.parseDouble(Common.init().getNumericString(cert_rate)));
                                        }
                                    }
                                }
                            } else {
                                // This else branch reads multiCertificationRates without a null
                                // check. A null list throws, and the catch below ends the row
                                // loop.
                                for (int k = 0; k < products.multiCertificationRates.size(); k++) {
                                    if (products.default_certi_id.equalsIgnoreCase(products.multiCertificationRates.get(k).name)) {
                                        String cert_rate = products.multiCertificationRates.get(k).rate;
                                        total_price = total_price + (products.multiCertificationRates.get(k).certification_calc_type.equalsIgnoreCase("1") ?
                                                (Double.parseDouble(Common.init().getNumericString(cert_rate)) * Double.parseDouble(Common.init().getNumericString(products.multiCertificationRates.get(k).cts))) :
                                                Double.parseDouble(Common.init().getNumericString(cert_rate)));
                                        selectedCertification = products.default_certi_id;
                                    }
                                }
                            }
                            if (hasHallmarkingSelection) {
                                if (products.multiHallmarkingRates != null && !products.multiHallmarkingRates.isEmpty()) {
                                    for (int k = 0; k < products.multiHallmarkingRates.size(); k++) {
                                        if (!selectedHallmark.isEmpty()) {
                                            if (selectedHallmark.equalsIgnoreCase(products.multiHallmarkingRates.get(k).name)) {
                                                String hallmark_rate = products.multiHallmarkingRates.get(k).rate;
                                                // Hallmarking is charged per piece: rate ×
                                                // default_piece_id, with an empty piece id counted
                                                // as 0.
                                                total_price = total_price + (Double.parseDouble(Common.init().getNumericString(hallmark_rate)) * Double.parseDouble(Common.init().getNumericString((products.default_piece_id.isEmpty()) ? "0" : products.default_piece_id)));
                                            }
                                        }
                                    }
                                }
                            } else {
                                for (int k = 0; k < products.multiHallmarkingRates.size(); k++) {
                                    if (products.default_hallmark_id.equalsIgnoreCase(products.multiHallmarkingRates.get(k).name)) {
                                        String hallmark_rate = products.multiHallmarkingRates.get(k).rate;
                                        total_price = total_price + (Double.parseDouble(Common.init().getNumericString(hallmark_rate)) * Double.parseDouble(Common.init().getNumericString((products.default_piece_id.isEmpty()) ? "0" : products.default_piece_id)));
                                        selectedHallmark = products.default_hallmark_id;
                                    }
                                }
                            }
                            // The MRP markup applies only in "mrp" display mode with a non-empty,
                            // non-zero percentage. For example, 10 on 1000 gives 1100.
                            if (SingletonClass.getinstance()
                                    .display_type.equalsIgnoreCase("mrp") && !SingletonClass.getinstance().mrp_mark_up_per.isEmpty() && !SingletonClass.getinstance().mrp_mark_up_per.equalsIgnoreCase("0")) {
                                total_price = total_price + ((pd(SingletonClass.getinstance().mrp_mark_up_per) * total_price) / 100);
                            }
                            // Taxes compound. Each one is applied to the total that already
                            // includes the earlier taxes. For example, two taxes of 3% on 1000
                            // give 1030, then 1060.9.
                            if (!(products.multiTaxes == null || products.multiTaxes.isEmpty()))
                                for (int k = 0; k < products.multiTaxes.size(); k++)
                                    total_price = total_price + ((Double.parseDouble(Common.init().getNumericString(products.multiTaxes.get(k).tax_percentage)) * total_price) / 100);

                            // Rounding happens only after markup and taxes.
                            total_price = Math.round(total_price);
                            changedAmount = Common.init().getNumericString("" + total_price);
                            //After calculation, let's see mrp discount is allowed or not
                            if (products.productMRPDiscount != null) {
                                if (products.productMRPDiscount.isEmpty() || products.productMRPDiscount.size() == 0) {
                                    totalAmount.setText(NumberFormatter.convertAndFormatMoney(total_price));
                                } else {
                                    float mrp_total = calculateMRPDiscountTotal(products, (float) total_price);
                                    changedAmount = String.valueOf(mrp_total);
                                    totalAmount.setText(NumberFormatter.convertAndFormatMoney(mrp_total));
                                }
                            } else
                                totalAmount.setText(NumberFormatter.convertAndFormatMoney(total_price));

                            if (changedAmount.isEmpty()) {
                                llTotal.setVisibility(View.GONE);
                            } else {
                                llTotal.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // This comparison result is discarded and has no effect.
                            products.labels.get(i).equalsIgnoreCase("Weight Variant");
                            TvValue.setText(products.values.get(i));
                            // Any label that contains "pieces" shows the selected piece count and
                            // is kept for later quantity updates.
                            if (products.labels.get(i).equalsIgnoreCase("pieces")
                                    || products.labels.get(i).toLowerCase().contains("pieces".toLowerCase())) {
                                TvValue.setText(selectedPiece);
                                tv_piece = TvValue;
                            }

                            llRow.addView(TvValue);
                        }
                    }

                    // Without a net weight row, fall back to the default net weight
                    if ((products.indexNetWt != null || !products.indexNetWt.equals("")) && products.indexNetWt.isEmpty()) {
                        if (defaultNetWt != 0) {
                            calculatedNetWt = String.valueOf(defaultNetWt);
                        } else
                            calculatedNetWt = NumberFormatter.decimalFormat(products.default_net_wt, SingletonClass.getinstance().settings.get("nwt_decimal_count"));
                    }
                } else {
                    TvValue.setText("");
                    llRow.addView(TvValue);
                }

                // The total-cost row is kept out of the list because it is shown in the
                // grand-total area. A divider follows every row except the last one.
                if (products.indexTotalCost == null || products.indexTotalCost.isEmpty() || (i != Integer.parseInt(products.indexTotalCost))) {
                    //Setting  divider between two linear layout
                    View v = new View(getActivity());
                    LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
                    v.setId(findId());
                    v.setLayoutParams(lparams);
                    v.setBackgroundColor(JfColors.get("fsv_hairline_color"));

                    productDetails.addView(llRow);
                    if (products.values.size() - 1 > i)
                        productDetails.addView(v);
                }
            }

            // The MRP and discount rows are appended after the regular rows. When an MRP value is
            // present, it replaces the total shown.
            if (products.productMRPDiscount != null && !products.productMRPDiscount.isEmpty() && products.productMRPDiscount.size() > 0) {
                if (products.productMRPDiscount.get(0).mrp != null || products.productMRPDiscount.get(0).discount != null) {
                    View v = new View(getActivity());
                    LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
                    v.setId(findId());
                    v.setLayoutParams(lparams);
                    v.setBackgroundColor(JfColors.get("fsv_hairline_color"));
                    productDetails.addView(v);
                }
                if (products.productMRPDiscount.get(0).mrp != null) {
                    setProductMRPDiscount("MRP", products.productMRPDiscount.get(0).mrp);
                    totalAmount.setText(NumberFormatter.convertAndFormatMoney(products.productMRPDiscount.get(0).mrp));
                }
                if (products.productMRPDiscount.get(0).discount != null) {
                    setProductMRPDiscount("Discount(%) ", products.productMRPDiscount.get(0).discount);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Total weight and quantity based weights are refreshed on every exit, also after an error
            if (SingletonClass.getinstance().settings.get("show_big_total_wt_in_fsv").equalsIgnoreCase("Yes")) {
                llTotal_weight.setVisibility(View.VISIBLE);
                line_total_weight.setVisibility(View.VISIBLE);
                String local_newgrosswt = calculatedGrossWt;
                if (mode != null && mode.equals("UpdateCart")) {
                    if (local_newgrosswt.isEmpty()) {
                        totalWeight.setText("");
                    } else {
                        String calculatedNetWtWithQty = NumberFormatter.decimalFormat(String.valueOf(fullScreenFragment.current_qty * Double.parseDouble(Common.init().getNumericString(local_newgrosswt))), SingletonClass.getinstance().settings.get("gwt_decimal_count"));
                        totalWeight.setText(calculatedNetWtWithQty);
                    }
                } else {
                    if (local_newgrosswt.isEmpty()) {
                        totalWeight.setText("");
                    } else {
                        String calculatedGrossWtWithQty = NumberFormatter.decimalFormat(String.valueOf(fullScreenFragment.current_qty * Double.parseDouble(Common.init().getNumericString(local_newgrosswt))), SingletonClass.getinstance().settings.get("gwt_decimal_count"));
                        totalWeight.setText(calculatedGrossWtWithQty);
                    }
                }
                // Each reload replaces the previous listener on the parent fragment.
                fullScreenFragment.onQuantityChangeListerer = new OnQuantityChangeListerer() {
                    @Override
                    public void OnQuantityChange(int curr_qty) {
                        if (local_newgrosswt.isEmpty()) {
                            totalWeight.setText("");
                        } else {
                            String calculatedNetWTWithQty = NumberFormatter.decimalFormat(String.valueOf(curr_qty * Double.parseDouble(Common.init().getNumericString(local_newgrosswt))), SingletonClass.getinstance().settings.get("gwt_decimal_count"));
                            totalWeight.setText(calculatedNetWTWithQty);
                        }
                    }
                };
            }
            // The shown weights are scaled per piece: weight / no_pcs × qty. For example, 12 g
            // with 4 pieces and qty 2 gives 6.000. A no_pcs of "0" gives infinity, and a
            // non-integer value is caught as a NumberFormatException.
            if (SingletonClass.getinstance().settings.get("change_wt_based_on_qty").equalsIgnoreCase("Yes")) {
                String oro_newgrosswt = calculatedGrossWt;
                String oro_newNetwt = calculatedNetWt;
                String pcs_no = products.no_pcs == null ? "0" : products.no_pcs;
                if (!oro_newgrosswt.isEmpty()) {
                    try {
                        int qty;
                        int qtyVal = fullScreenFragment.current_qty;

                        // The quantity comes from the sub-product's own field when quantity is
                        // placed inside the sub-product. Otherwise it comes from the parent
                        // fragment's quantity.
                        if (SingletonClass.getinstance().settings.get("qty_remarks_position_in_fsv").equalsIgnoreCase("inside_subproduct")) {
                            qty = Integer.parseInt(subProduct_etQuantity.getText().toString());
                        } else
                            qty = qtyVal;
                        // The piece count is set to the quantity, so the pieces cell follows the
                        // quantity on the next update.
                        selectedPiece = qty + "";

                        double calculate_newwt = (Double.parseDouble(Common.init().getNumericString(oro_newgrosswt)) / Integer.parseInt(pcs_no)) * qty;
                        // The scaled weights always use 3 decimals, not the gross or net decimal
                        // settings.
                        String grossWtWithQty = NumberFormatter.decimalFormat(String.valueOf(calculate_newwt), "3");
                        tvgrosswt_oro.setText(grossWtWithQty);
                        if(fullScreenFragment.onProductGrossNetWtChangeListener!=null){
                            fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("gross",grossWtWithQty);
                        }

                        if (tv_netwt_oro != null) {
                            double calculate_newnwt = (Double.parseDouble(Common.init().getNumericString(oro_newNetwt)) / Integer.parseInt(pcs_no)) * qty;
                            tv_netwt_oro.setText(NumberFormatter.decimalFormat(String.valueOf(calculate_newnwt), "3"));
                            if(fullScreenFragment.onProductGrossNetWtChangeListener!=null){
                                fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("net",NumberFormatter.decimalFormat(String.valueOf(calculate_newnwt), "3"));
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();

                    }

                } else {
                    tvgrosswt_oro.setText("");
                    tv_netwt_oro.setText("");
                }
                // This keeps the weight strings from this reload and re-applies the per-piece
                // scaling, then refreshes the pieces cell on each quantity change.
                fullScreenFragment.onQuantityChangeListerer_oro = new OnQuantityChangeListerer() {

                    @Override
                    public void OnQuantityChange(int curr_qty) {
                        selectedPiece = curr_qty + "";

                        if (oro_newgrosswt.isEmpty()) {
                            tvgrosswt_oro.setText("");
                            tv_netwt_oro.setText("");
                        } else {
                            try {
                                double calculate_newgrosswt = (Double.parseDouble(Common.init().getNumericString(oro_newgrosswt)) / Integer.parseInt(pcs_no)) * curr_qty;

                                tvgrosswt_oro.setText(NumberFormatter.decimalFormat(String.valueOf(calculate_newgrosswt), "3"));
                                if(fullScreenFragment.onProductGrossNetWtChangeListener!=null){
                                    fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("gross",NumberFormatter.decimalFormat(String.valueOf(calculate_newgrosswt), "3"));
                                }

                                if (tv_netwt_oro != null) {
                                    double calculate_newnwt = (Double.parseDouble(Common.init().getNumericString(oro_newNetwt)) / Integer.parseInt(pcs_no)) * curr_qty;
                                    tv_netwt_oro.setText(NumberFormatter.decimalFormat(String.valueOf(calculate_newnwt), "3"));
                                    if(fullScreenFragment.onProductGrossNetWtChangeListener!=null){
                                        fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("net",NumberFormatter.decimalFormat(String.valueOf(calculate_newnwt), "3"));
                                    }

                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();

                            }

                        }
                        if (selectedPiece.isEmpty())
                            tv_piece.setText("");
                        else
                            tv_piece.setText(selectedPiece);
                    }
                };
            }
        }
        // This runs after the finally block, so it is skipped when an exception is thrown outside
        // the caught section. It guarantees a net weight for later use, falling back to the
        // product default.
        if (calculatedNetWt == null || calculatedNetWt.equalsIgnoreCase("")) {
            calculatedNetWt = NumberFormatter.decimalFormat(products.default_net_wt, SingletonClass.getinstance().settings.get("nwt_decimal_count"));
        }
    }

}
