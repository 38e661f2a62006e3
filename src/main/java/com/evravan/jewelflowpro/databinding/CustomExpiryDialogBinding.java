/*
 * Inflates the expiry dialog layout and exposes its LinearLayout root, an okay Button and an
 * ImageView. Both inflate overloads hand the root to bind. bind checks btnOkay first and
 * imageView4 second, and builds the holder only if both exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class CustomExpiryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final ImageView imageView4;

  private CustomExpiryDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnOkay,
      @NonNull ImageView imageView4) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.imageView4 = imageView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExpiryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root takes layout params from the parent but is attached only by the explicit addView when
   * attachToParent is true.
   */
  @NonNull
  public static CustomExpiryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_expiry_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExpiryDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message.
    int id;
    missingId: {
      // Lookup order sets which id is reported. If both views are absent, the block breaks here
      // and only R.id.btnOkay is named.
      id = R.id.btnOkay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      // Reached only after btnOkay was found. A missing imageView4 therefore leaves id as
      // R.id.imageView4 for the message.
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException at
      // this cast.
      return new CustomExpiryDialogBinding((LinearLayout) rootView, btnOkay, imageView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
