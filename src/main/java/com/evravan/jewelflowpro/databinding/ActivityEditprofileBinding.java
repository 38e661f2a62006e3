/*
 * Gives typed access to the views of the activity_editprofile layout. Either inflate overload
 * builds that view tree and hands its root to bind, and bind can also be called on a tree that was
 * inflated elsewhere from the same layout. bind looks up each required child by ID and creates the
 * holder only when all of them are found; otherwise it throws, so every public field is non-null
 * once an instance exists.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivityEditprofileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Same object as rootView: bind casts the root instead of looking it up, so both references
   * point at one view.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final ScrollView layoutScroll;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final TextView tvFontHolder;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivityEditprofileBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout layoutMain, @NonNull ScrollView layoutScroll,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llRegister,
      @NonNull TextView tvFontHolder) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layoutMain = layoutMain;
    this.layoutScroll = layoutScroll;
    this.llBtn = llBtn;
    this.llRegister = llRegister;
    this.tvFontHolder = tvFontHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not turned into LayoutParams until
    // the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given here only supplies LayoutParams, because attaching happens separately
    // below; passing attachToParent as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_editprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditprofileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this labelled block
    // therefore leaves id naming the first view that was not found and skips the lookups after it.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_scroll;
      ScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llRegister;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.tv_font_holder;
      TextView tvFontHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvFontHolder == null) {
        break missingId;
      }

      return new ActivityEditprofileBinding((LinearLayout) rootView, btnSubmit, layoutMain,
          layoutScroll, llBtn, llRegister, tvFontHolder);
    }
    // Turns the numeric ID into a readable name for the message, for example package:id/btn_submit
    // when the button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
