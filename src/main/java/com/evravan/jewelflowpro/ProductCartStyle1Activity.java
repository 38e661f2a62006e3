/*
 * Shows the cart and shortlist as tabs in a ViewPager2 whose pages are each a
 * Style1CartShortlistFragment, created for either "CART" or "SHORTLIST". onCreate styles the
 * window, reads an optional "openWhat" extra, builds the pager and tabs, and may show a notice
 * from settings. Swiping is turned off, so the page changes only when a tab is tapped. Two public
 * static flags mark the cart or shortlist as stale; this class clears them when the pager is set
 * up and uses them on a page change or on resume to reload only the list that needs it.
 */
package com.evravan.jewelflowpro;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evravan.jewelflowpro.adapter.CartViewPager2Adapter;
import com.evravan.jewelflowpro.fragment.Style1CartShortlistFragment;
import com.evravan.jewelflowpro.helper.AppGuide2;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfBottomBar;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnReloadListener;

public class ProductCartStyle1Activity extends AppCompatActivity {
    public TabLayout tabLayout;
    private CartViewPager2Adapter cartViewPagerAdapter;
    public JfBottomBar bottomBar;
    public LinearLayout customToolbar, menu, menu_shortlist;
    private ImageView iv_back_btn;
    private ViewPager2 cartPager;
    private String mode;
    private boolean singleMode = false;
    /**
     * Static, so code outside this activity can mark the cart as needing a reload; it stays set
     * until a reload uses it.
     */
    public static boolean reloadAdvanceCart = false;
    public static boolean reloadAdvanceShortList = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_product_cart_style1);

        // Restrict orientation as per app settings
        Common.init().setActivityOrientation(ProductCartStyle1Activity.this);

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

        iv_back_btn = findViewById(R.id.iv_back_btn);
        // SRC_ATOP tints the back icon's visible pixels with the nav bar foreground colour.
        iv_back_btn.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        iv_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        customToolbar = findViewById(R.id.customToolbar);
        //set background color from pref
        customToolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));

        //menu
        menu = findViewById(R.id.menu);
        menu_shortlist = findViewById(R.id.menu_shortlist);
        // The menus and tabLayout must be found before setupViewPager, which sets menu visibility
        // and attaches the tabs.
        tabLayout = findViewById(R.id.tabs);

        //set background color from pref
        tabLayout.setBackgroundColor(JfColors.get("nav_bar_bg_color"));

        //set indicator color
        tabLayout.setSelectedTabIndicatorColor(JfColors.get("nav_bar_foreground_color"));

        //set selected-unselected tab text color
        tabLayout.setTabTextColors(ColorUtils.setAlphaComponent(JfColors.get("nav_bar_foreground_color"), 130), JfColors.get("nav_bar_foreground_color"));

        cartPager = findViewById(R.id.cartPager);
        // With swiping off, tapping a tab is the only way to change page.
        cartPager.setUserInputEnabled(false); //disable swipe functionality
        setupViewPager(cartPager);

        // Called on every onCreate, including when the activity is recreated, so the notice can
        // appear again.
        openCartMsgPopUp();
    }

    //show info in cart when user open cart interface
    public void openCartMsgPopUp() {
        // Shows the notice only when cart_popup_msg is set and not an empty string.
        if (SingletonClass.getinstance().settings.get("cart_popup_msg") != null && !SingletonClass.getinstance().settings.get("cart_popup_msg").equalsIgnoreCase("")) {
            JfAlerts.with(this)
                    .setTitle(true, "Alert")
                    .setMessage(true, SingletonClass.getinstance().settings.get("cart_popup_msg"))
                    .setPrimaryButton(true, "DISMISS")
                    .setShowCancelBtn(false)
                    .setAlertType(JfAlerts.NOTICE)
                    .show();
        }

    }

    /**
     * Builds the pages for the mode and settings, clears both reload flags, links the tabs and
     * registers the page callback. In single mode one page is created, for "CART" or "SHORTLIST".
     */
    private void setupViewPager(ViewPager2 cartPager) {
        cartViewPagerAdapter = new CartViewPager2Adapter(this);

        String shortlist_text = "SHORTLIST";
        if (SingletonClass.getinstance().settings.get("shortlist_label").equalsIgnoreCase("Wishlist"))
            shortlist_text = "WISHLIST";

        if (singleMode && mode != null) {
            if (mode.equalsIgnoreCase("CART")) {
                menu.setVisibility(View.VISIBLE);
                menu_shortlist.setVisibility(View.GONE);
                cartViewPagerAdapter.addFragment(Style1CartShortlistFragment.newInstance("CART"), "CART");
            } else {
                menu.setVisibility(View.GONE);
                menu_shortlist.setVisibility(View.VISIBLE);
                cartViewPagerAdapter.addFragment(Style1CartShortlistFragment.newInstance("SHORTLIST"), shortlist_text);
            }
        } else {
            if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
                cartViewPagerAdapter.addFragment(Style1CartShortlistFragment.newInstance("CART"), "CART");
            } else {
                cartViewPagerAdapter.addFragment(Style1CartShortlistFragment.newInstance("CART"), "CART");
                cartViewPagerAdapter.addFragment(Style1CartShortlistFragment.newInstance("SHORTLIST"), shortlist_text);
                // A limit of 2 keeps both pages alive while the other is shown, so
                // getFragmentByPosition can return either one.
                cartPager.setOffscreenPageLimit(2);
            }
        }
        cartPager.setAdapter(cartViewPagerAdapter);

        // The new pages load fresh data, so any reload requested earlier is no longer needed.
        reloadAdvanceCart = false;
        reloadAdvanceShortList = false;

        new TabLayoutMediator(tabLayout, cartPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Tab text comes from the adapter title at the same position.
                tab.setText(cartViewPagerAdapter.getTitleByPosition(position));
                // Sets the tab at this position, in the tab strip, to wrap its text instead of
                // stretching.
                LinearLayout linearLayout = (LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(position);
                if (linearLayout != null) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    linearLayout.setLayoutParams(layoutParams);
                }
            }
        }).attach();

        cartPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                OnReloadListener fragment = (OnReloadListener) cartViewPagerAdapter.getFragmentByPosition(position);

                // In single mode page 0 may be the shortlist. For example, with "openWhat" =
                // "SHORTLIST", page 0 checks reloadAdvanceShortList, not reloadAdvanceCart.
                if (position == 0) {
                    if (singleMode && mode != null) {
                        if (mode.equalsIgnoreCase("CART")) {
                            menu.setVisibility(View.VISIBLE);
                            menu_shortlist.setVisibility(View.GONE);
                            // The flag is cleared before onReload, so each request triggers one
                            // reload.
                            if (fragment != null && reloadAdvanceCart) {
                                reloadAdvanceCart = false;
                                fragment.onReload();
                            }
                        } else {
                            menu.setVisibility(View.GONE);
                            menu_shortlist.setVisibility(View.VISIBLE);
                            if (fragment != null && reloadAdvanceShortList) {
                                reloadAdvanceShortList = false;
                                fragment.onReload();
                            }
                        }
                    } else {
                        menu.setVisibility(View.VISIBLE);
                        menu_shortlist.setVisibility(View.GONE);
                        if (fragment != null && reloadAdvanceCart) {
                            reloadAdvanceCart = false;
                            fragment.onReload();
                        }
                    }

                } else {
                    // Page 1 exists only in two-page mode and is always the shortlist.
                    menu.setVisibility(View.GONE);
                    menu_shortlist.setVisibility(View.VISIBLE);
                    if (fragment != null && reloadAdvanceShortList) {
                        reloadAdvanceShortList = false;
                        fragment.onReload();
                    }
                }
            }
        });

    }


    /**
     * In single mode only position 0 exists, so any requested position maps to 0. For example,
     * reloadFragment(1) with only the shortlist open reloads page 0.
     */
    public void reloadFragment(int position) {
        if (cartViewPagerAdapter != null) {
            int reloadPosition = singleMode ? 0 : position;
            OnReloadListener fragment = (OnReloadListener) cartViewPagerAdapter.getFragmentByPosition(reloadPosition);
            if (fragment != null) {
                fragment.onReload();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //set bottom bar
        bottomBar = new JfBottomBar(this);
        bottomBar.setupBottomBar("cart", JfColors.get("tab_bar_bg_color"), JfColors.get("tab_bar_foreground_color"), false);
        // The cart flag is checked first, then the shortlist; in single mode either flag reloads
        // the one page.
        if (reloadAdvanceCart) {
            reloadAdvanceCart = false;
            reloadFragment(0);
        }
        if (reloadAdvanceShortList) {
            reloadAdvanceShortList = false;
            reloadFragment(1);
        }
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
