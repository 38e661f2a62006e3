/*
 * Binds a layout with a FrameLayout root to six typed child views: a LinearLayout, an ImageButton,
 * a Button, a ViewPager, a CustomPager and a SmartTabLayout. inflate expands
 * R.layout.fragment_damara_home_tab_fragmaent and calls bind. bind looks the children up in order
 * and either returns an instance holding all of them or throws for the first one missing. No field
 * here refers to the root other than the private rootView.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.CustomPager;

public final class FragmentDamaraHomeTabFragmaentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout LLtabs;

  @NonNull
  public final ImageButton btnDraweRight;

  @NonNull
  public final Button navInventoryBtn;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CustomPager pagerHomeScreen;

  @NonNull
  public final SmartTabLayout pagerIndicator;

  private FragmentDamaraHomeTabFragmaentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout LLtabs, @NonNull ImageButton btnDraweRight,
      @NonNull Button navInventoryBtn, @NonNull ViewPager pager,
      @NonNull CustomPager pagerHomeScreen, @NonNull SmartTabLayout pagerIndicator) {
    this.rootView = rootView;
    this.LLtabs = LLtabs;
    this.btnDraweRight = btnDraweRight;
    this.navInventoryBtn = navInventoryBtn;
    this.pager = pager;
    this.pagerHomeScreen = pagerHomeScreen;
    this.pagerIndicator = pagerIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDamaraHomeTabFragmaentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDamaraHomeTabFragmaentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's result equal to the inflated FrameLayout root, which bind
    // needs. Any attach is done by addView afterwards, and a true flag then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_damara_home_tab_fragmaent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDamaraHomeTabFragmaentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Example: if btn_drawe_right is missing, id holds R.id.btn_drawe_right at the break and the
    // four later lookups are skipped.
    missingId: {
      id = R.id.LLtabs;
      LinearLayout LLtabs = ViewBindings.findChildViewById(rootView, id);
      if (LLtabs == null) {
        break missingId;
      }

      id = R.id.btn_drawe_right;
      ImageButton btnDraweRight = ViewBindings.findChildViewById(rootView, id);
      if (btnDraweRight == null) {
        break missingId;
      }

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

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here.
      return new FragmentDamaraHomeTabFragmaentBinding((FrameLayout) rootView, LLtabs, btnDraweRight,
          navInventoryBtn, pager, pagerHomeScreen, pagerIndicator);
    }
    // Reached only by a break. getResourceName gives the package:type/entry form of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
