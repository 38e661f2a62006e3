/*
 * Holds typed references to the views of the activity_print_estimate layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and passes its root to bind, which
 * looks up 22 child views by id in a fixed order and hands them all to the private constructor.
 * Nothing is cached between calls, so each inflate or bind returns a new instance over the views
 * it is given. If any id is absent, bind throws instead of returning a partly filled object, which
 * is what lets every public field be marked non-null.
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

public final class ActivityPrintEstimateBinding implements ViewBinding {
  /**
   * The root passed to bind; it is kept private and exposed only through getRoot, so callers reach
   * the whole tree through that one method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llDec;

  @NonNull
  public final LinearLayout llInc;

  @NonNull
  public final LinearLayout llSelectiveDec;

  @NonNull
  public final LinearLayout llSelectiveInc;

  @NonNull
  public final NestedScrollView mainScrollview;

  @NonNull
  public final RecyclerView rvMaterialList;

  /**
   * The 14 TextViews come in seven label and value pairs, each member of a pair bound from its own
   * id; bind treats all 14 as required.
   */
  @NonNull
  public final TextView tvDecLabel;

  @NonNull
  public final TextView tvDecValue;

  @NonNull
  public final TextView tvIncLabel;

  @NonNull
  public final TextView tvIncValue;

  @NonNull
  public final TextView tvSelectiveDecLabel;

  @NonNull
  public final TextView tvSelectiveDecValue;

  @NonNull
  public final TextView tvSelectiveIncLabel;

  @NonNull
  public final TextView tvSelectiveIncValue;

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

  @NonNull
  public final TextView tvtotalValue;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references and does no lookups.
   */
  private ActivityPrintEstimateBinding(@NonNull LinearLayout rootView, @NonNull Button btnPrint,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llDec, @NonNull LinearLayout llInc,
      @NonNull LinearLayout llSelectiveDec, @NonNull LinearLayout llSelectiveInc,
      @NonNull NestedScrollView mainScrollview, @NonNull RecyclerView rvMaterialList,
      @NonNull TextView tvDecLabel, @NonNull TextView tvDecValue, @NonNull TextView tvIncLabel,
      @NonNull TextView tvIncValue, @NonNull TextView tvSelectiveDecLabel,
      @NonNull TextView tvSelectiveDecValue, @NonNull TextView tvSelectiveIncLabel,
      @NonNull TextView tvSelectiveIncValue, @NonNull TextView tvSubTotalLabel,
      @NonNull TextView tvSubtotalValue, @NonNull TextView tvTaxLabel, @NonNull TextView tvTaxValue,
      @NonNull TextView tvTotalLabel, @NonNull TextView tvtotalValue) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.llBtn = llBtn;
    this.llDec = llDec;
    this.llInc = llInc;
    this.llSelectiveDec = llSelectiveDec;
    this.llSelectiveInc = llSelectiveInc;
    this.mainScrollview = mainScrollview;
    this.rvMaterialList = rvMaterialList;
    this.tvDecLabel = tvDecLabel;
    this.tvDecValue = tvDecValue;
    this.tvIncLabel = tvIncLabel;
    this.tvIncValue = tvIncValue;
    this.tvSelectiveDecLabel = tvSelectiveDecLabel;
    this.tvSelectiveDecValue = tvSelectiveDecValue;
    this.tvSelectiveIncLabel = tvSelectiveIncLabel;
    this.tvSelectiveIncValue = tvSelectiveIncValue;
    this.tvSubTotalLabel = tvSubTotalLabel;
    this.tvSubtotalValue = tvSubtotalValue;
    this.tvTaxLabel = tvTaxLabel;
    this.tvTaxValue = tvTaxValue;
    this.tvTotalLabel = tvTotalLabel;
    this.tvtotalValue = tvtotalValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no layout params from one
   * and is left unattached.
   */
  @NonNull
  public static ActivityPrintEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it, so adding stays under the control of attachToParent.
    View root = inflater.inflate(R.layout.activity_print_estimate, parent, false);
    // When attachToParent is true the root is appended as parent's last child, so parent must be
    // non-null in that case; bind still runs on the inflated root, not on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout holding all 22 ids below it, whether it came
   * from inflate or was built elsewhere.
   */
  @NonNull
  public static ActivityPrintEstimateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in this order and the first absent one ends the search, so when several
      // are missing only the earliest in this sequence is reported.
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

      id = R.id.ll_dec;
      LinearLayout llDec = ViewBindings.findChildViewById(rootView, id);
      if (llDec == null) {
        break missingId;
      }

      id = R.id.ll_inc;
      LinearLayout llInc = ViewBindings.findChildViewById(rootView, id);
      if (llInc == null) {
        break missingId;
      }

      id = R.id.ll_selective_dec;
      LinearLayout llSelectiveDec = ViewBindings.findChildViewById(rootView, id);
      if (llSelectiveDec == null) {
        break missingId;
      }

      id = R.id.ll_selective_inc;
      LinearLayout llSelectiveInc = ViewBindings.findChildViewById(rootView, id);
      if (llSelectiveInc == null) {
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

      id = R.id.tvDecLabel;
      TextView tvDecLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDecLabel == null) {
        break missingId;
      }

      id = R.id.tvDecValue;
      TextView tvDecValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDecValue == null) {
        break missingId;
      }

      id = R.id.tvIncLabel;
      TextView tvIncLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIncLabel == null) {
        break missingId;
      }

      id = R.id.tvIncValue;
      TextView tvIncValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIncValue == null) {
        break missingId;
      }

      id = R.id.tvSelectiveDecLabel;
      TextView tvSelectiveDecLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectiveDecLabel == null) {
        break missingId;
      }

      id = R.id.tvSelectiveDecValue;
      TextView tvSelectiveDecValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectiveDecValue == null) {
        break missingId;
      }

      id = R.id.tvSelectiveIncLabel;
      TextView tvSelectiveIncLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectiveIncLabel == null) {
        break missingId;
      }

      id = R.id.tvSelectiveIncValue;
      TextView tvSelectiveIncValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectiveIncValue == null) {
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

      id = R.id.tvtotalValue;
      TextView tvtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvtotalValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after every
      // child has been found.
      return new ActivityPrintEstimateBinding((LinearLayout) rootView, btnPrint, llBtn, llDec,
          llInc, llSelectiveDec, llSelectiveInc, mainScrollview, rvMaterialList, tvDecLabel,
          tvDecValue, tvIncLabel, tvIncValue, tvSelectiveDecLabel, tvSelectiveDecValue,
          tvSelectiveIncLabel, tvSelectiveIncValue, tvSubTotalLabel, tvSubtotalValue, tvTaxLabel,
          tvTaxValue, tvTotalLabel, tvtotalValue);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // gives the package:type/entry form, so a missing ll_dec yields "Missing required view with
    // ID: com.evravan.jewelflowpro:id/ll_dec".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller of bind or inflate can receive a binding
    // with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
