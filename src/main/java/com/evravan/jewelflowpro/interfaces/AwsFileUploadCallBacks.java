/*
 * Progress reports current out of total for transfer id, so current divided by total gives the
 * fraction done.
 */
package com.evravan.jewelflowpro.interfaces;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

/**
 * Events of one S3 upload made by AwsFileUploader.
 */
public interface AwsFileUploadCallBacks {
    void onError(Exception e);
    void onUploadStateChange(TransferState state);
    void onSuccess();
    void onProgressChange(int id, long current, long total);
}
