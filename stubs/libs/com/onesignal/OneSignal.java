/*
 * Stand-in for OneSignal (com.onesignal), the push service. It keeps the app id and the handlers
 * the app registers; with no OneSignal server in this build the device is never registered, so
 * getDeviceState().getUserId() stays null. A push the platform delivers (FCMBroadcastReceiver) goes
 * to the app's foreground handler while one of its activities is in front, else to the tray. A
 * notification handed to OSNotificationReceivedEvent.complete is shown in the tray.
 */
package com.onesignal;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

public class OneSignal {

    public interface OSNotificationWillShowInForegroundHandler {
        void notificationWillShowInForeground(OSNotificationReceivedEvent notificationReceivedEvent);
    }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    private static final String CHANNEL_ID = "onesignal_default";

    private static Context appContext;
    private static String appId;
    private static OSNotificationWillShowInForegroundHandler willShowHandler;
    private static OSNotificationOpenedHandler openedHandler;
    /** Activities of the app resumed and not yet paused. */
    private static int activitiesInFront = 0;

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        activitiesInFront = 0;
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityCreated(Activity activity, Bundle state) {
                }

                public void onActivityStarted(Activity activity) {
                }

                public void onActivityResumed(Activity activity) {
                    activitiesInFront++;
                }

                public void onActivityPaused(Activity activity) {
                    activitiesInFront = Math.max(0, activitiesInFront - 1);
                }

                public void onActivityStopped(Activity activity) {
                }

                public void onActivitySaveInstanceState(Activity activity, Bundle state) {
                }

                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    /** A push that arrived: the app's own handler shows it while the app is in front, else the tray. */
    static void received(Context context, OSNotification notification) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        if (activitiesInFront > 0 && willShowHandler != null) {
            willShowHandler.notificationWillShowInForeground(new OSNotificationReceivedEvent(notification));
        } else {
            showInTray(notification);
        }
    }

    public static void setAppId(String id) {
        // Only stores the id, whereas OneSignal.setAppId in the library also starts registering
        // this device with the OneSignal server.
        appId = id;
    }

    public static void setNotificationWillShowInForegroundHandler(OSNotificationWillShowInForegroundHandler handler) {
        willShowHandler = handler;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        // The handler is kept but never called here; in the library, tapping a notification calls
        // notificationOpened, while this stub's tray notification only opens the launcher
        // activity.
        openedHandler = handler;
    }

    public static OSDeviceState getDeviceState() {
        return new OSDeviceState(null);
    }

    /** Posts the notification in the tray; tapping it opens the app's launcher activity. */
    static void showInTray(OSNotification notification) {
        Context context = appContext;
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // The big picture is never drawn here, unlike OneSignal, which shows the notification's
        // big picture when one is set.
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        String id = notification.getNotificationId();
        manager.notify(id == null ? 0 : id.hashCode(), builder.build());
    }
}
