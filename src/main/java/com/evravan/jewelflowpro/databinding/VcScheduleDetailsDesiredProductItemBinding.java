/*
 * Binds the vc_schedule_details_desired_product_item layout, whose root LinearLayout holds a title
 * TextView and a LinearLayout with ID ll_range_list. inflate builds the tree, and bind checks for
 * both children by ID before building the binding. llMain is the root itself.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class VcScheduleDetailsDesiredProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  /**
   * This container is found by ID. bind only checks that it exists; it does not read or change the
   * container's children.
   */
  @NonNull
  public final LinearLayout llRangeList;

  @NonNull
  public final TextView tvTitle;

  private VcScheduleDetailsDesiredProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llRangeList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.llRangeList = llRangeList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VcScheduleDetailsDesiredProductItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut that gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VcScheduleDetailsDesiredProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vc_schedule_details_desired_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcScheduleDetailsDesiredProductItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root needs no lookup, so llMain can never cause the missing-view error.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.ll_range_list;
      LinearLayout llRangeList = ViewBindings.findChildViewById(rootView, id);
      if (llRangeList == null) {
        break missingId;
      }

      // Checked after ll_range_list, so when both views are absent the error names ll_range_list.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VcScheduleDetailsDesiredProductItemBinding((LinearLayout) rootView, llMain,
          llRangeList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
