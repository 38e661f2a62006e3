/*
 * Binds the views of the activity_main layout, rooted at a RelativeLayout, to final fields: a
 * DrawerLayout with a NavigationView, several FrameLayout containers, an ImageView and an
 * ImageButton. bind looks up eight required children by id in order, plus one optional child,
 * category_frag_holder, which may be null. The root is also exposed as mainActivityLayoutType. A
 * missing required child ends bind with a NullPointerException naming it, and inflate feeds a
 * freshly inflated root into bind.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.evravan.jewelflowpro.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IvNav;

  @NonNull
  public final FrameLayout bottomSheet;

  @Nullable
  public final FrameLayout categoryFragHolder;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout frameAppGuide;

  /**
   * Alias of the root view rather than a child; getRoot returns the same object.
   */
  @NonNull
  public final RelativeLayout mainActivityLayoutType;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ImageButton navigationBtn;

  @NonNull
  public final FrameLayout subcatFragmentContiner;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView IvNav,
      @NonNull FrameLayout bottomSheet, @Nullable FrameLayout categoryFragHolder,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout frameAppGuide, @NonNull RelativeLayout mainActivityLayoutType,
      @NonNull NavigationView navView, @NonNull ImageButton navigationBtn,
      @NonNull FrameLayout subcatFragmentContiner) {
    this.rootView = rootView;
    this.IvNav = IvNav;
    this.bottomSheet = bottomSheet;
    this.categoryFragHolder = categoryFragHolder;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.frameAppGuide = frameAppGuide;
    this.mainActivityLayoutType = mainActivityLayoutType;
    this.navView = navView;
    this.navigationBtn = navigationBtn;
    this.subcatFragmentContiner = subcatFragmentContiner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and is told not to attach, so it returns
    // this layout's root for bind. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks only the required lookups. For example, with bottom_sheet present and
    // drawer_layout missing, the optional lookup between them never touches id, so the break
    // reports drawer_layout.
    missingId: {
      id = R.id.IvNav;
      ImageView IvNav = ViewBindings.findChildViewById(rootView, id);
      if (IvNav == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      FrameLayout categoryFragHolder = ViewBindings.findChildViewById(rootView, R.id.category_frag_holder);

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.frameAppGuide;
      FrameLayout frameAppGuide = ViewBindings.findChildViewById(rootView, id);
      if (frameAppGuide == null) {
        break missingId;
      }

      // Taken by casting rather than by lookup, because the lookup helper searches only
      // descendants; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout mainActivityLayoutType = (RelativeLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navigation_btn;
      ImageButton navigationBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigationBtn == null) {
        break missingId;
      }

      id = R.id.subcatFragmentContiner;
      FrameLayout subcatFragmentContiner = ViewBindings.findChildViewById(rootView, id);
      if (subcatFragmentContiner == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, IvNav, bottomSheet,
          categoryFragHolder, drawerLayout, fragmentContainer, frameAppGuide,
          mainActivityLayoutType, navView, navigationBtn, subcatFragmentContiner);
    }
    // Reached only through a break, so id is always a required view's id and never
    // category_frag_holder's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
