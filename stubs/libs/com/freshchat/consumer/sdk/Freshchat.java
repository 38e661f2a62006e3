/*
 * Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk), the support-chat service. There is
 * no Freshchat server in this build: it keeps the user profile, push token and notification
 * config it is given, starts nothing external, and shows what it has been handed: a Freshchat
 * push (an FCM message whose data has "source" = "freshchat") is posted as a notification and
 * kept, and showConversations lists the messages kept so far in a dialog.
 */
package com.freshchat.consumer.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Freshchat {

    private static final String CHANNEL_ID = "freshchat_messages";
    private static Freshchat instance;

    private final Context context;
    private final List<String> messages = new ArrayList<>();
    private FreshchatUser user = new FreshchatUser();
    private String pushToken;
    private FreshchatNotificationConfig notificationConfig = new FreshchatNotificationConfig();

    private Freshchat(Context context) {
        this.context = context;
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public void setUser(FreshchatUser user) throws MethodNotAllowedException {
        this.user = user;
    }

    /** Forgets the user and the conversation, as on logout. */
    public static void resetUser(Context context) {
        Freshchat freshchat = getInstance(context);
        synchronized (freshchat.messages) {
            freshchat.messages.clear();
        }
        freshchat.user = new FreshchatUser();
    }

    public void setPushRegistrationToken(String token) {
        pushToken = token;
    }

    public void setNotificationConfig(FreshchatNotificationConfig config) {
        notificationConfig = config;
    }

    public static boolean isFreshchatNotification(RemoteMessage message) {
        return message != null && "freshchat".equalsIgnoreCase(message.getData().get("source"));
    }

    /** Keeps the message and posts it as a notification, styled by the current config. */
    public static void handleFcmMessage(Context context, RemoteMessage message) {
        if (!isFreshchatNotification(message)) {
            return;
        }
        Freshchat freshchat = getInstance(context);
        Map<String, String> data = message.getData();
        String title = message.getNotification() != null ? message.getNotification().getTitle() : data.get("title");
        String body = message.getNotification() != null ? message.getNotification().getBody() : data.get("body");
        synchronized (freshchat.messages) {
            freshchat.messages.add(body != null ? body : title);
        }
        freshchat.notify(title, body);
    }

    private void notify(String title, String body) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        FreshchatNotificationConfig config = notificationConfig;
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Chat messages", NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
            builder.setPriority(config.priority);
            if (config.soundEnabled) {
                builder.setDefaults(Notification.DEFAULT_SOUND);
            }
        }
        builder.setSmallIcon(config.smallIcon != 0 ? config.smallIcon : context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true);
        if (config.largeIcon != 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), config.largeIcon));
        }
        if (config.launchActivity != null) {
            Intent intent = new Intent().setClassName(context, config.launchActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(CHANNEL_ID.hashCode(), builder.build());
    }

    /** Shows the chat messages received so far (an Activity context is needed for the dialog). */
    public static void showConversations(Context context) {
        // With any other context this stub returns and shows nothing. The real SDK opens its own
        // conversations screen rather than a dialog.
        if (!(context instanceof Activity)) {
            return;
        }
        Freshchat freshchat = getInstance(context);
        String[] items;
        synchronized (freshchat.messages) {
            items = freshchat.messages.toArray(new String[0]);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("Conversations")
                .setPositiveButton(android.R.string.ok, null);
        if (items.length == 0) {
            builder.setMessage("No messages yet.");
        } else {
            builder.setItems(items, null);
        }
        builder.show();
    }
}
