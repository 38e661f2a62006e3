/*
 * The tapped view is passed as well, so the receiver can change it directly.
 */
package com.evravan.jewelflowpro.interfaces;

import android.view.View;

/**
 * A filter option tapped, with its view and position.
 */
public interface OnFilterItemClickListener {
    void onFilterItemClicked(View view, int position);
}
