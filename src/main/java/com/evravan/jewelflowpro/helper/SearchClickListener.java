/*
 * Click handler for the search tab that opens SearchInKeywords on top of the bar's activity, with
 * no login check, leaving the current screen in place.
 */
package com.evravan.jewelflowpro.helper;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.SearchInKeywords;

class SearchClickListener implements View.OnClickListener {
    final JfBottomBar bottomBar;

    SearchClickListener(JfBottomBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(bottomBar.act, SearchInKeywords.class);
        // NO_ANIMATION skips the window transition, as the cart and order tabs also do.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        bottomBar.act.startActivity(intent);
    }
}
