package com.evravan.jewelflowpro;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.DrawerCategoryAdapter;
import com.evravan.jewelflowpro.adapter.StaticPagesAdapter;
import com.evravan.jewelflowpro.databinding.ActivityMainBinding;
import com.evravan.jewelflowpro.databinding.KalashaCurrencyPickerDialogBinding;
import com.evravan.jewelflowpro.fragment.AppGuideHome;
import com.evravan.jewelflowpro.fragment.HomeFragment;
import com.evravan.jewelflowpro.fragment.MixedHomeFragment;
import com.evravan.jewelflowpro.fragment.RohtakChainHomeFragment;
import com.evravan.jewelflowpro.fragment.SubCatFragment;
import com.evravan.jewelflowpro.fragment.staticPageSubCatFragment;
import com.evravan.jewelflowpro.helper.AppGuide2;
import com.evravan.jewelflowpro.helper.CallUsDialog;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfBottomBar;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLiveRates;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.GuideListener;
import com.evravan.jewelflowpro.interfaces.OnCollectionCategoryFetchedListener;
import com.evravan.jewelflowpro.interfaces.OnCollectionLoadedListener;
import com.evravan.jewelflowpro.interfaces.OnDrawerCategoryItemClickListener;
import com.evravan.jewelflowpro.interfaces.OnStaticPageClickListener;
import com.evravan.jewelflowpro.interfaces.OnSubCatFetchedListener;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.DrawerItem;
import com.evravan.jewelflowpro.models.GoldRateHelper;
import com.evravan.jewelflowpro.models.GuideTarget;
import com.evravan.jewelflowpro.models.StaticPages;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.pushNotification.PushAlertActivity;
import com.evravan.jewelflowpro.widget.customView.HomeScreenPopups;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen: hosts the home fragment chosen by the company settings, the left drawer with the
 * category and collection lists, the static pages and the quick links, the bottom bar and the live
 * rates.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Top-level categories of the current master as shown in the drawer; login clears it so the
     * next user's list is fetched again.
     */
    public static ArrayList<Category> catMainList = new ArrayList<>();

    public Fragment homeFragment;
    public Intent intent;
    public HomeScreenPopups homeScreenPopups;
    public JfLiveRates liveRates;
    /**
     * Rates of the home screen rate table, refreshed from the server while it is shown.
     */
    public ArrayList<GoldRateHelper> liveRateList = new ArrayList<>();
    public int currentScrollBy = 0;
    public ImageButton reload;

    public TextView tab_category, tab_collection, tv_category_heading, tv_sidebar_loading_label;
    public LinearLayout ll_sidebar_loader;
    public RecyclerView rv_cat_list, rv_col_list;
    public int segmentControlBg, segmentControlFg, segmentControlInactiveFg;

    public JfBottomBar bottomBar;
    private ActivityMainBinding binding;
    private JfToolbar jfToolbar;
    private NetworkCommunication net;
    private LinearLayout ll_segment;
    private final CompositeDisposable goldRateDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        net = new NetworkCommunication(this);

        segmentControlBg = JfColors.get("menu_segment_active_bg");
        segmentControlFg = JfColors.get("menu_segment_active_fg");
        segmentControlInactiveFg = JfColors.get("menu_segment_inactive_fg");

        jfToolbar = new JfToolbar();
        jfToolbar.setUp(this, binding.drawerLayout, SingletonClass.getinstance().fetchAppName());
        // Reloads the home page; disabled by the home page while its data loads.
        reload = new ImageButton(this);
        reload.setImageResource(android.R.drawable.ic_popup_sync);
        reload.setColorFilter(JfColors.get("nav_bar_foreground_color"));
        reload.setBackgroundColor(Color.TRANSPARENT);
        reload.setContentDescription("Reload");
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadHomeFragment();
            }
        });
        RelativeLayout.LayoutParams reloadParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        reloadParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        reloadParams.addRule(RelativeLayout.CENTER_VERTICAL);
        ((RelativeLayout) findViewById(R.id.collapsing_toolbar)).addView(reload, reloadParams);

        binding.IvNav.setVisibility(Constants.has_nav_logo ? View.VISIBLE : View.GONE);
        binding.navigationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        setupDrawer();

        // Collections load first; MainActivity$2 then fills the drawer and loads the home page.
        fetchCollection(SingletonClass.getinstance().whichMaster, "sideBar", new MainActivity$2(this));

        if (SingletonClass.getinstance().settings.get("show_gold_rate_in_app") != null && SingletonClass.getinstance().settings.get("show_gold_rate_in_app").equalsIgnoreCase("yes")) {
            liveRates = new JfLiveRates(this);
            liveRates.setOnChangeListener(new MainActivity$66(this));
            liveRates.startLiveRateUpdate();
        }
        if (SingletonClass.getinstance().settings.get("show_gold_rate_in_homescreen") != null && SingletonClass.getinstance().settings.get("show_gold_rate_in_homescreen").equalsIgnoreCase("yes")) {
            startGoldRateUpdate();
        }

        showAppGuide();

        if (getIntent() != null && "true".equalsIgnoreCase(getIntent().getStringExtra("open_drawer"))) {
            binding.drawerLayout.openDrawer(GravityCompat.START);
        }

        // Set before an order screen restarts the home screen, to offer the call-us list at once.
        if (SingletonClass.getinstance().openCallUs) {
            SingletonClass.getinstance().openCallUs = false;
            fetchCallUs();
        }

        showCurrencyPicker();

        // A push or deep link stored before the app was running is shown once the home is up.
        if (!PrefManager.getPushMode(this).equalsIgnoreCase("simple")) {
            Intent pushIntent = new Intent(this, PushAlertActivity.class);
            pushIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(pushIntent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set up on every resume, so the cart badge shows the server's latest count.
        bottomBar = new JfBottomBar(this);
        bottomBar.setupBottomBar("home", JfColors.get("tab_bar_bg_color"), JfColors.get("tab_bar_foreground_color"), true);
    }

    @Override
    protected void onDestroy() {
        if (liveRates != null) {
            liveRates.stopLiveRateUpDate();
        }
        goldRateDisposable.clear();
        super.onDestroy();
    }

    /**
     * Builds the drawer panel: category/collection switch, the two lists with their loader, the
     * quick links and the static pages. It sits in mainListFrame, where deeper levels
     * (SubCatFragment, staticPageSubCatFragment) slide in over it.
     */
    private void setupDrawer() {
        FrameLayout mainListFrame = new FrameLayout(this);
        mainListFrame.setId(R.id.mainListFrame);
        mainListFrame.setBackgroundColor(JfColors.get("menu_bg_color"));
        binding.navView.addView(mainListFrame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        NestedScrollView scrollView = new NestedScrollView(this);
        mainListFrame.addView(scrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        int pad = Common.init().getPixelsInDP(this, 8);
        panel.setPadding(pad, pad, pad, pad);
        scrollView.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The switch shows only when the company has collections.
        ll_segment = new LinearLayout(this);
        ll_segment.setOrientation(LinearLayout.HORIZONTAL);
        ll_segment.setVisibility(View.GONE);
        ll_segment.setBackground(make_tab_background(JfColors.get("menu_segment_inactive_bg")));
        tab_category = makeTab("CATEGORY");
        tab_collection = makeTab("COLLECTION");
        ll_segment.addView(tab_category, new LinearLayout.LayoutParams(0, Common.init().getPixelsInDP(this, 36), 1));
        ll_segment.addView(tab_collection, new LinearLayout.LayoutParams(0, Common.init().getPixelsInDP(this, 36), 1));
        panel.addView(ll_segment);

        tv_category_heading = new TextView(this);
        tv_category_heading.setText("BROWSE BY");
        tv_category_heading.setTextColor(JfColors.get("menu_header_text_color"));
        tv_category_heading.setPadding(0, pad, 0, pad);
        panel.addView(tv_category_heading);

        ll_sidebar_loader = new LinearLayout(this);
        ll_sidebar_loader.setOrientation(LinearLayout.HORIZONTAL);
        ll_sidebar_loader.setGravity(Gravity.CENTER_VERTICAL);
        ll_sidebar_loader.setVisibility(View.GONE);
        ProgressBar progressBar = new ProgressBar(this);
        ll_sidebar_loader.addView(progressBar, new LinearLayout.LayoutParams(Common.init().getPixelsInDP(this, 24), Common.init().getPixelsInDP(this, 24)));
        tv_sidebar_loading_label = new TextView(this);
        tv_sidebar_loading_label.setTextColor(JfColors.get("menu_text_color"));
        tv_sidebar_loading_label.setPadding(pad, 0, 0, 0);
        ll_sidebar_loader.addView(tv_sidebar_loading_label);
        panel.addView(ll_sidebar_loader);

        rv_cat_list = makeList();
        panel.addView(rv_cat_list);
        rv_col_list = makeList();
        rv_col_list.setVisibility(View.GONE);
        panel.addView(rv_col_list);

        tab_category.setOnClickListener(new MainActivity$21(this));
        tab_collection.setOnClickListener(new MainActivity$22(this));
        tab_category.setTextColor(segmentControlFg);
        tab_category.setBackground(make_tab_background(segmentControlBg));
        tab_collection.setTextColor(segmentControlInactiveFg);

        addQuickLinks(panel);

        ArrayList<StaticPages> staticPages = SingletonClass.getinstance().staticPagesList;
        if (staticPages != null && !staticPages.isEmpty()) {
            RecyclerView rv_static_pages = makeList();
            rv_static_pages.setAdapter(new StaticPagesAdapter(staticPages, R.layout.static_page_item, new OnStaticPageClickListener() {
                @Override
                public void onStaticPageClicked(int position) {
                    openStaticPage(staticPages.get(position));
                }
            }));
            panel.addView(rv_static_pages);
        }
    }

    private TextView makeTab(String text) {
        TextView tab = new TextView(this);
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        return tab;
    }

    private RecyclerView makeList() {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setNestedScrollingEnabled(false);
        list.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return list;
    }

    /**
     * Product lists and screens reached straight from the menu; each shows only to the users the
     * screen is for.
     */
    private void addQuickLinks(LinearLayout panel) {
        boolean loggedIn = SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1");
        if (loggedIn) {
            addMenuRow(panel, "New Products", new MainActivity$17(this));
            if (SingletonClass.getinstance().show_past_order.equalsIgnoreCase("1")) {
                addMenuRow(panel, "Past Purchase", new MainActivity$18(this));
            }
            if (SingletonClass.getinstance().userType.equalsIgnoreCase("salesperson")) {
                addMenuRow(panel, "Running Styles", new MainActivity$29(this));
            }
            addMenuRow(panel, "All Orders", new MainActivity$30(this));
            if (SingletonClass.getinstance().user_invite_retailer.equalsIgnoreCase("Yes")) {
                addMenuRow(panel, "Invitations", new MainActivity$69(this));
            }
            if (Constants.is_unified_project) {
                addMenuRow(panel, "Select Vendors", new MainActivity$23(this));
            }
        }
    }

    private void addMenuRow(LinearLayout panel, String title, View.OnClickListener listener) {
        View row = getLayoutInflater().inflate(R.layout.static_page_item, panel, false);
        TextView name = row.findViewById(R.id.tv_page_name);
        name.setText(title);
        name.setTextColor(JfColors.get("menu_text_color"));
        row.findViewById(R.id.divider).setBackgroundColor(JfColors.get("menu_separator_color"));
        row.setOnClickListener(listener);
        panel.addView(row);
    }

    private void openStaticPage(StaticPages staticPages) {
        if (staticPages.getStaticPagesSubCategory() != null && staticPages.getStaticPagesSubCategory().size() > 0) {
            staticPageSubCatFragment fragment = new staticPageSubCatFragment();
            Bundle args = new Bundle();
            args.putParcelableArrayList("sub_page_list", staticPages.getStaticPagesSubCategory());
            args.putString("selected_page_name", staticPages.getItem());
            fragment.setArguments(args);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            transaction.replace(R.id.mainListFrame, fragment);
            transaction.addToBackStack("static_page_1");
            transaction.commit();
        } else {
            Intent pageIntent = new Intent(this, WebViewActivity.class);
            pageIntent.putExtra("title", staticPages.getItem());
            pageIntent.putExtra("url", net.Server + net.Folder + "StaticPage?company_code=" + Constants.getCompanyCode() + "&page=" + staticPages.getPages_id() + "&device=android");
            startActivity(pageIntent);
        }
    }

    /**
     * Fills the drawer's category list. The drawer keeps the FetchCat tree of the current master in
     * catMainList, which outlives this screen (login clears it); an empty list is fetched first.
     */
    public void setupLeftNavigationCategories(String whichMaster) {
        if (catMainList.isEmpty()) {
            fetchCat(SingletonClass.getinstance().userId, whichMaster, 1, false, "0", null, null);
            return;
        }
        final ArrayList<Category> shown = new ArrayList<>(catMainList);
        rv_cat_list.setAdapter(new DrawerCategoryAdapter(R.layout.custom_main_drawer_item, toDrawerItems(shown), "sideBar", true, new OnDrawerCategoryItemClickListener() {
            @Override
            public void onDrawerCategoryItemClicked(int position) {
                openDrawerCategory(shown.get(position), "category");
            }
        }));
    }

    private void setupLeftNavigationCollections() {
        final ArrayList<Category> collections = SingletonClass.getinstance().designMasterCollectionList;
        ll_segment.setVisibility(collections != null && !collections.isEmpty() ? View.VISIBLE : View.GONE);
        if (collections == null) {
            return;
        }
        rv_col_list.setAdapter(new DrawerCategoryAdapter(R.layout.custom_main_drawer_item, toDrawerItems(collections), "sideBar", true, new OnDrawerCategoryItemClickListener() {
            @Override
            public void onDrawerCategoryItemClicked(int position) {
                final Category collection = collections.get(position);
                ll_sidebar_loader.setVisibility(View.VISIBLE);
                tv_sidebar_loading_label.setText("Loading Category");
                fetchCatOfCollection(collection, collection.id, collection.cat_name, "sideBar", new OnCollectionCategoryFetchedListener() {
                    @Override
                    public void onCollectionCategoryFetched(ArrayList<Category> catList, String catName) {
                        ll_sidebar_loader.setVisibility(View.GONE);
                        Category holder = new Category();
                        holder.cat_name = catName;
                        holder.subcategories = catList;
                        holder.show_subcat = "yes";
                        openDrawerCategory(holder, "collection");
                    }
                });
            }
        }));
    }

    /**
     * The name carries the short code as "Name (CODE)" unless the setting hides it, as in the
     * sub-category lists.
     */
    private ArrayList<DrawerItem> toDrawerItems(ArrayList<Category> categories) {
        ArrayList<DrawerItem> items = new ArrayList<>();
        for (Category category : categories) {
            String name = category.cat_name;
            if (category.short_code != null && !category.short_code.isEmpty() && !category.short_code.equalsIgnoreCase("ALL")
                    && !SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no")) {
                name = category.cat_name + " (" + category.short_code.toUpperCase() + ")";
            }
            items.add(new DrawerItem(name, category.count));
        }
        return items;
    }

    /**
     * A category with sub-categories opens the next level in the drawer; any other opens its
     * products.
     */
    private void openDrawerCategory(Category category, String catMode) {
        boolean showSubCat = category.show_subcat.equalsIgnoreCase("YES") || SingletonClass.getinstance().settings.get("use_show_subCat_in_menu").equalsIgnoreCase("No");
        if (category.subcategories != null && !category.subcategories.isEmpty() && showSubCat) {
            SubCatFragment fragment = new SubCatFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("subcat", category.subcategories);
            bundle.putString("selectedCatName", category.cat_name);
            bundle.putString("catMode", catMode);
            fragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            transaction.replace(R.id.mainListFrame, fragment);
            transaction.addToBackStack("subcat1");
            transaction.commit();
        } else {
            Intent productIntent = new Intent(this, ProductViewActivity.class);
            productIntent.putExtra("cat_id", category.id);
            productIntent.putExtra("mode", "filter");
            productIntent.putExtra("cat_name", category.cat_name);
            productIntent.putExtra("matrix_count", category.count);
            productIntent.putExtra("image_type", category.image_type);
            productIntent.putExtra("cat_branding_image", category.cat_story_img);
            productIntent.putExtra("sort", category.default_sort);
            productIntent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(productIntent);
        }
    }

    public Drawable make_tab_background(int currColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(currColor);
        shape.setCornerRadius(15);
        return shape;
    }

    /**
     * Shows the home page the company settings choose: the mixed home page when the app has the
     * mixed style, the classic home page otherwise (which picks its own layout by homescreen_style).
     */
    public void loadHomeFragment() {
        if (Constants.HAS_MIXED_HOMESCREEN_STYLE) {
            homeFragment = new MixedHomeFragment();
        } else {
            homeFragment = new HomeFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, homeFragment).commitAllowingStateLoss();
    }

    /**
     * The home page asks through this form (pull to refresh, reload after a failed load): once the
     * tree is in, the home page rebuilds its category rows from it.
     */
    public void fetchCat(String userId, String whichMaster, int page, boolean showLoader, String parentId) {
        fetchCat(userId, whichMaster, page, showLoader, parentId, null, new OnSubCatFetchedListener() {
            @Override
            public void onSubCatFetched(Category category) {
                reloadHomeCategories(category != null);
            }
        });
    }

    /**
     * Loads the category tree of a master into SingletonClass and the drawer. page and parentId
     * are what the callers pass for the root level; the server sends the whole tree.
     */
    public void fetchCat(String userId, final String whichMaster, int page, final boolean showLoader, String parentId, Category parent, final OnSubCatFetchedListener listener) {
        String url = net.Server + net.Folder + "FetchCat";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("which_master", whichMaster);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, false, "MainActivity", "FetchCat", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                if (showLoader) {
                    JfLoader.getInstance().showLoader(MainActivity.this);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (showLoader) {
                    JfLoader.getInstance().hideLoader(MainActivity.this);
                }
                try {
                    ArrayList<Category> catList = parseCategories(new JSONArray(response), "category");
                    if (whichMaster.equalsIgnoreCase("inventory_master")) {
                        SingletonClass.getinstance().inventoryMasterCategoryList = catList;
                    } else {
                        SingletonClass.getinstance().designMasterCategoryList = catList;
                    }
                    catMainList = catList;
                    if (!catList.isEmpty()) {
                        setupLeftNavigationCategories(whichMaster);
                    }
                    if (listener != null) {
                        listener.onSubCatFetched(catList.isEmpty() ? null : catList.get(0));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onSubCatFetched(null);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (showLoader) {
                    JfLoader.getInstance().hideLoader(MainActivity.this);
                }
                if (listener != null) {
                    listener.onSubCatFetched(null);
                }
            }
        });
    }

    private void reloadHomeCategories(boolean success) {
        if (homeFragment instanceof MixedHomeFragment && homeFragment.isAdded()) {
            if (success) ((MixedHomeFragment) homeFragment).reloadCategory();
            else ((MixedHomeFragment) homeFragment).reloadCategoryError();
        } else if (homeFragment instanceof HomeFragment && homeFragment.isAdded()) {
            ((HomeFragment) homeFragment).reloadCategory();
        } else if (homeFragment instanceof RohtakChainHomeFragment && homeFragment.isAdded()) {
            if (success) ((RohtakChainHomeFragment) homeFragment).reloadCategory();
            else ((RohtakChainHomeFragment) homeFragment).reloadCategoryError();
        }
    }

    /**
     * Parses the category tree of FetchCat (and of the collection calls, which answer in the same
     * form).
     */
    private ArrayList<Category> parseCategories(JSONArray jsonArray, String mode) throws JSONException {
        ArrayList<Category> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.getJSONObject(i);
            Category category = new Category();
            category.id = obj.getString("id");
            category.cat_name = obj.getString("cat_name");
            category.short_code = obj.getString("short_code");
            category.position = obj.getString("position");
            category.count = obj.getString("product_count");
            category.image_type = obj.getString("img_type");
            if (obj.has("story_android_img")) {
                category.cat_story_img = obj.getString("story_android_img");
            }
            if (obj.has("category_img")) {
                category.cat_image = obj.getString("category_img");
            }
            category.default_sort = obj.getString("default_sort");
            category.showonHomescreen = obj.getString("show_homescreen");
            if (obj.has("show_subcat")) {
                category.show_subcat = obj.getString("show_subcat");
            }
            category.which_master = SingletonClass.getinstance().whichMaster;
            category.mode = mode;
            if (mode.equalsIgnoreCase("collection")) {
                category.collection_id = category.id;
            }
            category.subcategories = obj.has("subcategory") ? parseCategories(obj.getJSONArray("subcategory"), mode) : new ArrayList<Category>();
            list.add(category);
        }
        return list;
    }

    /**
     * Loads the collections of a master into designMasterCollectionList and the drawer. When the
     * call fails the list is left empty, so the listener can still go on.
     */
    public void fetchCollection(String whichMaster, final String from, final OnCollectionLoadedListener listener) {
        String url = net.Server + net.Folder + "FetchCat/collection";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("which_master", whichMaster);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, false, "MainActivity", "FetchCat/collection", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                if (from.equalsIgnoreCase("sideBar")) {
                    ll_sidebar_loader.setVisibility(View.VISIBLE);
                    tv_sidebar_loading_label.setText("Loading Collection");
                }
            }

            @Override
            public void onSuccess(String response) {
                ll_sidebar_loader.setVisibility(View.GONE);
                try {
                    SingletonClass.getinstance().designMasterCollectionList = parseCategories(new JSONArray(response), "collection");
                } catch (JSONException e) {
                    e.printStackTrace();
                    SingletonClass.getinstance().designMasterCollectionList = new ArrayList<>();
                }
                setupLeftNavigationCollections();
                if (listener != null) {
                    listener.onCollectionLoaded();
                }
            }

            @Override
            public void onError(VolleyError error) {
                ll_sidebar_loader.setVisibility(View.GONE);
                if (SingletonClass.getinstance().designMasterCollectionList == null) {
                    SingletonClass.getinstance().designMasterCollectionList = new ArrayList<>();
                }
                setupLeftNavigationCollections();
                if (listener != null) {
                    listener.onCollectionLoaded();
                }
            }
        });
    }

    /**
     * Loads the categories that belong to one collection and hands them on with the collection's
     * name.
     */
    public void fetchCatOfCollection(Category collection, String collectionId, final String collectionName, String from, final OnCollectionCategoryFetchedListener listener) {
        String url = net.Server + net.Folder + "FetchCat/collection_category";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("which_master", collection.which_master);
        params.put("collection_id", collectionId);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, false, "MainActivity", "FetchCat/collection_category", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(MainActivity.this);
            }

            @Override
            public void onSuccess(String response) {
                JfLoader.getInstance().hideLoader(MainActivity.this);
                try {
                    ArrayList<Category> catList = parseCategories(new JSONArray(response), "category");
                    setCollectionId(catList, collectionId);
                    listener.onCollectionCategoryFetched(catList, collectionName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfLoader.getInstance().hideLoader(MainActivity.this);
                ll_sidebar_loader.setVisibility(View.GONE);
                JfToast.makeText(MainActivity.this, "Unable to load the collection, Please try after some time", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Every level of a collection's category tree keeps the collection, so its product lists
     * show only the collection's products.
     */
    private static void setCollectionId(ArrayList<Category> categories, String collectionId) {
        for (Category category : categories) {
            category.collection_id = collectionId;
            setCollectionId(category.subcategories, collectionId);
        }
    }

    public void fetchCallUs() {
        String url = net.Server + net.Folder + "CallUs";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        JfServer.request(this, url, params, "MainActivity", "CallUs", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    List<Map<String, String>> list = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Map<String, String> map = new HashMap<>(2);
                        JSONObject object = jsonArray.getJSONObject(i);
                        map.put("location", object.getString("location"));
                        map.put("contact", object.getString("contact_no"));
                        list.add(map);
                    }
                    new CallUsDialog(MainActivity.this, list, JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));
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
     * Refreshes the live rates once: the rate strip's list and, when shown, the home rate table.
     */
    public void reloadLiveRateOnce() {
        if (liveRates != null) {
            liveRates.reloadOnceWs();
        }
        if (SingletonClass.getinstance().settings.get("show_gold_rate_in_homescreen") != null && SingletonClass.getinstance().settings.get("show_gold_rate_in_homescreen").equalsIgnoreCase("yes")) {
            getGoldRateObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getGoldRateObserver());
        }
    }

    /**
     * Polls the home rate table every live_rate_refresh_time seconds (15 when unset).
     */
    private void startGoldRateUpdate() {
        String refresh = SingletonClass.getinstance().settings.get("live_rate_refresh_time");
        long period = refresh != null && !refresh.isEmpty() ? Long.parseLong(refresh) : 15;
        Observable.interval(0, period, TimeUnit.SECONDS)
                .flatMap(new Function<Long, Observable<String>>() {
                    @Override
                    public Observable<String> apply(Long tick) {
                        return getGoldRateObservable();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getGoldRateObserver());
    }

    private Observable<String> getGoldRateObservable() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                if (!emitter.isDisposed()) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("user_id", SingletonClass.getinstance().userId);
                    params.put("company_code", Constants.getCompanyCode());
                    JfServer.request(MainActivity.this, net.Server + net.Folder + "Live_rates", params, false, "MainActivity", "Live_rates", new MainActivity$60(MainActivity.this, emitter));
                }
            }
        });
    }

    private Observer<String> getGoldRateObserver() {
        return new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                goldRateDisposable.add(d);
            }

            @Override
            public void onNext(String response) {
                try {
                    liveRateList = parseGoldRates(new JSONArray(response));
                    if (MixedHomeFragment.rateListListener != null && !liveRateList.isEmpty()) {
                        MixedHomeFragment.rateListListener.onLiveRateListUpdate(liveRateList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * One entry per metal of the rate table, as sent by Live_rates and by the home screen's
     * "gold_rate" list.
     */
    public static ArrayList<GoldRateHelper> parseGoldRates(JSONArray rateArray) throws JSONException {
        ArrayList<GoldRateHelper> rates = new ArrayList<>();
        for (int i = 0; i < rateArray.length(); i++) {
            JSONObject obj = rateArray.getJSONObject(i);
            GoldRateHelper rate = new GoldRateHelper();
            rate.setDisplay_name(obj.getString("display_name"));
            rate.setShort_code(obj.optString("short_code"));
            rate.setRate(obj.optString("rate"));
            rate.setMcx_rate(obj.optString("mcx_rate"));
            rate.setRtgs_rate(obj.optString("rtgs_rate"));
            rate.setCash_rate(obj.optString("cash_rate"));
            rate.setDesc(obj.optString("desc"));
            rate.setLocation(obj.optString("location"));
            rate.setTime(obj.optString("time"));
            rates.add(rate);
        }
        return rates;
    }

    /**
     * The image guide of the home screen shows until the user closes it once.
     */
    private void showAppGuide() {
        if (SingletonClass.getinstance().settings.get("show_app_guide") != null && SingletonClass.getinstance().settings.get("show_app_guide").equalsIgnoreCase("YES")
                && getSharedPreferences(PrefManager.PREF_NAME_GUIDE, PrefManager.PRIVATE_MODE).getString(AppGuideHome.KEY_HOME_GUIDE, "0").equals("0")) {
            binding.frameAppGuide.setVisibility(View.VISIBLE);
            AppGuideHome fragment = new AppGuideHome();
            Bundle bundle = new Bundle();
            bundle.putString("for_which", AppGuideHome.KEY_HOME_GUIDE);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.frameAppGuide, fragment).commit();
        } else {
            binding.frameAppGuide.setVisibility(View.GONE);
        }
    }

    /**
     * Held back until the home screen guide has run, so the two never overlap.
     */
    public void hasHomeScreenDialog(HomeScreenPopups homeScreenPopups) {
        this.homeScreenPopups = homeScreenPopups;
    }

    /**
     * Called by the home page once its data is on screen: starts the spotlight guide of the home
     * screen for signed-in users who have not seen it yet.
     */
    public void onActivityLoaded() {
        if (!Constants.SHOW_GUIDE || !SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1") || binding.frameAppGuide.getVisibility() == View.VISIBLE
                || PrefManager.isGuideDisplayed(this, "home_screen_guide")) {
            if (homeScreenPopups != null) {
                homeScreenPopups.showDialog();
            }
            return;
        }
        AppGuide2.init().clean();
        GuideListener listener;
        if (homeFragment instanceof MixedHomeFragment && ((MixedHomeFragment) homeFragment).banner_card != null) {
            MixedHomeFragment home = (MixedHomeFragment) homeFragment;
            AppGuide2.init().addTarget(new GuideTarget(home.banner_card, GuideTarget.ROUNDED_RECTANGLE, 100, R.layout.layout_target, "Swipe through the banners for our latest collections", 10, -5, -5));
            AppGuide2.init().addTarget(new GuideTarget(findViewById(R.id.llBottomToolbar), GuideTarget.ROUNDED_RECTANGLE, 100, R.layout.layout_target_bottom_bar, "Use the bottom bar to reach your cart, orders and more", 10, -5, -5));
            AppGuide2.init().addTarget(new GuideTarget(home.llFollowUsOn, GuideTarget.ROUNDED_RECTANGLE, 100, R.layout.layout_target, "Follow us and chat with us for support", 10, -5, -5));
            listener = new MainActivity$4(this);
        } else {
            AppGuide2.init().addTarget(new GuideTarget(findViewById(R.id.llBottomToolbar), GuideTarget.ROUNDED_RECTANGLE, 100, R.layout.layout_target_bottom_bar, "Use the bottom bar to reach your cart, orders and more", 10, -5, -5));
            listener = new MainActivity$3(this);
        }
        AppGuide2.init().addTarget(new GuideTarget(jfToolbar.toolbar, GuideTarget.ROUNDED_RECTANGLE, 100, R.layout.layout_target, "Open the menu to browse all categories", 10, -5, -5));
        AppGuide2.init().showGuide(this, "home_screen", listener);
    }

    /**
     * With more than one currency, the user picks one the first time the home screen opens.
     */
    private void showCurrencyPicker() {
        SharedPreferences sp = getSharedPreferences(PrefManager.PREF_NAME_CURRENCY, PrefManager.PRIVATE_MODE);
        if (SingletonClass.getinstance().currencies == null || SingletonClass.getinstance().currencies.size() < 2 || sp.getBoolean(PrefManager.KEY_CURRENCY_OPEN, false)) {
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        KalashaCurrencyPickerDialogBinding picker = KalashaCurrencyPickerDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(picker.getRoot());
        picker.tvMsg.setText("Select your currency");
        if (SingletonClass.getinstance().currencyIndexPosition == 0) {
            picker.ivInr.setColorFilter(JfColors.get("highlight_color"));
            picker.ivUsd.setColorFilter(getResources().getColor(R.color.grey_80));
        } else {
            picker.ivInr.setColorFilter(getResources().getColor(R.color.grey_80));
            picker.ivUsd.setColorFilter(JfColors.get("highlight_color"));
        }
        picker.llInr.setOnClickListener(new MainActivity$56(this, sp, picker.ivInr, picker.ivUsd, dialog));
        picker.llUsd.setOnClickListener(new MainActivity$57(this, sp, picker.ivInr, picker.ivUsd, dialog));
        sp.edit().putBoolean(PrefManager.KEY_CURRENCY_OPEN, true).apply();
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The vendors picked in VendorSelectionActivity change what the home page lists.
        if (requestCode == 3662 && resultCode == RESULT_OK) {
            loadHomeFragment();
        }
    }

    @Override
    public void onBackPressed() {
        if (AppGuide2.init().isGuidRunning) {
            AppGuide2.init().skipGuide(this);
        } else if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            // Deeper drawer levels go back one at a time before the drawer closes.
            if (getSupportFragmentManager().findFragmentById(R.id.mainListFrame) != null) {
                getSupportFragmentManager().popBackStack();
            } else {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            }
        } else {
            super.onBackPressed();
        }
    }
}
