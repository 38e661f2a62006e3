/*
 * Only the row position is passed, not the category itself.
 */
package com.evravan.jewelflowpro.interfaces;

/**
 * A category tapped in the side drawer, by position.
 */
public interface OnDrawerCategoryItemClickListener {
    void onDrawerCategoryItemClicked(int position);
}
