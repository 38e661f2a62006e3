/*
 * Wraps a layout whose root view is itself a CountryCodePicker. No child lookup is done, so bind
 * only checks for null and casts.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;
import com.evravan.jewelflowpro.R;

public final class CountryCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final CountryCodePicker rootView;

  /**
   * Set to the same object as rootView, so ccp and getRoot refer to one picker.
   */
  @NonNull
  public final CountryCodePicker ccp;

  private CountryCodeLayoutBinding(@NonNull CountryCodePicker rootView,
      @NonNull CountryCodePicker ccp) {
    this.rootView = rootView;
    this.ccp = ccp;
  }

  @Override
  @NonNull
  public CountryCodePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryCodeLayoutBinding bind(@NonNull View rootView) {
    // An explicit check replaces the id lookup used in the other bindings, since there is no child
    // to search for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the passed view is not a CountryCodePicker.
    CountryCodePicker ccp = (CountryCodePicker) rootView;

    return new CountryCodeLayoutBinding((CountryCodePicker) rootView, ccp);
  }
}
