/*
 * Binds the activity_change_password layout, with a CoordinatorLayout root, into final fields for
 * three MaterialEditText inputs, a button, a ScrollView and five TextViews. inflate creates the
 * tree and passes it to bind; bind looks up each required child in a fixed order and constructs
 * the object only when all are found, so no field is null. The root is held twice, privately for
 * getRoot and publicly as mainLayout. A missing child ends binding with a NullPointerException
 * naming its resource id.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CoordinatorLayout; it is the same object as mainLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final MaterialEditText etMobile;

  @NonNull
  public final MaterialEditText etOldPassword;

  @NonNull
  public final MaterialEditText etPassword;

  /**
   * Filled by casting the root in bind rather than by an id lookup, so it can never be reported as
   * missing.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvFontHolder;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvHideO;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvShowO;

  /**
   * Private; bind is the only caller and passes only views it has already checked.
   */
  private ActivityChangePasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnChangePassword, @NonNull MaterialEditText etMobile,
      @NonNull MaterialEditText etOldPassword, @NonNull MaterialEditText etPassword,
      @NonNull CoordinatorLayout mainLayout, @NonNull ScrollView scrollview,
      @NonNull TextView tvFontHolder, @NonNull TextView tvHide, @NonNull TextView tvHideO,
      @NonNull TextView tvShow, @NonNull TextView tvShowO) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.etMobile = etMobile;
    this.etOldPassword = etOldPassword;
    this.etPassword = etPassword;
    this.mainLayout = mainLayout;
    this.scrollview = scrollview;
    this.tvFontHolder = tvFontHolder;
    this.tvHide = tvHide;
    this.tvHideO = tvHideO;
    this.tvShow = tvShow;
    this.tvShowO = tvShowO;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters; addView attaches, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Ten lookups follow in a fixed order and the first null one decides the error; if both
      // et_mobile and tv_show are missing, the message names et_mobile.
      id = R.id.btn_change_password;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      MaterialEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      MaterialEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      MaterialEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The cast sits between the et_password and scrollview checks, so a root that is not a
      // CoordinatorLayout throws ClassCastException here, before the remaining six lookups run.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_font_holder;
      TextView tvFontHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvFontHolder == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      // tv_hideO and tv_showO are separate ids from tv_hide and tv_show, and each of the four is
      // checked on its own.
      id = R.id.tv_hideO;
      TextView tvHideO = ViewBindings.findChildViewById(rootView, id);
      if (tvHideO == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_showO;
      TextView tvShowO = ViewBindings.findChildViewById(rootView, id);
      if (tvShowO == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((CoordinatorLayout) rootView, btnChangePassword,
          etMobile, etOldPassword, etPassword, mainLayout, scrollview, tvFontHolder, tvHide,
          tvHideO, tvShow, tvShowO);
    }
    // id is still the failing lookup's id; for example, a missing tv_showO gives a message ending
    // in that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
