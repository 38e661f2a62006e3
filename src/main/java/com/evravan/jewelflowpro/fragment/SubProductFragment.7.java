package com.evravan.jewelflowpro.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Products;
import java.util.ArrayList;

public class SubProductFragment extends Fragment {
    private Activity activity;
    /**
     * Rounded per-row totals in the order they were shown. The dialogs insert recalculated totals
     * by row index.
     */
    public ArrayList<Double> materialTotals;

    public boolean hasDiamondSelection;

    public boolean hasDiamondColorSelection;
    public boolean hasDiamondClaritySelection;

    /**
     * The last picks, shared by all rows. They seed the spinner positions.
     */
    public int indexDiamondPosi;
    public int indexDiamondColorPosi;
    public int indexDiamondClarityPosi;
    /**
     * The "0" default never matches a rate name until a pick is made.
     */
    public String selectedDiamond = "0";

    public int width=0;
    public String mode;
    public String productId = "";
    public LinearLayout llMaterialBottomSheet;
    public View bsMaterialInfo;
    public String selectedDiamondColor = "0";
    public String selectedDiamondClarity = "0";



    public LinearLayout llDiamond;
    public LinearLayout llDiamondColor;
    public LinearLayout llDiamondClarity;

    public BottomSheetLayout materialBottomSheetHolder;

    /**
     * Builds the material bottom sheet: one table per material group, with a row of column labels
     * and a row per material. Tapping a diamond row opens a dialog to pick the diamond group or the
     * color and clarity; the pick recalculates that row and redraws the sheet.
     */
    private void showMaterialBottomSheet(Products productTemp, String addPosition, ArrayList<String> diamondRate, ArrayList<String> diamondTotal, String changedRate, String changedAmount, double newgrossWt, double newnetWt, String selectedKaratRateD, double newGoldAmount, double newTotal, String changedSize, double newLabourAmount, String changedKarat) {
        Log.d("RELOAD-" + productId, "reload showMaterialBottomSheet");
        try {
            bsMaterialInfo= LayoutInflater.from(getActivity()).inflate(R.layout.bottomsheet_material_info, materialBottomSheetHolder, false);
            NestedScrollView nsv_material = bsMaterialInfo.findViewById(R.id.nsv_material);
            nsv_material.setBackgroundColor(JfColors.get("fullscreen_bg_color"));
            ViewGroup.LayoutParams layoutParams1 = nsv_material.getLayoutParams();
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            int height = displayMetrics.heightPixels;
            // Leaves 225dp of the screen free above the sheet. For example, a 2000px screen at
            // density 2 gives 2000 - 450 = 1550px for the scroll area.
            layoutParams1.height = height - Common.init().getPixelsInDP(activity, 225);
            nsv_material.setLayoutParams(layoutParams1);

            llMaterialBottomSheet = bsMaterialInfo.findViewById(R.id.llMaterialBottomSheet);
            llMaterialBottomSheet.setBackgroundColor(JfColors.get("fullscreen_bg_color"));
            LinearLayout llheading=(LinearLayout)bsMaterialInfo.findViewById(R.id.llHeading);
            llheading.setBackgroundColor(JfColors.get("fullscreen_tab_color"));
            TextView headingText = (TextView)bsMaterialInfo.findViewById(R.id.heading);
            headingText.setTextColor(JfColors.get("fullscreen_title_color"));
            ImageView ivClose = (ImageView) bsMaterialInfo.findViewById(R.id.ivClose);
            ivClose.setColorFilter(JfColors.get("fullscreen_title_color"));
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close button does nothing until a sheet holder exists.
                    if (!(materialBottomSheetHolder == null)) {
                        materialBottomSheetHolder.dismissSheet();
                    }
                }
            });
            View headingLine=(View)bsMaterialInfo.findViewById(R.id.headingLine);
            headingLine.setBackgroundColor(JfColors.get("fsv_hairline_color"));


            // Both lists are reset on every build, and rows append to them in display order. Index
            // m of a group's rows therefore lines up with materialTotals only when every row
            // before it added exactly one entry.
            materialTotals = new ArrayList<>();
            // changeMaterialList gets one entry per material row, whether or not its columns are
            // visible.
            productTemp.changeMaterialList = new ArrayList<>();
            // Each reload rebuilds the sheet from scratch. Clearing the container and adding the
            // heading and its line back first keeps them on top, with the groups appended after
            // them.
            llMaterialBottomSheet.removeAllViews();
            llMaterialBottomSheet.addView(llheading);
            llMaterialBottomSheet.addView(headingLine);
            // With no grouped materials the sheet shows only the heading. materialTotals and
            // changeMaterialList stay empty.
            if (productTemp.groupedMaterialList == null) return;
            // Running total of the material totals, carried over all groups
            String materialSubTotal = "";
            double sumOfMaterials=0;
            for (int z = 0; z < productTemp.groupedMaterialList.size(); z++) {
                // Each material group gets its own header, followed by a table.
                View featuredHeaderView = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
                featuredHeaderView.setPadding(0,0,0,0);
                featuredHeaderView.setBackgroundColor(JfColors.get("fullscreen_tab_color"));
                TextView catName = featuredHeaderView.findViewById(R.id.mycat_name);
                LinearLayout linearLayout = featuredHeaderView.findViewById(R.id.llheading);
                RelativeLayout.LayoutParams params=  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(getActivity(),40));
                params.setMargins(32,0,0,0);
                linearLayout.setLayoutParams(params);
                linearLayout.setGravity(Gravity.START);
                catName.setText(productTemp.Material_name_List.get(z));
                catName.setTextColor(JfColors.get("fullscreen_title_color"));
                catName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                catName.setTextAppearance(getActivity(), R.style.title);
                catName.setAllCaps(true);
                catName.setBackground(null);

                View line = featuredHeaderView.findViewById(R.id.line);
                line.setBackgroundColor(JfColors.get("fsv_hairline_color"));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) line.getLayoutParams();
                int pixel_1 = Common.init().getPixelsInDP(getActivity(), 1);
                layoutParams.height= pixel_1;
                line.setLayoutParams(layoutParams);
                llMaterialBottomSheet.addView(featuredHeaderView);

                LinearLayout MainLayout = new LinearLayout(getActivity());
                LinearLayout.LayoutParams paramsck = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                MainLayout.setLayoutParams(paramsck);

                LinearLayout labelLayout = new LinearLayout(getActivity());
                LinearLayout.LayoutParams layoutParamsBS = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                labelLayout.setLayoutParams(layoutParamsBS);
                labelLayout.setOrientation(LinearLayout.VERTICAL);
                if (!Common.init().isLandScapeMode(getActivity())) {
                    labelLayout.setPadding(32, 10, 16, 10);
                } else {
                    labelLayout.setPadding(32, 0, 16, 0);
                }
                LinearLayout MainLayoutData = new LinearLayout(getActivity());
                MainLayoutData.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1));

                TableLayout tableLayout = new TableLayout(getActivity());
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params1.setMargins(0, 0, 0, 20);
                tableLayout.setLayoutParams(params1);
                tableLayout.setBackgroundColor(JfColors.get("fullscreen_bg_color"));

                TableRow tableRowTitle = new TableRow(activity);
                Drawable bottomBorderDrawable = Common.init().createBottomBorderDrawable(getActivity(), JfColors.get("fullscreen_bg_color"), JfColors.get("fsv_hairline_color"), 1);
                tableRowTitle.setBackground(bottomBorderDrawable);


                if (!Common.init().isLandScapeMode(getActivity())) {
                    tableRowTitle.setPadding(0, 10, 0, 10);
                } else {
                    tableRowTitle.setPadding(0, 5, 0, 5);
                }

                // Column labels: the material label goes to the left column, the others to the title row
                for (int k = 0; k < productTemp.materialPositionArrayList.size(); k++) {
                    if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("material")) {
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                            TextView labelInfo = new TextView(activity);
                            // Every created view gets an id from findId so the rows and labels can
                            // be told apart.
                            labelInfo.setId(findId());
                            labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                            labelInfo.setGravity(Gravity.START);
                            if (!Common.init().isLandScapeMode(getActivity())) {
                                labelInfo.setPadding(15, 15, 15, 15);
                            } else {
                                labelInfo.setPadding(15, 10, 15, 10);
                            }
                            labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                            labelInfo.setTextSize(14);
                            labelInfo.setMaxLines(1);
                            labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                            labelInfo.setAllCaps(true);
                            labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                            labelLayout.addView(labelInfo);
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("shape")) {
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                            TextView labelInfo = new TextView(activity);
                            labelInfo.setId(findId());
                            labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                            labelInfo.setGravity(Gravity.CENTER);
                            if (!Common.init().isLandScapeMode(getActivity())) {
                                labelInfo.setPadding(15, 15, 15, 15);
                            } else {
                                labelInfo.setPadding(15, 10, 15, 10);
                            }
                            // Value columns take a fifth of width. For example, width 1000 gives
                            // 200px columns. Sieve size takes width / 4, which is 250px. While
                            // width is still 0 the columns get zero width.
                            labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, TableRow.LayoutParams.WRAP_CONTENT));
                            labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                            labelInfo.setTextSize(14);
                            labelInfo.setMaxLines(1);
                            labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                            labelInfo.setAllCaps(true);
                            labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                            tableRowTitle.addView(labelInfo);
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("color")) {
                        // Color, clarity and setting columns appear only when the group's first
                        // material is a diamond or passes isRmPreciousCzStone. The whole group
                        // follows element 0, so every group must hold at least one material. An
                        // empty group throws here, the catch at the end stops the build, and the
                        // sheet is left partly filled.
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1") && (productTemp.groupedMaterialList.get(z).get(0).type.equalsIgnoreCase("diamond") || Common.init().isRmPreciousCzStone(productTemp.groupedMaterialList.get(z).get(0).type))) {
                            TextView labelInfo = new TextView(activity);
                            labelInfo.setId(findId());
                            labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                            labelInfo.setGravity(Gravity.CENTER);
                            if (!Common.init().isLandScapeMode(getActivity())) {
                                labelInfo.setPadding(15, 15, 15, 15);
                            } else {
                                labelInfo.setPadding(15, 10, 15, 10);
                            }
                            labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, TableRow.LayoutParams.WRAP_CONTENT));
                            labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                            labelInfo.setTextSize(14);
                            labelInfo.setMaxLines(1);
                            labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                            labelInfo.setAllCaps(true);
                            labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                            tableRowTitle.addView(labelInfo);
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("clarity")) {
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1") && (productTemp.groupedMaterialList.get(z).get(0).type.equalsIgnoreCase("diamond") || Common.init().isRmPreciousCzStone(productTemp.groupedMaterialList.get(z).get(0).type))) {
                            TextView labelInfo = new TextView(activity);
                            labelInfo.setId(findId());
                            labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                            labelInfo.setGravity(Gravity.CENTER);
                            if (!Common.init().isLandScapeMode(getActivity())) {
                                labelInfo.setPadding(15, 15, 15, 15);
                            } else {
                                labelInfo.setPadding(15, 10, 15, 10);
                            }
                            labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, TableRow.LayoutParams.WRAP_CONTENT));
                            labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                            labelInfo.setTextSize(14);
                            labelInfo.setMaxLines(1);
                            labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                            labelInfo.setAllCaps(true);
                            labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                            tableRowTitle.addView(labelInfo);
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("setting")) {
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1") && (productTemp.groupedMaterialList.get(z).get(0).type.equalsIgnoreCase("diamond") || Common.init().isRmPreciousCzStone(productTemp.groupedMaterialList.get(z).get(0).type))) {
                            TextView labelInfo = new TextView(activity);
                            labelInfo.setId(findId());
                            labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                            labelInfo.setGravity(Gravity.CENTER);
                            if (!Common.init().isLandScapeMode(getActivity())) {
                                labelInfo.setPadding(15, 15, 15, 15);
                            } else {
                                labelInfo.setPadding(15, 10, 15, 10);
                            }
                            labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, TableRow.LayoutParams.WRAP_CONTENT));
                            labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                            labelInfo.setTextSize(14);
                            labelInfo.setMaxLines(1);
                            labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                            labelInfo.setAllCaps(true);
                            labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                            tableRowTitle.addView(labelInfo);
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("cut")) {
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                            TextView labelInfo = new TextView(activity);
                            labelInfo.setId(findId());
                            labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                            labelInfo.setGravity(Gravity.CENTER);
                            if (!Common.init().isLandScapeMode(getActivity())) {
                                labelInfo.setPadding(15, 15, 15, 15);
                            } else {
                                labelInfo.setPadding(15, 10, 15, 10);
                            }
                            labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, TableRow.LayoutParams.WRAP_CONTENT));
                            labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                            labelInfo.setTextSize(14);
                            labelInfo.setMaxLines(1);
                            labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                            labelInfo.setAllCaps(true);
                            labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                            tableRowTitle.addView(labelInfo);
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("sieve_size")) {
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                            TextView labelInfo = new TextView(activity);
                            labelInfo.setId(findId());
                            labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                            labelInfo.setGravity(Gravity.CENTER);
                            if (!Common.init().isLandScapeMode(getActivity())) {
                                labelInfo.setPadding(15, 15, 15, 15);
                            } else {
                                labelInfo.setPadding(15, 10, 15, 10);
                            }
                            labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 4, TableRow.LayoutParams.WRAP_CONTENT));
                            labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                            labelInfo.setTextSize(14);
                            labelInfo.setMaxLines(1);
                            labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                            labelInfo.setAllCaps(true);
                            labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                            tableRowTitle.addView(labelInfo);
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("cts")) {
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                            // The carat header shows only when the group holds a single material
                            // type and either the show_cts_for_other_material setting is "yes" or
                            // that type is Diamond. Rows check the same rule per material at the
                            // cts value cell, so a mixed group can get carat cells with no header.
                            ArrayList<String> materialTypeArrayList=new ArrayList<>();
                            int isDiamondCaratsNeededForOtherMaterial=0;
                            for(Products.Material material: productTemp.groupedMaterialList.get(z)){
                                if(!materialTypeArrayList.contains(material.type)){
                                    materialTypeArrayList.add(material.type);
                                }
                            }

                            if(materialTypeArrayList.size()==1) {
                                if (SingletonClass.getinstance().settings.get("show_cts_for_other_material").equalsIgnoreCase("yes") || materialTypeArrayList.get(0).equalsIgnoreCase("Diamond")) {
                                    isDiamondCaratsNeededForOtherMaterial = 1;
                                }
                            }
                            if(isDiamondCaratsNeededForOtherMaterial==1){
                                TextView labelInfo = new TextView(activity);
                                labelInfo.setId(findId());
                                labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                                labelInfo.setGravity(Gravity.CENTER);
                                if (!Common.init().isLandScapeMode(getActivity())) {
                                    labelInfo.setPadding(15, 15, 15, 15);
                                } else {
                                    labelInfo.setPadding(15, 10, 15, 10);
                                }
                                labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, TableRow.LayoutParams.WRAP_CONTENT));
                                labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                                labelInfo.setTextSize(14);
                                labelInfo.setMaxLines(1);
                                labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                                labelInfo.setAllCaps(true);
                                labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                                tableRowTitle.addView(labelInfo);
                            }
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("weight")) {
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                            TextView labelInfo = new TextView(activity);
                            labelInfo.setId(findId());
                            labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                            labelInfo.setGravity(Gravity.CENTER);
                            if (!Common.init().isLandScapeMode(getActivity())) {
                                labelInfo.setPadding(15, 15, 15, 15);
                            } else {
                                labelInfo.setPadding(15, 10, 15, 10);
                            }
                            labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, TableRow.LayoutParams.WRAP_CONTENT));
                            labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                            labelInfo.setTextSize(14);
                            labelInfo.setMaxLines(1);
                            labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                            labelInfo.setAllCaps(true);
                            labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                            tableRowTitle.addView(labelInfo);
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("pieces")) {
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                            TextView labelInfo = new TextView(activity);
                            labelInfo.setId(findId());
                            labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                            labelInfo.setGravity(Gravity.CENTER);
                            if (!Common.init().isLandScapeMode(getActivity())) {
                                labelInfo.setPadding(15, 15, 15, 15);
                            } else {
                                labelInfo.setPadding(15, 10, 15, 10);
                            }
                            labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, TableRow.LayoutParams.WRAP_CONTENT));
                            labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                            labelInfo.setTextSize(14);
                            labelInfo.setMaxLines(1);
                            labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                            labelInfo.setAllCaps(true);
                            labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                            tableRowTitle.addView(labelInfo);
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("rate")) {
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                            TextView labelInfo = new TextView(activity);
                            labelInfo.setId(findId());
                            labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                            labelInfo.setGravity(Gravity.CENTER);
                            if (!Common.init().isLandScapeMode(getActivity())) {
                                labelInfo.setPadding(15, 15, 15, 15);
                            } else {
                                labelInfo.setPadding(15, 10, 15, 10);
                            }
                            labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, TableRow.LayoutParams.WRAP_CONTENT));
                            labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                            labelInfo.setTextSize(14);
                            labelInfo.setMaxLines(1);
                            labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                            labelInfo.setAllCaps(true);
                            labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                            tableRowTitle.addView(labelInfo);
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("subtotal")) {
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                            TextView labelInfo = new TextView(activity);
                            labelInfo.setId(findId());
                            labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                            labelInfo.setGravity(Gravity.CENTER);
                            if (!Common.init().isLandScapeMode(getActivity())) {
                                labelInfo.setPadding(15, 15, 15, 15);
                            } else {
                                labelInfo.setPadding(15, 10, 15, 10);
                            }
                            labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, TableRow.LayoutParams.WRAP_CONTENT));
                            labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                            labelInfo.setTextSize(14);
                            labelInfo.setMaxLines(1);
                            labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                            labelInfo.setAllCaps(true);
                            labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                            tableRowTitle.addView(labelInfo);
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("other_charges")) {
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                            TextView labelInfo = new TextView(activity);
                            labelInfo.setId(findId());
                            labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                            labelInfo.setGravity(Gravity.CENTER);
                            if (!Common.init().isLandScapeMode(getActivity())) {
                                labelInfo.setPadding(15, 15, 15, 15);
                            } else {
                                labelInfo.setPadding(15, 10, 15, 10);
                            }
                            labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, TableRow.LayoutParams.WRAP_CONTENT));
                            labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                            labelInfo.setTextSize(14);
                            labelInfo.setMaxLines(1);
                            labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                            labelInfo.setAllCaps(true);
                            labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                            tableRowTitle.addView(labelInfo);
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("total") && productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                        TextView labelInfo = new TextView(activity);
                        labelInfo.setId(findId());
                        labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                        labelInfo.setGravity(Gravity.CENTER);
                        if (!Common.init().isLandScapeMode(getActivity())) {
                            labelInfo.setPadding(15, 15, 15, 15);
                        } else {
                            labelInfo.setPadding(15, 10, 15, 10);
                        }
                        labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, TableRow.LayoutParams.WRAP_CONTENT));
                        labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                        labelInfo.setTextSize(14);
                        labelInfo.setMaxLines(1);
                        labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                        labelInfo.setAllCaps(true);
                        labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                        tableRowTitle.addView(labelInfo);
                    }
                }
                tableLayout.addView(tableRowTitle);

                if (productTemp.groupedMaterialList.get(z) != null) {
                    for (int m = 0; m < productTemp.groupedMaterialList.get(z).size(); m++) {
                        Products.Material currentMaterial = productTemp.groupedMaterialList.get(z).get(m);
                        Products.Material change_material_temp = new Products.Material();

                        TableRow tableRow = new TableRow(activity);
                        tableRow.setId(findId());
                        tableRow.setBackground(bottomBorderDrawable);

                        if (!Common.init().isLandScapeMode(getActivity())) {
                            tableRow.setPadding(0, 10, 0, 10);
                        } else {
                            tableRow.setPadding(0, 5, 0, 5);
                        }

                        // Outside isRmPreciousCzStone materials the color starts empty. A diamond
                        // may then fill it from its group, color or selection below.
                        String colorName = !Common.init().isRmPreciousCzStone(productTemp.groupedMaterialList.get(z).get(0).type) ? "" : currentMaterial.color_name;
                        String clarity_name = "";

                        if (currentMaterial.type.equalsIgnoreCase("diamond")) {
                            String diamondType = SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity");
                            // The diamond_group_or_individual_color_clarity setting picks one of
                            // three paths. "diamond_group" takes color and clarity from the chosen
                            // group. "individual_color_clarity" takes them from separate color and
                            // clarity picks. "no_selection" uses the material's own individual
                            // values. Any other value leaves color and clarity as set above.
                            if (!diamondType.equalsIgnoreCase("individual_color_clarity") && !diamondType.equalsIgnoreCase("no_selection")) {
                                if (diamondType.equalsIgnoreCase("diamond_group")) {
                                    // The group's color and clarity apply only when a group list
                                    // exists and a diamond selection is active. Otherwise the
                                    // material's stored names are used, and a literal "null" is
                                    // shown as empty.
                                    if (productTemp.multiDiamondArr != null && productTemp.multiDiamondArr.size() > 0 && hasDiamondSelection) {
                                        for (int y = 0; y < productTemp.multiDiamondArr.size(); y++) {
                                            if (currentMaterial.selectedDiamond != null) {
                                                if (currentMaterial.selectedDiamond.equalsIgnoreCase(productTemp.multiDiamondArr.get(y).group_name)) {
                                                    clarity_name = productTemp.multiDiamondArr.get(y).clarity_name;
                                                    colorName = productTemp.multiDiamondArr.get(y).color_name;
                                                    change_material_temp.exClarity_id = productTemp.multiDiamondArr.get(y).clarity_id;
                                                    change_material_temp.exColor_id = productTemp.multiDiamondArr.get(y).color_id;
                                                }
                                            }
                                        }
                                    } else {
                                        String groupClarityName = currentMaterial.clarity_name;
                                        String groupColorName = currentMaterial.color_name;
                                        change_material_temp.exClarity_id = currentMaterial.clarity_id;
                                        change_material_temp.exColor_id = currentMaterial.color_id;
                                        clarity_name = groupClarityName.equalsIgnoreCase("null") ? "" : groupClarityName;
                                        colorName = groupColorName.equalsIgnoreCase("null") ? "" : groupColorName;
                                    }
                                }
                            } else {
                                if (productTemp.multiDiamondColorArr.size() > 0 && hasDiamondColorSelection) {

                                    for (int k = 0; k < productTemp.multiDiamondColorArr.size(); k++) {
                                        if (currentMaterial.selectedDiamondColor != null) {
                                            if (currentMaterial.selectedDiamondColor.equalsIgnoreCase(productTemp.multiDiamondColorArr.get(k).color_name)) {
                                                colorName = productTemp.multiDiamondColorArr.get(k).color_name;
                                                change_material_temp.exColor_id = productTemp.multiDiamondColorArr.get(k).color_id;
                                            }
                                        }
                                    }
                                } else {
                                    if (diamondType.equalsIgnoreCase("no_selection")) {
                                        String temp = currentMaterial.individual_selected_color;
                                        colorName = temp;
                                        // In no_selection mode selectedDiamond is built as color +
                                        // " " + clarity, finished at the clarity step below. This
                                        // is the same "color clarity" form the dialog's OK button
                                        // writes. It is matched against multiDiamondRates names
                                        // when rates are looked up.
                                        currentMaterial.selectedDiamond = temp + " ";
                                    }
                                    change_material_temp.exColor_id = currentMaterial.color_id;
                                }

                                if (productTemp.multiDiamondClarityArr.size() > 0 && hasDiamondClaritySelection) {
                                    clarity_name = "";
                                    for (int k = 0; k < productTemp.multiDiamondClarityArr.size(); k++) {
                                        if (currentMaterial.selectedDiamondClarity != null) {
                                            if (currentMaterial.selectedDiamondClarity.equalsIgnoreCase(productTemp.multiDiamondClarityArr.get(k).clarity_name)) {
                                                clarity_name = productTemp.multiDiamondClarityArr.get(k).clarity_name;
                                                change_material_temp.exClarity_id = productTemp.multiDiamondClarityArr.get(k).clarity_id;

                                            }
                                        }
                                    }
                                } else {
                                    if (diamondType.equalsIgnoreCase("no_selection")) {
                                        String temp = currentMaterial.individual_selected_clarity;
                                        clarity_name = temp;
                                        currentMaterial.selectedDiamond += temp;
                                    }
                                    change_material_temp.exClarity_id = currentMaterial.clarity_id;

                                }
                            }
                        }
                        // The sieve size is copied only when present and not the literal "null".
                        // The visible sieve column below may overwrite both fields.
                        change_material_temp.seive_size_name = currentMaterial.seive_size_name;
                        if (currentMaterial.seive_size != null && !currentMaterial.seive_size.equals("null")) {
                            change_material_temp.seive_size = currentMaterial.seive_size;
                        }

                        // Height of the value cells; takes the text height of the material column when it is shown vertically
                        int kk = TableRow.LayoutParams.WRAP_CONTENT;
                        for (int k = 0; k < productTemp.materialPositionArrayList.size(); k++) {
                            if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("material")){
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                                    TextView materialInfo = new TextView(activity);
                                    materialInfo.setId(findId());
                                    change_material_temp.id = currentMaterial.id;
                                    change_material_temp.material_master_id = currentMaterial.material_master_id;
                                    String materialData;
                                    String materialName = currentMaterial.mat_name;
                                    if (materialName != null && !materialName.isEmpty()) {
                                        // In vertical mode the material cell lists shape, color,
                                        // clarity, cut and pieces on separate lines. Stones show
                                        // only the pieces line.
                                        if(SingletonClass.getinstance().settings.get("show_full_diamond_details_vertically").equalsIgnoreCase("Yes")) {
                                            materialData = materialName + "\n";
                                            String shapeName;
                                            if (currentMaterial.shape_name != null && !currentMaterial.shape_name.isEmpty()) {
                                                shapeName = "Shape: " + currentMaterial.shape_name + "\n";
                                            } else {
                                                shapeName = "";
                                            }
                                            isMultiDiamondProduct();
                                            String selectedColorName;
                                            if(currentMaterial.selectedDiamondColor != null && !currentMaterial.selectedDiamondColor.isEmpty()){
                                                selectedColorName = "Color: " + currentMaterial.selectedDiamondColor + "\n";
                                            }else{
                                                selectedColorName ="";
                                            }
                                            String selectedClarityName;
                                            if(currentMaterial.selectedDiamondClarity != null && !currentMaterial.selectedDiamondClarity.isEmpty()){
                                                selectedClarityName = "Clarity: " + currentMaterial.selectedDiamondClarity + "\n";
                                            }else{
                                                selectedClarityName ="";
                                            }
                                            String cutDetails;
                                            if (currentMaterial.cut_name != null && !currentMaterial.cut_name.isEmpty()) {
                                                cutDetails = "Cut: " + currentMaterial.cut_name + "\n";
                                            } else {
                                                cutDetails = "";
                                            }
                                            String pcsDetails;
                                            if (currentMaterial.pieces != null && !currentMaterial.pieces.isEmpty()) {
                                                pcsDetails = "pcs: " + currentMaterial.pieces;
                                            } else {
                                                pcsDetails = "";
                                            }

                                            if(currentMaterial.type.equalsIgnoreCase("Stone")){
                                                materialData += pcsDetails;
                                            }else{
                                                materialData += (shapeName + selectedColorName + selectedClarityName + cutDetails + pcsDetails );
                                            }
                                        }else {
                                            materialData = materialName;
                                        }
                                        materialInfo.setText(materialData);
                                        change_material_temp.mat_name = currentMaterial.mat_name;

                                    } else {
                                        materialInfo.setText("");
                                    }
                                    materialInfo.setGravity(Gravity.START);
                                    if (!Common.init().isLandScapeMode(getActivity())) {
                                        materialInfo.setPadding(15, 15, 15, 15);
                                    } else {
                                        materialInfo.setPadding(15, 10, 15, 10);
                                    }
                                    materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                    labelLayout.addView(materialInfo);

                                    if(SingletonClass.getinstance().settings.get("show_full_diamond_details_vertically").equalsIgnoreCase("Yes")){
                                        // Measures the text as if wrapped at 200dp. Every later
                                        // cell in this row uses the result as its height.
                                        kk = Common.init().getTextHeight(activity,materialInfo.getText().toString(),Common.init().getPixelsInDP(activity,200));
                                    }

                                }
                            } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("shape")){
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                                    TextView materialInfo = new TextView(activity);
                                    materialInfo.setId(findId());
                                    if (currentMaterial.shape_name != null && !currentMaterial.shape_name.isEmpty()) {
                                        // An empty addPosition means a first build. Otherwise it
                                        // is the index, within this group, of the row just
                                        // changed, and it must parse as an int within the group's
                                        // size.
                                        if (addPosition.isEmpty()) {
                                            if (!currentMaterial.shape_name.equalsIgnoreCase("null")) {
                                                materialInfo.setText(currentMaterial.shape_name);
                                                change_material_temp.shape_name = currentMaterial.shape_name;
                                                change_material_temp.shape_id = currentMaterial.shape_id;
                                            } else {
                                                materialInfo.setText("");
                                                change_material_temp.shape_name = "";
                                                change_material_temp.shape_id = "";
                                            }
                                        } else {
                                            if (productTemp.groupedMaterialList.get(z).get(0).type.equalsIgnoreCase("diamond") || Common.init().isRmPreciousCzStone(productTemp.groupedMaterialList.get(z).get(0).type)) {
                                                if (!productTemp.groupedMaterialList.get(z).get(Integer.parseInt(addPosition)).shape_name.equals("null")) {
                                                    materialInfo.setText(productTemp.groupedMaterialList.get(z).get(Integer.parseInt(addPosition)).shape_name);
                                                } else {
                                                    materialInfo.setText("");
                                                    change_material_temp.shape_name = productTemp.groupedMaterialList.get(z).get(Integer.parseInt(addPosition)).shape_name;
                                                    change_material_temp.shape_id = productTemp.groupedMaterialList.get(z).get(Integer.parseInt(addPosition)).shape_id;

                                                }

                                            }
                                        }

                                    } else {
                                        materialInfo.setText("");
                                        change_material_temp.shape_name = "";
                                        change_material_temp.shape_id = "";
                                    }
                                    materialInfo.setGravity(Gravity.CENTER);
                                    if (!Common.init().isLandScapeMode(getActivity())) {
                                        materialInfo.setPadding(15, 15, 15, 15);
                                    } else {
                                        materialInfo.setPadding(15, 10, 15, 10);
                                    }
                                    materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, kk));
                                    materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                    materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    tableRow.addView(materialInfo);
                                } else {
                                    // When the shape column is hidden, the material's shape is
                                    // still carried into the change record. Cut and sieve size do
                                    // the same.
                                    change_material_temp.shape_name = currentMaterial.shape_name;
                                    change_material_temp.shape_id = currentMaterial.shape_id;
                                }
                            } else if(productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("color")){
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                                    if (productTemp.groupedMaterialList.get(z).get(0).type.equalsIgnoreCase("diamond") || Common.init().isRmPreciousCzStone(productTemp.groupedMaterialList.get(z).get(0).type)) {
                                        TextView materialInfo = new TextView(activity);
                                        materialInfo.setId(findId());
                                        if (colorName != null && !colorName.isEmpty()) {
                                            materialInfo.setText(colorName);
                                        } else {
                                            materialInfo.setText("");
                                        }
                                        materialInfo.setGravity(Gravity.CENTER);
                                        if (!Common.init().isLandScapeMode(getActivity())) {
                                            materialInfo.setPadding(15, 15, 15, 15);
                                        } else {
                                            materialInfo.setPadding(15, 10, 15, 10);
                                        }
                                        materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, kk));
                                        materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                        tableRow.addView(materialInfo);
                                    }
                                }
                            }else if(productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("clarity")){
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                                    if (productTemp.groupedMaterialList.get(z).get(0).type.equalsIgnoreCase("diamond") || Common.init().isRmPreciousCzStone(productTemp.groupedMaterialList.get(z).get(0).type)) {
                                        TextView materialInfo = new TextView(activity);
                                        materialInfo.setId(findId());
                                        if (clarity_name != null && !clarity_name.isEmpty()) {
                                            materialInfo.setText(clarity_name);
                                        } else {
                                            materialInfo.setText("");
                                        }
                                        materialInfo.setGravity(Gravity.CENTER);
                                        if (!Common.init().isLandScapeMode(getActivity())) {
                                            materialInfo.setPadding(15, 15, 15, 15);
                                        } else {
                                            materialInfo.setPadding(15, 10, 15, 10);
                                        }
                                        materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, kk));
                                        materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                        tableRow.addView(materialInfo);
                                    }
                                }
                            }else if(productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("setting")){
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                                    if (productTemp.groupedMaterialList.get(z).get(0).type.equalsIgnoreCase("diamond") || Common.init().isRmPreciousCzStone(productTemp.groupedMaterialList.get(z).get(0).type)) {
                                        TextView materialInfo = new TextView(activity);
                                        materialInfo.setId(findId());
                                        if (currentMaterial.setting_name.isEmpty() ||
                                                currentMaterial.setting_name.equalsIgnoreCase("0")) {
                                            materialInfo.setText("");
                                        } else {
                                            materialInfo.setText(currentMaterial.setting_name);
                                        }
                                        materialInfo.setGravity(Gravity.CENTER);
                                        if (!Common.init().isLandScapeMode(getActivity())) {
                                            materialInfo.setPadding(15, 15, 15, 15);
                                        } else {
                                            materialInfo.setPadding(15, 10, 15, 10);
                                        }
                                        materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, kk));
                                        materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                        tableRow.addView(materialInfo);
                                    }
                                }
                            }else if(productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("cut")){
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                                    TextView materialInfo = new TextView(activity);
                                    materialInfo.setId(findId());
                                    if (currentMaterial.cut_name != null && !currentMaterial.cut_name.isEmpty()) {
                                        if (addPosition.isEmpty()) {
                                            if (!currentMaterial.cut_name.equalsIgnoreCase("null")) {
                                                materialInfo.setText(currentMaterial.cut_name);
                                                change_material_temp.cut_name = currentMaterial.cut_name;
                                                change_material_temp.cut_id = currentMaterial.cut_id;
                                            } else {
                                                materialInfo.setText("");
                                                change_material_temp.cut_name = "";
                                                change_material_temp.cut_id = "";
                                            }
                                        } else {
                                            if (!productTemp.groupedMaterialList.get(z).get(Integer.parseInt(addPosition)).cut_name.equalsIgnoreCase("null")) {

                                                materialInfo.setText(productTemp.groupedMaterialList.get(z).get(Integer.parseInt(addPosition)).cut_name);
                                                change_material_temp.cut_name = productTemp.groupedMaterialList.get(z).get(Integer.parseInt(addPosition)).cut_name;
                                                change_material_temp.cut_id = productTemp.groupedMaterialList.get(z).get(Integer.parseInt(addPosition)).cut_id;
                                            } else {
                                                materialInfo.setText("");
                                                change_material_temp.cut_name = "";
                                                change_material_temp.cut_id = "";
                                            }
                                        }

                                    } else {
                                        materialInfo.setText("");
                                        change_material_temp.cut_name = "";
                                        change_material_temp.cut_id = "";
                                    }
                                    materialInfo.setGravity(Gravity.CENTER);
                                    if (!Common.init().isLandScapeMode(getActivity())) {
                                        materialInfo.setPadding(15, 15, 15, 15);
                                    } else {
                                        materialInfo.setPadding(15, 10, 15, 10);
                                    }
                                    materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, kk));
                                    materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                    materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    tableRow.addView(materialInfo);
                                }else{
                                    change_material_temp.cut_name = currentMaterial.cut_name;
                                    change_material_temp.cut_id = currentMaterial.cut_id;
                                }
                            }else if(productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("sieve_size")){
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {

                                    TextView materialInfo = new TextView(activity);
                                    materialInfo.setId(findId());
                                    if (productTemp.groupedMaterialList.get(z) != null) {
                                        if (currentMaterial.seive_size_name != null && !currentMaterial.seive_size_name.equalsIgnoreCase("null")) {
                                            materialInfo.setText(currentMaterial.seive_size);
                                            change_material_temp.seive_size_name = currentMaterial.seive_size_name;
                                            if (!currentMaterial.seive_size.equals("null"))
                                                change_material_temp.seive_size = currentMaterial.seive_size;
                                            else {
                                                change_material_temp.seive_size_name = "";
                                                change_material_temp.seive_size = "";
                                                materialInfo.setText("");
                                            }
                                        } else {
                                            change_material_temp.seive_size_name = "";
                                            change_material_temp.seive_size = "";
                                            materialInfo.setText("");
                                        }
                                    } else {
                                        change_material_temp.seive_size_name = "";
                                        change_material_temp.seive_size = "";
                                        materialInfo.setText("");
                                    }
                                    materialInfo.setGravity(Gravity.CENTER);
                                    if (!Common.init().isLandScapeMode(getActivity())) {
                                        materialInfo.setPadding(15, 15, 15, 15);
                                    } else {
                                        materialInfo.setPadding(15, 10, 15, 10);
                                    }
                                    materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 4, kk));
                                    materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                    materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    tableRow.addView(materialInfo);
                                }else{
                                    change_material_temp.seive_size_name = currentMaterial.seive_size_name;
                                    change_material_temp.seive_size = currentMaterial.seive_size;
                                }
                            }else if(productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("cts")){
                                // The per-row carat rule matches the header rule only for
                                // single-type groups.
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1") && (SingletonClass.getinstance().settings.get("show_cts_for_other_material").equalsIgnoreCase("yes") || currentMaterial.type.equalsIgnoreCase("Diamond"))) {
                                    TextView materialInfo = new TextView(activity);
                                    materialInfo.setId(findId());
                                    materialInfo.setText(NumberFormatter.decimalFormat(currentMaterial.cts, SingletonClass.getinstance().settings.get("diamond_cts_decimal_count")));
                                    change_material_temp.cts = currentMaterial.cts;
                                    materialInfo.setGravity(Gravity.CENTER);
                                    if (!Common.init().isLandScapeMode(getActivity())) {
                                        materialInfo.setPadding(15, 15, 15, 15);
                                    } else {
                                        materialInfo.setPadding(15, 10, 15, 10);
                                    }
                                    materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, kk));
                                    materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                    materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    tableRow.addView(materialInfo);
                                }
                            }else if(productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("weight")){
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                                    TextView materialInfo = new TextView(activity);
                                    materialInfo.setId(findId());
                                    materialInfo.setText(NumberFormatter.decimalFormat(currentMaterial.weight, SingletonClass.getinstance().settings.get("material_decimal_count")));
                                    change_material_temp.weight = currentMaterial.weight;
                                    // The weight is carried as-is. The cell shows it formatted to
                                    // material_decimal_count decimals.
                                    change_material_temp.weight = currentMaterial.weight;
                                    materialInfo.setGravity(Gravity.CENTER);
                                    if (!Common.init().isLandScapeMode(getActivity())) {
                                        materialInfo.setPadding(15, 15, 15, 15);
                                    } else {
                                        materialInfo.setPadding(15, 10, 15, 10);
                                    }
                                    materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, kk));
                                    materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                    materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    tableRow.addView(materialInfo);
                                }
                            }else if(productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("pieces")){
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                                    TextView materialInfo = new TextView(activity);
                                    materialInfo.setId(findId());
                                    if (currentMaterial.pieces.isEmpty() || currentMaterial.pieces.equalsIgnoreCase("0")) {
                                        materialInfo.setText("");
                                    } else {
                                        materialInfo.setText(currentMaterial.pieces);
                                    }
                                    change_material_temp.pieces = currentMaterial.pieces;
                                    materialInfo.setGravity(Gravity.CENTER);
                                    if (!Common.init().isLandScapeMode(getActivity())) {
                                        materialInfo.setPadding(15, 15, 15, 15);
                                    } else {
                                        materialInfo.setPadding(15, 10, 15, 10);
                                    }
                                    materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, kk));
                                    materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                    materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    tableRow.addView(materialInfo);
                                }
                            }else if(productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("rate")){
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                                    TextView materialInfo = new TextView(activity);
                                    materialInfo.setId(findId());

                                    // Stored rates are used only on a first build without supplied
                                    // diamond rates. In UpdateCart mode, a rate whose name matches
                                    // selectedDiamond wins. Otherwise a non-zero stored rate is
                                    // used, then the first listed rate, then 0.
                                    if (diamondRate == null && addPosition.isEmpty()) {
                                        double rateValue;
                                        if (mode != null && mode.equalsIgnoreCase("UpdateCart")) {
                                            double getRateOfAnyActiveDiamond_UpdateCart;
                                            if(currentMaterial.multiDiamondRates != null && currentMaterial.multiDiamondRates.size()>0){
                                                getRateOfAnyActiveDiamond_UpdateCart = 0;
                                                for (int i = 0; i < currentMaterial.multiDiamondRates.size(); i++) {
                                                    if(currentMaterial.selectedDiamond != null && currentMaterial.selectedDiamond.equalsIgnoreCase(currentMaterial.multiDiamondRates.get(i).name)) {
                                                        String TempNetWtDiamond_updateCart = currentMaterial.multiDiamondRates.get(i).rate;
                                                        getRateOfAnyActiveDiamond_UpdateCart = Double.parseDouble(Common.init().getNumericString(TempNetWtDiamond_updateCart));
                                                    }
                                                }
                                            } else if (!currentMaterial.rate.equalsIgnoreCase("0") && !currentMaterial.rate.isEmpty()) {
                                                getRateOfAnyActiveDiamond_UpdateCart = Double.parseDouble(Common.init().getNumericString(currentMaterial.rate));
                                            } else if (currentMaterial.multiDiamondRates == null || currentMaterial.multiDiamondRates.size() <= 0) {
                                                getRateOfAnyActiveDiamond_UpdateCart = 0;
                                            } else {
                                                getRateOfAnyActiveDiamond_UpdateCart = Double.parseDouble(Common.init().getNumericString(currentMaterial.multiDiamondRates.get(0).rate));
                                            }
                                            // Rates are rounded to whole units before formatting.
                                            // For example, 1234.6 becomes 1235.
                                            rateValue = Math.round(getRateOfAnyActiveDiamond_UpdateCart);
                                        }else{
                                            if(!currentMaterial.rate.equalsIgnoreCase("0") && !currentMaterial.rate.isEmpty()) {
                                                rateValue = Math.round(Double.parseDouble(Common.init().getNumericString(currentMaterial.rate)));
                                            }else{
                                                if(currentMaterial.multiDiamondRates == null || currentMaterial.multiDiamondRates.size() <= 0){
                                                    rateValue = Double.parseDouble(Common.init().getNumericString(currentMaterial.rate));
                                                }else{
                                                    rateValue = Math.round(Double.parseDouble(Common.init().getNumericString(currentMaterial.multiDiamondRates.get(0).rate)));
                                                }
                                            }
                                        }
                                        materialInfo.setText(NumberFormatter.convertAndFormatMoney(rateValue));
                                    } else {
                                        if (currentMaterial.type.equalsIgnoreCase("diamond")) {
                                            // The row just changed shows changedRate. Other
                                            // diamond rows take diamondRate at the same index m,
                                            // so that list must cover every row of the group.
                                            if (!addPosition.isEmpty() && m == Integer.parseInt(addPosition)) {
                                                materialInfo.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(changedRate)))));
                                            } else {
                                                if (diamondRate != null && diamondRate.size() > 0) {
                                                    materialInfo.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString((diamondRate.get(m)))))));
                                                } else {
                                                    String DiamondRate="";

                                                    if(currentMaterial.multiDiamondRates != null && currentMaterial.multiDiamondRates.size()>0){
                                                        for(int a = 0; a< currentMaterial.multiDiamondRates.size();a++ ){
                                                            Products.Material.DiamondRates tempDiamondRate = currentMaterial.multiDiamondRates.get(a);
                                                            if(tempDiamondRate.name.equalsIgnoreCase(selectedDiamond)){
                                                                DiamondRate=tempDiamondRate.rate;
                                                            }
                                                        }
                                                    }else{
                                                        DiamondRate=currentMaterial.rate;
                                                    }
                                                    // When no rate name matches, the rate becomes "0" so
                                                    // that parsing does not fail.
                                                    if(DiamondRate.isEmpty()){
                                                        DiamondRate="0";
                                                    }
                                                    materialInfo.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(DiamondRate)))));
                                                }
                                            }
                                        } else {
                                            materialInfo.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(currentMaterial.rate)))));
                                        }
                                    }
                                    materialInfo.setGravity(Gravity.CENTER);
                                    if (!Common.init().isLandScapeMode(getActivity())) {
                                        materialInfo.setPadding(15, 15, 15, 15);
                                    } else {
                                        materialInfo.setPadding(15, 10, 15, 10);
                                    }
                                    materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, kk));
                                    materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                    materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    tableRow.addView(materialInfo);
                                }
                            }else if(productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("subtotal")) {
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                                    TextView materialInfo = new TextView(activity);
                                    materialInfo.setId(findId());
                                    // Supplied totals or a changed row take precedence. Stored
                                    // subtotals are the fallback.
                                    if(diamondTotal != null || !addPosition.isEmpty()) {
                                        if (currentMaterial.type.equalsIgnoreCase("diamond")) {
                                            if (!addPosition.isEmpty() && m == Integer.parseInt(addPosition) && !changedAmount.isEmpty()) {
                                                materialInfo.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(changedAmount)))));
                                            } else {
                                                if (diamondTotal != null && diamondTotal.size() > 0) {
                                                    materialInfo.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(diamondTotal.get(m))))));
                                                }else{
                                                    materialInfo.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(currentMaterial.subtotal)))));
                                                }
                                            }
                                        } else {
                                            materialInfo.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(currentMaterial.subtotal)))));
                                        }
                                    }else{
                                        if(mode != null && mode.equalsIgnoreCase("UpdateCart")){
                                            double subTotal_updateCart;
                                            if(currentMaterial.multiDiamondRates != null && currentMaterial.multiDiamondRates.size()>0){
                                                subTotal_updateCart = 0;
                                                for (int i = 0; i < currentMaterial.multiDiamondRates.size(); i++) {
                                                    if(currentMaterial.selectedDiamond != null && currentMaterial.selectedDiamond.equalsIgnoreCase(currentMaterial.multiDiamondRates.get(i).name)) {
                                                        String TempNetWtDiamond_updateCart = currentMaterial.multiDiamondRates.get(i).rate;
                                                        // The subtotal is the matched rate times carats. For
                                                        // example, 50000 × 0.25 = 12500.
                                                        subTotal_updateCart = Double.parseDouble(Common.init().getNumericString(TempNetWtDiamond_updateCart))*Double.parseDouble(currentMaterial.cts);
                                                    }
                                                }
                                            } else {
                                                subTotal_updateCart = Double.parseDouble(Common.init().getNumericString(currentMaterial.subtotal));
                                            }
                                            materialInfo.setText(NumberFormatter.convertAndFormatMoney(Math.round(subTotal_updateCart)));
                                        }else{
                                            materialInfo.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(currentMaterial.subtotal)))));
                                        }
                                    }
                                    materialInfo.setGravity(Gravity.CENTER);
                                    if (!Common.init().isLandScapeMode(getActivity())) {
                                        materialInfo.setPadding(15, 15, 15, 15);
                                    } else {
                                        materialInfo.setPadding(15, 10, 15, 10);
                                    }
                                    materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, kk));
                                    materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                    materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    tableRow.addView(materialInfo);
                                }
                            }else if(productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("other_charges")){
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                                    TextView materialInfo = new TextView(activity);
                                    materialInfo.setId(findId());
                                    materialInfo.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(currentMaterial.other_charges)))));
                                    materialInfo.setGravity(Gravity.CENTER);
                                    if (!Common.init().isLandScapeMode(getActivity())) {
                                        materialInfo.setPadding(15, 15, 15, 15);
                                    } else {
                                        materialInfo.setPadding(15, 10, 15, 10);
                                    }
                                    materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, kk));
                                    materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                    materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    tableRow.addView(materialInfo);
                                }
                            }else if(productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("total")){
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                                    TextView materialInfo = new TextView(activity);
                                    materialInfo.setId(findId());
                                    if(diamondTotal != null || !addPosition.isEmpty()) {
                                        if (currentMaterial.type.equalsIgnoreCase("diamond")) {
                                            if (!addPosition.isEmpty() && m == Integer.parseInt(addPosition) && !changedAmount.isEmpty()) {
                                                double tempTot=Math.round(Double.parseDouble(Common.init().getNumericString(changedAmount)));
                                                materialInfo.setText(NumberFormatter.convertAndFormatMoney(tempTot));
                                                // sumOfMaterials adds up only the diamond totals in
                                                // this branch. Non-diamond rows add to
                                                // materialTotals but not to the running sum.
                                                sumOfMaterials += tempTot;
                                                materialSubTotal=""+sumOfMaterials;
                                                materialTotals.add(tempTot);
                                            } else {
                                                // This check reads diamondRate.size() but indexes
                                                // diamondTotal at m. Both lists must be present and
                                                // cover the row.
                                                if (diamondTotal != null && diamondRate.size() > 0) {
                                                    double tempTot=Math.round(Double.parseDouble(Common.init().getNumericString(diamondTotal.get(m))));
                                                    materialInfo.setText(NumberFormatter.convertAndFormatMoney(tempTot));
                                                    sumOfMaterials += tempTot;
                                                    materialSubTotal=""+sumOfMaterials;
                                                    materialTotals.add(tempTot);
                                                }else{
                                                    double tempTot = Math.round(Double.parseDouble(Common.init().getNumericString(currentMaterial.amount.isEmpty()?"0":currentMaterial.amount)));
                                                    materialInfo.setText(NumberFormatter.convertAndFormatMoney(tempTot));
                                                    sumOfMaterials += tempTot;
                                                    materialSubTotal=""+sumOfMaterials;
                                                    materialTotals.add(tempTot);
                                                }
                                            }
                                        } else {
                                            double tempTot = Math.round(Double.parseDouble(Common.init().getNumericString(currentMaterial.amount)));
                                            materialInfo.setText(NumberFormatter.convertAndFormatMoney(tempTot));
                                            materialTotals.add(tempTot);
                                        }
                                    }else{
                                        if(mode != null && mode.equalsIgnoreCase("UpdateCart")){
                                            double total_updateCart = 0;
                                            if(currentMaterial.multiDiamondRates != null && currentMaterial.multiDiamondRates.size()>0){
                                                for (int i = 0; i < currentMaterial.multiDiamondRates.size(); i++) {
                                                    if(currentMaterial.selectedDiamond != null && currentMaterial.selectedDiamond.equalsIgnoreCase(currentMaterial.multiDiamondRates.get(i).name)) {
                                                        String TempNetWtDiamond_updateCart = currentMaterial.multiDiamondRates.get(i).rate;
                                                        double updateCart = Double.parseDouble(Common.init().getNumericString(TempNetWtDiamond_updateCart));
                                                        double cts = Double.parseDouble(currentMaterial.cts);
                                                        // The total is carats × matched rate + other
                                                        // charges. For example, 0.25 × 50000 + 300 = 12800.
                                                        total_updateCart = cts*updateCart + Double.parseDouble(Common.init().getNumericString(currentMaterial.other_charges));
                                                    }
                                                }
                                            }else if(currentMaterial.total.equalsIgnoreCase("0")){
                                                if(currentMaterial.multiDiamondRates != null && currentMaterial.multiDiamondRates.size()>0){
                                                    String TempNetWtDiamond_updateCart = currentMaterial.multiDiamondRates.get(0).rate;
                                                    double rate = Double.parseDouble(Common.init().getNumericString(TempNetWtDiamond_updateCart));
                                                    double cts = Double.parseDouble(currentMaterial.cts);
                                                    double other_charges = Double.parseDouble(Common.init().getNumericString(currentMaterial.other_charges));
                                                    total_updateCart = cts* rate + other_charges;
                                                }
                                            }else{
                                                total_updateCart = Double.parseDouble(Common.init().getNumericString(currentMaterial.total));
                                                // In UpdateCart mode only rows with a stored
                                                // non-zero total add to the running sum. Totals
                                                // rebuilt from rates are shown and listed but not
                                                // summed.
                                                sumOfMaterials+=total_updateCart;
                                                materialSubTotal=""+sumOfMaterials;
                                            }
                                            total_updateCart = Math.round(total_updateCart);
                                            materialInfo.setText(NumberFormatter.convertAndFormatMoney(total_updateCart));
                                            materialTotals.add(total_updateCart);
                                        }else{
                                            if(currentMaterial.type.equalsIgnoreCase("diamond")){
                                                // A stored total of "0" is rebuilt from the first
                                                // listed rate. If no rates exist, the cell stays
                                                // blank and no total is recorded.
                                                if(currentMaterial.total.equalsIgnoreCase("0")){
                                                    if(currentMaterial.multiDiamondRates != null && currentMaterial.multiDiamondRates.size()>0){
                                                        String TempNetWtDiamond_updateCart = currentMaterial.multiDiamondRates.get(0).rate;
                                                        double rate = Double.parseDouble(Common.init().getNumericString(TempNetWtDiamond_updateCart));
                                                        double cts = Double.parseDouble(currentMaterial.cts);
                                                        double other_charges = Double.parseDouble(Common.init().getNumericString(currentMaterial.other_charges));
                                                        double finalTotal = Math.round(cts * rate + other_charges);
                                                        materialInfo.setText(NumberFormatter.convertAndFormatMoney(finalTotal));
                                                        materialTotals.add(finalTotal);
                                                    }
                                                }else{
                                                    double finalTotal=Math.round(Double.parseDouble(Common.init().getNumericString(currentMaterial.amount)));
                                                    materialInfo.setText(NumberFormatter.convertAndFormatMoney(finalTotal));
                                                    materialTotals.add(finalTotal);
                                                }
                                            }else{
                                                double finalTotal=Math.round(Double.parseDouble(Common.init().getNumericString(currentMaterial.amount)));
                                                materialInfo.setText(NumberFormatter.convertAndFormatMoney(finalTotal));
                                                materialTotals.add(finalTotal);
                                            }
                                        }
                                    }

                                    materialInfo.setGravity(Gravity.CENTER);
                                    if (!Common.init().isLandScapeMode(getActivity())) {
                                        materialInfo.setPadding(15, 15, 15, 15);
                                    } else {
                                        materialInfo.setPadding(15, 10, 15, 10);
                                    }
                                    materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, kk));
                                    materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                    materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    tableRow.addView(materialInfo);
                                }
                            }
                            // Makes sure the change record carries carats even when the carat
                            // column is hidden.
                            if (change_material_temp.cts == null) {
                                change_material_temp.cts = currentMaterial.cts;
                            }
                        }
                        if (currentMaterial.pieces != null) {
                            change_material_temp.pieces = currentMaterial.pieces;
                        }
                        productTemp.changeMaterialList.add(change_material_temp);
                        // Runs after every row with the running sum so far. The last row's call
                        // sets the value finally shown.
                        showMaterialTotal(productTemp, "" + materialSubTotal);
                        // The tag holds "<row> <group>" for the click handler
                        tableRow.setTag(m + " " + z);
                        // Only diamond rows open the selection dialog.
                        if (productTemp.groupedMaterialList.get(z) != null && productTemp.groupedMaterialList.get(z).size() >= 1 && currentMaterial.type.equalsIgnoreCase("diamond")) {
                            tableRow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    isMultiDiamondProduct();
                                    int rowPosition = Integer.parseInt(v.getTag().toString().split(" ")[0]);
                                    int groupPosition = Integer.parseInt(v.getTag().toString().split(" ")[1]);
                                    if (productTemp.groupedMaterialList.get(groupPosition).get(rowPosition).type.equalsIgnoreCase("diamond")) {
                                        ArrayList diamondGroupList = productTemp.multiDiamond;
                                        ArrayList multiDiamondColor = productTemp.multiDiamondColor;
                                        ArrayList multiDiamondClarity = productTemp.multiDiamondClarity;
                                        isMultiDiamondProduct();
                                        // The dialog opens only if at least one of the group,
                                        // color or clarity lists has entries.
                                        if (diamondGroupList != null && diamondGroupList.size() > 0
                                                || multiDiamondColor != null && multiDiamondColor.size() > 0
                                                || multiDiamondClarity != null && multiDiamondClarity.size() > 0) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                            View dialogView = getActivity().getLayoutInflater().inflate(R.layout.alert_select_diamond, null);
                                            builder.setView(dialogView);
                                            TextView dialogTitle = (TextView) dialogView.findViewById(R.id.textView2);
                                            dialogTitle.setTextColor(JfColors.get("btn_primary_foreground_color"));
                                            dialogTitle.setBackgroundColor(JfColors.get("btn_primary_color"));
                                            Button btnOkay = (Button) dialogView.findViewById(R.id.btnOkay);
                                            btnOkay.setBackgroundColor(JfColors.get("btn_primary_color"));
                                            btnOkay.setTextColor(JfColors.get("btn_primary_foreground_color"));
                                            LinearLayout llDiamondGroup = (LinearLayout) dialogView.findViewById(R.id.llDiamond);
                                            LinearLayout llColor = (LinearLayout) dialogView.findViewById(R.id.llDiamondColor);
                                            LinearLayout llClarity = (LinearLayout) dialogView.findViewById(R.id.llDiamondClarity);
                                            Spinner layDiamond = (Spinner) dialogView.findViewById(R.id.layDiamond);
                                            Spinner layDiamondColor = (Spinner) dialogView.findViewById(R.id.layDiamondColor);
                                            Spinner layDiamondClarity = (Spinner) dialogView.findViewById(R.id.layDiamondClarity);
                                            String diamondType = SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity");
                                            // The group spinner is shown for "diamond_group". The
                                            // color and clarity spinners are shown for the
                                            // individual and no_selection modes. Any other value
                                            // shows the layout's default visibility.
                                            if (!diamondType.equalsIgnoreCase("individual_color_clarity") && !SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("diamond_group")) {
                                                    llDiamondGroup.setVisibility(View.VISIBLE);
                                                    llColor.setVisibility(View.GONE);
                                                    llClarity.setVisibility(View.GONE);
                                                    ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, diamondGroupList);
                                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                    layDiamond.setAdapter(adapter);
                                                    // The spinner starts at the fragment-wide last pick,
                                                    // not at a per-material one.
                                                    layDiamond.setSelection(indexDiamondPosi);
                                                }
                                            } else {
                                                llDiamondGroup.setVisibility(View.GONE);
                                                llColor.setVisibility(View.VISIBLE);
                                                llClarity.setVisibility(View.VISIBLE);
                                                ArrayAdapter colorAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, multiDiamondColor);
                                                colorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                layDiamondColor.setAdapter(colorAdapter);
                                                layDiamondColor.setSelection(productTemp.groupedMaterialList.get(groupPosition).get(rowPosition).selectedDiamondColorPosi);
                                                ArrayAdapter clarityAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, multiDiamondClarity);
                                                clarityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                layDiamondClarity.setAdapter(clarityAdapter);
                                                layDiamondClarity.setSelection(productTemp.groupedMaterialList.get(groupPosition).get(rowPosition).selectedDiamondClarityPosi);
                                            }
                                            AlertDialog alertDialog = builder.create();
                                            alertDialog.show();
                                            layDiamond.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                @Override
                                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                    // Spinner listeners can also fire for the initial
                                                    // selection, and each call rebuilds the sheet.
                                                    SubProductFragment.this.indexDiamondPosi = position;
                                                    SubProductFragment.this.selectedDiamond = (String) diamondGroupList.get(position);
                                                    Products.Material selectedMaterial = productTemp.groupedMaterialList.get(groupPosition).get(rowPosition);
                                                    selectedMaterial.selectedDiamond = SubProductFragment.this.selectedDiamond;
                                                    double cts = Double.parseDouble(Common.init().getNumericString(selectedMaterial.cts));
                                                    double diamondRateValue = 0;
                                                    double diamondSubTotal = 0;
                                                    double diamondTotalValue = 0;
                                                    String diamondAmount = "";
                                                    if (selectedMaterial.multiDiamondRates != null) {
                                                        for (int r = 0; r < selectedMaterial.multiDiamondRates.size(); r++) {
                                                            if (SubProductFragment.this.selectedDiamond.equalsIgnoreCase(selectedMaterial.multiDiamondRates.get(r).name)) {
                                                                diamondRateValue = Double.parseDouble(Common.init().getNumericString(selectedMaterial.multiDiamondRates.get(r).rate));
                                                                diamondSubTotal = cts * diamondRateValue;
                                                                // The total starts from 0, subtracts the old amount,
                                                                // then adds the new subtotal and other charges. For
                                                                // example, 0 - 10000 + 12500 + 300 = 2800.
                                                                diamondTotalValue = diamondTotalValue - Double.parseDouble(Common.init().getNumericString(selectedMaterial.amount)) + diamondSubTotal
                                                                        + Double.parseDouble(Common.init().getNumericString(selectedMaterial.other_charges));
                                                                diamondAmount = NumberFormatter.decimalFormat(String.valueOf(diamondSubTotal), SingletonClass.getinstance().settings.get("material_decimal_count"));
                                                            }
                                                        }
                                                    }
                                                    // Inserts at rowPosition and shifts later entries
                                                    // instead of replacing one. materialTotals must
                                                    // already hold at least rowPosition entries, or this
                                                    // throws.
                                                    materialTotals.add(rowPosition, diamondTotalValue);
                                                    double sumOfTotals = 0;
                                                    for (int t = 0; t < materialTotals.size(); t++) {
                                                        sumOfTotals += materialTotals.get(t);
                                                    }
                                                    selectedMaterial.rate = "" + diamondRateValue;
                                                    selectedMaterial.subtotal = "" + diamondSubTotal;
                                                    selectedMaterial.amount = "" + diamondAmount;
                                                    showMaterialTotal(productTemp, NumberFormatter.decimalFormat(String.valueOf(sumOfTotals), SingletonClass.getinstance().settings.get("material_decimal_count")));
                                                    // Rebuilds the sheet with this row as addPosition,
                                                    // so the row shows the new rate and amount.
                                                    showMaterialBottomSheet(productTemp, "" + rowPosition, diamondRate, diamondTotal, "" + diamondRateValue, diamondAmount, newgrossWt, newnetWt, "" + selectedKaratRateD, newGoldAmount, newTotal, changedSize, newLabourAmount, changedKarat);
                                                }

                                                @Override
                                                public void onNothingSelected(AdapterView<?> parent) {}
                                            });
                                            // The color listener is attached but does nothing when
                                            // a selection is made.
                                            if (SingletonClass.getinstance().settings.get("pick_diamond_rate_from_db_in_online").equalsIgnoreCase("yes")) {
                                                layDiamondColor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                    @Override
                                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {}

                                                    @Override
                                                    public void onNothingSelected(AdapterView<?> parent) {}
                                                });
                                            }
                                            btnOkay.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Products.Material selectedMaterial = productTemp.groupedMaterialList.get(groupPosition).get(rowPosition);
                                                    SubProductFragment.this.indexDiamondColorPosi = layDiamondColor.getSelectedItemPosition();
                                                    ArrayList<String> selection_diamond_color_list = selectedMaterial.selection_diamond_color_list;
                                                    // The spinner position is used as an index into the
                                                    // material's selection lists and catalogues. The
                                                    // adapters are built from multiDiamondColor and
                                                    // multiDiamondClarity, so the order of those lists
                                                    // must match.
                                                    SubProductFragment.this.selectedDiamondColor = selection_diamond_color_list.get(SubProductFragment.this.indexDiamondColorPosi);
                                                    SubProductFragment.this.indexDiamondClarityPosi = layDiamondClarity.getSelectedItemPosition();
                                                    ArrayList<String> selection_diamond_clarity_list = selectedMaterial.selection_diamond_clarity_list;
                                                    SubProductFragment.this.selectedDiamondClarity = selection_diamond_clarity_list.get(SubProductFragment.this.indexDiamondClarityPosi);
                                                    // Builds the "color clarity" key that is matched
                                                    // against multiDiamondRates names below.
                                                    SubProductFragment.this.selectedDiamond = SubProductFragment.this.selectedDiamondColor + " " + SubProductFragment.this.selectedDiamondClarity;
                                                    selectedMaterial.selectedDiamond = SubProductFragment.this.selectedDiamond;
                                                    selectedMaterial.selectedDiamondColor = SubProductFragment.this.selectedDiamondColor;
                                                    selectedMaterial.selectedDiamondColorPosi = SubProductFragment.this.indexDiamondColorPosi;
                                                    selectedMaterial.color_id = ((Products.Diamond) selectedMaterial.selection_diamond_color_catalogue.get(SubProductFragment.this.indexDiamondColorPosi)).color_id;
                                                    selectedMaterial.color_name = SubProductFragment.this.selectedDiamondColor;
                                                    selectedMaterial.selectedDiamondClarity = SubProductFragment.this.selectedDiamondClarity;
                                                    selectedMaterial.selectedDiamondClarityPosi = SubProductFragment.this.indexDiamondClarityPosi;
                                                    selectedMaterial.clarity_id = ((Products.Diamond) selectedMaterial.selection_diamond_clarity_catalogue.get(SubProductFragment.this.indexDiamondClarityPosi)).clarity_id;
                                                    selectedMaterial.clarity_name = SubProductFragment.this.selectedDiamondClarity;
                                                    double weight = Double.parseDouble(Common.init().getNumericString(selectedMaterial.weight));
                                                    double cts = Double.parseDouble(Common.init().getNumericString(selectedMaterial.cts));
                                                    ArrayList<Products.Material.DiamondRates> multiDiamondRates = selectedMaterial.multiDiamondRates;
                                                    double diamondRateValue = 0;
                                                    double diamondSubTotal = 0;
                                                    double diamondTotalValue = 0;
                                                    String diamondAmount = "";
                                                    if (multiDiamondRates != null) {
                                                        for (int r = 0; r < selectedMaterial.multiDiamondRates.size(); r++) {
                                                            if (SubProductFragment.this.selectedDiamond.equalsIgnoreCase(selectedMaterial.multiDiamondRates.get(r).name)) {
                                                                diamondRateValue = Double.parseDouble(Common.init().getNumericString(selectedMaterial.multiDiamondRates.get(r).rate));
                                                                diamondSubTotal = cts * diamondRateValue;
                                                                // An empty amount or empty other charges counts as
                                                                // 0, so parsing does not fail.
                                                                String previousAmount = selectedMaterial.amount.isEmpty() ? "0" : selectedMaterial.amount;
                                                                double withoutCharges = diamondTotalValue - Double.parseDouble(Common.init().getNumericString(previousAmount)) + diamondSubTotal;
                                                                String otherCharges = selectedMaterial.other_charges.isEmpty() ? "0" : selectedMaterial.other_charges;
                                                                diamondTotalValue = withoutCharges + Double.parseDouble(Common.init().getNumericString(otherCharges));
                                                                diamondAmount = NumberFormatter.decimalFormat(String.valueOf(diamondSubTotal), SingletonClass.getinstance().settings.get("material_decimal_count"));
                                                            }
                                                        }
                                                    }
                                                    materialTotals.add(rowPosition, diamondTotalValue);
                                                    selectedMaterial.rate = "" + diamondRateValue;
                                                    selectedMaterial.subtotal = "" + diamondSubTotal;
                                                    selectedMaterial.amount = "" + diamondAmount;
                                                    showMaterialTotal(productTemp, "");
                                                    // The rebuild receives the material's weight in the
                                                    // net weight position and the stored total as the
                                                    // changed amount.
                                                    showMaterialBottomSheet(productTemp, "" + rowPosition, diamondRate, diamondTotal, selectedMaterial.rate, selectedMaterial.total, newgrossWt, weight, "" + selectedKaratRateD, newGoldAmount, newTotal, changedSize, newLabourAmount, changedKarat);
                                                    // Recalculates the product cost with the newly
                                                    // chosen diamond rate.
                                                    reCalculateTotalCost(productTemp, newgrossWt, newnetWt, "" + selectedKaratRateD, newGoldAmount, newTotal, changedSize, newLabourAmount, changedKarat);
                                                    alertDialog.dismiss();
                                                    // bsMaterialInfo was replaced during the rebuild, so
                                                    // the sheet is closed and reopened to show the new
                                                    // view.
                                                    if (materialBottomSheetHolder != null) {
                                                        materialBottomSheetHolder.dismissSheet();
                                                        materialBottomSheetHolder.showWithSheetView(bsMaterialInfo);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }
                            });
                        }
                        tableLayout.addView(tableRow);
                    }
                }
                // The material labels stay fixed on the left while the value table scrolls
                // sideways.
                HorizontalScrollView dataHorizontalView = new HorizontalScrollView(getActivity());
                dataHorizontalView.addView(tableLayout);
                MainLayoutData.addView(dataHorizontalView);
                MainLayout.addView(labelLayout);
                MainLayout.addView(MainLayoutData);

                llMaterialBottomSheet.addView(MainLayout);

                // Match each label height to the height of its table row once laid out
                if(SingletonClass.getinstance().settings.get("show_full_diamond_details_vertically").equalsIgnoreCase("No")) {
                    tableLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            for (int c = 0; c < tableLayout.getChildCount(); c++) {
                                if (tableLayout.getChildAt(c) != null && labelLayout.getChildAt(c) != null) {
                                    int height = tableLayout.getChildAt(c).getHeight();
                                    Logger.d("bs_gl", "c: " + c + " height: " + height);
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) labelLayout.getChildAt(c).getLayoutParams();
                                    layoutParams.height = height;
                                    labelLayout.getChildAt(c).setLayoutParams(layoutParams);
                                }
                            }

                            // Removing the listener makes the height sync run once, after the
                            // first layout.
                            tableLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Any parse or index failure ends the build here, and the sheet keeps whatever was
            // added so far.
            e.printStackTrace();
        }
    }


}
