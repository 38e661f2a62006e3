/*
 * Binds the filter_cat_item layout, a RelativeLayout root holding a plain View, an ImageView, a
 * TextView and a LinearLayout, each found by id. Inflation goes through bind, which returns a
 * binding only when all four children exist and otherwise throws naming the first absent one. The
 * filter field is the root itself.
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

public final class FilterCatItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView filtCheck;

  @NonNull
  public final TextView filtText;

  /**
   * Same instance as rootView, so filter and getRoot are interchangeable.
   */
  @NonNull
  public final RelativeLayout filter;

  @NonNull
  public final LinearLayout llfiltText;

  private FilterCatItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView filtCheck, @NonNull TextView filtText, @NonNull RelativeLayout filter,
      @NonNull LinearLayout llfiltText) {
    this.rootView = rootView;
    this.divider = divider;
    this.filtCheck = filtCheck;
    this.filtText = filtText;
    this.filter = filter;
    this.llfiltText = llfiltText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterCatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterCatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is then called on it. A null
    // parent with false is allowed and leaves the view detached.
    View root = inflater.inflate(R.layout.filter_cat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCatItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // divider is checked first, so its absence is reported over any later absence, such as
      // llfilt_text.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filt_check;
      ImageView filtCheck = ViewBindings.findChildViewById(rootView, id);
      if (filtCheck == null) {
        break missingId;
      }

      id = R.id.filt_text;
      TextView filtText = ViewBindings.findChildViewById(rootView, id);
      if (filtText == null) {
        break missingId;
      }

      // Cast rather than looked up because findChildViewById searches only the root's descendants.
      // A root of another type throws ClassCastException here.
      RelativeLayout filter = (RelativeLayout) rootView;

      id = R.id.llfilt_text;
      LinearLayout llfiltText = ViewBindings.findChildViewById(rootView, id);
      if (llfiltText == null) {
        break missingId;
      }

      return new FilterCatItemBinding((RelativeLayout) rootView, divider, filtCheck, filtText, filter,
          llfiltText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
