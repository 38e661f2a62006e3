/*
 * Binds the custom_tabtext_product_info layout, whose whole content is a single TextView; the
 * binding exposes only that root, and bind does no child lookups.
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

@SuppressWarnings("unused")
public final class CustomTabtextProductInfoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CustomTabtextProductInfoBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabtextProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabtextProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the parent only lends layout parameters; a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.custom_tabtext_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabtextProductInfoBinding bind(@NonNull View rootView) {
    // This is the only check: a null root fails here with the message rootView. A non-null root
    // that is not a TextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomTabtextProductInfoBinding((TextView) rootView);
  }
}
