/*
 * Holds typed references to the views of the rate_calculator_dialog layout: two buttons, four
 * MaterialEditText rate fields and two text views, all under a LinearLayout root. Callers either
 * inflate the layout through an inflate overload or pass an already inflated view to bind. Both
 * paths end in bind, which finds every child by id and builds the instance only when all eight are
 * found. As a result, each public field is non-null on any instance that exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

public final class RateCalculatorDialogBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns so callers can place the whole layout, for
   * example as a dialog's content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogContinue;

  @NonNull
  public final MaterialEditText etColorStoneRate;

  @NonNull
  public final MaterialEditText etDiaRate;

  @NonNull
  public final MaterialEditText etGoldRate;

  @NonNull
  public final MaterialEditText etMakingRate;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way in is bind, after all eight lookups have succeeded; it stores the
   * references without further checks.
   */
  private RateCalculatorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogCancel, @NonNull Button btnDialogContinue,
      @NonNull MaterialEditText etColorStoneRate, @NonNull MaterialEditText etDiaRate,
      @NonNull MaterialEditText etGoldRate, @NonNull MaterialEditText etMakingRate,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogContinue = btnDialogContinue;
    this.etColorStoneRate = etColorStoneRate;
    this.etDiaRate = etDiaRate;
    this.etGoldRate = etGoldRate;
    this.etMakingRate = etMakingRate;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateCalculatorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateCalculatorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so the view is never attached during inflation,
    // while a non-null parent still supplies layout params. When attachToParent is true the view
    // is added explicitly below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.rate_calculator_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateCalculatorDialogBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. A failed lookup breaks out of the labeled
    // block with id still naming that view, and the code after the block reports it. Example: if
    // et_dia_rate is absent, the first three lookups succeed and the fourth breaks with id =
    // R.id.et_dia_rate.
    int id;
    missingId: {
      id = R.id.btnDialogCancel;
      Button btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnDialogContinue;
      Button btnDialogContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogContinue == null) {
        break missingId;
      }

      id = R.id.et_color_stone_rate;
      MaterialEditText etColorStoneRate = ViewBindings.findChildViewById(rootView, id);
      if (etColorStoneRate == null) {
        break missingId;
      }

      id = R.id.et_dia_rate;
      MaterialEditText etDiaRate = ViewBindings.findChildViewById(rootView, id);
      if (etDiaRate == null) {
        break missingId;
      }

      id = R.id.et_gold_rate;
      MaterialEditText etGoldRate = ViewBindings.findChildViewById(rootView, id);
      if (etGoldRate == null) {
        break missingId;
      }

      id = R.id.et_making_rate;
      MaterialEditText etMakingRate = ViewBindings.findChildViewById(rootView, id);
      if (etMakingRate == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RateCalculatorDialogBinding((LinearLayout) rootView, btnDialogCancel,
          btnDialogContinue, etColorStoneRate, etDiaRate, etGoldRate, etMakingRate, subTitle,
          title);
    }
    // Reached only through a break. getResourceName turns the failing id into its resource name
    // for the message, and only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
