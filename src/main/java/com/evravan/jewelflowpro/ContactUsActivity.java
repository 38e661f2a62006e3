/*
 * Displays a static Contact Us screen. onCreate applies font scaling, the layout, optional
 * screenshot blocking, the app's orientation rule, and a toolbar with an up arrow and themed
 * status bar.
 */
package com.evravan.jewelflowpro;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;

public class ContactUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       Common.init().adjustFontScale(this,getResources().getConfiguration());
        setContentView(R.layout.activity_contact_us);

        Toolbar toolbar = findViewById(R.id.toolbar);

        // When Common reports screenshot blocking is on, FLAG_SECURE keeps this window out of
        // screenshots and the recent-apps preview.
        if (Common.init().isScreenShortBlocked()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        Common.init().setActivityOrientation(this);

        TextView title=toolbar.findViewById(R.id.toolbar_title);
        title.setText("Contact Us");

        setSupportActionBar(toolbar);
        // The up arrow is shown and the built-in title is hidden, because the custom toolbar_title
        // view carries the text.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Themed status bar color from API 23, and black on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            getWindow().setStatusBarColor(JfColors.get("android_status_bar_color"));
        } else {
            getWindow().setStatusBarColor(Color.BLACK);
        }

    }



    @Override
    protected void onResume() {
        super.onResume();


    }
}
