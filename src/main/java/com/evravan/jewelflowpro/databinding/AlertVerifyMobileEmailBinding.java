/*
 * Binds the alert_verify_mobile_email layout, a LinearLayout root with a JfPinView, an EditText,
 * two buttons, a title row and four text views. The inflate overloads create the tree and call
 * bind. bind resolves eight required children by id in a fixed order and fills llRegOtp from the
 * root itself. It throws NullPointerException naming the first view not found.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.JfPinView;

public final class AlertVerifyMobileEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final EditText etPassword;

  /**
   * The same object as rootView and getRoot(), since bind takes it from the root by cast rather
   * than by lookup.
   */
  @NonNull
  public final LinearLayout llRegOtp;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView message;

  @NonNull
  public final JfPinView pinView;

  @NonNull
  public final TextView tvNoCode;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTitle;

  private AlertVerifyMobileEmailBinding(@NonNull LinearLayout rootView, @NonNull Button btnVerify,
      @NonNull ImageButton closeBtn, @NonNull EditText etPassword, @NonNull LinearLayout llRegOtp,
      @NonNull LinearLayout llTitle, @NonNull TextView message, @NonNull JfPinView pinView,
      @NonNull TextView tvNoCode, @NonNull TextView tvResend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.closeBtn = closeBtn;
    this.etPassword = etPassword;
    this.llRegOtp = llRegOtp;
    this.llTitle = llTitle;
    this.message = message;
    this.pinView = pinView;
    this.tvNoCode = tvNoCode;
    this.tvResend = tvResend;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertVerifyMobileEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertVerifyMobileEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached because inflating with true returns parent, not the new root that bind
    // needs.
    View root = inflater.inflate(R.layout.alert_verify_mobile_email, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true would fail, so callers must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertVerifyMobileEmailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing required view can be reported by name.
    int id;
    // Checked in the order btn_verify, close_btn, et_password, ll_title, message, pin_view,
    // tvNoCode, tvResend, tv_title. The first null ends the block.
    missingId: {
      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // Uses the root directly, so this step never breaks out. If the root is not a LinearLayout
      // it throws ClassCastException, before the lookups that follow.
      LinearLayout llRegOtp = (LinearLayout) rootView;

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.pin_view;
      // The lookup result is cast to JfPinView at this assignment. A pin_view of another class
      // throws ClassCastException rather than being reported missing.
      JfPinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.tvNoCode;
      TextView tvNoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCode == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as llRegOtp.
      return new AlertVerifyMobileEmailBinding((LinearLayout) rootView, btnVerify, closeBtn,
          etPassword, llRegOtp, llTitle, message, pinView, tvNoCode, tvResend, tvTitle);
    }
    // Turns the int id left by the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
