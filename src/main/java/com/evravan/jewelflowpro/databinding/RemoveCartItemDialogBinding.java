/*
 * Binds the remove_cart_item_dialog layout: a LinearLayout root with a title and a message
 * TextView plus cancel and continue buttons. Callers inflate the layout through an inflate
 * overload or pass an inflated view to bind. bind resolves the four children in order and either
 * returns a fully populated instance or throws on the first missing one.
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

public final class RemoveCartItemDialogBinding implements ViewBinding {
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

  /**
   * Reachable only from bind after all four lookups have succeeded.
   */
  private RemoveCartItemDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView alertMsg,
      @NonNull TextView alertTitle, @NonNull Button btnDialogCancel,
      @NonNull Button btnDialogContinue) {
    this.rootView = rootView;
    this.alertMsg = alertMsg;
    this.alertTitle = alertTitle;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogContinue = btnDialogContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveCartItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveCartItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; it is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.remove_cart_item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveCartItemDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break carries the failing id out of the block.
    // Example: if btnDialogCancel is absent, alertMsg and alertTitle resolve, and the exit happens
    // with id = R.id.btnDialogCancel.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RemoveCartItemDialogBinding((LinearLayout) rootView, alertMsg, alertTitle,
          btnDialogCancel, btnDialogContinue);
    }
    // Runs only after a break and reports the first missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
