package com.evravan.jewelflowpro;

class MainActivity$3$1 implements Runnable {

    final  MainActivity$3 guideListener;

    MainActivity$3$1(MainActivity$3 mainActivity$3) {
        this.guideListener = mainActivity$3;
    }

    /**
     * Runs on the main looper, so the popup dialog is shown on the UI thread.
     */
    public void run() {
        this.guideListener.activity.homeScreenPopups.showDialog();
    }
}
