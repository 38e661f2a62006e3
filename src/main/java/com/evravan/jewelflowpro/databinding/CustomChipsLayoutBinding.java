/*
 * Inflates the chip layout and keeps typed references to its delete icon and chip text, so callers
 * skip their own id lookups. Both inflate overloads end in bind. bind finds each required child by
 * id and builds the holder only when both are present; otherwise it throws a NullPointerException
 * that names the first id it could not find.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class CustomChipsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleteChip;

  @NonNull
  public final TextView tvChip;

  private CustomChipsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeleteChip, @NonNull TextView tvChip) {
    this.rootView = rootView;
    this.ivDeleteChip = ivDeleteChip;
    this.tvChip = tvChip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomChipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root can take its layout params from it. The root
   * is attached only by the explicit addView, and only when attachToParent is true.
   */
  @NonNull
  public static CustomChipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_chips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomChipsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.ivDeleteChip;
      ImageView ivDeleteChip = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteChip == null) {
        break missingId;
      }

      // Lookups run in field order. If ivDeleteChip exists but tvChip does not, id holds
      // R.id.tvChip when the block is left, so the message names tvChip.
      id = R.id.tvChip;
      TextView tvChip = ViewBindings.findChildViewById(rootView, id);
      if (tvChip == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root type throws ClassCastException
      // at this cast.
      return new CustomChipsLayoutBinding((RelativeLayout) rootView, ivDeleteChip, tvChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
