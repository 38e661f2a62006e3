/*
 * Turns each OneSignal notification into saved state and, when the app is in the foreground, an
 * alert screen. A notification id seen before is skipped, using the last id kept by PrefManager
 * and an in-memory list in SingletonClass. A new one is routed by the "mode" key of its additional
 * data, and that mode and its fields are stored through PrefManager. PushAlertActivity is then
 * started in the foreground, except in three modes while certain screens are showing. Last,
 * SplashActivity is opened on a cleared task when no activity is live, so handlePush is the only
 * entry point and needs no call order beyond that.
 */
package com.evravan.jewelflowpro.pushNotification;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OSNotification;
import com.evravan.jewelflowpro.CheckoutFavourite;
import com.evravan.jewelflowpro.GlobalApplication;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.RegistrationActivity;
import com.evravan.jewelflowpro.SplashActivity;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;

import org.json.JSONObject;

public class HandelPushNotification {

    /**
     * cn must be the GlobalApplication instance whenever isAppInFg is true and the mode is "myc",
     * "KAM_STATUS", "FEATURED" or "FEATURED_LOGIN", because those branches cast it to read
     * currentActivity.
     */
    public static void handlePush(Context cn, OSNotification notification, boolean isAppInFg) {
        Context context = cn;

        // May be null or empty; both cases take the plain INFO branch further down, which reads
        // the notification's own title and body.
        JSONObject data = notification.getAdditionalData();

        Logger.d("ONESIGNAL_LOG_PUSH_DATA",notification.toString());

        if (data != null) {
            Logger.d("ONESIGNAL_LOG_PUSH_PAYLOAD",data.toString());
        }
        Logger.d("ONESIGNAL_LOG_IS_APP_IN_FG",""+isAppInFg);


        // handle each notification only once
        if (!PrefManager.getLastPushUdid(context).equalsIgnoreCase(notification.getNotificationId()) && !SingletonClass.getinstance().pnUdidList.contains(notification.getNotificationId())) {
            // An id counts as new only if it differs, ignoring case, from the persisted last id
            // and is absent from the in-memory list. Both are updated before any processing. After
            // a restart only the persisted id survives. Example: id A arrives twice; the second
            // time it matches and goes to the else branch, which only relaunches the splash
            // screen.
            SingletonClass.getinstance().pnUdidList.add(notification.getNotificationId());
            PrefManager.savePushUdid(context,notification.getNotificationId());

            if (data != null && data.length()>0) {
                // optString gives "" for a missing key, so an absent or unknown mode matches no
                // branch. No mode or data is then saved, though the id is already recorded.
                String mode = data.optString("mode");

                if (mode.equalsIgnoreCase("simple")) {

                    String title = data.optString("title");
                    String body = data.optString("body");
                    String imageUrl = notification.getBigPicture();

                    // Saved as "INFO", not "simple", which is the same mode the no-payload branch
                    // stores.
                    PrefManager.savePushMode(context, "INFO");
                    PrefManager.saveInfoPushData(context,title,body,imageUrl);

                    // if app is in foreground, user is viewing the app, so no need to take any action, simply show the widget
                    if (isAppInFg) {
                        Intent intent = new Intent(context, PushAlertActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        context.startActivity(intent);
                    }
                } else if (mode.equalsIgnoreCase("vc")) {
                    // A "vc" payload without "roomCode" is dropped whole: no mode saved, no alert.
                    if (data.has("roomCode")) {
                        String title = data.optString("title");
                        String body = data.optString("body");
                        String roomCode = data.optString("roomCode");

                        // Unlike "simple", the mode string is stored as received, so its case is
                        // kept.
                        PrefManager.savePushMode(context, mode);
                        PrefManager.saveVcPushData(context,title,body,roomCode);

                        // if app is in foreground, user is viewing the app, so no need to take any action, simply show the widget
                        if (isAppInFg) {
                            Intent intent = new Intent(context, PushAlertActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            context.startActivity(intent);
                        }
                    }
                } else if (mode.equalsIgnoreCase("myc")) {
                    String title = data.optString("title");
                    String body = data.optString("body");
                    String id = data.optString("id");
                    String name = data.optString("name");
                    String product_count = data.optString("product_count");
                    String default_sort = data.optString("default_sort");
                    String which_master = data.optString("which_master");

                    PrefManager.savePushMode(context, mode);
                    PrefManager.saveMycPushData(context,title,body, id, name, product_count, default_sort, which_master);

                    // if app is in foreground, user is viewing the app, so no need to take any action, simply show the widget
                    if (isAppInFg) {

                        // The alert is held back while the current activity is the login,
                        // registration or CheckoutFavourite screen. A null currentActivity fails
                        // every instanceof test, so the alert is shown.
                        Context currContext = ((GlobalApplication) context).currentActivity;
                        if (!(currContext instanceof LoginActivity) && !(currContext instanceof RegistrationActivity) && !(currContext instanceof CheckoutFavourite)) {
                            Intent intent = new Intent(context, PushAlertActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            context.startActivity(intent);
                        }

                    }
                } else if (mode.equalsIgnoreCase("NEWS_UPDATE")) {
                    String title = data.optString("title");
                    String body = data.optString("body");
                    String id = data.optString("id");

                    PrefManager.savePushMode(context, mode);
                    PrefManager.saveNewsUpdatePushData(context, title, body, id);

                    // if app is in foreground, user is viewing the app, so no need to take any action, simply show the widget
                    if (isAppInFg) {
                        Intent intent = new Intent(context, PushAlertActivity.class);
                        // Only NEWS_UPDATE and KAM_STATUS pass this extra, and inside this if its
                        // value is always true.
                        intent.putExtra("isAppInFg", isAppInFg);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        context.startActivity(intent);

                    }
                } else if (mode.equalsIgnoreCase("KAM_STATUS")) {
                    String title = data.optString("title");
                    String body = data.optString("body");
                    String id = data.optString("id");

                    PrefManager.savePushMode(context, mode);
                    PrefManager.saveKamOrderPushData(context, title, body, id);

                    // if app is in foreground, user is viewing the app, so no need to take any action, simply show the widget
                    if (isAppInFg) {
                        Context currContext = ((GlobalApplication) context).currentActivity;
                        if (!(currContext instanceof LoginActivity) && !(currContext instanceof RegistrationActivity) && !(currContext instanceof CheckoutFavourite)) {
                            Intent intent = new Intent(context, PushAlertActivity.class);
                            intent.putExtra("isAppInFg", isAppInFg);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            context.startActivity(intent);
                        }

                    }
                } else if (mode.equalsIgnoreCase("FEATURED") || mode.equalsIgnoreCase("FEATURED_LOGIN")) {
                    // FEATURED and FEATURED_LOGIN share this path and differ only in the mode
                    // string saved. The fields are those of "myc" plus "based_on".
                    String title = data.optString("title");
                    String body = data.optString("body");
                    String id = data.optString("id");
                    String name = data.optString("name");
                    String product_count = data.optString("product_count");
                    String default_sort = data.optString("default_sort");
                    String which_master = data.optString("which_master");
                    String based_on = data.optString("based_on");

                    PrefManager.savePushMode(context, mode);
                    PrefManager.saveFeaturedPushData(context,title,body, id, name, product_count, default_sort, which_master, based_on);

                    // if app is in foreground, user is viewing the app, so no need to take any action, simply show the widget
                    if (isAppInFg) {

                        Context currContext = ((GlobalApplication) context).currentActivity;
                        if (!(currContext instanceof LoginActivity) && !(currContext instanceof RegistrationActivity) && !(currContext instanceof CheckoutFavourite)) {
                            Intent intent = new Intent(context, PushAlertActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            context.startActivity(intent);
                        }

                    }
                }

            } else {
                // No data or an empty object: the notification's own title, body and big picture
                // are stored as an INFO push.
                String title = notification.getTitle();
                String body = notification.getBody();
                String imageUrl = notification.getBigPicture();

                PrefManager.savePushMode(context, "INFO");
                PrefManager.saveInfoPushData(context,title,body,imageUrl);

                // if app is in foreground, user is viewing the app, so no need to take any action, simply show the widget
                if (isAppInFg) {
                    Intent intent = new Intent(context, PushAlertActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    context.startActivity(intent);

                }
            }

            // app is in background or terminated, so open the app first
            if (!GlobalApplication.isAppRunning && !isAppInFg || GlobalApplication.totalActiveActivity == 0) {
                // && binds before ||, so the splash screen opens when the app is neither running
                // nor in the foreground, or whenever no activity is active. Example: isAppInFg
                // true but totalActiveActivity 0 still opens it. CLEAR_TASK starts it on a fresh
                // task.
                Intent intent = new Intent(context, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }

        } else {
            // A repeated id changes no stored data and only brings the app up if no activity is
            // live.
            if (GlobalApplication.totalActiveActivity == 0) {
                Intent intent = new Intent(context, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        }

    }

}
