/*
 * In landscape, shrinks this activity's window to half the screen width and 65% of its height and
 * shifts it by negative offsets. In other orientations the window keeps its default attributes.
 */
package com.evravan.jewelflowpro.helper;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class DialogActivity extends AppCompatActivity {
    private  int WIDTH = 0;
    private  int HEIGHT = 0;
    private int X, Y;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Common.init().isLandScapeMode(DialogActivity.this)) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;

            int centerX = screenWidth / 2;
            WIDTH = centerX;
            double center = screenHeight * 0.65;

            HEIGHT = (int) center;
            // On a 2000 by 1000 screen, WIDTH is 1000 and HEIGHT is 650, so X = 2000 - 1000 - 500
            // = 500 and Y = 1000 - 650 - 325 = 25. The window then gets x -500 and y -25.
            X = screenWidth - WIDTH - WIDTH / 2;
            Y = screenHeight - HEIGHT - HEIGHT / 2;

            // Set the dialogstyle attributes
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.x = -X;
            params.height = HEIGHT;
            params.width = WIDTH;
            params.y = -Y;

            // Apply the newly created set of attributes
            this.getWindow().setAttributes(params);
        }
    }
}
