/*
 * Wraps the view tree inflated from the fragment_schedule_video_call_from layout and exposes each
 * required child as a typed final field, so callers reach its edit texts, buttons, checkbox,
 * country-code picker and searchable spinner without repeated lookups. Either inflate overload
 * hands the inflated view to bind, which resolves the ids in a fixed order and then calls the
 * private constructor with the results. An instance exists only when the root is a LinearLayout
 * and every required view is present with a matching type; otherwise bind throws first. The fields
 * are assigned once, so one instance stays tied to one inflated tree.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.searchableSpinner.SearchableSpinner;

public final class FragmentScheduleVideoCallFromBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns; llMainView points at the same object because
   * bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final AppCompatCheckBox cbCallMe;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etUserEmailId;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llLocation;

  /**
   * Same object as rootView, not a separate child: bind puts the root itself into this slot
   * instead of looking up an id, so changes made through it apply to the whole form.
   */
  @NonNull
  public final LinearLayout llMainView;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llPreferredTime;

  @NonNull
  public final LinearLayout llProducts;

  @NonNull
  public final LinearLayout llPurity;

  @NonNull
  public final LinearLayout llTimeSlot;

  @NonNull
  public final LinearLayout llUserEmail;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final TextView selectLocation;

  @NonNull
  public final SearchableSpinner spDate;

  @NonNull
  public final TextView tvLabelMobile;

  @NonNull
  public final TextView tvLabelRmk;

  @NonNull
  public final TextView tvLanguageError;

  @NonNull
  public final TextView tvSeDesiredProduct;

  @NonNull
  public final TextView tvSelectdate;

  @NonNull
  public final TextView tvSelectpref;

  @NonNull
  public final TextView tvSelecttime;

  @NonNull
  public final TextView tvTimeSlotError;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so an instance can only come from bind, which has already confirmed that every
   * argument is non-null; the constructor only stores references and checks nothing itself.
   */
  private FragmentScheduleVideoCallFromBinding(@NonNull LinearLayout rootView,
                                               @NonNull Button btnSubmit, @NonNull Button btnVerify, @NonNull AppCompatCheckBox cbCallMe,
                                               @NonNull CountryCodePicker ccp, @NonNull EditText etMobile, @NonNull EditText etName,
                                               @NonNull EditText etNumber, @NonNull EditText etRemark, @NonNull EditText etUserEmailId,
                                               @NonNull EditText etUserName, @NonNull LinearLayout llLanguage, @NonNull LinearLayout llLocation,
                                               @NonNull LinearLayout llMainView, @NonNull LinearLayout llNumber,
                                               @NonNull LinearLayout llPreferredTime, @NonNull LinearLayout llProducts,
                                               @NonNull LinearLayout llPurity, @NonNull LinearLayout llTimeSlot,
                                               @NonNull LinearLayout llUserEmail, @NonNull LinearLayout llUserName,
                                               @NonNull TextView selectLocation, @NonNull SearchableSpinner spDate,
                                               @NonNull TextView tvLabelMobile, @NonNull TextView tvLabelRmk,
                                               @NonNull TextView tvLanguageError, @NonNull TextView tvSeDesiredProduct,
                                               @NonNull TextView tvSelectdate, @NonNull TextView tvSelectpref,
                                               @NonNull TextView tvSelecttime, @NonNull TextView tvTimeSlotError,
                                               @NonNull TextView tvUserEmail, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnVerify = btnVerify;
    this.cbCallMe = cbCallMe;
    this.ccp = ccp;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etNumber = etNumber;
    this.etRemark = etRemark;
    this.etUserEmailId = etUserEmailId;
    this.etUserName = etUserName;
    this.llLanguage = llLanguage;
    this.llLocation = llLocation;
    this.llMainView = llMainView;
    this.llNumber = llNumber;
    this.llPreferredTime = llPreferredTime;
    this.llProducts = llProducts;
    this.llPurity = llPurity;
    this.llTimeSlot = llTimeSlot;
    this.llUserEmail = llUserEmail;
    this.llUserName = llUserName;
    this.selectLocation = selectLocation;
    this.spDate = spDate;
    this.tvLabelMobile = tvLabelMobile;
    this.tvLabelRmk = tvLabelRmk;
    this.tvLanguageError = tvLanguageError;
    this.tvSeDesiredProduct = tvSeDesiredProduct;
    this.tvSelectdate = tvSelectdate;
    this.tvSelectpref = tvSelectpref;
    this.tvSelecttime = tvSelecttime;
    this.tvTimeSlotError = tvTimeSlotError;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout attributes on the root get no layout
   * params from a container; use the three-argument form when a parent is available.
   */
  @NonNull
  public static FragmentScheduleVideoCallFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent before bind runs, so if a required view is missing the exception
   * is thrown after the tree has already been attached.
   */
  @NonNull
  public static FragmentScheduleVideoCallFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: the parent is used only to build the root's
    // layout params, and attaching is done separately below, because inflating with attach set to
    // true would return the parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_schedule_video_call_from, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required id under rootView in the order the fields are declared and stops at
   * the first one that is absent. When all are found it builds the binding; otherwise it throws an
   * error naming that id.
   */
  @NonNull
  public static FragmentScheduleVideoCallFromBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the id that
    // failed. For example, if btn_submit and btn_verify are found but cb_call_me is not, the third
    // break runs with id equal to R.id.cb_call_me and the message names that resource.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById is generic, so the assignment checks the view's type: a view with this
      // id that is not a Button raises ClassCastException here rather than the missing-view error.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.cb_call_me;
      AppCompatCheckBox cbCallMe = ViewBindings.findChildViewById(rootView, id);
      if (cbCallMe == null) {
        break missingId;
      }

      id = R.id.ccp;
      // The same type check applies to the library's CountryCodePicker, so the layout must declare
      // ccp with that class or a subclass.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_user_email_id;
      EditText etUserEmailId = ViewBindings.findChildViewById(rootView, id);
      if (etUserEmailId == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      // Not looked up by id: the root fills this field, so the cast throws ClassCastException if
      // the layout's root is not a LinearLayout, and id is not updated because there is no
      // missing-view case for it.
      LinearLayout llMainView = (LinearLayout) rootView;

      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.ll_preferred_time;
      LinearLayout llPreferredTime = ViewBindings.findChildViewById(rootView, id);
      if (llPreferredTime == null) {
        break missingId;
      }

      id = R.id.ll_products;
      LinearLayout llProducts = ViewBindings.findChildViewById(rootView, id);
      if (llProducts == null) {
        break missingId;
      }

      id = R.id.ll_purity;
      LinearLayout llPurity = ViewBindings.findChildViewById(rootView, id);
      if (llPurity == null) {
        break missingId;
      }

      id = R.id.ll_time_slot;
      LinearLayout llTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (llTimeSlot == null) {
        break missingId;
      }

      id = R.id.ll_user_email;
      LinearLayout llUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (llUserEmail == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.select_location;
      TextView selectLocation = ViewBindings.findChildViewById(rootView, id);
      if (selectLocation == null) {
        break missingId;
      }

      id = R.id.sp_date;
      // sp_date must be the app's SearchableSpinner type in the layout, or this assignment fails
      // with ClassCastException.
      SearchableSpinner spDate = ViewBindings.findChildViewById(rootView, id);
      if (spDate == null) {
        break missingId;
      }

      id = R.id.tv_label_mobile;
      TextView tvLabelMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMobile == null) {
        break missingId;
      }

      id = R.id.tv_label_rmk;
      TextView tvLabelRmk = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRmk == null) {
        break missingId;
      }

      id = R.id.tv_language_error;
      TextView tvLanguageError = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageError == null) {
        break missingId;
      }

      id = R.id.tv_se_desired_product;
      TextView tvSeDesiredProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvSeDesiredProduct == null) {
        break missingId;
      }

      id = R.id.tv_selectdate;
      TextView tvSelectdate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectdate == null) {
        break missingId;
      }

      id = R.id.tv_selectpref;
      TextView tvSelectpref = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectpref == null) {
        break missingId;
      }

      id = R.id.tv_selecttime;
      TextView tvSelecttime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelecttime == null) {
        break missingId;
      }

      id = R.id.tv_time_slot_error;
      TextView tvTimeSlotError = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSlotError == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the first cast repeats the one made for
      // llMainView, so rootView and llMainView receive the same object.
      return new FragmentScheduleVideoCallFromBinding((LinearLayout) rootView, btnSubmit, btnVerify,
          cbCallMe, ccp, etMobile, etName, etNumber, etRemark, etUserEmailId, etUserName, llLanguage,
          llLocation, llMainView, llNumber, llPreferredTime, llProducts, llPurity, llTimeSlot,
          llUserEmail, llUserName, selectLocation, spDate, tvLabelMobile, tvLabelRmk,
          tvLanguageError, tvSeDesiredProduct, tvSelectdate, tvSelectpref, tvSelecttime,
          tvTimeSlotError, tvUserEmail, tvUserName);
    }
    // Runs only after a break. getResourceName turns the numeric id into its readable resource
    // name, and the thrown NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
