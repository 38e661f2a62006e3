/*
 * Binds the video_call_tray_item layout, whose root is a CardView, so getRoot returns a CardView.
 * bind finds eight views by ID: three ImageViews (iv_image, iv_mute, iv_network_quality), the
 * ll_no_video LinearLayout, a RelativeLayout, two TextViews and a MyVideoView. Any absent view
 * stops the binding with an error naming the first one missed.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.VideoCalling.MyVideoView;

public final class VideoCallTrayItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivNetworkQuality;

  @NonNull
  public final LinearLayout llNoVideo;

  @NonNull
  public final RelativeLayout rvMainLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoVideoMsg;

  /**
   * The field is typed as MyVideoView, so the view under the videoView ID must be of that class,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MyVideoView videoView;

  private VideoCallTrayItemBinding(@NonNull CardView rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivMute, @NonNull ImageView ivNetworkQuality,
      @NonNull LinearLayout llNoVideo, @NonNull RelativeLayout rvMainLayout,
      @NonNull TextView tvName, @NonNull TextView tvNoVideoMsg, @NonNull MyVideoView videoView) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivMute = ivMute;
    this.ivNetworkQuality = ivNetworkQuality;
    this.llNoVideo = llNoVideo;
    this.rvMainLayout = rvMainLayout;
    this.tvName = tvName;
    this.tvNoVideoMsg = tvNoVideoMsg;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root unchanged; it is the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static VideoCallTrayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCallTrayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated card is added to parent, which must then be
    // non-null. The binding still wraps the card, not the parent.
    View root = inflater.inflate(R.layout.video_call_tray_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCallTrayItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_network_quality;
      ImageView ivNetworkQuality = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkQuality == null) {
        break missingId;
      }

      id = R.id.ll_no_video;
      LinearLayout llNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (llNoVideo == null) {
        break missingId;
      }

      // The ID keeps its mixed case, so an error for it names id/rv_mainLayout. The field holds a
      // RelativeLayout.
      id = R.id.rv_mainLayout;
      RelativeLayout rvMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvMainLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_video_msg;
      TextView tvNoVideoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVideoMsg == null) {
        break missingId;
      }

      // This is the last lookup, so the error names videoView only when the other seven views were
      // all found.
      id = R.id.videoView;
      MyVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast needs a CardView root. An inflated root of another type fails here with
      // ClassCastException.
      return new VideoCallTrayItemBinding((CardView) rootView, ivImage, ivMute, ivNetworkQuality,
          llNoVideo, rvMainLayout, tvName, tvNoVideoMsg, videoView);
    }
    // The message joins a fixed prefix with the full resource name, for example one ending in
    // id/tv_no_video_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
