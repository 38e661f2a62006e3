/*
 * Runs the app from its splash and prints each screen's text dump, and signs in when the splash
 * leads to the login screen.
 */
package com.evravan.jewelflowpro;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: `mvn -B test -Dtest=StartApp`. Starts the app under Robolectric from its launcher
 * activity against the replacement server and prints what the screens show as it goes: the splash, the
 * screen it opens, and, after signing in as the seed user, the home screen. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Rule
    public TestApp app = new TestApp();

    @Test
    public void start() {
        Activity screen = app.launch(SplashActivity.class, null);
        System.out.println(TestApp.screen(screen));
        screen = app.next(screen);
        System.out.println(TestApp.screen(screen));
        // If the splash opened any other screen, such as the lock screen for a saved session, only
        // those two screens are printed.
        if (screen instanceof LoginActivity) {
            ((EditText) screen.findViewById(R.id.et_mobile)).setText(System.getProperty("mobile", "9876543210"));
            ((EditText) screen.findViewById(R.id.et_password)).setText(System.getProperty("password", "secret123"));
            screen.findViewById(R.id.btn_login).performClick();
            // app.next waits for the screen that signing in starts, and that screen is printed
            // last.
            screen = app.next(screen);
            System.out.println(TestApp.screen(screen));
        }
    }
}
