package com.evravan.jewelflowpro.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Products;

public class SubProductFragment extends Fragment {
    public LinearLayout matDetails;
    public String mode;
    public String productId = "";
    public LinearLayout llMaterial;
    private Activity activity;

    public Button view_details_btn;
    public ImageView iv_material_info;

    /**
     * Builds the material summary table for a product: a header row with the enabled
     * columns and one row per material total.
     */
    private void showMaterialTotal(Products products, String cart_net_amount) {
        Log.d("RELOAD-"+productId,"reload showMaterialTotal");
        // Old rows are cleared before the setting check, so turning materials off also removes a
        // table drawn earlier.
        matDetails.removeAllViews();
        // A value of "0" hides the table content, but the visibility of the button, icon and
        // container is left as it was.
        if(SingletonClass.getinstance().show_material.equalsIgnoreCase("0")){
            return;
        }
        try {
            view_details_btn.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the icon's space in the layout while the details button takes its
            // place.
            iv_material_info.setVisibility(View.INVISIBLE);
            // A null or empty total list hides the whole material section instead of showing only
            // a header.
            if(products.totalList != null && products.totalList.size() > 0) {
                llMaterial.setVisibility(View.VISIBLE);
                TableLayout tl = new TableLayout(getActivity());
                tl.setPadding(10, 10, 10, 10);
                tl.setId(findId());
                TableRow tr2 = new TableRow(activity);
                TableLayout.LayoutParams params2 = new TableLayout.LayoutParams
                        (TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                params2.setMargins(0, 0, 0, 10);

                tr2.setLayoutParams(params2);
                tr2.setBackgroundResource(R.drawable.row_border);
                tr2.setPadding(0,10,0,10);
                tr2.setBackgroundColor(Color.TRANSPARENT);

                TextView tv3 = new TextView(activity);
                tv3.setText("TYPE");
                tv3.setGravity(Gravity.START);
                tv3.setPadding(5, 5, 5, 5);
                tv3.setTextAppearance(getActivity(), R.style.bold_label);
                // Zero width with weight 1 gives every column an equal share of the row, whatever
                // its text length.
                TableRow.LayoutParams params5 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                tv3.setLayoutParams(params5);
                tv3.setTextSize(14);
                tv3.setId( findId() );
                tv3.setTextColor(JfColors.get("fullscreen_label_color"));
                TextViewCompat.setTextAppearance(tv3,
                        R.style.subtitle);
                tr2.addView(tv3);

                // Header columns follow the order of materialPositionArrayList and the same
                // mtvSetting flags as the value cells below. Both loops must stay in step, or
                // values fall under the wrong heading.
                for (int k = 0; k < products.materialPositionArrayList.size(); k++) {
                    if (products.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("pieces")) {
                        if (products.mtvSetting.pieces.equalsIgnoreCase("1")) {
                            TextView tv5 = new TextView(activity);
                            tv5.setText("PCS");
                            tv5.setGravity(Gravity.END);
                            tv5.setId(findId());
                            tv5.setTextAppearance(getActivity(), R.style.bold_label);
                            tv5.setPadding(5, 5, 5, 5);
                            TableRow.LayoutParams params8 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                            tv5.setLayoutParams(params8);
                            tv5.setTextSize(14);
                            tv5.setTextColor(JfColors.get("fullscreen_label_color"));
                            TextViewCompat.setTextAppearance(tv5,
                                    R.style.subtitle);
                            tr2.addView(tv5);
                        }
                    } else if (products.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("cts")) {
                        if (products.mtvSetting.cts.equalsIgnoreCase("1")) {
                            TextView tv5 = new TextView(activity);
                            tv5.setText("CTS");
                            tv5.setGravity(Gravity.END);
                            tv5.setId(findId());
                            tv5.setPadding(5, 5, 5, 5);
                            tv5.setTextAppearance(getActivity(), R.style.bold_label);
                            TableRow.LayoutParams params8 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                            tv5.setLayoutParams(params8);
                            tv5.setTextSize(14);
                            tv5.setTextColor(JfColors.get("fullscreen_label_color"));
                            TextViewCompat.setTextAppearance(tv5,
                                    R.style.subtitle);
                            tr2.addView(tv5);
                        }
                    } else if (products.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("weight")) {
                        if (products.mtvSetting.weight.equalsIgnoreCase("1")) {
                            TextView tv5 = new TextView(activity);
                            tv5.setText("WT");
                            tv5.setGravity(Gravity.END);
                            tv5.setTextAppearance(getActivity(), R.style.bold_label);
                            tv5.setId(findId());
                            tv5.setPadding(5, 5, 5, 5);
                            TableRow.LayoutParams params8 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                            tv5.setLayoutParams(params8);
                            tv5.setTextSize(14);
                            tv5.setTextColor(JfColors.get("fullscreen_label_color"));
                            TextViewCompat.setTextAppearance(tv5,
                                    R.style.subtitle);
                            tr2.addView(tv5);
                        }
                    } else if (products.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("oc")) {
                        if (products.mtvSetting.other_charges.equalsIgnoreCase("1")) {
                            TextView tv5 = new TextView(activity);
                            tv5.setText("OC");
                            tv5.setGravity(Gravity.END);
                            tv5.setTextAppearance(getActivity(), R.style.bold_label);
                            tv5.setId(findId());
                            tv5.setPadding(5, 5, 5, 5);
                            TableRow.LayoutParams params8 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                            tv5.setLayoutParams(params8);
                            tv5.setTextSize(14);
                            tv5.setTextColor(JfColors.get("fullscreen_label_color"));
                            TextViewCompat.setTextAppearance(tv5,
                                    R.style.subtitle);
                            tr2.addView(tv5);
                        }
                    } else if (products.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("total")) {
                        if (products.mtvSetting.total.equalsIgnoreCase("1")) {
                            TextView tv5 = new TextView(activity);
                            tv5.setText("TOTAL");
                            tv5.setGravity(Gravity.END);
                            tv5.setTextAppearance(getActivity(), R.style.bold_label);
                            tv5.setId(findId());
                            tv5.setPadding(5, 5, 5, 5);
                            TableRow.LayoutParams params8 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                            tv5.setLayoutParams(params8);
                            tv5.setTextSize(14);
                            tv5.setTextColor(JfColors.get("fullscreen_label_color"));
                            TextViewCompat.setTextAppearance(tv5,
                                    R.style.subtitle);
                            tr2.addView(tv5);
                        }
                    }
                }
                tl.removeAllViews();
                tl.addView(tr2);
                View v9 = new View(getActivity());
                LinearLayout.LayoutParams params9 = new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.MATCH_PARENT, 2);
                v9.setId(findId());
                v9.setLayoutParams(params9);
                v9.setBackgroundColor( JfColors.get("fsv_hairline_color") );
                // This hairline separates the header row from the first value row.
                tl.addView(v9);
                for (int i = 0; i < products.totalList.size(); i++) {
                    TableRow tr3 = new TableRow(activity);
                    tr2.setLayoutParams(params2);
                    tr3.setPadding(0,10,0,10);
                    tr3.setId(findId());
                    tr3.setBackgroundColor(Color.TRANSPARENT);

                    TextView tv6 = new TextView(activity);
                    // An empty material name gives an empty type cell, which still holds its
                    // column.
                    if (products.totalList.get(i).material_name.isEmpty()) {
                        tv6.setText("");
                    } else {
                        tv6.setText(products.totalList.get(i).material_name);
                    }
                    tv6.setGravity(Gravity.START);
                    tv6.setId(findId());
                    tv6.setPadding(5, 5, 5, 5);
                    TableRow.LayoutParams params11 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                    tv6.setLayoutParams(params11);
                    tv6.setTextColor(JfColors.get("fullscreen_value_color"));
                    tr3.addView(tv6);

                    // Group of materials with the same type as this total; falls back to the row index
                    int match_pos = i;
                    // The type of a group is taken from its first entry. Groups whose first entry
                    // is null are skipped, and the first match wins. Without a match, the row
                    // index is used, so groupedMaterialList must hold at least i+1 groups whenever
                    // the other-charges or total columns read it.
                    for (int k = 0; k < products.groupedMaterialList.size(); k++) {
                        if(products.groupedMaterialList.get(k).get(0) != null) {
                            if (products.totalList.get(i).material_type_id.equalsIgnoreCase(products.groupedMaterialList.get(k).get(0).mat_type_id)) {
                                match_pos = k;
                                break;
                            }
                        }
                    }

                    for (int k = 0; k < products.materialPositionArrayList.size(); k++) {
                        if (products.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("pieces")) {
                            if (products.mtvSetting.pieces.equalsIgnoreCase("1")) {
                                TextView tv9 = new TextView(activity);
                                tv9.setId(findId());
                                // A piece count of "0" is shown blank, like an empty value.
                                if (products.totalList.get(i).pieces.isEmpty() || products.totalList.get(i).pieces.equalsIgnoreCase("0")) {
                                    tv9.setText("");
                                } else {
                                    tv9.setText(products.totalList.get(i).pieces);
                                }
                                tv9.setGravity(Gravity.END);
                                tv9.setMaxLines(1);
                                tv9.setPadding(5, 5, 5, 5);
                                TableRow.LayoutParams params14 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                                tv9.setLayoutParams(params14);
                                tv9.setTextColor(JfColors.get("fullscreen_value_color"));
                                tr3.addView(tv9);
                            }

                        } else if (products.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("cts")) {
                            if (products.mtvSetting.cts.equalsIgnoreCase("1")) {
                                TextView tv11 = new TextView(activity);
                                tv11.setId(findId());
                                if (products.totalList.get(i).cts.isEmpty()) {
                                    tv11.setText("");
                                } else if(!SingletonClass.getinstance().settings.get("show_cts_for_other_material").equalsIgnoreCase("yes") && !products.totalList.get(i).material_name.equalsIgnoreCase("Diamond")) {
                                    tv11.setText("");
                                } else {
                                    // The number of decimals comes from diamond_cts_decimal_count
                                    // and applies to every material shown here.
                                    tv11.setText(NumberFormatter.decimalFormat(products.totalList.get(i).cts, SingletonClass.getinstance().settings.get("diamond_cts_decimal_count")));
                                }
                                tv11.setGravity(Gravity.END);
                                tv11.setMaxLines(1);
                                tv11.setPadding(5, 5, 5, 5);
                                TableRow.LayoutParams params17 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                                tv11.setLayoutParams(params17);
                                tv11.setTextColor(JfColors.get("fullscreen_value_color"));
                                tr3.addView(tv11);
                            }
                        } else if (products.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("weight")) {
                            if (products.mtvSetting.weight.equalsIgnoreCase("1")) {
                                TextView tv13 = new TextView(activity);
                                tv13.setId(findId());
                                if (products.totalList.get(i).weight.isEmpty()) {
                                    tv13.setText("");
                                } else {
                                    tv13.setText(products.totalList.get(i).weight);
                                }
                                tv13.setGravity(Gravity.END);
                                tv13.setMaxLines(1);
                                tv13.setPadding(5, 5, 5, 5);
                                TableRow.LayoutParams params23 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                                tv13.setLayoutParams(params23);
                                tv13.setTextColor(JfColors.get("fullscreen_value_color"));
                                tr3.addView(tv13);
                            }
                        } else if (products.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("oc")) {
                            if (products.mtvSetting.other_charges.equalsIgnoreCase("1")) {
                                TextView tv15 = new TextView(activity);
                                tv15.setId(findId());
                                double tot_other_charges = 0;
                                // Other charges are summed over every material in the matched
                                // group, not taken from the total row. Example: 12.4 and 30.3 give
                                // 42.7, shown as 43 after Math.round.
                                for (int y = 0; y < products.groupedMaterialList.get(match_pos).size(); y++) {
                                    tot_other_charges = tot_other_charges + Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(y).other_charges));
                                }
                                // convertAndFormatMoney receives a whole number here, so fractions
                                // never reach the display.
                                tv15.setText(NumberFormatter.convertAndFormatMoney(Math.round(tot_other_charges)));
                                tv15.setGravity(Gravity.END);
                                tv15.setMaxLines(1);
                                tv15.setPadding(5, 5, 5, 5);
                                TableRow.LayoutParams params26 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                                tv15.setLayoutParams(params26);
                                tv15.setTextColor(JfColors.get("fullscreen_value_color"));
                                tr3.addView(tv15);
                            }
                        } else if (products.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("total")) {
                            TextView tv17 = new TextView(activity);
                            tv17.setId(findId());
                            // An empty cart amount means every total is recomputed from the
                            // grouped materials rather than from the cart.
                            if(cart_net_amount.isEmpty()) {
                                double a = 0.0d;
                                double b = 0.0d;
                                for (int m = 0; m < products.groupedMaterialList.get(match_pos).size(); m++) {
                                    // In UpdateCart mode the selected-rate pricing applies to any
                                    // material that carries multiDiamondRates. Outside that mode
                                    // it applies only to rows named diamond.
                                    if(mode != null && mode.equalsIgnoreCase("UpdateCart")) {
                                        if (products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates != null && products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.size() > 0) {
                                            for (int s = 0; s < products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.size(); s++) {
                                                // Only the rate whose name equals selectedDiamond,
                                                // ignoring case, is used. If no name matches, or
                                                // nothing is selected, the entry adds nothing to the
                                                // total.
                                                if (products.groupedMaterialList.get(match_pos).get(m).selectedDiamond != null && products.groupedMaterialList.get(match_pos).get(m).selectedDiamond.equalsIgnoreCase(products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.get(s).name)) {
                                                    double diamond_rate = Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.get(s).rate));
                                                    // Contribution of one stone entry is carats times
                                                    // the matched rate plus its other charges. Example:
                                                    // 0.50 cts at 40000 plus 250 gives 20250. Carats are
                                                    // parsed without getNumericString, so cts must
                                                    // already be a plain number. Otherwise the exception
                                                    // ends the whole table at the catch below.
                                                    b += Double.parseDouble(products.groupedMaterialList.get(match_pos).get(m).cts) * diamond_rate + Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).other_charges));
                                                }
                                            }
                                        } else {
                                            // In UpdateCart mode, entries without alternative
                                            // rates add their stored amount directly.
                                            b += Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).amount));
                                        }

                                    } else {
                                        if (products.totalList.get(i).material_name.equalsIgnoreCase("diamond")) {
                                            if (products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates != null && products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.size() > 0) {
                                                for (int s = 0; s < products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.size(); s++) {
                                                    if (products.groupedMaterialList.get(match_pos).get(m).selectedDiamond != null && products.groupedMaterialList.get(match_pos).get(m).selectedDiamond.equalsIgnoreCase(products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.get(s).name)) {
                                                        double diamond_rate = Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.get(s).rate));
                                                        b += Double.parseDouble(products.groupedMaterialList.get(match_pos).get(m).cts) * diamond_rate + Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).other_charges));
                                                    }
                                                }
                                            } else {
                                                // Entries with an empty amount are skipped so they
                                                // add nothing to the sum.
                                                if (!products.groupedMaterialList.get(match_pos).get(m).amount.isEmpty()) {
                                                    b += Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).amount));
                                                }
                                            }
                                        } else {

                                            if (!products.groupedMaterialList.get(match_pos).get(m).amount.isEmpty()) {
                                                b += Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).amount));
                                            }

                                        }
                                    }

                                    // The sum is rounded to whole units before formatting. Because
                                    // this runs inside the loop, a is 0 when the group is empty.
                                    a = Math.round(b);
                                }
                                tv17.setText(NumberFormatter.convertAndFormatMoney(a));
                            } else {
                                // When a cart net amount is supplied, a diamond row starts from
                                // that amount rounded. It keeps that value only if its material
                                // group is empty. Otherwise the loop overwrites it with the
                                // recomputed group sum, as in the branch above.
                                if (products.totalList.get(i).material_name.equalsIgnoreCase("diamond")) {
                                    double a = Math.round(Double.parseDouble(Common.init().getNumericString(cart_net_amount)));
                                    double b = 0.0d;
                                    for (int m = 0; m < products.groupedMaterialList.get(match_pos).size(); m++) {
                                        if(mode != null && mode.equalsIgnoreCase("UpdateCart")) {
                                            if (products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates != null && products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.size() > 0) {
                                                for (int s = 0; s < products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.size(); s++) {
                                                    if (products.groupedMaterialList.get(match_pos).get(m).selectedDiamond != null && products.groupedMaterialList.get(match_pos).get(m).selectedDiamond.equalsIgnoreCase(products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.get(s).name)) {
                                                        double diamond_rate = Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.get(s).rate));
                                                        b += Double.parseDouble(products.groupedMaterialList.get(match_pos).get(m).cts) * diamond_rate + Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).other_charges));
                                                    }
                                                }
                                            } else {
                                                b += Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).amount));
                                            }

                                        }else  {
                                            if (products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates != null && products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.size() > 0) {
                                                for (int s = 0; s < products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.size(); s++) {
                                                    if (products.groupedMaterialList.get(match_pos).get(m).selectedDiamond != null && products.groupedMaterialList.get(match_pos).get(m).selectedDiamond.equalsIgnoreCase(products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.get(s).name)) {
                                                        double diamond_rate = Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.get(s).rate));
                                                        b += Double.parseDouble(products.groupedMaterialList.get(match_pos).get(m).cts) * diamond_rate + Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).other_charges));
                                                    }
                                                }
                                            } else {
                                                if (!products.groupedMaterialList.get(match_pos).get(m).amount.isEmpty()) {
                                                    b += Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).amount));
                                                }
                                            }
                                        }

                                        // This rounds the running sum on every pass, so after the
                                        // loop a holds the rounded total of the whole group.
                                        // Example: parts 100.4 and 200.3 give 300.7, shown as 301.
                                        a = Math.round(b);
                                    }
                                    tv17.setText(NumberFormatter.convertAndFormatMoney(a));
                                } else {
                                    // For non-diamond rows with a cart amount present, the
                                    // precomputed total from the total row is preferred. Only when
                                    // it is empty is the group amount summed instead.
                                    if (products.totalList.get(i).total.isEmpty()) {
                                        double a = 0.0d;
                                        for (int m = 0; m < products.groupedMaterialList.get(match_pos).size(); m++) {
                                            // Every amount in the group is added here with no
                                            // empty check. Its parsing relies on getNumericString.
                                            a += Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).amount));
                                        }
                                        tv17.setText(NumberFormatter.convertAndFormatMoney(Math.round(a)));
                                    } else {
                                        double a = Math.round(Double.parseDouble(Common.init().getNumericString(products.totalList.get(i).total)));
                                        tv17.setText(NumberFormatter.convertAndFormatMoney(a));
                                    }
                                }
                            }
                            tv17.setGravity(Gravity.END);
                            tv17.setMaxLines(1);
                            // The marquee scrolls only while the view is selected and single-line,
                            // so both settings below are needed for long totals.
                            tv17.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                            tv17.setSelected(true);
                            tv17.setSingleLine(true);
                            tv17.setPadding(5, 5, 5, 5);
                            TableRow.LayoutParams params29 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                            tv17.setLayoutParams(params29);
                            tv17.setTextColor(JfColors.get("fullscreen_value_color"));
                            // The total cell is built for every row but attached only when the
                            // total column is enabled. This keeps it aligned with the header,
                            // which uses the same flag.
                            if (products.mtvSetting.total.equalsIgnoreCase("1")) {
                                tr3.addView(tv17);
                            }
                        }
                    }
                    tl.addView(tr3);
                    View v1 = new View(getActivity());
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams
                            (LinearLayout.LayoutParams.MATCH_PARENT, 2);
                    v1.setId(findId());
                    v1.setLayoutParams(params1);
                    v1.setBackgroundColor(JfColors.get("fsv_hairline_color"));
                    // A hairline is drawn between rows but not after the last one. Example: three
                    // totals get two separators.
                    if (products.totalList.size() - 1 > i) {
                        tl.addView(v1);
                    }
                }
                // The table is attached only after all rows are built, so a failure above never
                // leaves a partial table on screen.
                matDetails.addView(tl);
            }else{
                llMaterial.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
