/*
 * Shows one product full-screen, with its images, options and cart actions. onCreateView copies
 * the fragment arguments into fields and calls getFsvData, which fetches the product list on an IO
 * thread; on a non-empty result it calls initialize. initialize builds the page and calls
 * load_product_image and load_product_tone_options, then sets up sub-product checkboxes, the
 * detail pager and the button handlers. The handlers turn each checked sub-product into a JSON row
 * through generateJSONString and post the rows with addToCart or updateCart. Cart and wishlist
 * membership is shared through id lists and counts on SingletonClass, badge drawables on
 * FullScreenActivity and a listener on ProductViewActivity.
 */
package com.evravan.jewelflowpro.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.VolleyError;
import com.bumptech.glide.request.RequestOptions;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.FullScreenActivity;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.MirrarJewelleryTryOnActivity;
import com.evravan.jewelflowpro.ProductCartStyle1Activity;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.FullScreenViewPagerAdapter;
import com.evravan.jewelflowpro.adapter.HotProductAdapter;
import com.evravan.jewelflowpro.adapter.SubProductPagerAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfInputBottomSheet;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.KeyboardEventListener;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.ProductQtyInputFilter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnProductAddRemoveListener;
import com.evravan.jewelflowpro.interfaces.OnProductGrossNetWtChangeListener;
import com.evravan.jewelflowpro.interfaces.OnQuantityChangeListerer;
import com.evravan.jewelflowpro.models.Cart;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.CustomScrollView;
import com.evravan.jewelflowpro.widget.customView.InkPageIndicatorForViewPager2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A retained fragment whose view has two states: a loader shown while the fetch runs, and
 * main_holder, which is built and faded in once data arrives. Most view fields are null until
 * initialize runs, so the methods that use them only work after a successful fetch.
 */
public class FullScreenFragment extends Fragment {

    /**
     * Filled from the fragment arguments in onCreateView. mode picks the server query and which
     * buttons initialize shows. The button handlers overwrite table with temp_cart or
     * temp_wishlist before building rows, and the addToCart response handler reads it again to
     * choose between cart and wishlist bookkeeping.
     */
    public String cartId = "", orderId = "", whichMaster = "", cartItemId = "", searchkey = "", table, mode, catId, collection_id, featured_id, from_where, sort, catalogueId;
    public Products product;
    /**
     * matrix_position is this page's index among matrix_count pages and is reported to
     * ProductViewActivity's listener. default_min_quantity is the parsed minimum order quantity
     * used as the stepper floor. current_qty follows the last integer typed into the quantity
     * field. selectedTone is the index of the highlighted tone swatch.
     */
    public int default_min_quantity, current_qty, matrix_position, matrix_count, quantity = 1, selectedTone = 0;
    /**
     * The fetch result. initialize only uses its first element, which becomes product.
     */
    public ArrayList<Products> productList;
    private NetworkCommunication net;
    /**
     * The ack text of the last add or update response, written inside the response callbacks.
     */
    public String ack;
    private LinearLayout btnRemove, btnWishList, btnUpdate, btnTryOn, btnCart, loader, ll_product_details_main, ll_image_tone, ll_tone_list, ll_action_btn;
    private LinearLayout ll_action_View, ll_tap_to_zoom, ll_recommended_products, fslv_Checkbox, fslv_product_name, fslv_product_code, fslv_product_vendor_mfg_code, fslv_total_gross_wt, fslv_total_diamond_cts, fslv_total_net_wt, fslv_quantity, fslv_remark, fslv_ref_no, thumbnails;
    private HorizontalScrollView hs_thumb_view;
    private TextView tvBtnRemove, tvwishlist, tvBtnUpdate, tvBtnTryOn, tvcart, tvquantity_name, text_remarks, tv_select, tv_tap_to_zoom, tvProductCode;
    private TextView tv_total_diamond_cts, tv_product_code, tv_product_name, tv_vendor_mfg_code;
    TextView tv_total_gross_wt, tv_total_net_wt;
    private ImageView ivBtnCart, ivBtnWishList, btnInc, btnDec, iv_tap_to_zoom;
    private ImageView ivBtnUpdate, fab_next, fab_prev;
    private Button btn_addtocart_secoundry, btn_updatecart_secoundry;
    private RelativeLayout rl_product_image;
    private TextView etQuantity, tv_fslv_total_gwt_label;
    private EditText etRemark, etref_no;
    /**
     * The content container. getFsvData hides it while loading and fades it in after initialize
     * has filled it.
     */
    public BottomSheetLayout main_holder;
    public View Fullscreen;
    private FullScreenViewPagerAdapter productImageViewPagerAdapter;
    private SubProductPagerAdapter mSubProductPagerAdapter;
    private ImageView ivInCart, ivInWishList;
    private ImageView ivDot;
    private InkPageIndicatorForViewPager2 indicator;
    LinearLayout llSubProductCheckBox, llScrollToTop, llUsp;
    private ViewPager productDetailsPager;
    private SmartTabLayout subProductTabLayout;
    public ViewPager2 imageViewPager;
    /**
     * height and width are the screen size in pixels, set by load_product_image before they size
     * the image pager.
     */
    public int height, width, buttonPrimary, navigationFg, navigationBg, buttonForeSecondary, buttonForePrimary;
    /**
     * Holds one flag per checkbox: index 0 is the main product and index i is sub-product i-1,
     * which matches subProductFragmentList by position. The add and update handlers only send rows
     * whose flag is true. The checkbox listener never lets the last true flag be cleared.
     */
    public ArrayList<Boolean> subProductCheckedList;
    public ArrayList<String> catalogue_keys;
    /**
     * Set in onCreateView to the design or inventory id lists on SingletonClass, depending on
     * which master is active.
     */
    ArrayList<String> inWishListIds, inCartIds;
    /**
     * Only filled in UpdateCart mode. cartProductList supplies the tone, quantity, remark and
     * reference number to prefill. cartCheckboxes decides which sub-product boxes start checked.
     */
    public ArrayList<Cart.Product> cartProductList, cartCheckboxes;
    /**
     * Shared by reference with SubProductPagerAdapter. The handlers cast each entry to
     * SubProductFragment and read its selected options by position, with entry 0 treated as the
     * parent product.
     */
    public ArrayList<Fragment> subProductFragmentList = new ArrayList<>();
    /**
     * Created in load_product_image. Its add callback only redraws the in-cart and in-wishlist
     * markers, and its add/remove callback is empty.
     */
    public OnProductAddRemoveListener onAddToCartAndWishList;
    /**
     * Collects the fetch subscription so that onDestroy can dispose it and drop any result that
     * arrives late.
     */
    private CompositeDisposable cd = new CompositeDisposable();
    private HashMap<String, String> filterSendMap, advanceFilterSendMap;
    private HashMap<String, String> searchDataMap;
    public View view;
    Activity activity;
    /**
     * Both listeners receive each parsed quantity from the TextWatcher. onQuantityChangeListerer
     * is called when show_big_total_wt_in_fsv is Yes, and onQuantityChangeListerer_oro when
     * change_wt_based_on_qty is Yes. A listener that is null is skipped.
     */
    public OnQuantityChangeListerer onQuantityChangeListerer_oro;
    public OnQuantityChangeListerer onQuantityChangeListerer;
    public OnProductGrossNetWtChangeListener onProductGrossNetWtChangeListener;
    /**
     * Starts empty and is replaced from the arguments. Bundle.getString returns null for an absent
     * key, so a missing product_id leaves this null.
     */
    public String product_id = "";
    /**
     * Thumbnail views in image order, so a thumbnail's index equals its pager page. reloadThumb
     * clears and rebuilds the list.
     */
    private ArrayList<ImageView> thumbViewList = new ArrayList<>();

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(getActivity(), getResources().getConfiguration());
        setHasOptionsMenu(true);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_fullscreen, container, false);

        Bundle extra = getArguments();

        net = new NetworkCommunication(getActivity());

        loader = view.findViewById(R.id.loader);

        main_holder = view.findViewById(R.id.main_holder);
        // The content holder and the loader use the same background colour, so the cross-fade
        // after loading keeps one backdrop.
        main_holder.setBackgroundColor(JfColors.get("fullscreen_bg_color"));

        loader.setBackgroundColor(JfColors.get("fullscreen_bg_color"));

        loader_text = view.findViewById(R.id.loader_text);
        loader_text.setTextColor(JfColors.get("fullscreen_title_color"));

        loader_progress = view.findViewById(R.id.loader_progress);
        Drawable drawable = loader_progress.getIndeterminateDrawable();
        // With SRC_IN the spinner's shape is kept and its pixels take the title colour.
        drawable.setColorFilter(JfColors.get("fullscreen_title_color"), PorterDuff.Mode.SRC_IN);

        if (extra != null) {

            mode = extra.getString("mode");
            table = extra.getString("table");
            catId = extra.getString("cat_id");
            collection_id = extra.getString("collection_id");
            cartItemId = extra.getString("cartItemId");
            product_id = extra.getString("product_id");
            featured_id = extra.getString("featured_id");
            orderId = extra.getString("order_id");
            catalogueId = extra.getString("catalogue_id");
            whichMaster = extra.getString("which_master");
            from_where = extra.getString("from");
            sort = extra.getString("sort");
            searchkey = extra.getString("search_key");
            // Both values default to 0 when absent. matrix_count 0 makes initialize hide the next
            // and previous arrows.
            matrix_position = extra.getInt("matrix_position", 0);
            matrix_count = extra.getInt("matrix_count", 0);

            // These maps are passed unchanged to the fetch call. A missing key gives null.
            filterSendMap = (HashMap<String, String>) extra.getSerializable("filter_data");
            searchDataMap = (HashMap<String, String>) extra.getSerializable("searchDataMap");
            advanceFilterSendMap = (HashMap<String, String>) extra.getSerializable("advanceFilterSendMap");

            // In UpdateCart mode the cart id is read from the cat_id key, and the cart rows,
            // checkbox states and catalogue keys come from the arguments for prefilling later.
            if (mode != null && mode.equals("UpdateCart")) {

                product_id = extra.getString("product_id");
                cartId = extra.getString("cat_id");
                cartProductList = extra.getParcelableArrayList("product_list");
                cartCheckboxes = extra.getParcelableArrayList("checkboxes");
                catalogue_keys = extra.getStringArrayList("catalogue_keys");
            }

            // Captured once here and used by every later callback. It is only assigned when
            // arguments exist.
            activity = getActivity();

            // The design-master lists are the default. Inventory lists replace them when the
            // shared master is inventory_master, the same choice refreshInCartInWishList makes.
            inCartIds = SingletonClass.getinstance().in_cart_id_list_design;
            inWishListIds = SingletonClass.getinstance().in_wishList_id_list_design;

            if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {
                inCartIds = SingletonClass.getinstance().in_cart_id_list_inventory;
                inWishListIds = SingletonClass.getinstance().in_wishList_id_list_inventory;
            }

            // Without a host activity the loader shows a message, the spinner is hidden and no
            // request is sent.
            if (activity == null) {
                Logger.d("fsv_log", "activity null he");
                loader_text.setText("Activity not found");
                loader_progress.setVisibility(View.GONE);
            } else {

                loader_text.setText("Loading...");
                loader_progress.setVisibility(View.VISIBLE);

                Logger.d("FullScreen data", "matrix_position => " + matrix_position + " matrix_count => " + matrix_count);

                getFsvData();
            }
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void getFsvData() {

        main_holder.setVisibility(View.GONE);
        loader.setVisibility(View.VISIBLE);
        loader_progress.setVisibility(View.VISIBLE);

        Observable.create(new ObservableOnSubscribe<ArrayList<Products>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<Products>> emitter) {

                // Skips the blocking request when the subscription is already disposed. Anything
                // emitted after disposal is dropped by RxJava.
                if (!emitter.isDisposed()) {
                    emitter.onNext(net.fetchFullScreen(
                            SingletonClass.getinstance().userId,
                            product_id,
                            mode,
                            catId,
                            featured_id,
                            sort,
                            "" + matrix_position,
                            "1",
                            catalogueId,
                            orderId,
                            filterSendMap,
                            whichMaster,
                            searchkey,
                            collection_id,
                            searchDataMap,
                            advanceFilterSendMap
                    ));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<Products>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets onDestroy cancel delivery of a result
                        // that is still on its way.
                        cd.add(d);
                    }

                    @Override
                    public void onNext(ArrayList<Products> data) {

                        Logger.d("fsv_time", "onNext : " + System.currentTimeMillis());

                        // A result that arrives after the host activity is destroyed is ignored,
                        // so no views of a finished screen are touched.
                        if (activity != null && !activity.isDestroyed()) {

                            productList = data;

                            if (productList == null || productList.size() <= 0) {
                                loader_text.setText("No Data found");
                                loader_progress.setVisibility(View.GONE);
                            } else {

                                // initialize runs while the holder is still hidden, so the page is
                                // fully built when the 500 ms fade-in starts. The loader fades out
                                // over 200 ms and is set GONE only at the end of its animation,
                                // which removes it from layout and touch handling.
                                initialize();
                                main_holder.setVisibility(View.VISIBLE);
                                main_holder.setAlpha(0);
                                main_holder.animate().alpha(1).setDuration(500).start();
                                loader.animate().alpha(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        loader.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        loader_text.setText("No Data found");
                        loader_progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The loader message and spinner. They are looked up in onCreateView and updated from the
     * fetch callbacks.
     */
    private TextView loader_text;
    private ProgressBar loader_progress;

    private void initialize() {

        ll_tap_to_zoom = view.findViewById(R.id.ll_tap_to_zoom);
        iv_tap_to_zoom = view.findViewById(R.id.iv_tap_to_zoom);
        tv_tap_to_zoom = view.findViewById(R.id.tv_tap_to_zoom);

        iv_tap_to_zoom.setColorFilter(JfColors.get("zoom_button_fg_color"));
        tv_tap_to_zoom.setTextColor(JfColors.get("zoom_button_fg_color"));
        // The zoom hint gets a pill background built from its background and border colours.
        ll_tap_to_zoom.setBackground(Common.init().createPillBgDrawable(activity, JfColors.get("zoom_button_bg_color"), JfColors.get("zoom_button_border_color")));
        ll_tap_to_zoom.setVisibility(View.VISIBLE);

        fab_prev = view.findViewById(R.id.fab_prev);
        fab_next = view.findViewById(R.id.fab_next);
        fab_prev.setColorFilter(JfColors.get("next_previous_fg_color"));
        fab_next.setColorFilter(JfColors.get("next_previous_fg_color"));
        fab_prev.getBackground().setColorFilter(JfColors.get("next_previous_bg_color", 0.80f), PorterDuff.Mode.SRC_IN);
        fab_next.getBackground().setColorFilter(JfColors.get("next_previous_bg_color", 0.80f), PorterDuff.Mode.SRC_IN);

        // The arrows are moved to the top, vertical centre or bottom of the image area by swapping
        // RelativeLayout rules. Each branch first removes the other two rules so that only one
        // vertical alignment remains. A setting value other than top, center or bottom leaves the
        // inflated layout as it is.
        if (SingletonClass.getinstance().settings.get("next_previous_button_position_in_fsv").equalsIgnoreCase("top")) {

            RelativeLayout.LayoutParams params_prev = (RelativeLayout.LayoutParams) fab_prev.getLayoutParams();
            RelativeLayout.LayoutParams params_next = (RelativeLayout.LayoutParams) fab_next.getLayoutParams();

            params_prev.removeRule(RelativeLayout.CENTER_VERTICAL);
            params_next.removeRule(RelativeLayout.CENTER_VERTICAL);
            params_prev.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params_next.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params_prev.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params_next.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            fab_prev.setLayoutParams(params_prev);
            fab_next.setLayoutParams(params_next);
        } else if (SingletonClass.getinstance().settings.get("next_previous_button_position_in_fsv").equalsIgnoreCase("center")) {

            RelativeLayout.LayoutParams params_prev = (RelativeLayout.LayoutParams) fab_prev.getLayoutParams();
            RelativeLayout.LayoutParams params_next = (RelativeLayout.LayoutParams) fab_next.getLayoutParams();

            params_prev.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            params_next.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            params_prev.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params_next.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params_prev.addRule(RelativeLayout.CENTER_VERTICAL);
            params_next.addRule(RelativeLayout.CENTER_VERTICAL);

            fab_prev.setLayoutParams(params_prev);
            fab_next.setLayoutParams(params_next);
        } else if (SingletonClass.getinstance().settings.get("next_previous_button_position_in_fsv").equalsIgnoreCase("bottom")) {

            RelativeLayout.LayoutParams params_prev = (RelativeLayout.LayoutParams) fab_prev.getLayoutParams();
            RelativeLayout.LayoutParams params_next = (RelativeLayout.LayoutParams) fab_next.getLayoutParams();

            params_prev.removeRule(RelativeLayout.CENTER_VERTICAL);
            params_next.removeRule(RelativeLayout.CENTER_VERTICAL);
            params_prev.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            params_next.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            params_prev.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params_next.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            fab_prev.setLayoutParams(params_prev);
            fab_next.setLayoutParams(params_next);
        }

        // Clearing the background resource also drops the tint applied to those backgrounds just
        // above.
        if (SingletonClass.getinstance().settings.get("show_nextprev_transparent_in_fsv").equalsIgnoreCase("Yes")) {
            fab_prev.setBackgroundResource(0);
            fab_next.setBackgroundResource(0);
        }

        // The arrows show only when there is more than one page and the mode is neither homescreen
        // nor UpdateCart. For example, with matrix_count 5, position 0 shows only next, position 4
        // shows only previous, and positions 1 to 3 show both.
        if(matrix_count > 1 && !mode.equals("homescreen") && !mode.equals("UpdateCart")){

            if(matrix_position == 0){
                fab_prev.setVisibility(View.GONE);
                fab_next.setVisibility(View.VISIBLE);
            }else if(matrix_position == matrix_count-1){
                fab_prev.setVisibility(View.VISIBLE);
                fab_next.setVisibility(View.GONE);
            }else {
                fab_prev.setVisibility(View.VISIBLE);
                fab_next.setVisibility(View.VISIBLE);
            }
        }else{
            fab_prev.setVisibility(View.GONE);
            fab_next.setVisibility(View.GONE);
        }

        // When the arrow text is switched off, plain chevron icons replace the button images.
        if (SingletonClass.getinstance().settings.get("show_nextprevtext_in_fsvbutton").equalsIgnoreCase("No")) {
            fab_prev.setImageResource(R.drawable.ic_chevron_left_black_24dp);
            fab_next.setImageResource(R.drawable.ic_chevron_right_black_24dp);
        }

        fab_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Paging is delegated to the host. The cast throws ClassCastException unless the
                // host is a FullScreenActivity.
                FullScreenActivity a = (FullScreenActivity) activity;

                a.previous_page();
            }
        });

        fab_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FullScreenActivity a = (FullScreenActivity) activity;

                a.next_page();
            }
        });

        Fullscreen = view.findViewById(R.id.Fullscreen);
        Fullscreen.setBackgroundColor(JfColors.get("fullscreen_bg_color"));

        rl_product_image = view.findViewById(R.id.rl_product_image);
        rl_product_image.setBackgroundColor(JfColors.get("body_background"));

        ll_tone_list = view.findViewById(R.id.ll_tone_list);
        ll_image_tone = view.findViewById(R.id.ll_image_tone);

        ll_product_details_main = view.findViewById(R.id.ll_product_details_main);
        ll_product_details_main.setBackgroundColor(JfColors.get("fullscreen_bg_color"));

        ll_action_View = view.findViewById(R.id.ll_action_View);
        ll_action_View.setBackgroundColor(JfColors.get("fullscreen_bg_color"));
        ll_action_btn = view.findViewById(R.id.ll_action_btn);

        btnRemove = view.findViewById(R.id.btnRemove);
        btnCart = view.findViewById(R.id.btnCart);
        ivBtnCart = view.findViewById(R.id.ivBtnCart);

        // A single white-tinted cart drawable is created here and set on both the cart button and
        // the update button.
        Drawable cartdraw = ContextCompat.getDrawable(activity, R.drawable.ic_cart);
        cartdraw.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        ivBtnCart.setImageDrawable(cartdraw);

        btnWishList = view.findViewById(R.id.btnWishList);
        btnTryOn = view.findViewById(R.id.btnTryOn);
        ivBtnWishList = view.findViewById(R.id.ivBtnWishlist);
        Drawable listdraw = ContextCompat.getDrawable(activity, R.drawable.ic_heart);
        listdraw.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        ivBtnWishList.setImageDrawable(listdraw);
        btnUpdate = view.findViewById(R.id.btnUpdate);
        ivBtnUpdate = view.findViewById(R.id.ivBtnUpdate);
        ivBtnUpdate.setImageDrawable(cartdraw);


        CustomScrollView cs_tab_scroll = view.findViewById(R.id.cs_tab_scroll);
        cs_tab_scroll.setBackgroundColor(JfColors.get("fullscreen_bg_color"));

        tvwishlist = view.findViewById(R.id.tvBtnWishlist);
        tvBtnTryOn = view.findViewById(R.id.tvBtnTryOn);
        tvBtnUpdate = view.findViewById(R.id.tvBtnUpdate);
        tvBtnRemove = view.findViewById(R.id.tvBtnRemove);
        tvcart = view.findViewById(R.id.tvBtnCart);
        btn_addtocart_secoundry = view.findViewById(R.id.btn_addtocart_secoundry);
        btn_updatecart_secoundry = view.findViewById(R.id.btn_updatecart_secoundry);

        // Only the label Wishlist, compared ignoring case, changes this text. Any other label
        // keeps the text from the layout.
        if (SingletonClass.getinstance().settings.get("shortlist_label").equalsIgnoreCase("Wishlist")) {
            tvwishlist.setText("ADD TO WISHLIST");
        }

        // Removes the current product from the server cart. Error and message responses are shown
        // as toasts. A response with neither gets a generic server error, and network failures are
        // ignored.
        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String url = net.Server + net.Folder + "Cart/DeleteFromCartFullscreen";

                HashMap<String, String> params = new HashMap<>();

                params.put("user_id", SingletonClass.getinstance().userId);
                params.put("product_id", product.designMasterId);
                params.put("company_code", Constants.getCompanyCode());

                // Sends user_id, product_id and company_code to DeleteFromCartFullscreen. The
                // response is handled in onSuccess.
                JfServer.request(getActivity(), url, params, "Fullscreen", "DeleteFromCartFullscreen", new JfServer.onJfSResponse() {
                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onSuccess(String response) {

                        try {

                            JSONObject object = new JSONObject(response);

                            // When a response has both keys, error wins and msg is not read.
                            if (object.has("error")) {

                                String msg = object.getString("error");
                                JfToast.makeText(activity, msg, Toast.LENGTH_LONG);
                            } else if (object.has("msg")) {

                                String ack = object.getString("ack");
                                String msg = object.getString("msg");

                                JfToast.makeText(activity, msg, Toast.LENGTH_LONG);

                                // On ack "1", badge counts come from cart_total when the response
                                // has it; otherwise a separate count request fetches them. The
                                // product is then marked out of cart, its id is removed from the
                                // shared list, ProductViewActivity is told with action 2 for this
                                // matrix position, and the markers are redrawn.
                                if (ack.equals("1")) {

                                    if (object.has("cart_total")) {
                                        Common.init().setCartData(object.getJSONObject("cart_total"));
                                        Common.init().setFsvCartBadgeCount(activity, FullScreenActivity.cartIcon, "" + SingletonClass.getinstance().cartCount, "fullScreen");
                                        Common.init().setFsvCartBadgeCount(activity, FullScreenActivity.shortListIcon, "" + SingletonClass.getinstance().shortlistCount, "fullScreen");
                                    } else {
                                        fetchCartProductsCount(SingletonClass.getinstance().userId, FullScreenActivity.cartIcon);
                                    }

                                    product.inCart = "0";

                                    // Only design_master selects the design list here, so any
                                    // other master value uses the inventory list.
                                    if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                                        Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, product.designMasterId);
                                    } else {
                                        Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, product.designMasterId);
                                    }

                                    if (ProductViewActivity.onProductAddToCartFromFullScreenListener != null) {
                                        ProductViewActivity.onProductAddToCartFromFullScreenListener.onProductAddRemove("cart", 2, matrix_position, "1");
                                    }

                                    refreshInCartInWishList(product);
                                }
                            } else {
                                JfToast.makeText(activity, "Server error, Please try after some time", Toast.LENGTH_LONG);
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
        });

        // The cart button's click handling is in FullScreenFragment$6, which receives this
        // fragment.
        btnCart.setOnClickListener(new FullScreenFragment$6(this));

        btn_addtocart_secoundry.setOnClickListener(new View.OnClickListener() {
            // Guests, whose loginFlag is "0", are sent to LoginActivity. Otherwise table is set to
            // temp_cart, one JSON row is built per checked sub-product, or a single row when there
            // are none, and the rows are posted together as a JSON array string once a connection
            // is confirmed.
            @Override
            public void onClick(View v) {

                if (SingletonClass.getinstance().loginFlag.equals("0")) {

                    Intent i = new Intent(activity, LoginActivity.class);
                    startActivity(i);

                } else {

                    table = "temp_cart";
                    JSONArray outerarr = new JSONArray();

                    // With sub-products, each fragment is paired with the flag at the same index,
                    // and every row uses the first fragment's productId as its parent id. The
                    // error on the first checkbox appears only when the flag list is empty, not
                    // when all flags are false.
                    if (product.subProductCount > 0) {

                        if (subProductCheckedList != null && subProductCheckedList.size() > 0) {

                            for (int i = 0; i < subProductFragmentList.size(); i++) {

                                SubProductFragment fragment = (SubProductFragment) subProductFragmentList.get(i);

                                if (subProductCheckedList != null && subProductCheckedList.get(i)) {

                                    JSONObject innerobject = generateJSONString(
                                            fragment,
                                            SingletonClass.getinstance().userId,
                                            table,
                                            fragment.productId,
                                            ((SubProductFragment) subProductFragmentList.get(0)).productId,
                                            fragment.tvSelectedGrossWt.getText().toString(),
                                            fragment.calculatedNetWt,
                                            fragment.calculatedGrossWt,
                                            fragment.selectedSize,
                                            fragment.selectedPiece,
                                            fragment.selectedKarat,
                                            fragment.selectedTone,
                                            fragment.selectedDiamond,
                                            fragment.selectedDiamondClarity,
                                            fragment.selectedDiamondColor,
                                            fragment.selectedCertification,
                                            fragment.selectedHallmark,
                                            fragment.random,
                                            fragment.changedAmount,
                                            fragment.customCatalogueList
                                    );

                                    outerarr.put(innerobject);
                                }
                            }

                            ConnectionDetector cd = new ConnectionDetector(activity);
                            cd.isConnectingToInternet();
                            Boolean isInternetPresent = cd.isConnectingToInternet();

                            // Without a connection an alert is shown and nothing is sent. The row
                            // array is discarded.
                            if (isInternetPresent == false) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Common.init().showAlertDialog(activity, "Internet Connection", "You dont have internet connection");
                                    }
                                });

                            } else {
                                addToCart(outerarr.toString());
                            }
                        } else {
                            ((CheckBox) llSubProductCheckBox.getChildAt(0)).setError("Please select at least one product");
                        }
                    } else {

                        // Without sub-products only the first fragment, the main product's page,
                        // is turned into a row.
                        SubProductFragment fragment = (SubProductFragment) subProductFragmentList.get(0);

                        JSONObject innerobject = generateJSONString(
                                fragment,
                                SingletonClass.getinstance().userId,
                                table,
                                fragment.productId,
                                ((SubProductFragment) subProductFragmentList.get(0)).productId,
                                fragment.tvSelectedGrossWt.getText().toString(),
                                fragment.calculatedNetWt,
                                fragment.calculatedGrossWt,
                                fragment.selectedSize,
                                fragment.selectedPiece,
                                fragment.selectedKarat,
                                fragment.selectedTone,
                                fragment.selectedDiamond,
                                fragment.selectedDiamondClarity,
                                fragment.selectedDiamondColor,
                                fragment.selectedCertification,
                                fragment.selectedHallmark,
                                fragment.random,
                                fragment.changedAmount,
                                fragment.customCatalogueList
                        );

                        outerarr.put(innerobject);

                        ConnectionDetector cd = new ConnectionDetector(activity);
                        cd.isConnectingToInternet();
                        Boolean isInternetPresent = cd.isConnectingToInternet();

                        if (isInternetPresent == false) {

                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Common.init().showAlertDialog(activity, "Internet Connection", "You dont have internet connection");
                                }
                            });

                        } else {

                            addToCart(outerarr.toString());
                        }
                    }
                }
            }
        });

        btn_updatecart_secoundry.setOnClickListener(new View.OnClickListener() {
            // Chooses the table from from_where: UPDATE CART targets temp_cart, and UPDATE
            // SHORTLIST or UPDATE FAVOURITE targets temp_wishlist. Any other value keeps the table
            // as it was. Rows are collected exactly as for adding and then posted through
            // updateCart.
            @Override
            public void onClick(View v) {

                if (from_where.equalsIgnoreCase("UPDATE CART")) {
                    table = "temp_cart";
                } else if (from_where.equalsIgnoreCase("UPDATE SHORTLIST") || from_where.equalsIgnoreCase("UPDATE FAVOURITE")) {
                    table = "temp_wishlist";
                }

                JSONArray outerarr = new JSONArray();

                if (product.subProductCount > 0) {

                    Log.i("CheckBOX", "fragementList.selectedSize(): " + subProductFragmentList.size() + "subProductCheckedList: " + subProductCheckedList.size());

                    if (subProductCheckedList != null && subProductCheckedList.size() > 0) {

                        for (int i = 0; i < subProductFragmentList.size(); i++) {

                            SubProductFragment fragment = (SubProductFragment) subProductFragmentList.get(i);

                            if (subProductCheckedList != null && subProductCheckedList.get(i)) {

                                JSONObject innerobject = generateJSONString(
                                        fragment,
                                        SingletonClass.getinstance().userId,
                                        table,
                                        fragment.productId,
                                        ((SubProductFragment) subProductFragmentList.get(0)).productId,
                                        fragment.tvSelectedGrossWt.getText().toString(),
                                        fragment.calculatedNetWt,
                                        fragment.calculatedGrossWt,
                                        fragment.selectedSize,
                                        fragment.selectedPiece,
                                        fragment.selectedKarat,
                                        fragment.selectedTone,
                                        fragment.selectedDiamond,
                                        fragment.selectedDiamondClarity,
                                        fragment.selectedDiamondColor,
                                        fragment.selectedCertification,
                                        fragment.selectedHallmark,
                                        fragment.random,
                                        fragment.changedAmount,
                                        fragment.customCatalogueList
                                );

                                outerarr.put(innerobject);
                            }
                        }

                        ConnectionDetector cd = new ConnectionDetector(activity);
                        cd.isConnectingToInternet();
                        Boolean isInternetPresent = cd.isConnectingToInternet();

                        if (isInternetPresent == false) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Common.init().showAlertDialog(activity, "Internet Connection", "You dont have internet connection");
                                }
                            });

                        } else {
                            updateCart(outerarr.toString());
                        }
                    } else {
                        ((CheckBox) llSubProductCheckBox.getChildAt(0)).setError("Please select at least one product");
                    }
                } else {

                    SubProductFragment fragment = (SubProductFragment) subProductFragmentList.get(0);

                    JSONObject innerobject = generateJSONString(
                            fragment,
                            SingletonClass.getinstance().userId,
                            table,
                            fragment.productId,
                            ((SubProductFragment) subProductFragmentList.get(0)).productId,
                            fragment.tvSelectedGrossWt.getText().toString(),
                            fragment.calculatedNetWt,
                            fragment.calculatedGrossWt,
                            fragment.selectedSize,
                            fragment.selectedPiece,
                            fragment.selectedKarat,
                            fragment.selectedTone,
                            fragment.selectedDiamond,
                            fragment.selectedDiamondClarity,
                            fragment.selectedDiamondColor,
                            fragment.selectedCertification,
                            fragment.selectedHallmark,
                            fragment.random,
                            fragment.changedAmount,
                            fragment.customCatalogueList
                    );

                    outerarr.put(innerobject);

                    ConnectionDetector cd = new ConnectionDetector(activity);
                    cd.isConnectingToInternet();
                    Boolean isInternetPresent = cd.isConnectingToInternet();

                    if (isInternetPresent == false) {

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Common.init().showAlertDialog(activity, "Internet Connection", "You dont have internet connection");
                            }
                        });

                    } else {

                        updateCart(outerarr.toString());
                    }
                }
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            // Does the same as the secondary update button. It also sets the static reload flag on
            // ProductCartStyle1Activity that matches the list being updated.
            @Override
            public void onClick(View v) {

                if (from_where.equalsIgnoreCase("UPDATE CART")) {
                    table = "temp_cart";
                    ProductCartStyle1Activity.reloadAdvanceCart = true;
                } else if (from_where.equalsIgnoreCase("UPDATE SHORTLIST") || from_where.equalsIgnoreCase("UPDATE FAVOURITE")) {
                    table = "temp_wishlist";
                    ProductCartStyle1Activity.reloadAdvanceShortList = true;
                }

                JSONArray outerarr = new JSONArray();

                if (product.subProductCount > 0) {

                    Log.i("CheckBOX", "fragementList.selectedSize(): " + subProductFragmentList.size() + "subProductCheckedList: " + subProductCheckedList.size());

                    if (subProductCheckedList != null && subProductCheckedList.size() > 0) {

                        for (int i = 0; i < subProductFragmentList.size(); i++) {

                            SubProductFragment fragment = (SubProductFragment) subProductFragmentList.get(i);

                            if (subProductCheckedList != null && subProductCheckedList.get(i)) {

                                JSONObject innerobject = generateJSONString(
                                        fragment,
                                        SingletonClass.getinstance().userId,
                                        table,
                                        fragment.productId,
                                        ((SubProductFragment) subProductFragmentList.get(0)).productId,
                                        fragment.tvSelectedGrossWt.getText().toString(),
                                        fragment.calculatedNetWt,
                                        fragment.calculatedGrossWt,
                                        fragment.selectedSize,
                                        fragment.selectedPiece,
                                        fragment.selectedKarat,
                                        fragment.selectedTone,
                                        fragment.selectedDiamond,
                                        fragment.selectedDiamondClarity,
                                        fragment.selectedDiamondColor,
                                        fragment.selectedCertification,
                                        fragment.selectedHallmark,
                                        fragment.random,
                                        fragment.changedAmount,
                                        fragment.customCatalogueList
                                );

                                outerarr.put(innerobject);
                            }
                        }

                        ConnectionDetector cd = new ConnectionDetector(activity);
                        cd.isConnectingToInternet();
                        Boolean isInternetPresent = cd.isConnectingToInternet();

                        if (isInternetPresent == false) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Common.init().showAlertDialog(activity, "Internet Connection", "You dont have internet connection");
                                }
                            });

                        } else {
                            updateCart(outerarr.toString());
                        }
                    } else {
                        ((CheckBox) llSubProductCheckBox.getChildAt(0)).setError("Please select at least one product");
                    }
                } else {

                    SubProductFragment fragment = (SubProductFragment) subProductFragmentList.get(0);

                    JSONObject innerobject = generateJSONString(
                            fragment,
                            SingletonClass.getinstance().userId,
                            table,
                            fragment.productId,
                            ((SubProductFragment) subProductFragmentList.get(0)).productId,
                            fragment.tvSelectedGrossWt.getText().toString(),
                            fragment.calculatedNetWt,
                            fragment.calculatedGrossWt,
                            fragment.selectedSize,
                            fragment.selectedPiece,
                            fragment.selectedKarat,
                            fragment.selectedTone,
                            fragment.selectedDiamond,
                            fragment.selectedDiamondClarity,
                            fragment.selectedDiamondColor,
                            fragment.selectedCertification,
                            fragment.selectedHallmark,
                            fragment.random,
                            fragment.changedAmount,
                            fragment.customCatalogueList
                    );

                    outerarr.put(innerobject);

                    ConnectionDetector cd = new ConnectionDetector(activity);
                    cd.isConnectingToInternet();
                    Boolean isInternetPresent = cd.isConnectingToInternet();

                    if (isInternetPresent == false) {

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Common.init().showAlertDialog(activity, "Internet Connection", "You dont have internet connection");
                            }
                        });

                    } else {

                        updateCart(outerarr.toString());
                    }
                }
            }
        });

        // The wishlist button's click handling is in FullScreenFragment$10, which receives this
        // fragment.
        btnWishList.setOnClickListener(new FullScreenFragment$10(this));

        btnTryOn.setOnClickListener(new View.OnClickListener() {
            // Builds the try-on request as a JSON string. The category is Necklaces for
            // mirrar_type neck, Earrings for ear, and otherwise the product's own category name,
            // with the manufacturer code as the only item. For example, type ear and mfg_code E12
            // give {"options": {"productData": {"Earrings": {"items": ["E12"],"type": "ear"}}}}.
            @Override
            public void onClick(View v) {

                String category_name = product.category_name;

                if (product.mirrar_type.equalsIgnoreCase("neck")) {
                    category_name = "Necklaces";
                } else if (product.mirrar_type.equalsIgnoreCase("ear")) {
                    category_name = "Earrings";
                }

                String mirrar_data = "{\"options\": {\"productData\": {\"" + category_name + "\": {\"items\": [\"" + product.mfg_code + "\"],\"type\": \"" + product.mirrar_type + "\"}}}}";

                Intent i = new Intent(getActivity(), MirrarJewelleryTryOnActivity.class);
                i.putExtra("mirrar_data", mirrar_data);
                startActivity(i);
            }
        });

        // productList is non-empty here, because getFsvData only calls initialize for a non-empty
        // list.
        if (productList != null && productList.size() > 0) product = productList.get(0);

        tvquantity_name = view.findViewById(R.id.tvquantity_name);
        tvquantity_name.setTextColor(JfColors.get("fullscreen_label_color"));

        text_remarks = view.findViewById(R.id.text_remarks);
        text_remarks.setTextColor(JfColors.get("fullscreen_label_color"));

        tv_select = view.findViewById(R.id.tv_select);
        tv_select.setTextColor(JfColors.get("fullscreen_label_color"));

        etQuantity = view.findViewById(R.id.etQuantity);
        // The quantity field's input filter is built from the minimum order quantity. A null
        // value counts as 0, and parseInt throws if the value is not a number.
        ProductQtyInputFilter filter = new ProductQtyInputFilter(product.min_order_quantity != null ? Integer.parseInt(product.min_order_quantity) : 0);
        etQuantity.setFilters(new InputFilter[]{filter});
        etRemark = view.findViewById(R.id.etremark);
        etref_no = view.findViewById(R.id.etref_no);

        // for border of Et Quantity and Remark
        Drawable mShape = Common.init().makeFullBorder(activity, JfColors.get("matrix_fsv_textfield_border_color"), JfColors.get("matrix_fsv_textfield_bg_color"), Common.init().getPixelsInDP(activity, 2), Common.init().getPixelsInDP(activity, 1));
        // The quantity field gets its own border drawable, while the remark and reference fields
        // share the other one.
        Drawable gShape = Common.init().makeFullBorder(activity, JfColors.get("matrix_fsv_textfield_border_color"), JfColors.get("matrix_fsv_textfield_bg_color"), Common.init().getPixelsInDP(activity, 2), Common.init().getPixelsInDP(activity, 1));

        etQuantity.setBackground(gShape);
        etRemark.setBackground(mShape);
        etref_no.setBackground(mShape);

        etQuantity.setTextColor(JfColors.get("matrix_fsv_textfield_fg_color"));
        etRemark.setTextColor(JfColors.get("matrix_fsv_textfield_fg_color"));
        etref_no.setTextColor(JfColors.get("matrix_fsv_textfield_fg_color"));

        btnDec = view.findViewById(R.id.img_dec);
        btnInc = view.findViewById(R.id.img_inc);

        btnDec.setColorFilter(JfColors.get("stepper_fg_color"));
        btnInc.setColorFilter(JfColors.get("stepper_fg_color"));

        // SRC_IN recolours the stepper backgrounds to the border colour and keeps their shape.
        btnDec.getBackground().setColorFilter(JfColors.get("stepper_border_color"), PorterDuff.Mode.SRC_IN);
        btnInc.getBackground().setColorFilter(JfColors.get("stepper_border_color"), PorterDuff.Mode.SRC_IN);

        fslv_product_name = view.findViewById(R.id.fslv_product_name);
        fslv_product_vendor_mfg_code = view.findViewById(R.id.fslv_product_vendor_mfg_code);
        fslv_product_code = view.findViewById(R.id.fslv_product_code);

        tv_product_name = view.findViewById(R.id.tv_product_name);
        tv_product_code = view.findViewById(R.id.tv_product_code);
        tv_vendor_mfg_code = view.findViewById(R.id.tv_vendor_mfg_code);

        fslv_Checkbox = view.findViewById(R.id.fslv_Checkbox);
        llSubProductCheckBox = view.findViewById(R.id.llSubProductCheckBox);
        fslv_quantity = view.findViewById(R.id.fslv_quantity);
        fslv_remark = view.findViewById(R.id.fslv_remark);
        fslv_ref_no = view.findViewById(R.id.fslv_ref_no);
        fslv_total_gross_wt = view.findViewById(R.id.fslv_total_gross_wt);
        tv_total_gross_wt = view.findViewById(R.id.tv_total_gross_wt);
        fslv_total_net_wt = view.findViewById(R.id.fslv_total_net_wt);
        tv_total_net_wt = view.findViewById(R.id.tv_total_net_wt);
        fslv_total_diamond_cts = view.findViewById(R.id.fslv_total_diamond_cts);
        tv_total_diamond_cts = view.findViewById(R.id.tv_total_diamond_cts);

        // Later checks override earlier ones. show_fsv_remarks decides remark visibility afresh,
        // and for inventory_master the two inventory settings override both fields again.
        if (SingletonClass.getinstance().settings.get("show_qty_remarks_inventory").equalsIgnoreCase("no")) {
            fslv_quantity.setVisibility(View.GONE);
            fslv_remark.setVisibility(View.GONE);
        } else {
            fslv_quantity.setVisibility(View.VISIBLE);
            fslv_remark.setVisibility(View.VISIBLE);
        }

        if (SingletonClass.getinstance().settings.get("show_fsv_remarks").equalsIgnoreCase("no"))
            fslv_remark.setVisibility(View.GONE);
        else fslv_remark.setVisibility(View.VISIBLE);

        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {

            if (SingletonClass.getinstance().settings.get("show_qty_stepper_in_inventory").equalsIgnoreCase("Yes")) {
                fslv_quantity.setVisibility(View.VISIBLE);
            } else {
                fslv_quantity.setVisibility(View.GONE);
            }

            if (SingletonClass.getinstance().settings.get("show_remarks_in_inventory").equalsIgnoreCase("Yes")) {
                fslv_remark.setVisibility(View.VISIBLE);
            } else {
                fslv_remark.setVisibility(View.GONE);
            }
        }

        // In UpdateCart mode only the update button shows, unless the screen was opened from a
        // past order, where cart and wishlist show instead.
        if (mode != null && mode.equals("UpdateCart")) {

            if (from_where.equalsIgnoreCase("PAST_ORDER")) {
                btnWishList.setVisibility(View.VISIBLE);
                btnCart.setVisibility(View.VISIBLE);
                btnUpdate.setVisibility(View.GONE);
            } else {
                btnWishList.setVisibility(View.GONE);
                btnCart.setVisibility(View.GONE);
                btnUpdate.setVisibility(View.VISIBLE);
            }

            // Every tone is first cleared. The tone whose value matches "tone" in the first cart
            // row's JSON is then marked selected, and the product's images switch to that tone's
            // files. A parse error leaves that tone cleared and the loop continues.
            if (product.imageToneList != null) {

                for (int i = 0; i < product.imageToneList.size(); i++) {

                    product.imageToneList.get(i).is_selected = "0";

                    if (cartProductList != null && cartProductList.get(0).json != null) {

                        try {

                            JSONObject actualTone = new JSONObject(cartProductList.get(0).json);

                            if (actualTone.has("tone") && product.imageToneList.get(i).value.equalsIgnoreCase(actualTone.getString("tone"))) {

                                product.imageToneList.get(i).is_selected = "1";

                                product.imgArr = product.imageToneList.get(i).design_files;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {

            // Buttons share a 48 dp row by weight. A ratio of 1 gives cart and wishlist equal
            // weights. Otherwise wishlist and remove get weight 2 and cart gets 3; for example,
            // with only wishlist and cart visible, cart takes 3 of 5 shares of the free width.
            // Margins depend on whether the shortlist is enabled.
            if (SingletonClass.getinstance().settings.get("cart_shortlist_ratio").equalsIgnoreCase("1")) {

                if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {

                    LinearLayout.LayoutParams cartWishList = new LinearLayout.LayoutParams(0, Common.init().getPixelsInDP(activity, 48), (float) 1);
                    cartWishList.leftMargin = Common.init().getPixelsInDP(activity, 0);
                    cartWishList.rightMargin = Common.init().getPixelsInDP(activity, 0);

                    btnWishList.setLayoutParams(cartWishList);

                    LinearLayout.LayoutParams tryonparam = new LinearLayout.LayoutParams(0, Common.init().getPixelsInDP(activity, 48), (float) 1);
                    tryonparam.leftMargin = Common.init().getPixelsInDP(activity, 8);
                    tryonparam.rightMargin = Common.init().getPixelsInDP(activity, 8);

                    btnCart.setLayoutParams(tryonparam);
                } else {

                    LinearLayout.LayoutParams cartWishList = new LinearLayout.LayoutParams(0, Common.init().getPixelsInDP(activity, 48), (float) 1);
                    cartWishList.leftMargin = Common.init().getPixelsInDP(activity, 8);
                    cartWishList.rightMargin = Common.init().getPixelsInDP(activity, 4);

                    btnWishList.setLayoutParams(cartWishList);

                    LinearLayout.LayoutParams tryonparam = new LinearLayout.LayoutParams(0, Common.init().getPixelsInDP(activity, 48), (float) 1);
                    tryonparam.leftMargin = Common.init().getPixelsInDP(activity, 4);
                    tryonparam.rightMargin = Common.init().getPixelsInDP(activity, 8);

                    btnCart.setLayoutParams(tryonparam);
                }
            } else {

                if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {

                    LinearLayout.LayoutParams removeLayoutParams = new LinearLayout.LayoutParams(0, Common.init().getPixelsInDP(activity, 48), (float) 2);
                    removeLayoutParams.leftMargin = Common.init().getPixelsInDP(activity, 8);
                    removeLayoutParams.rightMargin = Common.init().getPixelsInDP(activity, 4);

                    LinearLayout.LayoutParams cartWishList = new LinearLayout.LayoutParams(0, Common.init().getPixelsInDP(activity, 48), (float) 2);
                    cartWishList.leftMargin = Common.init().getPixelsInDP(activity, 8);
                    cartWishList.rightMargin = Common.init().getPixelsInDP(activity, 4);

                    LinearLayout.LayoutParams tryonparam = new LinearLayout.LayoutParams(0, Common.init().getPixelsInDP(activity, 48), (float) 3);
                    tryonparam.leftMargin = Common.init().getPixelsInDP(activity, 8);
                    tryonparam.rightMargin = Common.init().getPixelsInDP(activity, 8);

                    btnWishList.setLayoutParams(cartWishList);
                    btnCart.setLayoutParams(tryonparam);
                    btnRemove.setLayoutParams(removeLayoutParams);
                } else {

                    LinearLayout.LayoutParams removeLayoutParams = new LinearLayout.LayoutParams(0, Common.init().getPixelsInDP(activity, 48), (float) 2);
                    removeLayoutParams.leftMargin = Common.init().getPixelsInDP(activity, 0);
                    removeLayoutParams.rightMargin = Common.init().getPixelsInDP(activity, 0);

                    LinearLayout.LayoutParams cartWishList = new LinearLayout.LayoutParams(0, Common.init().getPixelsInDP(activity, 48), (float) 2);
                    cartWishList.leftMargin = Common.init().getPixelsInDP(activity, 8);
                    cartWishList.rightMargin = Common.init().getPixelsInDP(activity, 4);

                    LinearLayout.LayoutParams tryonparam = new LinearLayout.LayoutParams((int) (width * 0.60), Common.init().getPixelsInDP(activity, 48), (float) 3);
                    tryonparam.leftMargin = Common.init().getPixelsInDP(activity, 4);
                    tryonparam.rightMargin = Common.init().getPixelsInDP(activity, 8);

                    btnWishList.setLayoutParams(cartWishList);
                    btnCart.setLayoutParams(tryonparam);
                    btnRemove.setLayoutParams(removeLayoutParams);
                }
            }

            // Outside UpdateCart, cart and wishlist are shown and update is hidden. The
            // enable_shortlist check below can hide the wishlist again.
            btnCart.setVisibility(View.VISIBLE);
            btnWishList.setVisibility(View.VISIBLE);
            btnUpdate.setVisibility(View.GONE);
        }

        // When try-on is enabled for the product, its button joins the row with weight 1. In
        // UpdateCart mode the update button is resized to weight 1 beside it.
        if (product.mirrar_status.equalsIgnoreCase("1")) {

            LinearLayout.LayoutParams tryonparam = new LinearLayout.LayoutParams(0, Common.init().getPixelsInDP(activity, 48), (float) 1);
            tryonparam.leftMargin = Common.init().getPixelsInDP(activity, 8);
            tryonparam.rightMargin = Common.init().getPixelsInDP(activity, 4);
            btnTryOn.setLayoutParams(tryonparam);
            btnTryOn.setVisibility(View.VISIBLE);

            if (mode != null && mode.equals("UpdateCart")) {

                LinearLayout.LayoutParams updateparam = new LinearLayout.LayoutParams(0, Common.init().getPixelsInDP(activity, 48), (float) 1);
                updateparam.leftMargin = Common.init().getPixelsInDP(activity, 4);
                updateparam.rightMargin = Common.init().getPixelsInDP(activity, 8);
                btnUpdate.setLayoutParams(updateparam);
            }
        }

        // enable_shortlist set to no hides the wishlist in every mode. It runs after the
        // mode-based visibility above, so it wins.
        if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
            btnWishList.setVisibility(View.GONE);
        }

        btnDec.setOnClickListener(new View.OnClickListener() {
            // Empty text counts as the minimum quantity. With allow_lessthan_moq set to Yes the
            // floor is 1; otherwise it is default_min_quantity. For example, with a minimum of 5,
            // "6" becomes "5" and "5" stays "5".
            @Override
            public void onClick(View v) {

                if (!etQuantity.getText().toString().isEmpty())
                    quantity = Integer.parseInt(etQuantity.getText().toString());
                else quantity = default_min_quantity;

                if (SingletonClass.getinstance().settings.get("allow_lessthan_moq").equalsIgnoreCase("Yes")) {
                    if (quantity >= 2) {
                        quantity = quantity - 1;
                    }
                } else {
                    if (quantity >= default_min_quantity + 1) {
                        quantity = quantity - 1;
                    }
                }

                etQuantity.setText("" + quantity);

            }
        });

        btnInc.setOnClickListener(new View.OnClickListener() {
            // No upper bound is applied. Empty text starts from the minimum, so with a minimum of
            // 5 one tap shows 6.
            @Override
            public void onClick(View v) {

                if (!etQuantity.getText().toString().isEmpty())
                    quantity = Integer.parseInt(etQuantity.getText().toString());
                else quantity = default_min_quantity;

                quantity = quantity + 1;

                etQuantity.setText("" + quantity);
            }
        });

        etQuantity.setEnabled(true);
        etQuantity.setFocusable(true);
        etQuantity.setFocusableInTouchMode(true);
        // Starts current_qty at the minimum order quantity. It is 0 when the product has none.
        current_qty = product.min_order_quantity != null ? Integer.parseInt(product.min_order_quantity) : 0;

        etQuantity.setOnClickListener(new View.OnClickListener() {
            // Tapping opens a numeric input sheet prefilled with the current text. On submit the
            // text is replaced, and current_qty is updated only if the new text parses as an
            // integer.
            @Override
            public void onClick(View v) {

                JfInputBottomSheet
                        .with(activity)
                        .setInput(etQuantity.getText().toString())
                        .setKeyboardType(JfInputBottomSheet.KeyboardType.NUMBER)
                        .setListener(new JfInputBottomSheet.OnInputSubmitListener() {
                            @Override
                            public void onInputSubmit(String enteredText) {

                                etQuantity.setText("" + enteredText);

                                try {
                                    current_qty = Integer.parseInt(etQuantity.getText().toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .openBs();
            }
        });

        etQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                try {

                    current_qty = Integer.parseInt(charSequence.toString());

                    if (SingletonClass.getinstance().settings.get("show_big_total_wt_in_fsv").equalsIgnoreCase("Yes") && onQuantityChangeListerer != null) {

                        onQuantityChangeListerer.OnQuantityChange(current_qty);
                    }

                    if (SingletonClass.getinstance().settings.get("change_wt_based_on_qty").equalsIgnoreCase("Yes") && onQuantityChangeListerer_oro != null) {

                        onQuantityChangeListerer_oro.OnQuantityChange(current_qty);
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // button backgrounds and text colors
        Drawable secondryBtn = make_secBtn();
        // The remove button gets a new rectangle drawable. Cart, try-on and update keep their
        // layout backgrounds and only receive a colour filter.
        btnRemove.setBackground(secondryBtn);
        tvBtnRemove.setTextColor(JfColors.get("btn_primary_foreground_color"));

        btnCart.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        tvcart.setTextColor(JfColors.get("btn_primary_foreground_color"));

        // The wishlist background is a new bordered drawable. Its corner value of 4 is passed as
        // is, while the stroke goes through getPixelsInDP.
        btnWishList.setBackground(Common.init().makeFullBorder(getActivity(), JfColors.get("btn_secondary_border_color"), JfColors.get("btn_secondary_color"), 4, Common.init().getPixelsInDP(getActivity(), 2)));

        btnTryOn.getBackground().setColorFilter(JfColors.get("btn_secondary_color"), PorterDuff.Mode.SRC_IN);
        tvwishlist.setTextColor(JfColors.get("btn_secondary_foreground_color"));
        tvBtnTryOn.setTextColor(JfColors.get("btn_secondary_foreground_color"));


        btn_addtocart_secoundry.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btn_addtocart_secoundry.setBackgroundColor(JfColors.get("nav_bar_foreground_color"));

        btn_updatecart_secoundry.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btn_updatecart_secoundry.setBackgroundColor(JfColors.get("nav_bar_foreground_color"));

        btnUpdate.getBackground().setColorFilter(JfColors.get("update_btn_bg_color"), PorterDuff.Mode.SRC_IN);
        tvBtnUpdate.setTextColor(JfColors.get("update_btn_fg_color"));

        // For UPDATE SHORTLIST or UPDATE FAVOURITE the label becomes UPDATE plus the configured
        // shortlist label in upper case; for example, Favourites gives UPDATE FAVOURITES. Any
        // other from_where text is shown unchanged.
        if (from_where.equalsIgnoreCase("UPDATE SHORTLIST") || from_where.equalsIgnoreCase("UPDATE FAVOURITE")) {
            tvBtnUpdate.setText("UPDATE " + SingletonClass.getinstance().settings.get("shortlist_label").toUpperCase(Locale.ROOT));
        } else {
            tvBtnUpdate.setText(from_where);
        }

        productDetailsPager = view.findViewById(R.id.pagerProductDetails);
        productDetailsPager.setBackgroundColor(JfColors.get("fullscreen_bg_color"));

        subProductTabLayout = view.findViewById(R.id.subProductTabLayout);
        subProductTabLayout.setSelectedIndicatorColors(JfColors.get("fullscreen_title_color"));
        subProductTabLayout.setBackgroundColor(JfColors.get("fullscreen_tab_color"));

        // A fresh flag list is created before the checkboxes are built, so its indices follow the
        // boxes added below.
        subProductCheckedList = new ArrayList<>();

        if (product != null) {

            if (SingletonClass.getinstance().settings.get("allow_lessthan_moq").equalsIgnoreCase("Yes")) {
                tvquantity_name.setText("Pcs:");
            }

            // A missing minimum counts as 0. A non-numeric minimum makes parseInt throw.
            if (product.min_order_quantity != null) {
                default_min_quantity = Integer.parseInt(product.min_order_quantity);
            } else {
                default_min_quantity = 0;
            }

            if (mode != null && (mode.equals("UpdateCart"))) {

                // Prefills from the first cart row whose in_cart is "1", or from row 0 when none
                // is. A null quantity shows 1, and a null remark or reference number shows empty
                // text.
                if (cartProductList != null && cartProductList.size() > 0) {

                    int k = 0;

                    for (int i = 0; i < cartProductList.size(); i++) {
                        if (cartProductList.get(i).in_cart.equalsIgnoreCase("1")) {
                            k = i;
                            break;
                        }
                    }

                    Cart.Product p = cartProductList.get(k);

                    if (p.quantity == null) {
                        etQuantity.setText("1");
                    } else {
                        etQuantity.setText("" + p.quantity);
                    }

                    if (p.remarks == null) {
                        etRemark.setText("");
                    } else {
                        etRemark.setText("" + p.remarks);
                    }

                    if (p.ref_no == null) {
                        etref_no.setText("");
                    } else {
                        etref_no.setText("" + p.ref_no);
                    }
                }
            } else {
                // New items start at the minimum order quantity, or at 1 when the minimum is 0.
                if (default_min_quantity > 0)
                    etQuantity.setText("" + default_min_quantity);
                else etQuantity.setText("1");
            }

            Common.init().isUserNotExpiredWithAction(getActivity(), "main", product.user_expired, product.user_expired_popup_txt);

            // load_product_image must run before the recommended list and
            // setActionViewAfterSubProduct below, because it looks up ll_recommended_products,
            // which both of them use.
            load_product_image(product);
            load_product_tone_options(product);

            // When configured, the checkbox row is moved to the top of the action area, and the
            // padding is adjusted to 4 dp above and 8 dp below.
            if (SingletonClass.getinstance().settings.get("fsv_checkbox_position").equalsIgnoreCase("first")) {

                if (ll_action_View != null) {
                    ll_action_View.removeView(fslv_Checkbox);
                    ll_action_View.addView(fslv_Checkbox, 0);
                    ll_action_View.setPadding(0, Common.init().getPixelsInDP(getContext(), 4), 0, Common.init().getPixelsInDP(getContext(), 8));
                }
            }

            fslv_Checkbox.setVisibility(View.VISIBLE);
            llSubProductCheckBox.removeAllViews();

            // A single-state list tints enabled checkboxes with highlight_color.
            ColorStateList lightVibrantColorList = new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_enabled}},
                    new int[]{JfColors.get("highlight_color")}
            );

            llSubProductCheckBox.setVisibility(View.VISIBLE);

            // Builds subProductCount + 1 checkboxes: index 0 is the main product and index i is
            // sub-product i-1. The tag stores the index for the change listener. Ids are i*1000+1,
            // giving 1, 1001 and 2001 for three boxes.
            for (int i = 0; i < product.subProductCount + 1; ++i) {

                final CheckBox cb = new CheckBox(activity);
                cb.setId(i * 1000 + 1);
                cb.setTag("" + i);

                cb.setAllCaps(true);
                cb.setTextColor(JfColors.get("fullscreen_value_color"));

                String data;

                if (i == 0) data = product.designMasterId;
                else data = product.subProductList.get(i - 1).designMasterId;

                // Outside UpdateCart every box starts checked. In UpdateCart a box is checked only
                // when cartCheckboxes has a row with the same product id whose in_cart is not "0".
                // The loop stops at the first match, and an empty cartCheckboxes leaves the box
                // unchecked.
                if (!mode.equals("UpdateCart")) {

                    cb.setChecked(true);
                } else {

                    for (int k = 0; k < cartCheckboxes.size(); k++) {
                        if (cartCheckboxes.get(k).product_id.equalsIgnoreCase(data) && !cartCheckboxes.get(k).in_cart.equalsIgnoreCase("0")) {
                            cb.setChecked(true);
                            break;
                        } else {
                            cb.setChecked(false);
                        }
                    }
                }

                cb.setButtonTintList(lightVibrantColorList);

                // The flag is recorded after the initial state is set and before the listener is
                // attached, so the initial setChecked calls do not fire the listener.
                subProductCheckedList.add(cb.isChecked());

                if (i == 0) {

                    String catAlias;

                    // Unless show_short_code_in_category is no, the bracketed suffix and the
                    // character before it are cut off. For example, "Rings (RG)" has '(' at index
                    // 6, so substring(0, 5) gives "Rings".
                    if (!SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no")) {

                        if (product.cat_alias.contains("(")) {
                            catAlias = product.cat_alias.substring(0, product.cat_alias.indexOf('(') - 1);
                        } else {
                            catAlias = product.cat_alias;
                        }
                    } else {
                        catAlias = product.cat_alias;
                    }

                    // subcat_search_item_code gives the alias with the search item code in
                    // brackets. productname_mfg_code gives the product name with the manufacturer
                    // code when there is one. subcat gives the alias alone. Any other format gives
                    // the alias with the manufacturer code when there is one; for example, alias
                    // Rings and code R100 give "Rings (R100)".
                    if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat_search_item_code")) {
                        cb.setText(catAlias + " (" + product.search_item_code + ")");
                    } else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("productname_mfg_code")) {

                        String productname = product.Product_name;

                        if (!product.mfg_code.isEmpty())
                            productname = productname + " (" + product.mfg_code + ")";

                        cb.setText(productname);

                    } else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat")) {

                        if (catAlias.isEmpty())
                            catAlias = "";
                        cb.setText(catAlias);

                    } else {
                        if (!product.mfg_code.isEmpty())
                            catAlias = catAlias + " (" + product.mfg_code + ")";
                        cb.setText(catAlias);
                    }
                } else {

                    // Sub-product labels follow the same formats, using fields from subProductList
                    // at i-1.
                    String catAlias;

                    if (!SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no")) {

                        if (product.subProductList.get(i - 1).cat_alias.contains("(")) {
                            catAlias = product.subProductList.get(i - 1).cat_alias.substring(0, product.subProductList.get(i - 1).cat_alias.indexOf('(') - 1);
                        } else {
                            catAlias = product.subProductList.get(i - 1).cat_alias;
                        }
                    } else {
                        catAlias = product.subProductList.get(i - 1).cat_alias;
                    }

                    if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat_search_item_code")) {
                        cb.setText(catAlias + " (" + product.subProductList.get(i - 1).search_item_code + ")");
                    } else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("productname_mfg_code")) {

                        String productname = product.subProductList.get(i - 1).Product_name;

                        if (!product.subProductList.get(i - 1).mfg_code.isEmpty())
                            productname = productname + " (" + product.subProductList.get(i - 1).mfg_code + ")";

                        cb.setText(productname);
                    } else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat")) {

                        if (catAlias.isEmpty())
                            catAlias = "";
                        cb.setText(catAlias);

                    } else {
                        if (!product.mfg_code.isEmpty())
                            catAlias = catAlias + " (" + product.subProductList.get(i - 1).mfg_code + ")";
                        cb.setText(catAlias);
                    }
                }

                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (isChecked) {

                            int position = Integer.parseInt(buttonView.getTag().toString());
                            subProductCheckedList.set(position, isChecked);

                        } else {

                            int countTimesTrue = 0;

                            for (int i = 0; i < subProductCheckedList.size(); i++) {
                                if(subProductCheckedList.get(i)){
                                    countTimesTrue++;
                                }
                            }

                            // keep at least one product checked
                            if (countTimesTrue > 1) {

                                int position = Integer.parseInt(buttonView.getTag().toString());
                                subProductCheckedList.set(position, isChecked);
                            } else {
                                buttonView.setChecked(true);
                            }
                        }
                    }
                });

                llSubProductCheckBox.addView(cb);
            }

            // inside_subproduct hides these rows on this page. generateJSONString then reads
            // quantity and remarks from the first sub-product page.
            if (SingletonClass.getinstance().settings.get("qty_remarks_position_in_fsv").equalsIgnoreCase("inside_subproduct")) {
                fslv_quantity.setVisibility(View.GONE);
                fslv_remark.setVisibility(View.GONE);
                fslv_ref_no.setVisibility(View.GONE);
                fslv_Checkbox.setVisibility(View.GONE);
            }

            fslv_product_name.setVisibility(View.GONE);
            fslv_product_code.setVisibility(View.GONE);
        }

        if (product != null) {
            // The flag list and the fragment list are passed by reference, so the adapter and this
            // fragment see the same lists.
            mSubProductPagerAdapter = new SubProductPagerAdapter(
                    getChildFragmentManager(),
                    product, mode,
                    from_where,
                    whichMaster,
                    matrix_position,
                    product_id,
                    cartProductList,
                    subProductCheckedList,
                    subProductFragmentList,
                    catalogue_keys
            );

            productDetailsPager.setAdapter(mSubProductPagerAdapter);
            subProductTabLayout.setViewPager(productDetailsPager);
            mSubProductPagerAdapter.notifyDataSetChanged();
            // Keeps every sub-product page alive; for example, two sub-products give a limit of 3.
            // Fragments of distant tabs keep their selections until rows are built.
            productDetailsPager.setOffscreenPageLimit(product.subProductCount + 1);

            productDetailsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                    productDetailsPager.setCurrentItem(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            if (product.recommended_products != null && product.recommended_products.size() > 0) {
                create_recommended_products_list();
            }

            // Colours tabs 0 to subProductCount and skips any index that has no tab. Text colour
            // is set only on tabs that are TextViews.
            for (int i = 0; i <= product.subProductCount; i++) {

                if (subProductTabLayout.getTabAt(i) != null) {

                    subProductTabLayout.getTabAt(i).setBackgroundColor(JfColors.get("fullscreen_tab_color"));

                    if (subProductTabLayout.getTabAt(i) instanceof TextView) {
                        ((TextView) subProductTabLayout.getTabAt(i)).setTextColor(JfColors.get("fullscreen_title_color"));
                    }
                }
            }

        } else {
            Logger.d("product status : ", "Product is null");
        }

        // below_subproduct moves the quantity and remark block under the sub-product pages.
        if (SingletonClass.getinstance().settings.get("qty_remarks_position_in_fsv").equalsIgnoreCase("below_subproduct")) {
            setActionViewAfterSubProduct();
        }

        // Both rows are hidden at this point, whatever the settings above chose.
        fslv_Checkbox.setVisibility(View.GONE);
        subProductTabLayout.setVisibility(View.GONE);

        if (SingletonClass.getinstance().settings.get("show_subproduct_tab_fsv").equalsIgnoreCase("No")) {
            subProductTabLayout.setVisibility(View.GONE);
        }

        ll_action_btn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        ll_action_btn.setElevation(Common.init().getPixelsInDP(activity, 8));

        llScrollToTop = view.findViewById(R.id.llScrollToTop);
        ImageView scroll_up_arrow = view.findViewById(R.id.scroll_up_arrow);
        scroll_up_arrow.setColorFilter(JfColors.get("fullscreen_label_color"));
        TextView scroll_up_text = view.findViewById(R.id.scroll_up_text);
        scroll_up_text.setTextColor(JfColors.get("fullscreen_label_color"));

        // In landscape the cs_tab_scroll view scrolls to the top, and in portrait the Fullscreen
        // NestedScrollView does. Posting queues the smooth scroll on the view's message queue.
        llScrollToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Common.init().isLandScapeMode(getActivity())) {

                    CustomScrollView fullscreen = FullScreenFragment.this.view.findViewById(R.id.cs_tab_scroll);

                    fullscreen.post(new Runnable() {
                        public void run() {
                            fullscreen.smoothScrollTo(0, 0);
                        }
                    });
                } else {

                    NestedScrollView fullscreen = FullScreenFragment.this.view.findViewById(R.id.Fullscreen);

                    fullscreen.post(new Runnable() {
                        public void run() {
                            fullscreen.smoothScrollTo(0, 0);
                        }
                    });
                }
            }
        });
    }

    // add qty and remark section after subproduct when setting is set (qty_remarks_position_in_fsv : below_subproduct)
    private void setActionViewAfterSubProduct() {

        // The block is detached first, because a view that already has a parent cannot be added
        // again.
        ll_product_details_main.removeView(ll_action_View);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_action_View.getLayoutParams();
        // A negative top margin of 48 dp pulls the block up over the space above it.
        params.setMargins(0, -Common.init().getPixelsInDP(activity, 48), 0, 0);
        ll_action_View.setLayoutParams(params);

        // The index is read after removal, so it counts children without the action view. If the
        // recommended block is not a child, indexOfChild gives -1, and addView with -1 appends at
        // the end.
        int pos = ll_product_details_main.indexOfChild(ll_recommended_products);

        // When recommended products exist, the block gets 8 dp of bottom padding and the
        // recommended block gets a 10 dp bottom margin to separate them.
        if (product != null && product.recommended_products != null && product.recommended_products.size() != 0) {

            ll_product_details_main.addView(ll_action_View, pos);

            ll_action_View.setPadding(0, 0, 0, Common.init().getPixelsInDP(activity, 8));

            LinearLayout.LayoutParams rcplayoutParams = (LinearLayout.LayoutParams) ll_recommended_products.getLayoutParams();
            rcplayoutParams.setMargins(0, 0, 0, Common.init().getPixelsInDP(activity, 10));
            ll_recommended_products.setLayoutParams(rcplayoutParams);

        } else {
            ll_product_details_main.addView(ll_action_View, pos);
        }
    }

    private Drawable make_secBtn() {

        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(8);
        gd.setColor(JfColors.get("btn_primary_color"));
        gd.setStroke(3, JfColors.get("nav_bar_foreground_color"));
        return gd;
    }

    private void load_product_image(final Products product) {

        if (product != null) {

            imageViewPager = view.findViewById(R.id.pager);
            indicator = view.findViewById(R.id.indicator);
            ivInCart = view.findViewById(R.id.ivInCart);
            ivInWishList = view.findViewById(R.id.ivInWishList);
            ivDot = view.findViewById(R.id.ivDot);

            if (activity != null) {
                ivInCart.setImageDrawable(Common.init().createCartWishListBadge(activity, R.drawable.ic_in_cart2, JfColors.get("icon_highlight_color")));
                ivInWishList.setImageDrawable(Common.init().createCartWishListBadge(activity, R.drawable.ic_in_wishlist2, JfColors.get("icon_highlight_color")));
            }

            final TextView tvStatus = view.findViewById(R.id.tvStatus);

            // Both branches show the status with colours parsed from the product's foreground and
            // background values, and hide the label when status is null or empty. Only the
            // inventory branch sets a 15 by 10 px padding.
            if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {

                if (product.status != null) {

                    if (product.status.isEmpty()) {
                        tvStatus.setVisibility(View.GONE);
                    } else {

                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText(product.status);

                        int colorTint = JfColors.getColorFromRgbStr(product.foreground_color);
                        int baseColor = JfColors.getColorFromRgbStr(product.background_color);

                        tvStatus.setTextColor(colorTint);

                        tvStatus.setBackgroundResource(R.drawable.button_background);
                        tvStatus.getBackground().setColorFilter(baseColor, PorterDuff.Mode.SRC_IN);

                        tvStatus.setPadding(15, 10, 15, 10);
                        tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    }
                } else {
                    tvStatus.setVisibility(View.GONE);
                }
            } else {

                if (product.status != null) {

                    if (product.status.isEmpty()) {
                        tvStatus.setVisibility(View.GONE);
                    } else {

                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText(product.status);

                        int colorTint = JfColors.getColorFromRgbStr(product.foreground_color);
                        int baseColor = JfColors.getColorFromRgbStr(product.background_color);

                        tvStatus.setTextColor(colorTint);

                        tvStatus.setBackgroundResource(R.drawable.button_background);
                        tvStatus.getBackground().setColorFilter(baseColor, PorterDuff.Mode.SRC_IN);
                        tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    }
                } else {
                    tvStatus.setVisibility(View.GONE);
                }
            }

            // Markers are drawn once the marker views are found above.
            refreshInCartInWishList(product);

            onAddToCartAndWishList = new OnProductAddRemoveListener() {
                @Override
                public void onAddToCartAndWishList(Products product) {

                    FullScreenFragment.this.refreshInCartInWishList(product);
                }

                @Override
                public void onProductAddRemove(String mode, int action, int position, String quantity) {

                }
            };

            // get width and height of screen
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // Reads the current display size in pixels. Both pager branches below depend on it.
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            height = displayMetrics.heightPixels;
            width = displayMetrics.widthPixels;

            // In landscape the pager is full width and half as tall; for example, 2000 px wide
            // gives 2000 by 1000. In portrait it is full width and two thirds of the height minus
            // 30 px; for example, 1920 px tall gives 1920 - 640 - 30 = 1250.
            if (Common.init().isLandScapeMode(activity)) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width / 2);
                imageViewPager.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height - (height / 3) - 30);
                imageViewPager.setLayoutParams(params);
            }

            // A new list is built, so appending sub-product images leaves product.imgArr
            // unchanged.
            ArrayList<String> images = new ArrayList<>(product.imgArr);

            if (product.subProductCount > 0) {

                for (int i = 0; i < product.subProductList.size(); i++) {

                    if (product.subProductList.get(i).imgArr != null) {
                        images.addAll(product.subProductList.get(i).imgArr);
                    }
                }
            }

            // With no images at all, the adapter is built around the default placeholder drawable.
            if (images.size() > 0)
                productImageViewPagerAdapter = new FullScreenViewPagerAdapter(activity, images);
            else {
                productImageViewPagerAdapter = new FullScreenViewPagerAdapter(activity, R.drawable.default_img);
            }

            imageViewPager.setOffscreenPageLimit(1);

            // When either upload setting is Yes, the adapter is switched to the product's own zoom
            // and small image paths.
            if (SingletonClass.getinstance().settings.get("allow_image_upload_from_app_im").equalsIgnoreCase("Yes") || SingletonClass.getinstance().settings.get("allow_image_upload_from_app_dm").equalsIgnoreCase("Yes")) {

                productImageViewPagerAdapter.changePath(product.zoom_image_path, product.small_image_path);
            }

            imageViewPager.setAdapter(productImageViewPagerAdapter);
            indicator.setViewPager2(imageViewPager);

            // change image thumb
            ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);

                    // Notifies the adapter of the new page and then highlights the matching
                    // thumbnail.
                    if (productImageViewPagerAdapter != null) {
                        productImageViewPagerAdapter.onPageChange(position);
                    }

                    selectThumb(position);
                }
            };
            imageViewPager.registerOnPageChangeCallback(onPageChangeCallback);

            hs_thumb_view = view.findViewById(R.id.hs_thumb_view);
            thumbnails = view.findViewById(R.id.thumbnails);

            ll_recommended_products = view.findViewById(R.id.ll_recommended_products);

            // Thumbnails are built only when thumbnail_in_fsv is Yes. reloadThumb also hides the
            // dot indicator.
            if (SingletonClass.getinstance().settings.get("thumbnail_in_fsv").equalsIgnoreCase("Yes")) {
                reloadThumb(images);
            }
        }
    }

    private void selectThumb(int position) {

        if (thumbViewList != null && thumbViewList.size() > position) {

            for (int i = 0; i < thumbViewList.size(); i++) {
                ImageView image = thumbViewList.get(i);
                image.setBackground(ContextCompat.getDrawable(activity, R.drawable.zoom_thumb_deselect));
            }

            ImageView image = thumbViewList.get(position);
            image.setBackground(ContextCompat.getDrawable(activity, R.drawable.zoom_thumb_select));

            hs_thumb_view.scrollTo(Common.init().getPixelsInDP(getContext(), 80) * position, 0);
        }
    }

    private void reloadThumb(ArrayList<String> images) {

        indicator.setVisibility(View.GONE);

        if (images != null && images.size() > 1) {

            view.findViewById(R.id.row_thumb_top).setVisibility(View.VISIBLE);

            thumbnails.removeAllViews();
            thumbViewList.clear();

            hs_thumb_view.setVisibility(View.VISIBLE);

            hs_thumb_view.setBackgroundColor(JfColors.get("body_background"));
            thumbnails.setBackgroundColor(JfColors.get("body_background"));

            for (int i = 0; i < images.size(); i++) {

                String imgURI = images.get(i);

                // Each thumbnail is 80 dp square with a 4 dp gap on its right and 8 px of inner
                // padding.
                int size = Common.init().getPixelsInDP(getContext(), 80);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                ImageView thumb = new ImageView(getContext());

                thumb.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                params.setMargins(0, 0, Common.init().getPixelsInDP(getContext(), 4), 0);

                thumb.setLayoutParams(params);
                thumb.setPadding(8, 8, 8, 8);

                thumbViewList.add(thumb);

                if (i == 0) {
                    thumb.setBackground(ContextCompat.getDrawable(activity, R.drawable.zoom_thumb_select));
                }

                thumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The index is looked up at click time. A thumbnail left over from an
                        // earlier build is no longer in the list, so it gives -1 and the click is
                        // ignored.
                        if (thumbViewList.indexOf(thumb) >= 0) {
                            imageViewPager.setCurrentItem(thumbViewList.indexOf(thumb));

                            for (int j = 0; j < thumbViewList.size(); j++) {
                                ImageView image = thumbViewList.get(j);
                                image.setBackground(ContextCompat.getDrawable(activity, R.drawable.zoom_thumb_deselect));
                            }

                            thumb.setBackground(ContextCompat.getDrawable(activity, R.drawable.zoom_thumb_select));
                        }
                    }
                });

                thumbnails.addView(thumb);

                // Lower-casing lets names such as CLIP.MP4 match the video check.
                String imgURL = imgURI.toLowerCase();

                // video files get a play icon as thumb
                if (imgURL.contains(".mp4") || imgURL.contains(".avi") || imgURL.contains(".mkv") || imgURL.contains(".mov") || imgURL.contains(".wmv")) {
                    GlideApp.with(this)
                            .load(R.drawable.ic_play_icon)
                            .into(thumb);
                } else {

                    // Images load from the singleton's small_image_path when it is set and
                    // non-empty, and otherwise from IMG_SMALL_FOLDER. Both fall back to the
                    // default image.
                    if (SingletonClass.getinstance().small_image_path != null && !SingletonClass.getinstance().small_image_path.isEmpty()) {

                        GlideApp
                                .with(this)
                                .load(SingletonClass.getinstance().small_image_path + imgURI)
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.default_img)
                                        .error(R.drawable.default_img))
                                .into(thumb);
                    } else {

                        GlideApp
                                .with(this)
                                .load(SingletonClass.getinstance().IMG_SMALL_FOLDER + imgURI)
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.default_img)
                                        .error(R.drawable.default_img))
                                .into(thumb);
                    }
                }
            }
        } else {
            hs_thumb_view.setVisibility(View.GONE);
        }
    }

    private void load_product_tone_options(Products designData) {

        if (designData != null && designData.imageToneList != null && designData.imageToneList.size() > 1) {

            ll_tone_list.setVisibility(View.VISIBLE);

            for (int i = 0; i < designData.imageToneList.size(); i++) {

                ImageView ivTone = new ImageView(getContext());

                LinearLayout.LayoutParams transparentViewParams = new LinearLayout.LayoutParams(Common.init().getPixelsInDP(getContext(), 40), Common.init().getPixelsInDP(getContext(), 40));
                int mar = Common.init().getPixelsInDP(getContext(), 4);
                transparentViewParams.setMargins(mar, mar, 0, mar);
                ivTone.setLayoutParams(transparentViewParams);
                ivTone.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                int finalI = i;
                ivTone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updateProductSelectedTon(finalI);
                    }
                });

                ivTone.setBackgroundResource(R.drawable.full_border_grey_10_20dp);

                if (designData.imageToneList.get(i).is_selected.equalsIgnoreCase("1")) {
                    selectedTone = i;
                    ivTone.getBackground().setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_IN);
                } else {
                    // Colour 0 is fully transparent, so with SRC_IN the border of an unselected
                    // swatch disappears.
                    ivTone.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                }

                GlideApp
                        .with(this)
                        .load(designData.imageToneList.get(i).tone_image)
                        .error(R.drawable.default_img)
                        .into(ivTone);

                ll_image_tone.addView(ivTone);
            }
        }
    }

    private void updateProductSelectedTon(int pos) {

        if (pos == selectedTone) return;

        if (product != null && product.imageToneList != null && product.imageToneList.size() > pos) {

            for (int p = 0; p < ll_image_tone.getChildCount(); p++) {

                if (ll_image_tone.getChildAt(p) instanceof ImageView && ll_image_tone.getChildAt(p).getBackground() != null) {

                    if (pos == p) {

                        selectedTone = p;

                        product.imageToneList.get(pos).is_selected = "1";

                        ll_image_tone.getChildAt(p).getBackground().setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_IN);

                        if (imageViewPager != null && productImageViewPagerAdapter != null) {

                            // The images are the parent's files for this tone, followed by each
                            // sub-product's files at the same tone index. A sub-product tone list
                            // without an entry at pos makes get throw.
                            ArrayList<String> images = new ArrayList<>(product.imageToneList.get(pos).design_files);

                            if (product.subProductList != null) {

                                for (int i = 0; i < product.subProductList.size(); i++) {

                                    if (product.subProductList.get(i).imageToneList != null) {
                                        images.addAll(product.subProductList.get(i).imageToneList.get(pos).design_files);
                                    }
                                }
                            }

                            if (images.size() > 0)
                                productImageViewPagerAdapter = new FullScreenViewPagerAdapter(activity, images);
                            else
                                productImageViewPagerAdapter = new FullScreenViewPagerAdapter(activity, R.drawable.default_img);

                            if (SingletonClass.getinstance().settings.get("allow_image_upload_from_app_im").equalsIgnoreCase("Yes") || SingletonClass.getinstance().settings.get("allow_image_upload_from_app_dm").equalsIgnoreCase("Yes")) {
                                productImageViewPagerAdapter.changePath(product.zoom_image_path, product.small_image_path);
                            }

                            imageViewPager.setAdapter(productImageViewPagerAdapter);
                            indicator.setViewPager2(imageViewPager);

                            // Null entries in the fragment list are skipped. The rest receive the
                            // tone's value string, not its index.
                            for (Fragment f : subProductFragmentList) {

                                if (f != null) {
                                    SubProductFragment fr = (SubProductFragment) f;
                                    fr.updateToneSelection(product.imageToneList.get(pos).value);
                                }
                            }


                            reloadThumb(images);
                        }
                    } else {

                        product.imageToneList.get(p).is_selected = "0";
                        ll_image_tone.getChildAt(p).getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                    }
                }
            }
        }
    }

    public void updateProductImage(String zoom_img, String small_img, String file_name) {

        if (product != null && product.imgArr != null) {

            product.imgArr.clear();
            product.imgArr.add(file_name);

            productImageViewPagerAdapter = new FullScreenViewPagerAdapter(activity, product.imgArr);

            if (SingletonClass.getinstance().settings.get("allow_image_upload_from_app_im").equalsIgnoreCase("Yes")) {
                productImageViewPagerAdapter.changePath((String) SingletonClass.getinstance().settings.get("cdn") + zoom_img, (String) SingletonClass.getinstance().settings.get("cdn") + small_img);
            } else if (SingletonClass.getinstance().settings.get("allow_image_upload_from_app_dm").equalsIgnoreCase("Yes")) {
                productImageViewPagerAdapter.changePath((String) SingletonClass.getinstance().settings.get("cdn") + zoom_img, (String) SingletonClass.getinstance().settings.get("cdn") + small_img);
            }

            imageViewPager.setAdapter(productImageViewPagerAdapter);
            indicator.setViewPager2(imageViewPager);
        }
    }

    private void create_recommended_products_list() {

        ll_recommended_products.removeAllViews();

        if (product.recommended_products != null && !product.recommended_products.isEmpty()) {

            ll_recommended_products.setVisibility(View.VISIBLE);

            for (int i = 0; i < product.recommended_products.size(); i++) {

                View headingTitle = getLayoutInflater().inflate(R.layout.fsv_heading, null, false);

                TextView title = headingTitle.findViewById(R.id.title);
                title.setText(product.recommended_products.get(i).name.toUpperCase());
                title.setTextColor(JfColors.get("fullscreen_title_color"));

                if (product.recommended_products.get(i).productList.size() != 0) {

                    LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    LinearLayout llItemPriority = new LinearLayout(getActivity());
                    llItemPriority.setLayoutParams(lParams);
                    llItemPriority.setOrientation(LinearLayout.HORIZONTAL);

                    RecyclerView rvItemsPriority = new RecyclerView(getActivity());
                    // Items are spaced evenly by 8 along the horizontal axis. Nested scrolling is
                    // turned off for the inner list, so vertical drags go to the outer scroll
                    // view.
                    rvItemsPriority.addItemDecoration(new EqualSpacingItemDecoration(8, EqualSpacingItemDecoration.HORIZONTAL));
                    LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                    llm.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rvItemsPriority.setLayoutManager(llm);
                    rvItemsPriority.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                    rvItemsPriority.setClipToPadding(false);
                    rvItemsPriority.setHasFixedSize(true);
                    rvItemsPriority.setNestedScrollingEnabled(false);
                    rvItemsPriority.setAdapter(new HotProductAdapter(getActivity(), product.recommended_products.get(i).productList, product.recommended_products.get(i).imageType, "fsv"));
                    ViewCompat.setNestedScrollingEnabled(rvItemsPriority, false);


                    if (product.recommended_products.get(i).show_title.equalsIgnoreCase("Yes")) {
                        ll_recommended_products.addView(headingTitle);
                    }

                    llItemPriority.addView(rvItemsPriority);

                    ll_recommended_products.addView(llItemPriority);
                }
            }
        }
    }

    private void createUsp() {

        llUsp.removeAllViews();

        if (SingletonClass.getinstance().uspList != null && SingletonClass.getinstance().uspList.size() > 0) {

            View headingTitle = getLayoutInflater().inflate(R.layout.fsv_heading, null, false);

            TextView title = headingTitle.findViewById(R.id.title);
            title.setText(SingletonClass.getinstance().settings.get("USP_HEADING").toUpperCase());
            title.setTextColor(JfColors.get("fullscreen_title_color"));
            llUsp.addView(title);

            for (int i = 0; i < SingletonClass.getinstance().uspList.size(); i++) {

                View card = getLayoutInflater().inflate(R.layout.usp_card_item, null, false);
                card.setTag("card_" + i);

                ImageView iv_usp_image = card.findViewById(R.id.iv_usp_image);

                GlideApp
                        .with(activity)
                        .load((String) SingletonClass.getinstance().settings.get("cdn") + "uploads/usp_uploads/" + SingletonClass.getinstance().uspList.get(i).getUsp_img())
                        .into(iv_usp_image);

                TextView tv_usp_heading = card.findViewById(R.id.tv_usp_heading);
                tv_usp_heading.setText(SingletonClass.getinstance().uspList.get(i).getTitle());

                tv_usp_heading.setTextColor(activity.getResources().getColor(R.color.grey_90));

                TextView tv_desc = card.findViewById(R.id.tv_desc);
                tv_desc.setText(SingletonClass.getinstance().uspList.get(i).getDescription());

                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String tag = view.getTag().toString();

                        changeUspCardState(tag);
                    }
                });

                llUsp.addView(card);
            }

            llUsp.setVisibility(View.VISIBLE);
        }
    }

    private void changeUspCardState(String tag) {

        if (llUsp != null) {

            for (int i = 1; i < llUsp.getChildCount(); i++) {

                if (tag.equalsIgnoreCase(llUsp.getChildAt(i).getTag().toString())) {

                    if (llUsp.getChildAt(i).findViewById(R.id.tv_desc).getVisibility() == View.GONE) {

                        TextView tv_desc = llUsp.getChildAt(i).findViewById(R.id.tv_desc);
                        ImageView iv_tic = llUsp.getChildAt(i).findViewById(R.id.iv_tic);
                        tv_desc.setVisibility(View.VISIBLE);
                        iv_tic.setRotation(-90);
                    } else {

                        TextView tv_desc = llUsp.getChildAt(i).findViewById(R.id.tv_desc);
                        ImageView iv_tic = llUsp.getChildAt(i).findViewById(R.id.iv_tic);
                        tv_desc.setVisibility(View.GONE);
                        iv_tic.setRotation(90);
                    }
                } else {

                    TextView tv_desc = llUsp.getChildAt(i).findViewById(R.id.tv_desc);
                    ImageView iv_tic = llUsp.getChildAt(i).findViewById(R.id.iv_tic);
                    tv_desc.setVisibility(View.GONE);
                    iv_tic.setRotation(90);
                }
            }

        }
    }

    private void fetchCartProductsCount(String user_id, final LayerDrawable cartIcon) {

        String url = net.Server + net.Folder + "Cart/CartCount";

        HashMap<String, String> params = new HashMap<>();
        params.put("table", "temp_cart");
        params.put("company_code", Constants.getCompanyCode());

        if (SingletonClass.getinstance().loginFlag.equals("0"))
            params.put("user_id", user_id);
        else
            params.put("user_id", user_id);

        // The session id is sent only for salesperson users, compared in lower case. Everyone else
        // sends an empty session id.
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }

        JfServer.request(getActivity(), url, params, false, "Fullscreen", "CartCount", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {

                try {

                    final JSONObject resobj = new JSONObject(response);

                    SingletonClass.getinstance().cartCount = Integer.parseInt(resobj.getString("count"));
                    SingletonClass.getinstance().shortlistCount = Integer.parseInt(resobj.has("shortlist_count") ? resobj.getString("shortlist_count") : "0");
                    SingletonClass.getinstance().totalWt = resobj.has("total_weight") ? resobj.getString("total_weight") : "0.00";

                    Common.init().setFsvCartBadgeCount(activity, cartIcon, "" + SingletonClass.getinstance().cartCount, "fullScreen");
                    Common.init().setFsvCartBadgeCount(activity, FullScreenActivity.shortListIcon, "" + SingletonClass.getinstance().shortlistCount, "fullScreen");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

                SingletonClass.getinstance().cartCount = 0;
                SingletonClass.getinstance().shortlistCount = 0;
            }
        });
    }

    final void addToCart(String cartData) {

        final String cartDataFinal = cartData;

        String url = net.Server + net.Folder + "Cart/AddtoCart";

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Add_Cart", cartDataFinal);
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(getActivity(), url, params, "Fullscreen", "AddtoCart", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {

                try {

                    JSONObject object = new JSONObject(response);

                    if (object.has("msg")) {

                        ack = object.getString("ack");
                        String msg = object.getString("msg");

                        JfToast.makeText(activity, msg, Toast.LENGTH_LONG);

                        if (ack.equalsIgnoreCase("1")) {

                            // table is read when the response arrives, not when the request was
                            // sent.
                            if (table.equalsIgnoreCase("temp_cart")) {
                                product.inCart = "1";

                                if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                                    Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, product.designMasterId);
                                } else {
                                    Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, product.designMasterId);
                                }

                                if (ProductViewActivity.onProductAddToCartFromFullScreenListener != null) {
                                    ProductViewActivity.onProductAddToCartFromFullScreenListener.onProductAddRemove("cart", 1, matrix_position, etQuantity.getText().toString());
                                }
                            } else {
                                product.inWishList = "1";

                                if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                                    Common.init().addItemInCartWishList(SingletonClass.getinstance().in_wishList_id_list_design, product.designMasterId);
                                } else {
                                    Common.init().addItemInCartWishList(SingletonClass.getinstance().in_wishList_id_list_inventory, product.designMasterId);
                                }

                                if (ProductViewActivity.onProductAddToCartFromFullScreenListener != null) {
                                    ProductViewActivity.onProductAddToCartFromFullScreenListener.onProductAddRemove("wishlist", 1, matrix_position, "1");
                                }
                            }

                            refreshInCartInWishList(product);

                            if (object.has("cart_total")) {
                                Common.init().setCartData(object.getJSONObject("cart_total"));
                                Common.init().setFsvCartBadgeCount(activity, FullScreenActivity.cartIcon, "" + SingletonClass.getinstance().cartCount, "fullScreen");
                                Common.init().setFsvCartBadgeCount(activity, FullScreenActivity.shortListIcon, "" + SingletonClass.getinstance().shortlistCount, "fullScreen");
                            } else {
                                fetchCartProductsCount(SingletonClass.getinstance().userId, FullScreenActivity.cartIcon);
                            }
                        }
                    } else if (object.has("error")) {

                        String msg = object.getString("error");
                        JfToast.makeText(activity, msg, Toast.LENGTH_LONG);

                    } else {
                        JfToast.makeText(activity, "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }

                    // A user_expired value in the response is passed to the expiry check, with an
                    // empty popup text.
                    if (object.has("user_expired")) {

                        String user_expired = object.getString("user_expired");

                        Common.init().isUserNotExpiredWithAction(getActivity(), "main", user_expired, "");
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

    private void updateCart(String cartData) {

        String cartDataFinal = cartData;

        String url = net.Server + net.Folder + "Cart/UpdateCart";

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Update_Cart", cartDataFinal);
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(getActivity(), url, params, "Fullscreen", "UpdateCart", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {

                try {

                    JSONObject object = new JSONObject(response);

                    ack = object.getString("ack");

                    if (object.has("msg")) {

                        String msg = object.getString("msg");

                        JfToast.makeText(activity, msg, Toast.LENGTH_LONG);

                        if (object.has("cart_total")) {
                            Common.init().setCartData(object.getJSONObject("cart_total"));
                            Common.init().setFsvCartBadgeCount(activity, FullScreenActivity.cartIcon, "" + SingletonClass.getinstance().cartCount, "fullScreen");
                            Common.init().setFsvCartBadgeCount(activity, FullScreenActivity.shortListIcon, "" + SingletonClass.getinstance().shortlistCount, "fullScreen");
                        } else {
                            fetchCartProductsCount(SingletonClass.getinstance().userId, FullScreenActivity.cartIcon);
                        }

                    } else if (object.has("error")) {

                        String msg = object.getString("error");
                        JfToast.makeText(activity, msg, Toast.LENGTH_LONG);

                    } else {
                        JfToast.makeText(activity, "Server error, Please try after some time", Toast.LENGTH_LONG);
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

    public Drawable make_border(int fgColor, int bgColor) {
        // Builds two colour layers: fgColor fills the whole area, and bgColor is inset 4 px from
        // the bottom. The result shows fgColor only as a 4 px strip along the bottom edge.
        ColorDrawable[] color = {new ColorDrawable(fgColor), new ColorDrawable(bgColor)};
        LayerDrawable la = new LayerDrawable(color);
        la.setLayerInset(0, 0, 0, 0, 0);
        la.setLayerInset(1, 0, 0, 0, 4);
        //noinspection RedundantCast
        return (Drawable) la;
    }

    private void refreshInCartInWishList(Products product) {

        resetBadgeCount();

        ArrayList<String> cartIds = SingletonClass.getinstance().in_cart_id_list_design;
        ArrayList<String> wishListIds = SingletonClass.getinstance().in_wishList_id_list_design;

        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {
            cartIds = SingletonClass.getinstance().in_cart_id_list_inventory;
            wishListIds = SingletonClass.getinstance().in_wishList_id_list_inventory;
        }

        if (cartIds != null) {
            if (cartIds.contains(product.designMasterId)) {
                ivInCart.setVisibility(View.VISIBLE);
            } else {
                ivInCart.setVisibility(View.GONE);
            }
        } else {
            ivInCart.setVisibility(View.GONE);
            btnRemove.setVisibility(View.GONE);
        }

        if (wishListIds != null) {
            if (wishListIds.contains(product.designMasterId)) {
                ivInWishList.setVisibility(View.VISIBLE);
            } else {
                ivInWishList.setVisibility(View.GONE);
            }
        } else {
            ivInWishList.setVisibility(View.GONE);
        }

        if (SingletonClass.getinstance().show_wastage.equalsIgnoreCase("1")) {
            ivDot.setVisibility(View.GONE);
        } else {
            ivDot.setVisibility(View.GONE);
        }
    }

    private void resetBadgeCount() {

        Common.init().setFsvCartBadgeCount(activity, FullScreenActivity.cartIcon, "" + SingletonClass.getinstance().cartCount, "fullScreen");
        Common.init().setFsvCartBadgeCount(activity, FullScreenActivity.shortListIcon, "" + SingletonClass.getinstance().shortlistCount, "fullScreen");
    }

    String getProductName() {

        String productName = "This";

        if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat_search_item_code")) {
            productName = product.search_item_code;
        } else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("productname_mfg_code")) {

            String productname = product.Product_name;

            if (!product.mfg_code.isEmpty())
                productname = productname + " (" + product.mfg_code + ")";
            productName = productname;
        }

        return productName;
    }

    /** The cart or wishlist row of a sub-product fragment, with the options chosen on it. */
    JSONObject rowOf(SubProductFragment fragment) {
        // Passes the same fragment fields that the button handlers pass inline, uses the current
        // table, and takes the first fragment's productId as the parent id.
        return generateJSONString(fragment, SingletonClass.getinstance().userId, table, fragment.productId,
                ((SubProductFragment) subProductFragmentList.get(0)).productId, fragment.tvSelectedGrossWt.getText().toString(),
                fragment.calculatedNetWt, fragment.calculatedGrossWt, fragment.selectedSize, fragment.selectedPiece,
                fragment.selectedKarat, fragment.selectedTone, fragment.selectedDiamond, fragment.selectedDiamondClarity,
                fragment.selectedDiamondColor, fragment.selectedCertification, fragment.selectedHallmark, fragment.random,
                fragment.changedAmount, fragment.customCatalogueList);
    }

    JSONObject generateJSONString(SubProductFragment fragment, String user_id, String table, String prodId, String parentId, String grossWtText, String calculatedNetWt, String calculatedGrossWt, String selectedSize, String selectedPiece, String selectedKarat, String selectedTone, String selectedDiamond, String selectedDiamondClarity, String selectedDiamondColor, String selectedCertification, String selectedHallmark, String random, String changedAmount, ArrayList<Products.CustomCatalogue> customCatalogueList) {

        JSONObject innerobject = new JSONObject();

        try {

            if (!SingletonClass.getinstance().loginFlag.equals("0")) {

                innerobject.put("user_id", user_id);
                innerobject.put("type_of_user", "normal_user");
            }

            if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
                innerobject.put("session_id", SingletonClass.getinstance().session_id);
            } else {
                innerobject.put("session_id", "");
            }

            innerobject.put("table", table);
            innerobject.put("product_id", prodId);
            innerobject.put("parent_id", parentId);

            // Every mode sends design_master when whichMaster is design_master, and
            // inventory_master otherwise. The order and past-order modes are the exception: they
            // always send design_master.
            if (mode.equals("filter")) {
                if (whichMaster.equalsIgnoreCase("design_master")) {
                    innerobject.put("design_inventory", "design_master");
                } else {
                    innerobject.put("design_inventory", "inventory_master");
                }
            } else if (mode.equals("my_catalogue") || mode.equals("catalogue_filter")) {
                if (whichMaster.equalsIgnoreCase("design_master")) {
                    innerobject.put("design_inventory", "design_master");
                } else {
                    innerobject.put("design_inventory", "inventory_master");
                }
            } else if (mode.equals("UpdateCart")) {
                if (whichMaster.equalsIgnoreCase("design_master")) {
                    innerobject.put("design_inventory", "design_master");
                } else {
                    innerobject.put("design_inventory", "inventory_master");
                }
            } else if (mode.equals("all") || mode.equals("all_filter")) {
                if (whichMaster.equalsIgnoreCase("design_master")) {
                    innerobject.put("design_inventory", "design_master");
                } else {
                    innerobject.put("design_inventory", "inventory_master");
                }
            } else if (mode.equals("order") || mode.equals("order_filter") || mode.equals("all_past_orders") || mode.equals("past_orders") || mode.equals("all_past_orders_filter")) {
                innerobject.put("design_inventory", "design_master");
            } else if (mode.equalsIgnoreCase("featuredBased") || mode.equalsIgnoreCase("featuredBased_filter")) {
                if (whichMaster.equalsIgnoreCase("design_master")) {
                    innerobject.put("design_inventory", "design_master");
                } else {
                    innerobject.put("design_inventory", "inventory_master");
                }
            } else {
                if (whichMaster.equalsIgnoreCase("design_master")) {
                    innerobject.put("design_inventory", "design_master");
                } else {
                    innerobject.put("design_inventory", "inventory_master");
                }
            }

            // With change_wt_based_on_qty set to Yes, gross weight is the text of the fragment's
            // quantity-based label, or its selectedGross when that label is null. Otherwise it is
            // the calculated gross weight, with the displayed text as the fallback when the
            // calculation is empty.
            if (SingletonClass.getinstance().settings.get("change_wt_based_on_qty").equalsIgnoreCase("Yes")) {

                if (fragment.tvgrosswt_oro == null) {
                    innerobject.put("gross_wt", fragment.selectedGross);
                } else {
                    innerobject.put("gross_wt", fragment.tvgrosswt_oro.getText().toString());
                }

            } else {
                if (calculatedGrossWt.isEmpty()) {
                    innerobject.put("gross_wt", grossWtText);
                } else {
                    innerobject.put("gross_wt", calculatedGrossWt);
                }
            }

            Logger.d("fsv_gross", "grossWt: " + grossWtText + ", selectedGrossWt: " + calculatedGrossWt);

            // Net weight follows the same rule, with calculatedNetWt as the fallback when the
            // quantity-based label is null.
            if (SingletonClass.getinstance().settings.get("change_wt_based_on_qty").equalsIgnoreCase("Yes")) {

                if (fragment.tv_netwt_oro == null) {
                    innerobject.put("net_wt", calculatedNetWt);
                } else {
                    innerobject.put("net_wt", fragment.tv_netwt_oro.getText().toString());
                }

            } else {
                innerobject.put("net_wt", calculatedNetWt);
            }

            innerobject.put("selected_gross_wt", grossWtText);

            // Double quotes are removed, so a size written as 2.5 followed by an inch mark is sent
            // as 2.5.
            String selectedSizeString = selectedSize.replaceAll("\"", "");
            innerobject.put("size", selectedSizeString);

            // An empty or null piece falls back to the main product's default piece id, even for
            // sub-product rows.
            if (selectedPiece != null && !selectedPiece.isEmpty()) {
                innerobject.put("piece", selectedPiece);
            } else {
                innerobject.put("piece", product.default_piece_id);
            }

            // The fragment product's default karat is written first and then replaced by the
            // selected karat when there is one. With neither, no karat key is sent.
            if (fragment.product != null) {

                if (fragment.product.default_karat_id != null && !fragment.product.default_karat_id.isEmpty()) {

                    innerobject.put("karat", fragment.product.default_karat_id);
                }
            }

            if (selectedKarat != null && !selectedKarat.isEmpty()) {
                innerobject.put("karat", selectedKarat);
            }

            innerobject.put("tone", selectedTone);
            innerobject.put("certification", selectedCertification);
            innerobject.put("hallmarking", selectedHallmark);

            // Each custom option is keyed by its short code. A short code equal to a key written
            // earlier replaces that value.
            if (customCatalogueList != null) {
                for (int i = 0; i < customCatalogueList.size(); i++) {
                    innerobject.put(customCatalogueList.get(i).shortCode, customCatalogueList.get(i).selectedCustomCatalgueValue);
                }
            }

            // individual_color_clarity sends the clarity and colour ids, and diamond_group sends
            // the catalogue id. Any other value sends all three empty.
            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                innerobject.put("diamond_catalogue_id", "");
                innerobject.put("diamond_clarity_id", selectedDiamondClarity);
                innerobject.put("diamond_color_id", selectedDiamondColor);
            } else if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("diamond_group")) {
                innerobject.put("diamond_catalogue_id", selectedDiamond);
                innerobject.put("diamond_clarity_id", "");
                innerobject.put("diamond_color_id", "");
            } else {
                innerobject.put("diamond_catalogue_id", "");
                innerobject.put("diamond_clarity_id", "");
                innerobject.put("diamond_color_id", "");
            }

            innerobject.put("price", changedAmount);
            // With inside_subproduct, quantity and remarks are first taken from this page and then
            // replaced by the first sub-product page's fields whenever the flag list is non-empty.
            // The same values therefore go into every row.
            if (SingletonClass.getinstance().settings.get("qty_remarks_position_in_fsv").equalsIgnoreCase("inside_subproduct")) {

                innerobject.put("quantity", etQuantity.getText().toString());
                innerobject.put("remarks", etRemark.getText().toString());

                if (subProductFragmentList != null) {
                    if (subProductCheckedList.size() > 0 && subProductFragmentList.get(0) != null) {
                        innerobject.put("quantity", ((SubProductFragment) subProductFragmentList.get(0)).subProduct_etQuantity.getText().toString());
                        innerobject.put("remarks", ((SubProductFragment) subProductFragmentList.get(0)).subProduct_etremark.getText().toString());
                    }
                }
            } else {
                innerobject.put("quantity", etQuantity.getText().toString());
                innerobject.put("remarks", etRemark.getText().toString());
            }

            // In UpdateCart mode the existing random value is kept so the server can match the
            // row, except for past orders, which get a new timestamp. All other modes send the
            // current time as "dd-MM-yyyy HH:mm:ss".
            if (mode != null && mode.equalsIgnoreCase("UpdateCart")) {

                innerobject.put("random", random);

                if (from_where.equalsIgnoreCase("PAST_ORDER")) {
                    innerobject.put("random", Common.init().getFormattedDate("dd-MM-yyyy HH:mm:ss", Calendar.getInstance()));
                }

            } else {
                innerobject.put("random", Common.init().getFormattedDate("dd-MM-yyyy HH:mm:ss", Calendar.getInstance()));
            }

            innerobject.put("device", "android-mobile");

            JSONArray materialwise_details = new JSONArray();

            // For each changed material with a null weight, the weight at the same index in the
            // product's first material group is copied in, provided the group lists are long
            // enough. Missing ids are sent as empty strings, and missing other_charges as 0.00.
            // cts and pieces are joined to text, so a null becomes "null".
            if (fragment.product.changeMaterialList != null) {

                for (int i = 0; i < fragment.product.changeMaterialList.size(); i++) {

                    if (fragment.product.changeMaterialList.get(i).weight == null && product.groupedMaterialList.size() >= fragment.product.changeMaterialList.size() && product.groupedMaterialList.get(0).size() >= i + 1) {
                        fragment.product.changeMaterialList.get(i).weight = product.groupedMaterialList.get(0).get(i).weight;
                    }

                    if (i < 0) {
                        fragment.product.changeMaterialList.get(i).shape_id = product.groupedMaterialList.get(0).get(i).shape_id;
                    }

                    JSONObject material_data = new JSONObject();

                    material_data.put("material_table_id", "" + fragment.product.changeMaterialList.get(i).id);
                    material_data.put("material_id", "" + fragment.product.changeMaterialList.get(i).material_master_id);
                    material_data.put("weight", "" + fragment.product.changeMaterialList.get(i).weight);
                    material_data.put("cts", "" + fragment.product.changeMaterialList.get(i).cts);
                    material_data.put("pieces", "" + fragment.product.changeMaterialList.get(i).pieces);
                    material_data.put("shape_id", fragment.product.changeMaterialList.get(i).shape_id == null ? "" : fragment.product.changeMaterialList.get(i).shape_id);
                    material_data.put("cut_id", fragment.product.changeMaterialList.get(i).cut_id == null ? "" : fragment.product.changeMaterialList.get(i).cut_id);
                    material_data.put("color_id", fragment.product.changeMaterialList.get(i).exColor_id == null ? "" : fragment.product.changeMaterialList.get(i).exColor_id);
                    material_data.put("clarity_id", fragment.product.changeMaterialList.get(i).exClarity_id == null ? "" : fragment.product.changeMaterialList.get(i).exClarity_id);
                    material_data.put("sieve_size_id", fragment.product.changeMaterialList.get(i).seive_size_name == null ? "" : fragment.product.changeMaterialList.get(i).seive_size_name);
                    material_data.put("other_charges", fragment.product.changeMaterialList.get(i).other_charges == null ? "0.00" : fragment.product.changeMaterialList.get(i).other_charges);

                    materialwise_details.put(material_data);
                }
            }

            innerobject.put("materials", materialwise_details);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Logger.d("add_to_cat_params", innerobject.toString());

        return innerobject;
    }

    @Override
    public void onResume() {

        super.onResume();

        if (product != null) {
            try {
                refreshInCartInWishList(product);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (imageViewPager != null) {

            if (productImageViewPagerAdapter != null) {
                productImageViewPagerAdapter.onResume(imageViewPager.getCurrentItem());
            }
        }

        KeyboardEventListener keyboardEventListener;

        keyboardEventListener = new KeyboardEventListener((AppCompatActivity) getActivity(), new KeyboardEventListener.OnKeyboardVisibilityChangeListener() {
            @Override
            public void onKeyboardVisibilityChange(boolean keyBoardShowing) {

                if (keyBoardShowing && view != null) {

                    // The remark row is the element that gets scrolled into view.
                    View finalElement = fslv_remark;

                    if (subProductFragmentList != null) {

                        if (subProductCheckedList.size() > 0) {

                            subProductFragmentList.get(0);
                        }
                    }

                    View finalElement1 = finalElement;

                    // Landscape scrolls the cs_tab_scroll view, and portrait the Fullscreen
                    // NestedScrollView. Both post the work so it runs on the scroll view's message
                    // queue.
                    if (Common.init().isLandScapeMode(getActivity())) {

                        CustomScrollView fullscreen = view.findViewById(R.id.cs_tab_scroll);

                        fullscreen.post(new Runnable() {
                            public void run() {

                                int[] location = new int[2];
                                finalElement1.getLocationInWindow(location);

                                int locationY = location[1];  // Y position of finalElement

                                int scrollViewHeight = fullscreen.getHeight();  // ScrollView height
                                int scrollY = fullscreen.getScrollY();  // Current scroll Y position

                                // move by the distance between the view and the scroll view height
                                if (locationY >= scrollViewHeight) {
                                    scrollY += Math.abs(locationY - scrollViewHeight);
                                } else {
                                    scrollY -= Math.abs(locationY - scrollViewHeight);
                                }

                                // Adds the row's own height plus a 20 px gap. For example, with
                                // the row at window y 1500, a view height of 1200, a current
                                // scroll of 300 and a row height of 100, the scroll becomes 600 +
                                // 120 = 720. At y 900 it becomes 0 + 120 = 120.
                                scrollY = scrollY + finalElement1.getHeight() + 20;

                                fullscreen.scrollTo(0, scrollY);
                            }
                        });

                    } else {

                        NestedScrollView fullscreen = view.findViewById(R.id.Fullscreen);

                        fullscreen.post(new Runnable() {
                            public void run() {

                                int[] location = new int[2];
                                finalElement1.getLocationInWindow(location);

                                int locationY = location[1];  // Y position of finalElement
                                int scrollViewHeight = fullscreen.getHeight();  // ScrollView height
                                int scrollY = fullscreen.getScrollY();  // Current scroll Y position

                                // move by the distance between the view and the scroll view height
                                if (locationY >= scrollViewHeight) {
                                    scrollY += Math.abs(locationY - scrollViewHeight);
                                } else {
                                    scrollY -= Math.abs(locationY - scrollViewHeight);
                                }

                                // Same arithmetic as the landscape branch, applied to the
                                // NestedScrollView.
                                scrollY = scrollY + finalElement1.getHeight() + 20;

                                fullscreen.scrollTo(0, scrollY);
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {

        super.onPause();

        if (imageViewPager != null) {

            if (productImageViewPagerAdapter != null) {
                productImageViewPagerAdapter.onPause();
            }
        }
    }

    @Override
    public void onDestroy() {

        Logger.d("fsv_time", "Distory : " + System.currentTimeMillis());

        if (imageViewPager != null) {

            if (productImageViewPagerAdapter != null) {
                productImageViewPagerAdapter.releaseAllPlayer();
            }
        }

        cd.dispose();
        super.onDestroy();
    }
}
