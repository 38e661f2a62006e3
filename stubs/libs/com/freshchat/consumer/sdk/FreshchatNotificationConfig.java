/*
 * Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk): how chat notifications look.
 */
package com.freshchat.consumer.sdk;

public class FreshchatNotificationConfig {

    boolean soundEnabled = true;
    int smallIcon;
    int largeIcon;
    String launchActivity;
    int priority;

    public FreshchatNotificationConfig setNotificationSoundEnabled(boolean enabled) {
        soundEnabled = enabled;
        return this;
    }

    public FreshchatNotificationConfig setSmallIcon(int resId) {
        smallIcon = resId;
        return this;
    }

    public FreshchatNotificationConfig setLargeIcon(int resId) {
        largeIcon = resId;
        return this;
    }

    /** The activity (class name) opened when the notification is tapped. */
    public FreshchatNotificationConfig launchActivityOnFinish(String activityClassName) {
        launchActivity = activityClassName;
        return this;
    }

    public FreshchatNotificationConfig setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
