/*
 * Binds the extra_custom_field layout, a LinearLayout root holding two TextViews, an ImageView, a
 * LinearLayout and a RelativeLayout found by id. Both inflate overloads feed the inflated root
 * into bind, which checks each child in field order and throws on the first one absent. The
 * llextra field is the root itself, so it and getRoot refer to one view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ExtraCustomFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView extraLable;

  @NonNull
  public final ImageView ivExtra;

  /**
   * Same instance as rootView; bind assigns it from the root by cast, not by an id lookup.
   */
  @NonNull
  public final LinearLayout llextra;

  @NonNull
  public final LinearLayout llextraButton;

  @NonNull
  public final RelativeLayout rlExtraDropDown;

  @NonNull
  public final TextView selectedExtra;

  private ExtraCustomFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView extraLable,
      @NonNull ImageView ivExtra, @NonNull LinearLayout llextra,
      @NonNull LinearLayout llextraButton, @NonNull RelativeLayout rlExtraDropDown,
      @NonNull TextView selectedExtra) {
    this.rootView = rootView;
    this.extraLable = extraLable;
    this.ivExtra = ivExtra;
    this.llextra = llextra;
    this.llextraButton = llextraButton;
    this.rlExtraDropDown = rlExtraDropDown;
    this.selectedExtra = selectedExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraCustomFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraCustomFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, addView adds the root as the last child of parent. With false it
    // stays detached and the caller must add it.
    View root = inflater.inflate(R.layout.extra_custom_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraCustomFieldBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Checks stop at the first absent view. If extra_lable and selected_extra were both absent,
      // only extra_lable would appear in the message.
      id = R.id.extra_lable;
      TextView extraLable = ViewBindings.findChildViewById(rootView, id);
      if (extraLable == null) {
        break missingId;
      }

      id = R.id.iv_extra;
      ImageView ivExtra = ViewBindings.findChildViewById(rootView, id);
      if (ivExtra == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById searches only the root's descendants. A root
      // that is not a LinearLayout throws ClassCastException here, before llextraButton is looked
      // up.
      LinearLayout llextra = (LinearLayout) rootView;

      id = R.id.llextraButton;
      LinearLayout llextraButton = ViewBindings.findChildViewById(rootView, id);
      if (llextraButton == null) {
        break missingId;
      }

      id = R.id.rlExtraDropDown;
      RelativeLayout rlExtraDropDown = ViewBindings.findChildViewById(rootView, id);
      if (rlExtraDropDown == null) {
        break missingId;
      }

      id = R.id.selected_extra;
      TextView selectedExtra = ViewBindings.findChildViewById(rootView, id);
      if (selectedExtra == null) {
        break missingId;
      }

      return new ExtraCustomFieldBinding((LinearLayout) rootView, extraLable, ivExtra, llextra,
          llextraButton, rlExtraDropDown, selectedExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
