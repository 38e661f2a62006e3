/*
 * Passes the chosen kamCategory together with its position in the list.
 */
package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.kamCategory;

/**
 * A custom order category picked from the list.
 */
public interface CatItemClickedListener {
    void ItemClicked(kamCategory category, int position);
}
