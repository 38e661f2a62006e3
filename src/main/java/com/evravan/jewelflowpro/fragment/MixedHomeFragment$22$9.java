/*
 * Follow-us item handler: a WhatsApp entry goes through the fragment's fetchWhatsAppNumber with an
 * empty message, and any other entry opens its link with an ACTION_VIEW intent.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evravan.jewelflowpro.models.FollowUsHelper;

class MixedHomeFragment$22$9 implements View.OnClickListener {
    final MixedHomeFragment$22 outer;
    final FollowUsHelper followUsHelper;

    MixedHomeFragment$22$9(MixedHomeFragment$22 outer, FollowUsHelper followUsHelper) {
        this.outer = outer;
        this.followUsHelper = followUsHelper;
    }

    @Override
    public void onClick(View view) {
        // The name is compared ignoring case.
        if (this.followUsHelper.getName().equalsIgnoreCase("WhatsApp")) {
            this.outer.fragment.fetchWhatsAppNumber("");
            return;
        }
        // Exceptions from parsing the link or starting the intent, such as no app being able to
        // handle it, are only printed, and the tap does nothing else.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.followUsHelper.getLink()));
            this.outer.fragment.startActivity(intent);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
