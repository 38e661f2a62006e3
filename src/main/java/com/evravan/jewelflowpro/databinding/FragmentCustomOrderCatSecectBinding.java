/*
 * Maps a layout with a LinearLayout root onto typed fields: two TextViews, a RecyclerView, two
 * Buttons, and several LinearLayouts. bind checks eight child ids in order and breaks to a single
 * error path on the first miss. Otherwise it wraps them together with the root. mainLayout is the
 * root view itself, so that field and getRoot return the same object.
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

public final class FragmentCustomOrderCatSecectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llCatHolder;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView rvCatList;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTitle;

  private FragmentCustomOrderCatSecectBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClear, @NonNull LinearLayout btnLayout, @NonNull Button btnNext,
      @NonNull LinearLayout llBanner, @NonNull LinearLayout llCatHolder,
      @NonNull LinearLayout mainLayout, @NonNull RecyclerView rvCatList, @NonNull TextView tvStep,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnLayout = btnLayout;
    this.btnNext = btnNext;
    this.llBanner = llBanner;
    this.llCatHolder = llCatHolder;
    this.mainLayout = mainLayout;
    this.rvCatList = rvCatList;
    this.tvStep = tvStep;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomOrderCatSecectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomOrderCatSecectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so it returns the inflated root rather than the parent.
    // The optional attach is done by addView, and parent is still passed so that the root's layout
    // params fit that container.
    View root = inflater.inflate(R.layout.fragment_custom_order_cat_secect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomOrderCatSecectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Example: if btn_layout is absent, id holds R.id.btn_layout when the block exits and the
    // thrown message ends in id/btn_layout. Views later in the order, such as rv_cat_list, are
    // never looked up.
    missingId: {
      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.llCatHolder;
      LinearLayout llCatHolder = ViewBindings.findChildViewById(rootView, id);
      if (llCatHolder == null) {
        break missingId;
      }

      // This view is taken from the root by a cast rather than by a lookup, so it can never break
      // out of the block. It fails only with ClassCastException if the root is not a LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.rv_cat_list;
      RecyclerView rvCatList = ViewBindings.findChildViewById(rootView, id);
      if (rvCatList == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is the same object already cast into mainLayout, so these two constructor
      // arguments refer to one view.
      return new FragmentCustomOrderCatSecectBinding((LinearLayout) rootView, btnClear, btnLayout,
          btnNext, llBanner, llCatHolder, mainLayout, rvCatList, tvStep, tvTitle);
    }
    // getResourceName converts the recorded int id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
