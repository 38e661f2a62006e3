/*
 * Builds the home screen: a banner carousel, category sections, featured product rows or branding
 * cards, a "follow us" block and a collapsible list of selling points, all from one server
 * response. onCreateView looks up the views in initialize, then sends a Homescreen request and a
 * SortParams request if the device is online. The Homescreen success callback parses the JSON and
 * drives create_homeStyle1_view, create_featured_list and createUsp in that order, writing into
 * containers from the layout. Category data, the selected inventory tab, sort settings and app
 * settings live in SingletonClass, which this fragment both reads and writes. A Timer and
 * main-thread Handler advance the banner, and onDestroyView stops both.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.HomeScreenCategoryTabAdapter;
import com.evravan.jewelflowpro.adapter.HotProductAdapter;
import com.evravan.jewelflowpro.adapter.ViewPagerAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCategoryClickListener;
import com.evravan.jewelflowpro.interfaces.OnRefreshClickedListener;
import com.evravan.jewelflowpro.models.Branding;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.FeaturedProducts;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.models.SortSettings;
import com.evravan.jewelflowpro.models.UspPointsHelper;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.InkPageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PravinMotiwalaHomeFragment extends Fragment {
    private View main_view;
    private NetworkCommunication net;
    /**
     * Banners from the latest Homescreen response, keyed by their array index as a string ("0",
     * "1", ...) so ViewPagerAdapter and the slide runnable can work by index. It is static, so it
     * outlives the fragment and is replaced on each successful fetch.
     */
    public static HashMap<String, Branding> brandingList = null;
    /**
     * Banner slide interval in seconds, parsed from the "transit_secs" setting in initialize.
     */
    float transit_sec;
    /**
     * Static hook that other code can fire to ask MainActivity to reload categories for the
     * current user and master type. It is reassigned each time initialize runs, so it always
     * captures the most recent instance of this fragment.
     */
    public static OnRefreshClickedListener OnRefreshClickedListener_pm;
    /**
     * Featured sections parsed from "featured_list". The View All click handlers read it by index,
     * so its order must match the order in which create_featured_list built the views.
     */
    private ArrayList<FeaturedProducts> thmFeaturedProduct;
    private InkPageIndicator banner_indicator;
    /**
     * Main-thread handler and slide runnable created in the Homescreen success callback;
     * onDestroyView removes any queued run.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Background timer that posts the slide runnable; it is null until banners exist and is
     * cancelled and cleared in onDestroyView.
     */
    private Timer timer;
    /**
     * The slide interval in milliseconds, used as both the first delay and the period of the
     * timer.
     */
    Integer transition_seconds;
    private ViewPager banner_pager;
    private CardView banner_card;
    private ViewPagerAdapter adapter;
    LinearLayout homeLinear;
    private int navigationFg;
    private int navigationBg;
    private int highLightColor, bodyBg;
    LinearLayout Product_master_tabs;
    /**
     * Selling-point entries parsed from "usp". It is only ever appended to, so a second successful
     * fetch on the same instance adds the entries again.
     */
    private ArrayList<UspPointsHelper> uspList = new ArrayList<>();
    LinearLayout homestyle1_bottom_holder, llFeaturedView, llFollowUsOn, llWhyBuyFromUs;
    public Boolean status = false;
    /**
     * Subcategory grids built by create_homeStyle1_view, one per shown category that has
     * subcategories. The last entry is always the grid that was just added.
     */
    ArrayList<RecyclerView> Catogeryslist = new ArrayList<RecyclerView>();
    private int menuBg;
    /**
     * Expand/collapse icons, one per category shown on the home screen. A heading's tag is its
     * index in this list.
     */
    ArrayList<ImageView> exp_col_list = new ArrayList<ImageView>();
    int expend_status = 0;
    /**
     * Screen width in pixels, captured once in initialize and reused for banner, branding image
     * and short-list sizes.
     */
    private int width;

    /**
     * Inflates the layout and wires the views first, because the network callbacks write into
     * them. With no connection it only shows an alert, so the banners, categories and featured
     * rows stay empty until the fragment is created again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        main_view = inflater.inflate(R.layout.fragment_home_pm, container, false);
        initialize();
        net = new NetworkCommunication(getActivity());
        ConnectionDetector cd = new ConnectionDetector(getActivity());
        cd.isConnectingToInternet();
        // Offline: only the alert is shown and no request is sent, so no loader appears and no
        // timer is started.
        if (!cd.isConnectingToInternet()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Common.init().showAlertDialog(getActivity(), "Internet Connection", "You dont have internet connection");
                }
            });
        } else {
            // The two requests are independent. Homescreen fills this screen, while SortParams
            // only refreshes the shared sort options that other screens read.
            fetchHomeScreen(SingletonClass.getinstance().userId);
            fetchSortParams();
        }


        return main_view;
    }

    /**
     * Stops the banner auto-advance before the view goes away. Without this, the timer thread
     * would keep posting the runnable, which would then touch a detached ViewPager.
     */
    @Override
    public void onDestroyView() {
        // The timer is cancelled first so it can post nothing new. Then any run already queued on
        // the handler is removed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroyView();
    }

    /**
     * Looks up the containers, sizes the banner card to the screen, publishes the refresh hook and
     * attaches the social link buttons. It needs main_view to be inflated and the "transit_secs"
     * setting to exist and parse as a float.
     */
    private void initialize() {
        this.banner_card = (CardView) this.main_view.findViewById(R.id.banner_card);
        this.banner_pager = (ViewPager) this.main_view.findViewById(R.id.banner_pager);
        this.banner_indicator = (InkPageIndicator) this.main_view.findViewById(R.id.banner_indicator);
        homeLinear = (LinearLayout) main_view.findViewById(R.id.home_scroll);
        homeLinear.setBackgroundColor(JfColors.get("body_background"));
        // For example, a setting of "2.5" gives transit_sec 2.5 and transition_seconds
        // Math.round(2500.0f) = 2500 ms.
        this.transit_sec = Float.parseFloat((String) SingletonClass.getinstance().settings.get("transit_secs"));
        this.transition_seconds = Math.round(this.transit_sec * 1000.0f);
        Product_master_tabs = main_view.findViewById(R.id.Product_master_tabs);
        homestyle1_bottom_holder = main_view.findViewById(R.id.homestyle1_bottom_holder);
        llFeaturedView = main_view.findViewById(R.id.llFeaturedView);
        llFollowUsOn = main_view.findViewById(R.id.llFollowUsOn);
        llWhyBuyFromUs = main_view.findViewById(R.id.llWhyBuyFromUs);
        width = getActivity().getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams layoutParams;
        // The banner height is 65% of the available width. In portrait at 1080 px wide the card is
        // 1080 x 702. In landscape the width used for the height first has getPixelsInDP(150)
        // taken off it.
        if (Common.init().isLandScapeMode(getActivity())) {
            double Portrait_Height = (width - Common.init().getPixelsInDP(getActivity(), 150)) * 0.65;
            layoutParams = new LinearLayout.LayoutParams(width, (int) Portrait_Height);
            // A negative page margin makes ViewPager draw neighbouring pages overlapping the
            // current one by that amount. This is set only in landscape.
            banner_pager.setPageMargin(-Common.init().getPixelsInDP(getActivity(), 145));
        } else {
            layoutParams = new LinearLayout.LayoutParams(width, (int) (width * 0.65));
        }
        banner_card.setLayoutParams(layoutParams);

        // The refresh calls fetchCat on the host activity, so this fragment must be hosted by
        // MainActivity or the cast fails when the hook fires.
        OnRefreshClickedListener_pm = new OnRefreshClickedListener() {
            @Override
            public void OnRefreshClicked() {
                ((MainActivity) getActivity()).fetchCat(SingletonClass.getinstance().userId, SingletonClass.getinstance().whichMaster, 1, true, "0");
            }
        };

        ImageView btnFb = main_view.findViewById(R.id.facebook);
        ImageView btnInsta = main_view.findViewById(R.id.instagram);
        ImageView btnTwitter = main_view.findViewById(R.id.twitter);

        // Each of the three social buttons opens its link from settings with ACTION_VIEW. Any
        // exception, such as when no installed app can handle the link, is caught and printed, so
        // a tap then does nothing.
        btnFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse((String) SingletonClass.getinstance().settings.get("social_fb_link")));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnInsta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse((String) SingletonClass.getinstance().settings.get("social_insta_link")));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse((String) SingletonClass.getinstance().settings.get("social_twitter_link")));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the sort options for this company. On success it replaces
     * SingletonClass.sortSettingList with a fresh list, one SortSettings per array element,
     * keeping the server's order. A request error is ignored and leaves the previous list in
     * place.
     */
    private void fetchSortParams() {
        String url = this.net.Server + this.net.Folder + "SortParams";
        HashMap<String, String> params = new HashMap();
        params.put("company_code", Constants.getCompanyCode());
        // user_id is sent only for a non-null, non-empty id, so a guest request carries only
        // company_code.
        if (SingletonClass.getinstance().userId != null && !SingletonClass.getinstance().userId.isEmpty()) {
            params.put("user_id", SingletonClass.getinstance().userId);
        }
        JfServer.request(getActivity(), url, params, false, "PmHomeFragment", "SortParams", new JfServer.onJfSResponse() {
            public void onRequestStart() {
            }

            public void onSuccess(String v) {
                try {
                    JSONArray jArr = new JSONArray(v);
                    // The shared list is replaced before parsing. If a field is missing, the
                    // JSONException stops the loop and leaves the list holding only the entries
                    // parsed so far.
                    SingletonClass.getinstance().sortSettingList = new ArrayList();
                    for (int i = 0; i < jArr.length(); i++) {
                        JSONObject jObject = jArr.getJSONObject(i);
                        SortSettings sortSettings = new SortSettings();
                        sortSettings.sort = jObject.getString("sort");
                        sortSettings.short_code = jObject.getString("short_code");
                        sortSettings.label = jObject.getString("label");
                        sortSettings.type = jObject.getString("type");
                        sortSettings.value = jObject.getString("value");
                        SingletonClass.getinstance().sortSettingList.add(sortSettings);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            public void onError(VolleyError er) {
            }
        });
    }

    /**
     * Loads the home payload and builds every dynamic part of the screen from it. The loader is
     * shown when the request starts and hidden on both success and error. The response must hold a
     * "branding" array. "featured_list" and "usp" are optional, and each is rendered only when
     * present.
     */
    private void fetchHomeScreen(String userId) {
        String url = this.net.Server + this.net.Folder + "Homescreen";
        HashMap<String, String> params = new HashMap();
        params.put("user_id", userId);
        params.put("company_code", Constants.getCompanyCode());
        params.put("device", "Android");
        // An empty string is sent when no karat is selected, so the server always receives the
        // key.
        if (SingletonClass.getinstance().karat_name == null || SingletonClass.getinstance().karat_name.equals("")) {
            params.put("default_karat_value", "");
        } else {
            params.put("default_karat_value", SingletonClass.getinstance().karat_name);
        }
        JfServer.request(getActivity(), url, params, 100000, 1, false, "PmHomeFragment", "Homescreen", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(getActivity());
            }

            @Override
            public void onSuccess(String v) {
                try {
                    JSONArray subCatArray;
                    JSONObject jsonObject = new JSONObject(v);
                    // Every banner element must carry branding_img and position. A missing one
                    // throws, and the catch below then skips the rest of the screen setup.
                    JSONArray jArrBranding = jsonObject.getJSONArray("branding");
                    brandingList = new HashMap();
                    int i = 0;
                    int k = 0;
                    int l = 0;
                    for (i = 0; i < jArrBranding.length(); i++) {
                        JSONObject jObjBranding = jArrBranding.getJSONObject(i);
                        Branding branding = new Branding();
                        branding.img = jObjBranding.getString("branding_img");
                        branding.position = jObjBranding.getString("position");
                        brandingList.put(i + "", branding);
                        // Called inside the loop, but the last call wins, so all pages are kept in
                        // memory. For example, 4 banners give an offscreen limit of 4.
                        banner_pager.setOffscreenPageLimit(brandingList.size());
                    }
                    banner_card.setVisibility(View.VISIBLE);
                    banner_card.setBackgroundColor(JfColors.get("body_background"));
                    // The carousel, the indicator and the auto-advance are set up only when at
                    // least one banner was parsed. An empty array leaves the card visible but
                    // without an adapter.
                    if (brandingList != null && !brandingList.isEmpty()) {
                        adapter = new ViewPagerAdapter(getActivity(), brandingList);
                        banner_pager.setAdapter(adapter);
                        banner_indicator.setViewPager(banner_pager);
                        // With a single banner the indicator dots are hidden, although the
                        // auto-advance timer still runs.
                        if (brandingList.size() == 1) {
                            banner_indicator.setVisibility(View.GONE);
                        }
                        // Views may only be changed on the main thread, and TimerTask runs on the
                        // timer's own thread. The task therefore only posts this runnable to a
                        // main-looper handler.
                        handler = new Handler(Looper.getMainLooper());
                        runnable = new Runnable() {
                            private int position = 0;

                            // The runnable's own position field drives the wrap. With 3 banners on
                            // page 2, position becomes 3 and ViewPager clamps the request to the
                            // last page. On the next tick 3 >= 3 resets position to 0 and jumps
                            // back to the first page. Before the wrap, each tick moves one page
                            // past the current one, so manual swipes are respected.
                            public void run() {
                                if (this.position >= brandingList.size()) {
                                    this.position = 0;
                                } else {
                                    this.position = banner_pager.getCurrentItem() + 1;
                                }
                                banner_pager.setCurrentItem(this.position, true);
                            }
                        };
                        // The first slide happens one interval after creation and then repeats
                        // every interval. The delay and period come from transition_seconds.
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            public void run() {
                                handler.post(runnable);
                            }
                        }, (long) transition_seconds.intValue(), (long) transition_seconds.intValue());
                    }

                    // In design-master mode every design category is shown. Otherwise only the
                    // first inventory category is shown, which matches tab 0 of the selector
                    // below. This branch needs inventoryMasterCategoryList to have at least one
                    // entry.
                    if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                        create_homeStyle1_view(SingletonClass.getinstance().designMasterCategoryList);
                    } else {
                        ArrayList<Category> cat = new ArrayList<Category>();
                        cat.add(SingletonClass.getinstance().inventoryMasterCategoryList.get(0));
                        create_homeStyle1_view(cat);
                    }
                    // The two-button tab selector appears only when inventory categories exist. It
                    // resets the shared pm_selected_tab to 0 so reloadCategory rebuilds the first
                    // tab.
                    if (SingletonClass.getinstance().inventoryMasterCategoryList != null && SingletonClass.getinstance().inventoryMasterCategoryList.size() > 0) {
                        SingletonClass.getinstance().pm_selected_tab = 0;
                        Product_master_tabs.setBackground(make_fullBorder(JfColors.get("nav_bar_bg_color")));

                        // btn1 always shows the first inventory category, filled with the nav bar
                        // colour and rounded on its left corners. btn2 shows the second category
                        // when there is one, white with nav-colour text, and is hidden otherwise.
                        Button btn1 = main_view.findViewById(R.id.btn1);
                        Button btn2 = main_view.findViewById(R.id.btn2);
                        btn1.setText(SingletonClass.getinstance().inventoryMasterCategoryList.get(0).cat_name);
                        btn1.setBackground(make_back(JfColors.get("nav_bar_bg_color"), true));
                        btn1.setTextColor(Color.WHITE);
                        if (SingletonClass.getinstance().inventoryMasterCategoryList.size() >= 2) {
                            btn2.setText(SingletonClass.getinstance().inventoryMasterCategoryList.get(1).cat_name);
                            btn2.setBackground(make_back(Color.WHITE, false));
                            btn2.setTextColor(JfColors.get("nav_bar_bg_color"));
                        } else {
                            btn2.setVisibility(View.GONE);
                        }

                        Product_master_tabs.setVisibility(View.VISIBLE);

                        // Selecting tab 0 swaps the fill and text colours, stores 0 in the shared
                        // pm_selected_tab, and rebuilds the category area with only that inventory
                        // category.
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                btn1.setBackground(null);
                                btn1.setBackground(make_back(JfColors.get("nav_bar_bg_color"), true));
                                btn1.setTextColor(Color.WHITE);
                                btn2.setBackground(null);
                                btn2.setBackground(make_back(Color.WHITE, false));
                                btn2.setTextColor(JfColors.get("nav_bar_bg_color"));
                                SingletonClass.getinstance().pm_selected_tab = 0;
                                ArrayList<Category> cat = new ArrayList<Category>();
                                cat.add(SingletonClass.getinstance().inventoryMasterCategoryList.get(SingletonClass.getinstance().pm_selected_tab));
                                create_homeStyle1_view(cat);
                            }
                        });
                        if (SingletonClass.getinstance().inventoryMasterCategoryList.size() >= 2) {
                            // The btn2 listener is attached only when a second category exists, so
                            // the index 1 lookup inside it cannot run past the list.
                            btn2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    btn1.setBackground(null);
                                    btn1.setBackground(make_back(Color.WHITE, true));
                                    btn1.setTextColor(JfColors.get("nav_bar_bg_color"));
                                    btn2.setBackground(null);
                                    btn2.setBackground(make_back(JfColors.get("nav_bar_bg_color"), false));
                                    btn2.setTextColor(Color.WHITE);

                                    SingletonClass.getinstance().pm_selected_tab = 1;
                                    ArrayList<Category> cat = new ArrayList<Category>();
                                    cat.add(SingletonClass.getinstance().inventoryMasterCategoryList.get(SingletonClass.getinstance().pm_selected_tab));
                                    create_homeStyle1_view(cat);
                                }
                            });

                        }

                    }

                    // Each featured section is parsed into a FeaturedProducts with its product
                    // list, and the views are built only after the whole array is parsed.
                    if (jsonObject.has("featured_list")) {
                        JSONArray jArrFeaturedList = jsonObject.getJSONArray("featured_list");
                        thmFeaturedProduct = new ArrayList();
                        // Clears the container so sections from an earlier response are not kept.
                        // The follow-us and USP containers are not cleared here.
                        llFeaturedView.removeAllViewsInLayout();
                        for (int i2 = 0; i2 < jArrFeaturedList.length(); i2++) {
                            JSONObject jsonObject2 = jArrFeaturedList.getJSONObject(i2);
                            FeaturedProducts featuredProducts = new FeaturedProducts();
                            featuredProducts.id = jsonObject2.getString("id");
                            featuredProducts.name = jsonObject2.getString("name");
                            featuredProducts.featured_display_type = jsonObject2.getString("featured_display_type");
                            featuredProducts.align = jsonObject2.getString("align");
                            featuredProducts.show_title = jsonObject2.getString("show_title");
                            featuredProducts.imageType = jsonObject2.getString("image_type");
                            featuredProducts.branding_img = jsonObject2.getString("branding_img");
                            featuredProducts.position = jsonObject2.getString("position");
                            // These five keys are optional and stay at their default when absent.
                            // id, name, display type, align, show_title, image_type, branding_img,
                            // position and dataArray are required.
                            if (jsonObject2.has("show_view_all")) {
                                featuredProducts.show_view_all = jsonObject2.getString("show_view_all");
                            }
                            if (jsonObject2.has("view_all_based")) {
                                featuredProducts.view_all_based = jsonObject2.getString("view_all_based");
                            }
                            if (jsonObject2.has("view_all_cat_id")) {
                                featuredProducts.view_all_cat_id = jsonObject2.getString("view_all_cat_id");
                            }
                            if (jsonObject2.has("product_count")) {
                                featuredProducts.product_count = jsonObject2.getString("product_count");
                            }
                            if (jsonObject2.has("design_inventory")) {
                                featuredProducts.design_inventory = jsonObject2.getString("design_inventory");
                            }
                            JSONArray jsonArray = jsonObject2.getJSONArray("dataArray");
                            featuredProducts.productList = new ArrayList();
                            for (int i3 = 0; i3 < jsonArray.length(); i3++) {
                                JSONObject jsonObject3 = jsonArray.getJSONObject(i3);
                                Products products = new Products();
                                // The master id key depends on the product's design_inventory.
                                // "inventory_master" reads inventory_master_id, any other value
                                // reads design_master_id, and an absent key assumes
                                // "design_master".
                                if (jsonObject3.has("design_inventory")) {
                                    if (jsonObject3.getString("design_inventory").equals("inventory_master")) {
                                        products.designType = jsonObject3.getString("design_inventory");
                                        products.designMasterId = jsonObject3.getString("inventory_master_id");
                                    } else {
                                        products.designType = jsonObject3.getString("design_inventory");
                                        products.designMasterId = jsonObject3.getString("design_master_id");
                                    }

                                } else {
                                    products.designType = "design_master";
                                    products.designMasterId = jsonObject3.getString("design_master_id");
                                }
                                // A missing design_files key throws here. An empty value is
                                // replaced by a fixed non-empty literal.
                                if (jsonObject3.getString("design_files") != null && jsonObject3.getString("design_files").length() > 0) {
                                    products.design_files = jsonObject3.getString("design_files");
                                } else {
                                    products.design_files = "asd";
                                }
                                if (jsonObject3.has("in_cart")) {
                                    products.inCart = jsonObject3.getString("in_cart");
                                }
                                // short_code, label and values are required arrays, each copied
                                // element by element into its own list on the product.
                                subCatArray = jsonObject3.getJSONArray("short_code");
                                products.short_code = new ArrayList();
                                for (int i4 = 0; i4 < subCatArray.length(); i4++) {
                                    products.short_code.add(subCatArray.getString(i4));
                                }
                                JSONArray subCatArray1 = jsonObject3.getJSONArray("label");
                                products.labels = new ArrayList();
                                for (k = 0; k < subCatArray1.length(); k++) {
                                    products.labels.add(subCatArray1.getString(k));
                                }
                                JSONArray subCatArray2 = jsonObject3.getJSONArray("values");
                                products.values = new ArrayList();
                                for (l = 0; l < subCatArray2.length(); l++) {
                                    products.values.add(subCatArray2.getString(l));
                                }
                                // default_indexes is optional. When present, its eight price and
                                // weight keys are required, while search_item_code and mfg_code
                                // are optional.
                                if (jsonObject3.has("default_indexes")) {
                                    JSONObject default_indexes = jsonObject3.getJSONObject("default_indexes");
                                    products.indexGrossWt = default_indexes.getString("gross_wt");
                                    products.indexNetWt = default_indexes.getString("net_wt");
                                    products.indexSize = default_indexes.getString("size");
                                    products.indexKarat = default_indexes.getString("karat");
                                    products.indexKaratRate = default_indexes.getString("karat_rate");
                                    products.indexLabourCharges = default_indexes.getString("labour_charges");
                                    products.indexGoldCharges = default_indexes.getString("karat_cost");
                                    products.indexTotalCost = default_indexes.getString("total_cost");
                                    if (default_indexes.has("search_item_code")) {
                                        products.indexSearchItemCode = default_indexes.getString("search_item_code");
                                    }
                                    if (default_indexes.has("mfg_code")) {
                                        products.indexMFGCode = default_indexes.getString("mfg_code");
                                    }
                                }
                                // The instanceof check means status fields are read only when
                                // status_details is a JSON object. Any other JSON type, such as a
                                // string or an array, leaves the product without a status.
                                if (jsonObject3.has("status_details") && jsonObject3.get("status_details") instanceof JSONObject) {
                                    JSONObject statusDetails = jsonObject3.getJSONObject("status_details");
                                    if (statusDetails != null) {
                                        products.status = statusDetails.getString("status_name");
                                        products.background_color = statusDetails.getString("background_color");
                                        products.foreground_color = statusDetails.getString("foreground_color");
                                    }
                                }
                                featuredProducts.productList.add(products);
                            }

                            thmFeaturedProduct.add(featuredProducts);
                        }
                        // Built once after parsing all sections, so a parse failure in any section
                        // means no featured view is built at all.
                        create_featured_list();

                    }
                    // USP entries are appended and their cards built here. Because createUsp
                    // inserts no heading, the USP heading exists only if create_featured_list ran
                    // above.
                    if (jsonObject.has("usp")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("usp");
                        for (i = 0; i < jsonArray.length(); i++) {
                            JSONObject jObjUsp = jsonArray.getJSONObject(i);
                            UspPointsHelper up = new UspPointsHelper();
                            up.setUsp_img(jObjUsp.getString("usp_img"));
                            up.setPosition(jObjUsp.getString("position"));
                            up.setTitle(jObjUsp.getString("title"));
                            up.setDescription(jObjUsp.getString("description"));
                            uspList.add(up);
                        }
                        createUsp();
                    }
                    // Reached only when every step above succeeded. Any exception skips it and
                    // leaves the flag unchanged.
                    SingletonClass.getinstance().isfinalize = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try/catch, so the loader is hidden whether parsing succeeded or
                // threw.
                JfLoader.getInstance().hideLoader(getActivity());
            }

            @Override
            public void onError(VolleyError er) {
                JfLoader.getInstance().hideLoader(getActivity());
            }
        });
    }

    /**
     * Rebuilds the category area for the inventory tab stored in pm_selected_tab. It needs
     * inventoryMasterCategoryList to hold an entry at that index.
     */
    public void reloadCategory() {
        ArrayList<Category> cat = new ArrayList<Category>();
        cat.add(SingletonClass.getinstance().inventoryMasterCategoryList.get(SingletonClass.getinstance().pm_selected_tab));
        create_homeStyle1_view(cat);

    }

    /**
     * Opens a subcategory screen for a tapped home tile by replacing whatever is in
     * subcatFragmentContiner. It passes the subcategory list, the selected name and mode
     * "home_screen" as arguments.
     */
    private void addFragWithArray(ArrayList<Category> tempArrayList, String catName) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        SubCatFragment subCatFragment = new SubCatFragment();
        FragmentTransaction subCatFragTransaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("subcat", tempArrayList);
        bundle.putString("selectedCatName", catName);
        bundle.putString("mode", "home_screen");
        subCatFragment.setArguments(bundle);
        // The four animations are enter, exit, pop-enter and pop-exit, so pressing back plays the
        // reverse slide.
        subCatFragTransaction.setCustomAnimations(R.anim.slide_in_down, R.anim.slid_out_up, R.anim.slid_in_up, R.anim.slid_out_down);
        subCatFragTransaction.replace(R.id.subcatFragmentContiner, subCatFragment);
        // Adding to the back stack lets back remove the subcategory screen and return to this
        // fragment.
        subCatFragTransaction.addToBackStack("subcat1");
        subCatFragTransaction.commit();
        // Forces the commit to run now instead of on a later main-loop pass, so the new fragment
        // is attached by the time this returns.
        getActivity().getSupportFragmentManager().executePendingTransactions();

    }

    /**
     * Rebuilds the category area from scratch. For each category flagged for the home screen it
     * creates a heading and toggle icon, and for each one with subcategories it adds a
     * non-scrolling tile grid to homestyle1_bottom_holder. Every grid ends up visible and fading
     * in.
     */
    private void create_homeStyle1_view(ArrayList<Category> mainCategoryList) {
        // The holder and both parallel lists are cleared together, so indexes in Catogeryslist and
        // exp_col_list refer only to this build.
        homestyle1_bottom_holder.removeAllViews();
        Catogeryslist.clear();
        exp_col_list.clear();
        int position = 0;
        Category category;
        View CatHeading;
        for (int i = 0; i < mainCategoryList.size(); i++) {
            category = mainCategoryList.get(i);
            // Only categories whose showonHomescreen is "1" (in any case) count. position advances
            // only for them, which keeps it equal to the index of the matching icon in
            // exp_col_list.
            if (category.showonHomescreen.equalsIgnoreCase("1")) {
                CatHeading = getLayoutInflater().inflate(R.layout.cat_header, null, false);
                CatHeading.setBackgroundColor(JfColors.get("body_background"));
                LinearLayout llheading = (LinearLayout) CatHeading.findViewById(R.id.llheading);
                // The heading's tag records its index into exp_col_list, and the animation step
                // below uses it to pick this heading's icon.
                llheading.setTag("" + position);
                TextView mycat_name = (TextView) CatHeading.findViewById(R.id.mycat_name);
                mycat_name.setTextColor(JfColors.get("highlight_color"));
                mycat_name.setText(category.cat_name);
                mycat_name.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));

                ImageView col_exp_btn = (ImageView) CatHeading.findViewById(R.id.col_exp_btn);
                col_exp_btn.setImageResource(R.drawable.add);
                col_exp_btn.setColorFilter(JfColors.get("highlight_color"));
                // The toggle icon is created hidden, but it is still recorded so the tag indexes
                // stay aligned.
                col_exp_btn.setVisibility(View.GONE);
                exp_col_list.add(col_exp_btn);

                // Categories with no subcategories get no grid and do not change the holder's
                // visibility.
                if (category.subcategories.size() > 0) {
                    homestyle1_bottom_holder.setVisibility(View.VISIBLE);

                    RecyclerView recyclerView = new RecyclerView(getActivity());
                    recyclerView.setVisibility(View.GONE);
                    int col_cont = 1;

                    // Large and xlarge screens use two grid columns and every other size uses one.
                    // The same count is passed to the adapter.
                    if (((getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) || ((getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)) {
                        col_cont = 2;
                    }
                    // Vertical scrolling is disabled so the grid lays out all its rows and the
                    // enclosing scroll view scrolls the whole page.
                    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), col_cont, RecyclerView.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });

                    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(Common.init().getPixelsInDP(getActivity(), 4), 0, Common.init().getPixelsInDP(getActivity(), 4), 0);

                    recyclerView.setLayoutParams(layoutParams);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setNestedScrollingEnabled(false);
                    // A copy is filtered so the category's own subcategory list is never changed.
                    // When "show_all_on_home" is "No" and the first entry is named "all" in any
                    // case, that entry is dropped. get(0) is reached only with at least one
                    // subcategory.
                    ArrayList<Category> list = new ArrayList<Category>(category.subcategories);
                    if (SingletonClass.getinstance().settings.get("show_all_on_home").equalsIgnoreCase("No")
                            && list.get(0).cat_name.toLowerCase().equals("all")) {
                        list.remove(0);
                    }
                    // A tap on a tile passes the adapter's subcategory list and name to
                    // addFragWithArray, which opens the subcategory screen.
                    recyclerView.setAdapter(new HomeScreenCategoryTabAdapter(getActivity(), col_cont, list, new OnCategoryClickListener() {
                        @Override
                        public void OnCategoryClick(Category cat, ArrayList<Category> tem, String s) {
                            addFragWithArray(tem, s);
                        }
                    }));
                    homestyle1_bottom_holder.addView(recyclerView);
                    Catogeryslist.add(recyclerView);
                }

                if (category.subcategories.size() > 0) {
                    // The last recycler belongs to this heading and the heading tag indexes the
                    // toggle icon, so each section starts expanded and fades in over 500ms after a
                    // 100ms delay.
                    if (Catogeryslist.get(Catogeryslist.size() - 1).getVisibility() == View.GONE) {
                        expend_status = 0;
                        Catogeryslist.get(Catogeryslist.size() - 1).setVisibility(View.VISIBLE);
                        Catogeryslist.get(Catogeryslist.size() - 1).setAlpha(0.0f);
                        Catogeryslist.get(Catogeryslist.size() - 1).animate().alpha(1.0f).setStartDelay(100).setDuration(500).start();
                        Picasso.get().load(R.drawable.minus).into(exp_col_list.get(Integer.parseInt(llheading.getTag().toString())));
                    }
                }

                position++;
            }
        }
    }

    /**
     * Adds one card per entry in uspList to llWhyBuyFromUs, with its image from the CDN, a title
     * in the nav bar colour and a description. Tapping a card runs the accordion toggle in
     * changeUspCardState.
     */
    private void createUsp() {
        for (int i = 0; i < uspList.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.usp_card_item, null, false);
            // The "card_" + index tag is how changeUspCardState finds the tapped card among the
            // container's children.
            view.setTag("card_" + i);
            ImageView icons = (ImageView) view.findViewById(R.id.iv_usp_image);
            // The image URL is the "cdn" setting followed by "uploads/usp_uploads/" and the
            // entry's file name.
            GlideApp.with(getActivity()).load((String) SingletonClass.getinstance().settings.get("cdn") + "uploads/usp_uploads/" + uspList.get(i).getUsp_img()).into(icons);
            TextView heading = view.findViewById(R.id.tv_usp_heading);
            heading.setText(uspList.get(i).getTitle());
            heading.setTextColor(JfColors.get("nav_bar_bg_color"));
            TextView description = view.findViewById(R.id.tv_desc);
            description.setText(uspList.get(i).getDescription());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeUspCardState(view.getTag().toString());
                }
            });
            llWhyBuyFromUs.addView(view);
        }
    }

    /**
     * Renders each featured section as either a product row ("product_based") or a branding card
     * with an image. It then adds the optional follow-us heading and always adds the USP heading.
     * Each view goes into its container in the same order as thmFeaturedProduct.
     */
    private void create_featured_list() {
        int i;
        if (thmFeaturedProduct != null && !thmFeaturedProduct.isEmpty()) {
            for (i = 0; i < thmFeaturedProduct.size(); i++) {
                // The display type is compared ignoring case. Every other value, not only a
                // branding value, takes the branding card path below.
                if (thmFeaturedProduct.get(i).featured_display_type.equalsIgnoreCase("product_based")) {
                    View CatHeading = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
                    CatHeading.setBackgroundColor(JfColors.get("body_background"));
                    TextView tv = (TextView) CatHeading.findViewById(R.id.mycat_name);
                    LinearLayout llheading = (LinearLayout) CatHeading.findViewById(R.id.llheading);
                    tv.setText(thmFeaturedProduct.get(i).name.toUpperCase());
                    tv.setTextColor(JfColors.get("highlight_color"));
                    tv.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));
                    // An align value of "2" centres the heading, and every other value starts it
                    // at the leading edge.
                    if (thmFeaturedProduct.get(i).align.equalsIgnoreCase("2")) {
                        llheading.setGravity(Gravity.CENTER);
                    } else {
                        llheading.setGravity(Gravity.START);
                    }
                    // A copy of the loop index that the click listener can capture. Java only lets
                    // anonymous classes capture effectively final locals.
                    int finalI = i;
                    // View All is shown only when show_view_all is "yes" in any case. The button
                    // is tinted with the nav bar colour using SRC_IN, which recolours the
                    // drawable's opaque pixels.
                    if (thmFeaturedProduct.get(i).show_view_all.equalsIgnoreCase("yes")) {
                        View space = CatHeading.findViewById(R.id.space);
                        Button view_all_btn = CatHeading.findViewById(R.id.view_all_btn);
                        space.setVisibility(View.VISIBLE);
                        view_all_btn.setVisibility(View.VISIBLE);
                        view_all_btn.setBackgroundResource(R.drawable.round_button_background);
                        view_all_btn.getBackground().setColorFilter(JfColors.get("nav_bar_bg_color"), PorterDuff.Mode.SRC_IN);
                        view_all_btn.setTextColor(JfColors.get("nav_bar_foreground_color"));
                        view_all_btn.setText("View All");
                        view_all_btn.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // "featured" opens the product list by featured section id in
                                // featuredBased mode. Any other value opens it as a filter on
                                // view_all_cat_id. Both pass the section name, product_count,
                                // image type, the default sort and the section's master type.
                                if (thmFeaturedProduct.get(finalI).view_all_based.equalsIgnoreCase("featured")) {
                                    Intent intent = new Intent(getActivity(), ProductViewActivity.class);
                                    intent.putExtra("featured_id", thmFeaturedProduct.get(finalI).id);
                                    intent.putExtra("cat_name", thmFeaturedProduct.get(finalI).name);
                                    intent.putExtra("matrix_count", thmFeaturedProduct.get(finalI).product_count);
                                    intent.putExtra("mode", "featuredBased");
                                    intent.putExtra("image_type", thmFeaturedProduct.get(finalI).imageType);
                                    intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                    intent.putExtra("which_master", thmFeaturedProduct.get(finalI).design_inventory);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), ProductViewActivity.class);
                                    intent.putExtra("cat_id", thmFeaturedProduct.get(finalI).view_all_cat_id);
                                    intent.putExtra("cat_name", thmFeaturedProduct.get(finalI).name);
                                    intent.putExtra("matrix_count", thmFeaturedProduct.get(finalI).product_count);
                                    intent.putExtra("mode", "filter");
                                    intent.putExtra("image_type", thmFeaturedProduct.get(finalI).imageType);
                                    intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                    intent.putExtra("which_master", thmFeaturedProduct.get(finalI).design_inventory);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                    HorizontalScrollView hscroll = new HorizontalScrollView(getActivity());
                    hscroll.setHorizontalScrollBarEnabled(false);
                    LinearLayout linear = new LinearLayout(getActivity());
                    linear.setOrientation(LinearLayout.HORIZONTAL);
                    // A section with no products adds nothing, not even its heading. The heading
                    // is added only when show_title is "Yes" and always sits directly above its
                    // row.
                    if (thmFeaturedProduct.get(i).productList.size() != 0) {
                        RecyclerView mRecyclerView = new RecyclerView(getActivity());
                        mRecyclerView.addItemDecoration(new EqualSpacingItemDecoration(8, EqualSpacingItemDecoration.HORIZONTAL));
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        mRecyclerView.setLayoutManager(linearLayoutManager);
                        llFeaturedView.setPadding(3, 3, 3, 3);
                        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mRecyclerView.setLayoutParams(layoutParams);
                        mRecyclerView.setPadding(Common.init().getPixelsInDP(getActivity(), 5), 0, 0, 0);
                        mRecyclerView.setClipToPadding(false);
                        mRecyclerView.setHasFixedSize(true);
                        mRecyclerView.setNestedScrollingEnabled(false);
                        mRecyclerView.setAdapter(new HotProductAdapter(getActivity(), thmFeaturedProduct.get(i).productList, thmFeaturedProduct.get(i).imageType));
                        if (thmFeaturedProduct.get(i).show_title.equalsIgnoreCase("Yes")) {
                            llFeaturedView.addView(CatHeading);
                        }
                        llFeaturedView.addView(mRecyclerView);
                    }
                } else {
                    // Branding card path: phones get a full-width image with a name and View All
                    // button inside the card. Large screens instead get a "View Designs" header
                    // and a half-width image followed by the section's products in a horizontal
                    // row.
                    int finalI = i;
                    View view;
                    // The same size test as above picks the tablet or phone layout, and a second
                    // test below picks which views to fill.
                    if (((getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) || ((getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)) {
                        view = getLayoutInflater().inflate(R.layout.branding_view_tab_layout, null, false);
                    } else {
                        view = getLayoutInflater().inflate(R.layout.branding_view_layout, null, false);
                    }
                    // Image heights are 65% of the width. For example, at 1080 px wide with
                    // getPixelsInDP(16) returning 48, the phone image is (1080 - 48) * 0.65 = 670
                    // px high. At 1600 px the tablet value is (800 - 48) * 0.65 = 488 px.
                    int Portrait_Height = (((int) (width - Common.init().getPixelsInDP(getActivity(), 16))));
                    int Portrait_Height_Tab = (((int) (width / 2 - Common.init().getPixelsInDP(getActivity(), 16))));
                    int Portrait_Height_Tab_pixel = (int) (Portrait_Height_Tab * 0.65);
                    int Portrait_Height_pixel = (int) (Portrait_Height * 0.65);

                    final LinearLayout lin_lay;
                    ImageView branding_image;
                    TextView branding_name;
                    Button viewAll_btn;

                    lin_lay = view.findViewById(R.id.main_content);
                    branding_image = view.findViewById(R.id.branding_image);
                    branding_name = view.findViewById(R.id.branding_name);
                    // Only the text colour is guarded against a null name view, but the phone
                    // branch below calls setText on it, so the phone layout must contain
                    // branding_name.
                    if (branding_name != null) {
                        branding_name.setTextColor(JfColors.get("nav_bar_bg_color"));
                    }
                    viewAll_btn = view.findViewById(R.id.viewAll_btn);
                    // The phone branch needs the layout to contain branding_name and viewAll_btn.
                    // Its button opens the same two destinations as the product-based View All.
                    if ((getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_XLARGE
                            && (getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Portrait_Height_pixel);
                        branding_image.setLayoutParams(layoutParams);
                        branding_name.setText(thmFeaturedProduct.get(i).name);
                        viewAll_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (thmFeaturedProduct.get(finalI).view_all_based.equalsIgnoreCase("featured")) {
                                    Intent intent = new Intent(getActivity(), ProductViewActivity.class);
                                    intent.putExtra("featured_id", thmFeaturedProduct.get(finalI).id);
                                    intent.putExtra("cat_name", thmFeaturedProduct.get(finalI).name);
                                    intent.putExtra("matrix_count", thmFeaturedProduct.get(finalI).product_count);
                                    intent.putExtra("mode", "featuredBased");
                                    intent.putExtra("image_type", thmFeaturedProduct.get(finalI).imageType);
                                    intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                    intent.putExtra("which_master", thmFeaturedProduct.get(finalI).design_inventory);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), ProductViewActivity.class);
                                    intent.putExtra("cat_id", thmFeaturedProduct.get(finalI).view_all_cat_id);
                                    intent.putExtra("cat_name", thmFeaturedProduct.get(finalI).name);
                                    intent.putExtra("matrix_count", thmFeaturedProduct.get(finalI).product_count);
                                    intent.putExtra("mode", "filter");
                                    intent.putExtra("image_type", thmFeaturedProduct.get(finalI).imageType);
                                    intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                    intent.putExtra("which_master", thmFeaturedProduct.get(finalI).design_inventory);
                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        // On large screens a separate header view with its own "View Designs"
                        // button is added to llFeaturedView before the card itself. The button
                        // gets fixed margins and padding and uses the tablet drawable.
                        View brand1 = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
                        brand1.setBackgroundColor(JfColors.get("body_background"));
                        TextView tv = (TextView) brand1.findViewById(R.id.mycat_name);
                        tv.setText(thmFeaturedProduct.get(i).name.toUpperCase());
                        tv.setTextColor(JfColors.get("highlight_color"));
                        tv.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));
                        View space = brand1.findViewById(R.id.space);
                        Button view_all_btn = brand1.findViewById(R.id.view_all_btn);
                        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Common.init().getPixelsInDP(getActivity(), 35));
                        layoutParams.setMargins(Common.init().getPixelsInDP(getActivity(), 2), Common.init().getPixelsInDP(getActivity(), 2), Common.init().getPixelsInDP(getActivity(), 2), Common.init().getPixelsInDP(getActivity(), 2));
                        view_all_btn.setLayoutParams(layoutParams);
                        view_all_btn.setPadding(Common.init().getPixelsInDP(getActivity(), 8), 0, Common.init().getPixelsInDP(getActivity(), 8), 0);
                        space.setVisibility(View.VISIBLE);
                        view_all_btn.setVisibility(View.VISIBLE);
                        view_all_btn.setBackgroundResource(R.drawable.rohtak_home_view_all_btn);
                        view_all_btn.setTextColor(getResources().getColor(R.color.grey_60));
                        view_all_btn.setText("View Designs");
                        view_all_btn.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                if (thmFeaturedProduct.get(finalI).view_all_based.equalsIgnoreCase("featured")) {
                                    Intent intent = new Intent(getActivity(), ProductViewActivity.class);
                                    intent.putExtra("featured_id", thmFeaturedProduct.get(finalI).id);
                                    intent.putExtra("cat_name", thmFeaturedProduct.get(finalI).name);
                                    intent.putExtra("matrix_count", thmFeaturedProduct.get(finalI).product_count);
                                    intent.putExtra("mode", "featuredBased");
                                    intent.putExtra("image_type", thmFeaturedProduct.get(finalI).imageType);
                                    intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                    intent.putExtra("which_master", thmFeaturedProduct.get(finalI).design_inventory);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), ProductViewActivity.class);
                                    intent.putExtra("cat_id", thmFeaturedProduct.get(finalI).view_all_cat_id);
                                    intent.putExtra("cat_name", thmFeaturedProduct.get(finalI).name);
                                    intent.putExtra("matrix_count", thmFeaturedProduct.get(finalI).product_count);
                                    intent.putExtra("mode", "filter");
                                    intent.putExtra("image_type", thmFeaturedProduct.get(finalI).imageType);
                                    intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                    intent.putExtra("which_master", thmFeaturedProduct.get(finalI).design_inventory);
                                    startActivity(intent);
                                }
                            }
                        });
                        llFeaturedView.addView(brand1);
                        // The branding image takes half the screen width, with the 65% tablet
                        // height and small vertical margins.
                        final LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams((width / 2), Portrait_Height_Tab_pixel);
                        imageParam.setMargins(0, Common.init().getPixelsInDP(getActivity(), 4), 0, Common.init().getPixelsInDP(getActivity(), 4));
                        branding_image.setLayoutParams(imageParam);
                        LinearLayout ll_mainLayout = view.findViewById(R.id.llFeaturedShortList);
                        // The short-list row is sized to hold every product at half-screen width
                        // plus 40 px. For example, 1600 px wide and 4 products gives 800 * 4 + 40
                        // = 3240 px.
                        ll_mainLayout.setLayoutParams(new LinearLayout.LayoutParams(((width / 2) * thmFeaturedProduct.get(i).productList.size())+40, LinearLayout.LayoutParams.WRAP_CONTENT));
                        if (thmFeaturedProduct.get(i).productList.size() != 0) {
                            RecyclerView mRecyclerView = new RecyclerView(getActivity());
                            mRecyclerView.addItemDecoration(new EqualSpacingItemDecoration(8, EqualSpacingItemDecoration.HORIZONTAL));
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            mRecyclerView.setLayoutManager(linearLayoutManager);
                            final LinearLayout.LayoutParams recyclerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            mRecyclerView.setLayoutParams(recyclerParams);
                            mRecyclerView.setPadding(Common.init().getPixelsInDP(getActivity(), 2), 0, 0, 0);
                            mRecyclerView.setClipToPadding(false);
                            mRecyclerView.setHasFixedSize(true);
                            mRecyclerView.setNestedScrollingEnabled(false);
                            mRecyclerView.setAdapter(new HotProductAdapter(getActivity(), thmFeaturedProduct.get(i).productList, thmFeaturedProduct.get(i).imageType));
                            ll_mainLayout.addView(mRecyclerView);
                            // Debug log of the product count bound to the row.
                            Logger.d("data", mRecyclerView.getAdapter().getItemCount() + "");
                        }
                    }
                    lin_lay.setBackgroundColor(JfColors.get("body_background"));
                    // The branding image URL is the "cdn" setting,
                    // "uploads/branding_image/featured/" and the section's branding_img, with
                    // default_img shown while loading and on failure.
                    GlideApp.with(getActivity()).load((String) SingletonClass.getinstance().settings.get("cdn") + "uploads/branding_image/featured/" + thmFeaturedProduct.get(i).branding_img).apply(new RequestOptions().error(R.drawable.default_img).placeholder(R.drawable.default_img)).into(branding_image);
                    llFeaturedView.addView(view);
                }
            }
        }

        // The follow-us heading is inserted at index 0, above any children llFollowUsOn already
        // has from the layout, and the block is shown only when "show_social_link" is "Yes".
        if (SingletonClass.getinstance().settings.get("show_social_link").equalsIgnoreCase("Yes")) {
            View CatHeading = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
            CatHeading.setBackgroundColor(JfColors.get("body_background"));
            TextView tv = (TextView) CatHeading.findViewById(R.id.mycat_name);
            LinearLayout llheading = (LinearLayout) CatHeading.findViewById(R.id.llheading);
            tv.setText("Follow Us On");
            tv.setTextColor(JfColors.get("highlight_color"));
            tv.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));

            llheading.setGravity(Gravity.START);
            llFollowUsOn.addView(CatHeading, 0);
            llFollowUsOn.setVisibility(View.VISIBLE);
        }
        // The USP heading is always inserted as child 0 of llWhyBuyFromUs. changeUspCardState
        // relies on that slot by starting its loop at 1.
        View CatHeading = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
        CatHeading.setBackgroundColor(JfColors.get("body_background"));
        TextView tv = (TextView) CatHeading.findViewById(R.id.mycat_name);
        LinearLayout llheading = (LinearLayout) CatHeading.findViewById(R.id.llheading);
        tv.setText(SingletonClass.getinstance().settings.get("USP_HEADING"));
        tv.setTextColor(JfColors.get("highlight_color"));
        tv.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));
        llheading.setGravity(Gravity.START);
        llWhyBuyFromUs.addView(CatHeading, 0);
        llWhyBuyFromUs.setVisibility(View.VISIBLE);

    }


    /**
     * Accordion toggle for the selling-point cards. The tapped card opens only if its description
     * was hidden, and every other card is collapsed. Tapping an open card therefore closes it,
     * leaving all cards closed.
     */
    private void changeUspCardState(String tag) {
        if (llWhyBuyFromUs != null) {
            // Index 0 is skipped because it is where create_featured_list inserts the USP heading,
            // which has no tag.
            for (int i = 1; i < llWhyBuyFromUs.getChildCount(); i++) {
                // Opening shows the description and turns the arrow to -90 degrees. Every card not
                // being opened is hidden with its arrow at 90.
                if (tag.equalsIgnoreCase(llWhyBuyFromUs.getChildAt(i).getTag().toString()) && llWhyBuyFromUs.getChildAt(i).findViewById(R.id.tv_desc).getVisibility() == View.GONE) {
                    TextView tv_desc = (TextView) llWhyBuyFromUs.getChildAt(i).findViewById(R.id.tv_desc);
                    ImageView iv_arrow = (ImageView) llWhyBuyFromUs.getChildAt(i).findViewById(R.id.iv_tic);
                    tv_desc.setVisibility(View.VISIBLE);
                    iv_arrow.setRotation(-90);
                } else {
                    TextView tv_desc = (TextView) llWhyBuyFromUs.getChildAt(i).findViewById(R.id.tv_desc);
                    ImageView iv_arrow = (ImageView) llWhyBuyFromUs.getChildAt(i).findViewById(R.id.iv_tic);
                    tv_desc.setVisibility(View.GONE);
                    iv_arrow.setRotation(90);
                }
            }
        }
    }

    /**
     * Builds a flat background with a thin underline. The full-size bottom layer is the border
     * colour, and the top layer in the back colour is inset only at the bottom, so a strip of
     * border colour shows beneath it.
     */
    public Drawable make_border(int border_color, int back_color) {
        Drawable[] border = new Drawable[2];
        border[0] = new ColorDrawable(border_color);
        border[1] = new ColorDrawable(back_color);

        LayerDrawable layerDrawable = new LayerDrawable(border);

        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        // The bottom inset is whatever getPixelsInDP returns for 1.5, and it sets the underline
        // thickness.
        layerDrawable.setLayerInset(1, 0, 0, 0, Common.init().getPixelsInDP(getActivity(), 1.5f));
        return layerDrawable;
    }

    /**
     * Outline for the tab selector: a 3 px stroke in the given colour, an 8 px corner radius and a
     * fill of the "menu_text_color" colour.
     */
    private Drawable make_fullBorder(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setStroke(3, color);
        shape.setCornerRadius(8);
        shape.setColor(JfColors.get("menu_text_color"));
        return shape;
    }

    /**
     * Fill for one tab button in the given colour. The flag picks which side is rounded, not the
     * colour, which is why both tab states pass true for btn1 and false for btn2.
     */
    private Drawable make_back(int color, boolean full) {
        GradientDrawable shap = new GradientDrawable();
        shap.setColor(color);
        if (full) {
            // GradientDrawable reads the radii as x/y pairs for top-left, top-right, bottom-right
            // and bottom-left. true rounds the two left corners by 8 px and false rounds the two
            // right corners.
            shap.setCornerRadii(new float[]{8, 8, 0, 0, 0, 0, 8, 8});
        } else {
            shap.setCornerRadii(new float[]{0, 0, 8, 8, 8, 8, 0, 0});
        }
        return shap;
    }

}
