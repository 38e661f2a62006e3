/*
 * Wraps a layout whose LinearLayout root is the only view exposed; no child is looked up. inflate
 * builds the root and passes it to bind, which checks it for null and casts it.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ProgressAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ProgressAlertDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is applied separately; true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.progress_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressAlertDialogBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a binding holding a null root would
    // be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a LinearLayout.
    return new ProgressAlertDialogBinding((LinearLayout) rootView);
  }
}
