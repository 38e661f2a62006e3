/*
 * Builds one Epson print job made of three cut slips for a single SlipData item, sends it through
 * the ePOS2 SDK, and reports the outcome through OnPrintReceivedListener or an alert. Constructing
 * the object starts everything. A Printer is created, createReceiptData fills its command buffer,
 * and only then is the printer connected, its status checked and the buffer sent. The SDK answers
 * asynchronously in onPtrReceive, which reports on the UI thread and then tears the session down
 * on a new thread. The mPrinter field is the shared session state; clearPrinter sets it to null,
 * and later teardown calls then return at once.
 */
package com.evravan.jewelflowpro.helper;

import android.app.Activity;
import android.content.Context;

import com.epson.epos2.Epos2CallbackCode;
import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.interfaces.OnPrintReceivedListener;
import com.evravan.jewelflowpro.models.SlipData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Receives the SDK completion callback for the Printer it creates. Only the constructor starts
 * runPrintReceiptSequence, so an instance drives exactly one print attempt.
 */
public class PrintSlipEpson implements ReceiveListener {

    /**
     * Used for alerts and string resources, and cast to Activity for runOnUiThread in
     * disconnectPrinter and onPtrReceive, so it must be an Activity or those casts throw
     * ClassCastException.
     */
    private Context mContext;
    /**
     * The live SDK session: set in runPrintReceiptSequence and nulled by clearPrinter.
     * clearPrinter, connectPrinter and disconnectPrinter return early when it is null.
     */
    private Printer mPrinter = null;
    /**
     * Connection target handed unchanged to Printer.connect.
     */
    private String printerIP;
    /**
     * Passed as the printer series argument to the Printer constructor; the language argument is
     * fixed to MODEL_ANK.
     */
    private int modelConstant;
    /**
     * Item being printed. metalList, materialList and materialGroupList are read without null
     * checks, so they must be non-null; vaList may be null.
     */
    private SlipData slipData;
    /**
     * Called only from printReceivedWithWarning, so it hears only about successful print
     * callbacks; every failure path shows an alert instead.
     */
    private OnPrintReceivedListener listener;

    /**
     * Runs the whole print attempt from inside the constructor, so creating the object is what
     * prints; the result arrives later through onPtrReceive and the listener.
     */
    public PrintSlipEpson(Context mContext, String printerIP, int modelConstant, SlipData slipData, OnPrintReceivedListener listener) {
        this.mContext = mContext;
        this.printerIP = printerIP;
        this.listener = listener;
        this.modelConstant = modelConstant;
        this.slipData = slipData;

        // Must come after every field assignment, because the sequence reads modelConstant,
        // printerIP, slipData and listener.
        runPrintReceiptSequence();
    }

    /**
     * Fixes the order: build the buffer, then connect, then check status, then send. The &&
     * short-circuits, so a build failure skips connecting and goes straight to clearPrinter. An
     * unprintable status tears the session down with no alert and no listener call. After a
     * successful sendData, teardown is left to onPtrReceive.
     */
    private void runPrintReceiptSequence() {
        try {
            // A fresh Printer per attempt; if this constructor throws, mPrinter stays null and the
            // outer catch reports the error.
            mPrinter = new Printer(modelConstant, Printer.MODEL_ANK, mContext);
            // Registering this object before sendData lets the completion result reach
            // onPtrReceive.
            mPrinter.setReceiveEventListener(this);

            if (createReceiptData() && connectPrinter()) {
                PrinterStatusInfo status = mPrinter.getStatus();
                if (isPrintable(status)) {
                    try {
                        // Transmits everything createReceiptData queued; if sending throws, the
                        // session is closed here without an alert.
                        mPrinter.sendData(Printer.PARAM_DEFAULT);
                    } catch (Exception e) {
                        e.printStackTrace();
                        disconnectPrinter();
                    }
                } else {
                    try {
                        disconnectPrinter();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Either building or connecting failed, and both already showed their own alert;
                // only the buffer and listener registration are released here.
                clearPrinter();
            }
        } catch (Exception e) {
            // If the Printer constructor threw, mPrinter is null and disconnectPrinter returns at
            // once. clearPrinter after disconnectPrinter is then a no-op, because teardown already
            // nulled mPrinter.
            e.printStackTrace();
            disconnectPrinter();
            clearPrinter();
            throughErrorMessage(mContext, "Printer error", e.getMessage());
        }
    }

    /**
     * Queues three slips without sending anything. The first is an estimate using base rates and
     * totals; the second is a final estimate using the change_ fields; the third summarises
     * grouped totals. Each slip ends with addCut(CUT_FEED), so one sendData yields three separate
     * pieces. Any exception, including a NumberFormatException from pd on a bad amount, shows a
     * Printing Error alert and returns false; the partial buffer is then discarded by the caller's
     * clearPrinter.
     */
    private boolean createReceiptData() {
        try {
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            // Double width and height for the heading only; the size is reset to 1,1 before the
            // body rows.
            mPrinter.addTextSize(2, 2);
            mPrinter.addCommand(EPH.FontStyle.BOLD);
            mPrinter.addTextSmooth(Printer.TRUE);
            mPrinter.addText("ESTIMATE ONLY" + "\n");
            mPrinter.addFeedLine(2);


            mPrinter.addTextSize(1, 1);
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            mPrinter.addCommand(EPH.FontStyle.NON_BOLD);

            // Formatted once and reused on all three slips, so they carry the same timestamp. hh
            // with a gives a 12-hour clock with an AM/PM marker in the default locale.
            String pattern = "dd-MM-yyyy, hh:mm a";
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat(pattern, Locale.getDefault());
            String date = simpleDateFormat.format(new Date());
            EPH.printColumnsString(mPrinter, new String[]{"Date : ", date},
                    new int[]{EPH.WidthWeight.THREE, EPH.WidthWeight.SEVEN},
                    new int[]{EPH.Alignment.RIGHT, EPH.Alignment.LEFT},
                    new int[]{EPH.FontType.NON_BOLD, EPH.FontType.NON_BOLD});

            EPH.printColumnsString(mPrinter, new String[]{"Category : ", slipData.category},
                    new int[]{EPH.WidthWeight.THREE, EPH.WidthWeight.SEVEN},
                    new int[]{EPH.Alignment.RIGHT, EPH.Alignment.LEFT},
                    new int[]{EPH.FontType.NON_BOLD, EPH.FontType.NON_BOLD});

            // The stock number gets its own row with a blank label column, directly under the
            // category.
            EPH.printColumnsString(mPrinter, new String[]{"", slipData.stock_no},
                    new int[]{EPH.WidthWeight.THREE, EPH.WidthWeight.SEVEN},
                    new int[]{EPH.Alignment.RIGHT, EPH.Alignment.LEFT},
                    new int[]{EPH.FontType.NON_BOLD, EPH.FontType.NON_BOLD});

            EPH.printColumnsString(mPrinter, new String[]{"Description : ", slipData.desc},
                    new int[]{EPH.WidthWeight.THREE, EPH.WidthWeight.SEVEN},
                    new int[]{EPH.Alignment.RIGHT, EPH.Alignment.LEFT},
                    new int[]{EPH.FontType.NON_BOLD, EPH.FontType.NON_BOLD});

            mPrinter.addTextAlign(EPH.Alignment.CENTER);
            mPrinter.addText("");
            mPrinter.addTextAlign(EPH.Alignment.LEFT);
            EPH.printColumnsString(mPrinter, new String[]{"Gross Wt. : ", slipData.gross_wt},
                    new int[]{EPH.WidthWeight.THREE, EPH.WidthWeight.SEVEN},
                    new int[]{EPH.Alignment.RIGHT, EPH.Alignment.LEFT},
                    new int[]{EPH.FontType.NON_BOLD, EPH.FontType.NON_BOLD});

            EPH.printColumnsString(mPrinter, new String[]{"Net Wt. : ", slipData.net_wt},
                    new int[]{EPH.WidthWeight.THREE, EPH.WidthWeight.SEVEN},
                    new int[]{EPH.Alignment.RIGHT, EPH.Alignment.LEFT},
                    new int[]{EPH.FontType.NON_BOLD, EPH.FontType.NON_BOLD});

            mPrinter.addFeedLine(1);

            // An empty metalList prints no metal rows.
            if (slipData.metalList.size() > 0) {
                for (int i = 0; i < slipData.metalList.size(); i++) {
                    SlipData.MetalDetails md = slipData.metalList.get(i);
                    // Rate rounded to a whole number, times the weight as stored, equals metal
                    // amount plus VA. For rate 5432.6, weight 10.5, total_amount 57000 and
                    // va_amount 3000, the value reads 5433 * 10.5 = followed by formatMoney of
                    // "60000.0", because the double sum is concatenated onto an empty string.
                    String rate_wt = Math.round(pd(md.rate)) + " * " + md.weight + " = " + NumberFormatter.formatMoney("" + ((pd(md.total_amount) + pd(md.va_amount))));
                    EPH.printColumnsString(mPrinter, new String[]{md.label + " ", rate_wt},
                            new int[]{SPH.WidthWeight.THREE, SPH.WidthWeight.SEVEN},
                            new int[]{SPH.Alignment.RIGHT, SPH.Alignment.LEFT},
                            new int[]{EPH.FontType.NON_BOLD, EPH.FontType.NON_BOLD});
                }
            }

            // The making-charge row appears only when making is set. Its amount goes to
            // formatMoney as stored, whereas the metal rows add two parsed amounts.
            if (slipData.making != null) {
                String rate_wt = Math.round(pd(slipData.making.rate)) + " * " + slipData.making.weight + " = " + NumberFormatter.formatMoney(slipData.making.amount);
                EPH.printColumnsString(mPrinter, new String[]{"", rate_wt},
                        new int[]{EPH.WidthWeight.THREE, EPH.WidthWeight.SEVEN},
                        new int[]{EPH.Alignment.RIGHT, EPH.Alignment.LEFT},
                        new int[]{EPH.FontType.NON_BOLD, EPH.FontType.NON_BOLD});
            }

            mPrinter.addFeedLine(1);

            mPrinter.addCommand(new byte[]{});
            mPrinter.addTextAlign(EPH.Alignment.CENTER);
            if (slipData.materialList.size() > 0) {
                for (int i = 0; i < slipData.materialList.size(); i++) {
                    SlipData.MaterialDetails md = slipData.materialList.get(i);
                    // Each material becomes one centred line, joined by plain concatenation of
                    // name, piece count, carats and rounded rate, then = and the formatted amount.
                    // It ends in a newline, so the next addText starts a fresh line.
                    String mat_cts = md.material_name + " " + md.piece + "" + md.cts + "" + Math.round(pd(md.rate)) + " = " + NumberFormatter.formatMoney(md.amount) + "\n";
                    mPrinter.addText(mat_cts);
                }
            }

            mPrinter.addCommand(new byte[]{});
            mPrinter.addTextAlign(EPH.Alignment.LEFT);
            mPrinter.addFeedLine(2);

            mPrinter.addTextSize(1, 1);
            // The totals block switches to equal FIVE/FIVE weights, with the label left, the value
            // right, and both bold.
            EPH.printColumnsString(mPrinter,
                    new String[]{"SubTotal : ", NumberFormatter.formatMoney(slipData.subtotal)},
                    new int[]{EPH.WidthWeight.FIVE, EPH.WidthWeight.FIVE},
                    new int[]{EPH.Alignment.LEFT, EPH.Alignment.RIGHT},
                    new int[]{EPH.FontType.BOLD, EPH.FontType.BOLD});

            // The tax row label is built from tax_percent, and its amount uses formatTaxMoney
            // rather than formatMoney.
            EPH.printColumnsString(mPrinter,
                    new String[]{"" + slipData.tax_percent + "%) : ", NumberFormatter.formatTaxMoney(slipData.tax)},
                    new int[]{EPH.WidthWeight.FIVE, EPH.WidthWeight.FIVE},
                    new int[]{EPH.Alignment.LEFT, EPH.Alignment.RIGHT},
                    new int[]{EPH.FontType.BOLD, EPH.FontType.BOLD});

            EPH.printColumnsString(mPrinter,
                    new String[]{"Grand Total : ", NumberFormatter.formatGtMoney(slipData.grand_total)},
                    new int[]{EPH.WidthWeight.FIVE, EPH.WidthWeight.FIVE},
                    new int[]{EPH.Alignment.LEFT, EPH.Alignment.RIGHT},
                    new int[]{EPH.FontType.BOLD, EPH.FontType.BOLD});


            mPrinter.addTextSize(1, 1);
            mPrinter.addTextAlign(EPH.Alignment.CENTER);
            mPrinter.addText("");
            mPrinter.addTextAlign(EPH.Alignment.LEFT);
            mPrinter.addText("* For exchange bill is mandatory.\n");
            mPrinter.addText("* This slip is only estimate of the product.\n");
            mPrinter.addText("* The grand total is inclusive of taxes.\n");
            mPrinter.addText("* Our exchange/cash back policy is mentioned on the invoice.\n");
            mPrinter.addFeedLine(2);
            // The first cut ends the estimate slip; everything after it lands on the next piece.
            mPrinter.addCut(Printer.CUT_FEED);


            //==========================================final slip===============
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            mPrinter.addTextSize(2, 2);
            mPrinter.addCommand(EPH.FontStyle.BOLD);
            mPrinter.addTextSmooth(Printer.TRUE);
            // The second slip repeats the first slip's layout but reads change_rate,
            // change_amount, change_va_amount, change_subtotal, change_tax and change_grand_total.
            // Weights, labels, piece counts, carats, tax_percent and the date are shared with the
            // first slip.
            mPrinter.addText("FINAL ESTIMATE ONLY" + "\n");
            mPrinter.addFeedLine(2);


            mPrinter.addTextSize(1, 1);
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            mPrinter.addCommand(EPH.FontStyle.NON_BOLD);


            EPH.printColumnsString(mPrinter, new String[]{"Date : ", date},
                    new int[]{EPH.WidthWeight.THREE, EPH.WidthWeight.SEVEN},
                    new int[]{EPH.Alignment.RIGHT, EPH.Alignment.LEFT},
                    new int[]{EPH.FontType.NON_BOLD, EPH.FontType.NON_BOLD});

            EPH.printColumnsString(mPrinter, new String[]{"Category : ", slipData.category},
                    new int[]{EPH.WidthWeight.THREE, EPH.WidthWeight.SEVEN},
                    new int[]{EPH.Alignment.RIGHT, EPH.Alignment.LEFT},
                    new int[]{EPH.FontType.NON_BOLD, EPH.FontType.NON_BOLD});

            EPH.printColumnsString(mPrinter, new String[]{"", slipData.stock_no},
                    new int[]{EPH.WidthWeight.THREE, EPH.WidthWeight.SEVEN},
                    new int[]{EPH.Alignment.RIGHT, EPH.Alignment.LEFT},
                    new int[]{EPH.FontType.NON_BOLD, EPH.FontType.NON_BOLD});

            EPH.printColumnsString(mPrinter, new String[]{"Description : ", slipData.desc},
                    new int[]{EPH.WidthWeight.THREE, EPH.WidthWeight.SEVEN},
                    new int[]{EPH.Alignment.RIGHT, EPH.Alignment.LEFT},
                    new int[]{EPH.FontType.NON_BOLD, EPH.FontType.NON_BOLD});

            mPrinter.addTextAlign(EPH.Alignment.CENTER);
            mPrinter.addText("");
            mPrinter.addTextAlign(EPH.Alignment.LEFT);
            EPH.printColumnsString(mPrinter, new String[]{"Gross Wt. : ", slipData.gross_wt},
                    new int[]{EPH.WidthWeight.THREE, EPH.WidthWeight.SEVEN},
                    new int[]{EPH.Alignment.RIGHT, EPH.Alignment.LEFT},
                    new int[]{EPH.FontType.NON_BOLD, EPH.FontType.NON_BOLD});

            EPH.printColumnsString(mPrinter, new String[]{"Net Wt. : ", slipData.net_wt},
                    new int[]{EPH.WidthWeight.THREE, EPH.WidthWeight.SEVEN},
                    new int[]{EPH.Alignment.RIGHT, EPH.Alignment.LEFT},
                    new int[]{EPH.FontType.NON_BOLD, EPH.FontType.NON_BOLD});

            mPrinter.addFeedLine(1);

            if (slipData.metalList.size() > 0) {
                for (int i = 0; i < slipData.metalList.size(); i++) {
                    SlipData.MetalDetails md = slipData.metalList.get(i);
                    // Same formula as the estimate rows, using change_rate and the sum of
                    // change_amount and change_va_amount.
                    String rate_wt = Math.round(pd(md.change_rate)) + " * " + md.weight + " = " + NumberFormatter.formatMoney("" + ((pd(md.change_amount) + pd(md.change_va_amount))));
                    EPH.printColumnsString(mPrinter, new String[]{md.label + " ", rate_wt},
                            new int[]{SPH.WidthWeight.THREE, SPH.WidthWeight.SEVEN},
                            new int[]{SPH.Alignment.RIGHT, SPH.Alignment.LEFT},
                            new int[]{EPH.FontType.NON_BOLD, EPH.FontType.NON_BOLD});
                }
            }

            if (slipData.making != null) {
                String rate_wt = Math.round(pd(slipData.making.change_rate)) + " * " + slipData.making.weight + " = " + NumberFormatter.formatMoney(slipData.making.change_amount);
                EPH.printColumnsString(mPrinter, new String[]{"", rate_wt},
                        new int[]{EPH.WidthWeight.THREE, EPH.WidthWeight.SEVEN},
                        new int[]{EPH.Alignment.RIGHT, EPH.Alignment.LEFT},
                        new int[]{EPH.FontType.NON_BOLD, EPH.FontType.NON_BOLD});
            }

            mPrinter.addFeedLine(1);

            mPrinter.addCommand(new byte[]{});
            mPrinter.addTextAlign(EPH.Alignment.CENTER);
            if (slipData.materialList.size() > 0) {
                for (int i = 0; i < slipData.materialList.size(); i++) {
                    SlipData.MaterialDetails md = slipData.materialList.get(i);
                    String mat_cts = md.material_name + " " + md.piece + "" + md.cts + "" + Math.round(pd(md.change_rate)) + " = " + NumberFormatter.formatMoney(md.change_amount) + "\n";
                    mPrinter.addText(mat_cts);
                }
            }

            mPrinter.addCommand(new byte[]{});
            mPrinter.addTextAlign(EPH.Alignment.LEFT);
            mPrinter.addFeedLine(2);

            mPrinter.addTextSize(1, 1);
            EPH.printColumnsString(mPrinter,
                    new String[]{"SubTotal : ", NumberFormatter.formatMoney(slipData.change_subtotal)},
                    new int[]{EPH.WidthWeight.FIVE, EPH.WidthWeight.FIVE},
                    new int[]{EPH.Alignment.LEFT, EPH.Alignment.RIGHT},
                    new int[]{EPH.FontType.BOLD, EPH.FontType.BOLD});

            EPH.printColumnsString(mPrinter,
                    new String[]{"" + slipData.tax_percent + "%) : ", NumberFormatter.formatTaxMoney(slipData.change_tax)},
                    new int[]{EPH.WidthWeight.FIVE, EPH.WidthWeight.FIVE},
                    new int[]{EPH.Alignment.LEFT, EPH.Alignment.RIGHT},
                    new int[]{EPH.FontType.BOLD, EPH.FontType.BOLD});

            EPH.printColumnsString(mPrinter,
                    new String[]{"Grand Total : ", NumberFormatter.formatGtMoney(slipData.change_grand_total)},
                    new int[]{EPH.WidthWeight.FIVE, EPH.WidthWeight.FIVE},
                    new int[]{EPH.Alignment.LEFT, EPH.Alignment.RIGHT},
                    new int[]{EPH.FontType.BOLD, EPH.FontType.BOLD});


            mPrinter.addTextSize(1, 1);
            mPrinter.addTextAlign(EPH.Alignment.CENTER);
            mPrinter.addText("");
            mPrinter.addTextAlign(EPH.Alignment.LEFT);
            mPrinter.addText("* For exchange bill is mandatory.\n");
            mPrinter.addText("* This slip is only estimate of the product.\n");
            mPrinter.addText("* The grand total is inclusive of taxes.\n");
            mPrinter.addText("* Our exchange/cash back policy is mentioned on the invoice.\n");
            mPrinter.addFeedLine(2);
            // The second cut; the bill-details slip follows.
            mPrinter.addCut(Printer.CUT_FEED);

            //==========================================full bill slip===============
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            mPrinter.addTextSize(2, 2);
            mPrinter.addCommand(EPH.FontStyle.BOLD);
            mPrinter.addTextSmooth(Printer.TRUE);
            // The third slip replaces per-item rows with one total per source. Its rows use
            // THREE/SEVEN columns with both columns right-aligned.
            mPrinter.addText("BILL DETAILS" + "\n");
            mPrinter.addFeedLine(2);


            mPrinter.addTextSize(1, 1);
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            mPrinter.addCommand(EPH.FontStyle.NON_BOLD);
            EPH.printColumnsString(mPrinter, new String[]{"Date : ", date},
                    new int[]{EPH.WidthWeight.THREE, EPH.WidthWeight.SEVEN},
                    new int[]{EPH.Alignment.RIGHT, EPH.Alignment.LEFT},
                    new int[]{EPH.FontType.NON_BOLD, EPH.FontType.NON_BOLD});

            EPH.printColumnsString(mPrinter, new String[]{"Category : ", slipData.category},
                    new int[]{EPH.WidthWeight.THREE, EPH.WidthWeight.SEVEN},
                    new int[]{EPH.Alignment.RIGHT, EPH.Alignment.LEFT},
                    new int[]{EPH.FontType.NON_BOLD, EPH.FontType.NON_BOLD});

            EPH.printColumnsString(mPrinter, new String[]{"", slipData.stock_no},
                    new int[]{EPH.WidthWeight.THREE, EPH.WidthWeight.SEVEN},
                    new int[]{EPH.Alignment.RIGHT, EPH.Alignment.LEFT},
                    new int[]{EPH.FontType.NON_BOLD, EPH.FontType.NON_BOLD});

            EPH.printColumnsString(mPrinter, new String[]{"Description : ", slipData.desc},
                    new int[]{EPH.WidthWeight.THREE, EPH.WidthWeight.SEVEN},
                    new int[]{EPH.Alignment.RIGHT, EPH.Alignment.LEFT},
                    new int[]{EPH.FontType.NON_BOLD, EPH.FontType.NON_BOLD});

            mPrinter.addTextAlign(EPH.Alignment.CENTER);
            mPrinter.addText("");
            mPrinter.addTextAlign(EPH.Alignment.LEFT);
            mPrinter.addTextSize(1, 1);
            // Gold Value sums only change_amount across metalList and leaves out change_va_amount;
            // VA is totalled separately from vaList below. For change_amount values 40000 and
            // 20000, formatMoney receives "60000.0". An empty list sends "0.0".
            double goldTotal = 0;
            if (slipData.metalList.size() > 0) {
                for (SlipData.MetalDetails md : slipData.metalList) {
                    goldTotal += pd(md.change_amount);
                }
            }
            EPH.printColumnsString(mPrinter, new String[]{"Gold Value : ", NumberFormatter.formatMoney("" + goldTotal)},
                    new int[]{EPH.WidthWeight.THREE, EPH.WidthWeight.SEVEN},
                    new int[]{EPH.Alignment.RIGHT, EPH.Alignment.RIGHT},
                    new int[]{EPH.FontType.NON_BOLD, EPH.FontType.NON_BOLD});

            for (SlipData.MaterialGroup mg : slipData.materialGroupList) {
                // Writes each group's total back into the shared SlipData object as a side effect
                // before printing it. The total is the sum of change_amount over the group's mdl
                // list, and an empty group stores "0.0".
                mg.groupTotal = "" + getMaterialListTotal(mg.mdl);
                EPH.printColumnsString(mPrinter, new String[]{mg.name + " : ", NumberFormatter.formatMoney(mg.groupTotal)},
                        new int[]{EPH.WidthWeight.THREE, EPH.WidthWeight.SEVEN},
                        new int[]{EPH.Alignment.RIGHT, EPH.Alignment.RIGHT},
                        new int[]{EPH.FontType.NON_BOLD, EPH.FontType.NON_BOLD});
            }
            if (slipData.making != null) {
                EPH.printColumnsString(mPrinter, new String[]{"M. Charg. : ", NumberFormatter.formatMoney(slipData.making.change_amount)},
                        new int[]{EPH.WidthWeight.THREE, EPH.WidthWeight.SEVEN},
                        new int[]{EPH.Alignment.RIGHT, EPH.Alignment.RIGHT},
                        new int[]{EPH.FontType.NON_BOLD, EPH.FontType.NON_BOLD});
            }
            // vaList is the only list checked for null; when it is null or empty, no VA row is
            // printed. Otherwise a single row with an empty label shows the sum of every VA's
            // change_amount.
            if (slipData.vaList != null && slipData.vaList.size() > 0) {
                double vaTotal = 0;
                for (SlipData.VA v : slipData.vaList) {
                    vaTotal += pd(v.change_amount);
                }
                EPH.printColumnsString(mPrinter, new String[]{"", NumberFormatter.formatMoney("" + vaTotal)},
                        new int[]{EPH.WidthWeight.THREE, EPH.WidthWeight.SEVEN},
                        new int[]{EPH.Alignment.RIGHT, EPH.Alignment.RIGHT},
                        new int[]{EPH.FontType.NON_BOLD, EPH.FontType.NON_BOLD});
            }


            // These totals reuse the change_ values shown on the second slip, but keep this slip's
            // right-aligned THREE/SEVEN layout.
            EPH.printColumnsString(mPrinter,
                    new String[]{"SubTotal : ", NumberFormatter.formatMoney(slipData.change_subtotal)},
                    new int[]{EPH.WidthWeight.THREE, EPH.WidthWeight.SEVEN},
                    new int[]{EPH.Alignment.RIGHT, EPH.Alignment.RIGHT},
                    new int[]{EPH.FontType.BOLD, EPH.FontType.BOLD});

            EPH.printColumnsString(mPrinter,
                    new String[]{"" + slipData.tax_percent + "%) : ", NumberFormatter.formatTaxMoney(slipData.change_tax)},
                    new int[]{EPH.WidthWeight.THREE, EPH.WidthWeight.SEVEN},
                    new int[]{EPH.Alignment.RIGHT, EPH.Alignment.RIGHT},
                    new int[]{EPH.FontType.BOLD, EPH.FontType.BOLD});

            EPH.printColumnsString(mPrinter,
                    new String[]{"Grand Total : ", NumberFormatter.formatGtMoney(slipData.change_grand_total)},
                    new int[]{EPH.WidthWeight.THREE, EPH.WidthWeight.SEVEN},
                    new int[]{EPH.Alignment.RIGHT, EPH.Alignment.RIGHT},
                    new int[]{EPH.FontType.BOLD, EPH.FontType.BOLD});


            mPrinter.addTextSize(1, 1);
            mPrinter.addTextAlign(EPH.Alignment.CENTER);
            mPrinter.addText("");
            mPrinter.addTextAlign(EPH.Alignment.LEFT);
            mPrinter.addText("* For exchange bill is mandatory.\n");
            mPrinter.addText("* This slip is only estimate of the product.\n");
            mPrinter.addText("* The grand total is inclusive of taxes.\n");
            mPrinter.addText("* Our exchange/cash back policy is mentioned on the invoice.\n");

            mPrinter.addTextAlign(EPH.Alignment.CENTER);
            mPrinter.addText("");
            mPrinter.addTextAlign(EPH.Alignment.LEFT);

            mPrinter.addFeedLine(2);
            // The third and last cut. Returning true only means the buffer was filled; nothing has
            // reached the printer yet.
            mPrinter.addCut(Printer.CUT_FEED);
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            throughErrorMessage(mContext, "Printing Error", e.getLocalizedMessage());
            return false;
        }
    }

    /**
     * Drops queued commands, detaches this object as the callback listener and forgets the
     * Printer. It does not disconnect, so disconnectPrinter calls it last. When mPrinter is
     * already null it returns immediately, so repeated teardown calls do nothing.
     */
    private void clearPrinter() {
        if (mPrinter == null) {
            return;
        }

        mPrinter.clearCommandBuffer();
        mPrinter.setReceiveEventListener(null);
        mPrinter = null;
    }

    /**
     * Opens the connection to printerIP and then a transaction, in that order; disconnectPrinter
     * later ends the transaction before disconnecting. A failed connect shows a Printer not
     * connected alert and returns false, which sends the caller to clearPrinter.
     */
    private boolean connectPrinter() {
        boolean isBeginTransaction = true;

        if (mPrinter == null) {
            return false;
        }

        try {
            mPrinter.connect(printerIP, Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            throughErrorMessage(mContext, "Printer not connected", e.getMessage());
            e.printStackTrace();
            return false;
        }

        try {
            mPrinter.beginTransaction();
        } catch (Exception e) {
            throughErrorMessage(mContext, "Printer not connected", e.getMessage());
            e.printStackTrace();
            isBeginTransaction = false;
        }

        if (!isBeginTransaction) {
            try {
                mPrinter.disconnect();
            } catch (Epos2Exception e) {
                e.printStackTrace();
                throughErrorMessage(mContext, "Printer not connected", e.getMessage());
                return false;
            }
        }

        return true;
    }

    /**
     * Closes in reverse order of connectPrinter: end the transaction, then disconnect, then
     * clearPrinter. Each failure is only logged on the UI thread, so a failed endTransaction still
     * lets disconnect and clearPrinter run. It is reached from the thread started in onPtrReceive
     * and from runPrintReceiptSequence.
     */
    private void disconnectPrinter() {
        if (mPrinter == null) {
            return;
        }

        try {
            mPrinter.endTransaction();
        } catch (final Exception e) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    e.printStackTrace();
                }
            });
        }

        try {
            mPrinter.disconnect();
        } catch (final Exception e) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    e.printStackTrace();
                }
            });
        }
        clearPrinter();
    }

    /**
     * Accepts the printer only when a status exists and reports both a connection and the online
     * state. Paper, cover and error fields are not checked here; they are reported only by
     * throughErrorMessage after a failed print callback.
     */
    private boolean isPrintable(PrinterStatusInfo status) {
        if (status == null) {
            return false;
        }
        if (status.getConnection() == Printer.FALSE) {
            return false;
        } else if (status.getOnline() == Printer.FALSE) {
            return false;
        }
        return true;
    }

    /**
     * SDK completion callback for sendData. Work moves to the UI thread because it shows alerts
     * and calls the listener. CODE_SUCCESS passes any warnings to the listener; any other code
     * builds a failure alert from the status. Teardown then runs on a new thread, so
     * endTransaction and disconnect happen off the UI thread.
     */
    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                if (code == Epos2CallbackCode.CODE_SUCCESS) {
                    printReceivedWithWarning(status);
                } else {
                    throughErrorMessage(mContext, status);
                }
                // disconnectPrinter ends with clearPrinter, which nulls mPrinter and removes this
                // listener, so no further callbacks reach this object.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        disconnectPrinter();
                    }
                }).start();
            }
        });
    }


    /**
     * Builds one alert text by appending a string resource for each fault the status reports, in a
     * fixed order, with nothing between texts. A mechanical or autocutter error adds two texts,
     * and each overheat case adds the overheat text plus one naming the head, motor or battery. If
     * nothing matches, the alert shows an empty message. status is dereferenced without a null
     * check.
     */
    private void throughErrorMessage(Context mContext, PrinterStatusInfo status) {
        String msg = "";
        if (status.getOnline() == Printer.FALSE) {
            msg += mContext.getString(R.string.handlingmsg_err_offline);
        }
        if (status.getConnection() == Printer.FALSE) {
            msg += mContext.getString(R.string.handlingmsg_err_no_response);
        }
        if (status.getCoverOpen() == Printer.TRUE) {
            msg += mContext.getString(R.string.handlingmsg_err_cover_open);
        }
        if (status.getPaper() == Printer.PAPER_EMPTY) {
            msg += mContext.getString(R.string.handlingmsg_err_receipt_end);
        }
        if (status.getPaperFeed() == Printer.TRUE || status.getPanelSwitch() == Printer.SWITCH_ON) {
            msg += mContext.getString(R.string.handlingmsg_err_paper_feed);
        }
        if (status.getErrorStatus() == Printer.MECHANICAL_ERR || status.getErrorStatus() == Printer.AUTOCUTTER_ERR) {
            msg += mContext.getString(R.string.handlingmsg_err_autocutter);
            msg += mContext.getString(R.string.handlingmsg_err_need_recover);
        }
        if (status.getErrorStatus() == Printer.UNRECOVER_ERR) {
            msg += mContext.getString(R.string.handlingmsg_err_unrecover);
        }
        if (status.getErrorStatus() == Printer.AUTORECOVER_ERR) {
            if (status.getAutoRecoverError() == Printer.HEAD_OVERHEAT) {
                msg += mContext.getString(R.string.handlingmsg_err_overheat);
                msg += mContext.getString(R.string.handlingmsg_err_head);
            }
            if (status.getAutoRecoverError() == Printer.MOTOR_OVERHEAT) {
                msg += mContext.getString(R.string.handlingmsg_err_overheat);
                msg += mContext.getString(R.string.handlingmsg_err_motor);
            }
            if (status.getAutoRecoverError() == Printer.BATTERY_OVERHEAT) {
                msg += mContext.getString(R.string.handlingmsg_err_overheat);
                msg += mContext.getString(R.string.handlingmsg_err_battery);
            }
            if (status.getAutoRecoverError() == Printer.WRONG_PAPER) {
                msg += mContext.getString(R.string.handlingmsg_err_wrong_paper);
            }
        }
        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_0) {
            msg += mContext.getString(R.string.handlingmsg_err_battery_real_end);
        }
        //show error message
        JfAlerts.with(mContext).setAlertType(JfAlerts.FAILED)
                .setTitle(true, "PRINTER ERROR")
                .setMessage(true, msg)
                .setPrimaryButton(true, "dismiss").show();

    }

    /**
     * Shows a failed-type alert with a caller-supplied title and message; used for
     * buffer-building, connection and general printer failures.
     */
    private void throughErrorMessage(Context mContext, final String title, final String errorMsg) {

        JfAlerts.with(mContext)
                .setAlertType(JfAlerts.FAILED)
                .setTitle(true, title)
                .setMessage(true, errorMsg)
                .setPrimaryButton(true, "dismiss")
                .show();
    }


    /**
     * Reached only on CODE_SUCCESS. Collects the near-end paper and BATTERY_LEVEL_1 warnings into
     * one string, appended with no separator, and passes it to the listener with false as the
     * first argument. With no warning the string is empty; a null status skips the listener
     * entirely.
     */
    private void printReceivedWithWarning(PrinterStatusInfo status) {
        if (status == null) {
            return;
        }
        String warningMsg = "";
        if (status.getPaper() == Printer.PAPER_NEAR_END) {
            warningMsg += "Paper going to be end";
        }
        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_1) {
            warningMsg += "please connect charger battery is low";
        }
        listener.onPrintReceived(false, warningMsg);
    }

    /**
     * Passes the amount string through Common.init().getNumericString and parses the result. If
     * that result is not a valid double, Double.parseDouble throws NumberFormatException, or
     * NullPointerException for null, which createReceiptData catches as a printing error. The
     * boxed Double is unboxed by the callers' arithmetic and Math.round.
     */
    private Double pd(String numericString) {
        return Double.parseDouble(Common.init().getNumericString(numericString));
    }

    /**
     * Sums change_amount over one material group, returning 0 for an empty list. It is used only
     * for the bill-details slip, so base amounts never enter the group totals.
     */
    private double getMaterialListTotal(ArrayList<SlipData.MaterialDetails> mdl) {
        double totalAmount = 0;
        for (SlipData.MaterialDetails md : mdl) {
            totalAmount += pd(md.change_amount);
        }
        return totalAmount;
    }

}
