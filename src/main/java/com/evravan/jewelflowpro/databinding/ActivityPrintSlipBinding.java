/*
 * Gives typed access to the views of the activity_print_slip layout, rooted at a LinearLayout:
 * five LinearLayouts, a Button, a NestedScrollView, two RecyclerViews and 13 TextViews. The
 * inflate overloads create the tree and delegate to bind, which finds each of the 22 views by id
 * and passes them to the private constructor. A missing id makes bind throw before any object
 * exists, so a returned binding always has every field set. The binding only holds references; it
 * sets no text, adapter or listener.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivityPrintSlipBinding implements ViewBinding {
  /**
   * Private root of the bound tree, returned by getRoot so callers can attach or show the whole
   * layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llGoldWt;

  @NonNull
  public final LinearLayout llMaking;

  @NonNull
  public final LinearLayout llNetWt;

  @NonNull
  public final LinearLayout llVa;

  @NonNull
  public final NestedScrollView mainScrollview;

  /**
   * Neither RecyclerView gets an adapter or layout manager here; whoever uses the binding has to
   * supply both before rows can appear.
   */
  @NonNull
  public final RecyclerView rvMaterialList;

  @NonNull
  public final RecyclerView rvMetalRateList;

  @NonNull
  public final TextView tvGrandTotalValue;

  @NonNull
  public final TextView tvGrossWt;

  @NonNull
  public final TextView tvLabourHeader;

  @NonNull
  public final TextView tvMakingLabel;

  @NonNull
  public final TextView tvMakingValue;

  @NonNull
  public final TextView tvMaterialHeading;

  @NonNull
  public final TextView tvMetalHeading;

  @NonNull
  public final TextView tvNetWt;

  @NonNull
  public final TextView tvSubTotalLabel;

  @NonNull
  public final TextView tvSubtotalValue;

  @NonNull
  public final TextView tvTaxLabel;

  @NonNull
  public final TextView tvTaxValue;

  @NonNull
  public final TextView tvTotalLabel;

  /**
   * Reachable only from bind after all 22 lookups succeeded, so it stores each reference without
   * checking it again.
   */
  private ActivityPrintSlipBinding(@NonNull LinearLayout rootView, @NonNull Button btnPrint,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llGoldWt, @NonNull LinearLayout llMaking,
      @NonNull LinearLayout llNetWt, @NonNull LinearLayout llVa,
      @NonNull NestedScrollView mainScrollview, @NonNull RecyclerView rvMaterialList,
      @NonNull RecyclerView rvMetalRateList, @NonNull TextView tvGrandTotalValue,
      @NonNull TextView tvGrossWt, @NonNull TextView tvLabourHeader,
      @NonNull TextView tvMakingLabel, @NonNull TextView tvMakingValue,
      @NonNull TextView tvMaterialHeading, @NonNull TextView tvMetalHeading,
      @NonNull TextView tvNetWt, @NonNull TextView tvSubTotalLabel,
      @NonNull TextView tvSubtotalValue, @NonNull TextView tvTaxLabel, @NonNull TextView tvTaxValue,
      @NonNull TextView tvTotalLabel) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.llBtn = llBtn;
    this.llGoldWt = llGoldWt;
    this.llMaking = llMaking;
    this.llNetWt = llNetWt;
    this.llVa = llVa;
    this.mainScrollview = mainScrollview;
    this.rvMaterialList = rvMaterialList;
    this.rvMetalRateList = rvMetalRateList;
    this.tvGrandTotalValue = tvGrandTotalValue;
    this.tvGrossWt = tvGrossWt;
    this.tvLabourHeader = tvLabourHeader;
    this.tvMakingLabel = tvMakingLabel;
    this.tvMakingValue = tvMakingValue;
    this.tvMaterialHeading = tvMaterialHeading;
    this.tvMetalHeading = tvMetalHeading;
    this.tvNetWt = tvNetWt;
    this.tvSubTotalLabel = tvSubTotalLabel;
    this.tvSubtotalValue = tvSubtotalValue;
    this.tvTaxLabel = tvTaxLabel;
    this.tvTaxValue = tvTaxValue;
    this.tvTotalLabel = tvTotalLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is neither given layout params from a
   * parent nor attached to one.
   */
  @NonNull
  public static ActivityPrintSlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params computed from
    // parent while leaving the decision to add it to the check below.
    View root = inflater.inflate(R.layout.activity_print_slip, parent, false);
    // A true attachToParent makes addView append the root at the end of parent, so parent cannot
    // be null here; the returned binding still wraps the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root built anywhere, as long as it is a LinearLayout and all 22 ids are present
   * among its descendants.
   */
  @NonNull
  public static ActivityPrintSlipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run top to bottom and stop at the first null, so this order decides which id
      // the error names when more than one is missing.
      id = R.id.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_gold_wt;
      LinearLayout llGoldWt = ViewBindings.findChildViewById(rootView, id);
      if (llGoldWt == null) {
        break missingId;
      }

      id = R.id.ll_making;
      LinearLayout llMaking = ViewBindings.findChildViewById(rootView, id);
      if (llMaking == null) {
        break missingId;
      }

      id = R.id.ll_net_wt;
      LinearLayout llNetWt = ViewBindings.findChildViewById(rootView, id);
      if (llNetWt == null) {
        break missingId;
      }

      id = R.id.ll_va;
      LinearLayout llVa = ViewBindings.findChildViewById(rootView, id);
      if (llVa == null) {
        break missingId;
      }

      id = R.id.main_scrollview;
      NestedScrollView mainScrollview = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollview == null) {
        break missingId;
      }

      id = R.id.rv_material_list;
      RecyclerView rvMaterialList = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterialList == null) {
        break missingId;
      }

      id = R.id.rv_metal_rate_list;
      RecyclerView rvMetalRateList = ViewBindings.findChildViewById(rootView, id);
      if (rvMetalRateList == null) {
        break missingId;
      }

      id = R.id.tvGrandTotalValue;
      TextView tvGrandTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandTotalValue == null) {
        break missingId;
      }

      id = R.id.tvGrossWt;
      TextView tvGrossWt = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossWt == null) {
        break missingId;
      }

      id = R.id.tvLabourHeader;
      TextView tvLabourHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLabourHeader == null) {
        break missingId;
      }

      id = R.id.tvMakingLabel;
      TextView tvMakingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMakingLabel == null) {
        break missingId;
      }

      id = R.id.tvMakingValue;
      TextView tvMakingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMakingValue == null) {
        break missingId;
      }

      id = R.id.tvMaterialHeading;
      TextView tvMaterialHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialHeading == null) {
        break missingId;
      }

      id = R.id.tvMetalHeading;
      TextView tvMetalHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalHeading == null) {
        break missingId;
      }

      id = R.id.tvNetWt;
      TextView tvNetWt = ViewBindings.findChildViewById(rootView, id);
      if (tvNetWt == null) {
        break missingId;
      }

      id = R.id.tvSubTotalLabel;
      TextView tvSubTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvSubtotalValue;
      TextView tvSubtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalValue == null) {
        break missingId;
      }

      id = R.id.tvTaxLabel;
      TextView tvTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxLabel == null) {
        break missingId;
      }

      id = R.id.tvTaxValue;
      TextView tvTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxValue == null) {
        break missingId;
      }

      id = R.id.tvTotalLabel;
      TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is some other view type, even if every child
      // lookup succeeded.
      return new ActivityPrintSlipBinding((LinearLayout) rootView, btnPrint, llBtn, llGoldWt,
          llMaking, llNetWt, llVa, mainScrollview, rvMaterialList, rvMetalRateList,
          tvGrandTotalValue, tvGrossWt, tvLabourHeader, tvMakingLabel, tvMakingValue,
          tvMaterialHeading, tvMetalHeading, tvNetWt, tvSubTotalLabel, tvSubtotalValue, tvTaxLabel,
          tvTaxValue, tvTotalLabel);
    }
    // Only a break lands here, so id names the first view that was not found; for example a
    // missing rv_metal_rate_list gives "Missing required view with ID:
    // com.evravan.jewelflowpro:id/rv_metal_rate_list".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning null keeps the non-null promise on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
