/*
 * Binds the va_item layout, a LinearLayout holding a label TextView and a value TextView. inflate
 * builds the tree and bind finds the two text views by ID. llVaItem and the root are the same
 * view, so callers may use either.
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

public final class VaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llVaItem;

  @NonNull
  public final TextView tvVaLabel;

  @NonNull
  public final TextView tvVaValue;

  private VaItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llVaItem,
      @NonNull TextView tvVaLabel, @NonNull TextView tvVaValue) {
    this.rootView = rootView;
    this.llVaItem = llVaItem;
    this.tvVaLabel = tvVaLabel;
    this.tvVaValue = tvVaValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only supplies layout params here. The view is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.va_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view error. id needs no value yet because no
      // lookup can fail at this step.
      LinearLayout llVaItem = (LinearLayout) rootView;

      id = R.id.tvVaLabel;
      TextView tvVaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVaLabel == null) {
        break missingId;
      }

      id = R.id.tvVaValue;
      TextView tvVaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVaValue == null) {
        break missingId;
      }

      // Both text views have been found by this point, so the binding is never built with a null
      // field.
      return new VaItemBinding((LinearLayout) rootView, llVaItem, tvVaLabel, tvVaValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
