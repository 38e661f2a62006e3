/*
 * A signal only; the screen decides what reloading means.
 */
package com.evravan.jewelflowpro.interfaces;

/**
 * Asks a screen to reload its data.
 */
public interface OnReloadListener {
    void onReload();
}
