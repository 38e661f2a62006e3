/*
 * Binds pager_zoom_item, a RelativeLayout holding an ExoPlayer PlayerView, a TouchImageView and a
 * ProgressBar, all three required. Instances come only from bind, reached directly or through
 * either inflate overload. bind checks banner_video, image and pb_loader in that order and throws
 * a NullPointerException naming the first one absent.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.TouchImageView;

public final class PagerZoomItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayerView bannerVideo;

  @NonNull
  public final TouchImageView image;

  @NonNull
  public final ProgressBar pbLoader;

  private PagerZoomItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView bannerVideo, @NonNull TouchImageView image,
      @NonNull ProgressBar pbLoader) {
    this.rootView = rootView;
    this.bannerVideo = bannerVideo;
    this.image = image;
    this.pbLoader = pbLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerZoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerZoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the returned view is this layout's RelativeLayout, which
    // bind casts. When given, parent only contributes layout params, and the addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.pager_zoom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerZoomItemBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.banner_video;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails with ClassCastException on this assignment instead of yielding null.
      PlayerView bannerVideo = ViewBindings.findChildViewById(rootView, id);
      if (bannerVideo == null) {
        break missingId;
      }

      id = R.id.image;
      TouchImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three children are found, so missing views are
      // reported before a wrong root type.
      return new PagerZoomItemBinding((RelativeLayout) rootView, bannerVideo, image, pbLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
