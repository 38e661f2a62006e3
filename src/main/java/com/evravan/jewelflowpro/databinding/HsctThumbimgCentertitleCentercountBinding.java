/*
 * Binds layout hsct_thumbimg_centertitle_centercount to typed fields for a background image, a
 * child image, a video player, two linear layouts and two text views. Both inflate overloads
 * produce the tree and call bind. bind checks seven required children in a fixed order and builds
 * the binding only when every one is found. cardback and getRoot share the root CardView.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evravan.jewelflowpro.R;

public final class HsctThumbimgCentertitleCentercountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Assigned from the root view cast to CardView, not found by id.
   */
  @NonNull
  public final CardView cardback;

  @NonNull
  public final PlayerView catVideo;

  @NonNull
  public final LinearLayout continer;

  @NonNull
  public final ImageView ivChildCat;

  @NonNull
  public final LinearLayout llMasterSubCat;

  @NonNull
  public final TextView tvChildCatCount;

  @NonNull
  public final TextView tvChildCatTitle;

  /**
   * Private; bind calls it only when all seven lookups have returned non-null views.
   */
  private HsctThumbimgCentertitleCentercountBinding(@NonNull CardView rootView,
      @NonNull ImageView backgroundImage, @NonNull CardView cardback,
      @NonNull PlayerView catVideo, @NonNull LinearLayout continer, @NonNull ImageView ivChildCat,
      @NonNull LinearLayout llMasterSubCat, @NonNull TextView tvChildCatCount,
      @NonNull TextView tvChildCatTitle) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cardback = cardback;
    this.catVideo = catVideo;
    this.continer = continer;
    this.ivChildCat = ivChildCat;
    this.llMasterSubCat = llMasterSubCat;
    this.tvChildCatCount = tvChildCatCount;
    this.tvChildCatTitle = tvChildCatTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HsctThumbimgCentertitleCentercountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsctThumbimgCentertitleCentercountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params. The explicit add below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.hsct_thumbimg_centertitle_centercount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsctThumbimgCentertitleCentercountBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so a break leaves the id of the view that was missing.
    int id;
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, though a missing
      // background_image is reported first.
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

      // Example: with background_image, cat_video and continer present but ivChildCat absent, the
      // break leaves id as R.id.ivChildCat and the message ends in id/ivChildCat.
      id = R.id.ivChildCat;
      ImageView ivChildCat = ViewBindings.findChildViewById(rootView, id);
      if (ivChildCat == null) {
        break missingId;
      }

      id = R.id.llMasterSubCat;
      LinearLayout llMasterSubCat = ViewBindings.findChildViewById(rootView, id);
      if (llMasterSubCat == null) {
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

      return new HsctThumbimgCentertitleCentercountBinding((CardView) rootView, backgroundImage,
          cardback, catVideo, continer, ivChildCat, llMasterSubCat, tvChildCatCount,
          tvChildCatTitle);
    }
    // Only a break gets here; the numeric id becomes its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
