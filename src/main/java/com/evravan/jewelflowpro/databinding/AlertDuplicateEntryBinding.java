/*
 * Gives typed access to the alert_duplicate_entry layout: a LinearLayout root holding a message, a
 * title and two dialog buttons. inflate creates the views and delegates to bind. bind fetches the
 * four required children by id one at a time and builds the binding only when all are present.
 * Otherwise it throws NullPointerException naming the first missing id.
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

public final class AlertDuplicateEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertMsg;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogContinue;

  private AlertDuplicateEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView alertMsg,
      @NonNull TextView alertTitle, @NonNull Button btnDialogCancel,
      @NonNull Button btnDialogContinue) {
    this.rootView = rootView;
    this.alertMsg = alertMsg;
    this.alertTitle = alertTitle;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogContinue = btnDialogContinue;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDuplicateEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root keeps the layout parameters
    // inflation gives it without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDuplicateEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return parent instead of the new root. So the root
    // is inflated detached here and attached separately.
    View root = inflater.inflate(R.layout.alert_duplicate_entry, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDuplicateEntryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing required view can be reported by name.
    int id;
    // Lookup order is alertMsg, alertTitle, btnDialogCancel, btnDialogContinue. A failure stops
    // the scan, so later views are not checked.
    missingId: {
      id = R.id.alertMsg;
      TextView alertMsg = ViewBindings.findChildViewById(rootView, id);
      if (alertMsg == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout for this cast to succeed.
      return new AlertDuplicateEntryBinding((LinearLayout) rootView, alertMsg, alertTitle,
          btnDialogCancel, btnDialogContinue);
    }
    // id still holds the view whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
