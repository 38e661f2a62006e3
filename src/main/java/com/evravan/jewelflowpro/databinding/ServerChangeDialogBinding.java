/*
 * Wraps the server_change_dialog layout in one object: a LinearLayout root holding a title row,
 * three MaterialEditText inputs, a reset text view and cancel and continue buttons, each as a
 * typed field. Both inflate overloads inflate the layout and hand the root to bind, which finds
 * the eight children by id in a fixed order. Only when all eight are found does the private
 * constructor run, so a returned binding never has a null field; the first missing view ends in an
 * exception naming its id.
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

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

public final class ServerChangeDialogBinding implements ViewBinding {
  /**
   * Kept private; callers get it from getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogContinue;

  @NonNull
  public final MaterialEditText etCompanyCode;

  @NonNull
  public final MaterialEditText etFolder;

  @NonNull
  public final MaterialEditText etServer;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvResetBtn;

  private ServerChangeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogCancel, @NonNull Button btnDialogContinue,
      @NonNull MaterialEditText etCompanyCode, @NonNull MaterialEditText etFolder,
      @NonNull MaterialEditText etServer, @NonNull LinearLayout llTitle, @NonNull TextView title,
      @NonNull TextView tvResetBtn) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogContinue = btnDialogContinue;
    this.etCompanyCode = etCompanyCode;
    this.etFolder = etFolder;
    this.etServer = etServer;
    this.llTitle = llTitle;
    this.title = title;
    this.tvResetBtn = tvResetBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below only on request, so a caller passing
    // attachToParent true must supply a non-null parent.
    View root = inflater.inflate(R.layout.server_change_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerChangeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in field order; with et_folder missing, the three earlier lookups succeed and
    // the message names et_folder.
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

      id = R.id.et_company_code;
      // The lookup result is cast to MaterialEditText on assignment, so a view of another class
      // under et_company_code throws ClassCastException here rather than reaching the null check.
      MaterialEditText etCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyCode == null) {
        break missingId;
      }

      id = R.id.et_folder;
      MaterialEditText etFolder = ViewBindings.findChildViewById(rootView, id);
      if (etFolder == null) {
        break missingId;
      }

      id = R.id.et_server;
      MaterialEditText etServer = ViewBindings.findChildViewById(rootView, id);
      if (etServer == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_reset_btn;
      TextView tvResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvResetBtn == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two of the same type, such as
      // the two buttons or the three edit texts, would still compile but bind the wrong views.
      return new ServerChangeDialogBinding((LinearLayout) rootView, btnDialogCancel,
          btnDialogContinue, etCompanyCode, etFolder, etServer, llTitle, title, tvResetBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
