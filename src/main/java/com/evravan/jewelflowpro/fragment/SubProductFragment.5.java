package com.evravan.jewelflowpro.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Products;
import java.util.ArrayList;

public class SubProductFragment extends Fragment {

    private Activity activity;

    public String productId = "";

    public LinearLayout labourDetails, taxDetails, llLabour, llTax;

    public String selectedKarat = "0";

    /**
     * The YouTube app URI is tried first. If no activity handles it, the web watch URL is opened
     * instead.
     */
    private void showVideo(String youtubeId) {
        Log.d("RELOAD-"+productId, "reload showVideo");
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + youtubeId));
        Intent webIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.youtube.com/watch?v=" + youtubeId));
        try {
            startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            startActivity(webIntent);
        }
    }

    /**
     * Rebuilds the labour table inside labourDetails, with a header row and one row per
     * multiLabour entry, and returns the unrounded sum of the labour amounts. It returns 0 and
     * hides llLabour when there are no labour entries. The weights are strings that may be null or
     * empty.
     */
    private double showLabourTotal(Products getProducts, String getProductGrossWeight, String getProductNetWeight) {

        Log.d("RELOAD-"+productId, "reload showLabourTotal");

        double totalSum = 0;

        TableLayout.LayoutParams lp;
        boolean isDisableLabourAmountCol = false;


        // Clearing first makes repeated reloads replace the table instead of stacking copies of
        // it.
        labourDetails.removeAllViews();

        if (getProducts.multiLabour != null && getProducts.multiLabour.size() > 0) {

            llLabour.setVisibility(View.VISIBLE);
            TableLayout ll = new TableLayout(getActivity());
            ll.setId(findId());

            if (Common.init().isLandScapeMode(getActivity())) ll.setPadding(10, 5, 10, 5);
            else ll.setPadding(10, 10, 10, 10);

            TableRow labourTblRow = new TableRow(activity);
            lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            if (Common.init().isLandScapeMode(getActivity())) lp.setMargins(0, 0, 0, 5);
            else lp.setMargins(0, 0, 0, 10);
            labourTblRow.setLayoutParams(lp);
            labourTblRow.setBackgroundColor(Color.TRANSPARENT);
            if (Common.init().isLandScapeMode(getActivity())) labourTblRow.setPadding(0, 5, 0, 5);
            else labourTblRow.setPadding(0, 10, 0, 10);
            // settings.get must return a non-null value for this key, and for every settings key
            // read below, because equalsIgnoreCase is called on the result.
            isDisableLabourAmountCol = SingletonClass.getinstance().settings.get("show_labour_amount_column").equalsIgnoreCase("No");

            // The weight sum matches the number of weight-3 columns: 2 columns give 6, and 3
            // columns give 9.
            if (isDisableLabourAmountCol)
                labourTblRow.setWeightSum(6);
            else
                labourTblRow.setWeightSum(9);

            TextView tvLabourNameTitle = new TextView(activity);
            tvLabourNameTitle.setText("NAME");
            tvLabourNameTitle.setId(findId());
            tvLabourNameTitle.setGravity(Gravity.START);
            tvLabourNameTitle.setPadding(5, 5, 5, 5);
            tvLabourNameTitle.setTextAppearance(getActivity(), R.style.subtitle);

            tvLabourNameTitle.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3));
            tvLabourNameTitle.setTextSize(14);
            tvLabourNameTitle.setTextColor(JfColors.get("fullscreen_label_color"));
            labourTblRow.addView(tvLabourNameTitle);

            TextView tvLabourRateTitle = new TextView(activity);
            tvLabourRateTitle.setText("RATE");
            tvLabourRateTitle.setId(findId());
            tvLabourRateTitle.setGravity(Gravity.END);
            tvLabourRateTitle.setPadding(5, 5, 5, 5);
            tvLabourRateTitle.setTextAppearance(getActivity(), R.style.subtitle);
            tvLabourRateTitle.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3));
            tvLabourRateTitle.setTextSize(14);
            tvLabourRateTitle.setTextColor(JfColors.get("fullscreen_label_color"));
            labourTblRow.addView(tvLabourRateTitle);

            if (!isDisableLabourAmountCol) {
                TextView tvLabourAmountTitle = new TextView(activity);
                tvLabourAmountTitle.setText(SingletonClass.getinstance().settings.get("labour_amount_column_title"));
                tvLabourAmountTitle.setId(findId());
                tvLabourAmountTitle.setGravity(Gravity.END);
                tvLabourAmountTitle.setTextAppearance(getActivity(), R.style.subtitle);
                tvLabourAmountTitle.setPadding(5, 5, 5, 5);
                tvLabourAmountTitle.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3));
                tvLabourAmountTitle.setTextSize(14);
                tvLabourAmountTitle.setTextColor(JfColors.get("fullscreen_label_color"));
                labourTblRow.addView(tvLabourAmountTitle);
            }

            ll.removeAllViews();
            ll.addView(labourTblRow);


            for (int index = 0; index < getProducts.multiLabour.size(); index++) {

                TableRow tbllabourrow = new TableRow(activity);
                tbllabourrow.setId(findId());


                labourTblRow.setLayoutParams(lp);
                tbllabourrow.setBackgroundColor(Color.TRANSPARENT);

                if (Common.init().isLandScapeMode(getActivity()))
                    tbllabourrow.setPadding(0, 5, 0, 5);
                else tbllabourrow.setPadding(0, 10, 0, 10);

                if (isDisableLabourAmountCol)
                    labourTblRow.setWeightSum(6);
                else
                    tbllabourrow.setWeightSum(9);


                TextView tvLabourNameTitle1 = new TextView(activity);
                tvLabourNameTitle1.setId(findId());

                if (getProducts.multiLabour.get(index).labour_name.isEmpty()) {
                    tvLabourNameTitle1.setText("");
                } else {
                    tvLabourNameTitle1.setText(getProducts.multiLabour.get(index).labour_name);
                }

                tvLabourNameTitle1.setGravity(Gravity.START);
                tvLabourNameTitle1.setMaxLines(1);
                tvLabourNameTitle1.setPadding(5, 5, 5, 5);
                tvLabourNameTitle1.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3));
                tvLabourNameTitle1.setTextColor(JfColors.get("fullscreen_value_color"));
                tbllabourrow.addView(tvLabourNameTitle1);

                TextView tvLabourRateTitle1 = new TextView(activity);
                tvLabourRateTitle1.setId(findId());


                if (getProducts.multiLabour.get(index).rate.isEmpty()) {
                    tvLabourRateTitle1.setText("");
                } else {
                    // rate is parsed directly here, so a non-numeric rate throws
                    // NumberFormatException. Nothing in this method catches it.
                    double labourRateNumert = (Double.parseDouble(getProducts.multiLabour.get(index).rate));

                    // Type "1" rates are shown as plain numbers, while other types are shown as
                    // money.
                    if (getProducts.multiLabour.get(index).type.equals("1"))
                        tvLabourRateTitle1.setText(String.valueOf(labourRateNumert));
                    else
                        tvLabourRateTitle1.setText(NumberFormatter.convertAndFormatMoney(labourRateNumert));
                }
                // The percent sign is appended even to an empty rate cell and to non-percentage
                // types whenever the setting is "Yes".
                if (SingletonClass.getinstance().settings.get("labour_rate_column_show_percent_symbol").equalsIgnoreCase("Yes"))
                    tvLabourRateTitle1.append(" %");
                tvLabourRateTitle1.setGravity(Gravity.END);
                tvLabourRateTitle1.setMaxLines(1);
                tvLabourRateTitle1.setPadding(5, 5, 5, 5);
                tvLabourRateTitle1.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3));
                tvLabourRateTitle1.setTextColor(JfColors.get("fullscreen_value_color"));
                tbllabourrow.addView(tvLabourRateTitle1);

                if (!isDisableLabourAmountCol) {
                    // SET LABOUR AMOUNT VALUES.
                    TextView tvLabourAmountTitle1 = new TextView(activity);

                    tvLabourAmountTitle1.setId(findId());

                    double totalAmount = 0;

                    // An empty stored amount leaves the cell blank and contributes nothing to
                    // totalSum, even when a weight would allow the amount to be computed.
                    if (getProducts.multiLabour.get(index).amount.isEmpty())

                        tvLabourAmountTitle1.setText("");

                    else {

                        // With a weight given, the amount is computed from the rate; otherwise the stored amount is shown
                        if ((getProductNetWeight != null && !getProductNetWeight.isEmpty()) || (getProductGrossWeight != null && !getProductGrossWeight.isEmpty())) {

                            Log.d("labour_amount_", "1st");

                            if (getProducts.multiLabour.get(index).type.equalsIgnoreCase("1")) {

                                Log.d("labour_amount_", "2st");

                                // If labour_amount_column_type is neither "fine" nor "amount",
                                // type "1" rows keep totalAmount at 0. They still add 0 to the sum
                                // and display a formatted zero.
                                if (SingletonClass.getinstance().settings.get("labour_amount_column_type").equalsIgnoreCase("fine")) {

                                    Log.d("labour_amount_", "3st");

                                    // With no karat fine-percent table, the fine amount is rate
                                    // percent of the chosen weight times the karat type rate. For
                                    // example, rate 12, net weight 10 and karat rate 5000 give 12
                                    // / 100 * 10 * 5000 = 6000.
                                    if (getProducts.karatFinePercentList == null || getProducts.karatFinePercentList.size() == 0) {

                                        totalAmount = Double.parseDouble(getProducts.multiLabour.get(index).rate)
                                                / 100 * (SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1")
                                                ? Double.parseDouble(Common.init().getNumericString(getProductGrossWeight)) :
                                                Double.parseDouble(Common.init().getNumericString(getProductNetWeight)))
                                                * Double.parseDouble(Common.init().getNumericString(getProducts.multiLabour.get(index).karat_type_rate));

                                    } else {

                                        // With a fine-percent table, the percent of the first
                                        // entry whose karat matches selectedKarat is added to the
                                        // labour rate before taking that percent of the weight.
                                        // For example, rate 12 plus 91.6 over 10 g gives 103.6 *
                                        // 10 / 100 = 10.36. If no karat matches, the rate is used
                                        // alone.
                                        double fineRate = Double.parseDouble(getProducts.multiLabour.get(index).rate);

                                        for (int i = 0; i < getProducts.karatFinePercentList.size(); i++) {
                                            if (getProducts.karatFinePercentList.get(i).karat.equalsIgnoreCase(selectedKarat)) {
                                                fineRate += Double.parseDouble(getProducts.karatFinePercentList.get(i).percent);
                                                break;
                                            }
                                        }
                                        totalAmount = fineRate
                                                * (SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1")
                                                ? Double.parseDouble(Common.init().getNumericString(getProductGrossWeight)) :
                                                Double.parseDouble(Common.init().getNumericString(getProductNetWeight))
                                        ) / 100;
                                    }

                                } else if (SingletonClass.getinstance().settings.get("labour_amount_column_type").equalsIgnoreCase("amount")) {


                                    // The "amount" column type without a fine table uses the same
                                    // formula as the "fine" branch: rate percent of the weight
                                    // times the karat type rate.
                                    if (getProducts.karatFinePercentList == null || getProducts.karatFinePercentList.size() == 0) {

                                        totalAmount = (
                                                (Double.parseDouble(getProducts.multiLabour.get(index).rate)
                                                        / 100) * (SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1")
                                                ? Double.parseDouble(Common.init().getNumericString(getProductGrossWeight)) :
                                                Double.parseDouble(Common.init().getNumericString(getProductNetWeight))
                                        )) * Double.parseDouble(Common.init().getNumericString(getProducts.multiLabour.get(index).karat_type_rate));

                                    } else {

                                        // With a fine table, the "amount" type ignores the karat
                                        // percents and multiplies rate percent of the weight by
                                        // the karat type rate. Here the karat rate is parsed
                                        // directly, without getNumericString, so it must already
                                        // be a plain number.
                                        totalAmount = Double.parseDouble(getProducts.multiLabour.get(index).rate)
                                                * (SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1")
                                                ? Double.parseDouble(Common.init().getNumericString(getProductGrossWeight)) :
                                                Double.parseDouble(Common.init().getNumericString(getProductNetWeight))
                                        ) / 100 * Double.parseDouble(getProducts.multiLabour.get(index).karat_type_rate);

                                    }

                                }
                            } else if (getProducts.multiLabour.get(index).type.equalsIgnoreCase("2")) {
                                // Type "2" is a per-gram rate: rate times the gross or net weight.
                                // For example, 150 times 8.5 g gives 1275.
                                totalAmount = (Double.parseDouble(Common.init().getNumericString(getProducts.multiLabour.get(index).rate))) * (SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1")
                                        ? Double.parseDouble(Common.init().getNumericString(getProductGrossWeight)) : Double.parseDouble(Common.init().getNumericString(getProductNetWeight)));

                            } else {

                                // Any other type is a flat amount equal to the rate itself, with
                                // no weight involved.
                                totalAmount = (Double.parseDouble(Common.init().getNumericString(getProducts.multiLabour.get(index).rate)));
                            }

                            // totalSum accumulates the unrounded amount, so the returned labour
                            // total can differ from the sum of the displayed, possibly
                            // ceiling-rounded, cells. For example, rows of 10.2 and 10.3 show 11
                            // and 11 with rounding on, yet 20.5 is added to the total.
                            totalSum += totalAmount;

                            // Rounding only ever goes up. For example, 1204.01 becomes 1205 before
                            // the decimal format is applied.
                            if (SingletonClass.getinstance().settings.get("labour_amount_rounding").equalsIgnoreCase("Yes"))
                                totalAmount = Math.ceil(totalAmount);

                            // The amount is formatted to the configured number of decimals, parsed
                            // back to a double and then formatted as money without further
                            // rounding. The decimal setting therefore decides the precision shown.
                            tvLabourAmountTitle1.setText(NumberFormatter.convertAndFormatMoneyNoRound(Double.parseDouble(NumberFormatter.decimalFormat(totalAmount, SingletonClass.getinstance().settings.get("labour_amount_decimal")))));

                            if (SingletonClass.getinstance().settings.get("labour_amount_column_show_rupee_symbol").equalsIgnoreCase("Yes"))
                                tvLabourAmountTitle1.setText((String.valueOf('\u20B9') + tvLabourAmountTitle1.getText().toString()));
                        } else {

                            // Without any weight, the stored amount is used as is, and no rate
                            // calculation takes place.
                            totalAmount = (Double.parseDouble(Common.init().getNumericString(getProducts.multiLabour.get(index).amount)));

                            totalSum += totalAmount;

                            if (SingletonClass.getinstance().settings.get("labour_amount_rounding").equalsIgnoreCase("Yes"))
                                totalAmount = Math.ceil(totalAmount);

                            tvLabourAmountTitle1.setText(NumberFormatter.convertAndFormatMoneyNoRound(Double.parseDouble(NumberFormatter.decimalFormat(totalAmount, SingletonClass.getinstance().settings.get("labour_amount_decimal")))));

                            if (SingletonClass.getinstance().settings.get("labour_amount_column_show_rupee_symbol").equalsIgnoreCase("Yes"))
                                tvLabourAmountTitle1.setText(("₹ " + tvLabourAmountTitle1.getText().toString()));
                        }

                    }

                    tvLabourAmountTitle1.setGravity(Gravity.END);
                    tvLabourAmountTitle1.setMaxLines(1);
                    tvLabourAmountTitle1.setPadding(5, 5, 5, 5);

                    tvLabourAmountTitle1.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3));
                    tvLabourAmountTitle1.setTextColor(JfColors.get("fullscreen_value_color"));
                    tbllabourrow.addView(tvLabourAmountTitle1);
                }

                ll.addView(tbllabourrow);

                LinearLayout.LayoutParams hairlineLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                View v = new View(getActivity());
                v.setId(findId());
                v.setLayoutParams(hairlineLp);
                v.setBackgroundColor(JfColors.get("fsv_hairline_color"));

                // A hairline is added only between rows, never after the last row.
                int countLabour = getProducts.multiLabour.size();
                if ((countLabour - 1) > index) {
                    ll.addView(v);
                }
            }

            labourDetails.addView(ll);
        } else {
            llLabour.setVisibility(View.GONE);
        }

        // The show_wastage flag hides the labour section after it has been built. The total is
        // still computed and returned.
        if (SingletonClass.getinstance().show_wastage.equalsIgnoreCase("0"))
            llLabour.setVisibility(View.GONE);

        return totalSum;
    }

    /**
     * Rebuilds the other-charges and tax tables inside taxDetails. Any exception is caught and
     * printed, so a bad value can leave the section partly built.
     */
    private void showOtherChargesTotal(Products getProducts,
                                       String certificationCharge, String hallMarkingCharge,
                                       ArrayList<String> taxCharges) {
        Log.d("RELOAD-"+productId, "reload showOtherChargesTotal");
        try {

            LinearLayout.LayoutParams lp;
            taxDetails.removeAllViews();

            if ((getProducts.otherLabel != null && getProducts.otherLabel.size() > 0) || (getProducts.multiTaxes != null && getProducts.multiTaxes.size() > 0)) {

                // Other-charge rows appear only when show_other_charges_details is "1". The tax
                // rows below are built independently of that setting.
                if (SingletonClass.getinstance().show_other_charges_details.equalsIgnoreCase("1") && getProducts.otherLabel != null && getProducts.otherLabel.size() > 0) {

                    llTax.setVisibility(View.VISIBLE);

                    TableLayout ll = new TableLayout(getActivity());
                    ll.setId(findId());
                    TableLayout.LayoutParams tlp = new TableLayout.LayoutParams(
                            TableLayout.LayoutParams.MATCH_PARENT,
                            TableLayout.LayoutParams.WRAP_CONTENT);
                    tlp.setMargins(0, 0, 0, 0);
                    ll.removeAllViews();

                    for (int index = 0; index < getProducts.otherLabel.size(); index++) {

                        TableRow tblrow = new TableRow(activity);
                        tblrow.setId(findId());

                        tblrow.setLayoutParams(tlp);
                        tblrow.setBackgroundColor(Color.TRANSPARENT);

                        if (Common.init().isLandScapeMode(getActivity()))
                            tblrow.setPadding(0, 10, 0, 10);
                        else tblrow.setPadding(0, 15, 0, 15);

                        tblrow.setWeightSum(2);

                        TextView tvTitleOtherChargesTitle1 = new TextView(activity);
                        tvTitleOtherChargesTitle1.setId(findId());
                        tvTitleOtherChargesTitle1.setText(getProducts.otherLabel.get(index));
                        tvTitleOtherChargesTitle1.setGravity(Gravity.START);
                        tvTitleOtherChargesTitle1.setPadding(5, 5, 5, 5);
                        tvTitleOtherChargesTitle1.setTextAppearance(getActivity(), R.style.subtitle);

                        tvTitleOtherChargesTitle1.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                        tvTitleOtherChargesTitle1.setTextSize(14);
                        tvTitleOtherChargesTitle1.setTextColor(JfColors.get("fullscreen_label_color"));
                        tblrow.addView(tvTitleOtherChargesTitle1);

                        TextView tvOtherChargesTitle1 = new TextView(activity);
                        tvOtherChargesTitle1.setId(findId());

                        // With no certification charge supplied, each row shows its stored value
                        // rounded to a whole number. Otherwise only the certification and
                        // hallmarking rows show the supplied charges, and every other row is left
                        // blank.
                        if (certificationCharge.isEmpty()) {

                            // otherValues must have at least as many entries as otherLabel,
                            // because it is read at the same index.
                            if (getProducts.otherValues.get(index).isEmpty()) {

                                tvOtherChargesTitle1.setText("");

                            } else {

                                tvOtherChargesTitle1.setText(NumberFormatter.convertAndFormatMoney(
                                        getProducts.otherValues.get(index).isEmpty()
                                                ? 0 : (double) Math.round((Double.parseDouble(Common.init().getNumericString(getProducts.otherValues.get(index))))))
                                );
                            }
                        } else {
                            // indexCertification and indexHallmarking must be integer strings, or
                            // parseInt throws and the catch below ends the build.
                            if (index == Integer.parseInt(getProducts.indexCertification)) {
                                tvOtherChargesTitle1.setText(
                                        NumberFormatter.convertAndFormatMoney(
                                                certificationCharge.isEmpty() ? 0 : (double) Math.round((Double.parseDouble(Common.init().getNumericString(certificationCharge))))
                                        ));
                            } else if (index == Integer.parseInt(getProducts.indexHallmarking)) {
                                tvOtherChargesTitle1.setText(
                                        NumberFormatter.convertAndFormatMoney(
                                                hallMarkingCharge.isEmpty() ? 0 : (double) Math.round((Double.parseDouble(Common.init().getNumericString(hallMarkingCharge))))
                                        ));
                            } else {
                                tvOtherChargesTitle1.setText("");
                            }
                        }


                        tvOtherChargesTitle1.setGravity(Gravity.END);
                        tvOtherChargesTitle1.setMaxLines(1);
                        tvOtherChargesTitle1.setPadding(5, 5, 5, 5);

                        tvOtherChargesTitle1.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                        tvOtherChargesTitle1.setTextColor(JfColors.get("fullscreen_value_color"));
                        tblrow.addView(tvOtherChargesTitle1);

                        ll.addView(tblrow);

                        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                        View v = new View(getActivity());
                        v.setId(findId());
                        v.setLayoutParams(lp);
                        v.setBackgroundColor(JfColors.get("fsv_hairline_color"));

                        int countOtherCharges = getProducts.otherLabel.size();
                        if ((countOtherCharges - 1) > index) {
                            ll.addView(v);
                        }
                    }

                    taxDetails.addView(ll);
                }

                if (getProducts.multiTaxes != null && getProducts.multiTaxes.size() > 0) {

                    llTax.setVisibility(View.VISIBLE);

                    TableLayout llMultiTaxes = new TableLayout(getActivity());
                    llMultiTaxes.setId(findId());

                    for (int index = 0; index < getProducts.multiTaxes.size(); index++) {

                        TableRow tblrowMultiTaxes = new TableRow(activity);
                        tblrowMultiTaxes.setId(findId());
                        tblrowMultiTaxes.setBackgroundColor(Color.TRANSPARENT);
                        if (Common.init().isLandScapeMode(getActivity()))
                            tblrowMultiTaxes.setPadding(0, 10, 0, 10);
                        else tblrowMultiTaxes.setPadding(0, 15, 0, 15);
                        tblrowMultiTaxes.setWeightSum(2);

                        TextView tvMultiTaxesTitle1 = new TextView(activity);
                        tvMultiTaxesTitle1.setId(findId());
                        tvMultiTaxesTitle1.setText(getProducts.multiTaxes.get(index).tax_name);

                        tvMultiTaxesTitle1.setGravity(Gravity.START);

                        tvMultiTaxesTitle1.setPadding(5, 5, 5, 5);
                        tvMultiTaxesTitle1.setTextAppearance(getActivity(), R.style.subtitle);

                        tvMultiTaxesTitle1.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                        tvMultiTaxesTitle1.setTextSize(14);
                        tvMultiTaxesTitle1.setTextColor(JfColors.get("fullscreen_label_color"));
                        tblrowMultiTaxes.addView(tvMultiTaxesTitle1);


                        TextView tvMultiTaxesTitle2 = new TextView(activity);
                        tvMultiTaxesTitle2.setId(findId());
                        double taxFinalCost;
                        // Without supplied tax charges, the tax is the tax percentage of the final
                        // product total, rounded. For example, 3 percent of 52000 gives 1560. An
                        // empty final_cost shows 0 instead.
                        if (taxCharges == null) {
                            taxFinalCost = getProducts.multiTaxes.get(index).final_cost.isEmpty()
                                    ? 0 : (double) Math.round((getFinalProductTotal(getProducts) * (Double.parseDouble(Common.init().getNumericString(getProducts.multiTaxes.get(index).tax_percentage)) / 100)));

                        } else {
                            // Supplied tax charges must line up by index with multiTaxes, and have
                            // at least as many entries.
                            taxFinalCost = (double) Math.round(Double.parseDouble(Common.init().getNumericString(taxCharges.get(index))));

                        }
                        tvMultiTaxesTitle2.setText(NumberFormatter.convertAndFormatMoney(taxFinalCost));
                        tvMultiTaxesTitle2.setGravity(Gravity.END);
                        tvMultiTaxesTitle2.setMaxLines(1);
                        tvMultiTaxesTitle2.setPadding(5, 5, 5, 5);

                        tvMultiTaxesTitle2.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                        tvMultiTaxesTitle2.setTextColor(JfColors.get("fullscreen_value_color"));
                        tblrowMultiTaxes.addView(tvMultiTaxesTitle2);

                        llMultiTaxes.addView(tblrowMultiTaxes);

                        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                        View v = new View(getActivity());
                        v.setId(findId());
                        v.setLayoutParams(lp);
                        v.setBackgroundColor(JfColors.get("fsv_hairline_color"));

                        int countOtherCharges = getProducts.multiTaxes.size();
                        if ((countOtherCharges - 1) > index) {
                            llMultiTaxes.addView(v);
                        }
                    }

                    taxDetails.addView(llMultiTaxes);
                }
            } else {
                llTax.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
