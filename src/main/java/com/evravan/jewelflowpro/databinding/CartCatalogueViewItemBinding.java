/*
 * Wraps a row layout whose LinearLayout root holds an ImageView and two TextViews, giving callers
 * typed references instead of repeated view lookups. inflate builds the tree from
 * R.layout.cart_catalogue_view_item and hands it to bind, which either returns a binding or
 * throws, naming the first id it could not find.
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

public final class CartCatalogueViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * This is the same object as the private root, because bind takes it from the cast root rather
   * than from a lookup.
   */
  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  private CartCatalogueViewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llDetail, @NonNull TextView tvLabel, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llDetail = llDetail;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartCatalogueViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartCatalogueViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams that match
    // the parent without adding the view; addView attaches the view only when asked.
    View root = inflater.inflate(R.layout.cart_catalogue_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartCatalogueViewItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each required lookup, so a break leaves it holding the id that failed.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is cast here instead; a
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout llDetail = (LinearLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new CartCatalogueViewItemBinding((LinearLayout) rootView, ivSelect, llDetail, tvLabel,
          tvValue);
    }
    // Only the first missing id, in lookup order, is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
