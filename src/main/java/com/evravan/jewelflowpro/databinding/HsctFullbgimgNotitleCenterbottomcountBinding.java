/*
 * Binds the hsct_fullbgimg_notitle_centerbottomcount layout, a CardView holding a background
 * image, a video player, a container and a count text, to typed fields. inflate builds the tree
 * and calls bind, which looks up the four children in a fixed order and constructs the binding
 * only when all four are present. The root CardView is held both as rootView and as cardback.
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

public final class HsctFullbgimgNotitleCenterbottomcountBinding implements ViewBinding {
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

  private HsctFullbgimgNotitleCenterbottomcountBinding(@NonNull CardView rootView,
      @NonNull ImageView backgroundImage, @NonNull CardView cardback,
      @NonNull PlayerView catVideo, @NonNull LinearLayout llMasterSubCat,
      @NonNull TextView tvChildCatCount) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cardback = cardback;
    this.catVideo = catVideo;
    this.llMasterSubCat = llMasterSubCat;
    this.tvChildCatCount = tvChildCatCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HsctFullbgimgNotitleCenterbottomcountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsctFullbgimgNotitleCenterbottomcountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; a non-null parent only supplies layout params. Passing
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.hsct_fullbgimg_notitle_centerbottomcount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsctFullbgimgNotitleCenterbottomcountBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Lookups run background_image, cat_video, llMasterSubCat, tvChildCatCount; if cat_video and
    // tvChildCatCount are both missing, the error names cat_video.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a CardView, but only once background_image
      // has been found.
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

      // Reached only when every one of the four lookups returned non-null.
      return new HsctFullbgimgNotitleCenterbottomcountBinding((CardView) rootView, backgroundImage,
          cardback, catVideo, llMasterSubCat, tvChildCatCount);
    }
    // Resolves the failing id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
