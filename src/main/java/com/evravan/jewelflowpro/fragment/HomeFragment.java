/*
 * Builds the home screen in one of three layouts, chosen by the shared homescreen_style setting.
 * onCreateView wires the views in initialize. When online, it requests sort options, and the
 * Homescreen payload for every style except 2. The Homescreen callback parses featured lists,
 * banners and an optional popup. It then renders style 1 as banners with category grids, style 3
 * as a looping video with category lists, and any other style as banners with horizontal featured
 * product rows. Banner auto-advance runs from a Timer that posts to a main-thread Handler until
 * onDestroyView. For salespersons, a finalize flag opens a session picker whose choice goes to
 * SharedPreferences and the singleton.
 */
package com.evravan.jewelflowpro.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.HomeScreenCategoryTabAdapter;
import com.evravan.jewelflowpro.adapter.HomeScreenStyle3CatListAdapter;
import com.evravan.jewelflowpro.adapter.HotProductAdapter;
import com.evravan.jewelflowpro.adapter.ViewPagerAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCategoryClickListener;
import com.evravan.jewelflowpro.interfaces.OnInventoryDesignChangeListener;
import com.evravan.jewelflowpro.models.Branding;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.FeaturedProducts;
import com.evravan.jewelflowpro.models.HspHelper;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.models.SortSettings;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.HomeScreenPopups;
import com.evravan.jewelflowpro.widget.customView.InkPageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class HomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Banner images keyed by their array index as a string, e.g. the third banner is "2". The
     * field is static, so every instance shares it, and each Homescreen parse for a style other
     * than 2 replaces it.
     */
    public static HashMap<String,Branding> brandingList;
    /**
     * Static callback set in initialize. Invoking it fades in and redraws the style 1 category
     * area for the current master. Each new view's initialize replaces the callback left by the
     * previous one.
     */
    public static OnInventoryDesignChangeListener InventoryDesignChangeListener;
    private View main_view;
    public Boolean status = false;
    private SwipeRefreshLayout sr_layout;
    private ArrayList<FeaturedProducts> thmFeaturedProduct;
    private HotProductAdapter hotadapter;
    private VideoView video;
    private FrameLayout videoframe;
    private CardView banner_card;
    private ViewPager banner_pager;
    private InkPageIndicator banner_indicator;
    private ViewPagerAdapter adapter;
    /**
     * handler, runnable and timer drive banner auto-advance. The Timer ticks on its own thread and
     * only posts runnable to this main-looper handler, which is what moves the pager.
     */
    private Handler handler;
    private Runnable runnable;
    private Timer timer;
    /**
     * Banner delay and period in milliseconds, derived in initialize from the transit_secs
     * setting.
     */
    private int transition_seconds;
    private float transit_sec;
    private NetworkCommunication net;
    /**
     * Containers looked up in initialize. llFeatureList holds featured rows or style 3 category
     * lists, and homestyle1_bottom_holder holds the style 1 headers and grids.
     */
    private LinearLayout Product_master_tabs, llFeatureList, homeLinear, homestyle1_bottom_holder, llFeatureCatList, ll_register;
    private int menuBg, homestyle3, navigationBg, navigationFg, highLightColor, buttonPrimary, bodyBg;
    /**
     * The one AlertDialog currently shown by CreateClient or ClientListDialog. Each dialog
     * overwrites it when constructed, and their buttons cancel whatever it holds at that moment.
     */
    private AlertDialog alertDialog1;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * Mode 0 is Context.MODE_PRIVATE. The chosen session id and name are stored in this
     * preferences file under "session" and "sessionname".
     */
    private int PRIVATE_MODE = 0;
    private static final String PREF_NAME = "jewelflow";
    /**
     * Grids built by createHomeStyle1View, one per shown category that has subcategories, in
     * display order. The field is package-private so CollapseAnimationEndListener can hide a grid
     * by index.
     */
    ArrayList<RecyclerView> Catogeryslist = new ArrayList<>();
    /**
     * Expand/collapse icons, one per shown category header, in header order. A header's tag
     * indexes this list.
     */
    ArrayList<ImageView> exp_col_list = new ArrayList<>();
    /**
     * Set to 0 whenever createHomeStyle1View reveals a grid. CollapseAnimationEndListener hides a
     * grid only while this is 1.
     */
    int expend_status = 0;
    /**
     * The last grid built by createHomeStyle1View. onStart reads its adapter to restart a video.
     */
    private RecyclerView rv_catList = null;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Inflates the layout and wires its views first, because the branches below change the
     * visibility of views that initialize looks up. Only then does it decide what to load, based
     * on connectivity and style.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        main_view = inflater.inflate(R.layout.fragment_home, container, false);
        initialize();
        net = new NetworkCommunication(getActivity());
        // creating connection detector class instance
        ConnectionDetector cd = new ConnectionDetector(getActivity());
        cd.isConnectingToInternet();
        // get Internet status
        boolean isInternetPresent = cd.isConnectingToInternet();
        // Offline, only the alert appears and neither request is sent, so the screen keeps its
        // inflated default state.
        if (!isInternetPresent) {
            // Internet Connection is not present
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    Common.init().showAlertDialog(getActivity(), "Internet Connection", "You dont have internet connection");
                }
            });

        } else {
            // Style 2 shows only the category list area and hides both banner views. No Homescreen
            // request is made for it.
            if (SingletonClass.getinstance().settings.get("homescreen_style").equals("2")) {
                llFeatureList.setVisibility(View.GONE);
                llFeatureCatList.setVisibility(View.VISIBLE);
                banner_pager.setVisibility(View.GONE);
                banner_card.setVisibility(View.GONE);
            } else
                fetchHomeScreen(SingletonClass.getinstance().userId, "Android");

            // Sort options are fetched whenever online, whatever the style.
            fetchSortParams();
        }
        return main_view;
    }

    /**
     * Looks up and styles the views, converts the banner interval, sizes the banner card from the
     * screen width, installs the design-change callback and shows the register bar for guests.
     */
    private void initialize() {
        sr_layout = main_view.findViewById(R.id.sr_layout);
        sr_layout.setEnabled(true);
        sr_layout.setOnRefreshListener(this);
        video = main_view.findViewById(R.id.videoView);
        videoframe = main_view.findViewById(R.id.videoframe);
        banner_card = main_view.findViewById(R.id.banner_card);
        banner_pager = main_view.findViewById(R.id.banner_pager);
        banner_indicator = main_view.findViewById(R.id.banner_indicator);
        homeLinear = main_view.findViewById(R.id.home_scroll);
        homeLinear.setBackgroundColor(JfColors.get("body_background"));
        // transit_secs is in seconds and may be fractional. For example, "2.5" becomes 2500.0 here
        // and 2500 after Math.round. A value that is not a number throws NumberFormatException.
        transit_sec = Float.parseFloat(SingletonClass.getinstance().settings.get("transit_secs")) * 1000;
        transition_seconds = Math.round(transit_sec);
        Product_master_tabs = main_view.findViewById(R.id.Product_master_tabs);
        llFeatureList = main_view.findViewById(R.id.layFeaturelist);
        llFeatureCatList = main_view.findViewById(R.id.layFeatureCatlist);
        homestyle1_bottom_holder = main_view.findViewById(R.id.homestyle1_bottom_holder);
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        LinearLayout.LayoutParams param;
        // In landscape the card is as tall as half of (width minus 150dp). For example, a 2000 px
        // wide screen at density 2 gives (2000 - 300) / 2 = 850 px. The negative 145dp page margin
        // pulls neighbouring pages inward so their edges show.
        if (Common.init().isLandScapeMode(getActivity())) {
            int dp = width - getPixelsInDP(150);
            dp = dp / 2;
            param = new LinearLayout.LayoutParams(width, dp);
            banner_pager.setPageMargin(-getPixelsInDP(145));
        } else {
            // In portrait the card is 2:1, e.g. 1080 px wide and 540 px high.
            param = new LinearLayout.LayoutParams(width, (width / 2));
        }
        banner_card.setLayoutParams(param);
        // Only style 1 reacts. A whichMaster other than design_master or inventory_master gets the
        // fade but no redraw.
        InventoryDesignChangeListener = new OnInventoryDesignChangeListener() {
            @Override
            public void OnInventoryDesignChange() {
                if (SingletonClass.getinstance().settings.get("homescreen_style").equals("1")) {
                    fadeOutIn(homestyle1_bottom_holder);
                    if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                        createHomeStyle1View(SingletonClass.getinstance().designMasterCategoryList);
                    } else if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {
                        createHomeStyle1View(SingletonClass.getinstance().inventoryMasterCategoryList);
                    }
                }
            }
        };

        ll_register = main_view.findViewById(R.id.ll_register);
        // A loginFlag of "0" marks a guest. The register bar is tinted with the primary button
        // color and opens LoginActivity. For other users its visibility is left as the layout sets
        // it.
        if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("0")) {
            ll_register.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
            ll_register.setVisibility(View.VISIBLE);
            ll_register.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Posts the user, company, device and default karat to the Homescreen endpoint. On success it
     * parses and then renders the screen for the current style. The loader shows at request start
     * and is hidden on error or after rendering.
     */
    public void fetchHomeScreen(String UserId, String deviceName) {
        /* create and get reference for the URL */
        final String Url = net.Server + net.Folder + "Homescreen";
        /* require post parameters */
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", UserId);
        params.put("company_code", Constants.getCompanyCode());
        params.put("device", deviceName);
        // A null or empty karat_name is sent as an empty string, so default_karat_value is present
        // in every request.
        if (SingletonClass.getinstance().karat_name == null || SingletonClass.getinstance().karat_name.equals("")) {
            params.put("default_karat_value", "");
        } else {
            params.put("default_karat_value", SingletonClass.getinstance().karat_name);
        }
        JfServer.request(getActivity(), Url, params, 100000, 1, false, "HomeFragment", "home screen",new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String jsonString) {
                // Parsing has its own try block. A JSONException keeps whatever was parsed up to
                // that point and still lets the rendering block below run.
                try {
                    JSONObject jObject = new JSONObject(jsonString);
                    // Featured lists are read for every style except 1, which shows categories
                    // instead.
                    if (!SingletonClass.getinstance().settings.get("homescreen_style").equals("1")) {
                        if (jObject.has("featured_list")) {
                            JSONArray featArr = jObject.getJSONArray("featured_list");
                            thmFeaturedProduct = new ArrayList<>();
                            // Rows from an earlier response are removed before the new list is
                            // parsed, so a repeated call replaces the rows instead of appending to
                            // them.
                            llFeatureList.removeAllViewsInLayout();
                            for (int i = 0; i < featArr.length(); i++) {
                                JSONObject fetObj = featArr.getJSONObject(i);
                                FeaturedProducts fp = new FeaturedProducts();
                                // These seven keys are required. A missing key throws
                                // JSONException and stops all further parsing, including branding
                                // and the popup.
                                fp.id = fetObj.getString("id");
                                fp.name = fetObj.getString("name");
                                fp.align = fetObj.getString("align");
                                fp.show_title = fetObj.getString("show_title");
                                fp.imageType = fetObj.getString("image_type");
                                fp.branding_img = fetObj.getString("branding_img");
                                fp.position = fetObj.getString("position");
                                // These four optional keys stay unassigned when the server omits
                                // them.
                                if (fetObj.has("show_view_all")) {
                                    fp.show_view_all = fetObj.getString("show_view_all");
                                }
                                if (fetObj.has("view_all_based")) {
                                    fp.view_all_based = fetObj.getString("view_all_based");
                                }
                                if (fetObj.has("view_all_cat_id")) {
                                    fp.view_all_cat_id = fetObj.getString("view_all_cat_id");
                                }
                                if (fetObj.has("product_count")) {
                                    fp.product_count = fetObj.getString("product_count");
                                }

                                // dataArray is required. Each element becomes one Products entry
                                // in server order.
                                JSONArray dataArray = fetObj.getJSONArray("dataArray");
                                fp.productList = new ArrayList<>();
                                for (int j = 0; j < dataArray.length(); j++) {
                                    JSONObject childObj = dataArray.getJSONObject(j);
                                    Products pt = new Products();
                                    if (childObj.has("product_name")) {
                                        pt.Product_name = childObj.getString("product_name");
                                    }
                                    // design_inventory picks the id key. inventory_master reads
                                    // inventory_master_id, any other value reads design_master_id,
                                    // and a missing key is treated as design_master.
                                    if (childObj.has("design_inventory")) {
                                        if (childObj.getString("design_inventory").equals("inventory_master")) {
                                            pt.designType = childObj.getString("design_inventory");
                                            pt.designMasterId = childObj.getString("inventory_master_id");
                                        } else {
                                            pt.designType = childObj.getString("design_inventory");
                                            pt.designMasterId = childObj.getString("design_master_id");
                                        }
                                    } else {
                                        pt.designType = "design_master";
                                        pt.designMasterId = childObj.getString("design_master_id");
                                    }
                                    // An empty design_files value is stored as the literal "asd",
                                    // so the field is non-empty after parsing.
                                    if (childObj.getString("design_files") != null && childObj.getString("design_files").length() > 0) {
                                        pt.design_files = childObj.getString("design_files");
                                    } else {
                                        pt.design_files = "asd";
                                    }
                                    // label and values are required arrays. Each is copied element
                                    // by element as strings, in order.
                                    JSONArray labelArray = childObj.getJSONArray("label");
                                    pt.labels = new ArrayList<>();
                                    for (int k = 0; k < labelArray.length(); k++) {
                                        pt.labels.add(labelArray.getString(k));
                                    }
                                    JSONArray values = childObj.getJSONArray("values");
                                    pt.values = new ArrayList<>();
                                    for (int l = 0; l < values.length(); l++) {
                                        pt.values.add(values.getString(l));
                                    }
                                    // default_indexes is optional. When present, the eight keys
                                    // from gross_wt to total_cost are required, while
                                    // search_item_code and mfg_code may be absent.
                                    if (childObj.has("default_indexes")) {
                                        JSONObject DefaultIndexes = childObj.getJSONObject("default_indexes");
                                        pt.indexGrossWt = DefaultIndexes.getString("gross_wt");
                                        pt.indexNetWt = DefaultIndexes.getString("net_wt");
                                        pt.indexSize = DefaultIndexes.getString("size");
                                        pt.indexKarat = DefaultIndexes.getString("karat");
                                        pt.indexKaratRate = DefaultIndexes.getString("karat_rate");
                                        pt.indexLabourCharges = DefaultIndexes.getString("labour_charges");
                                        // The server's karat_cost value is stored in
                                        // indexGoldCharges.
                                        pt.indexGoldCharges = DefaultIndexes.getString("karat_cost");
                                        pt.indexTotalCost = DefaultIndexes.getString("total_cost");
                                        if (DefaultIndexes.has("search_item_code")) {
                                            pt.indexSearchItemCode = DefaultIndexes.getString("search_item_code");
                                        }
                                        if (DefaultIndexes.has("mfg_code")) {
                                            pt.indexMFGCode = DefaultIndexes.getString("mfg_code");
                                        }
                                    }
                                    // status_details is read only when it is a JSON object, so a
                                    // string or JSON null there is skipped instead of throwing.
                                    if (childObj.has("status_details") && childObj.get("status_details") instanceof JSONObject) {
                                        JSONObject status_objects = childObj.getJSONObject("status_details");
                                        if (status_objects != null) {
                                            pt.status = status_objects.getString("status_name");
                                            pt.background_color = status_objects.getString("background_color");
                                            pt.foreground_color = status_objects.getString("foreground_color");
                                        }
                                    }
                                    fp.productList.add(pt);
                                }
                                thmFeaturedProduct.add(fp);
                            }
                        }
                    }

                    // Branding is required for every style except 2. A missing key throws, and the
                    // popup below is then not read.
                    if (!SingletonClass.getinstance().settings.get("homescreen_style").equals("2")) {
                        JSONArray brandImgArr = jObject.getJSONArray("branding");
                        brandingList = new HashMap<>();
                        for (int i = 0; i < brandImgArr.length(); i++) {
                            JSONObject brObj = brandImgArr.getJSONObject(i);
                            Branding br = new Branding();
                            br.img = brObj.getString("branding_img");
                            br.position = brObj.getString("position");
                            brandingList.put("" + i, br);
                            // This runs on every iteration with the growing count, so after the
                            // loop the pager keeps up to the full banner count of pages on each
                            // side of the current one.
                            banner_pager.setOffscreenPageLimit(brandingList.size());
                        }
                    }

                    // Only the first popup in homescreen_popup is used. An empty array throws at
                    // getJSONObject(0). The popup is saved to the singleton and shown right away.
                    if (jObject.has("homescreen_popup")){
                        JSONArray popupArr = jObject.getJSONArray("homescreen_popup");
                        JSONObject popupObj = popupArr.getJSONObject(0);
                        HspHelper hspItem = new HspHelper();
                        hspItem.setId(popupObj.getString("id"));
                        hspItem.setPopup_type(popupObj.getString("popup_type"));
                        hspItem.setPopup_code(popupObj.getString("popup_code"));
                        hspItem.setPopup_image(popupObj.getString("popup_image"));
                        hspItem.setImage_ratio(popupObj.getString("image_ratio"));
                        hspItem.setPopup_text(popupObj.getString("popup_text"));
                        hspItem.setDefault_status(popupObj.getString("default_status"));
                        if (popupObj.has("show_again_checkbox")){
                            hspItem.setShow_again_checkbox(popupObj.getString("show_again_checkbox"));
                        }
                        if (popupObj.has("link_my_catalogue")){
                            hspItem.setLink_my_catalogue(popupObj.getString("link_my_catalogue"));
                        }
                        if (popupObj.has("my_catalogue_id")){
                            hspItem.setMy_catalogue_id(popupObj.getString("my_catalogue_id"));
                        }
                        if (popupObj.has("catalogue_name")){
                            hspItem.setCatalogue_name(popupObj.getString("catalogue_name"));
                        }
                        if (popupObj.has("product_count")){
                            hspItem.setProduct_count(popupObj.getString("product_count"));
                        }
                        if (popupObj.has("which_master")){
                            hspItem.setWhich_master(popupObj.getString("which_master"));
                        }
                        // The popup data is kept on the singleton as well as handed to the dialog.
                        SingletonClass.getinstance().hspData = hspItem;
                        new HomeScreenPopups(getActivity(), hspItem).showDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The broad catch means a runtime error while rendering still falls through to
                // hideLoader below.
                try {
                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    int height = displayMetrics.heightPixels;
                    int width = displayMetrics.widthPixels;
                    // Style 1 shows the banner card and the category grids, and hides the featured
                    // list.
                    if (SingletonClass.getinstance().settings.get("homescreen_style").equals("1")) {
                        llFeatureList.setVisibility(View.GONE);
                        llFeatureCatList.setVisibility(View.VISIBLE);
                        banner_card.setVisibility(View.VISIBLE);
                        banner_card.setBackgroundColor(JfColors.get("body_background"));
                        // With a single banner the page indicator is hidden, because there is
                        // nothing to page through.
                        if (brandingList != null && !brandingList.isEmpty()) {
                            adapter = new ViewPagerAdapter(getActivity(), brandingList);
                            banner_pager.setAdapter(adapter);
                            banner_indicator.setViewPager(banner_pager);
                            if (brandingList.size() == 1) {
                                banner_indicator.setVisibility(View.GONE);
                            }
                            // Timer callbacks run off the main thread, so they post to this
                            // main-looper handler rather than touching the pager directly.
                            handler = new Handler(Looper.getMainLooper());
                            // position starts at 0, and each tick moves to currentItem + 1 until
                            // position reaches the banner count, after which the next tick wraps
                            // to 0. For example, with 3 banners the ticks set 1, 2, then 3, which
                            // ViewPager clamps to 2, then 0.
                            runnable = new Runnable() {
                                private int position = 0;

                                public void run() {
                                    if (position >= brandingList.size()) {
                                        position = 0;
                                    } else {
                                        position = banner_pager.getCurrentItem() + 1;
                                    }
                                    banner_pager.setCurrentItem(position, true);
                                }
                            };
                            timer = new Timer();
                            // The delay and period are both transition_seconds. Timer.schedule
                            // throws IllegalArgumentException when the period is 0 or less.
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    handler.post(runnable);
                                }
                            }, transition_seconds, transition_seconds);
                        }
                        // Any whichMaster other than design_master falls back to the inventory
                        // list here.
                        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                            createHomeStyle1View(SingletonClass.getinstance().designMasterCategoryList);
                        } else {
                            createHomeStyle1View(SingletonClass.getinstance().inventoryMasterCategoryList);
                        }
                    } else if (SingletonClass.getinstance().settings.get("homescreen_style").equals("3")) {
                        banner_card.setBackgroundColor(JfColors.get("body_background"));
                        banner_card.setVisibility(View.GONE);
                        videoframe.setVisibility(View.VISIBLE);
                        int video;
                        // getIdentifier returns 0 when no raw resource of that name exists, and in
                        // that case the video setup is skipped.
                        video = getResources().getIdentifier("branding_video", "raw", getActivity().getPackageName());
                        if (video != 0) {
                            String path = "android.resource://" + getActivity().getPackageName() + "/" + R.raw.branding_video;
                            if (!path.isEmpty() && Uri.parse(path) != null) {
                                HomeFragment.this.video.setVideoURI(Uri.parse(path));
                                HomeFragment.this.video.requestFocus();
                                HomeFragment.this.video.start();
                                HomeFragment.this.video.seekTo(1);
                                // Looping is switched on once the player is prepared.
                                HomeFragment.this.video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        mp.setLooping(true);
                                    }
                                });
                            }
                        }
                        llFeatureList.setVisibility(View.VISIBLE);
                        llFeatureList.setBackgroundColor(JfColors.get("home_3_body_background"));
                        llFeatureCatList.setVisibility(View.GONE);
                        // Style 3 reads the design-master categories whatever whichMaster holds.
                        ArrayList<Category> list = SingletonClass.getinstance().designMasterCategoryList;
                        for (int i = 0; i < list.size(); i++) {
                            TextView textView = new TextView(getActivity());
                            textView.setTextSize(15);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                    ));
                            // The margins are raw pixels, not dp: 6 vertical in landscape and 10
                            // in portrait.
                            if (Common.init().isLandScapeMode(getActivity())) {
                                layoutParams.setMargins(10, 6, 10, 6);
                            } else
                                layoutParams.setMargins(10, 10, 10, 10);
                            textView.setLayoutParams(layoutParams);
                            textView.setTypeface(Typeface.DEFAULT_BOLD);
                            textView.setGravity(Gravity.START);
                            textView.setTextColor(JfColors.get("highlight_color"));
                            textView.setText(list.get(i).cat_name);
                            // A category without subcategories adds nothing, and its title is
                            // added only together with its grid.
                            if (list.get(i).subcategories.size() > 0) {
                                final RecyclerView rv_catList = new RecyclerView(getActivity());
                                GridLayoutManager gridLayoutManager;
                                // Landscape uses 3 columns and portrait uses 1.
                                if (Common.init().isLandScapeMode(getActivity())) {
                                    gridLayoutManager = new GridLayoutManager(getActivity(), 3);
                                } else
                                    gridLayoutManager = new GridLayoutManager(getActivity(), 1);
                                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                                rv_catList.setLayoutManager(gridLayoutManager);
                                rv_catList.setLayoutParams(new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                ));
                                rv_catList.setHasFixedSize(true);
                                rv_catList.setNestedScrollingEnabled(false);
                                ArrayList<Category> subCatList = new ArrayList<>(list.get(i).subcategories);
                                // The first subcategory is removed from a copy, so the shared
                                // category list stays intact across repeated builds.
                                subCatList.remove(0);
                                HomeScreenStyle3CatListAdapter catListAdapter = new HomeScreenStyle3CatListAdapter(getActivity(), subCatList);
                                rv_catList.setAdapter(catListAdapter);
                                llFeatureList.addView(textView);
                                llFeatureList.addView(rv_catList);
                            }
                        }
                    } else {
                        // Any style other than 1 or 3 lands here and shows the banner plus
                        // featured product rows.
                        banner_card.setBackgroundColor(JfColors.get("body_background"));
                        banner_card.setVisibility(View.VISIBLE);
                        banner_indicator.setVisibility(View.VISIBLE);
                        homeLinear.setBackgroundColor(JfColors.get("body_background"));
                        // The banner setup and auto-advance are the same as in the style 1 branch
                        // above.
                        if (brandingList != null && !brandingList.isEmpty()) {
                            adapter = new ViewPagerAdapter(getActivity(), brandingList);
                            banner_pager.setAdapter(adapter);
                            banner_indicator.setViewPager(banner_pager);
                            if (brandingList.size() == 1) {
                                banner_indicator.setVisibility(View.GONE);
                            }
                            handler = new Handler(Looper.getMainLooper());
                            runnable = new Runnable() {
                                private int position = 0;

                                public void run() {
                                    if (position >= brandingList.size()) {
                                        position = 0;
                                    } else {
                                        position = banner_pager.getCurrentItem() + 1;
                                    }
                                    banner_pager.setCurrentItem(position, true);
                                }
                            };
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    handler.post(runnable);
                                }
                            }, transition_seconds, transition_seconds);
                        }
                        llFeatureList.setVisibility(View.VISIBLE);
                        llFeatureList.setBackgroundColor(JfColors.get("body_background"));
                        llFeatureCatList.setVisibility(View.GONE);
                        if (thmFeaturedProduct != null && !thmFeaturedProduct.isEmpty()) {
                            // headers are added here
                            for (int i = 0; i < thmFeaturedProduct.size(); i++) {

                                // Each featured list gets a header inflated without a parent. The
                                // header is attached only when show_title is "Yes" and the list
                                // has products.
                                final View rowView = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
                                rowView.setBackgroundColor(JfColors.get("body_background"));

                                TextView v = rowView.findViewById(R.id.mycat_name);
                                LinearLayout header = rowView.findViewById(R.id.llheading);

                                v.setText(thmFeaturedProduct.get(i).name.toUpperCase());
                                v.setTextColor(JfColors.get("highlight_color"));
                                // make_border gives the title a highlight-colored underline 1.5dp
                                // thick.
                                v.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));

                                // An align value of "2" centers the header, and any other value
                                // aligns it to START.
                                if (thmFeaturedProduct.get(i).align.equalsIgnoreCase("2")) {
                                    header.setGravity(Gravity.CENTER);
                                } else {
                                    header.setGravity(Gravity.START);
                                }

                                // A show_view_all of "yes", in any case, reveals the spacer and
                                // the View All button tinted with the navigation colors.
                                if (thmFeaturedProduct.get(i).show_view_all.equalsIgnoreCase("yes")) {
                                    View view_all_margin = rowView.findViewById(R.id.space);
                                    Button view_all_btn = rowView.findViewById(R.id.view_all_btn);
                                    view_all_margin.setVisibility(View.VISIBLE);
                                    view_all_btn.setVisibility(View.VISIBLE);
                                    view_all_btn.setBackgroundResource(R.drawable.round_button_background);
                                    view_all_btn.getBackground().setColorFilter(JfColors.get("nav_bar_bg_color"), PorterDuff.Mode.SRC_IN);
                                    view_all_btn.setTextColor(JfColors.get("nav_bar_foreground_color"));
                                    view_all_btn.setText("View All");

                                    // The listener captures a final copy of i and looks up
                                    // thmFeaturedProduct at click time.
                                    final int position = i;
                                    view_all_btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // A view_all_based of "featured" opens
                                            // ProductViewActivity by featured id in featuredBased
                                            // mode. Any other value opens it in filter mode by
                                            // view_all_cat_id. Both pass the name, product count,
                                            // image type, default sort and current master.
                                            if (thmFeaturedProduct.get(position).view_all_based.equalsIgnoreCase("featured")) {
                                                Intent intent = new Intent(getActivity(), ProductViewActivity.class);
                                                intent.putExtra("featured_id", thmFeaturedProduct.get(position).id);
                                                intent.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                                intent.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                                intent.putExtra("mode", "featuredBased");
                                                intent.putExtra("image_type", thmFeaturedProduct.get(position).imageType);
                                                intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                                intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                                                startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(getActivity(), ProductViewActivity.class);
                                                intent.putExtra("cat_id", thmFeaturedProduct.get(position).view_all_cat_id);
                                                intent.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                                intent.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                                intent.putExtra("mode", "filter");
                                                intent.putExtra("image_type", thmFeaturedProduct.get(position).imageType);
                                                intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                                intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }
                                // The scroll view and inner row are built for every list but used
                                // only for image type "7".
                                HorizontalScrollView scrollView = new HorizontalScrollView(getActivity());
                                scrollView.setHorizontalScrollBarEnabled(false);
                                LinearLayout linearLayout = new LinearLayout(getActivity());
                                linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                                // Image type "7" adds a center-cropped branding image before the
                                // products, half the screen wide minus 10 px and 40% of the screen
                                // height. For example, a 1080x1920 screen gives 530 x 768 px.
                                if (thmFeaturedProduct.get(i).imageType.equalsIgnoreCase("7")) {
                                    ImageView brandImage = new ImageView(getActivity());
                                    brandImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    brandImage.setPadding(0, 10, 0, 10);

                                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(width / 2 - 10, (height / 2) - (height / 10));
                                    brandImage.setLayoutParams(params1);

                                    Picasso.get()
                                            .load(SingletonClass.getinstance().IMG_FEATURED_BRANDING_FOLDER + thmFeaturedProduct.get(i).branding_img)
                                            .placeholder(R.drawable.default_img)
                                            .error(R.drawable.default_img)
                                            .into(brandImage);
                                    linearLayout.addView(brandImage);
                                }

                                // A list with no products adds nothing, not even its header.
                                if (!(thmFeaturedProduct.get(i).productList.size() == 0)) {
                                    final RecyclerView rv_catList = new RecyclerView(getActivity());
                                    rv_catList.addItemDecoration(new EqualSpacingItemDecoration(8, EqualSpacingItemDecoration.HORIZONTAL));
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    rv_catList.setLayoutManager(layoutManager);
                                    llFeatureList.setPadding(3, 3, 3, 3);
                                    rv_catList.setLayoutParams(new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                    ));
                                    rv_catList.setHasFixedSize(true);
                                    rv_catList.setNestedScrollingEnabled(false);
                                    hotadapter = new HotProductAdapter(getActivity(), thmFeaturedProduct.get(i).productList, thmFeaturedProduct.get(i).imageType);
                                    rv_catList.setAdapter(hotadapter);
                                    // The header is added before its row, so each title sits
                                    // directly above its products.
                                    if (thmFeaturedProduct.get(i).show_title.equalsIgnoreCase("Yes")) {
                                        llFeatureList.addView(rowView);
                                    }

                                    // For type "7" the product row sits beside the branding image
                                    // inside the horizontal scroll, and otherwise it is added
                                    // directly.
                                    if (thmFeaturedProduct.get(i).imageType.equalsIgnoreCase("7")) {
                                        linearLayout.addView(rv_catList);
                                        scrollView.addView(linearLayout);
                                        llFeatureList.addView(scrollView);
                                    } else
                                        llFeatureList.addView(rv_catList);
                                }
                            }
                        }
                    }
                    // For salespersons, a set isfinalize triggers one session-list fetch and is
                    // then cleared. For any other user type it is simply cleared.
                    if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
                        if (SingletonClass.getinstance().isfinalize) {
                            fetchSessionList(SingletonClass.getinstance().userId);
                            SingletonClass.getinstance().isfinalize = false;
                        }
                    } else
                        SingletonClass.getinstance().isfinalize = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The loader is hidden after both blocks, whether parsing or rendering threw.
                JfLoader.getInstance().hideLoader(getActivity());
            }

            @Override
            public void onError(VolleyError error) {
                JfLoader.getInstance().hideLoader(getActivity());
            }

            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(getActivity());
            }
        });
    }

    /**
     * Loads the sort options into a fresh sortSettingList on the singleton. Errors and request
     * start are ignored.
     */
    private void fetchSortParams() {
        /* create and get reference for the URL */
        final String Url = net.Server + net.Folder + "SortParams";
        /* require post parameters */
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        // user_id is sent only when the singleton has a non-empty one.
        if (SingletonClass.getinstance().userId != null && !SingletonClass.getinstance().userId.isEmpty()) {
            params.put("user_id", SingletonClass.getinstance().userId);
        }
        JfServer.request(getActivity(), Url, params, false, "HomeFragment", "SortParams", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String jsonString) {
                try {
                    JSONArray jsonArray = new JSONArray(jsonString);
                    // The list is replaced before parsing. A bad element leaves the new list with
                    // only the items read before it, and each element needs all five keys.
                    SingletonClass.getinstance().sortSettingList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        SortSettings items = new SortSettings();
                        items.sort = jsonObject.getString("sort");
                        items.short_code = jsonObject.getString("short_code");
                        items.label = jsonObject.getString("label");
                        items.type = jsonObject.getString("type");
                        items.value = jsonObject.getString("value");
                        SingletonClass.getinstance().sortSettingList.add(items);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }

            @Override
            public void onRequestStart() {
            }
        });
    }

    /**
     * Rebuilds the style 1 category area from scratch. Only categories with showonHomescreen "1"
     * get a header. Each header's tag is its index among the shown headers, and that index is used
     * to look up the matching expand icon.
     */
    final void createHomeStyle1View(ArrayList<Category> Selectedlist) {
        // The holder and both index lists are cleared together, so header tags restart at 0 and
        // keep matching exp_col_list.
        homestyle1_bottom_holder.removeAllViews();
        Catogeryslist.clear();
        exp_col_list.clear();
        int incrementcount = 0;
        for (int i = 0; i < Selectedlist.size(); i++) {
            if (Selectedlist.get(i).showonHomescreen.equalsIgnoreCase("1")) {
                final View rowView = getLayoutInflater().inflate(R.layout.cat_header, null, false);
                rowView.setBackgroundColor(JfColors.get("body_background"));
                LinearLayout header = rowView.findViewById(R.id.llheading);
                // The tag indexes exp_col_list. Grids are added only for categories that have
                // subcategories, while icons are added for every shown header.
                header.setTag("" + incrementcount);

                TextView v = rowView.findViewById(R.id.mycat_name);
                v.setTextColor(JfColors.get("highlight_color"));
                v.setText(Selectedlist.get(i).cat_name);
                v.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));

                ImageView exp_col_btn = rowView.findViewById(R.id.col_exp_btn);
                exp_col_btn.setImageResource(R.drawable.add);
                exp_col_btn.setColorFilter(JfColors.get("highlight_color"));
                // The icon starts hidden, but it is still stored so the tag-to-icon mapping stays
                // aligned.
                exp_col_btn.setVisibility(View.GONE);
                exp_col_list.add(exp_col_btn);

                header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // A shown category without subcategories is never added to the holder, though its
                // icon still takes a slot in exp_col_list.
                if (Selectedlist.get(i).subcategories.size() > 0) {
                    // The holder becomes visible as soon as any shown category has subcategories.
                    homestyle1_bottom_holder.setVisibility(View.VISIBLE);
                    rv_catList = new RecyclerView(getActivity());
                    rv_catList.setVisibility(View.GONE);
                    int spanCount;
                    if (Common.init().isLandScapeMode(getActivity())) {
                        spanCount = 3;
                    } else {
                        spanCount = 1;
                    }
                    // The grid never scrolls vertically. With WRAP_CONTENT height it grows to fit
                    // all its rows.
                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount, RecyclerView.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    rv_catList.setLayoutManager(layoutManager);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(8, 0, 8, 0);
                    rv_catList.setLayoutParams(params);
                    rv_catList.setHasFixedSize(false);
                    rv_catList.setNestedScrollingEnabled(false);
                    rv_catList.addItemDecoration(new EqualSpacingItemDecoration(15, EqualSpacingItemDecoration.VERTICAL));
                    // Subcategories are copied, so dropping an entry below does not change the
                    // shared category.
                    ArrayList<Category> subArray = new ArrayList<>(Selectedlist.get(i).subcategories);
                    // When show_all_on_home is "No", a leading subcategory named "all" in any case
                    // is dropped. The list is non-empty here, so get(0) is in range.
                    if (SingletonClass.getinstance().settings.get("show_all_on_home").equalsIgnoreCase("No")) {
                        if (subArray.get(0).cat_name.toLowerCase().equals("all")) {
                            subArray.remove(0);
                        }
                    }
                    // Tapping a subcategory opens SubCatFragment with the list and name that the
                    // adapter reports.
                    HomeScreenCategoryTabAdapter catListAdapter = new HomeScreenCategoryTabAdapter(getActivity(), spanCount, subArray, new OnCategoryClickListener() {
                        @Override
                        public void OnCategoryClick(Category catItem, ArrayList<Category> selectedCatItemList, String selectedCatName) {
                            addFragWithArray(selectedCatItemList, selectedCatName);
                        }
                    });
                    rv_catList.setAdapter(catListAdapter);
                    homestyle1_bottom_holder.addView(rowView);
                    homestyle1_bottom_holder.addView(rv_catList);
                    Catogeryslist.add(rv_catList);
                }
                // A new grid starts GONE, so this branch runs for every grid just added. It fades
                // the grid in over 500 ms after a 100 ms delay, sets expend_status to 0 and shows
                // the minus icon.
                if (Selectedlist.get(i).subcategories.size() > 0) {
                    if (Catogeryslist.get(Catogeryslist.size() - 1).getVisibility() == View.GONE) {
                        expend_status = 0;
                        Catogeryslist.get(Catogeryslist.size() - 1).setVisibility(View.VISIBLE);
                        Catogeryslist.get(Catogeryslist.size() - 1).setAlpha(0.0f);
                        Catogeryslist.get(Catogeryslist.size() - 1).animate()
                                .alpha(1.0f)
                                .setStartDelay(100)
                                .setDuration(500).start();
                        // The header's tag selects the icon, e.g. "2" for the third shown header.
                        Picasso.get()
                                .load(R.drawable.minus)
                                .into(exp_col_list.get(Integer.parseInt(header.getTag().toString())));
                    }
                }
                incrementcount++;
            }
        }
    }

    /**
     * Replaces the content of subcatFragmentContiner with a SubCatFragment that carries the
     * subcategories, their name and mode "home_screen", using slide animations. The transaction
     * goes on the back stack as "subcat1". executePendingTransactions applies it immediately
     * instead of on a later main-loop pass.
     */
    private void addFragWithArray(ArrayList<Category> selectedCatItemList, String selectedCatName) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        SubCatFragment fragment = new SubCatFragment();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Bundle b = new Bundle();
        b.putParcelableArrayList("subcat", selectedCatItemList);
        b.putString("selectedCatName", selectedCatName);
        b.putString("mode", "home_screen");
        fragment.setArguments(b);
        ft.setCustomAnimations(R.anim.slide_in_down, R.anim.slid_out_up, R.anim.slid_in_up, R.anim.slid_out_down);
        ft.replace(R.id.subcatFragmentContiner, fragment);
        ft.addToBackStack("subcat1");
        ft.commit();
        // Running pending transactions here means the new fragment is attached before this method
        // returns.
        getActivity().getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Requests this user's sessions and opens the client picker with the result. An object reply
     * with error shows the message and an empty picker. An object reply without error opens
     * nothing, and an array reply fills the picker.
     */
    private void fetchSessionList(String UserId) {
        /* create and get reference for the URL */
        final String Url = net.Server + net.Folder + "Session_Master";
        /* require post parameters */
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", UserId);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(getActivity(), Url, params, "HomeFragment", "Session_Master", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String jsonString) {
                try {
                    // The stored session is cleared in both preferences and the singleton before
                    // the reply is examined, so even an unparsable reply leaves no session
                    // selected.
                    pref = getActivity().getSharedPreferences(PREF_NAME, PRIVATE_MODE);
                    editor = pref.edit();
                    SingletonClass.getinstance().session_id = "";
                    SingletonClass.getinstance().session_name = "";
                    editor.remove("session");
                    editor.remove("sessionname");
                    editor.apply();
                    // nextValue reveals whether the top-level reply is an object or an array.
                    Object json = new JSONTokener(jsonString).nextValue();
                    if (json instanceof JSONObject) {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        if (jsonObject.has("error")) {
                            JfToast.makeText(getActivity(), jsonObject.getString("error"), Toast.LENGTH_LONG);
                            // A null list makes the dialog show its empty-state text in place of
                            // the list.
                            new ClientListDialog(getActivity(), null);
                        }
                    } else if (json instanceof JSONArray) {
                        JSONArray jsonArray = new JSONArray(jsonString);
                        List<Map<String, String>> datalist = new ArrayList<Map<String, String>>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Map<String, String> datum = new HashMap<String, String>();
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // The server's id is stored as session_id, which is the key the item
                            // click reads back.
                            datum.put("session_id", jsonObject.getString("id"));
                            datum.put("time_stamp", jsonObject.getString("time_stamp"));
                            datum.put("session_name", jsonObject.getString("session_name"));
                            datalist.add(datum);
                        }
                        new ClientListDialog(getActivity(), datalist);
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
     * Posts a new session name for the user. An ack of "1" toasts and refetches the list, which
     * opens a fresh picker. Any other ack, or an error, shows nothing.
     */
    private void createSession(String UserId, String SessionName) {
        /* create and get reference for the URL */
        final String Url = net.Server + net.Folder + "Session_Master/addToSession";
        /* require post parameters */
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", UserId);
        params.put("session_name", SessionName);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(getActivity(), Url, params, "HomeFragment", "addToSession", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String jsonString) {
                try {
                    JSONObject Object = new JSONObject(jsonString);
                    String ack = Object.getString("ack");
                    // ack is a required key, and its absence throws JSONException.
                    if (ack.equals("1")) {
                        JfToast.makeText(getActivity(), "New session added successfully.", Toast.LENGTH_LONG);
                        fetchSessionList(UserId);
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
     * Stacks two solid layers. The border color fills the bounds and the back color covers
     * everything except a bottom strip, giving an underline. For example, at density 2 the strip
     * is 3 px.
     */
    public Drawable make_border(int border_color, int back_color) {
        Drawable colorDrawables[] = {new ColorDrawable(border_color), new ColorDrawable(back_color)};
        LayerDrawable newDrawable = new LayerDrawable(colorDrawables);
        int pix = getPixelsInDP(1.5f);
        newDrawable.setLayerInset(0, 0, 0, 0, 0);
        newDrawable.setLayerInset(1, 0, 0, 0, pix);
        return newDrawable;
    }

    /**
     * Converts dp to pixels and truncates the result. For example, 1.5dp at density 2.75 is 4.125,
     * which becomes 4.
     */
    private int getPixelsInDP(float val) {
        Resources r = getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, val, r.getDisplayMetrics());
        return px;
    }

    private Drawable make_fullBorder(int border_color) {
        GradientDrawable front_draw = new GradientDrawable();
        front_draw.setStroke(3, border_color);
        front_draw.setCornerRadius(8);
        front_draw.setColor(JfColors.get("menu_bg_color"));
        return front_draw;
    }

    /**
     * Solid fill with an 8 px corner radius. The Sangam tab listeners use it for the active
     * button.
     */
    final Drawable make_back(int colorDrawables) {
        GradientDrawable front_draw = new GradientDrawable();
        front_draw.setColor(colorDrawables);
        front_draw.setCornerRadius(8);
        return front_draw;
    }

    /**
     * Drops the layout to transparent at once, then fades it back to opaque through 0.5 over 500
     * ms.
     */
    private void fadeOutIn(LinearLayout linearLayout) {
        linearLayout.setAlpha(0f);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(linearLayout, "alpha", 0.0f, 0.5f, 1.0f);
        ObjectAnimator anim4 = ObjectAnimator.ofFloat(linearLayout, "alpha", 0.0f);
        anim4.start();
        anim1.setDuration(500);
        animatorSet.play(anim1);
        animatorSet.start();
    }

    /**
     * Restarts the branding video each time the fragment starts. It also restarts a video held by
     * the last style 1 grid's adapter, if there is one. The cast holds because that grid's adapter
     * is a HomeScreenCategoryTabAdapter.
     */
    @Override
    public void onStart() {
        super.onStart();
        video.start();
        if (rv_catList != null) {
            if (rv_catList.getAdapter() != null && ((HomeScreenCategoryTabAdapter) rv_catList.getAdapter()).videoView != null) {
                ((HomeScreenCategoryTabAdapter) rv_catList.getAdapter()).videoView.requestFocus();
                ((HomeScreenCategoryTabAdapter) rv_catList.getAdapter()).videoView.start();
            }
        }
    }

    /**
     * Cancelling the Timer stops new posts, and removing the runnable drops any already queued.
     * Without both, a tick could move a pager belonging to the destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Redraws the style 1 area for the current master without the fade that the design-change
     * callback adds. It stops the refresh spinner for every style.
     */
    public void reloadCategory() {
        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
            if (SingletonClass.getinstance().settings.get("homescreen_style").equals("1"))
                createHomeStyle1View(SingletonClass.getinstance().designMasterCategoryList);
        } else if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {
            if (SingletonClass.getinstance().settings.get("homescreen_style").equals("1"))
                createHomeStyle1View(SingletonClass.getinstance().inventoryMasterCategoryList);
        }
        sr_layout.setRefreshing(false);
    }

    /**
     * Only asks MainActivity to refetch categories. This method does not stop the spinner;
     * reloadCategory does.
     */
    @Override
    public void onRefresh() {
        ((MainActivity) getActivity()).fetchCat(SingletonClass.getinstance().userId, SingletonClass.getinstance().whichMaster, 1, true, "0");
    }

    /**
     * The constructor builds and shows a separate AlertDialog for entering a new client name. That
     * AlertDialog, not this Dialog, is what appears.
     */
    public class CreateClient extends Dialog implements View.OnClickListener {
        private EditText filterText = null;
        TextView title, createnew;

        CreateClient(final Context context) {
            super(context);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            final View textEntryView;
            textEntryView = getLayoutInflater().inflate(R.layout.createmasterlayout, null);
            alertDialogBuilder.setView(textEntryView);
            setTitle("Create Client");
            filterText = textEntryView.findViewById(R.id.editBox);
            title = textEntryView.findViewById(R.id.listtitle);
            createnew = textEntryView.findViewById(R.id.submitclient);

            title.setTextColor(navigationFg);
            createnew.setTextColor(JfColors.get("nav_bar_bg_color"));
            title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
            title.setText("Create Client");

            createnew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty input shows a prompt and a non-empty name creates a session. The
                    // dialog closes in both cases.
                    if (filterText.getText().toString().isEmpty()) {
                        JfToast.makeText(context, "Please Enter Client Name", Toast.LENGTH_SHORT);
                    } else {
                        createSession(SingletonClass.getinstance().userId, filterText.getText().toString());
                    }
                    alertDialog1.cancel();
                }
            });

            // The AlertDialog is stored in alertDialog1 so the submit listener can cancel it.
            alertDialog1 = alertDialogBuilder.create();
            alertDialog1.show();
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Builds and shows a session picker with a search box and a create-new link, held in
     * alertDialog1.
     */
    public class ClientListDialog extends Dialog implements View.OnClickListener {
        private EditText filterText = null;
        TextView title, createnew, notext;
        private ListView list;
        SimpleAdapter adapter = null;

        ClientListDialog(final Context context, List<Map<String, String>> datalist) {
            super(context);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            final View textEntryView = getLayoutInflater().inflate(R.layout.clientlistlayout, null);
            alertDialogBuilder.setView(textEntryView);
            setTitle("Select Client");
            filterText = textEntryView.findViewById(R.id.editBox);
            title = textEntryView.findViewById(R.id.listtitle);
            createnew = textEntryView.findViewById(R.id.createnew);
            notext = textEntryView.findViewById(R.id.notext);

            title.setTextColor(navigationFg);
            createnew.setTextColor(JfColors.get("nav_bar_bg_color"));
            title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
            title.setText("Select Client");
            // The watcher is attached before the adapter exists. onTextChanged checks notext
            // before using the adapter.
            filterText.addTextChangedListener(filterTextWatcher);

            list = textEntryView.findViewById(R.id.List);
            // A null datalist shows the empty-state text and leaves adapter null.
            if (datalist == null) {
                list.setVisibility(View.GONE);
                notext.setVisibility(View.VISIBLE);
            } else {
                list.setVisibility(View.VISIBLE);
                notext.setVisibility(View.GONE);
                adapter = new SimpleAdapter(context, datalist, android.R.layout.simple_list_item_2, new String[]{"session_name", "time_stamp"}, new int[]{android.R.id.text1, android.R.id.text2});
                list.setAdapter(adapter);
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // SimpleAdapter returns the map behind the visible row, so the pick
                        // matches the filtered list on screen.
                        Map<String, String> item = (Map<String, String>) list.getItemAtPosition(position);
                        String id_session = item.get("session_id");
                        String name_session = item.get("session_name");
                        // The old session is removed and applied first. The chosen id and name are
                        // then committed, so preferences and the singleton end up holding the same
                        // session.
                        pref = getActivity().getSharedPreferences(PREF_NAME, PRIVATE_MODE);
                        editor = pref.edit();
                        SingletonClass.getinstance().session_id = "";
                        SingletonClass.getinstance().session_name = "";
                        editor.remove("session");
                        editor.remove("sessionname");
                        editor.apply();
                        if (editor != null) {
                            editor.putString("session", id_session);
                            editor.putString("sessionname", name_session);
                            editor.commit();
                            SingletonClass.getinstance().session_id = id_session;
                            SingletonClass.getinstance().session_name = name_session;
                        }
                        alertDialog1.cancel();
                    }
                });
            }
            // Create new closes the picker and opens CreateClient. A successful create refetches
            // the list and opens a new picker.
            createnew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog1.cancel();
                    new CreateClient(getActivity());
                }
            });

            alertDialog1 = alertDialogBuilder.create();
            // Back and outside taps do not close the picker. It closes through a row pick or
            // create new.
            alertDialog1.setCancelable(false);
            alertDialog1.setCanceledOnTouchOutside(false);
            alertDialog1.show();
        }

        @Override
        public void onClick(View v) {
        }

        /**
         * Detaches the search watcher.
         */
        public void onStop() {
            filterText.removeTextChangedListener(filterTextWatcher);
        }

        private TextWatcher filterTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs only while the list is shown. With a null datalist, notext is
                // visible and input is ignored.
                if (notext.getVisibility() == View.GONE) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }
}
