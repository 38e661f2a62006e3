/*
 * Acts as a landing screen for push notifications: on creation it reads the pending push mode and
 * its payload fields from PrefManager and sends control to one handler per mode. Each handler
 * either shows a dialog built from push_info_dialog, enable_push_dialog or join_video_call_dialog,
 * or starts the target activity directly. A stored mode of "simple" means nothing is pending, and
 * handlers write "simple" back so the same push is not replayed. For KAM_STATUS, myc and
 * FEATURED_LOGIN, a logged-out user who taps the button is sent to LoginActivity while a
 * SingletonClass flag is set and the mode stays stored; when this activity runs again with the
 * flag set, it skips the dialog and opens the target directly. The VC mode gathers a name and
 * number, or takes them from the logged-in profile, posts them to the joinRoom endpoint and starts
 * VideoCalling with the parsed room data.
 */
package com.evravan.jewelflowpro.pushNotification;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.hbb20.CountryCodePicker;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.CustomOrderTrackingActivity;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.NewsUpdatesActivity;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.VideoCalling.VideoCalling;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.VideoCallRoomModel;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PushAlertActivity extends AppCompatActivity {

    /**
     * Used only by joinVideoCall, which builds the request URL from its Server and Folder fields.
     */
    private NetworkCommunication net;
    /**
     * Dialing code digits for the join dialog, starting at "91" and overwritten from the
     * CountryCodePicker whenever a country is set or selected; joinVideoCall takes its own
     * parameter of the same name, so this field reaches the request only through the submit
     * button.
     */
    private String countryCode = "91";
    /**
     * Set from the "isAppInFg" extra and read only by openNewsUpdateActivity: true shows a dialog
     * first, false opens the news screen straight away.
     */
    private boolean isAppAlreadyOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The font scale is adjusted before any layout is inflated, so every dialog below uses the
        // adjusted configuration.
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        // The title bar is removed here because requestWindowFeature has to run before any content
        // is attached; this activity never sets its own layout and shows only dialogs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Created before the dispatch because the VC branch can call joinVideoCall, which needs
        // it, synchronously from onCreate.
        net = new NetworkCommunication(this);
        initToolbar();
        // The extra is read only when present, so a launch without it keeps the default of false
        // and takes the direct-navigation path for NEWS_UPDATE.
        if (getIntent() != null && getIntent().hasExtra("isAppInFg")) {
            isAppAlreadyOpen = getIntent().getBooleanExtra("isAppInFg", false);
        }
        // Each mode comparison ignores case, so "info" and "INFO" both match; a stored "simple" in
        // any case closes the activity at once.
        if (!PrefManager.getPushMode(getApplicationContext()).equalsIgnoreCase("simple")) {
            if (PrefManager.getPushMode(this).equalsIgnoreCase("INFO")) {
                // INFO has no follow-up action, so the mode is reset right after the dialog is
                // shown rather than inside it.
                showPushNotification(PrefManager.getPushTitle(this), PrefManager.getPushBody(this), PrefManager.getPushImage(this));
                PrefManager.savePushMode(this, "simple");
            } else if (PrefManager.getPushMode(this).equalsIgnoreCase("NEWS_UPDATE")) {
                // NEWS_UPDATE resets the stored mode itself, at the start of
                // openNewsUpdateActivity.
                openNewsUpdateActivity(PrefManager.getPushTitle(this), PrefManager.getPushBody(this),
                        PrefManager.getPushNewsId(this));
            } else if (PrefManager.getPushMode(this).equalsIgnoreCase("KAM_STATUS")) {
                // KAM_STATUS resets the mode only when the user closes the dialog, opens the
                // tracking screen, or returns after the login detour; choosing to log in leaves it
                // stored.
                openKamOrderTrackingActivity(PrefManager.getPushTitle(this), PrefManager.getPushBody(this),
                        PrefManager.getKamPushOrderId(this));
            } else if (PrefManager.getPushMode(this).equalsIgnoreCase("ENABLE_PUSH")) {
                showEnablePushDialog();
                PrefManager.savePushMode(this, "simple");
            } else if (PrefManager.getPushMode(this).equalsIgnoreCase("VC")) {
                // With loginFlag "0" the user has to type a name and number in a dialog; otherwise
                // the profile values in SingletonClass are sent without asking.
                if (SingletonClass.getinstance().loginFlag.equals("0")) {
                    openJoinVideoCallDialog(PrefManager.getRoomCode(this));
                } else {
                    // substring(1) drops the first character of the stored country code, so a
                    // value such as "+91" becomes "91", the same digits-only form the picker
                    // yields.
                    joinVideoCall(PrefManager.getRoomCode(this), SingletonClass.getinstance().userFullname,
                            SingletonClass.getinstance().userCountryCode.substring(1), SingletonClass.getinstance().userMobile);
                }
                // The mode is reset as soon as the join is started or the dialog is shown,
                // whatever the outcome of the join request.
                PrefManager.savePushMode(this, "simple");
            } else if (PrefManager.getPushMode(this).equalsIgnoreCase("myc")) {
                // Catalogue fields are read from preferences here and passed on; mycDialog decides
                // between the dialog and the post-login shortcut.
                mycDialog(PrefManager.getPushTitle(this), PrefManager.getPushBody(this), PrefManager.getCatalogueId(this),
                        PrefManager.getPushName(this), PrefManager.getPushProductCount(this),
                        PrefManager.getPushDefaultSort(this), PrefManager.getPushWhichMaster(this));
            } else if (PrefManager.getPushMode(this).equalsIgnoreCase("FEATURED")) {
                // FEATURED opens the product list on tap without any login check; FEATURED_LOGIN
                // below adds the login detour.
                openFeaturedDialog(PrefManager.getPushTitle(this), PrefManager.getPushBody(this), PrefManager.getCatalogueId(this),
                        PrefManager.getPushName(this), PrefManager.getPushProductCount(this), PrefManager.getPushDefaultSort(this),
                        PrefManager.getPushWhichMaster(this), PrefManager.getPushFeaturedBasedOn(this));
            } else if (PrefManager.getPushMode(this).equalsIgnoreCase("FEATURED_LOGIN")) {
                openFeaturedLoginDialog(PrefManager.getPushTitle(this), PrefManager.getPushBody(this), PrefManager.getCatalogueId(this),
                        PrefManager.getPushName(this), PrefManager.getPushProductCount(this), PrefManager.getPushDefaultSort(this),
                        PrefManager.getPushWhichMaster(this), PrefManager.getPushFeaturedBasedOn(this));
            } else {
                // An unrecognised mode is cleared so it cannot be dispatched again, then the
                // activity closes.
                PrefManager.savePushMode(this, "simple");
                finish();
            }
        } else {
            // Nothing pending, so there is no screen to show.
            finish();
        }
    }

    // region init toolbar

    private void initToolbar() {
        // Dark status-bar icons are requested only on API 23+ and only when the app style is
        // "light"; OR-ing keeps the other visibility flags already set on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Constants.status_bar_style.equalsIgnoreCase("light")) {
            int flags = this.getWindow().getDecorView().getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            this.getWindow().getDecorView().setSystemUiVisibility(flags);
        }
        // A transparent status bar colour takes effect only once the window draws the system bar
        // backgrounds, so the flag is added before the colours are set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }
    }


    // endregion

    // region push notification -> INFO

    private void showPushNotification(String titleTxt, String MessageTxt, String imageUrl) {
        // Inflated without a parent because the AlertDialog provides its own container through
        // setView.
        final View view = getLayoutInflater().inflate(R.layout.push_info_dialog, null);
        // Not cancelable, so back presses and outside touches do nothing; the close icon is the
        // only way out, and its dismiss ends the activity.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view).setCancelable(false).create();
        // The landscape width override is applied after show(), so it is set on the window as it
        // is displayed.
        dialog.show();
        // In landscape the attributes are copied first so only the width changes, fixed at 400 dp
        // converted to pixels; portrait keeps the default dialog width.
        if (Common.init().isLandScapeMode(this)) {
            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            wmlp.copyFrom(dialog.getWindow().getAttributes());
            wmlp.width = Common.init().getPixelsInDP(this, 400);
            dialog.getWindow().setAttributes(wmlp);
        }
        final ImageView iv_image = view.findViewById(R.id.iv_image);
        final View parent = view.findViewById(R.id.parent);
        // The literal text "null" is treated like a missing URL, as is an empty string; in both
        // cases the image view is removed from the layout.
        if (imageUrl != null && !imageUrl.equalsIgnoreCase("null") && !imageUrl.isEmpty()) {
            iv_image.setVisibility(View.VISIBLE);
            // The parent's width is zero until it has been laid out, so sizing waits for the first
            // global layout pass.
            ViewTreeObserver vto = parent.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Dividing by 18/9, which is 2.0, sets the image height to half the parent
                    // width: a 720-pixel-wide parent gives a 360-pixel-tall banner.
                    int width = (int) (parent.getWidth() / ((double) 18 / 9));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, width
                    );
                    iv_image.setLayoutParams(layoutParams);
                    // The image is loaded only after its size is set, with default_img shown while
                    // loading and kept if the load fails.
                    GlideApp.with(PushAlertActivity.this).load(imageUrl).error(R.drawable.default_img)
                            .placeholder(R.drawable.default_img).into(iv_image);
                    // Removing the listener makes the sizing run once; otherwise the layout pass
                    // triggered by setLayoutParams would call it again and reload the image.
                    parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            iv_image.setVisibility(View.GONE);
        }
        final TextView tv_title = view.findViewById(R.id.tv_title);
        final TextView tv_body = view.findViewById(R.id.tv_body);
        tv_title.setText(titleTxt);
        tv_body.setText(MessageTxt);
        final TextView btn_ok = view.findViewById(R.id.btn_ok);
        // INFO gives no action button; the close icon is the only control.
        btn_ok.setVisibility(View.GONE);
        final ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Any dismissal ends the activity, so once the dialog is gone, no empty screen is left
        // behind.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }

    // endregion

    // region push notification -> NEWS_UPDATE

    private void openNewsUpdateActivity(String titleTxt, String MessageTxt, String news_id) {
        // Cleared on entry, so the news item is offered only once whichever branch runs below.
        PrefManager.savePushMode(this, "simple");
        // Only when the app was already in the foreground does the user get a dialog to confirm;
        // otherwise the news screen opens at once.
        if (isAppAlreadyOpen) {
            final View view = getLayoutInflater().inflate(R.layout.push_info_dialog, null);
            final AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(view).setCancelable(false).create();
            dialog.show();
            if (Common.init().isLandScapeMode(this)) {
                WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                wmlp.copyFrom(dialog.getWindow().getAttributes());
                wmlp.width = Common.init().getPixelsInDP(this, 400);
                dialog.getWindow().setAttributes(wmlp);
            }
            final ImageView iv_image = view.findViewById(R.id.iv_image);
            // News pushes carry no image, so the image view is removed from the dialog layout.
            iv_image.setVisibility(View.GONE);
            final TextView tv_title = view.findViewById(R.id.tv_title);
            final TextView tv_body = view.findViewById(R.id.tv_body);
            tv_title.setText(titleTxt);
            tv_body.setText(MessageTxt);
            final TextView btn_ok = view.findViewById(R.id.btn_ok);
            btn_ok.setVisibility(View.VISIBLE);
            // The button is shown, relabelled "VIEW" and given the action of opening the news
            // screen.
            btn_ok.setText("VIEW");
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The news item is passed by its id under "news_id"; dismissing afterwards
                    // triggers the listener that finishes this activity.
                    Intent intent = new Intent(PushAlertActivity.this, NewsUpdatesActivity.class);
                    intent.putExtra("news_id", news_id);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            final ImageView iv_close = view.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing also stores "simple", the same value already written on entry.
                    PrefManager.savePushMode(PushAlertActivity.this, "simple");
                    dialog.dismiss();
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
        } else {
            // Background launch: open the news screen directly and close this one without a
            // dialog.
            Intent intent = new Intent(PushAlertActivity.this, NewsUpdatesActivity.class);
            intent.putExtra("news_id", news_id);
            startActivity(intent);
            finish();
        }
    }

    // endregion

    // region push notification -> KAM_STATUS

    private void openKamOrderTrackingActivity(String titleTxt, String MessageTxt, String order_id) {
        // This flag is set by the VIEW button further down when the user was logged out; here it
        // is cleared and the mode reset, so the shortcut runs only once per login detour.
        if (SingletonClass.getinstance().IS_LOGIN_OPENED_FOR_KAM_STATUS) {
            SingletonClass.getinstance().IS_LOGIN_OPENED_FOR_KAM_STATUS = false;
            PrefManager.savePushMode(this, "simple");
            // The tracking screen opens only if the login succeeded, meaning loginFlag is now "1";
            // otherwise the activity simply closes and the push is dropped.
            if (SingletonClass.getinstance().loginFlag.equals("1")) {
                Intent intent = new Intent(PushAlertActivity.this, CustomOrderTrackingActivity.class);
                // "GET_DATA" together with the order id is passed to CustomOrderTrackingActivity;
                // the same extras are sent from the VIEW button path.
                intent.putExtra("mode", "GET_DATA");
                intent.putExtra("order_id", order_id);
                startActivity(intent);
            }
            finish();
        } else {
            // First arrival for KAM_STATUS: a text-only dialog with a VIEW button.
            final View view = getLayoutInflater().inflate(R.layout.push_info_dialog, null);
            final AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(view).setCancelable(false).create();
            dialog.show();
            if (Common.init().isLandScapeMode(this)) {
                WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                wmlp.copyFrom(dialog.getWindow().getAttributes());
                wmlp.width = Common.init().getPixelsInDP(this, 400);
                dialog.getWindow().setAttributes(wmlp);
            }
            final ImageView iv_image = view.findViewById(R.id.iv_image);
            iv_image.setVisibility(View.GONE);
            final TextView tv_title = view.findViewById(R.id.tv_title);
            final TextView tv_body = view.findViewById(R.id.tv_body);
            tv_title.setText(titleTxt);
            tv_body.setText(MessageTxt);
            final TextView btn_ok = view.findViewById(R.id.btn_ok);
            btn_ok.setVisibility(View.VISIBLE);
            btn_ok.setText("VIEW");
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged out: set the flag and open login, leaving the stored mode at
                    // KAM_STATUS so the next run of this activity can take the shortcut above.
                    if (SingletonClass.getinstance().loginFlag.equals("0")) {
                        SingletonClass.getinstance().IS_LOGIN_OPENED_FOR_KAM_STATUS = true;
                        Intent intent = new Intent(PushAlertActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        // Logged in: clear the mode and go straight to order tracking.
                        PrefManager.savePushMode(PushAlertActivity.this, "simple");
                        Intent intent = new Intent(PushAlertActivity.this, CustomOrderTrackingActivity.class);
                        intent.putExtra("mode", "GET_DATA");
                        intent.putExtra("order_id", order_id);
                        startActivity(intent);
                    }
                    // Dismissing in both cases finishes this activity through the listener below.
                    dialog.dismiss();
                }
            });
            final ImageView iv_close = view.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefManager.savePushMode(PushAlertActivity.this, "simple");
                    dialog.dismiss();
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
        }

    }

    // endregion

    // region push notification -> ENABLE_PUSH

    private void showEnablePushDialog() {
        // Uses its own layout, whose image comes from the layout file and is only resized here.
        final View view = getLayoutInflater().inflate(R.layout.enable_push_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view).setCancelable(false).create();
        dialog.show();
        if (Common.init().isLandScapeMode(this)) {
            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            wmlp.copyFrom(dialog.getWindow().getAttributes());
            wmlp.width = Common.init().getPixelsInDP(this, 400);
            dialog.getWindow().setAttributes(wmlp);
        }
        final ImageView iv_close = view.findViewById(R.id.iv_close);
        final ImageView iv_image = view.findViewById(R.id.iv_image);
        final View parent = view.findViewById(R.id.parent);
        ViewTreeObserver vto = parent.getViewTreeObserver();
        // Same 2:1 sizing as the INFO banner, run once after the first layout pass; no image is
        // loaded.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = (int) (parent.getWidth() / ((double) 18 / 9));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, width
                );
                iv_image.setLayoutParams(layoutParams);
                parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        final TextView tv_title = view.findViewById(R.id.tv_title);
        final TextView tv_body = view.findViewById(R.id.tv_body);
        // Title and message come from the server settings map under these keys rather than from
        // the push payload.
        tv_title.setText(SingletonClass.getinstance().settings.get("notification_prompt_title"));
        tv_body.setText(SingletonClass.getinstance().settings.get("notification_prompt_msg"));
        final TextView btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setTextColor(JfColors.get("btn_primary_color"));
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent opens the app's notification settings. It carries the package under
                // EXTRA_APP_PACKAGE and also under the "app_package" and "app_uid" keys read by
                // older Android settings screens.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                startActivity(intent);
                // Dismissing ends this activity; the settings screen started just before stays
                // open.
                dialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }

    // endregion

    // region push notification -> myc

    private void mycDialog(String titleTxt, String MessageTxt, final String catId, final String catName, final String catCount, final String defaultSort, final String which_master) {
        // Post-login shortcut for myc: consume the flag, clear the mode, and open the catalogue
        // only if the login succeeded.
        if (SingletonClass.getinstance().IS_LOGIN_OPENED_FOR_MYC) {
            SingletonClass.getinstance().IS_LOGIN_OPENED_FOR_MYC = false;
            PrefManager.savePushMode(this, "simple");
            if (SingletonClass.getinstance().loginFlag.equals("1")) {
                Intent intent = new Intent(PushAlertActivity.this, ProductViewActivity.class);
                // cat_id is fixed at "0" and the catalogue is picked by catalogueId under mode
                // "my_catalogue".
                intent.putExtra("cat_id", "0");
                intent.putExtra("cat_name", catName);
                intent.putExtra("matrix_count", catCount);
                intent.putExtra("mode", "my_catalogue");
                intent.putExtra("catalogueId", catId);
                intent.putExtra("sort", defaultSort);
                // The image type comes from the server settings map, and "notification" true marks
                // the launch as coming from a push.
                intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                intent.putExtra("notification", true);
                intent.putExtra("which_master", which_master);
                startActivity(intent);
            }
            finish();
        } else {
            // First arrival: a dialog whose button reads "View Designs" and uses the primary
            // button colour.
            final View view = getLayoutInflater().inflate(R.layout.push_info_dialog, null);
            final AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(view).setCancelable(false).create();
            dialog.show();
            if (Common.init().isLandScapeMode(this)) {
                WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                wmlp.copyFrom(dialog.getWindow().getAttributes());
                wmlp.width = Common.init().getPixelsInDP(this, 400);
                dialog.getWindow().setAttributes(wmlp);
            }
            final ImageView iv_image = view.findViewById(R.id.iv_image);
            iv_image.setVisibility(View.GONE);
            final TextView tv_title = view.findViewById(R.id.tv_title);
            final TextView tv_body = view.findViewById(R.id.tv_body);
            tv_title.setText(titleTxt);
            tv_body.setText(MessageTxt);
            final TextView btn_ok = view.findViewById(R.id.btn_ok);
            btn_ok.setText("View Designs");
            btn_ok.setTextColor(JfColors.get("btn_primary_color"));
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged out: set the myc flag and open login; the stored mode stays "myc" for
                    // the next run.
                    if (SingletonClass.getinstance().loginFlag.equals("0")) {
                        SingletonClass.getinstance().IS_LOGIN_OPENED_FOR_MYC = true;
                        Intent intent = new Intent(PushAlertActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        // Logged in: clear the mode and open the catalogue with the same extras as
                        // the shortcut path.
                        PrefManager.savePushMode(PushAlertActivity.this, "simple");
                        Intent intent = new Intent(PushAlertActivity.this, ProductViewActivity.class);
                        intent.putExtra("cat_id", "0");
                        intent.putExtra("cat_name", catName);
                        intent.putExtra("matrix_count", catCount);
                        intent.putExtra("mode", "my_catalogue");
                        intent.putExtra("catalogueId", catId);
                        intent.putExtra("sort", defaultSort);
                        intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                        intent.putExtra("notification", true);
                        intent.putExtra("which_master", which_master);
                        startActivity(intent);
                    }
                    dialog.dismiss();
                }
            });
            // Closing discards the push by storing "simple" before the dismiss finishes the
            // activity.
            final ImageView iv_close = view.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefManager.savePushMode(PushAlertActivity.this, "simple");
                    dialog.dismiss();
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
        }
    }

    // endregion

    // region push notification -> FEATURED

    private void openFeaturedDialog(String titleTxt, String MessageTxt, final String catId, final String catName, final String catCount,
                                    final String defaultSort, final String which_master, final String based_on) {
        // No login check: the button opens the product list for any user.
        final View view = getLayoutInflater().inflate(R.layout.push_info_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view).setCancelable(false).create();
        dialog.show();
        if (Common.init().isLandScapeMode(this)) {
            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            wmlp.copyFrom(dialog.getWindow().getAttributes());
            wmlp.width = Common.init().getPixelsInDP(this, 400);
            dialog.getWindow().setAttributes(wmlp);
        }
        final ImageView iv_image = view.findViewById(R.id.iv_image);
        iv_image.setVisibility(View.GONE);
        final TextView tv_title = view.findViewById(R.id.tv_title);
        final TextView tv_body = view.findViewById(R.id.tv_body);
        tv_title.setText(titleTxt);
        tv_body.setText(MessageTxt);
        final TextView btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setText("View Designs");
        btn_ok.setTextColor(JfColors.get("btn_primary_color"));
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is cleared before navigating, so the push is not shown again.
                PrefManager.savePushMode(PushAlertActivity.this, "simple");
                Intent intent = new Intent(PushAlertActivity.this, ProductViewActivity.class);
                // based_on chooses how catId is sent: "featured", in any case, sends it as
                // featured_id with mode "featuredBased"; any other value sends it as cat_id with
                // mode "filter".
                if (based_on.equalsIgnoreCase("featured")) {
                    intent.putExtra("featured_id", catId);
                    intent.putExtra("cat_name", catName);
                    intent.putExtra("matrix_count", catCount);
                    intent.putExtra("mode", "featuredBased");
                } else {
                    intent.putExtra("cat_id", catId);
                    intent.putExtra("cat_name", catName);
                    intent.putExtra("matrix_count", catCount);
                    intent.putExtra("mode", "filter");
                }
                // These extras are shared by both branches above: image type, push marker, sort
                // and which_master.
                intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                intent.putExtra("notification", true);
                intent.putExtra("sort", defaultSort);
                intent.putExtra("which_master", which_master);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        final ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefManager.savePushMode(PushAlertActivity.this, "simple");
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }

    private void openFeaturedLoginDialog(String titleTxt, String MessageTxt, final String catId, final String catName, final String catCount,
                                         final String defaultSort, final String which_master, final String based_on) {
        // FEATURED_LOGIN adds the login detour to the FEATURED flow, using
        // IS_LOGIN_OPENED_FOR_FEATURED as the one-time shortcut flag.
        if (SingletonClass.getinstance().IS_LOGIN_OPENED_FOR_FEATURED) {
            SingletonClass.getinstance().IS_LOGIN_OPENED_FOR_FEATURED = false;
            PrefManager.savePushMode(this, "simple");
            // After the detour, the product list opens only if loginFlag is now "1"; the extras
            // follow the same featured-or-filter rule as openFeaturedDialog.
            if (SingletonClass.getinstance().loginFlag.equals("1")) {
                Intent intent = new Intent(PushAlertActivity.this, ProductViewActivity.class);
                if (based_on.equalsIgnoreCase("featured")) {
                    intent.putExtra("featured_id", catId);
                    intent.putExtra("cat_name", catName);
                    intent.putExtra("matrix_count", catCount);
                    intent.putExtra("mode", "featuredBased");
                } else {
                    intent.putExtra("cat_id", catId);
                    intent.putExtra("cat_name", catName);
                    intent.putExtra("matrix_count", catCount);
                    intent.putExtra("mode", "filter");
                }
                intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                intent.putExtra("notification", true);
                intent.putExtra("sort", defaultSort);
                intent.putExtra("which_master", which_master);
                startActivity(intent);
            }
            finish();
        } else {
            // First arrival: the same dialog as FEATURED, except the button may route through
            // login.
            final View view = getLayoutInflater().inflate(R.layout.push_info_dialog, null);
            final AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(view).setCancelable(false).create();
            dialog.show();
            if (Common.init().isLandScapeMode(this)) {
                WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                wmlp.copyFrom(dialog.getWindow().getAttributes());
                wmlp.width = Common.init().getPixelsInDP(this, 400);
                dialog.getWindow().setAttributes(wmlp);
            }
            final ImageView iv_image = view.findViewById(R.id.iv_image);
            iv_image.setVisibility(View.GONE);
            final TextView tv_title = view.findViewById(R.id.tv_title);
            final TextView tv_body = view.findViewById(R.id.tv_body);
            tv_title.setText(titleTxt);
            tv_body.setText(MessageTxt);
            final TextView btn_ok = view.findViewById(R.id.btn_ok);
            btn_ok.setText("View Designs");
            btn_ok.setTextColor(JfColors.get("btn_primary_color"));
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged out: set the flag and open login, leaving FEATURED_LOGIN stored for
                    // the next run.
                    if (SingletonClass.getinstance().loginFlag.equals("0")) {
                        SingletonClass.getinstance().IS_LOGIN_OPENED_FOR_FEATURED = true;
                        Intent intent = new Intent(PushAlertActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        // Logged in: clear the mode and open the product list directly.
                        PrefManager.savePushMode(PushAlertActivity.this, "simple");
                        Intent intent = new Intent(PushAlertActivity.this, ProductViewActivity.class);
                        if (based_on.equalsIgnoreCase("featured")) {
                            intent.putExtra("featured_id", catId);
                            intent.putExtra("cat_name", catName);
                            intent.putExtra("matrix_count", catCount);
                            intent.putExtra("mode", "featuredBased");
                        } else {
                            intent.putExtra("cat_id", catId);
                            intent.putExtra("cat_name", catName);
                            intent.putExtra("matrix_count", catCount);
                            intent.putExtra("mode", "filter");
                        }
                        intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                        intent.putExtra("notification", true);
                        intent.putExtra("sort", defaultSort);
                        intent.putExtra("which_master", which_master);
                        startActivity(intent);
                    }
                    dialog.dismiss();
                }
            });
            // Closing clears the mode, and the dismiss then finishes the activity.
            final ImageView iv_close = view.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefManager.savePushMode(PushAlertActivity.this, "simple");
                    dialog.dismiss();
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
        }
    }

    // endregion

    // region push notification -> VC

    private void openJoinVideoCallDialog(String roomCode) {
        // This dialog stays cancelable: a back press or outside touch cancels it, and the cancel
        // listener finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = getLayoutInflater().inflate(R.layout.join_video_call_dialog, null);
        builder.setView(v);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                finish();
            }
        });
        // Unlike the other dialogs, dismissing this one does not finish the activity; the cancel
        // button and the join request callbacks do that.
        final AlertDialog dialog = builder.create();
        TextView title = v.findViewById(R.id.title);
        // The title bar takes the navigation bar colours from JfColors.
        title.setTextColor(JfColors.get("nav_bar_foreground_color"));
        title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        final EditText et_code = v.findViewById(R.id.et_code);
        final EditText et_name = v.findViewById(R.id.et_name);
        final EditText et_number = v.findViewById(R.id.et_number);
        final LinearLayout ll_number = v.findViewById(R.id.ll_number);
        final CountryCodePicker ccp = v.findViewById(R.id.ccp);
        // Every country change updates the countryCode field, which the submit button sends.
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                countryCode = ccp.getSelectedCountryCode();
            }
        });
        ccp.setFlagSize(40);
        // India is the default, auto-detection may replace it, and the current code is read at
        // once so countryCode is set even if the user never touches the picker.
        ccp.setDefaultCountryUsingNameCode("IN");
        ccp.setAutoDetectedCountry(true);
        countryCode = ccp.getSelectedCountryCode();
        // The room code from the push is prefilled but stays editable.
        et_code.setText(roomCode);
        // Logged in: the name and number rows are hidden but filled from the profile, so the
        // checks below pass and those values are sent.
        if (SingletonClass.getinstance().loginFlag.equals("1")) {
            et_name.setVisibility(View.GONE);
            ll_number.setVisibility(View.GONE);
            et_name.setText(SingletonClass.getinstance().userFullname);
            et_number.setText(SingletonClass.getinstance().userMobile);
        } else {
            // Logged out: the fields are prefilled from the details saved on the last submit, and
            // the picker is moved to the saved country name code before the dialing code is read
            // again.
            et_name.setVisibility(View.VISIBLE);
            ll_number.setVisibility(View.VISIBLE);
            et_name.setText(PrefManager.getPersonalName(this));
            et_number.setText(PrefManager.getPersonalNumber(this));
            ccp.setDefaultCountryUsingNameCode("IN");
            ccp.setCountryForNameCode(PrefManager.getPersonalCCN(this));
            countryCode = ccp.getSelectedCountryCode();
        }
        Button btnCancel = v.findViewById(R.id.btnDialogCancel);
        // Cancel both dismisses and finishes, because dismissing alone would leave this activity
        // open.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v12) {
                dialog.dismiss();
                finish();
            }
        });
        Button btnSubmit = v.findViewById(R.id.btnDialogContinue);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v13) {
                // The room code must be non-empty and exactly 7 characters: "AB12CD" (6) gets
                // "Invalid Room code", and only a 7-character code moves on to the name check.
                if (et_code.getText().toString().isEmpty()) {
                    et_code.setError("Please enter Room code");
                    et_code.requestFocus();
                } else if (et_code.getText().length() != 7) {
                    et_code.setError("Invalid Room code");
                    et_code.requestFocus();
                } else if (et_name.getText().toString().trim().isEmpty()) {
                    // The error is shown only to logged-out users, whose name field is visible;
                    // for logged-in users the hidden field holds the profile name.
                    if (SingletonClass.getinstance().loginFlag.equals("0")) {
                        et_name.setError("Please enter Name");
                        et_name.requestFocus();
                    }
                } else if (et_number.getText().toString().trim().isEmpty()) {
                    // The same rule applies to the mobile number: the error is shown only when the
                    // field is visible.
                    if (SingletonClass.getinstance().loginFlag.equals("0")) {
                        et_number.setError("Please enter Mobile number");
                        et_number.requestFocus();
                    }
                } else {
                    String _code = et_code.getText().toString();
                    String _name = et_name.getText().toString();
                    String _number = et_number.getText().toString();
                    if (SingletonClass.getinstance().loginFlag.equals("0")) {
                        // Only logged-out users' entries are saved, with the picker's country name
                        // code, so the next dialog can prefill them.
                        PrefManager.savePersonalData(PushAlertActivity.this, _name, ccp.getSelectedCountryNameCode(), _number);
                    }
                    // The dialog's countryCode field, as the picker left it, is sent as the
                    // dialing code.
                    joinVideoCall(_code, _name, countryCode, _number);
                    // The activity is not finished here; the request callbacks finish it once the
                    // join has answered.
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    private void joinVideoCall(final String roomCode, final String userName, final String countryCode, final String userMobile) {
        // The endpoint is built by appending "VideoCalling/joinRoom" to the server and folder from
        // NetworkCommunication.
        String url = net.Server + net.Folder + "VideoCalling/joinRoom";
        HashMap<String, String> input = new HashMap<>();
        input.put("company_code", Constants.getCompanyCode());
        input.put("room_code", roomCode);
        input.put("user_name", userName);
        input.put("country_code", countryCode);
        input.put("user_mobile", userMobile);
        // The presenter flag is read from stored login data under "is_vc_presentor" and sent as
        // "isPresentor".
        input.put("isPresentor", PrefManager.getLoginData(this, "is_vc_presentor"));
        // The loader is shown when the request starts and hidden in both onSuccess and onError
        // before the activity finishes.
        JfServer.request(PushAlertActivity.this, url, input, false, "PushAlertActivity", "joinRoom", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(PushAlertActivity.this, "Starting VideoCall");
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A response with an "error" key is shown as a long toast and no call screen
                    // is started.
                    if (jsonObject.has("error")) {
                        JfToast.makeText(PushAlertActivity.this, jsonObject.getString("error"), Toast.LENGTH_LONG);
                    } else {
                        VideoCallRoomModel room_data = new VideoCallRoomModel();
                        // Each room field falls back to "" when its key is absent; the room status
                        // comes from the "status" key.
                        room_data.setRoom_id(jsonObject.has("room_id") ? jsonObject.getString("room_id") : "");
                        room_data.setRoom_name(jsonObject.has("room_name") ? jsonObject.getString("room_name") : "");
                        room_data.setRoom_code(jsonObject.has("room_code") ? jsonObject.getString("room_code") : "");
                        room_data.setRoom_authority_user_id(jsonObject.has("room_authority_user_id") ? jsonObject.getString("room_authority_user_id") : "");
                        room_data.setRoom_authority_identity(jsonObject.has("room_authority_identity") ? jsonObject.getString("room_authority_identity") : "");
                        room_data.setRoom_status(jsonObject.has("status") ? jsonObject.getString("status") : "");
                        room_data.setParticipant_id(jsonObject.has("participant_id") ? jsonObject.getString("participant_id") : "");
                        room_data.setParticipant_identity(jsonObject.has("participant_identity") ? jsonObject.getString("participant_identity") : "");
                        room_data.setParticipant_type(jsonObject.has("participant_type") ? jsonObject.getString("participant_type") : "");
                        room_data.setAccess_token(jsonObject.has("access_token") ? jsonObject.getString("access_token") : "");
                        room_data.setAction(jsonObject.has("action") ? jsonObject.getString("action") : "");
                        room_data.setCall_type(jsonObject.has("call_type") ? jsonObject.getString("call_type") : "");

                        Intent intent = new Intent(PushAlertActivity.this, VideoCalling.class);
                        // The whole VideoCallRoomModel is handed to VideoCalling as the
                        // "room_data" extra.
                        intent.putExtra("room_data", room_data);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    // A response that is not valid JSON is only logged; the loader is still hidden
                    // and the activity finished below.
                    e.printStackTrace();
                }
                // Whether the join succeeded, was rejected or could not be parsed, the loader is
                // hidden and this activity closes.
                JfLoader.getInstance().hideLoader(PushAlertActivity.this);
                finish();
            }

            @Override
            public void onError(VolleyError volleyError) {
                // On a network failure the loader is hidden and the activity closes without a
                // message.
                JfLoader.getInstance().hideLoader(PushAlertActivity.this);
                finish();
            }
        });
    }

    // endregion

}
