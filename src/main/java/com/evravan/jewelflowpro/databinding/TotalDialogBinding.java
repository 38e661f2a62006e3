/*
 * Binds the total_dialog layout: sixteen child views under a LinearLayout root, made up of text
 * views, two image views, several LinearLayout containers and a ProgressBar. inflate creates the
 * tree without attaching it first and passes the root to bind. bind looks up each child by id in
 * declaration order and builds the binding only when all sixteen are present. The first absent id
 * ends the lookup and is reported by name in a NullPointerException, so callers never receive a
 * binding with unset fields.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class TotalDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dnf;

  @NonNull
  public final TextView headerMaterialdetails;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView listtitle;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llLabelValues;

  @NonNull
  public final LinearLayout llMaterial;

  @NonNull
  public final LinearLayout llRetailer;

  @NonNull
  public final LinearLayout llhrader;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final LinearLayout matdetails;

  @NonNull
  public final ImageView materialInfo;

  /**
   * Declared as ProgressBar, so the seek_bar view may be any ProgressBar subclass, SeekBar
   * included, but only ProgressBar methods are reachable without a further cast.
   */
  @NonNull
  public final ProgressBar seekBar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvRetailer;

  @NonNull
  public final TextView tvTitle;

  private TotalDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView dnf,
      @NonNull TextView headerMaterialdetails, @NonNull ImageView ivClose,
      @NonNull TextView listtitle, @NonNull LinearLayout llCity,
      @NonNull LinearLayout llLabelValues, @NonNull LinearLayout llMaterial,
      @NonNull LinearLayout llRetailer, @NonNull LinearLayout llhrader,
      @NonNull LinearLayout loadingView, @NonNull LinearLayout matdetails,
      @NonNull ImageView materialInfo, @NonNull ProgressBar seekBar, @NonNull TextView tvCity,
      @NonNull TextView tvRetailer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dnf = dnf;
    this.headerMaterialdetails = headerMaterialdetails;
    this.ivClose = ivClose;
    this.listtitle = listtitle;
    this.llCity = llCity;
    this.llLabelValues = llLabelValues;
    this.llMaterial = llMaterial;
    this.llRetailer = llRetailer;
    this.llhrader = llhrader;
    this.loadingView = loadingView;
    this.matdetails = matdetails;
    this.materialInfo = materialInfo;
    this.seekBar = seekBar;
    this.tvCity = tvCity;
    this.tvRetailer = tvRetailer;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed more narrowly than ViewBinding's
   * View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the return value as the dialog's own root; parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.total_dialog, parent, false);
    // parent must not be null when this flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Sixteen lookups follow in this order. Each result is cast to its variable's type on
      // assignment, so a view of the wrong class under a listed id throws ClassCastException
      // instead of taking the missing-view path.
      id = R.id.dnf;
      TextView dnf = ViewBindings.findChildViewById(rootView, id);
      if (dnf == null) {
        break missingId;
      }

      id = R.id.header_materialdetails;
      TextView headerMaterialdetails = ViewBindings.findChildViewById(rootView, id);
      if (headerMaterialdetails == null) {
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

      id = R.id.llCity;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.llLabelValues;
      LinearLayout llLabelValues = ViewBindings.findChildViewById(rootView, id);
      if (llLabelValues == null) {
        break missingId;
      }

      id = R.id.llMaterial;
      LinearLayout llMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llMaterial == null) {
        break missingId;
      }

      id = R.id.llRetailer;
      LinearLayout llRetailer = ViewBindings.findChildViewById(rootView, id);
      if (llRetailer == null) {
        break missingId;
      }

      // The id is spelled llhrader, matching the field; the layout must use this exact spelling.
      id = R.id.llhrader;
      LinearLayout llhrader = ViewBindings.findChildViewById(rootView, id);
      if (llhrader == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.matdetails;
      LinearLayout matdetails = ViewBindings.findChildViewById(rootView, id);
      if (matdetails == null) {
        break missingId;
      }

      id = R.id.material_info;
      ImageView materialInfo = ViewBindings.findChildViewById(rootView, id);
      if (materialInfo == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // A SeekBar under this id passes the cast because it extends ProgressBar; a view that is not
      // a ProgressBar does not.
      ProgressBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvRetailer;
      TextView tvRetailer = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only the root itself is cast here; all sixteen children are non-null by this point.
      return new TotalDialogBinding((LinearLayout) rootView, dnf, headerMaterialdetails, ivClose,
          listtitle, llCity, llLabelValues, llMaterial, llRetailer, llhrader, loadingView,
          matdetails, materialInfo, seekBar, tvCity, tvRetailer, tvTitle);
    }
    // Example: if llCity and tvTitle are both absent, id still holds llCity's id, since the
    // lookups stop at the first failure, so the message names llCity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
