/*
 * Drives registration end to end under Robolectric against the stub server held by the TestApp
 * rule. Each test opens the form from the sign-in screen through openForm, which waits until the
 * server-built fields appear in llRegister, and fill then sets each EditText by its hint.
 * Submitting brings up a verification dialog, and the tests read the expected code straight from
 * the store's verifyCodes map, so the success and failure cases are both exact. Sign-in helpers
 * from SignInTest (loginScreen, type, awaitDialog, opened) put these tests on the same start-up
 * path.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.Store;

/** Registration from the sign-in screen: the form the server sends, the mobile check by code, then the new user signs in. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * A fresh TestApp for each test; its server store is what the assertions read back, so every
     * test starts from the same seed data.
     */
    @Rule
    public TestApp app = new TestApp();

    private Activity openForm(Activity login) {
        login.findViewById(R.id.btn_signup).performClick();
        // app.next returns the activity the sign-up click started. The wait is needed because
        // fields are added only after the form's answer arrives, and filling an empty container
        // would set nothing.
        Activity form = app.next(login);
        TestApp.await(() -> ((ViewGroup) form.findViewById(R.id.llRegister)).getChildCount() > 0);
        return form;
    }

    /** Fills the form's fields by their labels (the hints the server's field names give). */
    private static void fill(Activity form, String mobile) {
        ViewGroup fields = form.findViewById(R.id.llRegister);
        for (int i = 0; i < fields.getChildCount(); i++) {
            // Children that are not EditText are skipped, so only text fields get values.
            if (!(fields.getChildAt(i) instanceof EditText)) continue;
            EditText field = (EditText) fields.getChildAt(i);
            // Every EditText here is expected to carry a hint; one without a hint would throw on
            // toString.
            String label = field.getHint().toString();
            // Any label other than mobile, password or email gets a fixed prefix plus the label
            // itself, so the "Full Name" field gets the value newUserRegistersAndSignsIn expects
            // in full_name.
            field.setText(label.equals("Mobile No") ? mobile : label.equals("Password") ? "newuser1"
                    : label.equals("Email") ? "asha@example.com" : "Asha " + label);
        }
    }

    /**
     * Joins the hints of all text fields, each followed by '|', e.g. "Mobile No|Password|";
     * userTypeTabLoadsThatTypesForm polls it to see when another type's form has replaced the
     * fields.
     */
    private static String hints(Activity form) {
        StringBuilder out = new StringBuilder();
        ViewGroup fields = form.findViewById(R.id.llRegister);
        for (int i = 0; i < fields.getChildCount(); i++)
            if (fields.getChildAt(i) instanceof EditText) out.append(((EditText) fields.getChildAt(i)).getHint()).append('|');
        return out.toString();
    }

    @Test
    public void newUserRegistersAndSignsIn() {
        Activity login = SignInTest.loginScreen(app);
        Activity form = openForm(login);
        fill(form, "9123456780");
        form.findViewById(R.id.btn_create).performClick();

        // The code dialog is found by its et_code view, so no other dialog that is still showing
        // can be taken for it.
        AlertDialog verify = (AlertDialog) SignInTest.awaitDialog(R.id.et_code);
        ((EditText) verify.findViewById(R.id.et_code)).setText(app.server.store().verifyCodes.get("9123456780"));
        verify.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The form finishing marks success; the user row is checked only after that, so the check
        // cannot run ahead of the server call.
        TestApp.await(form::isFinishing);
        Map<String, Object> user = app.server.store().userByMobile("9123456780", null);
        assertNotNull(user);
        assertEquals("Asha Full Name", Store.str(user, "full_name"));
        // The default tab registers user_type "16"; the second tab in
        // userTypeTabLoadsThatTypesForm gives "17".
        assertEquals("16", Store.str(user, "user_type"));

        // Signing in on the still-open login screen with the new password shows that the stored
        // account works, not only that the row exists.
        SignInTest.type(login, R.id.et_mobile, "9123456780");
        SignInTest.type(login, R.id.et_password, "newuser1");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class, SignInTest.opened(login));
    }

    @Test
    public void wrongCodeKeepsTheFormOpen() {
        Activity form = openForm(SignInTest.loginScreen(app));
        fill(form, "9123456780");
        form.findViewById(R.id.btn_create).performClick();

        AlertDialog verify = (AlertDialog) SignInTest.awaitDialog(R.id.et_code);
        ((EditText) verify.findViewById(R.id.et_code)).setText("0000".equals(app.server.store().verifyCodes.get("9123456780")) ? "1111" : "0000");
        verify.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertEquals("Code is invalid", ((EditText) verify.findViewById(R.id.et_code)).getError().toString());
        assertTrue(verify.isShowing());
        assertFalse(form.isFinishing());
        // No user row exists after a failed code, so the verification step is what commits the
        // account.
        assertNull(app.server.store().userByMobile("9123456780", null));
    }

    @Test
    public void registeredNumberGetsTheServersMessage() {
        Activity form = openForm(SignInTest.loginScreen(app));
        // 9876543210 is the seed user's number (SignInTest's seedUser reads it), so the server
        // refuses it and its message shows as a toast.
        fill(form, "9876543210");
        form.findViewById(R.id.btn_create).performClick();

        TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This mobile number is already registered", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyRequiredFieldIsMarked() {
        Activity form = openForm(SignInTest.loginScreen(app));
        // The untouched form is submitted; the first child of llRegister is the full name field,
        // and it carries the error.
        form.findViewById(R.id.btn_create).performClick();

        EditText first = (EditText) ((ViewGroup) form.findViewById(R.id.llRegister)).getChildAt(0);
        assertEquals("Enter Full Name", first.getError().toString());
    }

    @Test
    public void userTypeTabLoadsThatTypesForm() {
        Activity form = openForm(SignInTest.loginScreen(app));
        ViewGroup tabs = form.findViewById(R.id.sg_reg_type);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // Child 1 of the segmented tabs is the second user type; the wait holds until that type's
        // form, which has a GST No field, replaces the default one.
        tabs.getChildAt(1).performClick();

        TestApp.await(() -> hints(form).contains("GST No"));
        fill(form, "9123456780");
        form.findViewById(R.id.btn_create).performClick();
        AlertDialog verify = (AlertDialog) SignInTest.awaitDialog(R.id.et_code);
        ((EditText) verify.findViewById(R.id.et_code)).setText(app.server.store().verifyCodes.get("9123456780"));
        verify.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        TestApp.await(form::isFinishing);
        assertEquals("17", Store.str(app.server.store().userByMobile("9123456780", null), "user_type"));
    }
}
