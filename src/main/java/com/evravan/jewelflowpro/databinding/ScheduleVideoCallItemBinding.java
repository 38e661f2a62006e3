/*
 * Inflates or wraps the schedule_video_call_item layout and keeps typed references to its row
 * views, so callers read fields instead of searching the view tree. Both inflate overloads end in
 * bind, which looks up every required child by id and throws if any is absent. Only after all
 * lookups succeed does bind build the immutable holder through the private constructor. The root
 * LinearLayout is also stored as llMainView, so those two references name one view.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

/**
 * A view binding for an XML layout. You can easily reference views in your layouts without having
 * to use {@code findViewById}.
 *
 * <p>To use this generated class, get an instance from the static {@code inflate} methods:
 *
 * <pre>
 * LayoutInflater inflater = ...
 * ScheduleVideoCallItemBinding binding = ScheduleVideoCallItemBinding.inflate(inflater);
 * </pre>
 *
 * <p>or for a view that has been inflated as part of another view binding class, use:
 *
 * <pre>
 * ScheduleVideoCallItemBinding binding = ScheduleVideoCallItemBinding.bind(anyView);
 * </pre>
 */
public final class ScheduleVideoCallItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as llMainView because bind passes the cast root
     * for both arguments.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView checkMark;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView ivCancelCall;

    /**
     * Not found by an id lookup: bind fills it by casting the root view itself.
     */
    @NonNull
    public final LinearLayout llMainView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvJoinCall;

    @NonNull
    public final TextView tvStartCall;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvUserCompanyName;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserNumber;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded; the
     * arguments are stored as given, with no checks of their own.
     */
    private ScheduleVideoCallItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkMark,
            @NonNull ImageView image, @NonNull ImageView ivCancelCall, @NonNull LinearLayout llMainView,
            @NonNull TextView tvDate, @NonNull TextView tvDuration, @NonNull TextView tvJoinCall,
            @NonNull TextView tvStartCall, @NonNull TextView tvStatus, @NonNull TextView tvUserCompanyName,
            @NonNull TextView tvUserName, @NonNull TextView tvUserNumber) {
        this.rootView = rootView;
        this.checkMark = checkMark;
        this.image = image;
        this.ivCancelCall = ivCancelCall;
        this.llMainView = llMainView;
        this.tvDate = tvDate;
        this.tvDuration = tvDuration;
        this.tvJoinCall = tvJoinCall;
        this.tvStartCall = tvStartCall;
        this.tvStatus = tvStatus;
        this.tvUserCompanyName = tvUserCompanyName;
        this.tvUserName = tvUserName;
        this.tvUserNumber = tvUserNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root gets no layout parameters
     * from a container and is attached to nothing.
     */
    @NonNull
    public static ScheduleVideoCallItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleVideoCallItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so the root's layout parameters are built for it, and never lets the
        // inflater attach, because inflating with attach set returns the parent rather than the
        // item root that bind needs.
        View root = inflater.inflate(R.layout.schedule_video_call_item, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleVideoCallItemBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the missing view
        // that the error below reports.
        int id;
        // The first null lookup leaves this labelled block, so when several views are missing only
        // the first in this order, starting at check_mark, is reported.
        missingId: {
            id = R.id.check_mark;
            // findChildViewById searches only the views under rootView, not rootView itself, which
            // is why the root's own view is obtained by a cast further down.
            ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
            if (checkMark == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_cancel_call;
            ImageView ivCancelCall = ViewBindings.findChildViewById(rootView, id);
            if (ivCancelCall == null) {
                break missingId;
            }

            // A cast rather than a lookup: if the root is not a LinearLayout, this throws
            // ClassCastException instead of the missing-view error.
            LinearLayout llMainView = (LinearLayout) rootView;

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_join_call;
            TextView tvJoinCall = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinCall == null) {
                break missingId;
            }

            id = R.id.tv_start_call;
            TextView tvStartCall = ViewBindings.findChildViewById(rootView, id);
            if (tvStartCall == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_user_company_name;
            TextView tvUserCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserCompanyName == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_number;
            TextView tvUserNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNumber == null) {
                break missingId;
            }

            // Reached only when all eleven lookups have returned views.
            return new ScheduleVideoCallItemBinding((LinearLayout) rootView, checkMark, image,
                    ivCancelCall, llMainView, tvDate, tvDuration, tvJoinCall, tvStartCall,
                    tvStatus, tvUserCompanyName, tvUserName, tvUserNumber);
        }
        // getResourceName turns the numeric id into its full name, in the form package:id/tv_date
        // for a missing tv_date.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout without a required view is reported as a NullPointerException; no partially
        // filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
