/*
 * Gives typed access to the views of the activity_filter layout: a CrystalRangeSeekbar with min
 * and max labels, from and to EditTexts, a RecyclerView list, apply and clear TextViews, dividers
 * and container LinearLayouts. The inflate overloads build that tree and pass its root to bind.
 * bind searches for nineteen children in field order. It creates the holder only when all of them
 * are found, and otherwise throws a NullPointerException naming the first missing ID. Unlike the
 * layouts whose root doubles as a named field, no public field here refers to the root, which is
 * reachable only through getRoot.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.evravan.jewelflowpro.R;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView rather than Button, so code using this field gets only TextView methods. The
   * same applies to btnClearFilter.
   */
  @NonNull
  public final TextView btnApplyFilter;

  @NonNull
  public final TextView btnClearFilter;

  /**
   * Declared as a plain View, so bind places no narrower type on the view under divider_bottom;
   * the same holds for dividerTop.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  /**
   * The lookup result is cast to EditText at the assignment, so a widget of another type under
   * R.id.etFrom fails with a ClassCastException.
   */
  @NonNull
  public final EditText etFrom;

  @NonNull
  public final EditText etTo;

  @NonNull
  public final LinearLayout filterRangeView;

  @NonNull
  public final LinearLayout filterbylayout;

  @NonNull
  public final LinearLayout llBottomBtns;

  @NonNull
  public final LinearLayout llFilterMultiSelectHolder;

  /**
   * A third-party range seekbar. bind only finds it, and nothing in this class sets its range or
   * listeners.
   */
  @NonNull
  public final CrystalRangeSeekbar rangeFilter;

  /**
   * bind only locates this view; nothing in this class configures it.
   */
  @NonNull
  public final RecyclerView rvFilterList;

  @NonNull
  public final TextView tvFilterby;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final LinearLayout valuelayout;

  private ActivityFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnApplyFilter,
      @NonNull TextView btnClearFilter, @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull EditText etFrom, @NonNull EditText etTo, @NonNull LinearLayout filterRangeView,
      @NonNull LinearLayout filterbylayout, @NonNull LinearLayout llBottomBtns,
      @NonNull LinearLayout llFilterMultiSelectHolder, @NonNull CrystalRangeSeekbar rangeFilter,
      @NonNull RecyclerView rvFilterList, @NonNull TextView tvFilterby, @NonNull TextView tvFrom,
      @NonNull TextView tvHeader, @NonNull TextView tvMax, @NonNull TextView tvMin,
      @NonNull TextView tvTo, @NonNull LinearLayout valuelayout) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnClearFilter = btnClearFilter;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.etFrom = etFrom;
    this.etTo = etTo;
    this.filterRangeView = filterRangeView;
    this.filterbylayout = filterbylayout;
    this.llBottomBtns = llBottomBtns;
    this.llFilterMultiSelectHolder = llFilterMultiSelectHolder;
    this.rangeFilter = rangeFilter;
    this.rvFilterList = rvFilterList;
    this.tvFilterby = tvFilterby;
    this.tvFrom = tvFrom;
    this.tvHeader = tvHeader;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvTo = tvTo;
    this.valuelayout = valuelayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is the top of this view tree.
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams
    // until the view is placed in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only helps build the root's LayoutParams. Attaching is done separately
    // below, so attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. A null result breaks out of this
    // labelled block with id still naming that view, and the remaining lookups are skipped.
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

      // Searched as a plain View, so this lookup fails only when no view has R.id.divider_bottom,
      // never because of its type.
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

      id = R.id.etFrom;
      EditText etFrom = ViewBindings.findChildViewById(rootView, id);
      if (etFrom == null) {
        break missingId;
      }

      id = R.id.etTo;
      EditText etTo = ViewBindings.findChildViewById(rootView, id);
      if (etTo == null) {
        break missingId;
      }

      id = R.id.filter_range_view;
      LinearLayout filterRangeView = ViewBindings.findChildViewById(rootView, id);
      if (filterRangeView == null) {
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

      // Resource IDs are matched exactly as declared, so this mixed-case ID must match the layout
      // exactly.
      id = R.id.ll_filter_multiSelect_holder;
      LinearLayout llFilterMultiSelectHolder = ViewBindings.findChildViewById(rootView, id);
      if (llFilterMultiSelectHolder == null) {
        break missingId;
      }

      // The generic lookup is cast to CrystalRangeSeekbar at this assignment, so another widget
      // under R.id.rangeFilter throws a ClassCastException here.
      id = R.id.rangeFilter;
      CrystalRangeSeekbar rangeFilter = ViewBindings.findChildViewById(rootView, id);
      if (rangeFilter == null) {
        break missingId;
      }

      id = R.id.rv_filter_list;
      RecyclerView rvFilterList = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterList == null) {
        break missingId;
      }

      id = R.id.tv_filterby;
      TextView tvFilterby = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterby == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.valuelayout;
      LinearLayout valuelayout = ViewBindings.findChildViewById(rootView, id);
      if (valuelayout == null) {
        break missingId;
      }

      // Casting the root happens only after all nineteen lookups. A root that is not a
      // LinearLayout fails here with a ClassCastException, even though every child was found.
      return new ActivityFilterBinding((LinearLayout) rootView, btnApplyFilter, btnClearFilter,
          dividerBottom, dividerTop, etFrom, etTo, filterRangeView, filterbylayout, llBottomBtns,
          llFilterMultiSelectHolder, rangeFilter, rvFilterList, tvFilterby, tvFrom, tvHeader, tvMax,
          tvMin, tvTo, valuelayout);
    }
    // Converts the failing ID into a name for the message. For example, if tvMin is the first view
    // missing, the result has the form package:id/tvMin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
