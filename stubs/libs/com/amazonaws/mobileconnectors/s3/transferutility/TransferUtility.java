/*
 * Stand-in for the AWS SDK for Android (com.amazonaws): uploads files to S3 in the background.
 * upload(bucket, key, file) sends the file with an HTTP PUT to <endpoint>/<bucket>/<key> of the
 * client's region (path-style, as S3 serves objects; the bucket may hold "/"-separated folders),
 * where the replacement server stores it, and reports IN_PROGRESS, progress, then COMPLETED, or
 * onError and FAILED, to the observer's listener.
 */
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;
import android.net.Uri;

import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class TransferUtility {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final ExecutorService WORKERS = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "TransferUtility");
        t.setDaemon(true);
        return t;
    });

    private final AmazonS3Client s3Client;

    private TransferUtility(AmazonS3Client s3Client) {
        this.s3Client = s3Client;
    }

    public static Builder builder() {
        return new Builder();
    }

    public TransferObserver upload(String bucket, String key, File file) {
        final TransferObserver observer = new TransferObserver(NEXT_ID.getAndIncrement());
        // This stub sends no credentials or signature with the request, while the SDK signs each
        // upload with the client's credentials.
        final String url = s3Client.getEndpoint() + "/" + encodePath(bucket) + "/" + encodePath(key);
        final File source = file;
        WORKERS.execute(new Runnable() {
            @Override
            public void run() {
                observer.stateChanged(TransferState.IN_PROGRESS);
                try {
                    // The whole file always goes up in one plain PUT. Nothing is kept to resume
                    // the transfer later. The SDK splits large files into a multipart upload and
                    // records transfers so they can resume.
                    put(url, source, observer);
                    observer.stateChanged(TransferState.COMPLETED);
                } catch (IOException | RuntimeException e) {
                    observer.error(e);
                    observer.stateChanged(TransferState.FAILED);
                }
            }
        });
        return observer;
    }

    /** Encodes each "/"-separated segment; leading and trailing "/" are dropped. */
    private static String encodePath(String path) {
        StringBuilder out = new StringBuilder();
        for (String segment : path.replaceAll("^/+|/+$", "").split("/")) {
            if (out.length() > 0) {
                out.append('/');
            }
            out.append(Uri.encode(segment));
        }
        return out.toString();
    }

    private static void put(String url, File file, TransferObserver observer) throws IOException {
        long total = file.length();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(total);
            String type = URLConnection.guessContentTypeFromName(file.getName());
            connection.setRequestProperty("Content-Type", type != null ? type : "application/octet-stream");
            long sent = 0;
            long reported = 0;
            observer.progressChanged(0, total);
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    sent += n;
                    if (sent - reported >= 64 * 1024) {
                        observer.progressChanged(sent, total);
                        reported = sent;
                    }
                }
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("PUT " + url + " answered " + code + " " + connection.getResponseMessage());
            }
            if (reported != sent || total == 0) {
                observer.progressChanged(sent, total);
            }
        } finally {
            connection.disconnect();
        }
    }

    public static class Builder {

        private AmazonS3Client s3Client;

        /**
         * This stub ignores the context and build() accepts a missing one, while the SDK's build()
         * throws IllegalArgumentException when no context was set.
         */
        public Builder context(Context context) {
            return this;
        }

        public Builder s3Client(AmazonS3Client s3Client) {
            this.s3Client = s3Client;
            return this;
        }

        public TransferUtility build() {
            if (s3Client == null) {
                throw new IllegalArgumentException("s3Client is required");
            }
            return new TransferUtility(s3Client);
        }
    }
}
