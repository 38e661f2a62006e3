/*
 * Gets a PDF and either opens it in a viewer app or hands its content Uri to a listener. The
 * static path hands the job to the system DownloadManager, saving into the public Downloads
 * directory, and waits on a one-shot completion broadcast. The instance path first stores the
 * listener and file name in static fields, then streams the URL itself with an AsyncTask into the
 * app's own external Downloads directory. Both paths skip the download when the target file
 * already exists. Because filename and myListener are static, values set by one instance call stay
 * in force for every later call, static or not.
 */
package com.evravan.jewelflowpro.widget.fileDownloader;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.core.content.FileProvider;

import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.interfaces.OnPdfDownloadedListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class PDFTools {

    private static final String PDF_MIME_TYPE = "application/pdf";
    /**
     * Until the instance showPDFUrl sets this, the static path names the file after its URL.
     */
    private static String filename = "";
    /**
     * Set by down() and read by the inner DownloadTask, which writes to it and later delivers its
     * Uri.
     */
    private File tempFile;
    /**
     * When null, results open in a PDF viewer; otherwise the listener gets the Uri. Only the
     * instance showPDFUrl assigns it.
     */
    private static OnPdfDownloadedListener myListener;


    public static void showPDFUrl(final Context context, final String pdfUrl) {
        downloadAndOpenPDF(context, pdfUrl);
    }

    public void showPDFUrl(final Context context, final String pdfUrl, String fileName, OnPdfDownloadedListener listener) {
        myListener = listener;
        filename = fileName;
        down(context, pdfUrl);
    }

    public static void downloadAndOpenPDF(final Context context, final String pdfUrl) {

        // With no stored name, the name is guessed from the URL; for example, a URL whose last
        // path segment is report.pdf gives report.pdf.
        final String name = filename.isEmpty() ? URLUtil.guessFileName(pdfUrl, null, PDF_MIME_TYPE) : filename;
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        Logger.d("PDFTool_Url", String.valueOf(file.exists()));
        if (file.exists()) {
            if (myListener == null) {
                openPDF(context, getActUri(context, file));
            } else {
                myListener.onPdfDownloaded(getActUri(context, file));
            }

        } else {

            Logger.d("PDFTool_Url", pdfUrl);
            // Create request for android download manager
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pdfUrl));
            // Uses the same directory and name as the file above, so the receiver's check of that
            // file finds what DownloadManager wrote.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            // Reacts to any download-complete broadcast and unregisters on the first one, so it
            // handles exactly one broadcast.
            BroadcastReceiver onComplete = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    context.unregisterReceiver(this);

                    // The status comes from the row matching the id carried by the broadcast; if
                    // no row matches, moveToFirst fails and only a log line is written.
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);

                    Cursor c = dm.query(query);
                    Logger.d("PDFTool_Url_status", String.valueOf(downloadId));
                    if (c.moveToFirst()) {
                        int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            if (myListener == null) {
                                openPDF(context, getActUri(context, file));
                            } else {
                                myListener.onPdfDownloaded(getActUri(context, file));
                            }
                        } else {
                            Log.d("PDFTool_Url", status + " failed");
                        }
                    } else {
                        Log.d("PDFTool_Url", "moveToFirst failed");
                    }
                    c.close();
                }
            };
            // Registered before enqueue so that the completion broadcast cannot arrive before the
            // receiver is listening.
            context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

            dm.enqueue(request);
        }
    }


    public void down(Context context, String s) {

        // Unlike the static path, this writes to the app-specific external directory, under
        // whatever name showPDFUrl stored.
        tempFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filename);
        if (tempFile.exists()) {

            if (myListener == null) {
                openPDF(context, getActUri(context, tempFile));
            } else {
                myListener.onPdfDownloaded(getActUri(context, tempFile));
            }

        } else {

            Logger.d("PDFTool_Url", s);
            Logger.d("PDFTool_Url", tempFile.getAbsolutePath());
            DownloadTask downloadTask = new DownloadTask(context);
            downloadTask.execute(s);
        }
    }

    private static Uri getActUri(Context context, File file) {
        // The authority is fixed and must match a FileProvider declared by the app, or
        // getUriForFile throws.
        return FileProvider.getUriForFile(context, "com.evravan.jewelflowpro.vkjewels.provider", file);
    }

    public static void openPDF(Context context, Uri contentUri) {
        Intent pdfOpenIntent = new Intent(Intent.ACTION_VIEW);
        pdfOpenIntent.setDataAndType(contentUri, PDF_MIME_TYPE);
        // Lets the viewer app read the content Uri, which it otherwise could not open.
        pdfOpenIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(pdfOpenIntent);
    }

    public static void sharePDF(Context context, Uri command) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(PDF_MIME_TYPE);
        shareIntent.putExtra(Intent.EXTRA_STREAM, command);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(shareIntent, "Share File");

        // Each package returned here is granted read and write access to the Uri before the
        // chooser is shown.
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, command, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        context.startActivity(chooser);
    }

    /**
     * A non-static inner class, so it reads and writes the outer instance's tempFile.
     */
    class DownloadTask extends AsyncTask<String, Integer, String> {

        private Context context;

        public DownloadTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... strings) {

            OutputStream output = null;
            InputStream input = null;

            try {
                URL url = new URL(strings[0]);
                URLConnection connection = url.openConnection();

                input = new BufferedInputStream(connection.getInputStream());
                output = new FileOutputStream(tempFile);

                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                byte data[] = new byte[1024];
                int count;

                while ((count = input.read(data)) != -1) {
                    Logger.d("input_pdf", count + "");
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (myListener == null) {
                openPDF(context, getActUri(context, tempFile));
            } else {
                myListener.onPdfDownloaded(getActUri(context, tempFile));
            }
        }
    }
}
