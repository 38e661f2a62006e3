/*
 * Uploads a local file or URI to a path in an S3 bucket through the AWS TransferUtility and relays
 * progress and state to an AwsFileUploadCallBacks. Each entry point gets the TransferUtility from
 * AmazonS3Helper and has AmazonS3Helper.copyContentUriToFile produce the file to send. The two
 * compress variants first re-encode the image as a quality-50 JPEG in the external cache's
 * compress folder. Every upload gets its own UploadListener. An IOException before the transfer
 * starts reports onError followed by a FAILED state, while later events come through
 * UploadListener.
 */
package com.evravan.jewelflowpro.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.evravan.jewelflowpro.interfaces.AwsFileUploadCallBacks;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

public class AwsFileUploader {

    /**
     * Reassigned on every upload call.
     */
    private TransferUtility transferUtility;
    private final String TAG = "AWS_FILE_UPLOAD";
    private Context ctx;
    /**
     * May be null; every use checks it before calling.
     */
    private AwsFileUploadCallBacks callBack;

    public AwsFileUploader(Context context, AwsFileUploadCallBacks callBackKey) {
        this.ctx = context;
        this.callBack = callBackKey;
    }


    /**
     * The file is turned into a file URI for copyContentUriToFile, and the file that returns is
     * what gets uploaded under path in the bucket.
     */
    public void setFileToUpload(final String s3BucketName, final String path, File file) {
        Logger.d("AWS_FILE_UPLOADING_PATH",s3BucketName+"/"+path);
        transferUtility = AmazonS3Helper.getTransferUtility(ctx);

        try {

            File actFile = AmazonS3Helper.copyContentUriToFile(ctx, Uri.fromFile(file));
            TransferObserver uploadObserver =
                    transferUtility.upload(s3BucketName, path, actFile);
            // A new listener per upload, all sharing this uploader's callback.
            uploadObserver.setTransferListener(new UploadListener());


        } catch (IOException e) {
            e.printStackTrace();
            // The callback gets the exception and then a FAILED state.
            if (callBack != null) {
                callBack.onError(e);
                callBack.onUploadStateChange(TransferState.FAILED);
            }
        }

    }

    /**
     * Same as the File variant, but the URI is passed to copyContentUriToFile as given and the
     * path is not logged.
     */
    public void setFileToUpload(final String s3BucketName, final String path, Uri uri) {
        transferUtility = AmazonS3Helper.getTransferUtility(ctx);

        try {

            File actFile = AmazonS3Helper.copyContentUriToFile(ctx, uri);
            TransferObserver uploadObserver =
                    transferUtility.upload(s3BucketName, path, actFile);
            uploadObserver.setTransferListener(new UploadListener());


        } catch (IOException e) {
            e.printStackTrace();
            if (callBack != null) {
                callBack.onError(e);
                callBack.onUploadStateChange(TransferState.FAILED);
            }
        }

    }

    /**
     * The compressed output, not the original file, is what gets copied and uploaded.
     */
    public void setFileToUploadWithCompress(final String s3BucketName, final String path, File filess) {
        Logger.d("AWS_FILE_UPLOADING_PATH",s3BucketName+"/"+path);
        transferUtility = AmazonS3Helper.getTransferUtility(ctx);
        try {
            String outputDirPath = ctx.getExternalCacheDir().toString() +
                    File.separator + "compress/";
            File file = new Compressor(ctx)
                    .setQuality(50)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(outputDirPath)
                    .compressToFile(filess);

            File actFile = AmazonS3Helper.copyContentUriToFile(ctx, Uri.fromFile(file));
            TransferObserver uploadObserver =
                    transferUtility.upload(s3BucketName, path, actFile);
            uploadObserver.setTransferListener(new UploadListener());


        } catch (IOException e) {
            e.printStackTrace();
            if (callBack != null) {
                callBack.onError(e);
                callBack.onUploadStateChange(TransferState.FAILED);
            }
        }

    }

    public void setFileToUploadWithCompress(final String s3BucketName, final String path, Uri ur) {
        transferUtility = AmazonS3Helper.getTransferUtility(ctx);

        try {
            // Only the URI's path part is used, read as a plain file path.
            File filess = new File(ur.getPath());
            String outputDirPath = ctx.getExternalCacheDir().toString() +
                    File.separator + "compress/";
            File file = new Compressor(ctx)
                    .setQuality(50)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(outputDirPath)
                    .compressToFile(filess);
            File actFile = AmazonS3Helper.copyContentUriToFile(ctx, Uri.fromFile(file));
            TransferObserver uploadObserver =
                    transferUtility.upload(s3BucketName, path, actFile);
            uploadObserver.setTransferListener(new UploadListener());


        } catch (IOException e) {
            e.printStackTrace();
            if (callBack != null) {
                callBack.onError(e);
                callBack.onUploadStateChange(TransferState.FAILED);
            }
        }

    }

    /*
     * A TransferListener class that can listen to an upload task and be notified
     * when the status changes.
     */
    class UploadListener implements TransferListener {

        @Override
        public void onError(int id, Exception e) {
            // Transfer errors forward only the exception; this method sends no state change.
            Log.e(TAG, "Error during upload: " + id, e);
            if (callBack != null)
                callBack.onError(e);
        }

        @Override
        public void onProgressChanged(int id, long current, long total) {
            // current and total are the byte counts, passed through with the transfer id.
            Logger.d(TAG, "onProgressChanged: " + id + ", total: " + total + ", current:" + current);
            if (callBack != null)
                callBack.onProgressChange(id, current, total);
        }

        @Override
        public void onStateChanged(int id, TransferState newState) {
            Logger.d(TAG, "onStateChanged: " + id + ", " + newState);
            if (callBack != null) {
                // Every state is forwarded, and COMPLETED is followed by onSuccess, so a finished
                // upload sees onUploadStateChange(COMPLETED) and then onSuccess.
                callBack.onUploadStateChange(newState);
                if (newState == TransferState.COMPLETED)
                    callBack.onSuccess();
            }
        }

    }

}
