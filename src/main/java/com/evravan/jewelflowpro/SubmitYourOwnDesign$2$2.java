/*
 * Upload listener that logs each progress call as "result / size Images Uploaded". When
 * onAllFileUpload is called it passes the user id, the remarks text and the file name string to
 * sendDesigns_veera.
 */
package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnMultiFileUploadListener;

class SubmitYourOwnDesign$2$2 implements OnMultiFileUploadListener {
    final SubmitYourOwnDesign$2 uploader;

    SubmitYourOwnDesign$2$2(SubmitYourOwnDesign$2 uploader) {
        this.uploader = uploader;
    }

    public void onFileUpload(int result, int size) {
        Logger.d("syod_file_upload", result + " / " + size + " Images Uploaded");
    }

    public void onAllFileUpload() {
        // A null or empty name string becomes "@@", so cutting its last two characters gives an
        // empty string instead of throwing; "ab@@" becomes "ab".
        if (this.uploader.activity.fileNameString == null || this.uploader.activity.fileNameString.length() <= 0) {
            this.uploader.activity.fileNameString = "@@";
        }
        this.uploader.activity.sendDesigns_veera(SingletonClass.getinstance().userId, this.uploader.activity.etremarks.getText().toString(), this.uploader.activity.fileNameString.substring(0, this.uploader.activity.fileNameString.length() - 2));
    }
}
