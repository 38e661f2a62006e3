/*
 * Binds the activity_catagory_hirarchy layout into final fields covering a title, a back image, a
 * ListView, btnAddRemove with its container llAddRemove, and several layout containers. inflate
 * builds the tree and hands it to bind, which checks each required child in turn before calling
 * the private constructor, so a returned binding holds no null views. The root LinearLayout is
 * stored twice, as the private root and as llMain. A missing child ends binding with a
 * NullPointerException that names the id.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityCatagoryHirarchyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object as llMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddRemove;

  @NonNull
  public final TextView catTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ListView listViewInsideNav2;

  @NonNull
  public final LinearLayout llAddRemove;

  /**
   * Set from the root by a cast in bind, not by a lookup, so it can never trigger the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final FrameLayout mainListFrame2;

  @NonNull
  public final RelativeLayout relative;

  private ActivityCatagoryHirarchyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddRemove, @NonNull TextView catTitle, @NonNull ImageView imgBack,
      @NonNull ListView listViewInsideNav2, @NonNull LinearLayout llAddRemove,
      @NonNull LinearLayout llMain, @NonNull FrameLayout mainListFrame2,
      @NonNull RelativeLayout relative) {
    this.rootView = rootView;
    this.btnAddRemove = btnAddRemove;
    this.catTitle = catTitle;
    this.imgBack = imgBack;
    this.listViewInsideNav2 = listViewInsideNav2;
    this.llAddRemove = llAddRemove;
    this.llMain = llMain;
    this.mainListFrame2 = mainListFrame2;
    this.relative = relative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatagoryHirarchyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatagoryHirarchyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; addView does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_catagory_hirarchy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatagoryHirarchyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_add_remove;
      Button btnAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRemove == null) {
        break missingId;
      }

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

      // Each failed check exits with id still set to that lookup, so if ll_add_remove is absent
      // the message names it even when later views are also missing.
      id = R.id.ll_add_remove;
      LinearLayout llAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (llAddRemove == null) {
        break missingId;
      }

      // The cast runs before mainListFrame2 and relative are checked, so a root that is not a
      // LinearLayout throws ClassCastException ahead of any missing-view error for those two.
      LinearLayout llMain = (LinearLayout) rootView;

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

      // The same root object fills both rootView and llMain.
      return new ActivityCatagoryHirarchyBinding((LinearLayout) rootView, btnAddRemove, catTitle,
          imgBack, listViewInsideNav2, llAddRemove, llMain, mainListFrame2, relative);
    }
    // id still holds the failing lookup, giving a message such as "Missing required view with ID:
    // com.evravan.jewelflowpro:id/relative".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
