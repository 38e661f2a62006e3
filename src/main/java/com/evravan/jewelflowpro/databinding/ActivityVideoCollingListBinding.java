/*
 * Holds typed references to the views of R.layout.activity_video_colling_list, including its
 * RecyclerView, SwipeRefreshLayout, JfSegmentControl, CustomVideoView and several buttons. The
 * inflate overloads build the tree and pass its root to bind. bind finds twenty of the views by
 * id, takes the root itself as mainLayout, then hands them all to the private constructor. A
 * failed lookup ends bind with a NullPointerException naming the first missing id, so a returned
 * binding has every field set.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.CustomVideoView;
import com.evravan.jewelflowpro.widget.customView.JfSegmentControl;

public final class ActivityVideoCollingListBinding implements ViewBinding {
  /**
   * Same object as mainLayout, since bind takes both from the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView audioButton;

  @NonNull
  public final CustomVideoView bannerVideo;

  @NonNull
  public final Button btnAddSchedule;

  @NonNull
  public final Button btnCallUs;

  @NonNull
  public final Button btnNow;

  @NonNull
  public final Button btnScheduleNow;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnWhatsAppUs;

  @NonNull
  public final ImageButton imgBackBtn;

  @NonNull
  public final ImageView ivVideoCallBanner;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * Not looked up by id but taken from the root itself, so changes made through this field and
   * through getRoot affect one view.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RecyclerView rvVideoCallScheduleList;

  @NonNull
  public final JfSegmentControl sgStatus;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private. It takes rootView and mainLayout as separate arguments, though bind passes the same
   * view for both.
   */
  private ActivityVideoCollingListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView audioButton, @NonNull CustomVideoView bannerVideo,
      @NonNull Button btnAddSchedule, @NonNull Button btnCallUs, @NonNull Button btnNow,
      @NonNull Button btnScheduleNow, @NonNull Button btnSubmit, @NonNull Button btnWhatsAppUs,
      @NonNull ImageButton imgBackBtn, @NonNull ImageView ivVideoCallBanner,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llNoData,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout menu,
      @NonNull RelativeLayout rlVideo, @NonNull RecyclerView rvVideoCallScheduleList,
      @NonNull JfSegmentControl sgStatus, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull LinearLayout toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.audioButton = audioButton;
    this.bannerVideo = bannerVideo;
    this.btnAddSchedule = btnAddSchedule;
    this.btnCallUs = btnCallUs;
    this.btnNow = btnNow;
    this.btnScheduleNow = btnScheduleNow;
    this.btnSubmit = btnSubmit;
    this.btnWhatsAppUs = btnWhatsAppUs;
    this.imgBackBtn = imgBackBtn;
    this.ivVideoCallBanner = ivVideoCallBanner;
    this.llBtn = llBtn;
    this.llNoData = llNoData;
    this.mainLayout = mainLayout;
    this.menu = menu;
    this.rlVideo = rlVideo;
    this.rvVideoCallScheduleList = rvVideoCallScheduleList;
    this.sgStatus = sgStatus;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCollingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCollingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the root's layout attributes become LayoutParams. Attachment
    // happens below, so the returned root is the layout's own view, not the parent.
    View root = inflater.inflate(R.layout.activity_video_colling_list, parent, false);
    // Passing true with a null parent fails at addView, so the two must be given together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declared order and stop at the first absent view. Later ids are never checked,
   * so only one missing view is reported per call.
   */
  @NonNull
  public static ActivityVideoCollingListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this label skips the return and leaves id set to the view that was not
    // found. For example, if audio_button and banner_video exist but btn_add_schedule does not,
    // the message names btn_add_schedule.
    missingId: {
      id = R.id.audio_button;
      ImageView audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.banner_video;
      CustomVideoView bannerVideo = ViewBindings.findChildViewById(rootView, id);
      if (bannerVideo == null) {
        break missingId;
      }

      id = R.id.btn_add_schedule;
      Button btnAddSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSchedule == null) {
        break missingId;
      }

      id = R.id.btn_call_us;
      Button btnCallUs = ViewBindings.findChildViewById(rootView, id);
      if (btnCallUs == null) {
        break missingId;
      }

      id = R.id.btn_now;
      Button btnNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNow == null) {
        break missingId;
      }

      id = R.id.btn_schedule_now;
      Button btnScheduleNow = ViewBindings.findChildViewById(rootView, id);
      if (btnScheduleNow == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_whatsApp_us;
      Button btnWhatsAppUs = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsAppUs == null) {
        break missingId;
      }

      id = R.id.img_back_btn;
      ImageButton imgBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBackBtn == null) {
        break missingId;
      }

      id = R.id.iv_video_call_banner;
      ImageView ivVideoCallBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCallBanner == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only among the
      // root's descendants and would not return the root. A root that is not a RelativeLayout
      // throws ClassCastException here, before the remaining lookups.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rv_video_call_schedule_list;
      RecyclerView rvVideoCallScheduleList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoCallScheduleList == null) {
        break missingId;
      }

      id = R.id.sg_status;
      JfSegmentControl sgStatus = ViewBindings.findChildViewById(rootView, id);
      if (sgStatus == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_noData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // This cast repeats the one made for mainLayout, so both constructor arguments refer to the
      // same RelativeLayout.
      return new ActivityVideoCollingListBinding((RelativeLayout) rootView, audioButton, bannerVideo,
          btnAddSchedule, btnCallUs, btnNow, btnScheduleNow, btnSubmit, btnWhatsAppUs, imgBackBtn,
          ivVideoCallBanner, llBtn, llNoData, mainLayout, menu, rlVideo, rvVideoCallScheduleList,
          sgStatus, swiperefresh, toolbar, toolbarTitle, tvNoData);
    }
    // Resolves the id to its resource name for the message; id is definitely assigned here because
    // every break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
