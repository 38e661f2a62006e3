/*
 * Shows a four-digit PIN pad that unlocks the app by matching the entry against userPassword held
 * in SingletonClass. The unlock button stays disabled until exactly four digits are entered. A
 * match opens MainActivity and finishes this screen; otherwise the entry is cleared and an error
 * is shown. The forgot link opens ForgotPasswordActivity while keeping this screen open.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.widget.customView.JfPinView;

public class AppLockScreen extends AppCompatActivity {
    private JfPinView pv_mpin;
    private Button btn_unlock;
    private TextView tv_error, forgot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Common.init().adjustFontScale(AppLockScreen.this, getResources().getConfiguration());

        setContentView(R.layout.activity_app_lock_screen);
        // to block screenshot
        if (Common.init().isScreenShortBlocked()) {
            // FLAG_SECURE keeps the window out of screenshots and screen recordings whenever the
            // shared setting asks for it.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }


        Common.init().setActivityOrientation(AppLockScreen.this);

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The themed status bar color is used from API 23 on; older versions get black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        } else {
            window.setStatusBarColor(Color.BLACK);
        }
        window.setNavigationBarColor(Color.BLACK);

        // With a light style on API 23 and up, the light-status-bar flag is added to the existing
        // flags so the status bar icons draw dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Constants.status_bar_style.equalsIgnoreCase("light")) {
            int flags = getWindow().getDecorView().getSystemUiVisibility(); // get current flag
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; // add LIGHT_STATUS_BAR to flag
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }

        tv_error = findViewById(R.id.tv_error);
        btn_unlock = findViewById(R.id.btn_unlock);
        btn_unlock.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btn_unlock.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);

        Common.init().enableDisableBtn(btn_unlock, false);

        pv_mpin = findViewById(R.id.pv_mpin);
        pv_mpin.setJfPinViewEventListener(new JfPinView.JfPinViewEventListener() {
            @Override
            public void onDataEntered(JfPinView mpvPinLayout, boolean fromUser) {
                // The error is hidden only when fromUser is true. The button state is recomputed
                // on every change and is enabled only at length four.
                if (fromUser) {
                    tv_error.setVisibility(View.GONE);
                }
                Common.init().enableDisableBtn(btn_unlock, mpvPinLayout.getValue().length() == 4);
            }
        });

        btn_unlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The comparison ignores case. Finishing after starting MainActivity removes the
                // lock screen from the back stack.
                if (SingletonClass.getinstance().userPassword.equalsIgnoreCase(pv_mpin.getValue())) {

                    Intent intent = new Intent(AppLockScreen.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    pv_mpin.clearValue();
                    tv_error.setVisibility(View.VISIBLE);
                }

            }
        });

        forgot = findViewById(R.id.tv_forgot);
        forgot.setTextColor(JfColors.get("btn_primary_color"));
        forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished, so leaving the forgot-password flow returns here.
                // The extra passes from = appLock.
                Intent intent = new Intent(AppLockScreen.this, ForgotPasswordActivity.class);
                intent.putExtra("from", "appLock");
                startActivity(intent);
            }
        });

    }
}
