/*
 * Binds a coupon code dialog: a LinearLayout root with a title, a coupon input field of the app's
 * own MaterialEditText type, apply and confirm buttons, and label and value text views for a
 * summary. The inflate overloads inflate it and pass it to bind, and bind also accepts a view
 * inflated elsewhere. bind resolves all seven children by id, in declaration order. A missing one
 * stops the lookup and raises a NullPointerException carrying that view's resource name.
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

public final class CouponCodeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnCnfCode;

  /**
   * Typed as the app's MaterialEditText, so the view with id et_coupon must be that class or a
   * subclass for the generic lookup to return it correctly.
   */
  @NonNull
  public final MaterialEditText etCoupon;

  @NonNull
  public final TextView tvCouponLabel;

  @NonNull
  public final TextView tvSummery;

  @NonNull
  public final TextView tvSummeryLabel;

  private CouponCodeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView alertTitle,
      @NonNull Button btnApply, @NonNull Button btnCnfCode, @NonNull MaterialEditText etCoupon,
      @NonNull TextView tvCouponLabel, @NonNull TextView tvSummery,
      @NonNull TextView tvSummeryLabel) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.btnApply = btnApply;
    this.btnCnfCode = btnCnfCode;
    this.etCoupon = etCoupon;
    this.tvCouponLabel = tvCouponLabel;
    this.tvSummery = tvSummery;
    this.tvSummeryLabel = tvSummeryLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent supplies only layout params; attachment follows only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCodeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seven lookups breaks out of this block on null, leaving id at the failing view.
    // For example, without tvSummery the five views before it resolve and the error names
    // tvSummery.
    missingId: {
      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_cnf_code;
      Button btnCnfCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCnfCode == null) {
        break missingId;
      }

      id = R.id.et_coupon;
      MaterialEditText etCoupon = ViewBindings.findChildViewById(rootView, id);
      if (etCoupon == null) {
        break missingId;
      }

      id = R.id.tvCouponLabel;
      TextView tvCouponLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponLabel == null) {
        break missingId;
      }

      id = R.id.tvSummery;
      TextView tvSummery = ViewBindings.findChildViewById(rootView, id);
      if (tvSummery == null) {
        break missingId;
      }

      id = R.id.tvSummeryLabel;
      TextView tvSummeryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSummeryLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching getRoot's return type.
      return new CouponCodeDialogBinding((LinearLayout) rootView, alertTitle, btnApply, btnCnfCode,
          etCoupon, tvCouponLabel, tvSummery, tvSummeryLabel);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
