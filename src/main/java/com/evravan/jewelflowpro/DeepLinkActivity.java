/*
 * Handles an incoming deep-link URI without showing any layout of its own: it reads the link's
 * "mode" query parameter, saves the matching push data through PrefManager and then opens the next
 * screen. While the app is running it opens PushAlertActivity; otherwise it restarts from
 * SplashActivity in a cleared task. The "reload" mode either restarts MainActivity or
 * LoginActivity, or logs in again with stored credentials. The finishIt field decides whether
 * handle() closes this activity straight away or leaves it open for the asynchronous login
 * callback to close.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.onesignal.OneSignal;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnLoginCompleteListener;
import com.evravan.jewelflowpro.pushNotification.PushAlertActivity;

public class DeepLinkActivity extends AppCompatActivity {

    /**
     * Stays true on every path except the reload re-login branch, which clears it so the activity
     * stays alive until the login callback decides whether to finish.
     */
    private boolean finishIt = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        // No content view is ever set; the activity only routes to other screens and then
        // finishes.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initToolbar();
        handle();
    }

    /**
     * Styles the system bars for this screen: dark status-bar icons only when the configured style
     * is "light", plus a transparent status bar and a black navigation bar.
     */
    private void initToolbar() {
        Window window = getWindow();
        // light status bar
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light-status-bar flag exists only from API 23, hence the M check; the comparison
            // ignores case.
            if (Constants.status_bar_style.equalsIgnoreCase("light")) {
                // light status bar
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // make status bar transparent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This flag must be set for setStatusBarColor and setNavigationBarColor to take
            // effect; both calls need API 21.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }
    }

    /**
     * Chooses one branch by the link's mode; an unknown or missing mode does nothing but finish,
     * and every branch that navigates sets the saved mode and data before starting the next
     * activity.
     */
    public void handle() {
        Intent intent = getIntent();
        // Intents with no data and http-scheme links are ignored, but the activity still reaches
        // the finish at the end.
        if (intent == null || intent.getData() == null || intent.getData().getScheme().equalsIgnoreCase("http")) {
            // nothing
        } else {
            Uri uri = intent.getData();
            Logger.debugAlways("DeepLink", uri.toString());

            // The mode is matched case-insensitively, so "VC" and "vc" take the same branch.
            String mode = uri.getQueryParameter("mode");
            if (mode != null) {
                // video call
                if (mode.equalsIgnoreCase("vc")) {
                    String roomCode = uri.getQueryParameter("roomCode");

                    // An empty or missing roomCode only shows a toast; nothing is saved, yet the
                    // navigation below still runs.
                    if (roomCode == null || roomCode.isEmpty() || mode == null || mode.isEmpty()) {
                        JfToast.makeText(DeepLinkActivity.this, "Invalid deep link", Toast.LENGTH_SHORT);
                    } else {
                        // The mode is written before the push data so both are already in
                        // preferences when PushAlertActivity or SplashActivity starts.
                        PrefManager.savePushMode(DeepLinkActivity.this, mode);
                        PrefManager.saveVcPushData(DeepLinkActivity.this, "Video Call Started", "msg", roomCode);
                    }
                    // Running app: PushAlertActivity opens in a new task without clearing it. Not
                    // running: SplashActivity opens with CLEAR_TASK so the app starts fresh.
                    if (GlobalApplication.isAppRunning) {
                        Intent i = new Intent(this, PushAlertActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                    } else {
                        // open splash
                        Intent i = new Intent(this, SplashActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                    }
                // reload app
                } else if (mode.equalsIgnoreCase("reload")) {
                    if (GlobalApplication.isAppRunning) {
                        // When loginFlag is "0", the app restarts at a fresh entry screen; any
                        // other value logs in again below.
                        if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("0")) {
                            Intent i = new Intent(this, MainActivity.class);
                            // The "login_on_startup_online" setting set to "yes" makes
                            // LoginActivity the entry screen instead of MainActivity.
                            if (SingletonClass.getinstance().settings.get("login_on_startup_online").equalsIgnoreCase("yes")) {
                                i = new Intent(this, LoginActivity.class);
                            }
                            // NEW_TASK together with CLEAR_TASK removes the existing task, so the
                            // chosen screen becomes its only activity.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(i);
                        } else {
                            // login again
                            finishIt = false;
                            // finishIt was cleared just above so the finish at the end of handle()
                            // is skipped while the login request is pending.
                            Logger.debugAlways("DeepLink", "LoginAgain");
                            JfLoader.getInstance().showLoader(DeepLinkActivity.this);
                            SharedPreferences sp = PrefManager.getSp(DeepLinkActivity.this);
                            // Stored credentials default to empty strings when the "name" or
                            // "pass" keys are absent.
                            String name = sp.getString("name", "");
                            String password = sp.getString("pass", "");
                            String ip = Common.init().getIPAddress();
                            // A null user id or the literal "false" becomes an empty handle;
                            // otherwise the same OneSignal user id is read again and used.
                            String handle = OneSignal.getDeviceState().getUserId();
                            if (handle == null || handle.equalsIgnoreCase("false")) {
                                handle = "";
                            } else {
                                handle = OneSignal.getDeviceState().getUserId();
                            }
                            // getting Android ID
                            String android_id = Settings.Secure.getString(getContentResolver(),
                                    Settings.Secure.ANDROID_ID);
                            // Arguments in order: stored name and password, two empty strings, the
                            // push handle, the device model, the IP address and the Android ID;
                            // the result arrives later in onComplete.
                            Common.init().login(DeepLinkActivity.this, name, password, "", "", handle,
                                    Build.MODEL, ip, android_id, new OnLoginCompleteListener() {
                                        @Override
                                        public void onComplete(String result, String message) {
                                            // The loader is hidden for every result before that
                                            // result is checked.
                                            JfLoader.getInstance().hideLoader(DeepLinkActivity.this);
                                            // On SUCCESS, MainActivity replaces the whole task and
                                            // this activity finishes.
                                            if (result.equalsIgnoreCase("SUCCESS")) {
                                                Intent i = new Intent(DeepLinkActivity.this, MainActivity.class);
                                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                                startActivity(i);
                                                finish();
                                            }
                                            // These failure results show the server message and
                                            // close the activity; any other result leaves it open
                                            // with the loader already hidden.
                                            if (result.equalsIgnoreCase("ACTION_EXPIRED") ||
                                                    result.equalsIgnoreCase("API_ERROR") ||
                                                    result.equalsIgnoreCase("API_CRASH") ||
                                                    result.equalsIgnoreCase("VOLLEY_ERROR")) {
                                                JfToast.makeText(DeepLinkActivity.this, message, Toast.LENGTH_LONG);
                                                finish();
                                            }
                                        }
                                    });
                        }
                    } else {
                        // open splash
                        Intent i = new Intent(DeepLinkActivity.this, SplashActivity.class);
                        // With the app not running, reload simply restarts from the splash screen
                        // in a cleared task.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                    }
                // featured product
                } else if (mode.equalsIgnoreCase("FEATURED") || mode.equalsIgnoreCase("FEATURED_LOGIN")) {
                    String title = uri.getQueryParameter("title");
                    String body = uri.getQueryParameter("body");
                    // Here the category uses the "id" and "name" keys, while the MYC branch reads
                    // "cid" and "cat_name".
                    String catId = uri.getQueryParameter("id");
                    String catName = uri.getQueryParameter("name");
                    String product_count = uri.getQueryParameter("product_count");
                    String default_sort = uri.getQueryParameter("default_sort");
                    String which_master = uri.getQueryParameter("which_master");
                    String based_on = uri.getQueryParameter("based_on");

                    // All eight parameters must be present and non-empty; if any one is missing,
                    // only a toast is shown and nothing is saved, but navigation still follows.
                    if (catId == null || catId.isEmpty() ||
                            title == null || title.isEmpty() ||
                            body == null || body.isEmpty() ||
                            which_master == null || which_master.isEmpty() ||
                            product_count == null || product_count.isEmpty() ||
                            catName == null || catName.isEmpty() ||
                            default_sort == null || default_sort.isEmpty() ||
                            based_on == null || based_on.isEmpty()) {
                        JfToast.makeText(DeepLinkActivity.this, "Invalid deep link", Toast.LENGTH_SHORT);
                    } else {
                        PrefManager.savePushMode(DeepLinkActivity.this, mode);
                        PrefManager.saveFeaturedPushData(DeepLinkActivity.this,
                                title,
                                body,
                                catId,
                                catName,
                                product_count,
                                default_sort,
                                which_master,
                                based_on);
                    }
                    if (GlobalApplication.isAppRunning) {
                        Intent i = new Intent(this, PushAlertActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                    } else {
                        // open splash
                        Intent i = new Intent(this, SplashActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                    }
                // MYC push
                } else if (mode.equalsIgnoreCase("MYC")) {
                    // MYC links carry the same fields as featured ones minus based_on, under the
                    // different category keys.
                    String title = uri.getQueryParameter("title");
                    String body = uri.getQueryParameter("body");
                    String catId = uri.getQueryParameter("cid");
                    String catName = uri.getQueryParameter("cat_name");
                    String product_count = uri.getQueryParameter("product_count");
                    String default_sort = uri.getQueryParameter("default_sort");
                    String which_master = uri.getQueryParameter("which_master");

                    // All seven parameters are required; a missing one shows a toast, skips saving
                    // and still navigates.
                    if (catId == null || catId.isEmpty() ||
                            title == null || title.isEmpty() ||
                            body == null || body.isEmpty() ||
                            which_master == null || which_master.isEmpty() ||
                            product_count == null || product_count.isEmpty() ||
                            catName == null || catName.isEmpty() ||
                            default_sort == null || default_sort.isEmpty()) {
                        JfToast.makeText(DeepLinkActivity.this, "Invalid deep link", Toast.LENGTH_SHORT);
                    } else {
                        PrefManager.savePushMode(DeepLinkActivity.this, mode);
                        PrefManager.saveMycPushData(DeepLinkActivity.this,
                                title,
                                body,
                                catId,
                                catName,
                                product_count,
                                default_sort,
                                which_master);
                    }
                    if (GlobalApplication.isAppRunning) {
                        Intent i = new Intent(this, PushAlertActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                    } else {
                        // open splash
                        Intent i = new Intent(this, SplashActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                    }
                }
            }
        }

        // Every path except the pending re-login finishes here right after starting the next
        // screen, so this activity never stays in the back stack.
        if (finishIt) {
            finish();
        }
    }
}
