/*
 * Binds the gift-card form layout to typed fields: a submit button, six edit texts for address,
 * email, name, phone, quantity and a remark, and two image views for decrementing and
 * incrementing. inflate builds the tree and passes it to bind. bind resolves the views in a fixed
 * order, and the first absent one aborts the build with an exception naming it. All fields are
 * final and set once by the private constructor.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivityGiftCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etQuantity;

  /**
   * The field name matches the resource id etremark as written in the layout.
   */
  @NonNull
  public final EditText etremark;

  @NonNull
  public final ImageView imgDec;

  @NonNull
  public final ImageView imgInc;

  /**
   * Parameter order matches the order in which bind resolves the views. A caller adding a field
   * must keep the two lists aligned.
   */
  private ActivityGiftCardBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etAddress, @NonNull EditText etEmail, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull EditText etQuantity, @NonNull EditText etremark,
      @NonNull ImageView imgDec, @NonNull ImageView imgInc) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etQuantity = etQuantity;
    this.etremark = etremark;
    this.imgDec = imgDec;
    this.imgInc = imgInc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent set layout params without inflate returning the parent. A true
    // attachToParent needs a non-null parent on the next line, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order btnSubmit, then the six edit texts, then img_dec and img_inc.
    // If both etEmail and etPhone are absent, the message names only etEmail, because the search
    // stops at the first gap.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.etremark;
      EditText etremark = ViewBindings.findChildViewById(rootView, id);
      if (etremark == null) {
        break missingId;
      }

      // Both image views are required. A layout that drops either one makes bind throw, even
      // though every edit text was found.
      id = R.id.img_dec;
      ImageView imgDec = ViewBindings.findChildViewById(rootView, id);
      if (imgDec == null) {
        break missingId;
      }

      id = R.id.img_inc;
      ImageView imgInc = ViewBindings.findChildViewById(rootView, id);
      if (imgInc == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityGiftCardBinding((RelativeLayout) rootView, btnSubmit, etAddress, etEmail,
          etName, etPhone, etQuantity, etremark, imgDec, imgInc);
    }
    // This is reached only through a break, so id is always one of the ids searched above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
