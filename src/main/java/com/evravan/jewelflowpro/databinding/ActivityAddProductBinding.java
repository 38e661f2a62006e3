/*
 * Binds the add-product screen layout, a LinearLayout root with a submit button, a JfEditText, a
 * form container, an image RecyclerView and two TextViews. Inflating builds the layout and hands
 * the root to bind, which looks up each child by ID, throws a NullPointerException naming the
 * first missing one, and otherwise returns a binding with every field set.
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
import com.evravan.jewelflowpro.widget.customView.JfEditText;

public final class ActivityAddProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final JfEditText etMfg;

  @NonNull
  public final LinearLayout llFormHolder;

  /**
   * Found by ID like the other views; bind sets nothing on it and only stores the reference.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvFontHolder;

  @NonNull
  public final TextView tvimagetitle;

  private ActivityAddProductBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull JfEditText etMfg, @NonNull LinearLayout llFormHolder,
      @NonNull RecyclerView rvImages, @NonNull TextView tvFontHolder,
      @NonNull TextView tvimagetitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etMfg = etMfg;
    this.llFormHolder = llFormHolder;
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
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; when attachToParent is true
    // the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out here with id naming that view, skipping the return
    // below.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etMfg;
      JfEditText etMfg = ViewBindings.findChildViewById(rootView, id);
      if (etMfg == null) {
        break missingId;
      }

      id = R.id.llFormHolder;
      LinearLayout llFormHolder = ViewBindings.findChildViewById(rootView, id);
      if (llFormHolder == null) {
        break missingId;
      }

      id = R.id.rvImages;
      // Assigned through findChildViewById's generic return, so a view under rvImages that is not
      // a RecyclerView throws ClassCastException rather than reaching the null check.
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

      // Only reached after all six lookups succeed; the cast needs the inflated root to be a
      // LinearLayout.
      return new ActivityAddProductBinding((LinearLayout) rootView, btnSubmit, etMfg, llFormHolder,
          rvImages, tvFontHolder, tvimagetitle);
    }
    // Names only the first missing view; for example, with llFormHolder absent the message ends in
    // id/llFormHolder, and rvImages and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
