/*
 * Binds the alert_forgot_password layout, a LinearLayout root with three MaterialEditText inputs,
 * two buttons, a title row and four text views. The inflate overloads create the tree and call
 * bind. bind resolves nine required children by id in a fixed order and throws
 * NullPointerException naming the first missing one. It fills llChangePass from the root itself
 * rather than by lookup.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

public final class AlertForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final MaterialEditText etCode;

  @NonNull
  public final MaterialEditText etConfpassword;

  @NonNull
  public final MaterialEditText etPassword;

  /**
   * The same view object as rootView and getRoot(), because bind assigns it by casting the root.
   */
  @NonNull
  public final LinearLayout llChangePass;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvShowCnfPass;

  @NonNull
  public final TextView tvShowNewPass;

  @NonNull
  public final TextView tvTitle;

  private AlertForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageButton closeBtn, @NonNull MaterialEditText etCode,
      @NonNull MaterialEditText etConfpassword, @NonNull MaterialEditText etPassword,
      @NonNull LinearLayout llChangePass, @NonNull LinearLayout llTitle, @NonNull TextView tvMessage,
      @NonNull TextView tvShowCnfPass, @NonNull TextView tvShowNewPass, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.closeBtn = closeBtn;
    this.etCode = etCode;
    this.etConfpassword = etConfpassword;
    this.etPassword = etPassword;
    this.llChangePass = llChangePass;
    this.llTitle = llTitle;
    this.tvMessage = tvMessage;
    this.tvShowCnfPass = tvShowCnfPass;
    this.tvShowNewPass = tvShowNewPass;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no container layout parameters
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached regardless of attachToParent. Inflating with true would return parent
    // instead of the root that bind needs.
    View root = inflater.inflate(R.layout.alert_forgot_password, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertForgotPasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing required view can be reported by name.
    int id;
    // Order of checks: btn_submit, close_btn, et_code, et_confpassword, et_password, ll_title,
    // tv_message, tv_show_cnf_pass, tv_show_new_pass, tv_title. Only the first absent view is
    // reported.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.et_code;
      MaterialEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_confpassword;
      MaterialEditText etConfpassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfpassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      MaterialEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is used directly. If the root is not a
      // LinearLayout, ClassCastException is thrown here, before the remaining lookups run.
      LinearLayout llChangePass = (LinearLayout) rootView;

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_show_cnf_pass;
      TextView tvShowCnfPass = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCnfPass == null) {
        break missingId;
      }

      id = R.id.tv_show_new_pass;
      TextView tvShowNewPass = ViewBindings.findChildViewById(rootView, id);
      if (tvShowNewPass == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llChangePass, after the same cast
      // as above.
      return new AlertForgotPasswordBinding((LinearLayout) rootView, btnSubmit, closeBtn, etCode,
          etConfpassword, etPassword, llChangePass, llTitle, tvMessage, tvShowCnfPass,
          tvShowNewPass, tvTitle);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
