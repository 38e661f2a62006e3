/*
 * Passes the tapped FollowUsHelper itself rather than its position.
 */
package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.FollowUsHelper;

/**
 * A social link tapped.
 */
public interface OnSocialLinkClickListener {
    void onSocialLinkClicked(FollowUsHelper link);
}
