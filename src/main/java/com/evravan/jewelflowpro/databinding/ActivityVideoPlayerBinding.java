/*
 * Binds the video-player layout's root and its three children: an ImageView, a ProgressBar and an
 * ExoPlayer PlayerView. inflate builds the tree from R.layout.activity_video_player and calls
 * bind. bind finds the children by id in order and either returns a complete binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evravan.jewelflowpro.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ProgressBar pbLoader;

  /**
   * ExoPlayer's UI view. bind requires the view at vv_video to be a PlayerView or a subclass;
   * otherwise the implicit cast fails.
   */
  @NonNull
  public final PlayerView vvVideo;

  private ActivityVideoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull ProgressBar pbLoader, @NonNull PlayerView vvVideo) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.pbLoader = pbLoader;
    this.vvVideo = vvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only. Attaching is done separately, so bind receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves id pointing at the view that was not found. If pb_loader is absent, the
    // message names pb_loader and vv_video is never checked.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.vv_video;
      PlayerView vvVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvVideo == null) {
        break missingId;
      }

      return new ActivityVideoPlayerBinding((RelativeLayout) rootView, ivImg, pbLoader, vvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
