/*
 * Receivers must check the Category for null before using it.
 */
package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.Category;

/**
 * The sub-categories of a category, once fetched (null when the fetch gave nothing).
 */
public interface OnSubCatFetchedListener {
    void onSubCatFetched(Category category);
}
