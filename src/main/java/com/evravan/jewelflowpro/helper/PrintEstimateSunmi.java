/*
 * Prints a fixed-layout estimate slip for one SlipData on the device's built-in printer service.
 * printEstimate stores the context and listener, builds a connection callback, resets the command
 * counter and binds the service. Once connected, onConnected sends the whole slip as a sequence of
 * commands, cuts the paper, unbinds and notifies the listener. Each command gets its own result
 * callback tagged with its running number, so a printer-side error alert can name the command that
 * raised it.
 */
package com.evravan.jewelflowpro.helper;

import android.content.Context;
import android.os.RemoteException;
import android.widget.Toast;

import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.InnerPrinterException;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.InnerResultCallback;
import com.sunmi.peripheral.printer.SunmiPrinterService;
import com.evravan.jewelflowpro.models.SlipData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PrintEstimateSunmi {
    /**
     * Set on each printEstimate call and reused by connectPrinter, disConnectPrinter and every
     * result callback to show alerts and toasts.
     */
    private Context ctx;
    /**
     * Rebuilt on each printEstimate call; the same instance must be passed to bindService and
     * unBindService.
     */
    private InnerPrinterCallback innerPrinterCallback = null;
    /**
     * Notified when the print finishes, when a remote call fails mid-print, or when the service
     * cannot be bound.
     */
    private OnPrintCompleteListener listener;
    // Running number of the print command, shown in error alerts
    private int pcn = 0;

    /**
     * Holds no setup; all working state is assigned inside printEstimate.
     */
    public PrintEstimateSunmi() {
    }

    /**
     * Returns right after requesting the bind; the slip is printed later in onConnected, which
     * reads sd when it runs, so sd should not be changed before the listener fires.
     */
    public void printEstimate(Context context, SlipData sd, OnPrintCompleteListener listener) {
        this.ctx = context;
        this.listener = listener;

        // The whole layout lives in this callback because commands can only be sent once the
        // service instance has been handed over.
        this.innerPrinterCallback = new InnerPrinterCallback() {
            @Override
            protected void onConnected(final SunmiPrinterService service) {
                try {
                    // Pre-increment numbers commands from 1, so this font-size call is command 1,
                    // the bold style is 2 and the centred alignment is 3.
                    service.setFontSize(36, getCallBack(++pcn));

                    service.sendRAWData(SPH.FontStyle.BOLD, getCallBack(++pcn));
                    service.setAlignment(SPH.Alignment.CENTER, getCallBack(++pcn));
                    service.printText("FINAL ESTIMATE ONLY", getCallBack(++pcn));
                    service.lineWrap(2, getCallBack(++pcn));

                    service.setFontSize(24, getCallBack(++pcn));
                    service.setAlignment(SPH.Alignment.LEFT, getCallBack(++pcn));
                    service.sendRAWData(SPH.FontStyle.NON_BOLD, getCallBack(++pcn));
                    // The hh pattern gives a 12-hour clock with the locale's AM/PM marker, so
                    // 14:05 prints as 02:05 followed by that marker.
                    String dateStr = new SimpleDateFormat("dd-MM-yyyy, hh:mm a", Locale.getDefault()).format(new Date());
                    // Each detail row uses THREE and SEVEN weights, with the label right-aligned
                    // and the value left-aligned, so the labels end against the value column.
                    service.printColumnsString(new String[]{"Date : ",dateStr},new int[]{SPH.WidthWeight.THREE,SPH.WidthWeight.SEVEN},new int[]{SPH.Alignment.RIGHT,SPH.Alignment.LEFT},getCallBack(++pcn));
                    service.printColumnsString(new String[]{"Category : ",sd.category},new int[]{SPH.WidthWeight.THREE,SPH.WidthWeight.SEVEN},new int[]{SPH.Alignment.RIGHT,SPH.Alignment.LEFT},getCallBack(++pcn));
                    service.printColumnsString(new String[]{"Stk No : ",sd.stock_no},new int[]{SPH.WidthWeight.THREE,SPH.WidthWeight.SEVEN},new int[]{SPH.Alignment.RIGHT,SPH.Alignment.LEFT},getCallBack(++pcn));
                    service.printColumnsString(new String[]{"Description : ",sd.desc},new int[]{SPH.WidthWeight.THREE,SPH.WidthWeight.SEVEN},new int[]{SPH.Alignment.RIGHT,SPH.Alignment.LEFT},getCallBack(++pcn));

                    service.setAlignment(SPH.Alignment.CENTER, getCallBack(++pcn));
                    service.printText("-----------------------------------------------\n", getCallBack(++pcn));

                    service.setAlignment(SPH.Alignment.LEFT, getCallBack(++pcn));
                    service.printColumnsString(new String[]{"Gross Wt. : ",sd.gross_wt},new int[]{SPH.WidthWeight.THREE,SPH.WidthWeight.SEVEN},new int[]{SPH.Alignment.RIGHT,SPH.Alignment.LEFT},getCallBack(++pcn));
                    service.printColumnsString(new String[]{"Net Wt. : ",sd.net_wt},new int[]{SPH.WidthWeight.THREE,SPH.WidthWeight.SEVEN},new int[]{SPH.Alignment.RIGHT,SPH.Alignment.LEFT},getCallBack(++pcn));

                    service.lineWrap(1, getCallBack(++pcn));

                    // An empty metal list prints two blank lines instead, and a single metal entry
                    // adds one blank line after its row.
                    if (sd.metalList.size()>0) {
                        for (int i = 0; i < sd.metalList.size(); i++) {
                            SlipData.MetalDetails md = sd.metalList.get(i);
                            // pd returns a boxed Double, so both values are unboxed and summed; if
                            // they parse to 10000 and 500, the row reads rate * weight = 10500.0.
                            double change_total = (pd(md.change_amount) + pd(md.change_va_amount));
                            String cal = md.rate + " * " + md.weight + " = " + change_total;
                            service.printColumnsString(new String[]{md.label,cal},new int[]{SPH.WidthWeight.THREE,SPH.WidthWeight.SEVEN},new int[]{SPH.Alignment.RIGHT,SPH.Alignment.LEFT},getCallBack(++pcn));
                        }
                        if (sd.metalList.size() == 0) {
                            service.lineWrap(2, getCallBack(++pcn));
                        }else if (sd.metalList.size() == 1) {
                            service.lineWrap(1, getCallBack(++pcn));
                        }
                    }else {
                        service.lineWrap(2, getCallBack(++pcn));
                    }

                    // Without making details, one blank line takes the place of the M.Chg. row, so
                    // the lines below keep the same position.
                    if (sd.making!=null) {
                        service.printColumnsString(new String[]{"M.Chg. : ",sd.making.display_string},new int[]{SPH.WidthWeight.THREE,SPH.WidthWeight.SEVEN},new int[]{SPH.Alignment.RIGHT,SPH.Alignment.LEFT},getCallBack(++pcn));
                    }else {
                        service.lineWrap(1, getCallBack(++pcn));
                    }
                    service.lineWrap(1, getCallBack(++pcn));

                    service.setFontSize(22, getCallBack(++pcn));
                    service.setAlignment(SPH.Alignment.CENTER, getCallBack(++pcn));
                    if (sd.materialList.size()>0) {
                        for (int i = 0; i<sd.materialList.size();i++) {
                            String materialDetails = sd.materialList.get(i).display_string + "\n";
                            service.printText(materialDetails, getCallBack(++pcn));
                        }
                        // Pad the material section to a fixed height of 12 lines
                        int emptyLineCount = 12 - sd.materialList.size();
                        if (emptyLineCount>0) {
                            service.lineWrap(emptyLineCount, getCallBack(++pcn));
                        }
                    }else {
                        // No materials at all gives the full twelve blank lines.
                        service.lineWrap(12, getCallBack(++pcn));
                    }

                    service.setAlignment(SPH.Alignment.LEFT, getCallBack(++pcn));
                    service.setFontSize(24, getCallBack(++pcn));
                    service.lineWrap(4, getCallBack(++pcn));

                    // The totals switch to large bold text with SIX and FOUR weights, label left
                    // and amount right, and the next block restores normal weight and size 24.
                    service.setFontSize(36, getCallBack(++pcn));
                    service.sendRAWData(SPH.FontStyle.BOLD, getCallBack(++pcn));
                    service.printColumnsString(new String[]{"SubTotal : ",sd.change_subtotal},new int[]{SPH.WidthWeight.SIX,SPH.WidthWeight.FOUR},new int[]{SPH.Alignment.LEFT,SPH.Alignment.RIGHT},getCallBack(++pcn));
                    service.printColumnsString(new String[]{"GST ("+sd.tax_percent+"%) : ",sd.change_tax},new int[]{SPH.WidthWeight.SIX,SPH.WidthWeight.FOUR},new int[]{SPH.Alignment.LEFT,SPH.Alignment.RIGHT},getCallBack(++pcn));
                    service.printColumnsString(new String[]{"Grand Total : ",sd.change_grand_total},new int[]{SPH.WidthWeight.SIX,SPH.WidthWeight.FOUR},new int[]{SPH.Alignment.LEFT,SPH.Alignment.RIGHT},getCallBack(++pcn));

                    service.sendRAWData(SPH.FontStyle.NON_BOLD, getCallBack(++pcn));
                    service.setFontSize(24, getCallBack(++pcn));
                    service.setAlignment(SPH.Alignment.CENTER, getCallBack(++pcn));
                    service.printText("-----------------------------------------------\n", getCallBack(++pcn));
                    service.setAlignment(SPH.Alignment.LEFT, getCallBack(++pcn));
                    service.setFontSize(20, getCallBack(++pcn));

                    service.printText("* For exchange bill is mandatory.\n", getCallBack(++pcn));
                    service.printText("* This slip is only estimate of the product.\n", getCallBack(++pcn));
                    service.printText("* The grand total is inclusive of taxes.\n", getCallBack(++pcn));
                    service.printText("* Our exchange/cash back policy is mentioned on the invoice.\n", getCallBack(++pcn));

                    service.lineWrap(2, getCallBack(++pcn));
                    // Paper is cut only after the disclaimer and two blank lines, so the cut falls
                    // below the printed text.
                    service.cutPaper(getCallBack(++pcn));

                    // Unbinds with the same callback instance passed to bindService, before the
                    // listener is told the job is done.
                    disConnectPrinter();

                    if (listener!=null) listener.onPrintComplete();

                } catch (RemoteException e) {
                    e.printStackTrace();
                    JfAlerts.with(context)
                            .setAlertType(JfAlerts.FAILED)
                            .setTitle(true, "PRINTING EXCEPTION")
                            .setMessage(true, e.getLocalizedMessage())
                            .setPrimaryButton(true, "dismiss")
                            .show();
                    if (listener!=null) listener.onPrintComplete();
                }
            }

            // Left empty, so a service disconnect during printing triggers neither an alert nor
            // the listener.
            @Override
            protected void onDisconnected() {

            }
        };

        // Reset before binding so command numbers in error alerts start at 1 again for each slip.
        pcn = 0;
        connectPrinter();
    }

    private void connectPrinter() {
        try {
            // A false result means the service could not be bound; the listener is notified first
            // so the caller is not left waiting, and then a toast is shown.
            if (!InnerPrinterManager.getInstance().bindService(ctx, innerPrinterCallback)){
                if (listener!=null) listener.onPrintComplete();
                Toast.makeText(ctx, "SUNMI PRINTER NOT FOUND", Toast.LENGTH_LONG).show();
            }
        } catch (InnerPrinterException e) {
            JfAlerts.with(ctx)
                    .setAlertType(JfAlerts.FAILED)
                    .setTitle(true, "ERROR IN CONNECT")
                    .setMessage(true, e.getLocalizedMessage())
                    .setPrimaryButton(true, "dismiss")
                    .show();
            e.printStackTrace();
        }
    }

    private void disConnectPrinter() {
        // The guard covers the state before any printEstimate call, when no callback exists yet.
        if (innerPrinterCallback!=null) {
            try {
                InnerPrinterManager.getInstance().unBindService(ctx, innerPrinterCallback);
            } catch (InnerPrinterException e) {
                JfAlerts.with(ctx)
                        .setAlertType(JfAlerts.FAILED)
                        .setTitle(true, "ERROR IN DISCONNECT")
                        .setMessage(true, e.getLocalizedMessage())
                        .setPrimaryButton(true, "dismiss")
                        .show();
                e.printStackTrace();
            }
        }
    }

    /**
     * The number is copied into the callback when the command is sent, so an error reported later
     * still names the right command.
     */
    private InnerResultCallback getCallBack(final int printCommandNumber) {
        return new InnerResultCallback() {
            // Only onRaiseException reacts; the success, string and print-result callbacks are
            // left empty.
            @Override
            public void onRunResult(boolean isSuccess) throws RemoteException {

            }

            @Override
            public void onReturnString(String result) throws RemoteException {

            }

            @Override
            public void onRaiseException(final int code, final String msg) throws RemoteException {
                JfAlerts.with(ctx)
                        .setAlertType(JfAlerts.FAILED)
                        .setTitle(true, "Error at line (" + printCommandNumber + ")")
                        .setMessage(true, msg + "("+code+")")
                        .setPrimaryButton(true, "dismiss")
                        .show();
            }

            @Override
            public void onPrintResult(int code, String msg) throws RemoteException {

            }
        };
    }

    /**
     * Passes the text through Common.init().getNumericString before parsing it with
     * Double.parseDouble; the metal rows use it for the two change amounts.
     */
    private Double pd(String value) {return Double.parseDouble(Common.init().getNumericString(value));}

    /**
     * Has a single callback with no arguments, so success and failure reach the caller the same
     * way.
     */
    public interface OnPrintCompleteListener {
        public void onPrintComplete();
    }
}
