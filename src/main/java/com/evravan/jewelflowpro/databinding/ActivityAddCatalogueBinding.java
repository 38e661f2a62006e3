/*
 * Holds typed references to the views of the add-catalogue screen layout, whose root is a
 * LinearLayout containing a submit button, two JfEditText inputs, two SwitchCompat toggles,
 * several TextViews and LinearLayout containers. Callers get an instance from either inflate
 * overload, which builds the layout and passes its root to bind, or by calling bind directly on a
 * root they already inflated. bind looks up every required child by ID in a fixed order and throws
 * a NullPointerException naming the first one it cannot find, so a returned binding never has a
 * null field.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.JfEditText;

public final class ActivityAddCatalogueBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot; it is the same object
   * as mainLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final JfEditText etFullName;

  @NonNull
  public final JfEditText etMobile;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llDesignSendtotab;

  @NonNull
  public final LinearLayout llGroupBy;

  /**
   * Not looked up by ID: bind assigns it the root view itself, so this field and getRoot() refer
   * to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final SwitchCompat switchCompatinApp;

  @NonNull
  public final SwitchCompat switchCompatoffline;

  @NonNull
  public final TextView tvCatalogtype;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvSendto;

  /**
   * Private, so bind is the only way to build an instance; every argument has already been
   * null-checked there and is only stored.
   */
  private ActivityAddCatalogueBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull JfEditText etFullName, @NonNull JfEditText etMobile, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llDesignSendtotab, @NonNull LinearLayout llGroupBy,
      @NonNull LinearLayout mainLayout, @NonNull SwitchCompat switchCompatinApp,
      @NonNull SwitchCompat switchCompatoffline, @NonNull TextView tvCatalogtype,
      @NonNull TextView tvDate, @NonNull TextView tvDateTime, @NonNull TextView tvSendto) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFullName = etFullName;
    this.etMobile = etMobile;
    this.llBtn = llBtn;
    this.llDesignSendtotab = llDesignSendtotab;
    this.llGroupBy = llGroupBy;
    this.mainLayout = mainLayout;
    this.switchCompatinApp = switchCompatinApp;
    this.switchCompatoffline = switchCompatoffline;
    this.tvCatalogtype = tvCatalogtype;
    this.tvDate = tvDate;
    this.tvDateTime = tvDateTime;
    this.tvSendto = tvSendto;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root gets no parent-supplied layout params
   * until the caller places it.
   */
  @NonNull
  public static ActivityAddCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent only supplies layout params and the inflater
    // returns the layout root rather than the parent; attaching is then done by hand, and
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_add_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCatalogueBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and the block is left, id still holds that
    // view's ID for the error message.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception;
    // reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById returns null when no view below the root carries the ID; its generic
      // result is cast to Button on assignment, so a view of another type under this ID throws
      // ClassCastException here instead of reaching the null check.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      JfEditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      JfEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_design_sendtotab;
      LinearLayout llDesignSendtotab = ViewBindings.findChildViewById(rootView, id);
      if (llDesignSendtotab == null) {
        break missingId;
      }

      id = R.id.ll_group_by;
      LinearLayout llGroupBy = ViewBindings.findChildViewById(rootView, id);
      if (llGroupBy == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a LinearLayout throws ClassCastException
      // here, after the six lookups above have passed.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.switch_compatinApp;
      SwitchCompat switchCompatinApp = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatinApp == null) {
        break missingId;
      }

      id = R.id.switch_compatoffline;
      SwitchCompat switchCompatoffline = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatoffline == null) {
        break missingId;
      }

      id = R.id.tv_catalogtype;
      TextView tvCatalogtype = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogtype == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_sendto;
      TextView tvSendto = ViewBindings.findChildViewById(rootView, id);
      if (tvSendto == null) {
        break missingId;
      }

      // Runs only after all twelve lookups found a view; the root is cast again for the private
      // field.
      return new ActivityAddCatalogueBinding((LinearLayout) rootView, btnSubmit, etFullName,
          etMobile, llBtn, llDesignSendtotab, llGroupBy, mainLayout, switchCompatinApp,
          switchCompatoffline, tvCatalogtype, tvDate, tvDateTime, tvSendto);
    }
    // Turns the numeric ID into its resource name; for example, if et_mobile were absent, id would
    // still hold R.id.et_mobile and the message would end in id/et_mobile, so only the first
    // missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
