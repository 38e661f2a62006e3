/*
 * Inflates the activity_vender_selection layout and exposes its LinearLayout root and eight child
 * views as final fields: two buttons, a search field, a close icon, two LinearLayouts, a
 * RecyclerView and a TextView. Creation always runs through bind, either directly or via inflate.
 * bind resolves the ids one after another and throws NullPointerException with the resource name
 * of the first one not found. Instances only hold these references and keep no other state.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivityVenderSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvVendor;

  @NonNull
  public final TextView tvError;

  /**
   * Private, so an instance exists only after bind has found all eight views; callers can rely on
   * no field being null.
   */
  private ActivityVenderSelectionBinding(@NonNull LinearLayout rootView, @NonNull Button btnClear,
      @NonNull Button btnSubmit, @NonNull EditText etSearch, @NonNull ImageView ivSearchClose,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvVendor, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSubmit = btnSubmit;
    this.etSearch = etSearch;
    this.ivSearchClose = ivSearchClose;
    this.llButtons = llButtons;
    this.llSearch = llSearch;
    this.rvVendor = rvVendor;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVenderSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so its layout_
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVenderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so the returned root, not the parent, goes
    // to bind; requesting attachment with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_vender_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVenderSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookup order decides which id is reported when several are missing: with both btnSubmit and
    // tv_error absent, the break at btnSubmit fires first and tv_error is never searched.
    missingId: {
      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchClose;
      ImageView ivSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_vendor;
      RecyclerView rvVendor = ViewBindings.findChildViewById(rootView, id);
      if (rvVendor == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a layout whose root element has another
      // type still passes every child lookup before failing with ClassCastException.
      return new ActivityVenderSelectionBinding((LinearLayout) rootView, btnClear, btnSubmit,
          etSearch, ivSearchClose, llButtons, llSearch, rvVendor, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
