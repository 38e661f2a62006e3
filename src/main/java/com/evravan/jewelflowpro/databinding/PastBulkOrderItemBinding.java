/*
 * Binds a list row layout to typed references: a CardView root holding text views for date,
 * remark, total pieces, total weight and voucher number. Both inflate overloads build the view
 * tree and pass it to bind. Callers that already have an inflated row can call bind directly. bind
 * resolves all five text views before it creates an instance, so a returned binding has every
 * reference set. cvMain and getRoot return the same CardView object.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class PastBulkOrderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTotalPcs;

  @NonNull
  public final TextView tvTotalWt;

  @NonNull
  public final TextView tvVoucherNo;

  private PastBulkOrderItemBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull TextView tvDate, @NonNull TextView tvRemark, @NonNull TextView tvTotalPcs,
      @NonNull TextView tvTotalWt, @NonNull TextView tvVoucherNo) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.tvDate = tvDate;
    this.tvRemark = tvRemark;
    this.tvTotalPcs = tvTotalPcs;
    this.tvTotalWt = tvTotalWt;
    this.tvVoucherNo = tvVoucherNo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PastBulkOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastBulkOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done below, so attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.past_bulk_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastBulkOrderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself serves as cvMain, so no lookup is needed. A root that is not a CardView
      // throws a ClassCastException here, before any missing-id check runs.
      CardView cvMain = (CardView) rootView;

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        // Breaking out skips the remaining lookups, and id still holds R.id.tvDate, which the code
        // after the block turns into the error message.
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTotalPcs;
      TextView tvTotalPcs = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPcs == null) {
        break missingId;
      }

      id = R.id.tvTotalWt;
      TextView tvTotalWt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWt == null) {
        break missingId;
      }

      id = R.id.tvVoucherNo;
      TextView tvVoucherNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherNo == null) {
        break missingId;
      }

      return new PastBulkOrderItemBinding((CardView) rootView, cvMain, tvDate, tvRemark,
          tvTotalPcs, tvTotalWt, tvVoucherNo);
    }
    // getResourceName returns the package:type/entry form. A row missing only tvRemark, for
    // example, reports a name ending in id/tvRemark. Only the first missing view in lookup order
    // is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
