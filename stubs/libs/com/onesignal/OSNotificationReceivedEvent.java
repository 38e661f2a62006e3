/*
 * Stand-in for OneSignal (com.onesignal): a notification that arrived while the app is in front.
 * complete(notification) shows it in the tray; complete(null) keeps it out.
 */
package com.onesignal;

public class OSNotificationReceivedEvent {

    private final OSNotification notification;
    private boolean completed = false;

    public OSNotificationReceivedEvent(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    /**
     * No timer here: an event whose handler never calls complete is never shown, unlike OneSignal,
     * which shows it after a timeout.
     */
    public synchronized void complete(OSNotification notification) {
        if (completed) {
            return;
        }
        completed = true;
        if (notification != null) {
            OneSignal.showInTray(notification);
        }
    }
}
