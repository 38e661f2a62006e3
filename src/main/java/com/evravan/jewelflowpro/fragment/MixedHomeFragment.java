/*
 * Builds a product catalogue home screen. It checks connectivity, requests the Homescreen payload
 * and the sort parameters from the server, and turns the response into shared SingletonClass state
 * and views: banners, USP cards, testimonials, featured product lists and category sections for
 * the design or inventory master. Banners advance on a main-thread Handler that is rescheduled on
 * every page change and cancelled in onDestroy. Category sections are rebuilt by
 * create_homeStyle1_view from three places: the response, reloadCategory, and a static listener
 * fired when the chosen master changes. Live rate text is refreshed through a static listener that
 * receives each new rate list, and a swipe on sr_layout asks MainActivity to refetch categories.
 */
package com.evravan.jewelflowpro.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.VolleyError;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.AdvanceFilterActivity;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.GoldRateNewActivity;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.NecklaceBuilder;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.BannerViewLandcsapePagerAdapter;
import com.evravan.jewelflowpro.adapter.BannerViewPagerAdapter;
import com.evravan.jewelflowpro.adapter.HomeScreenCategoryTabAdapter;
import com.evravan.jewelflowpro.adapter.HotProductAdapter;
import com.evravan.jewelflowpro.adapter.TestimonialAdapter;
import com.evravan.jewelflowpro.helper.CallUsDialog;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLiveRates;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.helper.WhatAppNumberListDialog;
import com.evravan.jewelflowpro.interfaces.HspLifeCycleEvent;
import com.evravan.jewelflowpro.interfaces.OnCategoryClickListener;
import com.evravan.jewelflowpro.interfaces.OnCollectionCategoryFetchedListener;
import com.evravan.jewelflowpro.interfaces.OnInventoryDesignChangeListener;
import com.evravan.jewelflowpro.interfaces.OnLiveRateListUpdateListener;
import com.evravan.jewelflowpro.interfaces.OnLiveRateListUpdateListener2;
import com.evravan.jewelflowpro.models.Branding;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.FeaturedProducts;
import com.evravan.jewelflowpro.models.FollowUsOn;
import com.evravan.jewelflowpro.models.GoldRateHelper;
import com.evravan.jewelflowpro.models.GoldRateHelper2;
import com.evravan.jewelflowpro.models.HighLightRatio;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.models.SortSettings;
import com.evravan.jewelflowpro.models.TestimonialHelper;
import com.evravan.jewelflowpro.models.UspHelper;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.CustomVideoView;
import com.evravan.jewelflowpro.widget.customView.InkPageIndicator;
import com.evravan.jewelflowpro.widget.customView.InkPageIndicatorForViewPager2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so a pull on sr_layout calls onRefresh. The
 * spinner is cleared in reloadCategory and reloadCategoryError, not in onRefresh itself. Most
 * state lives in SingletonClass rather than in this instance, so several fragments or screens can
 * read what this one parsed.
 */
public class MixedHomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Static, so other code can trigger a category rebuild without a reference to the fragment.
     * initialize replaces it with a listener bound to the newest instance. Each call rebuilds the
     * category section only when homescreen_style is "1" at the moment of the call.
     */
    public static OnInventoryDesignChangeListener InventoryDesignChangeListener_mix;

    /**
     * Root of fragment_mixed_home. Every findViewById in initialize and in the response handlers
     * searches under it, so it must be inflated before initialize runs.
     */
    View main_view;
    ViewPager banner_pager;
    public CardView banner_card;
    ShimmerFrameLayout shimmer_view_container;
    TextView tv_simmerView, limitedAppaccess_label, limitedAppaccess_subtext;
    public LinearLayout homeLinear;
    /**
     * Holds the adapter of the last category section built; create_homeStyle1_view overwrites it
     * once per section, so after a rebuild it refers only to the final one.
     */
    private HomeScreenCategoryTabAdapter customRecycleAdapter;
    /**
     * Set only by createPortraitBannerView; the landscape path keeps its adapter in a local
     * variable and reaches it again through banner_pager.getAdapter().
     */
    BannerViewPagerAdapter adapter;
    InkPageIndicator banner_indicator;
    Button btn_requestacess;
    ImageView iv_gold_rate_reload;
    public TextView tv_rate_text, tv_rate_time;
    RelativeLayout relative_limitedAppAccess;

    public Boolean status = false;
    /**
     * Screen width in pixels, read once in initialize and reused by the main banner, the 3-in-1
     * banner and the featured branding size calculations.
     */
    int width;
    private CardView cv_nb;
    private FloatingActionButton fab_call_us;

    /**
     * Stays null unless the nb_video raw resource exists, and onResume checks for null before
     * restarting it.
     */
    private CustomVideoView vv_necklace_builder;

    /**
     * Created in onCreateView; fetchSortParams, fetchHomesScreen and fetchCallUs build their URLs
     * from its Server and Folder fields, so it must be set before any of them run.
     */
    private NetworkCommunication net;

    public LinearLayout llTestimonial;
    LinearLayout llWhyBuyFromUs, llFeaturedView, llCurrentRate;

    LinearLayout ll_limit;
    public LinearLayout llFollowUsOn;

    /**
     * Cleared and refilled from the testimonial array of each Homescreen response, then read by
     * createTestimonialView.
     */
    ArrayList<TestimonialHelper> testimonialList = new ArrayList<>();
    private LinearLayout homeStyle1_bottom_holder;

    public ImageButton ib_reload_rates;
    /**
     * RecyclerViews of the category sections in the order their headers were added. The tag stored
     * on each header's llheading is the index into this list and into exp_col_list, so both lists
     * are cleared and refilled together in create_homeStyle1_view.
     */
    ArrayList<RecyclerView> categoryList = new ArrayList<RecyclerView>();
    /**
     * Expand or collapse icons of the category headers, indexed in step with categoryList.
     */
    ArrayList<ImageView> exp_col_list = new ArrayList<ImageView>();
    /**
     * Reset to 0 whenever create_homeStyle1_view opens a section.
     */
    int expend_status = 0;
    /**
     * Public so other code can read it; it is not assigned in this class.
     */
    public GoldRateHelper fineGhr;
    private ImageView iv_recommended, iv_recently_selected, iv_running_style;
    private CardView cv_running_style, cv_recently_selected, cv_recommended;
    private LinearLayout ll_gold_rates, ll_register, ll_gold_info, ll_advance_filter;

    private TextView tv_browse_by_title;

    TextView tvMetalName1, tvMetalMcxRate1, tvMetalRtgsRate1, tvMetalCashRate1,
            tvMetalName2, tvMetalMcxRate2, tvMetalRtgsRate2, tvMetalCashRate2, tvRefreshDate;

    private LinearLayout ll_more_product_req;
    private SwipeRefreshLayout sr_layout;

    /**
     * Gates nothing in this class.
     */
    Boolean showCurrentRates = false;
    /**
     * Previous rate list kept by setGoldRates so that the next call can compare each rate and
     * flash its text. It is replaced at the end of each call that receives a non-empty list.
     */
    ArrayList<GoldRateHelper> oldRateList = new ArrayList<>();

    /**
     * Receives onResume and onPause from this fragment when it is non-null.
     */
    HspLifeCycleEvent hspLifeCycleEvent = null;
    /**
     * Index of the banner page the auto-slide timer works from. It is written by onPageSelected
     * and by the slide runnable, and clamped in scheduleNextSlide before it is used to read a
     * pause duration.
     */
    int brandingCurrentPosition = 0;

    /**
     * Banner items built by createLandscapeBannerView or createPortraitBannerView. It is null
     * until a response with at least one banner arrives, and the onError handler checks it to
     * decide whether to show the limited access panel.
     */
    public ArrayList<Branding> brandingList;
    /**
     * Static hooks for rate list updates. Only rateListListener2 is assigned in this class, in
     * initialize when show_gold_rate_in_app is yes.
     */
    public static OnLiveRateListUpdateListener rateListListener;
    public static OnLiveRateListUpdateListener2 rateListListener2;

    /**
     * Borrowed from MainActivity in initialize. It may be null, and each use in this class checks
     * for that.
     */
    private JfLiveRates liveRates = null;
    /**
     * Featured lists parsed from the Homescreen response. The list is empty when the user is not
     * logged in, and it is read by create_featured_list and, by position, by each view-all click
     * handler.
     */
    ArrayList<FeaturedProducts> thmFeaturedProduct;

    /**
     * Pending auto-slide. scheduleNextSlide cancels any earlier pair before posting a new one, so
     * this code keeps at most one slide queued at a time.
     */
    private Handler bannerSlideHandler;
    private Runnable bannerSlideRunnable;

    /**
     * Empty public constructor, which the Fragment framework needs to recreate the fragment from
     * saved state.
     */
    public MixedHomeFragment() {

    }

    /**
     * Inflates the layout, wires the views, then starts the two network requests only when a
     * connection is detected. The returned view is the same main_view that the later callbacks
     * update.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        main_view = inflater.inflate(R.layout.fragment_mixed_home, container, false);
        // initialize must run before the requests: the response handlers use the views, width,
        // listeners and gold rate widgets it sets up.
        initialize();
        // Assigned after initialize, which reads none of its fields.
        net = new NetworkCommunication(getActivity());
        ConnectionDetector cd = new ConnectionDetector(getActivity());
        cd.isConnectingToInternet();
        // When offline, only an alert is shown and neither request is sent. The screen keeps what
        // initialize set up until a later refresh.
        if (!cd.isConnectingToInternet()) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    Common.init().showAlertDialog(getActivity(), "Internet Connection", "You don't have internet connection");

                }
            });
        } else {
            // Taken from shared session state. fetchHomesScreen sends it as given, even when null
            // or empty, while fetchSortParams adds it only when it is non-empty.
            String user_id = SingletonClass.getinstance().userId;
            fetchHomesScreen(user_id);
            // The two requests are independent and their callbacks may arrive in either order;
            // neither reads what the other writes.
            fetchSortParams();
        }

        return main_view;
    }


    /**
     * Looks up every view, applies theme colours, decides which optional blocks are visible from
     * the settings map and the login flag, sizes the banner, and installs the click handlers and
     * the static listeners. It reads the settings as they stand before the Homescreen response
     * refreshes them, so changed settings reach this layout only on the next view creation.
     */
    private void initialize() {

        this.sr_layout = main_view.findViewById(R.id.sr_layout);
        // The fragment itself is the refresh listener, so a pull gesture lands in onRefresh.
        this.sr_layout.setEnabled(true);
        this.sr_layout.setOnRefreshListener(this);

        this.ll_gold_rates = main_view.findViewById(R.id.ll_gold_rates);
        banner_card = (CardView) main_view.findViewById(R.id.banner_card);
        banner_pager = (ViewPager) main_view.findViewById(R.id.banner_pager);
        banner_indicator = (InkPageIndicator) main_view.findViewById(R.id.banner_indicator);
        shimmer_view_container = (ShimmerFrameLayout) main_view.findViewById(R.id.shimmer_view_container);
        relative_limitedAppAccess = main_view.findViewById(R.id.relative_limitedAppaccess);
        ll_limit = main_view.findViewById(R.id.ll_limit);
        tv_simmerView = main_view.findViewById(R.id.tv_simmerView);
        limitedAppaccess_label = main_view.findViewById(R.id.tv_appacess_label);
        limitedAppaccess_subtext = main_view.findViewById(R.id.tv_appacess_subtext);
        btn_requestacess = main_view.findViewById(R.id.btn_requestacess);
        homeLinear = (LinearLayout) main_view.findViewById(R.id.home_scroll);
        // Theme colours come from JfColors by key, so the look follows the server-provided palette
        // rather than XML colours.
        homeLinear.setBackgroundColor(JfColors.get("body_background"));
        tv_browse_by_title = main_view.findViewById(R.id.tv_browse_by_title);
        homeStyle1_bottom_holder = (LinearLayout) main_view.findViewById(R.id.homestyle1_bottom_holder);
        llFeaturedView = (LinearLayout) main_view.findViewById(R.id.llFeaturedView);
        llFollowUsOn = (LinearLayout) main_view.findViewById(R.id.llFollowUsOn);
        llCurrentRate = (LinearLayout) main_view.findViewById(R.id.llCurrentRate);
        llWhyBuyFromUs = (LinearLayout) main_view.findViewById(R.id.llWhyBuyFromUs);
        ll_advance_filter = (LinearLayout) main_view.findViewById(R.id.ll_advance_filter);

        llTestimonial = main_view.findViewById(R.id.llTestimonial);

        // Moves the featured block to directly after the gold rates block when the setting is
        // before_category. For example, if ll_gold_rates is child 2 once llFeaturedView is
        // removed, llFeaturedView is reinserted as child 3. Removing first is needed because a
        // view cannot be added while it still has a parent.
        if (SingletonClass.getinstance().settings.get("featured_list_position_homescreen").equalsIgnoreCase("before_category")) {
            homeLinear.removeView(llFeaturedView);
            homeLinear.addView(llFeaturedView, homeLinear.indexOfChild(ll_gold_rates) + 1);
        }

        // The advance filter entry is shown only to logged-in users and only when
        // show_advance_filter is Yes; otherwise it keeps its layout visibility.
        if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {
            if (SingletonClass.getinstance().settings.get("show_advance_filter").equalsIgnoreCase("Yes")) {
                // SRC_IN tints the existing background drawable in place, so its shape is kept and
                // only its colour becomes the primary button colour.
                ll_advance_filter.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
                ll_advance_filter.setVisibility(View.VISIBLE);

                ll_advance_filter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), AdvanceFilterActivity.class);
                        startActivity(intent);
                    }
                });

            }
        }

        ll_register = (LinearLayout) main_view.findViewById(R.id.ll_register);

        // The register entry is considered only for logged-out users. It is shown when
        // shimmer_view_login_action is no, and hidden for any other value.
        if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("0")) {
            if (SingletonClass.getinstance().settings.get("shimmer_view_login_action").equalsIgnoreCase("no")) {
                ll_register.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
                ll_register.setVisibility(View.VISIBLE);

                ll_register.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                });

            } else {
                ll_register.setVisibility(View.GONE);
            }
        }

        // Pixel width of the display when the view is created; all banner and branding sizes below
        // derive from it.
        width = getActivity().getResources().getDisplayMetrics().widthPixels;
        // Fallback aspect ratio of width to height. It is replaced by
        // branding_height_ratio_android when that value parses, and restored when the parsed value
        // is zero or negative.
        float ratio = (float) 1.538;
        // Any failure, including a missing key that leaves null for parseFloat, is caught here and
        // leaves the default in place.
        try {
            ratio = Float.parseFloat(SingletonClass.getinstance().settings.get("branding_height_ratio_android"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (ratio <= 0)
            ratio = (float) 1.538;//default
        LinearLayout.LayoutParams layoutParams;
        // In landscape, 150 dp is taken off the width before dividing. For example, width 2000 px
        // at density 2 gives (2000 − 300) / 1.538 ≈ 1105 px of height.
        if (Common.init().isLandScapeMode(getActivity())) {
            double height = (width - getPixelsInDP(150)) / ratio;
            layoutParams = new LinearLayout.LayoutParams(width, (int) height);
        } else {
            // In portrait the banner is full width. For example, width 1080 at ratio 1.538 gives a
            // height of about 702 px.
            layoutParams = new LinearLayout.LayoutParams(width, (int) ((width) / ratio));
        }
        // These params hold until banners arrive. createLandscapeBannerView then replaces them
        // with a height of a quarter of the width, or with a 5 px strip when the response has no
        // banners.
        banner_card.setLayoutParams(layoutParams);

        // The listener captures this instance, so the rebuild targets the views of the fragment
        // that last ran initialize.
        InventoryDesignChangeListener_mix = new OnInventoryDesignChangeListener() {
            @Override
            public void OnInventoryDesignChange() {

                // homescreen_style is read on each call, so a value refreshed by a later
                // Homescreen response takes effect here without a new listener.
                if (SingletonClass.getinstance().settings.get("homescreen_style").equals("1")) {
                    // Starts the fade on the holder before its children are replaced, so the new
                    // sections appear as the alpha rises back to 1.
                    fadeOutIn(homeStyle1_bottom_holder);
                    // If whichMaster is neither design_master nor inventory_master, only the fade
                    // runs and the existing sections stay.
                    if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                        // A static parent category wraps every category under one heading named by
                        // parent_category_text; otherwise each category gets its own heading.
                        if (SingletonClass.getinstance().settings.get("parent_category_from").equalsIgnoreCase("static")) {
                            String parent_cat = SingletonClass.getinstance().settings.get("parent_category_text");
                            create_homeStyle1_view(SingletonClass.getinstance().designMasterCategoryList, true, parent_cat);
                        } else {
                            create_homeStyle1_view(SingletonClass.getinstance().designMasterCategoryList, false, "");
                        }
                    } else if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {
                        if (SingletonClass.getinstance().settings.get("parent_category_from").equalsIgnoreCase("static")) {
                            String parent_cat = SingletonClass.getinstance().settings.get("parent_category_text");
                            create_homeStyle1_view(SingletonClass.getinstance().inventoryMasterCategoryList, true, parent_cat);
                        } else {
                            create_homeStyle1_view(SingletonClass.getinstance().inventoryMasterCategoryList, false, "");
                        }
                    }

                }

            }
        };

        // The click handlers for these three cards, the call button and the request access button
        // are instances of MixedHomeFragment$9, $10, $11, $4 and $5, each built around this
        // fragment.
        cv_running_style = (CardView) main_view.findViewById(R.id.cv_running_style);
        cv_recently_selected = (CardView) main_view.findViewById(R.id.cv_recently_selected);
        cv_recommended = (CardView) main_view.findViewById(R.id.cv_recommended);
        cv_nb = (CardView) main_view.findViewById(R.id.cv_nb);
        cv_running_style.setOnClickListener(new MixedHomeFragment$9(this));
        cv_recently_selected.setOnClickListener(new MixedHomeFragment$10(this));
        cv_recommended.setOnClickListener(new MixedHomeFragment$11(this));
        fab_call_us = main_view.findViewById(R.id.fab_call_us);
        fab_call_us.setOnClickListener(new MixedHomeFragment$4(this));
        btn_requestacess.setOnClickListener(new MixedHomeFragment$5(this));

        // The builder card is about 3.257 times as wide as it is tall after 16 dp of side margins.
        // If Common.getPixelsInDP gives 48 px for 16 dp at width 1080, the height is (1080 − 48) /
        // 3.257 ≈ 316 px.
        int height = (int) ((width - Common.init().getPixelsInDP(getContext(), 16)) / 3.257);
        LinearLayout.LayoutParams llpLoginView = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Margins of 8 dp on the sides and 25 dp on top, matching the 16 dp subtracted in the
        // height calculation above.
        llpLoginView.setMargins(Common.init().getPixelsInDP(getContext(), 8), Common.init().getPixelsInDP(getContext(), 25), Common.init().getPixelsInDP(getContext(), 8), 0);
        cv_nb.setLayoutParams(llpLoginView);

        // The card starts hidden. It is shown, with its video and click handler, only when the
        // nb_video resource is present.
        cv_nb.setVisibility(View.GONE);

        // getIdentifier returns 0 when no nb_video raw resource exists. In that case the card stays
        // hidden and the video and the click handler are skipped.
        if (getResources().getIdentifier("nb_video", "raw", getContext().getPackageName()) != 0) {

            // Builds an android.resource URI of the form package plus raw resource id, which
            // VideoView-style players accept for packaged media.
            String uri = "android.resource://" + getContext().getPackageName() + "/" + R.raw.nb_video;

            if (!uri.isEmpty() && Uri.parse(uri) != null) {
                vv_necklace_builder = (CustomVideoView) main_view.findViewById(R.id.vv_necklace_builder);
                vv_necklace_builder.setVideoURI(Uri.parse(uri));
                // setZOrderOnTop(false) asks for the video surface not to be placed above the
                // window, so the other content of the card can draw over it.
                vv_necklace_builder.setZOrderOnTop(false);
                vv_necklace_builder.requestFocus();
                vv_necklace_builder.start();

                // Restarting on completion loops the clip for as long as the view lives.
                vv_necklace_builder.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        vv_necklace_builder.start();
                    }
                });

                // Returning true reports the error as handled, so no completion callback follows
                // and the restart loop above stops with the card still visible.
                vv_necklace_builder.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                        return true;
                    }
                });
            }

            cv_nb.setVisibility(View.VISIBLE);
            cv_nb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent;
                    // Logged-out users are sent to login instead of the builder; loginFlag "0" is
                    // the only value treated as logged out here.
                    if (SingletonClass.getinstance().loginFlag.equals("0")) {
                        intent = new Intent(getActivity(), LoginActivity.class);
                    } else {
                        intent = new Intent(getActivity(), NecklaceBuilder.class);
                    }

                    startActivity(intent);

                }
            });

        }

        // The live rate strip is built only when show_gold_rate_in_app is yes. Otherwise
        // ib_reload_rates stays null, which fetchHomesScreen uses to fall back to
        // MainActivity.reload for its loading state.
        if (SingletonClass.getinstance().settings.get("show_gold_rate_in_app").equalsIgnoreCase("yes")) {
            liveRates = ((MainActivity) getActivity()).liveRates;
            ll_gold_info = main_view.findViewById(R.id.ll_gold_info);
            ib_reload_rates = main_view.findViewById(R.id.ib_reload_rates);

            tv_rate_text = main_view.findViewById(R.id.tv_rate_text);
            // Placeholder shown until a rate whose short code matches the default is found.
            tv_rate_text.setText("RATE: ");
            tv_rate_time = main_view.findViewById(R.id.tv_rate_time);

            ArrayList<GoldRateHelper2> liveRateList = new ArrayList<>();

            // A null liveRates leaves the list empty, so the strip keeps the placeholder until
            // rateListListener2 delivers a list.
            if (liveRates != null) {
                liveRateList.addAll(liveRates.getLiveRateList());
            }

            if (liveRateList.size() > 0) {
                GoldRateHelper2 grt = null;
                // Takes the first rate whose short code matches
                // live_rate_homescreen_default_shortcode, ignoring case. With codes GOLD and
                // SILVER and a setting of gold, the GOLD entry is used.
                for (GoldRateHelper2 rate : liveRateList) {
                    if (rate.getShort_code().equalsIgnoreCase(SingletonClass.getinstance().settings.get("live_rate_homescreen_default_shortcode"))) {
                        grt = rate;
                        break;
                    }
                }
                if (grt != null) {
                    // For example, a display name of Gold 24K with ask rate 6500 shows as "Gold
                    // 24K RATE: 6500".
                    tv_rate_text.setText(grt.getDisplay_name() + " RATE: " + grt.getAsk_rate());
                    // The timestamp is passed through Common.getFormattedDate with the two day and
                    // month patterns, then upper-cased so the AM or PM marker reads consistently.
                    String dateStr = Common.init().getFormattedDate("MM/dd/yyyy hh:mm:ss a", "dd/MM/yyyy hh:mm:ss a", grt.getTime_stamp());
                    tv_rate_time.setText(dateStr.toUpperCase());
                }
            }

            // Receives each updated rate list. It repeats the short code lookup, so a refreshed
            // default code applies from the next update on.
            rateListListener2 = new OnLiveRateListUpdateListener2() {
                @Override
                public void onLiveRateListUpdate(ArrayList<GoldRateHelper2> grtList2) {
                    GoldRateHelper2 grt = null;
                    for (GoldRateHelper2 rate : grtList2) {
                        if (rate.getShort_code().equalsIgnoreCase(SingletonClass.getinstance().settings.get("live_rate_homescreen_default_shortcode"))) {
                            grt = rate;
                            break;
                        }
                    }

                    if (grt != null) {
                        // The reload button is shown again on each matching update in polling
                        // mode, which undoes the INVISIBLE set by its own click handler.
                        if (ib_reload_rates != null) {
                            if (SingletonClass.getinstance().settings.get("live_rate_based_on").equalsIgnoreCase("socket")) {
                                ib_reload_rates.setVisibility(View.GONE);
                            } else {
                                ib_reload_rates.setVisibility(View.VISIBLE);
                            }
                        }
                        if (tv_rate_text != null && tv_rate_time != null) {
                            // An entry with a null or empty timestamp leaves the previous text
                            // untouched, so a partial update does not blank the strip.
                            if (grt.getTime_stamp() != null && !grt.getTime_stamp().equalsIgnoreCase("")) {
                                tv_rate_text.setText(grt.getDisplay_name() + " RATE: " + grt.getAsk_rate());
                                String dateStr = Common.init().getFormattedDate("MM/dd/yyyy hh:mm:ss a", "dd/MM/yyyy hh:mm:ss a", grt.getTime_stamp());
                                tv_rate_time.setText(dateStr.toUpperCase());
                            }

                        }

                    }
                }
            };

            // The colours come from live_rate keys, so the strip can differ from the rest of the
            // body palette.
            ll_gold_info.setVisibility(View.VISIBLE);

            ll_gold_info.setBackgroundColor(JfColors.get("live_rate_bg_color"));
            tv_rate_text.setTextColor(JfColors.get("live_rate_fg_color"));
            tv_rate_time.setTextColor(JfColors.get("live_rate_secondary_fg_color"));
            ib_reload_rates.setColorFilter(JfColors.get("live_rate_fg_color"));

            // Opens the full rate screen with the current list, or with an empty list when
            // liveRates is null, so the extra is never missing.
            ll_gold_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), GoldRateNewActivity.class);
                    intent.putParcelableArrayListExtra("LiveRateList", liveRates != null ? liveRates.getLiveRateList() : new ArrayList<GoldRateHelper2>());
                    startActivity(intent);
                }
            });


            // In socket mode rates are pushed, so the manual reload button is removed, and the
            // time text gets 16 dp of right padding to take the space the button used.
            if (SingletonClass.getinstance().settings.get("live_rate_based_on").equalsIgnoreCase("socket")) {
                ib_reload_rates.setVisibility(View.GONE);
                tv_rate_time.setPadding(0, 0, Common.init().getPixelsInDP(getContext(), 16), 0);
            } else {
                ib_reload_rates.setVisibility(View.VISIBLE);

                // Only in polling mode does the button get a click handler.
                ib_reload_rates.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // INVISIBLE keeps the button's space so the strip does not shift; the next
                        // matching rate update shows it again.
                        ib_reload_rates.setVisibility(View.INVISIBLE);
                        GoldRateHelper2 grt = null;

                        for (GoldRateHelper2 rate : liveRates != null ? liveRates.getLiveRateList() : new ArrayList<GoldRateHelper2>()) {
                            if (rate.getShort_code().equalsIgnoreCase(SingletonClass.getinstance().settings.get("live_rate_homescreen_default_shortcode"))) {
                                grt = rate;
                                break;
                            }
                        }
                        if (grt != null) {
                            // Shows the rate name without a value and clears the time, so the user
                            // sees that a fresh value is pending until the update listener writes
                            // it.
                            tv_rate_text.setText(grt.getDisplay_name() + " RATE: ");
                        }
                        tv_rate_time.setText("");
                        if (liveRates != null) {
                            // Asks liveRates to reload once; the new values come back through
                            // rateListListener2.
                            liveRates.reloadOnceWs();
                        }

                    }
                });
            }
        }
    }


    /**
     * Requests the sort options for the company, and for the user when an id is known, and stores
     * them on SingletonClass.sortSettingList for other screens. Failures leave the previous list
     * in place.
     */
    public void fetchSortParams() {
        String URL = net.Server + net.Folder + "SortParams";
        HashMap<String, String> param = new HashMap<>();
        param.put("company_code", Constants.getCompanyCode());
        if (SingletonClass.getinstance().userId != null && !SingletonClass.getinstance().userId.isEmpty())
            param.put("user_id", SingletonClass.getinstance().userId);
        JfServer.request(getActivity(), URL, param, false, "mixedHomeFragment", "SortParams", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String Result) {
                try {
                    JSONArray array = new JSONArray(Result);
                    // A new list replaces the old one before parsing, so a JSONException part way
                    // through leaves only the entries parsed so far. For example, if the third
                    // object lacks "value", the list holds two entries.
                    SingletonClass.getinstance().sortSettingList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        SortSettings sort = new SortSettings();
                        // Every field is read with getString, so each object must carry all five
                        // keys; a missing key throws and ends the loop.
                        sort.sort = obj.getString("sort");
                        sort.short_code = obj.getString("short_code");
                        sort.label = obj.getString("label");
                        sort.type = obj.getString("type");
                        sort.value = obj.getString("value");
                        SingletonClass.getinstance().sortSettingList.add(sort);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors are ignored, so sortSettingList keeps whatever it held before this request.
            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    /**
     * Sends the user, company, device and default karat to the Homescreen endpoint and parses the
     * reply into shared state and views. The order in onSuccess matters: banners and categories
     * are built from the settings as they stood before this reply, and the settings map is
     * refreshed only afterwards.
     */
    private void fetchHomesScreen(String user_id) {

        String URL = net.Server + net.Folder + "Homescreen";
        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", user_id);
        param.put("company_code", Constants.getCompanyCode());
        param.put("device", "Android");

        // A null or empty karat name is sent as an empty string, so the key is always present in
        // the request.
        if (SingletonClass.getinstance().karat_name == null || SingletonClass.getinstance().karat_name.equals("")) {
            param.put("default_karat_value", "");
        } else {
            param.put("default_karat_value", SingletonClass.getinstance().karat_name);
        }

        JfServer.request(getActivity(), URL, param, 100000, 1, false, "mixedHomeFragment", "Homescreen", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                // While loading, the rate reload button is hidden, or MainActivity's reload
                // control is disabled when this screen has no rate strip.
                if (ib_reload_rates != null)
                    ib_reload_rates.setVisibility(View.INVISIBLE);
                else
                    ((MainActivity) getActivity()).reload.setEnabled(false);
            }

            @Override
            public void onSuccess(String Result) {
                // The success path and the error path both restore the control that onRequestStart
                // disabled.
                if (ib_reload_rates != null)
                    ib_reload_rates.setVisibility(View.VISIBLE);
                else
                    ((MainActivity) getActivity()).reload.setEnabled(true);
                // Records when the home data was last refreshed, formatted for display.
                SingletonClass.getinstance().homeRefreshTime = Common.init().getCurrentDateTimeInFormat("dd MMM hh:mm a");
                try {

                    JSONObject homeObj = new JSONObject(Result);
                    // These four keys are required. getJSONArray and getJSONObject throw
                    // JSONException when any is absent, which skips everything below to the catch,
                    // including the settings refresh.
                    JSONArray brandingArray = homeObj.getJSONArray("branding_image");
                    JSONArray GoldRateArray = homeObj.getJSONArray("gold_rate");
                    JSONObject settingsObj = homeObj.getJSONObject("settings");
                    JSONArray masterArray = homeObj.getJSONArray("master");
                    JSONArray whatsappArray;
                    // The USP list is replaced even when the response has no usp key, so stale
                    // cards from an earlier reply are dropped.
                    SingletonClass.getinstance().uspList = new ArrayList<>();

                    // Cleared before parsing; nothing in this handler refills it.
                    SingletonClass.getinstance().advanceDesignType.clear();
                    // isMultipleWhatsApp becomes "1" for two or more numbers and "0" for zero or
                    // one. Without the key, the previous value stays.
                    if (homeObj.has("whatsapp_mobile_number")) {
                        whatsappArray = homeObj.getJSONArray("whatsapp_mobile_number");
                        if (whatsappArray.length() > 1) {
                            SingletonClass.getinstance().isMultipleWhatsApp = "1";
                        } else {
                            SingletonClass.getinstance().isMultipleWhatsApp = "0";
                        }

                    }
                    //for usp
                    if (homeObj.has("usp")) {
                        // Each USP object must carry id, title, description and usp_img; a missing
                        // key aborts the whole parse.
                        JSONArray uspArray = homeObj.getJSONArray("usp");
                        for (int i = 0; i < uspArray.length(); i++) {
                            JSONObject uspObj = uspArray.getJSONObject(i);
                            UspHelper uspHelper = new UspHelper();
                            uspHelper.setId(uspObj.getString("id"));
                            uspHelper.setTitle(uspObj.getString("title"));
                            uspHelper.setDescription(uspObj.getString("description"));
                            uspHelper.setUsp_img(uspObj.getString("usp_img"));
                            SingletonClass.getinstance().uspList.add(uspHelper);
                        }
                    }

                    //For Testimonial
                    testimonialList.clear();
                    // Testimonials are optional. testimonialList was cleared just above, so an
                    // absent key means createTestimonialView adds nothing.
                    if (homeObj.has("testimonial")) {
                        JSONArray testArray = homeObj.getJSONArray("testimonial");
                        for (int i = 0; i < testArray.length(); i++) {
                            JSONObject testObj = testArray.getJSONObject(i);
                            TestimonialHelper testimonialHelper = new TestimonialHelper();
                            testimonialHelper.setCustomerName(testObj.getString("customer_name"));
                            testimonialHelper.setCustomerImage(testObj.getString("customer_image"));
                            testimonialHelper.setImageType(testObj.getString("image_type"));
                            testimonialHelper.setCustomerComment(testObj.getString("customer_comment"));
                            testimonialHelper.setId(testObj.getString("id"));
                            testimonialList.add(testimonialHelper);
                        }
                    }


                    //for follow us on
                    if (homeObj.has("follow_us_on")) {
                        // follow_us_on is recreated only when the key is present; otherwise the
                        // previous object stays on Common.
                        JSONObject followUsOn = homeObj.getJSONObject("follow_us_on");
                        Common.init().follow_us_on = new FollowUsOn();
                        Common.init().follow_us_on.setFacebook(followUsOn.getString("show_on_homescreen_as_who_are_we"));
                        Common.init().follow_us_on.setYoutube(followUsOn.getString("youtube"));
                        Common.init().follow_us_on.setFacebook(followUsOn.getString("facebook"));
                        Common.init().follow_us_on.setInstagram(followUsOn.getString("instagram"));
                        Common.init().follow_us_on.setTwitter(followUsOn.getString("twitter"));
                        Common.init().follow_us_on.setPinterest(followUsOn.getString("pinterest"));
                        Common.init().follow_us_on.setLinked_in(followUsOn.getString("linked_in"));
                        Common.init().follow_us_on.setWebsite(followUsOn.getString("website"));

                    }
                    // Gson maps the whole highlight_ratios object onto HighLightRatio by field
                    // name, so keys without a matching field are ignored.
                    if (homeObj.has("highlight_ratios")) {
                        Gson gson = new Gson();
                        HighLightRatio highLightRatiosHelper = gson.fromJson(homeObj.getJSONObject("highlight_ratios").toString(), HighLightRatio.class);
                        SingletonClass.getinstance().highLightRatio = highLightRatiosHelper;
                    }

                    // Float.valueOf needs a numeric string here; the value is stored separately
                    // from the settings map key that create_featured_list reads.
                    SingletonClass.getinstance().featured_image_ratio = Float.valueOf(settingsObj.getString("featured_branding_height_ratio"));
                    //for 3 in 1 banner
                    if (SingletonClass.getinstance().settings.get("branding_content_position").equalsIgnoreCase("2")) {
                        // 3-in-1 banner layout: the first block is half the screen wide and a
                        // quarter of that tall. For example, width 1080 gives 540 by 135 px, and
                        // the integer divisions drop any remainder.
                        JSONObject spash_image = settingsObj.getJSONObject("splash_image");
                        String branding_image = spash_image.getString("splash_img");
                        if (branding_image != null && !branding_image.equals("")) {
                            int height = (width / 2) / 4;
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width / 2, height);
                            lp.setMargins(0, 0, 0, 0);
                            LinearLayout cl_banner_3 = (LinearLayout) main_view.findViewById(R.id.cl_banner_3);
                            cl_banner_3.setLayoutParams(lp);
                        }
                    }

                    // Orientation decides both the adapter type and how the banner card is sized.
                    if (Common.init().isLandScapeMode(getActivity())) {
                        createLandscapeBannerView(brandingArray);
                    } else {
                        createPortraitBannerView(brandingArray);
                    }

                    //For Featured Products
                    thmFeaturedProduct = new ArrayList<FeaturedProducts>();
                    // Featured lists are parsed only for logged-in users. Otherwise
                    // thmFeaturedProduct stays empty and create_featured_list builds nothing.
                    if (SingletonClass.getinstance().loginFlag.equals("1")) {
                        if (homeObj.has("featured_lists")) {
                            JSONArray featuredArray = homeObj.getJSONArray("featured_lists");
                            for (int i = 0; i < featuredArray.length(); i++) {
                                // Every listed key is read with getString, so a featured list
                                // missing any of them aborts the rest of the response parse.
                                JSONObject F = featuredArray.getJSONObject(i);
                                FeaturedProducts featuredProductModel = new FeaturedProducts();
                                featuredProductModel.id = F.getString("id");
                                featuredProductModel.product_count = F.getString("product_count");
                                featuredProductModel.design_inventory = F.getString("design_inventory");
                                featuredProductModel.name = F.getString("name");
                                featuredProductModel.show_view_all = F.getString("show_view_all");
                                featuredProductModel.align = F.getString("align");
                                featuredProductModel.featured_display_type = F.getString("featured_display_type");
                                featuredProductModel.branding_img = F.getString("branding_img");
                                featuredProductModel.show_title_homescreen = F.getString("show_title_homescreen");
                                featuredProductModel.show_collection = F.getString("show_collection");
                                featuredProductModel.imageType = F.getString("image_type");
                                featuredProductModel.bg_transparency = F.getString("bg_transparency");
                                featuredProductModel.show_title = F.getString("show_title");
                                featuredProductModel.view_all_based = F.getString("view_all_based");
                                featuredProductModel.view_all_cat_id = F.getString("view_all_cat_id");
                                ArrayList<Products> productList = new ArrayList<>();

                                // Each product is copied field by field. productID is the only
                                // optional key; the others must be present.
                                JSONArray productsArray = F.getJSONArray("product");
                                for (int j = 0; j < productsArray.length(); j++) {
                                    Products p = new Products();
                                    JSONObject productsObj = productsArray.getJSONObject(j);

                                    p.designType = productsObj.getString("design_no");
                                    p.setMcategoryId(productsObj.getString("collection_id"));
                                    if (productsObj.has("productID")) {
                                        p.setProductID(productsObj.getString("productID"));
                                    }
                                    p.collection = productsObj.getString("collection_name");
                                    p.design_in_plain_amt = productsObj.getString("design_in_plain_amt");
                                    p.design_in_studded_amt = productsObj.getString("design_in_studded_amt");
                                    p.design_out_plain_amt = productsObj.getString("design_out_plain_amt");
                                    p.design_out_studded_amt = productsObj.getString("design_out_studded_amt");
                                    p.metal_amount = productsObj.getString("metal_amount");
                                    p.design_files = productsObj.getString("design_files");
                                    p.inventory_id = productsObj.getString("inventory_id");
                                    // images is replaced with a new list, while image2 and video
                                    // entries are appended to the lists Products already holds.
                                    // The three stay index-aligned only if those start out empty.
                                    p.images = new ArrayList<>();
                                    JSONArray images = productsObj.getJSONArray("images");
                                    for (int k = 0; k < images.length(); k++) {
                                        p.images.add(images.getJSONObject(k).getString("image"));
                                        p.images2.add(images.getJSONObject(k).getString("image2"));
                                        p.videos.add(images.getJSONObject(k).getString("video"));
                                    }

                                    ArrayList<String> labeList = new ArrayList<>();
                                    ArrayList<String> valueList = new ArrayList<>();

                                    JSONArray attributeArray = productsObj.getJSONArray("attribute_options");
                                    for (int l = 0; l < attributeArray.length(); l++) {
                                        // The label checks run in order. A label containing STOCK
                                        // QTY sets stock, one containing WEIGHT sets weight, and
                                        // any other label without STOCK_STATUS becomes a label and
                                        // value pair. A label holding both STOCK QTY and WEIGHT
                                        // counts only as stock.
                                        JSONObject attribute = attributeArray.getJSONObject(l);

                                        //add in Attributes List
                                        if (attribute.getString("label").contains("STOCK QTY")) {

                                            p.setStockQty(attribute.getString("value"));

                                        } else if (attribute.getString("label").contains("WEIGHT")) {

                                            p.setWeight(attribute.getString("value"));

                                        } else if (attribute.getString("label") != null && !attribute.getString("label").contains("STOCK_STATUS")) {
                                            labeList.add(attribute.getString("label"));
                                            valueList.add(attribute.getString("value"));
                                        }
                                    }
                                    // labels and values are parallel lists: the label at index n
                                    // describes the value at index n.
                                    p.labels = labeList;
                                    p.values = valueList;

                                    productList.add(p);
                                }

                                // The list is attached whole; create_featured_list may later
                                // insert a branding entry at its front.
                                featuredProductModel.productList = productList;
                                thmFeaturedProduct.add(featuredProductModel);

                            }
                        }

                    }

                    //master in home page

                    SingletonClass.getinstance().designMasterCategoryList = new ArrayList<>();
                    // All three category lists are replaced with empty lists before parsing, so a
                    // reply without a master section leaves them empty rather than stale.
                    SingletonClass.getinstance().inventoryMasterCategoryList = new ArrayList<>();
                    SingletonClass.getinstance().catSubCatList = new ArrayList<>();


                    // An empty master array builds no lists and does not call
                    // create_homeStyle1_view, so the sections from the previous build stay on
                    // screen.
                    if (masterArray.length() > 0) {
                        // With exactly one master, only that tree is parsed and shown, and the
                        // parent_category_from setting is not consulted.
                        if (masterArray.length() == 1) {
                            // The design tree is used only when design_master is present and the
                            // single master entry is not inventory_master; in every other case the
                            // inventory branch runs and expects inventory_master to exist.
                            if (homeObj.has("design_master") && !masterArray.getString(0).equalsIgnoreCase("inventory_master")) {
                                //designMaster data
                                JSONArray design_Array = homeObj.getJSONArray("design_master");

                                // Synthetic parent for the tree. If the server sends a category
                                // named all in any case, that entry replaces this placeholder as
                                // the parent.
                                Category category = new Category();
                                category.id = "0";
                                category.cat_name = "All";
                                category.short_code = "0";
                                category.position = "1";
                                category.count = "0";
                                category.image_type = "0";
                                category.cat_image = "";
                                category.default_sort = "0";
                                category.showonHomescreen = "1";
                                category.show_atc_matrix = "0";

                                ArrayList<Category> subCategoryArrayList = new ArrayList<>();

                                for (int n = 0; n < design_Array.length(); n++) {
                                    JSONObject designMasterCatObj = design_Array.getJSONObject(n);
                                    Category Subcategory = new Category();

                                    Subcategory.id = designMasterCatObj.getString("id");
                                    Subcategory.cat_name = designMasterCatObj.getString("cat_name");
                                    Subcategory.short_code = designMasterCatObj.getString("short_cut");
                                    Subcategory.position = designMasterCatObj.getString("position");
                                    Subcategory.count = designMasterCatObj.getString("count");
                                    Subcategory.image_type = designMasterCatObj.getString("image_type");
                                    Subcategory.cat_image = designMasterCatObj.getString("cat_image");
                                    Subcategory.default_sort = designMasterCatObj.getString("default_sort");
                                    Subcategory.showonHomescreen = designMasterCatObj.getString("show_on_homescreen");
                                    Subcategory.show_atc_matrix = designMasterCatObj.getString("show_atc_matrix");


                                    // The all entry becomes the parent and also stays in its own
                                    // subcategory list, which is why create_homeStyle1_view may
                                    // drop the first item when show_all_on_home is No.
                                    if (Subcategory.getCat_name().toLowerCase().equals("all"))
                                        category = Subcategory;

                                    subCategoryArrayList.add(Subcategory);
                                }

                                // Orders subcategories by their numeric position. For example,
                                // positions 3, 1 and 2 sort to 1, 2, 3. Each position must be an
                                // integer string for parseInt.
                                Collections.sort(subCategoryArrayList, new Comparator<Category>() {
                                    @Override
                                    public int compare(Category o1, Category o2) {
                                        return (Integer.compare(Integer.parseInt(o1.getPosition()), Integer.parseInt(o2.getPosition())));
                                    }
                                });

                                // The parent now holds every parsed subcategory, including the all
                                // entry, so the list has exactly one element.
                                category.subcategories = subCategoryArrayList;

                                SingletonClass.getinstance().designMasterCategoryList.add(category);
                                // Builds the sections at once from the design list, without a
                                // static parent heading.
                                create_homeStyle1_view(SingletonClass.getinstance().designMasterCategoryList, false, "");
                            } else {

                                // getJSONArray throws when inventory_master is absent, which ends
                                // the parse at this point.
                                JSONArray inventory_Array = homeObj.getJSONArray("inventory_master");

                                Category category = new Category();
                                category.id = "0";
                                category.cat_name = "All";
                                category.short_code = "0";
                                category.position = "1";
                                category.count = "0";
                                category.image_type = "0";
                                category.cat_image = "";
                                category.default_sort = "0";
                                category.showonHomescreen = "1";
                                category.show_atc_matrix = "0";
                                ArrayList<Category> subCat_inventory = new ArrayList<>();
                                for (int n = 0; n < inventory_Array.length(); n++) {
                                    JSONObject inventoryMasterCatObj = inventory_Array.getJSONObject(n);
                                    Category Subcategory = new Category();

                                    Subcategory.id = inventoryMasterCatObj.getString("id");
                                    Subcategory.cat_name = inventoryMasterCatObj.getString("cat_name");
                                    Subcategory.short_code = inventoryMasterCatObj.getString("short_cut");
                                    Subcategory.position = inventoryMasterCatObj.getString("position");
                                    Subcategory.count = inventoryMasterCatObj.getString("count");
                                    Subcategory.image_type = inventoryMasterCatObj.getString("image_type");
                                    Subcategory.cat_image = inventoryMasterCatObj.getString("cat_image");
                                    Subcategory.default_sort = inventoryMasterCatObj.getString("default_sort");
                                    Subcategory.showonHomescreen = inventoryMasterCatObj.getString("show_on_homescreen");
                                    Subcategory.show_atc_matrix = inventoryMasterCatObj.getString("show_atc_matrix");

                                    if (Subcategory.getCat_name().toLowerCase().equals("all"))
                                        category = Subcategory;

                                    subCat_inventory.add(Subcategory);
                                }


                                Collections.sort(subCat_inventory, new Comparator<Category>() {
                                    @Override
                                    public int compare(Category o1, Category o2) {
                                        return (Integer.compare(Integer.parseInt(o1.getPosition()), Integer.parseInt(o2.getPosition())));
                                    }
                                });

                                category.subcategories = subCat_inventory;
                                // Inventory counterpart of the design branch: same placeholder,
                                // same all replacement, same position sort.
                                SingletonClass.getinstance().inventoryMasterCategoryList.add(category);
                                create_homeStyle1_view(SingletonClass.getinstance().inventoryMasterCategoryList, false, "");
                            }
                        } else {
                            // With two or more masters both trees are parsed when present, and
                            // whichMaster then decides which one is shown.
                            if (homeObj.has("design_master")) {
                                //designMaster data
                                JSONArray design_Array = homeObj.getJSONArray("design_master");

                                Category category = new Category();
                                category.id = "0";
                                category.cat_name = "All";
                                category.short_code = "0";
                                category.position = "1";
                                category.count = "0";
                                category.image_type = "0";
                                category.cat_image = "";
                                category.default_sort = "0";
                                category.showonHomescreen = "1";
                                category.show_atc_matrix = "0";

                                ArrayList<Category> subCategoryArrayList = new ArrayList<>();

                                for (int n = 0; n < design_Array.length(); n++) {
                                    JSONObject designMasterCatObj = design_Array.getJSONObject(n);
                                    Category Subcategory = new Category();

                                    Subcategory.id = designMasterCatObj.getString("id");
                                    Subcategory.cat_name = designMasterCatObj.getString("cat_name");
                                    Subcategory.short_code = designMasterCatObj.getString("short_cut");
                                    Subcategory.position = designMasterCatObj.getString("position");
                                    Subcategory.count = designMasterCatObj.getString("count");
                                    Subcategory.image_type = designMasterCatObj.getString("image_type");
                                    Subcategory.cat_image = designMasterCatObj.getString("cat_image");
                                    Subcategory.default_sort = designMasterCatObj.getString("default_sort");
                                    Subcategory.showonHomescreen = designMasterCatObj.getString("show_on_homescreen");
                                    Subcategory.show_atc_matrix = designMasterCatObj.getString("show_atc_matrix");


                                    if (Subcategory.getCat_name().toLowerCase().equals("all"))
                                        category = Subcategory;

                                    subCategoryArrayList.add(Subcategory);
                                }

                                Collections.sort(subCategoryArrayList, new Comparator<Category>() {
                                    @Override
                                    public int compare(Category o1, Category o2) {
                                        return (Integer.compare(Integer.parseInt(o1.getPosition()), Integer.parseInt(o2.getPosition())));
                                    }
                                });

                                category.subcategories = subCategoryArrayList;

                                SingletonClass.getinstance().designMasterCategoryList.add(category);
                            } else {
                                // The list was recreated empty above, so this clear keeps it empty
                                // when the reply has no design_master.
                                if (SingletonClass.getinstance().designMasterCategoryList != null) {
                                    SingletonClass.getinstance().designMasterCategoryList.clear();
                                }
                            }
                            if (homeObj.has("inventory_master")) {

                                JSONArray inventory_Array = homeObj.getJSONArray("inventory_master");

                                Category category = new Category();
                                category.id = "0";
                                category.cat_name = "All";
                                category.short_code = "0";
                                category.position = "1";
                                category.count = "0";
                                category.image_type = "0";
                                category.cat_image = "";
                                category.default_sort = "0";
                                category.showonHomescreen = "1";
                                category.show_atc_matrix = "0";
                                ArrayList<Category> subCat_inventory = new ArrayList<>();
                                for (int n = 0; n < inventory_Array.length(); n++) {
                                    JSONObject inventoryMasterCatObj = inventory_Array.getJSONObject(n);
                                    Category Subcategory = new Category();

                                    Subcategory.id = inventoryMasterCatObj.getString("id");
                                    Subcategory.cat_name = inventoryMasterCatObj.getString("cat_name");
                                    Subcategory.short_code = inventoryMasterCatObj.getString("short_cut");
                                    Subcategory.position = inventoryMasterCatObj.getString("position");
                                    Subcategory.count = inventoryMasterCatObj.getString("count");
                                    Subcategory.image_type = inventoryMasterCatObj.getString("image_type");
                                    Subcategory.cat_image = inventoryMasterCatObj.getString("cat_image");
                                    Subcategory.default_sort = inventoryMasterCatObj.getString("default_sort");
                                    Subcategory.showonHomescreen = inventoryMasterCatObj.getString("show_on_homescreen");
                                    Subcategory.show_atc_matrix = inventoryMasterCatObj.getString("show_atc_matrix");

                                    if (Subcategory.getCat_name().toLowerCase().equals("all"))
                                        category = Subcategory;

                                    subCat_inventory.add(Subcategory);
                                }


                                Collections.sort(subCat_inventory, new Comparator<Category>() {
                                    @Override
                                    public int compare(Category o1, Category o2) {
                                        return (Integer.compare(Integer.parseInt(o1.getPosition()), Integer.parseInt(o2.getPosition())));
                                    }
                                });

                                category.subcategories = subCat_inventory;
                                SingletonClass.getinstance().inventoryMasterCategoryList.add(category);

                            } else {
                                if (SingletonClass.getinstance().inventoryMasterCategoryList != null) {
                                    SingletonClass.getinstance().inventoryMasterCategoryList.clear();
                                }
                            }

                            // Any whichMaster other than design_master shows the inventory tree;
                            // the static parent heading applies in both cases.
                            if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                                if (SingletonClass.getinstance().settings.get("parent_category_from").equalsIgnoreCase("static")) {
                                    String parent_cat = SingletonClass.getinstance().settings.get("parent_category_text");
                                    create_homeStyle1_view(SingletonClass.getinstance().designMasterCategoryList, true, parent_cat);
                                } else {
                                    create_homeStyle1_view(SingletonClass.getinstance().designMasterCategoryList, false, "");
                                }
                            } else {
                                if (SingletonClass.getinstance().settings.get("parent_category_from").equalsIgnoreCase("static")) {
                                    String parent_cat = SingletonClass.getinstance().settings.get("parent_category_text");
                                    create_homeStyle1_view(SingletonClass.getinstance().inventoryMasterCategoryList, true, parent_cat);
                                } else {
                                    create_homeStyle1_view(SingletonClass.getinstance().inventoryMasterCategoryList, false, "");
                                }
                            }
                        }
                    }

                    // The keys listed below are refreshed in the settings map from this
                    // response, where the server sent a non-empty value; the other settings stay.
                    // getString throws when a key is absent, which ends the parse at that key.
                    if (settingsObj != null) {
                        // This refresh runs after the category views are built above. That first
                        // build therefore reads the settings from before this response.
                        if (settingsObj.getString("show_all_on_home") != null && !settingsObj.getString("show_all_on_home").equals(null))
                            SingletonClass.getinstance().settings.put("show_all_on_home", settingsObj.getString("show_all_on_home"));
                        // show_advance_filter is read by initialize, so the refreshed value shows
                        // or hides the filter entry only on the next view creation.
                        if (settingsObj.getString("show_advance_filter") != null && !settingsObj.getString("show_advance_filter").equals(null))
                            SingletonClass.getinstance().settings.put("show_advance_filter", settingsObj.getString("show_advance_filter"));

                        if (settingsObj.getString("prodrequest_after_search") != null && !settingsObj.getString("prodrequest_after_search").equals(""))
                            SingletonClass.getinstance().settings.put("prodrequest_after_search", settingsObj.getString("prodrequest_after_search"));
                        if (settingsObj.getString("show_recent_search") != null && !settingsObj.getString("show_recent_search").equals(""))
                            SingletonClass.getinstance().settings.put("show_recent_search", settingsObj.getString("show_recent_search"));
                        if (settingsObj.getString("show_search_on_header") != null && !settingsObj.getString("show_search_on_header").equals(""))
                            SingletonClass.getinstance().settings.put("show_search_on_header", settingsObj.getString("show_search_on_header"));
                        // show_gold_rates_h is read on each banner page change, so the new value
                        // applies from the next slide.
                        if (settingsObj.getString("show_gold_rates_h") != null && !settingsObj.getString("show_gold_rates_h").equals(""))
                            SingletonClass.getinstance().settings.put("show_gold_rates_h", settingsObj.getString("show_gold_rates_h"));
                        if (settingsObj.getString("gold_rate_displayed") != null && !settingsObj.getString("gold_rate_displayed").equals(""))
                            SingletonClass.getinstance().settings.put("gold_rate_displayed", settingsObj.getString("gold_rate_displayed"));
                        if (settingsObj.getString("delete_products_account") != null && !settingsObj.getString("delete_products_account").equals(""))
                            SingletonClass.getinstance().settings.put("delete_products_account", settingsObj.getString("delete_products_account"));
                        if (settingsObj.getString("delete_all_notification") != null && !settingsObj.getString("delete_all_notification").equals(""))
                            SingletonClass.getinstance().settings.put("delete_all_notification", settingsObj.getString("delete_all_notification"));
                        if (settingsObj.getString("advance_search_option") != null && !settingsObj.getString("advance_search_option").equals(""))
                            SingletonClass.getinstance().settings.put("advance_search_option", settingsObj.getString("advance_search_option"));
                        if (settingsObj.getString("show_collection_size_in_product_details") != null && !settingsObj.getString("show_collection_size_in_product_details").equals(""))
                            SingletonClass.getinstance().settings.put("show_collection_size_in_product_details", settingsObj.getString("show_collection_size_in_product_details"));
                        if (settingsObj.getString("show_material_purity_and_size") != null && !settingsObj.getString("show_material_purity_and_size").equals(""))
                            SingletonClass.getinstance().settings.put("show_material_purity_and_size", settingsObj.getString("show_material_purity_and_size"));
                        if (settingsObj.getString("show_price_filter") != null && !settingsObj.getString("show_price_filter").equals(""))
                            SingletonClass.getinstance().settings.put("show_price_filter", settingsObj.getString("show_price_filter"));
                        if (settingsObj.getString("branding_content_type") != null && !settingsObj.getString("branding_content_type").equals(""))
                            SingletonClass.getinstance().settings.put("branding_content_type", settingsObj.getString("branding_content_type"));
                        if (settingsObj.getString("branding_content_position") != null && !settingsObj.getString("branding_content_position").equals(""))
                            SingletonClass.getinstance().settings.put("branding_content_position", settingsObj.getString("branding_content_position"));
                        if (settingsObj.getString("functional_variant") != null && !settingsObj.getString("functional_variant").equals(""))
                            SingletonClass.getinstance().settings.put("functional_variant", settingsObj.getString("functional_variant"));
                        if (settingsObj.getString("product_matrix_card_layout") != null && !settingsObj.getString("product_matrix_card_layout").equals(""))
                            SingletonClass.getinstance().settings.put("product_matrix_card_layout", settingsObj.getString("product_matrix_card_layout"));
                        if (settingsObj.getString("custom_order") != null && !settingsObj.getString("custom_order").equals(""))
                            SingletonClass.getinstance().settings.put("custom_order", settingsObj.getString("custom_order"));
                        if (settingsObj.getString("show_my_wishlist") != null && !settingsObj.getString("show_my_wishlist").equals(""))
                            SingletonClass.getinstance().settings.put("show_my_wishlist", settingsObj.getString("show_my_wishlist"));
                        if (settingsObj.getString("advance_filter_position") != null && !settingsObj.getString("advance_filter_position").equals(""))
                            SingletonClass.getinstance().settings.put("advance_filter_position", settingsObj.getString("advance_filter_position"));
                        if (settingsObj.getString("default_product_display_style_listing") != null && !settingsObj.getString("default_product_display_style_listing").equals(""))
                            SingletonClass.getinstance().settings.put("default_product_display_style_listing", settingsObj.getString("default_product_display_style_listing"));
                        if (settingsObj.getString("default_product_display_style_collection") != null && !settingsObj.getString("default_product_display_style_collection").equals(""))
                            SingletonClass.getinstance().settings.put("default_product_display_style_collection", settingsObj.getString("default_product_display_style_collection"));
                        if (settingsObj.getString("advance_filter_style") != null && !settingsObj.getString("advance_filter_style").equals(""))
                            SingletonClass.getinstance().settings.put("advance_filter_style", settingsObj.getString("advance_filter_style"));
                        if (settingsObj.getString("default_product_display_style_details") != null && !settingsObj.getString("default_product_display_style_details").equals(""))
                            SingletonClass.getinstance().settings.put("default_product_display_style_details", settingsObj.getString("default_product_display_style_details"));
                        // The featured block position is applied in initialize, so a change here
                        // moves the block only on the next view creation.
                        if (settingsObj.getString("featured_list_position_homescreen") != null && !settingsObj.getString("featured_list_position_homescreen").equals(""))
                            SingletonClass.getinstance().settings.put("featured_list_position_homescreen", settingsObj.getString("featured_list_position_homescreen"));
                        if (settingsObj.getString("require_company_name_login_b2b") != null && !settingsObj.getString("require_company_name_login_b2b").equals(""))
                            SingletonClass.getinstance().settings.put("require_company_name_login_b2b", settingsObj.getString("require_company_name_login_b2b"));
                        // homescreen_style is read at call time by
                        // InventoryDesignChangeListener_mix, so the new value governs the next
                        // master change.
                        if (settingsObj.getString("homescreen_style") != null && !settingsObj.getString("homescreen_style").equals(""))
                            SingletonClass.getinstance().settings.put("homescreen_style", settingsObj.getString("homescreen_style"));
                        if (settingsObj.getString("product_matrix_card_gestures") != null && !settingsObj.getString("product_matrix_card_gestures").equals(""))
                            SingletonClass.getinstance().settings.put("product_matrix_card_gestures", settingsObj.getString("product_matrix_card_gestures"));
                        if (settingsObj.getString("product_details_type") != null && !settingsObj.getString("product_details_type").equals(""))
                            SingletonClass.getinstance().settings.put("product_details_type", settingsObj.getString("product_details_type"));
                        if (settingsObj.getString("enable_featured_products") != null && !settingsObj.getString("enable_featured_products").equals(""))
                            SingletonClass.getinstance().settings.put("enable_featured_products", settingsObj.getString("enable_featured_products"));
                        if (settingsObj.getString("featured_products_position") != null && !settingsObj.getString("featured_products_position").equals(""))
                            SingletonClass.getinstance().settings.put("featured_products_position", settingsObj.getString("featured_products_position"));
                        if (settingsObj.getString("featured_products_list") != null && !settingsObj.getString("featured_products_list").equals(""))
                            SingletonClass.getinstance().settings.put("featured_products_list", settingsObj.getString("featured_products_list"));
                        if (settingsObj.getString("show_gold_rate_in_app") != null && !settingsObj.getString("show_gold_rate_in_app").equals(""))
                            SingletonClass.getinstance().settings.put("show_gold_rate_in_app", settingsObj.getString("show_gold_rate_in_app"));
                        if (settingsObj.getString("performance_tracking") != null && !settingsObj.getString("performance_tracking").equals(""))
                            SingletonClass.getinstance().settings.put("performance_tracking", settingsObj.getString("performance_tracking"));
                        if (settingsObj.getString("multiple_love_click_enable") != null && !settingsObj.getString("multiple_love_click_enable").equals(""))
                            SingletonClass.getinstance().settings.put("multiple_love_click_enable", settingsObj.getString("multiple_love_click_enable"));
                        if (settingsObj.getString("open_product_detail_on_click") != null && !settingsObj.getString("open_product_detail_on_click").equals(""))
                            SingletonClass.getinstance().settings.put("open_product_detail_on_click", settingsObj.getString("open_product_detail_on_click"));
                        if (settingsObj.getString("inventory_branding") != null && !settingsObj.getString("inventory_branding").equals(""))
                            SingletonClass.getinstance().settings.put("inventory_branding", settingsObj.getString("inventory_branding"));
                        // cdn prefixes the USP and featured branding image URLs built later by
                        // createUsp and create_featured_list.
                        if (settingsObj.getString("cdn") != null && !settingsObj.getString("cdn").equals(""))
                            SingletonClass.getinstance().settings.put("cdn", settingsObj.getString("cdn"));
                        if (settingsObj.getString("live_rate_based_on") != null && !settingsObj.getString("live_rate_based_on").equals(""))
                            SingletonClass.getinstance().settings.put("live_rate_based_on", settingsObj.getString("live_rate_based_on"));
                        if (settingsObj.getString("live_chart_color") != null && !settingsObj.getString("live_chart_color").equals(""))
                            SingletonClass.getinstance().settings.put("live_chart_color", settingsObj.getString("live_chart_color"));
                        if (settingsObj.getString("live_rate_timestamp_show") != null && !settingsObj.getString("live_rate_timestamp_show").equals(""))
                            SingletonClass.getinstance().settings.put("live_rate_timestamp_show", settingsObj.getString("live_rate_timestamp_show"));
                        if (settingsObj.getString("show_shortlist_on_topbar") != null && !settingsObj.getString("show_shortlist_on_topbar").equals(""))
                            SingletonClass.getinstance().settings.put("show_shortlist_on_topbar", settingsObj.getString("show_shortlist_on_topbar"));
                        // The banner ratio is applied in initialize; the banner already sized on
                        // this screen keeps the old ratio.
                        if (settingsObj.getString("branding_height_ratio_android") != null && !settingsObj.getString("branding_height_ratio_android").equals(""))
                            SingletonClass.getinstance().settings.put("branding_height_ratio_android", settingsObj.getString("branding_height_ratio_android"));
                        if (settingsObj.getString("card_label_use") != null && !settingsObj.getString("card_label_use").equals(""))
                            SingletonClass.getinstance().settings.put("card_label_use", settingsObj.getString("card_label_use"));
                        if (settingsObj.getString("short_code_karat") != null && !settingsObj.getString("short_code_karat").equals(""))
                            SingletonClass.getinstance().settings.put("short_code_karat", settingsObj.getString("short_code_karat"));
                        if (settingsObj.getString("homescreen_category_tab_ratio") != null && !settingsObj.getString("homescreen_category_tab_ratio").equals(""))
                            SingletonClass.getinstance().settings.put("homescreen_category_tab_ratio", settingsObj.getString("homescreen_category_tab_ratio"));
                        // homescreen_category_display_style picks one or two columns in
                        // create_homeStyle1_view, which already ran above with the previous value.
                        if (settingsObj.getString("homescreen_category_display_style") != null && !settingsObj.getString("homescreen_category_display_style").equals(""))
                            SingletonClass.getinstance().settings.put("homescreen_category_display_style", settingsObj.getString("homescreen_category_display_style"));
                        if (settingsObj.getString("personlize_order_show_file_upload") != null && !settingsObj.getString("personlize_order_show_file_upload").equals(""))
                            SingletonClass.getinstance().settings.put("personlize_order_show_file_upload", settingsObj.getString("personlize_order_show_file_upload"));
                        if (settingsObj.getString("personlize_order_show_metal") != null && !settingsObj.getString("personlize_order_show_metal").equals(""))
                            SingletonClass.getinstance().settings.put("personlize_order_show_metal", settingsObj.getString("personlize_order_show_metal"));
                        if (settingsObj.getString("my_profile_show_password") != null && !settingsObj.getString("my_profile_show_password").equals(""))
                            SingletonClass.getinstance().settings.put("my_profile_show_password", settingsObj.getString("my_profile_show_password"));
                        if (settingsObj.getString("length_of_dropdown_value") != null && !settingsObj.getString("length_of_dropdown_value").equals(""))
                            SingletonClass.getinstance().settings.put("length_of_dropdown_value", settingsObj.getString("length_of_dropdown_value"));
                        if (settingsObj.getString("show_more_on_product_details") != null && !settingsObj.getString("show_more_on_product_details").equals(""))
                            SingletonClass.getinstance().settings.put("show_more_on_product_details", settingsObj.getString("show_more_on_product_details"));
                        if (settingsObj.getString("show_product_title") != null && !settingsObj.getString("show_product_title").equals(""))
                            SingletonClass.getinstance().settings.put("show_product_title", settingsObj.getString("show_product_title"));
                        // shimmer_view_login_action decides in initialize whether logged-out users
                        // see the register entry.
                        if (settingsObj.getString("shimmer_view_login_action") != null && !settingsObj.getString("shimmer_view_login_action").equals(""))
                            SingletonClass.getinstance().settings.put("shimmer_view_login_action", settingsObj.getString("shimmer_view_login_action"));
                        if (settingsObj.getString("require_landmark_registration_b2c") != null && !settingsObj.getString("require_landmark_registration_b2c").equals(""))
                            SingletonClass.getinstance().settings.put("require_landmark_registration_b2c", settingsObj.getString("require_landmark_registration_b2c"));
                        if (settingsObj.getString("layout_details_screen") != null && !settingsObj.getString("layout_details_screen").equals(""))
                            SingletonClass.getinstance().settings.put("layout_details_screen", settingsObj.getString("layout_details_screen"));
                        if (settingsObj.getString("auto_send_cart_order") != null && !settingsObj.getString("auto_send_cart_order").equals(""))
                            SingletonClass.getinstance().settings.put("auto_send_cart_order", settingsObj.getString("auto_send_cart_order"));
                        if (settingsObj.getString("no_of_columns_restriction") != null && !settingsObj.getString("no_of_columns_restriction").equals(""))
                            SingletonClass.getinstance().settings.put("no_of_columns_restriction", settingsObj.getString("no_of_columns_restriction"));
                        if (settingsObj.getString("hide_wishlist_on_homescreen") != null && !settingsObj.getString("hide_wishlist_on_homescreen").equals(""))
                            SingletonClass.getinstance().settings.put("hide_wishlist_on_homescreen", settingsObj.getString("hide_wishlist_on_homescreen"));
                        if (settingsObj.getString("parent_category_text_alignment") != null && !settingsObj.getString("parent_category_text_alignment").equals(""))
                            SingletonClass.getinstance().settings.put("parent_category_text_alignment", settingsObj.getString("parent_category_text_alignment"));
                        if (settingsObj.getString("design_no_visibility_in_cart") != null && !settingsObj.getString("design_no_visibility_in_cart").equals(""))
                            SingletonClass.getinstance().settings.put("design_no_visibility_in_cart", settingsObj.getString("design_no_visibility_in_cart"));
                        if (settingsObj.getString("search_results_style") != null && !settingsObj.getString("search_results_style").equals(""))
                            SingletonClass.getinstance().settings.put("search_results_style", settingsObj.getString("search_results_style"));
                        if (settingsObj.getString("direct_collapse_filter") != null && !settingsObj.getString("direct_collapse_filter").equals(""))
                            SingletonClass.getinstance().settings.put("direct_collapse_filter", settingsObj.getString("direct_collapse_filter"));
                        // show_category_title_homescreen controls whether category headers are
                        // visible on the next section build.
                        if (settingsObj.getString("show_category_title_homescreen") != null && !settingsObj.getString("show_category_title_homescreen").equals(""))
                            SingletonClass.getinstance().settings.put("show_category_title_homescreen", settingsObj.getString("show_category_title_homescreen"));
                        if (settingsObj.getString("add_all_to_cart_on_matrix_page") != null && !settingsObj.getString("add_all_to_cart_on_matrix_page").equals(""))
                            SingletonClass.getinstance().settings.put("add_all_to_cart_on_matrix_page", settingsObj.getString("add_all_to_cart_on_matrix_page"));
                        if (settingsObj.getString("card_fg_color") != null && !settingsObj.getString("card_fg_color").equals(""))
                            SingletonClass.getinstance().settings.put("card_fg_color", settingsObj.getString("card_fg_color"));
                        if (settingsObj.getString("card_fg_color_secondary") != null && !settingsObj.getString("card_fg_color_secondary").equals(""))
                            SingletonClass.getinstance().settings.put("card_fg_color_secondary", settingsObj.getString("card_fg_color_secondary"));
                        if (settingsObj.getString("show_view_all") != null && !settingsObj.getString("show_view_all").equals(""))
                            SingletonClass.getinstance().settings.put("show_view_all", settingsObj.getString("show_view_all"));
                        if (settingsObj.getString("whatsapp_share_mandate") != null && !settingsObj.getString("whatsapp_share_mandate").equals(""))
                            SingletonClass.getinstance().settings.put("whatsapp_share_mandate", settingsObj.getString("whatsapp_share_mandate"));
                        // parent_category_from and parent_category_text are read on each rebuild,
                        // so the next master change or reloadCategory uses these values.
                        if (settingsObj.getString("parent_category_from") != null && !settingsObj.getString("parent_category_from").equals(""))
                            SingletonClass.getinstance().settings.put("parent_category_from", settingsObj.getString("parent_category_from"));
                        if (settingsObj.getString("parent_category_text") != null && !settingsObj.getString("parent_category_text").equals(""))
                            SingletonClass.getinstance().settings.put("parent_category_text", settingsObj.getString("parent_category_text"));
                        if (settingsObj.getString("compare_products_condition") != null && !settingsObj.getString("compare_products_condition").equals(""))
                            SingletonClass.getinstance().settings.put("compare_products_condition", settingsObj.getString("compare_products_condition"));
                        if (settingsObj.getString("product_details_image_scroll") != null && !settingsObj.getString("product_details_image_scroll").equals(""))
                            SingletonClass.getinstance().settings.put("product_details_image_scroll", settingsObj.getString("product_details_image_scroll"));
                        if (settingsObj.getString("nav_bar_combination") != null && !settingsObj.getString("nav_bar_combination").equals(""))
                            SingletonClass.getinstance().settings.put("nav_bar_combination", settingsObj.getString("nav_bar_combination"));
                        if (settingsObj.getString("reel_style") != null && !settingsObj.getString("reel_style").equals(""))
                            SingletonClass.getinstance().settings.put("reel_style", settingsObj.getString("reel_style"));
                        // The default rate code is looked up on each rate update and each reload
                        // tap, so a new code takes effect without rebuilding the strip.
                        if (settingsObj.getString("live_rate_homescreen_default_shortcode") != null && !settingsObj.getString("live_rate_homescreen_default_shortcode").equals(""))
                            SingletonClass.getinstance().settings.put("live_rate_homescreen_default_shortcode", settingsObj.getString("live_rate_homescreen_default_shortcode"));
                        if (settingsObj.getString("show_shortlist_matrix") != null && !settingsObj.getString("show_shortlist_matrix").equals(""))
                            SingletonClass.getinstance().settings.put("show_shortlist_matrix", settingsObj.getString("show_shortlist_matrix"));
                        if (settingsObj.getString("show_connect_to_chat_button") != null && !settingsObj.getString("show_connect_to_chat_button").equals(""))
                            SingletonClass.getinstance().settings.put("show_connect_to_chat_button", settingsObj.getString("show_connect_to_chat_button"));
                        if (settingsObj.getString("homescreen_cat_list_show_condition") != null && !settingsObj.getString("homescreen_cat_list_show_condition").equals(""))
                            SingletonClass.getinstance().settings.put("homescreen_cat_list_show_condition", settingsObj.getString("homescreen_cat_list_show_condition"));
                        if (settingsObj.getString("auto_add_to_shortlist") != null && !settingsObj.getString("auto_add_to_shortlist").equals(""))
                            SingletonClass.getinstance().settings.put("auto_add_to_shortlist", settingsObj.getString("auto_add_to_shortlist"));
                        if (settingsObj.getString("login_style") != null && !settingsObj.getString("login_style").equals(""))
                            SingletonClass.getinstance().settings.put("login_style", settingsObj.getString("login_style"));
                        if (settingsObj.getString("show_temporary_offers_on_home") != null && !settingsObj.getString("show_temporary_offers_on_home").equals(""))
                            SingletonClass.getinstance().settings.put("show_temporary_offers_on_home", settingsObj.getString("show_temporary_offers_on_home"));
                        if (settingsObj.getString("inside_image_card_label") != null && !settingsObj.getString("inside_image_card_label").equals(""))
                            SingletonClass.getinstance().settings.put("inside_image_card_label", settingsObj.getString("inside_image_card_label"));
                        if (settingsObj.getString("inside_image_card_layout_type") != null && !settingsObj.getString("inside_image_card_layout_type").equals(""))
                            SingletonClass.getinstance().settings.put("inside_image_card_layout_type", settingsObj.getString("inside_image_card_layout_type"));
                        if (settingsObj.getString("inside_image_card_fonts") != null && !settingsObj.getString("inside_image_card_fonts").equals(""))
                            SingletonClass.getinstance().settings.put("inside_image_card_fonts", settingsObj.getString("inside_image_card_fonts"));
                        if (settingsObj.getString("show_cart_page") != null && !settingsObj.getString("show_cart_page").equals(""))
                            SingletonClass.getinstance().settings.put("show_cart_page", settingsObj.getString("show_cart_page"));
                        if (settingsObj.getString("show_shortlist_card_description") != null && !settingsObj.getString("show_shortlist_card_description").equals(""))
                            SingletonClass.getinstance().settings.put("show_shortlist_card_description", settingsObj.getString("show_shortlist_card_description"));
                        if (settingsObj.getString("show_shortlist_card_labels") != null && !settingsObj.getString("show_shortlist_card_labels").equals(""))
                            SingletonClass.getinstance().settings.put("show_shortlist_card_labels", settingsObj.getString("show_shortlist_card_labels"));
                        if (settingsObj.getString("show_shortlist_card_video") != null && !settingsObj.getString("show_shortlist_card_video").equals(""))
                            SingletonClass.getinstance().settings.put("show_shortlist_card_video", settingsObj.getString("show_shortlist_card_video"));
                        if (settingsObj.getString("matrix_on_row_click_shortlist") != null && !settingsObj.getString("matrix_on_row_click_shortlist").equals(""))
                            SingletonClass.getinstance().settings.put("matrix_on_row_click_shortlist", settingsObj.getString("matrix_on_row_click_shortlist"));
                        if (settingsObj.getString("show_all_on_shortlist") != null && !settingsObj.getString("show_all_on_shortlist").equals(""))
                            SingletonClass.getinstance().settings.put("show_all_on_shortlist", settingsObj.getString("show_all_on_shortlist"));
                        if (settingsObj.getString("show_all_on_liked") != null && !settingsObj.getString("show_all_on_liked").equals(""))
                            SingletonClass.getinstance().settings.put("show_all_on_liked", settingsObj.getString("show_all_on_liked"));
                        if (settingsObj.getString("app_style") != null && !settingsObj.getString("app_style").equals(""))
                            SingletonClass.getinstance().settings.put("app_style", settingsObj.getString("app_style"));
                        if (settingsObj.getString("product_matrix_card_position") != null && !settingsObj.getString("product_matrix_card_position").equals(""))
                            SingletonClass.getinstance().settings.put("product_matrix_card_position", settingsObj.getString("product_matrix_card_position"));
                        if (settingsObj.getString("show_gold_rate_in_homescreen") != null && !settingsObj.getString("show_gold_rate_in_homescreen").equals(""))
                            SingletonClass.getinstance().settings.put("show_gold_rate_in_homescreen", settingsObj.getString("show_gold_rate_in_homescreen"));
                        if (settingsObj.getString("enable_shop_by_metal") != null && !settingsObj.getString("enable_shop_by_metal").equals(""))
                            SingletonClass.getinstance().settings.put("enable_shop_by_metal", settingsObj.getString("enable_shop_by_metal"));
                        if (settingsObj.getString("show_transfer_schemes") != null && !settingsObj.getString("show_transfer_schemes").equals(""))
                            SingletonClass.getinstance().settings.put("show_transfer_schemes", settingsObj.getString("show_transfer_schemes"));
                        if (settingsObj.getString("auction_in_app") != null && !settingsObj.getString("auction_in_app").equals(""))
                            SingletonClass.getinstance().settings.put("auction_in_app", settingsObj.getString("auction_in_app"));
                        if (settingsObj.getString("allow_to_cancel_order") != null && !settingsObj.getString("allow_to_cancel_order").equals(""))
                            SingletonClass.getinstance().settings.put("allow_to_cancel_order", settingsObj.getString("allow_to_cancel_order"));
                        if (settingsObj.getString("social_login") != null && !settingsObj.getString("social_login").equals(""))
                            SingletonClass.getinstance().settings.put("social_login", settingsObj.getString("social_login"));
                        if (settingsObj.getString("who_are_we") != null && !settingsObj.getString("who_are_we").equals(""))
                            SingletonClass.getinstance().settings.put("who_are_we", settingsObj.getString("who_are_we"));
                        if (settingsObj.getString("product_card_diamond_layout") != null && !settingsObj.getString("product_card_diamond_layout").equals(""))
                            SingletonClass.getinstance().settings.put("product_card_diamond_layout", settingsObj.getString("product_card_diamond_layout"));
                        if (settingsObj.getString("card_font") != null && !settingsObj.getString("card_font").equals(""))
                            SingletonClass.getinstance().settings.put("card_font", settingsObj.getString("card_font"));
                        if (settingsObj.getString("show_advance_filter_on_collection") != null && !settingsObj.getString("show_advance_filter_on_collection").equals(""))
                            SingletonClass.getinstance().settings.put("show_advance_filter_on_collection", settingsObj.getString("show_advance_filter_on_collection"));
                        if (settingsObj.getString("show_advance_filter_on_allmatrix") != null && !settingsObj.getString("show_advance_filter_on_allmatrix").equals(""))
                            SingletonClass.getinstance().settings.put("show_advance_filter_on_allmatrix", settingsObj.getString("show_advance_filter_on_allmatrix"));
                        if (settingsObj.getString("show_advance_filter_on_explore") != null && !settingsObj.getString("show_advance_filter_on_explore").equals(""))
                            SingletonClass.getinstance().settings.put("show_advance_filter_on_explore", settingsObj.getString("show_advance_filter_on_explore"));
                        if (settingsObj.getString("show_height") != null && !settingsObj.getString("show_height").equals(""))
                            SingletonClass.getinstance().settings.put("show_height", settingsObj.getString("show_height"));
                        if (settingsObj.getString("gold_rate_location") != null && !settingsObj.getString("gold_rate_location").equals(""))
                            SingletonClass.getinstance().settings.put("gold_rate_location", settingsObj.getString("gold_rate_location"));
                        if (settingsObj.getString("product_matrix_card_layout_landscape") != null && !settingsObj.getString("product_matrix_card_layout_landscape").equals(""))
                            SingletonClass.getinstance().settings.put("product_matrix_card_layout_landscape", settingsObj.getString("product_matrix_card_layout_landscape"));
                        if (settingsObj.getString("product_matrix_card_gestures_landscape") != null && !settingsObj.getString("product_matrix_card_gestures_landscape").equals(""))
                            SingletonClass.getinstance().settings.put("product_matrix_card_gestures_landscape", settingsObj.getString("product_matrix_card_gestures_landscape"));
                        if (settingsObj.getString("top_design_show_in_conditon_in_portrait") != null && !settingsObj.getString("top_design_show_in_conditon_in_portrait").equals(""))
                            SingletonClass.getinstance().settings.put("top_design_show_in_conditon_in_portrait", settingsObj.getString("top_design_show_in_conditon_in_portrait"));
                        if (settingsObj.getString("trending_design_show_in_conditon_in_portrait") != null && !settingsObj.getString("trending_design_show_in_conditon_in_portrait").equals(""))
                            SingletonClass.getinstance().settings.put("trending_design_show_in_conditon_in_portrait", settingsObj.getString("trending_design_show_in_conditon_in_portrait"));
                        if (settingsObj.getString("show_popup_in_matrix") != null && !settingsObj.getString("show_popup_in_matrix").equals(""))
                            SingletonClass.getinstance().settings.put("show_popup_in_matrix", settingsObj.getString("show_popup_in_matrix"));
                        if (settingsObj.getString("show_veiw_all_on_allmatrix") != null && !settingsObj.getString("show_veiw_all_on_allmatrix").equals(""))
                            SingletonClass.getinstance().settings.put("show_veiw_all_on_allmatrix", settingsObj.getString("show_veiw_all_on_allmatrix"));
                        if (settingsObj.getString("show_veiw_all_on_explore") != null && !settingsObj.getString("show_veiw_all_on_explore").equals(""))
                            SingletonClass.getinstance().settings.put("show_veiw_all_on_explore", settingsObj.getString("show_veiw_all_on_explore"));
                        if (settingsObj.getString("shortlist_secondary_fg_color") != null && !settingsObj.getString("shortlist_secondary_fg_color").equals(""))
                            SingletonClass.getinstance().settings.put("shortlist_secondary_fg_color", settingsObj.getString("shortlist_secondary_fg_color"));
                        if (settingsObj.getString("homescreen_new_product_view_all") != null && !settingsObj.getString("homescreen_new_product_view_all").equals(""))
                            SingletonClass.getinstance().settings.put("homescreen_new_product_view_all", settingsObj.getString("homescreen_new_product_view_all"));
                        if (settingsObj.getString("paginated_matrix") != null && !settingsObj.getString("paginated_matrix").equals(""))
                            SingletonClass.getinstance().settings.put("paginated_matrix", settingsObj.getString("paginated_matrix"));
                        if (settingsObj.getString("show_trade_inn") != null && !settingsObj.getString("show_trade_inn").equals(""))
                            SingletonClass.getinstance().settings.put("show_trade_inn", settingsObj.getString("show_trade_inn"));
                    }
                    // Hands the whole response to a MixedHomeFragment$22 built around this
                    // fragment. It runs only when no JSONException occurred above, and after the
                    // settings refresh, so it sees the new values.
                    new MixedHomeFragment$22(MixedHomeFragment.this).onHomeScreenLoaded(homeObj);

                } catch (JSONException e) {
                    // A JSON failure leaves the views and lists in whatever state the parse had
                    // reached, and the reload control has already been restored.
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(VolleyError error) {
                // Restores the control that onRequestStart disabled, exactly as the success path
                // does.
                if (ib_reload_rates != null)
                    ib_reload_rates.setVisibility(View.VISIBLE);
                else
                    ((MainActivity) getActivity()).reload.setEnabled(true);
                // The fallback runs only when no banner has ever loaded on this fragment; after a
                // successful load, a later failure leaves the screen as it was.
                if (brandingList == null || brandingList.size() == 0) {

                    // Flags onResume to ask MainActivity for categories on the next resume.
                    SingletonClass.getinstance().reload_category_new_product = true;

                    tv_simmerView.setVisibility(View.GONE);

                    // Shows the limited access panel once; if it is already visible, its state is
                    // left alone.
                    if (ll_limit.getVisibility() != View.VISIBLE) {
                        ll_limit.setVisibility(View.VISIBLE);
                        relative_limitedAppAccess.setVisibility(View.VISIBLE);

                    }
                    // The shimmer placeholder is hidden and stopped so it does not keep animating
                    // behind the panel.
                    shimmer_view_container.setVisibility(View.GONE);
                    shimmer_view_container.stopShimmer();

                }
            }

            // Builds the landscape banner pager. It sizes the card, converts each branding entry,
            // binds the indicator and starts auto-sliding, and it falls back to a thin strip when
            // the array is empty.
            private void createLandscapeBannerView(JSONArray brandingArray) throws JSONException {
                if (brandingArray.length() > 0) {
                    int backgroundColor;
                    try {
                        // A fixed background colour for each banner, with gray used if parsing
                        // throws.
                        backgroundColor = Color.parseColor("#f3f0e1");
                    } catch (Exception e) {
                        backgroundColor = Color.GRAY;
                    }
                    brandingList = new ArrayList<>();
                    // Landscape banners are a quarter of the width tall; for example, width 2000
                    // gives 500 px. This replaces the height set in initialize.
                    int height = (width) / 4;
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
                    lp.setMargins(0, 0, 0, 0);
                    banner_card.setLayoutParams(lp);
                    for (int i = 0; i < brandingArray.length(); i++) {
                        // media_type "2" is a video whose URL goes in the second constructor slot
                        // with an empty first slot. Type "1" and any other value become images
                        // with url and redirect_url.
                        if (brandingArray.getJSONObject(i).getString("media_type").equals("2")) {
                            brandingList.add(new Branding("", brandingArray.getJSONObject(i).getString("url"), brandingArray.getJSONObject(i).getString("pause_duration"), "video", backgroundColor));
                        } else if (brandingArray.getJSONObject(i).getString("media_type").equals("1")) {
                            brandingList.add(new Branding(brandingArray.getJSONObject(i).getString("url"), brandingArray.getJSONObject(i).getString("redirect_url"), brandingArray.getJSONObject(i).getString("pause_duration"), "image", backgroundColor));
                        } else {
                            brandingList.add(new Branding(brandingArray.getJSONObject(i).getString("url"), brandingArray.getJSONObject(i).getString("redirect_url"), brandingArray.getJSONObject(i).getString("pause_duration"), "image", backgroundColor));
                        }
                    }

                    BannerViewLandcsapePagerAdapter adapter = new BannerViewLandcsapePagerAdapter(getActivity(), brandingList);
                    // Keeps up to four pages on each side alive, so nearby video or image pages
                    // are not rebuilt on every swipe.
                    banner_pager.setOffscreenPageLimit(4);
                    banner_pager.setAdapter(adapter);
                    banner_indicator.setRadius(Common.init().getPixelsInDP(getContext(), 4));
                    banner_indicator.setPageColor(getResources().getColor(R.color.grey_30));
                    banner_indicator.setFillColor(JfColors.get("highlight_color"));
                    banner_indicator.setPadding(getPixelsInDP(5));
                    banner_indicator.setViewPager(banner_pager);

                    // current page and the page shown next to it
                    final int[] currentPage = {0, 0};
                    // With more than two banners, the page shown next to the first starts as page
                    // 1. With one or two it stays 0 until the first page change sets it.
                    if (brandingList.size() > 2) {
                        currentPage[1] = 1;
                    }
                    // Page changes are observed through banner_indicator, which was bound to
                    // banner_pager just above.
                    banner_indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                                                                 @Override
                                                                 public void onPageScrolled(int i, float v, int i1) {

                                                                 }

                                                                 // For example, with three banners, selecting page 2
                                                                 // sets currentPage to [2, 0], because the next index
                                                                 // wraps to the start.
                                                                 public void onPageSelected(int i) {
                                                                     currentPage[0] = i;
                                                                     currentPage[1] = i + 1;
                                                                     if (currentPage[1] >= brandingList.size()) {
                                                                         currentPage[1] = 0;
                                                                     }

                                                                     // The setting is read on each change. When gold
                                                                     // rates are shown, the adapter is told about both
                                                                     // the current and the next page; otherwise only the
                                                                     // current page.
                                                                     if (SingletonClass.getinstance().settings.get("show_gold_rates_h").equalsIgnoreCase("yes")) {
                                                                         ((BannerViewLandcsapePagerAdapter) banner_pager.getAdapter()).changeVideoState(currentPage[0], currentPage[1]);
                                                                     } else {
                                                                         ((BannerViewLandcsapePagerAdapter) banner_pager.getAdapter()).changeVideoStateIfDisableGoldRate(currentPage[0]);
                                                                     }
                                                                     // Recording the position and rescheduling restart
                                                                     // the delay on every selection, so a manual swipe
                                                                     // also gets a full pause before the next auto slide.
                                                                     brandingCurrentPosition = i;
                                                                     scheduleNextSlide();

                                                                 }

                                                                 public void onPageScrollStateChanged(int i) {

                                                                 }
                                                             }
                    );

                    // Starts the first timer from brandingCurrentPosition as it stands, clamped by
                    // scheduleNextSlide if it is past the new list's end.
                    scheduleNextSlide();

                } else {
                    // With no banners, the card collapses to a 5 px strip with a 10 px bottom
                    // margin instead of being removed.
                    int height = 5;
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
                    lp.setMargins(0, 0, 0, 10);
                    banner_card.setLayoutParams(lp);
                }
            }

            // Portrait counterpart of the landscape builder. It keeps the card size set in
            // initialize, stores the adapter in the adapter field and hides the indicator; with no
            // banners it changes nothing.
            private void createPortraitBannerView(JSONArray brandingArray) throws JSONException {
                if (brandingArray.length() > 0) {
                    int backgroundColor;
                    try {
                        backgroundColor = Color.parseColor("#f3f0e1");
                    } catch (Exception e) {
                        backgroundColor = Color.GRAY;
                    }
                    brandingList = new ArrayList<>();

                    for (int i = 0; i < brandingArray.length(); i++) {
                        if (brandingArray.getJSONObject(i).getString("media_type").equals("2")) {
                            brandingList.add(new Branding("", brandingArray.getJSONObject(i).getString("url"), brandingArray.getJSONObject(i).getString("pause_duration"), "video", backgroundColor));
                        } else if (brandingArray.getJSONObject(i).getString("media_type").equals("1")) {
                            brandingList.add(new Branding(brandingArray.getJSONObject(i).getString("url"), brandingArray.getJSONObject(i).getString("redirect_url"), brandingArray.getJSONObject(i).getString("pause_duration"), "image", backgroundColor));
                        } else {
                            brandingList.add(new Branding(brandingArray.getJSONObject(i).getString("url"), brandingArray.getJSONObject(i).getString("redirect_url"), brandingArray.getJSONObject(i).getString("pause_duration"), "image", backgroundColor));
                        }
                    }

                    adapter = new BannerViewPagerAdapter(getActivity(), brandingList);
                    banner_pager.setOffscreenPageLimit(4);
                    banner_pager.setAdapter(adapter);
                    // The radius here is a raw 12 px, whereas the landscape path converts 4 dp.
                    banner_indicator.setRadius(12);
                    banner_indicator.setPageColor(getResources().getColor(R.color.grey_30));
                    banner_indicator.setFillColor(JfColors.get("highlight_color"));
                    banner_indicator.setPadding(getPixelsInDP(5));
                    banner_indicator.setViewPager(banner_pager);
                    // Hidden, but it still forwards page changes to the listener below, which
                    // drives video state and the auto-slide timer.
                    banner_indicator.setVisibility(View.GONE);

                    // current page and the page shown next to it
                    final int[] currentPage = {0, 0};
                    if (brandingList.size() > 2) {
                        currentPage[1] = 1;
                    }

                    banner_indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                                                                 @Override
                                                                 public void onPageScrolled(int i, float v, int i1) {

                                                                 }

                                                                 // Same wrap rule as the landscape listener: with
                                                                 // three banners, selecting page 2 gives [2, 0].
                                                                 public void onPageSelected(int i) {
                                                                     currentPage[0] = i;
                                                                     currentPage[1] = i + 1;
                                                                     if (currentPage[1] >= brandingList.size()) {
                                                                         currentPage[1] = 0;
                                                                     }
                                                                     if (SingletonClass.getinstance().settings.get("show_gold_rates_h").equalsIgnoreCase("yes")) {
                                                                         ((BannerViewPagerAdapter) banner_pager.getAdapter()).changeVideoState(currentPage[0], currentPage[1]);
                                                                     } else {
                                                                         ((BannerViewPagerAdapter) banner_pager.getAdapter()).changeVideoStateIfDisableGoldRate(currentPage[0]);
                                                                     }
                                                                     brandingCurrentPosition = i;
                                                                     scheduleNextSlide();
                                                                 }

                                                                 public void onPageScrollStateChanged(int i) {

                                                                 }
                                                             }
                    );

                    scheduleNextSlide();
                }
            }
        });
    }

    /**
     * Writes up to two rate rows, the first also setting the refresh time and showing the reload
     * icon. When a previous list exists it flashes each changed rate, then stores this list for
     * the next comparison. A null or empty list changes nothing, including oldRateList.
     */
    @SuppressLint("SetTextI18n")
    final void setGoldRates(final ArrayList<GoldRateHelper> gList) {

        if (gList != null && gList.size() > 0) {
            // Only indexes 0 and 1 are used, and the size check skips the second row when the list
            // has one entry.
            for (int i = 0; i <= 1; i++) {
                if (gList.size() > i) {
                    GoldRateHelper gHelper = gList.get(i);
                    if (i == 0) {
                        tvMetalName1.setText(replaceEmptyStringToDash(gHelper.getDisplay_name()));
                        tvMetalMcxRate1.setText(replaceEmptyStringToDash(gHelper.getMcx_rate()));
                        tvMetalRtgsRate1.setText(replaceEmptyStringToDash(gHelper.getRtgs_rate()));
                        tvMetalCashRate1.setText(replaceEmptyStringToDash(gHelper.getCash_rate()));
                        // Only the first entry's time is shown, reformatted by
                        // Common.getFormattedDate between the two patterns.
                        String dateStr = Common.init().getFormattedDate("MM/dd/yyyy hh:mm:ss a", "dd/MM/yyyy hh:mm:ss a", gHelper.getTime());
                        tvRefreshDate.setText(dateStr);

                        iv_gold_rate_reload.setVisibility(View.VISIBLE);

                        // Comparison happens only when the previous list has an entry at the same
                        // index, so the first call after creation shows no flash.
                        if (oldRateList != null && oldRateList.size() > i) {
                            blinkGoldRate(tvMetalMcxRate1, oldRateList.get(i).getMcx_rate(), gHelper.getMcx_rate());
                            blinkGoldRate(tvMetalRtgsRate1, oldRateList.get(i).getRtgs_rate(), gHelper.getRtgs_rate());
                            blinkGoldRate(tvMetalCashRate1, oldRateList.get(i).getCash_rate(), gHelper.getCash_rate());
                        }
                    }

                    if (i == 1) {
                        tvMetalName2.setText(replaceEmptyStringToDash(gHelper.getDisplay_name()));
                        tvMetalMcxRate2.setText(replaceEmptyStringToDash(gHelper.getMcx_rate()));
                        tvMetalRtgsRate2.setText(replaceEmptyStringToDash(gHelper.getRtgs_rate()));
                        tvMetalCashRate2.setText(replaceEmptyStringToDash(gHelper.getCash_rate()));

                        if (oldRateList != null && oldRateList.size() > i) {
                            blinkGoldRate(tvMetalMcxRate2, oldRateList.get(i).getMcx_rate(), gHelper.getMcx_rate());
                            blinkGoldRate(tvMetalRtgsRate2, oldRateList.get(i).getRtgs_rate(), gHelper.getRtgs_rate());
                            blinkGoldRate(tvMetalCashRate2, oldRateList.get(i).getCash_rate(), gHelper.getCash_rate());
                        }
                    }

                }
            }
            // Copies the entries rather than keeping gList, so later changes by the caller to its
            // own list do not alter the saved comparison.
            oldRateList.clear();
            oldRateList.addAll(gList);
        }
    }

    /**
     * Compares the numeric forms of the old and new rate strings and colours the text: a fixed
     * colour when the rate rises, red when it falls, and grey_30 when it is equal. After a change,
     * grey_30 returns after 2000 ms. Nothing happens when either string yields null or empty.
     */
    private void blinkGoldRate(TextView tv_amount, String oldRate, String newRate) {
        String rate1 = Common.init().getNumericString(oldRate);
        String rate2 = Common.init().getNumericString(newRate);

        if (rate1 != null && rate2 != null && !rate1.isEmpty() && !rate2.isEmpty()) {
            // For example, old 5000 and new 5100 gives a rise and the rise colour; reversed, the
            // text turns red.
            if (Double.parseDouble(rate1) < Double.parseDouble(rate2)) {
                tv_amount.setTextColor(Color.parseColor("#309E48"));
                // The reset is posted to the main looper and skipped if the fragment has lost its
                // activity by then, which avoids resolving a colour without one.
                new Handler(Looper.getMainLooper()).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null)
                                    tv_amount.setTextColor(getActivity().getResources().getColor(R.color.grey_30));
                            }
                        }, 2000);
            } else if (Double.parseDouble(rate1) > Double.parseDouble(rate2)) {
                tv_amount.setTextColor(Color.RED);
                new Handler(Looper.getMainLooper()).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null)
                                    tv_amount.setTextColor(getActivity().getResources().getColor(R.color.grey_30));
                            }
                        }, 2000);
            } else {
                // Equal rates reset the colour at once, which clears any flash still showing from
                // an earlier change.
                if (getActivity() != null)
                    tv_amount.setTextColor(getActivity().getResources().getColor(R.color.grey_30));
            }
        }
    }

    /**
     * Turns null, empty or the text null in any case into a dash, so missing rates show as -
     * rather than blank or the word null.
     */
    private String replaceEmptyStringToDash(String value) {
        if (value == null || value.isEmpty() || value.equalsIgnoreCase("null"))
            return "-";
        return value;
    }


    /**
     * Builds the home screen category views for the currently selected master.
     */
    final void loadCategoryTabs() {

        // Uses the same selection as the listener and the multi-master branch: design_master shows
        // the design tree, and any other value shows the inventory tree, with a static parent
        // heading when configured.
        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
            if (SingletonClass.getinstance().settings.get("parent_category_from").equalsIgnoreCase("static")) {
                String parent_cat = SingletonClass.getinstance().settings.get("parent_category_text");
                create_homeStyle1_view(SingletonClass.getinstance().designMasterCategoryList, true, parent_cat);
            } else {
                create_homeStyle1_view(SingletonClass.getinstance().designMasterCategoryList, false, "");
            }
        } else {
            if (SingletonClass.getinstance().settings.get("parent_category_from").equalsIgnoreCase("static")) {
                String parent_cat = SingletonClass.getinstance().settings.get("parent_category_text");
                create_homeStyle1_view(SingletonClass.getinstance().inventoryMasterCategoryList, true, parent_cat);
            } else {
                create_homeStyle1_view(SingletonClass.getinstance().inventoryMasterCategoryList, false, "");
            }
        }
    }

    /**
     * Marks categories as not allocated when the design list is null or empty, hides the
     * more-products request view when it exists, rebuilds the sections and stops the swipe
     * spinner. It is public so code outside this class can call it.
     */
    public void reloadCategory() {
        // Only the design list is checked; an empty design list marks is_cat_allocated "0" even
        // while the inventory tree has entries.
        if (SingletonClass.getinstance().designMasterCategoryList == null || SingletonClass.getinstance().designMasterCategoryList.size() == 0) {
            SingletonClass.getinstance().is_cat_allocated = "0";
        }

        if (ll_more_product_req != null)
            ll_more_product_req.setVisibility(View.GONE);
        loadCategoryTabs();

        // Stops the spinner that onRefresh left running.
        sr_layout.setRefreshing(false);
    }

    /**
     * Error counterpart of reloadCategory: it applies the same flag and hiding and stops the
     * spinner, but leaves the existing sections in place.
     */
    public void reloadCategoryError() {
        if (SingletonClass.getinstance().designMasterCategoryList == null || SingletonClass.getinstance().designMasterCategoryList.size() == 0) {
            SingletonClass.getinstance().is_cat_allocated = "0";
        }

        if (ll_more_product_req != null) {
            ll_more_product_req.setVisibility(View.GONE);
        }
        sr_layout.setRefreshing(false);
    }

    /**
     * Opens SubCatFragment in subcatFragmentContiner with the given subcategory list. The
     * transaction runs at once through executePendingTransactions and is added to the back stack,
     * so Back closes it.
     */
    private void addFragWithArray(Category cat, ArrayList<Category> subcatList, String selectedCatName, String mode) {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        SubCatFragment fragment = new SubCatFragment();
        FragmentTransaction transaction = manager.beginTransaction();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("subcat", subcatList);
        bundle.putString("selectedCatName", selectedCatName);
        // mode is fixed to home_screen for every call, while catMode carries the caller's
        // collection or category choice.
        bundle.putString("mode", "home_screen");
        bundle.putString("catMode", mode);
        fragment.setArguments(bundle);
        // The four animations are for enter, exit, pop enter and pop exit, so opening slides one
        // way and Back slides the other.
        transaction.setCustomAnimations(R.anim.slide_in_down, R.anim.slid_out_up, R.anim.slid_in_up, R.anim.slid_out_down);
        transaction.replace(R.id.subcatFragmentContiner, fragment);
        // Named subcat1 on the back stack, so it can be popped by name.
        transaction.addToBackStack("subcat1");
        transaction.commit();
        // Forces the commit to run immediately instead of on the next main-thread pass.
        getActivity().getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Rebuilds every category section in homeStyle1_bottom_holder. It optionally wraps the list
     * under one parent heading, drops categories without subcategories, and for each shown
     * category adds a header and a non-scrolling grid, then opens that grid with a fade.
     * deep_status with parent_cat selects the wrapped form.
     */
    final void create_homeStyle1_view(ArrayList<Category> category, boolean deep_status, String parent_cat) {
        int show_on_homescreen_count = 0;

        // work on a copy so the caller's list is left unchanged
        ArrayList<Category> temp_category = new ArrayList<>(category);
        // Counts categories flagged for the home screen; with zero, no wrapper is made even when
        // deep_status is true.
        for (Category category2 : temp_category) {
            if (category2.showonHomescreen.equalsIgnoreCase("1")) show_on_homescreen_count++;
        }

        // Wraps the whole list in one synthetic parent named parent_cat. For example, categories
        // Rings and Chains under parent_cat Gold become one Gold section whose grid lists Rings
        // and Chains.
        if (deep_status && show_on_homescreen_count > 0) {
            ArrayList<Category> temp_category1 = new ArrayList<>(temp_category);
            temp_category.clear();
            Category item = new Category();
            item.id = "0";
            item.cat_name = parent_cat;
            item.short_code = parent_cat;
            item.position = "1";
            item.count = "0";
            item.image_type = "0";
            item.cat_image = "";
            item.default_sort = "0";
            item.showonHomescreen = "1";
            item.show_atc_matrix = "0";
            item.cat_story_img = "";
            item.subcategories = temp_category1;
            temp_category.add(item);
        }

        // Iterates a copy so removing from temp_category does not disturb the loop. Each category
        // left afterwards has at least one subcategory.
        ArrayList<Category> duplicateCategory = new ArrayList<>(temp_category);
        for (Category cat: duplicateCategory) {
            if (cat.subcategories == null || cat.subcategories.size() == 0) {
                temp_category.remove(cat);
            }
        }

        duplicateCategory.clear();
        temp_category.trimToSize();

        // Clears the old views and both index lists before rebuilding, keeping header tags and
        // list indexes in step.
        homeStyle1_bottom_holder.removeAllViews();
        categoryList.clear();
        exp_col_list.clear();
        // Counts shown headers only. Hidden categories are skipped, so tags run 0, 1, 2 over the
        // sections actually added.
        int i2 = 0;
        for (int i = 0; i < temp_category.size(); i++) {
            if (temp_category.get(i).showonHomescreen.equalsIgnoreCase("1")) {
                final View headBox = getLayoutInflater().inflate(R.layout.cat_header, null, false);
                headBox.setBackgroundColor(JfColors.get("body_background"));
                LinearLayout llheading = (LinearLayout) headBox.findViewById(R.id.llheading);
                // The tag is this section's index into categoryList and exp_col_list.
                llheading.setTag("" + i2);
                // Centre alignment also hides the spacer view, which would otherwise push the
                // title to one side.
                if (SingletonClass.getinstance().settings.get("parent_category_text_alignment").equalsIgnoreCase("Center")) {
                    View view2 = headBox.findViewById(R.id.space);
                    view2.setVisibility(View.GONE);
                    llheading.setGravity(Gravity.CENTER);
                }
                TextView catNameTv = (TextView) headBox.findViewById(R.id.mycat_name);

                catNameTv.setTextColor(JfColors.get("highlight_color"));
                catNameTv.setText(temp_category.get(i).cat_name);//title
                // Title background: the highlight colour as a thin bottom line under the body
                // colour, built by make_border.
                catNameTv.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));
                ImageView iv_col_exp_btn = (ImageView) headBox.findViewById(R.id.col_exp_btn);
                iv_col_exp_btn.setImageResource(R.drawable.add);
                iv_col_exp_btn.setColorFilter(JfColors.get("highlight_color"));

                // Only Yes shows the header; the grid below is added whether the header is visible
                // or not.
                if (SingletonClass.getinstance().settings.get("show_category_title_homescreen").equalsIgnoreCase("Yes")) {
                    headBox.setVisibility(View.VISIBLE);
                } else {
                    headBox.setVisibility(View.GONE);
                }

                // The expand icon is hidden, but it is still recorded so its index matches the
                // section's.
                iv_col_exp_btn.setVisibility(View.GONE);

                exp_col_list.add(iv_col_exp_btn);
                // Taps are forwarded to MixedHomeFragment$25 unless
                // Constants.home_screen_categoty_expand is no_accordion.
                llheading.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Constants.home_screen_categoty_expand.equalsIgnoreCase("no_accordion"))
                            new MixedHomeFragment$25(MixedHomeFragment.this).onClick(v);
                    }
                });

                // After the earlier filter this is true for each remaining category, so each shown
                // header gets exactly one RecyclerView.
                if (temp_category.get(i).subcategories.size() > 0) {
                    final LinearLayout linearLayout = homeStyle1_bottom_holder;
                    linearLayout.setVisibility(View.VISIBLE);
                    RecyclerView cat_recycle = new RecyclerView(getActivity());
                    cat_recycle.setVisibility(View.GONE);
                    // Phone layouts use one column, or two for the two minibgimg display styles.
                    int columnCount = 1;
                    if (!SingletonClass.getinstance().settings.get("homescreen_category_display_style").equalsIgnoreCase("minibgimg_nllefttitle_nlleftcount") && !SingletonClass.getinstance().settings.get("homescreen_category_display_style").equalsIgnoreCase("minibgimg_centertitle_centercount")) {
                        columnCount = 1;
                    } else {
                        columnCount = 2;
                    }

                    // Large and extra-large screens override the style: 3 columns in landscape and
                    // 2 in portrait.
                    if ((getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE ||
                            (getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                        if (Common.init().isLandScapeMode(getActivity())) {
                            columnCount = 3;
                        } else {
                            columnCount = 2;
                        }
                    }

                    // Vertical scrolling is turned off so the grid lays out every row and the
                    // outer scroll view handles scrolling.
                    GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), columnCount, RecyclerView.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    cat_recycle.setLayoutManager(mLayoutManager);
                    LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutparams.setMargins(Common.init().getPixelsInDP(getActivity(), 4), 0, Common.init().getPixelsInDP(getActivity(), 4), 0);
                    cat_recycle.setLayoutParams(layoutparams);
                    // setHasFixedSize tells RecyclerView that item changes do not alter its own
                    // size, which skips extra layout passes.
                    cat_recycle.setHasFixedSize(true);
                    cat_recycle.setNestedScrollingEnabled(false);
                    // A copy, so removing the all entry or hidden items does not change the
                    // category stored in SingletonClass.
                    ArrayList<Category> subCat = new ArrayList<>(temp_category.get(i).subcategories);

                    // With show_all_on_home set to No, the first subcategory is dropped when it is
                    // named all; the list is non-empty here, so get(0) is safe.
                    if (SingletonClass.getinstance().settings.get("show_all_on_home").equalsIgnoreCase("No") && subCat.get(0).cat_name.toLowerCase().equals("all")) {
                        subCat.remove(0);
                    }

                    // Subcategories flagged "0" are collected and removed in one step; any other
                    // value, including an empty string, keeps the item.
                    ArrayList<Category> duplicateSubCat = new ArrayList<>();
                    for (Category category1: subCat) {
                        if (category1.showonHomescreen.equalsIgnoreCase("0")) {
                            duplicateSubCat.add(category1);
                        }
                    }

                    subCat.removeAll(duplicateSubCat);

                    // Each section gets its own adapter, and customRecycleAdapter ends up pointing
                    // at the last one built.
                    customRecycleAdapter = new HomeScreenCategoryTabAdapter(getActivity(), columnCount, subCat, new OnCategoryClickListener() {
                        @Override
                        public void OnCategoryClick(Category category, ArrayList<Category> subCatList, String mode) {
                            // A single collection opens through MainActivity.fetchCatOfCollection,
                            // and its callback opens SubCatFragment with the fetched list;
                            // anything else opens the given list directly as a category.
                            if (subCatList.size() == 1 && mode.equalsIgnoreCase("collection")) {
                                ((MainActivity) getActivity()).fetchCatOfCollection(subCatList.get(0), subCatList.get(0).id, subCatList.get(0).cat_name, "homeScreen", new OnCollectionCategoryFetchedListener() {
                                    @Override
                                    public void onCollectionCategoryFetched(ArrayList<Category> catList, String catName) {
                                        addFragWithArray(null, catList, catName, "collection");
                                    }
                                });
                            } else {
                                addFragWithArray(category, subCatList, mode, "category");
                            }
                        }
                    });
                    // The adapter is set before the grid is added to the holder, so its first
                    // layout already has data.
                    cat_recycle.setAdapter(customRecycleAdapter);
                    cat_recycle.setNestedScrollingEnabled(false);

                    // The header goes in before its grid, so each heading sits directly above its
                    // own section.
                    linearLayout.addView(headBox);
                    linearLayout.addView(cat_recycle);
                    categoryList.add(cat_recycle);

                }

                // Opens the section just built. Its RecyclerView starts GONE, so this branch
                // always runs for a new section.
                if (categoryList.size() > 0) {
                    // categoryList has exactly i2 + 1 entries here, so the tag index refers to the
                    // section added in this pass.
                    if (categoryList.get(Integer.parseInt(llheading.getTag().toString())).getVisibility() == View.GONE) {
                        expend_status = 0;
                        categoryList.get(Integer.parseInt(llheading.getTag().toString())).setVisibility(View.VISIBLE);
                        categoryList.get(Integer.parseInt(llheading.getTag().toString())).setAlpha(0f);
                        // Fades the grid from alpha 0 to 1 over 500 ms after a 100 ms delay, so
                        // sections appear gently instead of popping in.
                        categoryList.get(Integer.parseInt(llheading.getTag().toString())).animate().alpha(1f).setStartDelay(100).setDuration(500).start();
                        // Puts the minus icon on the recorded expand button to mark the section as
                        // open, although that button is hidden.
                        Picasso.get().load(R.drawable.minus).into(exp_col_list.get(Integer.parseInt(llheading.getTag().toString())));
                    }
                }
                i2++;
            }
        }
    }

    /**
     * Adds one card per USP entry to llWhyBuyFromUs, each tagged card_ plus its index, with a tap
     * handler that opens that card and closes the rest through changeUspCardState. The container
     * becomes visible only when there is at least one entry.
     */
    final void createUsp() {
        Log.d("usp", String.valueOf(SingletonClass.getinstance().uspList.size()));
        if (SingletonClass.getinstance().uspList != null && SingletonClass.getinstance().uspList.size() > 0) {
            for (int i = 0; i < SingletonClass.getinstance().uspList.size(); i++) {
                View usp_view = getLayoutInflater().inflate(R.layout.usp_card_item, null, false);

                CardView cv_usp_item = usp_view.findViewById(R.id.cv_usp_item);
                cv_usp_item.setBackgroundColor(JfColors.get("usp_bg_color"));
                // The tag is the key changeUspCardState compares, so it must stay unique per card.
                usp_view.setTag("card_" + i);

                ImageView iv_usp_image = usp_view.findViewById(R.id.iv_usp_image);
                // Image path is the cdn setting followed by uploads/usp_uploads/ and the file name
                // from the response.
                GlideApp.with(getActivity())
                        .load(SingletonClass.getinstance().settings.get("cdn") + "uploads/usp_uploads/" + SingletonClass.getinstance().uspList.get(i).getUsp_img())
                        .into(iv_usp_image);

                TextView tv_usp_heading = usp_view.findViewById(R.id.tv_usp_heading);
                tv_usp_heading.setText(SingletonClass.getinstance().uspList.get(i).getTitle());
                tv_usp_heading.setTextColor(JfColors.get("usp_fg_color"));

                TextView tv_desc = usp_view.findViewById(R.id.tv_desc);
                tv_desc.setTextColor(JfColors.get("usp_fg_color"));
                tv_desc.setText(SingletonClass.getinstance().uspList.get(i).getDescription());

                ImageView iv_tic = usp_view.findViewById(R.id.iv_tic);
                iv_tic.setColorFilter(JfColors.get("usp_fg_color"));

                iv_usp_image.setBackgroundColor(JfColors.get("usp_bg_color"));

                usp_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        changeUspCardState(view.getTag().toString());
                    }
                });

                // Cards are appended to whatever the container already holds; it is not cleared
                // here.
                llWhyBuyFromUs.addView(usp_view);

            }
            llWhyBuyFromUs.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Adds a title header, a ViewPager2 of testimonials and a page indicator to llTestimonial when
     * there is at least one testimonial. Each call appends another set without removing earlier
     * views.
     */
    final void createTestimonialView() {
        if (testimonialList != null && testimonialList.size() > 0) {
            final View headBox = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
            headBox.setBackgroundColor(JfColors.get("body_background"));
            TextView catNameTv = (TextView) headBox.findViewById(R.id.mycat_name);
            LinearLayout llheading = (LinearLayout) headBox.findViewById(R.id.llheading);
            catNameTv.setText("Customer Testimonial");
            catNameTv.setTextColor(JfColors.get("highlight_color"));
            catNameTv.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));
            llheading.setGravity(Gravity.START);
            llTestimonial.addView(headBox);

            // ViewPager2 is created in code with WRAP_CONTENT height, so its size depends on the
            // pages the adapter supplies.
            final ViewPager2 myViewPager2 = new ViewPager2(getActivity());
            myViewPager2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TestimonialAdapter adapter = new TestimonialAdapter(getActivity(), testimonialList);
            myViewPager2.setAdapter(adapter);
            llTestimonial.addView(myViewPager2);

            // The indicator is bound to the pager, so it follows swipes without extra listeners.
            final InkPageIndicatorForViewPager2 inkPageIndicator = new InkPageIndicatorForViewPager2(getActivity());
            inkPageIndicator.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            inkPageIndicator.setViewPager2(myViewPager2);
            llTestimonial.addView(inkPageIndicator);
        }
    }

    /**
     * Builds each featured list into llFeaturedView. product_based lists become a header and a
     * horizontal product strip; other types become a branding image with its own view-all button,
     * laid out differently in landscape.
     */
    final void create_featured_list() {

        if (thmFeaturedProduct != null && !thmFeaturedProduct.isEmpty()) {

            for (int i = 0; i < thmFeaturedProduct.size(); i++) {
                // Any featured_display_type other than product_based, ignoring case, falls to the
                // branding layout in the else branch.
                if (thmFeaturedProduct.get(i).featured_display_type.equalsIgnoreCase("product_based")) {
                    final View headBox = getLayoutInflater().inflate(R.layout.featrured_header, null, false);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // 8 dp above and below each product header separates consecutive lists.
                    layoutParams.setMargins(0, Common.init().getPixelsInDP(getActivity(), 8), 0, Common.init().getPixelsInDP(getActivity(), 8));
                    headBox.setLayoutParams(layoutParams);

                    headBox.setBackgroundColor(JfColors.get("body_background"));
                    TextView catNameTv = (TextView) headBox.findViewById(R.id.mycat_name);
                    LinearLayout llheading = (LinearLayout) headBox.findViewById(R.id.llheading);

                    catNameTv.setText(thmFeaturedProduct.get(i).name.toUpperCase());
                    catNameTv.setTextColor(JfColors.get("highlight_color"));
                    catNameTv.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));

                    // align "2" centres the heading; any other value aligns it to the start.
                    if (thmFeaturedProduct.get(i).align.equalsIgnoreCase("2")) {
                        llheading.setGravity(Gravity.CENTER);
                    } else {
                        llheading.setGravity(Gravity.START);
                    }

                    View view = headBox.findViewById(R.id.space);
                    view.setVisibility(View.VISIBLE);
                    // View all is offered only when the list allows it and the user is logged in;
                    // otherwise the scroll hint icon is shown instead.
                    if (thmFeaturedProduct.get(i).show_view_all.equalsIgnoreCase("yes") && SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {

                        Button view_all_btn = (Button) headBox.findViewById(R.id.view_all_btn);
                        view_all_btn.setVisibility(View.VISIBLE);
                        view_all_btn.setBackgroundResource(R.drawable.round_border_button_background);
                        // Removing the state list animator drops the default button elevation
                        // animation, so the tinted outline stays flat.
                        view_all_btn.setStateListAnimator(null);
                        view_all_btn.getBackground().setColorFilter(JfColors.get("highlight_color"), PorterDuff.Mode.SRC_IN);
                        view_all_btn.setTextColor(JfColors.get("highlight_color"));
                        view_all_btn.setPadding(Common.init().getPixelsInDP(getActivity(), 6), 0, Common.init().getPixelsInDP(getActivity(), 6), 0);

                        view_all_btn.setText("View Design");
                        // The index is copied into a local so the click handler can capture it;
                        // the handler reads thmFeaturedProduct at click time.
                        int position = i;
                        view_all_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), ProductViewActivity.class);
                                // featured mode passes the featured id, and any other
                                // view_all_based value passes view_all_cat_id in filter mode; the
                                // other extras are the same in both cases.
                                if (thmFeaturedProduct.get(position).view_all_based.equalsIgnoreCase("featured")) {
                                    intent.putExtra("featured_id", thmFeaturedProduct.get(position).id);
                                    intent.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                    intent.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                    intent.putExtra("mode", "featuredBased");
                                } else {
                                    intent.putExtra("cat_id", thmFeaturedProduct.get(position).view_all_cat_id);
                                    intent.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                    intent.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                    intent.putExtra("mode", "filter");
                                }
                                intent.putExtra("image_type", thmFeaturedProduct.get(position).imageType);
                                intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                intent.putExtra("which_master", thmFeaturedProduct.get(position).design_inventory);

                                startActivity(intent);
                            }
                        });


                    } else {
                        ImageView iv_scroll_parrot = (ImageView) headBox.findViewById(R.id.iv_scroll_indicator);
                        iv_scroll_parrot.setColorFilter(JfColors.get("highlight_color"));
                        iv_scroll_parrot.setVisibility(View.VISIBLE);
                    }


                    // Lists without products get no strip, and their header is not added either.
                    if (thmFeaturedProduct.get(i).productList.size() != 0) {
                        LinearLayout.LayoutParams cardholder = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        LinearLayout hsv = new LinearLayout(getActivity());
                        hsv.setLayoutParams(cardholder);
                        hsv.setOrientation(LinearLayout.HORIZONTAL);
                        hsv.setPadding(getPixelsInDP(5), 0, 0, 0);
                        RecyclerView productRecycler;

                        // Image type "7" with a branding image puts that image in front of the
                        // products: as a separate view in landscape, or as a first product card in
                        // portrait.
                        if (thmFeaturedProduct.get(i).imageType.equalsIgnoreCase("7") && (thmFeaturedProduct.get(i).branding_img != null && !thmFeaturedProduct.get(i).branding_img.isEmpty())) {


                            if (Common.init().isLandScapeMode(getActivity())) {
                                ImageView branding_iv = new ImageView(getActivity());
                                // This local width is a quarter of the screen and hides the width
                                // field within this block.
                                int width = getResources().getDisplayMetrics().widthPixels / 4;
                                int height = Common.init().getPixelsInDP(getActivity(), 288);
                                LinearLayout.LayoutParams lnp = new LinearLayout.LayoutParams(width, height);
                                branding_iv.setLayoutParams(lnp);
                                hsv.addView(branding_iv);

                                Picasso.get()
                                        .load(SingletonClass.getinstance().settings.get("cdn") +
                                                "uploads/branding_image/" + "featured/" + thmFeaturedProduct.get(i).branding_img)
                                        .placeholder(R.drawable.default_img)
                                        .error(R.drawable.default_img).into(branding_iv);

                                branding_iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else {
                                // In portrait the branding image becomes a product entry flagged
                                // isBrandingTypeProduct, copying the first product's design type,
                                // labels and values. It is inserted into the stored productList,
                                // so the adapter sees it as item 0.
                                Products p = new Products();
                                p.design_files = thmFeaturedProduct.get(i).branding_img;
                                p.designType = thmFeaturedProduct.get(i).productList.get(0).designType;
                                p.isBrandingTypeProduct = true;
                                p.labels = thmFeaturedProduct.get(i).productList.get(0).labels;
                                p.values = thmFeaturedProduct.get(i).productList.get(0).values;
                                thmFeaturedProduct.get(i).productList.add(0, p);
                            }
                        }


                        // Horizontal strip with 8 units of even spacing; nested scrolling is off
                        // so the outer scroll view keeps vertical gestures.
                        productRecycler = new RecyclerView(getActivity());
                        productRecycler.addItemDecoration(new EqualSpacingItemDecoration(8, EqualSpacingItemDecoration.HORIZONTAL));
                        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        productRecycler.setLayoutManager(recyclerLayoutManager);
                        llFeaturedView.setPadding(3, 3, 3, 3);
                        // Weight 1 lets the strip take the width left after a landscape branding
                        // image.
                        productRecycler.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                        productRecycler.setClipToPadding(false);
                        productRecycler.setHasFixedSize(true);
                        productRecycler.setNestedScrollingEnabled(false);
                        productRecycler.setAdapter(new HotProductAdapter(getActivity(), thmFeaturedProduct.get(i).productList, thmFeaturedProduct.get(i).imageType));
                        ViewCompat.setNestedScrollingEnabled(productRecycler, false);

                        // The header is added only when show_title is Yes, and always before the
                        // strip it names.
                        if (thmFeaturedProduct.get(i).show_title.equalsIgnoreCase("Yes"))
                            llFeaturedView.addView(headBox);
                        hsv.addView(productRecycler);
                        llFeaturedView.addView(hsv);
                    }

                } else {
                    // Branding layout: a tab layout in landscape and the plain layout in portrait,
                    // with an 8 dp bottom margin.
                    View view;
                    if (Common.init().isLandScapeMode(getActivity())) {
                        view = getLayoutInflater().inflate(R.layout.branding_view_tab_layout, null, false);
                    } else {
                        view = getLayoutInflater().inflate(R.layout.branding_view_layout, null, false);
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, Common.init().getPixelsInDP(getActivity(), 8));
                    view.setLayoutParams(layoutParams);

                    int height;
                    // Height for the portrait branding image, using the
                    // featured_branding_height_ratio setting. For example, width 1080, 16 dp as 48
                    // px and ratio 2 give 516 px. The value must parse as a float.
                    height = (int) ((width - getPixelsInDP(16)) / Float.parseFloat(SingletonClass.getinstance().settings.get("featured_branding_height_ratio")));

                    LinearLayout cnt_layout = view.findViewById(R.id.main_content);
                    ImageView branding_iv = (ImageView) view.findViewById(R.id.branding_image);
                    TextView branding_name = (TextView) view.findViewById(R.id.branding_name);
                    Button viewAllBtn = (Button) view.findViewById(R.id.viewAll_btn);
                    if (branding_name != null)
                        branding_name.setTextColor(JfColors.get("highlight_color"));

                    // In landscape a separate header with a View Designs button goes above the
                    // branding view, and the products sit beside the image.
                    if (Common.init().isLandScapeMode(getActivity())) {
                        View headBoxLand = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
                        headBoxLand.setBackgroundColor(JfColors.get("body_background"));
                        TextView catNameTv = (TextView) headBoxLand.findViewById(R.id.mycat_name);
                        catNameTv.setText(thmFeaturedProduct.get(i).name.toUpperCase());
                        catNameTv.setTextColor(JfColors.get("highlight_color"));
                        catNameTv.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));

                        View view2 = headBoxLand.findViewById(R.id.space);
                        Button view_all_btnLand = (Button) headBoxLand.findViewById(R.id.view_all_btn);
                        // The button is 35 dp tall with 2 dp margins on every side.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getPixelsInDP(35));
                        params.setMargins(getPixelsInDP(2), getPixelsInDP(2), getPixelsInDP(2), getPixelsInDP(2));
                        view_all_btnLand.setLayoutParams(params);
                        view_all_btnLand.setPadding(getPixelsInDP(8), 0, getPixelsInDP(8), 0);

                        view2.setVisibility(View.VISIBLE);
                        view_all_btnLand.setVisibility(View.VISIBLE);
                        view_all_btnLand.setBackgroundResource(R.drawable.rohtak_home_view_all_btn);
                        view_all_btnLand.setTextColor(getResources().getColor(R.color.grey_60));

                        view_all_btnLand.setText("View Designs");
                        int position = i;
                        view_all_btnLand.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), ProductViewActivity.class);
                                if (thmFeaturedProduct.get(position).view_all_based.equalsIgnoreCase("featured")) {
                                    intent.putExtra("featured_id", thmFeaturedProduct.get(position).id);
                                    intent.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                    intent.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                    intent.putExtra("mode", "featuredBased");
                                } else {
                                    intent.putExtra("cat_id", thmFeaturedProduct.get(position).view_all_cat_id);
                                    intent.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                    intent.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                    intent.putExtra("mode", "filter");
                                }
                                intent.putExtra("image_type", thmFeaturedProduct.get(position).imageType);
                                intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                intent.putExtra("which_master", thmFeaturedProduct.get(position).design_inventory);

                                startActivity(intent);
                            }
                        });
                        llFeaturedView.addView(headBoxLand);

                        // Landscape branding image is half the width, with the height from the
                        // fixed ratio. For example, width 2000 at density 2 gives (1000 − 32) /
                        // 1.538 ≈ 629 px.
                        int branding_height = (int) ((width / 2 - getPixelsInDP(16)) / 1.538f);
                        LinearLayout.LayoutParams brandingImgParam = new LinearLayout.LayoutParams(width / 2, branding_height);

                        brandingImgParam.setMargins(0, getPixelsInDP(4), 0, getPixelsInDP(4));
                        branding_iv.setLayoutParams(brandingImgParam);

                        LinearLayout featuredProductLLshortList = (LinearLayout) view.findViewById(R.id.llFeaturedShortList);
                        // The strip width is a quarter screen per product plus 60 px. For example,
                        // width 2000 and three products give 500 × 3 + 60 = 1560 px.
                        featuredProductLLshortList.setLayoutParams(new LinearLayout.LayoutParams(width / 4 * thmFeaturedProduct.get(i).productList.size() + 60, ViewGroup.LayoutParams.WRAP_CONTENT));

                        if (thmFeaturedProduct.get(i).productList.size() != 0) {
                            RecyclerView productRecycler;
                            productRecycler = new RecyclerView(getActivity());
                            productRecycler.addItemDecoration(new EqualSpacingItemDecoration(8, EqualSpacingItemDecoration.HORIZONTAL));
                            LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(getActivity());
                            recyclerLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                            productRecycler.setLayoutManager(recyclerLayoutManager);
                            productRecycler.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            productRecycler.setPadding(getPixelsInDP(2), 0, 0, 0);
                            productRecycler.setClipToPadding(false);
                            productRecycler.setHasFixedSize(true);
                            productRecycler.setNestedScrollingEnabled(false);
                            productRecycler.setAdapter(new HotProductAdapter(getActivity(), thmFeaturedProduct.get(i).productList, thmFeaturedProduct.get(i).imageType));
                            ViewCompat.setNestedScrollingEnabled(productRecycler, false);
                            featuredProductLLshortList.addView(productRecycler);
                            // Logs how many items the adapter reports, for debugging only.
                            Logger.d("data", productRecycler.getAdapter().getItemCount() + "");
                        }

                    } else {
                        // Portrait branding fills the width at the height computed above and shows
                        // the list name beside its view-all button.
                        branding_iv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                        branding_name.setText(thmFeaturedProduct.get(i).name);
                        int position = i;
                        viewAllBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), ProductViewActivity.class);
                                if (thmFeaturedProduct.get(position).view_all_based.equalsIgnoreCase("featured")) {
                                    intent.putExtra("featured_id", thmFeaturedProduct.get(position).id);
                                    intent.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                    intent.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                    intent.putExtra("mode", "featuredBased");
                                } else {
                                    intent.putExtra("cat_id", thmFeaturedProduct.get(position).view_all_cat_id);
                                    intent.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                    intent.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                    intent.putExtra("mode", "filter");
                                }
                                intent.putExtra("image_type", thmFeaturedProduct.get(position).imageType);
                                intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                intent.putExtra("which_master", thmFeaturedProduct.get(position).design_inventory);

                                startActivity(intent);
                            }
                        });
                    }
                    // A transparent content background lets the body colour show behind the
                    // branding view.
                    cnt_layout.setBackgroundColor(Color.TRANSPARENT);

                    // Both layouts load the same branding path: the cdn setting, then
                    // uploads/branding_image/featured/, then the file name, with default_img while
                    // loading or on error.
                    GlideApp.with(getActivity())
                            .load(SingletonClass.getinstance().settings.get("cdn") + "uploads/branding_image/featured/" + thmFeaturedProduct.get(i).branding_img)
                            .apply(new RequestOptions()
                                    .error(R.drawable.default_img)
                                    .placeholder(R.drawable.default_img))
                            .into(branding_iv);
                    // Each branding view is appended after its landscape header, if there is one.
                    llFeaturedView.addView(view);
                }
            }
        }
    }

    /**
     * Stacks two solid colours, insetting the top layer 1.5 dp from the bottom so a line of color1
     * shows under a color2 fill. At density 2 the line is 3 px.
     */
    final Drawable make_border(int color1, int color2) {
        Drawable[] layers = {new ColorDrawable(color1), new ColorDrawable(color2)};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        layerDrawable.setLayerInset(1, 0, 0, 0, getPixelsInDP(1.5f));
        return layerDrawable;
    }

    /**
     * Converts dp to pixels with the display density and truncates. For example, 16 dp at density
     * 3 is 48 px, and 1.5 dp at density 1.5 is 2.25, which becomes 2.
     */
    final int getPixelsInDP(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Rounded 15 px shape filled with currColor at alpha 25 of 255, a faint tint, with a
     * zero-width stroke.
     */
    public Drawable makeFullBackground(int currColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setStroke(0, currColor);
        shape.setCornerRadius(15);
        shape.setColor(ColorUtils.setAlphaComponent(currColor, 25));
        return shape;
    }

    /**
     * Rounded 15 px shape filled with currColor at full opacity.
     */
    public Drawable make_tab_background(int currColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(currColor);
        shape.setCornerRadius(15);
        return shape;
    }

    /**
     * Treats null, an empty string and a lone # as no link; any other string counts as a link.
     */
    final boolean isValidLink(String url) {
        if ((url == null) || url.equalsIgnoreCase("") || url.equalsIgnoreCase("#")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Accordion for the USP cards. The tapped card toggles its description and rotates its arrow
     * to −90 when open or 90 when closed, and every other card is closed.
     */
    private void changeUspCardState(String tag) {
        if (llWhyBuyFromUs != null) {
            // Starts at child index 1, so whatever view sits at index 0 is neither toggled nor
            // closed. Each later child needs a tag, a tv_desc and an iv_tic.
            for (int i = 1; i < llWhyBuyFromUs.getChildCount(); i++) {
                if (tag.equalsIgnoreCase(llWhyBuyFromUs.getChildAt(i).getTag().toString())) {
                    if (llWhyBuyFromUs.getChildAt(i).findViewById(R.id.tv_desc).getVisibility() == View.GONE) {
                        TextView tv_desc = (TextView) llWhyBuyFromUs.getChildAt(i).findViewById(R.id.tv_desc);
                        ImageView iv_tic = (ImageView) llWhyBuyFromUs.getChildAt(i).findViewById(R.id.iv_tic);
                        tv_desc.setVisibility(View.VISIBLE);
                        iv_tic.setRotation(-90);
                    } else {
                        TextView tv_desc = (TextView) llWhyBuyFromUs.getChildAt(i).findViewById(R.id.tv_desc);
                        ImageView iv_tic = (ImageView) llWhyBuyFromUs.getChildAt(i).findViewById(R.id.iv_tic);
                        tv_desc.setVisibility(View.GONE);
                        iv_tic.setRotation(90);
                    }
                } else {
                    TextView tv_desc = (TextView) llWhyBuyFromUs.getChildAt(i).findViewById(R.id.tv_desc);
                    ImageView iv_tic = (ImageView) llWhyBuyFromUs.getChildAt(i).findViewById(R.id.iv_tic);
                    tv_desc.setVisibility(View.GONE);
                    iv_tic.setRotation(90);
                }
            }
        }
    }

    /**
     * Sets alpha to 0 first, so the 500 ms fade through 0.5 to 1 starts from invisible while the
     * holder's children are replaced.
     */
    private void fadeOutIn(LinearLayout linearLayout) {
        linearLayout.setAlpha(0f);
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(linearLayout, View.ALPHA, 0f, .5f, 1f);
        ObjectAnimator fadeAlpha = ObjectAnimator.ofFloat(linearLayout, View.ALPHA, 0f);
        fadeAlpha.start();
        fadeIn.setDuration(500);
        animSet.play(fadeIn);
        animSet.start();
    }

    /**
     * Cancels any pending auto slide and posts a new one after the pause of the current banner.
     * When it fires, it moves to the next page, wrapping to 0 after the last. brandingList must be
     * non-empty, which both banner builders ensure before calling.
     */
    final void scheduleNextSlide() {

        if (bannerSlideHandler != null && bannerSlideRunnable != null) {
            bannerSlideHandler.removeCallbacks(bannerSlideRunnable);
            bannerSlideHandler = null;
            bannerSlideRunnable = null;
        }

        bannerSlideHandler = new Handler(Looper.getMainLooper());

        bannerSlideRunnable = new Runnable() {
            public void run() {

                // Reads the pager's real position rather than the field, so a manual swipe that
                // has not yet fired onPageSelected is still taken into account.
                brandingCurrentPosition = banner_pager.getCurrentItem();

                // Wraps at the end. For example, with three banners on page 2, the next page is 0;
                // on page 0 it is 1.
                if (brandingCurrentPosition + 1 >= brandingList.size()) {
                    brandingCurrentPosition = 0;
                } else {
                    brandingCurrentPosition = banner_pager.getCurrentItem() + 1;
                }

                // The animated setCurrentItem triggers onPageSelected, which calls this method
                // again, so each slide schedules the next.
                banner_pager.setCurrentItem(brandingCurrentPosition, true);

            }
        };

        // Clamps a stale index, for example 4 after a reload that left three banners, back to 0
        // before reading the pause.
        if (brandingCurrentPosition >= brandingList.size() || brandingCurrentPosition < 0) {
            brandingCurrentPosition = 0;
        }

        // The delay is the current banner's pause_duration, taken as milliseconds by postDelayed.
        bannerSlideHandler.postDelayed(bannerSlideRunnable, brandingList.get(brandingCurrentPosition).pause_duration);

    }


    /**
     * Fetches the company's WhatsApp contacts and opens WhatAppNumberListDialog with msg. An empty
     * result shows a short "No data found" toast instead.
     */
    final void fetchWhatsAppNumber(final String msg) {

        NetworkCommunication net2 = new NetworkCommunication(getActivity());
        String URL = net2.Server + net2.Folder + "Whatsapp";
        HashMap<String, String> param = new HashMap<>();
        param.put("company_code", Constants.getCompanyCode());
        param.put("user_id", SingletonClass.getinstance().userId);
        JfServer.request(getActivity(), URL, param, "bottomBar", "Whatsapp", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String Result) {
                try {
                    List<Map<String, String>> list = new ArrayList<>();
                    JSONArray array = new JSONArray(Result);
                    for (int i = 0; i < array.length(); i++) {
                        Map<String, String> map = new HashMap<>(2);
                        JSONObject o = array.getJSONObject(i);
                        map.put("location", o.getString("person_name"));
                        // The country code and the number are joined with no separator to form
                        // each contact string.
                        map.put("contact", o.getString("whatsapp_mobile_number_country_code") + o.getString("whatsapp_mobile_number"));
                        list.add(map);
                    }
                    // The dialog opens only when at least one contact came back.
                    if (list.size() > 0)
                        new WhatAppNumberListDialog(getActivity(), list, msg);
                    else
                        JfToast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * Fetches call-us locations and numbers and opens CallUsDialog with the navigation bar
     * colours. The dialog opens even when the list is empty, and errors are ignored.
     */
    final void fetchCallUs() {
        String URL = net.Server + net.Folder + "CallUs";
        HashMap<String, String> param = new HashMap<>();
        param.put("company_code", Constants.getCompanyCode());
        param.put("user_id", SingletonClass.getinstance().userId);
        JfServer.request(getActivity(), URL, param, "ProductViewActivity", "CallUs", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String Result) {
                try {
                    List<Map<String, String>> list = new ArrayList<>();
                    JSONArray array = new JSONArray(Result);
                    for (int i = 0; i < array.length(); i++) {
                        Map<String, String> map = new HashMap<>(2);
                        JSONObject o = array.getJSONObject(i);
                        map.put("location", o.getString("location"));
                        map.put("contact", o.getString("contact_no"));
                        list.add(map);
                    }
                    new CallUsDialog(getActivity(), list, JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    /**
     * On return to the screen, restores banner video state and forwards the resume event. It also
     * refetches categories if a load failed earlier, restarts the builder video, and removes the
     * subcategory fragment when another screen asked for that.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only when a banner adapter exists, so resuming before any banner loaded skips this step.
        if (banner_pager.getAdapter() != null) {
            ((BannerViewPagerAdapter) banner_pager.getAdapter()).changeVideoState(banner_pager.getCurrentItem());
        }

        if (hspLifeCycleEvent != null)
            hspLifeCycleEvent.onResume();

        // Consumes the flag set by the Homescreen error path before fetching, so the fetch is not
        // repeated on the next resume.
        if (SingletonClass.getinstance().reload_category_new_product) {
            SingletonClass.getinstance().reload_category_new_product = false;
            ((MainActivity) getActivity()).fetchCat(SingletonClass.getinstance().userId,
                    SingletonClass.getinstance().whichMaster, 1, true,"0");
        }
        // Restarts the builder clip, which plays again after the fragment resumes.
        if (vv_necklace_builder != null)
            vv_necklace_builder.start();

        // Consumes the shared flag, then removes whatever fragment occupies
        // subcatFragmentContiner; nothing happens if the container is empty.
        if (SingletonClass.getinstance().should_close_subCat_fragment) {
            SingletonClass.getinstance().should_close_subCat_fragment = false;
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.subcatFragmentContiner);
            if (fragment != null)
                getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    /**
     * Forwards pause to hspLifeCycleEvent when one is set; banner timers keep running until
     * onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (hspLifeCycleEvent != null)
            hspLifeCycleEvent.onPause();
    }

    /**
     * Cancels the pending banner slide before the fragment is destroyed, so the runnable does not
     * touch banner_pager afterwards.
     */
    @Override
    public void onDestroy() {
        if (bannerSlideHandler != null && bannerSlideRunnable != null) {
            bannerSlideHandler.removeCallbacks(bannerSlideRunnable);
            bannerSlideHandler = null;
            bannerSlideRunnable = null;
        }
        super.onDestroy();
    }

    /**
     * Swipe refresh asks MainActivity to refetch categories for the current user and master; the
     * spinner keeps running until reloadCategory or reloadCategoryError stops it.
     */
    @Override
    public void onRefresh() {
        ((MainActivity) getActivity()).fetchCat(SingletonClass.getinstance().userId,
                SingletonClass.getinstance().whichMaster,1, true, "0");
    }
}
