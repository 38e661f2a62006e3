/*
 * Binds the views of the fragment_rohrak_chain layout to typed final fields. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves eighteen required child IDs in a
 * fixed order and builds the binding only if every one is present; otherwise it throws, naming the
 * first missing ID. Callers get the RelativeLayout root from getRoot and reach the children
 * through the public fields, which stay fixed for the binding's lifetime.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.InkPageIndicator;

public final class FragmentRohrakChainBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the given view to RelativeLayout, so passing a view of
   * another type throws ClassCastException before any field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final InkPageIndicator bannerIndicator;

  @NonNull
  public final ViewPager bannerPager;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final LinearLayout homeScroll;

  @NonNull
  public final LinearLayout homestyle1BottomHolder;

  @NonNull
  public final ImageButton ibReloadRates;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final LinearLayout llFeaturedView;

  @NonNull
  public final LinearLayout llFollowUsOn;

  @NonNull
  public final LinearLayout llGoldInfo;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final LinearLayout llWhyBuyFromUs;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final TextView tvRateText;

  @NonNull
  public final TextView tvRateTime;

  @NonNull
  public final ImageView twitter;

  @NonNull
  public final ImageView youtube;

  /**
   * Only bind calls this, and only after every argument has been checked for null. The argument
   * order must match the order bind passes them in.
   */
  private FragmentRohrakChainBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView bannerCard, @NonNull InkPageIndicator bannerIndicator,
      @NonNull ViewPager bannerPager, @NonNull ImageView facebook,
      @NonNull LinearLayout homeScroll, @NonNull LinearLayout homestyle1BottomHolder,
      @NonNull ImageButton ibReloadRates, @NonNull ImageView instagram,
      @NonNull LinearLayout llFeaturedView, @NonNull LinearLayout llFollowUsOn,
      @NonNull LinearLayout llGoldInfo, @NonNull LinearLayout llRegister,
      @NonNull LinearLayout llWhyBuyFromUs, @NonNull SwipeRefreshLayout srLayout,
      @NonNull TextView tvRateText, @NonNull TextView tvRateTime, @NonNull ImageView twitter,
      @NonNull ImageView youtube) {
    this.rootView = rootView;
    this.bannerCard = bannerCard;
    this.bannerIndicator = bannerIndicator;
    this.bannerPager = bannerPager;
    this.facebook = facebook;
    this.homeScroll = homeScroll;
    this.homestyle1BottomHolder = homestyle1BottomHolder;
    this.ibReloadRates = ibReloadRates;
    this.instagram = instagram;
    this.llFeaturedView = llFeaturedView;
    this.llFollowUsOn = llFollowUsOn;
    this.llGoldInfo = llGoldInfo;
    this.llRegister = llRegister;
    this.llWhyBuyFromUs = llWhyBuyFromUs;
    this.srLayout = srLayout;
    this.tvRateText = tvRateText;
    this.tvRateTime = tvRateTime;
    this.twitter = twitter;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRohrakChainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The root's layout params
    // then come only from the layout file, not from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRohrakChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container. The false
    // flag keeps the returned view as the layout root, which is what bind needs to cast.
    View root = inflater.inflate(R.layout.fragment_rohrak_chain, parent, false);
    // The caller must supply a non-null parent whenever attachToParent is true, since addView is
    // called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRohrakChainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each found view is held in a local until the end of the block, so a failure part-way leaves
    // no partly filled binding. id always holds the ID most recently tried, and the code after the
    // block reads it.
    missingId: {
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

      id = R.id.ib_reload_rates;
      ImageButton ibReloadRates = ViewBindings.findChildViewById(rootView, id);
      if (ibReloadRates == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      // Field names follow the IDs with underscores dropped and the next letter capitalised, as
      // with ll_gold_info and llGoldInfo. IDs already in camelCase, such as this one, keep their
      // spelling.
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

      id = R.id.ll_gold_info;
      LinearLayout llGoldInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGoldInfo == null) {
        break missingId;
      }

      id = R.id.ll_register;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.llWhyBuyFromUs;
      LinearLayout llWhyBuyFromUs = ViewBindings.findChildViewById(rootView, id);
      if (llWhyBuyFromUs == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tv_rate_text;
      TextView tvRateText = ViewBindings.findChildViewById(rootView, id);
      if (tvRateText == null) {
        break missingId;
      }

      id = R.id.tv_rate_time;
      TextView tvRateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTime == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.youtube;
      ImageView youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view.
      return new FragmentRohrakChainBinding((RelativeLayout) rootView, bannerCard, bannerIndicator,
          bannerPager, facebook, homeScroll, homestyle1BottomHolder, ibReloadRates, instagram,
          llFeaturedView, llFollowUsOn, llGoldInfo, llRegister, llWhyBuyFromUs, srLayout,
          tvRateText, tvRateTime, twitter, youtube);
    }
    // Converts the ID that failed into its resource name for the message. For example, if facebook
    // is missing, the first three lookups succeed, id is left at R.id.facebook, and the exception
    // names the facebook entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
