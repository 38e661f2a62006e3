/*
 * Holds typed references to the views of the custom order tracking layout, so callers can reach
 * them without repeated lookups. Callers get an instance through inflate, which inflates
 * R.layout.activity_custom_order_tracking and passes its root to bind, or they call bind directly
 * on a view inflated elsewhere. bind looks up each of the 37 required child views by ID in a fixed
 * order. It either builds an instance holding them all or throws an exception naming the first ID
 * it could not find. All references are final and are set once by the private constructor.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

/**
 * Implements ViewBinding so code written against that interface can call getRoot without knowing
 * this layout. Each public field is a child view and is non-null once bind has returned.
 */
public final class ActivityCustomOrderTrackingBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the supplied root to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final Button btnRepeatOrder;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CardView cardStatus;

  @NonNull
  public final ImageButton ibShareImage;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final LinearLayout llClientDueDate;

  @NonNull
  public final LinearLayout llKarigarActionBtn;

  @NonNull
  public final LinearLayout llKarigarDueDate;

  @NonNull
  public final LinearLayout llOrderDate;

  @NonNull
  public final LinearLayout llOrderDetail;

  @NonNull
  public final LinearLayout llOrderNo;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final LinearLayout llOtherDetail;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llRefNo;

  @NonNull
  public final LinearLayout llWeight;

  /**
   * The scroll container and the photo RecyclerView are bound like the other views. No adapter or
   * listener is set here, so callers must attach them after binding.
   */
  @NonNull
  public final NestedScrollView nsvOrderTracking;

  @NonNull
  public final RecyclerView rvPhotoList;

  /**
   * The TextViews come in label and value pairs for each detail row, such as tvQtyLabel with
   * tvQtyValue. Their resource IDs use camelCase names, unlike the snake_case IDs of the buttons
   * and layouts.
   */
  @NonNull
  public final TextView tvClientDueDateLabel;

  @NonNull
  public final TextView tvClientDueDateValue;

  @NonNull
  public final TextView tvKarigarDueDateLabel;

  @NonNull
  public final TextView tvKarigarDueDateValue;

  @NonNull
  public final TextView tvOrderDateLabel;

  @NonNull
  public final TextView tvOrderDateValue;

  @NonNull
  public final TextView tvOrderLabel;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvQtyLabel;

  @NonNull
  public final TextView tvQtyValue;

  @NonNull
  public final TextView tvReferenceNoLabel;

  @NonNull
  public final TextView tvReferenceNoValue;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvWeightLabel;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it actually
   * found. The constructor just stores each reference in the field of the same name.
   */
  private ActivityCustomOrderTrackingBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull Button btnCancel, @NonNull Button btnComplete, @NonNull Button btnDecline,
      @NonNull Button btnRepeatOrder, @NonNull Button btnShare, @NonNull CardView cardStatus,
      @NonNull ImageButton ibShareImage, @NonNull LinearLayout layoutDetail,
      @NonNull LinearLayout llClientDueDate, @NonNull LinearLayout llKarigarActionBtn,
      @NonNull LinearLayout llKarigarDueDate, @NonNull LinearLayout llOrderDate,
      @NonNull LinearLayout llOrderDetail, @NonNull LinearLayout llOrderNo,
      @NonNull LinearLayout llOrderStatus, @NonNull LinearLayout llOtherDetail,
      @NonNull LinearLayout llQty, @NonNull LinearLayout llRefNo, @NonNull LinearLayout llWeight,
      @NonNull NestedScrollView nsvOrderTracking, @NonNull RecyclerView rvPhotoList,
      @NonNull TextView tvClientDueDateLabel, @NonNull TextView tvClientDueDateValue,
      @NonNull TextView tvKarigarDueDateLabel, @NonNull TextView tvKarigarDueDateValue,
      @NonNull TextView tvOrderDateLabel, @NonNull TextView tvOrderDateValue,
      @NonNull TextView tvOrderLabel, @NonNull TextView tvOrderValue, @NonNull TextView tvQtyLabel,
      @NonNull TextView tvQtyValue, @NonNull TextView tvReferenceNoLabel,
      @NonNull TextView tvReferenceNoValue, @NonNull TextView tvStatusTitle,
      @NonNull TextView tvWeightLabel, @NonNull TextView tvWeightValue) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.btnComplete = btnComplete;
    this.btnDecline = btnDecline;
    this.btnRepeatOrder = btnRepeatOrder;
    this.btnShare = btnShare;
    this.cardStatus = cardStatus;
    this.ibShareImage = ibShareImage;
    this.layoutDetail = layoutDetail;
    this.llClientDueDate = llClientDueDate;
    this.llKarigarActionBtn = llKarigarActionBtn;
    this.llKarigarDueDate = llKarigarDueDate;
    this.llOrderDate = llOrderDate;
    this.llOrderDetail = llOrderDetail;
    this.llOrderNo = llOrderNo;
    this.llOrderStatus = llOrderStatus;
    this.llOtherDetail = llOtherDetail;
    this.llQty = llQty;
    this.llRefNo = llRefNo;
    this.llWeight = llWeight;
    this.nsvOrderTracking = nsvOrderTracking;
    this.rvPhotoList = rvPhotoList;
    this.tvClientDueDateLabel = tvClientDueDateLabel;
    this.tvClientDueDateValue = tvClientDueDateValue;
    this.tvKarigarDueDateLabel = tvKarigarDueDateLabel;
    this.tvKarigarDueDateValue = tvKarigarDueDateValue;
    this.tvOrderDateLabel = tvOrderDateLabel;
    this.tvOrderDateValue = tvOrderDateValue;
    this.tvOrderLabel = tvOrderLabel;
    this.tvOrderValue = tvOrderValue;
    this.tvQtyLabel = tvQtyLabel;
    this.tvQtyValue = tvQtyValue;
    this.tvReferenceNoLabel = tvReferenceNoLabel;
    this.tvReferenceNoValue = tvReferenceNoValue;
    this.tvStatusTitle = tvStatusTitle;
    this.tvWeightLabel = tvWeightLabel;
    this.tvWeightValue = tvWeightValue;
  }

  /**
   * Returns the same LinearLayout that was passed to bind. This is the view to hand to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and is not attached
   * anywhere, so the caller must place it itself.
   */
  @NonNull
  public static ActivityCustomOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. The parent is still passed so
    // LayoutInflater can build layout params for the root from it. Attachment is done by hand
    // below, so the view passed to bind is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_custom_order_tracking, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment. Lookups search only under root, so attaching it to a
    // parent does not change which views are found.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. Lookups run in a fixed order and stop at the first
   * absent view. A view with a matching ID but a different class fails the assignment to the typed
   * local with ClassCastException, not with this method's NullPointerException.
   */
  @NonNull
  public static ActivityCustomOrderTrackingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the error message reports.
    int id;
    // The labeled block gives every failure one exit. Any break skips the constructor call at the
    // end and falls through to the throw after the block.
    missingId: {
      id = R.id.btn_accept;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when no view has this ID.
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      Button btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btn_repeat_order;
      Button btnRepeatOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeatOrder == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The CardView and ImageButton lookups follow the same pattern as the buttons; only the
      // declared type differs.
      id = R.id.card_status;
      CardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.ib_share_image;
      ImageButton ibShareImage = ViewBindings.findChildViewById(rootView, id);
      if (ibShareImage == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.ll_client_due_date;
      LinearLayout llClientDueDate = ViewBindings.findChildViewById(rootView, id);
      if (llClientDueDate == null) {
        break missingId;
      }

      id = R.id.ll_karigar_action_btn;
      LinearLayout llKarigarActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (llKarigarActionBtn == null) {
        break missingId;
      }

      id = R.id.ll_karigar_due_date;
      LinearLayout llKarigarDueDate = ViewBindings.findChildViewById(rootView, id);
      if (llKarigarDueDate == null) {
        break missingId;
      }

      id = R.id.ll_order_date;
      LinearLayout llOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDate == null) {
        break missingId;
      }

      id = R.id.ll_order_detail;
      LinearLayout llOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetail == null) {
        break missingId;
      }

      id = R.id.ll_order_no;
      LinearLayout llOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNo == null) {
        break missingId;
      }

      id = R.id.ll_order_status;
      LinearLayout llOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatus == null) {
        break missingId;
      }

      id = R.id.ll_other_detail;
      LinearLayout llOtherDetail = ViewBindings.findChildViewById(rootView, id);
      if (llOtherDetail == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.ll_ref_no;
      LinearLayout llRefNo = ViewBindings.findChildViewById(rootView, id);
      if (llRefNo == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.nsv_order_tracking;
      NestedScrollView nsvOrderTracking = ViewBindings.findChildViewById(rootView, id);
      if (nsvOrderTracking == null) {
        break missingId;
      }

      id = R.id.rv_photo_list;
      RecyclerView rvPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoList == null) {
        break missingId;
      }

      // The remaining fifteen lookups are the TextViews, fetched by their camelCase IDs in the
      // same stop-at-first-failure manner.
      id = R.id.tvClientDueDateLabel;
      TextView tvClientDueDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClientDueDateLabel == null) {
        break missingId;
      }

      id = R.id.tvClientDueDateValue;
      TextView tvClientDueDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvClientDueDateValue == null) {
        break missingId;
      }

      id = R.id.tvKarigarDueDateLabel;
      TextView tvKarigarDueDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvKarigarDueDateLabel == null) {
        break missingId;
      }

      id = R.id.tvKarigarDueDateValue;
      TextView tvKarigarDueDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKarigarDueDateValue == null) {
        break missingId;
      }

      id = R.id.tvOrderDateLabel;
      TextView tvOrderDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDateLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderDateValue;
      TextView tvOrderDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDateValue == null) {
        break missingId;
      }

      id = R.id.tvOrderLabel;
      TextView tvOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderValue;
      TextView tvOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderValue == null) {
        break missingId;
      }

      id = R.id.tvQtyLabel;
      TextView tvQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyLabel == null) {
        break missingId;
      }

      id = R.id.tvQtyValue;
      TextView tvQtyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyValue == null) {
        break missingId;
      }

      id = R.id.tvReferenceNoLabel;
      TextView tvReferenceNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceNoLabel == null) {
        break missingId;
      }

      id = R.id.tvReferenceNoValue;
      TextView tvReferenceNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceNoValue == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvWeightLabel;
      TextView tvWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightLabel == null) {
        break missingId;
      }

      // Last lookup. Reaching the next statement means all 37 child views were found.
      id = R.id.tvWeightValue;
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout. A root of any other class throws ClassCastException here
      // even though every child was found.
      return new ActivityCustomOrderTrackingBinding((LinearLayout) rootView, btnAccept, btnCancel,
          btnComplete, btnDecline, btnRepeatOrder, btnShare, cardStatus, ibShareImage, layoutDetail,
          llClientDueDate, llKarigarActionBtn, llKarigarDueDate, llOrderDate, llOrderDetail,
          llOrderNo, llOrderStatus, llOtherDetail, llQty, llRefNo, llWeight, nsvOrderTracking,
          rvPhotoList, tvClientDueDateLabel, tvClientDueDateValue, tvKarigarDueDateLabel,
          tvKarigarDueDateValue, tvOrderDateLabel, tvOrderDateValue, tvOrderLabel, tvOrderValue,
          tvQtyLabel, tvQtyValue, tvReferenceNoLabel, tvReferenceNoValue, tvStatusTitle,
          tvWeightLabel, tvWeightValue);
    }
    // Reached only through a break. getResourceName turns the failed ID into its
    // package:type/entry name. For example, if btn_accept is found but btn_cancel is not, id still
    // equals R.id.btn_cancel and the message ends with id/btn_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever receives a partly bound instance. The
    // exception is unchecked, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
