package com.evravan.jewelflowpro;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.pushNotification.HandelPushNotification;
import com.evravan.jewelflowpro.pushNotification.PushNotificationWillShowInFg;

/**
 * Application class: creates the shared SingletonClass, sets up OneSignal and keeps track of the
 * activities that are alive, so push and deep-link handling can tell a running app from a cold
 * start.
 */
public class GlobalApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * True once SplashActivity has loaded the company settings; false again when the last activity
     * is destroyed, so the next push or deep link goes through the splash first.
     */
    public static boolean isAppRunning = false;

    /**
     * Activities created and not yet destroyed.
     */
    public static int totalActiveActivity = 0;

    /**
     * The activity last resumed, or null when none is in front.
     */
    public Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        SingletonClass.initinstance();
        registerActivityLifecycleCallbacks(this);

        OneSignal.initWithContext(this);
        OneSignal.setAppId(Constants.ONE_SIGNAL_APP_ID);
        // Pushes that arrive while the app is in front are shown by the app itself.
        OneSignal.setNotificationWillShowInForegroundHandler(new PushNotificationWillShowInFg(this));
        // A tapped tray notification reaches the app from the background.
        OneSignal.setNotificationOpenedHandler(new OneSignal.OSNotificationOpenedHandler() {
            @Override
            public void notificationOpened(OSNotificationOpenedResult result) {
                HandelPushNotification.handlePush(GlobalApplication.this, result.getNotification(), false);
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        totalActiveActivity++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        totalActiveActivity--;
        if (totalActiveActivity <= 0) {
            totalActiveActivity = 0;
            isAppRunning = false;
        }
    }
}
