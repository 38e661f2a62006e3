/*
 * Gives typed access to seven views inside the activity_search_by_keywords layout, including two
 * buttons, an EditText, a RecyclerView and a nested RelativeLayout. inflate produces the view tree
 * and passes its root to bind. bind looks up each view by ID in a fixed order, and the private
 * constructor stores them only when all seven are found. A missing view aborts with an exception
 * naming the first absent ID, so no binding is returned with a null field.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivitySearchByKeywordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed RelativeLayout; findChildViewById is generic, so if the view with this ID were another
   * type, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout llToolbar;

  @NonNull
  public final RecyclerView rvChips;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivitySearchByKeywordsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnApply, @NonNull Button btnClear, @NonNull EditText etKeyword,
      @NonNull ImageView ivClose, @NonNull RelativeLayout llToolbar,
      @NonNull RecyclerView rvChips, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClear = btnClear;
    this.etKeyword = etKeyword;
    this.ivClose = ivClose;
    this.llToolbar = llToolbar;
    this.rvChips = rvChips;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchByKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchByKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attaching is done by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_by_keywords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchByKeywordsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, once control breaks out of the labelled block, it
    // identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.etKeyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      RelativeLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rvChips;
      RecyclerView rvChips = ViewBindings.findChildViewById(rootView, id);
      if (rvChips == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind accepts only a root of that type.
      return new ActivitySearchByKeywordsBinding((RelativeLayout) rootView, btnApply, btnClear,
          etKeyword, ivClose, llToolbar, rvChips, tvToolbarTitle);
    }
    // getResourceName maps the int ID to a name, such as one ending in id/etKeyword, which makes
    // the exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
