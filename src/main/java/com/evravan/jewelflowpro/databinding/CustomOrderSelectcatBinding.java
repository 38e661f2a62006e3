/*
 * Binds the custom_order_selectcat layout, a LinearLayout row, to fields for its divider, check
 * image, name text and the row itself. Both inflate overloads end in bind, which looks up three
 * children by id in order and throws on the first one that is absent. The llItem field is the cast
 * root, not a looked-up child.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

@SuppressWarnings("unused")
public final class CustomOrderSelectcatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgCheck;

  /**
   * Same object as rootView, so listeners set through either field act on the one row view.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvName;

  private CustomOrderSelectcatBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView imgCheck, @NonNull LinearLayout llItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgCheck = imgCheck;
    this.llItem = llItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOrderSelectcatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOrderSelectcatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters.
    // The addView below attaches only when attachToParent is true, and throws if parent is null in
    // that case.
    View root = inflater.inflate(R.layout.custom_order_selectcat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOrderSelectcatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      // The cast falls between the img_check and tv_name lookups. A root that is not a
      // LinearLayout but has divider and img_check throws ClassCastException before tv_name is
      // checked.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CustomOrderSelectcatBinding((LinearLayout) rootView, divider, imgCheck, llItem,
          tvName);
    }
    // For example, if img_check is missing, id still holds R.id.img_check here and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
