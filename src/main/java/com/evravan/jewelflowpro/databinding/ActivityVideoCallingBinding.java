/*
 * Holds typed references to the views of the video-calling screen layout, so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.activity_video_calling and hands its root to bind. bind looks up each of the twenty-one
 * child views by id and passes them, with the root cast to RelativeLayout, to the private
 * constructor. All fields are final and set once, so a binding stays tied to the tree it was bound
 * to. If any lookup fails, bind throws instead of returning a partly filled binding.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.VideoCalling.MyVideoView;

public final class ActivityVideoCallingBinding implements ViewBinding {
  /**
   * The root of the bound tree, the same object bind received, cast to RelativeLayout; getRoot is
   * the only way out of this class to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton connectActionFab;

  @NonNull
  public final HorizontalScrollView hsVideoViewTray;

  @NonNull
  public final ImageView ivMuteMain;

  @NonNull
  public final ImageView ivNavLogo;

  @NonNull
  public final ImageView ivNetworkQualityMain;

  @NonNull
  public final ImageView ivNoVideoImage;

  @NonNull
  public final LinearLayout llInfoMain;

  @NonNull
  public final LinearLayout llNoVideoView;

  @NonNull
  public final LinearLayout llPrimaryButtons;

  @NonNull
  public final LinearLayout llVideoViewTray;

  @NonNull
  public final FloatingActionButton localVideoActionFab;

  @NonNull
  public final FloatingActionButton muteActionFab;

  @NonNull
  public final RelativeLayout rvMainLayout;

  @NonNull
  public final RelativeLayout rvNavHolder;

  @NonNull
  public final FloatingActionButton showHideVideoTryFab;

  @NonNull
  public final FloatingActionButton speakerActionFab;

  @NonNull
  public final FloatingActionButton switchCameraActionFab;

  @NonNull
  public final TextView tvNameMain;

  @NonNull
  public final TextView tvNoVideoMsg;

  @NonNull
  public final TextView tvRoomCode;

  /**
   * bind assigns whatever view sits at videoView_main to this MyVideoView field, so the layout
   * must declare that class or a subclass there or the assignment throws ClassCastException.
   */
  @NonNull
  public final MyVideoView videoViewMain;

  /**
   * Private, so a binding can only be obtained through inflate or bind, which pass a non-null view
   * from one tree for every argument.
   */
  private ActivityVideoCallingBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton connectActionFab,
      @NonNull HorizontalScrollView hsVideoViewTray, @NonNull ImageView ivMuteMain,
      @NonNull ImageView ivNavLogo, @NonNull ImageView ivNetworkQualityMain,
      @NonNull ImageView ivNoVideoImage, @NonNull LinearLayout llInfoMain,
      @NonNull LinearLayout llNoVideoView, @NonNull LinearLayout llPrimaryButtons,
      @NonNull LinearLayout llVideoViewTray, @NonNull FloatingActionButton localVideoActionFab,
      @NonNull FloatingActionButton muteActionFab, @NonNull RelativeLayout rvMainLayout,
      @NonNull RelativeLayout rvNavHolder, @NonNull FloatingActionButton showHideVideoTryFab,
      @NonNull FloatingActionButton speakerActionFab,
      @NonNull FloatingActionButton switchCameraActionFab, @NonNull TextView tvNameMain,
      @NonNull TextView tvNoVideoMsg, @NonNull TextView tvRoomCode,
      @NonNull MyVideoView videoViewMain) {
    this.rootView = rootView;
    this.connectActionFab = connectActionFab;
    this.hsVideoViewTray = hsVideoViewTray;
    this.ivMuteMain = ivMuteMain;
    this.ivNavLogo = ivNavLogo;
    this.ivNetworkQualityMain = ivNetworkQualityMain;
    this.ivNoVideoImage = ivNoVideoImage;
    this.llInfoMain = llInfoMain;
    this.llNoVideoView = llNoVideoView;
    this.llPrimaryButtons = llPrimaryButtons;
    this.llVideoViewTray = llVideoViewTray;
    this.localVideoActionFab = localVideoActionFab;
    this.muteActionFab = muteActionFab;
    this.rvMainLayout = rvMainLayout;
    this.rvNavHolder = rvNavHolder;
    this.showHideVideoTryFab = showHideVideoTryFab;
    this.speakerActionFab = speakerActionFab;
    this.switchCameraActionFab = switchCameraActionFab;
    this.tvNameMain = tvNameMain;
    this.tvNoVideoMsg = tvNoVideoMsg;
    this.tvRoomCode = tvRoomCode;
    this.videoViewMain = videoViewMain;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout root's layout_ attributes are not turned into LayoutParams until
   * the caller attaches the returned root somewhere.
   */
  @NonNull
  public static ActivityVideoCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches here. Passing the parent lets the inflater build
    // LayoutParams from the root's layout attributes, and attaching separately keeps the returned
    // view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_video_calling, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every child in a fixed order, and the first absent id is the one reported, even when
   * several are missing. The passed view must be a RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityVideoCallingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, skipping the constructor call. For example, if connect_action_fab and hs_Video_view_tray
    // are found but iv_mute_main is not, id equals R.id.iv_mute_main when control reaches the
    // throw.
    missingId: {
      id = R.id.connect_action_fab;
      FloatingActionButton connectActionFab = ViewBindings.findChildViewById(rootView, id);
      if (connectActionFab == null) {
        break missingId;
      }

      id = R.id.hs_Video_view_tray;
      HorizontalScrollView hsVideoViewTray = ViewBindings.findChildViewById(rootView, id);
      if (hsVideoViewTray == null) {
        break missingId;
      }

      id = R.id.iv_mute_main;
      ImageView ivMuteMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteMain == null) {
        break missingId;
      }

      id = R.id.iv_nav_logo;
      ImageView ivNavLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivNavLogo == null) {
        break missingId;
      }

      id = R.id.iv_network_quality_main;
      ImageView ivNetworkQualityMain = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkQualityMain == null) {
        break missingId;
      }

      id = R.id.iv_no_video_image;
      ImageView ivNoVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNoVideoImage == null) {
        break missingId;
      }

      id = R.id.ll_info_main;
      LinearLayout llInfoMain = ViewBindings.findChildViewById(rootView, id);
      if (llInfoMain == null) {
        break missingId;
      }

      id = R.id.ll_no_video_View;
      LinearLayout llNoVideoView = ViewBindings.findChildViewById(rootView, id);
      if (llNoVideoView == null) {
        break missingId;
      }

      id = R.id.ll_primary_buttons;
      LinearLayout llPrimaryButtons = ViewBindings.findChildViewById(rootView, id);
      if (llPrimaryButtons == null) {
        break missingId;
      }

      id = R.id.ll_video_view_tray;
      LinearLayout llVideoViewTray = ViewBindings.findChildViewById(rootView, id);
      if (llVideoViewTray == null) {
        break missingId;
      }

      id = R.id.local_video_action_fab;
      FloatingActionButton localVideoActionFab = ViewBindings.findChildViewById(rootView, id);
      if (localVideoActionFab == null) {
        break missingId;
      }

      id = R.id.mute_action_fab;
      FloatingActionButton muteActionFab = ViewBindings.findChildViewById(rootView, id);
      if (muteActionFab == null) {
        break missingId;
      }

      // rv_mainLayout is searched for beneath the root, so it is a separate view from the root
      // handed to the constructor.
      id = R.id.rv_mainLayout;
      RelativeLayout rvMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvMainLayout == null) {
        break missingId;
      }

      id = R.id.rv_nav_holder;
      RelativeLayout rvNavHolder = ViewBindings.findChildViewById(rootView, id);
      if (rvNavHolder == null) {
        break missingId;
      }

      id = R.id.show_hide_video_try_fab;
      FloatingActionButton showHideVideoTryFab = ViewBindings.findChildViewById(rootView, id);
      if (showHideVideoTryFab == null) {
        break missingId;
      }

      id = R.id.speaker_action_fab;
      FloatingActionButton speakerActionFab = ViewBindings.findChildViewById(rootView, id);
      if (speakerActionFab == null) {
        break missingId;
      }

      id = R.id.switch_camera_action_fab;
      FloatingActionButton switchCameraActionFab = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraActionFab == null) {
        break missingId;
      }

      id = R.id.tv_name_main;
      TextView tvNameMain = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMain == null) {
        break missingId;
      }

      id = R.id.tv_no_video_msg;
      TextView tvNoVideoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVideoMsg == null) {
        break missingId;
      }

      id = R.id.tv_room_code;
      TextView tvRoomCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomCode == null) {
        break missingId;
      }

      id = R.id.videoView_main;
      MyVideoView videoViewMain = ViewBindings.findChildViewById(rootView, id);
      if (videoViewMain == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root cast throws
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new ActivityVideoCallingBinding((RelativeLayout) rootView, connectActionFab,
          hsVideoViewTray, ivMuteMain, ivNavLogo, ivNetworkQualityMain, ivNoVideoImage, llInfoMain,
          llNoVideoView, llPrimaryButtons, llVideoViewTray, localVideoActionFab, muteActionFab,
          rvMainLayout, rvNavHolder, showHideVideoTryFab, speakerActionFab, switchCameraActionFab,
          tvNameMain, tvNoVideoMsg, tvRoomCode, videoViewMain);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is the only outcome on a missing view; no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
