/*
 * Inflates the category layout, whose root is a LinearLayout holding one ImageView, and exposes
 * both. Both inflate overloads finish in bind. bind finds the image by id and throws a
 * NullPointerException naming R.id.ivDamaraCategory if it is absent.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class CustomDamaraCategoryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDamaraCategory;

  private CustomDamaraCategoryViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDamaraCategory) {
    this.rootView = rootView;
    this.ivDamaraCategory = ivDamaraCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container. It also stays unattached
   * until the caller adds it.
   */
  @NonNull
  public static CustomDamaraCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDamaraCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.custom_damara_category_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDamaraCategoryViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.ivDamaraCategory;
      ImageView ivDamaraCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivDamaraCategory == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new CustomDamaraCategoryViewBinding((LinearLayout) rootView, ivDamaraCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
