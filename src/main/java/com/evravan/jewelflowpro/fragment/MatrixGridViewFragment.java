/*
 * Shows a product matrix in a RecyclerView and fills it page by page from the server's Matrix
 * endpoint. onCreateView reads the launch arguments and builds the views in initialize. When
 * ConnectionDetector reports a connection and matrix_count is positive, it calls
 * updateRecyclerView, which asks fetchProducts for the next page of numberOfItemsAtATime products.
 * Each parsed page is appended to productList, and the first page creates the MatrixAdapter. An
 * endless-scroll listener repeats that call near the end of the loaded items, and
 * loadingMatrixData stops updateRecyclerView from starting a second fetch while one is pending.
 * Much state is shared through SingletonClass: filters, multi-selection lists, cart and wishlist
 * flags, and the catalogue edit mode that drives the add and remove button.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.FullScreenActivity;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.MatrixAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.MatrixItemClickListener;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Fragment hosted by ProductViewActivity: several callbacks cast getActivity() to that class, so
 * attaching it to any other activity fails with a ClassCastException.
 */
public class MatrixGridViewFragment extends Fragment {
    public RecyclerView mRecyclerView;
    public MatrixAdapter gridAdapter;
    /**
     * Zero-based page index sent as the page parameter. It only advances after a page parses,
     * reaches the adapter and passes the user-expiry check, so zero means the adapter has not been
     * created yet.
     */
    public int currentPage = 0;
    /**
     * start and end record the product window of the next fetch as computed in updateRecyclerView;
     * the request itself sends currentPage and numberOfItemsAtATime instead.
     */
    public int start = 0;
    public int end = 0;
    /**
     * Item count of the attached adapter after each response, compared with totalNumberOfProducts
     * to decide whether another page remains.
     */
    public int numberOFProductsFetched;
    RelativeLayout matrixback;
    LinearLayout llNoData, llScrollToTop;
    public ArrayList<Products> productList;
    private TextView tvVisitedProductCount;
    private ImageView ivArrow;
    private RelativeLayout bottomLayout;
    /**
     * Page size sent as the data parameter and used to size the window in updateRecyclerView.
     */
    int numberOfItemsAtATime = 96;
    /**
     * Tracks whether the scroll-to-top bar is slid in, so its show and hide animations run only on
     * a change of state.
     */
    boolean isScrollToTopVisible = false;
    private LinearLayout lay_header;
    private LinearLayout llMultiSelect;
    private View view;
    private String catId, searchkey;
    private String mode;
    private String sort = "";
    private int totalNumberOfProducts;
    private NetworkCommunication net;
    private String myCatalogueId = "",
            featured_id = "",
            collection_id = "";
    private LinearLayout ll_catalogue_btn;
    private Button btn_catalogue_action;
    private StaggeredGridLayoutManager sglmVertical;
    /**
     * Gate for endless loading: set when the user starts dragging and cleared after a load is
     * triggered, so a single drag requests at most one page.
     */
    private boolean userScrolled = true;
    /**
     * True while a Matrix request is in flight; set in updateRecyclerView and cleared in both
     * response callbacks.
     */
    private boolean loadingMatrixData = false;
    private String imageType = "";
    /**
     * Layout manager state saved on every scroll and restored after later pages or cart updates so
     * the list keeps its place.
     */
    private Parcelable recyclerViewState;
    private Button brawse_product;
    private TextView tv_error_msg;
    private String orderId = "";
    /**
     * this identify the app is using design master or inventory master for fetching data
     */
    private String whichMaster = "";
    private ImageView oops_img;
    private String qsItemCodeState = "";
    private String qsItemCode = "";
    private FloatingActionButton btn_up;
    private String show_atc_matrix = "No";
    private String cat_branding_image = "";
    /**
     * Extra branding tile placed at index 0 of productList when the first page arrives; each
     * adapter position is then one ahead of the product's matrix position.
     */
    private Products catStoryProduct = null;
    /**
     * Filter values from the launch arguments, merged into the request in fetchProducts and passed
     * on to FullScreenActivity.
     */
    private HashMap<String, String> filterSendMap;
    private HashMap<String, String> searchDataMap = null;
    private HashMap<String, String> advanceFilterSendMap = null;
    /**
     * Pending hide action for the scroll-to-top bar; handler and runnable are created lazily in
     * debounceInputs.
     */
    private Runnable runnable;
    private Handler handler;

    /**
     * Arguments are read before initialize because initialize switches on imageType, and net is
     * created before updateRecyclerView because fetchProducts builds its URL from it. The mode and
     * image_type arguments must be present, since equals is called on them directly.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_gridview, container, false);
        productList = new ArrayList<>();
        Logger.d(this.getClass().getName(), "load pvfrag");
        if (getArguments() != null) {
            mode = getArguments().getString("mode");
            catId = getArguments().getString("cat_id");
            collection_id = getArguments().getString("collection_id");
            // matrix_count arrives as a string and becomes both the total in the product counter
            // and the limit for paging; an absent or empty value leaves it at 0, which hides the
            // list.
            String mc = getArguments().getString("matrix_count");
            if (mc != null && !mc.isEmpty())
                matrix_count = Integer.parseInt(mc);
            cat_branding_image = getArguments().getString("cat_branding_image");
            if (cat_branding_image == null) {
                cat_branding_image = "";
            }
            sort = getArguments().getString("sort");
            featured_id = getArguments().getString("featured_id");
            qsItemCodeState = getArguments().getString("state");
            qsItemCode = getArguments().getString("item_code");
            if (getArguments().containsKey("show_atc_matrix")) {
                show_atc_matrix = getArguments().getString("show_atc_matrix");
            }
            // searchkey is read only for online search, the only mode whose request and
            // FullScreenActivity launch use it.
            if (mode.equals("product_search_online")) {
                searchkey = getArguments().getString("search_key");
            }
            myCatalogueId = getArguments().getString("catalogue");
            whichMaster = getArguments().getString("which_master");
            orderId = getArguments().getString("order_id");
            imageType = getArguments().getString("image_type");
            // filter_data, searchDataMap and advanceFilterSendMap must be serialized HashMaps; the
            // casts check only the HashMap type, not the types of its entries.
            filterSendMap = (HashMap<String, String>) getArguments().getSerializable("filter_data");

            if (getArguments().containsKey("searchDataMap"))
                searchDataMap = (HashMap<String, String>) getArguments().getSerializable("searchDataMap");

            if (getArguments().containsKey("advanceFilterSendMap"))
                advanceFilterSendMap = (HashMap<String, String>) getArguments().getSerializable("advanceFilterSendMap");
        }


        //Create catStoryProduct model, it is shown as the first item of the matrix
        if (imageType.equals("0") && cat_branding_image != null && !cat_branding_image.isEmpty()) {
            String catImg = "";
            // A non-empty collection id other than "0" selects the collection image folder;
            // otherwise the category folder is used, both prefixed with the cdn setting.
            if (collection_id != null && !collection_id.equalsIgnoreCase("") && !collection_id.equalsIgnoreCase("0")) {
                catImg = SingletonClass.getinstance().settings.get("cdn") + SingletonClass.getinstance().collection_image_path + cat_branding_image;
            } else {
                catImg = SingletonClass.getinstance().settings.get("cdn") + SingletonClass.getinstance().category_image_path + cat_branding_image;
            }

            catStoryProduct = new Products();
            catStoryProduct.isCatStory = true;
            catStoryProduct.catStoryPath = catImg;
        }

        initialize();

        // Created before the first fetch, since fetchProducts and the catalogue calls read
        // net.Server and net.Folder.
        net = new NetworkCommunication(getActivity());

        ConnectionDetector cd = new ConnectionDetector(getActivity());
        cd.isConnectingToInternet();

        // Without a connection only an alert is shown: no page is requested and the endless-scroll
        // listener is never attached, so the list stays empty.
        if (!cd.isConnectingToInternet()) {

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Common.init().showAlertDialog(getActivity(), "Internet Connection", "You don't have internet connection");
                }
            });
        } else if ((totalNumberOfProducts = matrix_count) > 0)

        {
            // totalNumberOfProducts is taken from matrix_count in the condition above; this first
            // call fetches page 0, and the listener added next loads later pages.
            updateRecyclerView();
            implementScrollListener();
            mRecyclerView.setVisibility(View.VISIBLE);

        } else {

            // A zero count leaves the list invisible and requests nothing.
            mRecyclerView.setVisibility(View.INVISIBLE);
        }

        brawse_product = (Button) view.findViewById(R.id.brawse_product);
        tv_error_msg = (TextView) view.findViewById(R.id.tv_error_msg);
        // The browse button takes the navigation bar colours; make_browse_product_background gives
        // it rounded corners.
        brawse_product.setBackground(make_browse_product_background(JfColors.get("nav_bar_bg_color")));
        brawse_product.setTextColor(JfColors.get("nav_bar_foreground_color"));
        brawse_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("open_drawer", "true");
                // The flags clear the existing task, so MainActivity starts as a fresh task and
                // receives open_drawer set to "true".
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });

        oops_img = (ImageView) view.findViewById(R.id.oops_img);

        // Reports to ProductViewActivity when the first row attaches, then removes itself so
        // onActivityLoaded runs once per view.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                ((ProductViewActivity) getActivity()).onActivityLoaded();
                mRecyclerView.removeOnChildAttachStateChangeListener(this);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

            }
        });

        // Needs ll_catalogue_btn and btn_catalogue_action from initialize; shows the add or remove
        // bar if catalogue edit mode is already on.
        resetCatalogueProductSelection();

        return view;
    }

    /**
     * Binds views and configures the RecyclerView. It reads view, so it must run after inflation,
     * and it starts each matrix screen with empty multi-selection lists in SingletonClass.
     */
    private void initialize() {
        if(SingletonClass.getinstance()!=null){
        SingletonClass.getinstance().multiSelectedProducts = new ArrayList<>();
        SingletonClass.getinstance().multiSelectedIds = new ArrayList<>();
        SingletonClass.getinstance().multiSelectedMinQty = new ArrayList<>();}
        llNoData = view.findViewById(R.id.llNoData);

        llScrollToTop = view.findViewById(R.id.llScrollToTop);
        tvVisitedProductCount = view.findViewById(R.id.tvVisitedProductCount);
        ivArrow = view.findViewById(R.id.ivArrow);


        bottomLayout = (RelativeLayout) view.findViewById(R.id.loadItemsLayout_recyclerView);

        matrixback = (RelativeLayout) view.findViewById(R.id.matrixback);

        matrixback.setBackgroundColor(JfColors.get("matrix_border_color"));
        LinearLayout llMatrix = view.findViewById(R.id.llMatrix);
        llMatrix.setBackgroundColor(JfColors.get("matrix_border_color"));

        // lay_header and llMultiSelect belong to the host activity, not this fragment's layout;
        // fetchProducts toggles between them.
        lay_header = (LinearLayout) getActivity().findViewById(R.id.lay_header);
        llMultiSelect = getActivity().findViewById(R.id.llMultiSelect);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycle_gridview);
        mRecyclerView.setBackgroundColor(JfColors.get("matrix_border_color"));
        // Keeps up to 15 off-screen rows bound so scrolling back a short way does not rebind them.
        mRecyclerView.setItemViewCacheSize(15);

        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Change animations are turned off so notify calls on existing rows redraw them in place
        // instead of cross-fading.
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // Tells RecyclerView that adapter changes do not change its own size, letting it skip a
        // full relayout.
        mRecyclerView.setHasFixedSize(true);

        boolean isHorizontal = false;

        int scrollPosition = 10;//position of the product where the scrollToTop button appears.

        // imageType selects span count and orientation: "0" and unlisted types give 4 columns in
        // landscape and 2 in portrait, "1" always 2, "2", "6", "8" and "9" one vertical column,
        // and "3" to "5" one horizontal row. scrollPosition becomes 5 for "2" to "6" and "8", 3
        // for "9", and stays 10 otherwise.
        switch (imageType) {
            case "2":
                if (Common.init().isLandScapeMode(getActivity()))
                    sglmVertical = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                else
                    sglmVertical = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                scrollPosition = 5;
                break;
            case "0":
                if (Common.init().isLandScapeMode(getActivity())) {
                    // grid view with 4 columns in landscape
                    sglmVertical = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
                } else {
                    // grid view with 2 columns in portrait
                    sglmVertical = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                }
                break;
            case "1":
                // catalogue view with 2 columns
                sglmVertical = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                break;
            case "3":
            case "4":
            case "5":
                // this case is for block view image types
                sglmVertical = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
                scrollPosition = 5;
                isHorizontal = true;
                break;
            case "9":
            case "8":
            case "6":
                sglmVertical = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                scrollPosition = imageType.equalsIgnoreCase("9") ? 3 : 5;
                break;
            default:
                // grid view with 4 columns in landscape and 2 in portrait
                sglmVertical = new StaggeredGridLayoutManager(Common.init().isLandScapeMode(getActivity()) ? 4 : 2, StaggeredGridLayoutManager.VERTICAL);
                break;
        }

        mRecyclerView.setLayoutManager(sglmVertical);

        //adds page snapping to the recyclerview
        if (imageType.equalsIgnoreCase("9") || (Common.init().isLandScapeMode(getActivity()) && imageType.equalsIgnoreCase("2"))) {
            // A PagerSnapHelper makes each fling stop with one item snapped in place; it is used
            // for type "9" and for type "2" in landscape.
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(mRecyclerView);
        }

        int spacing = Common.init().getPixelsInDP(getActivity(), 4);
        if (SingletonClass.getinstance().settings.get("matrix_display_style").equalsIgnoreCase("card")) {
        }

        // Vertical lists get 16dp of bottom padding, others 4dp on every side;
        // setClipToPadding(false) lets items scroll through the padding.
        if (sglmVertical.getOrientation() == StaggeredGridLayoutManager.VERTICAL)
            mRecyclerView.setPadding(spacing, spacing, spacing, Common.init().getPixelsInDP(getActivity(), 16));
        else
            mRecyclerView.setPadding(spacing, spacing, spacing, spacing);
        mRecyclerView.setClipToPadding(false);

        if (isHorizontal) {
            // Rotated a quarter turn counter-clockwise for horizontal lists so the arrow follows
            // the scroll axis.
            ivArrow.setRotation(-90);
        }

        // The scroll-to-top bar is made visible but pushed 300 px below its place; animating
        // translationY to 0 slides it in.
        llScrollToTop.setTranslationY(300F);
        llScrollToTop.setVisibility(View.VISIBLE);

        // Copied to an effectively final local so the anonymous listener can read it.
        int finalScrollPosition = scrollPosition;
        // This listener updates the "n / total" counter and the scroll-to-top bar; paging is
        // handled by the separate listener from implementScrollListener.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //here we are using 'scrollPosition' variabale instead of direct value 4 or 5
                int[] intArrLastItemPosition = sglmVertical.findLastVisibleItemPositions(null);
                // pos picks which span's last visible position to show: matrix_count modulo the
                // span count, minus one, or the last span when the count divides evenly. With 2
                // spans and 7 products pos is 0; with 8 products it is 1. The check below skips
                // the update when pos falls outside the returned array.
                int pos = ((matrix_count % sglmVertical.getSpanCount()) == 0 ? intArrLastItemPosition.length : matrix_count % sglmVertical.getSpanCount()) - 1;

                if(intArrLastItemPosition!=null && pos<intArrLastItemPosition.length && pos>=0) {
                    tvVisitedProductCount.setText(intArrLastItemPosition[pos] + 1 + " / " + matrix_count + " Product(s)");
                    // Once the shown position reaches finalScrollPosition the bar slides in, and
                    // scrolling back below it slides it out. With the default 10, last visible
                    // index 10 shows it and 9 hides it.
                    if (intArrLastItemPosition[pos] >= finalScrollPosition) {
                        if (!isScrollToTopVisible) {
                            llScrollToTop.animate().translationY(0).setDuration(200).start();
                            isScrollToTopVisible = true;
                        }
                    } else {
                        if (isScrollToTopVisible) {
                            llScrollToTop.animate().translationY(300).setDuration(200).start();
                            isScrollToTopVisible = false;
                        }
                    }
                    // Every scroll event restarts a two-second timer that hides the bar, so it
                    // disappears after the user stops scrolling.
                    debounceInputs(2000L);
                }
            }
        });

        ll_catalogue_btn = view.findViewById(R.id.ll_catalogue_btn);
        ll_catalogue_btn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));

        btn_catalogue_action = view.findViewById(R.id.btn_catalogue_action);
        // SRC_IN tints the button's existing background drawable with the primary colour while
        // keeping its shape.
        btn_catalogue_action.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btn_catalogue_action.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btn_catalogue_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared MY_CATALOGUE_MANAGE_PRODUCT_MODE decides the action: a value
                // containing "remove" deletes the selected products, anything else adds them.
                if (SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE.contains("remove"))
                    deleteProductFromCatalogue();
                else
                    addProductInCatalogue();
            }
        });

        llScrollToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * Debounces the hide of the scroll-to-top bar: any pending hide is cancelled before a new one
     * is posted on the main looper, so only the last call within longDuration fires.
     */
    private void debounceInputs(Long longDuration) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }

        runnable = new Runnable() {
            @Override
            public void run() {
                llScrollToTop.animate().translationY(300).setDuration(200).start();
                isScrollToTopVisible = false;
            }
        };
        handler.postDelayed(runnable, longDuration);

    }

    /**
     * Total product count from the launch arguments; used for the visible counter, the paging
     * limit and the FullScreenActivity launch.
     */
    private int matrix_count = 0;

    /**
     * method to fetch the product list from server
     */
    public void fetchProducts(final String mode, final String catId, String userid,
                              final String page, final String data, String sort, String catalogue_id,
                              HashMap<String, String> filterSendMap) {


        // Builds the parameters for the Matrix endpoint from the mode, the shared settings and the
        // filters, sends one request, and appends the parsed rows to productList. The order of the
        // puts matters, since later puts overwrite earlier ones.
        String url = net.Server + net.Folder + "Matrix";
        HashMap<String, String> params = new HashMap<>();

        Logger.d(this.getClass().getName(), mode);

        params.put("company_code", Constants.getCompanyCode());

        /**
         * unless the selected design status master setting is "0" the table (design master or inventory master)
         * and the mode are chosen according to the mode
         */
        if (SingletonClass.getinstance().settings.get("selected_design_status_master").equalsIgnoreCase("0")) {
            // With selected_design_status_master "0" the mode is sent unchanged and no table
            // parameter is added.
            params.put("mode", mode);
        } else {

            // Otherwise each branch sends a table and a mode. Most pick design_master or
            // inventory_master from whichMaster; order modes always use design_master, and quick
            // search reads the shared whichMaster instead. my_catalogue is sent as
            // catalogue_filter, all as all_filter, and any unlisted mode falls back to filter.
            if (mode.equals("filter")) {
                if (whichMaster.equalsIgnoreCase("design_master"))
                    params.put("table", "design_master");
                else
                    params.put("table", "inventory_master");
                params.put("mode", "filter");
            } else if (mode.equals("my_catalogue") || mode.equals("catalogue_filter")) {
                params.put("table", whichMaster);
                params.put("mode", "catalogue_filter");
            } else if (mode.equals("all") || mode.equals("all_filter")) {
                if (whichMaster.equalsIgnoreCase("design_master"))
                    params.put("table", "design_master");
                else
                    params.put("table", "inventory_master");
                params.put("mode", "all_filter");
            } else if (mode.equals("order") || mode.equals("order_filter") ||
                    mode.equals("all_past_orders") || mode.equals("past_orders") || mode.equals("all_past_orders_filter")) {
                params.put("table", "design_master");
                params.put("mode", mode);
            } else if (mode.equals("quick_search")) {
                if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master"))
                    params.put("table", "design_master");
                else
                    params.put("table", "inventory_master");
                params.put("mode", mode);

                // item_code and state are sent together only when a quick-search item code was
                // passed in.
                if (qsItemCode != null && !qsItemCode.isEmpty()) {
                    params.put("state", qsItemCodeState);
                    params.put("item_code", qsItemCode);
                }

                String code = SingletonClass.getinstance().quickSearchPriceCode;
                if (code != null && !code.isEmpty()) {
                    params.put("price_code", code);
                }
                String minWeight = SingletonClass.getinstance().quickSearchWeightMin;
                String maxWeight = SingletonClass.getinstance().quickSearchWeightMax;
                // If either weight bound is non-empty, both are sent, with an empty or null one sent
                // as "0". If both are empty, only min_weight "0" is sent. If min is null, max_weight
                // "0" is sent.
                if ((minWeight != null && !minWeight.isEmpty()) || (maxWeight != null && !maxWeight.isEmpty())) {
                    if (minWeight == null || minWeight.isEmpty())
                        params.put("min_weight", "0");
                    else
                        params.put("min_weight", minWeight);
                    if (maxWeight == null || maxWeight.isEmpty())
                        params.put("max_weight", "0");
                    else
                        params.put("max_weight", maxWeight);
                } else if (minWeight != null) {
                    params.put("min_weight", "0");
                } else if (maxWeight != null) {
                    params.put("max_weight", "0");
                }

            } else if (mode.equalsIgnoreCase("featuredBased") || mode.equalsIgnoreCase("featuredBased_filter")) {
                // This cat_id "0" is overwritten by catId further down and then set back to "0",
                // so only the final put counts.
                params.put("cat_id", "0");
                params.put("featured_id", featured_id);
                params.put("mode", mode);
                if (whichMaster.equalsIgnoreCase("design_master"))
                    params.put("table", "design_master");
                else
                    params.put("table", "inventory_master");

            } else if (mode.equals("product_search_online")) {
                params.put("mode", mode);
                if (whichMaster.equalsIgnoreCase("design_master"))
                    params.put("table", "design_master");
                else
                    params.put("table", "inventory_master");
            } else if (mode.equals("newest") || mode.equals("newest_filter")) {
                if (whichMaster.equalsIgnoreCase("design_master"))
                    params.put("table", "design_master");
                else
                    params.put("table", "inventory_master");
                params.put("mode", mode);
            } else if (mode.equals("client_past_order") || mode.equalsIgnoreCase("client_past_order_filter")) {
                if (whichMaster.equalsIgnoreCase("design_master"))
                    params.put("table", "design_master");
                else
                    params.put("table", "inventory_master");
                params.put("mode", mode);
            } else if (mode.equals("advance_filter")) {
                params.put("mode", mode);
                if (whichMaster.equalsIgnoreCase("design_master"))
                    params.put("table", "design_master");
                else
                    params.put("table", "inventory_master");
            } else {
                params.put("mode", "filter");
                if (whichMaster.equalsIgnoreCase("design_master"))
                    params.put("table", "design_master");
                else
                    params.put("table", "inventory_master");
            }
        }

        // filter marks the four modes in which a design_status from the shared filter may replace
        // the default status below.
        boolean filter = false;
        if (mode.equals("filter") || mode.equals("all_filter") || mode.equals("catalogue_filter") || mode.equals("product_search_online")) {
            filter = true;
        }

        /**
         * if the matrix master is design master
         * then status of design master will be applied on matrix fetch
         */
        if (whichMaster.equalsIgnoreCase("design_master")) {
            // my_catalogue requests never carry a status. Elsewhere a shared design_status filter
            // is used while filtering is active in one of the four filter modes; otherwise the
            // configured default status for the design master is sent.
            if (!mode.equals("my_catalogue")) {
                if (SingletonClass.getinstance().isfilter && SingletonClass.getinstance().filterSendMap != null && SingletonClass.getinstance().filterSendMap.containsKey("design_status") && filter) {
                    params.put("design_status", SingletonClass.getinstance().filterSendMap.get("design_status"));
                } else
                    params.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
            }
        } else {
            /**
             * if the matrix master is inventory master
             * then status of inventory master will be applied on matrix fetch
             */
            if (!mode.equals("my_catalogue") && !mode.equals("catalogue_filter")) {
                // For the inventory master catalogue_filter is skipped too; a shared filter still
                // sends design_status, while the default is sent under inventory_status.
                if (SingletonClass.getinstance().isfilter && SingletonClass.getinstance().filterSendMap != null && SingletonClass.getinstance().filterSendMap.containsKey("design_status") && filter) {
                    params.put("design_status", SingletonClass.getinstance().filterSendMap.get("design_status"));
                } else
                    params.put("inventory_status", SingletonClass.getinstance().settings.get("selected_inventory_status_master"));
            }
        }


        /**
         * here the search term is added according to the product_search_based_on setting
         */
        if (mode.equals("product_search_online")) {
            // product_search_based_on decides the key for the search term: item_code, keyword, or
            // mfg_code for any other value.
            if (SingletonClass.getinstance().settings.get("product_search_based_on").equals("item_code"))
                params.put("search_item_code", searchkey);
            else if (SingletonClass.getinstance().settings.get("product_search_based_on").equalsIgnoreCase("keyword")) {
                params.put("keyword", searchkey);
            } else {
                params.put("mfg_code", searchkey);
            }

            // Entries of searchDataMap are added after the search term and overwrite any equal
            // keys set so far.
            if (searchDataMap != null)
                params.putAll(searchDataMap);
        }


        /**
         * cat_id is sent as 0 for featured and online search modes.
         */

        params.put("cat_id", catId);
        // The catId put just above replaces any earlier cat_id; a collection id is added only when
        // non-empty.
        if (collection_id != null && !collection_id.isEmpty()) {
            params.put("collection_id", collection_id);
        }
        // Coming after the catId put, this "0" is the cat_id actually sent for featured and
        // online-search modes.
        if (mode.equalsIgnoreCase("featuredBased") || mode.equalsIgnoreCase("featuredBased_filter") || mode.equals("product_search_online")) {
            params.put("cat_id", "0");
        }
        params.put("user_id", userid);
        params.put("page", page);
        params.put("data", data);
        // A null sort or the string "null" is sent as "0".
        if (sort != null && !sort.equals("null")) {
            params.put("sort", sort);
        } else {
            params.put("sort", "0");
        }

        /**
         * here catalogue_id only appended to fetch catalogue matrix
         */
        if (mode.equals("my_catalogue") || mode.equals("catalogue_filter")) {
            params.put("catalogue_id", catalogue_id);
        }

        /**
         * order id only appended to fetch order products for matrix
         */
        if (mode.equals("order") || mode.equals("order_filter")) {
            params.put("order_id", orderId);
        }

        // Filters are merged only while the shared isfilter flag is set, and the dropdown and list
        // filters only for the modes listed here.
        if (SingletonClass.getinstance().isfilter) {
            //for modes which has normal filter
            if (mode.equals("product_search_online") || mode.equals("filter") || mode.equals("catalogue_filter") || mode.equals("all_filter") || mode.equals("order_filter") ||
                    mode.equals("all_past_orders") || mode.equals("past_orders") || mode.equals("all_past_orders_filter") || mode.equalsIgnoreCase("featuredBased") || mode.equalsIgnoreCase("featuredBased_filter") || mode.equals("newest") || mode.equals("newest_filter")
                    || mode.equals("client_past_order") || mode.equalsIgnoreCase("client_past_order_filter")) {
                //for modes which has dropdown filters
                if (filterSendMap != null) {
                    for (Map.Entry<String, String> entry : filterSendMap.entrySet()) {
                        // Keys already in params win over filterSendMap, except the four gross and
                        // net weight bounds, which always take the filter's value. A filter entry
                        // cat_id is skipped, while min_gross_wt replaces any earlier one.
                        if (params.containsKey(entry.getKey()) && !entry.getKey().equals("min_gross_wt") && !entry.getKey().equals("max_gross_wt")
                                && !entry.getKey().equals("min_net_wt") && !entry.getKey().equals("max_net_wt"))
                            continue;
                        params.put(entry.getKey().toString(), entry.getValue().toString());
                    }
                }

                // Multi-valued filters from the shared filterHashMap are joined with commas, so
                // ["22", "18"] becomes "22,18", and added only for keys not already set; an empty
                // list gives an empty string.
                for (Map.Entry<String, ArrayList<String>> entry : SingletonClass.getinstance().filterHashMap.entrySet()) {
                    //for modes which has lt-list filters
                    if (!params.containsKey(entry.getKey())) {
                        ArrayList<String> innerArrList = entry.getValue();
                        StringBuilder finalString = new StringBuilder();
                        for (int i = 0; i < innerArrList.size(); i++)
                            if (i == 0)
                                finalString = new StringBuilder(innerArrList.get(i));
                            else
                                finalString.append(",").append(innerArrList.get(i));
                        params.put(entry.getKey().toString(), finalString.toString());
                    }
                }
            }

            // advance_filter takes its whole payload from advanceFilterSendMap, overwriting equal
            // keys; it too applies only while isfilter is set.
            if (mode.equals("advance_filter")) {
                //for advance filter which has its own set of payload
                if (advanceFilterSendMap != null) {
                    params.putAll(advanceFilterSendMap);
                }
            }
        }


        // The loader shown in onRequestStart is hidden in both onSuccess and onError, and both
        // clear loadingMatrixData so the next page can be requested.
        JfServer.request(getActivity(), url, params, 100000, 0, false, "MatrixFragment", "Matrix", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String s) {
                try {
                    // JSONTokener's first value tells an array of products apart from any other
                    // reply, which counts as no data.
                    Object json = new JSONTokener(s).nextValue();
                    if (json instanceof JSONArray) {
                        final JSONArray mJsonArr = new JSONArray(s);
                        for (int i = 0; i < mJsonArr.length(); i++) {
                            // For each row the host activity's header and multi-select bar are set
                            // so exactly one of them is visible, keeping the multi-select bar if
                            // it was already shown.
                            if (llMultiSelect.getVisibility() == View.VISIBLE) {
                                lay_header.setVisibility(View.GONE);
                                llMultiSelect.setVisibility(View.VISIBLE);

                            } else {
                                lay_header.setVisibility(View.VISIBLE);
                                llMultiSelect.setVisibility(View.GONE);
                            }
                            final JSONObject object = mJsonArr.getJSONObject(i);
                            final Products products = new Products();

                            // designMasterId comes from the column that matches the list:
                            // catalogue lists follow whichMaster, order lists always use
                            // design_master_id, and every other mode follows the row's own
                            // design_inventory value.
                            switch (mode) {
                                case "my_catalogue":
                                case "catalogue_filter":
                                    if (whichMaster.equalsIgnoreCase("design_master"))
                                        products.designMasterId = object.getString("design_master_id");
                                    else
                                        products.designMasterId = object.getString("inventory_master_id");
                                    break;
                                case "order":
                                case "order_filter":
                                case "all_past_orders":
                                case "past_orders":
                                case "all_past_orders_filter":
                                    products.designMasterId = object.getString("design_master_id");
                                    break;
                                //in default case free cat, quick search, featured search, online search and newest search will come
                                default:
                                    if (object.getString("design_inventory").equalsIgnoreCase("design_master"))
                                        products.designMasterId = object.getString("design_master_id");
                                    else
                                        products.designMasterId = object.getString("inventory_master_id");
                                    break;
                            }

                            // Keys such as design_inventory, design_files, user_expired,
                            // search_item_code, label and values are read with getString or
                            // getJSONArray; a row missing one throws JSONException, which leaves
                            // the rows added so far in productList and skips the adapter update.
                            products.designType = object.getString("design_inventory");


                            if (object.has("product_name"))
                                products.Product_name = object.getString("product_name");

                            products.designFiles = object.getString("design_files");

                            if (object.has("image_path"))
                                products.image_path = object.getString("image_path");

                            products.user_expired = object.getString("user_expired");

                            products.user_expired_popup_txt = object.has("status_popup_text") ? object.getString("status_popup_text") : "";

                            products.search_item_code = object.getString("search_item_code");

                            products.mfg_code = object.has("mfg_code") ? object.getString("mfg_code") : "";

                            // A missing or empty min_order_quantity defaults to "1"; the current
                            // quantity starts at the same value.
                            products.min_order_quantity = object.has("min_order_quantity") && !object.getString("min_order_quantity").isEmpty() ?
                                    object.getString("min_order_quantity") : "1";

                            products.product_current_quantity = object.has("min_order_quantity") && !object.getString("min_order_quantity").isEmpty() ?
                                    object.getString("min_order_quantity") : "1";

                            products.inCart = object.has("in_cart") ? object.getString("in_cart") : "0";

                            products.inWishList = object.has("in_wishlist") ? object.getString("in_wishlist") : "0";

                            products.default_product_bg_color = object.has("default_product_bg_color") ? object.getString("default_product_bg_color") : "";

                            products.image_height_type = object.has("image_height_type") ? object.getString("image_height_type") : "DEFAULT";

                            // When the product is in the cart with a quantity other than empty or
                            // "0", that quantity replaces the current quantity. Minimum "2",
                            // in_cart "1" and in_cart_qty "5" give 5.
                            if (object.has("in_cart_qty")) {
                                products.in_cart_qty = object.getString("in_cart_qty");
                                if (products.inCart.equalsIgnoreCase("1")) {
                                    if (products.in_cart_qty != null && !products.in_cart_qty.equalsIgnoreCase("") && !products.in_cart_qty.equalsIgnoreCase("0"))
                                        products.product_current_quantity = products.in_cart_qty;
                                }
                            }

                            if (object.has("short_code")) {
                                JSONArray arrShortCode = object.getJSONArray("short_code");
                                products.short_code = new ArrayList<>();
                                for (int j = 0; j < arrShortCode.length(); j++) {
                                    products.short_code.add(arrShortCode.getString(j));
                                }
                            }

                            JSONArray jsonArray = object.getJSONArray("label");
                            products.labels = new ArrayList<>();
                            for (int j = 0; j < jsonArray.length(); j++) {
                                products.labels.add(jsonArray.getString(j));
                            }

                            JSONArray jsonArray2 = object.getJSONArray("values");
                            products.values = new ArrayList<>();
                            for (int k = 0; k < jsonArray2.length(); k++) {
                                products.values.add(jsonArray2.getString(k));
                            }

                            // default_indexes, when present, must carry all eight index keys read
                            // here; only search_item_code and mfg_code are optional.
                            if (object.has("default_indexes")) {
                                JSONObject objDef = object.getJSONObject("default_indexes");
                                products.indexGrossWt = objDef.getString("gross_wt");
                                products.indexNetWt = objDef.getString("net_wt");
                                products.indexSize = objDef.getString("size");
                                products.indexKarat = objDef.getString("karat");
                                products.indexKaratRate = objDef.getString("karat_rate");
                                products.indexLabourCharges = objDef.getString("labour_charges");
                                products.indexGoldCharges = objDef.getString("karat_cost");
                                products.indexTotalCost = objDef.getString("total_cost");

                                if (objDef.has("search_item_code"))
                                    products.indexSearchItemCode = objDef.getString("search_item_code");

                                if (objDef.has("mfg_code"))
                                    products.indexMFGCode = objDef.getString("mfg_code");
                            }

                            if (object.has("order_status_details")) {
                                // Status details are read only when the value is a JSON object, so
                                // any other value leaves the status fields unset.
                                if (object.get("order_status_details") instanceof JSONObject) {
                                    JSONObject objOrderStatus = object.getJSONObject("order_status_details");
                                    if (objOrderStatus != null) {
                                        products.order_status_name = objOrderStatus.getString("status_name");
                                        products.order_status_bg = objOrderStatus.getString("background_color");
                                        products.order_status_fg = objOrderStatus.getString("foreground_color");
                                    }
                                }
                            }
                            if (object.has("status_details")) {
                                if (object.get("status_details") instanceof JSONObject) {
                                    JSONObject objStatus = object.getJSONObject("status_details");
                                    if (objStatus != null) {
                                        products.status = objStatus.getString("status_name");
                                        products.background_color = objStatus.getString("background_color");
                                        products.foreground_color = objStatus.getString("foreground_color");
                                    }
                                }
                            }
                            // Each labour entry requires type, labour_name, rate and amount; badge
                            // colours and karat_type_rate are optional.
                            if (object.has("labour_details")) {
                                JSONArray arrLabour = object.getJSONArray("labour_details");
                                products.multiLabour = new ArrayList<>();
                                for (int kArr = 0; kArr < arrLabour.length(); kArr++) {
                                    JSONObject objLabour = arrLabour.getJSONObject(kArr);
                                    Products.Labour labourObj = new Products.Labour();
                                    labourObj.type = objLabour.getString("type");
                                    labourObj.labour_name = objLabour.getString("labour_name");
                                    labourObj.rate = objLabour.getString("rate");
                                    labourObj.amount = objLabour.getString("amount");
                                    if (objLabour.has("badge_bg_color"))
                                        labourObj.badgeBgColor = objLabour.getString("badge_bg_color");
                                    if (objLabour.has("badge_border_color"))
                                        labourObj.badgeBorderColor = objLabour.getString("badge_border_color");
                                    if (objLabour.has("karat_type_rate"))
                                        labourObj.karat_type_rate = objLabour.getString("karat_type_rate");
                                    products.multiLabour.add(labourObj);
                                }
                            }

                            productList.add(products);
                        }

                        // The expiry check uses the last row of productList; only a passing check
                        // updates the adapter and advances currentPage, so a failing one leaves
                        // the same page to be requested again.
                        if (productList.size() > 0) {
                            Products productUserCheck = productList.get(productList.size() - 1);
                            if (Common.init().isUserNotExpiredWithAction(getActivity(), "main", productUserCheck.user_expired, productUserCheck.user_expired_popup_txt)) {
                                // Page 0 builds the adapter; later pages notify the existing
                                // adapter of a range from position 0 and restore the saved scroll
                                // state so the view keeps its place.
                                if (currentPage == 0) {
                                    setAdapter();
                                    currentPage++;
                                } else {
                                    // Notify adapter with appropriate notify methods
                                    gridAdapter.notifyItemRangeChanged(0, productList.size() - 1);
                                    mRecyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
                                    currentPage++;
                                }
                            }
                        }

                    } else if (currentPage == 0) {
                        // A non-array reply on the first page hides the list and the header, and
                        // for catalogue modes shows the server's error text. On later pages such a
                        // reply changes no view.
                        mRecyclerView.setVisibility(View.INVISIBLE);
                        lay_header.setVisibility(View.GONE);

                        JSONObject object = new JSONObject(s);
                        if (object.has("error")) {
                            // if error show error message of my catalogue
                            if (mode.equals("my_catalogue") || mode.equals("catalogue_filter"))
                                tv_error_msg.setText(object.getString("error"));
                        }
                    }

                    // ProductViewActivity's options are enabled only while productList holds at
                    // least one item.
                    if (productList.size() > 0) {
                        if (getActivity()!=null)
                            ((ProductViewActivity) getActivity()).enableDisableOptions(true);
                    } else {
                        if (getActivity()!=null)
                            ((ProductViewActivity) getActivity()).enableDisableOptions(false);
                    }

                    // The adapter's item count becomes numberOFProductsFetched, which
                    // updateRecyclerView compares with the total before asking for more.
                    if (mRecyclerView.getAdapter() != null)
                        numberOFProductsFetched = mRecyclerView.getAdapter().getItemCount();

                } catch (JSONException e) {
                    // A parse failure disables the host's options; the loader is still hidden and
                    // the loading flag cleared below.
                    if (getActivity()!=null)
                        ((ProductViewActivity) getActivity()).enableDisableOptions(false);
                    e.printStackTrace();
                }
                JfLoader.getInstance().hideLoader(getActivity());
                loadingMatrixData = false;
            }

            @Override
            public void onError(VolleyError volleyError) {
                JfLoader.getInstance().hideLoader(getActivity());
                loadingMatrixData = false;
            }

            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(getActivity());
            }
        });
    }

    /**
     * implements scroll listeren to fetch endless matrix product
     **/
    public void implementScrollListener() {
        // Attached once, after the first fetch; it requests the next page whenever a user drag
        // brings the end of the loaded items into view.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // AbsListView's SCROLL_STATE_TOUCH_SCROLL has the same value as RecyclerView's
                // dragging state, so this arms loading when a finger starts moving the list.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = sglmVertical.getChildCount();
                int totalItemCount = sglmVertical.getItemCount();
                int[] firstVisibleItems = null;
                // Only the first span's first visible position is used as the count of items
                // scrolled past.
                firstVisibleItems = sglmVertical.findFirstVisibleItemPositions(firstVisibleItems);
                int pastVisibleItems = 0;
                if (firstVisibleItems != null && firstVisibleItems.length > 0) {
                    pastVisibleItems = firstVisibleItems[0];
                }

                // Saved on every scroll so a later restore returns to the latest position.
                recyclerViewState = mRecyclerView.getLayoutManager().onSaveInstanceState();

                // With the first visible item at 90, 8 children attached and 96 items loaded, 98
                // is at least 96 and the next page is requested. userScrolled blocks repeats until
                // the next drag, and loadingMatrixData blocks overlap.
                if (userScrolled && (pastVisibleItems + visibleItemCount >= totalItemCount)) {
                    //load the next page
                    updateRecyclerView();

                    //now don't run until the user starts scrolling again
                    userScrolled = false;
                }
            }
        });
    }

    /**
     * Either applies a pending cart or wishlist result from the shared state or requests the next
     * page, as long as fewer than totalNumberOfProducts have been fetched.
     */
    public void updateRecyclerView() {
        bottomLayout.setVisibility(View.VISIBLE);
        Logger.d("In Scroll", "numberOFProductsFetched = " + numberOFProductsFetched + " totalNumberOfProducts = " + totalNumberOfProducts);
        Logger.d("Matrix_not_loaded", "cart => " + SingletonClass.getinstance().isCart);
        Logger.d("Matrix_not_loaded", "wishlist => " + SingletonClass.getinstance().isCartWhishlist);

        if (numberOFProductsFetched < totalNumberOfProducts) {
            start = numberOFProductsFetched;
            Logger.d("Start", ": " + start);
            // end is capped at the total: with 250 products, 192 fetched and 96 per page, 58
            // remain, so end is 250; with 100 fetched it would be 196.
            if (totalNumberOfProducts - numberOFProductsFetched < numberOfItemsAtATime)
                end = totalNumberOfProducts;
            else
                end = numberOFProductsFetched + numberOfItemsAtATime;
            Logger.d("End", ": " + end);

            // When the shared isCart flag is set, this call marks the rows at the multiSelectedPos
            // indices as in the cart and redraws them instead of fetching, then clears all shared
            // selections and the flag. The indices must lie within productList.
            if (SingletonClass.getinstance().isCart) {
                for (int i = 0; i < SingletonClass.getinstance().multiSelectedPos.size(); i++) {
                    Products temp = productList.get(Integer.parseInt(SingletonClass.getinstance().multiSelectedPos.get(i)));
                    temp.setInCart("1");
                    gridAdapter.refill(temp, Integer.parseInt(SingletonClass.getinstance().multiSelectedPos.get(i)));
                }
                mRecyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
                SingletonClass.getinstance().multiSelectedMinQty.clear();
                SingletonClass.getinstance().multiSelectedIds.clear();
                SingletonClass.getinstance().multiSelectedProducts.clear();
                SingletonClass.getinstance().multiSelectedPos.clear();
                SingletonClass.getinstance().isCart = false;
            } else if (SingletonClass.getinstance().isCartWhishlist) {
                // The wishlist flag is handled the same way, marking each selected row as in the
                // wishlist.
                for (int i = 0; i < SingletonClass.getinstance().multiSelectedPos.size(); i++) {
                    Products temp = productList.get(Integer.parseInt(SingletonClass.getinstance().multiSelectedPos.get(i)));
                    temp.setInWishList("1");
                    gridAdapter.refill(temp, Integer.parseInt(SingletonClass.getinstance().multiSelectedPos.get(i)));

                }
                mRecyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
                SingletonClass.getinstance().multiSelectedMinQty.clear();
                SingletonClass.getinstance().multiSelectedIds.clear();
                SingletonClass.getinstance().multiSelectedProducts.clear();
                SingletonClass.getinstance().multiSelectedPos.clear();
                SingletonClass.getinstance().isCartWhishlist = false;
            } else {
                // The page sent is currentPage and the size numberOfItemsAtATime; the flag is set
                // before the call and cleared by its callbacks.
                if (!loadingMatrixData) {
                    loadingMatrixData = true;
                    fetchProducts(mode, catId, SingletonClass.getinstance().userId, "" + currentPage, "" + numberOfItemsAtATime, sort, myCatalogueId, filterSendMap);
                }
            }


        } else {
            // Once everything is fetched the cart and wishlist flags are just cleared, without
            // updating any row.
            SingletonClass.getinstance().isCart = false;
            SingletonClass.getinstance().isCartWhishlist = false;
        }
        // The loading row is shown at the start and hidden at the end of this same call, not by
        // the response callbacks.
        bottomLayout.setVisibility(View.GONE);

    }


    /**
     * Returns a solid GradientDrawable in the given colour with 8 px corners.
     */
    private Drawable make_browse_product_background(int pro_bg_color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(pro_bg_color);
        int corner_radius = 8;
        float cornerRadius = corner_radius;
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    /**
     * Runs once, on the first successful page. The branding tile is inserted at index 0 before the
     * adapter is built, so it precedes all products.
     */
    private void setAdapter() {
        try {
            if (catStoryProduct != null)
                productList.add(0, catStoryProduct);

            gridAdapter = new MatrixAdapter(getActivity(), productList, imageType, show_atc_matrix, new MatrixItemClickListener() {
                @Override
                public void onSingleClick(int pos, String product_id) {
                    /**
                     * while the MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED flag is set a product click
                     * doesn't redirect to the product view page
                     */
                    if (!SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                        // Clicks open FullScreenActivity with what it needs to load the same list:
                        // mode, ids, sort, filters and the product's matrix position.
                        Intent launchProductView = new Intent(getContext(), FullScreenActivity.class);
                        launchProductView.putExtra("title_text", ((ProductViewActivity) getActivity()).catName);
                        launchProductView.putExtra("mode", mode);
                        launchProductView.putExtra("cat_id", catId);
                        launchProductView.putExtra("collection_id", collection_id);

                        // Featured and online-search launches send cat_id "0", matching the
                        // request built in fetchProducts.
                        if (mode.equalsIgnoreCase("featuredBased") || mode.equalsIgnoreCase("featuredBased_filter")) {
                            launchProductView.putExtra("featured_id", featured_id);
                            launchProductView.putExtra("cat_id", "0");
                        }

                        if (mode.equals("product_search_online")) {
                            launchProductView.putExtra("search_key", searchkey);
                            launchProductView.putExtra("cat_id", "0");
                        }

                        launchProductView.putExtra("product_id", product_id);
                        launchProductView.putExtra("matrix_count", matrix_count);
                        // Without a usable sort the shared defaultSort is passed, where the Matrix
                        // request would send "0".
                        if (sort != null && !sort.equals("null")) {
                            launchProductView.putExtra("sort", sort);
                        } else {
                            launchProductView.putExtra("sort", SingletonClass.getinstance().defaultSort);
                        }
                        launchProductView.putExtra("catalogue_id", myCatalogueId);
                        launchProductView.putExtra("order_id", orderId);
                        // With a branding tile the adapter position is one past the product's
                        // index among products: position 3 becomes matrix_position 2.
                        if (catStoryProduct != null) // if catstory exist
                            launchProductView.putExtra("matrix_position", pos - 1);
                        else
                            launchProductView.putExtra("matrix_position", pos);

                        launchProductView.putExtra("filter_data", filterSendMap);
                        launchProductView.putExtra("which_master", whichMaster);

                        if (searchDataMap != null)
                            launchProductView.putExtra("searchDataMap", searchDataMap);
                        if (advanceFilterSendMap != null)
                            launchProductView.putExtra("advanceFilterSendMap", advanceFilterSendMap);
                        startActivity(launchProductView);
                    }

                }

                @Override
                public void onProductSelected(int pos, String product_id) {
                    // Selecting a product only refreshes the catalogue action bar, which reads its
                    // count from the shared myCatalogueSelectedProductIds.
                    resetCatalogueProductSelection();

                }
            });
            // Stable ids let RecyclerView match rows across notify calls; the adapter must return
            // a distinct id per item.
            gridAdapter.setHasStableIds(true);
            mRecyclerView.setAdapter(gridAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Updates the catalogue action bar from shared state; outside edit mode it leaves the bar as
     * it is.
     */
    private void resetCatalogueProductSelection() {

        if (SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
            if (SingletonClass.getinstance().myCatalogueSelectedProductIds.size() >= 1) {

                // A mode containing "remove" gives a remove label and one containing "add" an add
                // label; with three selected and mode "remove_matrix" it reads "Remove 3
                // product(s)". No selection hides the bar.
                if (SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE.contains("remove")) {
                    ll_catalogue_btn.setVisibility(View.VISIBLE);
                    btn_catalogue_action.setText("Remove " + SingletonClass.getinstance().myCatalogueSelectedProductIds.size() + " product(s)");
                } else if (SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE.contains("add")) {
                    ll_catalogue_btn.setVisibility(View.VISIBLE);
                    btn_catalogue_action.setText("Add " + SingletonClass.getinstance().myCatalogueSelectedProductIds.size() + " product(s)");
                }
            } else {
                ll_catalogue_btn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends the selected ids to the catalogue delete endpoint; on ack "1" it resets the shared
     * catalogue edit state and closes the host activity once the alert is dismissed.
     */
    private void deleteProductFromCatalogue() {
        String url = net.Server + net.Folder + "My_Catalogue/delete_catalogue_product";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("catalogue_id", myCatalogueId);
        // The id list is turned into text by its toString with the brackets removed, so ids 12 and
        // 15 are sent as "12, 15".
        params.put("product_id", String.valueOf(SingletonClass.getinstance().myCatalogueSelectedProductIds).trim().replace("[", "").replace("]", ""));

        JfServer.request(getActivity(), url, params, "MatrixFragment", "delete_catalogue_product", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String s) {

                try {

                    JSONObject obj = new JSONObject(s);

                    if (obj.getString("ack").equals("1")) {
                        // Only remove_matrix sets reload_matrix_new_product;
                        // RELOAD_MY_CATALOGUE_LISTING is set for every successful removal.
                        if (SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE.equalsIgnoreCase("remove_matrix")) {
                            //flags the matrix to be reloaded
                            SingletonClass.getinstance().reload_matrix_new_product = true;
                        }
                        // Selection and edit mode are cleared before the alert, so the shared
                        // state is already reset when the activity finishes.
                        SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
                        SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = false;
                        SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "";
                        SingletonClass.getinstance().RELOAD_MY_CATALOGUE_LISTING = true;

                        JfAlerts.with(getActivity())
                                .setTitle(false, "")
                                .setMessage(true, obj.getString("data"))
                                .setPrimaryButton(true, "OK")
                                .setCancelable(false)
                                .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        getActivity().finish();
                                    }
                                }).show();
                    } else
                        JfToast.makeText(getActivity(), obj.getString("data"), Toast.LENGTH_SHORT);


                } catch (Exception e) {
                    e.printStackTrace();
                    JfToast.makeText(getActivity(), "something went wrong", Toast.LENGTH_SHORT);

                }

            }

            @Override
            public void onError(VolleyError volleyError) {
                // Network failures show a generic toast and leave the selection and edit mode
                // unchanged.
                JfToast.makeText(getActivity(), "something went wrong", Toast.LENGTH_SHORT);
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Same flow as deleteProductFromCatalogue for the add endpoint, additionally sending
     * whichMaster as the table; here add_matrix is the mode that sets reload_matrix_new_product.
     */
    private void addProductInCatalogue() {
        String url = net.Server + net.Folder + "My_Catalogue/add_catalogue_product";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("catalogue_id", myCatalogueId);
        params.put("product_id", String.valueOf(SingletonClass.getinstance().myCatalogueSelectedProductIds).trim().replace("[", "").replace("]", ""));
        params.put("table", whichMaster);

        JfServer.request(getActivity(), url, params, "MatrixFragment", "add_catalogue_product", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String s) {

                try {

                    JSONObject obj = new JSONObject(s);

                    if (obj.getString("ack").equals("1")) {
                        if (SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE.equalsIgnoreCase("add_matrix")) {
                            //flags the matrix to be reloaded
                            SingletonClass.getinstance().reload_matrix_new_product = true;
                        }
                        SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
                        SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = false;
                        SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "";
                        SingletonClass.getinstance().RELOAD_MY_CATALOGUE_LISTING = true;

                        JfAlerts.with(getActivity())
                                .setTitle(false, "")
                                .setMessage(true, obj.getString("data"))
                                .setPrimaryButton(true, "OK")
                                .setCancelable(false)
                                .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        getActivity().finish();
                                    }
                                }).show();
                    } else
                        JfToast.makeText(getActivity(), obj.getString("data"), Toast.LENGTH_SHORT);

                } catch (Exception e) {
                    e.printStackTrace();
                    JfToast.makeText(getActivity(), "something went wrong", Toast.LENGTH_SHORT);
                }

            }

            @Override
            public void onError(VolleyError volleyError) {
                JfToast.makeText(getActivity(), "something went wrong", Toast.LENGTH_SHORT);
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return from another screen the adapter rebinds every row from productList and the
        // catalogue bar is refreshed; before the first page there is no adapter, so nothing
        // happens.
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
            resetCatalogueProductSelection();
        }
    }

}
