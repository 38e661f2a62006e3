/*
 * Binds the join_video_call_dialog layout, a LinearLayout root containing a title, name, code and
 * number inputs, a country code picker, a number row and two dialog buttons. The inputs use the
 * app's own MaterialEditText widget, and the picker comes from the hbb20 CountryCodePicker
 * library, so both of those types must be present for bind's lookups to succeed. inflate builds
 * the tree and hands it to bind, which fills every field or throws, naming the first absent id.
 * The instance only stores view references; reading input and reacting to the buttons belong to
 * the caller.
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

import com.hbb20.CountryCodePicker;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

public final class JoinVideoCallDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogContinue;

  /**
   * Typed as the library's CountryCodePicker. If the view with id ccp is of another class, the
   * generic lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final CountryCodePicker ccp;

  /**
   * etCode, etName and etNumber share the MaterialEditText type, so the constructor arguments for
   * them can be swapped without a compile error. Their order must match the field list.
   */
  @NonNull
  public final MaterialEditText etCode;

  @NonNull
  public final MaterialEditText etName;

  @NonNull
  public final MaterialEditText etNumber;

  /**
   * A container looked up on its own, separate from the etNumber field inside the same layout.
   */
  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final TextView title;

  private JoinVideoCallDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogCancel, @NonNull Button btnDialogContinue,
      @NonNull CountryCodePicker ccp, @NonNull MaterialEditText etCode,
      @NonNull MaterialEditText etName, @NonNull MaterialEditText etNumber,
      @NonNull LinearLayout llNumber, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogContinue = btnDialogContinue;
    this.ccp = ccp;
    this.etCode = etCode;
    this.etName = etName;
    this.etNumber = etNumber;
    this.llNumber = llNumber;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinVideoCallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached LinearLayout root. A dialog or other container must receive getRoot()
    // before anything is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinVideoCallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so parent only supplies LayoutParams. attachToParent true with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.join_video_call_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinVideoCallDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order, starting with the two buttons. Example: with et_name absent,
    // btnDialogCancel, btnDialogContinue, ccp and et_code are found, the fifth check breaks out,
    // and the exception names et_name, while et_number, ll_number and title are never searched.
    missingId: {
      id = R.id.btnDialogCancel;
      Button btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnDialogContinue;
      Button btnDialogContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogContinue == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.et_code;
      MaterialEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      MaterialEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_number;
      MaterialEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all children were found. Any other root
      // type throws a ClassCastException at this call.
      return new JoinVideoCallDialogBinding((LinearLayout) rootView, btnDialogCancel,
          btnDialogContinue, ccp, etCode, etName, etNumber, llNumber, title);
    }
    // The message names only the one id that failed, so fixing it may reveal a further missing
    // view on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
