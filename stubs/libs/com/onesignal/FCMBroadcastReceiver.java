/*
 * Stand-in for OneSignal (com.onesignal): the receiver of the push messages the platform delivers to the
 * app (com.google.android.c2dm.intent.RECEIVE, the message's data as extras). A OneSignal message carries
 * "custom" = {"i": notification id, "a": additional data}, its texts in "title" and "alert" and its big
 * picture in "bicon"; it goes to OneSignal, which shows it. Messages without "custom" are not OneSignal's.
 */
package com.onesignal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class FCMBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null || extras.getString("custom") == null) {
            return;
        }
        try {
            JSONObject custom = new JSONObject(extras.getString("custom"));
            OSNotification notification = new OSNotification(custom.optString("i"), extras.getString("title"),
                    extras.getString("alert"), extras.getString("bicon"), custom.optJSONObject("a"));
            OneSignal.received(context, notification);
        } catch (JSONException e) {
            // not a OneSignal payload
        }
    }
}
