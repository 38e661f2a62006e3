/*
 * Callback interface that hands a clicked InviteHelper to its implementer.
 */
package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.helper.InviteHelper;

public interface OnInviteClickListener {
    void onInviteClicked(InviteHelper InviteHelper);
}
