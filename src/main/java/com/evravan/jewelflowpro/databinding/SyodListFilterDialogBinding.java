/*
 * Binds the syod_list_filter_dialog layout: six image views, six text views and a header
 * LinearLayout, all kept as final fields under a LinearLayout root. inflate creates the tree
 * without attaching it first. bind then looks up the thirteen children one id at a time, in
 * declaration order, and builds the binding only when all are found. A missing id aborts the whole
 * bind with a NullPointerException naming that id, so no partly filled binding is ever returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class SyodListFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final ImageView ivCheckApproved;

  @NonNull
  public final ImageView ivCheckCompleted;

  @NonNull
  public final ImageView ivCheckDecline;

  @NonNull
  public final ImageView ivCheckPending;

  @NonNull
  public final ImageView ivClose;

  /**
   * A child found by id, separate from the root, which is held in rootView.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvApproved;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvDeclined;

  @NonNull
  public final TextView tvPending;

  private SyodListFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckAll, @NonNull ImageView ivCheckApproved,
      @NonNull ImageView ivCheckCompleted, @NonNull ImageView ivCheckDecline,
      @NonNull ImageView ivCheckPending, @NonNull ImageView ivClose,
      @NonNull LinearLayout llHeader, @NonNull TextView title, @NonNull TextView tvAll,
      @NonNull TextView tvApproved, @NonNull TextView tvCompleted, @NonNull TextView tvDeclined,
      @NonNull TextView tvPending) {
    this.rootView = rootView;
    this.ivCheckAll = ivCheckAll;
    this.ivCheckApproved = ivCheckApproved;
    this.ivCheckCompleted = ivCheckCompleted;
    this.ivCheckDecline = ivCheckDecline;
    this.ivCheckPending = ivCheckPending;
    this.ivClose = ivClose;
    this.llHeader = llHeader;
    this.title = title;
    this.tvAll = tvAll;
    this.tvApproved = tvApproved;
    this.tvCompleted = tvCompleted;
    this.tvDeclined = tvDeclined;
    this.tvPending = tvPending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyodListFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyodListFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false takes its layout params but returns the dialog layout's own
    // root, which is the view bind expects.
    View root = inflater.inflate(R.layout.syod_list_filter_dialog, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on any view already inflated from this layout, not only through inflate.
   */
  @NonNull
  public static SyodListFilterDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivCheck_all;
      ImageView ivCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAll == null) {
        break missingId;
      }

      id = R.id.ivCheck_approved;
      ImageView ivCheckApproved = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckApproved == null) {
        break missingId;
      }

      id = R.id.ivCheck_completed;
      ImageView ivCheckCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckCompleted == null) {
        break missingId;
      }

      // This id is ivCheck_decline, while the matching text view uses tv_declined; a layout edit
      // must keep both spellings or bind fails.
      id = R.id.ivCheck_decline;
      ImageView ivCheckDecline = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckDecline == null) {
        break missingId;
      }

      id = R.id.ivCheck_pending;
      ImageView ivCheckPending = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPending == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Looked up as a typed child: the view with this id must be a LinearLayout, or the cast on
      // assignment throws ClassCastException.
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_approved;
      TextView tvApproved = ViewBindings.findChildViewById(rootView, id);
      if (tvApproved == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tv_declined;
      TextView tvDeclined = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclined == null) {
        break missingId;
      }

      id = R.id.tv_pending;
      TextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }

      // Only the root itself is cast to LinearLayout here; all thirteen children have already been
      // checked non-null.
      return new SyodListFilterDialogBinding((LinearLayout) rootView, ivCheckAll, ivCheckApproved,
          ivCheckCompleted, ivCheckDecline, ivCheckPending, ivClose, llHeader, title, tvAll,
          tvApproved, tvCompleted, tvDeclined, tvPending);
    }
    // Example: if ivClose is missing but the five check images exist, id still holds ivClose's id,
    // so the message names it and no later absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
