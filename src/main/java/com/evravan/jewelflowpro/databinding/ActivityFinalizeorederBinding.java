/*
 * Binds the order-finalizing screen's layout to typed fields, so callers reach its button,
 * containers, scroll view and text view without repeated lookups. A caller gets an instance either
 * from inflate, which hands the new tree to bind, or by calling bind on a tree it already has.
 * bind resolves each view once, and the private constructor stores the results in final fields.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivityFinalizeorederBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPlaceOrder;

  @NonNull
  public final LinearLayout llBottomBtns;

  @NonNull
  public final LinearLayout llFormHolder;

  @NonNull
  public final ScrollView svParent;

  @NonNull
  public final TextView tvFontHolder;

  private ActivityFinalizeorederBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPlaceOrder, @NonNull LinearLayout llBottomBtns,
      @NonNull LinearLayout llFormHolder, @NonNull ScrollView svParent,
      @NonNull TextView tvFontHolder) {
    this.rootView = rootView;
    this.btnPlaceOrder = btnPlaceOrder;
    this.llBottomBtns = llBottomBtns;
    this.llFormHolder = llFormHolder;
    this.svParent = svParent;
    this.tvFontHolder = tvFontHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinalizeorederBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinalizeorederBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attaching is done separately. With
    // attachToParent true, LayoutInflater would return the parent instead of the new tree, and
    // bind needs the new tree.
    View root = inflater.inflate(R.layout.activity_finalizeoreder, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinalizeorederBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. On a break, id names the first view that was not
    // found, and the views after it are never searched. For example, if btn_place_order is found
    // but ll_bottom_btns is not, the message names ll_bottom_btns.
    missingId: {
      id = R.id.btn_place_order;
      Button btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btns;
      LinearLayout llBottomBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtns == null) {
        break missingId;
      }

      id = R.id.llFormHolder;
      LinearLayout llFormHolder = ViewBindings.findChildViewById(rootView, id);
      if (llFormHolder == null) {
        break missingId;
      }

      id = R.id.sv_parent;
      ScrollView svParent = ViewBindings.findChildViewById(rootView, id);
      if (svParent == null) {
        break missingId;
      }

      id = R.id.tv_font_holder;
      TextView tvFontHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvFontHolder == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException even when every
      // child was found.
      return new ActivityFinalizeorederBinding((LinearLayout) rootView, btnPlaceOrder,
          llBottomBtns, llFormHolder, svParent, tvFontHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
