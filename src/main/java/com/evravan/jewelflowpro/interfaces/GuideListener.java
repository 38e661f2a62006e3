/*
 * Only start, next and prev carry an index; skip and finish end the guide without one.
 */
package com.evravan.jewelflowpro.interfaces;

/**
 * Steps of the app guide (AppGuide2); the index is the guide target shown.
 */
public interface GuideListener {
    void onGuideStart(int index);
    void onGuideNext(int index);
    void onGuidePrev(int index);
    void onGuideSkip();
    void onGuideFinish();
}
