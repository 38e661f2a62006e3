/*
 * Click handler that, depending on its mode, either closes the activity held by a JfBottomBar or
 * replaces that activity's whole task with MainActivity.
 */
package com.evravan.jewelflowpro.helper;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.MainActivity;

class BackClickListener implements View.OnClickListener {
    final JfBottomBar bottomBar;
    final String mode;

    BackClickListener(JfBottomBar bottomBar, String mode) {
        this.bottomBar = bottomBar;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // The comparison ignores case, so "MyAccount" also takes the restart branch; mode must be
        // non-null, since equalsIgnoreCase is called on it.
        if (!mode.equalsIgnoreCase("myaccount")) {
            bottomBar.act.finish();
        } else {
            Intent intent = new Intent(bottomBar.act, MainActivity.class);
            // NEW_TASK with CLEAR_TASK drops every activity in the current task, so MainActivity
            // starts as the only one; NO_ANIMATION skips the window transition.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            bottomBar.act.startActivity(intent);
        }
    }
}
