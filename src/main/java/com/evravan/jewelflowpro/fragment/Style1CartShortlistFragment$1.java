/*
 * Menu-item callback bound to one cart/shortlist fragment instance; each click is passed to that
 * fragment's getRateAndOpenRateDialog method.
 */
package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.interfaces.CustomMenuItemClickListener;

class Style1CartShortlistFragment$1 implements CustomMenuItemClickListener {
    /**
     * Kept so the callback acts on the fragment that created it.
     */
    final Style1CartShortlistFragment fragment;

    Style1CartShortlistFragment$1(Style1CartShortlistFragment style1CartShortlistFragment) {
        this.fragment = style1CartShortlistFragment;
    }

    public void CustomMenuItemClicked() {
        this.fragment.getRateAndOpenRateDialog();
    }
}
