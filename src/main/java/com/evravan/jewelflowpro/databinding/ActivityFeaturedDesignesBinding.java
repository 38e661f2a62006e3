/*
 * Gives typed access to the views of the activity_featured_designes layout, whose root is a
 * RelativeLayout. The inflate overloads build that tree and pass its root to bind. bind finds four
 * children by ID, and uses a cast rather than a search for the root itself. The holder is created
 * only when every lookup succeeds; otherwise a NullPointerException names the first ID that was
 * not found.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivityFeaturedDesignesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layFeaturelist;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * Same object as rootView, because bind takes it by casting the root rather than looking it up.
   */
  @NonNull
  public final RelativeLayout mainContiner;

  @NonNull
  public final ImageView oopsImg;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so instances exist only once bind has found all four children.
   */
  private ActivityFeaturedDesignesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layFeaturelist, @NonNull LinearLayout llNoData,
      @NonNull RelativeLayout mainContiner, @NonNull ImageView oopsImg,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.layFeaturelist = layFeaturelist;
    this.llNoData = llNoData;
    this.mainContiner = mainContiner;
    this.oopsImg = oopsImg;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeaturedDesignesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeaturedDesignesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_featured_designes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeaturedDesignesBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. Because id is set before each search, breaking out of this
    // block leaves it naming the first view that was not found.
    missingId: {
      id = R.id.layFeaturelist;
      LinearLayout layFeaturelist = ViewBindings.findChildViewById(rootView, id);
      if (layFeaturelist == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      // The root is cast at this point, between lookups, so a root that is not a RelativeLayout
      // throws a ClassCastException before oops_img or scroll_view is searched.
      RelativeLayout mainContiner = (RelativeLayout) rootView;

      id = R.id.oops_img;
      ImageView oopsImg = ViewBindings.findChildViewById(rootView, id);
      if (oopsImg == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The androidx NestedScrollView, not the framework ScrollView; the generic lookup result is
      // cast to this type at the assignment.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivityFeaturedDesignesBinding((RelativeLayout) rootView, layFeaturelist,
          llNoData, mainContiner, oopsImg, scrollView);
    }
    // Converts the failing ID to a name such as package:id/scroll_view for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
