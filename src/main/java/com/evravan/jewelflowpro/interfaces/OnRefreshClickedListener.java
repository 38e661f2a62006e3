/*
 * A signal only; no data is passed.
 */
package com.evravan.jewelflowpro.interfaces;

/**
 * The refresh button was tapped.
 */
public interface OnRefreshClickedListener {
    void OnRefreshClicked();
}
