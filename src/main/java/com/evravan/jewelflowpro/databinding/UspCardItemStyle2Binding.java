/*
 * Binds the usp_card_item_style_2 layout. inflate creates the tree and passes its root to bind,
 * which finds the card, the two ImageViews and the two text views by ID, then wraps them with the
 * root. The field names match the plain card binding, with the one extra field llUspItem, which is
 * the root itself.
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

import com.evravan.jewelflowpro.R;

public final class UspCardItemStyle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvUspItem;

  @NonNull
  public final ImageView ivTic;

  @NonNull
  public final ImageView ivUspImage;

  /**
   * This is the same object as rootView and getRoot(). It is taken from the root instead of being
   * looked up, so it can never be the missing view.
   */
  @NonNull
  public final LinearLayout llUspItem;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvUspHeading;

  private UspCardItemStyle2Binding(@NonNull LinearLayout rootView, @NonNull CardView cvUspItem,
      @NonNull ImageView ivTic, @NonNull ImageView ivUspImage, @NonNull LinearLayout llUspItem,
      @NonNull TextView tvDesc, @NonNull TextView tvUspHeading) {
    this.rootView = rootView;
    this.cvUspItem = cvUspItem;
    this.ivTic = ivTic;
    this.ivUspImage = ivUspImage;
    this.llUspItem = llUspItem;
    this.tvDesc = tvDesc;
    this.tvUspHeading = tvUspHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UspCardItemStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached, without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UspCardItemStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.usp_card_item_style_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UspCardItemStyle2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cv_usp_item;
      CardView cvUspItem = ViewBindings.findChildViewById(rootView, id);
      if (cvUspItem == null) {
        break missingId;
      }

      id = R.id.iv_tic;
      ImageView ivTic = ViewBindings.findChildViewById(rootView, id);
      if (ivTic == null) {
        break missingId;
      }

      id = R.id.iv_usp_image;
      ImageView ivUspImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUspImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and that happens
      // before the two text views are searched for.
      LinearLayout llUspItem = (LinearLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_usp_heading;
      TextView tvUspHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvUspHeading == null) {
        break missingId;
      }

      return new UspCardItemStyle2Binding((LinearLayout) rootView, cvUspItem, ivTic, ivUspImage,
          llUspItem, tvDesc, tvUspHeading);
    }
    // Names the view whose lookup set id last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
