/*
 * Binds the video_call_msg_dialog layout: a LinearLayout root with title and message TextViews and
 * cancel and continue Buttons. inflate builds the tree and hands its root to bind. bind finds the
 * four views by ID in a fixed order and throws if any is absent; the returned binding holds them
 * in final fields.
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

public final class VideoCallMsgDialogBinding implements ViewBinding {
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

  private VideoCallMsgDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView alertMsg,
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
  public static VideoCallMsgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCallMsgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. addView below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.video_call_msg_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCallMsgDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The lookups run alertMsg, alertTitle, btnDialogCancel, then btnDialogContinue. If both
      // buttons are missing, the error names btnDialogCancel, because the block is left at the
      // first null.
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

      // The cast requires a LinearLayout root. All four children are non-null by this point.
      return new VideoCallMsgDialogBinding((LinearLayout) rootView, alertMsg, alertTitle,
          btnDialogCancel, btnDialogContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
