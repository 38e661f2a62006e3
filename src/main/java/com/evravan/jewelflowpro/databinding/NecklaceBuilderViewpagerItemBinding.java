/*
 * Binds the necklace_builder_viewpager_item layout, a RelativeLayout root whose only required
 * child is the bannr_img ImageView. Both inflate overloads route through bind. Construction fails
 * fast with a NullPointerException naming bannr_img if that child is absent, and with a
 * ClassCastException if the root is not a RelativeLayout.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class NecklaceBuilderViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannrImg;

  private NecklaceBuilderViewpagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannrImg) {
    this.rootView = rootView;
    this.bannrImg = bannrImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NecklaceBuilderViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NecklaceBuilderViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately so that the
    // returned view is this layout's root, not parent.
    View root = inflater.inflate(R.layout.necklace_builder_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NecklaceBuilderViewpagerItemBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.bannr_img;
      ImageView bannrImg = ViewBindings.findChildViewById(rootView, id);
      if (bannrImg == null) {
        break missingId;
      }

      // The cast runs only after the child lookup succeeds, so a missing bannr_img is reported
      // before a wrong root type.
      return new NecklaceBuilderViewpagerItemBinding((RelativeLayout) rootView, bannrImg);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
