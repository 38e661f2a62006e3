/*
 * The host screen forwards its own onResume and onPause calls to the implementer.
 */
package com.evravan.jewelflowpro.interfaces;

/**
 * Lets the home screen popup follow the pause and resume of the screen that shows it.
 */
public interface HspLifeCycleEvent {
    void onResume();
    void onPause();
}
