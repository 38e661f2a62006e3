/*
 * Binds the hsct_fullbgimg_notitle_rightbottomcount layout, a CardView holding a background image,
 * a video player, a container and two text views, to typed fields. inflate creates the tree and
 * passes its root to bind. bind searches for the five children in a fixed order and stops at the
 * first missing one; otherwise it builds the binding through the private constructor. The root
 * CardView is stored twice, as rootView and as cardback.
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

public final class HsctFullbgimgNotitleRightbottomcountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final CardView cardback;

  @NonNull
  public final PlayerView catVideo;

  @NonNull
  public final LinearLayout llMasterSubCat;

  @NonNull
  public final TextView tvChildCatCount;

  @NonNull
  public final TextView tvcatname;

  private HsctFullbgimgNotitleRightbottomcountBinding(@NonNull CardView rootView,
      @NonNull ImageView backgroundImage, @NonNull CardView cardback,
      @NonNull PlayerView catVideo, @NonNull LinearLayout llMasterSubCat,
      @NonNull TextView tvChildCatCount, @NonNull TextView tvcatname) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cardback = cardback;
    this.catVideo = catVideo;
    this.llMasterSubCat = llMasterSubCat;
    this.tvChildCatCount = tvChildCatCount;
    this.tvcatname = tvcatname;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HsctFullbgimgNotitleRightbottomcountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsctFullbgimgNotitleRightbottomcountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the parent, when given, only shapes its layout params.
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.hsct_fullbgimg_notitle_rightbottomcount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsctFullbgimgNotitleRightbottomcountBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // The reported id is the first missing one in the lookup order: with llMasterSubCat and
    // tvcatname both absent, the message names llMasterSubCat.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView; this runs only after
      // background_image was found.
      CardView cardback = (CardView) rootView;

      id = R.id.cat_video;
      PlayerView catVideo = ViewBindings.findChildViewById(rootView, id);
      if (catVideo == null) {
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

      id = R.id.tvcatname;
      TextView tvcatname = ViewBindings.findChildViewById(rootView, id);
      if (tvcatname == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so no field is left null.
      return new HsctFullbgimgNotitleRightbottomcountBinding((CardView) rootView, backgroundImage,
          cardback, catVideo, llMasterSubCat, tvChildCatCount, tvcatname);
    }
    // Converts the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
