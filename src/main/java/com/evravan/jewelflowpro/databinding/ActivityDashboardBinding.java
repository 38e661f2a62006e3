/*
 * Binds the activity_dashboard layout, a LinearLayout root, to its RecyclerView list and its
 * SwipeRefreshLayout. inflate builds the tree and calls bind, which finds both ids in order and
 * throws a NullPointerException naming the first missing one. Only after both are found is the
 * root cast to LinearLayout for getRoot.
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

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDashboardList;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  private ActivityDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDashboardList, @NonNull SwipeRefreshLayout srLayout) {
    this.rootView = rootView;
    this.rvDashboardList = rvDashboardList;
    this.srLayout = srLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_dashboard_list;
      RecyclerView rvDashboardList = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboardList == null) {
        break missingId;
      }

      // The refresh layout is a descendant found by id, not the root, so getRoot returns the
      // LinearLayout around it.
      id = R.id.sr_layout;
      SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      return new ActivityDashboardBinding((LinearLayout) rootView, rvDashboardList, srLayout);
    }
    // Only reached by a break, with id holding whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
