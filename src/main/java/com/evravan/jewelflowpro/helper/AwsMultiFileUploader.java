/*
 * Uploads a list of files to Amazon S3 by starting one AwsFileUploader per item and tracking each
 * item's outcome in its own status field, where 0 means failed and 1 means uploaded. Each upload's
 * callback writes that item's status, then recounts the whole shared list and reports progress to
 * the listener. Once every item holds a status of 0 or 1, the finishing callback fires. The three
 * entry points differ only in whether files are compressed first and in which listener receives
 * the finish. An empty list starts no upload, so no listener method is ever called.
 */
package com.evravan.jewelflowpro.helper;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.evravan.jewelflowpro.interfaces.AwsFileUploadCallBacks;
import com.evravan.jewelflowpro.interfaces.OnMultiFileUploadFullListener;
import com.evravan.jewelflowpro.interfaces.OnMultiFileUploadListener;
import com.evravan.jewelflowpro.models.MultiFileUploadHelper;

import java.util.ArrayList;

public class AwsMultiFileUploader {

    /**
     * this method internally compressing files and then upload to amazon s3 server give callback with AwsMultiFileUploader
     */
    public static void setMultiFileToUploadWithCompress(Context context, final ArrayList<MultiFileUploadHelper> fileList,
                                                        final OnMultiFileUploadListener listener) {

        // Every item gets its own uploader and callback object. The callback captures the item, so
        // each upload writes only its own status, while the count below reads all of them.
        for (final MultiFileUploadHelper item : fileList) {
            AwsFileUploader awsFileUploader = new AwsFileUploader(context, new AwsFileUploadCallBacks() {
                @Override
                public void onError(Exception e) {
                    // onError only records the failure and does not notify the listener itself;
                    // the new status is seen at the next recount, which any item's state change
                    // triggers.
                    e.printStackTrace();
                    //0 failed to upload. 1 success
                    item.status = 0;
                }

                @Override
                public void onSuccess() {
                    item.status = 1;
                }

                @Override
                public void onUploadStateChange(TransferState state) {
                    // Only FAILED, CANCELED and COMPLETED change the status. Any other state
                    // leaves it as it was but still triggers the recount below.
                    if (state == TransferState.FAILED || state == TransferState.CANCELED) {
                        item.status = 0;
                    } else if (state == TransferState.COMPLETED) {
                        //status 1 for success
                        item.status = 1;
                    }
                    // Counts finished items: a status of 0 or 1 counts, so items not yet reported
                    // must start with a negative status for this to work. With three files where
                    // two completed and one is still pending, complete is 2 and the listener gets
                    // onFileUpload(2, 3).
                    int complete = 0;
                    for (MultiFileUploadHelper helper : fileList) {
                        if (helper.status >= 0) complete++;
                    }
                    if (listener != null) listener.onFileUpload(complete, fileList.size());

                    // Suppose the pending third file then fails and complete becomes 3 of 3. The
                    // finish is still reported, because this variant does not tell success from
                    // failure.
                    if (complete == fileList.size()) {
                        if (listener != null) listener.onAllFileUpload();
                    }
                }

                @Override
                public void onProgressChange(int id, long bytesCurrent, long bytesTotal) {

                }
            });
            // Compresses the file and uploads it to awsPath under fileName. This is called for
            // each item in turn, so every upload is started from this one loop.
            awsFileUploader.setFileToUploadWithCompress(
                    item.awsPath,
                    item.fileName,
                    item.file
            );
        }
    }

    /**
     * this method just upload files to amazon s3 as it is and give callback with AwsMultiFileUploader
     */
    public static void setMultiFileToUpload(Context context, final ArrayList<MultiFileUploadHelper> fileList,
                                            final OnMultiFileUploadListener listener) {
        // Same flow as the compressing variant, except that each file is uploaded as it is.
        for (final MultiFileUploadHelper item : fileList) {
            AwsFileUploader awsFileUploader = new AwsFileUploader(context, new AwsFileUploadCallBacks() {
                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    //0 failed to upload. 1 success
                    item.status = 0;
                }

                @Override
                public void onSuccess() {
                    item.status = 1;
                }

                @Override
                public void onUploadStateChange(TransferState state) {
                    if (state == TransferState.FAILED || state == TransferState.CANCELED) {
                        item.status = 0;
                    } else if (state == TransferState.COMPLETED) {
                        //status 1 for success
                        item.status = 1;
                    }
                    int complete = 0;
                    for (MultiFileUploadHelper helper : fileList) {
                        if (helper.status >= 0) complete++;
                    }
                    if (listener != null) listener.onFileUpload(complete, fileList.size());

                    if (complete == fileList.size()) {
                        if (listener != null) listener.onAllFileUpload();
                    }
                }

                @Override
                public void onProgressChange(int id, long bytesCurrent, long bytesTotal) {

                }
            });
            // Uploads the file unchanged, using the same awsPath, fileName and file fields as the
            // compressing variant.
            awsFileUploader.setFileToUpload(
                    item.awsPath,
                    item.fileName,
                    item.file
            );
        }
    }

    /**
     * this method just upload files to amazon s3 as it is and give callback with AwsMultiFileUploader
     */
    public static void setMultiFileToUpload(Context context, final ArrayList<MultiFileUploadHelper> fileList,
                                            final OnMultiFileUploadFullListener listener) {
        // Same per-item tracking, but this full listener learns at the end whether any upload
        // failed.
        for (final MultiFileUploadHelper item : fileList) {
            AwsFileUploader awsFileUploader = new AwsFileUploader(context, new AwsFileUploadCallBacks() {
                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    //0 failed to upload. 1 success
                    item.status = 0;
                }

                @Override
                public void onSuccess() {
                    item.status = 1;
                }

                @Override
                public void onUploadStateChange(TransferState state) {
                    if (state == TransferState.FAILED || state == TransferState.CANCELED) {
                        item.status = 0;
                    } else if (state == TransferState.COMPLETED) {
                        //status 1 for success
                        item.status = 1;
                    }
                    int complete = 0;
                    for (MultiFileUploadHelper helper : fileList) {
                        if (helper.status >= 0) complete++;
                    }
                    if (listener != null) listener.onFileUpload(complete, fileList.size());

                    if (complete == fileList.size()) {
                        // Collects items whose status is 0, and one failed item is enough to
                        // report onFailedToUploadAllFile instead of onAllFileUpload. With statuses
                        // 1, 0, 1 the list holds one item and the failure callback fires.
                        ArrayList<MultiFileUploadHelper> errorFiles = new ArrayList<>();
                        for (MultiFileUploadHelper helper : fileList) {
                            if (helper.status == 0) {
                                errorFiles.add(helper);
                            }
                        }
                        if (listener != null) {

                            if (errorFiles.size() > 0) {
                                listener.onFailedToUploadAllFile();
                            } else {
                                listener.onAllFileUpload();
                            }

                        }
                    }
                }

                @Override
                public void onProgressChange(int id, long bytesCurrent, long bytesTotal) {

                }
            });

            awsFileUploader.setFileToUpload(
                    item.awsPath,
                    item.fileName,
                    item.file
            );
        }
    }
}
