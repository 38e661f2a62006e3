/*
 * Binds the fragment_master_category layout, whose root is a SwipeRefreshLayout, to fields for a
 * LinearLayout, a RecyclerView and the root itself. Both inflate overloads end in bind. bind looks
 * up the two children by ID, then reuses the root as swipeRefreshLayout1 before building the
 * binding. If a child is missing, it reports that child's resource name instead.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class FragmentMasterCategoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView rvMasterCategory;

  /**
   * This field and rootView hold the same SwipeRefreshLayout object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout1;

  private FragmentMasterCategoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout linear, @NonNull RecyclerView rvMasterCategory,
      @NonNull SwipeRefreshLayout swipeRefreshLayout1) {
    this.rootView = rootView;
    this.linear = linear;
    this.rvMasterCategory = rvMasterCategory;
    this.swipeRefreshLayout1 = swipeRefreshLayout1;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, and addView runs only when attachToParent is
    // true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_master_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a SwipeRefreshLayout containing linear and rvMasterCategory. Otherwise the
   * call throws ClassCastException or the missing-view NullPointerException.
   */
  @NonNull
  public static FragmentMasterCategoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.rvMasterCategory;
      RecyclerView rvMasterCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvMasterCategory == null) {
        break missingId;
      }

      // The root itself is used here, so no lookup or null check is needed. The same cast result
      // fills both rootView and swipeRefreshLayout1.
      SwipeRefreshLayout swipeRefreshLayout1 = (SwipeRefreshLayout) rootView;

      return new FragmentMasterCategoryBinding((SwipeRefreshLayout) rootView, linear,
          rvMasterCategory, swipeRefreshLayout1);
    }
    // id still holds whichever of the two IDs failed. For example, if linear is present and
    // rvMasterCategory is absent, the message names rvMasterCategory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
