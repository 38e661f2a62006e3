/*
 * Binds the fragment_home_pm layout, whose root is a NestedScrollView, to typed fields for its
 * banner, buttons, feature and information sections, and social icons. Both inflate overloads end
 * in bind, and bind can also wrap a root that was inflated elsewhere. bind checks each required
 * child by ID in a fixed order. It calls the private constructor only when every child was found,
 * and otherwise reports the first absent ID by name. Because the root type differs from that of
 * the fragment_home binding, the two bindings cannot be used in place of each other even though
 * several field names match.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.InkPageIndicator;

public final class FragmentHomePmBinding implements ViewBinding {
  /**
   * getRoot returns this NestedScrollView. It is the exact view handed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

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
  public final ImageView facebook;

  @NonNull
  public final LinearLayout homeScroll;

  @NonNull
  public final LinearLayout homestyle1BottomHolder;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final LinearLayout llFeaturedView;

  @NonNull
  public final LinearLayout llFollowUsOn;

  @NonNull
  public final LinearLayout llWhyBuyFromUs;

  @NonNull
  public final ImageView twitter;

  /**
   * The constructor is private, so instances are created only by bind, once every argument has
   * been found.
   */
  private FragmentHomePmBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout ProductMasterTabs, @NonNull CardView bannerCard,
      @NonNull InkPageIndicator bannerIndicator, @NonNull ViewPager bannerPager, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull ImageView facebook, @NonNull LinearLayout homeScroll,
      @NonNull LinearLayout homestyle1BottomHolder, @NonNull ImageView instagram,
      @NonNull LinearLayout llFeaturedView, @NonNull LinearLayout llFollowUsOn,
      @NonNull LinearLayout llWhyBuyFromUs, @NonNull ImageView twitter) {
    this.rootView = rootView;
    this.ProductMasterTabs = ProductMasterTabs;
    this.bannerCard = bannerCard;
    this.bannerIndicator = bannerIndicator;
    this.bannerPager = bannerPager;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.facebook = facebook;
    this.homeScroll = homeScroll;
    this.homestyle1BottomHolder = homestyle1BottomHolder;
    this.instagram = instagram;
    this.llFeaturedView = llFeaturedView;
    this.llFollowUsOn = llFollowUsOn;
    this.llWhyBuyFromUs = llWhyBuyFromUs;
    this.twitter = twitter;
  }

  /**
   * The declared return type is narrowed to NestedScrollView, so callers get scroll methods
   * without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * This overload uses no parent. The root is left unattached, and no layout params are generated
   * for it by a parent.
   */
  @NonNull
  public static FragmentHomePmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the root, and addView runs only when attachToParent is
    // true. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_pm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView that holds all fourteen required IDs, or the call ends in
   * ClassCastException or in the NullPointerException below.
   */
  @NonNull
  public static FragmentHomePmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Each assignment to id comes before its lookup, so the value left after a break is exactly
    // the ID that came back null. For example, if llFollowUsOn is missing, the message names
    // llFollowUsOn, not twitter.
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

      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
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

      id = R.id.instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.llFeaturedView;
      LinearLayout llFeaturedView = ViewBindings.findChildViewById(rootView, id);
      if (llFeaturedView == null) {
        break missingId;
      }

      id = R.id.llFollowUsOn;
      LinearLayout llFollowUsOn = ViewBindings.findChildViewById(rootView, id);
      if (llFollowUsOn == null) {
        break missingId;
      }

      id = R.id.llWhyBuyFromUs;
      LinearLayout llWhyBuyFromUs = ViewBindings.findChildViewById(rootView, id);
      if (llWhyBuyFromUs == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed. A layout missing a child therefore
      // reports the missing ID rather than any type mismatch.
      return new FragmentHomePmBinding((NestedScrollView) rootView, ProductMasterTabs, bannerCard,
          bannerIndicator, bannerPager, btn1, btn2, facebook, homeScroll, homestyle1BottomHolder,
          instagram, llFeaturedView, llFollowUsOn, llWhyBuyFromUs, twitter);
    }
    // getResourceName maps the integer ID back to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
