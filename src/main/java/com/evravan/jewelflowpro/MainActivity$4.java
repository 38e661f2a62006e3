/*
 * Guide listener that scrolls the mixed home fragment's layout as a guided tour steps through it,
 * and shows the home popups when the tour ends. Going forward from step 1 scrolls down 200dp
 * toward the follow-us section, and going back at step 0 scrolls up the same amount toward the
 * banner. MainActivity.currentScrollBy records 0 or 200, so finish knows whether to undo the
 * scroll.
 */
package com.evravan.jewelflowpro;

import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.evravan.jewelflowpro.fragment.MixedHomeFragment;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.interfaces.GuideListener;

class MainActivity$4 implements GuideListener {

    final  MainActivity activity;

    public void onGuideSkip() {
    }

    public void onGuideStart(int i) {
    }

    MainActivity$4(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onGuidePrev(int i) {
        if (i == 0) {
            // homeFragment is cast to MixedHomeFragment, so these callbacks assume that fragment
            // is the one loaded.
            LinearLayout homeLinear = ((MixedHomeFragment) this.activity.homeFragment).homeLinear;
            CardView bannerCard = ((MixedHomeFragment) this.activity.homeFragment).banner_card;
            // The child is focused, then the layout is scrolled, then focus is cleared, so no view
            // stays focused after the scroll.
            homeLinear.requestChildFocus(bannerCard, bannerCard);
            homeLinear.scrollBy(0, -Common.init().getPixelsInDP(this.activity, 200));
            homeLinear.clearFocus();
            this.activity.currentScrollBy = 0;
        }
    }

    public void onGuideNext(int i) {
        if (i == 1) {
            LinearLayout homeLinear = ((MixedHomeFragment) this.activity.homeFragment).homeLinear;
            LinearLayout llFollowUsOn = ((MixedHomeFragment) this.activity.homeFragment).llFollowUsOn;
            homeLinear.requestChildFocus(llFollowUsOn, llFollowUsOn);
            homeLinear.scrollBy(0, Common.init().getPixelsInDP(this.activity, 200));
            homeLinear.clearFocus();
            this.activity.currentScrollBy = 200;
        }
    }

    public void onGuideFinish() {
        // The reset runs only when the offset is positive, so a tour that finishes at the top does
        // not scroll above the banner. The popups are shown right away here, with no delay.
        if (this.activity.currentScrollBy > 0) {
            LinearLayout linearLayout = ((MixedHomeFragment) this.activity.homeFragment).homeLinear;
            CardView bannerCard = ((MixedHomeFragment) this.activity.homeFragment).banner_card;
            linearLayout.requestChildFocus(bannerCard, bannerCard);
            linearLayout.scrollBy(0, -Common.init().getPixelsInDP(this.activity, 200));
            linearLayout.clearFocus();
        }
        if (this.activity.homeScreenPopups != null) {
            this.activity.homeScreenPopups.showDialog();
        }
    }
}
