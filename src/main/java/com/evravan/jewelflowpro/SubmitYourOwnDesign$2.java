/*
 * Does the image-upload step of submitting a design for the SubmitYourOwnDesign screen it holds.
 * upload() names each picked image, records the names on the activity and in a list parallel to
 * the files, picks the completion listener by package-name suffix, shows the loader and hands both
 * lists to setMultiFileUpload.
 */
package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.interfaces.OnMultiFileUploadListener;

import java.io.File;
import java.util.ArrayList;

/**
 * The upload step of a new enquiry's submit: the picked images go to the custom_design folder of
 * the bucket under generated names, and once all of them are up the design is sent in the form
 * this app's build uses (veera, rohtak or the plain one), with the names joined by "@@".
 */
class SubmitYourOwnDesign$2 {
    final SubmitYourOwnDesign activity;

    SubmitYourOwnDesign$2(SubmitYourOwnDesign syod) {
        this.activity = syod;
    }

    void upload() {
        ArrayList<String> fileNames = new ArrayList<>();
        ArrayList<File> files = new ArrayList<>();
        for (int i = 0; i < this.activity.images.size(); i++) {
            // Each image gets its own generated name. The same name is both appended to the list
            // sent to the server and used as the upload key, so the two must stay in step.
            String fileName = this.activity.getFileName();
            // fileNameString is only appended to here, never reset, and each name is followed by
            // "@@". For example, names a and b added to an empty string give "a@@b@@".
            this.activity.fileNameString += fileName + "@@";
            fileNames.add(fileName);
            files.add(new File(this.activity.images.get(i).getPath()));
        }

        OnMultiFileUploadListener listener;
        // Only the two named package suffixes get their own listener; every other build uses the
        // default one.
        String app = this.activity.getPackageName();
        if (app.endsWith(".veera")) {
            listener = new SubmitYourOwnDesign$2$2(this);
        } else if (app.endsWith(".rohtakchain")) {
            listener = new SubmitYourOwnDesign$2$3(this);
        } else {
            listener = new SubmitYourOwnDesign$2$4(this);
        }

        // The loader stays up through the upload; the send request that follows hides it.
        JfLoader.getInstance().showLoader(this.activity, "Uploading images");
        if (files.isEmpty()) {
            // With no images no upload callback would ever come, so the design is sent at once.
            listener.onAllFileUpload();
        } else {
            this.activity.setMultiFileUpload(fileNames, files, listener);
        }
    }
}
