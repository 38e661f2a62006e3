/*
 * Runs the product grid screen. onCreate reads the launch intent into string fields such as mode,
 * category, sort, view style and filter maps, then styles and wires the sort, filter, select and
 * view-style bar. It then either loads MatrixGridViewFragment at once or first asks the server for
 * a product count through fetchProductMatrixCount, whose success path calls loadMatrixFragment.
 * Much of the state is shared through SingletonClass: the settings map, the filter maps, and the
 * multi-select lists that the grid fills, that the cart, shortlist, share, sold, available and
 * delete actions read, and that reset_multi_select clears. Each grid reload builds a Bundle from
 * the activity fields and replaces the fragment in content_frame, so a sort pick, view-style pick,
 * tab switch or search reloads the grid. Inner adapters back the add-quantity dialog, the sort
 * sheet and the order-status dialog, and an AsyncTask downloads selected images for sharing.
 */
package com.evravan.jewelflowpro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.viewStyleAdapter;
import com.evravan.jewelflowpro.fragment.AppGuideHome;
import com.evravan.jewelflowpro.fragment.MatrixGridViewFragment;
import com.evravan.jewelflowpro.helper.AppGuide2;
import com.evravan.jewelflowpro.helper.CallUsDialog;
import com.evravan.jewelflowpro.helper.ClearCacheDir;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfBottomBar;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.helper.WhatAppNumberListDialog;
import com.evravan.jewelflowpro.interfaces.OnProductAddRemoveListener;
import com.evravan.jewelflowpro.interfaces.OnViewStyleSelectListener;
import com.evravan.jewelflowpro.models.GuideTarget;
import com.evravan.jewelflowpro.models.OrderStatus;
import com.evravan.jewelflowpro.models.SortSettings;
import com.evravan.jewelflowpro.models.ViewStyleHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that holds the state of the product view screen: fragment handles, bottom-sheet
 * controls, search and filter values, and theme colours.
 *
 * Product listing activity. Sets up the toolbar, the sort and filter bar, the multi-select
 * actions, the cart and wishlist buttons, the share action and the damara filter panel.
 */
public class ProductViewActivity extends AppCompatActivity {

    /**
     * Reassigned for each fragment swap. A FragmentTransaction can be committed only once, so
     * every replace path begins a fresh one from frgManager instead of reusing this field.
     */
    FragmentTransaction frgTransaction;
    /**
     * Created anew in each onResume. The cart, shortlist and reorder callbacks check it for null
     * before writing counts to it, so a reply that arrives while it is unset only updates the
     * values stored in SingletonClass.
     */
    public JfBottomBar bottomBar;
    /**
     * The fragment this activity last created. onCreate may first put the AppGuideHome guide here.
     * After that, each grid load stores a MatrixGridViewFragment, and the select, cart, shortlist
     * and reset handlers cast to that type to reach mRecyclerView and gridAdapter, so those
     * handlers depend on a grid having been loaded.
     */
    Fragment fragment;
    FragmentManager frgManager;
    /**
     * Category label from the intent. setTitle puts the count after it, so catName "Rings" with
     * count "42" shows "Rings (42)". onCreateOptionsMenu also hides the add-product item when it
     * is "All".
     */
    public String catName = "";
    /**
     * Static, so the grid can register itself without a reference to this activity.
     * addToCartShortlist and removeToCartShortList copy it into a final local when the call
     * starts, so the reply notifies the listener that was set at that moment even if the field
     * changes meanwhile.
     */
    public static OnProductAddRemoveListener onProductAddRemoveToCartFromMatrixListener;
    public static OnProductAddRemoveListener onProductAddToCartFromFullScreenListener;
    /**
     * Taken from the menu in onCreateOptionsMenu. Together with edit, it is shown or hidden there
     * according to MY_CATALOGUE_MANAGE_PRODUCT_MODE.
     */
    public MenuItem cancel;
    /**
     * Sort value sent to the server and to each grid bundle. It holds a SortSettings.value string,
     * not a row index. It is null when the intent has no "sort" extra, and fetchProductMatrixCount
     * sends "0" for null or for the text "null".
     */
    private String sortPosition = "";


    /**
     * Featured-list id from the intent. Only the featuredBased modes send it to the server, and
     * the filter screen gets it with cat_id forced to "0".
     */
    private String featured_id = "";
    /**
     * Product count as text. It starts from the intent and is rewritten from the count replies. It
     * goes into the toolbar title through setTitle, and when fetchProductMatrixCount stores "0"
     * the sort, filter and select controls are disabled through enableDisableOptions.
     */
    private String matrix_count = "";
    private LinearLayout ll_mark_as_sold, ll_avl, ll_delete;
    private TextView tv_viewStyle_label, tvshare_image, tvAddToShortlist, tvAddToCart, tvAvl,
            tvMarkAsSold, tvDelete;
    private TextView tv_product_req_txt1, tv_product_req_txt2;
    private TextView tv_sold_avl_separator, tv_cart_shortList_separator,
            tv_delete_sold_separator, tv_sort_filter_separator,
            tv_filter_select_separator, tv_select_layout_separator;

    /**
     * Banner offering the full product range. It is looked up only when the banner conditions in
     * onCreate hold, so it stays null on other screens.
     */
    public LinearLayout ll_product_req;
    private ImageView iv_product_req_call, iv_product_req_wa;

    public MenuItem edit;
    /**
     * Switch for the landscape search panel and the sort tabs. It starts at 0. When it is 1,
     * onCreate wires the panel and builds the tabs (here or in fetchSortParams), and onResume
     * refills the panel from saved search values.
     */
    public int isDamaraLandScape = 0;
    private LinearLayout llMultiSelect, tv_share_images;
    private LinearLayout tv_AddToCart;
    private LinearLayout tv_AddToShortlist;
    private LinearLayout tv_Done;
    private NetworkCommunication net;
    /**
     * Passed as the mode argument of getSharedPreferences; 0 has the same value as
     * Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    CoordinatorLayout main_layout;
    ImageView img_Filte, img_Sort;
    ImageView iv_layout;
    ImageView chk_collection, chk_degine, chk_keyword, chk_price, chk_pricecode, chk_weight, chk_width;
    LinearLayout tv_sort, tv_filter, ll_matrix_layout;
    LinearLayout llDesignNoContent;
    RelativeLayout llWeightExpanded;
    private LinearLayout lay_header;
    /**
     * Row picked in the add dialog's option list. prepareAddToCW sends mode "only_main_product"
     * when it is 0 and "with_subproduct" for any other value. The direct cart and shortlist paths
     * set it to 1 before calling prepareAddToCW, and ItemStringAdapter overwrites it on each row
     * tap.
     */
    int cwOptionIndexPosition = 0;
    /**
     * Row of sortPosition inside sortSettingList, used to pre-check the sort sheet. It is
     * recomputed in onCreate and fetchSortParams and set on each sort pick. It stays 0 when no row
     * matches.
     */
    private int sortIndexPosition;
    TextView tvSort, tvFilter, tvDesignNo, tvCollection, tvWeight, tvPriceCode, tvWidth, tvPieces, tvKeywords;
    //Damara Matrix Count
    TextView matrix_cnt;
    Button btnSearch;
    CheckBox cbDesignNo;
    EditText etDesignNo, etPriceCode, etWeightMax, etWeightMin;
    /**
     * True when the launch came from a push notification. The toolbar's up button then calls
     * finish() directly instead of onBackPressed.
     */
    boolean isFromPushNotification;

    /**
     * The one bottom sheet currently tracked, shared by the sort, view-style and catalogue-edit
     * sheets. Each show method creates a new sheet, and its dismiss listener sets this field back
     * to null. For that reason createChooser's handlers check it for null before dismissing.
     */
    private BottomSheetDialog mBottomSheetDialog;
    private BottomSheetBehavior<View> mDialogBehavior;
    private JfToolbar jfToolbar;
    private JfAlerts jfalert;
    FrameLayout content_frame;
    TabLayout tablayout;
    /**
     * Order statuses for the current order. fetchOrderStatus replaces it only when the reply array
     * has entries, so it can stay null; the order-status menu item handles that by passing an
     * empty list.
     */
    private ArrayList<OrderStatus> orderStatusList;
    /**
     * Same key as the "matrix" entry that onCreate reads from the jewelflowSettings preferences to
     * decide whether the guide has been seen.
     */
    public static final String KEY_MATRIX_GUIDE = "matrix";
    /**
     * Set by shareItem on the background thread for each saved image. doInBackground builds its
     * list from the returned value, so this field only keeps the last URI.
     */
    Uri uri = null;

    /**
     * Which landscape search section is open: "" for none, or "designNo", "priceCode" or "weight".
     * The three header click handlers keep at most one section open by collapsing the current one
     * before expanding the tapped one.
     */
    private String expanded = "";
    /**
     * Passed unchanged from the intent into each grid bundle and into the filter screen. It stays
     * "-1" when the intent has no such extra.
     */
    private String show_atc_matrix = "-1";
    private String catId = "";
    private String collection_id = "";
    private String searchkey = "";

    private String mode = "";
    private String catalogueid = "";
    private String orderId = "";
    private String whichMaster = "";
    /**
     * The five qs* values come from the intent's state, item_code, price_code, min_weight and
     * max_weight extras. loadMatrixFragment forwards them as they are. Each is null when its extra
     * is absent.
     */
    private String qsItemCodeState = "";
    private String qsItemCode = "";
    private String qsPriceCode = "";
    private String qsWeightMin = "";
    private String qsWeightMax = "";
    private String cat_branding_image = "";
    private String image_type;
    /**
     * Optional extra request parameters from the intent. fetchProductMatrixCount merges this map
     * with putAll after the mode, status and sort keys, so its keys replace those values. It is
     * also passed to the filter screen and to the grid.
     */
    private HashMap<String, String> searchDataMap = null;
    /**
     * Merged into the count request right after searchDataMap, so on a shared key this map's value
     * wins. It is also forwarded to the grid by loadMatrixFragment and by the sort sheet.
     */
    private HashMap<String, String> advanceFilterSendMap = null;
    /**
     * Admin switch. When true, onCreate shows the select option with sold, available and delete in
     * place of cart and shortlist, and onCreateOptionsMenu can show add-product. onCreate sets it
     * to false.
     */
    private boolean isSiyaRamSuperAdmin = false;
    /**
     * Handed to CatSelectionActivity by the add-products option of createChooser. Nothing in this
     * class changes it from "".
     */
    private String selectedCatTreeIds = "";
    private static final String PREF_SETTING_NAME = "jewelflowSettings";
    SharedPreferences settingPref;
    TextView ivMulti;
    private LinearLayout tv_multi;
    private int navigationBg, bodyBg, highLightColor, menuHeaderColor;
    private int bottomBarBg;
    private int bottomBarFg, navigationFg;
    private int buttonPrimary;
    private int buttonForePrimary;
    private int buttonForeSecondary;

    /**
     * Builds the screen in a fixed order: toolbar, optional guide, view lookup and theming, intent
     * parsing, a choice between loading the grid now or after a count request, and finally the
     * click handlers. The handlers are attached after that choice, which is fine because they only
     * run on later taps. Apart from show_app_guide, setting keys are read from
     * SingletonClass.settings without a null check, so each of those keys must be present.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        isSiyaRamSuperAdmin = false;
        setContentView(R.layout.activity_product_view);
        main_layout = findViewById(R.id.main_content);
        main_layout.setBackgroundColor(JfColors.get("body_background"));


        jfToolbar = new JfToolbar();
        jfToolbar.setUp(this, null, "");
        jfToolbar.setTitleText("Products");
        // Clears the global filter and multi-category flags before leaving, so the next product
        // screen starts unfiltered. When launched from a push notification it calls finish()
        // directly, which skips the guide handling and the advance-filter and catalogue cleanup in
        // onBackPressed.
        jfToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SingletonClass.getinstance().isfilter = false;
                MultiCatSelectTreeActivity.isMultiCategory = false;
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

            // A missing "matrix" entry reads as "0", so the guide shows on the first visit. The
            // guide fragment receives for_which "matrix" as its only argument and is placed in
            // frameAppGuide, apart from the product grid.
            settingPref = getSharedPreferences("jewelflowSettings",
                    PRIVATE_MODE);
            String given_setting_status = settingPref.getString("matrix", "0");
            FrameLayout frm_app_guide_matrix = findViewById(R.id.frameAppGuide);
            if (given_setting_status.equals("0")) {
                frm_app_guide_matrix.setVisibility(View.VISIBLE);
                frgManager = getSupportFragmentManager();
                // From here until a grid is loaded, the fragment field holds this guide fragment,
                // not a MatrixGridViewFragment.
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


        // Cleared on every create and again in onDestroy. addToCartShortlist sets them to true
        // after a successful add to the cart or the shortlist.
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

        // With enable_shortlist "no", the shortlist button and its separator are removed from the
        // multi-select bar. Otherwise the shortlist stays and the Done button is resized instead.
        if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
            tv_AddToShortlist.setVisibility(View.GONE);
            tv_cart_shortList_separator.setVisibility(View.GONE);
        } else {
            // A zero width with weight 0.8 makes LinearLayout size Done only by its share of the
            // weight against the other buttons in the bar.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.8f);
            tv_Done.setLayoutParams(params);
        }


        // The select option starts hidden. In this class only the admin branch below makes it
        // visible, and onActivityLoaded checks its visibility to pick a guide target.
        tv_multi.setVisibility(View.GONE);
        tv_filter_select_separator.setVisibility(View.GONE);

        // Toolbar colours come from JfColors by key, so a theme change only needs new values for
        // these keys.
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

        // Supplies Server and Folder, the base of every request URL built in this class, except
        // fetchWhatsAppNumber and the PDF menu item, which each create their own
        // NetworkCommunication.
        net = new NetworkCommunication(this);


        // --- GETTING FILTER QUERY ---
        Intent intent = getIntent();
        if (intent != null) {
            // cat_id may be null here. The online-search modes below replace it with "0" whatever
            // the extra held.
            catId = intent.getStringExtra("cat_id");
            if (intent.hasExtra("collection_id") && intent.getStringExtra("collection_id") != null) {
                collection_id = intent.getStringExtra("collection_id");
            }
            // mode is read without a null check, and later branches call mode.equals on it, so
            // every launcher must pass a "mode" extra.
            mode = intent.getStringExtra("mode");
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
                image_type = PrefManager.getViewStyle(this, image_type);
            }

            // Two image types are remapped by orientation before use. "7" becomes "1" in landscape
            // and "2" in portrait. "9" becomes "2" in landscape and stays "9" in portrait. Other
            // values pass unchanged.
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
            // getSerializableExtra returns Serializable, so these casts are unchecked. A value of
            // another type would fail with ClassCastException where the map is later read.
            if (intent.hasExtra("searchDataMap")) {
                searchDataMap = (HashMap<String, String>) intent.getSerializableExtra("searchDataMap");
            }
            if (intent.hasExtra("advanceFilterSendMap")) {
                advanceFilterSendMap = (HashMap<String, String>) intent.getSerializableExtra("advanceFilterSendMap");
            }

            // When no filter_data was passed, a default map is built from the current status
            // setting and the vendors. For whichMaster "design_master" it holds design_status;
            // otherwise it holds the inventory status under the key "inventory_master". Vendors
            // [V1, V2] join to "V1,V2", and an empty list gives "".
            HashMap<String, String> filta_query_Map = (HashMap<String, String>) intent.getSerializableExtra("filter_data");

            if(filta_query_Map == null){

                filta_query_Map = new HashMap<>();

                if(whichMaster.equalsIgnoreCase("design_master")){

                    filta_query_Map.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));

                }else {
                    filta_query_Map.put("inventory_master", SingletonClass.getinstance().settings.get("selected_inventory_status_master"));
                }

                filta_query_Map.put("vendor", TextUtils.join(",",SingletonClass.getinstance().selected_vendors_list));

            }

            // Stored globally because later grid bundles, the filter screen and the count request
            // all read filterSendMap rather than a local copy.
            SingletonClass.getinstance().filterSendMap = filta_query_Map;


            qsItemCodeState = intent.getStringExtra("state");
            qsItemCode = intent.getStringExtra("item_code");
            qsPriceCode = intent.getStringExtra("price_code");
            qsWeightMin = intent.getStringExtra("min_weight");
            qsWeightMax = intent.getStringExtra("max_weight");


            // Client past orders hide the sort button and its separator. The sort click handler
            // separately ignores taps in the other past-order modes.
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
            // Started early so that orderStatusList is usually filled before the user opens the
            // order-status menu item. That item shows an empty list if the reply has not arrived.
            if (mode.equals("order") || mode.equals("order_filter")) {
                fetchOrderStatus(orderId);
            }

            // Finds the row whose value matches sortPosition, ignoring case. With values
            // ["0","1","2"] and sortPosition "1", the index becomes 1. If several rows match, the
            // last one wins. With no match or a null sortPosition it stays 0.
            sortIndexPosition = 0;
            if (SingletonClass.getinstance().sortSettingList != null) {
                for (int i = 0; i < SingletonClass.getinstance().sortSettingList.size(); i++) {
                    if (SingletonClass.getinstance().sortSettingList.get(i).value.equalsIgnoreCase(sortPosition)) {
                        sortIndexPosition = i;
                    }
                }

            }
            // A fresh position list for this screen. The id and product lists are cleared only
            // when select mode starts or when reset_multi_select runs.
            SingletonClass.getinstance().multiSelectedPos = new ArrayList<>();
            // With no cached sort settings, fetchSortParams loads them and builds the landscape
            // tabs itself. Otherwise the tabs are built here from the cache.
            if (SingletonClass.getinstance().sortSettingList == null) {
                fetchSortParams();
            } else {
                if (isDamaraLandScape == 1) {
                    tablayout = findViewById(R.id.tab_layout_pm);
                    tablayout.setSelectedTabIndicatorColor(JfColors.get("menu_bg_color"));
                    tablayout.setTabTextColors(Color.BLACK, JfColors.get("menu_bg_color"));
                    tablayout.setSelectedTabIndicatorHeight(5);

                    // Each tab shows the label plus the type in brackets, such as "Weight ( Asc
                    // )". The listener recovers the sort value by rebuilding this same text, so
                    // two settings with identical label and type resolve to the later one.
                    for (int index = 0; index < SingletonClass.getinstance().sortSettingList.size(); index++) {

                        TabLayout.Tab newTab = tablayout.newTab();
                        newTab.setText(SingletonClass.getinstance().sortSettingList.get(index).label + " ( " + SingletonClass.getinstance().sortSettingList.get(index).type + " )");
                        tablayout.addTab(newTab);

                    }

                    tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            for (int index = 0; index < SingletonClass.getinstance().sortSettingList.size(); index++) {

                                if ((SingletonClass.getinstance().sortSettingList.get(index).label + " ( " + SingletonClass.getinstance().sortSettingList.get(index).type + " )").equals(tab.getText().toString())) {
                                    sortPosition = SingletonClass.getinstance().sortSettingList.get(index).value;
                                }
                            }

                            // A tab switch rebuilds the grid with the new sort and hides the sort
                            // and filter bar. Unlike loadMatrixFragment, this bundle leaves out
                            // featured_id, the qs* values and the searchDataMap and
                            // advanceFilterSendMap entries.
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
                            args.putSerializable("filter_data", SingletonClass.getinstance().filterSendMap);
                            frgManager = getSupportFragmentManager();
                            lay_header.setVisibility(View.GONE);
                            fragment = new MatrixGridViewFragment();
                            frgTransaction = frgManager.beginTransaction();
                            fragment.setArguments(args);
                            frgTransaction.replace(R.id.content_frame,
                                    fragment);
                            frgTransaction.commit();

                        }

                        // Unselect and reselect do nothing, so tapping the tab that is already
                        // selected does not reload the grid.
                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });


                }


            }
             // The plain category name is shown first. loadMatrixFragment later replaces it with
             // the name and count through setTitle.
             jfToolbar.setTitleText(catName);
            // frgManager must be set before any grid load, because loadMatrixFragment begins its
            // transaction from this field without fetching the manager again.
            frgManager = getSupportFragmentManager();

            // Decides whether the grid needs a fresh count first. With show_category_count "no",
            // the count is fetched. Otherwise it is fetched when a filter is active, for the
            // search, newest and past-order modes listed, or for a multi-category pick. All other
            // cases load the grid at once with the intent's matrix_count. For example, mode "all"
            // with no filter and a single category goes straight to loadMatrixFragment.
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
        // Defaults to single-select mode. The select option switches it to "multi_select", and the
        // add, share, mark and cancel paths set it back to "select".
        if (SingletonClass.getinstance() != null)
            SingletonClass.getinstance().multiSelectMode = "select";


        //show_view_more_banner  Show it only when user is logged out or logged in but not alloted this category
        if (SingletonClass.getinstance().settings.get("show_view_more_banner").equalsIgnoreCase("Yes") && !mode.equalsIgnoreCase("my_catalogue") && !mode.equalsIgnoreCase("catalogue_filter") && !SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
            // The banner shows only for a logged-out user (loginFlag "0") or for one without this
            // category allocated (is_cat_allocated "0"), and not on the catalogue screens excluded
            // above.
            if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("0") || SingletonClass.getinstance().is_cat_allocated.equalsIgnoreCase("0")) {

                ll_product_req = findViewById(R.id.ll_product_req);
                tv_product_req_txt1 = findViewById(R.id.tv_product_req_txt1);
                tv_product_req_txt2 = findViewById(R.id.tv_product_req_txt2);
                iv_product_req_call = findViewById(R.id.iv_product_req_call);
                iv_product_req_wa = findViewById(R.id.iv_product_req_wa);

                // A non-empty view_more_banner_text replaces the first line of the banner; an
                // empty one keeps the layout's own text.
                if(!SingletonClass.getinstance().settings.get("view_more_banner_text").isEmpty()){
                    tv_product_req_txt1.setText(SingletonClass.getinstance().settings.get("view_more_banner_text"));
                }

                // The banner may be absent from the layout, so all styling and listeners depend on
                // the lookup finding it.
                if(ll_product_req != null){
                    ll_product_req.setBackgroundColor(JfColors.get("view_our_entire_product_range_bg_color"));
                    tv_product_req_txt1.setTextColor(JfColors.get("view_our_entire_product_range_fg_color"));
                    tv_product_req_txt2.setTextColor(JfColors.get("view_our_entire_product_range_fg_color"));
                    iv_product_req_call.setColorFilter(JfColors.get("view_our_entire_product_range_icon_color"));
                    iv_product_req_wa.setColorFilter(JfColors.get("view_our_entire_product_range_icon_color"));
                    ll_product_req.setVisibility(View.VISIBLE);
                    // The call icon loads contact locations and numbers from the server and then
                    // opens CallUsDialog with them.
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
                            // Logged-in users get their name, company, city and mobile appended on
                            // separate lines. Logged-out users send only the request text.
                            // fetchWhatsAppNumber then lets the user pick a contact to send it to.
                            String msg = "";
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
                // Taps are ignored in the all_past_orders and past_orders modes.
                if (!mode.equals("all_past_orders") && !mode.equals("past_orders"))
                    showSortBottomSheet();
            }
        });

        // product filter
        tv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // advance_filter screens reopen AdvanceFilterActivity without extras. Every other
                // mode goes to FilterActivity below.
                if (mode.equals("advance_filter"))
                {
                    if (!mode.equals("all_past_orders"))
                        startActivity(new Intent(ProductViewActivity.this, AdvanceFilterActivity.class));
                }
                else {
                    // The filter screen gets a base mode rather than the current one.
                    // "my_catalogue" and "catalogue_filter" become "my_catalogue", "all_filter"
                    // becomes "all", "newest_filter" becomes "newest" and
                    // "client_past_order_filter" becomes "client_past_order". Featured modes keep
                    // their mode but send cat_id "0" with featured_id. all_past_orders and
                    // past_orders open nothing.
                    if (!mode.equals("all_past_orders") && !mode.equals("past_orders")) {
                        Intent intent = new Intent(ProductViewActivity.this, FilterActivity.class);
                        intent.putExtra("cat_id", catId);
                        intent.putExtra("collection_id", collection_id);
                        if (mode.equals("my_catalogue") || mode.equals("catalogue_filter")) {
                            intent.putExtra("mode", "my_catalogue");
                            intent.putExtra("which_master", "" + whichMaster);

                        } else if (mode.equals("all_filter")) {
                            intent.putExtra("mode", "all");
                            intent.putExtra("which_master", "" + whichMaster);
                        } else if (mode.equalsIgnoreCase("featuredBased") ||
                                mode.equalsIgnoreCase("featuredBased_filter")) {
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


                        intent.putExtra("filter_data", SingletonClass.getinstance().filterSendMap);
                        startActivity(intent);
                    }
                }
            }
        });
        // Select mode needs a grid with an adapter. Logged-out users are sent to login. Otherwise
        // the global selection lists are emptied, the sort bar gives way to the multi-select bar
        // with unnumbered labels, and notifyDataSetChanged redraws every cell in the new mode.
        tv_multi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragment != null && ((MatrixGridViewFragment) fragment).mRecyclerView.getAdapter() != null) {
                    if (SingletonClass.getinstance().loginFlag.equals("0")) {
                        Intent intent = new Intent(ProductViewActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        if (SingletonClass.getinstance() != null) {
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

        // Asks first because reset_multi_select drops every selected id, product and minimum
        // quantity and closes the multi-select bar.
        tv_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // Acts only on a non-empty selection and asks for confirmation, because the change
                // is sent to the server as soon as Yes is tapped.
                if (SingletonClass.getinstance().multiSelectedIds != null && SingletonClass.getinstance().multiSelectedIds.size() > 0) {
                    JfAlerts.with(ProductViewActivity.this)
                            .setTitle(false, "Are you sure")
                            .setMessage(true, "You want to Mark these products as SOLD ?")
                            .setPrimaryButton(true, "Yes")
                            .setSecondaryButton(true, "No")
                            .setCancelable(false)
                            .setAlertType(JfAlerts.NOTICE)
                            .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                @Override
                                public void onPrimaryButtonClick() {
                                    // Joins the selected ids with commas and no trailing comma:
                                    // [12, 15, 20] gives "12,15,20", which markProduct sends as
                                    // design_master_id.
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
                            .setAlertType(JfAlerts.NOTICE)
                            .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                @Override
                                public void onPrimaryButtonClick() {
                                    // Same join as the sold action. The ids go to deleteProduct,
                                    // whose success path fetches a new count, and that reloads the
                                    // grid.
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
                            .setAlertType(JfAlerts.NOTICE)
                            .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                @Override
                                public void onPrimaryButtonClick() {
                                    // Same join again. markProduct with "available" switches to
                                    // the mark_as_available endpoint.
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
        // Adds the selection to the cart. Ids are joined with a comma after each one, so [12, 15]
        // becomes "12,15,". Product codes already in the cart are collected as "A1, B2, " for the
        // duplicate warning. Only users with loginFlag "1" get past the first check.
        tv_AddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder selectedIds = new StringBuilder();
                StringBuilder alreadyAddedForCart = new StringBuilder();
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

                                if (SingletonClass.getinstance().multiSelectedProducts.get(i).inCart.equalsIgnoreCase("1")) {
                                    alreadyAddedForCart.append(SingletonClass.getinstance().multiSelectedProducts.get(i).search_item_code);
                                    alreadyAddedForCart.append(", ");
                                }
                            }
                        }

                        if (selectedIds.length() > 0) {
                            // The mode returns to "select" before the request. The multi-select
                            // bar itself closes later, in reset_multi_select.
                            SingletonClass.getinstance().multiSelectMode = "select";
                            // With multi_select_add_param "yes", the user picks quantity and
                            // sub-product option in a dialog. Otherwise quantity 1 with option 1,
                            // "with_subproduct", is used directly.
                            if (SingletonClass.getinstance().settings.get("multi_select_add_param").equalsIgnoreCase("yes")) {
                                showAlertMultiSelectAddToCW("temp_cart", selectedIds.toString());
                            } else {
                                cwOptionIndexPosition = 1;
                                // If any selected product is already in the cart, the user
                                // confirms first. Cancel clears the whole selection; Continue adds
                                // every selected product, duplicates included.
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
                                    // Copied to a final local because the click listener below can
                                    // only capture effectively final values.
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

        // Same flow as the cart button, but against temp_wishlist and the inWishList flag. It also
        // redraws the grid adapter after starting the add.
        tv_AddToShortlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder selectedIds = new StringBuilder();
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

        // Shares the selected products' images. Ids are gathered only to test that the selection
        // is non-empty. The download list is built from multiSelectedProducts as IMG_ZOOM_FOLDER
        // followed by each product's designFiles.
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

                            if (SingletonClass.getinstance().multiSelectedProducts.get(i).inWishList.equalsIgnoreCase("1")) {
                                String code = SingletonClass.getinstance().multiSelectedProducts.get(i).search_item_code;
                            }
                        }
                    }

                    if (selectedIds.length() > 0) {
                        if (SingletonClass.getinstance() != null)
                            SingletonClass.getinstance().multiSelectMode = "select";

                        ArrayList<String> pathArray = new ArrayList<>();
                        for (int i = 0; i < SingletonClass.getinstance().multiSelectedProducts.size(); i++) {
                            pathArray.add(SingletonClass.getinstance().IMG_ZOOM_FOLDER + SingletonClass.getinstance().multiSelectedProducts.get(i).designFiles);
                        }
                        // The path list is complete before execute, so reset_multi_select clearing
                        // the global lists right after does not affect the download.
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


        // The landscape search panel. All its views are looked up only inside this branch, so they
        // stay null while the flag is 0.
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
            CompoundButtonCompat.setButtonTintList(cbDesignNo, ColorStateList.valueOf(this.getResources().getColor(R.color.black)));


            llWeightExpanded = findViewById(R.id.llWeightExpanded);
            etDesignNo = findViewById(R.id.etDesignNo);
            etPriceCode = findViewById(R.id.etPriceCode);
            etWeightMin = findViewById(R.id.etWeightMin);
            etWeightMax = findViewById(R.id.etWeightMax);

            // Accordion behaviour shared by the three headers. Tapping the open section closes it;
            // tapping another one collapses the open section and expands the tapped one. For
            // example, with "weight" open, a tap here collapses llWeightExpanded and expands the
            // design number section.
            tvDesignNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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

            // Price code section of the same accordion. Here the view that expands is the EditText
            // itself.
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

            // Weight section of the accordion. The two weight fields share llWeightExpanded.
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

            // Pieces, width and keywords are chosen on separate screens that get the current mode.
            // onResume then reads the chosen lists from SingletonClass to set the indicator icons.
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

            // The panel fields get a black cursor, matching the black tint given to the
            // exact-match checkbox above.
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

            // Each watcher shows a tick beside its section while the field holds text and hides it
            // when the field is emptied.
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
                    // The weight tick depends on both fields. It hides only when max and min are
                    // both empty, so clearing one while the other holds a value keeps it shown.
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


            // Search runs DamaraMatrixFilterCount, which sends the panel values and then reloads
            // the grid.
            btnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DamaraMatrixFilterCount();

                }
            });

            btnSearch.setBackgroundColor(JfColors.get("btn_secondary_color"));
            btnSearch.setTextColor(JfColors.get("btn_primary_color"));
        }


        // With animate_filter_button_matrix "Yes", the filter button plays the shaking animation
        // once the screen is built.
        if (SingletonClass.getinstance().settings.get("animate_filter_button_matrix").equalsIgnoreCase("Yes")) {
            tv_filter.startAnimation(
                    AnimationUtils.loadAnimation(this, R.anim.shaking)
            );
        }
    }

    /**
     * Rebuilds the guide for this screen in display order: sort, filter, then either select (when
     * visible) or view style, then the first grid cell and its cart icon once the grid has laid
     * out at least one cell. It starts with clean() before adding targets. After showGuide, a
     * pending jfalert is shown.
     */
    public void onActivityLoaded() {

        // Adding  Target
        AppGuide2.init().clean();
        AppGuide2.init().addTarget(new GuideTarget(tv_sort, GuideTarget.ROUNDED_RECTANGLE, 100, R.layout.layout_target, "Use Sort option to sort designs based on Item Code and Gross Wt in Asc or Desc order",10f,10,2));
        AppGuide2.init().addTarget(new GuideTarget(tv_filter, GuideTarget.ROUNDED_RECTANGLE, 100, R.layout.layout_target, "Use Filter option to filter designs based on your requirements",10f,10,2));
        if(tv_multi.getVisibility() == View.VISIBLE) {
            AppGuide2.init().addTarget(new GuideTarget(tv_multi, GuideTarget.ROUNDED_RECTANGLE, 100, R.layout.layout_target, "Use Select option to multi select items for easy Add to Cart & Shortlist", 10f, 10, 2));
        }else{
            AppGuide2.init().addTarget(new GuideTarget(ll_matrix_layout, GuideTarget.ROUNDED_RECTANGLE, 100, R.layout.layout_target, "Change product view style as per your liking", 10f, 10, 2));
        }
        // Targets the first visible grid cell. This runs only once the fragment's RecyclerView has
        // an adapter and a laid-out cell, because before that getChildAt(0) has no cell to return.
        if(fragment != null && fragment instanceof MatrixGridViewFragment) {
            if(((MatrixGridViewFragment) fragment).mRecyclerView!= null && ((MatrixGridViewFragment) fragment).mRecyclerView.getAdapter() != null && ((MatrixGridViewFragment) fragment).mRecyclerView.getLayoutManager().getChildCount() > 0) {
                View child = ((MatrixGridViewFragment) fragment).mRecyclerView.getLayoutManager().getChildAt(0);
                View main = child;
                // For image types "3", "4" and "5", the guide highlights the product_image view
                // inside the cell instead of the whole cell.
                if (image_type.equalsIgnoreCase("3") || image_type.equalsIgnoreCase("4") || image_type.equalsIgnoreCase("5")) {
                    main = child.findViewById(R.id.product_image);
                }
                AppGuide2.init().addTarget(new GuideTarget(main, GuideTarget.ROUNDED_RECTANGLE, 100, R.layout.layout_target, "Single Tap to view more details"));
            }
        }
        // The same layout check guards the cart-icon target, which points at the ivInCart view of
        // the first cell.
        if(fragment instanceof MatrixGridViewFragment && ((MatrixGridViewFragment) fragment).mRecyclerView!= null && ((MatrixGridViewFragment) fragment).mRecyclerView.getAdapter() != null && ((MatrixGridViewFragment) fragment).mRecyclerView.getLayoutManager().getChildCount() > 0) {
            View child = ((MatrixGridViewFragment) fragment).mRecyclerView.getLayoutManager().getChildAt(0);
            View view_2 = child.findViewById(R.id.ivInCart);
            AppGuide2.init().addTarget(new GuideTarget(view_2, GuideTarget.ROUNDED_RECTANGLE, 100, R.layout.layout_target, "Click to quickly add the product in your cart.",10f,-10,-10));
        }
        AppGuide2.init().showGuide(this,"matrix",null);
        if(jfalert != null){
            jfalert.show();
        }
    }

    /**
     * Loads the grid from the activity's current fields. setTitle first shows the name with
     * matrix_count, e.g. "Rings (42)". The bundle carries mode, ids, sort, view style and the
     * quick-search values. search_key, catalogue, order_id and filter_data are added only for the
     * modes that use them, and the two extra maps only when non-null. frgManager must already be
     * set.
     */
    public void loadMatrixFragment() {

        setTitle(matrix_count);
        fragment = new MatrixGridViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mode", mode);
        bundle.putString("featured_id", featured_id);
        bundle.putString("cat_id", catId);
        bundle.putString("collection_id", collection_id);
        bundle.putString("matrix_count", matrix_count);
        bundle.putString("cat_branding_image", cat_branding_image);
        // String concatenation turns a null sortPosition or image_type into the text "null" rather
        // than leaving the extra null.
        bundle.putString("sort", ""+sortPosition);
        bundle.putString("image_type", ""+image_type);
        bundle.putString("which_master", ""+whichMaster);
        bundle.putString("state", qsItemCodeState);
        bundle.putString("item_code", qsItemCode);
        bundle.putString("price_code", qsPriceCode);
        bundle.putString("min_weight", qsWeightMin);
        bundle.putString("max_weight", qsWeightMax);
        bundle.putString("show_atc_matrix", show_atc_matrix);
        if(mode.equals("product_search_online")){
            bundle.putString("search_key", searchkey);
        }
        if(mode.equals("my_catalogue") || mode.equals("catalogue_filter") || SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED){
            bundle.putString("catalogue", ""+catalogueid);
        }
        if(mode.equals("order") || mode.equals("order_filter")){
            bundle.putString("order_id", ""+orderId);
        }
        // Only these modes get filter_data. Modes such as "all", "my_catalogue", "order",
        // "featuredBased" and "advance_filter" load without the global filter map.
        if(mode.equals("filter") || mode.equals("catalogue_filter") || mode.equals("all_filter") || mode.equals("order_filter") || mode.equals("all_past_orders") || mode.equals("past_orders") || mode.equals("all_past_orders_filter") || mode.equals("product_search_online") || mode.equalsIgnoreCase("featuredBased_filter") || mode.equalsIgnoreCase("client_past_order") || mode.equalsIgnoreCase("client_past_order_filter") || mode.equalsIgnoreCase("newest") || mode.equals("newest_filter")) {
            bundle.putSerializable("filter_data", SingletonClass.getinstance().filterSendMap);
        }

        if(searchDataMap != null){
            bundle.putSerializable("searchDataMap", searchDataMap);
        }
        if(advanceFilterSendMap != null){
            bundle.putSerializable("advanceFilterSendMap", advanceFilterSendMap);
        }

        fragment.setArguments(bundle);
        frgTransaction = frgManager.beginTransaction();
        frgTransaction.replace(R.id.content_frame, fragment);
        frgTransaction.commit();
    }

    /**
     * Quantity and option dialog for a multi-select add. quantity is a one-element array so that
     * the click listeners can change its value while the variable stays effectively final. Submit
     * passes it, with the table and ids, to prepareAddToCW.
     */
    private void showAlertMultiSelectAddToCW(String tableName,String selectedIds) {

        final int[] quantity = {0};
        ArrayList<String> list = new ArrayList<>();

        if (SingletonClass.getinstance() != null) {
            // The mode goes back to "select" as soon as the dialog opens, whether or not the user
            // submits.
            SingletonClass.getinstance().multiSelectMode = "select";
        }

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_add_to_cw);

        TextView tvHeader = dialog.findViewById(R.id.alertTitle);

        // The header follows the table: temp_cart gives "Add To Cart" and temp_wishlist gives "Add
        // To ShortList".
        if (tableName.equalsIgnoreCase("temp_cart")) {
            tvHeader.setText("Add To Cart");
        } else if (tableName.equalsIgnoreCase("temp_wishlist")) {
            tvHeader.setText("Add To ShortList");
        }
        tvHeader.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        tvHeader.setTextColor(JfColors.get("nav_bar_foreground_color"));

        final EditText basicEt = dialog.findViewById(R.id.etQuantity);
        // The field cannot be typed into, so it only holds digits set by the buttons below, and
        // their parseInt calls never see user text.
        basicEt.setFocusable(false);
        basicEt.setEnabled(false);
        basicEt.setText("1");
        basicEt.setTextColor(Color.parseColor("#000000"));

        android.widget.ImageView imgdec = dialog.findViewById(R.id.img_dec);
        android.widget.ImageView imginc = dialog.findViewById(R.id.img_inc);

        android.graphics.drawable.Drawable myIcon = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.minus);
        myIcon.setColorFilter(JfColors.get("nav_bar_foreground_color"), android.graphics.PorterDuff.Mode.SRC_ATOP);
        imgdec.setImageDrawable(myIcon);

        android.graphics.drawable.Drawable myIcon2 = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.add);
        myIcon2.setColorFilter(JfColors.get("nav_bar_foreground_color"), android.graphics.PorterDuff.Mode.SRC_ATOP);
        imginc.setImageDrawable(myIcon2);

        imginc.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        imgdec.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        imgdec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the shown number, treating an empty field as 1, and lowers it by one only
                // from 2 upward: 3 becomes 2, and 1 stays 1.
                if (!basicEt.getText().toString().isEmpty())
                    quantity[0] = Integer.parseInt(basicEt.getText().toString());
                else
                    quantity[0] = 1;
                if (quantity[0] >= 2) {
                    quantity[0]--;
                }

                basicEt.setText("" + quantity[0]);

            }
        });
        imginc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the shown number, with empty counting as 1, and adds one with no upper
                // limit: 1 becomes 2.
                if (!basicEt.getText().toString().isEmpty())
                    quantity[0] = Integer.parseInt(basicEt.getText().toString());
                else
                    quantity[0] = 1;


                quantity[0]++;
                basicEt.setText("" + quantity[0]);

            }
        });

        RecyclerView recyclerView = dialog.findViewById(R.id.alertRecyclerView);
        TextView sub_product_notes = dialog.findViewById(R.id.sub_product_notes);
        TextView sub_product_head = dialog.findViewById(R.id.sub_product_head);
        LinearLayout qunatity_block = dialog.findViewById(R.id.quntity_block);
        // With multi_select_add_param_subprod "no", the option list is hidden and the quantity
        // block padded. prepareAddToCW then uses whatever value cwOptionIndexPosition already
        // holds.
        if(SingletonClass.getinstance().settings.get("multi_select_add_param_subprod").equalsIgnoreCase("no")){
            recyclerView.setVisibility(View.GONE);
            sub_product_notes.setVisibility(View.GONE);
            sub_product_head.setVisibility(View.GONE);
            qunatity_block.setPadding(50,50,50,50);
        }else {
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Row order matters. Index 0 maps to "only_main_product" and index 1 to
            // "with_subproduct" in prepareAddToCW.
            list.add("Add Only Current Category");
            list.add("Add With Sub Products");
            recyclerView.setAdapter(new ItemStringAdapter(this, list));
        }
        Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
        btnSubmit.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        btnSubmit.setTextColor(JfColors.get("nav_bar_foreground_color"));

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add request uses quantity[0] as it stands at submit time, and then the
                // dialog closes.
                prepareAddToCW(quantity,tableName,selectedIds);
                dialog.dismiss();
            }
        });


        dialog.show();

    }

    /**
     * Builds the quantity list and sends the add. For each entry of multiSelectedMinQty it sends
     * the larger of the chosen quantity and that minimum: quantity 2 with minimums ["1","5"] gives
     * "2,5,". With no minimums the quantity string is empty. A non-numeric minimum throws
     * NumberFormatException, which is not caught here.
     */
    private void prepareAddToCW(int[] quantity,String tableName,String selectedIds) {
        StringBuilder multiQty = new StringBuilder();
        if (SingletonClass.getinstance() != null) {
            if (SingletonClass.getinstance().multiSelectedMinQty != null && SingletonClass.getinstance().multiSelectedMinQty.size()>0) {
                for (int i = 0; i < SingletonClass.getinstance().multiSelectedMinQty.size(); i++) {
                    if (quantity[0] < Integer.parseInt(SingletonClass.getinstance().multiSelectedMinQty.get(i))) {
                        multiQty.append(SingletonClass.getinstance().multiSelectedMinQty.get(i));
                        multiQty.append(",");
                        ((MatrixGridViewFragment) fragment).gridAdapter.notifyItemChanged(i);
                    }else{
                        multiQty.append(quantity[0]);
                        multiQty.append(",");
                    }
                }
            }
            // cwOptionIndexPosition 0 sends "only_main_product" and any other value sends
            // "with_subproduct". Each branch still checks loginFlag "1" and shows "Please login!"
            // otherwise.
            if (cwOptionIndexPosition == 0) {
                if (tableName.equalsIgnoreCase("temp_cart")) {
                    if(SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")){
                        addToCartShortlist(SingletonClass.getinstance().userId, "temp_cart", selectedIds, multiQty + "", "only_main_product");
                    }else{
                        JfToast.makeText(ProductViewActivity.this,"Please login!", Toast.LENGTH_SHORT);
                    }
                } else if (tableName.equalsIgnoreCase("temp_wishlist")) {
                    if(SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")){
                        addToCartShortlist(SingletonClass.getinstance().userId, "temp_wishlist", selectedIds, multiQty + "", "only_main_product");
                    }else{
                        JfToast.makeText(ProductViewActivity.this,"Please login!", Toast.LENGTH_SHORT);

                    }
                }
            } else {
                if (tableName.equalsIgnoreCase("temp_cart")) {
                    if(SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")){
                        addToCartShortlist(SingletonClass.getinstance().userId, "temp_cart", selectedIds, multiQty + "", "with_subproduct");
                    }else{
                        JfToast.makeText(ProductViewActivity.this,"Please login!", Toast.LENGTH_SHORT);
                    }
                } else if (tableName.equalsIgnoreCase("temp_wishlist")) {
                    if(SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")){
                        addToCartShortlist(SingletonClass.getinstance().userId, "temp_wishlist", selectedIds, multiQty + "", "with_subproduct");
                    }else{
                        JfToast.makeText(ProductViewActivity.this,"Please login!", Toast.LENGTH_SHORT);
                    }

                }
            }
        }
    }

    /**
     * Labels show the count in brackets when it is above zero, and plain text for 0 or less. For 3
     * they read "+ CART (3)", "+ Shortlist(3)", "SHARE (3)", "SOLD (3)", "DEL (3)" and "AVAIL
     * (3)".
     */
    public void updateProductSelectionCount(int count) {
        if (count <= 0) {
            tvAddToCart.setText("+ CART");
            tvAddToShortlist.setText("+ Shortlist");
            tvshare_image.setText("SHARE");
            tvMarkAsSold.setText("SOLD");
            tvDelete.setText("DEL");
            tvAvl.setText("AVAIL");
        } else {
            tvAddToCart.setText("+ CART" + " (" + count + ")");
            tvAddToShortlist.setText("+ Shortlist" + "(" + count + ")");
            tvshare_image.setText("SHARE" + " (" + count + ")");
            tvMarkAsSold.setText("SOLD" + " (" + count + ")");
            tvDelete.setText("DEL" + " (" + count + ")");
            tvAvl.setText("AVAIL" + " (" + count + ")");
        }
    }

    /**
     * Ends select mode. It empties the four global selection lists, clears the grid adapter's own
     * selection, resets the labels and swaps the multi-select bar back for the sort and filter
     * bar. It casts fragment, so a grid must be loaded. It leaves multiSelectMode alone; callers
     * set that themselves.
     */
    private void reset_multi_select() {
        SingletonClass.getinstance().multiSelectedMinQty.clear();
        SingletonClass.getinstance().multiSelectedIds.clear();
        SingletonClass.getinstance().multiSelectedProducts.clear();
        SingletonClass.getinstance().multiSelectedPos.clear();
        ((MatrixGridViewFragment) fragment).gridAdapter.clearSelection();
        updateProductSelectionCount(0);
        ((MatrixGridViewFragment) fragment).gridAdapter.notifyDataSetChanged();

        llMultiSelect.setVisibility(View.GONE);
        lay_header.setVisibility(View.VISIBLE);

    }

    /**
     * An active filter forces the controls on, so after a filter returns no products the user can
     * still change the sort or the filter. Example: count "0" with isfilter true leaves them
     * enabled, while count "0" without a filter disables them.
     */
    public void enableDisableOptions(boolean fStatus){
        fStatus = ((boolean) SingletonClass.getinstance().isfilter) ? true : fStatus;
        tv_sort.setEnabled(fStatus);
        tv_filter.setEnabled(fStatus);
        tv_multi.setEnabled(fStatus);
        ll_matrix_layout.setEnabled(fStatus);
        tv_share_images.setEnabled(fStatus);
    }

    /**
     * Asks the server how many products match before loading the grid. Keys are added in stages:
     * mode and table, status, search key, ids, session and sort, the two extra maps, then the
     * active filter values. After a reply that parses, it stores matrix_count, sets the bar
     * controls and calls loadMatrixFragment. On a parse error or a request error it disables the
     * controls and does not load the grid.
     */
    public void fetchProductMatrixCount(final String uid, String catid, final String listMode)
    {
        String url = net.Server + net.Folder + "Product_Matrix_Count";
        HashMap<String, String> kvPairs = new HashMap<>();
        kvPairs.put("company_code", Constants.getCompanyCode());
        // With selected_design_status_master "0", only the mode is sent, unchanged and without a
        // table key. Otherwise the mode picks the table and may be renamed: "my_catalogue" is sent
        // as "catalogue_filter", "all" as "all_filter", and unlisted modes such as "quick_search"
        // as "filter".
        if (SingletonClass.getinstance().settings.get("selected_design_status_master").equalsIgnoreCase("0"))
        {
            kvPairs.put("mode", listMode);
        }
        else
        {
            if (listMode.equals("filter"))
            {
                if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master"))
                {
                    kvPairs.put("table", "design_master");
                }
                else
                {
                    kvPairs.put("table", "inventory_master");
                }
                kvPairs.put("mode", "filter");
            }
            else if (listMode.equals("my_catalogue") || listMode.equals("catalogue_filter"))
            {
                // Catalogue modes use the activity's whichMaster from the intent, while the other
                // branches use the global SingletonClass.whichMaster.
                kvPairs.put("table", whichMaster);
                kvPairs.put("mode", "catalogue_filter");
            }
            else if (listMode.equals("all") || listMode.equals("all_filter"))
            {
                if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master"))
                {
                    kvPairs.put("table", "design_master");
                }
                else
                {
                    kvPairs.put("table", "inventory_master");
                }
                kvPairs.put("mode", "all_filter");
            }
            else if (listMode.equals("order") || listMode.equals("order_filter") || listMode.equals("all_past_orders") || listMode.equals("past_orders") || listMode.equals("all_past_orders_filter"))
            {
                kvPairs.put("table", "design_master");
                kvPairs.put("mode", listMode);
            }
            else if (listMode.equalsIgnoreCase("featuredBased") || listMode.equalsIgnoreCase("featuredBased_filter"))
            {
                kvPairs.put("mode", listMode);
                kvPairs.put("table", "" + whichMaster);
                kvPairs.put("featured_id", featured_id);
            }
            else
            {
                if (listMode.equals("product_search_online"))
                {
                    kvPairs.put("mode", listMode);
                }else if (listMode.equals("newest") || listMode.equals("newest_filter"))
                {
                    kvPairs.put("mode", listMode);
                }else if (listMode.equals("client_past_order") || listMode.equalsIgnoreCase("client_past_order_filter"))
                {
                    kvPairs.put("mode", listMode);
                }
                else if (listMode.equals("advance_filter"))
                {
                    kvPairs.put("mode", listMode);
                }
                else
                {
                    kvPairs.put("mode", "filter");
                }
                if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master"))
                {
                    kvPairs.put("table", "design_master");
                }
                else
                {
                    kvPairs.put("table", "inventory_master");
                }
            }
        }
        // Marks the modes for which a design_status in the filter map may replace the configured
        // status below.
        boolean issearch=false;
        if (listMode.equals("filter") || listMode.equals("all_filter") || listMode.equals("catalogue_filter") || listMode.equals("product_search_online") || (listMode.equals("newest") || listMode.equals("newest_filter") || listMode.equals("client_past_order") || listMode.equalsIgnoreCase("client_past_order_filter")))
        {
            issearch=true;
        }
        // Status selection. For design_master outside "my_catalogue", design_status comes from
        // filterSendMap when a filter is active, the map has the key and issearch is true;
        // otherwise it comes from selected_design_status_master. For other masters outside the
        // catalogue modes, the same override sends design_status; otherwise inventory_status comes
        // from selected_inventory_status_master.
        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master"))
        {
            if (!listMode.equals("my_catalogue"))
            {
                if (SingletonClass.getinstance().isfilter) {
                    if (SingletonClass.getinstance().isfilter && SingletonClass.getinstance().filterSendMap != null && SingletonClass.getinstance().filterSendMap.containsKey("design_status") && issearch == true) {
                        kvPairs.put("design_status", SingletonClass.getinstance().filterSendMap.get("design_status"));
                    } else {
                        kvPairs.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
                    }
                } else {
                        kvPairs.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));

                }
            }
        }
        else
        {
            if (!listMode.equals("my_catalogue") && !listMode.equals("catalogue_filter"))
            {
                if(SingletonClass.getinstance().isfilter && SingletonClass.getinstance().filterSendMap!=null && SingletonClass.getinstance().filterSendMap.containsKey("design_status")  && issearch==true) {
                    kvPairs.put("design_status", SingletonClass.getinstance().filterSendMap.get("design_status"));
                }
                else {
                    kvPairs.put("inventory_status", SingletonClass.getinstance().settings.get("selected_inventory_status_master"));
                }
            }
        }
        // The online search term goes under the key chosen by product_search_based_on: "item_code"
        // gives search_item_code, "keyword" gives keyword, and any other value gives mfg_code.
        if (listMode.equals("product_search_online"))
        {
            if (SingletonClass.getinstance().settings.get("product_search_based_on").equalsIgnoreCase("item_code"))
            {
                kvPairs.put("search_item_code", searchkey);
            }
            else
            if (SingletonClass.getinstance().settings.get("product_search_based_on").equalsIgnoreCase("keyword"))
            {
                kvPairs.put("keyword", searchkey);
            }
            else
            {
                kvPairs.put("mfg_code", searchkey);
            }
        }
        // collection_id is added only when it is non-null and non-empty, while cat_id is put even
        // when null.
        kvPairs.put("cat_id", catid);
        if (collection_id != null)
        {
            if (!collection_id.isEmpty())
            {
                kvPairs.put("collection_id", collection_id);
            }
        }
        kvPairs.put("user_id", uid);
        // Only salesperson accounts send their session id; all other user types send an empty
        // session_id.
        if(SingletonClass.getinstance().userType.toLowerCase().equals("salesperson"))
        {
            kvPairs.put("session_id", SingletonClass.getinstance().session_id);
        }
        else
        {
            kvPairs.put("session_id","");
        }

        // A missing sort, including the literal text "null" that string concatenation produces
        // elsewhere, is sent as "0".
        if (sortPosition != null && !sortPosition.equals("null")) {
            kvPairs.put("sort", sortPosition);
        }
        else
        {
            kvPairs.put("sort", "0");
        }
        if (listMode.equals("my_catalogue") || listMode.equals("catalogue_filter"))
        {
            kvPairs.put("catalogue_id", catalogueid);
        }
        if (listMode.equals("order") || listMode.equals("order_filter"))
        {
            kvPairs.put("order_id", orderId);
        }
        // Both maps are merged with putAll, so their keys replace anything set above, and
        // advanceFilterSendMap wins over searchDataMap on a shared key.
        if (searchDataMap != null)
        {
            kvPairs.putAll(searchDataMap);
        }
        if (advanceFilterSendMap != null)
        {
            kvPairs.putAll(advanceFilterSendMap);
        }
        // When a filter is active in one of these modes, the global filter values are added.
        // filterSendMap entries fill only keys not yet present, except the four weight bounds,
        // which replace existing values. filterHashMap lists then fill the remaining keys as comma
        // lists.
        if(SingletonClass.getinstance().isfilter && (listMode.equals("product_search_online") || listMode.equals("filter") || listMode.equals("catalogue_filter") || listMode.equals("all_filter") || listMode.equals("order_filter") || listMode.equals("all_past_orders") || listMode.equals("past_orders") || listMode.equals("all_past_orders_filter") || listMode.equalsIgnoreCase("featuredBased_filter") || (listMode.equals("newest") || listMode.equals("newest_filter") || listMode.equals("client_past_order") || listMode.equalsIgnoreCase("client_past_order_filter")))
        ){
            if(SingletonClass.getinstance().filterSendMap!=null)
                for(Map.Entry<String, String> entry : SingletonClass.getinstance().filterSendMap.entrySet()){
                    // weight ranges always override values already present
                    if(kvPairs.containsKey(entry.getKey()) && !(entry.getKey().equals("min_gross_wt") || entry.getKey().equals("max_gross_wt") || entry.getKey().equals("min_net_wt") || entry.getKey().equals("max_net_wt")))
                        continue;
                    kvPairs.put(entry.getKey().toString(), entry.getValue().toString());
                }

            for (Map.Entry<String,ArrayList<String>> entry : SingletonClass.getinstance().filterHashMap.entrySet()){
                if(!kvPairs.containsKey(entry.getKey())) {
                    ArrayList<String> lst = entry.getValue();
                    StringBuilder value = new StringBuilder();
                    // Joins the list with commas: ["22K","18K"] gives "22K,18K", a single item
                    // gives itself, and an empty list gives "".
                    for (int i = 0; i < lst.size(); i++) {

                        if (i == 0)
                            value = new StringBuilder(lst.get(i));
                        else {
                            value.append(",").append(lst.get(i));
                        }
                    }
                    kvPairs.put(entry.getKey().toString(), value.toString());
                 }
            }
        }
        JfServer.request(this, url, kvPairs, 100000, 1, "ProductViewActivity", "Product_Matrix_Count", new JfServer.onJfSResponse() {

            @Override
            public void onSuccess(String response)
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(response);
                    // An "error" key or an empty count becomes "0". enableDisableOptions then
                    // turns the bar off unless a filter is active, and the grid loads in both
                    // cases.
                    if (jsonObject.has("error"))
                    {
                        matrix_count = "0";
                    }
                    else
                    {
                        matrix_count = jsonObject.getString("count");
                        if (matrix_count != null)
                        {
                            if (matrix_count.isEmpty())
                            {
                                matrix_count = "0";
                            }
                        }
                    }
                    enableDisableOptions(!matrix_count.equals("0"));
                    loadMatrixFragment();
                }
                catch (JSONException e)
                {
                    // A malformed reply disables the bar and leaves the previous content in place,
                    // because loadMatrixFragment is not reached.
                    enableDisableOptions(false);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A failed request also skips the grid load, so the screen keeps whatever it
                // showed before.
                enableDisableOptions(false);
            }

            @Override
            public void onRequestStart() {
            }
        });
    }

    /**
     * Count request for the landscape search panel. The mode is "all_past_orders" or
     * "my_catalogue" when the screen is in one of those modes, and "quick_search" otherwise. Table
     * and status come from the global whichMaster and the status settings, and sort is fixed at
     * "0". Whether the request succeeds or fails, the entered values are saved to SingletonClass
     * and the grid is replaced.
     */
    public void DamaraMatrixFilterCount() {
        String REQUEST_URL = net.Server + net.Folder + "Product_Matrix_Count";
        HashMap<String, String> params = new HashMap<String, String>();
        if (mode.equals("all_past_orders")) {
            params.put("mode", "all_past_orders");
        } else if (mode.equals("my_catalogue")) {
            params.put("mode", "my_catalogue");
            params.put("catalogue_id", catalogueid);
        } else {
            params.put("mode", "quick_search");
        }
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("sort", "0");
        // cat_id starts as the quick-search categories or as catId, and the category lists further
        // down overwrite it again when they are non-empty.
        if (mode.equals("quick_search")) {
            params.put("cat_id", SingletonClass.getinstance().quickSearchSelectedCategories);
        } else {
            params.put("cat_id", catId);
        }

        if (collection_id != null) {
            if (!collection_id.isEmpty()) {
                params.put("collection_id", collection_id);
            }
        }

        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
            params.put("table", "design_master");
            params.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
        } else {
            params.put("table", "inventory_master");
            params.put("inventory_status", SingletonClass.getinstance().settings.get("selected_inventory_status_master"));
        }

        String deign_no = etDesignNo.getText().toString();
        boolean isExact = cbDesignNo.isChecked();
        // A design number is sent with state 1 when the exact checkbox is ticked and 0 otherwise.
        // With an empty design number, neither key is sent.
        if (!deign_no.isEmpty()) {
            int state = 0;
            if (isExact) {
                state = 1;
            } else {
                state = 0;
            }
            params.put("state", String.valueOf(state));
            params.put("item_code", deign_no);
        }

        String price_code = etPriceCode.getText().toString();
        if (!price_code.isEmpty()) {
            params.put("price_code", price_code);
        }
        String weightMin = etWeightMin.getText().toString();
        String weightMax = etWeightMax.getText().toString();
        // If either weight is given, both bounds are sent, with a blank side sent as "0": min
        // "2.5" with max blank sends min_weight "2.5" and max_weight "0". With both blank, neither
        // key is sent.
        if (!weightMin.isEmpty() || !weightMax.isEmpty()) {
            if (weightMin.isEmpty()) {
                params.put("min_weight", "0");
            } else {
                params.put("min_weight", weightMin);
            }
            if (weightMax.isEmpty()) {
                params.put("max_weight", "0");
            } else {
                params.put("max_weight", weightMax);
            }
        }
        // quick_search reads the quickSearch* lists, and every other mode reads the catSearch*
        // lists. Piece names and piece values are joined separately in list order, so
        // ["Ring","Chain"] and ["2","1"] give piece "Ring,Chain" and piece_value "2,1".
        if (mode.equals("quick_search")) {

            if (!SingletonClass.getinstance().quickSearchSelectedCategories.isEmpty()) {
                params.put("cat_id", SingletonClass.getinstance().quickSearchSelectedCategories);
            }
            if (!SingletonClass.getinstance().quickSearchSelectedPieces.isEmpty()) {
                String pieces = TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedPieces);
                params.put("piece", pieces);
                String pieceValues = TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedPiecesValues);
                params.put("piece_value", pieceValues);
            }
            if (!SingletonClass.getinstance().quickSearchSelectedWidth.isEmpty()) {
                String width_values = TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedWidth);
                params.put("width_value", width_values);
            }
            if (!SingletonClass.getinstance().quickSearchSelectedKeywords.isEmpty()) {
                String quick_search_keywords = TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedKeywords);
                params.put("keywords", quick_search_keywords);
            }
        } else {
            if (!SingletonClass.getinstance().catSearchSelectedCategories.isEmpty()) {
                params.put("cat_id", SingletonClass.getinstance().catSearchSelectedCategories);
            }
            if (!SingletonClass.getinstance().catSearchSelectedPieces.isEmpty()) {
                String pieces = TextUtils.join(",", SingletonClass.getinstance().catSearchSelectedPieces);
                params.put("piece", pieces);
                String pieceValues = TextUtils.join(",", SingletonClass.getinstance().catSearchSelectedPiecesValues);
                params.put("piece_value", pieceValues);
            }
            if (!SingletonClass.getinstance().catSearchSelectedWidth.isEmpty()) {
                String width_values = TextUtils.join(",", SingletonClass.getinstance().catSearchSelectedWidth);
                params.put("width_value", width_values);
            }
            if (!SingletonClass.getinstance().catSearchSelectedKeywords.isEmpty()) {
                String quick_search_keywords = TextUtils.join(",", SingletonClass.getinstance().catSearchSelectedKeywords);
                params.put("keywords", quick_search_keywords);
            }
        }

        JfServer.request(ProductViewActivity.this, REQUEST_URL, params, 100000, 1, "ProductViewActivity", "Product_Matrix_Count", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jobj = new JSONObject(response);
                    // The typed values are saved for the current mode so that onResume can refill
                    // the panel when the user returns.
                    if (mode.equals("quick_search")) {
                        SingletonClass.getinstance().quickSearchDesigNo = etDesignNo.getText().toString();
                        SingletonClass.getinstance().quickSearchDesigNoState = cbDesignNo.isChecked() ? "1" : "0";
                        SingletonClass.getinstance().quickSearchPriceCode = etPriceCode.getText().toString();
                        SingletonClass.getinstance().quickSearchWeightMin = etWeightMin.getText().toString();
                        SingletonClass.getinstance().quickSearchWeightMax = etWeightMax.getText().toString();
                    } else {
                        SingletonClass.getinstance().catSearchDesigNo = etDesignNo.getText().toString();
                        SingletonClass.getinstance().catSearchDesigNoState = cbDesignNo.isChecked() ? "1" : "0";
                        SingletonClass.getinstance().catSearchPriceCode = etPriceCode.getText().toString();
                        SingletonClass.getinstance().catSearchWeightMin = etWeightMin.getText().toString();
                        SingletonClass.getinstance().catSearchWeightMax = etWeightMax.getText().toString();
                    }
                    if (jobj.has("count")) {
                        matrix_cnt.setText(String.valueOf(jobj.getInt("count")));
                    } else {
                        matrix_cnt.setText("0");
                    }
                    // optInt falls back to 0 when "count" is missing or not a number, so
                    // matrix_count stays numeric text.
                    matrix_count = String.valueOf(jobj.optInt("count", 0));
                    // This grid bundle leaves out the quick-search values and extra maps that
                    // loadMatrixFragment would add, and the sort and filter bar is hidden.
                    Bundle bundle = new Bundle();
                    bundle.putString("cat_id", catId);
                    bundle.putString("collection_id", collection_id);
                    bundle.putString("mode", mode);
                    bundle.putString("matrix_count", String.valueOf(matrix_count));
                    bundle.putString("cat_branding_image", cat_branding_image);
                    bundle.putString("sort", sortPosition);
                    bundle.putString("search_key", searchkey);
                    bundle.putString("image_type", image_type);
                    bundle.putString("show_atc_matrix", show_atc_matrix);
                    if (mode.equals("my_catalogue") || mode.equals("catalogue_filter") || SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                        bundle.putString("catalogue", "" + catalogueid);
                    }
                    bundle.putString("which_master", "" + whichMaster);
                    if (mode.equals("order") || mode.equals("order_filter")) {
                        bundle.putString("order_id", "" + orderId);
                    }
                    bundle.putSerializable("filter_data", SingletonClass.getinstance().filterSendMap);
                    frgManager = getSupportFragmentManager();
                    lay_header.setVisibility(View.GONE);
                    fragment = new MatrixGridViewFragment();
                    frgTransaction = frgManager.beginTransaction();
                    fragment.setArguments(bundle);
                    frgTransaction.replace(R.id.content_frame, fragment);
                    frgTransaction.commit();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // On a failed request the values are saved the same way and the grid is still
                // reloaded, with matrix_count "0" in its bundle.
                if (mode.equals("quick_search")) {
                    SingletonClass.getinstance().quickSearchDesigNo = etDesignNo.getText().toString();
                    SingletonClass.getinstance().quickSearchDesigNoState = cbDesignNo.isChecked() ? "1" : "0";
                    SingletonClass.getinstance().quickSearchPriceCode = etPriceCode.getText().toString();
                    SingletonClass.getinstance().quickSearchWeightMin = etWeightMin.getText().toString();
                    SingletonClass.getinstance().quickSearchWeightMax = etWeightMax.getText().toString();
                } else {
                    SingletonClass.getinstance().catSearchDesigNo = etDesignNo.getText().toString();
                    SingletonClass.getinstance().catSearchDesigNoState = cbDesignNo.isChecked() ? "1" : "0";
                    SingletonClass.getinstance().catSearchPriceCode = etPriceCode.getText().toString();
                    SingletonClass.getinstance().catSearchWeightMin = etWeightMin.getText().toString();
                    SingletonClass.getinstance().catSearchWeightMax = etWeightMax.getText().toString();
                }
                Bundle bundle = new Bundle();
                bundle.putString("cat_id", catId);
                bundle.putString("collection_id", collection_id);
                bundle.putString("mode", mode);
                bundle.putString("matrix_count", "0");
                bundle.putString("cat_branding_image", cat_branding_image);
                bundle.putString("sort", sortPosition);
                bundle.putString("search_key", searchkey);
                bundle.putString("image_type", image_type);
                bundle.putString("show_atc_matrix", show_atc_matrix);
                if (mode.equals("my_catalogue") || mode.equals("catalogue_filter") || SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                    bundle.putString("catalogue", "" + catalogueid);
                }
                bundle.putString("which_master", "" + whichMaster);
                if (mode.equals("order") || mode.equals("order_filter")) {
                    bundle.putString("order_id", "" + orderId);
                }
                bundle.putSerializable("filter_data", SingletonClass.getinstance().filterSendMap);
                frgManager = getSupportFragmentManager();
                lay_header.setVisibility(View.GONE);
                fragment = new MatrixGridViewFragment();
                frgTransaction = frgManager.beginTransaction();
                fragment.setArguments(bundle);
                frgTransaction.replace(R.id.content_frame, fragment);
                frgTransaction.commit();
            }

            @Override
            public void onRequestStart() {

            }
        });

    }

    /**
     * Loads the sort options into SingletonClass.sortSettingList. user_id is sent only when set
     * and non-empty. A request error leaves the list null, so the next tap on sort calls this
     * method again.
     */
    private void fetchSortParams() {
        String REQ_URL = net.Server + net.Folder + "SortParams";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("company_code", Constants.getCompanyCode());
        if (SingletonClass.getinstance().userId != null) {
            if (!SingletonClass.getinstance().userId.isEmpty()) {
                params.put("user_id", SingletonClass.getinstance().userId);
            }
        }
        JfServer.request(this, REQ_URL, params, false, "ProductViewActivity", "SortParams", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {

                    JSONArray jarray = new JSONArray(response);
                    // The list is replaced before parsing. A missing key midway makes getString
                    // throw, which leaves the list holding only the entries read so far.
                    SingletonClass.getinstance().sortSettingList = new ArrayList<>();
                    for (int index = 0; index < jarray.length(); index++) {
                        JSONObject jobj = jarray.getJSONObject(index);
                        SortSettings sortSettings = new SortSettings();
                        sortSettings.sort = jobj.getString("sort");
                        sortSettings.short_code = jobj.getString("short_code");
                        sortSettings.label = jobj.getString("label");
                        sortSettings.type = jobj.getString("type");
                        sortSettings.value = jobj.getString("value");

                        SingletonClass.getinstance().sortSettingList.add(sortSettings);
                    }

                    // Same search as in onCreate: the last row whose value matches sortPosition,
                    // ignoring case, or 0 when none does.
                    sortIndexPosition = 0;
                    if (SingletonClass.getinstance().sortSettingList != null) {
                        for (int index = 0; index < SingletonClass.getinstance().sortSettingList.size(); index++) {
                            if (SingletonClass.getinstance().sortSettingList.get(index).value.equalsIgnoreCase(sortPosition)) {
                                sortIndexPosition = index;
                            }
                        }
                    }


                    // Builds the landscape sort tabs here when the list was not cached at
                    // onCreate. The tab listener matches label and type text back to a value, as
                    // in onCreate.
                    if (isDamaraLandScape == 1) {

                        tablayout = findViewById(R.id.tab_layout_pm);
                        tablayout.setSelectedTabIndicatorColor((JfColors.get("menu_bg_color")));
                        tablayout.setTabTextColors((Color.BLACK), (JfColors.get("menu_bg_color")));
                        tablayout.setSelectedTabIndicatorHeight(5);
                        for (int i = 0; i < SingletonClass.getinstance().sortSettingList.size(); i++) {
                            TabLayout.Tab tab = tablayout.newTab();
                            tab.setText(SingletonClass.getinstance().sortSettingList.get(i).label + " ( " + SingletonClass.getinstance().sortSettingList.get(i).type + " )");
                            tablayout.addTab(tab);
                        }


                        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {

                                for (int index = 0; index < SingletonClass.getinstance().sortSettingList.size(); index++) {
                                    if ((SingletonClass.getinstance().sortSettingList.get(index).label + " ( " + SingletonClass.getinstance().sortSettingList.get(index).type + " )").equals(tab.getText().toString())) {
                                        sortPosition = SingletonClass.getinstance().sortSettingList.get(index).value;
                                    }
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("featured_id", featured_id);
                                bundle.putString("cat_id", catId);
                                bundle.putString("collection_id", collection_id);
                                bundle.putString("mode", mode);
                                bundle.putString("matrix_count", String.valueOf(matrix_count));
                                bundle.putString("cat_branding_image", cat_branding_image);
                                bundle.putString("sort", sortPosition);
                                bundle.putString("search_key", searchkey);
                                bundle.putString("image_type", image_type);
                                bundle.putString("show_atc_matrix", show_atc_matrix);
                                if (mode.equals("my_catalogue") || mode.equals("catalogue_filter") || SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                                    bundle.putString("catalogue", "" + catalogueid);
                                }
                                bundle.putString("which_master", "" + whichMaster);
                                if (mode.equals("order") || mode.equals("order_filter")) {
                                    bundle.putString("order_id", "" + orderId);
                                }
                                bundle.putSerializable("filter_data", SingletonClass.getinstance().filterSendMap);
                                frgManager = getSupportFragmentManager();
                                lay_header.setVisibility(View.GONE);
                                fragment = new MatrixGridViewFragment();
                                frgTransaction = frgManager.beginTransaction();
                                fragment.setArguments(bundle);
                                frgTransaction.replace(R.id.content_frame, fragment);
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
     * Adds products to the cart or shortlist table named by tble. design_inventory follows the
     * mode: filter, all and other modes use the global whichMaster, catalogue modes use the
     * activity's whichMaster, order and past-order modes send design_master, and featured modes
     * send whichMaster as it stands. The reply shows its message, refreshes counts and, when ack
     * is "1", updates the grid and the in-cart or in-shortlist id lists. The selection is cleared
     * after each reply.
     */
    public void addToCartShortlist(String user_id, final String tble,
                                   String product_id, String qty, final String cartMode) {
        final OnProductAddRemoveListener matrixListener = onProductAddRemoveToCartFromMatrixListener;
        String url = net.Server + net.Folder + "Cart/AddToCartMatrix";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        if (mode.equals("filter")) {
            if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                params.put("design_inventory", "design_master");
            } else {
                params.put("design_inventory", "inventory_master");
            }
        } else if (mode.equals("my_catalogue") || mode.equals("catalogue_filter")) {
            if (whichMaster.equalsIgnoreCase("design_master")) {
                params.put("design_inventory", "design_master");
            } else {
                params.put("design_inventory", "inventory_master");
            }
        } else if (mode.equals("all") || mode.equals("all_filter")) {
            if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                params.put("design_inventory", "design_master");
            } else {
                params.put("design_inventory", "inventory_master");
            }
        } else if (mode.equals("order") || mode.equals("order_filter")
                || mode.equals("all_past_orders") || mode.equals("past_orders") ||
                mode.equals("all_past_orders_filter")) {
            params.put("design_inventory", "design_master");
        } else if (mode.equalsIgnoreCase("featuredBased") || mode.equalsIgnoreCase("featuredBased_filter")) {
            params.put("design_inventory", "" + whichMaster);
        } else {
            if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                params.put("design_inventory", "design_master");
            } else {
                params.put("design_inventory", "inventory_master");
            }
        }


        params.put("table", tble);
        params.put("mode", cartMode);
        // user_id and type_of_user are sent only when loginFlag is not "0".
        if (!SingletonClass.getinstance().loginFlag.equals("0")) {
            params.put("user_id", user_id);
            params.put("type_of_user", "normal_user");
        }
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }

        params.put("product_id", product_id);
        params.put("quantity", qty);

        JfServer.request(this, url, params, 100000, 1, "ProductViewActivity", "Cart/AddToCartMatrix", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {

                    JSONObject object = new JSONObject(response);

                    // An "error" key shows its text. Otherwise a "msg" key marks a normal reply,
                    // from which ack and msg are read, and a reply with neither shows the generic
                    // server error.
                    if (object.has("error")) {
                        String error = object.getString("error");
                        JfToast.makeText(ProductViewActivity.this, error, Toast.LENGTH_LONG);
                    } else {
                        if (object.has("msg")) {

                            String ack = object.getString("ack");
                            String msg = object.getString("msg");
                            // a missing action or action 2 is reported as 1
                            int action = 1;
                            if (object.has("action")) {
                                action = object.getInt("action");
                                if (action == 2) {
                                    action = 1;
                                }
                            }
                            JfToast.makeText(ProductViewActivity.this, msg, Toast.LENGTH_LONG);

                            // update count of cart and total weight
                            if (object.has("cart_total") && tble.equalsIgnoreCase("temp_cart")) {
                                // A cart_total object updates the stored counts through
                                // setCartData and then the bottom bar. A shortlist add, or a reply
                                // without cart_total, asks the server for the counts instead.
                                JSONObject carData = object.getJSONObject("cart_total");
                                Common.init().setCartData(carData);
                                if (bottomBar != null) {
                                    bottomBar.setCartCountAndTotalWt(
                                            SingletonClass.getinstance().cartCount + "",
                                            SingletonClass.getinstance().totalWt);
                                    bottomBar.setShortListCount(SingletonClass.getinstance().shortlistCount + "");
                                }
                            } else {
                                fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId);
                            }

                            if (ack.equals("1")) {
                                // product_id arrives as the comma list built with a trailing
                                // comma. split drops trailing empty strings, so "12,15," gives
                                // ["12","15"].
                                final String[] id = product_id.split(",");
                                List<String> list = new ArrayList<String>(Arrays.asList(id));


                                if (tble.equalsIgnoreCase("temp_cart")) {

                                    SingletonClass.getinstance().isCart = true;

                                    ((MatrixGridViewFragment) fragment).updateRecyclerView();
                                    // For the cart, several ids go into the global in-cart list
                                    // for the current master, while a single id is reported
                                    // through the matrix listener as "addToCart" with the action
                                    // value. For the shortlist, any non-empty list is added to the
                                    // in-shortlist list.
                                    if (list.size() > 1) {
                                        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                                            SingletonClass.getinstance().in_cart_id_list_design.addAll(list);

                                        } else {
                                            SingletonClass.getinstance().in_cart_id_list_inventory.addAll(list);
                                        }
                                    } else {


                                        if (matrixListener != null) {
                                            matrixListener.onProductAddRemove("addToCart", action, -1, "1");
                                        }

                                    }
                                } else {
                                    SingletonClass.getinstance().isCartWhishlist = true;

                                    ((MatrixGridViewFragment) fragment).updateRecyclerView();

                                    if (list.size() > 0) {
                                        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                                            SingletonClass.getinstance().in_wishList_id_list_design.addAll(list);

                                        } else {
                                            SingletonClass.getinstance().in_wishList_id_list_inventory.addAll(list);
                                        }

                                    }

                                }
                            }
                        } else {
                            JfToast.makeText(ProductViewActivity.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
                        }
                    }
                    // A user_expired value is passed to isUserNotExpiredWithAction regardless of
                    // which branch above handled the reply.
                    if (object.has("user_expired")) {
                        Common.init().isUserNotExpiredWithAction(ProductViewActivity.this, "main", object.getString("user_expired"), "");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after both parsed and unparsed replies, so the selection ends whether or
                // not the add worked.
                reset_multi_select();
            }

            @Override
            public void onError(VolleyError error) {
                // On failure the selection is cleared and the counts are fetched again, so the
                // bottom bar matches the server.
                reset_multi_select();
                fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId);
            }


        });

    }

    /**
     * Removes a product from the cart or shortlist table. The id goes both as product_id and as
     * design_master_id, and selectTable is sent as design_inventory. The reply handling matches
     * addToCartShortlist: message, counts, and on ack "1" the matrix listener gets "removed" with
     * action 0.
     */
    public void removeToCartShortList(final String tble, final String user_id, final String product_id, String selectTable) {
        final OnProductAddRemoveListener matrixListener = onProductAddRemoveToCartFromMatrixListener;

        String url = net.Server + net.Folder + "Cart/Delete_From_Cart_Wishlist_Matrix";

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("product_id", product_id);
        params.put("design_master_id", product_id);
        params.put("design_inventory", selectTable);
        params.put("table", tble);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, "ProductViewActivity", "Delete_From_Cart_Wishlist_Matrix", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override 
            public void onSuccess(String response) {
                try {

                    JSONObject object = new JSONObject(response);

                    if (object.has("error")) {
                        String error = object.getString("error");
                        JfToast.makeText(ProductViewActivity.this, error, Toast.LENGTH_LONG);
                    } else {
                        if (object.has("msg")) {

                            String ack = object.getString("ack");
                            String msg = object.getString("msg");
                            JfToast.makeText(ProductViewActivity.this, msg, Toast.LENGTH_LONG);
                            if (object.has("cart_total") && tble.equalsIgnoreCase("temp_cart")) {
                                JSONObject carData = object.getJSONObject("cart_total");
                                Common.init().setCartData(carData);
                                if (bottomBar != null) {
                                    bottomBar.setCartCountAndTotalWt(SingletonClass.getinstance().cartCount + "", SingletonClass.getinstance().totalWt);
                                    bottomBar.setShortListCount(SingletonClass.getinstance().shortlistCount + "");
                                }
                            } else {
                                fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId);
                            }
                            if (ack.equals("1")) {

                                if (matrixListener != null) {
                                    matrixListener.onProductAddRemove("removed", 0, -1, "0");
                                }


                            }
                        } else {
                            JfToast.makeText(ProductViewActivity.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                reset_multi_select();
            }

            @Override
            public void onError(VolleyError error) {
                reset_multi_select();
                fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId);
            }


        });

    }

    /**
     * Fetches the cart count, shortlist count and total weight and writes them to SingletonClass
     * and the bottom bar. A missing shortlist_count or total_weight defaults to "0" or "0.00".
     * count is required, and a non-numeric count throws NumberFormatException, which the
     * JSONException catch does not handle. Request errors are ignored.
     */
    private void fetchCartProductsCount(String key, String userId) {
        String url = net.Server + net.Folder + "Cart/CartCount";

        HashMap<String, String> params = new HashMap<>();
        params.put("table", key);
        if (SingletonClass.getinstance().loginFlag.equals("0")) {
            params.put("user_id", userId);
        } else {
            params.put("user_id", userId);
        }
        params.put("company_code", Constants.getCompanyCode());
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }

        JfServer.request(this, url, params, false, "ProductViewActivity", "Cart/CartCount", new JfServer.onJfSResponse() {

            @Override
            public void onError(VolleyError error) {

            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {

                    String total_weight = "0.00";
                    String shortListTotalCount = "0";
                    JSONObject jsonObject = new JSONObject(response);
                    Log.i("Response", "Cart Count: " + jsonObject.getString("count"));

                    SingletonClass.getinstance().cartCount = Integer.parseInt(jsonObject.getString("count"));
                    shortListTotalCount = jsonObject.has("shortlist_count") ? jsonObject.getString("shortlist_count") : "0";
                    SingletonClass.getinstance().shortlistCount = Integer.parseInt(shortListTotalCount);
                    total_weight = jsonObject.has("total_weight") ? jsonObject.getString("total_weight") : "0.00";
                    SingletonClass.getinstance().totalWt = total_weight;
                    if (bottomBar != null) {
                        bottomBar.setCartCountAndTotalWt(SingletonClass.getinstance().cartCount + "", total_weight);
                        bottomBar.setShortListCount(SingletonClass.getinstance().shortlistCount + "");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //--------------------------------------------track order info------------------------------------------------------------------
    private void fetchOrderStatus(String orderIdParam) {

        // Fetches per-status counts for one order into orderStatusList, which the order-status
        // dialog shows. Each reply item needs order_id, status_id, status_name and count. An empty
        // array leaves the list unchanged, and request errors are ignored.
        String url = net.Server + net.Folder + "Orders/get_order_status_count";
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderIdParam);
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, "ProductViewActivity", "Orders/get_order_status_count", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray array = new JSONArray(response);
                    if (array.length() > 0) {
                        orderStatusList = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            OrderStatus status = new OrderStatus();
                            status.orderId = object.getString("order_id");
                            status.statusId = object.getString("status_id");
                            status.name = object.getString("status_name");
                            status.count = object.getString("count");
                            orderStatusList.add(status);
                        }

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

    //---------------------------------------reorder------------------------------------------------------------------------------
    private void reOrderThis() {
        // Copies a past order into the cart. The user id here comes from PrefManager rather than
        // SingletonClass, and orderId is sent as voucher_id. On ack "1" the reply's "key" text is
        // shown and the counts are refreshed; otherwise its "error" text is shown.
        String url = net.Server + net.Folder + "Cart/reorder";

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", PrefManager.getUserId(this));
        params.put("voucher_id", orderId);

        params.put("company_code", Constants.getCompanyCode());


        JfServer.request(this, url, params, "Matrix", "cart/reorder", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("ack") && jsonObject.getString("ack").equalsIgnoreCase("1")) {
                        JfToast.makeText(ProductViewActivity.this, jsonObject.getString("key"), Toast.LENGTH_LONG);
                        if (jsonObject.has("cart_total")) {
                            JSONObject carData = jsonObject.getJSONObject("cart_total");
                            Common.init().setCartData(carData);
                            if (bottomBar != null) {
                                bottomBar.setCartCountAndTotalWt(SingletonClass.getinstance().cartCount + "", SingletonClass.getinstance().totalWt);
                                bottomBar.setShortListCount(SingletonClass.getinstance().shortlistCount + "");
                            }
                        } else {
                            fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId);
                        }
                    } else {

                        JfToast.makeText(ProductViewActivity.this, jsonObject.getString("error"), Toast.LENGTH_LONG);

                    }
                } catch (Exception e) {
                    // Any failure, including a reply without the expected text key, is only
                    // logged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * Loads contact locations and numbers and opens CallUsDialog with them. Each reply item needs
     * location and contact_no, and the dialog gets the navigation foreground colour and
     * navigationBg.
     */
    final void fetchCallUs() {
        String url = net.Server + net.Folder + "CallUs";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        JfServer.request(this, url, params, "ProductViewActivity", "CallUs", new JfServer.onJfSResponse() {

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    List<Map<String, String>> listValues = new ArrayList<>();
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        Map<String, String> value = new HashMap<>(2);
                        JSONObject object = array.getJSONObject(i);
                        value.put("location", object.getString("location"));
                        value.put("contact", object.getString("contact_no"));
                        listValues.add(value);
                    }

                    new CallUsDialog(ProductViewActivity.this, listValues, JfColors.get("nav_bar_foreground_color"), navigationBg);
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
     * Lists contacts for the prepared message, using its own NetworkCommunication rather than net.
     * Each entry's number is the country code joined directly to the number, so "1" and "5550100"
     * give "15550100". An empty list shows "No data found" instead of the dialog.
     */
    final void fetchWhatsAppNumber(final String msg) {
        NetworkCommunication communication = new NetworkCommunication(this);
        String url = communication.Server + communication.Folder + "Whatsapp";

        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        JfServer.request(this, url, params, "bottomBar", "Whatsapp", new JfServer.onJfSResponse() {


            @Override
            public void onError(VolleyError error) {
                error.printStackTrace();
            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    List<Map<String, String>> listValues = new ArrayList<>();
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        Map<String, String> value = new HashMap<>(2);
                        JSONObject object = array.getJSONObject(i);
                        value.put("location", object.getString("person_name"));
                        value.put("contact", object.getString("whatsapp_mobile_number_country_code") + object.getString("whatsapp_mobile_number"));

                        listValues.add(value);
                    }
                    if (listValues.size() > 0) {
                        new WhatAppNumberListDialog(ProductViewActivity.this, listValues, msg);
                    } else {
                        JfToast.makeText(ProductViewActivity.this, "No data found", Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Marks the comma-joined ids as sold, or as available when mode is "available", by switching
     * the endpoint. Any reply containing "ack" counts as success: it flags
     * reload_category_new_product, ends select mode and requests a new count, which reloads the
     * grid. Otherwise the reply's error text, or a generic message, is shown.
     */
    private void markProduct(String id, final String mode) {
        String url = net.Server + net.Folder + "ManageProduct/mark_as_sold";
        if (mode.equalsIgnoreCase("available")) {
            url = net.Server + net.Folder + "ManageProduct/mark_as_available";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("design_master_id", id);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, "ProductViewActivity", "ManageProduct/mark_as_sold", new JfServer.onJfSResponse() {


            @Override
            public void onError(VolleyError error) {

            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("ack")) {
                        SingletonClass.getinstance().reload_category_new_product = true;
                        SingletonClass.getinstance().multiSelectMode = "select";
                        reset_multi_select();
                        fetchProductMatrixCount(SingletonClass.getinstance().userId, catId, mode);
                    } else {
                        if (object.has("error")) {
                            String error = object.getString("error");
                            JfToast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG);
                        } else {
                            JfToast.makeText(getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Deletes the comma-joined ids. Success handling matches markProduct: an "ack" key flags the
     * category reload, clears the selection and fetches the count again, which reloads the grid.
     */
    private void deleteProduct(String id) {
        String url = net.Server + net.Folder + "ManageProduct/deleteProduct";
        HashMap<String, String> params = new HashMap<>();
        params.put("design_master_id", id);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, "ProductViewActivity", "ManageProduct/deleteProduct", new JfServer.onJfSResponse() {


            @Override
            public void onError(VolleyError error) {

            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("ack")) {
                        SingletonClass.getinstance().reload_category_new_product = true;
                        SingletonClass.getinstance().multiSelectMode = "select";
                        reset_multi_select();
                        fetchProductMatrixCount(SingletonClass.getinstance().userId, catId, mode);
                    } else {
                        if (object.has("error")) {
                            String error = object.getString("error");
                            JfToast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG);
                        } else {
                            JfToast.makeText(getApplicationContext(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Shows catName with the given text in brackets, so "Rings" and "42" give "Rings (42)". It
     * takes a String, so it overloads Activity's setTitle(CharSequence) and is chosen for String
     * arguments.
     */
    public void setTitle(String title) {
        jfToolbar.setTitleText(catName + " (" + title + ")");
    }

    /**
     * Login reminder shown from onResume. Ticking the checkbox sets login_dialog_status to false,
     * which stops onResume from showing it again, and closes the dialog. The dismiss button only
     * closes it.
     */
    public void ShowLoginDialog() {
        View view = View.inflate(this, R.layout.login_dialog, null);
        final AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setTitle("Alert!");
        build.setIcon(R.mipmap.ic_launcher);
        build.setView(view);
        build.setCancelable(false);
        final android.app.AlertDialog dialog = build.create();
        dialog.show();
        CheckBox checkBox = view.findViewById(R.id.checkbox);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SingletonClass.getinstance().login_dialog_status = false;
                }
                dialog.dismiss();
            }
        });
        Button dismiss = view.findViewById(R.id.dismiss);

        dismiss.setTextColor(JfColors.get("btn_primary_foreground_color"));
        dismiss.setBackgroundColor(JfColors.get("btn_secondary_foreground_color"));
        dismiss.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }

    /**
     * Sort picker sheet. If no sort settings are cached, it only starts fetchSortParams and
     * returns, so the user must tap again once they arrive. Picking a row stores its value and
     * row, rebuilds the grid with the new sort and closes the sheet.
     */
    private void showSortBottomSheet() {
        View view = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
        LinearLayout bottomSheet = view.findViewById(R.id.bottomSheet);
        bottomSheet.setBackgroundColor(JfColors.get("sort_popup_bg_color"));
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setTextColor(JfColors.get("highlight_color"));
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        ArrayList<SortSettings> list = SingletonClass.getinstance().sortSettingList;
        if (list == null) {
            fetchSortParams();
            return;
        }
        ItemSortAdapter itemSortAdapter = new ItemSortAdapter(list, sortIndexPosition, new ItemSortAdapter.ItemListener() {
            @Override
            public void onItemClick(SortSettings data, int positionIndex, int pos, String sortIndex) {
                // sortIndex receives the row's SortSettings.value, positionIndex the row, and pos
                // the parsed sort number, which this handler does not use.
                sortPosition = sortIndex;
                sortIndexPosition = positionIndex;
                Bundle bundle = new Bundle();
                bundle.putString("featured_id", featured_id);
                bundle.putString("cat_id", catId);
                bundle.putString("collection_id", collection_id);
                bundle.putString("mode", mode);
                bundle.putString("matrix_count", matrix_count);
                bundle.putString("cat_branding_image", cat_branding_image);
                bundle.putString("sort", sortIndex);
                bundle.putString("search_key", searchkey);
                bundle.putString("image_type", image_type);
                if(mode.equals("my_catalogue") || mode.equals("catalogue_filter") || SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                    bundle.putString("catalogue", ""+catalogueid);
                }
                bundle.putString("which_master", ""+whichMaster);
                if(mode.equals("order") || mode.equals("order_filter")) {
                    bundle.putString("order_id", ""+orderId);
                }
                bundle.putSerializable("filter_data", SingletonClass.getinstance().filterSendMap);
                bundle.putString("show_atc_matrix", show_atc_matrix);
                if(searchDataMap != null) {
                    bundle.putSerializable("searchDataMap",searchDataMap);
                }
                if(advanceFilterSendMap != null) {
                    bundle.putSerializable("advanceFilterSendMap",advanceFilterSendMap);
                }
                frgManager = getSupportFragmentManager();
                fragment = new MatrixGridViewFragment();
                frgTransaction = frgManager.beginTransaction();
                fragment.setArguments(bundle);
                frgTransaction.replace(R.id.content_frame, fragment);
                frgTransaction.commit();
                mBottomSheetDialog.dismiss();
            }
        });
        recyclerView.setAdapter(itemSortAdapter);

        ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);
        ivClose.setColorFilter(JfColors.get("sort_fg_color"));
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        // The sheet is created after its content is built. The item and close listeners above
        // reach it through the field only when tapped, by which time it exists.
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(view);
        // BottomSheetBehavior comes from the parent container that setContentView wrapped the view
        // in, so it must follow setContentView. With hideable off, a downward swipe cannot hide
        // the sheet, and landscape gets a larger peek height.
        mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.setHideable(false);
        if (Common.init().isLandScapeMode(this)) {
            mDialogBehavior.setPeekHeight(600);
        }
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.show();
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });

    }

    /**
     * View-style picker. Landscape offers seven single styles, "0" to "6". Portrait offers four
     * entries, three of which group several ids, such as "0,1". The adapter reports the chosen id,
     * which becomes image_type, is saved when save_view_style_option is "Yes", and reloads the
     * grid through loadMatrixFragment.
     */
    private void showViewStyleSheet() {
        View view = getLayoutInflater().inflate(R.layout.view_style_bottomsheet, null);

        LinearLayout bottomSheet = view.findViewById(R.id.bottomSheet);
        bottomSheet.setBackgroundColor(JfColors.get("viewstyle_popup_bg_color"));
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setTextColor(JfColors.get("highlight_color"));
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
        ArrayList<ViewStyleHelper> list = new ArrayList<>();
        if (Common.init().isLandScapeMode(this)) {
            list.add(new ViewStyleHelper("0", R.drawable.image_type_tab_0));
            list.add(new ViewStyleHelper("1", R.drawable.image_type_tab_1));
            list.add(new ViewStyleHelper("2", R.drawable.image_type_tab_2));
            list.add(new ViewStyleHelper("3", R.drawable.image_type_tab_3));
            list.add(new ViewStyleHelper("4", R.drawable.image_type_tab_4));
            list.add(new ViewStyleHelper("5", R.drawable.image_type_tab_5));
            list.add(new ViewStyleHelper("6", R.drawable.image_type_tab_6));
        } else {
            list.add(new ViewStyleHelper("0,1", R.drawable.image_type_01));
            list.add(new ViewStyleHelper("2,6", R.drawable.image_type_26));
            list.add(new ViewStyleHelper("3,4,5", R.drawable.image_type_345));
            list.add(new ViewStyleHelper("9", R.drawable.image_type_9));
        }
        viewStyleAdapter itemSortAdapter = new viewStyleAdapter(this, image_type, JfColors.get("highlight_color"), list, new OnViewStyleSelectListener() {
            @Override
            public void onViewStyleSelected(String position) {
                image_type = position;
                if(SingletonClass.getinstance().settings.get("save_view_style_option").equalsIgnoreCase("Yes")) {
                    // save the chosen view style in preferences
                    PrefManager.setViewStyle(ProductViewActivity.this, image_type);
                }
                // The sheet closes before the reload, and loadMatrixFragment reads the updated
                // image_type.
                mBottomSheetDialog.dismiss();
                loadMatrixFragment();
            }
        });
        recyclerView.setAdapter(itemSortAdapter);

        ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);
        ivClose.setColorFilter(JfColors.get("sort_fg_color"));
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(view);
        mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.setHideable(false);
        if (Common.init().isLandScapeMode(this)) {
            mDialogBehavior.setPeekHeight(600);
        }
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.show();
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });

    }

    /**
     * Inflates the matrix menu, tints the icons with the navigation foreground colour, then sets
     * visibility by mode. Order modes show PDF and view, plus order status when view_order_status
     * is "Yes". Catalogue modes with is_allow_mycatalogue show edit when
     * MY_CATALOGUE_MANAGE_PRODUCT_MODE is empty and cancel otherwise. Other modes hide these six
     * items. In the first two branches, items not mentioned keep the visibility from the menu
     * resource.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.matrix, menu);
        int fontColor = JfColors.get("nav_bar_foreground_color");
        for(int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            drawable.setColorFilter(fontColor, PorterDuff.Mode.SRC_ATOP);
        }

        MenuItem pdf = menu.findItem(R.id.action_pdf);
        MenuItem reorder = menu.findItem(R.id.action_reorder);
        MenuItem view = menu.findItem(R.id.action_view);
        MenuItem orderStatus = menu.findItem(R.id.action_order_statuts);

        edit = menu.findItem(R.id.action_edit);
        cancel = menu.findItem(R.id.action_cancel);
        if(mode.equals("order") || mode.equals("order_filter")) {
            pdf.setVisible(true);
            view.setVisible(true);
            if(SingletonClass.getinstance().settings.containsKey("view_order_status") && SingletonClass.getinstance().settings.get("view_order_status").equalsIgnoreCase("Yes")) {
                orderStatus.setVisible(true);
            }
        } else if(SingletonClass.getinstance().is_allow_mycatalogue && (mode.equals("my_catalogue") || mode.equals("catalogue_filter") || SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED)) {
            if(SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE.equalsIgnoreCase("")) {
                edit.setVisible(true);
                cancel.setVisible(false);
            } else {
                edit.setVisible(false);
                cancel.setVisible(true);
            }
        } else {
            edit.setVisible(false);
            cancel.setVisible(false);
            pdf.setVisible(false);
            reorder.setVisible(false);
            view.setVisible(false);
            orderStatus.setVisible(false);
        }

        // Add-product needs a real category, meaning catId not "0" and catName not "All", together
        // with the admin flag.
        if(catId != null && catName != null && !catId.equalsIgnoreCase("0") && !catName.equalsIgnoreCase("All")) {
            menu.findItem(R.id.action_add_product).setVisible(isSiyaRamSuperAdmin);
        } else {
            menu.findItem(R.id.action_add_product).setVisible(false);
        }
        for(int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            drawable.setColorFilter(fontColor, PorterDuff.Mode.SRC_ATOP);
        }
        return true;

    }

    /**
     * Handles the menu items. Every case falls through to super's result, handled items included.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        NetworkCommunication communication = new NetworkCommunication(ProductViewActivity.this);

        switch (id) {
            case R.id.action_add_product:
                Intent i = new Intent(ProductViewActivity.this, AddUpdateProductActivity.class);
                i.putExtra("cat_id", catId);
                startActivity(i);
                break;

            case R.id.action_edit:
                createChooser();
                break;

            case R.id.action_view:
                Intent ii = new Intent(ProductViewActivity.this, FinalizeOrderActivity.class);
                ii.putExtra("from", "orders");
                startActivity(ii);
                break;

            case R.id.action_order_statuts:
                // The order-status dialog reuses the alert_currency layout, with a titled header
                // above a list built from orderStatusList.
                final Dialog dialog = new Dialog(ProductViewActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alert_currency);

                TextView tvTitle = dialog.findViewById(R.id.alertTitle);
                tvTitle.setText("Order Status");
                tvTitle.setBackgroundColor(navigationBg);
                tvTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
                RecyclerView recyclerView = dialog.findViewById(R.id.alertRecyclerView);
                recyclerView.setHasFixedSize(true);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(mLayoutManager);
                // orderStatusList is passed as it stands; when the field is still null the adapter
                // gets an empty list instead.
                OrderStatusAdapter orderStatusAdapter = new OrderStatusAdapter(orderStatusList != null ? orderStatusList : new ArrayList<OrderStatus>());
                recyclerView.setAdapter(orderStatusAdapter);

                dialog.show();
                break;

            case R.id.action_pdf:
                i = new Intent(ProductViewActivity.this, WebViewActivity.class);
                i.putExtra("title", catName);
                // The PDF opens in WebViewActivity from an Orders/order_pdf URL, with order_id and
                // company_code appended as query parameters.
                i.putExtra("url", communication.Server + communication.Folder + "Orders/order_pdf?order_id="+ orderId+"&company_code="+Constants.getCompanyCode());
                startActivity(i);
                break;

            case R.id.action_reorder:
                reOrderThis();
                break;

            case R.id.action_cancel:
                // With no catalogue products selected, cancel leaves edit mode and closes at once.
                // Otherwise it asks first, because the selection would be lost. Both paths clear
                // the same three globals before finish().
                if(SingletonClass.getinstance().myCatalogueSelectedProductIds.isEmpty()) {
                    SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = false;
                    SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
                    SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "";
                    finish();
                } else {
                    JfAlerts.with(ProductViewActivity.this)
                            .setTitle(true, "Are You Sure?")
                            .setMessage(true, "Your selection will be lost.")
                            .setPrimaryButton(true, "Yes")
                            .setSecondaryButton(true, "No")
                            .setCancelable(false)
                            .setAlertType(JfAlerts.NOTICE)
                            .setTheme(JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"))
                            .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                @Override
                                public void onPrimaryButtonClick() {
                                    SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = false;
                                    SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
                                    SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "";
                                    finish();
                                }

                                @Override
                                public void onSecondaryButtonClick() {

                                }

                            })
                            .show();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Catalogue edit chooser with three actions. Edit details opens AddCatalogueActivity. Manage
     * products opens another ProductViewActivity in "remove_matrix" edit mode. Add products opens
     * CatSelectionActivity in "add_matrix" mode with the master's category list. The two product
     * actions clear myCatalogueSelectedProductIds first, so the next screen starts with no picks.
     */
    private void createChooser() {
        final View view = getLayoutInflater().inflate(R.layout.choose_from_bottomsheet, null);
        CardView cardView = view.findViewById(R.id.cardview);
        LinearLayout catlog_layout = view.findViewById(R.id.catlog_layout);
        catlog_layout.setBackgroundColor(JfColors.get("sort_popup_bg_color"));
        cardView.setBackgroundColor(JfColors.get("sort_popup_bg_color"));

        TextView tvcatlog = view.findViewById(R.id.tvcatlog);
        TextView tvmanage_product = view.findViewById(R.id.tvmanage_product);
        TextView tvadd_product = view.findViewById(R.id.tvadd_product);
        TextView tvCancel = view.findViewById(R.id.tvCancel);

        tvcatlog.setTextColor(JfColors.get("sort_fg_color"));
        tvmanage_product.setTextColor(JfColors.get("sort_fg_color"));
        tvadd_product.setTextColor(JfColors.get("sort_fg_color"));

        tvcatlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                Intent intent = new Intent(ProductViewActivity.this, AddCatalogueActivity.class);
                intent.putExtra("mode", "update_catalogue_matrix");
                intent.putExtra("catalogue_id", catalogueid);
                startActivity(intent);
            }
        });

        tvmanage_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }

                SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = true;
                SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "remove_matrix";
                SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();

                // A new instance of this same activity is placed on top of this one. Its
                // onBackPressed clears the remove-mode globals, so returning here leaves edit mode
                // off.
                Intent i  = new Intent(ProductViewActivity.this, ProductViewActivity.class);
                i.putExtra("cat_id", "0");
                i.putExtra("cat_name", catName);
                i.putExtra("matrix_count", matrix_count);
                i.putExtra("mode", "my_catalogue");
                i.putExtra("catalogueId", catalogueid);
                i.putExtra("sort", SingletonClass.getinstance().defaultSort);
                i.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                i.putExtra("which_master", whichMaster);
                startActivity(i);

            }
        });

        tvadd_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }

                SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = true;
                SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "add_matrix";
                SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
                Bundle bundle = new Bundle();
                if(whichMaster.equalsIgnoreCase("design_master")) {
                    // The category list depends on whichMaster: "design_master" gets
                    // designMasterCategoryList, and any other value gets
                    // inventoryMasterCategoryList.
                    bundle.putParcelableArrayList("list", SingletonClass.getinstance().designMasterCategoryList);
                } else {
                    bundle.putParcelableArrayList("list", SingletonClass.getinstance().inventoryMasterCategoryList);
                }
                bundle.putString("selectedCatTreeIds", selectedCatTreeIds);
                bundle.putString("useMode", "my_catalogue_selection");
                bundle.putString("whichMaster", whichMaster);
                bundle.putString("catalogue_id", catalogueid);
                Intent intent3 = new Intent(ProductViewActivity.this, CatSelectionActivity.class);
                intent3.putExtras(bundle);
                startActivity(intent3);
            }
        });


        ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);
        ivClose.setColorFilter(JfColors.get("sort_fg_color"));
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
            }
        });

        mBottomSheetDialog =new BottomSheetDialog(ProductViewActivity.this);
        mBottomSheetDialog.setContentView(view);
        mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        if (Common.init().isLandScapeMode(ProductViewActivity.this)) {
            mDialogBehavior.setPeekHeight(600);
        }
        ((View)view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // FLAG_TRANSLUCENT_STATUS is added to this sheet's window only; the sort and view-style
        // sheets do not set it.
        mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mBottomSheetDialog.show();

        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });
    }

    /**
     * Runs on each return to the screen. It rebuilds the bottom bar, restores the bar state from
     * the global selection, may show the login reminder, refills the landscape panel, and handles
     * two reload flags set by other screens. Each flag is cleared before its reload, so it fires
     * once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bottomBar = new JfBottomBar(this);
        // The last argument is true unless catalogue edit mode is on.
        bottomBar.setupBottomBar("matrix",
                JfColors.get("tab_bar_bg_color"),
                JfColors.get("tab_bar_foreground_color"),
                !SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED
        );

        if (SingletonClass.getinstance() != null) {

            if (matrix_count.equals("0")) {
                lay_header.setVisibility(View.GONE);
            } else {
                lay_header.setVisibility(View.VISIBLE);
            }

            // A selection that survived on another screen reopens the multi-select bar; otherwise
            // the sort and filter bar shows.
            if (SingletonClass.getinstance().multiSelectedIds != null && SingletonClass.getinstance().multiSelectedIds.size() > 0) {
                llMultiSelect.setVisibility(View.VISIBLE);
                lay_header.setVisibility(View.GONE);
            } else {
                llMultiSelect.setVisibility(View.GONE);
                lay_header.setVisibility(View.VISIBLE);
            }
            // The reminder appears only for a logged-out user, when login_for_more_design_popup is
            // not "no" and login_dialog_status is still true.
            if (SingletonClass.getinstance().loginFlag.equals("0") && !SingletonClass.getinstance().settings.get("login_for_more_design_popup").toLowerCase().equals("no")) {
                if (SingletonClass.getinstance().login_dialog_status) {
                    ShowLoginDialog();
                }
            }

        }

        // restore the landscape search panel from the saved search values
        if (isDamaraLandScape == 1) {
            // Modes containing "quick_search" restore the quickSearch* values, and all other modes
            // restore the catSearch* values. A field is refilled only when its saved value is
            // non-empty, so an empty saved value keeps what the view already holds.
            if (mode.contains("quick_search")) {

                if (SingletonClass.getinstance() != null) {
                    if (!SingletonClass.getinstance().quickSearchDesigNo.isEmpty()) {
                        etDesignNo.setText("" + SingletonClass.getinstance().quickSearchDesigNo);
                    }

                    if (!SingletonClass.getinstance().quickSearchDesigNoState.isEmpty()) {
                        cbDesignNo.setChecked(SingletonClass.getinstance().quickSearchDesigNoState.equals("1"));
                    }

                    if (!SingletonClass.getinstance().quickSearchPriceCode.isEmpty()) {
                        etPriceCode.setText("" + SingletonClass.getinstance().quickSearchPriceCode);
                    }

                    if (!SingletonClass.getinstance().quickSearchWeightMin.isEmpty()) {
                        etWeightMin.setText("" + SingletonClass.getinstance().quickSearchWeightMin);
                    }

                    if (!SingletonClass.getinstance().quickSearchWeightMax.isEmpty()) {
                        etWeightMax.setText("" + SingletonClass.getinstance().quickSearchWeightMax);
                    }

                    // indicators for the fields that hold a value
                    if (!SingletonClass.getinstance().quickSearchDesigNo.isEmpty()) {
                        chk_degine.setVisibility(View.VISIBLE);
                    }
                    if (!SingletonClass.getinstance().quickSearchPriceCode.isEmpty()) {
                        chk_pricecode.setVisibility(View.VISIBLE);
                    }

                    if (!SingletonClass.getinstance().quickSearchWeightMin.isEmpty()) {
                        // The weight tick turns on when either saved bound is non-empty. Below,
                        // chk_price follows the pieces list, and the width and keyword ticks
                        // follow their lists, each set both ways from whether the list is empty.
                        chk_weight.setVisibility(View.VISIBLE);
                    }

                    if (!SingletonClass.getinstance().quickSearchWeightMax.isEmpty()) {
                        chk_weight.setVisibility(View.VISIBLE);
                    }

                    if (SingletonClass.getinstance().quickSearchSelectedPieces.isEmpty()) {
                        chk_price.setVisibility(View.GONE);
                    } else {
                        chk_price.setVisibility(View.VISIBLE);
                    }

                    if (SingletonClass.getinstance().quickSearchSelectedWidth.isEmpty()) {
                        chk_width.setVisibility(View.GONE);
                    } else {
                        chk_width.setVisibility(View.VISIBLE);
                    }

                    if (SingletonClass.getinstance().quickSearchSelectedKeywords.isEmpty()) {
                        chk_keyword.setVisibility(View.GONE);
                    } else {
                        chk_keyword.setVisibility(View.VISIBLE);
                    }

                }

            } else {

                if (SingletonClass.getinstance() != null) {
                    if (!SingletonClass.getinstance().catSearchDesigNo.isEmpty()) {
                        etDesignNo.setText("" + SingletonClass.getinstance().catSearchDesigNo);
                    }

                    if (!SingletonClass.getinstance().catSearchDesigNoState.isEmpty()) {
                        cbDesignNo.setChecked(SingletonClass.getinstance().catSearchDesigNoState.equals("1"));
                    }

                    if (!SingletonClass.getinstance().catSearchPriceCode.isEmpty()) {
                        etPriceCode.setText("" + SingletonClass.getinstance().catSearchPriceCode);
                    }

                    if (!SingletonClass.getinstance().catSearchWeightMin.isEmpty()) {
                        etWeightMin.setText("" + SingletonClass.getinstance().catSearchWeightMin);
                    }

                    if (!SingletonClass.getinstance().catSearchWeightMax.isEmpty()) {
                        etWeightMax.setText("" + SingletonClass.getinstance().catSearchWeightMax);
                    }

                    // indicators for the fields that hold a value
                    if (!SingletonClass.getinstance().catSearchDesigNo.isEmpty()) {
                        chk_degine.setVisibility(View.VISIBLE);
                    }
                    if (!SingletonClass.getinstance().catSearchPriceCode.isEmpty()) {
                        chk_pricecode.setVisibility(View.VISIBLE);
                    }

                    if (!SingletonClass.getinstance().catSearchWeightMin.isEmpty()) {
                        chk_weight.setVisibility(View.VISIBLE);
                    }

                    if (!SingletonClass.getinstance().catSearchWeightMax.isEmpty()) {
                        chk_weight.setVisibility(View.VISIBLE);
                    }

                    if (SingletonClass.getinstance().catSearchSelectedPieces.isEmpty()) {
                        chk_price.setVisibility(View.GONE);
                    } else {
                        chk_price.setVisibility(View.VISIBLE);
                    }

                    if (SingletonClass.getinstance().catSearchSelectedWidth.isEmpty()) {
                        chk_width.setVisibility(View.GONE);
                    } else {
                        chk_width.setVisibility(View.VISIBLE);
                    }

                    if (SingletonClass.getinstance().catSearchSelectedKeywords.isEmpty()) {
                        chk_keyword.setVisibility(View.GONE);
                    } else {
                        chk_keyword.setVisibility(View.VISIBLE);
                    }

                }
            }
        }

        // default_pref_updated reloads the grid from the current fields. reload_matrix_new_product
        // fetches the count first, and that request then reloads the grid.
        if (SingletonClass.getinstance().default_pref_updated) {

            SingletonClass.getinstance().default_pref_updated = false;
            loadMatrixFragment();
        }
        if (SingletonClass.getinstance().reload_matrix_new_product) {
            SingletonClass.getinstance().reload_matrix_new_product = false;
            fetchProductMatrixCount(SingletonClass.getinstance().userId, catId, mode);
        }
    }

    /**
     * While the guide runs, back only skips it and the activity stays. Otherwise the filter flag
     * is cleared and the activity goes back. The cleanup below runs in both cases.
     */
    @Override
    public void onBackPressed() {
        if (AppGuide2.init().isGuidRunning) {
            AppGuide2.init().skipGuide(this);
        } else {
            SingletonClass.getinstance().isfilter = false;
            super.onBackPressed();
        }

        // clear the advance filter state
        if (SingletonClass.getinstance().settings.get("show_advance_filter").equalsIgnoreCase("Yes")) {
            if (SingletonClass.getinstance().advanceFilterParamList != null)
                SingletonClass.getinstance().advanceFilterParamList.clear();
            if (SingletonClass.getinstance().advanceFilterSendMap != null)
                SingletonClass.getinstance().advanceFilterSendMap.clear();
            SingletonClass.getinstance().selectedParamIndex = 0;
            SingletonClass.getinstance().selectedCatIndex = -1;
        }

        // leave the My Catalogue remove mode
        if (SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED && SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE.contains("remove")) {
            SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
            SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = false;
            SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "";

        }
    }

    /**
     * Clears the cart flags set by a successful add, so they do not carry over to the next screen.
     */
    @Override
    protected void onDestroy() {
        SingletonClass.getinstance().isCart = false;
        SingletonClass.getinstance().isCartWhishlist = false;
        super.onDestroy();
    }

    /**
     * Option list for the add dialog. It is an inner class so that a row tap can write the
     * activity's cwOptionIndexPosition. onBindViewHolder shows the tick only on the row equal to
     * that field, so the list behaves as a single choice.
     */
    class ItemStringAdapter extends RecyclerView.Adapter<ItemStringAdapter.ViewHolder> {
        private Activity mContext;
        private ArrayList<String> mItems;
        private View itemView;


        public ItemStringAdapter(Activity context, ArrayList<String> items) {
            mContext = context;
            mItems = items;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter, parent, false);
            return new ViewHolder(itemView);
        }

        /**
         * Both helpers tint ic_checked with highlight_color and toggle the tick on the given row
         * view. The adapter's own selection drawing is done in onBindViewHolder instead.
         */
        public void unhighlightCurrentRow(View view) {
            Drawable defaultImage = ContextCompat.getDrawable(mContext, R.drawable.ic_checked);
            defaultImage.setColorFilter(JfColors.get("highlight_color"), PorterDuff.Mode.SRC_ATOP);
            ImageView checkImg = (ImageView) view.findViewById(R.id.ivCheck);
            checkImg.setImageDrawable(defaultImage);
            checkImg.setVisibility(View.GONE);
        }

        public void highlightCurrentRow(View view) {
            Drawable defaultImage = ContextCompat.getDrawable(mContext, R.drawable.ic_checked);
            defaultImage.setColorFilter(JfColors.get("highlight_color"), PorterDuff.Mode.SRC_ATOP);
            ImageView checkImg = (ImageView) view.findViewById(R.id.ivCheck);
            checkImg.setImageDrawable(defaultImage);
            checkImg.setVisibility(View.VISIBLE);
        }


        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public TextView textView;
            public ImageView check;

            public String item;

            private ItemStringAdapter adapter;

            /**
             * Each holder listens for taps on its whole row and tints its tick icon once, so
             * binding only has to toggle visibility.
             */
            public ViewHolder(final View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);

                textView = itemView.findViewById(R.id.textView);
                check = itemView.findViewById(R.id.ivCheck);

                Drawable checkImageNew = ContextCompat.getDrawable(mContext, R.drawable.ic_checked);
                checkImageNew.setColorFilter(JfColors.get("highlight_color"), PorterDuff.Mode.SRC_ATOP);

                check.setImageDrawable(checkImageNew);
            }


            public void setData(ItemStringAdapter adapter, String i) {
                item = i;
                this.adapter = adapter;
                textView.setText("" + i);
            }

            @Override
            public void onClick(View view) {
                // getBindingAdapterPosition returns -1 if the holder is no longer bound. That
                // value matches no row and, being non-zero, later counts as "with_subproduct".
                // notifyDataSetChanged then moves the tick.
                cwOptionIndexPosition = getBindingAdapterPosition();
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            // Binding sets the text and alignment, then shows the tick only where i equals
            // cwOptionIndexPosition. With the field at 1, the second row, "Add With Sub Products",
            // is ticked.
            viewHolder.setData(this, mItems.get(i));
            viewHolder.textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

            if (i == cwOptionIndexPosition) {
                viewHolder.check.setVisibility(View.VISIBLE);
            } else {
                viewHolder.check.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

    }

    /**
     * Static adapter for the sort sheet. It keeps its own SelectedIndex, starting from the index
     * it is given, and reports picks through ItemListener rather than touching activity fields.
     */
    static class ItemSortAdapter extends RecyclerView.Adapter<ItemSortAdapter.ViewHolder> {
        private ArrayList<SortSettings> mItems;
        private int SelectedIndex;
        private ItemListener mListener;
        private View itemView;

        public ItemSortAdapter(ArrayList<SortSettings> items, int selectedIndex, ItemListener listener) {
            mItems = items;
            mListener = listener;
            SelectedIndex = selectedIndex;
        }

        public void setListener(ItemListener listener) {
            mListener = listener;
        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_view, parent, false);
            return new ViewHolder(itemView);
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            public RadioButton rbValue;

            public SortSettings item;

            public ViewHolder(View itemView) {
                super(itemView);
                rbValue = itemView.findViewById(R.id.rbValue);
                rbValue.setButtonTintList(ColorStateList.valueOf(JfColors.get("highlight_color")));
                rbValue.setHighlightColor(JfColors.get("highlight_color"));

                // A tap first moves the check to this row, then calls the listener only when the
                // row has a non-empty value. sort is parsed with parseInt, so a non-numeric sort
                // throws NumberFormatException. Example: a row with sort "3" and value
                // "weight_asc" calls onItemClick(item, row, 3, "weight_asc").
                rbValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SelectedIndex = getBindingAdapterPosition();
                        notifyDataSetChanged();
                        if (mListener != null) {

                            if (item.value != null && !item.value.isEmpty()) {
                                String sortValue = item.value;
                                int sortBy = Integer.parseInt(item.sort);
                                mListener.onItemClick(item, SelectedIndex, sortBy, sortValue);
                            }
                        }
                    }
                });
            }

            /**
             * Stores the item for the tap handler and shows its label as the radio button text.
             */
            public void setData(SortSettings i) {
                item = i;
                if (i.type != null && !i.type.equalsIgnoreCase("")) {
                    SingletonClass.getinstance().settings.get("append_asc_desc_in_sort").equalsIgnoreCase("no");
                }
                rbValue.setText(i.label);
            }
        }

        /**
         * Arguments arrive as the item, its row, the parsed sort number and the value string, in
         * that order. Implementers should go by this order, not by the parameter names.
         */
        public interface ItemListener {
            void onItemClick(SortSettings item, int position, int selectedIndex, String sortValue);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            // Rows are checked from SelectedIndex on every bind, so a recycled view does not keep
            // an old check.
            if (i == SelectedIndex) {
                viewHolder.rbValue.setChecked(true);
            } else {
                viewHolder.rbValue.setChecked(false);
            }
            viewHolder.rbValue.setTextColor(JfColors.get("sort_fg_color"));
            viewHolder.setData(mItems.get(i));
        }


        @Override
        public int getItemCount() {
            return mItems.size();
        }

    }

    /**
     * Read-only list for the order-status dialog. Each row shows a status name and its count in
     * sort_fg_color.
     */
    static class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusAdapter.ViewHolder> {
        private ArrayList<OrderStatus> mItems;
        private View itemView;

        public OrderStatusAdapter(ArrayList<OrderStatus> items) {
            mItems = items;
        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custum_order_status_adapter, parent, false);
            return new ViewHolder(itemView);
        }


        public static class ViewHolder extends RecyclerView.ViewHolder {

            public TextView tvOrderStatusName;
            public TextView tvOrderStatusCount;

            public OrderStatus item;

            public ViewHolder(View itemView) {
                super(itemView);
                tvOrderStatusName = itemView.findViewById(R.id.tvOrderStatusName);
                tvOrderStatusCount = itemView.findViewById(R.id.tvOrderStatusCount);
            }


            public void setData(OrderStatus m) {
                item = m;
                tvOrderStatusName.setText(item.name);
                tvOrderStatusCount.setText(item.count);

                tvOrderStatusName.setTextColor(JfColors.get("sort_fg_color"));
                tvOrderStatusCount.setTextColor(JfColors.get("sort_fg_color"));
            }

        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            viewHolder.setData(mItems.get(i));
        }


        @Override
        public int getItemCount() {
            return mItems.size();
        }

    }

    /**
     * Downloads each image URL on a background thread, saves it as a JPEG in the external cache,
     * collects FileProvider URIs for the files, and then offers them to a share chooser. The
     * loader shows from onPreExecute until onPostExecute.
     */
    class DownloadAndShareImage extends AsyncTask<ArrayList<String>, Void, ArrayList<Uri>> {
        // Downloading data asynchronously

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            JfLoader.getInstance().showLoader(ProductViewActivity.this);
        }

        @SafeVarargs
        @Override
        protected final ArrayList<Uri> doInBackground(ArrayList<String>... strings) {
            ArrayList<Uri> uriList = new ArrayList<>();
            // fileNameKey starts at 1000 and advances only after an image is saved, so the names
            // stay consecutive. With three URLs where the second fails, the files are
            // .item_1000.jpeg and .item_1001.jpeg. Files with the same names from an earlier share
            // are overwritten.
            for (int i = 0, fileNameKey = 1000; i < strings[0].size(); i++) {
                Uri uri = shareItem(strings[0].get(i), "" + fileNameKey);
                if (uri != null) {
                    uriList.add(uri);
                    fileNameKey++;
                }
            }
            return uriList;
        }

        @Override
        protected void onPostExecute(ArrayList<Uri> uriList) {
            JfLoader.getInstance().hideLoader(ProductViewActivity.this);
            if (uriList.size() > 0) {
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uriList);
                startActivity(Intent.createChooser(intent, "Share Image"));
            } else {
                ClearCacheDir.deleteAllDir(getExternalCacheDir(), false);
                JfToast.makeText(ProductViewActivity.this, "Sorry! problem in getting data.", Toast.LENGTH_LONG);
            }
        }

        /**
         * Fetches one image and writes it at JPEG quality 90. Any failure returns null. This
         * covers a network error, a stream that does not decode (decodeStream then returns null
         * and compress throws), and a FileProvider authority the app does not declare, which makes
         * getUriForFile throw IllegalArgumentException. A file that cannot be made readable to all
         * also gives null.
         */
        Uri shareItem(String imageUrl, String fileName) {
            try {
                URL url = new URL(imageUrl);
                Bitmap image = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                File imagePath = new File(getExternalCacheDir(), ".item_" + fileName + ".jpeg");
                FileOutputStream fos = new FileOutputStream(imagePath);
                image.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                fos.close();
                if (imagePath.setReadable(true, false)) {
                    uri = FileProvider.getUriForFile(ProductViewActivity.this, "com.evravan.jewelflowpro.vkjewels.provider", imagePath);
                    return uri;
                } else {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

    }
}
