/*
 * Judges whether a color is light from a weighted brightness estimate.
 */
package com.evravan.jewelflowpro.widget.materialedittext;

import android.graphics.Color;

public class Colors {

    public static boolean isLight(int color) {
        // Weights sum to 1, so white gives 255 and is light; pure red gives about 125 and is not.
        return Math.sqrt(Color.red(color) * Color.red(color) * .241 +
                Color.green(color) * Color.green(color) * .691 +
                Color.blue(color) * Color.blue(color) * .068) > 130;
    }
}
