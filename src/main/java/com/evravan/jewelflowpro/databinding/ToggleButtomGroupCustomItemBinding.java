/*
 * Wraps the toggle_buttom_group_custom_item layout, whose only view is an EditText root, so no
 * child lookup is needed. inflate creates the view, and bind casts the root. The same object is
 * exposed through both getRoot and CustomField.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ToggleButtomGroupCustomItemBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText CustomField;

  private ToggleButtomGroupCustomItemBinding(@NonNull EditText rootView,
      @NonNull EditText CustomField) {
    this.rootView = rootView;
    this.CustomField = CustomField;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleButtomGroupCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleButtomGroupCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toggle_buttom_group_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleButtomGroupCustomItemBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails here with the message rootView, instead of producing a
    // binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an EditText; the field and rootView are one
    // object.
    EditText CustomField = (EditText) rootView;

    return new ToggleButtomGroupCustomItemBinding((EditText) rootView, CustomField);
  }
}
