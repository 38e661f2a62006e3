package com.evravan.jewelflowpro.fragment;
import android.util.Log;
import androidx.fragment.app.Fragment;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Products;
import java.math.BigDecimal;
import java.util.ArrayList;

public class SubProductFragment extends Fragment {
    
    public String selectedGross = "0", selectedSize = "0", selectedKarat = "0", selectedCertification = "0", selectedHallmark = "0",
            previousSize = "0", previousKarat = "0", previousGross = "0", previousNet = "0",previousDiamond = "0";

    public boolean isFromCart = false, isKaratChange = false;
    public double changedNetWt=0.0, changedGrossWt=0.0, incDescValue;
    public boolean   hasCertificationSelection, hasHallmarkingSelection;
    public String mode;


    public void Onchange_product_detail(Products productData,
                                        String currentGrossWt, String changedSize, String changedKarat,
                                        String changedRateCut, String changedDiamond, String changedCertification, String changedHallmark) {

        // gross weight passed on to changeGrossWt; replaced by the parsed value when only the diamond changes
        String currentGrossValue = currentGrossWt;

        this. previousGross = productData.default_gross_wt;
         previousNet = productData.default_net_wt;
         previousKarat = productData.default_karat_id;
         previousSize = productData.default_size_id;
        this.previousDiamond = productData.default_diamond_id;

        double deductionWt = 0, currentNetWt = 0;

        // Net weight excludes every entry in totalList, so their weights are summed here. Each
        // entry must hold a parseable number, because a non-numeric weight makes parseDouble
        // throw.
        if (productData.totalList != null){
            if (!productData.totalList.isEmpty()){
                for (int i =0 ; i < productData.totalList.size(); i++){
                    deductionWt += Double.parseDouble(Common.init().getNumericString(productData.totalList.get(i).weight));
                }
            }
        }

        // An empty default size is treated as "0" so the size comparisons below have a value to
        // compare against.
        if (previousSize.isEmpty()){
            previousSize = "0";
        }

        double changedKara = 0;
        if (!changedKarat.isEmpty()){
            changedKara  = Double.parseDouble(Common.init().getNumericString(changedKarat));
        }

        double previousKara = 0;

        if (!previousKarat.isEmpty()){
            previousKara = Double.parseDouble(Common.init().getNumericString(previousKarat));
        }

        double rate_cut = 0;

        if (!changedRateCut.isEmpty()){
            rate_cut = Double.parseDouble(Common.init().getNumericString(changedRateCut));
        }

        double currentGross = 0;

        if (!currentGrossWt.isEmpty()){
            currentGross = Double.parseDouble(Common.init().getNumericString(currentGrossWt));
        }

        double sizeValue = 0;
        if (!changedSize.isEmpty()){
            sizeValue = Double.parseDouble(Common.init().getNumericString(changedSize));
        }

        // A positive selected gross wins over the stored default: net becomes that gross minus the
        // summed material weights. With no positive selected gross, the default net weight is used
        // as it stands.
        if (Double.parseDouble(Common.init().getNumericString(selectedGross)) > 0){
            currentNetWt = Double.parseDouble(Common.init().getNumericString(selectedGross)) - deductionWt;
        }
        else{
            currentNetWt = Double.parseDouble(Common.init().getNumericString(previousNet));
        }

        Log.d("karat", changedKarat);
        Log.d("karat",changedRateCut);


        // Every option still equals the product's defaults, so the labels are reset and, outside
        // the cart, the figures are rebuilt from the current net weight without any karat or size
        // adjustment.
        if (previousGross.equalsIgnoreCase(currentGrossWt) && previousKarat.equalsIgnoreCase(changedKarat) && previousSize.equalsIgnoreCase(changedSize) &&
                previousDiamond.equalsIgnoreCase(changedDiamond) &&
                productData.default_certi_id.equalsIgnoreCase(changedCertification) && productData.default_hallmark_id.equalsIgnoreCase(changedHallmark)){
            setupLabelValuesData(productData, "", "", "", "", "", "", "", "","");
            if (!isFromCart) {
                selectedKarat = changedKarat;

                changeGrossWt(productData, currentNetWt, changedSize, changedKarat, changedDiamond, currentGross + "");
            }
        }
        else {

            if (!changedKarat.isEmpty()) {
                if (previousGross.equalsIgnoreCase(currentGrossWt) && previousKarat.equalsIgnoreCase(changedKarat) && changedSize.isEmpty() && changedDiamond.isEmpty() &&
                        productData.default_certi_id.equalsIgnoreCase(changedCertification) && productData.default_hallmark_id.equalsIgnoreCase(changedHallmark)) {
                    setupLabelValuesData(productData, "", "", "", "", "", "", "", "","");
                }
                else if (previousGross.equalsIgnoreCase(currentGrossWt) && previousKarat.equalsIgnoreCase(changedKarat) && !changedDiamond.isEmpty()) {
                    // When only the diamond changed, the parsed gross is passed on in place of the
                    // raw string. Because of that, the later gross comparisons are made against
                    // this reformatted text.
                    currentGrossValue = currentGross + "";
                } else {

                    // Moving to a higher karat raises net weight by the listed percentage of the
                    // matching rate entry. For example, a rate of 5 on a net weight of 10 gives 10
                    // + 0.05 × 10 = 10.5. The step is skipped when the new karat equals the rate
                    // cut.
                    if (previousKara < changedKara && (changedKara != rate_cut)) {
                        Log.d("karat00011", changedRateCut);
                        // The size() call runs before the null test inside the loop, so
                        // multiKaratChangesRates must be non-null whenever this branch is reached.
                        // Only entries whose from and to karat names both match take part, and if
                        // several match, each one compounds on the previous result.
                        for (int i = 0; i < productData.multiKaratChangesRates.size(); i++) {
                            if (productData.multiKaratChangesRates != null && productData.multiKaratChangesRates.get(i).karat_from_name.equalsIgnoreCase(previousKarat)
                                    && productData.multiKaratChangesRates.get(i).karat_name.equalsIgnoreCase(changedKarat)) {
                                double weightPerKara = (Double.parseDouble(Common.init().getNumericString(productData.multiKaratChangesRates.get(i).rate)) / 100);
                                double weight = (currentNetWt + (weightPerKara * currentNetWt));
                                BigDecimal bigDecimal = new BigDecimal(weight);
                                currentNetWt = bigDecimal.doubleValue();
                            }
                        }
                    }
                    else if (previousGross.equalsIgnoreCase(currentGrossWt) && (changedKara == rate_cut)) {
                        BigDecimal bigDecimal = new BigDecimal(currentNetWt);
                        currentNetWt = bigDecimal.doubleValue();
                    } else if (mode.equals("UpdateCart")) {
                        for (int i = 0; i < productData.multiKaratChangesRates.size(); i++) {
                            if (productData.multiKaratChangesRates != null && productData.multiKaratChangesRates.get(i).karat_from_name.equalsIgnoreCase(previousKarat)
                                    && productData.multiKaratChangesRates.get(i).karat_name.equalsIgnoreCase(changedKarat)) {
                                double weightPerKara = (Double.parseDouble(Common.init().getNumericString(productData.multiKaratChangesRates.get(i).rate)) / 100);
                                double weight = (currentNetWt - (weightPerKara * currentNetWt));
                                BigDecimal bigDecimal = new BigDecimal(weight);
                                currentNetWt = bigDecimal.doubleValue();
                            }
                        }
                    } else if (isKaratChange) {
                        for (int i = 0; i < productData.multiKaratChangesRates.size(); i++) {
                            if (productData.multiKaratChangesRates != null && productData.multiKaratChangesRates.get(i).karat_from_name.equalsIgnoreCase(previousKarat)
                                    && productData.multiKaratChangesRates.get(i).karat_name.equalsIgnoreCase(changedKarat)) {
                                double weightPerKara = (Double.parseDouble(Common.init().getNumericString(productData.multiKaratChangesRates.get(i).rate)) / 100);
                                double weight = (currentNetWt - (weightPerKara * currentNetWt));
                                BigDecimal bigDecimal = new BigDecimal(weight);
                                currentNetWt = bigDecimal.doubleValue();
                            }
                        }
                    }
                }

                // The karat is recorded only when a karat value was passed; otherwise
                // selectedKarat keeps its earlier value for changeGrossWt.
                selectedKarat = changedKarat;
            }

            // Proportionate sizing scales net weight linearly with size. For example, size 12 over
            // a default of 10 turns a net of 5 into 6. The division is skipped when the default
            // size is zero, to avoid dividing by it.
            if (productData.sizeCalculationType != null && productData.sizeCalculationType.equalsIgnoreCase("proportionate")) {

                if (!previousSize.isEmpty() && Double.parseDouble(Common.init().getNumericString(previousSize)) != 0) {

                    double weight = (sizeValue * currentNetWt) / Double.parseDouble(Common.init().getNumericString(previousSize));
                    BigDecimal bigDecimal = new BigDecimal(weight);
                    currentNetWt = bigDecimal.doubleValue();

                }
            } else {
                Log.d("karat22222", "");

                // Stepwise sizing applies a fixed percentage for each step away from the default
                // size. multiSizeRates index 0 holds the decrease rate and index 1 the increase
                // rate, so the list needs at least two entries.
                if (!changedSize.isEmpty()) {

                    double currentSize = Double.parseDouble(Common.init().getNumericString(changedSize));
                    double prevSize = Double.parseDouble(Common.init().getNumericString(previousSize));


                    if (previousGross.equalsIgnoreCase(currentGrossValue) && previousSize.equalsIgnoreCase(changedSize) && changedKarat.isEmpty() && changedDiamond.isEmpty()) {
                        setupLabelValuesData(productData, "", "", "", "", "", "", "", "","");
                    } else if (previousGross.equalsIgnoreCase(currentGrossValue) && previousSize.equalsIgnoreCase(changedSize) && !changedDiamond.isEmpty()) {
                        currentGrossValue = currentGross + "";
                        BigDecimal bigDecimal = new BigDecimal(currentNetWt);
                        currentNetWt = bigDecimal.doubleValue();
                    } else {

                        if (prevSize < currentSize) {
                            // The size difference is counted in tenths. A count ending in 0 is
                            // then cut back to whole units, so 2.0 gives 20, which becomes 2
                            // steps, while 1.5 gives 15 steps.
                            int incrementSize = (int) Math.round((currentSize - prevSize) * 10);
                            String personalStuffs = "" + incrementSize;
                            if (personalStuffs != null && personalStuffs.charAt(personalStuffs.length() - 1) == '0') {
                                incrementSize = Integer.parseInt(Integer.toString(incrementSize / 10));
                            }
                            if (productData.multiSizeRates.get(1) != null && !productData.multiSizeRates.get(1).isEmpty()) {

                                incDescValue = Double.parseDouble(Common.init().getNumericString(productData.multiSizeRates.get(1)));
                                // Each step adds incDescValue percent of the net weight, and the
                                // steps are linear, not compounded. For example, a net of 10 at 2%
                                // over 3 steps gives 10 × 0.02 × 3 + 10 = 10.6.
                                double weight = ((currentNetWt * incDescValue) / 100) * incrementSize + currentNetWt;
                                BigDecimal bigDecimal = new BigDecimal(weight);
                                currentNetWt = bigDecimal.doubleValue();
                            }

                        } else {
                            int decrementSize = (int) Math.round((prevSize - currentSize) * 10);
                            String separatePersonalStuffs = "" + decrementSize;
                            if (separatePersonalStuffs != null && separatePersonalStuffs.charAt(separatePersonalStuffs.length() - 1) == '0') {
                                decrementSize = Integer.parseInt(Integer.toString(decrementSize / 10));
                            }
                            if (productData.multiSizeRates.get(0) != null && !productData.multiSizeRates.get(0).isEmpty()) {
                                incDescValue = Double.parseDouble(Common.init().getNumericString(productData.multiSizeRates.get(0)));
                                // This is the mirror of the increase: a net of 10 at 2% over 3
                                // steps gives 9.4. When the sizes are equal the code also falls
                                // into this branch with zero steps, which leaves the weight
                                // unchanged.
                                double weight = currentNetWt - ((currentNetWt * incDescValue) / 100) * decrementSize;
                                BigDecimal bigDecimal = new BigDecimal(weight);
                                currentNetWt = bigDecimal.doubleValue();
                            }
                            // selectedSize is updated only on this decrease-or-equal path.
                            selectedSize = changedSize;
                        }
                    }
                }
            }

            Log.d("karat22222", currentNetWt + "");
            Log.d("karat22222", currentGrossValue);
            changeGrossWt(productData, currentNetWt, changedSize, selectedKarat, changedDiamond, currentGrossValue);
        }
    }

    public void changeGrossWt(Products productData,
                               double currentNetWt, String changedSize,
                               String changedKarat, String changedDiamond, String currentGross){

        // The parsed value is discarded. The call only fails when currentGross is not numeric.
        Double.parseDouble(Common.init().getNumericString(currentGross));

        double deductWt = 0;
        double netWt = 0;

        if (productData.totalList != null){
            for (int i =0 ; i < productData.totalList.size(); i++){
                deductWt += Double.parseDouble(Common.init().getNumericString(productData.totalList.get(i).weight));
            }
        }

        // Gross weight is the net weight rounded to the configured gross-weight decimals, plus the
        // summed deduction weights.
        double finalWt =new BigDecimal(NumberFormatter.decimalFormat(currentNetWt + "" , SingletonClass.getinstance().settings.get("gwt_decimal_count"))).add(new BigDecimal(deductWt)).doubleValue();
        double wt =new BigDecimal(finalWt).doubleValue();
        // When karat weight is set to "value", the gross weight comes from the fixed per-karat
        // weight instead, and net is that gross minus the deductions. If no karat name matches,
        // net stays 0 and gross keeps its computed value. If there is no karat weight list at all,
        // gross is forced to 0.
        if (SingletonClass.getinstance().settings.get("karat_change_wt_on").equalsIgnoreCase("value")) {
            if (productData.karatWeightList != null) {
                for (Products.WeightKaratVise karatVise : productData.karatWeightList) {
                    if (karatVise.name.equalsIgnoreCase(changedKarat)) {
                        double karat_value = 0;

                        karat_value = Double.parseDouble(Common.init().getNumericString(karatVise.weight));

                        // The diameter-based option turns the karat weight into a weight per unit
                        // of diameter. It then multiplies by the diameter of the chosen size,
                        // falling back to the default divider, which leaves the weight unchanged.
                        // For example, a weight of 4 with divider 16 and diameter 18 gives 4.5.
                        if (SingletonClass.getinstance().settings.get("size_diameter_based_wt_change").equalsIgnoreCase("Yes")) {
                            karat_value = (karat_value / Double.parseDouble(Common.init().getNumericString(productData.default_size_divider)));
                            double diameter = Double.parseDouble(Common.init().getNumericString(productData.default_size_divider));
                            for (Products.DiameterForSize diameterForSize : productData.diameterForSizesList) {
                                if (diameterForSize.size.equalsIgnoreCase(changedSize)) {
                                    diameter = Double.parseDouble(Common.init().getNumericString(diameterForSize.diameter));
                                }
                            }
                            karat_value *= diameter;
                        }

                        currentNetWt = Double.parseDouble(NumberFormatter.decimalFormat(karat_value - deductWt, SingletonClass.getinstance().settings.get("gwt_decimal_count")));
                        wt = Double.parseDouble(NumberFormatter.decimalFormat(karat_value, SingletonClass.getinstance().settings.get("gwt_decimal_count")));
                        break;
                    }
                }
                netWt = currentNetWt;
            }
            else {
                wt = 0;
            }
        }
        else {
            netWt = currentNetWt;
        }

        // These fields keep the last computed weights for use by the caller.
        changedNetWt = netWt;
        changedGrossWt = wt;

        Log.d("karat22222",netWt + "");
        Log.d("karat22222",wt + "");


        changeLabourRate(productData, netWt, wt, changedSize, changedKarat, changedDiamond);


    }



    public void changeLabourRate(Products productData, final double currentNetWt, double currentGrossWt, String changedSize, String changedKarat, String changedDiamond){

        // The labour total is rounded to a whole amount before it reaches any of the cost steps.
        double totalLabour = Math.round(showLabourTotal(productData, "" + currentGrossWt, "" + currentNetWt));

        changeGoldRate(productData, currentNetWt, currentGrossWt, changedSize, totalLabour, changedKarat, changedDiamond);

    }


    public void changeGoldRate(Products productData, double currentNetWt, double currentGrossWt, String changedSize, double totalLabour, String changedKarat, String changedDiamond){

        double karatRate = 0.00 , moKaratRate =0.00;

        if (productData.multiKaratRates != null){
            if (productData.multiKaratRates.size() > 0){
                for (int i =0 ; i < productData.multiKaratRates.size(); i++){
                    if (changedKarat.equalsIgnoreCase(productData.multiKaratRates.get(i).karat_value)){
                        karatRate = Double.parseDouble(Common.init().getNumericString(productData.multiKaratRates.get(i).rate));
                        // The metal amount is rate × gross when calc_karat_amt_on is "1", and rate
                        // × net otherwise. Only the first karat that matches is used, and the
                        // method returns right after that rate is applied.
                        moKaratRate = karatRate * (SingletonClass.getinstance().settings.get("calc_karat_amt_on").equalsIgnoreCase("1") ? currentGrossWt : currentNetWt);
                        makeDiamondRateTotalList(productData, currentGrossWt, currentNetWt, moKaratRate, totalLabour, karatRate, changedSize, changedKarat, changedDiamond);
                        return;
                    }
                }
            }
        }

        // no rate found for the selected karat
        makeDiamondRateTotalList(productData, currentGrossWt, currentNetWt, 0, totalLabour, 0, changedSize, changedKarat, changedDiamond);


    }


    /**
     * Collects the rate and total cost of each diamond, as rate × carats, for the chosen diamond
     * quality. A diamond without rate entries adds 0.0 to both lists so the lists stay aligned
     * with the diamonds. The lists stay null when there are no diamonds or grouped materials.
     */
    public void makeDiamondRateTotalList(Products productData, double currentGrossWt, double currentNetWt, double moKaratRate, double totalLabour, double karatRate, String changedSize,
                                         String changedKarat, String changedDiamond){

        ArrayList<String> diamondRates = null;
        ArrayList<String> diamondCostList = null;
        // totalDiamond is passed on as 0 in every case, so diamond costs reach the bottom sheet
        // only through the lists and not through the total.
        double totalDiamond = 0;

        if (productData.multiDiamond != null){
            if (productData.multiDiamond.size() > 0){
                if (productData.groupedMaterialList != null){
                    if (productData.groupedMaterialList.size() > 0){
                        diamondRates = new ArrayList<>();
                        diamondCostList = new ArrayList<>();
                        for (int z = 0; z < productData.groupedMaterialList.size(); z++){
                            if (productData.groupedMaterialList.get(z) != null){
                                for (int i = 0; i < productData.groupedMaterialList.get(z).size(); i++){
                                    if (productData.groupedMaterialList.get(z).get(i).type.equalsIgnoreCase("diamond")){
                                        double weight = Double.parseDouble(Common.init().getNumericString(productData.groupedMaterialList.get(z).get(i).cts));
                                        if (productData.groupedMaterialList.get(z).get(i).multiDiamondRates != null
                                                && productData.groupedMaterialList.get(z).get(i).multiDiamondRates.size() > 0){
                                            for (int j = 0; j < productData.groupedMaterialList.get(z).get(i).multiDiamondRates.size(); j++){

                                                Log.wtf("!!!changedDiamond", "changedDiamond= " + changedDiamond);

                                                // A null changedDiamond adds nothing for a diamond
                                                // that does have rates, so that diamond has no entry
                                                // in either list.
                                                if (changedDiamond != null) {

                                                    if (changedDiamond.equalsIgnoreCase(productData.groupedMaterialList.get(z).get(i).multiDiamondRates.get(j).name)) {

                                                        double rate = Double.parseDouble(Common.init().getNumericString(productData.groupedMaterialList.get(z).get(i).multiDiamondRates.get(j).rate));
                                                        String diamondRate = (NumberFormatter.decimalFormat(String.valueOf(rate), "2") + "");
                                                        double totalCost = rate * weight;
                                                        diamondRates.add("" + diamondRate);
                                                        diamondCostList.add("" + totalCost);

                                                    }
                                                }

                                            }
                                        }
                                        else{
                                            diamondRates.add("" + 0.0);
                                            diamondCostList.add("" + 0.0);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        showMaterialBottomSheet(productData, "", diamondRates, diamondCostList, "", "", currentGrossWt, currentNetWt, "" + karatRate, moKaratRate, 0, changedSize, totalLabour, changedKarat);

        reCalculateTotalCost(productData, currentGrossWt, currentNetWt, "" + karatRate, moKaratRate, totalDiamond, changedSize, totalLabour, changedKarat);
    }


    /**
     * The total is other materials + metal amount + labour + certification + hallmark. The MRP
     * markup is applied to that sum, and then each tax in turn.
     */
    public void reCalculateTotalCost(Products productData, double currentGrossWt, double currentNetWt,
                                     String karatRate, double moKaratRate, double totalDiamond, String changedSize, double totalLabour, String changedKarat){

        String certificationCharges = "";
        double totalOtherMaterialAmt = totalDiamond;

        if (productData.materialList != null){
            for (int i = 0; i < productData.materialList.size(); i++){
                totalOtherMaterialAmt += pd(productData.materialList.get(i).total);
            }
        }

        // A labour total of zero makes the code ask showLabourTotal again with empty weights
        // before the total is summed.
        totalLabour = Math.round((totalLabour == 0 ? showLabourTotal(productData, "", "") : totalLabour) );

        double totalCost = totalOtherMaterialAmt + moKaratRate + totalLabour ;

        String hallmarkCharges = "";



       // Certification is priced from the user's selection when there is one, and from the product
       // default otherwise. Calculation type "1" charges rate × carats; any other type is a flat
       // rate. The default path also records the default as the selection.
       if (hasCertificationSelection){
           if  (productData.multiCertificationRates != null && !productData.multiCertificationRates.isEmpty()) {
           for (int z = 0; z < productData.multiCertificationRates.size(); z++) {
               if (selectedCertification.equalsIgnoreCase(productData.multiCertificationRates.get(z).name)) {
                   String charges = productData.multiCertificationRates.get(z).rate;
                   double rate;
                   if (productData.multiCertificationRates.get(z).certification_calc_type.equalsIgnoreCase("1")) {
                       rate = Double.parseDouble(Common.init().getNumericString(charges)) * Double.parseDouble(Common.init().getNumericString(productData.multiCertificationRates.get(z).cts));
                   } else {
                       rate = Double.parseDouble(Common.init().getNumericString(charges));
                   }
                   certificationCharges = rate + "";
                   totalCost += rate;
               }
           }
       }
       }
       else {
           // Unlike the selection branch, this loop has no null check, so multiCertificationRates
           // must be non-null here.
           for (int z = 0; z < productData.multiCertificationRates.size(); z++) {
               if (productData.default_certi_id.equalsIgnoreCase(productData.multiCertificationRates.get(z).name)) {
                   String charges = productData.multiCertificationRates.get(z).rate;
                   double rate;
                   if (productData.multiCertificationRates.get(z).certification_calc_type.equalsIgnoreCase("1")) {
                       rate = Double.parseDouble(Common.init().getNumericString(charges)) * Double.parseDouble(Common.init().getNumericString(productData.multiCertificationRates.get(z).cts));
                   } else {
                       rate = Double.parseDouble(Common.init().getNumericString(charges));
                   }
                   selectedCertification = productData.default_certi_id;

                   certificationCharges = rate + "";
                   totalCost += rate;
               }
           }
       }



 if (hasHallmarkingSelection) {
     if (productData.multiHallmarkingRates != null && !productData.multiHallmarkingRates.isEmpty()) {
         for (int w = 0; w < productData.multiHallmarkingRates.size(); w++) {
             if (selectedHallmark.equalsIgnoreCase(productData.multiHallmarkingRates.get(w).name)) {
                 String charges = productData.multiHallmarkingRates.get(w).rate;
                 // The hallmark charge is the rate times the piece count, with an empty piece
                 // count counting as 0.
                 double rate = Double.parseDouble(Common.init().getNumericString(charges)) * Double.parseDouble(Common.init().getNumericString(productData.default_piece_id.isEmpty() ? "0" : productData.default_piece_id));
                 totalCost += rate;
                 hallmarkCharges = rate + "";
             }
         }
     }
 }
 else{
     // Same as certification: with no hallmark selection, the default hallmark is priced and then
     // recorded as the selection. This list also has to be non-null.
     for (int w = 0; w < productData.multiHallmarkingRates.size(); w++) {
         if (productData.default_hallmark_id.equalsIgnoreCase(productData.multiHallmarkingRates.get(w).name)) {
             String charges = productData.multiHallmarkingRates.get(w).rate;
             double rate = Double.parseDouble(Common.init().getNumericString(charges)) * Double.parseDouble(Common.init().getNumericString(productData.default_piece_id.isEmpty() ? "0" : productData.default_piece_id));
             totalCost += rate;
              hallmarkCharges = rate + "";
              selectedHallmark = productData.default_hallmark_id;
         }
     }
 }


 // The MRP markup applies only in "mrp" display mode and only when the markup is non-empty and not
 // "0". For example, a 10% markup on 1000 gives 1100.
 if (SingletonClass.getinstance().display_type.equalsIgnoreCase("mrp")){
     if (!SingletonClass.getinstance().mrp_mark_up_per.isEmpty() && !SingletonClass.getinstance().mrp_mark_up_per.equalsIgnoreCase("0")) {
        double amt = ((pd(SingletonClass.getinstance().mrp_mark_up_per)) * totalCost) / 100;
        totalCost += amt;
     }
 }

        ArrayList<String> gstList = new ArrayList<>();

        if (productData.multiTaxes != null) {
            if (!productData.multiTaxes.isEmpty()) {
                for (int j = 0; j < productData.multiTaxes.size(); j++) {
                    String taxPer = productData.multiTaxes.get(j).tax_percentage;
                    // Taxes compound: each one is charged on a total that already includes the
                    // earlier taxes. For example, 1000 with two 1.5% taxes gives 1015, then
                    // 1030.225.
                    double gst = (Double.parseDouble(Common.init().getNumericString(taxPer)) * totalCost) / 100;
                    gstList.add(gst + "");
                    totalCost += gst;
                }
            }
        }





       showOtherChargesTotal(productData, certificationCharges, hallmarkCharges, gstList);

        setupLabelValuesData(productData, currentGrossWt + "", currentNetWt + "", karatRate + "", moKaratRate + "", totalCost + "", changedSize, totalLabour + "",
                changedKarat, certificationCharges);
    }



}
