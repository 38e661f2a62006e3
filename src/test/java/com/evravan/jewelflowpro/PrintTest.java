/*
 * Robolectric tests for printing a product's slip and estimate after signing in and opening the
 * screen for product 8. Each test waits for the server's figures to show, presses print and picks
 * the first printer in the search dialog. It then reads the newest file in the cache's "printed"
 * directory to check the job. Some tests replace the server's PrintSlip handler through
 * reflection, delegating to the original endpoint, to hold back or blank part of the answer.
 * Another sets a system property so the printer reports no paper, and paperBack clears it after
 * every test.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** A product's slip and estimate with the server's figures, printed on the (stand-in) Epson printer. */
@RunWith(RobolectricTestRunner.class)
public class PrintTest {

    @Rule
    public TestApp app = new TestApp();

    @After
    public void paperBack() {
        // Clears the paper setting after each test so an out-of-paper run does not carry into
        // later tests in the same JVM.
        System.clearProperty("epos2.standin.paper");
    }

    /** Signs in, then opens the screen for the Diamond Studs (ER-3002) as a product screen would. */
    private Activity open(Class<? extends Activity> screen) {
        OrdersTest.signIn(app, "9876543210");
        Activity activity = app.launch(screen, new Intent().putExtra("product_id", "8"));
        // The GST line appears only once the server's figures are on screen; clicking print
        // earlier could act on an empty screen.
        TestApp.await(() -> TestApp.screen(activity).contains("GST (3%)"));
        return activity;
    }

    /** Print, then pick the printer the search finds. */
    private static void printOnFoundPrinter(Activity activity) {
        activity.findViewById(R.id.btn_print).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ListView printers = search.findViewById(R.id.lstReceiveData);
        // The printer search fills the list asynchronously, so an item click at position 0 before
        // a row exists would select nothing.
        TestApp.await(() -> printers.getAdapter().getCount() > 0);
        printers.performItemClick(null, 0, 0);
    }

    private static File[] printed(Activity activity) {
        // listFiles returns null when the directory does not exist yet, so nothing printed becomes
        // an empty array and callers can compare the length with 0.
        File[] jobs = new File(activity.getCacheDir(), "printed").listFiles();
        return jobs == null ? new File[0] : jobs;
    }

    private static String lastPrinted(Activity activity) throws Exception {
        File last = null;
        // Keeps the file with the greatest lastModified, and on a tie the one listed later wins;
        // callers first wait until printed() is non-empty.
        for (File f : printed(activity)) if (last == null || f.lastModified() >= last.lastModified()) last = f;
        return new String(Files.readAllBytes(last.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void aSlipPrintsOnThePrinter() throws Exception {
        Activity slip = open(PrintSlipActivity.class);
        String screen = TestApp.screen(slip);
        // Gold 2.3 g x 5400 + making 2.3 x 450 + stones 13500 + 800 = 27755, GST 3%.
        assertTrue(screen, screen.contains("[2.600]") && screen.contains("[Gold 18KT @ 5400.00 * 2.300]")
                && screen.contains("[Round VS | 0.30cts @ 45000.00]") && screen.contains("[GST (3%)]"));

        printOnFoundPrinter(slip);
        TestApp.await(() -> printed(slip).length > 0);
        String job = lastPrinted(slip);
        assertTrue(job, job.contains("ESTIMATE ONLY") && job.contains("ER-3002") && job.contains("Diamond Studs"));
        // The printer reports success after the job, from its own thread.
        TestApp.await(() -> "Slip Printed Successfully".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEstimatePrintsOnThePrinter() throws Exception {
        Activity estimate = open(PrintEstimateActivity.class);
        String screen = TestApp.screen(estimate);
        assertTrue(screen, screen.contains("[Gold]") && screen.contains("[Diamond]") && screen.contains("[Making]"));

        printOnFoundPrinter(estimate);
        TestApp.await(() -> printed(estimate).length > 0);
        String job = lastPrinted(estimate);
        assertTrue(job, job.contains("ER-3002") && job.contains("Diamond Studs"));
        // The printer reports success after the job, from its own thread.
        TestApp.await(() -> "Estimate Printed Successfully".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anIncreaseSubmittedBeforeTheEstimateArrivesDoesNotCloseTheScreen() throws Exception {
        OrdersTest.signIn(app, "9876543210");
        // The server holds the estimate back until the user has submitted 10%.
        Field endpoints = StubServer.class.getDeclaredField("endpoints");
        endpoints.setAccessible(true);
        StubServer.Endpoint slip = ((Map<String, StubServer.Endpoint>) endpoints.get(app.server)).get("printslip");
        CountDownLatch submitted = new CountDownLatch(1);
        app.server.on("PrintSlip", r -> {
            // Blocks the server's answer until the latch is counted down, or for at most 5
            // seconds, so the increase is submitted while the estimate is still pending.
            submitted.await(5, TimeUnit.SECONDS);
            return slip.handle(r);
        });
        Activity estimate = Robolectric.buildActivity(PrintEstimateActivity.class, new Intent().putExtra("product_id", "8")).setup().get();
        estimate.findViewById(R.id.ll_inc).performClick();
        Dialog increase = ShadowDialog.getLatestDialog();
        ((EditText) increase.findViewById(R.id.etValue)).setText("10");
        increase.findViewById(R.id.btn_ok).performClick();
        // Releases the held answer only after the increase dialog's OK has been clicked.
        submitted.countDown();

        TestApp.await(() -> TestApp.screen(estimate).contains("GST (3%)"));
        // The screen must still be open once the figures arrive.
        assertFalse(estimate.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anEstimateWhoseFiguresCannotBeReadIsNotPrinted() throws Exception {
        Field endpoints = StubServer.class.getDeclaredField("endpoints");
        endpoints.setAccessible(true);
        StubServer.Endpoint slip = ((Map<String, StubServer.Endpoint>) endpoints.get(app.server)).get("printslip");
        // The gold line's VA amount comes without a number.
        app.server.on("PrintSlip", r -> {
            Map<String, Object> answer = (Map<String, Object>) slip.handle(r);
            ((List<Map<String, Object>>) answer.get("metals")).get(0).put("change_va_amount", "");
            return answer;
        });
        Activity estimate = open(PrintEstimateActivity.class);
        printOnFoundPrinter(estimate);
        TestApp.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null);
        assertEquals("Printing Error", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        // Lets pending work finish, so a print that ran late would show up as a file before the
        // count of zero is checked.
        TestApp.settle();
        assertEquals(0, printed(estimate).length);
    }

    @Test
    public void aPrinterOutOfPaperShowsTheAppsPrinterError() {
        // Set before the screen opens, so this print finds no paper; paperBack clears it again.
        System.setProperty("epos2.standin.paper", "empty");
        Activity slip = open(PrintSlipActivity.class);
        printOnFoundPrinter(slip);
        TestApp.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null);
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("PRINTER ERROR", ((TextView) error.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("The paper has run out.", ((TextView) error.findViewById(R.id.tv_msg)).getText().toString().trim());
        assertEquals(0, printed(slip).length);
        assertNotEquals("Slip Printed Successfully", ShadowToast.getTextOfLatestToast());
    }
}
