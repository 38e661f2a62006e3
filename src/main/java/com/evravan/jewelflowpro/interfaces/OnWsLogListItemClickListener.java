/*
 * onLinkClicked gets the URL alone; onShareClicked gets the whole log entry text.
 */
package com.evravan.jewelflowpro.interfaces;

/**
 * Taps on a row of the web-service log overlay: the link, or the share button of the entry.
 */
public interface OnWsLogListItemClickListener {
    void onLinkClicked(String url);
    void onShareClicked(String entry);
}
