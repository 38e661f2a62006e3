/*
 * Binds the activity_cat_selection layout, a LinearLayout root holding a title, a back image, a
 * ListView, a FrameLayout and a RelativeLayout, into final fields. inflate creates the tree and
 * defers to bind, which checks all five children in turn and only then constructs the object, so
 * every field is non-null. If any child is missing, binding throws a NullPointerException carrying
 * that view's resource name.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivityCatSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ListView listViewInsideNav2;

  @NonNull
  public final FrameLayout mainListFrame2;

  @NonNull
  public final RelativeLayout relative;

  /**
   * Reached only from bind, after all five lookups have succeeded.
   */
  private ActivityCatSelectionBinding(@NonNull LinearLayout rootView, @NonNull TextView catTitle,
      @NonNull ImageView imgBack, @NonNull ListView listViewInsideNav2,
      @NonNull FrameLayout mainListFrame2, @NonNull RelativeLayout relative) {
    this.rootView = rootView;
    this.catTitle = catTitle;
    this.imgBack = imgBack;
    this.listViewInsideNav2 = listViewInsideNav2;
    this.mainListFrame2 = mainListFrame2;
    this.relative = relative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the returned root is detached until the caller adds
   * it somewhere.
   */
  @NonNull
  public static ActivityCatSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cat_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatSelectionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cat_title;
      TextView catTitle = ViewBindings.findChildViewById(rootView, id);
      if (catTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Order decides the error: with both list_view_inside_nav2 and mainListFrame2 missing, the
      // message names list_view_inside_nav2 because it is checked first.
      id = R.id.list_view_inside_nav2;
      ListView listViewInsideNav2 = ViewBindings.findChildViewById(rootView, id);
      if (listViewInsideNav2 == null) {
        break missingId;
      }

      id = R.id.mainListFrame2;
      FrameLayout mainListFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (mainListFrame2 == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException even
      // though all lookups have passed.
      return new ActivityCatSelectionBinding((LinearLayout) rootView, catTitle, imgBack,
          listViewInsideNav2, mainListFrame2, relative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
