/*
 * Binds the video dialog layout: a back ImageView, a YouTubePlayerView, and the root
 * RelativeLayout. The root is exposed twice, through getRoot() and through llDialog. bind checks
 * iv_back and then youtube_view, and throws a NullPointerException naming the first one that is
 * missing. Both inflate overloads route through bind.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.youtube.player.YouTubePlayerView;
import com.evravan.jewelflowpro.R;

public final class CustomDialogVideoPlayerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of searching
   * for it.
   */
  @NonNull
  public final RelativeLayout llDialog;

  @NonNull
  public final YouTubePlayerView youtubeView;

  private CustomDialogVideoPlayerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout llDialog,
      @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llDialog = llDialog;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater size the root by the parent's layout params. addView
   * alone does the attaching.
   */
  @NonNull
  public static CustomDialogVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_video_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogVideoPlayerViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No lookup is made for this view, so it can never be the missing one. It is the root, cast
      // again to RelativeLayout.
      RelativeLayout llDialog = (RelativeLayout) rootView;

      // If iv_back is found but youtube_view is not, id holds R.id.youtube_view at the break, and
      // the message names youtube_view.
      id = R.id.youtube_view;
      YouTubePlayerView youtubeView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException at this
      // cast and at the llDialog cast above.
      return new CustomDialogVideoPlayerViewBinding((RelativeLayout) rootView, ivBack, llDialog,
          youtubeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
