/*
 * Runnable posted by MainActivity$3 that, when it runs, shows the home screen popup dialog owned
 * by the activity.
 */
package com.evravan.jewelflowpro;

class MainActivity$3$1 implements Runnable {

    final  MainActivity$3 guideListener;

    MainActivity$3$1(MainActivity$3 guideListener) {
        this.guideListener = guideListener;
    }

    public void run() {
        this.guideListener.activity.homeScreenPopups.showDialog();
    }
}
