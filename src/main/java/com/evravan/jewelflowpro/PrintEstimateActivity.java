/*
 * Shows a printable price estimate for one product loaded from the server, lets the user raise or
 * lower prices for the whole estimate or only for checked rows, and sends the result to a network
 * printer. onCreate reads the product id, wires four percentage dialogs and the print button, then
 * calls getEstimateData, which parses the response into the shared slipData field and calls
 * setDataInUi. Every adjustment path (incDecValue, selectiveInc, selectiveDec) reads the server's
 * original rate and amount fields and writes only the change_* fields, so percentages never
 * compound: applying 10% twice still leaves values 10% above the originals. Each path ends in
 * setDataInUi, which sums the change_* amounts into subtotal, tax and grand total. materialList
 * holds the rows shown in the RecyclerView; setDataInUi builds it on its first call and updates it
 * in place afterwards, and its checked flags decide which parts the selective paths touch.
 */
package com.evravan.jewelflowpro;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.PrintEstimateMaterialAdapter;
import com.evravan.jewelflowpro.databinding.ActivityPrintEstimateBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.JsonHelper;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.PrintEstimateEpson;
import com.evravan.jewelflowpro.helper.PrinterDiscoveryDialogWifi;
import com.evravan.jewelflowpro.interfaces.OnPrintReceivedListener;
import com.evravan.jewelflowpro.interfaces.OnPrinterSelectedListener;
import com.evravan.jewelflowpro.models.PrintEstimateCurrentValueModel;
import com.evravan.jewelflowpro.models.SlipData;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrintEstimateActivity extends AppCompatActivity {

    /**
     * View binding for the estimate layout; it is inflated in onCreate before any listener or
     * network callback can use it.
     */
    private ActivityPrintEstimateBinding binding;
    /**
     * Stays null when the intent carries no "product_id" extra, and is then sent as null for
     * design_master_id.
     */
    private String productId;
    /**
     * Null until a response with ack "1" is parsed; all adjustment methods and the print job read
     * and mutate this one object.
     */
    private SlipData slipData;
    /**
     * Rows for the material RecyclerView; setDataInUi fills it once, then only changes values on
     * its models and notifies the adapter, while the selective methods read the checked flags from
     * it.
     */
    private ArrayList<PrintEstimateCurrentValueModel> materialList = new ArrayList<>();
    /**
     * Last accepted percentages, shown again as the prefilled text of each dialog; zero means no
     * adjustment and a blank label.
     */
    private Double incValue = 0.0,decValue = 0.0,selectiveIncValue =0.0, selectiveDecValue = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and layout inflation, so any configuration change it makes is
        // in place before views are built.
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        super.onCreate(savedInstanceState);
        binding = ActivityPrintEstimateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent() != null){
            if (getIntent().hasExtra("product_id")) {
                productId = getIntent().getStringExtra("product_id");
            }
        }
        // Toolbar with the fixed title; no extra options are passed.
        new JfToolbar().setUp(this,null,"Print Estimate");
        // Row count changes but RecyclerView size does not depend on adapter content, so layout
        // passes can be skipped on updates.
        binding.rvMaterialList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvMaterialList.setLayoutManager(layoutManager);

        // Global increase: the dialog is prefilled with the current incValue, e.g. "10.0", and a
        // valid entry is applied across making, VA and materials.
        binding.llInc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JfAlerts.with(PrintEstimateActivity.this)
                        .setTitle(true, "Enter Increase %")
                        .setMessage(false, "")
                        .setEdittext(true, "Increase %", incValue + "")
                        .setPrimaryButton(true, "SUBMIT")
                        .setCancelable(false)
                        .setAlertType(JfAlerts.INPUT)
                        .setShowCancelBtn(true)
                        .setPrimaryButton(true, "Submit")
                        .setOnButtonClickForValueListener(new JfAlerts.OnButtonClickForValueListener() {
                            @Override
                            public void onPrimaryButtonClick(String s) {
                                // A negative entry clears the label and resets incValue without
                                // touching slipData; zero also resets, but still falls through to
                                // incDecValue so change values are recomputed from the originals.
                                if (pd(s)>=0){
                                    incValue = Double.parseDouble(Common.init().getNumericString(s));
                                    // The label shows the raw typed text, while incValue holds the
                                    // cleaned numeric value.
                                    binding.tvIncValue.setText(s+"%");
                                    if (Double.parseDouble(Common.init().getNumericString(s)) == 0.0){
                                        binding.tvIncValue.setText("");
                                        incValue = 0.0;
                                    }
                                    // Only incValue is applied here; any stored decValue is
                                    // ignored, and because incDecValue starts from the original
                                    // amounts, an increase replaces an earlier decrease on making
                                    // and VA rather than stacking on it.
                                    incDecValue(true);
                                } else {
                                    binding.tvIncValue.setText("");
                                    incValue = 0.0;
                                }
                            }
                            @Override
                            public void onSecondaryButtonClick(String s) {
                            }
                        }).show();
            }
        });

        // Global decrease, the mirror of the increase dialog above, driving incDecValue(false)
        // with decValue.
        binding.llDec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JfAlerts.with(PrintEstimateActivity.this)
                        .setTitle(true, "Enter Decrease %")
                        .setMessage(false, "")
                        .setEdittext(true, "Decrease %", decValue + "")
                        .setPrimaryButton(true, "SUBMIT")
                        .setCancelable(false)
                        .setAlertType(JfAlerts.INPUT)
                        .setShowCancelBtn(true)
                        .setOnButtonClickForValueListener(new JfAlerts.OnButtonClickForValueListener() {
                            @Override
                            public void onPrimaryButtonClick(String s) {
                                // Same rules as the increase: negative input resets decValue to 0
                                // and leaves the estimate as it is.
                                if (pd(s)>=0){
                                    decValue = Double.parseDouble(Common.init().getNumericString(s));
                                    binding.tvDecValue.setText(s+"%");
                                    if (Double.parseDouble(Common.init().getNumericString(s)) == 0.0){
                                        binding.tvDecValue.setText("");
                                        decValue = 0.0;
                                    }
                                    // Applies decValue from the original amounts, replacing any
                                    // earlier global increase on making and VA.
                                    incDecValue(false);
                                } else {
                                    binding.tvDecValue.setText("");
                                    decValue = 0.0;
                                }
                            }
                            @Override
                            public void onSecondaryButtonClick(String s) {
                            }
                        }).show();
            }
        });
        // Selective increase applies only to rows the user has checked in the material list.
        binding.llSelectiveInc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows can only be checked once setDataInUi has filled materialList, so the dialog
                // opens only after the estimate has been shown.
                if (getSelectedCount()>0){
                    JfAlerts.with(PrintEstimateActivity.this)
                            .setTitle(true, "Enter Increase %")
                            .setMessage(false, "")
                            .setEdittext(true, "Increase %", selectiveIncValue + "")
                            .setPrimaryButton(true, "SUBMIT")
                            .setCancelable(false)
                            .setAlertType(JfAlerts.INPUT)
                            .setShowCancelBtn(true)
                            .setOnButtonClickForValueListener(new JfAlerts.OnButtonClickForValueListener() {
                                @Override
                                public void onPrimaryButtonClick(String s) {
                                    if (pd(s)>=0){
                                        // The cleaned value is kept so that the dialog can prefill
                                        // it next time.
                                        selectiveIncValue = Double.parseDouble(Common.init().getNumericString(s));
                                        binding.tvSelectiveIncValue.setText(s+"%");
                                        if (Double.parseDouble(Common.init().getNumericString(s)) == 0.0){
                                            binding.tvSelectiveIncValue.setText("");
                                            selectiveIncValue = 0.0;
                                        }
                                        // Scales only the checked parts, each from its original
                                        // amount.
                                        selectiveInc();
                                    } else {
                                        binding.tvSelectiveIncValue.setText("");
                                        selectiveIncValue = 0.0;
                                    }
                                }
                                @Override
                                public void onSecondaryButtonClick(String s) {
                                }
                            }).show();
                } else {
                    Toast.makeText(PrintEstimateActivity.this, "Please select at least one material", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Selective decrease, the mirror of the selective increase, using selectiveDecValue.
        binding.llSelectiveDec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getSelectedCount()>0){
                    JfAlerts.with(PrintEstimateActivity.this)
                            .setTitle(true, "Enter Decrease %")
                            .setMessage(false, "")
                            .setEdittext(true, "Decrease %", selectiveDecValue + "")
                            .setPrimaryButton(true, "SUBMIT")
                            .setCancelable(false)
                            .setAlertType(JfAlerts.INPUT)
                            .setShowCancelBtn(true)
                            .setOnButtonClickForValueListener(new JfAlerts.OnButtonClickForValueListener() {
                                @Override
                                public void onPrimaryButtonClick(String s) {
                                    if (pd(s)>=0){
                                        selectiveDecValue = Double.parseDouble(Common.init().getNumericString(s));
                                        binding.tvSelectiveDecValue.setText(s+"%");
                                        if (Double.parseDouble(Common.init().getNumericString(s)) == 0.0){
                                            binding.tvSelectiveDecValue.setText("");
                                            selectiveDecValue = 0.0;
                                        }
                                        // Lowers only the checked parts, each from its original
                                        // amount.
                                        selectiveDec();
                                    } else {
                                        binding.tvSelectiveDecValue.setText("");
                                        selectiveDecValue = 0.0;
                                    }
                                }
                                @Override
                                public void onSecondaryButtonClick(String s) {
                                }
                            }).show();
                } else {
                    Toast.makeText(PrintEstimateActivity.this, "Please select at least one material", Toast.LENGTH_LONG).show();
                }
            }
        });


        // Bottom bar and print button colours come from the app colour table by key, not from the
        // layout.
        binding.llBtn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        binding.btnPrint.setTextColor(JfColors.get("btn_primary_foreground_color"));
        // SRC_IN tints the button's existing background drawable with the primary colour while
        // keeping its shape.
        binding.btnPrint.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        // Printing chains two callbacks: the discovery dialog reports the chosen printer's address
        // and port, then the print helper receives slipData with its current change_* values.
        binding.btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PrinterDiscoveryDialogWifi(PrintEstimateActivity.this, new OnPrinterSelectedListener() {
                    @Override
                    public void onPrinterSelect(String PrinterName, String PrinterIP, int PortNumber) {
                        new PrintEstimateEpson(PrintEstimateActivity.this, PrinterIP, PortNumber, slipData, new OnPrintReceivedListener() {
                            @Override
                            public void onPrintReceived(boolean success, String message) {
                                Toast.makeText(PrintEstimateActivity.this, "Estimate Printed Successfully", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                });
            }
        });


        // Starts the single load of estimate data; the screen stays empty of totals until the
        // response arrives.
        getEstimateData(productId);
    }


    /**
     * Applies the global increase (isInc true) or decrease percentage to making, VA and materials
     * so the slip totals track the percentage applied to the original subtotal. Does nothing until
     * slipData is loaded; metal values are left unchanged. Ends by refreshing the UI, which
     * recomputes subtotal, tax and grand total.
     */
    private void incDecValue(boolean isInc) {
        // Guards against a dialog submitted before the response has been parsed.
        if (slipData == null){
            return;
        }
        double makingTotal = 0.0;
        if (slipData.making != null){
            // Rate and amount are scaled by the same factor; e.g. amount 2000 with incValue 10
            // becomes 2000 + 10*2000/100 = 2200.
            double incRate = pd(slipData.making.rate);
            double incAmount = pd(slipData.making.amount);
            if (isInc){
                incAmount = incAmount + incValue*incAmount/100;
                incRate = incRate + incValue*incRate/100;
            } else {
                incAmount = incAmount - decValue*incAmount/100;
                incRate = incRate - decValue*incRate/100;
            }
            // The adjusted making amount is kept to work out what remains for materials later.
            makingTotal = incAmount;
            slipData.making.change_rate = incRate + "";
            slipData.making.change_amount = incAmount+"";
        }
        double vaTotal = 0.0;
        // Each VA entry is scaled like making, and its new rate is pushed into every metal entry.
        if (slipData.vaList != null && slipData.vaList.size()>0){
            for (SlipData.VA va : slipData.vaList){
                double incRate = pd(va.rate);
                double incAmount = pd(va.amount);
                if (isInc){
                    incAmount = incAmount + incValue*incAmount/100;
                    incRate = incRate + incValue*incRate/100;
                } else {
                    incAmount = incAmount - decValue*incAmount/100;
                    incRate = incRate - decValue*incRate/100;
                }
                va.change_rate = incRate + "";
                va.change_amount = incAmount +"";
                // With several VA entries each call overwrites the metal VA fields, so the last
                // entry's rate is what the metals keep.
                onVaRateChange(pd(va.change_rate));
            }
        }
        // The target is taken from the server subtotal, not change_subtotal, so e.g. 50000 at 10%
        // becomes 55000 no matter what adjustments came before.
        double change_subtotal = pd(slipData.subtotal);
        if (isInc){
            change_subtotal = change_subtotal + incValue*change_subtotal/100;
        } else {
            change_subtotal = change_subtotal - decValue*change_subtotal/100;
        }
        // Metal change amounts are not scaled in this method, so their full value is subtracted
        // from the target.
        double goldTotal = 0.0;
        if (slipData.metalList.size()>0){
            for (SlipData.MetalDetails metalDetails : slipData.metalList){
                goldTotal = goldTotal + pd(metalDetails.change_amount);
            }
        }
        // Summed only after the loop above has written the new VA amounts.
        if (slipData.vaList != null && slipData.vaList.size()>0){
            for (SlipData.VA va : slipData.vaList){
                vaTotal = vaTotal + pd(va.change_amount);
            }
        }
        // The part of the new subtotal not covered by metal, making and VA is spread over the materials
        // in proportion to their original amounts.
        double materialTotal = change_subtotal - goldTotal - makingTotal - vaTotal;
        // Sum of the original material amounts across all groups, used as the base for each
        // material's share.
        float mTotal = 0.0f;
        for (int c = 0; c< slipData.materialList.size();c = c + 1){
            SlipData.MaterialDetails details = slipData.materialList.get(c);
            mTotal = (float) (mTotal + pd(details.amount));
        }
        // Example: target 55000, metal 40000, making 2200, VA 0 leaves 12800 for materials; minus
        // the original 8000 gives 4800 to spread. For a 10% decrease to 45000 with making 1800 it
        // is 3200 - 8000 = -4800, and Math.abs with the subtraction below spreads the same 4800
        // downwards.
        materialTotal = materialTotal - mTotal;
        for (int c = 0; c< slipData.materialList.size();c = c + 1){
            SlipData.MaterialDetails details = slipData.materialList.get(c);
            double incAmount = pd(details.amount);
            double incRate = pd(details.cts);
            if (isInc){
                // Each material gets its proportional share; with 4800 to add and originals 6000
                // and 2000, they become 6000 + 6000/8000*4800 = 9600 and 2000 + 1200 = 3200,
                // totalling 12800.
                incAmount = incAmount + incAmount/mTotal * Math.abs(materialTotal);
            } else {
                incAmount = incAmount - incAmount/mTotal * Math.abs(materialTotal);
            }
            // The new rate is per carat weight; e.g. 9600 over 2 cts gives 4800.
            details.change_rate = incAmount/incRate + "";
            details.change_amount = incAmount + "";
        }
        // Totals shown are recomputed from the change amounts just written, so they match the
        // target subtotal.
        setDataInUi(slipData);
    }

    /**
     * For each checked row, scales the matching part by selectiveIncValue from its original rate
     * and amount, leaving unchecked parts with whatever change values earlier adjustments left.
     */
    private void selectiveInc() {
        for (PrintEstimateCurrentValueModel m : materialList){
            if (m.isChecked()){
                // Names match case-insensitively, so "Making" rows created by setDataInUi reach
                // this branch.
                if (m.getMaterialName().equalsIgnoreCase("making")){
                    if (slipData.making != null){
                        double incRate = pd(slipData.making.rate);
                        double incAmount = pd(slipData.making.amount);

                        // Example: rate 500 with selectiveIncValue 10 becomes 500 + 500*0.1 = 550.
                        incRate = incRate + pd(slipData.making.rate) * (selectiveIncValue/100);
                        incAmount = incAmount + pd(slipData.making.amount) * (selectiveIncValue/100);

                        slipData.making.change_rate = incRate + "";
                        slipData.making.change_amount = incAmount+"";
                    }
                } else if (m.getMaterialName().equalsIgnoreCase("Va")){
                    // Every VA entry is scaled, and each one updates the metal VA fields through
                    // onVaRateChange.
                    if (slipData.vaList != null && slipData.vaList.size()>0){
                        for (SlipData.VA va : slipData.vaList){
                            double incRate = pd(va.rate);
                            double incAmount = pd(va.amount);
                            incRate = incRate + pd(va.rate) * (selectiveIncValue/100);
                            incAmount = incAmount + pd(va.amount) * (selectiveIncValue/100);
                            va.change_rate = incRate + "";
                            va.change_amount = incAmount +"";
                            onVaRateChange(pd(va.change_rate));
                        }
                    }
                } else {
                    // Other rows are matched to a material group by name; a checked "Gold" row
                    // changes something only if a group carries that name, since metal amounts are
                    // not handled here.
                    for (SlipData.MaterialGroup group : slipData.materialGroupList){
                        if (group.name.equalsIgnoreCase(m.getMaterialName())){
                            for (SlipData.MaterialDetails details : group.mdl){
                                double incRate = pd(details.rate);
                                double incAmount = pd(details.amount);

                                // Unlike incDecValue, the material rate is scaled from its own
                                // original rate, not derived from amount over cts.
                                incRate = incRate + pd(details.rate) * (selectiveIncValue/100);
                                incAmount = incAmount + pd(details.amount) * (selectiveIncValue/100);

                                details.change_rate = incRate + "";
                                details.change_amount = incAmount+"";

                            }
                        }
                    }
                }
            }
        }
        // Recomputes subtotal, tax and grand total from the updated change amounts.
        setDataInUi(slipData);
    }

    /**
     * Lowers each checked part by selectiveDecValue from its original rate and amount, the mirror
     * of selectiveInc.
     */
    private void selectiveDec() {
        for (PrintEstimateCurrentValueModel m : materialList){
            if (m.isChecked()){
                if (m.getMaterialName().equalsIgnoreCase("making")){
                    if (slipData.making != null){
                        double incRate = pd(slipData.making.rate);
                        double incAmount = pd(slipData.making.amount);

                        // Example: rate 500 with selectiveDecValue 10 becomes 500 - 50 = 450; a
                        // value above 100 gives negative amounts.
                        incRate = incRate - pd(slipData.making.rate) * (selectiveDecValue/100);
                        incAmount = incAmount - pd(slipData.making.amount) * (selectiveDecValue/100);

                        slipData.making.change_rate = incRate + "";
                        slipData.making.change_amount = incAmount+"";
                    }
                } else if (m.getMaterialName().equalsIgnoreCase("Va")){
                    if (slipData.vaList != null && slipData.vaList.size()>0){
                        for (SlipData.VA va : slipData.vaList){
                            double incRate = pd(va.rate);
                            double incAmount = pd(va.amount);
                            incRate = incRate - pd(va.rate) * (selectiveDecValue/100);
                            incAmount = incAmount - pd(va.amount) * (selectiveDecValue/100);
                            va.change_rate = incRate + "";
                            va.change_amount = incAmount +"";
                            onVaRateChange(pd(va.change_rate));
                        }
                    }
                } else {
                    for (SlipData.MaterialGroup group : slipData.materialGroupList){
                        if (group.name.equalsIgnoreCase(m.getMaterialName())){
                            for (SlipData.MaterialDetails details : group.mdl){
                                double incRate = pd(details.rate);
                                double incAmount = pd(details.amount);

                                incRate = incRate - pd(details.rate) * (selectiveDecValue/100);
                                incAmount = incAmount - pd(details.amount) * (selectiveDecValue/100);

                                details.change_rate = incRate + "";
                                details.change_amount = incAmount+"";

                            }
                        }
                    }
                }
            }
        }
        // Refreshes rows and totals after the decrease.
        setDataInUi(slipData);
    }

    /**
     * Posts design_master_id and company_code to the PrintSlip endpoint; both success and error
     * paths can close the screen.
     */
    private void getEstimateData(String id) {
        NetworkCommunication networkCommunication = new NetworkCommunication(PrintEstimateActivity.this);
        String url = networkCommunication.Server + networkCommunication.Folder + "PrintSlip";

        HashMap<String, String> params = new HashMap<>();
        params.put("design_master_id", id);
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(PrintEstimateActivity.this, url, params, "PrintSlipActivity", "Estimate", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String ack = jsonObject.getString("ack");
                    // Only ack "1" builds a new SlipData; any other value leaves slipData as it
                    // was.
                    if (ack.equalsIgnoreCase("1")){
                        slipData = new SlipData();
                        slipData.ack = jsonObject.getString("ack");
                        slipData.category = jsonObject.getString("category");
                        slipData.stock_no = jsonObject.getString("stock_no");
                        slipData.desc = jsonObject.getString("desc");
                        slipData.gross_wt = jsonObject.getString("gross_wt");
                        slipData.net_wt = jsonObject.getString("net_wt");
                        slipData.subtotal = jsonObject.getString("subtotal");
                        slipData.tax = jsonObject.getString("tax");
                        slipData.tax_percent = jsonObject.getString("tax_percent");
                        slipData.grand_total = jsonObject.getString("grand_total");

                        // The change totals start equal to the server totals, though setDataInUi
                        // recomputes them from item amounts straight away.
                        slipData.change_subtotal = jsonObject.getString("subtotal");
                        slipData.change_tax = jsonObject.getString("tax");
                        slipData.change_grand_total = jsonObject.getString("grand_total");

                        // Making and VA are optional in the response; metals, mats and the
                        // top-level fields are required and a missing key throws into the catch
                        // below.
                        if (jsonObject.has("making")){
                            SlipData.MakingDetail makingDetail = new SlipData.MakingDetail();
                            JSONObject makingObject = jsonObject.getJSONObject("making");
                            makingDetail.display_string = makingObject.getString("display_string");
                            makingDetail.rate = makingObject.getString("rate");
                            makingDetail.weight = makingObject.getString("weight");
                            makingDetail.amount = makingObject.getString("amount");
                            makingDetail.change_rate = makingObject.getString("change_rate");
                            makingDetail.change_amount = makingObject.getString("change_amount");
                            slipData.making = makingDetail;
                        }
                        if (jsonObject.has("va")){
                            JSONArray vaArray = jsonObject.getJSONArray("va");
                            // Emptied before filling so entries are never duplicated.
                            slipData.vaList.clear();
                            for (int i=0;i<vaArray.length();i=i+1){
                                JSONObject vaObject = vaArray.getJSONObject(i);
                                SlipData.VA va = new SlipData.VA();
                                va.display_string = vaObject.getString("display_string");
                                va.rate = vaObject.getString("rate");
                                va.metal_rate = vaObject.getString("metal_rate");
                                va.weight = vaObject.getString("weight");
                                va.amount = vaObject.getString("amount");
                                va.change_rate = vaObject.getString("change_rate");
                                va.change_amount = vaObject.getString("change_amount");
                                slipData.vaList.add(va);
                            }
                        }

                        JSONArray metalsArray = jsonObject.getJSONArray("metals");
                        slipData.metalList.clear();
                        for (int i=0;i<metalsArray.length();i=i+1){
                            JSONObject metalObject = metalsArray.getJSONObject(i);
                            SlipData.MetalDetails metalDetails = new SlipData.MetalDetails();
                            metalDetails.label = metalObject.getString("label");
                            metalDetails.value = metalObject.getString("value");
                            metalDetails.rate = metalObject.getString("rate");
                            metalDetails.weight = metalObject.getString("weight");
                            metalDetails.total_amount = metalObject.getString("total_amount");
                            metalDetails.change_rate = metalObject.getString("change_rate");
                            metalDetails.change_amount = metalObject.getString("change_amount");
                            metalDetails.va_rate = metalObject.getString("va_rate");
                            metalDetails.va_amount = metalObject.getString("va_amount");
                            metalDetails.change_va_rate = metalObject.getString("change_va_rate");
                            metalDetails.change_va_amount = metalObject.getString("change_va_amount");
                            slipData.metalList.add(metalDetails);
                        }

                        JSONObject matsObject = jsonObject.getJSONObject("mats");
                        slipData.materialList.clear();
                        slipData.materialNameList.clear();
                        slipData.materialGroupList.clear();
                        // Each key of the mats object names one material group whose array becomes
                        // that group's details, in the order JsonHelper.getKeyList returns.
                        if(matsObject.length()>0){
                            slipData.materialNameList.addAll(JsonHelper.getKeyList(matsObject));
                            for (String name : slipData.materialNameList){
                                SlipData.MaterialGroup group = new SlipData.MaterialGroup();
                                group.name = name;
                                JSONArray materialArrays = matsObject.getJSONArray(name);
                                for (int j=0;j<materialArrays.length();j=j+1){
                                    JSONObject matObject = materialArrays.getJSONObject(j);
                                    SlipData.MaterialDetails materialDetails = new SlipData.MaterialDetails();
                                    materialDetails.display_string = matObject.getString("display_string");
                                    materialDetails.material_name = matObject.getString("material_name");
                                    materialDetails.piece = matObject.getString("piece");
                                    materialDetails.cts = matObject.getString("cts");
                                    materialDetails.rate = matObject.getString("rate");
                                    materialDetails.amount = matObject.getString("amount");
                                    materialDetails.change_rate = matObject.getString("change_rate");
                                    materialDetails.change_amount = matObject.getString("change_amount");

                                    // The same MaterialDetails object goes into the flat
                                    // materialList and the group's mdl, so incDecValue writing
                                    // through the flat list and setDataInUi summing through groups
                                    // see the same values.
                                    slipData.materialList.add(materialDetails);
                                    group.mdl.add(materialDetails);
                                }
                                slipData.materialGroupList.add(group);
                            }
                        }
                    }
                    // When ack is not "1" on the first load slipData is still null, this call
                    // throws, and the catch closes the screen.
                    setDataInUi(slipData);
                } catch (Exception e){
                    e.printStackTrace();
                    // Any parse failure closes the activity instead of showing a partial estimate.
                    finish();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A network error also closes the screen; no message is shown here.
                finish();
            }
        });
    }

    /**
     * Sums change amounts for metals, making, VA and every material group into a subtotal,
     * refreshes the row list, then derives tax and grand total.
     */
    private void setDataInUi(SlipData slipData) {
        double subtotal = 0.0,goldTotal = 0.0,makingTotal = 0.0,vatotal = 0.0;
        if (slipData.metalList.size()>0){
            for (SlipData.MetalDetails metalDetails : slipData.metalList){
                goldTotal = goldTotal + pd(metalDetails.change_amount);
            }
            subtotal = subtotal + goldTotal;
        }
        if (slipData.making != null){
            makingTotal = pd(slipData.making.change_amount);
            subtotal = subtotal + makingTotal;
        }
        if (slipData.vaList != null && slipData.vaList.size()>0){
            for (SlipData.VA va : slipData.vaList){
                vatotal = vatotal + pd(va.change_amount);
            }
            subtotal = subtotal + vatotal;
        }

        // Each group total is stored as a string on the group so that rows can show it without
        // summing again.
        if (slipData.materialGroupList.size()>0){
            for (SlipData.MaterialGroup group : slipData.materialGroupList){
                double total = getMaterialListTotal(group.mdl);
                group.groupTotal = total + "";
                subtotal = subtotal + total;
            }
        }

        // An adapter being present marks a later call: existing rows are updated by name so user
        // checks survive.
        if (binding.rvMaterialList.getAdapter() != null){
            for (PrintEstimateCurrentValueModel m : materialList){
                // The "Gold" row shows the total of all metal entries.
                if (m.getMaterialName().equalsIgnoreCase("gold")){
                    m.setMaterialValue(goldTotal+"");
                } else if (m.getMaterialName().equalsIgnoreCase("Making")){
                    m.setMaterialValue(makingTotal+"");
                } else if (m.getMaterialName().equalsIgnoreCase("Va")){
                    m.setMaterialValue(vatotal+"");
                }else{
                    if (slipData.materialGroupList.size()>0){
                        for (SlipData.MaterialGroup group : slipData.materialGroupList){
                            if (group.name.equalsIgnoreCase(m.getMaterialName())){
                                m.setMaterialValue(group.groupTotal);
                            }
                        }
                    }

                }
            }
            binding.rvMaterialList.getAdapter().notifyDataSetChanged();
        } else {
            // First call: builds the rows once. Gold is always added unchecked; each group and Va
            // get the third flag set only when their amount is above zero; Making is added only
            // when its amount is above zero.
            materialList.clear();
            materialList.add(new PrintEstimateCurrentValueModel("Gold",goldTotal+"",false,false));
            if (slipData.materialGroupList.size()>0){
                for (SlipData.MaterialGroup group : slipData.materialGroupList){
                    materialList.add(new PrintEstimateCurrentValueModel(group.name,""+group.groupTotal, pd(group.groupTotal) > 0.0,false));
                }
            }
            if (makingTotal>0){
                materialList.add(new PrintEstimateCurrentValueModel("Making",makingTotal+"", makingTotal > 0,false));
            }
            materialList.add(new PrintEstimateCurrentValueModel("Va",vatotal+"",vatotal > 0,false));
            binding.rvMaterialList.setAdapter(new PrintEstimateMaterialAdapter(materialList));
        }

        slipData.change_subtotal = subtotal+"";
        // Only tax_percent from the server is used; e.g. 3% of 55000 gives tax 1650 and grand
        // total 56650.
        double tax = (pd(slipData.tax_percent)/100)*subtotal;
        slipData.change_tax = tax+"";
        double grand_total = subtotal + tax;
        slipData.change_grand_total = grand_total+"";

        binding.tvSubtotalValue.setText(NumberFormatter.formatMoneyInr(slipData.change_subtotal));
        // The label shows the raw percentage string from the server.
        binding.tvTaxLabel.setText("GST ("+ slipData.tax_percent+ "%)");
        binding.tvTaxValue.setText(NumberFormatter.formatTaxMoneyInr(slipData.change_tax));
        binding.tvtotalValue.setText(NumberFormatter.formatGtMoneyInr(slipData.change_grand_total));



    }

    /**
     * Sums change_amount rather than amount, so a group reflects its latest adjustment; an empty
     * list gives 0.
     */
    private double getMaterialListTotal(ArrayList<SlipData.MaterialDetails> mdl) {
        double total = 0.0;
        for (SlipData.MaterialDetails details : mdl){
            total = total + pd(details.change_amount);
        }
        return total;
    }

    /**
     * Writes the given VA rate into every metal entry and derives its VA amount as rate/100 *
     * weight * change_rate; e.g. rate 12, weight 10 and change_rate 6000 give 7200. These metal VA
     * fields are not part of the subtotal in setDataInUi.
     */
    private void onVaRateChange(double rate) {
        for (SlipData.MetalDetails details : slipData.metalList){
            details.change_va_rate = rate + "";
            details.change_va_amount = rate/100*pd(details.weight)*pd(details.change_rate) + "";
        }
    }

    /**
     * Cleans the text with getNumericString before parsing; if the cleaned text is not a number,
     * Double.parseDouble throws NumberFormatException to the caller.
     */
    private Double pd(String num){
        return Double.parseDouble(Common.init().getNumericString(num));
    }

    /**
     * Counts checked rows; returns 0 while materialList is empty, which blocks the selective
     * dialogs.
     */
    private int getSelectedCount() {
        int count = 0;
        if (materialList != null && materialList.size()>0){
            for (PrintEstimateCurrentValueModel m : materialList){
                if (m.isChecked()){
                    count = count + 1;
                }
            }
        }
        return count;
    }
}
