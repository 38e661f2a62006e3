/*
 * Gives typed access to the views of the activity_login layout, whose root is a CoordinatorLayout.
 * inflate builds the tree and hands its root to bind. bind resolves eighteen child views by id in
 * a fixed order, takes the root itself as mainLayout, and then calls the private constructor,
 * which fills nineteen public fields plus the private root. The first missing child stops the
 * lookups and raises a NullPointerException carrying that view's resource name. Fields include
 * types such as JfPinView, MaterialEditText and CountryCodePicker, so the views at those ids must
 * be of those types or their subtypes for the assignments to succeed.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.JfPinView;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Same object as mainLayout; it is kept private and returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * Typed as TextView, so the view at btn_signup may be any TextView subclass, not only a Button.
   */
  @NonNull
  public final TextView btnSignup;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final MaterialEditText etMobile;

  @NonNull
  public final MaterialEditText etPassword;

  @NonNull
  public final ImageView ivLoginBranding;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final LinearLayout llOtpView;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPinView;

  /**
   * Refers to the root view itself, not a separate child; bind assigns it by casting.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final ScrollView mainScrollview;

  @NonNull
  public final JfPinView pvMpin;

  @NonNull
  public final JfPinView pvOtp;

  @NonNull
  public final TextView tvForgot;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvShow;

  /**
   * Private; bind is its only caller and passes every view after a null check, with rootView and
   * mainLayout being the same object.
   */
  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnLogin,
      @NonNull TextView btnSignup, @NonNull CountryCodePicker ccp, @NonNull MaterialEditText etMobile,
      @NonNull MaterialEditText etPassword, @NonNull ImageView ivLoginBranding,
      @NonNull ImageView ivLoginLogo, @NonNull LinearLayout llOtpView,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llPinView,
      @NonNull CoordinatorLayout mainLayout, @NonNull ScrollView mainScrollview,
      @NonNull JfPinView pvMpin, @NonNull JfPinView pvOtp, @NonNull TextView tvForgot,
      @NonNull TextView tvHide, @NonNull TextView tvLabel, @NonNull TextView tvResendOtp,
      @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSignup = btnSignup;
    this.ccp = ccp;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.ivLoginBranding = ivLoginBranding;
    this.ivLoginLogo = ivLoginLogo;
    this.llOtpView = llOtpView;
    this.llPassword = llPassword;
    this.llPinView = llPinView;
    this.mainLayout = mainLayout;
    this.mainScrollview = mainScrollview;
    this.pvMpin = pvMpin;
    this.pvOtp = pvOtp;
    this.tvForgot = tvForgot;
    this.tvHide = tvHide;
    this.tvLabel = tvLabel;
    this.tvResendOtp = tvResendOtp;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root for bind; parent is
    // still passed so the root's layout params suit that container.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Manual attach; a true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it names the failed view. For
    // example, if only tv_show is missing, all seventeen earlier checks pass and the break leaves
    // id equal to R.id.tv_show.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      TextView btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      MaterialEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_password;
      MaterialEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_login_branding;
      ImageView ivLoginBranding = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBranding == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.ll_otpView;
      LinearLayout llOtpView = ViewBindings.findChildViewById(rootView, id);
      if (llOtpView == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_pinView;
      LinearLayout llPinView = ViewBindings.findChildViewById(rootView, id);
      if (llPinView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is taken by casting
      // and needs no null check. The cast throws ClassCastException if the layout root is not a
      // CoordinatorLayout.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.main_scrollview;
      ScrollView mainScrollview = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollview == null) {
        break missingId;
      }

      id = R.id.pv_mpin;
      JfPinView pvMpin = ViewBindings.findChildViewById(rootView, id);
      if (pvMpin == null) {
        break missingId;
      }

      id = R.id.pv_otp;
      JfPinView pvOtp = ViewBindings.findChildViewById(rootView, id);
      if (pvOtp == null) {
        break missingId;
      }

      id = R.id.tv_forgot;
      TextView tvForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvForgot == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_resendOtp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      // rootView is cast again for the constructor's first argument, so it and mainLayout end up
      // as the same reference.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, btnLogin, btnSignup, ccp,
          etMobile, etPassword, ivLoginBranding, ivLoginLogo, llOtpView, llPassword, llPinView,
          mainLayout, mainScrollview, pvMpin, pvOtp, tvForgot, tvHide, tvLabel, tvResendOtp,
          tvShow);
    }
    // Example message: a missing pv_otp yields "Missing required view with ID: " followed by the
    // package name and :id/pv_otp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
