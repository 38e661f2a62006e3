/*
 * Gives the app one shared TransferUtility for S3 uploads and copies picked files into the cache
 * for those uploads to read. The client is built on the first getTransferUtility call from the
 * Cognito pool id held in SingletonClass, with the region taken from the id's prefix, and is then
 * reused for the rest of the process. copyContentUriToFile names its copy through fileName and
 * writes it under cache/aws_upload with a unique prefix.
 */
package com.evravan.jewelflowpro.helper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Access to the company's S3 bucket for uploads (AwsFileUploader). The credentials come from the
 * company's Cognito identity pool (SingletonClass.AMAZON_POOL_ID, sent with the company
 * settings); a pool id starts with its region, e.g. "ap-south-1:...".
 */
public class AmazonS3Helper {

    /**
     * Built once and kept for the process, so a later change to AMAZON_POOL_ID is not picked up by
     * this instance.
     */
    private static TransferUtility transferUtility;

    /**
     * Synchronized, so two threads asking at the same moment build only one utility.
     */
    public static synchronized TransferUtility getTransferUtility(Context context) {
        if (transferUtility == null) {
            // The application context is used so the cached utility holds no activity.
            Context appContext = context.getApplicationContext();
            String poolId = SingletonClass.getinstance().AMAZON_POOL_ID;
            // "ap-south-1:abc" gives "ap-south-1". The pool id must contain ':' and begin with a
            // known region name before this first call: otherwise indexOf returns -1 and substring
            // throws, or fromName throws.
            Regions region = Regions.fromName(poolId.substring(0, poolId.indexOf(':')));
            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(appContext, poolId, region);
            AmazonS3Client s3Client = new AmazonS3Client(credentialsProvider, Region.getRegion(region));
            transferUtility = TransferUtility.builder().context(appContext).s3Client(s3Client).build();
        }
        return transferUtility;
    }

    /**
     * Copies what uri points at (a file or a content Uri) into the app's cache folder and returns
     * the copy, named after the source with a prefix of its own, so uploads of files with the same
     * name (the sizes of one image) running side by side do not overwrite each other's copy; the
     * upload reads the copy.
     */
    public static File copyContentUriToFile(Context context, Uri uri) throws IOException {
        File dir = new File(context.getCacheDir(), "aws_upload");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // createTempFile puts random digits between prefix and suffix, e.g.
        // "upload_4711_photo.jpg", so two copies never share a name.
        File copy = File.createTempFile("upload_", "_" + fileName(context, uri), dir);
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        // try-with-resources closes both streams even when reading or writing fails part way.
        try (InputStream input = in; OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return copy;
    }

    private static String fileName(Context context, Uri uri) {
        String name = null;
        // Only content Uris have a display-name column to query; file Uris fall through to their
        // last path segment.
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        // The time-based name is used when neither source gives a name, so the suffix is never
        // empty.
        if (name == null || name.isEmpty()) {
            name = "upload_" + System.currentTimeMillis();
        }
        return name;
    }
}
