/*
 * Passes the fetched category list together with a category name string.
 */
package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.Category;
import java.util.ArrayList;

/**
 * The categories of a collection, once fetched.
 */
public interface OnCollectionCategoryFetchedListener {
    void onCollectionCategoryFetched(ArrayList<Category> catList, String catName);
}
