/*
 * Builds a home screen with an auto-advancing banner carousel above a two-tab pager: a collection
 * tab that lists top-level categories and drills into nested subcategories, and a search tab that
 * gathers filters. When a connection is detected, onCreateView requests banner images and the
 * quick-search piece and width options; parsed banners feed ViewPagerAdapter, which a Timer
 * advances. The SingletonClass instance is shared state throughout: category lists, search
 * filters, the whichMaster table selector and the settings map are read and written here and by
 * the screens this code starts. The static colour fields and the static content-change listener
 * are assigned by the outer fragment before the nested fragments read them, so the outer fragment
 * must create its view first. Each search path asks the server for a match count, then starts
 * ProductViewActivity with that count and the filters as extras.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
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
import com.evravan.jewelflowpro.interfaces.OnViewContentChangeListener;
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

/**
 * Outer host fragment. It owns the banner carousel, the tab pager and its timer, and it runs the
 * category, count and option requests. The nested static fragments reach back to it only through
 * the static colour fields and the static listener.
 */
public class DamaraHomeFragment extends Fragment {

    /**
     * viewPager shows the banners, and pagerHomeScreen holds the two tabs. setPrimaryItem casts
     * the tab pager's container to CustomPager, so the layout must declare pagerHomeScreen as that
     * type.
     */
    private ViewPager viewPager, pagerHomeScreen;
    /**
     * Keys are the array index as a string ("0", "1", …), because ViewPagerAdapter looks entries
     * up with position + "".
     */
    private HashMap<String, Branding> brandingList;
    private NetworkCommunication net;
    private ViewPagerAdapter adapter;

    private SmartTabLayout smartTabLayout;

    /**
     * Static and shared with the nested static fragments, which read menuTextColor_100 and
     * menuTextColor_150. Those two are set in onCreateView, so nested fragments built before that
     * would see 0. menuTextColor is also set in onCreateView. btnprimarycolor and menuHeaderColor
     * are never assigned here.
     */
    private static int btnprimarycolor, menuTextColor, menuTextColor_100, menuTextColor_150, menuHeaderColor;

    /**
     * Index of the next banner the timer shows. The Runnable in fetchHomeScreenBannerImages shows
     * it, then increments it, and resets it to 0 once it equals the banner count.
     */
    private int currentPage;

    /**
     * Held so that a later banner load and onDestroyView can cancel the running schedule before it
     * is replaced or the view is gone.
     */
    private Timer swipeTimer;

    /**
     * Tab index that setPrimaryItem updates once a page's view exists. load_vp reapplies it, so
     * rebuilding the adapter keeps the user on the same tab.
     */
    private int mCurrentPosition;

    /**
     * Static, so the most recently initialized outer fragment's listener is the one the nested
     * category fragments call. It must be assigned in initializeViews before any subcategory
     * screen is created, because the nested fragments call it without a null check.
     */
    private static OnViewContentChangeListener onViewContentChangeListener;

    /**
     * Colours are computed before initializeViews because the tab styling and the inventory button
     * read menuTextColor. The nested search fragment reads the two variants built with the 150 and
     * 200 arguments.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        menuTextColor_100 = JfColors.get("menu_text_color", 150);
        menuTextColor_150 = JfColors.get("menu_text_color", 200);
        menuTextColor = JfColors.get("menu_text_color");

        View view = inflater.inflate(R.layout.fragment_damara_home, container, false);

        // Runs after inflation and after the colours are set. It also builds the tab adapter, so
        // the child fragments are created from here.
        initializeViews(view);

        // The fetch methods build their URLs from net.Server and net.Folder, so net must be
        // assigned before any of them runs.
        net = new NetworkCommunication(getActivity());
        ConnectionDetector cd = new ConnectionDetector(getActivity());

        Boolean isInternetPresent = cd.isConnectingToInternet();

        // Both startup requests run only when a connection is detected. Otherwise an alert is
        // shown and no banners or search options are loaded.
        if (isInternetPresent) {
            // The banner request sends the current user id and the fixed device string "Android".
            this.fetchHomeScreenBannerImages(SingletonClass.getinstance().userId, "Android");
            this.fetchQuickSearchParams();
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Common.init().showAlertDialog(getActivity(), "Internet Connection", "You dont have internet connection");
                }
            });
        }


        return view;
    }

    /**
     * Wires the tab strip, its colours and page listener, the inventory button, and the static
     * listener. It calls load_vp before attaching the tab strip.
     */
    private void initializeViews(View view) {

        viewPager = (ViewPager) view.findViewById(R.id.pager);
        pagerHomeScreen = view.findViewById(R.id.pagerHomeScreen);

        smartTabLayout = view.findViewById(R.id.pager_indicator);
        LinearLayout llTabs = view.findViewById(R.id.LLtabs);
        // The tab container gets the rounded border from make_border2 in the menu text colour.
        llTabs.setBackground(make_border2(menuTextColor));



        // Inactive tabs fall back to the menu text colour through this state list. The selected
        // tab's colours are also set by hand below and in onPageSelected, which overrides the list
        // for both tabs.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_active},
                new int[]{-android.R.attr.state_active},
        };

        int[] colors = new int[]{
                Color.BLACK,
                menuTextColor,
        };

        ColorStateList myList = new ColorStateList(states, colors);

        smartTabLayout.setDefaultTabTextColor(myList);


        // SmartTabLayout builds its tabs from the pager's adapter count and titles, so the adapter
        // must be set before setViewPager is called on the next line.
        load_vp();


        smartTabLayout.setViewPager(pagerHomeScreen);

        // Starts on tab 0 and paints it as selected: a filled rounded background from make_back
        // and black text, while tab 1 stays transparent. getTabAt(1) relies on the adapter
        // reporting exactly two pages.
        mCurrentPosition = 0;
        pagerHomeScreen.setCurrentItem(mCurrentPosition);
        smartTabLayout.getTabAt(0).setBackground(make_back(menuTextColor));
        smartTabLayout.getTabAt(1).setBackgroundColor(getResources().getColor(R.color.transparent));
        ((TextView) smartTabLayout.getTabAt(0)).setTextColor(Color.BLACK);
        // Repaints both tabs on each selection. Index 0 marks the collection tab, and any other
        // index marks the search tab, which fits because getCount returns 2.
        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {

                if (i == 0) {
                    smartTabLayout.getTabAt(0).setBackground(make_back(menuTextColor));
                    smartTabLayout.getTabAt(1).setBackgroundColor(getResources().getColor(R.color.transparent));
                    ((TextView) smartTabLayout.getTabAt(0)).setTextColor(Color.BLACK);
                    ((TextView) smartTabLayout.getTabAt(1)).setTextColor(menuTextColor);

                } else {
                    smartTabLayout.getTabAt(0).setBackgroundColor(getResources().getColor(R.color.transparent));
                    smartTabLayout.getTabAt(1).setBackground(make_back(menuTextColor));
                    ((TextView) smartTabLayout.getTabAt(1)).setTextColor(Color.BLACK);
                    ((TextView) smartTabLayout.getTabAt(0)).setTextColor(menuTextColor);
                }

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

// getting the Nav Inventory Button
        Button btnNavInventory = view.findViewById(R.id.nav_inventory_btn);
        // A loginFlag of "0" hides the inventory button. Any other value shows it.
        if (SingletonClass.getinstance().loginFlag.equals("0")) {
            btnNavInventory.setVisibility(View.GONE);
        } else {
            btnNavInventory.setVisibility(View.VISIBLE);
        }


        btnNavInventory.setTextColor(menuTextColor);

        // The button's border has only its right corners rounded (see make_left_border), so it
        // sits flush against its left neighbour.
        btnNavInventory.setBackground(make_left_border(menuTextColor));

        // If the design-master categories are already loaded, whichMaster is switched to
        // inventory_master before fetchQuickSearchCount reads it, so the count request targets the
        // inventory table. Otherwise the categories are fetched for the current whichMaster, and
        // the button must be pressed again to get the count.
        btnNavInventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SingletonClass.getinstance().designMasterCategoryList != null) {
                    SingletonClass.getinstance().whichMaster = "inventory_master";
                    fetchQuickSearchCount();

                } else {
                    fetchCat(SingletonClass.getinstance().userId, SingletonClass.getinstance().whichMaster);

                }

            }
        });


        // The nested fragments call this to bring the pager back to the collection tab, which is
        // where the subcategory screens are shown.
        onViewContentChangeListener = new OnViewContentChangeListener() {
            @Override
            public void onViewContentChange() {
                pagerHomeScreen.setCurrentItem(0);
            }
        };
    }


    /**
     * Creates a fresh adapter over the child fragment manager and restores mCurrentPosition.
     * fetchCat calls it again after storing a new category list so the tabs are rebuilt against
     * that list.
     */
    void load_vp() {
        CustomFragmentPagerAdapter pagerAdapter = new CustomFragmentPagerAdapter(getChildFragmentManager());
        pagerHomeScreen.setAdapter(pagerAdapter);
        pagerHomeScreen.setCurrentItem(mCurrentPosition);
    }

    /**
     * Fixed two-page adapter. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible tab's
     * fragment reach RESUMED, so the search fragment's onResume and onPause run as the user enters
     * and leaves that tab.
     */
    public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {

        CustomFragmentPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        /**
         * Position 0 yields the category list and position 1 the search form. Any other position
         * returns null, but getCount never allows one.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;

            switch (position) {

                case 0:
                    fragment = new DamaraCategoryFragment();
                    break;
                case 1:
                    fragment = new DamaraQuickSearchFragment();
                    break;

            }

            return fragment;
        }

        /**
         * Records the current tab only once its fragment has a view. It then asks the CustomPager
         * to measure that view when the pager's tag contains "normal"; the tag must be set in the
         * layout because toString is called on it.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            Fragment fragment =  (Fragment)object;
            CustomPager pager = (CustomPager) container;
            if (fragment != null && fragment.getView() != null) {
                mCurrentPosition = position;
                if (pager.getTag().toString().contains("normal")) {//all pagers who not required a wrap_content tag, assign a normal tag
                    pager.measureCurrentView(fragment.getView());
                }

            }
        }


        /**
         * The tab painting code in initializeViews indexes tabs 0 and 1 directly, so this count
         * and that code must change together.
         */
        @Override
        public int getCount() {

            return 2;
        }

        /**
         * SmartTabLayout uses these strings as the tab labels.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "COLLECTION";
                case 1:
                    return "SEARCH";
                default:
                    return "";


            }
        }

    }

    /**
     * Opens the product grid for the inventory button in quick_search mode with no filters. The
     * table and the name of the status parameter follow whichMaster, but both branches send the
     * same selected_design_status_master setting. Both callbacks clear the category-search and
     * quick-search text filters before starting the activity.
     */
    public void fetchQuickSearchCount() {

        String url = net.Server + net.Folder + "Category_Count";
        HashMap<String, String> ParamList = new HashMap<String, String>();
        ParamList.put("mode", "quick_search");
        ParamList.put("company_code", Constants.getCompanyCode());
        ParamList.put("user_id", SingletonClass.getinstance().userId);

        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
            ParamList.put("table", "design_master");
            ParamList.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
        } else {
            ParamList.put("table", "inventory_master");
            ParamList.put("inventory_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));

        }

        // JfServer calls onSuccess or onError with the raw response. This variant is passed no
        // extra flag, unlike the calls that pass false.
        JfServer.request(getActivity(), url, ParamList, "DamaraHomeFragment", "Category_Count", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {

                    // Expects a JSON object. A "count" of 12 becomes the extra "12", and a missing
                    // count gives "0".
                    JSONObject jsonObject = new JSONObject(response);

                    Intent imageGridActivity = new Intent(getActivity(), ProductViewActivity.class);
                    imageGridActivity.putExtra("cat_id", "");
                    imageGridActivity.putExtra("mode", "quick_search");
                    // On success the grid is titled "Inventory". The error path below titles it
                    // "Quick Search".
                    imageGridActivity.putExtra("cat_name", "Inventory");
                    if (jsonObject.has("count")) {
                        imageGridActivity.putExtra("matrix_count", "" + jsonObject.getInt("count"));
                    } else {
                        imageGridActivity.putExtra("matrix_count", "" + 0);
                    }

                    imageGridActivity.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                    imageGridActivity.putExtra("sort", SingletonClass.getinstance().defaultSort);
                    imageGridActivity.putExtra("which_master", SingletonClass.getinstance().whichMaster);


                    // State "0" and empty strings are passed so the grid starts without any
                    // design-number, price or weight filter.
                    imageGridActivity.putExtra("state", "0");
                    imageGridActivity.putExtra("item_code", "");
                    imageGridActivity.putExtra("price_code", "");
                    imageGridActivity.putExtra("min_weight", "");
                    imageGridActivity.putExtra("max_weight", "");

                    // Only the category-search selection lists are cleared here. The quick-search
                    // piece, width and keyword selections are left as they are.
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

                    startActivity(imageGridActivity);
                } catch (JSONException e) {
                    e.printStackTrace();
                    JfToast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG);
                }
            }

            // A network failure still opens the grid, with a count of "0" and the same empty
            // filters.
            @Override
            public void onError(VolleyError error) {

                Intent imageGridActivity = new Intent(getActivity(), ProductViewActivity.class);
                imageGridActivity.putExtra("cat_id", "");
                imageGridActivity.putExtra("mode", "quick_search");
                imageGridActivity.putExtra("cat_name", "Quick Search");
                imageGridActivity.putExtra("matrix_count", "" + 0);
                imageGridActivity.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                imageGridActivity.putExtra("sort", SingletonClass.getinstance().defaultSort);
                imageGridActivity.putExtra("which_master", SingletonClass.getinstance().whichMaster);


                imageGridActivity.putExtra("state", "0");
                imageGridActivity.putExtra("item_code", "");
                imageGridActivity.putExtra("price_code", "");
                imageGridActivity.putExtra("min_weight", "");
                imageGridActivity.putExtra("max_weight", "");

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

                startActivity(imageGridActivity);

            }
        });
    }

    /**
     * Loads the banners, then sets up the carousel: an adapter, a fade transformer, blocked touch,
     * and a timer that advances it. The map is rebuilt on every successful call, keyed by array
     * index, so the order follows the JSON array and not the "position" field.
     */
    public void fetchHomeScreenBannerImages(String userid, String device) {
        String url = net.Server + net.Folder + "Homescreen";
        HashMap<String, String> ParamList = new HashMap<String, String>();
        ParamList.put("user_id", userid);
        ParamList.put("company_code", Constants.getCompanyCode());
        ParamList.put("device", device);
        JfServer.request(getActivity(), url, ParamList, "DamaraHomeFragment", "Homescreen", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // A missing "branding" array throws JSONException, which is caught below, so
                    // the carousel stays empty.
                    JSONArray brandingArray = jsonObject.getJSONArray("branding");
                    brandingList = new HashMap<>();
                    for (int j = 0; j < brandingArray.length(); j++) {
                        JSONObject brandingType = brandingArray.getJSONObject(j);
                        Branding indBranding = new Branding();
                        indBranding.img = brandingType.getString("branding_img");
                        indBranding.position = brandingType.getString("position");

                        brandingList.put("" + j, indBranding);
                    }

                    // The carousel is set up only when at least one banner was parsed. With zero
                    // entries no adapter or timer is created.
                    if (brandingList != null && brandingList.size() > 0) {
                        adapter = new ViewPagerAdapter(getActivity(), brandingList);
                        viewPager.setAdapter(adapter);
                        // Returning true consumes every touch, so users cannot swipe banners. Only
                        // the timer changes pages.
                        viewPager.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                return true;
                            }
                        });

                        // translationX of -position × width cancels the normal slide, so pages sit
                        // on top of each other and cross-fade. At position 0.25 a page is shifted
                        // back by a quarter width and drawn at alpha 0.75; at |position| ≥ 1 it is
                        // invisible.
                        viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
                            @Override
                            public void transformPage(View page, float position) {
                                int pageWidth = page.getWidth();

                                page.setTranslationX(-position * (pageWidth));

                                if (position <= -1.0F || position >= 1.0F) {
                                    page.setAlpha(0.0F);
                                } else if (position == 0.0F) {
                                    page.setAlpha(1.0F);
                                } else {
                                    page.setAlpha(1.0F - Math.abs(position));
                                }
                            }
                        });


                        // The Timer runs on its own thread, so page changes are posted to the main
                        // looper, where views may be touched.
                        final Handler handler = new Handler(Looper.getMainLooper());
                        final Runnable Update = new Runnable() {
                            public void run() {
                                // With three banners the posts show pages 0, 1 and 2. On the next
                                // post currentPage equals 3, so it is reset and page 0 is shown
                                // again.
                                if (currentPage == brandingList.size()) {
                                    currentPage = 0;
                                }

                                viewPager.setCurrentItem(currentPage++, true);

                            }
                        };
                        // A repeated successful load cancels the previous schedule first, so two
                        // timers never advance the same pager.
                        if (swipeTimer != null) {
                            swipeTimer.cancel();
                        }
                        swipeTimer = new Timer();
                        // First advance after 100 ms, then every 10,000 ms until onDestroyView
                        // cancels the timer.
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

            @Override
            public void onError(VolleyError error) {

            }
        });
    }


    /**
     * Fills the singleton's quickSearchPieces and quickSearchWidth option lists with fresh lists,
     * for the table named by whichMaster when the call is made. The response must be a JSON array
     * whose first element has data.piece and data.width.
     */
    private void fetchQuickSearchParams() {
        String url = net.Server + net.Folder + "FetchParams";
        HashMap<String, String> ParamList = new HashMap<String, String>();
        ParamList.put("mode", "quick_search");
        ParamList.put("company_code", Constants.getCompanyCode());
        ParamList.put("user_id", SingletonClass.getinstance().userId);
        ParamList.put("cat_id", "");

        ParamList.put("table", SingletonClass.getinstance().whichMaster);
        JfServer.request(getActivity(), url, ParamList, false, "DamaraHomeFragment", "FetchParams", new JfServer.onJfSResponse() {

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    JSONObject firstObject = jsonArray.getJSONObject(0);
                    JSONObject data = firstObject.getJSONObject("data");
                    JSONArray pieceArray = data.getJSONArray("piece");
                    // Both arrays are read before either list is built. If "width" is missing, the
                    // exception fires here and neither option list is replaced.
                    JSONArray widthArray = data.getJSONArray("width");

                    if (pieceArray != null) {
                        SingletonClass.getinstance().quickSearchPieces = new ArrayList<OptionHelper>();
                        for (int p = 0; p < pieceArray.length(); p++) {
                            // Each option keeps the entry's id and its piece_value text, in array
                            // order.
                            JSONObject jsonObject = pieceArray.getJSONObject(p);
                            OptionHelper optionHelper = new OptionHelper();
                            optionHelper.id = jsonObject.getString("id");
                            optionHelper.value = jsonObject.getString("piece_value");

                            SingletonClass.getinstance().quickSearchPieces.add(optionHelper);
                        }
                    }

                    if (widthArray != null) {
                        SingletonClass.getinstance().quickSearchWidth = new ArrayList<OptionHelper>();
                        for (int w = 0; w < widthArray.length(); w++) {
                            // Width options pair the id with width_value in the same way.
                            JSONObject jsonObject = widthArray.getJSONObject(w);
                            OptionHelper optionHelper = new OptionHelper();
                            optionHelper.id = jsonObject.getString("id");
                            optionHelper.value = jsonObject.getString("width_value");

                            SingletonClass.getinstance().quickSearchWidth.add(optionHelper);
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
     * Fetches the full category tree for one master table and shows the loader while the request
     * runs. It stores the list in the singleton field for that table, asks MainActivity to rebuild
     * its navigation, and rebuilds the tab pager. A whichMaster that is neither design_master nor
     * inventory_master is parsed but not stored.
     */
    private void fetchCat(String userid, String whichMaster) {
        String url = net.Server + net.Folder + "FetchCat";
        HashMap<String, String> ParamList = new HashMap<String, String>();
        ParamList.put("user_id", userid);
        ParamList.put("which_master", whichMaster);
        ParamList.put("company_code", Constants.getCompanyCode());
        JfServer.request(getActivity(), url, ParamList, false, "DamaraHomeFragment", "FetchCat", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(getActivity());
            }

            @Override
            public void onSuccess(String response) {
                // The list is built locally and assigned only after every entry parses. A
                // JSONException on any entry leaves the stored list unchanged.
                ArrayList<Category> catList = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(response);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject category_obj = jsonArray.getJSONObject(i);
                        Category category = new Category();
                        category.id = category_obj.getString("id");
                        category.cat_name = category_obj.getString("cat_name");
                        category.short_code = category_obj.getString("short_code");
                        category.position = category_obj.getString("position");
                        // id, cat_name, short_code, position, product_count, img_type,
                        // default_sort, show_homescreen and subcategory are required keys; a
                        // missing one throws. The two image keys below are optional and stay unset
                        // when absent.
                        category.count = category_obj.getString("product_count");
                        category.image_type = category_obj.getString("img_type");
                        if (category_obj.has("story_android_img")) {
                            category.cat_story_img = category_obj.getString("story_android_img");
                        }
                        if (category_obj.has("category_img")) {
                            category.cat_image = category_obj.getString("category_img");
                        }

                        category.default_sort = category_obj.getString("default_sort");
                        category.showonHomescreen = category_obj.getString("show_homescreen");

                        JSONArray subCategory = category_obj.getJSONArray("subcategory");
                        category.subcategories = new ArrayList<Category>();
                        // A category with children gets a synthetic first child with id "back" and
                        // position "-1" that copies the parent's count, images and sort. The
                        // subcategory list treats row 0 as this entry and pops the back stack on
                        // click. Children A and B give [Back, A, B].
                        if (subCategory.length() > 0) {
                            Category newCat = new Category();
                            newCat.id = "back";
                            newCat.cat_name = "Back";
                            newCat.short_code = "Back";
                            newCat.position = "-1";
                            newCat.count = category.count;
                            newCat.image_type = category.image_type;
                            newCat.cat_image = category.cat_image;
                            newCat.default_sort = category.default_sort;
                            newCat.cat_story_img = category.cat_story_img;
                            newCat.showonHomescreen = "0";
                            newCat.subcategories = new ArrayList<>();
                            category.subcategories.add(newCat);
                        }
                        // Each child is built recursively and appended after the Back entry, in
                        // JSON order.
                        for (int j = 0; j < subCategory.length(); j++) {
                            JSONObject subCategoryObj = subCategory.getJSONObject(j);
                            createSubCategory(subCategoryObj, category.subcategories);
                        }
                        catList.add(category);
                    }

                    // The host activity must be a MainActivity, since the result of getActivity is
                    // cast without a check.
                    if (whichMaster.equalsIgnoreCase("design_master")) {
                        SingletonClass.getinstance().designMasterCategoryList = catList;
                        ((MainActivity) getActivity()).setupLeftNavigationCategories(whichMaster);

                        load_vp();
                    } else if (whichMaster.equalsIgnoreCase("inventory_master")) {
                        SingletonClass.getinstance().inventoryMasterCategoryList = catList;
                        ((MainActivity) getActivity()).setupLeftNavigationCategories(whichMaster);

                        load_vp();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after both a full parse and a caught parse error, so the loader is
                // hidden either way. onError hides it too.
                JfLoader.getInstance().hideLoader(getActivity());
            }

            @Override
            public void onError(VolleyError error) {
                JfLoader.getInstance().hideLoader(getActivity());
            }
        });
    }

    /**
     * Builds one node and its whole subtree, depth first, and appends it to the caller's list. It
     * uses the same required keys and the same Back entry rule as the top level, so every level
     * with children starts with a Back row.
     */
    private void createSubCategory(JSONObject subCategoryObj, ArrayList<Category> subCategoryArrayList) throws JSONException {
        Category category = new Category();
        category.id = subCategoryObj.getString("id");
        category.cat_name = subCategoryObj.getString("cat_name");
        category.short_code = subCategoryObj.getString("short_code");
        category.position = subCategoryObj.getString("position");
        category.count = subCategoryObj.getString("product_count");
        category.image_type = subCategoryObj.getString("img_type");

        if (subCategoryObj.has("story_android_img")) {
            category.cat_story_img = subCategoryObj.getString("story_android_img");
        }

        if (subCategoryObj.has("category_img")) {
            category.cat_image = subCategoryObj.getString("category_img");
        }

        category.default_sort = subCategoryObj.getString("default_sort");
        category.showonHomescreen = subCategoryObj.getString("show_homescreen");

        JSONArray subCategory = subCategoryObj.getJSONArray("subcategory");
        category.subcategories = new ArrayList<Category>();
        if (subCategory.length() > 0) {
            Category newCat = new Category();
            newCat.id = "back";
            newCat.cat_name = "Back";
            newCat.short_code = "Back";
            newCat.position = "-1";
            newCat.count = category.count;
            newCat.image_type = category.image_type;
            newCat.cat_image = category.cat_image;
            newCat.default_sort = category.default_sort;
            newCat.cat_story_img = category.cat_story_img;
            newCat.showonHomescreen = "0";
            newCat.subcategories = new ArrayList<>();
            category.subcategories.add(newCat);
        }
        for (int k = 0; k < subCategory.length(); k++) {
            JSONObject subCategoryChildObj = subCategory.getJSONObject(k);
            createSubCategory(subCategoryChildObj, category.subcategories);
        }
        subCategoryArrayList.add(category);
    }


    /**
     * One banner page per branding entry. The adapter reads the map passed in and does not change
     * it.
     */
    public static class ViewPagerAdapter extends PagerAdapter {

        Context context;
        private final HashMap<String, Branding> brandingList;
        LayoutInflater inflater;

        ViewPagerAdapter(Context context, HashMap<String, Branding> brandingList) {
            this.context = context;
            this.brandingList = brandingList;
            // The inflater is obtained only when a context is given, and instantiateItem needs it.
            if (context != null) {
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
        }

        @Override
        public int getCount() {
            return brandingList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = inflater.inflate(R.layout.custom_damara_banner_view, container, false);
            // Looks up the entry by the string form of the position, so page 2 reads key "2",
            // matching how fetchHomeScreenBannerImages built the map.
            Branding indBranding = brandingList.get(position + "");
            KenBurnsView ivKenburn = itemView.findViewById(R.id.ivKenburn);
            // Picasso loads IMG_BRANDING_FOLDER plus the image name into the KenBurnsView, showing
            // default_img while loading and on failure.
            Picasso.get().load(SingletonClass.getinstance().IMG_BRANDING_FOLDER + indBranding.img).placeholder(R.drawable.default_img).error(R.drawable.default_img).into(ivKenburn);


            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the custom banner layout's root view to be a RelativeLayout.
            container.removeView((RelativeLayout) object);
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its view, so identity comparison is enough.
            return view == object;
        }
    }


    /**
     * Shows one level of a category tree passed in the "subcat" arguments list. It is placed in
     * mainListFrameDamara by a fragment transaction, and on each view creation it asks the outer
     * fragment to switch to the collection tab.
     */
    public static class DamaraSubCategory extends Fragment {

        private RecyclerView rvDamaraSubCategory;

        private ArrayList<Category> catsubCat;

        private CustomDamaraSubCategoryAdapter adapterSub;


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.damara_subcategories, container, false);

            Bundle bundle = getArguments();
            if (bundle != null) {
                // Without arguments catsubCat stays null. The adapter needs a list, so callers
                // always supply "subcat"; Category must be Parcelable for the bundle.
                catsubCat = bundle.getParcelableArrayList("subcat");


            }


            rvDamaraSubCategory = view.findViewById(R.id.rvDamaraSubCategory);


            LinearLayoutManager layoutManagerCat =
                    new LinearLayoutManager(getActivity());
            layoutManagerCat.setOrientation(LinearLayoutManager.VERTICAL);
            rvDamaraSubCategory.setLayoutManager(layoutManagerCat);
            // Nested scrolling is turned off so an enclosing scroll container handles the
            // scrolling.
            rvDamaraSubCategory.setNestedScrollingEnabled(false);


            adapterSub = new CustomDamaraSubCategoryAdapter(catsubCat);
            rvDamaraSubCategory.setAdapter(adapterSub);

            // Needs the static listener to have been set by the outer fragment's initializeViews.
            onViewContentChangeListener.onViewContentChange();


            return view;
        }

        /**
         * Row adapter over one subcategory level. Row 0 is the Back entry that fetchCat and
         * createSubCategory insert.
         */
        public class CustomDamaraSubCategoryAdapter extends
                RecyclerView.Adapter<CustomDamaraSubCategoryAdapter.MyViewHolder> {

            private ArrayList<Category> categoryList;

            CustomDamaraSubCategoryAdapter(ArrayList<Category> categoryList) {
                this.categoryList = categoryList;
            }


            @Override
            public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.custom_damara_sub_category_view, parent, false);

                return new MyViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                Category category = categoryList.get(position);
                if (category != null) {
                    holder.tvDamaraCatName.setText("" + category.cat_name);

                    // Only row 0, the Back entry, is switched to bold italic.
                    if (position == 0) {
                        holder.tvDamaraCatName.setTypeface(null, Typeface.BOLD_ITALIC);
                    }

                }


            }

            @Override
            public int getItemCount() {
                return categoryList.size();
            }


            /**
             * Row background with the same translucent fill and a 2-pixel stroke in the given
             * colour, without rounded corners.
             */
            public Drawable make_border(int colorvalue) {

                GradientDrawable gdDefault = new GradientDrawable();
                gdDefault.setColor(Color.parseColor("#75000000"));
                gdDefault.setStroke(2, colorvalue);
                return gdDefault;
            }


            /**
             * Holds one row and runs its click behaviour. getFragmentManager here resolves to the
             * enclosing subcategory fragment's own manager, the one whose back stack holds the
             * drill-down levels.
             */
            class MyViewHolder extends RecyclerView.ViewHolder {

                private TextView tvDamaraCatName;
                private DamaraSubCategory fragment;
                private FragmentTransaction frgTransaction;
                private FragmentManager frgManager;

                MyViewHolder(View view) {
                    super(view);

                    tvDamaraCatName = view.findViewById(R.id.tvDamaraCatName);
                    tvDamaraCatName.setTextColor(JfColors.get("menu_text_color"));


                    tvDamaraCatName.setBackground(make_border(JfColors.get("menu_text_color")));

                    tvDamaraCatName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Uses the row's current layout position and ignores positions beyond
                            // the list.
                            int catImageClickTag = getLayoutPosition();
                            fragment = null;

                            if (catImageClickTag < categoryList.size()) {

                                if (catImageClickTag == 0) {

                                    // Row 0 is the Back entry, so popping the back stack returns
                                    // to the previous level or to the top category list.
                                    getFragmentManager().popBackStack();

                                } else {


                                    String category_name = categoryList.get(catImageClickTag).cat_name;
                                    ArrayList<Category> subcategory = categoryList.get(catImageClickTag).subcategories;
                                    String cat_id = categoryList.get(catImageClickTag).id;
                                    String matrix_count = "" + categoryList.get(catImageClickTag).count;
                                    String image_type = "" + categoryList.get(catImageClickTag).image_type;
                                    String default_sort = "" + categoryList.get(catImageClickTag).default_sort;

                                    // A row with children opens another level. A leaf opens the
                                    // product grid in "simple" mode with that category's id,
                                    // count, image type and sort.
                                    if (subcategory != null && !subcategory.isEmpty()) {
                                        addFragWithArray(subcategory, category_name);
                                    } else {

                                        String tvCatName = category_name;

                                        String showShortcode = SingletonClass.getinstance().settings.get("show_short_code_in_category");

                                        // When the setting is "no", the name is cut just before
                                        // the space that precedes "(": for "Rings (RG)",
                                        // indexOf('(') is 6, so substring(0, 5) gives "Rings".
                                        // Names without "(" pass through unchanged.
                                        if (showShortcode.equalsIgnoreCase("no")) {
                                            if (category_name.contains("(")) {

                                                tvCatName = category_name.substring(0,
                                                        category_name.indexOf('(') - 1);
                                            }
                                        }


                                        Intent imageGridActivity = new Intent(
                                                getActivity(),
                                                ProductViewActivity.class);
                                        imageGridActivity.putExtra("cat_id", cat_id);
                                        imageGridActivity.putExtra("cat_name", tvCatName);
                                        imageGridActivity.putExtra("matrix_count", matrix_count);
                                        imageGridActivity.putExtra("mode", "simple");
                                        imageGridActivity.putExtra("image_type", image_type);
                                        imageGridActivity.putExtra("sort", default_sort);
                                        imageGridActivity.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                                        // Logs the image type at the wtf level under a fixed tag.
                                        Log.wtf("!!!imagetypehome", image_type);

                                        // Only the category-search filters are cleared before the
                                        // grid opens. Quick-search state is left alone.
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

                                        startActivity(imageGridActivity);
                                    }
                                }

                            }
                        }
                    });
                }


                /**
                 * Replaces the current level in mainListFrameDamara with a new subcategory
                 * fragment and adds it to the back stack under "subcat_damara", so the Back row
                 * can pop it. The four animations slide forward in from the right and reverse on
                 * pop. commitAllowingStateLoss lets the commit go through even after state is
                 * saved, and executePendingTransactions runs it at once.
                 */
                private void addFragWithArray(ArrayList<Category> subcategories, String selectedCatName) {
                    fragment = new DamaraSubCategory();
                    frgManager = getFragmentManager();
                    frgTransaction = frgManager.beginTransaction();
                    Bundle args = new Bundle();
                    args.putParcelableArrayList("subcat", subcategories);
                    args.putString("selectedCatName", selectedCatName);

                    fragment.setArguments(args);

                    frgTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                    frgTransaction.replace(R.id.mainListFrameDamara, fragment);

                    frgTransaction.addToBackStack("subcat_damara");
                    frgTransaction.commitAllowingStateLoss();
                    getFragmentManager().executePendingTransactions();

                }
            }
        }
    }


    /**
     * Top level of the collection tab. It shows the category list for the current whichMaster, or
     * an empty message when the inventory list has not been loaded.
     */
    public static class DamaraCategoryFragment extends Fragment {

        private RecyclerView rvDamaraCategory;

        private ArrayList<Category> catMainList;

        private CustomDamaraCategoryAdapter adapter;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.damara_category, container, false);


            // The empty message appears only for inventory_master with a null or empty list. In
            // that case rvDamaraCategory is never set up.
            if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master") && (SingletonClass.getinstance().inventoryMasterCategoryList == null || SingletonClass.getinstance().inventoryMasterCategoryList.size() == 0)) {
                TextView empty_msg = view.findViewById(R.id.empty_msg);
                empty_msg.setVisibility(View.VISIBLE);
            } else {
                rvDamaraCategory = view.findViewById(R.id.rvDamaraCategory);

                LinearLayoutManager layoutManagerCat =
                        new LinearLayoutManager(getActivity());
                layoutManagerCat.setOrientation(LinearLayoutManager.VERTICAL);
                rvDamaraCategory.setLayoutManager(layoutManagerCat);
                rvDamaraCategory.setNestedScrollingEnabled(false);

                // Despite its name, the method called here fills only this fragment's list. It
                // does not touch the activity's navigation.
                setupLeftNavigationCategories(SingletonClass.getinstance().whichMaster);
            }

            return view;
        }


        /**
         * design_master selects the design list, and any other value selects the inventory list.
         * rvDamaraCategory must already be set, which holds because this is called only from the
         * else branch above.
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

        public class CustomDamaraCategoryAdapter extends
                RecyclerView.Adapter<CustomDamaraCategoryAdapter.MyViewHolder> {

            private ArrayList<Category> categoryList;


            CustomDamaraCategoryAdapter(ArrayList<Category> categoryList) {
                this.categoryList = categoryList;
            }


            @Override
            public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.custom_damara_category_view, parent, false);
                return new MyViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                // The image URL is the trimmed "cdn" setting, then the category image folder path,
                // then cat_image. Glide shows default_img while loading and on failure.
                Category category = categoryList.get(position);
                if (category != null) {

                    GlideApp.with(getActivity()).load(SingletonClass.getinstance().settings.get("cdn").trim() + "uploads/branding_image/category/" + category.cat_image).apply(new RequestOptions().placeholder(R.drawable.default_img).error(R.drawable.default_img)).into(holder.ivDamaraCategory);

                }


            }

            @Override
            public int getItemCount() {
                return categoryList.size();
            }


            class MyViewHolder extends RecyclerView.ViewHolder {

                private ImageView ivDamaraCategory;
                private DamaraSubCategory fragment;
                private FragmentTransaction frgTransaction;
                private FragmentManager frgManager;

                MyViewHolder(View view) {
                    super(view);

                    ivDamaraCategory = view.findViewById(R.id.ivDamaraCategory);
                    // Each top-level row is an image, and clicking it either drills down or opens
                    // the grid.
                    ivDamaraCategory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            int catImageClickTag = getLayoutPosition();
                            fragment = null;

                            if (catImageClickTag < categoryList.size()) {


                                String category_name = categoryList.get(catImageClickTag).cat_name;
                                // categoryList and catMainList are the same list here, since the
                                // adapter is built from catMainList. Row positions therefore index
                                // both the same way.
                                ArrayList<Category> subcategory = catMainList.get(catImageClickTag).subcategories;
                                String cat_id = catMainList.get(catImageClickTag).id;
                                String matrix_count = "" + catMainList.get(catImageClickTag).count;
                                String image_type = "" + catMainList.get(catImageClickTag).image_type;
                                String default_sort = "" + catMainList.get(catImageClickTag).default_sort;

                                // Top-level lists have no Back row, so unlike the subcategory
                                // adapter, row 0 is a real category here.
                                if (subcategory != null && !subcategory.isEmpty()) {
                                    addFragWithArray(subcategory, category_name);
                                } else {

                                    String tvCatName = category_name;

                                    String showShortcode = SingletonClass.getinstance().settings.get("show_short_code_in_category");

                                    // Same short-code trimming as in the subcategory rows: "Rings
                                    // (RG)" becomes "Rings" when the setting is "no".
                                    if (showShortcode.equalsIgnoreCase("no")) {
                                        if (category_name.contains("(")) {

                                            tvCatName = category_name.substring(0,
                                                    category_name.indexOf('(') - 1);
                                        }
                                    }


                                    Intent imageGridActivity = new Intent(
                                            getActivity(),
                                            ProductViewActivity.class);
                                    imageGridActivity.putExtra("cat_id", cat_id);
                                    imageGridActivity.putExtra("cat_name", tvCatName);
                                    imageGridActivity.putExtra("matrix_count", matrix_count);
                                    imageGridActivity.putExtra("mode", "simple");
                                    imageGridActivity.putExtra("image_type", image_type);
                                    imageGridActivity.putExtra("sort", default_sort);
                                    imageGridActivity.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                                    Log.wtf("!!!imagetypehome", image_type);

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

                                    startActivity(imageGridActivity);
                                }


                            }
                        }
                    });
                }

                /**
                 * Pushes the first subcategory level onto this fragment's manager, the outer
                 * fragment's child manager, with no custom animations. It then switches the pager
                 * to the collection tab. The new fragment makes the same call again when it
                 * creates its view.
                 */
                private void addFragWithArray(ArrayList<Category> subcategories, String selectedCatName) {
                    fragment = new DamaraSubCategory();
                    frgManager = getFragmentManager();
                    frgTransaction = frgManager.beginTransaction();
                    Bundle args = new Bundle();
                    args.putParcelableArrayList("subcat", subcategories);
                    args.putString("selectedCatName", selectedCatName);

                    fragment.setArguments(args);

                    frgTransaction.replace(R.id.mainListFrameDamara, fragment);

                    frgTransaction.addToBackStack("subcat_damara");
                    frgTransaction.commitAllowingStateLoss();
                    getFragmentManager().executePendingTransactions();


                    onViewContentChangeListener.onViewContentChange();
                }


            }
        }
    }

    /**
     * Search tab. Design number, price code and weight act as an accordion of which only one is
     * open at a time. Collection, pieces, width and keywords open separate selection screens that
     * write their choices to the singleton. Check icons mark which filters hold a value. Values
     * are kept in the singleton on pause and restored on resume, and Search asks for the match
     * count before opening the grid.
     */
    public static class DamaraQuickSearchFragment extends Fragment {

        private NetworkCommunication net;

        private LinearLayout llDesignNo, llDesignNoContent, llPriceCode, llWeight, llcollection, llpieces, llwidth, llkeyword;

        private TextView tvDesignNo, tvPriceCode, tvWeight, tvCollection, tvPieces, tvWidth, tvKeywords, tvrange,tvweightmax,tvweightmin;
        private CheckBox cbDesignNo;

        private RelativeLayout llWeightExpanded;

        private EditText etDesignNo, etPriceCode, etWeightMin, etWeightMax;
        private Button btnSearch, btnReset;

        /**
         * Check icons, one per filter. chk_price is the icon driven by the selected pieces.
         */
        ImageView chk_degine, chk_pricecode, chk_weight, chk_collection, chk_price, chk_width, chk_keyword;

        /**
         * Holds "designNo", "priceCode", "weight" or "" for the open section. It is static, so it
         * outlives a recreated fragment, and collapse resets it to "".
         */
        private static String expanded = "";


        /**
         * Reflects into TextView's private mCursorDrawableRes and mEditor, tints the cursor
         * drawable, and stores it twice in the editor's mCursorDrawable array. Any exception, such
         * as a field missing on a given platform version, is swallowed, and the default cursor
         * stays.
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
                Drawable[] drawables = {drawable, drawable};

                // Set the drawables
                field = editor.getClass().getDeclaredField("mCursorDrawable");
                field.setAccessible(true);
                field.set(editor, drawables);
            } catch (Exception ignored) {
            }
        }


        /**
         * Measures the section's full height, sets it to 1 pixel and makes it visible, then grows
         * it in proportion to the animation progress. It switches to WRAP_CONTENT at the end. For
         * a 240-pixel target, progress 0.5 gives 120 pixels. Afterwards it gives the field focus,
         * sets the Done action and forces the keyboard open.
         */
        public static void expand(final View v, final EditText etDesignNO) {
            v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final int targetHeight = v.getMeasuredHeight();

            v.getLayoutParams().height = 1;
            v.setVisibility(View.VISIBLE);
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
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

            etDesignNO.setImeOptions(EditorInfo.IME_ACTION_DONE);
            etDesignNO.requestFocus();
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etDesignNO, InputMethodManager.SHOW_FORCED);

        }

        /**
         * Shrinks from the current measured height to nothing and sets GONE at the end. With an
         * initial height of 240, progress 0.25 gives 240 − 60 = 180.
         */
        public static void collapse(final View v) {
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

            // Reset as soon as the animation starts, not when it ends. The click handlers
            // therefore call collapse before they set expanded to the new section.
            expanded = "";
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


            View view = inflater.inflate(R.layout.damara_quick_search, container, false);

            net = new NetworkCommunication(getActivity());

            llDesignNoContent = view.findViewById(R.id.llDesignNoContent);

            tvDesignNo = view.findViewById(R.id.tvDesignNo);
            cbDesignNo = view.findViewById(R.id.cbDesignNo);
            tvPriceCode = view.findViewById(R.id.tvPriceCode);
            tvWeight = view.findViewById(R.id.tvWeight);
            tvCollection = view.findViewById(R.id.tvCollection);
            tvPieces = view.findViewById(R.id.tvPieces);
            tvWidth = view.findViewById(R.id.tvWidth);
            tvKeywords = view.findViewById(R.id.tvKeywords);
            tvrange=view.findViewById(R.id.rang);

            tvDesignNo.setTextColor(JfColors.get("menu_text_color"));

            CompoundButtonCompat.setButtonTintList(cbDesignNo, ColorStateList
                    .valueOf(JfColors.get("menu_text_color")));

            tvPriceCode.setTextColor(JfColors.get("menu_text_color"));
            tvWeight.setTextColor(JfColors.get("menu_text_color"));
            tvCollection.setTextColor(JfColors.get("menu_text_color"));
            tvPieces.setTextColor(JfColors.get("menu_text_color"));
            tvWidth.setTextColor(JfColors.get("menu_text_color"));
            tvKeywords.setTextColor(JfColors.get("menu_text_color"));
            // menuTextColor_150 comes from the outer fragment's static field, which its
            // onCreateView must already have set.
            tvrange.setTextColor(menuTextColor_150);

            btnSearch = view.findViewById(R.id.btnSearch);
            btnReset = view.findViewById(R.id.btnReset);

            btnReset.setBackgroundColor(JfColors.get("menu_text_color"));
            btnSearch.setBackgroundColor(JfColors.get("menu_text_color"));

            // Buttons use the menu text colour as their fill and btn_primary_color for their text.
            btnSearch.setTextColor(JfColors.get("btn_primary_color"));
            btnReset.setTextColor(JfColors.get("btn_primary_color"));

            llWeightExpanded = view.findViewById(R.id.llWeightExpanded);

            etDesignNo = view.findViewById(R.id.etDesignNo);
            etPriceCode = view.findViewById(R.id.etPriceCode);
            etWeightMin = view.findViewById(R.id.etWeightMin);
            etWeightMax = view.findViewById(R.id.etWeightMax);

            // Cursor and hint colours use menuTextColor_100, which is also set by the outer
            // fragment.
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

            chk_degine = view.findViewById(R.id.ivs_design);
            chk_pricecode = view.findViewById(R.id.ivs_pricecode);
            chk_weight = view.findViewById(R.id.ivs_weight);
            chk_collection = view.findViewById(R.id.ivs_collection);
            chk_price = view.findViewById(R.id.ivs_price);
            chk_width = view.findViewById(R.id.ivs_width);
            chk_keyword = view.findViewById(R.id.ivs_keyword);

            tvweightmax=view.findViewById(R.id.tv_weightmax);
            // The weight min and max labels use menu_bg_color, not the menu text colour.
            tvweightmax.setTextColor(JfColors.get("menu_bg_color"));

            tvweightmin=view.findViewById(R.id.tv_weightmin);
            tvweightmin.setTextColor(JfColors.get("menu_bg_color"));


            // With nothing open it opens design number. Clicking the open section closes it. With
            // another section open, that section is collapsed first and then this one opens.
            tvDesignNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (expanded.isEmpty()) {
                        expanded = "designNo";
                        expand(llDesignNoContent, etDesignNo);
                    } else {
                        if (expanded.equalsIgnoreCase("designNo")) {
                            collapse(llDesignNoContent);
                        } else if (expanded.equalsIgnoreCase("priceCode")) {
                            // The price code section is the EditText itself, so it is both the
                            // view that animates and the field that takes focus.
                            collapse(etPriceCode);
                            expanded = "designNo";
                            expand(llDesignNoContent, etDesignNo);
                        } else if (expanded.equalsIgnoreCase("weight")) {
                            collapse(llWeightExpanded);
                            expanded = "designNo";
                            expand(llDesignNoContent, etDesignNo);
                        }
                    }
                }
            });

            // Same accordion rule for price code. Its expanded content is etPriceCode.
            tvPriceCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (expanded.isEmpty()) {
                        expanded = "priceCode";
                        expand(etPriceCode, etPriceCode);
                    } else {
                        if (expanded.equalsIgnoreCase("designNo")) {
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
                }
            });

            // Same accordion rule for weight, which opens llWeightExpanded and focuses the minimum
            // field.
            tvWeight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (expanded.isEmpty()) {
                        expanded = "weight";
                        expand(llWeightExpanded, etWeightMin);
                    } else {
                        if (expanded.equalsIgnoreCase("designNo")) {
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
                }
            });

            tvCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The category picker opens with from = "damara_home". Its choices come back
                    // through quickSearchSelectedCategories, which onResume reads.
                    Intent multiCategorySelectTreeActivity = new Intent(getActivity(), MultiCatSelectTreeActivity.class);
                    multiCategorySelectTreeActivity.putExtra("from", "damara_home");
                    startActivity(multiCategorySelectTreeActivity);
                }
            });

            tvPieces.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pieces and width share one selection screen, told apart by the "from" extra
                    // and both in quick_search mode.
                    Intent multiSelectionOptionList = new Intent(getActivity(), MultiSelectionOptionList.class);
                    multiSelectionOptionList.putExtra("from", "Piece");
                    multiSelectionOptionList.putExtra("mode", "quick_search");
                    startActivity(multiSelectionOptionList);
                }
            });

            tvWidth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent multiSelectionOptionList = new Intent(getActivity(), MultiSelectionOptionList.class);
                    multiSelectionOptionList.putExtra("from", "Width");
                    multiSelectionOptionList.putExtra("mode", "quick_search");
                    startActivity(multiSelectionOptionList);
                }
            });

            tvKeywords.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent searchByKeywords = new Intent(getActivity(), SearchByKeywords.class);
                    searchByKeywords.putExtra("mode", "quick_search");
                    startActivity(searchByKeywords);
                }
            });

            // Each watcher shows its check icon while the field has text. The two weight watchers
            // show the weight icon when either field has text.
            etDesignNo.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        chk_degine.setVisibility(View.VISIBLE);
                    } else {
                        chk_degine.setVisibility(View.GONE);
                    }

                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });

            etPriceCode.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        chk_pricecode.setVisibility(View.VISIBLE);
                    } else {
                        chk_pricecode.setVisibility(View.GONE);
                    }

                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });

            etWeightMax.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0 || etWeightMin.getText().length() > 0) {
                        chk_weight.setVisibility(View.VISIBLE);
                    } else {
                        chk_weight.setVisibility(View.GONE);
                    }

                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });

            etWeightMin.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0 || etWeightMax.getText().length() > 0) {
                        chk_weight.setVisibility(View.VISIBLE);
                    } else {
                        chk_weight.setVisibility(View.GONE);
                    }

                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });

            // Clearing the fields also fires the text watchers. The icons are then hidden
            // explicitly, and the singleton's quick-search values and selections are emptied.
            btnReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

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

            btnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Calls this fragment's own count request, not the outer fragment's unfiltered
                    // one.
                    fetchQuickSearchCount();

                }
            });


            llDesignNo = view.findViewById(R.id.llDesignNo);
            llPriceCode = view.findViewById(R.id.llPriceCode);
            llWeight = view.findViewById(R.id.llWeight);
            llcollection = view.findViewById(R.id.llcollection);
            llpieces = view.findViewById(R.id.llpieces);
            llwidth = view.findViewById(R.id.llwidth);
            llkeyword = view.findViewById(R.id.llkeyword);

            // Section rows use the menu text colour for their border, and the input fields use
            // menuTextColor_150.
            llDesignNo.setBackground(make_border(JfColors.get("menu_text_color")));
            llPriceCode.setBackground(make_border(JfColors.get("menu_text_color")));
            llcollection.setBackground(make_border(JfColors.get("menu_text_color")));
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
         * Same 2-pixel bordered, square-cornered background as the subcategory rows.
         */
        public Drawable make_border(int colorvalue) {

            GradientDrawable gdDefault = new GradientDrawable();
            gdDefault.setColor(Color.parseColor("#75000000"));
            gdDefault.setStroke(2, colorvalue);
            return gdDefault;
        }

        /**
         * Runs each time this tab becomes current, and after returning from the selection screens.
         * It copies the stored values into the fields and sets the check icons from the stored
         * strings and selection lists. Setting the text also fires the watchers.
         */
        @Override
        public void onResume() {
            super.onResume();

            if (SingletonClass.getinstance() != null) {
                etDesignNo.setText("" + SingletonClass.getinstance().quickSearchDesigNo);
                cbDesignNo.setChecked(SingletonClass.getinstance().quickSearchDesigNoState.equals("1"));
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

        @Override
        public void onPause() {
            super.onPause();

            // Field values are saved to the singleton unless whichMaster is inventory_master. The
            // outer fragment's onResume clears these same fields in that case.
            if (!SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {
                SingletonClass.getinstance().quickSearchDesigNo = etDesignNo.getText().toString();
                SingletonClass.getinstance().quickSearchDesigNoState = cbDesignNo.isChecked() ? "1" : "0";
                SingletonClass.getinstance().quickSearchPriceCode = etPriceCode.getText().toString();
                SingletonClass.getinstance().quickSearchWeightMin = etWeightMin.getText().toString();
                SingletonClass.getinstance().quickSearchWeightMax = etWeightMax.getText().toString();
            }

        }

        /**
         * Sends only the filters that are set. The design-number checkbox state goes with the
         * design number. When one weight bound is given, the missing one is sent as "0", so min
         * "2" and max "" give min_weight "2" and max_weight "0". Selected piece ids and values,
         * width values and keywords are joined with commas, so pieces ["3", "7"] become "3,7".
         */
        public void fetchQuickSearchCount() {

            String url = net.Server + net.Folder + "Category_Count";
            HashMap<String, String> ParamList = new HashMap<String, String>();
            ParamList.put("mode", "quick_search");
            ParamList.put("company_code", Constants.getCompanyCode());
            ParamList.put("user_id", SingletonClass.getinstance().userId);

            if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                ParamList.put("table", "design_master");
                ParamList.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
            } else {
                ParamList.put("table", "inventory_master");
                ParamList.put("inventory_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));

            }
            String designNo = etDesignNo.getText().toString();
            boolean cbDesNo = cbDesignNo.isChecked();


            if (!designNo.isEmpty()) {
                ParamList.put("state", cbDesNo ? "1" : "0");
                ParamList.put("item_code", designNo);
            }

            String priceCode = etPriceCode.getText().toString();

            if (!priceCode.isEmpty()) {
                ParamList.put("price_code", priceCode);
            }

            String weightMin = etWeightMin.getText().toString();
            String weightMax = etWeightMax.getText().toString();
            if (!weightMin.isEmpty() || !weightMax.isEmpty()) {

                if (weightMin.isEmpty()) {
                    ParamList.put("min_weight", "0");
                } else {
                    ParamList.put("min_weight", weightMin);
                }

                if (weightMax.isEmpty()) {
                    ParamList.put("max_weight", "0");
                } else {
                    ParamList.put("max_weight", weightMax);
                }

            }


            if (!SingletonClass.getinstance().quickSearchSelectedCategories.isEmpty()) {
                ParamList.put("cat_id", SingletonClass.getinstance().quickSearchSelectedCategories);
            }

            if (!SingletonClass.getinstance().quickSearchSelectedPieces.isEmpty()) {
                ParamList.put("piece", TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedPieces));
                ParamList.put("piece_value", TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedPiecesValues));

            }

            if (!SingletonClass.getinstance().quickSearchSelectedWidth.isEmpty()) {
                ParamList.put("width_value", TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedWidth));
            }

            if (!SingletonClass.getinstance().quickSearchSelectedKeywords.isEmpty()) {
                ParamList.put("keywords", TextUtils.join(",", SingletonClass.getinstance().quickSearchSelectedKeywords));
            }

            // Passes no extra flag, like the outer count request. The grid opens on both success
            // and failure.
            JfServer.request(getActivity(), url, ParamList, "DamaraHomeFragment", "Category_Count", new JfServer.onJfSResponse() {
                @Override
                public void onRequestStart() {

                }

                @Override
                public void onSuccess(String response) {
                    try {

                        JSONObject jsonObject = new JSONObject(response);


                        // The current field values are saved to the singleton before the grid
                        // opens, so they are restored when the user returns.
                        SingletonClass.getinstance().quickSearchDesigNo = etDesignNo.getText()
                                .toString();
                        SingletonClass.getinstance().quickSearchDesigNoState = cbDesignNo.isChecked() ? "1" : "0";
                        SingletonClass.getinstance().quickSearchPriceCode = etPriceCode
                                .getText().toString();
                        SingletonClass.getinstance().quickSearchWeightMin = etWeightMin.getText().toString();
                        SingletonClass.getinstance().quickSearchWeightMax = etWeightMax.getText().toString();

                        Intent imageGridActivity = new Intent(getActivity(), ProductViewActivity.class);
                        // The grid receives the selected category ids and the raw field values,
                        // including empty ones, while the request above left out empty filters.
                        imageGridActivity.putExtra("cat_id", SingletonClass.getinstance().quickSearchSelectedCategories);
                        imageGridActivity.putExtra("mode", "quick_search");
                        imageGridActivity.putExtra("cat_name", "Quick Search");

                        // A "count" of 5 becomes the extra "5". Without the key the count is "0".
                        if (jsonObject.has("count")) {
                            imageGridActivity.putExtra("matrix_count", "" + jsonObject.getInt("count"));

                        } else {
                            imageGridActivity.putExtra("matrix_count", "" + 0);
                        }

                        imageGridActivity.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                        imageGridActivity.putExtra("sort", SingletonClass.getinstance().defaultSort);
                        imageGridActivity.putExtra("which_master", SingletonClass.getinstance().whichMaster);

                        imageGridActivity.putExtra("state", cbDesignNo.isChecked() ? "1" : "0");
                        imageGridActivity.putExtra("item_code", etDesignNo.getText().toString());
                        imageGridActivity.putExtra("price_code", etPriceCode.getText().toString());
                        imageGridActivity.putExtra("min_weight", etWeightMin.getText().toString());
                        imageGridActivity.putExtra("max_weight", etWeightMax.getText().toString());

                        startActivity(imageGridActivity);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        JfToast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG);
                    }
                }

                // On failure the same values are saved and the grid still opens, with a count of
                // "0".
                @Override
                public void onError(VolleyError error) {

                    SingletonClass.getinstance().quickSearchDesigNo = etDesignNo.getText()
                            .toString();
                    SingletonClass.getinstance().quickSearchDesigNoState = cbDesignNo.isChecked() ? "1" : "0";
                    SingletonClass.getinstance().quickSearchPriceCode = etPriceCode
                            .getText().toString();
                    SingletonClass.getinstance().quickSearchWeightMin = etWeightMin.getText().toString();
                    SingletonClass.getinstance().quickSearchWeightMax = etWeightMax.getText().toString();

                    Intent imageGridActivity = new Intent(getActivity(), ProductViewActivity.class);
                    imageGridActivity.putExtra("cat_id", SingletonClass.getinstance().quickSearchSelectedCategories);
                    imageGridActivity.putExtra("mode", "quick_search");
                    imageGridActivity.putExtra("cat_name", "Quick Search");

                    imageGridActivity.putExtra("matrix_count", "" + 0);


                    imageGridActivity.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                    imageGridActivity.putExtra("sort", SingletonClass.getinstance().defaultSort);
                    imageGridActivity.putExtra("which_master", SingletonClass.getinstance().whichMaster);

                    imageGridActivity.putExtra("state", cbDesignNo.isChecked() ? "1" : "0");
                    imageGridActivity.putExtra("item_code", etDesignNo.getText().toString());
                    imageGridActivity.putExtra("price_code", etPriceCode.getText().toString());
                    imageGridActivity.putExtra("min_weight", etWeightMin.getText().toString());
                    imageGridActivity.putExtra("max_weight", etWeightMax.getText().toString());

                    startActivity(imageGridActivity);

                }
            });
        }
    }

    /**
     * Tab container background: translucent fill, a 3-pixel stroke in the given colour, and
     * 8-pixel rounded corners.
     */
    public Drawable make_border2(int borderColor) {

        GradientDrawable gdDefault = new GradientDrawable();
        gdDefault.setColor(Color.parseColor("#75000000"));
        gdDefault.setStroke(3, borderColor);
        gdDefault.setCornerRadius(8);
        return gdDefault;
    }


    public Drawable make_left_border(int borderColor) {

        GradientDrawable gdDefault = new GradientDrawable();
        gdDefault.setColor(Color.parseColor("#75000000"));
        gdDefault.setStroke(3, borderColor);

        // setCornerRadii takes x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners. Here only the two right corners get an 8-pixel radius.
        float[] cornersL = new float[]{0, 0, 8, 8, 8, 8, 0, 0};

        gdDefault.setCornerRadii(cornersL);
        return gdDefault;
    }


    /**
     * Thinner variant with the same fill, a 1-pixel stroke and 8-pixel corners.
     */
    public Drawable make_border(int borderColor) {

        GradientDrawable gdDefault = new GradientDrawable();
        gdDefault.setColor(Color.parseColor("#75000000"));
        gdDefault.setStroke(1, borderColor);
        gdDefault.setCornerRadius(8);
        return gdDefault;
    }


    /**
     * Solid rounded fill with no stroke, used behind the selected tab.
     */
    public Drawable make_back(int backColor) {

        GradientDrawable gdDefault = new GradientDrawable();
        gdDefault.setColor(backColor);
        gdDefault.setCornerRadius(8);
        return gdDefault;
    }

    /**
     * When whichMaster is still inventory_master, as the inventory button leaves it before opening
     * the grid, returning here clears the quick-search fields and selections and the
     * category-search filters.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {


            if (SingletonClass.getinstance() != null) {

                SingletonClass.getinstance().quickSearchDesigNo = "";
                SingletonClass.getinstance().quickSearchDesigNoState = "0";
                SingletonClass.getinstance().quickSearchPriceCode = "";
                SingletonClass.getinstance().quickSearchWeightMin = "";
                SingletonClass.getinstance().quickSearchWeightMax = "";

                // This clears the selected pieces, not the loaded piece options.
                // quickSearchPieces is left as it is.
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
        }

        // Runs on every resume after the check above, so later requests such as
        // fetchQuickSearchParams and the tab's count request use design_master unless the
        // inventory button switches it again.
        SingletonClass.getinstance().whichMaster = "design_master";
    }

    @Override
    public void onDestroyView() {
        // The timer is stopped before the view is torn down so it no longer posts page changes to
        // a detached pager. It is cleared so a later check finds no timer.
        if (swipeTimer != null) {
            swipeTimer.cancel();
            swipeTimer = null;
        }
        super.onDestroyView();
    }
}
