package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnMultiFileUploadListener;

class SubmitYourOwnDesign$2$2 implements OnMultiFileUploadListener {
    final SubmitYourOwnDesign$2 this$1;

    SubmitYourOwnDesign$2$2(SubmitYourOwnDesign$2 this$1) {
        this.this$1 = this$1;
    }

    public void onFileUpload(int result, int size) {
        Logger.d("syod_file_upload", result + " / " + size + " Images Uploaded");
    }

    public void onAllFileUpload() {
        // Names are stored with a two-character separator after each one. With no names at all,
        // "@@" is put in so the trim below yields an empty string instead of a negative substring
        // end.
        if (this.this$1.this$0.fileNameString == null || this.this$1.this$0.fileNameString.length() <= 0) {
            this.this$1.this$0.fileNameString = "@@";
        }
        // Drops the separator after the last name, so "a.jpg@@b.jpg@@" becomes "a.jpg@@b.jpg".
        this.this$1.this$0.sendDesigns_veera(SingletonClass.getinstance().userId, this.this$1.this$0.etremarks.getText().toString(), this.this$1.this$0.fileNameString.substring(0, this.this$1.this$0.fileNameString.length() - 2));
    }
}
