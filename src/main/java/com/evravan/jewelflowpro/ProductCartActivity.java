/*
 * Shows the user's cart and shortlist (or wishlist) as tabbed pages in a ViewPager and can move
 * every item from one list to the other through a server call. onCreate styles the window, reads
 * an optional "openWhat" extra, shows the cart guide the first time, then builds the pager and
 * tabs. Each page change reloads the page's fragment through OnReloadListener and swaps the two
 * toolbar menus. transferAll posts the move and, on success, reloads the current page and moves
 * the ids between the shared SingletonClass lists. The bottom bar is rebuilt in onResume.
 */
package com.evravan.jewelflowpro;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.evravan.jewelflowpro.adapter.CartViewPagerAdapter;
import com.evravan.jewelflowpro.fragment.AppGuideHome;
import com.evravan.jewelflowpro.fragment.CartFragment;
import com.evravan.jewelflowpro.fragment.ShortListFragment;
import com.evravan.jewelflowpro.helper.AppGuide2;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfBottomBar;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnReloadListener;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductCartActivity extends AppCompatActivity {
    private CartViewPagerAdapter adapter;
    private ViewPager viewPager;
    private FragmentManager frgManager;
    private FragmentTransaction frgTransaction;
    private Fragment fragment;
    /**
     * Preference key for the cart guide; a stored value of "0", or no value at all, means the
     * guide is still to be shown.
     */
    private final String KEY_CART_GUIDE = "cart";
    private final String PREF_SETTING_NAME = "jewelflowSettings";
    private SharedPreferences settingPref;
    public TabLayout tabLayout;
    private NetworkCommunication net;
    public JfBottomBar bottomBar;
    public LinearLayout customToolbar, menu, menu_shortlist;
    /**
     * True while the cart page is shown and false on the shortlist page; kept in step with which
     * of the two menus is visible.
     */
    public boolean isCartOpen = true;
    private String mode;
    private int PRIVATE_MODE = 0;
    /**
     * Set when the intent carries "openWhat"; the pager then holds only the one page named by mode
     * instead of both tabs.
     */
    private boolean singleMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_product_cart);

        // Restrict orientation as per app settings
        Common.init().setActivityOrientation(ProductCartActivity.this);

        //Prohibit screenshot as per the company prefrences
        if (SingletonClass.getinstance() != null && Common.init().isScreenShortBlocked()) {
            // FLAG_SECURE stops screenshots and screen recording of this window.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        //manage status bar content color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The dark-icon flag exists only from API 23, so "light" is applied only there; OR-ing
            // keeps any visibility flags already set.
            if (Constants.status_bar_style.equalsIgnoreCase("light")) {
                View decorView = getWindow().getDecorView();
                int flags = decorView.getSystemUiVisibility(); // get current flag
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;   // add LIGHT_STATUS_BAR to flag
                decorView.setSystemUiVisibility(flags);
            }
        }

        //Change Status bar background color
        Window w = getWindow();
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            w.setStatusBarColor(JfColors.get("android_status_bar_color"));
        } else {
            w.setStatusBarColor(Color.BLACK);
        }
        w.setNavigationBarColor(Color.BLACK);

        // Any value other than "CART" (case-insensitive) opens the shortlist page alone.
        if (getIntent() != null && getIntent().hasExtra("openWhat")) {
            singleMode = true;
            mode = getIntent().getStringExtra("openWhat");
        }

        //set guide
        if (SingletonClass.getinstance() != null && SingletonClass.getinstance().settings.get("show_app_guide").equalsIgnoreCase("YES")) {

            // PRIVATE_MODE is 0, the value of Context.MODE_PRIVATE.
            settingPref = getSharedPreferences(PREF_SETTING_NAME, PRIVATE_MODE);
            String guideKey = settingPref.getString(KEY_CART_GUIDE, "0");
            final FrameLayout flFragmentContainer = findViewById(R.id.frameAppGuide);
            // On first visit the guide fragment fills frameAppGuide; otherwise the container is
            // hidden.
            if (guideKey.equals("0")) {
                flFragmentContainer.setVisibility(View.VISIBLE);
                frgManager = getSupportFragmentManager();
                fragment = new AppGuideHome();
                frgTransaction = frgManager.beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putString("for_which", "cart");
                fragment.setArguments(bundle);
                frgTransaction.replace(R.id.frameAppGuide, fragment);
                frgTransaction.commit();
            } else {
                flFragmentContainer.setVisibility(View.GONE);
            }
        }

        customToolbar = findViewById(R.id.customToolbar);

        //set background color from pref
        customToolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));

        //menu
        menu = findViewById(R.id.menu);
        // Both menus must be found before setupViewPager, which sets their visibility.
        menu_shortlist = findViewById(R.id.menu_shortlist);

        //set viewpager
        frgManager = getSupportFragmentManager();
        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        // In the tab colours set below, unselected text uses the foreground colour at alpha 130 of
        // 255 (about 51% opacity), and the selected tab uses it at full opacity.
        tabLayout = findViewById(R.id.tabs);

        //set background color from pref
        tabLayout.setBackgroundColor(JfColors.get("nav_bar_bg_color"));

        //set indicator color
        tabLayout.setSelectedTabIndicatorColor(JfColors.get("nav_bar_foreground_color"));

        //set selected-unselected tab text color
        tabLayout.setTabTextColors(ColorUtils.setAlphaComponent(JfColors.get("nav_bar_foreground_color"), 130), JfColors.get("nav_bar_foreground_color"));

        // Creates one tab per adapter page, titled from the adapter, so it has to run after
        // setupViewPager has filled the adapter.
        tabLayout.setupWithViewPager(viewPager);

        // Reaches into the tab strip (the TabLayout's first child) and sets the first tab to wrap
        // its text instead of taking an equal share of the width.
        LinearLayout linearLayout = (LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        linearLayout.setLayoutParams(layoutParams);

        LinearLayout linearLayout1 = (LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(1);
        // The second tab exists only when the pager has two pages; in single mode or with the
        // shortlist disabled this child is null.
        if (linearLayout1 != null) {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) linearLayout1.getLayoutParams();
            layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            linearLayout1.setLayoutParams(layoutParams1);
        }

        // Holds the server and folder used to build transferAll's URL, so transferAll can only be
        // called after onCreate.
        net = new NetworkCommunication(this);

    }

    /**
     * Fills the adapter according to the mode and settings. For example, with no "openWhat" extra
     * and enable_shortlist "yes", the pages are CART then SHORTLIST (or WISHLIST when
     * shortlist_label is "Wishlist"). In single mode it also sets the menus and isCartOpen itself,
     * because no page-change event fires for the first page.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new CartViewPagerAdapter(getSupportFragmentManager());
        String shortlist_text = "SHORTLIST";
        if (SingletonClass.getinstance().settings.get("shortlist_label").equalsIgnoreCase("Wishlist"))
            shortlist_text = "WISHLIST";
        if (singleMode && mode != null) {
            if (mode.equalsIgnoreCase("CART")) {
                isCartOpen = true;
                menu.setVisibility(View.VISIBLE);
                menu_shortlist.setVisibility(View.GONE);
                adapter.addFragment(new CartFragment(), "CART");
            } else {
                isCartOpen = false;
                menu.setVisibility(View.GONE);
                menu_shortlist.setVisibility(View.VISIBLE);
                adapter.addFragment(new ShortListFragment(), shortlist_text);
            }
        } else {
            // Only the exact value "no" (any case) hides the shortlist tab; any other value shows
            // both tabs.
            if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no"))
                adapter.addFragment(new CartFragment(), "CART");
            else {
                adapter.addFragment(new CartFragment(), "CART");
                adapter.addFragment(new ShortListFragment(), shortlist_text);
            }
        }
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Asks the adapter for the fragment at the new position and reloads it, so each
                // tab shows fresh data when it is selected; every page fragment must implement
                // OnReloadListener or this cast throws.
                OnReloadListener fragment = (OnReloadListener) adapter.instantiateItem(viewPager, position);
                if (fragment != null) {
                    fragment.onReload();
                }

                // Page 0 is treated as the cart and any later page as the shortlist.
                if (position == 0) {
                    menu.setVisibility(View.VISIBLE);
                    menu_shortlist.setVisibility(View.GONE);
                    isCartOpen = true;
                } else {
                    menu.setVisibility(View.GONE);
                    menu_shortlist.setVisibility(View.VISIBLE);
                    isCartOpen = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Asks the server to move all products from table_from to tableTo for the current user and
     * company. Nothing changes locally unless the reply's "ack" is "1".
     */
    public void transferAll(final String table_from, String tableTo) {
        String url = net.Server + net.Folder + "Cart/TransferAllProducts";

        HashMap<String, String> map = new HashMap<>();
        map.put("table_from", table_from);
        map.put("table_to", tableTo);
        map.put("user_id", SingletonClass.getinstance().userId);
        map.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, map, "ProductCartActivity", "Cart/TransferAllProducts", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String ack = jsonObject.getString("ack");
                    // A missing "ack" or "msg" throws JSONException, which is only logged, so no
                    // local state is changed.
                    if (ack.equals("1")) {
                        String msg = jsonObject.getString("msg");
                        JfToast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
                        // Reloads whichever page is on screen so it shows the list after the move.
                        OnReloadListener fragment = (OnReloadListener) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
                        if (fragment != null) {
                            fragment.onReload();
                        }
                        // Moving out of "temp_cart" empties the cart, so the stored cart count and
                        // weight and the bottom bar counters are reset to zero. bottomBar is only
                        // set once onResume has run.
                        if (table_from.equalsIgnoreCase("temp_cart")) {
                            if (bottomBar != null) {
                                Common.init().setCartData("0", "0.00");
                                bottomBar.setCartCountAndTotalWt("0", "0.00");
                                bottomBar.setShortListCount("0");
                            }
                        }
                        //update in_cart_id_list_design and in_wishList_id_list_design and clear temp list.
                        if (table_from.equalsIgnoreCase("temp_cart")) {
                            // Keeps the local id lists in step with the server: the cart ids are
                            // appended to the wishlist ids and the cart lists are cleared. For
                            // example, cart {A,B} and wishlist {C} become cart {} and wishlist
                            // {C,A,B}. The else branch does the same in the other direction.
                            SingletonClass.getinstance().in_wishList_id_list_design.addAll(SingletonClass.getinstance().in_cart_id_list_design);
                            SingletonClass.getinstance().in_wishList_id_list_inventory.addAll(SingletonClass.getinstance().in_cart_id_list_inventory);
                            SingletonClass.getinstance().in_cart_id_list_design.clear();
                            SingletonClass.getinstance().in_cart_id_list_inventory.clear();
                        } else {
                            //update in_cart_id_list_design and in_wishList_id_list_design and clear temp list.
                            SingletonClass.getinstance().in_cart_id_list_design.addAll(SingletonClass.getinstance().in_wishList_id_list_design);
                            // Transfers out of any table other than "temp_cart" move the wishlist
                            // ids into the cart lists.
                            SingletonClass.getinstance().in_cart_id_list_inventory.addAll(SingletonClass.getinstance().in_wishList_id_list_inventory);
                            SingletonClass.getinstance().in_wishList_id_list_design.clear();
                            SingletonClass.getinstance().in_wishList_id_list_inventory.clear();
                        }

                    }

                } catch (JSONException e) {
                    // Parse errors are only printed; the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    @Override
    protected void onResume() {
        // The bottom bar is created again on every resume, marked for the "cart" section and
        // coloured from the tab bar settings.
        super.onResume();
        //set bottom bar
        bottomBar = new JfBottomBar(this);

        bottomBar.setupBottomBar("cart", JfColors.get("tab_bar_bg_color"), JfColors.get("tab_bar_foreground_color"), false);
        // Clears the shared default_pref_updated flag once this screen has resumed.
        if (SingletonClass.getinstance().default_pref_updated) {
            SingletonClass.getinstance().default_pref_updated = false;
        }
    }

    @Override
    public void onBackPressed() {
        // While AppGuide2 reports a guide running, Back calls skipGuide instead of closing the
        // screen.
        if (AppGuide2.init().isGuidRunning) {
            AppGuide2.init().skipGuide(this);
        } else {
            super.onBackPressed();
        }
    }
}
