/*
 * Sends real requests through JfServer to a local HTTP server and records the callbacks, checking
 * the form body, the UTF-8 response, the loader dialog and the error path. The server answers
 * every path with a JSON price, except paths ending in /Broken, which get status 500. Each test
 * waits on the done flag, idling the main looper so callbacks posted there can run.
 */
package com.evravan.jewelflowpro.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JfServerTest {
    private HttpServer server;
    private String url;
    /**
     * Raw form body of the last request, written on the server's thread.
     */
    private String receivedForm;
    /**
     * Callback trace: "start", then each successful body.
     */
    private final List<String> events = new ArrayList<>();
    private VolleyError error;
    /**
     * Set by both onSuccess and onError; awaitAnswer polls it.
     */
    private boolean done;

    @Before
    public void setUp() throws Exception {
        SingletonClass.setInstance(null);
        SingletonClass.initinstance();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            // Decoded as UTF-8 so the form fields can be compared as plain text.
            receivedForm = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            boolean fail = exchange.getRequestURI().getPath().endsWith("/Broken");
            // The rupee sign checks that a multibyte body reaches onSuccess intact.
            byte[] body = (fail ? "{\"error\":\"down\"}" : "{\"price\":\"\u20b9 1,200\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(fail ? 500 : 200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
        // Base URL; each test appends the endpoint path.
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/webservices/";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private JfServer.onJfSResponse recorder() {
        return new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                events.add("start");
            }

            @Override
            public void onSuccess(String response) {
                events.add(response);
                done = true;
            }

            @Override
            public void onError(VolleyError e) {
                error = e;
                done = true;
            }
        };
    }

    private void awaitAnswer() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails with a message if neither callback arrived within ten seconds.
        assertTrue("no answer from the server", done);
    }

    /** The params go out as a form POST; the UTF-8 body comes back to onSuccess while the loader shows and then hides. */
    @Test
    public void postsTheFormAndHandsBackTheBody() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", "7");
        params.put("session_id", null);

        JfServer.request(activity, url + "Cart/CartCount", params, "Test", "Cart/CartCount", recorder());
        // This overload shows the loader dialog as soon as the request starts, before any answer
        // comes back.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        awaitAnswer();

        assertEquals("start", events.get(0));
        assertEquals("{\"price\":\"\u20b9 1,200\"}", events.get(1));
        assertTrue(receivedForm.contains("user_id=7"));
        // "session_id=" shows that the null param was sent as an empty field rather than dropped.
        assertTrue(receivedForm.contains("session_id="));
        // Once the answer is in, the same dialog is hidden.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A server failure reaches onError with the status, not onSuccess. */
    @Test
    public void serverFailureGoesToOnError() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        JfServer.request(activity, url + "Broken", new HashMap<String, String>(), false, "Test", "Broken", recorder());
        awaitAnswer();

        assertNotNull(error);
        // The VolleyError carries the server's response, so its status code can be read.
        assertEquals(500, error.networkResponse.statusCode);
        // Only "start" was recorded, so onSuccess was never called for the 500.
        assertEquals(1, events.size());
    }
}
