/*
 * Receives Firebase Cloud Messaging traffic for the Freshchat SDK. Each refreshed token is
 * registered with Freshchat. Messages Freshchat recognises are handed to it, after which its
 * notification settings are set: sound on, launcher icons, high priority, and MainActivity opened
 * on tap. Messages it does not recognise get no handling in this service.
 */
package com.evravan.jewelflowpro.service;

import androidx.core.app.NotificationCompat;

import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatNotificationConfig;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Logger;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FMS TOKEN";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        Logger.d(TAG, "Refreshed token : " + token);

        // Registers the new token each time one is issued, so Freshchat can keep delivering chat
        // pushes.
        Freshchat.getInstance(this).setPushRegistrationToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (Freshchat.isFreshchatNotification(remoteMessage)) {
            Freshchat.handleFcmMessage(getBaseContext(), remoteMessage);
            // Built and set again on every Freshchat message, after handleFcmMessage has already
            // been called.
            FreshchatNotificationConfig config = new FreshchatNotificationConfig();

            config.setNotificationSoundEnabled(true) // For enabling or disabling notification sound.
                    .setSmallIcon(R.mipmap.ic_launcher)  // For setting small icon for notification
                    .setLargeIcon(R.mipmap.ic_launcher)
                    .launchActivityOnFinish(MainActivity.class.getName()) // Set activity to be invoked on tapping the notification
                    .setPriority(NotificationCompat.PRIORITY_HIGH); // Set priority for notifications

            Freshchat.getInstance(getApplicationContext()).setNotificationConfig(config);
        }
    }
}
