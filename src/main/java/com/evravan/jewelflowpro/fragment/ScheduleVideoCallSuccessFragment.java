/*
 * Final screen shown after a schedule is accepted. When its view is created, it adjusts the host
 * ScheduleVideoCall activity: it shows the banner with the success image and hides the button bar
 * and the shared submit button. It then inflates and styles the confirmation layout. Tapping OK
 * returns RESULT_OK with an "ack" extra of "1" to the activity that started the host, and finishes
 * the host.
 */
package com.evravan.jewelflowpro.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.ScheduleVideoCall;
import com.evravan.jewelflowpro.helper.JfColors;

public class ScheduleVideoCallSuccessFragment extends Fragment {

    View rootView;
    TextView tv_heading, tv_line1, tv_line2, tv_note;
    Button btn_ok;

    /**
     * The host activity's views are changed before this layout is inflated, which requires the
     * host to be a ScheduleVideoCall; any other host fails the cast.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((ScheduleVideoCall) getActivity()).iv_banner.setVisibility(View.VISIBLE);
        ((ScheduleVideoCall) getActivity()).iv_banner.setImageResource(R.drawable.schedule_video_call_logo_success);

        ((ScheduleVideoCall) getActivity()).ll_btn.setVisibility(View.GONE);
        ((ScheduleVideoCall) getActivity()).schedule_submit_btn.setVisibility(View.GONE);

        rootView = inflater.inflate(R.layout.fragment_schedule_video_call_success, container, false);

        tv_heading = (TextView) rootView.findViewById(R.id.tv_heading);
        tv_line2 = (TextView) rootView.findViewById(R.id.tv_line2);
        tv_line1 = (TextView) rootView.findViewById(R.id.tv_line1);
        tv_note = (TextView) rootView.findViewById(R.id.tv_note);

        // Keeps the heading's current typeface family and only adds bold to it.
        tv_heading.setTypeface(tv_heading.getTypeface(), Typeface.BOLD);
        tv_line2.setText("Explore the widest range of breath-taking jewellery with 4x clarity using our video calling platform.");

        btn_ok = (Button) rootView.findViewById(R.id.btn_ok);

        // Tints the button's background drawable with the configured primary colour; SRC_IN keeps
        // the drawable's shape and replaces only its colour.
        btn_ok.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btn_ok.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result intent carries "ack" = "1" for whichever activity started the host
                // for a result.
                Intent intent = new Intent();
                intent.putExtra("ack", "1");
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

        return rootView;
    }

}
