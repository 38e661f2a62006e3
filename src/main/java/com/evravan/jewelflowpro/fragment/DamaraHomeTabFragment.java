/*
 * Drives a home screen with an auto-advancing banner carousel, a two-page COLLECTION/SEARCH pager
 * and a right-hand drawer toggle, and fetches banners, quick-search options and category trees
 * from the server through JfServer. Category trees are parsed into Category lists, and each list
 * of children is headed by a synthetic Back entry. The lists are stored in SingletonClass by
 * whichMaster, and load_vp then rebuilds the category fragment and the pager pages. Nested static
 * fragments read the static pagers, drawer and colour fields set here, so the outer onCreateView
 * must run before them. Filter values pass between the search form, picker activities and
 * ProductViewActivity through fields on SingletonClass.
 */
package com.evravan.jewelflowpro.fragment;

import static androidx.core.view.GravityCompat.END;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.bumptech.glide.request.RequestOptions;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.MultiCatSelectTreeActivity;
import com.evravan.jewelflowpro.MultiSelectionOptionList;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.SearchByKeywords;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Branding;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.OptionHelper;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.CustomPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DamaraHomeTabFragment extends Fragment {
    /**
     * Two-page COLLECTION/SEARCH pager. It is static so the nested static category fragments can
     * switch it back to page 0. initializeViews reassigns it each time this fragment's view is
     * created.
     */
    private static ViewPager pagerHomeScreen;
    /**
     * Banner carousel pager. It is static and is looked up again in initializeViews; the banner
     * response handler installs its adapter, touch blocker and fade transformer.
     */
    public static ViewPager viewPager;
    /**
     * Drawer taken from the host activity's layout, not from this fragment's view. The drawer
     * button toggles its END side, and a category tap in DamaraCategoryFragment closes it.
     */
    public static DrawerLayout drawer_right;
    private CustomFragmentPagerAdapter mPagerAdapter;
    private View view;
    private NetworkCommunication net;
    private SmartTabLayout smartTabLayout;
    private int mCurrentPosition;
    private ImageButton btn_drawe;
    /**
     * Index of the next banner to show. It is not reset when banners are fetched again; the wrap
     * check in the Update runnable brings it back into range if the new list is shorter.
     */
    private int currentPage = 0;
    /**
     * At most one carousel timer is kept. It is cancelled before a new one is scheduled and again
     * in onDestroyView, so ticks do not pile up across reloads.
     */
    private Timer swipeTimer;
    private Button nav_inventory_btn;
    private ViewPagerAdapter adapter;
    /**
     * Banners keyed by the decimal string of their index in the server array ("0", "1", ...).
     * ViewPagerAdapter looks pages up with position + "", so the keys must be contiguous from "0".
     */
    private HashMap<String, Branding> brandingList;
    /**
     * Of these, only menuTextColor_100 and menuTextColor_150 are assigned in this file, in
     * onCreateView. DamaraQuickSearchFragment reads them for hints, cursors, borders and the range
     * label, so they hold real values only once this fragment has created its view.
     */
    private static int menuTextColor, menuTextColor_100, menuTextColor_150, btnprimarycolor, menuHeaderColor;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The two shades are worked out before initializeViews because the drawer button border
        // there already uses menuTextColor_150.
        menuTextColor_100 = JfColors.get("menu_text_color",150);
        menuTextColor_150 = JfColors.get("menu_text_color",200);


        view = inflater.inflate(R.layout.fragment_damara_home_tab_fragmaent, container, false);

        // Views and pager are set up before the connectivity check, so the tabs and category pages
        // exist even when offline.
        initializeViews(view);
        net = new NetworkCommunication(getActivity());
        ConnectionDetector cd = new ConnectionDetector(getActivity());
        cd.isConnectingToInternet();
        // When offline, a dialog is shown and both fetches are skipped: no banners load, and the
        // quick-search piece and width options in SingletonClass keep whatever they held before.
        if (!cd.isConnectingToInternet()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Common.init().showAlertDialog(getActivity(), "Internet Connection", "You dont have internet connection");
                }
            });
        } else {
            // Banner request with the device tag "Android". It runs alongside the params request,
            // and the two responses can arrive in either order.
            fetchHomescreenBannerImages(SingletonClass.getinstance().userId, "Android");
            fetchQuickSearchParams();
        }
        return view;
    }

    /**
     * Finds and styles the tab bar, drawer button and inventory button, builds the pager through
     * load_vp, and wires the tab highlighting. load_vp must run before setViewPager, because
     * SmartTabLayout creates its tab views from the pager's adapter. getTabAt(0) and getTabAt(1)
     * exist only after that.
     */
    private void initializeViews(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        pagerHomeScreen = (CustomPager) view.findViewById(R.id.pagerHomeScreen);
        smartTabLayout = view.findViewById(R.id.pager_indicator);
        LinearLayout llTabs = (LinearLayout) view.findViewById(R.id.LLtabs);
        llTabs.setBackground(make_border2(JfColors.get("menu_text_color")));


        // Paired by index with colors below: an active tab gets black text, any other gets the
        // menu text colour. ColorStateList takes the first matching state set.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_active},
                new int[]{-android.R.attr.state_active},
        };

        int[] colors = new int[]{
                Color.BLACK,
                JfColors.get("menu_text_color"),
        };

        // Requires the host activity's layout to contain drawer_layout; the lookup uses the
        // activity, not this fragment's view.
        drawer_right = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        btn_drawe = (ImageButton) view.findViewById(R.id.btn_drawe_right);
        btn_drawe.setBackground(make_border(menuTextColor_150));
        btn_drawe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the END drawer: it closes if any part of it is showing and opens
                // otherwise.
                if (drawer_right.isDrawerVisible(END)) {
                    drawer_right.closeDrawer(END);
                } else {
                    drawer_right.openDrawer(END);
                }
            }
        });

        ColorStateList myList = new ColorStateList(states, colors);
        smartTabLayout.setDefaultTabTextColor(myList);

        // Must come before setViewPager below, which reads the adapter that load_vp installs.
        load_vp();
        smartTabLayout.setViewPager(pagerHomeScreen);
        mCurrentPosition = 0;
        pagerHomeScreen.setCurrentItem(0);
        // The starting highlight is painted by hand. Selecting item 0 on a fresh pager does not
        // fire onPageSelected, so tab 0 would otherwise stay unstyled.
        smartTabLayout.getTabAt(0).setBackground(make_back(JfColors.get("menu_text_color")));
        smartTabLayout.getTabAt(1).setBackgroundColor(getResources().getColor(R.color.transparent));
        ((TextView) smartTabLayout.getTabAt(0)).setTextColor(Color.BLACK);
        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Assumes exactly two tabs. Page 0 fills tab 0 and clears tab 1; any other page fills
            // tab i and clears tab i - 1. Selecting 1 gives tab 0 a transparent background with
            // menu-coloured text, and tab 1 a filled background with black text.
            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    smartTabLayout.getTabAt(i).setBackground(make_back(JfColors.get("menu_text_color")));
                    smartTabLayout.getTabAt(i + 1).setBackgroundColor(getResources().getColor(R.color.transparent));
                    ((TextView) smartTabLayout.getTabAt(i)).setTextColor(Color.BLACK);
                    ((TextView) smartTabLayout.getTabAt(i + 1)).setTextColor(JfColors.get("menu_text_color"));
                } else {
                    smartTabLayout.getTabAt(i - 1).setBackgroundColor(getResources().getColor(R.color.transparent));
                    smartTabLayout.getTabAt(i).setBackground(make_back(JfColors.get("menu_text_color")));
                    ((TextView) smartTabLayout.getTabAt(i)).setTextColor(Color.BLACK);
                    ((TextView) smartTabLayout.getTabAt(i - 1)).setTextColor(JfColors.get("menu_text_color"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        nav_inventory_btn = (Button) view.findViewById(R.id.nav_inventory_btn);
        // The inventory button is shown unless loginFlag is "0".
        if (SingletonClass.getinstance().loginFlag.equals("0")) {
            nav_inventory_btn.setVisibility(View.GONE);
        } else {
            nav_inventory_btn.setVisibility(View.VISIBLE);
        }

        nav_inventory_btn.setTextColor(JfColors.get("menu_text_color"));
        nav_inventory_btn.setBackground(make_left_border(JfColors.get("menu_text_color")));
        nav_inventory_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // If the design category list is already loaded, the mode switches to inventory
                // and a filterless count request opens the product screen. Otherwise the
                // categories for the current whichMaster are fetched first, and a later tap takes
                // the first branch. Because onResume puts whichMaster back to "design_master", the
                // product screen is left in inventory mode and coming back resets it.
                if (SingletonClass.getinstance().designMasterCategoryList != null) {
                    SingletonClass.getinstance().whichMaster = "inventory_master";
                    fetchQuickSearchCount();
                } else {
                    fetchCat(SingletonClass.getinstance().userId, SingletonClass.getinstance().whichMaster);
                }
            }
        });
    }

    /**
     * Places a fresh DamaraCategoryFragment in category_frag_holder through the activity's
     * fragment manager. It then gives the two-page pager a new adapter built on the child fragment
     * manager. Running it again after fetchCat rebuilds both the category images and page 0
     * against the list just stored. commitAllowingStateLoss lets the transaction run even after
     * state is saved; such a change is not restored later.
     */
    void load_vp() {
        DamaraCategoryFragment fragment = DamaraCategoryFragment.newInstance(0);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.category_frag_holder, fragment);
        transaction.commitAllowingStateLoss();
        pagerHomeScreen.setCurrentItem(0);
        mPagerAdapter = new CustomFragmentPagerAdapter(getChildFragmentManager());
        pagerHomeScreen.setAdapter(mPagerAdapter);
    }

    /**
     * Asks Category_Count for the item count of a quick search with no filters, then opens
     * ProductViewActivity in quick_search mode. The screen opens either way: on success with the
     * server count and the name "Inventory", and on a network error with count "0" and the name
     * "Quick Search".
     */
    public void fetchQuickSearchCount() {
        String url = net.Server + net.Folder + "Category_Count";
        HashMap<String, String> params = new HashMap<>();
        params.put("mode", "quick_search");
        params.put("company_code",Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        // The table follows whichMaster. Any value other than design_master counts as inventory,
        // and the same status setting is sent under a key named for that table.
        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
            params.put("table", "design_master");
            params.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
        } else {
            params.put("table", "inventory_master");
            params.put("inventory_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
        }

        params.put("company_code",Constants.getCompanyCode());


        JfServer.request(getActivity(), url, params, "DamaraHomeTabFrag", "Category_Count", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Intent productsIntent = new Intent(getActivity(), ProductViewActivity.class);
                    productsIntent.putExtra("cat_id", "");
                    productsIntent.putExtra("mode", "quick_search");
                    productsIntent.putExtra("cat_name", "Inventory");
                    // The count goes in the extra as a string: {"count": 12} becomes "12", and a
                    // missing key gives "0". A non-numeric count throws JSONException, which shows
                    // the toast instead of opening the product screen.
                    if (jsonObject.has("count"))
                        productsIntent.putExtra("matrix_count", jsonObject.getInt("count") + "");
                    else
                        productsIntent.putExtra("matrix_count", "0");
                    productsIntent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                    productsIntent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                    productsIntent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                    productsIntent.putExtra("state", "0");
                    productsIntent.putExtra("item_code", "");
                    productsIntent.putExtra("price_code", "");
                    productsIntent.putExtra("min_weight", "");
                    productsIntent.putExtra("max_weight", "");
                    // Clears the stored category-search and quick-search text filters, so the
                    // product screen and the search form start unfiltered after this inventory
                    // jump.
                    if (SingletonClass.getinstance() != null) {
                        SingletonClass.getinstance().catSearchDesigNo = "";
                        SingletonClass.getinstance().catSearchDesigNoState = "";
                        SingletonClass.getinstance().catSearchPriceCode = "";
                        SingletonClass.getinstance().catSearchWeightMin = "";
                        SingletonClass.getinstance().catSearchWeightMax = "";
                        SingletonClass.getinstance().catSearchSelectedCategories = "";
                        SingletonClass.getinstance().catSearchSelectedPieces.clear();
                        SingletonClass.getinstance().catSearchSelectedWidth.clear();
                        SingletonClass.getinstance().catSearchSelectedKeywords.clear();
                        SingletonClass.getinstance().quickSearchDesigNo = "";
                        SingletonClass.getinstance().quickSearchDesigNoState = "0";
                        SingletonClass.getinstance().quickSearchPriceCode = "";
                        SingletonClass.getinstance().quickSearchWeightMin = "";
                        SingletonClass.getinstance().quickSearchWeightMax = "";
                        SingletonClass.getinstance().quickSearchDesigNo = "";
                        SingletonClass.getinstance().quickSearchSelectedCategories = "";
                    }
                    startActivity(productsIntent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    JfToast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onError(VolleyError error) {

                // The failure path builds the same extras with count "0", so the product screen
                // still opens when the count cannot be fetched.
                Intent productsIntent = new Intent(getActivity(), ProductViewActivity.class);
                productsIntent.putExtra("cat_id", "");
                productsIntent.putExtra("mode", "quick_search");
                productsIntent.putExtra("cat_name", "Quick Search");
                productsIntent.putExtra("matrix_count", "0");
                productsIntent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                productsIntent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                productsIntent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                productsIntent.putExtra("state", "0");
                productsIntent.putExtra("item_code", "");
                productsIntent.putExtra("price_code", "");
                productsIntent.putExtra("min_weight", "");
                productsIntent.putExtra("max_weight", "");
                if (SingletonClass.getinstance() != null) {
                    SingletonClass.getinstance().catSearchDesigNo = "";
                    SingletonClass.getinstance().catSearchDesigNoState = "";
                    SingletonClass.getinstance().catSearchPriceCode = "";
                    SingletonClass.getinstance().catSearchWeightMin = "";
                    SingletonClass.getinstance().catSearchWeightMax = "";
                    SingletonClass.getinstance().catSearchSelectedCategories = "";
                    SingletonClass.getinstance().catSearchSelectedPieces.clear();
                    SingletonClass.getinstance().catSearchSelectedWidth.clear();
                    SingletonClass.getinstance().catSearchSelectedKeywords.clear();
                    SingletonClass.getinstance().quickSearchDesigNo = "";
                    SingletonClass.getinstance().quickSearchDesigNoState = "0";
                    SingletonClass.getinstance().quickSearchPriceCode = "";
                    SingletonClass.getinstance().quickSearchWeightMin = "";
                    SingletonClass.getinstance().quickSearchWeightMax = "";
                    SingletonClass.getinstance().quickSearchDesigNo = "";
                    SingletonClass.getinstance().quickSearchSelectedCategories = "";
                }
                startActivity(productsIntent);
            }
        });
    }

    /**
     * Parses the Homescreen response's branding array into brandingList. When it has entries, the
     * method installs the banner adapter, blocks touches, sets a fade transformer and starts the
     * carousel timer. A response without branding, or with an entry lacking branding_img or
     * position, throws inside the try. It is only logged, and no carousel is set up.
     */
    public void fetchHomescreenBannerImages(String userId, String device) {
        String url = net.Server + net.Folder + "Homescreen";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("company_code",Constants.getCompanyCode());
        params.put("device", device);

        JfServer.request(getActivity(), url, params, "DamaraHomeTabFrag", "", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    JSONArray branding = jObj.getJSONArray("branding");

                    // A new map is made for each response, so an adapter from an earlier fetch
                    // keeps its own map.
                    brandingList = new HashMap<>();
                    for (int i = 0; i < branding.length(); i++) {
                        JSONObject objj = branding.getJSONObject(i);
                        Branding model = new Branding();
                        model.img = objj.getString("branding_img");
                        model.position = objj.getString("position");
                        brandingList.put(i + "", model);
                    }
                    if (brandingList != null && brandingList.size() > 0) {
                        adapter = new ViewPagerAdapter(getActivity(), brandingList);
                        viewPager.setAdapter(adapter);
                        // banner pages change only by the timer, touches are swallowed
                        viewPager.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return true;
                            }
                        });
                        // cross-fade: pages stay in place and fade by distance from the centre
                        viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
                            @Override
                            public void transformPage(View page, float position) {
                                // Shifting the page back by its own offset cancels the pager's
                                // slide, so neighbouring pages overlap. At position 0.25 the page
                                // moves left by a quarter of its width and draws at alpha 0.75. At
                                // -1 or beyond, or at 1 or beyond, it is invisible.
                                page.setTranslationX(page.getWidth() * -position);
                                if (position <= -1.0f || position >= 1.0f) {
                                    page.setAlpha(0.0f);
                                } else if (position == 0f) {
                                    page.setAlpha(1.0f);
                                } else {
                                    page.setAlpha(1.0f - Math.abs(position));
                                }
                            }
                        });

                        // The Handler is bound to the main looper because Timer runs its tasks on
                        // a background thread, and the pager must be changed on the main thread.
                        final Handler handler = new Handler(Looper.getMainLooper());
                        final Runnable Update = new Runnable() {
                            public void run() {

                                // currentPage holds the index of the next banner to show. It goes
                                // back to 0 once it passes the last index of brandingList.
                                // Post-incrementing it in setCurrentItem advances it after each
                                // tick.
                                if (currentPage >= brandingList.size()) {
                                    currentPage = 0;
                                }
                                // With three banners the ticks show 0, 1 and 2. On the next tick
                                // currentPage is 3, so it wraps to 0.
                                viewPager.setCurrentItem(currentPage++, true);
                            }
                        };

                        // Cancelling the earlier timer keeps a repeat fetch from running two
                        // carousels on the same pager.
                        if (swipeTimer != null) {
                            swipeTimer.cancel();
                        }
                        swipeTimer = new Timer();
                        // The first tick fires after 100 ms and shows page 0, which is already
                        // current, and moves currentPage to 1. The first visible change therefore
                        // comes about 10 seconds later, and then one comes every 10 seconds.
                        swipeTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                handler.post(Update);
                            }
                        }, 100, 10000);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Banner request failures are ignored; the carousel stays as it was.
            @Override
            public void onError(VolleyError error) {

            }
        });
    }


    /**
     * Loads the quick-search piece and width options from the first element's data object and
     * stores them in SingletonClass as OptionHelper lists of id and value. Each list is replaced,
     * not appended to, so repeated calls do not duplicate options. A missing key at any level
     * throws, and the whole response is dropped after logging.
     */
    public void fetchQuickSearchParams() {
        String url = net.Server + net.Folder + "FetchParams";

        HashMap<String, String> params = new HashMap<>();
        params.put("mode", "quick_search");
        params.put("company_code",Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("cat_id", "");
        params.put("table", SingletonClass.getinstance().whichMaster);
        JfServer.request(getActivity(), url, params, false, "DamaraHomeTabFrag", "FetchParams", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray array = new JSONArray(response);
                    JSONArray pieces = array.getJSONObject(0).getJSONObject("data").getJSONArray("piece");
                    JSONArray widths = array.getJSONObject(0).getJSONObject("data").getJSONArray("width");
                    // org.json's getJSONArray throws rather than returning null, so a missing
                    // piece or width array has already left the try block before these checks.
                    if (pieces != null) {
                        SingletonClass.getinstance().quickSearchPieces = new ArrayList<>();
                        for (int i = 0; i < pieces.length(); i++) {
                            JSONObject objCat = pieces.getJSONObject(i);
                            OptionHelper model = new OptionHelper();
                            model.id = objCat.getString("id");
                            model.value = objCat.getString("piece_value");
                            SingletonClass.getinstance().quickSearchPieces.add(model);
                        }
                    }
                    if (widths != null) {
                        SingletonClass.getinstance().quickSearchWidth = new ArrayList<>();
                        for (int i = 0; i < widths.length(); i++) {
                            JSONObject objCat = widths.getJSONObject(i);
                            OptionHelper model = new OptionHelper();
                            model.id = objCat.getString("id");
                            model.value = objCat.getString("width_value");
                            SingletonClass.getinstance().quickSearchWidth.add(model);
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

    /**
     * Fetches the category tree for whichMaster and shows the loader from request start. The
     * loader is hidden after parsing, even when parsing fails, and on a network error. A
     * successful parse is stored as the design or inventory list, the host activity's navigation
     * is rebuilt, and load_vp re-creates the category views.
     */
    public void fetchCat(final String userId, final String whichMaster) {
        String url = net.Server + net.Folder + "FetchCat";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("which_master", whichMaster);
        params.put("company_code",Constants.getCompanyCode());
        JfServer.request(getActivity(), url, params, false, "DamaraHomeTabFrag", "FetchCat", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(getActivity());
            }

            @Override
            public void onSuccess(String response) {
                ArrayList<Category> catMainList = new ArrayList<>();
                try {
                    JSONArray catArray = new JSONArray(response);
                    for (int i = 0; i < catArray.length(); i++) {
                        JSONObject objCat = catArray.getJSONObject(i);
                        Category model1 = new Category();

                        model1.id = objCat.getString("id");
                        model1.cat_name = objCat.getString("cat_name");
                        model1.short_code = objCat.getString("short_code");
                        model1.position = objCat.getString("position");

                        model1.count = objCat.getString("product_count");
                        model1.image_type = objCat.getString("img_type");
                        // Image keys are optional; when absent, those fields keep Category's
                        // defaults. The other keys read with getString are required, and a missing
                        // one ends parsing for the whole response.
                        if (objCat.has("story_android_img")) {
                            model1.cat_story_img = objCat.getString("story_android_img");
                        }
                        if (objCat.has("category_img")) {
                            model1.cat_image = objCat.getString("category_img");
                        }
                        model1.default_sort = objCat.getString("default_sort");
                        model1.showonHomescreen = objCat.getString("show_homescreen");

                        JSONArray subcatArray = objCat.getJSONArray("subcategory");
                        model1.subcategories = new ArrayList<>();
                        // A Back entry is added only when children exist. It copies the parent's
                        // count, image, sort and story image so it can stand in for the parent. A
                        // category with two children ends up with [Back, child1, child2]; a leaf
                        // keeps an empty list, which the tap handlers take as "open products".
                        if (subcatArray.length() > 0) {
                            Category lastSubCat = new Category();
                            lastSubCat.id = "back";
                            lastSubCat.cat_name = "Back";
                            lastSubCat.short_code = "Back";
                            lastSubCat.position = "-1";
                            lastSubCat.count = model1.count;
                            lastSubCat.image_type = model1.image_type;
                            lastSubCat.cat_image = model1.cat_image;
                            lastSubCat.default_sort = model1.default_sort;
                            lastSubCat.cat_story_img = model1.cat_story_img;
                            lastSubCat.showonHomescreen = "0";
                            lastSubCat.subcategories = new ArrayList<>();

                            model1.subcategories.add(lastSubCat);
                        }

                        for (int j = 0; j < subcatArray.length(); j++) {
                            JSONObject objSubCat = subcatArray.getJSONObject(j);
                            createSubCategory(objSubCat, model1.subcategories);
                        }
                        catMainList.add(model1);
                    }
                    // For a whichMaster other than the two known tables, the parsed list is
                    // dropped and nothing is refreshed.
                    if (whichMaster.equalsIgnoreCase("design_master")) {
                        SingletonClass.getinstance().designMasterCategoryList = catMainList;
                        ((MainActivity) getActivity()).setupLeftNavigationCategories(whichMaster);
                        load_vp();
                    } else if (whichMaster.equalsIgnoreCase("inventory_master")) {
                        SingletonClass.getinstance().inventoryMasterCategoryList = catMainList;
                        ((MainActivity) getActivity()).setupLeftNavigationCategories(whichMaster);
                        load_vp();
                    }
                } catch (JSONException e) {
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
     * Builds one Category from a JSON node and appends it to mainList, with the same field rules
     * and Back entry as top-level categories in fetchCat. It recurses once per nested subcategory,
     * so recursion depth equals the JSON nesting depth. Any missing required key throws up to
     * fetchCat's catch, and the whole tree is discarded.
     */
    private void createSubCategory(JSONObject subCat, ArrayList<Category> mainList) throws JSONException {
        Category model1 = new Category();
        model1.id = subCat.getString("id");
        model1.cat_name = subCat.getString("cat_name");
        model1.short_code = subCat.getString("short_code");
        model1.position = subCat.getString("position");

        model1.count = subCat.getString("product_count");
        model1.image_type = subCat.getString("img_type");
        if (subCat.has("story_android_img")) {
            model1.cat_story_img = subCat.getString("story_android_img");
        }
        if (subCat.has("category_img")) {
            model1.cat_image = subCat.getString("category_img");
        }
        model1.default_sort = subCat.getString("default_sort");
        model1.showonHomescreen = subCat.getString("show_homescreen");

        JSONArray newSubCatArray = subCat.getJSONArray("subcategory");
        model1.subcategories = new ArrayList<>();
        if (newSubCatArray.length() > 0) {
            Category lastSubCat = new Category();
            lastSubCat.id = "back";
            lastSubCat.cat_name = "Back";
            lastSubCat.short_code = "Back";
            lastSubCat.position = "-1";
            lastSubCat.count = model1.count;
            lastSubCat.image_type = model1.image_type;
            lastSubCat.cat_image = model1.cat_image;
            lastSubCat.default_sort = model1.default_sort;
            lastSubCat.cat_story_img = model1.cat_story_img;
            lastSubCat.showonHomescreen = "0";
            lastSubCat.subcategories = new ArrayList<>();

            model1.subcategories.add(lastSubCat);
        }

        for (int j = 0; j < newSubCatArray.length(); j++) {
            JSONObject objSubCat = newSubCatArray.getJSONObject(j);
            createSubCategory(objSubCat, model1.subcategories);
        }
        mainList.add(model1);
    }

    /**
     * Translucent dark fill with a 3 px stroke in the given colour and 8 px corners all round;
     * used as the tab bar background.
     */
    public Drawable make_border2(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor("#75000000"));
        gradientDrawable.setStroke(3, color);
        gradientDrawable.setCornerRadius(8);
        return gradientDrawable;
    }

    /**
     * Same fill and 3 px stroke, but the radii pairs run top-left, top-right, bottom-right,
     * bottom-left. {0,0,8,8,8,8,0,0} therefore rounds only the two right-hand corners.
     */
    public Drawable make_left_border(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor("#75000000"));
        gradientDrawable.setStroke(3, color);
        gradientDrawable.setCornerRadii(new float[]{0, 0, 8, 8, 8, 8, 0, 0});
        return gradientDrawable;
    }

    /**
     * Same fill with a thinner 1 px stroke and 8 px corners; used for the drawer button.
     */
    public Drawable make_border(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor("#75000000"));
        gradientDrawable.setStroke(1, color);
        gradientDrawable.setCornerRadius(8);
        return gradientDrawable;
    }

    /**
     * Solid fill in the given colour with 8 px corners and no stroke; this marks the selected tab.
     */
    public Drawable make_back(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(8);
        return gradientDrawable;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back while in inventory mode wipes every quick-search and category-search filter;
        // the piece list loaded by fetchQuickSearchParams is left as it is.
        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")
                && SingletonClass.getinstance() != null) {
            SingletonClass.getinstance().quickSearchDesigNo = "";
            SingletonClass.getinstance().quickSearchDesigNoState = "0";
            SingletonClass.getinstance().quickSearchPriceCode = "";
            SingletonClass.getinstance().quickSearchWeightMin = "";
            SingletonClass.getinstance().quickSearchWeightMax = "";
            SingletonClass.getinstance().quickSearchSelectedPieces.clear();
            SingletonClass.getinstance().quickSearchSelectedPiecesValues.clear();
            SingletonClass.getinstance().quickSearchSelectedWidth.clear();
            SingletonClass.getinstance().quickSearchSelectedKeywords.clear();
            SingletonClass.getinstance().catSearchDesigNo = "";
            SingletonClass.getinstance().catSearchDesigNoState = "";
            SingletonClass.getinstance().catSearchPriceCode = "";
            SingletonClass.getinstance().catSearchWeightMin = "";
            SingletonClass.getinstance().catSearchWeightMax = "";
            SingletonClass.getinstance().catSearchSelectedCategories = "";
            SingletonClass.getinstance().catSearchSelectedPieces.clear();
            SingletonClass.getinstance().catSearchSelectedWidth.clear();
            SingletonClass.getinstance().catSearchSelectedKeywords.clear();
            SingletonClass.getinstance().quickSearchDesigNo = "";
            SingletonClass.getinstance().quickSearchDesigNoState = "0";
            SingletonClass.getinstance().quickSearchPriceCode = "";
            SingletonClass.getinstance().quickSearchWeightMin = "";
            SingletonClass.getinstance().quickSearchWeightMax = "";
        }
        // Runs on every resume, after the inventory clean-up above, so this screen is always back
        // in design mode once it is showing again.
        SingletonClass.getinstance().whichMaster = "design_master";
    }

    @Override
    public void onDestroyView() {
        // Stops the carousel before the view goes, so the Handler no longer posts page changes to
        // a pager that has left the screen.
        if (swipeTimer != null) {
            swipeTimer.cancel();
            swipeTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * Pages are built on the child fragment manager with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so
     * only the page on screen is resumed. DamaraQuickSearchFragment's onResume and onPause
     * therefore run when the SEARCH tab is entered or left, not just when the activity changes
     * state.
     */
    public static class CustomFragmentPagerAdapter extends FragmentPagerAdapter {
        CustomFragmentPagerAdapter(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public CharSequence getPageTitle(int position) {
            // These titles become the tab labels, because SmartTabLayout reads them from the
            // adapter.
            switch (position) {
                case 0:
                    return "COLLECTION";
                case 1:
                    return "SEARCH";
            }
            return "";
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Page 0 is the blank collection host, and page 1 is the search form. getCount is 2,
            // so no other position is requested.
            switch (position) {
                case 0:
                    DamaraCategoryBlankFragment fragment = new DamaraCategoryBlankFragment();
                    return fragment;
                case 1:
                    return DamaraQuickSearchFragment.newInstance(1);
            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * COLLECTION page. When its view is created it picks the category list for the current
     * whichMaster. If the list has entries, it puts a level-0 DamaraSubCategory for the first
     * category's children into mainListFrameDamara_blank. If the list is empty, it shows the empty
     * message instead. A first category with children [Back, A, B] therefore shows A and B,
     * because level 0 drops the Back entry.
     */
    public static class DamaraCategoryBlankFragment extends Fragment {
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.layout_blank_damara_cat, container, false);

            ArrayList<Category> array;
            if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                array = SingletonClass.getinstance().designMasterCategoryList;
            } else {
                array = SingletonClass.getinstance().inventoryMasterCategoryList;
            }

            if (array.size() > 0) {
                String selectedCat = array.get(0).cat_name;
                ArrayList<Category> subList = array.get(0).subcategories;
                DamaraSubCategory blankFragment = new DamaraSubCategory();
                Bundle args = new Bundle();
                args.putParcelableArrayList("subcat", subList);
                args.putString("selectedCatName", selectedCat);
                args.putInt("level", 0);
                blankFragment.setArguments(args);
                // The activity's fragment manager is used, so mainListFrameDamara_blank is found
                // anywhere in the activity's view tree. Nothing is added to the back stack, so
                // this level replaces whatever list was there.
                FragmentManager mFragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                mFragmentTransaction.replace(R.id.mainListFrameDamara_blank, blankFragment);
                mFragmentTransaction.commitAllowingStateLoss();
            } else {
                TextView tv = (TextView) view.findViewById(R.id.empty_msg);
                tv.setVisibility(View.VISIBLE);
                tv.setTextColor(JfColors.get("menu_text_color"));
                tv.setBackground(make_border(JfColors.get("menu_text_color")));
            }
            return view;
        }

        /**
         * A static nested class cannot call the outer instance's make_border, so this copy draws
         * the same 1 px bordered, 8 px rounded box.
         */
        public Drawable make_border(int color) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor("#75000000"));
            gradientDrawable.setStroke(1, color);
            gradientDrawable.setCornerRadius(8);
            return gradientDrawable;
        }
    }

    /**
     * Shows one image row per top-level category in category_frag_holder. Tapping a category with
     * no children opens ProductViewActivity for it. Tapping a category with children replaces the
     * blank frame with a level-0 list of those children, closes the drawer and returns the pager
     * to COLLECTION.
     */
    public static class DamaraCategoryFragment extends Fragment {
        public static DamaraCategoryFragment newInstance(int page) {
            Bundle args = new Bundle();
            args.putInt("page", page);
            DamaraCategoryFragment fragment = new DamaraCategoryFragment();
            fragment.setArguments(args);
            return fragment;
        }

        private RecyclerView rvDamaraCategory;
        private CustomDamaraCategoryAdapter adapter;
        private ArrayList<Category> catMainList;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.damara_category, container, false);
            // In inventory mode with a null or empty list, only the empty message is shown and the
            // RecyclerView is left unset. Every other case binds the list.
            if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")
                    && (SingletonClass.getinstance().inventoryMasterCategoryList == null
                    || SingletonClass.getinstance().inventoryMasterCategoryList.size() == 0)) {
                TextView empty_msg = (TextView) view.findViewById(R.id.empty_msg);
                empty_msg.setVisibility(View.VISIBLE);
            } else {
                rvDamaraCategory = (RecyclerView) view.findViewById(R.id.rvDamaraCategory);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvDamaraCategory.setLayoutManager(mLayoutManager);
                rvDamaraCategory.setNestedScrollingEnabled(false);
                setupLeftNavigationCategories(SingletonClass.getinstance().whichMaster);
            }
            return view;
        }

        /**
         * Picks the list for whichMaster and binds a new adapter to it. rvDamaraCategory must
         * already be found, which is why onCreateView calls this only in the branch that looks it
         * up.
         */
        public void setupLeftNavigationCategories(String whichMaster) {
            if (whichMaster.equalsIgnoreCase("design_master")) {
                catMainList = SingletonClass.getinstance().designMasterCategoryList;
            } else {
                catMainList = SingletonClass.getinstance().inventoryMasterCategoryList;
            }
            adapter = new CustomDamaraCategoryAdapter(catMainList);
            rvDamaraCategory.setAdapter(adapter);
        }

        public class CustomDamaraCategoryAdapter extends RecyclerView.Adapter<CustomDamaraCategoryAdapter.MyViewHolder> {
            private ArrayList<Category> categoryList;

            public CustomDamaraCategoryAdapter(ArrayList<Category> categoryList) {
                this.categoryList = categoryList;
            }

            @NonNull
            @Override
            public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.custom_damara_category_view, viewGroup, false);
                return new MyViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
                Category model = categoryList.get(i);
                if (model != null) {
                    // The image URL is the trimmed "cdn" setting, then a fixed category folder,
                    // then the category's image name. Loading and failing both show default_img.
                    GlideApp.with(getActivity())
                            .load(SingletonClass.getinstance().settings.get("cdn").trim() + "uploads/branding_image/category/" + model.cat_image)
                            .apply(new RequestOptions().placeholder(R.drawable.default_img).error(R.drawable.default_img))
                            .into(myViewHolder.ivDamaraCategory);
                }
            }

            @Override
            public int getItemCount() {
                return categoryList.size();
            }

            class MyViewHolder extends RecyclerView.ViewHolder {
                private ImageView ivDamaraCategory;
                private FragmentManager frgManager;
                private FragmentTransaction frgTransaction;
                private DamaraSubCategory fragment;

                MyViewHolder(@NonNull View itemView) {
                    super(itemView);
                    ivDamaraCategory = (ImageView) itemView.findViewById(R.id.ivDamaraCategory);
                    ivDamaraCategory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The bounds check skips taps whose layout position is past the end of
                            // the list.
                            int position = getLayoutPosition();
                            fragment = null;
                            if (position < categoryList.size()) {
                                String selectedCat = categoryList.get(position).cat_name;
                                // Reading catMainList here is the same as reading categoryList,
                                // because setupLeftNavigationCategories builds the adapter from
                                // catMainList.
                                ArrayList<Category> sunCatModel = catMainList.get(position).subcategories;
                                String categoryId = catMainList.get(position).id;
                                String categoryCount = catMainList.get(position).count + "";
                                String imageType = catMainList.get(position).image_type + "";
                                String default_sort = catMainList.get(position).default_sort + "";
                                if (sunCatModel == null || sunCatModel.isEmpty()) {
                                    String cat_name = selectedCat;
                                    // With the setting "no", the name is cut before the character
                                    // in front of "(": in "Rings (RG)", '(' is at index 6, so
                                    // substring(0, 5) gives "Rings". A name without "(" passes
                                    // through unchanged.
                                    if (SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no")) {
                                        if (selectedCat.contains("("))
                                            cat_name = selectedCat.substring(0, (selectedCat.indexOf('(')) - 1);
                                    }
                                    Intent intent = new Intent(getActivity(), ProductViewActivity.class);
                                    intent.putExtra("cat_id", categoryId);
                                    intent.putExtra("cat_name", cat_name);
                                    intent.putExtra("matrix_count", categoryCount);
                                    intent.putExtra("mode", "simple");
                                    intent.putExtra("image_type", imageType);
                                    intent.putExtra("sort", default_sort);
                                    intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                                    // Only the category-search filters are cleared, so the product
                                    // list opens unfiltered; quick-search values are left as they
                                    // are.
                                    if (SingletonClass.getinstance() != null) {
                                        SingletonClass.getinstance().catSearchDesigNo = "";
                                        SingletonClass.getinstance().catSearchDesigNoState = "";
                                        SingletonClass.getinstance().catSearchPriceCode = "";
                                        SingletonClass.getinstance().catSearchWeightMin = "";
                                        SingletonClass.getinstance().catSearchWeightMax = "";
                                        SingletonClass.getinstance().catSearchSelectedCategories = "";
                                        SingletonClass.getinstance().catSearchSelectedPieces.clear();
                                        SingletonClass.getinstance().catSearchSelectedWidth.clear();
                                        SingletonClass.getinstance().catSearchSelectedKeywords.clear();
                                    }
                                    startActivity(intent);
                                } else {
                                    addFragWithArray(sunCatModel, selectedCat);
                                }
                            }
                        }
                    });
                }

                /**
                 * Shows the tapped category's children as a level-0 list in the blank frame,
                 * without a back stack entry, so its Back row is hidden. It then closes the drawer
                 * and moves the pager to COLLECTION, where that frame is shown.
                 */
                private void addFragWithArray(final ArrayList<Category> subList, String selectedCat) {
                    fragment = new DamaraSubCategory();
                    frgManager = getActivity().getSupportFragmentManager();
                    frgTransaction = frgManager.beginTransaction();
                    Bundle args = new Bundle();
                    args.putParcelableArrayList("subcat", subList);
                    args.putString("selectedCatName", selectedCat);
                    args.putInt("level", 0);
                    fragment.setArguments(args);
                    frgTransaction.replace(R.id.mainListFrameDamara_blank, fragment);
                    frgTransaction.commitAllowingStateLoss();
                    drawer_right.closeDrawer(END);
                    pagerHomeScreen.setCurrentItem(0);
                }
            }
        }
    }

    /**
     * SEARCH page. Design number, price code and weight are edited in panels that expand one at a
     * time. Collection, pieces, width and keywords open picker activities whose choices live in
     * SingletonClass. Check icons show which filters hold a value. Search sends every non-empty
     * filter to Category_Count and opens ProductViewActivity with them.
     */
    public static class DamaraQuickSearchFragment extends Fragment {

        private LinearLayout llDesignNo, llDesignNoContent, llPriceCode, llWeight, llpieces, llwidth, llkeyword, llcollection;
        private TextView tvDesignNo, tvPriceCode, tvWeight, tvPieces, tvWidth, tvKeywords, tvCollection,tvweightmax,tvweightmin,tvrange;
        private CheckBox cbDesignNo;
        private Button btnReset, btnSearch;
        private RelativeLayout llWeightExpanded;
        private EditText etDesignNo, etPriceCode, etWeightMin, etWeightMax;
        ImageView chk_degine, chk_pricecode, chk_weight, chk_collection, chk_price, chk_width, chk_keyword;
        /**
         * Name of the open panel: "", "designNo", "priceCode" or "weight". It is static, so every
         * instance of this fragment shares it, and collapse sets it back to "".
         */
        private static String expanded = "";
        private NetworkCommunication net;

        public static DamaraQuickSearchFragment newInstance(int page) {
            Bundle args = new Bundle();
            args.putInt("page", page);
            DamaraQuickSearchFragment fragment = new DamaraQuickSearchFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Reads TextView's private cursor resource id and editor through reflection. It tints that
         * drawable with SRC_IN and stores it back into the editor's cursor drawable array. If any
         * field lookup, access or drawable load fails, the exception is swallowed and the default
         * cursor stays.
         */
        public static void setCursorColor(EditText editText, @ColorInt int color) {
            try {
                // Get the cursor resource id
                Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                field.setAccessible(true);
                int drawableResId = field.getInt(editText);

                // Get the editor
                field = TextView.class.getDeclaredField("mEditor");
                field.setAccessible(true);
                Object editor = field.get(editText);

                // Get the drawable and set a color filter
                Drawable drawable = ContextCompat.getDrawable(editText.getContext(), drawableResId);
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                // Both slots of the editor's array get the same tinted drawable.
                Drawable[] drawables = {drawable, drawable};

                // Set the drawables
                field = editor.getClass().getDeclaredField("mCursorDrawable");
                field.setAccessible(true);
                field.set(editor, drawables);
            } catch (Exception ignored) {
            }
        }

        // animation
        public static void expand(final View v, final EditText editText) {
            v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // targetHeight is the height reported by this measure pass, and the animation grows
            // the view toward it.
            final int targetHeight = v.getMeasuredHeight();

            // The view starts at 1 px and visible, so the first animation frames grow it from
            // almost nothing instead of showing it at full height.
            v.getLayoutParams().height = 1;
            v.setVisibility(View.VISIBLE);
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // Height grows linearly: with a target of 300 px, halfway gives 150 px. On the
                    // last frame it switches to WRAP_CONTENT, so the panel can resize with its
                    // content afterwards.
                    v.getLayoutParams().height = interpolatedTime == 1
                            ? ViewGroup.LayoutParams.WRAP_CONTENT
                            : (int) (targetHeight * interpolatedTime);
                    v.requestLayout();
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            // Expansion speed of 1dp/ms
            a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
            v.startAnimation(a);
            // The keyboard's action becomes Done, and the given field takes focus with the soft
            // keyboard forced open.
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }

        public static void collapse(final View v) {

            // Starts from the height of the last measurement and shrinks linearly. On the final
            // frame the view becomes GONE. expand sets its own starting height, so the height left
            // over here does not matter for the next opening.
            final int initialHeight = v.getMeasuredHeight();

            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    if (interpolatedTime == 1) {
                        v.setVisibility(View.GONE);
                    } else {
                        v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                        v.requestLayout();
                    }
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            // Collapse speed of 1dp/ms
            a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
            v.startAnimation(a);
            // expanded is cleared when the collapse starts, so a handler that switches panels must
            // set the new name after calling collapse, as the click handlers below do.
            expanded = "";
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.damara_quick_search, container, false);

            net = new NetworkCommunication(getActivity());

            llDesignNoContent = (LinearLayout) view.findViewById(R.id.llDesignNoContent);
            tvDesignNo = (TextView) view.findViewById(R.id.tvDesignNo);
            cbDesignNo = (CheckBox) view.findViewById(R.id.cbDesignNo);
            tvPriceCode = (TextView) view.findViewById(R.id.tvPriceCode);
            tvWeight = (TextView) view.findViewById(R.id.tvWeight);
            tvCollection = (TextView) view.findViewById(R.id.tvCollection);
            tvPieces = (TextView) view.findViewById(R.id.tvPieces);
            tvWidth = (TextView) view.findViewById(R.id.tvWidth);
            tvKeywords = (TextView) view.findViewById(R.id.tvKeywords);
            tvrange = (TextView) view.findViewById(R.id.rang);
            tvDesignNo.setTextColor(JfColors.get("menu_text_color"));
            CompoundButtonCompat.setButtonTintList(cbDesignNo, ColorStateList.valueOf(JfColors.get("menu_text_color")));
            tvPriceCode.setTextColor(JfColors.get("menu_text_color"));
            tvWeight.setTextColor(JfColors.get("menu_text_color"));
            tvCollection.setTextColor(JfColors.get("menu_text_color"));
            tvPieces.setTextColor(JfColors.get("menu_text_color"));
            tvWidth.setTextColor(JfColors.get("menu_text_color"));
            tvKeywords.setTextColor(JfColors.get("menu_text_color"));
            // Uses the outer fragment's static shade, which is set in its onCreateView.
            tvrange.setTextColor(menuTextColor_150);
            btnSearch = (Button) view.findViewById(R.id.btnSearch);
            btnReset = (Button) view.findViewById(R.id.btnReset);
            btnReset.setBackgroundColor(JfColors.get("menu_text_color"));
            btnSearch.setBackgroundColor(JfColors.get("menu_text_color"));
            btnSearch.setTextColor(JfColors.get("btn_primary_color"));
            btnReset.setTextColor(JfColors.get("btn_primary_color"));
            llWeightExpanded = (RelativeLayout) view.findViewById(R.id.llWeightExpanded);
            etDesignNo = (EditText) view.findViewById(R.id.etDesignNo);
            etPriceCode = (EditText) view.findViewById(R.id.etPriceCode);
            etWeightMin = (EditText) view.findViewById(R.id.etWeightMin);
            etWeightMax = (EditText) view.findViewById(R.id.etWeightMax);
            // Cursor, hint and text colours are applied to all four inputs, with the hint shade
            // lighter than the typed text.
            setCursorColor(etDesignNo, menuTextColor_100);
            setCursorColor(etPriceCode, menuTextColor_100);
            setCursorColor(etWeightMax, menuTextColor_100);
            setCursorColor(etWeightMin, menuTextColor_100);

            etDesignNo.setHintTextColor(menuTextColor_100);
            etPriceCode.setHintTextColor(menuTextColor_100);
            etWeightMin.setHintTextColor(menuTextColor_100);
            etWeightMax.setHintTextColor(menuTextColor_100);
            etDesignNo.setTextColor(JfColors.get("menu_text_color"));
            etPriceCode.setTextColor(JfColors.get("menu_text_color"));
            etWeightMax.setTextColor(JfColors.get("menu_text_color"));
            etWeightMin.setTextColor(JfColors.get("menu_text_color"));
            chk_degine = (ImageView) view.findViewById(R.id.ivs_design);
            chk_pricecode = (ImageView) view.findViewById(R.id.ivs_pricecode);
            chk_weight = (ImageView) view.findViewById(R.id.ivs_weight);
            chk_collection = (ImageView) view.findViewById(R.id.ivs_collection);
            chk_price = (ImageView) view.findViewById(R.id.ivs_price);
            chk_width = (ImageView) view.findViewById(R.id.ivs_width);
            chk_keyword = (ImageView) view.findViewById(R.id.ivs_keyword);
            tvweightmax = (TextView) view.findViewById(R.id.tv_weightmax);
            tvweightmax.setTextColor(JfColors.get("menu_bg_color"));
            tvweightmin = (TextView) view.findViewById(R.id.tv_weightmin);
            tvweightmin.setTextColor(JfColors.get("menu_bg_color"));


            // Toggles the design number panel and closes any other open panel first. If weight is
            // open, tapping here collapses the weight panel, sets expanded to "designNo" and
            // expands the design panel. If design is already open, it just collapses.
            tvDesignNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (expanded.isEmpty()) {
                        expanded = "designNo";
                        expand(llDesignNoContent, etDesignNo);
                    } else if (expanded.equalsIgnoreCase("designNo")) {
                        collapse(llDesignNoContent);
                    } else if (expanded.equalsIgnoreCase("priceCode")) {
                        collapse(etPriceCode);
                        expanded = "designNo";
                        expand(llDesignNoContent, etDesignNo);
                    } else if (expanded.equalsIgnoreCase("weight")) {
                        collapse(llWeightExpanded);
                        expanded = "designNo";
                        expand(llDesignNoContent, etDesignNo);
                    }
                }
            });

            // The price code panel is the EditText itself, so it is passed as both the view to
            // animate and the field to focus.
            tvPriceCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (expanded.isEmpty()) {
                        expanded = "priceCode";
                        expand(etPriceCode, etPriceCode);
                    } else if (expanded.equalsIgnoreCase("designNo")) {
                        collapse(llDesignNoContent);
                        expanded = "priceCode";
                        expand(etPriceCode, etPriceCode);
                    } else if (expanded.equalsIgnoreCase("priceCode")) {
                        collapse(etPriceCode);
                    } else if (expanded.equalsIgnoreCase("weight")) {
                        collapse(llWeightExpanded);
                        expanded = "priceCode";
                        expand(etPriceCode, etPriceCode);
                    }
                }
            });

            // Opening the weight panel focuses the minimum field.
            tvWeight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (expanded.isEmpty()) {
                        expanded = "weight";
                        expand(llWeightExpanded, etWeightMin);
                    } else if (expanded.equalsIgnoreCase("designNo")) {
                        collapse(llDesignNoContent);
                        expanded = "weight";
                        expand(llWeightExpanded, etWeightMin);
                    } else if (expanded.equalsIgnoreCase("priceCode")) {
                        collapse(etPriceCode);
                        expanded = "weight";
                        expand(llWeightExpanded, etWeightMin);
                    } else if (expanded.equalsIgnoreCase("weight")) {
                        collapse(llWeightExpanded);
                    }
                }
            });

            // Opens the collection tree picker tagged "damara_home". On return, onResume shows the
            // collection check icon when quickSearchSelectedCategories is not empty.
            tvCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), MultiCatSelectTreeActivity.class);
                    intent.putExtra("from","damara_home");
                    startActivity(intent);
                }
            });

            // Pieces picker in quick_search mode. Its check icon is chk_price, which onResume
            // shows when quickSearchSelectedPieces has entries.
            tvPieces.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), MultiSelectionOptionList.class);
                    intent.putExtra("from", "Piece");
                    intent.putExtra("mode", "quick_search");
                    startActivity(intent);
                }
            });

            tvWidth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), MultiSelectionOptionList.class);
                    intent.putExtra("from", "Width");
                    intent.putExtra("mode", "quick_search");
                    startActivity(intent);
                }
            });

            tvKeywords.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), SearchByKeywords.class);
                    intent.putExtra("mode", "quick_search");
                    startActivity(intent);
                }
            });

            // Check icons follow the text as it is typed: empty hides the icon, and anything else
            // shows it.
            etDesignNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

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
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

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
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The weight icon depends on both fields, so each watcher also checks the
                    // other one. With min "2" and max "" the icon shows; clearing min while max is
                    // empty hides it.
                    if (s.length() <= 0 && etWeightMin.getText().length() <= 0) {
                        chk_weight.setVisibility(View.GONE);

                    } else {
                        chk_weight.setVisibility(View.VISIBLE);

                    }
                }
            });

            etWeightMin.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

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

            // Clearing the fields fires the text watchers, and the explicit hides also cover icons
            // that have no watcher. The shared quick-search fields are emptied, so onResume does
            // not restore old values.
            btnReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etDesignNo.setText("");
                    etPriceCode.setText("");
                    etWeightMin.setText("");
                    etWeightMax.setText("");
                    cbDesignNo.setChecked(false);
                    chk_degine.setVisibility(View.GONE);
                    chk_pricecode.setVisibility(View.GONE);
                    chk_weight.setVisibility(View.GONE);
                    chk_collection.setVisibility(View.GONE);
                    chk_price.setVisibility(View.GONE);
                    chk_width.setVisibility(View.GONE);
                    chk_keyword.setVisibility(View.GONE);
                    if (SingletonClass.getinstance() != null) {
                        SingletonClass.getinstance().quickSearchDesigNo = "";
                        SingletonClass.getinstance().quickSearchDesigNoState = "";
                        SingletonClass.getinstance().quickSearchPriceCode = "";
                        SingletonClass.getinstance().quickSearchWeightMin = "";
                        SingletonClass.getinstance().quickSearchWeightMax = "";
                        SingletonClass.getinstance().quickSearchSelectedCategories = "";
                        SingletonClass.getinstance().quickSearchSelectedPieces.clear();
                        SingletonClass.getinstance().quickSearchSelectedWidth.clear();
                        SingletonClass.getinstance().quickSearchSelectedKeywords.clear();
                    }

                }
            });

            // Calls this fragment's own fetchQuickSearchCount, which sends the form's filters, not
            // the outer filterless one.
            btnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fetchQuickSearchCount();
                }
            });
            llDesignNo = (LinearLayout) view.findViewById(R.id.llDesignNo);
            llPriceCode = (LinearLayout) view.findViewById(R.id.llPriceCode);
            llWeight = (LinearLayout) view.findViewById(R.id.llWeight);
            llcollection = (LinearLayout) view.findViewById(R.id.llcollection);
            llpieces = (LinearLayout) view.findViewById(R.id.llpieces);
            llwidth = (LinearLayout) view.findViewById(R.id.llwidth);
            llkeyword = (LinearLayout) view.findViewById(R.id.llkeyword);

            llDesignNo.setBackground(make_border(JfColors.get("menu_text_color")));
            llPriceCode.setBackground(make_border(JfColors.get("menu_text_color")));
            llcollection.setBackground(make_border(JfColors.get("menu_text_color")));
            llWeight.setBackground(make_border(JfColors.get("menu_text_color")));
            llpieces.setBackground(make_border(JfColors.get("menu_text_color")));
            llwidth.setBackground(make_border(JfColors.get("menu_text_color")));
            llkeyword.setBackground(make_border(JfColors.get("menu_text_color")));
            etDesignNo.setBackground(make_border(menuTextColor_150));
            etPriceCode.setBackground(make_border(menuTextColor_150));
            etWeightMin.setBackground(make_border(menuTextColor_150));
            etWeightMax.setBackground(make_border(menuTextColor_150));


            return view;
        }

        /**
         * A 2 px stroke on the same translucent fill, with square corners because no radius is
         * set.
         */
        public Drawable make_border(int color) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor("#75000000"));
            gradientDrawable.setStroke(2, color);
            return gradientDrawable;
        }

        /**
         * Refills the form from SingletonClass whenever this page becomes current or the user
         * comes back from a picker activity. setText fires the watchers, so the design, price and
         * weight icons also update from the restored text.
         */
        @Override
        public void onResume() {
            super.onResume();
            if (SingletonClass.getinstance() != null) {
                etDesignNo.setText("" + SingletonClass.getinstance().quickSearchDesigNo);
                // "1" checks the box; any other stored value, including "", leaves it unchecked.
                cbDesignNo.setChecked(SingletonClass.getinstance().quickSearchDesigNoState.equals("1") ? true : false);
                etPriceCode.setText("" + SingletonClass.getinstance().quickSearchPriceCode);
                etWeightMin.setText("" + SingletonClass.getinstance().quickSearchWeightMin);
                etWeightMax.setText("" + SingletonClass.getinstance().quickSearchWeightMax);
                if (SingletonClass.getinstance().quickSearchDesigNo.isEmpty()) {
                    chk_degine.setVisibility(View.GONE);

                } else {
                    chk_degine.setVisibility(View.VISIBLE);
                }
                if (SingletonClass.getinstance().quickSearchPriceCode.isEmpty()) {
                    chk_pricecode.setVisibility(View.GONE);

                } else {
                    chk_pricecode.setVisibility(View.VISIBLE);

                }

                if (!SingletonClass.getinstance().quickSearchWeightMin.isEmpty()) {
                    chk_weight.setVisibility(View.VISIBLE);

                }
                if (!SingletonClass.getinstance().quickSearchWeightMax.isEmpty()) {
                    chk_collection.setVisibility(View.VISIBLE);

                }


                // The collection icon follows quickSearchSelectedCategories, the comma-separated
                // ids used as cat_id in the search request.
                if (SingletonClass.getinstance().quickSearchSelectedCategories.isEmpty()) {
                    chk_collection.setVisibility(View.GONE);

                } else {
                    chk_collection.setVisibility(View.VISIBLE);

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

        }

        /**
         * Saves the typed values when the page or screen is left, but not in inventory mode. There
         * the values are dropped, and the outer onResume also wipes the stored ones.
         */
        @Override
        public void onPause() {
            super.onPause();
            if (!SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {
                SingletonClass.getinstance().quickSearchDesigNo = etDesignNo.getText().toString();
                SingletonClass.getinstance().quickSearchDesigNoState = cbDesignNo.isChecked() ? "1" : "0";
                SingletonClass.getinstance().quickSearchPriceCode = etPriceCode.getText().toString();
                SingletonClass.getinstance().quickSearchWeightMin = etWeightMin.getText().toString();
                SingletonClass.getinstance().quickSearchWeightMax = etWeightMax.getText().toString();
            }
        }

        /**
         * Sends only the filters that hold a value. Design "R12" with the box checked adds state
         * "1" and item_code "R12". Weight min "2" with max empty sends min_weight "2" and
         * max_weight "0". Selected lists are joined with commas, so pieces ["3","5"] become "3,5".
         * piece_value comes from the parallel values list.
         */
        public void fetchQuickSearchCount() {
            String url = net.Server + net.Folder + "Category_Count";
            HashMap<String, String> params = new HashMap<>();
            params.put("mode", "quick_search");
            params.put("company_code",Constants.getCompanyCode());
            params.put("user_id", SingletonClass.getinstance().userId);
            if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                params.put("table", "design_master");
                params.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
            } else {
                params.put("table", "inventory_master");
                params.put("inventory_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
            }
            String designNo = etDesignNo.getText().toString();
            boolean state = cbDesignNo.isChecked();
            if (!designNo.isEmpty()) {
                params.put("state", state ? "1" : "0");
                params.put("item_code", designNo);
            }
            String priceCode = etPriceCode.getText().toString();
            if (!priceCode.isEmpty()) params.put("price_code", priceCode);
            String minWeight = etWeightMin.getText().toString();
            String maxWeight = etWeightMax.getText().toString();
            if (!minWeight.isEmpty() || !maxWeight.isEmpty()) {
                if (minWeight.isEmpty()) params.put("min_weight", "0");
                else params.put("min_weight", minWeight);
                if (maxWeight.isEmpty()) params.put("max_weight", "0");
                else params.put("max_weight", maxWeight);
            }
            if (!SingletonClass.getinstance().quickSearchSelectedCategories.isEmpty())
                params.put("cat_id", SingletonClass.getinstance().quickSearchSelectedCategories);
            if (!SingletonClass.getinstance().quickSearchSelectedPieces.isEmpty()) {
                params.put("piece", TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedPieces));
                params.put("piece_value", TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedPiecesValues));
            }
            if (!SingletonClass.getinstance().quickSearchSelectedWidth.isEmpty())
                params.put("width_value", TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedWidth));
            if (!SingletonClass.getinstance().quickSearchSelectedKeywords.isEmpty())
                params.put("keywords", TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedKeywords));
            JfServer.request(getActivity(), url, params, "DamaraHomeTabFrag", "Category_Count", new JfServer.onJfSResponse() {
                @Override
                public void onRequestStart() {
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The form is stored before the product screen opens, so onResume can
                        // restore it on return. The product screen receives the raw field text,
                        // including empty strings, as extras.
                        SingletonClass.getinstance().quickSearchDesigNo = etDesignNo.getText().toString();
                        SingletonClass.getinstance().quickSearchDesigNoState = cbDesignNo.isChecked() ? "1" : "0";
                        SingletonClass.getinstance().quickSearchPriceCode = etPriceCode.getText().toString();
                        SingletonClass.getinstance().quickSearchWeightMin = etWeightMin.getText().toString();
                        SingletonClass.getinstance().quickSearchWeightMax = etWeightMax.getText().toString();
                        Intent productsIntent = new Intent(getActivity(), ProductViewActivity.class);
                        productsIntent.putExtra("cat_id", SingletonClass.getinstance().quickSearchSelectedCategories);
                        productsIntent.putExtra("mode", "quick_search");
                        productsIntent.putExtra("cat_name", "Quick Search");
                        if (jsonObject.has("count"))
                            productsIntent.putExtra("matrix_count", jsonObject.getInt("count") + "");
                        else
                            productsIntent.putExtra("matrix_count", "0");
                        productsIntent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                        productsIntent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                        productsIntent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                        productsIntent.putExtra("state", cbDesignNo.isChecked() ? "1" : "0");
                        productsIntent.putExtra("item_code", etDesignNo.getText().toString());
                        productsIntent.putExtra("price_code", etPriceCode.getText().toString());
                        productsIntent.putExtra("min_weight", etWeightMin.getText().toString());
                        productsIntent.putExtra("max_weight", etWeightMax.getText().toString());
                        startActivity(productsIntent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {

                    // A failed count still saves the form and opens the product screen, with count
                    // "0".
                    SingletonClass.getinstance().quickSearchDesigNo = etDesignNo.getText().toString();
                    SingletonClass.getinstance().quickSearchDesigNoState = cbDesignNo.isChecked() ? "1" : "0";
                    SingletonClass.getinstance().quickSearchPriceCode = etPriceCode.getText().toString();
                    SingletonClass.getinstance().quickSearchWeightMin = etWeightMin.getText().toString();
                    SingletonClass.getinstance().quickSearchWeightMax = etWeightMax.getText().toString();
                    Intent productsIntent = new Intent(getActivity(), ProductViewActivity.class);
                    productsIntent.putExtra("cat_id", SingletonClass.getinstance().quickSearchSelectedCategories);
                    productsIntent.putExtra("mode", "quick_search");
                    productsIntent.putExtra("cat_name", "Quick Search");
                    productsIntent.putExtra("matrix_count", "0");
                    productsIntent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                    productsIntent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                    productsIntent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                    productsIntent.putExtra("state", cbDesignNo.isChecked() ? "1" : "0");
                    productsIntent.putExtra("item_code", etDesignNo.getText().toString());
                    productsIntent.putExtra("price_code", etPriceCode.getText().toString());
                    productsIntent.putExtra("min_weight", etWeightMin.getText().toString());
                    productsIntent.putExtra("max_weight", etWeightMax.getText().toString());
                    startActivity(productsIntent);
                }
            });
        }
    }


    /**
     * Inflates one banner page per brandingList entry and loads its image from IMG_BRANDING_FOLDER
     * into a KenBurnsView.
     */
    public static class ViewPagerAdapter extends PagerAdapter {
        Context context;
        LayoutInflater inflater;
        private final HashMap<String, Branding> brandingList;

        public ViewPagerAdapter(Context context, HashMap<String, Branding> brandingList) {
            this.context = context;
            this.brandingList = brandingList;
            if (context != null)
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return brandingList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = inflater.inflate(R.layout.custom_damara_banner_view, container, false);
            // The page position maps to the key position + "", so position 2 reads key "2".
            Branding brandingModel = brandingList.get(position + "");
            KenBurnsView ivKenburn = (KenBurnsView) view.findViewById(R.id.ivKenburn);
            // Logs the full image URL under the tag "Branding" each time a page is built.
            Log.e("Branding", "instantiateItem: "+SingletonClass.getinstance().IMG_BRANDING_FOLDER+brandingModel.img);
            Picasso.get().load(SingletonClass.getinstance().IMG_BRANDING_FOLDER + brandingModel.img).placeholder(R.drawable.default_img).error(R.drawable.default_img).into(ivKenburn);
            // The page view is itself the key object, so isViewFromObject can compare by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Requires custom_damara_banner_view's root to be a RelativeLayout; any other root
            // makes this cast throw.
            container.removeView((RelativeLayout) object);
        }
    }

    /**
     * Lists one level of the category tree by name. Arguments supply the level's list and a level
     * number: 0 for the first level, 1 for every deeper one. At levels above 0, row 0 is the Back
     * entry and pops the back stack. Other rows open products or push the next level.
     */
    public static class DamaraSubCategory extends Fragment {
        private RecyclerView rvDamaraSubCategory;
        private CustomDamaraSubCategoryAdapter adapterSub;
        private ArrayList<Category> catsubCat;
        private int level;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.damara_subcategories, container, false);
            Bundle bundle = getArguments();
            if (bundle != null) {
                // The arguments must be present, because the list read here is copied below.
                catsubCat = bundle.getParcelableArrayList("subcat");
                level = bundle.getInt("level");
                Log.e("SubCat", catsubCat + "");
            }
            rvDamaraSubCategory = (RecyclerView) view.findViewById(R.id.rvDamaraSubCategory);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvDamaraSubCategory.setLayoutManager(mLayoutManager);

            rvDamaraSubCategory.setNestedScrollingEnabled(false);

            // The list is copied so removing the Back entry does not change the Category list
            // shared through SingletonClass.
            ArrayList<Category> mainModelArrayList = new ArrayList<Category>(catsubCat);
            // top level hides the leading "Back" entry
            if (level == 0 && !mainModelArrayList.isEmpty()) {
                mainModelArrayList.remove(0);
            }
            adapterSub = new CustomDamaraSubCategoryAdapter(mainModelArrayList);
            rvDamaraSubCategory.setAdapter(adapterSub);
            return view;
        }

        public class CustomDamaraSubCategoryAdapter extends RecyclerView.Adapter<CustomDamaraSubCategoryAdapter.MyViewHolder> {

            private ArrayList<Category> categoryList;

            public CustomDamaraSubCategoryAdapter(ArrayList<Category> categoryList) {
                this.categoryList = categoryList;
            }

            @NonNull
            @Override
            public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.custom_damara_sub_category_view, viewGroup, false);
                return new MyViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
                Category model = categoryList.get(i);
                if (model != null) {
                    // Rows show only the category name; the Back entry shows its name "Back".
                    myViewHolder.tvDamaraCatName.setText("" + model.cat_name);
                }
            }

            @Override
            public int getItemCount() {
                return categoryList.size();
            }

            public Drawable make_border(int color) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(Color.parseColor("#75000000"));
                gradientDrawable.setStroke(2, color);
                return gradientDrawable;
            }

            class MyViewHolder extends RecyclerView.ViewHolder {

                private TextView tvDamaraCatName;
                private FragmentManager frgManager;
                private FragmentTransaction frgTransaction;
                private DamaraSubCategory fragment;

                MyViewHolder(@NonNull View itemView) {
                    super(itemView);
                    tvDamaraCatName = (TextView) itemView.findViewById(R.id.tvDamaraCatName);
                    tvDamaraCatName.setTextColor(JfColors.get("menu_text_color"));
                    // Each row gets the menu text colour and the bordered box drawn by make_border
                    // above.
                    tvDamaraCatName.setBackground(make_border(JfColors.get("menu_text_color")));

                    tvDamaraCatName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = getLayoutPosition();
                            fragment = null;
                            if (position < categoryList.size()) {
                                // Row 0 is Back only past level 0, because level 0 dropped it.
                                // From a level-0 list [A, B], tapping A with children [Back, A1]
                                // pushes a level-1 list showing Back and A1, and tapping Back
                                // there pops back to [A, B].
                                if (position == 0 && level != 0)
                                    getActivity().getSupportFragmentManager().popBackStack();
                                else {
                                    String selectedCat = categoryList.get(position).cat_name;
                                    ArrayList<Category> sunCatModel = categoryList.get(position).subcategories;
                                    String categoryId = categoryList.get(position).id;
                                    String categoryCount = categoryList.get(position).count + "";
                                    String imageType = categoryList.get(position).image_type + "";
                                    String default_sort = categoryList.get(position).default_sort + "";
                                    if (sunCatModel == null || sunCatModel.isEmpty()) {
                                        String cat_name = selectedCat;
                                        // Same short-code trimming as the top-level categories:
                                        // "Rings (RG)" opens as "Rings".
                                        if (SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no")) {
                                            if (selectedCat.contains("("))
                                                cat_name = selectedCat.substring(0, (selectedCat.indexOf('(')) - 1);
                                        }
                                        Intent intent = new Intent(getActivity(), ProductViewActivity.class);
                                        intent.putExtra("cat_id", categoryId);
                                        intent.putExtra("cat_name", cat_name);
                                        intent.putExtra("matrix_count", categoryCount);
                                        intent.putExtra("mode", "simple");
                                        intent.putExtra("image_type", imageType);
                                        intent.putExtra("sort", default_sort);
                                        intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                                        if (SingletonClass.getinstance() != null) {
                                            SingletonClass.getinstance().catSearchDesigNo = "";
                                            SingletonClass.getinstance().catSearchDesigNoState = "";
                                            SingletonClass.getinstance().catSearchPriceCode = "";
                                            SingletonClass.getinstance().catSearchWeightMin = "";
                                            SingletonClass.getinstance().catSearchWeightMax = "";
                                            SingletonClass.getinstance().catSearchSelectedCategories = "";
                                            SingletonClass.getinstance().catSearchSelectedPieces.clear();
                                            SingletonClass.getinstance().catSearchSelectedWidth.clear();
                                            SingletonClass.getinstance().catSearchSelectedKeywords.clear();
                                        }
                                        startActivity(intent);
                                    } else {
                                        addFragWithArray(sunCatModel, selectedCat);
                                    }
                                }
                            }
                        }
                    });
                }

                /**
                 * Pushes the children as a level-1 list and adds it to the back stack under
                 * "subcat_damara". Its Back row and the system back both return one level. Level-0
                 * lists are placed without a back stack entry, so popping stops there.
                 */
                private void addFragWithArray(final ArrayList<Category> subList, String selectedCat) {
                    fragment = new DamaraSubCategory();
                    frgManager = getActivity().getSupportFragmentManager();
                    frgTransaction = frgManager.beginTransaction();
                    Bundle args = new Bundle();
                    args.putParcelableArrayList("subcat", subList);
                    args.putString("selectedCatName", selectedCat);
                    args.putInt("level", 1);
                    fragment.setArguments(args);
                    frgTransaction.replace(R.id.mainListFrameDamara_blank, fragment);
                    frgTransaction.addToBackStack("subcat_damara");
                    frgTransaction.commitAllowingStateLoss();
                }
            }
        }
    }
}
