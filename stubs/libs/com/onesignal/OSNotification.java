/*
 * Stand-in for OneSignal (com.onesignal): one push notification as the app reads it.
 */
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {

    private final String notificationId;
    private final String title;
    private final String body;
    private final String bigPicture;
    private final JSONObject additionalData;

    public OSNotification(String notificationId, String title, String body, String bigPicture, JSONObject additionalData) {
        this.notificationId = notificationId;
        this.title = title;
        this.body = body;
        this.bigPicture = bigPicture;
        this.additionalData = additionalData;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getBigPicture() {
        return bigPicture;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }

    @Override
    public String toString() {
        return "OSNotification{notificationId='" + notificationId + "', title='" + title + "', body='" + body
                + "', bigPicture='" + bigPicture + "', additionalData=" + additionalData + "}";
    }
}
