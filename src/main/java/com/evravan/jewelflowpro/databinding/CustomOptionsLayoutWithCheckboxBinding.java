/*
 * Inflates the checkbox option layout and exposes its LinearLayout root and one CheckBox. Both
 * inflate overloads finish in bind. bind finds the CheckBox by id or throws a NullPointerException
 * naming R.id.cbOption.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class CustomOptionsLayoutWithCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbOption;

  private CustomOptionsLayoutWithCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbOption) {
    this.rootView = rootView;
    this.cbOption = cbOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOptionsLayoutWithCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent gives the root matching layout params. The inflater does not attach it, so
   * addView is the only attachment.
   */
  @NonNull
  public static CustomOptionsLayoutWithCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_options_layout_with_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOptionsLayoutWithCheckboxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.cbOption;
      // The found view is cast to CheckBox on assignment, so a view of another class under this id
      // throws ClassCastException instead of the missing-view error.
      CheckBox cbOption = ViewBindings.findChildViewById(rootView, id);
      if (cbOption == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type fails this cast.
      return new CustomOptionsLayoutWithCheckboxBinding((LinearLayout) rootView, cbOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
