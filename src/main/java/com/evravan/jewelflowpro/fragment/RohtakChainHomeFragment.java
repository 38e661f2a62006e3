/*
 * Builds a catalogue home screen: a live gold-rate strip, an auto-advancing banner pager, category
 * rows, featured product sections, a "why buy from us" accordion and social links. onCreateView
 * wires the views in initialize, then, when online, requests the home-screen payload and the sort
 * settings from the server. The home-screen response drives the rest in a fixed order: banners,
 * category rows from lists already held in SingletonClass, featured sections, USP cards, then an
 * optional popup, before MainActivity is told the screen has loaded. Much of the behaviour is
 * switched by string values from SingletonClass settings, mostly compared without regard to case.
 */
package com.evravan.jewelflowpro.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.GoldRateNewActivity;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.BannerViewPagerAdapter;
import com.evravan.jewelflowpro.adapter.HotProductAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCategoryClickListener;
import com.evravan.jewelflowpro.interfaces.OnLiveRateUpdateListener;
import com.evravan.jewelflowpro.models.Branding;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.FeaturedProducts;
import com.evravan.jewelflowpro.models.GoldRateHelper2;
import com.evravan.jewelflowpro.models.HspHelper;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.models.SortSettings;
import com.evravan.jewelflowpro.models.UspPointsHelper;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.HomeScreenPopups;
import com.evravan.jewelflowpro.widget.customView.InkPageIndicator;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RohtakChainHomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Horizontal subcategory rows built by create_homeStyle1_view, in the order they were added; a
     * header's tag is an index into this list and into exp_col_list, so both must grow together.
     */
    ArrayList<RecyclerView> categoryList = new ArrayList<>();
    /**
     * Expand/collapse icon of each category header, parallel to categoryList: entry n belongs to
     * row n.
     */
    ArrayList<ImageView> exp_col_list = new ArrayList<>();
    /**
     * Expand state read by CategoryToggleAnimationListener, which hides a row and restores its add
     * icon at the end of an animation when this is 1; create_homeStyle1_view sets it to 0 when it
     * reveals a row.
     */
    int expend_status = 0;
    /**
     * Static, so each call of initialize replaces it with a listener bound to the newest
     * fragment's views; it shows the matching rate whenever a list of live rates is passed in.
     */
    public static OnLiveRateUpdateListener onLiveRateUpdateListener;
    public TextView tv_rate_text, tv_rate_time;
    public ImageButton ib_reload_rates;
    private LinearLayout ll_gold_info;
    private LinearLayout ll_register;
    private View main_view;
    public CardView banner_card;
    private ViewPager banner_pager;
    private InkPageIndicator banner_indicator;
    private BannerViewPagerAdapter adapter;
    private NetworkCommunication net;
    /**
     * Banners from the latest home-screen response; scheduleNextSlide reads it for the page count
     * and for each page's pause in milliseconds.
     */
    private ArrayList<Branding> brandingList;
    /**
     * Featured sections parsed from the home-screen response, read by create_featured_list and, by
     * position, by the view-all click handlers.
     */
    private ArrayList<FeaturedProducts> thmFeaturedProduct;
    public SwipeRefreshLayout sr_layout;
    public LinearLayout homeLinear;
    private LinearLayout homestyle1_bottom_holder;
    private LinearLayout llFeaturedView, llWhyBuyFromUs;
    public LinearLayout llFollowUsOn;
    /**
     * USP entries appended on each home-screen response; createUsp turns each entry into one card.
     */
    private ArrayList<UspPointsHelper> uspList = new ArrayList<>();
    /**
     * Screen width in pixels, taken once in initialize and used to size the banner card and the
     * featured images.
     */
    private int width;
    /**
     * Product RecyclerViews of the featured sections; cleared at the start of each
     * create_featured_list call.
     */
    private ArrayList<RecyclerView> featuredListMap = new ArrayList<>();
    private ImageView facebook, instagram, twitter, youtube;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        main_view = inflater.inflate(R.layout.fragment_rohrak_chain, container, false);
        // initialize must run before the requests, since the response callbacks write into the
        // views it looks up.
        initialize();
        // net supplies the server base and folder that fetchHomeScreen and fetchSortParams join
        // with their endpoint names.
        net = new NetworkCommunication(getActivity());
        ConnectionDetector cd = new ConnectionDetector(getActivity());
        cd.isConnectingToInternet();
        // With no connection only an alert is shown and nothing is fetched, so the banner,
        // category and featured sections are not built.
        if (!cd.isConnectingToInternet()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Common.init().showAlertDialog(getActivity(), "Internet Connection", "You don't have internet connection");
                }
            });
        } else {
            // The home screen is requested for the user id held in SingletonClass; the sort
            // settings are fetched independently and neither request waits for the other.
            fetchHomeScreen(SingletonClass.getinstance().userId);
            fetchSortParams();
        }
        return main_view;
    }

    /**
     * Looks up every view, fills the gold-rate strip from any live rates MainActivity already
     * holds, installs the live-rate listener and click handlers, sizes the banner card and shows
     * the register prompt for guests. It casts the host to MainActivity and reads SingletonClass
     * settings, so both must be ready before the view is created.
     */
    private void initialize() {
        sr_layout = main_view.findViewById(R.id.sr_layout);
        sr_layout.setOnRefreshListener(this);
        banner_card = main_view.findViewById(R.id.banner_card);
        banner_pager = main_view.findViewById(R.id.banner_pager);
        banner_indicator = main_view.findViewById(R.id.banner_indicator);
        homeLinear = main_view.findViewById(R.id.home_scroll);
        homeLinear.setBackgroundColor(JfColors.get("body_background"));
        homestyle1_bottom_holder = main_view.findViewById(R.id.homestyle1_bottom_holder);
        llFeaturedView = main_view.findViewById(R.id.llFeaturedView);
        llFollowUsOn = main_view.findViewById(R.id.llFollowUsOn);
        llWhyBuyFromUs = main_view.findViewById(R.id.llWhyBuyFromUs);
        //ll to show gold rate info
        ll_gold_info = (LinearLayout) main_view.findViewById(R.id.ll_gold_info);
        ib_reload_rates = (ImageButton) main_view.findViewById(R.id.ib_reload_rates);
        tv_rate_text = (TextView) main_view.findViewById(R.id.tv_rate_text);
        tv_rate_time = (TextView) main_view.findViewById(R.id.tv_rate_time);

        // Stays null when MainActivity has no live rates yet; the strip text is then left to the
        // update listener.
        ArrayList<GoldRateHelper2> goldRateHelper2s = null;

        if (((MainActivity) getActivity()).liveRates != null) {
            goldRateHelper2s = ((MainActivity) getActivity()).liveRates.getLiveRateList();
        }

        if (goldRateHelper2s != null && goldRateHelper2s.size() > 0) {
            GoldRateHelper2 selected_rate_helper = null;

            // Picks the first rate whose short code matches the configured home-screen short code,
            // ignoring case; if none matches, nothing is shown here.
            for (GoldRateHelper2 helper : goldRateHelper2s) {
                if (helper.getShort_code().equalsIgnoreCase(SingletonClass.getinstance().settings.get("live_rate_homescreen_default_shortcode"))) {
                    selected_rate_helper = helper;
                    break;
                }
            }

            if (selected_rate_helper != null) {
                tv_rate_text.setText("FINE GOLD RATE: " + selected_rate_helper.getAsk_rate());
                // The time stamp is converted between the two patterns, which differ only in day
                // and month order, then upper-cased, which affects only the am/pm marker.
                String time = Common.init().getFormattedDate("MM/dd/yyyy hh:mm:ss a", "dd/MM/yyyy hh:mm:ss a", selected_rate_helper.getTime_stamp());
                tv_rate_time.setText(time.toUpperCase());
            }
        }

        onLiveRateUpdateListener = new OnLiveRateUpdateListener() {
            @Override
            public void onLiveRateUpdate(ArrayList<GoldRateHelper2> goldRateHelper2s) {
                GoldRateHelper2 selected_rate_helper = null;

                // Same selection rule as above: the first rate whose short code equals the
                // configured one, ignoring case.
                for (GoldRateHelper2 helper : goldRateHelper2s) {
                    if (helper.getShort_code().equalsIgnoreCase(SingletonClass.getinstance().settings.get("live_rate_homescreen_default_shortcode"))) {
                        selected_rate_helper = helper;
                        break;
                    }
                }

                if (selected_rate_helper != null) {
                    if (ib_reload_rates != null) {
                        // In socket mode rates arrive unasked, so the manual reload button stays
                        // hidden; in other modes the button is made visible again here after a
                        // reload click made it invisible.
                        if (SingletonClass.getinstance().settings.get("live_rate_based_on").equalsIgnoreCase("socket")) {
                            ib_reload_rates.setVisibility(View.GONE);
                        } else {
                            ib_reload_rates.setVisibility(View.VISIBLE);
                        }
                    }


                    // Text is replaced only when the views exist and the rate has a non-empty time
                    // stamp, so an entry without a time leaves the previous rate on screen.
                    if (tv_rate_text != null && tv_rate_time != null && selected_rate_helper.getTime_stamp() != null && !selected_rate_helper.getTime_stamp().equalsIgnoreCase("")) {
                        tv_rate_text.setText("FINE GOLD RATE: " + selected_rate_helper.getAsk_rate());
                        String time = Common.init().getFormattedDate("MM/dd/yyyy hh:mm:ss a", "dd/MM/yyyy hh:mm:ss a", selected_rate_helper.getTime_stamp());
                        tv_rate_time.setText(time.toUpperCase());
                    }
                }
            }
        };


        ll_gold_info.setBackgroundColor(Color.parseColor("#003d8e"));
        tv_rate_text.setTextColor(Color.parseColor("#ffcd00"));
        tv_rate_time.setTextColor(Color.WHITE);

        // Opens the full rate screen with MainActivity's current live rate list passed as a
        // parcelable list extra.
        ll_gold_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GoldRateNewActivity.class);
                intent.putParcelableArrayListExtra("LiveRateList", ((MainActivity) getActivity()).liveRates.getLiveRateList());
                startActivity(intent);
            }
        });

        // Socket mode hides the reload button and pads the time text 16dp on the right; other
        // modes give the button a click handler, which onRefresh also triggers through
        // performClick.
        if (SingletonClass.getinstance().settings.get("live_rate_based_on").equalsIgnoreCase("socket")) {
            ib_reload_rates.setVisibility(View.GONE);
            tv_rate_time.setPadding(0, 0, Common.init().getPixelsInDP(getContext(), 16), 0);
        } else {
            ib_reload_rates.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // INVISIBLE rather than GONE keeps the button's space so the text does not
                    // shift; the strip stays cleared until the next update arrives through
                    // onLiveRateUpdateListener.
                    ib_reload_rates.setVisibility(View.INVISIBLE);
                    tv_rate_text.setText("FINE GOLD RATE:");
                    tv_rate_time.setText("");
                    ((MainActivity) getActivity()).reloadLiveRateOnce();
                }
            });
        }

        width = getActivity().getResources().getDisplayMetrics().widthPixels;
        // Banner height is width times this ratio; e.g. a 1080 px wide screen with the default
        // 1.538 gives a 1661 px tall banner card.
        float ratio = 1.538f;
        // An absent or non-numeric setting throws here and the default is kept.
        try {
            ratio = Float.parseFloat(SingletonClass.getinstance().settings.get("branding_height_ratio_android"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Zero or negative ratios fall back to the default so the card keeps a positive height.
        if (ratio <= 0) {
            ratio = 1.538f;
        }

        LinearLayout.LayoutParams params;

        // Both branches give a height of width times ratio, truncated to whole pixels.
        if (Common.init().isLandScapeMode(getActivity())) {
            double ratioHeight = width * ratio;
            params = new LinearLayout.LayoutParams(width, (int) ratioHeight);
        } else {
            params = new LinearLayout.LayoutParams(width, (int) (width * ratio));
        }

        banner_card.setLayoutParams(params);

        facebook = main_view.findViewById(R.id.facebook);
        instagram = main_view.findViewById(R.id.instagram);
        twitter = main_view.findViewById(R.id.twitter);
        youtube = main_view.findViewById(R.id.youtube);

        // Each social icon opens its configured link in whatever app handles a view intent; any
        // exception, such as no app able to open the link, is caught and only printed.
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SingletonClass.getinstance().settings.get("social_fb_link")));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SingletonClass.getinstance().settings.get("social_insta_link")));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SingletonClass.getinstance().settings.get("social_twitter_link")));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SingletonClass.getinstance().settings.get("social_youtube_link")));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ll_register = (LinearLayout) main_view.findViewById(R.id.ll_register);

        // Guests (login flag 0) see a register banner tinted with the primary button colour
        // through SRC_IN, which keeps the background's shape and replaces its colour; tapping it
        // opens the login screen. Otherwise the banner keeps its layout visibility.
        if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("0")) {
            ll_register.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
            ll_register.setVisibility(View.VISIBLE);

            ll_register.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            });

        }

    }

    /**
     * Requests the sort options and replaces SingletonClass.sortSettingList with them; errors are
     * ignored, leaving the earlier list in place.
     */
    public void fetchSortParams() {
        String recomendation_url = net.Server + net.Folder + "SortParams";
        HashMap<String, String> recomendationParams = new HashMap<>();

        // user_id is sent only for a known, non-empty user; company_code is sent every time.
        if (SingletonClass.getinstance().userId != null && !SingletonClass.getinstance().userId.isEmpty()) {
            recomendationParams.put("user_id", SingletonClass.getinstance().userId);
        }

        recomendationParams.put("company_code", Constants.getCompanyCode());

        JfServer.request(getActivity(), recomendation_url, recomendationParams, false, "RohtakHomeFrag", "SortParams", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray jSortSettingsParams = new JSONArray(response);
                    // The list is replaced before parsing, so a malformed entry partway through
                    // leaves only the entries read before it.
                    SingletonClass.getinstance().sortSettingList = new ArrayList<>();
                    for (int i = 0; i < jSortSettingsParams.length(); i++) {
                        JSONObject sortParam = null;
                        sortParam = jSortSettingsParams.getJSONObject(i);
                        SortSettings sortsettingParam = new SortSettings();
                        sortsettingParam.sort = sortParam.getString("sort");
                        sortsettingParam.short_code = sortParam.getString("short_code");
                        sortsettingParam.label = sortParam.getString("label");
                        sortsettingParam.type = sortParam.getString("type");
                        sortsettingParam.value = sortParam.getString("value");

                        SingletonClass.getinstance().sortSettingList.add(sortsettingParam);
                    }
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
     * Requests the home-screen payload and builds every dynamic section from it; a loader is shown
     * while the request runs and hidden on both success and error.
     */
    private void fetchHomeScreen(String userId) {
        final String url = net.Server + net.Folder + "Homescreen";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("company_code", Constants.getCompanyCode());
        String device = "Android";
        params.put("device", device);
        // A missing or empty karat name is sent as an empty default_karat_value rather than left
        // out.
        if (SingletonClass.getinstance().karat_name == null || SingletonClass.getinstance().karat_name.equals("")) {
            params.put("default_karat_value", "");
        } else {
            params.put("default_karat_value", SingletonClass.getinstance().karat_name);
        }

        JfServer.request(getActivity(), url, params, 100000, 1, false, "RohtakHomeFrag", "Homescreen", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(getActivity());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // The whole payload is handled in one try block, so a missing required key or
                    // a bad number stops every section after it, while the loader is still hidden
                    // after the catch.
                    JSONObject jObject = new JSONObject(response);
                    ll_gold_info.setVisibility(View.VISIBLE);
                    JSONArray jb = jObject.getJSONArray("branding");
                    brandingList = new ArrayList<>();
                    for (int i = 0; i < jb.length(); i++) {
                        JSONObject jObjectResponse = jb.getJSONObject(i);
                        Branding branding = new Branding();
                        // Banners without img_for default to android.
                        if (jObjectResponse.has("img_for")) {
                            branding.img_for = jObjectResponse.getString("img_for");
                        } else {
                            branding.img_for = "android";
                        }

                        // Pauses arrive in seconds and are stored in milliseconds; e.g. "4"
                        // becomes 4000. Banners without their own pause use the transit_secs
                        // setting.
                        if (jObjectResponse.has("pause_duration")) {
                            branding.pause_duration = Integer.parseInt(jObjectResponse.getString("pause_duration")) * 1000;
                        } else {
                            branding.pause_duration = Integer.parseInt(SingletonClass.getinstance().settings.get("transit_secs")) * 1000;
                        }
                        branding.img = jObjectResponse.getString("branding_img");
                        branding.position = jObjectResponse.getString("position");

                        brandingList.add(branding);
                    }

                    // Keeps as many pages on each side of the current one as there are banners, so
                    // no banner page is torn down while swiping.
                    banner_pager.setOffscreenPageLimit(brandingList.size());

                    banner_card.setVisibility(View.VISIBLE);
                    banner_card.setBackgroundColor(JfColors.get("body_background"));

                    if (brandingList != null && !brandingList.isEmpty()) {
                        adapter = new BannerViewPagerAdapter(getActivity(), brandingList);
                        banner_pager.setAdapter(adapter);
                        banner_indicator.setViewPager(banner_pager);
                        // A single banner needs no page dots.
                        if (brandingList.size() == 1) {
                            banner_indicator.setVisibility(View.GONE);
                        }
                        // Each page change updates video playback for the new page and restarts
                        // the timer, so every banner gets its own pause, measured from when it was
                        // shown.
                        banner_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {
                                ((BannerViewPagerAdapter) banner_pager.getAdapter()).changeVideoState(position);
                                scheduleNextSlide();
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                            }
                        });
                        // Starts the cycle for the first page.
                        scheduleNextSlide();
                    }

                    // Category rows come from the lists already held in SingletonClass, not from
                    // this response; any master other than design_master uses the inventory list.
                    if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                        create_homeStyle1_view(SingletonClass.getinstance().designMasterCategoryList);
                    } else {
                        create_homeStyle1_view(SingletonClass.getinstance().inventoryMasterCategoryList);
                    }

                    // Featured sections are rebuilt only when the response has featured_list;
                    // create_featured_list also adds the follow-us and why-buy headers, so without
                    // it those headers are not added.
                    if (jObject.has("featured_list")) {
                        JSONArray features = jObject.getJSONArray("featured_list");
                        thmFeaturedProduct = new ArrayList<>();
                        // Old featured views are dropped before the sections are rebuilt.
                        llFeaturedView.removeAllViewsInLayout();

                        for (int i = 0; i < features.length(); i++) {
                            JSONObject jfeatures = features.getJSONObject(i);
                            FeaturedProducts featuredProducts = new FeaturedProducts();
                            featuredProducts.id = jfeatures.getString("id");
                            featuredProducts.name = jfeatures.getString("name");
                            featuredProducts.featured_display_type = jfeatures.getString("featured_display_type");
                            featuredProducts.align = jfeatures.getString("align");
                            featuredProducts.show_title = jfeatures.getString("show_title");
                            featuredProducts.imageType = jfeatures.getString("image_type");
                            featuredProducts.branding_img = jfeatures.getString("branding_img");
                            featuredProducts.position = jfeatures.getString("position");

                            if (jfeatures.has("show_view_all")) {
                                featuredProducts.show_view_all = jfeatures.getString("show_view_all");
                            }

                            if (jfeatures.has("view_all_based")) {
                                featuredProducts.view_all_based = jfeatures.getString("view_all_based");
                            }

                            if (jfeatures.has("view_all_cat_id")) {
                                featuredProducts.view_all_cat_id = jfeatures.getString("view_all_cat_id");
                            }

                            if (jfeatures.has("product_count")) {
                                featuredProducts.product_count = jfeatures.getString("product_count");
                            }

                            if (jfeatures.has("show_atc_matrix")) {
                                featuredProducts.show_atc_matrix = jfeatures.getString("show_atc_matrix");
                            }

                            JSONArray featurList = jfeatures.getJSONArray("dataArray");
                            featuredProducts.productList = new ArrayList<>();
                            Products product;
                            for (int j = 0; j < featurList.length(); j++) {
                                JSONObject jp = featurList.getJSONObject(j);
                                product = new Products();

                                // design_inventory picks the id key: inventory_master products
                                // read inventory_master_id, any other value reads
                                // design_master_id, and products without the key are treated as
                                // design_master.
                                if (jp.has("design_inventory")) {
                                    if (jp.getString("design_inventory").equals("inventory_master")) {
                                        product.designType = jp.getString("design_inventory");
                                        product.designMasterId = jp.getString("inventory_master_id");
                                    } else {
                                        product.designType = jp.getString("design_inventory");
                                        product.designMasterId = jp.getString("design_master_id");
                                    }
                                } else {
                                    product.designType = "design_master";
                                    product.designMasterId = jp.getString("design_master_id");
                                }

                                if (jp.getString("design_files") != null && jp.getString("design_files").length() > 0) {
                                    product.design_files = (jp.getString("design_files"));
                                } else {
                                    product.design_files = "asd";
                                }

                                if (jp.has("in_cart")) {
                                    product.inCart = jp.getString("in_cart");
                                }

                                JSONArray shortCodeArr = jp.getJSONArray("short_code");
                                product.short_code = new ArrayList<>();
                                for (int k = 0; k < shortCodeArr.length(); k++) {
                                    product.short_code.add(shortCodeArr.getString(k));
                                }


                                JSONArray labelArray = jp.getJSONArray("label");
                                product.labels = new ArrayList<>();
                                for (int k = 0; k < labelArray.length(); k++) {
                                    product.labels.add(labelArray.getString(k));
                                }

                                JSONArray valuesArray = jp.getJSONArray("values");
                                product.values = new ArrayList<>();
                                for (int k = 0; k < valuesArray.length(); k++) {
                                    product.values.add(valuesArray.getString(k));
                                }

                                // default_indexes holds the shown defaults; all eight keys read
                                // first are required once the object is present, while
                                // search_item_code and mfg_code are optional.
                                if (jp.has("default_indexes")) {
                                    JSONObject indexObj = jp.getJSONObject("default_indexes");
                                    product.indexGrossWt = indexObj.getString("gross_wt");
                                    product.indexNetWt = indexObj.getString("net_wt");
                                    product.indexSize = indexObj.getString("size");
                                    product.indexKarat = indexObj.getString("karat");
                                    product.indexKaratRate = indexObj.getString("karat_rate");
                                    product.indexLabourCharges = indexObj.getString("labour_charges");
                                    product.indexGoldCharges = indexObj.getString("karat_cost");
                                    product.indexTotalCost = indexObj.getString("total_cost");

                                    if (indexObj.has("search_item_code")) {
                                        product.indexSearchItemCode = indexObj.getString("search_item_code");
                                    }
                                    if (indexObj.has("mfg_code")) {
                                        product.indexMFGCode = indexObj.getString("mfg_code");
                                    }
                                }

                                // status_details is read only when it is a JSON object, so other
                                // values such as a string or an array are skipped.
                                if (jp.has("status_details")) {
                                    if (jp.get("status_details") instanceof JSONObject) {
                                        JSONObject status_details = jp.getJSONObject("status_details");
                                        if (status_details != null) {
                                            product.status = status_details.getString("status_name");
                                            product.background_color = status_details.getString("background_color");
                                            product.foreground_color = status_details.getString("foreground_color");
                                        }
                                    }
                                }

                                featuredProducts.productList.add(product);
                            }
                            thmFeaturedProduct.add(featuredProducts);

                        }
                        create_featured_list();
                    }

                    // USP entries are appended to uspList, and createUsp adds a card for every
                    // entry in that list.
                    if (jObject.has("usp")) {
                        JSONArray usp = jObject.getJSONArray("usp");

                        for (int i = 0; i < usp.length(); i++) {
                            JSONObject jObjectResponse = usp.getJSONObject(i);
                            UspPointsHelper uspPointsHelper = new UspPointsHelper();
                            uspPointsHelper.setUsp_img(jObjectResponse.getString("usp_img"));
                            uspPointsHelper.setPosition(jObjectResponse.getString("position"));
                            uspPointsHelper.setTitle(jObjectResponse.getString("title"));
                            uspPointsHelper.setDescription(jObjectResponse.getString("description"));
                            uspList.add(uspPointsHelper);
                        }

                        createUsp();
                    }

                    // Only the first popup in the array is used; it is also stored in
                    // SingletonClass.hspData.
                    if (jObject.has("homescreen_popup")) {
                        JSONArray hp_array = jObject.getJSONArray("homescreen_popup");
                        JSONObject jhp = hp_array.getJSONObject(0);
                        HspHelper hspHelper = new HspHelper();
                        hspHelper.setId(jhp.getString("id"));
                        hspHelper.setPopup_type(jhp.getString("popup_type"));
                        hspHelper.setPopup_code(jhp.getString("popup_code"));
                        hspHelper.setPopup_image(jhp.getString("popup_image"));
                        hspHelper.setImage_ratio(jhp.getString("image_ratio"));
                        hspHelper.setPopup_text(jhp.getString("popup_text"));

                        if (jhp.has("show_again_checkbox")) {
                            hspHelper.setShow_again_checkbox(jhp.getString("show_again_checkbox"));
                        }

                        hspHelper.setDefault_status(jhp.getString("default_status"));

                        if (jhp.has("link_my_catalogue")) {
                            hspHelper.setLink_my_catalogue(jhp.getString("link_my_catalogue"));
                        }

                        if (jhp.has("my_catalogue_id")) {
                            hspHelper.setMy_catalogue_id(jhp.getString("my_catalogue_id"));
                        }

                        if (jhp.has("catalogue_name")) {
                            hspHelper.setCatalogue_name(jhp.getString("catalogue_name"));
                        }

                        if (jhp.has("product_count")) {
                            hspHelper.setProduct_count(jhp.getString("product_count"));
                        }

                        if (jhp.has("which_master")) {
                            hspHelper.setWhich_master(jhp.getString("which_master"));
                        }

                        SingletonClass.getinstance().hspData = hspHelper;

                        HomeScreenPopups homeScreenPopups = new HomeScreenPopups(getActivity(), hspHelper);

                        // When the user is logged in and the home-screen guide has not been shown
                        // yet, the popup is handed to MainActivity instead of shown here;
                        // otherwise it is shown at once.
                        if (!PrefManager.isGuideDisplayed(getActivity(), "home_screen_guide") && SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {
                            ((MainActivity) getActivity()).hasHomeScreenDialog(homeScreenPopups);
                        } else {
                            homeScreenPopups.showDialog();
                        }
                    }

                    // After all sections, the finalize flag is reset and MainActivity is told the
                    // screen has loaded; both steps are skipped if parsing threw earlier.
                    SingletonClass.getinstance().isfinalize = false;
                    ((MainActivity) getActivity()).onActivityLoaded();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                JfLoader.getInstance().hideLoader(getActivity());
            }

            @Override
            public void onError(VolleyError error) {
                JfLoader.getInstance().hideLoader(getActivity());
            }
        });
    }


    /**
     * Rebuilds the category rows from the SingletonClass list for the current master and stops the
     * refresh spinner. Unlike fetchHomeScreen, only design_master and inventory_master rebuild
     * rows; any other value just stops the spinner.
     */
    public void reloadCategory() {
        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
            create_homeStyle1_view(SingletonClass.getinstance().designMasterCategoryList);
        } else if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {
            create_homeStyle1_view(SingletonClass.getinstance().inventoryMasterCategoryList);
        }

        sr_layout.setRefreshing(false);

    }


    /**
     * Only stops the refresh spinner; the rows on screen are kept.
     */
    public void reloadCategoryError() {
        sr_layout.setRefreshing(false);
    }

    /**
     * Rebuilds the category area from scratch: each category flagged for the home screen that has
     * subcategories gets a header and a horizontal row of its subcategories, revealed with a
     * fade-in.
     */
    private void create_homeStyle1_view(ArrayList<Category> objc) {
        // Views and both parallel lists are cleared together so row indexes start again at 0.
        homestyle1_bottom_holder.removeAllViews();
        categoryList.clear();
        exp_col_list.clear();
        int j = 0;
        for (int i = 0; i < objc.size(); i++) {
            // Only categories whose showonHomescreen is 1 are considered.
            if (objc.get(i).showonHomescreen.equalsIgnoreCase("1")) {
                @SuppressLint("InflateParams")
                View cat_header = getLayoutInflater().inflate(R.layout.cat_header, null, false);
                cat_header.setBackgroundColor(JfColors.get("body_background"));
                LinearLayout ll = cat_header.findViewById(R.id.llheading);
                // The tag holds the header's running position j among home-screen categories that
                // get a row. Later code turns it back into an index into categoryList and
                // exp_col_list.
                ll.setTag("" + j);
                TextView tv = cat_header.findViewById(R.id.mycat_name);
                tv.setTextColor(JfColors.get("highlight_color"));
                tv.setText(objc.get(i).cat_name);
                tv.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));
                ImageView img = cat_header.findViewById(R.id.col_exp_btn);
                img.setImageResource(R.drawable.add);
                img.setColorFilter(JfColors.get("highlight_color"));

                ImageView iv_scroll_indicator = cat_header.findViewById(R.id.iv_scroll_indicator);
                iv_scroll_indicator.setColorFilter(JfColors.get("highlight_color"));
                iv_scroll_indicator.setVisibility(View.VISIBLE);

                img.setVisibility(View.GONE);
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // A category without subcategories adds nothing: its header is never attached and
                // j is not advanced.
                if (objc.get(i).subcategories.size() > 0) {
                    homestyle1_bottom_holder.setVisibility(View.VISIBLE);
                    RecyclerView recyclerView = new RecyclerView(getActivity());
                    recyclerView.setVisibility(View.GONE);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    // Each row is 130dp tall, full width, with a 4dp left margin.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getPixelsInDP(130));
                    params.setMargins(Common.init().getPixelsInDP(getActivity(), 4), 0, 0, 0);
                    recyclerView.setLayoutParams(params);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setNestedScrollingEnabled(false);

                    // Item spacing is 8 in landscape and 12 otherwise.
                    if (Common.init().isLandScapeMode(getActivity())) {
                        recyclerView.addItemDecoration(new EqualSpacingItemDecoration(8, EqualSpacingItemDecoration.VERTICAL));
                    } else {
                        recyclerView.addItemDecoration(new EqualSpacingItemDecoration(12, EqualSpacingItemDecoration.VERTICAL));
                    }

                    // Copied so that dropping the All entry leaves the category's own list
                    // unchanged.
                    ArrayList<Category> subcat = new ArrayList<>(objc.get(i).subcategories);

                    // When show_all_on_home is No and the first subcategory is named All in any
                    // case, that entry is left out of the row. The list cannot be empty here
                    // because of the size check above.
                    if (SingletonClass.getinstance().settings.get("show_all_on_home").equalsIgnoreCase("No") && subcat.get(0).cat_name.toLowerCase().equals("all")) {
                        subcat.remove(0);
                    }
                    // Taps on subcategories that have children open them in SubCatFragment through
                    // addFragWithArray.
                    recyclerView.setAdapter(new CustomRecycleTabAdapter(getActivity(), subcat, new OnCategoryClickListener() {
                        @Override
                        public void OnCategoryClick(Category objCategory, ArrayList<Category> subCategories, String cat_name) {
                            addFragWithArray(subCategories, cat_name);
                        }
                    }));
                    // Header, row and icon are added in step, keeping position j in categoryList
                    // and exp_col_list matched to this header's tag.
                    homestyle1_bottom_holder.addView(cat_header);
                    homestyle1_bottom_holder.addView(recyclerView);
                    categoryList.add(recyclerView);
                    exp_col_list.add(img);
                    j++;

                }
                // The size check holds only when this header added a row; e.g. with a tag of 2, an
                // added row makes the size 3 and the row at index 2 is revealed, while a category
                // without subcategories leaves the size at 2 and nothing happens.
                if (categoryList.size() > Integer.parseInt(ll.getTag().toString())
                        && categoryList.get(Integer.parseInt(ll.getTag().toString())).getVisibility() == View.GONE) {
                    // Rows start GONE and are revealed at once: made visible at alpha 0, then
                    // faded to full over 500 ms after a 100 ms delay, with the icon switched to
                    // the minus drawable.
                    expend_status = 0;
                    categoryList.get(Integer.parseInt(ll.getTag().toString())).setVisibility(View.VISIBLE);
                    categoryList.get(Integer.parseInt(ll.getTag().toString())).setAlpha(0.0f);
                    categoryList.get(Integer.parseInt(ll.getTag().toString())).animate().alpha(1f)
                            .setStartDelay(100)
                            .setDuration(500)
                            .start();
                    Picasso.get().load(R.drawable.minus).into(exp_col_list.get(Integer.parseInt(ll.getTag().toString())));
                }
            }

        }
    }

    /**
     * Shows the given subcategories in SubCatFragment inside the subcategory container, passing
     * home_screen mode and the tapped category's name as arguments.
     */
    private void addFragWithArray(ArrayList<Category> category, String catName) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        SubCatFragment defaultFragment = new SubCatFragment();
        FragmentTransaction ft = fm.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("subcat", category);
        bundle.putString("selectedCatName", catName);
        bundle.putString("mode", "home_screen");
        defaultFragment.setArguments(bundle);
        // Slide animations for enter, exit, pop-enter and pop-exit, in that order.
        ft.setCustomAnimations(R.anim.
                slide_in_down, R.anim.slid_out_up, R.anim.slid_in_up, R.anim.slid_out_down);
        ft.replace(R.id.subcatFragmentContiner, defaultFragment);
        // Added to the back stack, so Back returns the container to its earlier content.
        ft.addToBackStack("subcat1");
        ft.commit();
        // Runs the commit right away instead of on a later main-thread pass.
        getActivity().getSupportFragmentManager().executePendingTransactions();

    }

    /**
     * Builds each featured section from thmFeaturedProduct, then the headers of the follow-us and
     * why-buy blocks. product_based sections become a title plus a horizontal product list; any
     * other type becomes a branding image block, shown beside a short product list in landscape
     * and as a full-width image with a title and view-all button in portrait.
     */
    @SuppressLint("InflateParams")
    private void create_featured_list() {

        featuredListMap.clear();
        if (thmFeaturedProduct != null && !thmFeaturedProduct.isEmpty()) {

            for (int j = 0; j < thmFeaturedProduct.size(); j++) {

                if (thmFeaturedProduct.get(j).featured_display_type.equalsIgnoreCase("product_based")) {

                    @SuppressLint("InflateParams")
                    View view1 = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
                    view1.setBackgroundColor(JfColors.get("body_background"));
                    TextView textView = view1.findViewById(R.id.mycat_name);
                    LinearLayout ll = view1.findViewById(R.id.llheading);
                    textView.setText(thmFeaturedProduct.get(j).name.toUpperCase());
                    textView.setTextColor(JfColors.get("highlight_color"));
                    textView.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));

                    // align 2 centres the title; any other value aligns it to the start.
                    if (thmFeaturedProduct.get(j).align.equalsIgnoreCase("2")) {
                        ll.setGravity(Gravity.CENTER);
                    } else {
                        ll.setGravity(Gravity.START);
                    }

                    view1.findViewById(R.id.space).setVisibility(View.VISIBLE);

                    // With show_view_all set to yes the header gets a View Designs button;
                    // otherwise a scroll hint arrow is shown instead.
                    if (thmFeaturedProduct.get(j).show_view_all.equalsIgnoreCase("yes")) {

                        Button viewAllButton = view1.findViewById(R.id.view_all_btn);
                        viewAllButton.setVisibility(View.VISIBLE);
                        viewAllButton.setBackgroundResource(R.drawable.rohtak_home_view_all_btn);

                        // Removes the button's default press animation; the call exists from
                        // Lollipop on.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            viewAllButton.setStateListAnimator(null);
                        }

                        viewAllButton.setTextColor(getActivity().getResources().getColor(R.color.grey_60));
                        viewAllButton.setText("View Designs");
                        viewAllButton.setPadding(Common.init().getPixelsInDP(getActivity(), 8),
                                0,
                                Common.init().getPixelsInDP(getActivity(), 8),
                                0);

                        // Captured as final so the click handler can look the section up by index
                        // later.
                        final int position = j;
                        viewAllButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent matrixIntent = new Intent(getActivity(), ProductViewActivity.class);

                                // A view_all_based of featured opens the section's products by
                                // featured id; any other value opens the linked category in filter
                                // mode. Both send the product count as matrix_count.
                                if (thmFeaturedProduct.get(position).view_all_based.equalsIgnoreCase("featured")) {
                                    matrixIntent.putExtra("featured_id", thmFeaturedProduct.get(position).id);
                                    matrixIntent.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                    matrixIntent.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                    matrixIntent.putExtra("mode", "featuredBased");
                                    matrixIntent.putExtra("image_type", thmFeaturedProduct.get(position).imageType);
                                } else {
                                    matrixIntent.putExtra("cat_id", thmFeaturedProduct.get(position).view_all_cat_id);
                                    matrixIntent.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                    matrixIntent.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                    matrixIntent.putExtra("mode", "filter");
                                }


                                matrixIntent.putExtra("image_type", thmFeaturedProduct.get(position).imageType);
                                // Sort comes from the app-wide default, not from the section.
                                matrixIntent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                matrixIntent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                                matrixIntent.putExtra("show_atc_matrix", thmFeaturedProduct.get(position).show_atc_matrix);
                                startActivity(matrixIntent);

                            }
                        });
                    } else {
                        ImageView iv_scroll_indicator = view1.findViewById(R.id.iv_scroll_indicator);
                        iv_scroll_indicator.setColorFilter(JfColors.get("highlight_color"));
                        iv_scroll_indicator.setVisibility(View.VISIBLE);
                    }
                    HorizontalScrollView scroll = new HorizontalScrollView(getActivity());
                    scroll.setHorizontalScrollBarEnabled(false);
                    LinearLayout featurellog = new LinearLayout(getActivity());
                    featurellog.setOrientation(LinearLayout.HORIZONTAL);

                    // Sections with no products add nothing, not even their title.
                    if (thmFeaturedProduct.get(j).productList.size() != 0) {
                        RecyclerView recyclerViewForHotProducts = new RecyclerView(getActivity());
                        recyclerViewForHotProducts.addItemDecoration(new EqualSpacingItemDecoration(8, EqualSpacingItemDecoration.HORIZONTAL));
                        LinearLayoutManager horizontalLayoutManagaer
                                = new LinearLayoutManager(getActivity());
                        horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recyclerViewForHotProducts.setLayoutManager(horizontalLayoutManagaer);
                        llFeaturedView.setPadding(3,3,3,3);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        recyclerViewForHotProducts.setLayoutParams(params);
                        recyclerViewForHotProducts.setPadding(getPixelsInDP(5), 0, 0, 0);
                        recyclerViewForHotProducts.setClipToPadding(false);
                        recyclerViewForHotProducts.setHasFixedSize(true);
                        recyclerViewForHotProducts.setNestedScrollingEnabled(false);
                        HotProductAdapter hotproductAdapter = new HotProductAdapter(getActivity(),
                                thmFeaturedProduct.get(j).productList,

                                thmFeaturedProduct.get(j).imageType);
                        recyclerViewForHotProducts.setAdapter(hotproductAdapter);
                        featuredListMap.add(recyclerViewForHotProducts);

                        // The title is added only when show_title is Yes; the product row is added
                        // either way.
                        if (thmFeaturedProduct.get(j).show_title.equalsIgnoreCase("Yes")) {
                            llFeaturedView.addView(view1);
                        }
                        llFeaturedView.addView(recyclerViewForHotProducts);
                    }

                } else {

                    View brandingView;

                    // Landscape and portrait use different branding layouts, and both must contain
                    // the view ids looked up below.
                    if (Common.init().isLandScapeMode(getActivity())) {
                        brandingView = getLayoutInflater().inflate(R.layout.branding_view_tab_layout, null, false);
                    } else {
                        brandingView = getLayoutInflater().inflate(R.layout.branding_view_layout, null, false);
                    }

                    // Full-width image height is (width − 16dp) × 0.65; e.g. width 1080 px at
                    // density 3 gives (1080 − 48) × 0.65 = 670 px. The half version starts from
                    // width / 2: (540 − 48) × 0.65 = 319 px.
                    int imgHeight = (int) ((width - getPixelsInDP(16)) * 0.65);

                    int imgHeightHalf = (int) (((width / 2) - getPixelsInDP(16)) * 0.65);

                    LinearLayout mainContent = brandingView.findViewById(R.id.main_content);
                    ImageView img_Banner = brandingView.findViewById(R.id.branding_image);
                    TextView tvBrandingTitle = brandingView.findViewById(R.id.branding_name);
                    Button viewAll_btn = brandingView.findViewById(R.id.viewAll_btn);


                    // In landscape the section gets its own header with a View Designs button,
                    // added above the branding block.
                    if (Common.init().isLandScapeMode(getActivity())) {
                        View view1 = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
                        view1.setBackgroundColor(JfColors.get("body_background"));
                        TextView textView = view1.findViewById(R.id.mycat_name);
                        textView.setText(thmFeaturedProduct.get(j).name.toUpperCase());
                        textView.setTextColor(JfColors.get("highlight_color"));
                        textView.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));

                        View view = view1.findViewById(R.id.space);
                        Button button = view1.findViewById(R.id.view_all_btn);

                        // The landscape button is 35dp tall with 2dp margins and 8dp side padding.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                getPixelsInDP(35));
                        layoutParams.setMargins(getPixelsInDP(2), getPixelsInDP(2), getPixelsInDP(2), getPixelsInDP(2));
                        button.setLayoutParams(layoutParams);
                        button.setPadding(getPixelsInDP(8), 0, getPixelsInDP(8), 0);

                        view.setVisibility(View.VISIBLE);
                        button.setVisibility(View.VISIBLE);
                        button.setBackgroundResource(R.drawable.rohtak_home_view_all_btn);
                        button.setTextColor(getResources().getColor(R.color.grey_60));

                        button.setText("View Designs");
                        final int position = j;

                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent matrixIntent = new Intent(getActivity(), ProductViewActivity.class);

                                if (thmFeaturedProduct.get(position).view_all_based.equalsIgnoreCase("featured")) {
                                    matrixIntent.putExtra("featured_id", thmFeaturedProduct.get(position).id);
                                    matrixIntent.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                    matrixIntent.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                    matrixIntent.putExtra("mode", "featuredBased");
                                } else {
                                    matrixIntent.putExtra("cat_id", thmFeaturedProduct.get(position).view_all_cat_id);
                                    matrixIntent.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                    matrixIntent.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                    matrixIntent.putExtra("mode", "filter");
                                }


                                matrixIntent.putExtra("image_type", thmFeaturedProduct.get(position).imageType);
                                matrixIntent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                matrixIntent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                                matrixIntent.putExtra("show_atc_matrix", thmFeaturedProduct.get(position).show_atc_matrix);
                                startActivity(matrixIntent);

                            }
                        });

                        llFeaturedView.addView(view1);

                        // The image takes half the screen width, with 4dp above and below.
                        LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(width / 2, imgHeightHalf);
                        imgLp.setMargins(0, getPixelsInDP(4), 0, getPixelsInDP(4));
                        img_Banner.setLayoutParams(imgLp);

                        LinearLayout llFeaturedShortList = brandingView.findViewById(R.id.llFeaturedShortList);
                        // The short list is sized by product count: a quarter of the width per
                        // product plus 60 px; e.g. 5 products on a 1080 px screen give 270 × 5 +
                        // 60 = 1410 px.
                        llFeaturedShortList.setLayoutParams(new LinearLayout.LayoutParams(((width / 4) * thmFeaturedProduct.get(j).productList.size()) + 60, ViewGroup.LayoutParams.WRAP_CONTENT));


                        if (thmFeaturedProduct.get(j).productList.size() != 0) {
                            RecyclerView recyclerViewForHotProducts = new RecyclerView(getActivity());
                            recyclerViewForHotProducts.addItemDecoration(new EqualSpacingItemDecoration(8, EqualSpacingItemDecoration.HORIZONTAL));
                            LinearLayoutManager horizontalLayoutManagaer
                                    = new LinearLayoutManager(getActivity());
                            horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);
                            recyclerViewForHotProducts.setLayoutManager(horizontalLayoutManagaer);

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            recyclerViewForHotProducts.setLayoutParams(params);
                            recyclerViewForHotProducts.setPadding(getPixelsInDP(2), 0, 0, 0);
                            recyclerViewForHotProducts.setClipToPadding(false);
                            recyclerViewForHotProducts.setHasFixedSize(true);
                            recyclerViewForHotProducts.setNestedScrollingEnabled(false);
                            HotProductAdapter hotproductAdapter = new HotProductAdapter(getActivity(),
                                    thmFeaturedProduct.get(j).productList,
                                    thmFeaturedProduct.get(j).imageType);
                            recyclerViewForHotProducts.setAdapter(hotproductAdapter);
                            llFeaturedShortList.addView(recyclerViewForHotProducts);
                            featuredListMap.add(recyclerViewForHotProducts);
                            Logger.d("data", recyclerViewForHotProducts.getAdapter().getItemCount() + "");
                        }
                    } else {
                        // Portrait shows the image at full width with the section name as its
                        // title; the layout's own view-all button opens the products.
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight);
                        img_Banner.setLayoutParams(lp);

                        tvBrandingTitle.setText(thmFeaturedProduct.get(j).name);

                        final int position = j;

                        viewAll_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent matrixIntent = new Intent(getActivity(), ProductViewActivity.class);

                                if (thmFeaturedProduct.get(position).view_all_based.equalsIgnoreCase("featured")) {
                                    matrixIntent.putExtra("featured_id", thmFeaturedProduct.get(position).id);
                                    matrixIntent.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                    matrixIntent.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                    matrixIntent.putExtra("mode", "featuredBased");
                                } else {
                                    matrixIntent.putExtra("cat_id", thmFeaturedProduct.get(position).view_all_cat_id);
                                    matrixIntent.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                    matrixIntent.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                    matrixIntent.putExtra("mode", "filter");
                                }


                                matrixIntent.putExtra("image_type", thmFeaturedProduct.get(position).imageType);
                                matrixIntent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                matrixIntent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                                matrixIntent.putExtra("show_atc_matrix", thmFeaturedProduct.get(position).show_atc_matrix);
                                startActivity(matrixIntent);

                            }
                        });

                    }

                    mainContent.setBackgroundColor(JfColors.get("body_background"));

                    // The branding image is loaded from a fixed CDN folder plus the section's file
                    // name, with the default image shown while loading and on error.
                    GlideApp.with(getActivity())
                            .load("http://cdn.shop-one.example/uploads/branding_image/featured/" + thmFeaturedProduct.get(j).branding_img)
                            .apply(new RequestOptions().error(R.drawable.default_img).placeholder(R.drawable.default_img))
                            .into(img_Banner);

                    // The branding block is added after any landscape header, so the header sits
                    // above it.
                    llFeaturedView.addView(brandingView);

                }
            }

        }

        // The follow-us and why-buy headers are inserted at index 0, so they sit above children
        // already in those containers; changeUspCardState expects the why-buy header to be child
        // 0.
        View view1 = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
        view1.setBackgroundColor(JfColors.get("body_background"));
        TextView textView = view1.findViewById(R.id.mycat_name);
        LinearLayout ll = view1.findViewById(R.id.llheading);
        textView.setText("Follow Us On");
        textView.setTextColor(JfColors.get("highlight_color"));
        textView.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));
        ll.setGravity(Gravity.START);
        llFollowUsOn.addView(view1, 0);
        llFollowUsOn.setVisibility(View.VISIBLE);


        View view2 = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
        view2.setBackgroundColor(JfColors.get("body_background"));
        TextView textView2 = view2.findViewById(R.id.mycat_name);
        LinearLayout ll2 = view2.findViewById(R.id.llheading);
        textView2.setText("Why buy from us");
        textView2.setTextColor(JfColors.get("highlight_color"));
        textView2.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));
        ll2.setGravity(Gravity.START);
        llWhyBuyFromUs.addView(view2, 0);
        llWhyBuyFromUs.setVisibility(View.VISIBLE);

    }


    /**
     * Adds one card per USP entry to the why-buy container, tagged card_0, card_1 and so on, with
     * its image loaded from the cdn setting plus the USP upload folder; changeUspCardState finds
     * the tapped card by this tag.
     */
    private void createUsp() {

        for (int i = 0; i < uspList.size(); i++) {
            View cardView = getLayoutInflater().inflate(R.layout.usp_card_item, null, false);
            cardView.setTag("card_" + i);
            ImageView iv_usp_image = cardView.findViewById(R.id.iv_usp_image);

            GlideApp.with(getActivity()).load(SingletonClass.getinstance().settings.get("cdn") + "uploads/usp_uploads/" + uspList.get(i).getUsp_img()).into(iv_usp_image);

            TextView tv_title = cardView.findViewById(R.id.tv_usp_heading);
            tv_title.setText(uspList.get(i).getTitle());
            tv_title.setTextColor(getActivity().getResources().getColor(R.color.grey_90));
            TextView tv_description = cardView.findViewById(R.id.tv_desc);
            tv_description.setText(uspList.get(i).getDescription());

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag = v.getTag().toString();
                    changeUspCardState(tag);
                }
            });
            llWhyBuyFromUs.addView(cardView);
        }
    }

    /**
     * Accordion behaviour: the tapped card opens only if its description was hidden, and every
     * other card is closed. E.g. tapping card_1 while card_0 is open closes card_0 and opens
     * card_1; tapping card_1 again closes it.
     */
    private void changeUspCardState(String tag) {
        if (llWhyBuyFromUs != null) {

            // Starts at 1 to skip child 0, the section header added by create_featured_list, which
            // carries no card tag.
            for (int i = 1; i < llWhyBuyFromUs.getChildCount(); i++) {

                if (tag.equalsIgnoreCase(llWhyBuyFromUs.getChildAt(i).getTag().toString()) && llWhyBuyFromUs.getChildAt(i).findViewById(R.id.tv_desc).getVisibility() == View.GONE) {

                    TextView tv_desc = llWhyBuyFromUs.getChildAt(i).findViewById(R.id.tv_desc);
                    ImageView ivTic = llWhyBuyFromUs.getChildAt(i).findViewById(R.id.iv_tic);
                    tv_desc.setVisibility(View.VISIBLE);
                    // The arrow turns to −90 degrees when a card is open and to 90 when it is
                    // closed.
                    ivTic.setRotation(-90);
                } else {
                    TextView tv_desc = llWhyBuyFromUs.getChildAt(i).findViewById(R.id.tv_desc);
                    ImageView ivTic = llWhyBuyFromUs.getChildAt(i).findViewById(R.id.iv_tic);
                    tv_desc.setVisibility(View.GONE);
                    ivTic.setRotation(90);
                }
            }
        }
    }

    /**
     * Makes an underline: a full stroke-colour layer with the fill colour drawn over it, inset
     * 1.5dp from the bottom, so only a 1.5dp strip of the stroke shows below; e.g. at density 2
     * the strip is 3 px.
     */
    public Drawable make_border(int strokeColor, int fillColor) {
        Drawable[] layers = new Drawable[]{new ColorDrawable(strokeColor), new ColorDrawable(fillColor)};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        layerDrawable.setLayerInset(1, 0, 0, 0, getPixelsInDP((float) 1.5));
        return layerDrawable;
    }

    /**
     * Converts dp to pixels by the screen density and truncates; e.g. 16dp at density 3 gives 48
     * px, and 1.5dp at density 1.5 gives 2 px (2.25 truncated).
     */
    private int getPixelsInDP(float dptoConvert) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dptoConvert, getResources().getDisplayMetrics());
    }

    /**
     * Hold the single pending auto-advance, through which scheduleNextSlide and onDestroy cancel
     * it.
     */
    private Handler bannerSlideHandler;
    private Runnable bannerSlideRunnable;

    /**
     * Cancels any pending advance and posts a new one after the current banner's pause, so at most
     * one advance is waiting at any time.
     */
    private void scheduleNextSlide() {

        if (bannerSlideHandler != null && bannerSlideRunnable != null) {
            bannerSlideHandler.removeCallbacks(bannerSlideRunnable);
            bannerSlideHandler = null;
            bannerSlideRunnable = null;
        }

        bannerSlideHandler = new Handler(Looper.getMainLooper());
        bannerSlideRunnable = new Runnable() {
            @Override
            public void run() {
                int currentItem = banner_pager.getCurrentItem();
                // Wraps to the first page after the last; e.g. with 3 banners, page 2 moves to
                // page 0.
                int nextItem = (currentItem + 1 < brandingList.size()) ? currentItem + 1 : 0;
                // The smooth page change fires onPageSelected, which schedules the following
                // advance.
                banner_pager.setCurrentItem(nextItem, true);
            }
        };

        // The delay is the pause of the page shown now, in milliseconds.
        bannerSlideHandler.postDelayed(bannerSlideRunnable, brandingList.get(banner_pager.getCurrentItem()).pause_duration);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapter is null until banners have been loaded, e.g. when the screen opened offline.
        if (banner_pager.getAdapter() != null) {
            ((BannerViewPagerAdapter) banner_pager.getAdapter()).changeVideoState(banner_pager.getCurrentItem());
        }
    }

    @Override
    public void onRefresh() {
        // Runs the reload button's click handler, which is set only outside socket mode; the
        // spinner is stopped at once and the category lists are fetched again through
        // MainActivity.
        ib_reload_rates.performClick();
        sr_layout.setRefreshing(false);
        ((MainActivity) getActivity()).fetchCat(SingletonClass.getinstance().userId, SingletonClass.getinstance().whichMaster, 1, false, "0");
    }

    @Override
    public void onDestroy() {

        // Cancels the pending advance so it cannot touch the pager after the fragment is
        // destroyed.
        if (bannerSlideHandler != null && bannerSlideRunnable != null) {
            bannerSlideHandler.removeCallbacks(bannerSlideRunnable);
            bannerSlideHandler = null;
            bannerSlideRunnable = null;
        }

        super.onDestroy();
    }

    /**
     * Shows subcategories as cards with an image and a title; a tap either opens the subcategory's
     * children through the listener or opens its products.
     */
    public static class CustomRecycleTabAdapter extends RecyclerView.Adapter<CustomRecycleTabAdapter.ViewHolder> {
        private final ArrayList<Category> orderList;
        private Context context;
        private OnCategoryClickListener listener;

        CustomRecycleTabAdapter(Context context, ArrayList<Category> orderList, OnCategoryClickListener listener) {
            this.context = context;
            this.orderList = orderList;
            this.listener = listener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.rohtak_master_category_child_view, parent, false);
            return new ViewHolder(item);
        }

        @Override
        public int getItemCount() {
            return orderList.size();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Category subCatCategory = orderList.get(position);

            holder.cardBack.setCardBackgroundColor(Color.WHITE);
            holder.tvChildCatTitle.setText(subCatCategory.cat_name);

            // The image URL is the cdn setting plus the category image path and file name; with no
            // file name, or on a load error, the home default image is used.
            if (subCatCategory.cat_image != null && !subCatCategory.cat_image.equalsIgnoreCase("")) {
                GlideApp.with(context)
                        .load(SingletonClass.getinstance().settings.get("cdn") + SingletonClass.getinstance().category_image_path + subCatCategory.cat_image)
                        .apply(new RequestOptions().error(R.drawable.home_default))
                        .into(holder.ivChildCat);
            } else {
                GlideApp.with(context).load(R.drawable.home_default).into(holder.ivChildCat);
            }

            holder.cardBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Subcategories with children go to the listener; those without open the
                    // product list in filter mode with the category's own sort, branding image and
                    // count.
                    if (subCatCategory.subcategories != null && !subCatCategory.subcategories.isEmpty()) {
                        listener.OnCategoryClick(subCatCategory, subCatCategory.subcategories, subCatCategory.cat_name);
                    } else {
                        Intent intent = new Intent(context, ProductViewActivity.class);
                        intent.putExtra("cat_id", subCatCategory.id);
                        intent.putExtra("mode", "filter");
                        intent.putExtra("cat_name", subCatCategory.cat_name);
                        intent.putExtra("matrix_count", subCatCategory.count);
                        intent.putExtra("cat_branding_image", subCatCategory.cat_story_img);
                        intent.putExtra("image_type", subCatCategory.image_type);
                        intent.putExtra("sort", subCatCategory.default_sort);
                        intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                        intent.putExtra("show_atc_matrix", subCatCategory.show_atc_matrix);
                        context.startActivity(intent);
                    }
                }
            });
        }

        /**
         * Holds the image, title and card views of one subcategory item, looked up once per
         * created view.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivChildCat;
            private TextView tvChildCatTitle;
            private CardView cardBack;

            public ViewHolder(View itemView) {
                super(itemView);
                ivChildCat = itemView.findViewById(R.id.ivChildCat);
                tvChildCatTitle = itemView.findViewById(R.id.tvChildCatTitle);
                cardBack = itemView.findViewById(R.id.cardback);
            }
        }
    }
}
