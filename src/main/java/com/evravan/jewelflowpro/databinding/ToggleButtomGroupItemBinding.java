/*
 * Wraps the toggle_buttom_group_item layout, a lone TextView root with no children to find.
 * inflate builds it and bind casts the root, so getRoot and toggleBtn return the same view.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ToggleButtomGroupItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView toggleBtn;

  private ToggleButtomGroupItemBinding(@NonNull TextView rootView, @NonNull TextView toggleBtn) {
    this.rootView = rootView;
    this.toggleBtn = toggleBtn;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleButtomGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleButtomGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the TextView itself, not parent.
    View root = inflater.inflate(R.layout.toggle_buttom_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleButtomGroupItemBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, since a cast of null would pass silently into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    TextView toggleBtn = (TextView) rootView;

    return new ToggleButtomGroupItemBinding((TextView) rootView, toggleBtn);
  }
}
