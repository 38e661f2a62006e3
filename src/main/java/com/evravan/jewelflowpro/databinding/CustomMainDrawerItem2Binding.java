/*
 * Inflates the second drawer item layout and exposes a divider, count and name TextViews, and the
 * root LinearLayout. The root is exposed both as getRoot() and as llItem. bind looks up divider,
 * tv_count and tv_name in that order. It throws a NullPointerException naming the first absent
 * one, and builds the holder only when all three are present.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class CustomMainDrawerItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * The same object as rootView. bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private CustomMainDrawerItem2Binding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout llItem, @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divider = divider;
    this.llItem = llItem;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMainDrawerItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent gives the root its layout params without attaching it. Attachment happens
   * only through addView.
   */
  @NonNull
  public static CustomMainDrawerItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_main_drawer_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMainDrawerItem2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message.
    int id;
    missingId: {
      // The divider is typed as plain View, so any view class carrying this id satisfies the
      // lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Taken from the root without a search, so it can never be the missing view. A
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // If divider and tv_count are found but tv_name is not, id holds R.id.tv_name at the break,
      // and the message names tv_name.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CustomMainDrawerItem2Binding((LinearLayout) rootView, divider, llItem, tvCount,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
