/*
 * Stand-in for the AWS SDK for Android (com.amazonaws): watches one transfer and hands its events
 * to the TransferListener. A listener set after the transfer has moved on first gets the latest
 * state and progress.
 */
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.os.Handler;
import android.os.Looper;

/**
 * Unlike the SDK's TransferObserver, this stub offers no getId, getState, getBytesTransferred or
 * getBytesTotal, so callers learn the id, state and byte counts only through the listener.
 */
public class TransferObserver {

    private final int id;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TransferListener listener;
    private TransferState state;
    private long bytesCurrent = -1;
    private long bytesTotal;

    TransferObserver(int id) {
        this.id = id;
    }

    public void setTransferListener(final TransferListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                TransferObserver.this.listener = listener;
                if (listener != null && bytesCurrent >= 0) {
                    listener.onProgressChanged(id, bytesCurrent, bytesTotal);
                }
                if (listener != null && state != null) {
                    listener.onStateChanged(id, state);
                }
            }
        });
    }

    void stateChanged(final TransferState newState) {
        main.post(new Runnable() {
            @Override
            public void run() {
                state = newState;
                if (listener != null) {
                    listener.onStateChanged(id, newState);
                }
            }
        });
    }

    void progressChanged(final long current, final long total) {
        main.post(new Runnable() {
            @Override
            public void run() {
                bytesCurrent = current;
                bytesTotal = total;
                if (listener != null) {
                    listener.onProgressChanged(id, current, total);
                }
            }
        });
    }

    void error(final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(id, e);
                }
            }
        });
    }
}
