package com.evravan.jewelflowpro;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.material.tabs.TabLayout;
import com.evravan.jewelflowpro.fragment.AppGuideHome;
import com.evravan.jewelflowpro.fragment.MatrixGridViewFragment;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Product listing activity. Sets up the toolbar, the sort and filter bar, the multi-select
 * actions, the cart and wishlist buttons, the share action and the damara filter panel.
 */
public class ProductViewActivity extends AppCompatActivity {
    public String catName = "";
    public int isDamaraLandScape = 0;
    public MenuItem cancel;
    public LinearLayout ll_product_req;
    FrameLayout content_frame;
    LinearLayout tv_sort, tv_filter, ll_matrix_layout;
    Fragment fragment;
    FragmentManager frgManager;
    FragmentTransaction frgTransaction;
    TabLayout tablayout;
    SharedPreferences settingPref;
    RelativeLayout llWeightExpanded;
    Button btnSearch;
    boolean isFromPushNotification;
    LinearLayout llDesignNoContent;
    TextView tvSort;
    TextView tvFilter;
    ImageView img_Sort;
    ImageView img_Filte;
    ImageView iv_layout;
    CoordinatorLayout main_layout;
    int PRIVATE_MODE = 0;
    TextView ivMulti;
    TextView tvDesignNo;
    CheckBox cbDesignNo;
    TextView tvPriceCode;
    TextView tvWeight;
    TextView tvCollection;
    TextView tvPieces;
    TextView tvWidth;
    TextView tvKeywords;
    EditText etDesignNo;
    EditText etPriceCode;
    EditText etWeightMin;
    EditText etWeightMax;
    ImageView chk_degine;
    ImageView chk_pricecode;
    ImageView chk_weight;
    ImageView chk_collection;
    ImageView chk_price;
    ImageView chk_width;
    ImageView chk_keyword;
    int cwOptionIndexPosition = 0;
    private String expanded = "";
    private TextView tv_delete_sold_separator;
    private TextView tv_sold_avl_separator;
    private TextView tv_viewStyle_label;
    private TextView tv_select_layout_separator;
    private TextView tv_product_req_txt1;
    private TextView tv_product_req_txt2;
    private ImageView iv_product_req_call;
    private ImageView iv_product_req_wa;

    private NetworkCommunication net;

    private String image_type;
    private int sortIndexPosition;
    private String show_atc_matrix = "-1";
    private String featured_id = "";
    private String sortPosition = "";
    private String catId = "";
    private String collection_id = "";
    private String searchkey = "";
    private String matrix_count = "";
    private String mode = "";
    private String catalogueid = "";
    private String orderId = "";
    private String whichMaster = "";
    private String qsItemCodeState = "";
    private String qsItemCode = "";
    private String qsPriceCode = "";
    private String qsWeightMin = "";
    private String qsWeightMax = "";
    private String cat_branding_image = "";
    private LinearLayout lay_header;
    private JfToolbar jfToolbar;
    private HashMap<String, String> searchDataMap = null;
    private HashMap<String, String> advanceFilterSendMap = null;
    private LinearLayout ll_mark_as_sold;
    private LinearLayout ll_delete;
    private LinearLayout ll_avl;
    private LinearLayout tv_Done;
    private LinearLayout tv_multi;
    private LinearLayout tv_AddToCart;
    private TextView tvAddToCart;
    private LinearLayout tv_AddToShortlist;
    private TextView tvAddToShortlist;
    private LinearLayout tv_share_images;
    private TextView tvshare_image;
    private TextView tvMarkAsSold;
    private TextView tvDelete;
    private TextView tvAvl;
    private TextView tv_filter_select_separator;
    private TextView tv_sort_filter_separator;
    private TextView tv_cart_shortList_separator;
    private LinearLayout llMultiSelect;
    private boolean isSiyaRamSuperAdmin = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        // Reset on every creation, so the admin block below runs only if the flag is changed
        // before it is read.
        isSiyaRamSuperAdmin = false;
        setContentView(R.layout.activity_product_view);
        main_layout = findViewById(R.id.main_content);
        main_layout.setBackgroundColor(JfColors.get("body_background"));


        jfToolbar = new JfToolbar();
        jfToolbar.setUp(this, null, "");
        jfToolbar.setTitleText("Products");
        jfToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Leaving this screen clears the filter and multi-category flags, so the next
                // listing does not inherit them.
                SingletonClass.getinstance().isfilter = false;
                MultiCatSelectTreeActivity.isMultiCategory = false;
                // Opened from a push notification there may be nothing behind this screen, so it
                // finishes instead of going back.
                if (isFromPushNotification) {
                    finish();
                } else {
                    onBackPressed();
                }
            }
        });


        // Show the matrix app guide once, unless the user has already seen it
        if (SingletonClass.getinstance() != null && SingletonClass.getinstance().settings.get("show_app_guide") != null &&
                SingletonClass.getinstance().settings.get("show_app_guide").equalsIgnoreCase("YES")) {

            // A "matrix" value of "0" means the guide has not been dismissed yet, and "0" is also
            // the default when the key is absent.
            settingPref = getSharedPreferences("jewelflowSettings",
                    PRIVATE_MODE);
            String given_setting_status = settingPref.getString("matrix", "0");
            FrameLayout frm_app_guide_matrix = findViewById(R.id.frameAppGuide);
            if (given_setting_status.equals("0")) {
                frm_app_guide_matrix.setVisibility(View.VISIBLE);
                frgManager = getSupportFragmentManager();
                fragment = new AppGuideHome();
                frgTransaction = frgManager.beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putString("for_which", "matrix");
                fragment.setArguments(bundle);
                frgTransaction.replace(R.id.frameAppGuide,
                        fragment);
                frgTransaction.commit();
            } else {
                frm_app_guide_matrix.setVisibility(View.GONE);
            }
        }


        // This listing is not the cart or wishlist view, so those shared flags are cleared for
        // fragments that check them.
        SingletonClass.getinstance().isCart = false;
        SingletonClass.getinstance().isCartWhishlist = false;


        lay_header = (LinearLayout) findViewById(R.id.lay_header);
        tv_sort = (LinearLayout) findViewById(R.id.tv_sort);
        tv_filter = (LinearLayout) findViewById(R.id.tv_filter);
        ll_matrix_layout = (LinearLayout) findViewById(R.id.ll_matrix_layout);
        tvSort = (TextView) findViewById(R.id.tvSort);
        tvFilter = (TextView) findViewById(R.id.tvFilter);
        ivMulti = (TextView) findViewById(R.id.ivMulti);
        img_Sort = (ImageView) findViewById(R.id.img_sort);
        img_Filte = (ImageView) findViewById(R.id.img_filter);
        iv_layout = (ImageView) findViewById(R.id.iv_layout);
        content_frame = (FrameLayout) findViewById(R.id.content_frame);
        content_frame.setBackgroundColor(JfColors.get("body_background"));
        tv_filter_select_separator = (TextView) findViewById(R.id.tv_filter_select_separator);
        tv_multi = (LinearLayout) findViewById(R.id.tv_multi);
        llMultiSelect = (LinearLayout) findViewById(R.id.llMultiSelect);
        tv_Done = (LinearLayout) findViewById(R.id.tv_done);
        ll_mark_as_sold = (LinearLayout) findViewById(R.id.ll_mark_as_sold);
        ll_delete = (LinearLayout) findViewById(R.id.ll_delete);
        ll_avl = (LinearLayout) findViewById(R.id.ll_avl);
        tv_AddToCart = (LinearLayout) findViewById(R.id.tv_AddToCart);
        tvAddToCart = (TextView) findViewById(R.id.tvAddToCart);
        tv_AddToShortlist = (LinearLayout) findViewById(R.id.tv_AddToWishList);
        tv_share_images = (LinearLayout) findViewById(R.id.tv_share_images);
        tvshare_image = (TextView) findViewById(R.id.tvshare_image);
        tvAddToShortlist = (TextView) findViewById(R.id.tvAddToWishList);
        tvMarkAsSold = (TextView) findViewById(R.id.tvMarkAsSold);
        tvDelete = (TextView) findViewById(R.id.tvDelete);
        tvAvl = (TextView) findViewById(R.id.tvAvl);
        tv_viewStyle_label = (TextView) findViewById(R.id.tv_viewStyle_label);
        tv_sort_filter_separator = (TextView) findViewById(R.id.tv_sort_filter_separator);
        tv_cart_shortList_separator = (TextView) findViewById(R.id.tv_cart_shortList_separator);
        tv_select_layout_separator = (TextView) findViewById(R.id.tv_select_layout_separator);
        tv_delete_sold_separator = (TextView) findViewById(R.id.tv_delete_sold_separator);
        tv_sold_avl_separator = (TextView) findViewById(R.id.tv_sold_avl_separator);

        // Without a shortlist button the Done button keeps its layout width. With a shortlist
        // button it takes a 0.8 weight share of the bar.
        if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
            tv_AddToShortlist.setVisibility(View.GONE);
            tv_cart_shortList_separator.setVisibility(View.GONE);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.8f);
            tv_Done.setLayoutParams(params);
        }


        // The Select option starts hidden and is shown only in admin mode below.
        tv_multi.setVisibility(View.GONE);
        tv_filter_select_separator.setVisibility(View.GONE);

        lay_header.setBackgroundColor(JfColors.get("matrix_toolbar_bg_color"));
        tvSort.setTextColor(JfColors.get("matrix_toolbar_fg_color"));
        tvFilter.setTextColor(JfColors.get("matrix_toolbar_fg_color"));
        ivMulti.setTextColor(JfColors.get("matrix_toolbar_fg_color"));
        tv_viewStyle_label.setTextColor(JfColors.get("matrix_toolbar_fg_color"));
        img_Sort.setColorFilter(JfColors.get("matrix_toolbar_fg_color"));
        img_Filte.setColorFilter(JfColors.get("matrix_toolbar_fg_color"));
        iv_layout.setColorFilter(JfColors.get("matrix_toolbar_fg_color"));
        tv_sort_filter_separator.setTextColor(JfColors.get("matrix_toolbar_hairline_color"));
        tv_filter_select_separator.setTextColor(JfColors.get("matrix_toolbar_hairline_color"));
        tv_select_layout_separator.setTextColor(JfColors.get("matrix_toolbar_hairline_color"));
        findViewById(R.id.matrix_toolbar_bottom_line).setBackgroundColor(JfColors.get("matrix_toolbar_hairline_color"));
        // Admin mode: show the select option with mark sold, available and delete instead of cart and shortlist
        if (isSiyaRamSuperAdmin) {
            tv_viewStyle_label.setText("");
            tv_multi.setVisibility(View.VISIBLE);
            tv_filter_select_separator.setVisibility(View.VISIBLE);
            tv_AddToCart.setVisibility(View.GONE);
            tv_cart_shortList_separator.setVisibility(View.GONE);
            tv_AddToShortlist.setVisibility(View.GONE);
            ll_mark_as_sold.setVisibility(View.VISIBLE);
            ll_delete.setVisibility(View.VISIBLE);
            ll_avl.setVisibility(View.VISIBLE);
            tv_delete_sold_separator.setVisibility(View.VISIBLE);
            tv_sold_avl_separator.setVisibility(View.VISIBLE);
        }

        net = new NetworkCommunication(this);


        // --- GETTING FILTER QUERY ---
        Intent intent = getIntent();
        if (intent != null) {
            catId = intent.getStringExtra("cat_id");
            if (intent.hasExtra("collection_id") && intent.getStringExtra("collection_id") != null) {
                collection_id = intent.getStringExtra("collection_id");
            }
            mode = intent.getStringExtra("mode");
            // The online search modes list across every category, so the category id is forced to
            // "0" and the search key is taken from the intent instead.
            if (mode.equals("product_search_online") || mode.equalsIgnoreCase("product_search_online_filter")) {
                searchkey = intent.getStringExtra("search_key");
                catId = "0";
            }
            if (intent.hasExtra("show_atc_matrix")) {
                show_atc_matrix = intent.getStringExtra("show_atc_matrix");
            }
            if (intent.hasExtra("cat_branding_image")) {
                cat_branding_image = intent.getStringExtra("cat_branding_image");
            }
            featured_id = intent.getStringExtra("featured_id");
            catalogueid = intent.getStringExtra("catalogueId");
            orderId = intent.getStringExtra("order_id");
            catName = intent.getStringExtra("cat_name");
            matrix_count = intent.getStringExtra("matrix_count");
            image_type = intent.getStringExtra("image_type");

            //save_view_style_option
            if (SingletonClass.getinstance().settings.get("save_view_style_option").equalsIgnoreCase("Yes")) {
                // When the saved view style option is on, the stored preference replaces the
                // intent's style. The intent value is passed in as the default for when nothing
                // has been saved yet.
                image_type = PrefManager.getViewStyle(this, image_type);
            }

            // View style "7" is resolved by orientation: landscape gives "1", portrait gives "2".
            // Style "9" becomes "2" in landscape and stays "9" in portrait. Any other value passes
            // through unchanged.
            if (image_type != null && image_type.equalsIgnoreCase("7")) {
                if (Common.init().isLandScapeMode(this)) {
                    image_type = "1";
                } else {
                    image_type = "2";
                }
            } else if (image_type != null && image_type.equalsIgnoreCase("9")) {
                if (Common.init().isLandScapeMode(this)) {
                    image_type = "2";
                }
            }
            sortPosition = intent.getStringExtra("sort");
            isFromPushNotification = intent.getBooleanExtra("notification", false);
            whichMaster = intent.getStringExtra("which_master");
            if (intent.hasExtra("searchDataMap")) {
                searchDataMap = (HashMap<String, String>) intent.getSerializableExtra("searchDataMap");
            }
            if (intent.hasExtra("advanceFilterSendMap")) {
                advanceFilterSendMap = (HashMap<String, String>) intent.getSerializableExtra("advanceFilterSendMap");
            }

            // A filter map passed by the caller is used as it is. Only when none is passed is a
            // default map built from the current settings.
            HashMap<String, String> filta_query_Map = (HashMap<String, String>) intent.getSerializableExtra("filter_data");

            if(filta_query_Map == null){

                filta_query_Map = new HashMap<>();

                // Design master listings filter on design status, and all other masters filter on
                // inventory status. Exactly one of the two keys is put.
                if(whichMaster.equalsIgnoreCase("design_master")){

                    filta_query_Map.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));

                }else {
                    filta_query_Map.put("inventory_master", SingletonClass.getinstance().settings.get("selected_inventory_status_master"));
                }

                // The selected vendors are sent as one comma-joined string. For example,
                // ["V1","V2"] becomes "V1,V2", and an empty list gives "".
                filta_query_Map.put("vendor", TextUtils.join(",",SingletonClass.getinstance().selected_vendors_list));

            }

            // The map is stored on the shared singleton, so the grid fragment, the filter screen
            // and the tab listener all read the same filter state.
            SingletonClass.getinstance().filterSendMap = filta_query_Map;


            qsItemCodeState = intent.getStringExtra("state");
            qsItemCode = intent.getStringExtra("item_code");
            qsPriceCode = intent.getStringExtra("price_code");
            qsWeightMin = intent.getStringExtra("min_weight");
            qsWeightMax = intent.getStringExtra("max_weight");


            // Past-order listings have no sort option, so the sort button and its separator are
            // removed.
            if (mode.equalsIgnoreCase("client_past_order") || mode.equalsIgnoreCase("client_past_order_filter")) {
                tv_sort.setVisibility(View.GONE);
                tv_sort_filter_separator.setVisibility(View.GONE);
            }

            // Show/Hide View Style in Matrix
            if (SingletonClass.getinstance().settings.get("show_view_style_in_matrix").equalsIgnoreCase("No")) {
                ll_matrix_layout.setVisibility(View.GONE);
                tv_select_layout_separator.setVisibility(View.GONE);
            } else {
                ll_matrix_layout.setVisibility(View.VISIBLE);
                tv_select_layout_separator.setVisibility(View.VISIBLE);
            }
            // Order listings need the order status fetched for the given order id.
            if (mode.equals("order") || mode.equals("order_filter")) {
                fetchOrderStatus(orderId);
            }

            // Defaults to the first sort entry when no entry matches the intent's sort value. If
            // several entries match, the last one wins because the loop does not stop early.
            sortIndexPosition = 0;
            if (SingletonClass.getinstance().sortSettingList != null) {
                for (int i = 0; i < SingletonClass.getinstance().sortSettingList.size(); i++) {
                    if (SingletonClass.getinstance().sortSettingList.get(i).value.equalsIgnoreCase(sortPosition)) {
                        sortIndexPosition = i;
                    }
                }

            }
            // Multi-select positions start empty every time this screen is created.
            SingletonClass.getinstance().multiSelectedPos = new ArrayList<>();
            // Without cached sort settings they are fetched first. The sort tabs below are built
            // only from an already cached list.
            if (SingletonClass.getinstance().sortSettingList == null) {
                fetchSortParams();
            } else {
                // The sort tabs exist only in the isDamaraLandScape == 1 layout.
                if (isDamaraLandScape == 1) {
                    tablayout = findViewById(R.id.tab_layout_pm);
                    tablayout.setSelectedTabIndicatorColor(JfColors.get("menu_bg_color"));
                    tablayout.setTabTextColors(Color.BLACK, JfColors.get("menu_bg_color"));
                    tablayout.setSelectedTabIndicatorHeight(5);

                    for (int index = 0; index < SingletonClass.getinstance().sortSettingList.size(); index++) {

                        TabLayout.Tab newTab = tablayout.newTab();
                        // Tab text is "label ( type )". The selection listener finds the sort
                        // value again by rebuilding this same text, so the two formats must stay
                        // identical.
                        newTab.setText(SingletonClass.getinstance().sortSettingList.get(index).label + " ( " + SingletonClass.getinstance().sortSettingList.get(index).type + " )");
                        tablayout.addTab(newTab);

                    }

                    tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            for (int index = 0; index < SingletonClass.getinstance().sortSettingList.size(); index++) {

                                // Matching is by display text, so two entries with the same label
                                // and type resolve to the later one's value.
                                if ((SingletonClass.getinstance().sortSettingList.get(index).label + " ( " + SingletonClass.getinstance().sortSettingList.get(index).type + " )").equals(tab.getText().toString())) {
                                    sortPosition = SingletonClass.getinstance().sortSettingList.get(index).value;
                                }
                            }

                            Bundle args = new Bundle();
                            args.putString("cat_id", catId);
                            args.putString("collection_id", collection_id);
                            args.putString("mode", mode);
                            args.putString("matrix_count", String.valueOf(matrix_count));
                            args.putString("cat_branding_image", cat_branding_image);
                            args.putString("sort", sortPosition);
                            args.putString("search_key", searchkey);
                            args.putString("image_type", image_type);
                            args.putString("show_atc_matrix", show_atc_matrix);

                            if (mode.equals("my_catalogue") || mode.equals("catalogue_filter") || SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                                args.putString("catalogue", "" + catalogueid);
                            }
                            args.putString("which_master", "" + whichMaster);

                            if (mode.equals("order") || mode.equals("order_filter")) {
                                args.putString("order_id", "" + orderId);
                            }
                            // The current shared filter map is passed along, so a sort change
                            // keeps any filters already applied.
                            args.putSerializable("filter_data", SingletonClass.getinstance().filterSendMap);
                            frgManager = getSupportFragmentManager();
                            // The sort and filter header is hidden once the tab-driven grid is
                            // shown.
                            lay_header.setVisibility(View.GONE);
                            fragment = new MatrixGridViewFragment();
                            frgTransaction = frgManager.beginTransaction();
                            fragment.setArguments(args);
                            frgTransaction.replace(R.id.content_frame,
                                    fragment);
                            frgTransaction.commit();

                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });


                }


            }
             // The generic "Products" title set earlier is replaced by the category name from the
             // intent.
             jfToolbar.setTitleText(catName);
            frgManager = getSupportFragmentManager();

            // With category counts turned off, the count is always fetched first. With counts on,
            // the fragment loads directly unless a filter is active, the mode is a search, newest
            // or past-order list, or several categories are selected.
            if (SingletonClass.getinstance().settings.get("show_category_count").toLowerCase().equals("no")) {
                fetchProductMatrixCount(SingletonClass.getinstance().userId,
                        catId, mode);
            } else {

                if (SingletonClass.getinstance().isfilter) {
                    fetchProductMatrixCount(SingletonClass.getinstance().userId,
                            catId, mode);
                }else if (mode.equals("product_search_online") ||
                        mode.equalsIgnoreCase("newest") ||
                        mode.equals("newest_filter") || mode.equalsIgnoreCase("client_past_order") ||
                        mode.equalsIgnoreCase("client_past_order_filter") || mode.equalsIgnoreCase("all_past_orders") ||
                        mode.equals("past_orders")) {
                    fetchProductMatrixCount(SingletonClass.getinstance().userId,
                            catId, mode);

                } else {

                    if(MultiCatSelectTreeActivity.isMultiCategory){
                        fetchProductMatrixCount(SingletonClass.getinstance().userId,
                                catId, mode);
                    }else {
                        loadMatrixFragment();
                    }

                }
            }



        }
        // Each new listing starts in single-select mode.
        if (SingletonClass.getinstance() != null)
            SingletonClass.getinstance().multiSelectMode = "select";


        //show_view_more_banner  Show it only when user is logged out or logged in but not alloted this category
        if (SingletonClass.getinstance().settings.get("show_view_more_banner").equalsIgnoreCase("Yes") && !mode.equalsIgnoreCase("my_catalogue") && !mode.equalsIgnoreCase("catalogue_filter") && !SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
            // Shown when logged out ("0") or when this category is not allocated to the user
            // ("0").
            if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("0") || SingletonClass.getinstance().is_cat_allocated.equalsIgnoreCase("0")) {

                ll_product_req = findViewById(R.id.ll_product_req);
                tv_product_req_txt1 = findViewById(R.id.tv_product_req_txt1);
                tv_product_req_txt2 = findViewById(R.id.tv_product_req_txt2);
                iv_product_req_call = findViewById(R.id.iv_product_req_call);
                iv_product_req_wa = findViewById(R.id.iv_product_req_wa);

                // The layout's own text stays when the setting is empty.
                if(!SingletonClass.getinstance().settings.get("view_more_banner_text").isEmpty()){
                    tv_product_req_txt1.setText(SingletonClass.getinstance().settings.get("view_more_banner_text"));
                }

                if(ll_product_req != null){
                    ll_product_req.setBackgroundColor(JfColors.get("view_our_entire_product_range_bg_color"));
                    tv_product_req_txt1.setTextColor(JfColors.get("view_our_entire_product_range_fg_color"));
                    tv_product_req_txt2.setTextColor(JfColors.get("view_our_entire_product_range_fg_color"));
                    iv_product_req_call.setColorFilter(JfColors.get("view_our_entire_product_range_icon_color"));
                    iv_product_req_wa.setColorFilter(JfColors.get("view_our_entire_product_range_icon_color"));
                    ll_product_req.setVisibility(View.VISIBLE);
                    iv_product_req_call.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            fetchCallUs();
                        }
                    });

                    iv_product_req_wa.setVisibility(View.VISIBLE);

                    iv_product_req_wa.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String msg = "";
                            // A logged-in user's message carries name, company, city and mobile. A
                            // logged-out user's message carries only the request.
                            if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {
                                msg = "Hi,\nI want to view your entire product range for order selection. Kindly UPGRADE my account.\n\n" +
                                        SingletonClass.getinstance().userFullname + "\n" +
                                        SingletonClass.getinstance().company_name + " \n" +
                                        SingletonClass.getinstance().userCity + "\n" +
                                        SingletonClass.getinstance().userMobile;
                            } else {
                                msg = "Hi,\nI want to view your entire product range for order selection. Kindly UPGRADE my account.\n";
                            }

                            fetchWhatsAppNumber(msg);
                        }
                    });
                }


            }
        }

        // product sort
        tv_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sorting is ignored for past-order lists even when the button is visible.
                if (!mode.equals("all_past_orders") && !mode.equals("past_orders"))
                    showSortBottomSheet();
            }
        });

        // product filter
        tv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Advanced-filter results reopen the advanced filter screen. Every other mode goes
                // to the standard filter screen.
                if (mode.equals("advance_filter"))
                {
                    if (!mode.equals("all_past_orders"))
                        startActivity(new Intent(ProductViewActivity.this, AdvanceFilterActivity.class));
                }
                else {
                    // Past-order lists cannot be filtered.
                    if (!mode.equals("all_past_orders") && !mode.equals("past_orders")) {
                        Intent intent = new Intent(ProductViewActivity.this, FilterActivity.class);
                        intent.putExtra("cat_id", catId);
                        intent.putExtra("collection_id", collection_id);
                        // "_filter" variants are mapped back to their base mode, so the filter
                        // screen always sees the unfiltered mode name.
                        if (mode.equals("my_catalogue") || mode.equals("catalogue_filter")) {
                            intent.putExtra("mode", "my_catalogue");
                            intent.putExtra("which_master", "" + whichMaster);

                        } else if (mode.equals("all_filter")) {
                            intent.putExtra("mode", "all");
                            intent.putExtra("which_master", "" + whichMaster);
                        } else if (mode.equalsIgnoreCase("featuredBased") ||
                                mode.equalsIgnoreCase("featuredBased_filter")) {
                            // Featured listings are not tied to a category, so the category id is
                            // sent as "0" along with the featured id.
                            intent.putExtra("cat_id", "0");
                            intent.putExtra("featured_id", featured_id);
                            intent.putExtra("mode", mode);
                            intent.putExtra("which_master", "" + whichMaster);
                        } else if (mode.equals("newest") ||
                                mode.equals("newest_filter")) {
                            intent.putExtra("mode", "newest");
                            intent.putExtra("which_master", "" + whichMaster);
                        } else if (mode.equals("client_past_order") ||
                                mode.equals("client_past_order_filter")
                        ) {
                            intent.putExtra("mode", "client_past_order");
                            intent.putExtra("which_master", "" + whichMaster);
                        } else {
                            intent.putExtra("mode", mode);
                            intent.putExtra("which_master", "" + whichMaster);
                        }

                        if (mode.equals("product_search_online")) {
                            intent.putExtra("search_key", searchkey);
                        }
                        if (mode.equals("my_catalogue") || mode.equals("catalogue_filter")) {
                            intent.putExtra("catalogueId", "" + catalogueid);
                        }
                        if (mode.equals("order") || mode.equals("order_filter")) {
                            intent.putExtra("order_id", "" + orderId);
                        }

                        intent.putExtra("matrix_count", matrix_count);
                        intent.putExtra("cat_name", catName);
                        intent.putExtra("image_type", image_type);
                        intent.putExtra("cat_branding_image", cat_branding_image);

                        intent.putExtra("sort", "" + sortPosition);
                        intent.putExtra("show_atc_matrix", show_atc_matrix);

                        if (searchDataMap != null) {
                            intent.putExtra("searchDataMap", searchDataMap);
                        }


                        // The current filter map is passed so the filter screen opens with the
                        // existing selections.
                        intent.putExtra("filter_data", SingletonClass.getinstance().filterSendMap);
                        startActivity(intent);
                    }
                }
            }
        });
        tv_multi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only acts once the grid fragment has an adapter. This relies on the current
                // fragment being a MatrixGridViewFragment.
                if (fragment != null && ((MatrixGridViewFragment) fragment).mRecyclerView.getAdapter() != null) {
                    // Logged-out users are sent to login instead of entering multi-select.
                    if (SingletonClass.getinstance().loginFlag.equals("0")) {
                        Intent intent = new Intent(ProductViewActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        if (SingletonClass.getinstance() != null) {
                            // Entering multi-select clears earlier selections, and the header is
                            // replaced by the selection bar with a count of 0.
                            SingletonClass.getinstance().multiSelectMode = "multi_select";
                            SingletonClass.getinstance().multiSelectedIds.clear();
                            SingletonClass.getinstance().multiSelectedProducts.clear();
                        }
                        lay_header.setVisibility(View.GONE);
                        llMultiSelect.setVisibility(View.VISIBLE);
                        updateProductSelectionCount(0);
                    }

                    ((MatrixGridViewFragment) fragment).mRecyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        });

        ll_matrix_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showViewStyleSheet();


            }
        });

        tv_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming returns to single select and clears all selections. Cancel leaves
                // multi-select as it was.
                AlertDialog.Builder builder = new AlertDialog.Builder(ProductViewActivity.this);
                builder.setTitle("Alert!");
                builder.setMessage("Are you sure ,You want to clear all selection");
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (SingletonClass.getinstance() != null)
                            SingletonClass.getinstance().multiSelectMode = "select";
                        reset_multi_select();
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();

            }
        });
        ll_mark_as_sold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent when no product is selected. A toast is shown instead.
                if (SingletonClass.getinstance().multiSelectedIds != null && SingletonClass.getinstance().multiSelectedIds.size() > 0) {
                    JfAlerts.with(ProductViewActivity.this)
                            .setTitle(false, "Are you sure")
                            .setMessage(true, "You want to Mark these products as SOLD ?")
                            .setPrimaryButton(true, "Yes")
                            .setSecondaryButton(true, "No")
                            .setCancelable(false)
                            .setAlertType(4)
                            .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                @Override
                                public void onPrimaryButtonClick() {
                                    // Ids are joined with commas and no trailing comma. For
                                    // example, [12, 40, 7] gives "12,40,7".
                                    StringBuilder designfiles = new StringBuilder();
                                    for (int i = 0; i < SingletonClass.getinstance().multiSelectedIds.size(); i++) {
                                        if (SingletonClass.getinstance().multiSelectedIds.size() - 1 == i) {
                                            designfiles.append(SingletonClass.getinstance().multiSelectedIds.get(i));
                                        } else {
                                            designfiles.append(SingletonClass.getinstance().multiSelectedIds.get(i));
                                            designfiles.append(",");
                                        }
                                    }
                                    markProduct(designfiles.toString(), "sold");

                                }

                                @Override
                                public void onSecondaryButtonClick() {

                                }
                            }).show();

                } else {
                    JfToast.makeText(ProductViewActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT);
                }
            }
        });
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SingletonClass.getinstance().multiSelectedIds != null && SingletonClass.getinstance().multiSelectedIds.size() > 0) {
                    JfAlerts.with(ProductViewActivity.this)
                            .setTitle(false, "Are you sure")
                            .setMessage(true, "You want to DELETE these products ?")
                            .setPrimaryButton(true, "Yes")
                            .setSecondaryButton(true, "No")
                            .setCancelable(false)
                            .setAlertType(4)
                            .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                @Override
                                public void onPrimaryButtonClick() {
                                    // Same join as mark-as-sold, giving "12,40,7" for [12, 40, 7],
                                    // passed to delete.
                                    StringBuilder designfiles = new StringBuilder();
                                    for (int i = 0; i < SingletonClass.getinstance().multiSelectedIds.size(); i++) {
                                        if (SingletonClass.getinstance().multiSelectedIds.size() - 1 == i) {
                                            designfiles.append(SingletonClass.getinstance().multiSelectedIds.get(i));
                                        } else {
                                            designfiles.append(SingletonClass.getinstance().multiSelectedIds.get(i));
                                            designfiles.append(",");
                                        }
                                    }
                                    deleteProduct(designfiles.toString());

                                }

                                @Override
                                public void onSecondaryButtonClick() {

                                }
                            }).show();
                } else {
                    JfToast.makeText(ProductViewActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT);
                }
            }
        });
        ll_avl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SingletonClass.getinstance().multiSelectedIds != null && SingletonClass.getinstance().multiSelectedIds.size() > 0) {
                    JfAlerts.with(ProductViewActivity.this)
                            .setTitle(false, "Are you sure")
                            .setMessage(true, "Are you sure you want to Mark these products as AVAILABLE ?")
                            .setPrimaryButton(true, "Yes")
                            .setSecondaryButton(true, "No")
                            .setCancelable(false)
                            .setAlertType(4)
                            .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                @Override
                                public void onPrimaryButtonClick() {
                                    // Same join, sent with the "available" status.
                                    StringBuilder designfiles = new StringBuilder();
                                    for (int i = 0; i < SingletonClass.getinstance().multiSelectedIds.size(); i++) {
                                        if (SingletonClass.getinstance().multiSelectedIds.size() - 1 == i) {
                                            designfiles.append(SingletonClass.getinstance().multiSelectedIds.get(i));
                                        } else {
                                            designfiles.append(SingletonClass.getinstance().multiSelectedIds.get(i));
                                            designfiles.append(",");
                                        }
                                    }
                                    markProduct(designfiles.toString(), "available");
                                }

                                @Override
                                public void onSecondaryButtonClick() {

                                }
                            }).show();
                } else {
                    JfToast.makeText(ProductViewActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT);
                }
            }
        });
        tv_AddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder selectedIds = new StringBuilder();
                StringBuilder alreadyAddedForCart = new StringBuilder();
                // Adding to the cart needs a logged-in user ("1").
                if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {
                    if (SingletonClass.getinstance() != null) {
                        if (SingletonClass.getinstance().multiSelectedIds != null && SingletonClass.getinstance().multiSelectedIds.size() > 0) {
                            // This join leaves a trailing comma. For example, [12, 40] gives
                            // "12,40,".
                            for (int i = 0; i < SingletonClass.getinstance().multiSelectedIds.size(); i++) {
                                selectedIds.append(SingletonClass.getinstance().multiSelectedIds.get(i));
                                selectedIds.append(",");
                            }
                        }

                        // Collects the item codes of selected products already in the cart, joined
                        // by ", ", for the duplicate warning.
                        if (SingletonClass.getinstance().multiSelectedProducts != null && SingletonClass.getinstance().multiSelectedProducts.size() > 0) {
                            for (int i = 0; i < SingletonClass.getinstance().multiSelectedProducts.size(); i++) {

                                if (SingletonClass.getinstance().multiSelectedProducts.get(i).inCart.equalsIgnoreCase("1")) {
                                    alreadyAddedForCart.append(SingletonClass.getinstance().multiSelectedProducts.get(i).search_item_code);
                                    alreadyAddedForCart.append(", ");
                                }
                            }
                        }

                        // The mode goes back to single select before the add, whichever dialog
                        // follows.
                        if (selectedIds.length() > 0) {
                            SingletonClass.getinstance().multiSelectMode = "select";
                            // With the multi-select add parameter on, a dialog picks the extra
                            // options. Otherwise the fixed option 1 is used.
                            if (SingletonClass.getinstance().settings.get("multi_select_add_param").equalsIgnoreCase("yes")) {
                                showAlertMultiSelectAddToCW("temp_cart", selectedIds.toString());
                            } else {
                                // Option 1 here matches the new int[]{1} passed to prepareAddToCW
                                // below.
                                cwOptionIndexPosition = 1;
                                // When any selected product is already in the cart, the user must
                                // confirm before it is added again. Cancel clears the whole
                                // selection.
                                if (alreadyAddedForCart.length() > 0) {
                                    LayoutInflater inflater = (LayoutInflater) getSystemService
                                            (Context.LAYOUT_INFLATER_SERVICE);
                                    View alertSample = inflater.inflate(R.layout.alert_duplicate_entry, null);
                                    AlertDialog.Builder builder = new AlertDialog.Builder(ProductViewActivity.this);
                                    builder.setView(alertSample);
                                    final AlertDialog alert = builder.create();
                                    alert.setCancelable(false);
                                    alert.show();

                                    TextView alertTitleTV = (TextView) alertSample.findViewById(R.id.alertTitle);
                                    alertTitleTV.setText("Alert");
                                    alertTitleTV.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                                    alertTitleTV.setTextColor(JfColors.get("nav_bar_foreground_color"));

                                    TextView alertMsgTV = (TextView) alertSample.findViewById(R.id.alertMsg);
                                    alertMsgTV.setText(alreadyAddedForCart + " Product already added in Cart. Are you sure you want to add this product again ?");

                                    Button btnDialogContinue = (Button) alertSample.findViewById(R.id.btnDialogContinue);

                                    Button btnDialogCancel = (Button) alertSample.findViewById(R.id.btnDialogCancel);
                                    btnDialogCancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            reset_multi_select();
                                            alert.dismiss();
                                        }
                                    });
                                    // A String copy of the ids is taken for the listener, which
                                    // runs after this method returns.
                                    final String finalSelectedIds = selectedIds.toString();
                                    btnDialogContinue.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            prepareAddToCW(new int[]{1}, "temp_cart", finalSelectedIds);
                                            alert.dismiss();
                                        }
                                    });
                                } else {
                                    prepareAddToCW(new int[]{1}, "temp_cart", selectedIds.toString());
                                }
                            }
                        } else {
                            JfToast.makeText(ProductViewActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT);
                        }
                    } else {
                        JfToast.makeText(ProductViewActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT);
                    }
                } else {
                    JfToast.makeText(ProductViewActivity.this, "Please login!", Toast.LENGTH_SHORT);
                }
            }
        });

        tv_AddToShortlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder selectedIds = new StringBuilder();
                // Same flow as the cart button, but checks the wishlist flag and uses
                // "temp_wishlist".
                StringBuilder alreadyAddedForWishlist = new StringBuilder();

                if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {
                    if (SingletonClass.getinstance() != null) {
                        if (SingletonClass.getinstance().multiSelectedIds != null && SingletonClass.getinstance().multiSelectedIds.size() > 0) {
                            for (int i = 0; i < SingletonClass.getinstance().multiSelectedIds.size(); i++) {
                                selectedIds.append(SingletonClass.getinstance().multiSelectedIds.get(i));
                                selectedIds.append(",");
                            }
                        }
                        if (SingletonClass.getinstance().multiSelectedProducts != null && SingletonClass.getinstance().multiSelectedProducts.size() > 0) {
                            for (int i = 0; i < SingletonClass.getinstance().multiSelectedProducts.size(); i++) {

                                if (SingletonClass.getinstance().multiSelectedProducts.get(i).inWishList.equalsIgnoreCase("1")) {
                                    alreadyAddedForWishlist.append(SingletonClass.getinstance().multiSelectedProducts.get(i).search_item_code);
                                    alreadyAddedForWishlist.append(", ");
                                }
                            }
                        }

                        if (selectedIds.length() > 0) {
                            SingletonClass.getinstance().multiSelectMode = "select";
                            if (SingletonClass.getinstance().settings.get("multi_select_add_param").equalsIgnoreCase("yes")) {
                                showAlertMultiSelectAddToCW("temp_wishlist", selectedIds.toString());
                            } else {
                                cwOptionIndexPosition = 1;
                                if (alreadyAddedForWishlist.length() > 0) {
                                    LayoutInflater inflater = (LayoutInflater) getSystemService
                                            (Context.LAYOUT_INFLATER_SERVICE);
                                    View alertSample = inflater.inflate(R.layout.alert_duplicate_entry, null);
                                    AlertDialog.Builder builder = new AlertDialog.Builder(ProductViewActivity.this);
                                    builder.setView(alertSample);
                                    final AlertDialog alert = builder.create();
                                    alert.setCancelable(false);
                                    alert.show();

                                    TextView alertTitleTV = (TextView) alertSample.findViewById(R.id.alertTitle);
                                    alertTitleTV.setText("Alert");
                                    alertTitleTV.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                                    alertTitleTV.setTextColor(JfColors.get("nav_bar_foreground_color"));

                                    TextView alertMsgTV = (TextView) alertSample.findViewById(R.id.alertMsg);
                                    alertMsgTV.setText(alreadyAddedForWishlist + " Product already added in Wishlist. Are you sure you want to add this product again ?");

                                    Button btnDialogContinue = (Button) alertSample.findViewById(R.id.btnDialogContinue);

                                    Button btnDialogCancel = (Button) alertSample.findViewById(R.id.btnDialogCancel);
                                    btnDialogCancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            reset_multi_select();
                                            alert.dismiss();
                                        }
                                    });
                                    final String finalSelectedIds = selectedIds.toString();
                                    btnDialogContinue.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            prepareAddToCW(new int[]{1}, "temp_wishlist", finalSelectedIds);
                                            ((MatrixGridViewFragment) fragment).gridAdapter.notifyDataSetChanged();
                                            alert.dismiss();
                                        }
                                    });
                                } else {
                                    prepareAddToCW(new int[]{1}, "temp_wishlist", selectedIds.toString());
                                }
                                ((MatrixGridViewFragment) fragment).gridAdapter.notifyDataSetChanged();
                            }
                        } else {
                            JfToast.makeText(ProductViewActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT);
                        }
                    } else {
                        JfToast.makeText(ProductViewActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT);
                    }
                } else {
                    JfToast.makeText(ProductViewActivity.this, "Please login!", Toast.LENGTH_SHORT);
                }
            }
        });

        tv_share_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder selectedIds = new StringBuilder();
                if (SingletonClass.getinstance() != null) {
                    if (SingletonClass.getinstance().multiSelectedIds != null && SingletonClass.getinstance().multiSelectedIds.size() > 0) {
                        for (int i = 0; i < SingletonClass.getinstance().multiSelectedIds.size(); i++) {
                            selectedIds.append(SingletonClass.getinstance().multiSelectedIds.get(i));
                            selectedIds.append(",");
                        }
                    }
                    if (SingletonClass.getinstance().multiSelectedProducts != null && SingletonClass.getinstance().multiSelectedProducts.size() > 0) {
                        for (int i = 0; i < SingletonClass.getinstance().multiSelectedProducts.size(); i++) {

                            // Reads the code but uses it for nothing, so this loop has no effect
                            // on sharing.
                            if (SingletonClass.getinstance().multiSelectedProducts.get(i).inWishList.equalsIgnoreCase("1")) {
                                String code = SingletonClass.getinstance().multiSelectedProducts.get(i).search_item_code;
                            }
                        }
                    }

                    if (selectedIds.length() > 0) {
                        if (SingletonClass.getinstance() != null)
                            SingletonClass.getinstance().multiSelectMode = "select";

                        // Each zoom image path is the zoom folder prefix followed by the product's
                        // design file name.
                        ArrayList<String> pathArray = new ArrayList<>();
                        for (int i = 0; i < SingletonClass.getinstance().multiSelectedProducts.size(); i++) {
                            pathArray.add(SingletonClass.getinstance().IMG_ZOOM_FOLDER + SingletonClass.getinstance().multiSelectedProducts.get(i).designFiles);
                        }
                        // The path list is built before the reset below, which clears the selected
                        // products.
                        new DownloadAndShareImage().execute(pathArray);
                        reset_multi_select();


                    } else {
                        JfToast.makeText(ProductViewActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT);
                    }
                } else {
                    JfToast.makeText(ProductViewActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT);
                }
            }
        });


        // The side filter panel exists only in the isDamaraLandScape == 1 layout.
        if (isDamaraLandScape == 1) {

            llDesignNoContent = findViewById(R.id.llDesignNoContent);
            tvDesignNo = findViewById(R.id.tvDesignNo);
            cbDesignNo = findViewById(R.id.cbDesignNo);
            tvPriceCode = findViewById(R.id.tvPriceCode);
            tvWeight = findViewById(R.id.tvWeight);
            tvCollection = findViewById(R.id.tvCollection);
            tvPieces = findViewById(R.id.tvPieces);
            tvWidth = findViewById(R.id.tvWidth);
            tvKeywords = findViewById(R.id.tvKeywords);
            btnSearch = findViewById(R.id.btnSearch);
            // The checkbox is tinted black so it stays visible against the panel background.
            CompoundButtonCompat.setButtonTintList(cbDesignNo, ColorStateList.valueOf(this.getResources().getColor(R.color.black)));


            llWeightExpanded = findViewById(R.id.llWeightExpanded);
            etDesignNo = findViewById(R.id.etDesignNo);
            etPriceCode = findViewById(R.id.etPriceCode);
            etWeightMin = findViewById(R.id.etWeightMin);
            etWeightMax = findViewById(R.id.etWeightMax);

            tvDesignNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Accordion rule: at most one of design number, price code and weight is open.
                    // "expanded" holds which one is open, and "" means none. Clicking the open
                    // section closes it, and clicking another section swaps to it.
                    if (expanded.isEmpty()) {
                        expanded = "designNo";
                        Common.init().expand(llDesignNoContent);
                    } else {

                        if (expanded.equalsIgnoreCase("designNo")) {
                            Common.init().collapse(llDesignNoContent);
                            expanded = "";
                        } else if (expanded.equalsIgnoreCase("priceCode")) {
                            Common.init().collapse(etPriceCode);
                            expanded = "designNo";
                            Common.init().expand(llDesignNoContent);

                        } else if (expanded.equalsIgnoreCase("weight")) {
                            Common.init().collapse(llWeightExpanded);
                            expanded = "designNo";
                            Common.init().expand(llDesignNoContent);
                        }
                    }
                }
            });

            tvPriceCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (expanded.isEmpty()) {
                        expanded = "priceCode";
                        Common.init().expand(etPriceCode);
                    } else {

                        if (expanded.equalsIgnoreCase("designNo")) {
                            Common.init().collapse(llDesignNoContent);
                            expanded = "priceCode";
                            Common.init().expand(etPriceCode);

                        } else if (expanded.equalsIgnoreCase("priceCode")) {
                            Common.init().collapse(etPriceCode);
                            expanded = "";


                        } else if (expanded.equalsIgnoreCase("weight")) {
                            Common.init().collapse(llWeightExpanded);
                            expanded = "priceCode";
                            Common.init().expand(etPriceCode);
                        }
                    }
                }
            });

            tvWeight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (expanded.isEmpty()) {
                        expanded = "weight";
                        Common.init().expand(llWeightExpanded);
                    } else {

                        if (expanded.equalsIgnoreCase("designNo")) {
                            Common.init().collapse(llDesignNoContent);
                            expanded = "weight";
                            Common.init().expand(llWeightExpanded);

                        } else if (expanded.equalsIgnoreCase("priceCode")) {
                            Common.init().collapse(etPriceCode);
                            expanded = "weight";
                            Common.init().expand(llWeightExpanded);


                        } else if (expanded.equalsIgnoreCase("weight")) {
                            Common.init().collapse(llWeightExpanded);
                            expanded = "";
                        }
                    }
                }
            });

            tvPieces.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent_piece = new Intent(ProductViewActivity.this, MultiSelectionOptionList.class);
                    intent_piece.putExtra("from", "Piece");
                    intent_piece.putExtra("mode", mode);
                    startActivity(intent_piece);

                }
            });

            tvWidth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent_width = new Intent(ProductViewActivity.this, MultiSelectionOptionList.class);
                    intent_width.putExtra("from", "Width");
                    intent_width.putExtra("mode", mode);
                    startActivity(intent_width);

                }
            });

            tvKeywords.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent_keywords = new Intent(ProductViewActivity.this, SearchByKeywords.class);
                    intent_keywords.putExtra("mode", mode);
                    startActivity(intent_keywords);

                }
            });

            Common.init().setCursorColor(etDesignNo, this.getResources().getColor(R.color.black));
            Common.init().setCursorColor(etPriceCode, this.getResources().getColor(R.color.black));
            Common.init().setCursorColor(etWeightMax, this.getResources().getColor(R.color.black));
            Common.init().setCursorColor(etWeightMin, this.getResources().getColor(R.color.black));

            chk_degine = (ImageView) findViewById(R.id.ivs_design);
            chk_pricecode = (ImageView) findViewById(R.id.ivs_pricecode);
            chk_weight = (ImageView) findViewById(R.id.ivs_weight);
            chk_collection = (ImageView) findViewById(R.id.ivs_collection);
            chk_price = (ImageView) findViewById(R.id.ivs_price);
            chk_width = (ImageView) findViewById(R.id.ivs_width);
            chk_keyword = (ImageView) findViewById(R.id.ivs_keyword);

            etDesignNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The tick shows only while the field has text.
                    if (s.length() <= 0) {
                        chk_degine.setVisibility(View.GONE);
                    } else {
                        chk_degine.setVisibility(View.VISIBLE);
                    }
                }
            });
            etPriceCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() <= 0) {
                        chk_pricecode.setVisibility(View.GONE);
                    } else {
                        chk_pricecode.setVisibility(View.VISIBLE);
                    }
                }
            });
            etWeightMax.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The weight tick shows when either min or max has text. Both watchers check
                    // the other field, so clearing one field alone keeps the tick.
                    if (s.length() <= 0 && etWeightMin.getText().length() <= 0) {
                        chk_weight.setVisibility(View.GONE);
                    } else {
                        chk_weight.setVisibility(View.VISIBLE);
                    }

                }
            });
            etWeightMin.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() <= 0 && etWeightMax.getText().length() <= 0) {
                        chk_weight.setVisibility(View.GONE);
                    } else {
                        chk_weight.setVisibility(View.VISIBLE);
                    }
                }
            });


            btnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Search counts matches for the panel's filters before loading results.
                    DamaraMatrixFilterCount();

                }
            });

            btnSearch.setBackgroundColor(JfColors.get("btn_secondary_color"));
            btnSearch.setTextColor(JfColors.get("btn_primary_color"));
        }


        // The shake animation draws attention to the filter button only when the setting is "Yes".
        if (SingletonClass.getinstance().settings.get("animate_filter_button_matrix").equalsIgnoreCase("Yes")) {
            tv_filter.startAnimation(
                    AnimationUtils.loadAnimation(this, R.anim.shaking)
            );
        }
    }
}
