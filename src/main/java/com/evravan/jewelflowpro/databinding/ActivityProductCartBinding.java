/*
 * Holds typed references to the views of the activity_product_cart layout, whose root is a
 * CoordinatorLayout. Callers get an instance through inflate, which builds the view tree and
 * passes its root to bind, or by calling bind on a tree inflated elsewhere. bind looks up eight
 * child ids in a fixed order and builds the object only when all of them are found; otherwise it
 * throws a NullPointerException naming the first id it could not find. Once built, every public
 * field is final and non-null, and getRoot returns the very view that was given to bind.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evravan.jewelflowpro.R;

public final class ActivityProductCartBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final LinearLayout customToolbar;

  @NonNull
  public final FrameLayout frameAppGuide;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final LinearLayout menuShortlist;

  @NonNull
  public final ImageView navImage;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  private ActivityProductCartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backBtn, @NonNull LinearLayout customToolbar,
      @NonNull FrameLayout frameAppGuide, @NonNull LinearLayout menu,
      @NonNull LinearLayout menuShortlist, @NonNull ImageView navImage, @NonNull TabLayout tabs,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.customToolbar = customToolbar;
    this.frameAppGuide = frameAppGuide;
    this.menu = menu;
    this.menuShortlist = menuShortlist;
    this.navImage = navImage;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params from XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attaching on it returns the parent
    // instead of the inflated root; here the parent only supplies layout params and bind receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_product_cart, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      LinearLayout customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.frameAppGuide;
      FrameLayout frameAppGuide = ViewBindings.findChildViewById(rootView, id);
      if (frameAppGuide == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menu_shortlist;
      LinearLayout menuShortlist = ViewBindings.findChildViewById(rootView, id);
      if (menuShortlist == null) {
        break missingId;
      }

      id = R.id.navImage;
      ImageView navImage = ViewBindings.findChildViewById(rootView, id);
      if (navImage == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityProductCartBinding((CoordinatorLayout) rootView, backBtn, customToolbar,
          frameAppGuide, menu, menuShortlist, navImage, tabs, viewpager);
    }
    // Reached only through a break, so id holds the first id in lookup order that was not found;
    // for example, a tree missing both tabs and viewpager reports tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
