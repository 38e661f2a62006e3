/*
 * Callbacks for the start and the end of the whole spotlight.
 */
package com.evravan.jewelflowpro.widget.spotlight;

/**
 * Told when the spotlight overlay appears and when it has gone again.
 */
public interface OnSpotlightListener {
    void onStarted();

    void onEnded();
}
