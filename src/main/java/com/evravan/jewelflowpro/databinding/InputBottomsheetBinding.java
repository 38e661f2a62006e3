/*
 * Holds typed references to the views of the input_bottomsheet layout: a title row with a TextView
 * and a close image, an EditText input with a done image, and the containers around them. Callers
 * either inflate the layout through one of the two inflate methods or pass an already inflated
 * root to bind. Both paths end in bind, which finds each required child by id and throws as soon
 * as one is absent. The root must be a LinearLayout, and the returned object keeps it for getRoot.
 * All fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class InputBottomsheetBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetMain;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ibDone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvTitle;

  private InputBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetMain, @NonNull CardView cvMain, @NonNull EditText etInput,
      @NonNull ImageView ibDone, @NonNull ImageView ivClose, @NonNull LinearLayout llInput,
      @NonNull LinearLayout llTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheetMain = bottomSheetMain;
    this.cvMain = cvMain;
    this.etInput = etInput;
    this.ibDone = ibDone;
    this.ivClose = ivClose;
    this.llInput = llInput;
    this.llTitle = llTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container. Use the
    // three-argument form when the parent's params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below, so bind
    // receives the layout's own root rather than the parent. When attachToParent is true, parent
    // must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.input_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputBottomsheetBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a lookup fails and breaks out it
    // already names the missing view for the error message.
    int id;
    // Each failed lookup breaks out of this block to the error path below, and reaching the return
    // means all eight children were found. Lookups run in a fixed order, and only the first
    // missing id is reported.
    missingId: {
      id = R.id.bottomSheet_main;
      LinearLayout bottomSheetMain = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetMain == null) {
        break missingId;
      }

      id = R.id.cv_main;
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ib_done;
      ImageView ibDone = ViewBindings.findChildViewById(rootView, id);
      if (ibDone == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a root of another type raises
      // ClassCastException here, not a missing-view error.
      return new InputBottomsheetBinding((LinearLayout) rootView, bottomSheetMain, cvMain, etInput,
          ibDone, ivClose, llInput, llTitle, tvTitle);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing cv_main
    // gives a message ending in :id/cv_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
