/*
 * Binds the rename_catalog_dialog layout: a LinearLayout root holding a submit button, a
 * JfEditText for the catalog name, a close image, a title and two nested LinearLayouts. Both
 * inflate overloads finish in bind. bind finds the six children in a fixed order and builds the
 * instance only if all are present, so its public fields are never null. A missing view stops
 * binding with an exception that names it.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.JfEditText;

public final class RenameCatalogDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final JfEditText etCatName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView listtitle;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llhrader;

  /**
   * Invoked solely by bind once every lookup has produced a view.
   */
  private RenameCatalogDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull JfEditText etCatName, @NonNull ImageView ivClose, @NonNull TextView listtitle,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llhrader) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCatName = etCatName;
    this.ivClose = ivClose;
    this.listtitle = listtitle;
    this.llBtn = llBtn;
    this.llhrader = llhrader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenameCatalogDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is created without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameCatalogDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so the view is attached only through addView below. That
    // call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rename_catalog_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenameCatalogDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id, so a break leaves id identifying the view that failed.
    // Example: if et_cat_name is missing, btn_submit resolves and the second lookup breaks with id
    // = R.id.et_cat_name.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_cat_name;
      JfEditText etCatName = ViewBindings.findChildViewById(rootView, id);
      if (etCatName == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.listtitle;
      TextView listtitle = ViewBindings.findChildViewById(rootView, id);
      if (listtitle == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llhrader;
      LinearLayout llhrader = ViewBindings.findChildViewById(rootView, id);
      if (llhrader == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException.
      return new RenameCatalogDialogBinding((LinearLayout) rootView, btnSubmit, etCatName, ivClose,
          listtitle, llBtn, llhrader);
    }
    // Reached only via break. It names the first missing view in lookup order through its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
