/*
 * Builds the account screen once, in onCreate, and wires every row through bindRow, which sets the
 * row's visibility from a condition, its click action and the shared text colour. Visibility rests
 * on loggedIn, read from the session's loginFlag, and on the debug-app check. It also rests on
 * there being more than one currency and on a static page matching the row's name. Clicks start
 * other screens or open dialogs built here; the server dialog saves new settings and restarts the
 * app, and logout clears the session and closes the screen. setUpScreen and the helpers are
 * protected so MyAccountActivityNew can lay out its own view and reuse them.
 */
package com.evravan.jewelflowpro;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.CurrencyAdapter;
import com.evravan.jewelflowpro.databinding.ActivityMyAccountBinding;
import com.evravan.jewelflowpro.databinding.AlertCurrencyBinding;
import com.evravan.jewelflowpro.databinding.RateappDialogBinding;
import com.evravan.jewelflowpro.databinding.ServerChangeDialogBinding;
import com.evravan.jewelflowpro.helper.CallUsDialog;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCurrencyItemClickListener;
import com.evravan.jewelflowpro.models.Currency;
import com.evravan.jewelflowpro.models.StaticPages;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account screen: the user's details and the way to the account's screens and settings
 * (orders, enquiries, default preferences, password, currency, contact, pages, app guide,
 * sharing and rating the app, sign in and out; the server and the web-service log in the debug
 * app), and the company's PDF catalogues, referral code, gift cards, notifications and news.
 * Rows that do not apply to the user, or have nothing behind them, are hidden.
 * MyAccountActivityNew shows the same actions in the newer layout.
 */
public class MyAccountActivity extends AppCompatActivity {

    /**
     * Built before setUpScreen runs, because openStaticPage, fetchCallUs and the server dialog
     * read its Server and Folder.
     */
    protected NetworkCommunication net;
    /**
     * Read once per creation and never updated in this class, so a sign-in or sign-out started
     * from here shows only when the screen is created again.
     */
    protected boolean loggedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        net = new NetworkCommunication(this);
        // Only the value "1" counts as signed in; anything else, "0" included, hides the signed-in
        // rows.
        loggedIn = SingletonClass.getinstance().loginFlag.equals("1");
        // Called last so that net and loggedIn are set before either layout's setup reads them.
        setUpScreen();
    }

    protected void setUpScreen() {
        ActivityMyAccountBinding binding = ActivityMyAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new JfToolbar().setUp(this, null, "My Account");
        binding.root.setBackgroundColor(JfColors.get("body_background"));

        binding.tvProfile.setText(getUserDetails());
        binding.tvProfile.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        binding.tvVersionVal.setText(BuildConfig.VERSION_NAME);
        // The customer-mode switch and the session row have no screen in this app.
        binding.llStcm.setVisibility(View.GONE);
        binding.tvUsersession.setVisibility(View.GONE);
        binding.tvDesigns.setVisibility(View.GONE);

        bindRow(binding.tvOrders, loggedIn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOrders();
            }
        });
        // Must follow the orders row's bindRow, since the spacer copies the visibility that call
        // just set.
        binding.orderSpace.setVisibility(binding.tvOrders.getVisibility());
        bindRow(binding.tvCheckOutFav, loggedIn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivity.this, CheckoutFavourite.class));
            }
        });
        bindRow(binding.tvCustomDesignEnquiry, loggedIn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivity.this, SubmitYourOwnDesign.class));
            }
        });
        bindRow(binding.tvEnquiries, loggedIn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivity.this, SubmitYourOwnDesignListing.class));
            }
        });
        bindRow(binding.tvChangePassword, loggedIn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivity.this, ChangePassword.class));
            }
        });
        // Shown only when there is more than one currency, as hasCurrencies requires.
        bindRow(binding.tvChangeCurrency, hasCurrencies(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCurrencyDialog();
            }
        });
        bindRow(binding.tvContact, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivity.this, ContactUsActivity.class));
            }
        });
        bindRow(binding.tvCall, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchCallUs();
            }
        });
        bindPageRow(binding.tvAbout, "about");
        bindPageRow(binding.tvPolicy, "privacy");
        bindPageRow(binding.tvTerms, "terms");
        bindRow(binding.tvHelp, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGuideAgain();
            }
        });
        // One listener serves both the rate and the feedback rows, so both open the same dialog.
        View.OnClickListener rate = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRateDialog();
            }
        };
        bindRow(binding.tvRate, true, rate);
        bindRow(binding.tvFeedback, true, rate);
        bindRow(binding.tvShare, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });
        // The server and log rows show only in the debug app.
        bindRow(binding.tvServer, Common.init().isJewelflowDebugApp(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showServerDialog();
            }
        });
        bindRow(binding.tvViewLog, Common.init().isJewelflowDebugApp(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWsLog();
            }
        });
        bindRow(binding.tvLogin, !loggedIn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivity.this, LoginActivity.class));
            }
        });
        bindRow(binding.tvSingup, !loggedIn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivity.this, RegistrationActivity.class));
            }
        });
        bindRow(binding.tvLogout, loggedIn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmLogout();
            }
        });
        // Called after setContentView, because bindMoreRows finds its rows by id in whichever
        // layout is current.
        bindMoreRows();
    }

    /**
     * The account's screens that no other part of the app opens: the company's PDF catalogues, the
     * user's referral code, gift cards, notifications and news. Both account layouts hold these rows.
     */
    protected void bindMoreRows() {
        // Each of these ids must exist in the current layout; a missing view returns null and
        // bindRow then fails on setVisibility.
        bindRow(findViewById(R.id.tv_pdf_catalogue), true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyAccountActivity.this, MyCatalogueActivity.class);
                intent.putExtra("mode", "pdf");
                startActivity(intent);
            }
        });
        // Needs a signed-in user and a non-empty referral code in the session; referralCode must
        // not be null for this check.
        bindRow(findViewById(R.id.tv_referral_code), loggedIn && !SingletonClass.getinstance().referralCode.isEmpty(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivity.this, ReferralCode.class));
            }
        });
        bindRow(findViewById(R.id.tv_gift_card), loggedIn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivity.this, GiftCard.class));
            }
        });
        bindRow(findViewById(R.id.tv_notifications), true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivity.this, NotificationList.class));
            }
        });
        bindRow(findViewById(R.id.tv_news), true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivity.this, NewsUpdatesActivity.class));
            }
        });
    }

    /**
     * Every row goes through here, so visibility, the click action and the text colour are set in
     * one place. Rows that are not TextViews, such as the card layout's containers, keep their own
     * text colours.
     */
    protected void bindRow(View row, boolean show, View.OnClickListener listener) {
        row.setVisibility(show ? View.VISIBLE : View.GONE);
        row.setOnClickListener(listener);
        if (row instanceof TextView) {
            ((TextView) row).setTextColor(JfColors.get("login_register_fg_color"));
        }
    }

    /**
     * A page row shows when the company has a static page of that name.
     */
    protected void bindPageRow(View row, final String pageName) {
        // The page is looked up once, at bind time, and the click opens that captured page; a
        // change to the page list later is not seen.
        final StaticPages page = findStaticPage(pageName);
        bindRow(row, page != null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStaticPage(page);
            }
        });
    }

    /**
     * Name, mobile number and company of the signed-in user, one a line.
     */
    protected String getUserDetails() {
        SingletonClass singleton = SingletonClass.getinstance();
        // Each part is optional and the result is trimmed. A null name with mobile "5550100" and
        // code "+1" gives "\n+1 5550100", trimmed to "+1 5550100"; a null code still leaves the
        // space before the number.
        StringBuilder details = new StringBuilder(singleton.userFullname == null ? "" : singleton.userFullname);
        if (singleton.userMobile != null && !singleton.userMobile.isEmpty()) {
            details.append("\n").append(singleton.userCountryCode == null ? "" : singleton.userCountryCode).append(" ").append(singleton.userMobile);
        }
        if (singleton.company_name != null && !singleton.company_name.isEmpty()) {
            details.append("\n").append(singleton.company_name);
        }
        return details.toString().trim();
    }

    protected void openOrders() {
        Intent intent = new Intent(this, AllOrders.class);
        // Only the setting "new", compared without case, picks the newer list; a missing setting
        // falls back to AllOrders, since equalsIgnoreCase(null) is false.
        if ("new".equalsIgnoreCase(SingletonClass.getinstance().settings.get("all_order_listing_style"))) {
            intent = new Intent(this, AllorderNewActivity.class);
        }
        startActivity(intent);
    }

    protected StaticPages findStaticPage(String pageName) {
        ArrayList<StaticPages> pages = SingletonClass.getinstance().staticPagesList;
        if (pages != null) {
            for (StaticPages page : pages) {
                // Matches the lower-cased page title against the row's name as a substring, and
                // the first hit wins: a title "Privacy Policy" matches "privacy".
                if (page.getItem() != null && page.getItem().toLowerCase().contains(pageName)) {
                    return page;
                }
            }
        }
        return null;
    }

    protected void openStaticPage(StaticPages page) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", page.getItem());
        // Server and Folder are joined with no separator, so each must already end in "/", which
        // is how the server dialog saves them. The page id, not its title, selects the page.
        intent.putExtra("url", net.Server + net.Folder + "StaticPage?company_code=" + Constants.getCompanyCode() + "&page=" + page.getPages_id() + "&device=android");
        startActivity(intent);
    }

    protected boolean hasCurrencies() {
        // A single currency leaves nothing to switch to, so it takes at least two to show the row.
        return SingletonClass.getinstance().currencies != null && SingletonClass.getinstance().currencies.size() > 1;
    }

    /**
     * The chosen currency is kept for the session and for the next start, like the currency
     * asked for on the home screen.
     */
    protected void showCurrencyDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AlertCurrencyBinding currencyBinding = AlertCurrencyBinding.inflate(getLayoutInflater());
        dialog.setContentView(currencyBinding.getRoot());
        currencyBinding.alertTitle.setText("Select Currency");
        currencyBinding.alertTitle.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        currencyBinding.alertTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
        currencyBinding.alertRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        currencyBinding.alertRecyclerView.setAdapter(new CurrencyAdapter(this, SingletonClass.getinstance().currencies,
                SingletonClass.getinstance().currencyIndexPosition, new OnCurrencyItemClickListener() {
            @Override
            public void onCurrencyItemClicked(Currency currency, int position, String rate, String locale) {
                // The clicked position becomes the session's currency index, and the same position
                // is stored as a string with the locale, so the choice survives a restart.
                SingletonClass.getinstance().currencyIndexPosition = position;
                getSharedPreferences(PrefManager.PREF_NAME_CURRENCY, PrefManager.PRIVATE_MODE).edit()
                        .putString(PrefManager.KEY_CURRENCY_POSI, "" + position)
                        .putString(PrefManager.KEY_CURRENCY_LOCALE, locale)
                        .apply();
                JfToast.makeText(MyAccountActivity.this, "Currency changed to " + currency.currency, Toast.LENGTH_SHORT);
                dialog.dismiss();
            }
        }));
        dialog.show();
    }

    protected void fetchCallUs() {
        // Built from the same Server and Folder joining as the static page URL.
        String url = net.Server + net.Folder + "CallUs";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", SingletonClass.getinstance().userId);
        JfServer.request(this, url, params, "MyAccountActivity", "CallUs", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    List<Map<String, String>> list = new ArrayList<>();
                    // Expects a JSON array of objects, each with "location" and "contact_no". A
                    // parse error or a missing key ends the loop, and no CallUsDialog is built; a
                    // failed request shows nothing either, as onError is empty.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        Map<String, String> map = new HashMap<>(2);
                        map.put("location", object.getString("location"));
                        map.put("contact", object.getString("contact_no"));
                        list.add(map);
                    }
                    new CallUsDialog(MyAccountActivity.this, list, JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));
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
     * The app guide shows again from the home screen.
     */
    protected void showGuideAgain() {
        PrefManager.enableGuideAgain(this);
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK drops every open screen, so the home screen starts fresh and
        // can show the guide.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    protected void showRateDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RateappDialogBinding rate = RateappDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(rate.getRoot());
        rate.llhrader.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        rate.listtitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
        rate.listtitle.setText("Rate " + SingletonClass.getinstance().fetchAppName());
        rate.textviewRate.setText("If you enjoy using the app, please take a moment to rate it.");
        rate.btnRateapp.setTextColor(JfColors.get("btn_primary_foreground_color"));
        rate.btnRateapp.setBackgroundColor(JfColors.get("btn_primary_color"));
        rate.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rate.btnRateapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    // The market: scheme needs an installed store app; when none handles it, the
                    // same listing opens as a web page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        dialog.show();
    }

    protected void shareApp() {
        Common.init().shareText(this, "Download " + SingletonClass.getinstance().fetchAppName() + " app: https://play.google.com/store/apps/details?id=" + getPackageName());
    }

    /**
     * Debug app: points the app at another server, folder and company, or back at the built-in
     * ones, and starts it again there.
     */
    protected void showServerDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final ServerChangeDialogBinding server = ServerChangeDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(server.getRoot());
        server.llTitle.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        server.title.setTextColor(JfColors.get("nav_bar_foreground_color"));
        // The fields start from the values in use now, with the company code taken from the saved
        // global data.
        server.etServer.setText(net.Server);
        server.etFolder.setText(net.Folder);
        server.etCompanyCode.setText(PrefManager.getGlobalData(this, PrefManager.KEY_COMPANY_CODE));
        server.btnDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        server.tvResetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the saved server, folder and company so the built-in ones apply, then
                // restarts so every screen picks them up.
                PrefManager.resetGlobalData(MyAccountActivity.this);
                dialog.dismiss();
                restartApp();
            }
        });
        server.btnDialogContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String serverUrl = server.etServer.getText().toString().trim();
                String folder = server.etFolder.getText().toString().trim();
                String companyCode = server.etCompanyCode.getText().toString().trim();
                // The server must start with "http", which also admits "https", and the company
                // code must be non-empty; the folder may be left empty.
                if (!serverUrl.startsWith("http")) {
                    server.etServer.setError("Please enter server url");
                } else if (companyCode.isEmpty()) {
                    server.etCompanyCode.setError("Please enter company code");
                } else {
                    // Adds a trailing "/" where one is missing, so a folder "api" is saved as
                    // "api/"; an empty folder stays empty, leaving only the server before the
                    // endpoint name.
                    PrefManager.saveGlobalData(MyAccountActivity.this, serverUrl.endsWith("/") ? serverUrl : serverUrl + "/",
                            folder.isEmpty() || folder.endsWith("/") ? folder : folder + "/", companyCode);
                    dialog.dismiss();
                    restartApp();
                }
            }
        });
        dialog.show();
    }

    private void restartApp() {
        Intent intent = new Intent(this, SplashActivity.class);
        // Clearing the task ends every screen built against the old settings, and the splash
        // screen starts the app over.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Debug app: the floating log of the web-service calls, which needs the draw-over-apps
     * permission first.
     */
    protected void showWsLog() {
        // Before Android 6.0 the overlay needs no runtime grant, so the log opens at once. From
        // 6.0 on, without the grant, the user goes to the permission settings and must tap the row
        // again after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
        } else {
            Common.init().updateWSLogView(this);
        }
    }

    protected void confirmLogout() {
        // Not cancelable, so the dialog closes only through a button; "No" does nothing, and "Yes"
        // clears the session and closes this screen.
        JfAlerts.with(this)
                .setTitle(true, "Logout")
                .setMessage(true, "Are you sure you want to logout?")
                .setPrimaryButton(true, "Yes")
                .setSecondaryButton(true, "No")
                .setCancelable(false)
                .setAlertType(JfAlerts.WARNING)
                .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                    @Override
                    public void onPrimaryButtonClick() {
                        PrefManager.logoutUser(MyAccountActivity.this);
                        finish();
                    }

                    @Override
                    public void onSecondaryButtonClick() {
                    }
                })
                .show();
    }
}
