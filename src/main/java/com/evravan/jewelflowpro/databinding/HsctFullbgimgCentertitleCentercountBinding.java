/*
 * Binds the hsct_fullbgimg_centertitle_centercount layout, a CardView that holds a background
 * image, a video player, a container and three text views, to typed fields. inflate creates the
 * tree from that layout and passes its root to bind. bind looks up each child by id in a fixed
 * order, aborts at the first one missing, and otherwise builds the instance through the private
 * constructor. The root appears twice, as rootView and as cardback. Fields are final and never
 * change after construction.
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

public final class HsctFullbgimgCentertitleCentercountBinding implements ViewBinding {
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
  public final LinearLayout llMasterSubCat;

  @NonNull
  public final TextView tvCatDesc;

  @NonNull
  public final TextView tvChildCatCount;

  @NonNull
  public final TextView tvChildCatTitle;

  private HsctFullbgimgCentertitleCentercountBinding(@NonNull CardView rootView,
      @NonNull ImageView backgroundImage, @NonNull CardView cardback,
      @NonNull PlayerView catVideo, @NonNull LinearLayout continer,
      @NonNull LinearLayout llMasterSubCat, @NonNull TextView tvCatDesc,
      @NonNull TextView tvChildCatCount, @NonNull TextView tvChildCatTitle) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cardback = cardback;
    this.catVideo = catVideo;
    this.continer = continer;
    this.llMasterSubCat = llMasterSubCat;
    this.tvCatDesc = tvCatDesc;
    this.tvChildCatCount = tvChildCatCount;
    this.tvChildCatTitle = tvChildCatTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HsctFullbgimgCentertitleCentercountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsctFullbgimgCentertitleCentercountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; the parent, if given, supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.hsct_fullbgimg_centertitle_centercount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsctFullbgimgCentertitleCentercountBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Ids are checked in the order listed, so the reported id is the first one absent: with
    // tvCatDesc and tvChildCatTitle both missing, the message names tvCatDesc.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // Sits between lookups, so a missing background_image is reported before a wrong root type
      // could raise ClassCastException here.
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

      id = R.id.llMasterSubCat;
      LinearLayout llMasterSubCat = ViewBindings.findChildViewById(rootView, id);
      if (llMasterSubCat == null) {
        break missingId;
      }

      id = R.id.tvCatDesc;
      TextView tvCatDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCatDesc == null) {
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

      // Reached only after all seven id lookups succeed; rootView is cast again for the root
      // field.
      return new HsctFullbgimgCentertitleCentercountBinding((CardView) rootView, backgroundImage,
          cardback, catVideo, continer, llMasterSubCat, tvCatDesc, tvChildCatCount,
          tvChildCatTitle);
    }
    // Turns the failing numeric id into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
