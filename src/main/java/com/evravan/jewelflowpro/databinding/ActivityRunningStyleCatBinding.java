/*
 * Provides typed fields for the five child views of the activity_running_style_cat layout, which
 * has a LinearLayout root. Both inflate paths end in bind. bind looks up each view by ID in
 * declaration order and stops at the first absent one, throwing with its resource name. Only when
 * all are present does it call the private constructor, so the fields of a returned binding are
 * never null.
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

public final class ActivityRunningStyleCatBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to LinearLayout, so another root type fails
   * there.
   */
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

  private ActivityRunningStyleCatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView catTitle, @NonNull ImageView imgBack,
      @NonNull ListView listViewInsideNav2, @NonNull FrameLayout mainListFrame2,
      @NonNull RelativeLayout relative) {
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

  @NonNull
  public static ActivityRunningStyleCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunningStyleCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by the explicit addView rather than by the inflater, which
    // receives parent only for layout params; parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.activity_running_style_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunningStyleCatBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the ID whose view was not
    // found.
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

      // All five lookups have succeeded by now; the root is cast last, so a wrong root type shows
      // up as ClassCastException, not as a missing view.
      return new ActivityRunningStyleCatBinding((LinearLayout) rootView, catTitle, imgBack,
          listViewInsideNav2, mainListFrame2, relative);
    }
    // For a missing list view the message would end in id/list_view_inside_nav2, taken from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
