/*
 * Stand-in for OneSignal (com.onesignal): this device's push subscription.
 */
package com.onesignal;

public class OSDeviceState {

    private final String userId;

    OSDeviceState(String userId) {
        this.userId = userId;
    }

    /** The id the OneSignal server gave this device, or null while it has given none. */
    public String getUserId() {
        return userId;
    }
}
