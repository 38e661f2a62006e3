/*
 * Binds the advanced-filter screen layout, a LinearLayout root holding apply and clear controls
 * typed as TextView, two divider views, a filter RecyclerView, label TextViews and LinearLayout
 * containers. inflate builds the layout and calls bind, which finds each child by ID in a fixed
 * order; the first one not found makes bind throw a NullPointerException carrying that ID's
 * resource name. A returned binding therefore has every field non-null, and the private
 * constructor only stores what bind found.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivityAdvanceFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, so bind accepts a TextView or any subclass of it under btnApplyFilter.
   */
  @NonNull
  public final TextView btnApplyFilter;

  @NonNull
  public final TextView btnClearFilter;

  /**
   * Typed as plain View, so the lookup accepts any widget under this ID and never fails on type.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final LinearLayout filterbylayout;

  @NonNull
  public final LinearLayout llBottomBtns;

  @NonNull
  public final LinearLayout llRightView;

  @NonNull
  public final RecyclerView rvFilterList;

  @NonNull
  public final TextView tvFilterNoData;

  @NonNull
  public final TextView tvFilterby;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final LinearLayout valuelayout;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ActivityAdvanceFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnApplyFilter, @NonNull TextView btnClearFilter,
      @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull LinearLayout filterbylayout,
      @NonNull LinearLayout llBottomBtns, @NonNull LinearLayout llRightView,
      @NonNull RecyclerView rvFilterList, @NonNull TextView tvFilterNoData,
      @NonNull TextView tvFilterby, @NonNull TextView tvHeader, @NonNull LinearLayout valuelayout) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnClearFilter = btnClearFilter;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.filterbylayout = filterbylayout;
    this.llBottomBtns = llBottomBtns;
    this.llRightView = llRightView;
    this.rvFilterList = rvFilterList;
    this.tvFilterNoData = tvFilterNoData;
    this.tvFilterby = tvFilterby;
    this.tvHeader = tvHeader;
    this.valuelayout = valuelayout;
  }

  /**
   * Returns the root as LinearLayout, narrower than ViewBinding's View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root's layout params are not built from any parent.
   */
  @NonNull
  public static ActivityAdvanceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvanceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the inflater returns this layout's root and the parent only
    // supplies layout params; attaching then happens by hand, and attachToParent true requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_advance_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvanceFilterBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it holds the ID that could not be
    // found.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the exception at
    // the end.
    missingId: {
      id = R.id.btnApplyFilter;
      TextView btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnClearFilter;
      TextView btnClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFilter == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.filterbylayout;
      LinearLayout filterbylayout = ViewBindings.findChildViewById(rootView, id);
      if (filterbylayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btns;
      LinearLayout llBottomBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtns == null) {
        break missingId;
      }

      id = R.id.ll_rightView;
      LinearLayout llRightView = ViewBindings.findChildViewById(rootView, id);
      if (llRightView == null) {
        break missingId;
      }

      id = R.id.rv_filter_list;
      // Found like the other views; bind does nothing else with the list and only stores it.
      RecyclerView rvFilterList = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterList == null) {
        break missingId;
      }

      id = R.id.tv_filter_no_data;
      TextView tvFilterNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterNoData == null) {
        break missingId;
      }

      id = R.id.tv_filterby;
      TextView tvFilterby = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterby == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.valuelayout;
      LinearLayout valuelayout = ViewBindings.findChildViewById(rootView, id);
      if (valuelayout == null) {
        break missingId;
      }

      // Runs once all twelve lookups have succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityAdvanceFilterBinding((LinearLayout) rootView, btnApplyFilter,
          btnClearFilter, dividerBottom, dividerTop, filterbylayout, llBottomBtns, llRightView,
          rvFilterList, tvFilterNoData, tvFilterby, tvHeader, valuelayout);
    }
    // Turns the ID into a readable resource name; for example, with divider_top absent, both
    // controls and divider_bottom were already found and the message ends in id/divider_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
