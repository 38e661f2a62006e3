/*
 * Holds typed references to the views of the activity_product_cart_style1 layout, rooted at a
 * CoordinatorLayout, including a ViewPager2 paging area and two back controls, an ImageButton and
 * an ImageView. inflate builds the view tree from that layout and passes its root to bind; bind
 * can also be called on a tree inflated elsewhere. bind resolves nine child ids in a fixed order
 * and constructs the binding only if every one is present; otherwise it throws a
 * NullPointerException that names the first missing id. getRoot returns the same view that was
 * given to bind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evravan.jewelflowpro.R;

public final class ActivityProductCartStyle1Binding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, as the ViewBinding interface expects.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ViewPager2 cartPager;

  @NonNull
  public final LinearLayout customToolbar;

  @NonNull
  public final FrameLayout frameAppGuide;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final LinearLayout menuShortlist;

  @NonNull
  public final ImageView navImage;

  @NonNull
  public final TabLayout tabs;

  private ActivityProductCartStyle1Binding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backBtn, @NonNull ViewPager2 cartPager,
      @NonNull LinearLayout customToolbar, @NonNull FrameLayout frameAppGuide,
      @NonNull ImageView ivBackBtn, @NonNull LinearLayout menu,
      @NonNull LinearLayout menuShortlist, @NonNull ImageView navImage, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cartPager = cartPager;
    this.customToolbar = customToolbar;
    this.frameAppGuide = frameAppGuide;
    this.ivBackBtn = ivBackBtn;
    this.menu = menu;
    this.menuShortlist = menuShortlist;
    this.navImage = navImage;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductCartStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the root's XML layout params are then not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductCartStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because with attaching on it returns the parent
    // rather than the inflated root, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_product_cart_style1, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductCartStyle1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run from backBtn to tabs, and the first null stops the rest, so only one missing id
    // is ever reported per call.
    missingId: {
      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cartPager;
      ViewPager2 cartPager = ViewBindings.findChildViewById(rootView, id);
      if (cartPager == null) {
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

      id = R.id.iv_back_btn;
      ImageView ivBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBtn == null) {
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

      // The cast demands a CoordinatorLayout root; binding a tree with any other root type fails
      // here with ClassCastException.
      return new ActivityProductCartStyle1Binding((CoordinatorLayout) rootView, backBtn, cartPager,
          customToolbar, frameAppGuide, ivBackBtn, menu, menuShortlist, navImage, tabs);
    }
    // getResourceName turns the integer id into its resource name for the message; for example, a
    // tree lacking both iv_back_btn and tabs reports iv_back_btn, because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
