/*
 * Reports the index of each finished file out of the total, then completion.
 */
package com.evravan.jewelflowpro.interfaces;

/**
 * Progress of a batch upload.
 */
public interface OnMultiFileUploadListener {
    void onFileUpload(int completeFileIndex, int totalFileCount);
    void onAllFileUpload();
}
