/*
 * Binds the retailer_search_item layout: a LinearLayout root holding a check image and a label.
 * The root is also exposed as mainLayout. The inflate overloads inflate the layout and pass it to
 * bind, which looks up the two children and throws if either is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class RetailerSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  /**
   * Refers to the same object as rootView, since bind assigns the root itself here.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvLabel;

  private RetailerSearchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChecked,
      @NonNull LinearLayout mainLayout, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.mainLayout = mainLayout;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetailerSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetailerSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only by the addView below, never by the inflater, and attaching
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.retailer_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetailerSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // id names the lookup in progress, so a break reports that view. Example: if iv_checked is
    // missing, the break happens at the first lookup with id = R.id.iv_checked.
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      // No lookup is needed for mainLayout, because the root is that view; the cast fails if the
      // root is not a LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new RetailerSearchItemBinding((LinearLayout) rootView, ivChecked, mainLayout,
          tvLabel);
    }
    // Runs only after a failed lookup and gives the missing view's resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
