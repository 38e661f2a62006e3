/*
 * Builds and drives the bottom navigation bar of an activity, working only on views found in that
 * activity's layout. setupBottomBar must run first: it looks up every tab view by id, applies the
 * tab-title and colour settings, highlights the tab named by the mode, and installs click
 * handlers, several of which send guests to LoginActivity. When the user is logged in it also
 * calls fetchCartProductsCount, which posts to the CartCount endpoint, stores counts and weight in
 * SingletonClass, notifies the CartFragment listeners and redraws the badge and total through
 * setCartCountAndTotalWt. The chat tab opens ChatOptionDialog, which can load WhatsApp contacts
 * and list them in WhatAppNumberListDialog.
 */
package com.evravan.jewelflowpro.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.balysv.materialripple.MaterialRippleLayout;
import com.freshchat.consumer.sdk.Freshchat;
import com.evravan.jewelflowpro.AllOrders;
import com.evravan.jewelflowpro.AllorderNewActivity;
import com.evravan.jewelflowpro.CheckoutFavourite;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.ProductCartActivity;
import com.evravan.jewelflowpro.ProductCartStyle1Activity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.TotalDialog;
import com.evravan.jewelflowpro.VideoCallingList;
import com.evravan.jewelflowpro.adapter.WhatsCallAdapter;
import com.evravan.jewelflowpro.fragment.CartFragment;
import com.evravan.jewelflowpro.interfaces.ItemClickedListener;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds references into the host activity's layout; they stay null until setupBottomBar assigns
 * them, and showHidebottombar relies on llBottomToolbar being set there.
 */
public class JfBottomBar {
    /**
     * Root of the bar; setupBottomBar colours it with bg and may make it visible, and
     * showHidebottombar toggles it.
     */
    LinearLayout llBottomToolbar;
    /**
     * Tab icons; setupBottomBar tints them with fg for the active tab or colorStatusBar otherwise,
     * and replaces some with fixed drawables.
     */
    ImageView
            iv_chat, iv_home, iv_cart, iv_shortlist, iv_account, iv_whats_app, iv_live_rate, iv_video_call, iv_customer_order, iv_total, iv_my_orders, iv_search, iv_defaultPref;
    TextView
            tv_cart_badge, tv_shortlist_badge, tvTabChat, tvTabHome, tvTabCart, tvTabShortList, tvTabAccount, tvTabLiveRate, tvTabTotal, tvTabWhatsApp, tvTabCustomerOrder, tvTabVideoCall, tvTabMyOrders, tvTabSearch, tv_total_wt_value, tvTabTotalTxt, tvTabDefaultPref;
    /**
     * Ripple wrappers; whole tabs are shown or hidden through these, and the my-orders and
     * default-preference tabs take their clicks here rather than on an inner layout.
     */
    MaterialRippleLayout
            mr_chat, mr_live_gold_rate, mr_defaultPref, mr_whats_app, mr_customer_order, mr_total_text, mr_total, mr_my_orders, mr_home, mr_cart, mr_shortlist, mr_my_account, mr_video_call, mr_search;
    /**
     * Tab containers that receive most of the click listeners; the chat tab's container is the
     * RelativeLayout below.
     */
    LinearLayout
            ll_defaultPref, ll_total_text_tab, ll_whats_app_tab, ll_customer_order_tab, ll_live_rate_tab, ll_home_tab, ll_shortlist_tab, ll_total_tab, ll_cart_tab, ll_my_account_tab, ll_video_call_tab, ll_my_order_tab, ll_search_tab;
    RelativeLayout rl_chat_tab;
    /**
     * Host activity: every view is looked up in it and every navigation starts from it; the
     * package's small click listener classes reach it through this field.
     */
    Activity act;

    /**
     * Stores only the activity; no view is touched until setupBottomBar runs.
     */
    public JfBottomBar(Activity act) {
        this.act = act;
    }

    /**
     * mode names the current screen ("home", "matrix", "cart", or others) and decides which tab is
     * drawn in fg and which tabs get navigation handlers; bg fills the whole bar. The bar is only
     * ever made visible here, never hidden, so passing false leaves whatever visibility the layout
     * declares. The found views are used without null checks, so the activity's layout must
     * contain every id looked up below.
     */
    public void setupBottomBar(String mode, int bg, int fg, boolean is_bottombar_visible) {


        // Other methods, such as showHidebottombar, use this root after setup has assigned it.
        llBottomToolbar = act.findViewById(R.id.llBottomToolbar);
        if (is_bottombar_visible) {
            llBottomToolbar.setVisibility(View.VISIBLE);
        }
        mr_home = act.findViewById(R.id.mr_home);
        mr_cart = act.findViewById(R.id.mr_cart);
        mr_shortlist = act.findViewById(R.id.mr_shortlist);
        mr_live_gold_rate = act.findViewById(R.id.mr_live_gold_rate);
        mr_video_call = act.findViewById(R.id.mr_video_call);
        mr_customer_order = act.findViewById(R.id.mr_customer_order);
        mr_total = act.findViewById(R.id.mr_total);
        mr_total_text = act.findViewById(R.id.mr_total_text);
        mr_my_account = act.findViewById(R.id.mr_my_account);
        mr_whats_app = act.findViewById(R.id.mr_whats_app);
        mr_chat = act.findViewById(R.id.mr_chat);
        mr_my_orders = act.findViewById(R.id.mr_my_orders);
        mr_search = act.findViewById(R.id.mr_search);
        mr_defaultPref = act.findViewById(R.id.mr_defaultPref);

        ll_home_tab = act.findViewById(R.id.ll_home_tab);
        ll_cart_tab = act.findViewById(R.id.ll_cart_tab);
        ll_shortlist_tab = act.findViewById(R.id.ll_shortlist_tab);
        ll_live_rate_tab = act.findViewById(R.id.ll_live_rate_tab);
        ll_video_call_tab = act.findViewById(R.id.ll_video_call_tab);
        ll_customer_order_tab = act.findViewById(R.id.ll_customer_order_tab);
        ll_total_tab = act.findViewById(R.id.ll_total_tab);
        ll_total_text_tab = act.findViewById(R.id.ll_total_text_tab);
        ll_my_account_tab = act.findViewById(R.id.ll_my_account_tab);
        ll_whats_app_tab = act.findViewById(R.id.ll_whats_app_tab);
        rl_chat_tab = act.findViewById(R.id.rl_chat_tab);
        ll_my_order_tab = act.findViewById(R.id.ll_my_order_tab);
        ll_search_tab = act.findViewById(R.id.ll_search_tab);
        ll_defaultPref = act.findViewById(R.id.ll_defaultPref);

        iv_home = act.findViewById(R.id.iv_home);
        iv_cart = act.findViewById(R.id.iv_cart);
        iv_shortlist = act.findViewById(R.id.iv_shortlist);
        iv_live_rate = act.findViewById(R.id.iv_live_rate);
        iv_video_call = act.findViewById(R.id.iv_video_call);
        iv_customer_order = act.findViewById(R.id.iv_customer_order);
        iv_total = act.findViewById(R.id.iv_total);
        iv_account = act.findViewById(R.id.iv_account);
        iv_whats_app = act.findViewById(R.id.iv_whats_app);
        iv_chat = act.findViewById(R.id.iv_chat);
        iv_my_orders = act.findViewById(R.id.iv_my_orders);
        iv_search = act.findViewById(R.id.iv_search);
        iv_defaultPref = act.findViewById(R.id.iv_defaultPref);

        tvTabHome = act.findViewById(R.id.tvTabHome);
        tvTabCart = act.findViewById(R.id.tvTabCart);
        tvTabShortList = act.findViewById(R.id.tvTabShortList);
        tvTabLiveRate = act.findViewById(R.id.tvTabLiveRate);
        tvTabCustomerOrder = act.findViewById(R.id.tvTabCustomerOrder);
        tvTabTotal = act.findViewById(R.id.tvTabTotal);
        tv_total_wt_value = act.findViewById(R.id.tv_total_wt_value);
        tvTabTotalTxt = act.findViewById(R.id.tvTabTotalTxt);
        tvTabVideoCall = act.findViewById(R.id.tvTabVideoCall);
        tvTabChat = act.findViewById(R.id.tvTabChat);
        tvTabAccount = act.findViewById(R.id.tvTabAccount);
        tvTabWhatsApp = act.findViewById(R.id.tvTabWhatsApp);
        tvTabSearch = act.findViewById(R.id.tvTabSearch);
        tvTabMyOrders = act.findViewById(R.id.tvTabMyOrders);

        tv_cart_badge = act.findViewById(R.id.tv_cart_badge);
        tv_shortlist_badge = act.findViewById(R.id.tv_shortlist_badge);
        tvTabDefaultPref = act.findViewById(R.id.tvTabDefaultPref);

        // Titles are hidden only when show_tab_bar_title equals "NO" ignoring case; an absent
        // setting or any other value keeps them shown.
        if (SingletonClass.getinstance() != null) {
            if (SingletonClass.getinstance().settings.get("show_tab_bar_title") != null) {
                if (SingletonClass.getinstance().settings.get("show_tab_bar_title").equalsIgnoreCase("NO")) {
                    tvTabHome.setVisibility(View.GONE);
                    tvTabCart.setVisibility(View.GONE);
                    tvTabShortList.setVisibility(View.GONE);
                    tvTabLiveRate.setVisibility(View.GONE);
                    tvTabVideoCall.setVisibility(View.GONE);
                    tvTabCustomerOrder.setVisibility(View.GONE);
                    tvTabTotal.setVisibility(View.GONE);
                    tvTabTotalTxt.setVisibility(View.GONE);
                    tvTabWhatsApp.setVisibility(View.GONE);
                    tvTabAccount.setVisibility(View.GONE);
                    tvTabChat.setVisibility(View.GONE);
                    tvTabMyOrders.setVisibility(View.GONE);
                    tvTabSearch.setVisibility(View.GONE);
                    tvTabDefaultPref.setVisibility(View.GONE);
                }
            }
        }
        // For a logged-in user (flag exactly "1") the badge first shows the cached cartCount, then
        // fetchCartProductsCount replaces it when the server answers; guests get neither the badge
        // value nor the request.
        if (SingletonClass.getinstance().loginFlag.equals("1")) {
            Common.init().setBottomBarCartBadgeCount(tv_cart_badge, "" + SingletonClass.getinstance().cartCount);
            if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("Yes")) {
            }
            fetchCartProductsCount(SingletonClass.getinstance().userId, act);
        }

        // Every title starts in colorStatusBar; the mode branches below recolour only the active
        // tab, so this reset has to come before them.
        tvTabHome.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));
        tvTabCart.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));
        tvTabShortList.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));
        tvTabLiveRate.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));
        tvTabVideoCall.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));
        tvTabCustomerOrder.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));
        tvTabTotal.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));
        tvTabTotalTxt.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));
        tvTabAccount.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));
        tvTabWhatsApp.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));
        tvTabChat.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));
        tvTabMyOrders.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));
        tvTabDefaultPref.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));
        tvTabSearch.setTextColor(ContextCompat.getColor(act, R.color.colorStatusBar));

        // bg and fg are used as colour ints as given, not as resource ids; bg fills the bar and fg
        // marks only the active tab's title and icon.
        llBottomToolbar.setBackgroundColor(bg);
        Drawable homeIcon = ContextCompat.getDrawable(act, R.drawable.ic_action_home);

        iv_home.setImageDrawable(homeIcon);
        // In "home" and "matrix" modes the home tab is drawn in fg; for "home" this method
        // attaches no listener to it, while any other mode tints it like the inactive tabs and
        // makes it restart MainActivity.
        if (mode.equalsIgnoreCase("home") || mode.equalsIgnoreCase("matrix")) {
            if (mode.equalsIgnoreCase("matrix")) {
            }
            tvTabHome.setTextColor(fg);

            // SRC_ATOP paints the colour only over the icon's opaque pixels, so the icon keeps its
            // shape and takes the tint.
            iv_home.setColorFilter(fg, android.graphics.PorterDuff.Mode.SRC_ATOP);
        } else {
            // Inactive icons share the colorStatusBar tint with the titles set above.
            iv_home.setColorFilter(ContextCompat.getColor(act, R.color.colorStatusBar), PorterDuff.Mode.SRC_ATOP);

            ll_home_tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(act, MainActivity.class);
                    // Clearing the task leaves MainActivity as the single activity, so back from
                    // it does not return to this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    act.startActivity(intent);
                }
            });
        }
        // In "matrix" mode tapping home raises the shared should_close_subCat_fragment flag and
        // finishes this activity instead of restarting MainActivity; the branch above set no home
        // listener for this mode, so this one is the only one.
        if (mode.equalsIgnoreCase("matrix")) {


            ll_home_tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SingletonClass.getinstance().should_close_subCat_fragment = true;
                    act.finish();
                }
            });

        }
        // In "cart" mode the cart tab is highlighted and gets no listener; in every other mode it
        // opens a cart screen, or LoginActivity for a guest.
        if (mode.equalsIgnoreCase("cart")) {
            tvTabCart.setTextColor(fg);

            iv_cart.setColorFilter(fg, android.graphics.PorterDuff.Mode.SRC_ATOP);
        } else {

            iv_cart.setColorFilter(ContextCompat.getColor(act, R.color.colorStatusBar), PorterDuff.Mode.SRC_ATOP);

            ll_cart_tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This tests for "0" while the badge setup tests for "1", so any other flag
                    // value counts as logged in here but skips the badge and the count fetch.
                    if (SingletonClass.getinstance().loginFlag.equals("0")) {
                        Intent intent = new Intent(act, LoginActivity.class);
                        act.startActivity(intent);
                    } else {
                        Intent intent;
                        // cart_style "1" (case ignored) picks ProductCartStyle1Activity; any other
                        // value opens ProductCartActivity.
                        if (SingletonClass.getinstance().settings.get("cart_style").equalsIgnoreCase("1")) {
                            intent = new Intent(act, ProductCartStyle1Activity.class);
                        } else {
                            intent = new Intent(act, ProductCartActivity.class);
                        }
                        // NO_ANIMATION skips the window transition when the cart screen opens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        act.startActivity(intent);
                    }
                }
            });

        }
        if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("Yes")) {
        }
        // The video call tab is shown in every mode with a fixed title and icon, and opens
        // VideoCallingList without a login check.
        mr_video_call.setVisibility(View.VISIBLE);
        tvTabVideoCall.setText("VIDEO CALL");
        Drawable videoCallIcon = ContextCompat.getDrawable(act, R.drawable.ic_videocam_black_24dp);

        // ImageView.setColorFilter(int) also uses SRC_ATOP, so the drawable's own filter and the
        // view-level tint below give the same colorStatusBar result.
        videoCallIcon.setColorFilter(ContextCompat.getColor(act, R.color.colorStatusBar), PorterDuff.Mode.SRC_ATOP);

        iv_video_call.setImageDrawable(videoCallIcon);
        iv_video_call.setColorFilter(ContextCompat.getColor(act, R.color.colorStatusBar));

        ll_video_call_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(act, VideoCallingList.class);
                act.startActivity(intent);
            }
        });
        // These four tabs use the small listener classes of this package, which reach act through
        // this bar; they are attached in every mode, so even the current screen's tab stays
        // tappable.
        ll_live_rate_tab.setOnClickListener(new GoldRateClickListener(this));
        ll_customer_order_tab.setOnClickListener(new SubmitDesignClickListener(this));
        ll_search_tab.setOnClickListener(new SearchClickListener(this));
        ll_my_account_tab.setOnClickListener(new MyAccountClickListener(this));
        // The total tab appears only when show_total_in_bottombar is "Yes";
        // info_total_in_bottombar then chooses the icon tab (mr_total) for "icon" and the text tab
        // (mr_total_text) for any other value, and otherwise both are hidden.
        if (SingletonClass.getinstance().settings.get("show_total_in_bottombar").equalsIgnoreCase("Yes")) {
            // The configured title is shown upper-cased, so "Total Wt" becomes "TOTAL WT".
            tvTabTotalTxt.setText(SingletonClass.getinstance().settings.get("total_bottombar_title").toUpperCase());
            if (SingletonClass.getinstance().settings.get("info_total_in_bottombar").equalsIgnoreCase("icon")) {
                // Icon variant: only the icon tab is visible, tinted like the other inactive
                // icons, and it opens the totals dialog.
                mr_total.setVisibility(View.VISIBLE);
                mr_total_text.setVisibility(View.GONE);
                Drawable totalIcon = ContextCompat.getDrawable(act, R.drawable.ic_action_total);
                totalIcon.setColorFilter(ContextCompat.getColor(act, R.color.colorStatusBar), PorterDuff.Mode.SRC_ATOP);

                iv_total.setImageDrawable(totalIcon);
                iv_total.setColorFilter(ContextCompat.getColor(act, R.color.colorStatusBar));

                ll_total_tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (SingletonClass.getinstance().loginFlag.equals("0")) {
                            Intent intent = new Intent(act, LoginActivity.class);
                            act.startActivity(intent);
                        } else {
                            // Logged-in users get a TotalDialog built on this activity; guests are
                            // sent to LoginActivity instead.
                            new TotalDialog(act);
                        }
                    }
                });
            } else {
                // Text variant: the tab shows the cached total weight as text instead of an icon.
                mr_total.setVisibility(View.GONE);
                mr_total_text.setVisibility(View.VISIBLE);
                // The weight text takes the colour stored under tabbar_total_fg_color, not fg, so
                // it is unaffected by the active mode.
                tv_total_wt_value.setTextColor(JfColors.get("tabbar_total_fg_color"));

                // A null totalWt leaves the layout's text as it is, an empty one shows "0.00", and
                // any other value is shown as stored; setCartCountAndTotalWt applies the same
                // empty rule when the fetched weight arrives.
                if (SingletonClass.getinstance().totalWt != null) {
                    if (SingletonClass.getinstance().totalWt.isEmpty()) {
                        tv_total_wt_value.setText("0.00");
                    } else {
                        tv_total_wt_value.setText(SingletonClass.getinstance().totalWt);
                    }
                }
                ll_total_text_tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (SingletonClass.getinstance().loginFlag.equals("0")) {
                            Intent intent = new Intent(act, LoginActivity.class);
                            act.startActivity(intent);

                        } else {
                            new TotalDialog(act);
                        }
                    }
                });
            }

        } else {
            mr_total.setVisibility(View.GONE);
            mr_total_text.setVisibility(View.GONE);
        }

        // The account and WhatsApp tabs are always hidden by this method. The chat tab shows only
        // when the company sets show_connect_to_chat_button to "yes"; it offers WhatsApp or live chat.
        mr_my_account.setVisibility(View.GONE);
        mr_whats_app.setVisibility(View.GONE);
        mr_chat.setVisibility(View.GONE);
        // With the literal first, a null setting value gives false instead of throwing, so the
        // chat tab just stays hidden.
        if ("yes".equalsIgnoreCase(SingletonClass.getinstance().settings.get("show_connect_to_chat_button"))) {
            mr_chat.setVisibility(View.VISIBLE);
            rl_chat_tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ChatOptionDialog(act);
                }
            });
        }

        // containsKey is checked first, so settings without show_allorder_in_tabbar hide the
        // my-orders tab; only "yes" in any case shows it.
        if (SingletonClass.getinstance().settings.containsKey("show_allorder_in_tabbar") && SingletonClass.getinstance().settings.get("show_allorder_in_tabbar").equalsIgnoreCase("yes")) {

            mr_my_orders.setVisibility(View.VISIBLE);
            Drawable allorderIcon = ContextCompat.getDrawable(act, R.drawable.ic_action_my_orders);
            iv_my_orders.setImageDrawable(allorderIcon);
            iv_my_orders.setColorFilter(ContextCompat.getColor(act, R.color.colorStatusBar), PorterDuff.Mode.SRC_ATOP);
            // The listener goes on the ripple wrapper here, not on ll_my_order_tab.
            mr_my_orders.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-in users open AllOrders, and the first Intent is replaced by one for
                    // AllorderNewActivity when all_order_listing_style is "new" in any case.
                    if (SingletonClass.getinstance().loginFlag.equals("1")) {
                        Intent intent = new Intent(act, AllOrders.class);
                        if (SingletonClass.getinstance().settings.get("all_order_listing_style").equalsIgnoreCase("new")) {
                            intent = new Intent(act, AllorderNewActivity.class);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        act.startActivity(intent);
                    } else {
                        Intent intent = new Intent(act, LoginActivity.class);
                        act.startActivity(intent);
                    }
                }
            });
        } else {
            mr_my_orders.setVisibility(View.GONE);
        }

        // The default-preference tab is shown in every mode.
        mr_defaultPref.setVisibility(View.VISIBLE);

        Drawable defaultPrefIcon = ContextCompat.getDrawable(act, R.drawable.ic_action_user_preference);
        iv_defaultPref.setImageDrawable(defaultPrefIcon);
        iv_defaultPref.setColorFilter(ContextCompat.getColor(act, R.color.colorStatusBar), PorterDuff.Mode.SRC_ATOP);
        // Logged-in users (flag "1") open CheckoutFavourite without animation; everyone else goes
        // to LoginActivity.
        mr_defaultPref.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SingletonClass.getinstance().loginFlag.equals("1")) {
                    Intent intent = new Intent(act, CheckoutFavourite.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    act.startActivity(intent);
                } else {
                    Intent intent = new Intent(act, LoginActivity.class);
                    act.startActivity(intent);
                }
            }
        });
    }

    /**
     * Requests the cart count for user_id and, on success, stores cartCount, shortlistCount and
     * totalWt in the singleton, fires whichever CartFragment listeners are set, and redraws this
     * bar's badge and total. The activity argument only drives the network call; the views redrawn
     * are those found in act by setupBottomBar, so setup should have run first.
     */
    public void fetchCartProductsCount(final String user_id, final Activity activity) {
        NetworkCommunication nwComm = new NetworkCommunication(activity);
        // The URL is the configured server and folder followed by the "Cart/CartCount" path.
        String CartUrl = nwComm.Server + nwComm.Folder + "Cart/CartCount";
        HashMap<String, String> Hash_file_maps = new HashMap<String, String>();
        // Every request names the temp_cart table and carries the configured company code.
        Hash_file_maps.put("table", "temp_cart");
        if (SingletonClass.getinstance().loginFlag.equals("0")) {

            Hash_file_maps.put("user_id", user_id);
        } else {
            Hash_file_maps.put("user_id", user_id);
        }
        Hash_file_maps.put("company_code", Constants.getCompanyCode());
        // Only salesperson users send their session_id, and userType is lower-cased first, so
        // "SalesPerson" matches too; every other user sends an empty session_id.
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            Hash_file_maps.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            Hash_file_maps.put("session_id", "");
        }
        JfServer.request(activity, CartUrl, Hash_file_maps, false, "Bottom bar", "CartCount", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String successView) {
                JSONObject jsonRootObject = null;
                try {
                    jsonRootObject = new JSONObject(successView);
                    // count is required: a response without it throws JSONException, and the catch
                    // below then skips every later update, including the bar.
                    SingletonClass.getinstance().cartCount = Integer.parseInt(jsonRootObject.getString("count"));
                    // shortlist_count and total_weight are optional and default to 0 and "0.00";
                    // for example {"count":"3"} gives cartCount 3, shortlistCount 0 and totalWt
                    // "0.00".
                    SingletonClass.getinstance().shortlistCount = Integer.parseInt(jsonRootObject.has("shortlist_count") ? jsonRootObject.getString("shortlist_count") : "0");
                    SingletonClass.getinstance().totalWt = jsonRootObject.has("total_weight") ? jsonRootObject.getString("total_weight") : "0.00";

                    SingletonClass.getinstance().totalWt = jsonRootObject.has("total_weight") ? jsonRootObject.getString("total_weight") : "0.00";
                    // onchangeInCartListener is notified only when both total_nwt and total_pcs
                    // are present.
                    if (jsonRootObject.has("total_nwt") && jsonRootObject.has("total_pcs")) {
                        if (CartFragment.onchangeInCartListener != null){
                            CartFragment.onchangeInCartListener.OnchangeInCart(jsonRootObject.getString("total_nwt"),jsonRootObject.getString("total_pcs"));
                        }
                    }
                    // onCartCountChange can fire twice for one response, first for a top-level
                    // total_net_weight and then for cart_total.total_net_weight, so when both
                    // exist the nested value is delivered last.
                    if (CartFragment.onCartCountChange != null) {
                        if (jsonRootObject.has("total_net_weight")) {
                            CartFragment.onCartCountChange.OnchangeInCart(jsonRootObject.getString("total_net_weight"), "" + SingletonClass.getinstance().cartCount);
                        }
                    }
                    if (jsonRootObject.has("cart_total")) {
                        JSONObject cartTotal = jsonRootObject.getJSONObject("cart_total");
                        if (CartFragment.onCartCountChange != null) {
                            if (cartTotal.has("total_net_weight")) {
                                CartFragment.onCartCountChange.OnchangeInCart(cartTotal.getString("total_net_weight"), "" + SingletonClass.getinstance().cartCount);
                            }
                        }
                    }
                    // The bar is redrawn from the singleton values just stored, so the badge and
                    // total match them.
                    setCartCountAndTotalWt("" + SingletonClass.getinstance().cartCount, SingletonClass.getinstance().totalWt);
                    setShortListCount("" + SingletonClass.getinstance().shortlistCount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // On failure only the two counts are reset; totalWt and the badge already on
                // screen stay as they were.
                SingletonClass.getinstance().cartCount = 0;
                SingletonClass.getinstance().shortlistCount = 0;
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Fetches the company's WhatsApp contacts and turns each array element into a map with
     * "location" from person_name and "contact" from country code plus number; a non-empty list
     * opens WhatAppNumberListDialog and an empty one shows a "No data found" toast. A request
     * error or unparsable response shows nothing to the user.
     */
    private void fetchWhatsAppNumber(Activity act) {
        NetworkCommunication nwComm = new NetworkCommunication(act);
        final String WhatsAppUrl = nwComm.Server + nwComm.Folder + "Whatsapp";
        HashMap<String, String> Hash_file_maps = new HashMap<String, String>();
        // The request carries the company code and the current user's id from the singleton.
        Hash_file_maps.put("company_code", Constants.getCompanyCode());
        Hash_file_maps.put("user_id", SingletonClass.getinstance().userId);

        JfServer.request(act, WhatsAppUrl, Hash_file_maps, "bottomBar", "Whatsapp", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String successView) {
                try {
                    List<Map<String, String>> numberList = new ArrayList<>();
                    // The response must be a JSON array; an object or malformed text throws
                    // JSONException and no dialog appears.
                    JSONArray array = new JSONArray(successView);
                    for (int i = 0; i < array.length(); i++) {
                        Map<String, String> item = new HashMap<>(2);
                        JSONObject object = array.getJSONObject(i);
                        item.put("location", object.getString("person_name"));
                        // The two parts are joined with no separator, so country code "91" and
                        // number "12345" give contact "9112345", the digit form later placed in
                        // the WhatsApp link.
                        item.put("contact", object.getString("whatsapp_mobile_number_country_code") + object.getString("whatsapp_mobile_number"));
                        numberList.add(item);
                    }
                    // Size zero means the array was empty.
                    if (numberList.size()>0){
                        new WhatAppNumberListDialog(act, numberList);
                    }else{
                        JfToast.makeText(act,"No data found", Toast.LENGTH_SHORT);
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
     * Updates the cart badge through Common and the total-weight text, where an empty weight shows
     * as "0.00"; for example ("4", "") gives a badge of 4 and a total of "0.00". The total text is
     * only touched when its view was found, and weight must be non-null in that case.
     */
    public void setCartCountAndTotalWt(String cartCount, String weight) {

        Common.init().setBottomBarCartBadgeCount(tv_cart_badge, cartCount);
        if (tv_total_wt_value != null) {
            if (weight.isEmpty()) {
                tv_total_wt_value.setText("0.00");
            } else {
                tv_total_wt_value.setText(weight);
            }
        }
    }

    public void setShortListCount(String count) {
        if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("Yes")) {
        }
    }

    /**
     * true shows the bar and false sets it to GONE, so it also gives up its layout space;
     * llBottomToolbar must already be set by setupBottomBar.
     */
    public void showHidebottombar(boolean visibility) {
        if (visibility) {
            llBottomToolbar.setVisibility(View.VISIBLE);
        } else {
            llBottomToolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Lists WhatsApp contacts in a RecyclerView inside an AlertDialog built from
     * companylistlayout; tapping a row opens a WhatsApp send link for that contact and closes the
     * dialog. The dialog shows itself from the constructor, so creating it is enough, and as a
     * static class it holds no reference to the bar.
     */
    static class WhatAppNumberListDialog extends Dialog {
        WhatsCallAdapter adapter;
        int navigationBg, navigationFg;
        TextView title;
        View divider;

        RecyclerView list;
        AlertDialog alertDialog1;

        WhatAppNumberListDialog(final Context context, final List<Map<String, String>> itemList) {
            super(context);
            // The dialog actually shown is this AlertDialog; the enclosing Dialog is used for its
            // layout inflater.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View customView = getLayoutInflater().inflate(R.layout.companylistlayout, null);
            builder.setView(customView);
            setTitle("Select Company");
            EditText editBox = customView.findViewById(R.id.editBox);
            editBox.setVisibility(View.GONE);
            title = customView.findViewById(R.id.listtitle);
            title.setTextColor(JfColors.get("call_whatsapp_title_fg_color"));
            title.setBackgroundColor(JfColors.get("call_whatsapp_bg_color"));
            // The heading text comes from the whatsappus_section_title_text setting, with colours
            // from the call_whatsapp keys.
            title.setText(SingletonClass.getinstance().settings.get("whatsappus_section_title_text"));

            divider = customView.findViewById(R.id.divider);
            divider.setBackgroundColor(JfColors.get("menu_separator_color"));
            list = customView.findViewById(R.id.List);
            list.setBackgroundColor(JfColors.get("call_whatsapp_cell_bg_color"));

            Log.d("wahtapp", itemList.toString());
            list.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(context);
            list.setLayoutManager(llm);


            // The click callback reads itemList at the tapped position, so the list must not
            // change while the dialog is open.
            adapter = new WhatsCallAdapter(context, itemList, new ItemClickedListener() {
                @Override
                public void ItemClicked(int position) {
                    try {

                        // The contact goes into the phone parameter with an empty text parameter,
                        // so contact "9112345" ends the link with "phone=9112345&text=".
                        final String url = "http://api.whatsapp.com/send?phone=" + itemList.get(position).get("contact") + "&text=";
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // Any exception from startActivity, such as ActivityNotFoundException when
                        // no app handles the link, shows this toast instead of crashing.
                        JfToast.makeText(context, "Your device dosen't have the WhatsApp installed.Please Download WhatsApp to continue", Toast.LENGTH_LONG);
                    }
                    // The dialog is cancelled whether or not the link opened.
                    alertDialog1.cancel();
                }
            });

            list.setAdapter(adapter);
            // alertDialog1 must be assigned before show(), because the item-click callback cancels
            // through this field.
            alertDialog1 = builder.create();
            alertDialog1.show();
        }


    }

    /**
     * Offers two chat choices in a ListView inside an AlertDialog and closes after a choice; it is
     * a non-static inner class, which is what lets it call the bar's fetchWhatsAppNumber.
     */
    class ChatOptionDialog extends Dialog {
        ArrayAdapter adapter;
        int navigationBg, navigationFg = JfColors.get("nav_bar_foreground_color");
        TextView title;
        View divider;
        private ListView list;

        AlertDialog alertDialog1;

        ChatOptionDialog(final Activity context) {
            super(context);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // Same pattern as the WhatsApp list: the layout is inflated through this Dialog and
            // shown inside the AlertDialog built here.
            View customView = getLayoutInflater().inflate(R.layout.chat_option_list_layout, null);
            builder.setView(customView);
            setTitle("Select Chat option");
            EditText editBox = customView.findViewById(R.id.editBox);
            editBox.setVisibility(View.GONE);
            title = customView.findViewById(R.id.listtitle);
            title.setTextColor(JfColors.get("call_whatsapp_title_fg_color"));
            title.setBackgroundColor(JfColors.get("call_whatsapp_bg_color"));
            title.setText("Chat options");

            divider = customView.findViewById(R.id.divider);
            divider.setBackgroundColor(JfColors.get("fsv_hairline_color"));
            list = customView.findViewById(R.id.List);

            // These labels are what the click handler below compares against.
            ArrayList<String> list1 = new ArrayList<>();
            list1.add("Whats App");
            list1.add("Live Chat");
            adapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, list1);
            list.setDivider(new ColorDrawable(context.getResources().getColor(R.color.grey_20)));
            list.setDividerHeight(1);
            list.setAdapter(adapter);

            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    // The match ignores case, so "Whats App" equals "Whats app" and loads the
                    // WhatsApp contacts with a new request on each tap; "Live Chat" takes the else
                    // branch and opens the Freshchat conversation screen.
                    if (list1.get(position).equalsIgnoreCase("Whats app")) {
                        fetchWhatsAppNumber(context);
                    } else {
                        Freshchat.showConversations(context);
                    }
                    alertDialog1.cancel();
                }
            });

            // Assigned before show(), so the field is set by the time an item click cancels it.
            alertDialog1 = builder.create();
            alertDialog1.show();
        }
    }
}
