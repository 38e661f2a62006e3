/*
 * Callbacks around one target's turn as the highlighted target.
 */
package com.evravan.jewelflowpro.widget.spotlight;

/**
 * Told when a target becomes the highlighted one and when the spotlight moves away from it.
 */
public interface OnTargetListener {
    void onStarted();

    void onEnded();
}
