/*
 * Exposes typed fields for the activity_schedule_video_call layout, whose RelativeLayout root is
 * also stored as rlBg. inflate creates the tree and hands it to bind. bind looks up five child
 * views by ID in order, takes the root itself for rlBg, and builds the binding only if every
 * lookup returned a view; the first missing one ends binding with an exception naming its ID.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivityScheduleVideoCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final FrameLayout fragHolder;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RelativeLayout rlBg;

  /**
   * rootView and rlBg receive the same object from bind, so changes made through either affect the
   * view getRoot() returns.
   */
  private ActivityScheduleVideoCallBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull CardView cvMain, @NonNull FrameLayout fragHolder,
      @NonNull ImageView ivBanner, @NonNull LinearLayout llBtn, @NonNull RelativeLayout rlBg) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvMain = cvMain;
    this.fragHolder = fragHolder;
    this.ivBanner = ivBanner;
    this.llBtn = llBtn;
    this.rlBg = rlBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the single attach happens in addView below; a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_schedule_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleVideoCallBinding bind(@NonNull View rootView) {
    // The ID of the current lookup is kept here so the error path can report exactly which view
    // was absent.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cv_main;
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.frag_holder;
      FrameLayout fragHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragHolder == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // This is the last ID check; rlBg after it is the root itself, which findChildViewById does
      // not search, so it cannot cause the missing-view error.
      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      // The root view itself is the background layout.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      return new ActivityScheduleVideoCallBinding((RelativeLayout) rootView, btnSubmit, cvMain,
          fragHolder, ivBanner, llBtn, rlBg);
    }
    // Reached only by a break; the message names the resource, for example ending in id/cv_main
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
