/*
 * Binds the fragment_schedule_video_call_success layout: a LinearLayout root with an OK button and
 * four text views that callers fill in. inflate creates the tree, optionally adds it to a parent,
 * and passes it to bind. bind checks the ids one at a time and either returns a binding holding
 * all of them or throws an error naming the first id that has no matching view. The fields are
 * final, so each binding belongs to one inflated tree.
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

public final class FragmentScheduleVideoCallSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Refers to the root view itself, so it is identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout llMainView;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvNote;

  private FragmentScheduleVideoCallSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOk, @NonNull LinearLayout llMainView, @NonNull TextView tvHeading,
      @NonNull TextView tvLine1, @NonNull TextView tvLine2, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llMainView = llMainView;
    this.tvHeading = tvHeading;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleVideoCallSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleVideoCallSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done by the explicit
    // addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_schedule_video_call_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleVideoCallSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by id; if the layout root is not a LinearLayout
      // this throws ClassCastException rather than the missing-view error.
      LinearLayout llMainView = (LinearLayout) rootView;

      // Lookups run top to bottom and stop at the first failure: if tv_heading and tv_note are
      // both absent, the error names tv_heading, and the later checks never run.
      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_line1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      return new FragmentScheduleVideoCallSuccessBinding((LinearLayout) rootView, btnOk, llMainView,
          tvHeading, tvLine1, tvLine2, tvNote);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
