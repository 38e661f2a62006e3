/*
 * Only the position is passed, not the page itself.
 */
package com.evravan.jewelflowpro.interfaces;

/**
 * A static page tapped, by position.
 */
public interface OnStaticPageClickListener {
    void onStaticPageClicked(int position);
}
