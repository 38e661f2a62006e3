/*
 * Wraps the item_option_view layout, whose root is itself the RadioButton, so bind needs no child
 * lookups and rbValue and the root are one view. The inflate overloads inflate the layout,
 * optionally add it to the parent, and pass the root to bind.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ItemOptionViewBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton rbValue;

  private ItemOptionViewBinding(@NonNull RadioButton rootView, @NonNull RadioButton rbValue) {
    this.rootView = rootView;
    this.rbValue = rbValue;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the RadioButton itself is returned; it is added to the parent below
    // only when asked.
    View root = inflater.inflate(R.layout.item_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionViewBinding bind(@NonNull View rootView) {
    // This explicit null check is the only presence check, since there is no lookup that could
    // fail. A root that is not a RadioButton throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RadioButton rbValue = (RadioButton) rootView;

    return new ItemOptionViewBinding((RadioButton) rootView, rbValue);
  }
}
