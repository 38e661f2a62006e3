/*
 * Binds the hsct_fullstackimg_nllefttitle_nlleftcount layout, a CardView with a media area, a
 * background image, a video player, containers and two text views, to typed fields. inflate builds
 * the view tree from that layout and hands its root to bind. bind looks up eight children by id in
 * a fixed order, stops at the first missing one with an exception, and otherwise creates the
 * binding through the private constructor. The root CardView is stored as both rootView and
 * cardback, and no field changes after construction.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.evravan.jewelflowpro.R;

public final class HsctFullstackimgNllefttitleNlleftcountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final CardView cardback;

  @NonNull
  public final PlayerView catVideo;

  @NonNull
  public final LinearLayout continer;

  @NonNull
  public final LinearLayout llBottomDetails;

  @NonNull
  public final LinearLayout llMasterSubCat;

  @NonNull
  public final RelativeLayout rlMedia;

  @NonNull
  public final TextView tvChildCatCount;

  @NonNull
  public final TextView tvChildCatTitle;

  private HsctFullstackimgNllefttitleNlleftcountBinding(@NonNull CardView rootView,
      @NonNull ImageView backgroundImage, @NonNull CardView cardback,
      @NonNull PlayerView catVideo, @NonNull LinearLayout continer,
      @NonNull LinearLayout llBottomDetails, @NonNull LinearLayout llMasterSubCat,
      @NonNull RelativeLayout rlMedia, @NonNull TextView tvChildCatCount,
      @NonNull TextView tvChildCatTitle) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cardback = cardback;
    this.catVideo = catVideo;
    this.continer = continer;
    this.llBottomDetails = llBottomDetails;
    this.llMasterSubCat = llMasterSubCat;
    this.rlMedia = rlMedia;
    this.tvChildCatCount = tvChildCatCount;
    this.tvChildCatTitle = tvChildCatTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HsctFullstackimgNllefttitleNlleftcountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsctFullstackimgNllefttitleNlleftcountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached at this step; a non-null parent only supplies layout params. When
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.hsct_fullstackimg_nllefttitle_nlleftcount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsctFullstackimgNllefttitleNlleftcountBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Eight lookups run in the order written, and id always holds the current one. For example, if
    // llBottomDetails and rl_media are both missing, the exception names llBottomDetails, because
    // it is checked first.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, but only after
      // background_image has been found.
      CardView cardback = (CardView) rootView;

      id = R.id.cat_video;
      PlayerView catVideo = ViewBindings.findChildViewById(rootView, id);
      if (catVideo == null) {
        break missingId;
      }

      id = R.id.continer;
      LinearLayout continer = ViewBindings.findChildViewById(rootView, id);
      if (continer == null) {
        break missingId;
      }

      id = R.id.llBottomDetails;
      LinearLayout llBottomDetails = ViewBindings.findChildViewById(rootView, id);
      if (llBottomDetails == null) {
        break missingId;
      }

      id = R.id.llMasterSubCat;
      LinearLayout llMasterSubCat = ViewBindings.findChildViewById(rootView, id);
      if (llMasterSubCat == null) {
        break missingId;
      }

      id = R.id.rl_media;
      RelativeLayout rlMedia = ViewBindings.findChildViewById(rootView, id);
      if (rlMedia == null) {
        break missingId;
      }

      id = R.id.tvChildCatCount;
      TextView tvChildCatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChildCatCount == null) {
        break missingId;
      }

      id = R.id.tvChildCatTitle;
      TextView tvChildCatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChildCatTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; rootView is cast once more for the
      // root field.
      return new HsctFullstackimgNllefttitleNlleftcountBinding((CardView) rootView, backgroundImage,
          cardback, catVideo, continer, llBottomDetails, llMasterSubCat, rlMedia, tvChildCatCount,
          tvChildCatTitle);
    }
    // Maps the failing numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
