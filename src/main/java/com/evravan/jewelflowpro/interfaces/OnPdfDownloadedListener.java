/*
 * Callback that delivers the Uri of a downloaded PDF to its implementer.
 */
package com.evravan.jewelflowpro.interfaces;

import android.net.Uri;

public interface OnPdfDownloadedListener {
    void onPdfDownloaded(Uri pdfUri);
}
