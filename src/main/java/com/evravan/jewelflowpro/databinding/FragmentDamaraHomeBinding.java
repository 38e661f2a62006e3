/*
 * Binds a layout whose root is a CustomScrollView and exposes a LinearLayout, a Button, a
 * ViewPager, a CustomPager and a SmartTabLayout. inflate expands R.layout.fragment_damara_home and
 * calls bind, which resolves five child ids in order and throws on the first missing one. The
 * scroll view is not looked up but taken from the root, so rootView and mainScroll are the same
 * object.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.CustomPager;
import com.evravan.jewelflowpro.widget.customView.CustomScrollView;

public final class FragmentDamaraHomeBinding implements ViewBinding {
  @NonNull
  private final CustomScrollView rootView;

  @NonNull
  public final LinearLayout LLtabs;

  @NonNull
  public final CustomScrollView mainScroll;

  @NonNull
  public final Button navInventoryBtn;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CustomPager pagerHomeScreen;

  @NonNull
  public final SmartTabLayout pagerIndicator;

  private FragmentDamaraHomeBinding(@NonNull CustomScrollView rootView,
      @NonNull LinearLayout LLtabs, @NonNull CustomScrollView mainScroll,
      @NonNull Button navInventoryBtn, @NonNull ViewPager pager,
      @NonNull CustomPager pagerHomeScreen, @NonNull SmartTabLayout pagerIndicator) {
    this.rootView = rootView;
    this.LLtabs = LLtabs;
    this.mainScroll = mainScroll;
    this.navInventoryBtn = navInventoryBtn;
    this.pager = pager;
    this.pagerHomeScreen = pagerHomeScreen;
    this.pagerIndicator = pagerIndicator;
  }

  @Override
  @NonNull
  public CustomScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDamaraHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDamaraHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the inflated CustomScrollView itself, which bind
    // casts. Attaching is left to addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_damara_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDamaraHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Example: if pager is absent, id still holds R.id.pager at the break, and pagerHomeScreen and
    // pager_indicator are never searched.
    missingId: {
      id = R.id.LLtabs;
      LinearLayout LLtabs = ViewBindings.findChildViewById(rootView, id);
      if (LLtabs == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it cannot trigger the missing-view path. A root of
      // another type throws ClassCastException before the remaining lookups run.
      CustomScrollView mainScroll = (CustomScrollView) rootView;

      id = R.id.nav_inventory_btn;
      Button navInventoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (navInventoryBtn == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pagerHomeScreen;
      CustomPager pagerHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (pagerHomeScreen == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      SmartTabLayout pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as mainScroll, so getRoot and
      // mainScroll return the same view.
      return new FragmentDamaraHomeBinding((CustomScrollView) rootView, LLtabs,
          (CustomScrollView) rootView, navInventoryBtn, pager, pagerHomeScreen, pagerIndicator);
    }
    // getResourceName renders the last recorded id as package:type/entry, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
