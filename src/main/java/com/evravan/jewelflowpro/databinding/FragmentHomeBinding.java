/*
 * Binds the fragment_home layout, whose root is a RelativeLayout, to typed fields for its banner,
 * buttons, feature lists, refresh layout and video views. Both inflate overloads funnel into bind,
 * and bind can also take a root that was inflated elsewhere. bind looks up each required child by
 * ID in a fixed order, and it builds the binding only when every one is present. The first missing
 * child is reported by its resource name. Each field is final and set once, so a binding always
 * describes the view tree it was built from.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.InkPageIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the top-level view passed to bind and cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ProductMasterTabs;

  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final InkPageIndicator bannerIndicator;

  @NonNull
  public final ViewPager bannerPager;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final LinearLayout homeScroll;

  @NonNull
  public final LinearLayout homestyle1BottomHolder;

  @NonNull
  public final LinearLayout layFeatureCatlist;

  @NonNull
  public final LinearLayout layFeaturelist;

  @NonNull
  public final LinearLayout llRegister;

  /**
   * The swipe-refresh layout here is found as a child by ID. It is not the root, unlike the one in
   * the master category binding.
   */
  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final FrameLayout videoframe;

  /**
   * The constructor is private, so instances come only from bind, after each argument has passed
   * its null check.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ProductMasterTabs, @NonNull CardView bannerCard,
      @NonNull InkPageIndicator bannerIndicator, @NonNull ViewPager bannerPager, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull LinearLayout homeScroll,
      @NonNull LinearLayout homestyle1BottomHolder, @NonNull LinearLayout layFeatureCatlist,
      @NonNull LinearLayout layFeaturelist, @NonNull LinearLayout llRegister,
      @NonNull SwipeRefreshLayout srLayout, @NonNull VideoView videoView,
      @NonNull FrameLayout videoframe) {
    this.rootView = rootView;
    this.ProductMasterTabs = ProductMasterTabs;
    this.bannerCard = bannerCard;
    this.bannerIndicator = bannerIndicator;
    this.bannerPager = bannerPager;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.homeScroll = homeScroll;
    this.homestyle1BottomHolder = homestyle1BottomHolder;
    this.layFeatureCatlist = layFeatureCatlist;
    this.layFeaturelist = layFeaturelist;
    this.llRegister = llRegister;
    this.srLayout = srLayout;
    this.videoView = videoView;
    this.videoframe = videoframe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent, so the root is neither attached nor given layout params
   * generated by a parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToParent false, and the root is added manually
    // afterwards. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing all fourteen required IDs. A wrong root type
   * fails on the cast, and an absent ID fails with the NullPointerException below.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // id is overwritten before every lookup. A break therefore leaves the failing ID in it. For
    // example, if banner_pager is missing, the earlier lookups succeed and id is banner_pager when
    // control reaches the error.
    missingId: {
      id = R.id.Product_master_tabs;
      LinearLayout ProductMasterTabs = ViewBindings.findChildViewById(rootView, id);
      if (ProductMasterTabs == null) {
        break missingId;
      }

      id = R.id.banner_card;
      CardView bannerCard = ViewBindings.findChildViewById(rootView, id);
      if (bannerCard == null) {
        break missingId;
      }

      id = R.id.banner_indicator;
      InkPageIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.banner_pager;
      ViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.home_scroll;
      LinearLayout homeScroll = ViewBindings.findChildViewById(rootView, id);
      if (homeScroll == null) {
        break missingId;
      }

      id = R.id.homestyle1_bottom_holder;
      LinearLayout homestyle1BottomHolder = ViewBindings.findChildViewById(rootView, id);
      if (homestyle1BottomHolder == null) {
        break missingId;
      }

      id = R.id.layFeatureCatlist;
      LinearLayout layFeatureCatlist = ViewBindings.findChildViewById(rootView, id);
      if (layFeatureCatlist == null) {
        break missingId;
      }

      id = R.id.layFeaturelist;
      LinearLayout layFeaturelist = ViewBindings.findChildViewById(rootView, id);
      if (layFeaturelist == null) {
        break missingId;
      }

      id = R.id.ll_register;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoframe;
      FrameLayout videoframe = ViewBindings.findChildViewById(rootView, id);
      if (videoframe == null) {
        break missingId;
      }

      // The cast runs only here, after all lookups have succeeded. A missing child is therefore
      // reported before a wrong root type would be.
      return new FragmentHomeBinding((RelativeLayout) rootView, ProductMasterTabs, bannerCard,
          bannerIndicator, bannerPager, btn1, btn2, homeScroll, homestyle1BottomHolder,
          layFeatureCatlist, layFeaturelist, llRegister, srLayout, videoView, videoframe);
    }
    // This converts the numeric ID into its resource name, so the message identifies which view
    // the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
