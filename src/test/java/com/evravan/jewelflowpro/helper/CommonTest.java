/*
 * Exercises Common's text helpers, expiry handling and login under Robolectric, with
 * SingletonClass reset before every test so session values never carry over. The login tests start
 * a local HTTP server and route the app's traffic to it through the JVM proxy properties; tearDown
 * stops that server and clears those properties. The login helper drives the asynchronous call by
 * idling the main looper until the listener fills status and message, so the login tests read
 * those fields only after login() returns.
 */
package com.evravan.jewelflowpro.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.interfaces.OnLoginCompleteListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {

    /**
     * Activity with an AppCompat theme, which the expiry dialog needs because it is an appcompat
     * AlertDialog.
     */
    public static class ThemedActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so the theme is in place when AppCompat builds the window.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    private ThemedActivity activity;
    private HttpServer server;
    /**
     * Filled by the login listener; status stays null until an answer arrives, and login() waits
     * on exactly that.
     */
    private String status, message;

    @Before
    public void setUp() {
        // Dropping the instance before initinstance keeps a userId or loginFlag from an earlier
        // test from satisfying a later assertion.
        SingletonClass.setInstance(null);
        SingletonClass.initinstance();
        activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Only the login tests set server, and only they set the proxy properties, so both are
        // undone together; if the properties stayed set, the next test's requests would go to a
        // stopped port.
        if (server != null) {
            server.stop(0);
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    /** Weights and amounts from the server are cut down to their number before parsing. */
    @Test
    public void numberStringsKeepOnlyTheNumber() {
        // Grouping commas and the unit are removed, while the decimal point and a leading minus
        // are kept; text with no digits at all gives an empty string.
        assertEquals("1200.50", Common.init().getNumericString("1,200.50 gms"));
        assertEquals("-5", Common.init().getNumericString("-5%"));
        assertEquals("", Common.init().getNumericString("n/a"));
        assertEquals("12", Common.init().getDigitsOnly("12 pcs"));
    }

    /** Server dates are rewritten for display; text that is no date in that pattern stays as it came. */
    @Test
    public void datesAreRewrittenBetweenPatterns() {
        // The single d reads "5", and the output pattern dd pads it to "05".
        assertEquals("05-Mar-2024", Common.init().getFormattedDate("yyyy-MM-d hh:mm:ss", "dd-MMM-yyyy", "2024-03-5 10:00:00"));
        assertEquals("Fri, 31 Jan 2020", Common.init().getFormattedDate("yyyy-MM-dd", "EEE, dd MMM yyyy", "2020-01-31"));
        // "soon" does not parse, so the input comes back unchanged rather than as an error.
        assertEquals("soon", Common.init().getFormattedDate("yyyy-MM-dd", "dd-MMM-yyyy", "soon"));

        // The timestamp is formatted in the default zone, so the zone is pinned to UTC to get a
        // fixed expected string, and restored in finally so later tests keep the machine's zone.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // 1609556645 seconds is 1609459200 (1 Jan 2021 00:00 UTC) plus 86400 + 3·3600 + 4·60 +
            // 5, which is 2 Jan 2021 03:04:05.
            assertEquals("01/02/2021 03:04:05 AM", Common.init().getDateFromTimeStamp("1609556645"));
            // The same instant in milliseconds gives the same text, so both 10-digit and 13-digit
            // stamps are accepted.
            assertEquals("01/02/2021 03:04:05 AM", Common.init().getDateFromTimeStamp("1609556645000"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** An active account passes; the first "expired" answer stores the state and restarts the app at home. */
    @Test
    public void expiryCheckStoresTheStateAndRestartsOnChange() {
        assertTrue(Common.init().isUserNotExpiredWithAction(activity, "main", "N", ""));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The stored flag is still false here, so "Y" counts as a change: the flag is saved and
        // MainActivity is started, with no dialog.
        assertFalse(Common.init().isUserNotExpiredWithAction(activity, "main", "Y", ""));
        assertTrue(PrefManager.getSp(activity).getBoolean(PrefManager.KEY_USER_EXPIRE, false));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
    }

    /** While the account stays expired every answer is held back and the user is told, then sent home. */
    @Test
    public void expiredAccountIsToldAndSentHome() {
        // commit writes synchronously, so the flag is in place before the check reads it.
        PrefManager.getSp(activity).edit().putBoolean(PrefManager.KEY_USER_EXPIRE, true).commit();

        // With the flag already true, "Y" shows the message in a dialog instead of restarting at
        // once.
        assertFalse(Common.init().isUserNotExpiredWithAction(activity, "main", "Y", "Your plan ended"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the button click posts, which starts MainActivity
        // and finishes this activity.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private void startLoginServer(String answer) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for the proxy setting.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            // Only paths ending in /webservices/Login get the given answer; any other call the app
            // makes gets an empty JSON object.
            byte[] body = (exchange.getRequestURI().getPath().endsWith("/webservices/Login") ? answer : "{}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
        // The app's own host names reach this server through the standard proxy setting.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
    }

    private void login() throws InterruptedException {
        Common.init().login(activity, "9876543210", "secret1", "", "", "", "model", "", "id", new OnLoginCompleteListener() {
            @Override
            public void onComplete(String s, String m) {
                status = s;
                message = m;
            }
        });
        // Polls for up to ten seconds, idling the main looper so callbacks posted there can run;
        // on timeout status stays null and the caller's assertions fail.
        long end = System.currentTimeMillis() + 10000;
        while (status == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A successful login keeps the session: the user in memory and the credentials for signing in again. */
    @Test
    public void loginKeepsTheSession() throws Exception {
        // ack "1" marks success; with show_inventory "Yes" and show_design "No", the test expects
        // whichMaster to be "inventory_master".
        startLoginServer("{\"ack\":\"1\",\"user_id\":\"42\",\"user_type\":\"16\",\"full_name\":\"Asha\",\"show_design\":\"No\",\"show_inventory\":\"Yes\"}");
        login();

        assertEquals("SUCCESS", status);
        assertEquals("1", SingletonClass.getinstance().loginFlag);
        assertEquals("42", SingletonClass.getinstance().userId);
        assertEquals("inventory_master", SingletonClass.getinstance().whichMaster);
        assertEquals("42", PrefManager.getUserId(activity));
        assertEquals("secret1", PrefManager.getLoginData(activity, PrefManager.KEY_PASS));
    }

    /** The server's refusal and an expired account come back as their own outcomes, with the server's text. */
    @Test
    public void loginRefusalAndExpiryAreReported() throws Exception {
        // An error key makes the outcome API_ERROR, with its text as the message, and loginFlag
        // stays "0".
        startLoginServer("{\"error\":\"Invalid password\"}");
        login();
        assertEquals("API_ERROR", status);
        assertEquals("Invalid password", message);
        assertEquals("0", SingletonClass.getinstance().loginFlag);

        // status is reset because login() only waits while it is null; the second server gets a
        // new port and a new proxy setting.
        server.stop(0);
        status = null;
        // user_expired "Y" gives ACTION_EXPIRED, with status_popup_text as the message.
        startLoginServer("{\"user_expired\":\"Y\",\"status_popup_text\":\"Plan over\"}");
        login();
        assertEquals("ACTION_EXPIRED", status);
        assertEquals("Plan over", message);
    }
}
