/*
 * Has the methods of OnMultiFileUploadListener plus onFailedToUploadAllFile; the two interfaces
 * are not linked by inheritance.
 */
package com.evravan.jewelflowpro.interfaces;

/**
 * Progress of a batch upload, including the case where not every file could be uploaded.
 */
public interface OnMultiFileUploadFullListener {
    void onFileUpload(int completeFileIndex, int totalFileCount);
    void onAllFileUpload();
    void onFailedToUploadAllFile();
}
