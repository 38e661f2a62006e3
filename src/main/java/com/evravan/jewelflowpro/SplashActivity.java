/*
 * Runs the app's launch sequence. onCreate styles the window, then either plays the bundled
 * branding video or shows the logo and spinner, restores the saved currency index and calls
 * fetchSettings. A good reply fills SingletonClass with settings, image paths, bucket data,
 * currencies and static pages, then sets settingsLoaded. The video listeners set videoFinished.
 * Both paths call openNextScreen, which goes on only when both flags are true, so whichever
 * finishes last decides when navigation happens. Any connection, server or parse failure goes to
 * showRetry, whose non-cancelable alert runs fetchSettings again from the start.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.onesignal.OneSignal;
import com.evravan.jewelflowpro.databinding.ActivitySplashBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnLoginCompleteListener;
import com.evravan.jewelflowpro.models.Currency;
import com.evravan.jewelflowpro.models.StaticPages;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launcher screen. It loads the company settings from the server into SingletonClass, restores a
 * saved session by signing in again with the stored credentials, and then opens the lock screen,
 * the login screen or the home screen.
 */
public class SplashActivity extends AppCompatActivity {

    private ActivitySplashBinding binding;
    private NetworkCommunication net;
    // The next screen opens only when the settings are loaded and the branding video (if any) has
    // ended.
    private boolean settingsLoaded = false;
    /**
     * Starts true so that without a video only settingsLoaded gates navigation; onCreate sets it
     * to false only when a video is going to play.
     */
    private boolean videoFinished = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Constants.SPLASH_BG);
        window.setNavigationBarColor(Color.BLACK);
        // The light status bar flag exists from API 23 (M) on; it is ORed into the current flags
        // so the flags already set stay in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Constants.status_bar_style.equalsIgnoreCase("light")) {
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // A custom splash background keeps the one the layout draws; otherwise the plain colour.
        if (!Constants.has_custom_splash_bg) {
            binding.getRoot().setBackgroundColor(Constants.SPLASH_BG);
            binding.splashlayout.setBackgroundColor(Constants.SPLASH_BG);
        }

        binding.ivSplashBottom.setVisibility(Constants.has_splash_bottom_logo ? View.VISIBLE : View.GONE);

        // "dark" draws a dark spinner for light backgrounds, anything else a white one.
        int loaderColor = Constants.splash_loader_style.equalsIgnoreCase("dark") ? Color.DKGRAY : Color.WHITE;
        if (binding.progress.getIndeterminateDrawable() != null) {
            binding.progress.getIndeterminateDrawable().setColorFilter(loaderColor, PorterDuff.Mode.SRC_IN);
        }

        // In video mode the logo and spinner are hidden, so the video is the only sign of
        // progress; the Retry handler relies on this and does not bring the spinner back.
        if (Constants.HAS_SPLASH_VIDEO) {
            videoFinished = false;
            binding.ivSplashLogo.setVisibility(View.GONE);
            binding.progress.setVisibility(View.GONE);
            binding.videoView.setVisibility(View.VISIBLE);
            // The android.resource URI is built from the package name and the raw resource id, so
            // it always points at this build's bundled video.
            binding.videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.branding_video));
            binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // If the settings are still loading, openNextScreen returns at its guard and
                    // the settings callback opens the next screen later.
                    videoFinished = true;
                    openNextScreen();
                }
            });
            // A video that cannot play must not keep the app on the splash.
            binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    videoFinished = true;
                    openNextScreen();
                    // Returning true marks the error as handled, so the player does not also fire
                    // the completion listener; navigation is triggered once from here.
                    return true;
                }
            });
            binding.videoView.start();
        } else {
            binding.videoView.setVisibility(View.GONE);
            binding.ivSplashLogo.setVisibility(View.VISIBLE);
            binding.progress.setVisibility(View.VISIBLE);
        }

        // initinstance runs before every getinstance() call in this screen, including the field
        // write just below.
        SingletonClass.initinstance();
        // The currency picked earlier stays selected across starts.
        SharedPreferences currencyPref = getSharedPreferences(PrefManager.PREF_NAME_CURRENCY, PrefManager.PRIVATE_MODE);
        try {
            // The index is stored as text: a missing key gives "0", and text that is not a number
            // falls back to 0. Its upper bound is checked later against the loaded currency list.
            SingletonClass.getinstance().currencyIndexPosition = Integer.parseInt(currencyPref.getString(PrefManager.KEY_CURRENCY_POSI, "0"));
        } catch (NumberFormatException e) {
            SingletonClass.getinstance().currencyIndexPosition = 0;
        }

        net = new NetworkCommunication(this);
        fetchSettings();
    }

    /**
     * Loads the company settings ("settings" object, including the colours), the currency list and
     * the static pages of the menu.
     */
    private void fetchSettings() {
        // With no connection no request is made; the retry dialog shows at once and Retry checks
        // the connection again.
        ConnectionDetector cd = new ConnectionDetector(this);
        if (!cd.isConnectingToInternet()) {
            showRetry("You don't have internet connection");
            return;
        }
        String url = net.Server + net.Folder + "Settings";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", PrefManager.getUserId(this));
        params.put("device", "Android");

        JfServer.request(this, url, params, false, "SplashActivity", "Settings", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // The server reports a failure as an "error" key. Its text goes into the retry
                    // dialog and nothing is stored.
                    if (object.has("error")) {
                        showRetry(object.getString("error"));
                        return;
                    }
                    // A missing "settings" object throws JSONException, which ends in the
                    // server-error retry. Every value is kept as text, and the whole map is
                    // replaced rather than merged.
                    JSONObject settingsObj = object.getJSONObject("settings");
                    HashMap<String, String> settings = new HashMap<>();
                    Iterator<String> keys = settingsObj.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        settings.put(key, settingsObj.getString(key));
                    }
                    SingletonClass.getinstance().settings = settings;

                    // The image folders (full URLs, the category/collection ones relative to the cdn)
                    // and the company's storage bucket.
                    SingletonClass single = SingletonClass.getinstance();
                    // Both blocks are optional. For each key that is missing, optString returns
                    // the value SingletonClass already holds, so only the keys present in the
                    // reply overwrite the defaults.
                    JSONObject paths = object.optJSONObject("paths");
                    if (paths != null) {
                        single.IMG_THUMB_FOLDER = paths.optString("IMG_THUMB_FOLDER", single.IMG_THUMB_FOLDER);
                        single.IMG_SMALL_FOLDER = paths.optString("IMG_SMALL_FOLDER", single.IMG_SMALL_FOLDER);
                        single.IMG_LARGE_FOLDER = paths.optString("IMG_LARGE_FOLDER", single.IMG_LARGE_FOLDER);
                        single.IMG_ZOOM_FOLDER = paths.optString("IMG_ZOOM_FOLDER", single.IMG_ZOOM_FOLDER);
                        single.IMG_BRANDING_FOLDER = paths.optString("IMG_BRANDING_FOLDER", single.IMG_BRANDING_FOLDER);
                        single.IMG_FEATURED_BRANDING_FOLDER = paths.optString("IMG_FEATURED_BRANDING_FOLDER", single.IMG_FEATURED_BRANDING_FOLDER);
                        single.VIDEO_BRANDING_FOLDER = paths.optString("VIDEO_BRANDING_FOLDER", single.VIDEO_BRANDING_FOLDER);
                        single.HOME_SCREEN_POPUP_FOLDER = paths.optString("HOME_SCREEN_POPUP_FOLDER", single.HOME_SCREEN_POPUP_FOLDER);
                        single.category_image_path = paths.optString("category_image_path", single.category_image_path);
                        single.collection_image_path = paths.optString("collection_image_path", single.collection_image_path);
                    }
                    JSONObject company = object.optJSONObject("company");
                    if (company != null) {
                        single.BUCKET_NAME = company.optString("bucket_name", single.BUCKET_NAME);
                        single.AMAZON_POOL_ID = company.optString("amazon_pool_id", single.AMAZON_POOL_ID);
                    }

                    // The list is rebuilt on each successful load, so a retry after a partial
                    // failure does not duplicate entries.
                    SingletonClass.getinstance().currencies = new ArrayList<>();
                    if (object.has("currencies")) {
                        JSONArray currencyArray = object.getJSONArray("currencies");
                        for (int i = 0; i < currencyArray.length(); i++) {
                            JSONObject c = currencyArray.getJSONObject(i);
                            Currency currency = new Currency();
                            // All five currency fields are required. One missing field throws and
                            // sends the whole load to the retry dialog, even after settings were
                            // stored.
                            currency.id = c.getString("id");
                            currency.currency = c.getString("currency");
                            currency.locale = c.getString("locale");
                            currency.isDefault = c.getString("is_default");
                            currency.rate = c.getString("rate");
                            SingletonClass.getinstance().currencies.add(currency);
                        }
                    }
                    // This clamps an index saved against an older list. For example, saved index 3
                    // with two currencies becomes 0.
                    if (SingletonClass.getinstance().currencyIndexPosition >= SingletonClass.getinstance().currencies.size()) {
                        SingletonClass.getinstance().currencyIndexPosition = 0;
                    }

                    // The list is reset first, so a reply without "static_pages" leaves it empty
                    // rather than keeping earlier pages.
                    SingletonClass.getinstance().staticPagesList = new ArrayList<>();
                    if (object.has("static_pages")) {
                        SingletonClass.getinstance().staticPagesList = parseStaticPages(object.getJSONArray("static_pages"));
                    }

                    // This runs only after settings, paths and lists are all in SingletonClass.
                    Common.init().setUpWhichMaster(SplashActivity.this);
                    GlobalApplication.isAppRunning = true;
                    // The flag is set just before the call. If the video is still playing,
                    // openNextScreen returns and the video's completion listener navigates
                    // instead.
                    settingsLoaded = true;
                    openNextScreen();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showRetry("Server error, Please try after some time");
                }
            }

            @Override
            public void onError(VolleyError error) {
                showRetry("Unable to reach the server, Please try after some time");
            }
        });
    }

    /**
     * Parses recursively. Each page needs id, item, position, pages_id and show_submenu, and any
     * "sub_pages" array of the same shape becomes its staticPagesSubCategory, as deep as the JSON
     * nests.
     */
    private ArrayList<StaticPages> parseStaticPages(JSONArray pageArray) throws JSONException {
        ArrayList<StaticPages> pages = new ArrayList<>();
        for (int i = 0; i < pageArray.length(); i++) {
            JSONObject p = pageArray.getJSONObject(i);
            StaticPages page = new StaticPages(p.getString("id"), p.getString("item"), p.getString("position"), p.getString("pages_id"), p.getString("show_submenu"));
            if (p.has("sub_pages")) {
                page.staticPagesSubCategory = parseStaticPages(p.getJSONArray("sub_pages"));
            }
            pages.add(page);
        }
        return pages;
    }

    /**
     * The alert cannot be cancelled, so Retry is the only way out of it. The secondary button is
     * not shown and its handler does nothing.
     */
    private void showRetry(String message) {
        binding.progress.setVisibility(View.GONE);
        JfAlerts.with(this)
                .setTitle(false, "")
                .setMessage(true, message)
                .setPrimaryButton(true, "Retry")
                .setCancelable(false)
                .setAlertType(JfAlerts.NOTICE)
                .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                    @Override
                    public void onPrimaryButtonClick() {
                        // The spinner comes back only without a video, because video mode hid it
                        // for the whole splash.
                        if (!Constants.HAS_SPLASH_VIDEO) {
                            binding.progress.setVisibility(View.VISIBLE);
                        }
                        fetchSettings();
                    }

                    @Override
                    public void onSecondaryButtonClick() {
                    }
                })
                .show();
    }

    /**
     * A saved session ("0" = "1" in the login preferences) signs in again with the stored mobile
     * number and password, which refreshes the user data and applies the expiry check.
     */
    private void openNextScreen() {
        // Only the later of the settings and video callbacks gets past the flag check. isFinishing
        // stops any call made after start() has already finished this activity from opening a
        // second screen.
        if (!settingsLoaded || !videoFinished || isFinishing()) {
            return;
        }
        SharedPreferences sp = PrefManager.getSp(this);
        if (sp.getString(PrefManager.KEY_LOGIN_FLAG, "0").equalsIgnoreCase("1")) {
            String name = sp.getString(PrefManager.KEY_NAME, "");
            String password = sp.getString(PrefManager.KEY_PASS, "");
            String handle = "";
            // The push id is sent only when OneSignal reports one that is not the text "false";
            // otherwise an empty handle is sent.
            if (OneSignal.getDeviceState() != null && OneSignal.getDeviceState().getUserId() != null && !OneSignal.getDeviceState().getUserId().equalsIgnoreCase("false")) {
                handle = OneSignal.getDeviceState().getUserId();
            }
            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            // Signs in with the stored name and password, the push handle, the device model, the
            // IP address and ANDROID_ID. The two empty arguments are passed as-is, and onComplete
            // routes on the result.
            Common.init().login(this, name, password, "", "", handle, Build.MODEL, Common.init().getIPAddress(), androidId, new OnLoginCompleteListener() {
                @Override
                public void onComplete(String result, String message) {
                    if (result.equalsIgnoreCase("SUCCESS")) {
                        // Routing order after a good sign-in: only_kam "1" together with
                        // login_on_startup_online "yes" goes to the dashboard; otherwise the mpin
                        // password style goes to the lock screen; anything else goes to
                        // MainActivity.
                        if (SingletonClass.getinstance().settings.containsKey("only_kam") && SingletonClass.getinstance().settings.get("only_kam").equalsIgnoreCase("1") && SingletonClass.getinstance().settings.get("login_on_startup_online").equalsIgnoreCase("yes")) {
                            start(DashboardActivity.class);
                        } else if (SingletonClass.getinstance().settings.get("register_password_style").equalsIgnoreCase("mpin")) {
                            start(AppLockScreen.class);
                        } else {
                            start(MainActivity.class);
                        }
                    } else {
                        // The stored credentials no longer sign in: the user signs in again.
                        JfToast.makeText(SplashActivity.this, message, Toast.LENGTH_LONG);
                        start(LoginActivity.class);
                    }
                }
            });
        } else if (SingletonClass.getinstance().settings.get("login_on_startup_online").equalsIgnoreCase("yes")) {
            start(LoginActivity.class);
        } else {
            start(MainActivity.class);
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK starts the next screen as the only one in a fresh task, and finish
     * ends this one, so Back never returns to the splash.
     */
    private void start(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }
}
