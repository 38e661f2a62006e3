/*
 * Binds the fragment_mixed_home layout to one typed reference per child view, so calling code
 * never has to look views up by id itself. The inflate methods turn the layout resource into a
 * view tree and then always hand it to bind. bind finds every listed child by id under the root
 * and constructs an instance only when all of them are found and the root is a RelativeLayout.
 * Otherwise it throws, so callers never receive a partly filled binding. An instance holds no
 * other state: its fields are fixed at construction and getRoot always returns the same root view.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.CustomVideoView;
import com.evravan.jewelflowpro.widget.customView.InkPageIndicator;

/**
 * Holds the root plus 58 child views in public final fields. The constructor is private, so
 * instances come only from bind, and only after every lookup has returned non-null. That is what
 * makes the NonNull annotations on the fields hold for any instance a caller can reach.
 */
public final class FragmentMixedHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * RelativeLayout so callers can use layout-specific methods without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the layout ids with underscores removed and the next letter capitalised.
   * The id Product_master_tabs keeps its leading capital, so this field starts with an uppercase
   * P, unlike the others, and must be referenced with exactly that case.
   */
  @NonNull
  public final LinearLayout ProductMasterTabs;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CardView bannerCard;

  /**
   * The indicator and the pager are two separate fields, and nothing in this class links them, so
   * any pairing of bannerIndicator with bannerPager is left to the caller.
   */
  @NonNull
  public final InkPageIndicator bannerIndicator;

  @NonNull
  public final ViewPager bannerPager;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btnRequestacess;

  @NonNull
  public final LinearLayout col1;

  @NonNull
  public final LinearLayout col2;

  @NonNull
  public final LinearLayout col3;

  @NonNull
  public final LinearLayout col4;

  @NonNull
  public final CardView cvNb;

  @NonNull
  public final CardView cvRecentlySelected;

  @NonNull
  public final CardView cvRecommended;

  @NonNull
  public final CardView cvRunningStyle;

  @NonNull
  public final FloatingActionButton fabCallUs;

  @NonNull
  public final LinearLayout homeScroll;

  @NonNull
  public final LinearLayout homestyle1BottomHolder;

  @NonNull
  public final ImageButton ibReloadRates;

  @NonNull
  public final ImageView ivGoldRateReload;

  @NonNull
  public final ImageView ivRecentlySelected;

  @NonNull
  public final ImageView ivRecommended;

  @NonNull
  public final ImageView ivRunningStyle;

  @NonNull
  public final LinearLayout llAdvanceFilter;

  @NonNull
  public final LinearLayout llCatCol;

  @NonNull
  public final LinearLayout llCurrentRate;

  @NonNull
  public final LinearLayout llFeaturedView;

  @NonNull
  public final LinearLayout llFollowUsOn;

  @NonNull
  public final LinearLayout llGoldInfo;

  @NonNull
  public final LinearLayout llGoldRates;

  @NonNull
  public final LinearLayout llLimit;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final LinearLayout llTestimonial;

  @NonNull
  public final LinearLayout llWhyBuyFromUs;

  /**
   * Bound from the id relative_limitedAppaccess, whose mixed case collapses into this field name;
   * searching the layout for the field name itself will not find the view.
   */
  @NonNull
  public final RelativeLayout relativeLimitedAppaccess;

  /**
   * Bound from the id rv_gold_Rate; the capital R in the id gives the same field name a lowercase
   * one would.
   */
  @NonNull
  public final RecyclerView rvGoldRate;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final Button tabCat;

  @NonNull
  public final Button tabCol;

  @NonNull
  public final TextView tvAppacessLabel;

  @NonNull
  public final TextView tvAppacessSubtext;

  @NonNull
  public final TextView tvBrowseByTitle;

  @NonNull
  public final TextView tvDistributor;

  /**
   * The metal TextViews come in numbered pairs for Name, CashRate, McxRate and RtgsRate. Each
   * member is its own field, and nothing here ties index 1 to index 2, so keeping the pairs
   * consistent is up to the caller.
   */
  @NonNull
  public final TextView tvMetalCashRate1;

  @NonNull
  public final TextView tvMetalCashRate2;

  @NonNull
  public final TextView tvMetalMcxRate1;

  @NonNull
  public final TextView tvMetalMcxRate2;

  @NonNull
  public final TextView tvMetalName1;

  @NonNull
  public final TextView tvMetalName2;

  @NonNull
  public final TextView tvMetalRtgsRate1;

  @NonNull
  public final TextView tvMetalRtgsRate2;

  @NonNull
  public final TextView tvRateText;

  @NonNull
  public final TextView tvRateTime;

  @NonNull
  public final TextView tvRefreshDate;

  /**
   * Bound from the id tv_simmerView; use that exact spelling when searching the layout.
   */
  @NonNull
  public final TextView tvSimmerView;

  /**
   * Looked up last in bind, so a missing view for this field is reported only when every other
   * view was found.
   */
  @NonNull
  public final CustomVideoView vvNecklaceBuilder;

  /**
   * Only stores its arguments. The order must match the call at the end of bind exactly, because
   * many parameters share a type: there are sixteen TextView parameters, for example. Swapping two
   * of them would still compile but would attach the wrong view to a field.
   */
  private FragmentMixedHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ProductMasterTabs, @NonNull LottieAnimationView animationView,
      @NonNull CardView bannerCard, @NonNull InkPageIndicator bannerIndicator,
      @NonNull ViewPager bannerPager, @NonNull Button btn1, @NonNull Button btn2,
      @NonNull Button btnRequestacess, @NonNull LinearLayout col1, @NonNull LinearLayout col2,
      @NonNull LinearLayout col3, @NonNull LinearLayout col4, @NonNull CardView cvNb,
      @NonNull CardView cvRecentlySelected, @NonNull CardView cvRecommended,
      @NonNull CardView cvRunningStyle, @NonNull FloatingActionButton fabCallUs,
      @NonNull LinearLayout homeScroll, @NonNull LinearLayout homestyle1BottomHolder,
      @NonNull ImageButton ibReloadRates, @NonNull ImageView ivGoldRateReload,
      @NonNull ImageView ivRecentlySelected, @NonNull ImageView ivRecommended,
      @NonNull ImageView ivRunningStyle, @NonNull LinearLayout llAdvanceFilter,
      @NonNull LinearLayout llCatCol, @NonNull LinearLayout llCurrentRate,
      @NonNull LinearLayout llFeaturedView, @NonNull LinearLayout llFollowUsOn,
      @NonNull LinearLayout llGoldInfo, @NonNull LinearLayout llGoldRates,
      @NonNull LinearLayout llLimit, @NonNull LinearLayout llRegister,
      @NonNull LinearLayout llTestimonial, @NonNull LinearLayout llWhyBuyFromUs,
      @NonNull RelativeLayout relativeLimitedAppaccess, @NonNull RecyclerView rvGoldRate,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull SwipeRefreshLayout srLayout,
      @NonNull Button tabCat, @NonNull Button tabCol, @NonNull TextView tvAppacessLabel,
      @NonNull TextView tvAppacessSubtext, @NonNull TextView tvBrowseByTitle,
      @NonNull TextView tvDistributor, @NonNull TextView tvMetalCashRate1,
      @NonNull TextView tvMetalCashRate2, @NonNull TextView tvMetalMcxRate1,
      @NonNull TextView tvMetalMcxRate2, @NonNull TextView tvMetalName1,
      @NonNull TextView tvMetalName2, @NonNull TextView tvMetalRtgsRate1,
      @NonNull TextView tvMetalRtgsRate2, @NonNull TextView tvRateText,
      @NonNull TextView tvRateTime, @NonNull TextView tvRefreshDate,
      @NonNull TextView tvSimmerView, @NonNull CustomVideoView vvNecklaceBuilder) {
    // No null checks are made here; non-null arguments are guaranteed by the checks in bind that
    // run before this constructor is called.
    this.rootView = rootView;
    this.ProductMasterTabs = ProductMasterTabs;
    this.animationView = animationView;
    this.bannerCard = bannerCard;
    this.bannerIndicator = bannerIndicator;
    this.bannerPager = bannerPager;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btnRequestacess = btnRequestacess;
    this.col1 = col1;
    this.col2 = col2;
    this.col3 = col3;
    this.col4 = col4;
    this.cvNb = cvNb;
    this.cvRecentlySelected = cvRecentlySelected;
    this.cvRecommended = cvRecommended;
    this.cvRunningStyle = cvRunningStyle;
    this.fabCallUs = fabCallUs;
    this.homeScroll = homeScroll;
    this.homestyle1BottomHolder = homestyle1BottomHolder;
    this.ibReloadRates = ibReloadRates;
    this.ivGoldRateReload = ivGoldRateReload;
    this.ivRecentlySelected = ivRecentlySelected;
    this.ivRecommended = ivRecommended;
    this.ivRunningStyle = ivRunningStyle;
    this.llAdvanceFilter = llAdvanceFilter;
    this.llCatCol = llCatCol;
    this.llCurrentRate = llCurrentRate;
    this.llFeaturedView = llFeaturedView;
    this.llFollowUsOn = llFollowUsOn;
    this.llGoldInfo = llGoldInfo;
    this.llGoldRates = llGoldRates;
    this.llLimit = llLimit;
    this.llRegister = llRegister;
    this.llTestimonial = llTestimonial;
    this.llWhyBuyFromUs = llWhyBuyFromUs;
    this.relativeLimitedAppaccess = relativeLimitedAppaccess;
    this.rvGoldRate = rvGoldRate;
    this.shimmerViewContainer = shimmerViewContainer;
    this.srLayout = srLayout;
    this.tabCat = tabCat;
    this.tabCol = tabCol;
    this.tvAppacessLabel = tvAppacessLabel;
    this.tvAppacessSubtext = tvAppacessSubtext;
    this.tvBrowseByTitle = tvBrowseByTitle;
    this.tvDistributor = tvDistributor;
    this.tvMetalCashRate1 = tvMetalCashRate1;
    this.tvMetalCashRate2 = tvMetalCashRate2;
    this.tvMetalMcxRate1 = tvMetalMcxRate1;
    this.tvMetalMcxRate2 = tvMetalMcxRate2;
    this.tvMetalName1 = tvMetalName1;
    this.tvMetalName2 = tvMetalName2;
    this.tvMetalRtgsRate1 = tvMetalRtgsRate1;
    this.tvMetalRtgsRate2 = tvMetalRtgsRate2;
    this.tvRateText = tvRateText;
    this.tvRateTime = tvRateTime;
    this.tvRefreshDate = tvRefreshDate;
    this.tvSimmerView = tvSimmerView;
    this.vvNecklaceBuilder = vvNecklaceBuilder;
  }

  /**
   * Returns the view that was passed to bind, the same object on every call; when the binding came
   * from inflate, this is the freshly inflated root of the layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root element are not turned into
   * layout params. The caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentMixedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches afterwards with addView only when asked.
   * Passing parent still lets the inflater build layout params of the parent's type from the
   * root's layout_ attributes. When attachToParent is true, parent must not be null, because
   * addView is called on it directly. When it is false, parent is used only for those params, and
   * the caller adds or returns the view itself.
   */
  @NonNull
  public static FragmentMixedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means root is the layout's own root view rather than parent, which
    // inflate would return with attachToRoot true; bind depends on this because it casts root to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_mixed_home, parent, false);
    if (attachToParent) {
      // Appended as the last child of parent, before any view lookup has been made.
      parent.addView(root);
    }
    // If bind throws, a root that was already added above stays inside parent; the attach step is
    // not undone.
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout, not only one from inflate. Throws
   * NullPointerException naming the first missing id, or ClassCastException if all ids are found
   * but rootView is not a RelativeLayout.
   */
  @NonNull
  public static FragmentMixedHomeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block
    // with its id set, so the error can name it.
    int id;
    // The labelled block is not a loop. break missingId jumps past the return at its end, and that
    // return is the only way to leave the method without reaching the throw below.
    missingId: {
      // Lookups run in alphabetical order of field name, not in layout order, and that order
      // decides which id is reported. If both btn1 and tab_cat are missing, the error names btn1,
      // because its check fails first and the tab_cat check is never reached.
      id = R.id.Product_master_tabs;
      // findChildViewById returns null when no view under rootView has this id. Its result is
      // generic, so the cast happens at this assignment: a view that has this id but is of another
      // class throws ClassCastException here instead of being reported as missing.
      LinearLayout ProductMasterTabs = ViewBindings.findChildViewById(rootView, id);
      if (ProductMasterTabs == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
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

      // btn1 and btn2 are separate ids, each checked on its own; the numbering carries no meaning
      // here beyond telling the two Button fields apart.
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

      id = R.id.btn_requestacess;
      Button btnRequestacess = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestacess == null) {
        break missingId;
      }

      // col1 to col4 are four independent lookups. If several are missing, the lowest-numbered one
      // is the one reported, since it is checked first.
      id = R.id.col1;
      LinearLayout col1 = ViewBindings.findChildViewById(rootView, id);
      if (col1 == null) {
        break missingId;
      }

      id = R.id.col2;
      LinearLayout col2 = ViewBindings.findChildViewById(rootView, id);
      if (col2 == null) {
        break missingId;
      }

      id = R.id.col3;
      LinearLayout col3 = ViewBindings.findChildViewById(rootView, id);
      if (col3 == null) {
        break missingId;
      }

      id = R.id.col4;
      LinearLayout col4 = ViewBindings.findChildViewById(rootView, id);
      if (col4 == null) {
        break missingId;
      }

      id = R.id.cv_nb;
      CardView cvNb = ViewBindings.findChildViewById(rootView, id);
      if (cvNb == null) {
        break missingId;
      }

      id = R.id.cv_recently_selected;
      CardView cvRecentlySelected = ViewBindings.findChildViewById(rootView, id);
      if (cvRecentlySelected == null) {
        break missingId;
      }

      id = R.id.cv_recommended;
      CardView cvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (cvRecommended == null) {
        break missingId;
      }

      id = R.id.cv_running_style;
      CardView cvRunningStyle = ViewBindings.findChildViewById(rootView, id);
      if (cvRunningStyle == null) {
        break missingId;
      }

      // FloatingActionButton comes from the Material components library, so the layout must
      // declare that class, or a subclass of it, under fab_call_us for the assignment to succeed.
      id = R.id.fab_call_us;
      FloatingActionButton fabCallUs = ViewBindings.findChildViewById(rootView, id);
      if (fabCallUs == null) {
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

      id = R.id.iv_gold_rate_reload;
      ImageView ivGoldRateReload = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldRateReload == null) {
        break missingId;
      }

      id = R.id.iv_recently_selected;
      ImageView ivRecentlySelected = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentlySelected == null) {
        break missingId;
      }

      id = R.id.iv_recommended;
      ImageView ivRecommended = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommended == null) {
        break missingId;
      }

      id = R.id.iv_running_style;
      ImageView ivRunningStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivRunningStyle == null) {
        break missingId;
      }

      id = R.id.ll_advance_filter;
      LinearLayout llAdvanceFilter = ViewBindings.findChildViewById(rootView, id);
      if (llAdvanceFilter == null) {
        break missingId;
      }

      id = R.id.ll_cat_col;
      LinearLayout llCatCol = ViewBindings.findChildViewById(rootView, id);
      if (llCatCol == null) {
        break missingId;
      }

      // Some ids are already camel case and pass into field names unchanged: llCurrentRate here,
      // then llFeaturedView, llFollowUsOn, llTestimonial, llWhyBuyFromUs, the tvMetal ids and
      // tvRefreshDate below.
      id = R.id.llCurrentRate;
      LinearLayout llCurrentRate = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentRate == null) {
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

      id = R.id.ll_gold_info;
      LinearLayout llGoldInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGoldInfo == null) {
        break missingId;
      }

      id = R.id.ll_gold_rates;
      LinearLayout llGoldRates = ViewBindings.findChildViewById(rootView, id);
      if (llGoldRates == null) {
        break missingId;
      }

      id = R.id.ll_limit;
      LinearLayout llLimit = ViewBindings.findChildViewById(rootView, id);
      if (llLimit == null) {
        break missingId;
      }

      id = R.id.ll_register;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.llTestimonial;
      LinearLayout llTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (llTestimonial == null) {
        break missingId;
      }

      id = R.id.llWhyBuyFromUs;
      LinearLayout llWhyBuyFromUs = ViewBindings.findChildViewById(rootView, id);
      if (llWhyBuyFromUs == null) {
        break missingId;
      }

      id = R.id.relative_limitedAppaccess;
      RelativeLayout relativeLimitedAppaccess = ViewBindings.findChildViewById(rootView, id);
      if (relativeLimitedAppaccess == null) {
        break missingId;
      }

      // The id must be spelled rv_gold_Rate, with exactly this mix of cases, in the layout for
      // this lookup to match.
      id = R.id.rv_gold_Rate;
      RecyclerView rvGoldRate = ViewBindings.findChildViewById(rootView, id);
      if (rvGoldRate == null) {
        break missingId;
      }

      // The view under this id must be a ShimmerFrameLayout from the shimmer library, or the
      // assignment throws as described for the first lookup.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tab_cat;
      Button tabCat = ViewBindings.findChildViewById(rootView, id);
      if (tabCat == null) {
        break missingId;
      }

      id = R.id.tab_col;
      Button tabCol = ViewBindings.findChildViewById(rootView, id);
      if (tabCol == null) {
        break missingId;
      }

      id = R.id.tv_appacess_label;
      TextView tvAppacessLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppacessLabel == null) {
        break missingId;
      }

      id = R.id.tv_appacess_subtext;
      TextView tvAppacessSubtext = ViewBindings.findChildViewById(rootView, id);
      if (tvAppacessSubtext == null) {
        break missingId;
      }

      id = R.id.tv_browse_by_title;
      TextView tvBrowseByTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseByTitle == null) {
        break missingId;
      }

      id = R.id.tv_distributor;
      TextView tvDistributor = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributor == null) {
        break missingId;
      }

      // The eight tvMetal lookups run with Cash before Mcx before Name before Rtgs, and 1 before 2
      // within each. If all of them are missing, tvMetalCashRate1 is the id that gets reported.
      id = R.id.tvMetalCashRate1;
      TextView tvMetalCashRate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalCashRate1 == null) {
        break missingId;
      }

      id = R.id.tvMetalCashRate2;
      TextView tvMetalCashRate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalCashRate2 == null) {
        break missingId;
      }

      id = R.id.tvMetalMcxRate1;
      TextView tvMetalMcxRate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalMcxRate1 == null) {
        break missingId;
      }

      id = R.id.tvMetalMcxRate2;
      TextView tvMetalMcxRate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalMcxRate2 == null) {
        break missingId;
      }

      id = R.id.tvMetalName1;
      TextView tvMetalName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalName1 == null) {
        break missingId;
      }

      id = R.id.tvMetalName2;
      TextView tvMetalName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalName2 == null) {
        break missingId;
      }

      id = R.id.tvMetalRtgsRate1;
      TextView tvMetalRtgsRate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalRtgsRate1 == null) {
        break missingId;
      }

      id = R.id.tvMetalRtgsRate2;
      TextView tvMetalRtgsRate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalRtgsRate2 == null) {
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

      id = R.id.tvRefreshDate;
      TextView tvRefreshDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshDate == null) {
        break missingId;
      }

      id = R.id.tv_simmerView;
      TextView tvSimmerView = ViewBindings.findChildViewById(rootView, id);
      if (tvSimmerView == null) {
        break missingId;
      }

      // Last of the 58 checks, so a missing vv_necklace_builder shows up in the error only once
      // every earlier view has been found.
      id = R.id.vv_necklace_builder;
      CustomVideoView vvNecklaceBuilder = ViewBindings.findChildViewById(rootView, id);
      if (vvNecklaceBuilder == null) {
        break missingId;
      }

      // Reached only when all 58 lookups returned a view. The cast to RelativeLayout happens here,
      // after the lookups, so a root of another type is rejected only if every id is present; when
      // an id is also missing, the NullPointerException below is what the caller sees.
      return new FragmentMixedHomeBinding((RelativeLayout) rootView, ProductMasterTabs,
          animationView, bannerCard, bannerIndicator, bannerPager, btn1, btn2, btnRequestacess,
          col1, col2, col3, col4, cvNb, cvRecentlySelected, cvRecommended, cvRunningStyle,
          fabCallUs, homeScroll, homestyle1BottomHolder, ibReloadRates, ivGoldRateReload,
          ivRecentlySelected, ivRecommended, ivRunningStyle, llAdvanceFilter, llCatCol,
          llCurrentRate, llFeaturedView, llFollowUsOn, llGoldInfo, llGoldRates, llLimit, llRegister,
          llTestimonial, llWhyBuyFromUs, relativeLimitedAppaccess, rvGoldRate, shimmerViewContainer,
          srLayout, tabCat, tabCol, tvAppacessLabel, tvAppacessSubtext, tvBrowseByTitle,
          tvDistributor, tvMetalCashRate1, tvMetalCashRate2, tvMetalMcxRate1, tvMetalMcxRate2,
          tvMetalName1, tvMetalName2, tvMetalRtgsRate1, tvMetalRtgsRate2, tvRateText, tvRateTime,
          tvRefreshDate, tvSimmerView, vvNecklaceBuilder);
    }
    // Only reached through a break, with id holding the failing lookup. getResourceName returns
    // the full package:type/entry form, so a missing tab_col gives a message ending in
    // :id/tab_col.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block. Catching it is the only way to recover from a root
    // that lacks one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
