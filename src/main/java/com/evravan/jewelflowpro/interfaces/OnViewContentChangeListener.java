/*
 * A signal only; what changed is not passed.
 */
package com.evravan.jewelflowpro.interfaces;

/**
 * The content of the view changed.
 */
public interface OnViewContentChangeListener {
    void onViewContentChange();
}
