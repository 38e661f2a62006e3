/*
 * Holds typed references to the views of the activity_kam_complete_order layout: a submit button,
 * two LinearLayouts, a RecyclerView and two TextViews under a LinearLayout root. inflate creates
 * the view tree and passes its root to bind. bind finds the six children by id in a fixed order
 * and throws a NullPointerException naming the first one absent. Only when all six are present
 * does it call the private constructor, which sets each final field once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivityKamCompleteOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llFormHolder;

  @NonNull
  public final LinearLayout llKarigarActionBtn;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvFontHolder;

  @NonNull
  public final TextView tvimagetitle;

  /**
   * Reachable only from bind, so every field is non-null for the life of the instance.
   */
  private ActivityKamCompleteOrderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull LinearLayout llFormHolder,
      @NonNull LinearLayout llKarigarActionBtn, @NonNull RecyclerView rvImages,
      @NonNull TextView tvFontHolder, @NonNull TextView tvimagetitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llFormHolder = llFormHolder;
    this.llKarigarActionBtn = llKarigarActionBtn;
    this.rvImages = rvImages;
    this.tvFontHolder = tvFontHolder;
    this.tvimagetitle = tvimagetitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKamCompleteOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root
    // has no container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKamCompleteOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself, which bind needs. Attaching,
    // if requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kam_complete_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKamCompleteOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // After a break, id still holds the id of the lookup that returned null. For example, with
    // btn_submit present but llFormHolder missing, id is R.id.llFormHolder and no later view is
    // searched.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.llFormHolder;
      LinearLayout llFormHolder = ViewBindings.findChildViewById(rootView, id);
      if (llFormHolder == null) {
        break missingId;
      }

      id = R.id.ll_karigar_action_btn;
      LinearLayout llKarigarActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (llKarigarActionBtn == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_font_holder;
      TextView tvFontHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvFontHolder == null) {
        break missingId;
      }

      id = R.id.tvimagetitle;
      TextView tvimagetitle = ViewBindings.findChildViewById(rootView, id);
      if (tvimagetitle == null) {
        break missingId;
      }

      return new ActivityKamCompleteOrderBinding((LinearLayout) rootView, btnSubmit, llFormHolder,
          llKarigarActionBtn, rvImages, tvFontHolder, tvimagetitle);
    }
    // getResourceName turns the numeric id into package:id/name text, so the message ends in
    // :id/llFormHolder rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
