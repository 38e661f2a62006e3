/*
 * Binds a dialog body with a title, a message and Cancel and Continue buttons under a LinearLayout
 * root. A caller either inflates it here or binds a view it already has. Both paths resolve the
 * four children by id in bind and fail with a NullPointerException that names the first id not
 * found. The buttons are exposed as fields so a caller can attach its own click handlers.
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

public final class CompleteAllVideoCallDialogBinding implements ViewBinding {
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
   * Private, so every instance comes from bind with all four views checked to be present.
   */
  private CompleteAllVideoCallDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertMsg, @NonNull TextView alertTitle, @NonNull Button btnDialogCancel,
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
  public static CompleteAllVideoCallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteAllVideoCallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params here; attaching happens separately when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.complete_all_video_call_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteAllVideoCallDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go title-message order as written: alertMsg, alertTitle, cancel, continue. A break
    // carries the current id to the error path.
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

      // Casts the root to LinearLayout; a view with another root type cannot be bound.
      return new CompleteAllVideoCallDialogBinding((LinearLayout) rootView, alertMsg, alertTitle,
          btnDialogCancel, btnDialogContinue);
    }
    // Resolves the missing id to a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
