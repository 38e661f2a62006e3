/*
 * Binds the orders screen layout to typed fields: a search bar with a text field and close icon,
 * two filter buttons, a status row, the order list, a title and an empty-state group. The inflate
 * overloads build the layout and pass its root to bind. bind looks up eleven required children in
 * a fixed order and returns a holder only when all are present; otherwise it throws naming the
 * first one missing. Fields are final and set once by the private constructor, so a binding stays
 * tied to one view tree.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivityMyOrdersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnLast30days;

  @NonNull
  public final Button btnPastEnquiries;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * Typed as RelativeLayout, so the view carrying this id in the layout must be a RelativeLayout
   * for bind to succeed.
   */
  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final LinearLayout llStatusAllorder;

  @NonNull
  public final ImageView oopsImg;

  @NonNull
  public final RecyclerView recycleOrders;

  @NonNull
  public final TextView tvTitle;

  private ActivityMyOrdersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnLast30days, @NonNull Button btnPastEnquiries, @NonNull EditText etSearch,
      @NonNull ImageView ivSearchClose, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout llNoData, @NonNull RelativeLayout llSearch,
      @NonNull LinearLayout llStatusAllorder, @NonNull ImageView oopsImg,
      @NonNull RecyclerView recycleOrders, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLast30days = btnLast30days;
    this.btnPastEnquiries = btnPastEnquiries;
    this.etSearch = etSearch;
    this.ivSearchClose = ivSearchClose;
    this.layoutMain = layoutMain;
    this.llNoData = llNoData;
    this.llSearch = llSearch;
    this.llStatusAllorder = llStatusAllorder;
    this.oopsImg = oopsImg;
    this.recycleOrders = recycleOrders;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. attachToParent instead adds the root through addView
    // below, so it requires a non-null parent, and bind runs on the root in both cases.
    View root = inflater.inflate(R.layout.activity_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrdersBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Checks run in the order written and stop at the first null. With etSearch and tvTitle both
    // absent the message names etSearch, and the views after it are never looked up.
    missingId: {
      id = R.id.btnLast30days;
      Button btnLast30days = ViewBindings.findChildViewById(rootView, id);
      if (btnLast30days == null) {
        break missingId;
      }

      id = R.id.btnPastEnquiries;
      Button btnPastEnquiries = ViewBindings.findChildViewById(rootView, id);
      if (btnPastEnquiries == null) {
        break missingId;
      }

      id = R.id.etSearch;
      // A matching id on another widget type fails the implicit cast on assignment with
      // ClassCastException instead of reaching the break.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchClose;
      ImageView ivSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.llSearch;
      RelativeLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.llStatus_allorder;
      LinearLayout llStatusAllorder = ViewBindings.findChildViewById(rootView, id);
      if (llStatusAllorder == null) {
        break missingId;
      }

      id = R.id.oops_img;
      ImageView oopsImg = ViewBindings.findChildViewById(rootView, id);
      if (oopsImg == null) {
        break missingId;
      }

      id = R.id.recycle_orders;
      RecyclerView recycleOrders = ViewBindings.findChildViewById(rootView, id);
      if (recycleOrders == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups found their views. The root is cast here, so it must
      // be a CoordinatorLayout.
      return new ActivityMyOrdersBinding((CoordinatorLayout) rootView, btnLast30days,
          btnPastEnquiries, etSearch, ivSearchClose, layoutMain, llNoData, llSearch,
          llStatusAllorder, oopsImg, recycleOrders, tvTitle);
    }
    // id still holds the value from the failed check, because each check sets it right before its
    // lookup. That lets one variable name whichever view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
