/*
 * Runs each test against an in-process stub server and drives the app's activities under
 * Robolectric. before() clears process-wide state, starts the server from a fresh copy of its seed
 * on a free port, points the JVM HTTP proxy properties at it, and then creates every content
 * provider the manifest declares; after() stops the server and removes the proxy properties. Tests
 * move between screens with launch, next and signIn. They call await or settle to run the main
 * looper until replies posted from background threads have landed, and screen flattens the visible
 * texts into one string for assertions.
 */
package com.evravan.jewelflowpro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.evravan.jewelflowpro.helper.SingletonClass;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Test harness: the replacement server from stubs/server runs in-process on a free port with a fresh copy of
 * its seed, the app reaches it through the JVM's proxy setting (no code change), and activities are driven
 * the way the platform would drive them. Use it as a {@code @Rule}.
 */
public class TestApp extends ExternalResource {

    /**
     * Set by before() and read by tests to seed or inspect the store; it is null until the rule
     * has run.
     */
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        // Shared state is reset before the server starts and before providers are created, so the
        // new run keeps no singleton or cached file roots from an earlier test.
        newProcess();
        // Port 0 lets the system choose a free port, and port() then reads back the port that was
        // actually bound, for the proxy property below.
        server = new StubServer(Store.load(Paths.get(StubServer.DEFAULT_SEED))).start(0);
        // The JDK's HTTP stack honours these two properties, so the app's plain-HTTP requests
        // reach the stub server whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(server.port()));
        // The platform creates the manifest's content providers when the process starts (Picasso's provider
        // keeps the context there); Robolectric creates them only on first use.
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS);
        // Each provider is built with its own ProviderInfo, so its authority and other manifest
        // settings are the ones the app declares.
        for (ProviderInfo provider : info.providers) {
            @SuppressWarnings("unchecked")
            Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(provider.name);
            Robolectric.buildContentProvider(type).create(provider);
        }
    }

    /**
     * Starts the app as a new process would: no app singleton, no file-provider roots of an earlier
     * test's folders. Location was allowed earlier, so sign-in asks no permission.
     */
    public static void newProcess() throws Exception {
        // Drops the app singleton left by an earlier test in the same JVM.
        SingletonClass.setInstance(null);
        // FileProvider keeps its resolved path roots in this static map keyed by authority;
        // clearing it makes them resolve again against this test's folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Both location permissions are granted up front, so sign-in shows no permission request
        // that next() would have to skip.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    protected void after() {
        // The proxy properties are cleared after the server stops, so nothing later in the JVM is
        // routed to a port that no longer listens.
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Creates, starts and resumes the activity, then lets its first requests finish. */
    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        // A null intent lets Robolectric build its default launch intent for the class.
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        // setup() runs the whole sequence of create, start, post-create, resume and making
        // visible.
        T activity = controller.setup().get();
        // Lets the requests the screen starts in onCreate or onResume finish before the caller
        // looks at it.
        settle();
        return activity;
    }

    /** Starts the app from its launcher and signs in as the seed user; returns the screen the app lands on. */
    public Activity signIn() {
        // The splash screen starts the login screen, and next() waits for that start and launches
        // it.
        Activity login = next(launch(SplashActivity.class, null));
        ((EditText) login.findViewById(R.id.et_mobile)).setText("9876543210");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret123");
        // The click starts sign-in against the stub server; next(login) blocks until that screen
        // starts the one the app lands on.
        login.findViewById(R.id.btn_login).performClick();
        return next(login);
    }

    /** Waits for the next activity that {@code from} started and launches it; permission requests are passed over. */
    public Activity next(Activity from) {
        Intent intent;
        // The loop ends only on an intent that names a component, so any permission requests
        // queued ahead of it are used up.
        do { // a runtime permission request is a started intent too, with no component: the user is asked, not a screen
            await(() -> shadowOf(from).peekNextStartedActivity() != null);
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent.getComponent() == null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded fails the test, with the cause attached.
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, letting background work (Volley, image loads) post back, until the condition holds. */
    public static void await(BooleanSupplier condition) {
        // A 15-second deadline, measured in wall-clock time, because the replies come from real
        // background threads.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // idle() runs everything already queued on the main looper, including callbacks that
            // background threads have just posted.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The deadline is checked only after the condition, so a condition that holds on the
            // final pass still succeeds.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // The short sleep gives background threads time to post before the next pass.
            sleep(20);
        }
    }

    /** Runs the main looper until nothing new arrives for a moment. */
    public static void settle() {
        // quiet counts consecutive passes that found nothing queued. Ten such passes of at least
        // 30 ms each mean about 300 ms with no new work; a post arriving on pass 4 resets the
        // count to 0, and ten more passes are needed.
        for (int quiet = 0; quiet < 10; ) {
            // The queue is read before idle() runs, because after idle() it would always look
            // idle.
            boolean ran = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = ran ? 0 : quiet + 1;
            sleep(30);
        }
    }

    /** The texts a user sees on the screen, in layout order. */
    public static String screen(Activity activity) {
        // The result reads as the class's simple name and a colon, followed by each visible text
        // as " [text]".
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append(':');
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, as a user would
        // not see any of it.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed, and blank ones are left out entirely.
            if (text != null && text.toString().trim().length() > 0) out.append(" [").append(text.toString().trim()).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited depth-first in child order, which gives the layout order of the
            // docstring.
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that Thread.sleep cleared, so callers can still see the
            // interruption.
            Thread.currentThread().interrupt();
        }
    }
}
