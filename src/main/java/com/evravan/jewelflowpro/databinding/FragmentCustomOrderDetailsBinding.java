/*
 * Holds typed references for a layout with a LinearLayout root: a NestedScrollView, two
 * LinearLayouts, a RecyclerView, four TextViews, a Button and a CardView. inflate expands
 * R.layout.fragment_custom_order_details and passes its root to bind, which resolves ten child ids
 * in a fixed order. Either every lookup succeeds and an instance is returned, or a
 * NullPointerException names the first id that was not found.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class FragmentCustomOrderDetailsBinding implements ViewBinding {
  /**
   * Kept private. Callers reach it through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnCardview;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llFormHolder;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final NestedScrollView scrollviewMain;

  @NonNull
  public final TextView tvFontHolder;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvimagetitle;

  private FragmentCustomOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnCardview, @NonNull Button btnSubmit, @NonNull LinearLayout llBanner,
      @NonNull LinearLayout llFormHolder, @NonNull RecyclerView rvImages,
      @NonNull NestedScrollView scrollviewMain, @NonNull TextView tvFontHolder,
      @NonNull TextView tvStep, @NonNull TextView tvTitle, @NonNull TextView tvimagetitle) {
    this.rootView = rootView;
    this.btnCardview = btnCardview;
    this.btnSubmit = btnSubmit;
    this.llBanner = llBanner;
    this.llFormHolder = llFormHolder;
    this.rvImages = rvImages;
    this.scrollviewMain = scrollviewMain;
    this.tvFontHolder = tvFontHolder;
    this.tvStep = tvStep;
    this.tvTitle = tvTitle;
    this.tvimagetitle = tvimagetitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflater returns the inflated root, which is what bind
    // expects. When attachToParent is true, addView below does the attaching, so parent must then
    // be non-null. Passing parent here still gives the root layout params matching that container.
    View root = inflater.inflate(R.layout.fragment_custom_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomOrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Each of the ten steps is a findChildViewById under rootView followed by a null check. The
    // first null breaks out with id still set to that view's resource id. Example: with
    // btn_cardview and btn_submit present but llBanner absent, the error names id/llBanner and the
    // remaining seven lookups are skipped.
    missingId: {
      id = R.id.btn_cardview;
      CardView btnCardview = ViewBindings.findChildViewById(rootView, id);
      if (btnCardview == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.llFormHolder;
      LinearLayout llFormHolder = ViewBindings.findChildViewById(rootView, id);
      if (llFormHolder == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.scrollview_main;
      NestedScrollView scrollviewMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewMain == null) {
        break missingId;
      }

      id = R.id.tv_font_holder;
      TextView tvFontHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvFontHolder == null) {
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

      id = R.id.tvimagetitle;
      TextView tvimagetitle = ViewBindings.findChildViewById(rootView, id);
      if (tvimagetitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown here, after all lookups have passed.
      return new FragmentCustomOrderDetailsBinding((LinearLayout) rootView, btnCardview, btnSubmit,
          llBanner, llFormHolder, rvImages, scrollviewMain, tvFontHolder, tvStep, tvTitle,
          tvimagetitle);
    }
    // Reached only through a break from the block above. getResourceName renders the int id as a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
