/*
 * Binds the usp_card_item layout to typed fields. inflate builds the view tree and hands its root
 * to bind, which finds a card, two images and two text views by ID and stores them with the root
 * LinearLayout. bind can also be called on a root that was inflated elsewhere. All fields are
 * final, so an instance stays tied to one view tree.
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

public final class UspCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvUspItem;

  @NonNull
  public final ImageView ivTic;

  @NonNull
  public final ImageView ivUspImage;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvUspHeading;

  private UspCardItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvUspItem,
      @NonNull ImageView ivTic, @NonNull ImageView ivUspImage, @NonNull TextView tvDesc,
      @NonNull TextView tvUspHeading) {
    this.rootView = rootView;
    this.cvUspItem = cvUspItem;
    this.ivTic = ivTic;
    this.ivUspImage = ivUspImage;
    this.tvDesc = tvDesc;
    this.tvUspHeading = tvUspHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UspCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UspCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params without attaching, so the returned view
    // is the inflated root and not the parent. Attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.usp_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UspCardItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The block exits at the first null, so only the first missing view is reported: if tv_desc
    // and tv_usp_heading are both absent, the error names tv_desc.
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

      return new UspCardItemBinding((LinearLayout) rootView, cvUspItem, ivTic, ivUspImage, tvDesc,
          tvUspHeading);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name such as
    // package:id/iv_tic for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
