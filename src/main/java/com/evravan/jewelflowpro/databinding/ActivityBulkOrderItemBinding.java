/*
 * Wraps the inflated activity_bulk_order_item layout in an object whose final fields point at its
 * views, so callers use typed fields instead of repeated id lookups. Both inflate overloads build
 * the view tree and hand it to bind, and callers with an existing tree call bind directly; either
 * way only bind reaches the private constructor. bind resolves every field before the object
 * exists, so a returned binding never holds a null view. The root must be a LinearLayout.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

public final class ActivityBulkOrderItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's root so callers get a
   * LinearLayout without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cvBtnHolder;

  @NonNull
  public final MaterialEditText etPcs;

  @NonNull
  public final MaterialEditText etRemark;

  @NonNull
  public final MaterialEditText etTotalWeight;

  @NonNull
  public final MaterialEditText etWeightRangeFrom;

  @NonNull
  public final MaterialEditText etWeightRangeTo;

  @NonNull
  public final TextView tvAvlLabel;

  @NonNull
  public final TextView tvCategorySelect;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so all stored views are
   * non-null.
   */
  private ActivityBulkOrderItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull CardView cvBtnHolder, @NonNull MaterialEditText etPcs,
      @NonNull MaterialEditText etRemark, @NonNull MaterialEditText etTotalWeight,
      @NonNull MaterialEditText etWeightRangeFrom, @NonNull MaterialEditText etWeightRangeTo,
      @NonNull TextView tvAvlLabel, @NonNull TextView tvCategorySelect) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvBtnHolder = cvBtnHolder;
    this.etPcs = etPcs;
    this.etRemark = etRemark;
    this.etTotalWeight = etTotalWeight;
    this.etWeightRangeFrom = etWeightRangeFrom;
    this.etWeightRangeTo = etWeightRangeTo;
    this.tvAvlLabel = tvAvlLabel;
    this.tvCategorySelect = tvCategorySelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root is detached until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ActivityBulkOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBulkOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters from
    // parent while leaving attachment to the addView below; when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_bulk_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBulkOrderItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order and each overwrites id, so when several views are missing
      // only the first one reached is reported; if both et_pcs and et_remark are absent, the
      // message names et_pcs.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cvBtnHolder;
      CardView cvBtnHolder = ViewBindings.findChildViewById(rootView, id);
      if (cvBtnHolder == null) {
        break missingId;
      }

      id = R.id.et_pcs;
      MaterialEditText etPcs = ViewBindings.findChildViewById(rootView, id);
      if (etPcs == null) {
        break missingId;
      }

      id = R.id.et_remark;
      MaterialEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_total_weight;
      MaterialEditText etTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (etTotalWeight == null) {
        break missingId;
      }

      id = R.id.et_weight_range_from;
      MaterialEditText etWeightRangeFrom = ViewBindings.findChildViewById(rootView, id);
      if (etWeightRangeFrom == null) {
        break missingId;
      }

      id = R.id.et_weight_range_to;
      MaterialEditText etWeightRangeTo = ViewBindings.findChildViewById(rootView, id);
      if (etWeightRangeTo == null) {
        break missingId;
      }

      id = R.id.tvAvlLabel;
      TextView tvAvlLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvlLabel == null) {
        break missingId;
      }

      id = R.id.tvCategorySelect;
      TextView tvCategorySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorySelect == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type ends in a
      // ClassCastException here rather than the missing-view error.
      return new ActivityBulkOrderItemBinding((LinearLayout) rootView, btnSubmit, cvBtnHolder,
          etPcs, etRemark, etTotalWeight, etWeightRangeFrom, etWeightRangeTo, tvAvlLabel,
          tvCategorySelect);
    }
    // Builds the message from the resource name, for example
    // "com.evravan.jewelflowpro:id/et_pcs", so the missing view can be found by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
