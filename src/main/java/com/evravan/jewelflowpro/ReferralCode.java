/*
 * Shows the user's referral code from SingletonClass and offers two ways to pass it on: tapping
 * the code copies it to the clipboard, and the share button sends the displayed text through the
 * system share chooser. The close icon only finishes the activity.
 */
package com.evravan.jewelflowpro;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;

public class ReferralCode extends AppCompatActivity {
    private ImageView img;
    private TextView tvReferalCode;
    private Button btnShareReferalCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Font scale adjustment runs before setContentView, so it is in place before the layout is
        // inflated.
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_damara_referal_code);
        if (Common.init().isScreenShortBlocked()) {
            // FLAG_SECURE keeps this screen out of screenshots and screen recordings when the app
            // setting asks for it.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        ImageView ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        img = findViewById(R.id.img);
        tvReferalCode = findViewById(R.id.tvReferalCode);
        final SingletonClass singletonClass = SingletonClass.getinstance();
        // Without the singleton, the code text keeps its layout default and no copy listener is
        // attached; the share button below is wired either way.
        if (singletonClass != null) {
            tvReferalCode.setText(singletonClass.referralCode);
            tvReferalCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // "Text Label" is only the clip's description; the copied content is whatever
                    // the code view currently shows.
                    ClipData clip = ClipData.newPlainText("Text Label", tvReferalCode.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    JfToast.makeText(getApplicationContext(), "Copied to Clipboard!", Toast.LENGTH_SHORT);
                }
            });
        }
        btnShareReferalCode = findViewById(R.id.btnShareReferalCode);
        btnShareReferalCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share_Intent = new Intent(Intent.ACTION_SEND);
                share_Intent.setType("text/plain");
                // FLAG_ACTIVITY_NEW_DOCUMENT lets the chosen share target open as its own entry in
                // recents rather than inside this task.
                share_Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                share_Intent.putExtra(Intent.EXTRA_SUBJECT, "Referal Code");
                // Shares the displayed text, so sharing and copying send the same value.
                share_Intent.putExtra(Intent.EXTRA_TEXT, tvReferalCode.getText().toString());
                startActivity(Intent.createChooser(share_Intent, "Share link!"));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
