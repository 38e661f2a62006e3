/*
 * Takes each notification OneSignal is about to show while the app is open and hands it to
 * handlePush with isAppInFg set to true.
 */
package com.evravan.jewelflowpro.pushNotification;

import android.content.Context;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

public class PushNotificationWillShowInFg implements OneSignal.OSNotificationWillShowInForegroundHandler {
    /**
     * Passed on as is; handlePush casts it to GlobalApplication in some modes, so this should be
     * the application context.
     */
    private Context mContext;

    public PushNotificationWillShowInFg(Context context) {
        mContext = context;
    }

    @Override
    public void notificationWillShowInForeground(OSNotificationReceivedEvent notificationReceivedEvent) {
        // completing with null keeps the notification out of the tray; the app handles it itself
        notificationReceivedEvent.complete(null);

        OSNotification notification = notificationReceivedEvent.getNotification();

        HandelPushNotification.handlePush(mContext,notification,true);
    }
}
