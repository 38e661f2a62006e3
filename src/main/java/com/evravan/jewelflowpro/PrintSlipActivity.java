/*
 * Loads a product's price slip from the server, shows its metal, labour (making and VA), material
 * and tax lines, lets the user override rates, and sends the result to a Wi-Fi printer. onCreate
 * reads the product id, sets up the lists and the print button, then calls getSlipData. A
 * successful response is parsed into the shared slipData field, and setDataInUi renders it. Each
 * rate dialog writes only the change_* copies and then calls updateAmountAndTotals, which
 * recomputes the amounts and renders again. The print button hands whatever slipData holds at that
 * moment to the printer.
 */
package com.evravan.jewelflowpro;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.PrintSlipMaterialAdapter;
import com.evravan.jewelflowpro.adapter.PrintSlipMetalAdapter;
import com.evravan.jewelflowpro.databinding.ActivityPrintSlipBinding;
import com.evravan.jewelflowpro.databinding.VaItemBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.JsonHelper;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.PrintSlipEpson;
import com.evravan.jewelflowpro.helper.PrinterDiscoveryDialogWifi;
import com.evravan.jewelflowpro.interfaces.OnPrintReceivedListener;
import com.evravan.jewelflowpro.interfaces.OnPrinterSelectedListener;
import com.evravan.jewelflowpro.interfaces.OnSlipMaterialClickListener;
import com.evravan.jewelflowpro.models.SlipData;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrintSlipActivity extends AppCompatActivity {

    /**
     * Created by inflate in onCreate; every view in this screen is reached through it.
     */
    private ActivityPrintSlipBinding binding;
    /**
     * Stays null when the intent has no "product_id" extra, and is sent to the server as
     * design_master_id either way.
     */
    private String productId;
    /**
     * Built only when a response arrives with ack "1". Shared by the print callback, the edit
     * dialogs and onVaRateChange, so it is the same object that setDataInUi and
     * updateAmountAndTotals receive as sd.
     */
    private SlipData slipData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before the layout is inflated, so whatever it changes in
        // the configuration is in place for the views created below.
        Common.init().adjustFontScale(PrintSlipActivity.this, getResources().getConfiguration());
        super.onCreate(savedInstanceState);
        binding = ActivityPrintSlipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // getSlipData is still called when either check fails, in which case it sends a null
        // product id.
        if (getIntent() != null) {
            if (getIntent().hasExtra("product_id")){
                productId = getIntent().getStringExtra("product_id");
            }
        }

        new JfToolbar().setUp(PrintSlipActivity.this, null, "Print Slip");

        // Each list gets its own LinearLayoutManager, because a RecyclerView layout manager cannot
        // be attached to two RecyclerViews at once.
        binding.rvMetalRateList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvMetalRateList.setLayoutManager(layoutManager);

        binding.rvMaterialList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(PrintSlipActivity.this);
        binding.rvMaterialList.setLayoutManager(layoutManager2);

        // Colours come from JfColors by key. SRC_IN keeps the button background's shape and
        // replaces only its colour.
        binding.llBtn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        binding.btnPrint.setTextColor(JfColors.get("btn_primary_foreground_color"));
        binding.btnPrint.getBackground().setColorFilter(
                JfColors.get("btn_primary_color"),
                PorterDuff.Mode.SRC_IN
        );

        // Print flow: the discovery dialog lets the user pick a printer, its callback supplies the
        // device name and port, and PrintSlipEpson receives the current slipData, including any
        // rates the user has edited.
        binding.btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PrinterDiscoveryDialogWifi(PrintSlipActivity.this, new OnPrinterSelectedListener() {
                    @Override
                    public void onPrinterSelect(String printerName, String browseDeviceName, int browseDevicePort) {
                        new PrintSlipEpson(PrintSlipActivity.this, browseDeviceName, browseDevicePort, slipData, new OnPrintReceivedListener() {
                            @Override
                            public void onPrintReceived(boolean isSuccess, String message) {
                                // PrintSlipEpson calls this only once the printer has printed the
                                // slip (a refusal shows its printer error instead), so the toast
                                // does not read the flag.
                                Toast.makeText(PrintSlipActivity.this, "Slip Printed Successfully", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                });
            }
        });

        // Called last, after all listeners are set, so the screen is fully wired before the
        // asynchronous response fills it.
        getSlipData(productId);
    }

    /**
     * Posts design_master_id and company_code to the "PrintSlip" endpoint, built from the Server
     * and Folder prefixes of NetworkCommunication, and fills slipData from the JSON reply.
     */
    private void getSlipData(String productId) {
        NetworkCommunication networkCommunication = new NetworkCommunication(PrintSlipActivity.this);
        String url = networkCommunication.Server + networkCommunication.Folder + "PrintSlip";
        HashMap<String, String> putData = new HashMap<>();
        putData.put("design_master_id", productId);
        putData.put("company_code", Constants.getCompanyCode());
        JfServer.request(PrintSlipActivity.this, url, putData, "PrintSlipActivity", "Estimate", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String resp) {
                // getString, getJSONArray and getJSONObject throw when a key is missing. Any such
                // failure lands in the catch below and closes the screen.
                try {
                    JSONObject response = new JSONObject(resp);
                    // Only an ack of "1", compared case-insensitively, builds a new SlipData;
                    // other values skip straight to setDataInUi.
                    if (response.getString("ack").equalsIgnoreCase("1")) {
                        slipData = new SlipData();
                        slipData.ack = response.getString("ack");
                        slipData.category = response.getString("category");
                        slipData.stock_no = response.getString("stock_no");
                        slipData.desc = response.getString("desc");
                        slipData.gross_wt = response.getString("gross_wt");
                        slipData.net_wt = response.getString("net_wt");
                        slipData.subtotal = response.getString("subtotal");
                        slipData.tax = response.getString("tax");
                        slipData.tax_percent = response.getString("tax_percent");
                        slipData.grand_total = response.getString("grand_total");

                        // The change_* fields start as copies of the server totals. Edits and
                        // recalculation touch only these copies, so the original subtotal, tax and
                        // grand total are kept alongside them.
                        slipData.change_subtotal = response.getString("subtotal");
                        slipData.change_tax = response.getString("tax");
                        slipData.change_grand_total = response.getString("grand_total");

                        // Making is optional; when it is absent, slipData.making stays null, and
                        // setDataInUi hides the making row for that reason.
                        if (response.has("making")) {
                            SlipData.MakingDetail makingDetail = new SlipData.MakingDetail();
                            JSONObject makingObject = response.getJSONObject("making");
                            makingDetail.display_string = makingObject.getString("display_string");
                            makingDetail.rate = makingObject.getString("rate");
                            makingDetail.weight = makingObject.getString("weight");
                            makingDetail.amount = makingObject.getString("amount");

                            makingDetail.change_rate = makingObject.getString("change_rate");
                            makingDetail.change_amount = makingObject.getString("change_amount");

                            slipData.making = makingDetail;
                        }

                        // VA is optional. The list is cleared before filling so that a repeated
                        // load does not append duplicate entries.
                        if (response.has("va")) {
                            JSONArray vaArray = response.getJSONArray("va");
                            slipData.vaList.clear();
                            for (int i = 0; i < vaArray.length(); i++) {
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

                        // Unlike making and va, "metals" and "mats" are read without a has()
                        // check, so a reply lacking either one ends in the catch and finish().
                        JSONArray metals = response.getJSONArray("metals");
                        slipData.metalList.clear();
                        for (int i = 0; i < metals.length(); i++) {
                            JSONObject metalObject = metals.getJSONObject(i);
                            SlipData.MetalDetails metalDetails = new SlipData.MetalDetails();
                            metalDetails.label = metalObject.getString("label");
                            metalDetails.value = metalObject.getString("value");
                            metalDetails.rate = metalObject.getString("rate");
                            metalDetails.weight = metalObject.getString("weight");
                            metalDetails.total_amount = metalObject.getString("total_amount");
                            metalDetails.change_rate = metalObject.getString("change_rate");
                            metalDetails.change_amount = metalObject.getString("change_amount");
                            // The per-metal VA rate and amount are parsed here; onVaRateChange
                            // later rewrites change_va_rate and change_va_amount when the user
                            // edits VA.
                            metalDetails.va_rate = metalObject.getString("va_rate");
                            metalDetails.va_amount = metalObject.getString("va_amount");
                            metalDetails.change_va_rate = metalObject.getString("change_va_rate");
                            metalDetails.change_va_amount = metalObject.getString("change_va_amount");
                            slipData.metalList.add(metalDetails);
                        }

                        // mats is an object keyed by group name, and each value is an array of
                        // materials. All three material lists are cleared first for the same
                        // reason as the VA list.
                        JSONObject mats = response.getJSONObject("mats");
                        slipData.materialList.clear();
                        slipData.materialNameList.clear();
                        slipData.materialGroupList.clear();
                        if (mats.length() > 0) {
                            // Group order follows the key order returned by JsonHelper.getKeyList.
                            // Each material goes both into the flat materialList, which the
                            // adapter and the totals use, and into its group's mdl.
                            slipData.materialNameList.addAll(JsonHelper.getKeyList(mats));
                            for (String s : slipData.materialNameList) {

                                SlipData.MaterialGroup materialGroup = new SlipData.MaterialGroup();
                                materialGroup.name = s;
                                JSONArray materialArray = mats.getJSONArray(s);
                                for (int i = 0; i < materialArray.length(); i++) {
                                    JSONObject materialObject = materialArray.getJSONObject(i);
                                    SlipData.MaterialDetails materialDetails = new SlipData.MaterialDetails();
                                    materialDetails.display_string = materialObject.getString("display_string");
                                    materialDetails.material_name = materialObject.getString("material_name");
                                    materialDetails.piece = materialObject.getString("piece");
                                    materialDetails.cts = materialObject.getString("cts");
                                    materialDetails.rate = materialObject.getString("rate");
                                    materialDetails.amount = materialObject.getString("amount");
                                    materialDetails.change_rate = materialObject.getString("change_rate");
                                    materialDetails.change_amount = materialObject.getString("change_amount");
                                    slipData.materialList.add(materialDetails);
                                    materialGroup.mdl.add(materialDetails);
                                }
                                slipData.materialGroupList.add(materialGroup);
                            }
                        }

                    }

                    // Runs for every reply that parses, not only for ack "1".
                    setDataInUi(slipData);

                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Any network failure closes the screen, so it never stays open without slip data.
                finish();
            }
        });
    }

    /**
     * Called once after loading and again after every edit through updateAmountAndTotals. Each
     * call builds new adapters, row views and click listeners from the current sd values.
     */
    private void setDataInUi(SlipData sd) {

        binding.tvGrossWt.setText(sd.gross_wt);
        binding.tvNetWt.setText(sd.net_wt);

        // An empty metal list hides both the heading and the list.
        if (sd.metalList.size() == 0) {
            binding.tvMetalHeading.setVisibility(View.GONE);
            binding.rvMetalRateList.setVisibility(View.GONE);
        } else {
            binding.tvMetalHeading.setVisibility(View.VISIBLE);
            binding.rvMetalRateList.setVisibility(View.VISIBLE);
            PrintSlipMetalAdapter printSlipMetalAdapter = new PrintSlipMetalAdapter(sd.metalList, null);
            binding.rvMetalRateList.setAdapter(printSlipMetalAdapter);
        }


        // Only the else branch acts: it hides the whole labour section when there is neither a
        // making entry nor any VA entry. The blocks below show those views again when either
        // exists.
        if (sd.making != null || (sd.vaList != null && sd.vaList.size() != 0))
        {

        }
        else
        {
            binding.tvLabourHeader.setVisibility(View.GONE);
            binding.llMaking.setVisibility(View.GONE);
            binding.llVa.setVisibility(View.GONE);
        }

        // The label shows the edited rate times the weight. For example, a rate of 500 and a
        // weight of 10 reads "Making @ 500 * 10", and updateAmountAndTotals sets change_amount to
        // 5000.0.
        if (sd.making != null) {
            binding.tvLabourHeader.setVisibility(View.VISIBLE);
            binding.llMaking.setVisibility(View.VISIBLE);
            binding.tvMakingLabel.setText("Making @ " + sd.making.change_rate + " * " + sd.making.weight);
            binding.tvMakingValue.setText(NumberFormatter.formatMoneyInr(sd.making.change_amount));

            // The listener captures sd, so a submitted value is written into the same SlipData
            // that the printer later receives.
            binding.llMaking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    JfAlerts.with(PrintSlipActivity.this)
                            .setTitle(true, "Making")
                            .setMessage(false, "")
                            .setEdittext(true, "", sd.making.change_rate)
                            .setPrimaryButton(true, "SUBMIT")
                            .setCancelable(false)
                            .setAlertType(JfAlerts.INPUT)
                            .setShowCancelBtn(true)
                            .setOnButtonClickForValueListener(new JfAlerts.OnButtonClickForValueListener() {
                                @Override
                                public void onPrimaryButtonClick(String value) {

                                    // A negative value only shows the toast and leaves every field
                                    // unchanged. A valid one is stored as the raw string the user
                                    // typed, not in a normalised form.
                                    if (pd(value) >= 0d) {
                                        sd.making.change_rate = value;
                                        updateAmountAndTotals(sd);
                                    } else {
                                        Toast.makeText(PrintSlipActivity.this, "Value should be equal to or grater then Zero", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onSecondaryButtonClick(String value) {

                                }
                            })
                            .show();
                }
            });
        }

        if (sd.vaList != null && sd.vaList.size() > 0) {
            binding.tvLabourHeader.setVisibility(View.VISIBLE);
            // Old VA rows are removed first, because this method runs again after every edit and
            // would otherwise stack duplicate rows.
            binding.llVa.removeAllViews();
            binding.llVa.setVisibility(View.VISIBLE);
            binding.llVa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dialog is prefilled from the first VA entry only, because one submitted
                    // rate is applied to every VA entry.
                    JfAlerts.with(PrintSlipActivity.this)
                            .setTitle(true, "VA")
                            .setMessage(false, "")
                            .setEdittext(true, "", sd.vaList.get(0).change_rate)
                            .setPrimaryButton(true, "SUBMIT")
                            .setCancelable(false)
                            .setAlertType(JfAlerts.INPUT)
                            .setShowCancelBtn(true)
                            .setOnButtonClickForValueListener(new JfAlerts.OnButtonClickForValueListener() {
                                @Override
                                public void onPrimaryButtonClick(String value) {

                                    if (pd(value) >= 0d) {
                                        for (SlipData.VA v : sd.vaList) {
                                            v.change_rate = value;
                                        }
                                        // Updates the per-metal VA fields before the totals are
                                        // recomputed and the screen is redrawn;
                                        // updateAmountAndTotals itself never touches those metal
                                        // fields.
                                        onVaRateChange(pd(value));
                                        updateAmountAndTotals(sd);
                                    } else {
                                        Toast.makeText(PrintSlipActivity.this, "Value should be equal to or grater then Zero", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onSecondaryButtonClick(String value) {

                                }
                            })
                            .show();
                }
            });
            // Each VA entry gets its own inflated row, added in list order.
            for (SlipData.VA va : sd.vaList) {
                VaItemBinding vb = VaItemBinding.inflate(getLayoutInflater());
                // The rate is shown as a percentage. For example, 12, 10 and 6000 read "VA @ 12% *
                // 10 * 6000", which gives an amount of 7200.0.
                vb.tvVaLabel.setText("VA @ " + va.change_rate + "% * " + va.weight + " * " + va.metal_rate);
                vb.tvVaValue.setText(NumberFormatter.formatMoneyInr(va.change_amount));

                binding.llVa.addView(vb.llVaItem);
            }
        }


        if (sd.materialList.size() == 0) {
            binding.tvMaterialHeading.setVisibility(View.GONE);
            binding.rvMaterialList.setVisibility(View.GONE);
        } else {
            binding.tvMaterialHeading.setVisibility(View.VISIBLE);
            binding.rvMaterialList.setVisibility(View.VISIBLE);
            // The adapter reports a position, which indexes sd.materialList, the same flat list
            // the adapter displays.
            PrintSlipMaterialAdapter printSlipMaterialAdapter = new PrintSlipMaterialAdapter(sd.materialList, new OnSlipMaterialClickListener() {
                @Override
                public void slipMaterialClickedListener(int position) {
                    // The dialog title combines the material name and its carats, and the input is
                    // prefilled with the current edited rate.
                    SlipData.MaterialDetails md = sd.materialList.get(position);
                    JfAlerts.with(PrintSlipActivity.this)
                            .setTitle(true, md.material_name +" | "+ md.cts +"cts")
                            .setMessage(false, "")
                            .setEdittext(true, "", md.change_rate)
                            .setPrimaryButton(true, "SUBMIT")
                            .setCancelable(false)
                            .setAlertType(JfAlerts.INPUT)
                            .setShowCancelBtn(true)
                            .setOnButtonClickForValueListener(new JfAlerts.OnButtonClickForValueListener() {
                                @Override
                                public void onPrimaryButtonClick(String value) {

                                    if (pd(value) >= 0d) {
                                        md.change_rate = value;
                                        updateAmountAndTotals(sd);
                                    } else {
                                        Toast.makeText(PrintSlipActivity.this, "Value should be equal to or grater then Zero", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onSecondaryButtonClick(String value) {

                                }
                            })
                            .show();
                }
            });
            binding.rvMaterialList.setAdapter(printSlipMaterialAdapter);
        }

        // The edited totals are shown, not the originals. They equal the server values until the
        // first edit.
        binding.tvSubtotalValue.setText(NumberFormatter.formatMoneyInr(sd.change_subtotal));
        binding.tvTaxLabel.setText("GST ("+ sd.tax_percent + "%)");
        binding.tvTaxValue.setText(NumberFormatter.formatTaxMoneyInr(sd.change_tax));
        binding.tvGrandTotalValue.setText(NumberFormatter.formatGtMoneyInr(sd.change_grand_total));

    }

    /**
     * Rebuilds every change_amount and the totals from the edited rates, then redraws. Trace:
     * metals summing 60000, making 500 * 10 = 5000, VA 12/100 * 10 * 6000 = 7200 and a material at
     * 2000 * 0.5 cts = 1000 give a subtotal of 73200. At 3% tax this is 2196, so the grand total
     * is 75396.
     */
    private void updateAmountAndTotals(SlipData sd) {
        double subTotal = 0d;
        // Metal lines are summed as they stand; their change_amount is never recomputed from a
        // rate here.
        if (sd.metalList.size() > 0) {
            for (SlipData.MetalDetails md : sd.metalList) {
                subTotal += pd(md.change_amount);
            }
        }

        if (sd.making != null) {
            double makingAmount = pd(sd.making.change_rate) * pd(sd.making.weight);
            // Amounts are stored as Java's default double text, for example "5000.0"; display
            // formatting is left to NumberFormatter.
            sd.making.change_amount = "" + makingAmount;
            subTotal += makingAmount;
        }

        if (sd.vaList != null && sd.vaList.size() > 0) {
            for (SlipData.VA va : sd.vaList) {
                double vaAmount = (pd(va.change_rate) / 100d) * pd(va.weight) * pd(va.metal_rate);
                va.change_amount = "" + vaAmount;
                subTotal += vaAmount;
            }
        }

        if (sd.materialList.size() > 0) {
            for (SlipData.MaterialDetails md : sd.materialList) {
                // Material amounts are priced per carat: the edited rate times cts.
                double materialAmount = pd(md.change_rate) * pd(md.cts);
                md.change_amount = "" + materialAmount;
                subTotal += materialAmount;
            }
        }

        sd.change_subtotal = "" + subTotal;
        // Tax is always taken from the recomputed subtotal using the server's tax_percent, so
        // editing any rate also changes the tax and the grand total.
        double taxAmount = (pd(sd.tax_percent) / 100d) * subTotal;
        sd.change_tax = "" + taxAmount;
        double grandTotal = subTotal + taxAmount;
        sd.change_grand_total = "" + grandTotal;

        // Redraws the whole slip so that the labels, adapters and totals all reflect the new
        // strings.
        setDataInUi(sd);
    }

    /**
     * Passes the string through Common's getNumericString before parsing; Double.parseDouble
     * throws NumberFormatException when that result is not a number.
     */
    private Double pd(String d) {
        return Double.parseDouble(Common.init().getNumericString(d));
    }

    /**
     * Works on the slipData field, which is the same object the VA dialog edits. Example: a rate
     * of 12, a metal weight of 10 and a change_rate of 6000 give a change_va_amount of 7200.0.
     */
    private void onVaRateChange(double value) {
        for (SlipData.MetalDetails md : slipData.metalList) {
            // setting new va rate in metal object
            md.change_va_rate = "" + value;
            // setting calculated va amount according to va rate and va rate % in metal object
            md.change_va_amount = ""+((value/100d) * pd(md.weight) * pd(md.change_rate));
        }
    }

}
