/*
 * Binds the fragment_schedule_video_call_prize_selection layout, whose root is a LinearLayout
 * holding a submit button and an ll_range_with_cat container. Either inflate overload passes the
 * inflated view to bind, which looks up both ids in order. It throws an error naming the first
 * absent id, and otherwise builds the binding. llMainView and getRoot return the same root object.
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

public final class FragmentScheduleVideoCallPrizeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Same object as rootView; bind fills it with the root itself rather than a looked-up child.
   */
  @NonNull
  public final LinearLayout llMainView;

  @NonNull
  public final LinearLayout llRangeWithCat;

  private FragmentScheduleVideoCallPrizeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull LinearLayout llMainView,
      @NonNull LinearLayout llRangeWithCat) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llMainView = llMainView;
    this.llRangeWithCat = llRangeWithCat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleVideoCallPrizeSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleVideoCallPrizeSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to parent separately, so bind always receives
    // the layout root. Setting attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_schedule_video_call_prize_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleVideoCallPrizeSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so a root of any other type fails with
      // ClassCastException. Because btn_submit is checked first, a missing button is reported
      // before this cast runs.
      LinearLayout llMainView = (LinearLayout) rootView;

      id = R.id.ll_range_with_cat;
      LinearLayout llRangeWithCat = ViewBindings.findChildViewById(rootView, id);
      if (llRangeWithCat == null) {
        break missingId;
      }

      return new FragmentScheduleVideoCallPrizeSelectionBinding((LinearLayout) rootView, btnSubmit,
          llMainView, llRangeWithCat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
