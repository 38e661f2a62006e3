/*
 * Binds the vendor_item layout: a LinearLayout root, also exposed as mainLayout, holding a
 * CheckBox with ID cb_vendor. inflate creates the tree, and bind finds the CheckBox before
 * wrapping both.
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

public final class VendorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbVendor;

  @NonNull
  public final LinearLayout mainLayout;

  private VendorItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbVendor,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.cbVendor = cbVendor;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VendorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VendorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the returned root is the inflated row and not the
    // parent passed in.
    View root = inflater.inflate(R.layout.vendor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VendorItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // This is the only lookup, so any missing-view error from this binding names cb_vendor.
      id = R.id.cb_vendor;
      CheckBox cbVendor = ViewBindings.findChildViewById(rootView, id);
      if (cbVendor == null) {
        break missingId;
      }

      // mainLayout and rootView refer to the same view. The cast fails if the root is not a
      // LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new VendorItemBinding((LinearLayout) rootView, cbVendor, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
