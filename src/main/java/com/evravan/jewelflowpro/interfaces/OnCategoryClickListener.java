/*
 * Passes the tapped category together with the full list it came from, plus a name string.
 */
package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.Category;
import java.util.ArrayList;

/**
 * A category tapped in a category tab or list: the category, the list it belongs to and its name.
 */
public interface OnCategoryClickListener {
    void OnCategoryClick(Category category, ArrayList<Category> categoryList, String name);
}
