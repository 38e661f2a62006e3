/*
 * Checks that password changes reach the stub server and decide later sign-ins. One test runs the
 * forgotten-password flow with the reset code the store issued, and another changes the password
 * from the account screen and then starts the app afresh. A third checks that a wrong old password
 * is refused. password() reads the seed user's stored password, so each test compares the server's
 * state with what the screens did.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.evravan.jewelflowpro.widget.customView.JfEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * Forgotten and changed passwords: the new password is the one the next sign-in needs. The device is set
 * to India, so the mobile field's country picker detects +91, the seed user's country.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rIN")
public class PasswordTest {

    @Rule
    public TestApp app = new TestApp();

    private String password() {
        return Store.str(app.server.store().userByMobile("9876543210", null), "password");
    }

    /**
     * Fills in the login screen and taps sign-in; callers pass the result to SignInTest.opened to
     * learn which screen followed.
     */
    private static Activity signIn(Activity login, String password) {
        SignInTest.type(login, R.id.et_mobile, "9876543210");
        SignInTest.type(login, R.id.et_password, password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void forgotPasswordSetsThePasswordOfTheNextSignIn() {
        Activity login = SignInTest.loginScreen(app);
        login.findViewById(R.id.tv_forgot).performClick();
        Activity forgot = app.next(login);
        ((JfEditText) forgot.findViewById(R.id.et_mobile)).edittext.setText("9876543210");
        forgot.findViewById(R.id.btn_reset).performClick();

        // The reset step comes as a dialog. The code typed into it is the one the store recorded
        // for this number, so the server accepts it.
        Dialog reset = SignInTest.awaitDialog(R.id.btn_submit);
        ((EditText) reset.findViewById(R.id.et_code)).setText(app.server.store().resetCodes.get("9876543210"));
        ((EditText) reset.findViewById(R.id.et_password)).setText("fresh123");
        ((EditText) reset.findViewById(R.id.et_confpassword)).setText("fresh123");
        reset.findViewById(R.id.btn_submit).performClick();

        // The forgot screen finishing marks the server's reply, and only then is the stored
        // password compared.
        TestApp.await(forgot::isFinishing);
        assertEquals("fresh123", password());
        // Signing in again on the same login screen with the new password must lead to the home
        // screen.
        assertEquals(MainActivity.class, SignInTest.opened(signIn(login, "fresh123")));
    }

    @Test
    public void changePasswordSetsThePasswordOfTheNextStart() {
        Activity home = app.signIn();
        home.onBackPressed(); // skips the first-run guide that covers the screen
        TestApp.settle();
        home.findViewById(R.id.ll_my_account_tab).performClick();
        Activity account = app.next(home);
        account.findViewById(R.id.tv_changePassword).performClick();
        Activity change = app.next(account);
        SignInTest.type(change, R.id.et_old_password, "secret123");
        SignInTest.type(change, R.id.et_password, "fresh123");
        change.findViewById(R.id.btn_change_password).performClick();

        // The change screen closes once the server has taken the new password, which the store
        // then holds.
        TestApp.await(change::isFinishing);
        assertEquals("fresh123", password());
        // The saved session signs in again with the new password at the next start.
        assertEquals(MainActivity.class, SignInTest.opened(app.launch(SplashActivity.class, null)));
    }

    @Test
    public void wrongOldPasswordGetsTheServersMessage() {
        Activity account = AccountTest.account(app);
        account.findViewById(R.id.tv_changePassword).performClick();
        Activity change = app.next(account);
        SignInTest.type(change, R.id.et_old_password, "not-mine");
        SignInTest.type(change, R.id.et_password, "fresh123");
        change.findViewById(R.id.btn_change_password).performClick();

        // The refusal comes from the server after the request, so the toast is awaited. The store
        // keeps the old password, and the screen stays open.
        TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Old password is incorrect", ShadowToast.getTextOfLatestToast());
        assertEquals("secret123", password());
        assertFalse(change.isFinishing());
    }
}
