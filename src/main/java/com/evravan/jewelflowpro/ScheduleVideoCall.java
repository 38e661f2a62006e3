/*
 * Builds the schedule-video-call screen around ScheduleVideoCallFromFragment. It sets up the
 * toolbar, sizes the banner to the screen width divided by 1.656, loads a CDN banner when the
 * settings name one and then hides the banner. It also sets the card margins, styles the bottom
 * submit button and places the form fragment in frag_holder.
 */
package com.evravan.jewelflowpro;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;

import com.evravan.jewelflowpro.fragment.ScheduleVideoCallFromFragment;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;

public class ScheduleVideoCall extends AppCompatActivity {

    public Button schedule_submit_btn;
    private CardView cv_main;
    public LinearLayout ll_btn;
    public ImageView iv_banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this,getResources().getConfiguration());
        setContentView(R.layout.activity_schedule_video_call);
        new JfToolbar().setUp(this,null,"Schedule video call");

        RelativeLayout rl_bg = findViewById(R.id.rl_bg);

        iv_banner = findViewById(R.id.iv_banner);
        iv_banner.setImageResource(R.drawable.video_call_banner);
        iv_banner.setScaleType(ImageView.ScaleType.FIT_XY);

        // Width-to-height ratio of the banner. For example, a 1080-pixel-wide screen gives a
        // height of (int)(1080 / 1.656) = 652.
        double ratio = 1.656;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        if (Common.init().isLandScapeMode(this)) {
            int imageSideInDP = 300;
            // In landscape the width is reduced by getPixelsInDP(300) before the height is
            // derived. If that returns 600 on a 2000-pixel screen, the height is (int)(1400 /
            // 1.656) = 845.
            screenWidth = getResources().getDisplayMetrics().widthPixels - Common.init().getPixelsInDP(this, imageSideInDP);
        }

        // The cast truncates the height toward zero, and the width always fills the parent.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenWidth / ratio));

        iv_banner.setPadding(0,0,0,0);
        iv_banner.setLayoutParams(lp);

        // The URL is the trimmed "cdn" setting, then the Android banner folder, then the file name
        // from "vc_banner_android". Glide loads it asynchronously into the view after the
        // background is cleared.
        if (SingletonClass.getinstance().settings.containsKey("vc_banner_android")){


                        iv_banner.setBackgroundResource(0);
                        String url = SingletonClass.getinstance().settings.get("cdn").trim() +
                                "uploads/other_banner_image/android/" +  SingletonClass.getinstance().settings.get("vc_banner_android");

                        GlideApp.with(this)
                                .load(url)
                                .into(iv_banner);


        }
        // The banner is hidden in every case, so neither the sizing nor the loaded image is
        // visible on this screen.
        iv_banner.setVisibility(View.GONE);

        cv_main = findViewById(R.id.cv_main);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Sides and bottom use 16 and the top uses 6, each converted through getPixelsInDP before
        // setMargins.
        int smallerFrameMargin = 16;
        int BiggerFrameMargin = 6;

        int smallerFrameMarginDP = Common.init().getPixelsInDP(this, smallerFrameMargin);
        int BigerFrameMAxTopBottomMarginDP = Common.init().getPixelsInDP(this, BiggerFrameMargin); // top margin
        params.setMargins(smallerFrameMarginDP, BigerFrameMAxTopBottomMarginDP, smallerFrameMarginDP, smallerFrameMarginDP);

        cv_main.setLayoutParams(params);

        ll_btn = findViewById(R.id.ll_btn);
        ll_btn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));

        schedule_submit_btn = findViewById(R.id.btn_submit);
        schedule_submit_btn.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        schedule_submit_btn.setTextColor(JfColors.get("btn_primary_foreground_color"));
        schedule_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The form fragment replaces whatever is in frag_holder. The transaction is not added to
        // the back stack, so Back leaves the activity.
        ScheduleVideoCallFromFragment scheduleFrag = new ScheduleVideoCallFromFragment();
        FragmentTransaction frgTransaction = getSupportFragmentManager().beginTransaction();
        frgTransaction.replace(R.id.frag_holder,scheduleFrag);
        frgTransaction.commit();

    }
}
