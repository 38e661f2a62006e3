/*
 * Shows a dialog that searches the network for Epson printers over TCP and lets the user pick one.
 * The constructor opens the dialog at once, and openDialog starts an SDK discovery. Each device
 * the SDK reports is added on the UI thread to a list that the ListView adapter also reads. The
 * refresh button stops discovery, empties that list and starts again with the same filter, and
 * dismissing the dialog stops discovery. Tapping a row passes the printer's name, its target and a
 * model constant from getPrinterConstant to the listener.
 */
package com.evravan.jewelflowpro.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.DeviceInfo;
import com.epson.epos2.discovery.Discovery;
import com.epson.epos2.discovery.DiscoveryListener;
import com.epson.epos2.discovery.FilterOption;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.interfaces.OnPrinterSelectedListener;
import com.evravan.jewelflowpro.models.PrinterModels;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Dialog to discover Epson printers over Wi-Fi
 */
public class PrinterDiscoveryDialogWifi {
    /**
     * Activity that owns the dialog; it is also the context for starting discovery, for error
     * alerts and for posting discovery results to the UI thread.
     */
    private Activity act;
    private OnPrinterSelectedListener listener;
    /**
     * Loading indicator, made visible whenever discovery starts and hidden once the first printer
     * is reported; if nothing is found it stays visible.
     */
    private LinearLayout llLoader;

    /**
     * Constructor to Open Printer Discovery Dialog
     *
     * @param activity Parent Class Reference
     */
    public PrinterDiscoveryDialogWifi(Activity activity, OnPrinterSelectedListener listener) {
        this.listener = listener;
        this.act = activity;
        // The dialog is built and shown from the constructor, so creating an instance is enough to
        // open it.
        openDialog(act);
    }

    /**
     * Rows behind the list view, each map holding PrinterName and Target keys; it is created in
     * openDialog and is added to, cleared and read on the UI thread.
     */
    private ArrayList<HashMap<String, String>> mPrinterList = null;
    private SimpleAdapter mPrinterListAdapter = null;
    /**
     * Filter for the current search; restartDiscovery reuses it, and closePrinter sets it to null
     * after stopping.
     */
    private FilterOption mFilterOption = null;

    /**
     * Open Printer Discovery Dialog
     *
     * @param activity Parent Class Reference
     */
    private void openDialog(Activity activity) {
        View view = activity.getLayoutInflater().inflate(R.layout.printer_discovery_dialog, null);
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setCancelable(true)
                .setView(view);
        AlertDialog printerDiscoveryDialog = dialog.create();
        dialog.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        llLoader = view.findViewById(R.id.llLoader);
        // Discovery is started here, before the row list below exists; results arrive through
        // mDiscoveryListener, which adds them on the UI thread.
        startDiscovery();
        printerDiscoveryDialog.show();

        ImageButton discovery_btn = view.findViewById(R.id.refresh_btn);
        discovery_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                restartDiscovery();
            }
        });

        mPrinterList = new ArrayList<HashMap<String, String>>();
        // Binds each map's PrinterName and Target values to the two text views of printer_item, in
        // that order.
        mPrinterListAdapter = new SimpleAdapter(
                activity,
                mPrinterList,
                R.layout.printer_item,
                new String[]{"PrinterName", "Target"},
                new int[]{R.id.PrinterName, R.id.Target}
        );
        ListView list = view.findViewById(R.id.lstReceiveData);
        list.setAdapter(mPrinterListAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Dismissing fires the dismiss listener set below, so choosing a printer also
                // stops discovery.
                printerDiscoveryDialog.dismiss();
                HashMap<String, String> temp = mPrinterList.get(i);
                // Position i indexes mPrinterList directly because the adapter shows that list in
                // the same order.
                listener.onPrinterSelect(temp.get("PrinterName"), temp.get("Target"), getPrinterConstant(activity, temp.get("PrinterName")));
            }
        });

        // Runs whenever the dialog goes away, whether it is cancelled or closed by a row tap, so
        // discovery is stopped in each case.
        printerDiscoveryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                closePrinter();
            }
        });
    }

    /**
     * Stop printer discovery, retrying while the SDK is still processing
     */
    private void closePrinter() {
        // Discovery.stop is retried for as long as it reports ERR_PROCESSING; success ends the
        // loop, and so does any other error, without an alert.
        while (true) {
            try {
                Discovery.stop();
                break;
            } catch (Epos2Exception e) {
                if (e.getErrorStatus() == Epos2Exception.ERR_PROCESSING) {
                    continue;
                }
                break;
            }
        }
        mFilterOption = null;
    }

    /**
     * Discover new Printer
     */
    private void startDiscovery() {
        // Limits the search to printers on TCP ports and applies the SDK's name filter.
        mFilterOption = new FilterOption();
        mFilterOption.setDeviceType(Discovery.TYPE_PRINTER);
        mFilterOption.setEpsonFilter(Discovery.FILTER_NAME);
        mFilterOption.setPortType(Discovery.PORTTYPE_TCP);
        try {
            Discovery.start(act, mFilterOption, mDiscoveryListener);
            // The loader is shown only when start succeeds; on failure an alert shows the
            // exception and its error status instead.
            llLoader.setVisibility(View.VISIBLE);
        } catch (Epos2Exception e) {
            e.printStackTrace();
            JfAlerts.with(act).setAlertType(JfAlerts.FAILED).setTitle(true, "startDiscovery").setMessage(true, e.toString() + " errorStatus: " + e.getErrorStatus()).setPrimaryButton(true, "dismiss").show();
        }
    }

    /**
     * Restart Device Discover Process
     */
    private void restartDiscovery() {
        // Same stop-and-retry rule as closePrinter, but any error other than ERR_PROCESSING shows
        // an alert and abandons the restart, leaving the old rows in place.
        while (true) {
            try {
                Discovery.stop();
                break;
            } catch (Epos2Exception e) {
                if (e.getErrorStatus() == Epos2Exception.ERR_PROCESSING) {
                    continue;
                }
                JfAlerts.with(act).setAlertType(JfAlerts.FAILED).setTitle(true, "stopDiscovery").setMessage(true, e.toString() + " errorStatus: " + e.getErrorStatus()).setPrimaryButton(true, "dismiss").show();
                e.printStackTrace();
                return;
            }
        }
        // Old results are cleared only once stop has succeeded, and the adapter is told so the
        // list view empties before the new search begins.
        mPrinterList.clear();
        mPrinterListAdapter.notifyDataSetChanged();

        try {
            // Reuses the filter built by startDiscovery; the refresh button can only be pressed
            // while the dialog is shown, before closePrinter has cleared it.
            Discovery.start(act, mFilterOption, mDiscoveryListener);
            llLoader.setVisibility(View.VISIBLE);
        } catch (Epos2Exception e) {
            JfAlerts.with(act).setAlertType(JfAlerts.FAILED).setTitle(true, "startDiscovery").setMessage(true, e.toString() + " errorStatus: " + e.getErrorStatus()).setPrimaryButton(true, "dismiss").show();
            e.printStackTrace();
        }
    }

    /**
     * Discovery Listener to Discover Multiple Printer
     */
    private DiscoveryListener mDiscoveryListener = new DiscoveryListener() {
        @Override
        public void onDiscovery(final DeviceInfo deviceInfo) {
            // Rows are added on the UI thread because the list is shared with the adapter, which
            // is notified right after the add.
            act.runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    HashMap<String, String> printer = new HashMap<String, String>();
                    printer.put("PrinterName", deviceInfo.getDeviceName());
                    printer.put("Target", deviceInfo.getTarget());
                    mPrinterList.add(printer);
                    mPrinterListAdapter.notifyDataSetChanged();
                    // Hides the loader on the first device reported; later calls set the same
                    // visibility again with no effect.
                    llLoader.setVisibility(View.GONE);
                }
            });
        }
    };

    /**
     * @param mContext      Context usually Activity Reference
     * @param printerString Printer String name from DeviceInfo printer object
     * @return Constant of the first model whose name contains printerString, 1 if none matches
     */
    public int getPrinterConstant(Context mContext, String printerString) {
        // Pairs each model name from string resources with its constant; constants do not follow
        // list order, for example t83iii maps to 19 and sits before t88 with 12.
        ArrayList<PrinterModels> arrayList = new ArrayList<>();
        arrayList.add(new PrinterModels(mContext.getString(R.string.printerseries_m10), 0));
        arrayList.add(new PrinterModels(mContext.getString(R.string.printerseries_m30), 1));
        arrayList.add(new PrinterModels(mContext.getString(R.string.printerseries_p20), 2));
        arrayList.add(new PrinterModels(mContext.getString(R.string.printerseries_p60), 3));
        arrayList.add(new PrinterModels(mContext.getString(R.string.printerseries_p60ii), 4));
        arrayList.add(new PrinterModels(mContext.getString(R.string.printerseries_p80), 5));
        arrayList.add(new PrinterModels(mContext.getString(R.string.printerseries_t20), 6));
        arrayList.add(new PrinterModels(mContext.getString(R.string.printerseries_t60), 7));
        arrayList.add(new PrinterModels(mContext.getString(R.string.printerseries_t70), 8));
        arrayList.add(new PrinterModels(mContext.getString(R.string.printerseries_t81), 9));
        arrayList.add(new PrinterModels(mContext.getString(R.string.printerseries_t82), 10));
        arrayList.add(new PrinterModels(mContext.getString(R.string.printerseries_t83), 11));
        arrayList.add(new PrinterModels(mContext.getString(R.string.printerseries_t83iii), 19));
        arrayList.add(new PrinterModels(mContext.getString(R.string.printerseries_t88), 12));
        arrayList.add(new PrinterModels(mContext.getString(R.string.printerseries_t90), 13));
        arrayList.add(new PrinterModels(mContext.getString(R.string.printerseries_t90kp), 14));
        arrayList.add(new PrinterModels(mContext.getString(R.string.printerseries_t100), 20));
        arrayList.add(new PrinterModels(mContext.getString(R.string.printerseries_u220), 15));
        arrayList.add(new PrinterModels(mContext.getString(R.string.printerseries_u330), 16));
        arrayList.add(new PrinterModels(mContext.getString(R.string.printerseries_l90), 17));
        arrayList.add(new PrinterModels(mContext.getString(R.string.printerseries_h6000), 18));
        // Entries are tested in list order, and the first model name that contains printerString,
        // ignoring case, wins; when printerString is found in more than one name, the earlier
        // entry's constant is returned.
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getModelName().toLowerCase().contains(printerString.toLowerCase())) {
                return arrayList.get(i).getModelConstant();
            }
        }
        // Returned when no model name contains printerString; it equals the m30 entry's constant.
        return 1;
    }
}
