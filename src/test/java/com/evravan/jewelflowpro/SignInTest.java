/*
 * Covers sign-in from the splash screen onward against the stub server, and supplies static
 * helpers that other tests use: loginScreen, type, opened, awaitDialog and enterPin. Server
 * settings such as login_based_on and register_password_style are changed in the store before the
 * splash is launched, so the login screen reads them when it starts. Results are checked through
 * the next started activity, the SingletonClass state the app sets, and the store's user row, for
 * instance a non-empty last_login after a successful sign-in.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.widget.customView.JfPinView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.Store;

/** Sign-in from the app's start: password, OTP, a salesperson's client session, the saved session and the M-PIN lock. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule
    public TestApp app = new TestApp();

    /**
     * Launches the splash and returns the activity it starts, which is the login screen while no
     * session is saved.
     */
    static Activity loginScreen(TestApp app) {
        return app.next(app.launch(SplashActivity.class, null));
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The screen the activity opened, by class (the home screen itself is the home part's). */
    static Class<?> opened(Activity from) {
        // Polls until a started activity with a component is pending; intents without a component
        // are consumed so they cannot be taken for a screen.
        TestApp.await(() -> {
            // The sign-in screen's location permission request is no screen of the app.
            while (shadowOf(from).peekNextStartedActivity() != null && shadowOf(from).peekNextStartedActivity().getComponent() == null)
                shadowOf(from).getNextStartedActivity();
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        // Only peeks, so the intent stays queued for a later read.
        return classOf(shadowOf(from).peekNextStartedActivity().getComponent().getClassName());
    }

    private static Class<?> classOf(String name) {
        try {
            // Turns the started class name into a Class so that callers can compare it with
            // assertEquals against an activity class.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // An unknown class fails the test as an assertion instead of a checked exception, so
            // callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** The dialog that shows the view with this id, once it is showing. */
    static Dialog awaitDialog(int id) {
        // All three checks are needed: the latest dialog may be absent, dismissed, or a different
        // dialog without the view.
        TestApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    static void enterPin(JfPinView pin, String digits) {
        // Sets one digit in each child EditText in order; a string longer than the pin view's
        // children would reach a child that does not exist.
        for (int i = 0; i < digits.length(); i++) ((EditText) pin.getChildAt(i)).setText(digits.substring(i, i + 1));
    }

    /**
     * Fetches the seed user's row from the store itself, so a test can change it in place
     * (mpinUserUnlocksTheAppWithThePin sets its password) and later read its last_login.
     */
    private Map<String, Object> seedUser() {
        return app.server.store().userByMobile("9876543210", null);
    }

    @Test
    public void splashLoadsTheCompanyAndOpensSignIn() {
        Activity login = loginScreen(app);
        assertTrue(login instanceof LoginActivity);
        SingletonClass single = SingletonClass.getinstance();
        // The company settings the splash loaded end up in SingletonClass: the app name, the
        // thumbnail folder and the media bucket.
        assertEquals("Acme Gems", single.fetchAppName());
        assertEquals("http://catalog.example/uploads/design/thumb/", single.IMG_THUMB_FOLDER);
        assertEquals("acme-gems-media", single.BUCKET_NAME);
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_signup).getVisibility());
    }

    @Test
    public void passwordSignInOpensHome() {
        Activity login = loginScreen(app);
        type(login, R.id.et_mobile, "9876543210");
        type(login, R.id.et_password, "secret123");
        login.findViewById(R.id.btn_login).performClick();

        assertEquals(MainActivity.class, opened(login));
        assertEquals("1", SingletonClass.getinstance().userId);
        // The server sets last_login only on success; emptyPasswordIsRefusedByTheApp checks that
        // it stays empty when no request is made.
        assertFalse(Store.str(seedUser(), "last_login").isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Activity login = loginScreen(app);
        type(login, R.id.et_mobile, "9876543210");
        type(login, R.id.et_password, "wrong-one");
        login.findViewById(R.id.btn_login).performClick();

        TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyPasswordIsRefusedByTheApp() {
        Activity login = loginScreen(app);
        type(login, R.id.et_mobile, "9876543210");
        // With a mobile number but no password the button is disabled, yet performClick still runs
        // its handler, which marks the password field.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());

        login.findViewById(R.id.btn_login).performClick();
        TestApp.settle();
        assertEquals("Enter password", ((EditText) login.findViewById(R.id.et_password)).getError().toString());
        assertTrue(Store.str(seedUser(), "last_login").isEmpty());
    }

    @Test
    public void otpSignInUsesTheCodeTheServerSent() {
        // Changing the login mode in the store before launch makes the login screen start in OTP
        // mode, with the password field gone.
        app.server.store().settings.put("login_based_on", "otp");
        Activity login = loginScreen(app);
        assertEquals(View.GONE, login.findViewById(R.id.et_password).getVisibility());
        type(login, R.id.et_mobile, "9876543210");
        login.findViewById(R.id.btn_login).performClick();

        AlertDialog dialog = (AlertDialog) awaitDialog(R.id.et_code);
        ((EditText) dialog.findViewById(R.id.et_code)).setText(app.server.store().loginOtps.get("9876543210"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertEquals(MainActivity.class, opened(login));
        assertFalse(Store.str(seedUser(), "last_login").isEmpty());
    }

    @Test
    public void salespersonPicksAClientSession() {
        // A copy of the seed user with a new id, number and type "salesperson"; it keeps the seed
        // password but signs in as a separate account.
        Map<String, Object> sales = new LinkedHashMap<>(seedUser());
        sales.put("id", "9");
        sales.put("mobile_no", "9811112222");
        sales.put("user_type", "salesperson");
        app.server.store().users.add(sales);
        Activity login = loginScreen(app);
        type(login, R.id.et_mobile, "9811112222");
        type(login, R.id.et_password, "secret123");
        login.findViewById(R.id.btn_login).performClick();

        // No sessions yet: the list offers to create one.
        Dialog list = awaitDialog(R.id.notext);
        assertEquals(View.VISIBLE, list.findViewById(R.id.notext).getVisibility());
        list.findViewById(R.id.createnew).performClick();
        Dialog create = awaitDialog(R.id.submitclient);
        ((EditText) create.findViewById(R.id.editBox)).setText("Mehta Jewels");
        create.findViewById(R.id.submitclient).performClick();

        // awaitDialog runs inside the poll, so each check reads the latest dialog holding List
        // until that list shows exactly one session.
        TestApp.await(() -> ((ListView) awaitDialog(R.id.List).findViewById(R.id.List)).getCount() == 1);
        ListView sessions = ShadowDialog.getLatestDialog().findViewById(R.id.List);
        // Builds row 0's view from the adapter to read its text1, which must be the session name
        // just created.
        assertEquals("Mehta Jewels", ((TextView) sessions.getAdapter().getView(0, null, sessions).findViewById(android.R.id.text1)).getText().toString());
        sessions.performItemClick(null, 0, 0);

        assertEquals(MainActivity.class, opened(login));
        // The chosen session's id must be the last session the server stored, which is the one
        // created above.
        assertEquals(Store.str(app.server.store().sessions.get(app.server.store().sessions.size() - 1), "id"), SingletonClass.getinstance().session_id);
    }

    @Test
    public void mpinUserUnlocksTheAppWithThePin() {
        // In mpin style the seed user's password becomes the PIN "4321", entered through the
        // pv_mpin view instead of a password field.
        app.server.store().settings.put("register_password_style", "mpin");
        seedUser().put("password", "4321");
        Activity login = loginScreen(app);
        type(login, R.id.et_mobile, "9876543210");
        enterPin(login.findViewById(R.id.pv_mpin), "4321");
        login.findViewById(R.id.btn_login).performClick();
        // Waits only until home is started; the session this sign-in saves is what the next splash
        // launch reads.
        opened(login);

        // Next start: the saved session opens the lock screen, which wants the same PIN.
        Activity splash = app.launch(SplashActivity.class, null);
        assertEquals(AppLockScreen.class, opened(splash));
        Activity lock = app.next(splash);
        enterPin(lock.findViewById(R.id.pv_mpin), "1111");
        lock.findViewById(R.id.btn_unlock).performClick();
        // The wrong PIN "1111" shows tv_error and leaves the lock screen open; the right PIN then
        // opens home.
        assertEquals(View.VISIBLE, lock.findViewById(R.id.tv_error).getVisibility());
        enterPin(lock.findViewById(R.id.pv_mpin), "4321");
        lock.findViewById(R.id.btn_unlock).performClick();
        assertEquals(MainActivity.class, opened(lock));
    }
}
