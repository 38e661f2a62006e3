/*
 * Stand-in for the Sunmi printer library (com.sunmi.peripheral.printer): the built-in receipt
 * printer. It lays the commands out as text lines of LINE_WIDTH characters; cutPaper ends the
 * receipt, which goes to the log and to cache/printed/sunmi-<n>.txt. Each command reports to its
 * callback: onRunResult(true), or onRaiseException for bad arguments.
 */
package com.sunmi.peripheral.printer;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class SunmiPrinterService {

    private static final String TAG = "SunmiPrinter";
    private static final int LINE_WIDTH = 32;
    private static final int ERR_PARAM = -1;
    private static int receiptCount = 0;

    private final Context context;
    private final StringBuilder receipt = new StringBuilder();
    private final StringBuilder line = new StringBuilder();
    private int alignment = 0;

    SunmiPrinterService(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static void ok(InnerResultCallback callback) throws RemoteException {
        if (callback != null) {
            callback.onRunResult(true);
        }
    }

    private static void fail(InnerResultCallback callback, String msg) throws RemoteException {
        if (callback != null) {
            callback.onRaiseException(ERR_PARAM, msg);
        }
    }

    private static String pad(String text, int width, int align) {
        if (text.length() >= width) {
            return text.substring(0, width);
        }
        int space = width - text.length();
        int left = align == 1 ? space / 2 : align == 2 ? space : 0;
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < left; i++) {
            out.append(' ');
        }
        out.append(text);
        for (int i = left + text.length(); i < width; i++) {
            out.append(' ');
        }
        return out.toString();
    }

    private void endLine() {
        receipt.append(pad(line.toString(), LINE_WIDTH, alignment).replaceAll("\\s+$", "")).append('\n');
        line.setLength(0);
    }

    /**
     * The size is only checked, never applied, so text stays the same width; on a Sunmi printer it
     * changes the size of the text that follows.
     */
    public void setFontSize(float size, InnerResultCallback callback) throws RemoteException {
        if (size <= 0) {
            fail(callback, "font size must be positive");
            return;
        }
        ok(callback);
    }

    /** Raw ESC/POS bytes, such as the bold on/off sequences; they do not change the text. */
    public void sendRAWData(byte[] data, InnerResultCallback callback) throws RemoteException {
        if (data == null) {
            fail(callback, "no data");
            return;
        }
        ok(callback);
    }

    public void setAlignment(int alignment, InnerResultCallback callback) throws RemoteException {
        if (alignment < 0 || alignment > 2) {
            fail(callback, "alignment must be 0, 1 or 2");
            return;
        }
        this.alignment = alignment;
        ok(callback);
    }

    public void printText(String text, InnerResultCallback callback) throws RemoteException {
        if (text == null) {
            fail(callback, "no text");
            return;
        }
        for (char c : text.toCharArray()) {
            if (c == '\n') {
                endLine();
            } else {
                line.append(c);
                if (line.length() == LINE_WIDTH) {
                    endLine();
                }
            }
        }
        ok(callback);
    }

    public void lineWrap(int lines, InnerResultCallback callback) throws RemoteException {
        if (lines < 0 || lines > 255) {
            fail(callback, "line count must be 0 to 255");
            return;
        }
        if (line.length() > 0) {
            endLine();
            lines--;
        }
        for (int i = 0; i < lines; i++) {
            receipt.append('\n');
        }
        ok(callback);
    }

    /** One row: each text in a column as wide as its weight's share of the line, aligned. */
    public void printColumnsString(String[] texts, int[] widths, int[] aligns, InnerResultCallback callback) throws RemoteException {
        if (texts == null || widths == null || aligns == null
                || texts.length != widths.length || texts.length != aligns.length || texts.length == 0) {
            fail(callback, "texts, widths and aligns must have the same length");
            return;
        }
        int total = 0;
        for (int w : widths) {
            if (w <= 0) {
                fail(callback, "column widths must be positive");
                return;
            }
            total += w;
        }
        if (line.length() > 0) {
            endLine();
        }
        StringBuilder row = new StringBuilder();
        int used = 0;
        for (int i = 0; i < texts.length; i++) {
            int width = i == texts.length - 1 ? LINE_WIDTH - used : LINE_WIDTH * widths[i] / total;
            row.append(pad(texts[i] == null ? "" : texts[i], width, aligns[i]));
            used += width;
        }
        receipt.append(row.toString().replaceAll("\\s+$", "")).append('\n');
        ok(callback);
    }

    public void cutPaper(InnerResultCallback callback) throws RemoteException {
        if (line.length() > 0) {
            endLine();
        }
        String text = receipt.toString();
        receipt.setLength(0);
        int n;
        synchronized (SunmiPrinterService.class) {
            n = ++receiptCount;
        }
        Log.i(TAG, "printing receipt " + n + ":\n" + text);
        File dir = new File(context.getCacheDir(), "printed");
        if (dir.isDirectory() || dir.mkdirs()) {
            try (OutputStream out = new FileOutputStream(new File(dir, "sunmi-" + n + ".txt"))) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                Log.e(TAG, "could not keep receipt " + n, e);
            }
        }
        ok(callback);
    }
}
