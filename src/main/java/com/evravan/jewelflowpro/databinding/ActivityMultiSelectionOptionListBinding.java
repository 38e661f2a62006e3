/*
 * Binds the multi-selection option list layout to typed fields, so callers reach the close icon,
 * clear button, done label, title and option list without repeated lookups. Either inflate
 * overload creates the layout and passes its root to bind. bind looks up the six required children
 * in a fixed order and builds the holder, or throws naming the first missing id.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivityMultiSelectionOptionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout llToolbar;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityMultiSelectionOptionListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnClear, @NonNull ImageView ivClose, @NonNull RelativeLayout llToolbar,
      @NonNull RecyclerView rvOptions, @NonNull TextView tvDone, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.ivClose = ivClose;
    this.llToolbar = llToolbar;
    this.rvOptions = rvOptions;
    this.tvDone = tvDone;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiSelectionOptionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach, so the root is returned detached
    // and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiSelectionOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. A given parent only
    // supplies layout params, and the addView below does the attaching before bind runs, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_multi_selection_option_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiSelectionOptionListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order written and the first null breaks out, so with ivClose and tvDone
    // both absent the message names ivClose and tvDone is never looked up.
    missingId: {
      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      RelativeLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found their view. The root itself is cast, so a root
      // that is not a RelativeLayout throws ClassCastException here.
      return new ActivityMultiSelectionOptionListBinding((RelativeLayout) rootView, btnClear,
          ivClose, llToolbar, rvOptions, tvDone, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
