/*
 * Gives typed access to the views of the activity_enquire_from layout: four EditTexts, a
 * CountryCodePicker, a LinearLayout and a submit Button. The inflate overloads build the tree from
 * that layout and pass its root to bind. bind looks up the seven children in field order and
 * creates the holder only when every one of them is found; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.evravan.jewelflowpro.R;

public final class ActivityEnquireFromBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * findChildViewById is generic, and its result is cast to this type at the assignment. A
   * different widget under R.id.ccp therefore fails with a ClassCastException instead of coming
   * back as null.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final LinearLayout llMobileNo;

  /**
   * Private, so only bind creates instances, and only after all seven lookups succeed.
   */
  private ActivityEnquireFromBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull CountryCodePicker ccp, @NonNull EditText etEmail, @NonNull EditText etFullName,
      @NonNull EditText etMessage, @NonNull EditText etMobileNo,
      @NonNull LinearLayout llMobileNo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ccp = ccp;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etMessage = etMessage;
    this.etMobileNo = etMobileNo;
    this.llMobileNo = llMobileNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnquireFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnquireFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's LayoutParams; it is attached below
    // only if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_enquire_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnquireFromBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. For example, a layout missing both et_email and et_message
    // reports only et_email, because id still holds that value when the block exits.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      EditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_mobile_no;
      EditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.ll_mobile_no;
      LinearLayout llMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (llMobileNo == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Passing bind any other kind
      // of root fails here with a ClassCastException, even after every child has been found.
      return new ActivityEnquireFromBinding((LinearLayout) rootView, btnSubmit, ccp, etEmail,
          etFullName, etMessage, etMobileNo, llMobileNo);
    }
    // id still holds the ID of the lookup that failed, so the message names that view, for example
    // package:id/ccp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
