/*
 * Binds the schedule_details_dialog layout: a LinearLayout root with a close image, two nested
 * LinearLayouts, a RecyclerView and four text views. The inflate overloads inflate the layout and
 * pass the result to bind. bind looks up all eight children in a fixed order and either constructs
 * a fully populated instance or throws, naming the first missing view. The RecyclerView is only
 * referenced here, and no adapter or layout manager is set.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ScheduleDetailsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rvDesiredProduct;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDpTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind once all eight lookups have returned views, so no field is stored as
   * null.
   */
  private ScheduleDetailsDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llHeader,
      @NonNull RecyclerView rvDesiredProduct, @NonNull TextView tvDate,
      @NonNull TextView tvDpTitle, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llDetails = llDetails;
    this.llHeader = llHeader;
    this.rvDesiredProduct = rvDesiredProduct;
    this.tvDate = tvDate;
    this.tvDpTitle = tvDpTitle;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view. Attachment, when requested,
    // happens via addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.schedule_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleDetailsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, and a failed lookup breaks out of the labeled block with
    // that id. Example: if rv_desired_product is missing, iv_close, ll_details and ll_header
    // resolve, and the fourth lookup breaks with id = R.id.rv_desired_product. The four text views
    // are never looked up in that case.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rv_desired_product;
      RecyclerView rvDesiredProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvDesiredProduct == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dp_title;
      TextView tvDpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDpTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new ScheduleDetailsDialogBinding((LinearLayout) rootView, ivClose, llDetails, llHeader,
          rvDesiredProduct, tvDate, tvDpTitle, tvStatus, tvTime);
    }
    // Reached only after a break. It resolves the failing id to its resource name so the exception
    // identifies the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
