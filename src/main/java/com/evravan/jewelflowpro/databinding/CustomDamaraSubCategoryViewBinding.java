/*
 * Inflates the sub-category layout and exposes its LinearLayout root and a single TextView for the
 * name. Both inflate overloads delegate to bind. bind resolves that TextView by id or throws a
 * NullPointerException naming the missing id.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class CustomDamaraSubCategoryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDamaraCatName;

  private CustomDamaraSubCategoryViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDamaraCatName) {
    this.rootView = rootView;
    this.tvDamaraCatName = tvDamaraCatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDamaraSubCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against the parent but not attached by the inflater. When attachToParent
   * is true, addView then attaches it once.
   */
  @NonNull
  public static CustomDamaraSubCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_damara_sub_category_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDamaraSubCategoryViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.tvDamaraCatName;
      // If this view is missing or has a different id, the break leaves id set to
      // R.id.tvDamaraCatName for the message.
      TextView tvDamaraCatName = ViewBindings.findChildViewById(rootView, id);
      if (tvDamaraCatName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CustomDamaraSubCategoryViewBinding((LinearLayout) rootView, tvDamaraCatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
