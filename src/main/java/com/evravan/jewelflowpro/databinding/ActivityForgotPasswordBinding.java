/*
 * Binds the password-reset screen's layout to typed fields: a button, the app's own edit text for
 * a mobile number, a scroll view and an info text. Either inflate overload builds the tree and
 * passes it to bind. bind looks up each required child in a fixed order and fails on the first one
 * that is absent.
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
import com.evravan.jewelflowpro.widget.customView.JfEditText;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnReset;

  /**
   * The generic lookup's return type is inferred from this field's type. A view of another class
   * under et_mobile therefore fails in bind with ClassCastException, not with the missing-view
   * exception.
   */
  @NonNull
  public final JfEditText etMobile;

  @NonNull
  public final ScrollView svParent;

  @NonNull
  public final TextView tvInfo;

  private ActivityForgotPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnReset, @NonNull JfEditText etMobile, @NonNull ScrollView svParent,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.etMobile = etMobile;
    this.svParent = svParent;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the new tree rather than the parent.
    // Attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched. Breaking out of this block leaves it pointing at the
    // missing view, and that name goes into the exception message.
    missingId: {
      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      JfEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.sv_parent;
      ScrollView svParent = ViewBindings.findChildViewById(rootView, id);
      if (svParent == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new ActivityForgotPasswordBinding((CoordinatorLayout) rootView, btnReset, etMobile,
          svParent, tvInfo);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the error
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
