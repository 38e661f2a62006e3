/*
 * Binds the add-client screen layout: inflate builds the layout and passes its root to bind, which
 * finds the submit button and two LinearLayout children by ID and wraps them together with the
 * root. bind throws a NullPointerException naming the first child it cannot find, so any instance
 * it returns has every field set.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivityAddClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Holds the root itself, assigned in bind rather than found by ID, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout viewHolder;

  private ActivityAddClientBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llParent,
      @NonNull LinearLayout viewHolder) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llBtn = llBtn;
    this.llParent = llParent;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so layout params come from the parent, then attaches by hand when asked;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddClientBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming the missing view, skipping
    // the return.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after btn_submit and
      // ll_btn were already found.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.view_holder;
      LinearLayout viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      return new ActivityAddClientBinding((LinearLayout) rootView, btnSubmit, llBtn, llParent,
          viewHolder);
    }
    // Reports only the first missing ID in lookup order; for example, with ll_btn absent the
    // message ends in id/ll_btn and view_holder is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
