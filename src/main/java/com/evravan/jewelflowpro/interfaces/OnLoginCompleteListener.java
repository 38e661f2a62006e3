/*
 * Outcomes arrive as string codes, so receivers compare status with equals against the listed
 * values.
 */
package com.evravan.jewelflowpro.interfaces;

/**
 * Result of Common.login: status is "SUCCESS", "ACTION_EXPIRED", "API_ERROR", "API_CRASH" or
 * "VOLLEY_ERROR"; message is the text to show for the outcomes other than "SUCCESS".
 */
public interface OnLoginCompleteListener {
    void onComplete(String status, String message);
}
