/*
 * Shows scheduled video calls with their date, status and booking details, and turns taps into
 * action strings for a listener. The presenter flag in the login preferences chooses the buttons
 * shown in onBindViewHolder and also the listeners the ViewHolder wires once at creation. The ctx
 * field is set in onCreateViewHolder just before each holder is built, and the holder's
 * constructor needs it for that preference read. Taps report the position, the call id and one of
 * join_call, cancel_call, start_call or show_details.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.interfaces.OnVideoScheduleClickListener;
import com.evravan.jewelflowpro.models.VideoCallHelper;

import java.util.ArrayList;

public class VideoCallScheduleAdapter extends RecyclerView.Adapter<VideoCallScheduleAdapter.ViewHolder> {

    /**
     * Taken from the parent when a holder is created. The ViewHolder constructor reads preferences
     * with it, so it must be assigned before new ViewHolder runs.
     */
    private Context ctx;
    private ArrayList<VideoCallHelper> scheduleVideoCallList;

    /**
     * Receives the position, call id and action name of each tap.
     */
    private final OnVideoScheduleClickListener onVideoScheduleClickListener;

    public VideoCallScheduleAdapter(ArrayList<VideoCallHelper> scheduleVideoCallList, OnVideoScheduleClickListener onVideoScheduleClickListener) {
        this.scheduleVideoCallList = scheduleVideoCallList;
        this.onVideoScheduleClickListener = onVideoScheduleClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_video_call_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Hide all four action views first, because a recycled holder keeps whatever the previous
        // call made visible. Each status branch below then shows only its own views.
        holder.tv_start_call.setVisibility(View.GONE);
        holder.iv_cancel_call.setVisibility(View.GONE);
        holder.tv_join_call.setVisibility(View.GONE);
        holder.tv_duration.setVisibility(View.GONE);
        // The date is reformatted from yyyy-MM-dd to weekday, day, short month and year, followed
        // by a newline and then the time slot as received.
        String time_slot = getFormattedDate(scheduleVideoCallList.get(position).getDate()) + " \n" + scheduleVideoCallList.get(position).getTime_slot();

        holder.tv_date.setText(time_slot);
        // The status text is shown as received, and the same string drives the case-insensitive
        // branches below.
        holder.tv_status.setText(scheduleVideoCallList.get(position).getStatus());

        // A flag of "0" selects the non-presenter view: completed calls show the duration, live
        // calls a green JOIN CALL, and any other status only the cancel icon.
        if (PrefManager.getLoginData(ctx, "is_vc_presentor").equalsIgnoreCase("0")) {
            if (scheduleVideoCallList.get(position).getStatus().equalsIgnoreCase("Completed")) {
                // Completed calls use the past-call icon and every other status the upcoming icon.
                // The check mark is hidden in every branch.
                holder.image.setImageResource(R.drawable.ic_past_video_call);
                holder.check_mark.setVisibility(View.GONE);
                holder.tv_duration.setVisibility(View.VISIBLE);
                // Tinting the background drawable keeps the badge's shape and only changes its
                // color; the text is set to white to stand out.
                holder.tv_duration.getBackground().setColorFilter(Color.parseColor("#4169E1"), PorterDuff.Mode.SRC_IN);
                holder.tv_duration.setTextColor(Color.WHITE);
                holder.tv_duration.setText(scheduleVideoCallList.get(position).getDuration());
            } else if (scheduleVideoCallList.get(position).getStatus().equalsIgnoreCase("Live")) {
                holder.image.setImageResource(R.drawable.ic_upcoming_video_call);
                holder.check_mark.setVisibility(View.GONE);
                holder.tv_join_call.setVisibility(View.VISIBLE);
                holder.tv_join_call.getBackground().setColorFilter(Color.parseColor("#77dd77"), PorterDuff.Mode.SRC_IN);
                holder.tv_join_call.setTextColor(Color.WHITE);
                holder.tv_join_call.setText("JOIN CALL");
            } else {
                holder.image.setImageResource(R.drawable.ic_upcoming_video_call);
                holder.check_mark.setVisibility(View.GONE);
                holder.iv_cancel_call.setVisibility(View.VISIBLE);
            }
        } else {
            // For presenters, a live call gets a blue JOIN CALL, and any other non-completed
            // status gets both a green START CALL and the cancel icon. Completed calls show the
            // duration, as they do for other users.
            if (scheduleVideoCallList.get(position).getStatus().equalsIgnoreCase("Completed")) {
                holder.image.setImageResource(R.drawable.ic_past_video_call);
                holder.check_mark.setVisibility(View.GONE);
                holder.tv_duration.setVisibility(View.VISIBLE);
                holder.tv_duration.getBackground().setColorFilter(Color.parseColor("#4169E1"), PorterDuff.Mode.SRC_IN);
                holder.tv_duration.setTextColor(Color.WHITE);
                holder.tv_duration.setText(scheduleVideoCallList.get(position).getDuration());
            } else if (scheduleVideoCallList.get(position).getStatus().equalsIgnoreCase("Live")) {
                holder.image.setImageResource(R.drawable.ic_upcoming_video_call);
                holder.check_mark.setVisibility(View.GONE);
                holder.tv_join_call.setVisibility(View.VISIBLE);
                holder.tv_join_call.getBackground().setColorFilter(Color.parseColor("#4169E1"), PorterDuff.Mode.SRC_IN);
                holder.tv_join_call.setTextColor(Color.WHITE);
                holder.tv_join_call.setText("JOIN CALL");
            } else {
                holder.image.setImageResource(R.drawable.ic_upcoming_video_call);
                holder.check_mark.setVisibility(View.GONE);
                holder.tv_start_call.setVisibility(View.VISIBLE);
                holder.tv_start_call.getBackground().setColorFilter(Color.parseColor("#77dd77"), PorterDuff.Mode.SRC_IN);
                holder.tv_start_call.setTextColor(Color.WHITE);
                holder.tv_start_call.setText("START CALL");
                holder.iv_cancel_call.setVisibility(View.VISIBLE);
            }
        }

        // The name and number rows are shown only to presenters, and only when the booking has a
        // user name.
        if (PrefManager.getLoginData(ctx, "is_vc_presentor").equalsIgnoreCase("0")) {
            holder.tv_user_name.setVisibility(View.GONE);
            holder.tv_user_number.setVisibility(View.GONE);
        } else {
            if (scheduleVideoCallList.get(position).getUser_name().equalsIgnoreCase("")) {
                holder.tv_user_name.setVisibility(View.GONE);
            } else {
                holder.tv_user_name.setVisibility(View.VISIBLE);
                holder.tv_user_name.setText(scheduleVideoCallList.get(position).getUser_name());
            }

            if (scheduleVideoCallList.get(position).getUser_name().equalsIgnoreCase("")) {
                holder.tv_user_number.setVisibility(View.GONE);
            } else {
                holder.tv_user_number.setVisibility(View.VISIBLE);
                holder.tv_user_number.setText(scheduleVideoCallList.get(position).getUser_mobile_no());
            }
        }

        // The company name is checked for null and empty, and it is shown the same way for either
        // value of the flag.
        if (scheduleVideoCallList.get(position).getUser_company_name() != null && !scheduleVideoCallList.get(position).getUser_company_name().isEmpty()) {
            holder.tv_user_company_name.setVisibility(View.VISIBLE);
            holder.tv_user_company_name.setText(scheduleVideoCallList.get(position).getUser_company_name());
        } else {
            holder.tv_user_company_name.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return scheduleVideoCallList.size();
    }

    /**
     * Only swaps the reference; the caller must notify the adapter afterwards for rows to redraw.
     */
    public void setList(ArrayList<VideoCallHelper> scheduleVideoCallList) {
        this.scheduleVideoCallList = scheduleVideoCallList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_main_view;
        TextView tv_date, tv_status;
        ImageView check_mark;
        ImageView image;
        TextView tv_user_company_name;
        TextView tv_user_name;
        TextView tv_user_number;
        TextView tv_start_call;
        ImageView iv_cancel_call;
        TextView tv_join_call;
        TextView tv_duration;

        public ViewHolder(View v) {
            super(v);
            ll_main_view = v.findViewById(R.id.ll_main_view);
            // Row background and text colors come from JfColors by key and are applied once per
            // holder, not on each bind.
            ll_main_view.setBackgroundColor(JfColors.get("login_register_bg_color"));

            tv_date = v.findViewById(R.id.tv_date);
            tv_date.setTextColor(JfColors.get("login_register_fg_color"));
            tv_status = v.findViewById(R.id.tv_status);
            tv_status.setTextColor(JfColors.get("login_register_fg_color"));
            check_mark = v.findViewById(R.id.check_mark);
            image = v.findViewById(R.id.image);
            tv_user_company_name = v.findViewById(R.id.tv_user_company_name);
            tv_user_company_name.setTextColor(JfColors.get("login_register_fg_color"));
            tv_user_name = v.findViewById(R.id.tv_user_name);
            tv_user_name.setTextColor(JfColors.get("login_register_fg_color"));
            tv_user_number = v.findViewById(R.id.tv_user_number);
            tv_user_number.setTextColor(JfColors.get("login_register_fg_color"));

            // These four action views keep the layout's state here; onBindViewHolder sets their
            // visibility on each bind.
            tv_start_call = v.findViewById(R.id.tv_start_call);
            iv_cancel_call = v.findViewById(R.id.iv_cancel_call);
            tv_join_call = v.findViewById(R.id.tv_join_call);
            tv_duration = v.findViewById(R.id.tv_duration);

            // Listeners are chosen by the presenter flag at creation and never rebound, so a
            // holder keeps its set if the flag later changes. Non-presenters get only join and
            // cancel.
            if (PrefManager.getLoginData(ctx, "is_vc_presentor").equalsIgnoreCase("0")) {
                tv_join_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Status is read from the list at tap time, so join is not sent for a call
                        // that has since become completed.
                        if (onVideoScheduleClickListener != null && !scheduleVideoCallList.get(getBindingAdapterPosition()).getStatus().equalsIgnoreCase("Completed")) {
                            onVideoScheduleClickListener.onVideoScheduleClicked(getBindingAdapterPosition(), scheduleVideoCallList.get(getBindingAdapterPosition()).getId(), "join_call");
                        }
                    }
                });

                iv_cancel_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onVideoScheduleClickListener.onVideoScheduleClicked(getBindingAdapterPosition(), scheduleVideoCallList.get(getBindingAdapterPosition()).getId(), "cancel_call");
                    }
                });

            } else {
                // Presenters get start, cancel and join, plus a tap on the whole row that asks for
                // details.
                tv_start_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onVideoScheduleClickListener.onVideoScheduleClicked(getBindingAdapterPosition(), scheduleVideoCallList.get(getBindingAdapterPosition()).getId(), "start_call");
                    }
                });
                iv_cancel_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onVideoScheduleClickListener.onVideoScheduleClicked(getBindingAdapterPosition(), scheduleVideoCallList.get(getBindingAdapterPosition()).getId(), "cancel_call");
                    }
                });
                tv_join_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onVideoScheduleClickListener.onVideoScheduleClicked(getBindingAdapterPosition(), scheduleVideoCallList.get(getBindingAdapterPosition()).getId(), "join_call");
                    }
                });
                ll_main_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // show_details is sent only from a presenter's row tap, and not for
                        // completed calls.
                        if (onVideoScheduleClickListener != null && !scheduleVideoCallList.get(getBindingAdapterPosition()).getStatus().equalsIgnoreCase("Completed")) {
                            onVideoScheduleClickListener.onVideoScheduleClicked(getBindingAdapterPosition(), scheduleVideoCallList.get(getBindingAdapterPosition()).getId(), "show_details");
                        }
                    }
                });
            }
        }
    }

    /**
     * Delegates to Common with yyyy-MM-dd as the input pattern and a weekday-first display
     * pattern.
     */
    private String getFormattedDate(String dateStr) {
        return Common.init().getFormattedDate("yyyy-MM-dd", "EEE, dd MMM yyyy", dateStr);
    }
}
