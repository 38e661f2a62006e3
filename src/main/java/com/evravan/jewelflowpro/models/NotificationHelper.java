package com.evravan.jewelflowpro.models;

/**
 * A row of the notification list. The list adapter binds fixed rows and reads no field, so it
 * declares none.
 */
public class NotificationHelper {
}
