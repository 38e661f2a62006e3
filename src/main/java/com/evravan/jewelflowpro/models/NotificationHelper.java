/*
 * Every field starts as an empty string, so a value the source omits reads as empty text rather
 * than null.
 */
package com.evravan.jewelflowpro.models;

/**
 * A row of the notification list, as the nList web service sends it.
 */
public class NotificationHelper {
    public String id = "";
    public String title = "";
    public String message = "";
    public String date = "";
    public String image = "";
}
