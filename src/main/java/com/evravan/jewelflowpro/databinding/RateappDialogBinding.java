/*
 * Binds the rateapp_dialog layout, whose LinearLayout root holds a rate button shown as a
 * TextView, a close image, two text views and two nested LinearLayouts. The inflate overloads
 * inflate the layout and hand the result to bind. bind looks up each of the six children in a
 * fixed order and throws on the first one missing. A successfully built instance therefore never
 * has a null field.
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

public final class RateappDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRateapp;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView listtitle;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llhrader;

  @NonNull
  public final TextView textviewRate;

  /**
   * Called only by bind, once every child lookup has returned a view.
   */
  private RateappDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRateapp,
      @NonNull ImageView ivClose, @NonNull TextView listtitle, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llhrader, @NonNull TextView textviewRate) {
    this.rootView = rootView;
    this.btnRateapp = btnRateapp;
    this.ivClose = ivClose;
    this.listtitle = listtitle;
    this.llBtn = llBtn;
    this.llhrader = llhrader;
    this.textviewRate = textviewRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateappDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateappDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. Attachment happens only in the explicit
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rateapp_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateappDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. Example: if ll_btn is missing, btn_rateapp, ivClose and listtitle resolve, and the
    // break happens with id = R.id.ll_btn.
    missingId: {
      id = R.id.btn_rateapp;
      TextView btnRateapp = ViewBindings.findChildViewById(rootView, id);
      if (btnRateapp == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.listtitle;
      TextView listtitle = ViewBindings.findChildViewById(rootView, id);
      if (listtitle == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llhrader;
      LinearLayout llhrader = ViewBindings.findChildViewById(rootView, id);
      if (llhrader == null) {
        break missingId;
      }

      id = R.id.textviewRate;
      TextView textviewRate = ViewBindings.findChildViewById(rootView, id);
      if (textviewRate == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout; otherwise a ClassCastException is
      // thrown here.
      return new RateappDialogBinding((LinearLayout) rootView, btnRateapp, ivClose, listtitle, llBtn,
          llhrader, textviewRate);
    }
    // Converts the id left by the failed lookup into its resource name, so the
    // NullPointerException names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
