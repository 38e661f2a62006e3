/*
 * Binds the master_category_parent_view layout, a LinearLayout root with an ImageView,
 * ivExpandable, and a TextView, tvParentCatTitle. inflate creates the tree, optionally adds it to
 * a parent, and calls bind. bind finds both views below the root and builds the instance only if
 * both exist; a missing one ends in a NullPointerException naming its ID.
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

public final class MasterCategoryParentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpandable;

  @NonNull
  public final TextView tvParentCatTitle;

  private MasterCategoryParentViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpandable, @NonNull TextView tvParentCatTitle) {
    this.rootView = rootView;
    this.ivExpandable = ivExpandable;
    this.tvParentCatTitle = tvParentCatTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterCategoryParentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterCategoryParentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root rather than the parent; the
    // parent, when present, only supplies layout parameters, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.master_category_parent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterCategoryParentViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivExpandable;
      // The search covers every descendant of the root's children, so the ImageView may be nested
      // at any depth; if two views share the ID, the one under the earliest child is returned.
      ImageView ivExpandable = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandable == null) {
        break missingId;
      }

      id = R.id.tvParentCatTitle;
      TextView tvParentCatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParentCatTitle == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new MasterCategoryParentViewBinding((LinearLayout) rootView, ivExpandable,
          tvParentCatTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
