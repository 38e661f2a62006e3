/*
 * Takes no arguments, so each button needs its own listener instance.
 */
package com.evravan.jewelflowpro.interfaces;

/**
 * A tap on a custom toolbar menu button.
 */
public interface CustomMenuItemClickListener {
    void CustomMenuItemClicked();
}
