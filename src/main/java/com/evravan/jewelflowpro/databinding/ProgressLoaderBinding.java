/*
 * Wraps a layout whose LinearLayout root is the only view exposed; no child is looked up. inflate
 * builds the root and passes it to bind, which checks it for null and casts it.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ProgressLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ProgressLoaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below; passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.progress_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLoaderBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is the only thing that stops a binding with a null
    // root from being created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws a ClassCastException here.
    return new ProgressLoaderBinding((LinearLayout) rootView);
  }
}
