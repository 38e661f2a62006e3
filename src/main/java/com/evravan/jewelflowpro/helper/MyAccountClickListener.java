/*
 * Click handler for the account tab: it opens one of two account screens, chosen by the
 * is_new_account setting, and then finishes the current activity so the account screen takes its
 * place.
 */
package com.evravan.jewelflowpro.helper;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.MyAccountActivity;
import com.evravan.jewelflowpro.MyAccountActivityNew;

class MyAccountClickListener implements View.OnClickListener {
    final JfBottomBar bottomBar;

    MyAccountClickListener(JfBottomBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(bottomBar.act, MyAccountActivity.class);
        // Only "yes" in any case selects MyAccountActivityNew; any other value keeps
        // MyAccountActivity.
        if (SingletonClass.getinstance().settings.get("is_new_account").equalsIgnoreCase("yes")) {
            intent = new Intent(bottomBar.act, MyAccountActivityNew.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("from", "home");
        bottomBar.act.startActivity(intent);
        // finish() runs after startActivity, so the current screen leaves the back stack and back
        // from the account screen does not return to it.
        bottomBar.act.finish();
    }
}
