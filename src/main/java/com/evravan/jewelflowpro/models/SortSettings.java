/*
 * Five public strings with no defaults; any that the source omits stays null.
 */
package com.evravan.jewelflowpro.models;

/**
 * A sort option of the product list, as sent by the server's SortParams.
 */
public class SortSettings {
    public String sort, short_code, label, type, value;
}
