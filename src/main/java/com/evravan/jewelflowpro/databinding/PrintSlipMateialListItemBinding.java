/*
 * Maps a label/value row to its LinearLayout root and two TextViews. Both inflate overloads create
 * the row and delegate to bind. bind casts the root first, then looks up tvLabel and tvValue, and
 * throws a NullPointerException naming the first one absent. llMain and getRoot return the same
 * object.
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

public final class PrintSlipMateialListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  private PrintSlipMateialListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull TextView tvLabel, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintSlipMateialListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the row is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintSlipMateialListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below, and it
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.print_slip_mateial_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintSlipMateialListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws a ClassCastException
      // even when a child is also missing.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new PrintSlipMateialListItemBinding((LinearLayout) rootView, llMain, tvLabel, tvValue);
    }
    // Reached only through a break, with id naming the lookup that returned null; when both
    // children are absent that is R.id.tvLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
