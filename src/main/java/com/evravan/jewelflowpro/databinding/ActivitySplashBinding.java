/*
 * Inflates the activity_splash layout and keeps typed references to its RelativeLayout root and
 * five descendants, including a ProgressBar and a VideoView. inflate builds the tree and bind
 * resolves every id. bind constructs the holder only when all ids are found and otherwise throws
 * NullPointerException with the missing resource name.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSplashBottom;

  @NonNull
  public final ImageView ivSplashLogo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout splashlayout;

  @NonNull
  public final VideoView videoView;

  /**
   * Private so that only bind, after its checks, supplies these references; each one is the live
   * view in the inflated tree.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSplashBottom,
      @NonNull ImageView ivSplashLogo, @NonNull ProgressBar progress,
      @NonNull LinearLayout splashlayout, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivSplashBottom = ivSplashBottom;
    this.ivSplashLogo = ivSplashLogo;
    this.progress = progress;
    this.splashlayout = splashlayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to set the root as content
    // or add it elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; adding the root here afterwards means bind
    // always gets the layout's own root, and a null parent combined with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup leaves the block by break, skipping the constructor; for example, if
    // progress is absent, id is R.id.progress and the later splashlayout and videoView lookups
    // never run.
    missingId: {
      id = R.id.ivSplashBottom;
      ImageView ivSplashBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashBottom == null) {
        break missingId;
      }

      id = R.id.ivSplashLogo;
      ImageView ivSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.splashlayout;
      LinearLayout splashlayout = ViewBindings.findChildViewById(rootView, id);
      if (splashlayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, ivSplashBottom, ivSplashLogo,
          progress, splashlayout, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
