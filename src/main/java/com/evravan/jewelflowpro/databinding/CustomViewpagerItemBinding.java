/*
 * Binds the custom_viewpager_item layout, a RelativeLayout page holding an ExoPlayer PlayerView,
 * an image, a watermark image and a progress bar. bind looks up banner_video, bannr_img,
 * iv_watermark and pb_loader in that order and throws, naming the first one absent;
 * layoutMainPager is the root itself. The inflate overloads create the root from the layout and
 * pass it to bind.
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

@SuppressWarnings("unused")
public final class CustomViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayerView bannerVideo;

  @NonNull
  public final ImageView bannrImg;

  @NonNull
  public final ImageView ivWatermark;

  /**
   * Same object as rootView, filled by a cast rather than a lookup.
   */
  @NonNull
  public final RelativeLayout layoutMainPager;

  @NonNull
  public final ProgressBar pbLoader;

  private CustomViewpagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView bannerVideo, @NonNull ImageView bannrImg, @NonNull ImageView ivWatermark,
      @NonNull RelativeLayout layoutMainPager, @NonNull ProgressBar pbLoader) {
    this.rootView = rootView;
    this.bannerVideo = bannerVideo;
    this.bannrImg = bannrImg;
    this.ivWatermark = ivWatermark;
    this.layoutMainPager = layoutMainPager;
    this.pbLoader = pbLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below; with attachToParent true, parent must not be null
    // or addView throws.
    View root = inflater.inflate(R.layout.custom_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewpagerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // banner_video is checked first, so a page lacking the player view reports that id even when
      // other children are also missing.
      id = R.id.banner_video;
      PlayerView bannerVideo = ViewBindings.findChildViewById(rootView, id);
      if (bannerVideo == null) {
        break missingId;
      }

      id = R.id.bannr_img;
      ImageView bannrImg = ViewBindings.findChildViewById(rootView, id);
      if (bannrImg == null) {
        break missingId;
      }

      id = R.id.iv_watermark;
      ImageView ivWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermark == null) {
        break missingId;
      }

      // The cast falls between iv_watermark and pb_loader. A root of another type that has the
      // first three children throws ClassCastException before pb_loader is searched.
      RelativeLayout layoutMainPager = (RelativeLayout) rootView;

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      return new CustomViewpagerItemBinding((RelativeLayout) rootView, bannerVideo, bannrImg,
          ivWatermark, layoutMainPager, pbLoader);
    }
    // If pb_loader alone is missing, id still holds R.id.pb_loader and the message ends in
    // id/pb_loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
