/*
 * Stand-in for the Epson ePOS2 SDK (com.epson.epos2): a receipt printer. This build has no Epson
 * hardware, so the only printer it reaches is the stand-in printer that Discovery reports
 * (target Discovery.STAND_IN_TARGET). It takes the job built with the add* calls and, on
 * sendData, "prints" it: the text goes to the log and to cache/printed/epson-<job>.txt, and the
 * ReceiveListener is told CODE_SUCCESS. Any other target fails to connect (ERR_CONNECT); bad
 * arguments throw ERR_PARAM and calls out of order ERR_ILLEGAL, as the callers expect.
 * Its paper is what the system property "epos2.standin.paper" says: "empty" (the status says so and
 * a job fails with the SDK's code for it, nothing is printed), "near_end" (printed, with the status
 * saying so), else loaded.
 */
package com.epson.epos2.printer;

import android.content.Context;
import android.util.Log;

import com.epson.epos2.Epos2CallbackCode;
import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.Discovery;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class Printer {

    public static final int FALSE = 0;
    public static final int TRUE = 1;
    public static final int PARAM_DEFAULT = -2;
    public static final int MODEL_ANK = 0;

    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;
    public static final int CUT_FEED = 1;

    public static final int PAPER_OK = 0;
    public static final int PAPER_NEAR_END = 1;
    public static final int PAPER_EMPTY = 2;
    public static final int SWITCH_OFF = 0;
    public static final int SWITCH_ON = 1;
    public static final int NO_ERR = 0;
    public static final int MECHANICAL_ERR = 1;
    public static final int AUTOCUTTER_ERR = 2;
    public static final int UNRECOVER_ERR = 3;
    public static final int AUTORECOVER_ERR = 4;
    public static final int HEAD_OVERHEAT = 1;
    public static final int MOTOR_OVERHEAT = 2;
    public static final int BATTERY_OVERHEAT = 3;
    public static final int WRONG_PAPER = 4;
    public static final int BATTERY_LEVEL_0 = 0;
    public static final int BATTERY_LEVEL_1 = 1;
    public static final int BATTERY_LEVEL_6 = 6;

    private static final String TAG = "Epos2Printer";
    /** The SDK's callback code of a job that failed for lack of paper. */
    private static final int CODE_ERR_EMPTY = 8;
    private static int jobCount = 0;

    private final Context context;
    private final StringBuilder job = new StringBuilder();
    private ReceiveListener listener;
    private boolean connected;
    private boolean inTransaction;

    /**
     * This stub ignores series and lang and accepts any values for them, while the SDK checks
     * series and throws ERR_PARAM for one it does not know.
     */
    public Printer(int series, int lang, Context context) throws Epos2Exception {
        if (context == null) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setReceiveEventListener(ReceiveListener listener) {
        this.listener = listener;
    }

    public void connect(String target, int timeout) throws Epos2Exception {
        if (connected) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        if (!Discovery.STAND_IN_TARGET.equals(target)) {
            throw new Epos2Exception(Epos2Exception.ERR_CONNECT);
        }
        connected = true;
    }

    public void disconnect() throws Epos2Exception {
        if (!connected) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        connected = false;
        inTransaction = false;
    }

    public void beginTransaction() throws Epos2Exception {
        if (!connected || inTransaction) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        inTransaction = true;
    }

    public void endTransaction() throws Epos2Exception {
        if (!inTransaction) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        inTransaction = false;
    }

    public PrinterStatusInfo getStatus() {
        return new PrinterStatusInfo(connected, paper());
    }

    private static int paper() {
        String paper = System.getProperty("epos2.standin.paper", "");
        return paper.equals("empty") ? PAPER_EMPTY : paper.equals("near_end") ? PAPER_NEAR_END : PAPER_OK;
    }

    public void clearCommandBuffer() {
        synchronized (job) {
            job.setLength(0);
        }
    }

    public void addText(String text) throws Epos2Exception {
        if (text == null) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        synchronized (job) {
            job.append(text);
        }
    }

    /**
     * In this stub, alignment, size, smoothing and raw commands are only checked and leave no
     * trace in the job text, unlike the SDK, which sends them to the printer.
     */
    public void addTextAlign(int align) throws Epos2Exception {
        check(align >= ALIGN_LEFT && align <= ALIGN_RIGHT);
    }

    public void addTextSize(int width, int height) throws Epos2Exception {
        // This stub rejects PARAM_DEFAULT here with ERR_PARAM, though the SDK accepts it for width
        // and height.
        check(width >= 1 && width <= 8 && height >= 1 && height <= 8);
    }

    public void addTextSmooth(int smooth) throws Epos2Exception {
        check(smooth == TRUE || smooth == FALSE);
    }

    /** Raw ESC/POS bytes, such as the bold on/off sequences; they do not change the text. */
    public void addCommand(byte[] data) throws Epos2Exception {
        check(data != null);
    }

    public void addFeedLine(int lines) throws Epos2Exception {
        check(lines >= 0 && lines <= 255);
        synchronized (job) {
            for (int i = 0; i < lines; i++) {
                job.append('\n');
            }
        }
    }

    public void addCut(int type) throws Epos2Exception {
        // This stub takes only CUT_FEED, so the SDK's other cut types, such as CUT_NO_FEED, throw
        // ERR_PARAM here.
        check(type == CUT_FEED);
        synchronized (job) {
            job.append("\n-------- cut --------\n");
        }
    }

    private static void check(boolean valid) throws Epos2Exception {
        if (!valid) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
    }

    /** Prints the buffered job on a worker thread and reports it to the ReceiveListener. */
    public void sendData(int timeout) throws Epos2Exception {
        // This stub ignores the timeout, so a job never fails for time as it can with the SDK.
        if (!connected) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        final String text;
        synchronized (job) {
            text = job.toString();
        }
        final String jobId;
        synchronized (Printer.class) {
            jobId = "job" + (++jobCount);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (paper() == PAPER_EMPTY) {
                    Log.i(TAG, jobId + " not printed: no paper");
                    ReceiveListener l = listener;
                    if (l != null) {
                        l.onPtrReceive(Printer.this, CODE_ERR_EMPTY, getStatus(), jobId);
                    }
                    return;
                }
                Log.i(TAG, "printing " + jobId + ":\n" + text);
                File dir = new File(context.getCacheDir(), "printed");
                if (dir.isDirectory() || dir.mkdirs()) {
                    try (OutputStream out = new FileOutputStream(new File(dir, "epson-" + jobId + ".txt"))) {
                        out.write(text.getBytes(StandardCharsets.UTF_8));
                    } catch (IOException e) {
                        Log.e(TAG, "could not keep " + jobId, e);
                    }
                }
                ReceiveListener l = listener;
                if (l != null) {
                    l.onPtrReceive(Printer.this, Epos2CallbackCode.CODE_SUCCESS, getStatus(), jobId);
                }
            }
        }).start();
    }
}
