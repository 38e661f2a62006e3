/*
 * A signal only; it does not say which of the two lists became empty.
 */
package com.evravan.jewelflowpro.interfaces;

/**
 * The cart or shortlist became empty.
 */
public interface Oncart_shortlist_empty_listener {
    void Oncart_shortlist_empty();
}
