/*
 * Guide listener that ignores start, step and skip events. When the guide finishes, it shows the
 * home screen popups after a 500 ms delay on the main thread.
 */
package com.evravan.jewelflowpro;

import android.os.Handler;
import android.os.Looper;

import com.evravan.jewelflowpro.interfaces.GuideListener;

class MainActivity$3 implements GuideListener {

    final  MainActivity activity;

    public void onGuideNext(int i) {
    }

    public void onGuidePrev(int i) {
    }

    public void onGuideSkip() {
    }

    public void onGuideStart(int i) {
    }

    MainActivity$3(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onGuideFinish() {
        // The null check happens when the guide finishes; the delayed runnable reads the field
        // again when it fires.
        if (this.activity.homeScreenPopups != null) {
            new Handler(Looper.getMainLooper()).postDelayed(new MainActivity$3$1(this), 500);
        }
    }
}
