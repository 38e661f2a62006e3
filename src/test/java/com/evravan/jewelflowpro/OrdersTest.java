package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** My Orders: the list by status with the server's counts, an order's lines, its PDF, cancelling. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Rule
    public TestApp app = new TestApp();

    /** Signs in and opens My Orders from the bottom bar, as the user does. */
    private Activity myOrders() {
        Activity orders = myOrdersTab(app);
        TestApp.await(() -> TestApp.screen(orders).contains("Order No : "));
        TestApp.settle();
        return orders;
    }

    /** Signs in and taps My Orders in the home's bottom bar; the company's listing style picks the screen. */
    private static Activity myOrdersTab(TestApp app) {
        Activity home = app.signIn();
        home.findViewById(R.id.ll_my_order_tab).performClick();
        return app.next(home);
    }

    /** Opens the order with the given number from the list. */
    private Activity open(Activity orders, String voucherNo) {
        clickText(orders, "Order No : " + voucherNo);
        Activity detail = app.next(orders);
        TestApp.await(() -> ((RecyclerView) detail.findViewById(R.id.rvOrderDetails)).getAdapter() != null
                || detail.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE);
        return detail;
    }

    @Before
    public void forgetFileProviderRoots() throws Exception {
        // FileProvider keeps the roots it read in a static cache; each test has its own storage folders.
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void myOrdersListsTheServersOrdersByStatusWithItsCounts() throws Exception {
        Map<String, Object> forRetailer = Store.byId(app.server.store().orders, "3"); // as the finalize form keeps a retailer
        forRetailer.put("retailer", "Mehta Brothers");
        ((List<Object>) forRetailer.get("fields")).add(Map.of("key", "Retailer", "value", "Mehta Brothers"));
        Activity orders = myOrders();
        String screen = TestApp.screen(orders);
        assertTrue(screen, screen.contains("[All (3)]") && screen.contains("[Pending (1)]") && screen.contains("[In Process (1)]"));
        assertEquals(screen, 1, screen.split("Retailer : Mehta Brothers", -1).length - 1);
        assertEquals(3, ((RecyclerView) orders.findViewById(R.id.recycle_orders)).getAdapter().getItemCount());

        clickText(orders, "Pending (1)");
        TestApp.await(() -> ((RecyclerView) orders.findViewById(R.id.recycle_orders)).getAdapter().getItemCount() == 1);
        TestApp.settle();
        screen = TestApp.screen(orders);
        assertTrue(screen, screen.contains("[Order No : ORD-1003]") && screen.contains("[Pending]"));
        assertFalse(screen, screen.contains("ORD-1002"));
    }

    @Test
    public void theOlderListSeparatesTheLast30DaysFromPastOrders() {
        Store.byId(app.server.store().orders, "3").put("order_date",
                java.time.LocalDateTime.now().minusDays(2).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        // The drawer opens the older list also where the company lists by status elsewhere; its counts are by date
        // (with no order Pending, a count of status 1 would keep the Past tab empty).
        Store.byId(app.server.store().orders, "3").put("status_id", "2");
        Activity home = app.signIn();
        AccountTest.drain(home);
        AccountTest.clickText(home.getWindow().getDecorView(), "All Orders");
        Activity orders = app.next(home);
        assertEquals(AllOrders.class, orders.getClass());
        TestApp.await(() -> TestApp.screen(orders).contains("Order No : "));
        String screen = TestApp.screen(orders);
        assertTrue(screen, screen.contains("[Order No : ORD-1003]") && !screen.contains("ORD-1002"));

        orders.findViewById(R.id.btnPastEnquiries).performClick();
        TestApp.await(() -> TestApp.screen(orders).contains("ORD-1002"));
        assertEquals(2, ((RecyclerView) orders.findViewById(R.id.recycle_orders)).getAdapter().getItemCount());
        assertFalse(TestApp.screen(orders).contains("ORD-1003"));
    }

    @Test
    public void theOlderListPagesWithoutRepeatsAndSaysWhenNothingIsThereOrMatches() {
        // 22 past orders: a page of 20 and a second page. None is from the last 30 days.
        List<Map<String, Object>> all = app.server.store().orders;
        for (int n = 4; n <= 22; n++) {
            Map<String, Object> copy = new java.util.LinkedHashMap<>(Store.byId(all, "1"));
            copy.put("id", Integer.toString(n));
            copy.put("voucher_no", "ORD-" + (1000 + n));
            all.add(copy);
        }
        Activity home = app.signIn();
        AccountTest.drain(home);
        AccountTest.clickText(home.getWindow().getDecorView(), "All Orders");
        Activity orders = app.next(home);
        TestApp.await(() -> orders.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);

        orders.findViewById(R.id.btnPastEnquiries).performClick();
        RecyclerView list = orders.findViewById(R.id.recycle_orders);
        TestApp.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(19);
        TestApp.await(() -> list.getAdapter().getItemCount() == 22);
        // A group-by item reloads the list from its first page: no order is listed twice.
        clickText(orders, "Past Enquiries");
        TestApp.settle();
        assertTrue(String.valueOf(list.getAdapter().getItemCount()), list.getAdapter().getItemCount() <= 22);

        // A search that matches no order shows none.
        ((EditText) orders.findViewById(R.id.etSearch)).setText("99");
        TestApp.settle();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aStatusTabListsItsOwnOrdersPageByPageAndAnEmptyOneSaysSo() {
        ordersLikeTheFirstUpTo(25); // All: 25 (pages of 20 and 5); Dispatched: 23 (20 and 3)
        Activity orders = myOrders();
        RecyclerView list = orders.findViewById(R.id.recycle_orders);
        TestApp.await(() -> list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(19);
        TestApp.await(() -> list.getAdapter().getItemCount() == 25);

        // The tab starts again from its own first page, and scrolling pages on in that status.
        clickText(orders, "Dispatched (23)");
        TestApp.await(() -> list.getAdapter().getItemCount() != 25);
        assertEquals(20, list.getAdapter().getItemCount());
        list.scrollToPosition(19);
        TestApp.await(() -> list.getAdapter().getItemCount() != 20);
        TestApp.settle();
        assertEquals(23, list.getAdapter().getItemCount());

        clickText(orders, "Cancelled (0)");
        TestApp.await(() -> orders.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        assertFalse(TestApp.screen(orders).contains("Order No : "));
    }

    @Test
    public void aSearchTakesInTheMatchingOrdersOfTheNextPage() {
        ordersLikeTheFirstUpTo(22); // the first page holds ORD-1022..1003, the second ORD-1002 and 1001
        Activity orders = myOrders();
        RecyclerView list = orders.findViewById(R.id.recycle_orders);
        TestApp.await(() -> list.getAdapter().getItemCount() == 20);
        ((EditText) orders.findViewById(R.id.etSearch)).setText("100");
        TestApp.settle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestApp.await(() -> list.getAdapter().getItemCount() == 9); // ORD-1009..1001
    }

    /** Adds copies of order 1 (Dispatched) numbered ORD-1004 up to ORD-(1000 + last). */
    private void ordersLikeTheFirstUpTo(int last) {
        List<Map<String, Object>> all = app.server.store().orders;
        for (int n = 4; n <= last; n++) {
            Map<String, Object> copy = new java.util.LinkedHashMap<>(Store.byId(all, "1"));
            copy.put("id", Integer.toString(n));
            copy.put("voucher_no", "ORD-" + (1000 + n));
            all.add(copy);
        }
    }

    @Test
    public void anOrderOpensWithItsLines() {
        Activity detail = open(myOrders(), "ORD-1003");
        // The style-1 screen groups the lines by category; a tapped group shows its lines.
        String screen = TestApp.screen(detail);
        assertTrue(screen, screen.contains("[Order No : ORD-1003]") && screen.contains("[Engagement Rings]")
                && screen.contains("[Jhumkas]") && screen.contains("[Bangles]"));
        clickText(detail, "Bangles");
        TestApp.settle();
        screen = TestApp.screen(detail);
        assertTrue(screen, screen.contains("[BG-4001]") && screen.contains("[Quantity:]") && screen.contains("[3]"));
    }

    @Test
    public void theOrdersPdfDownloadsAndOpens() throws Exception {
        Activity detail = open(myOrders(), "ORD-1003");
        detail.onOptionsItemSelected(new RoboMenuItem(1));
        PdfViewActivity pdf = (PdfViewActivity) app.next(detail);
        TestApp.await(() -> !TestApp.screen(pdf).contains("Downloading"));
        // The pages are drawn in the screen, or the file goes to the device's PDF viewer.
        Intent viewer = shadowOf(pdf).getNextStartedActivity();
        if (viewer != null) {
            assertEquals(Intent.ACTION_VIEW, viewer.getAction());
            assertEquals("application/pdf", viewer.getType());
        } else {
            assertTrue(TestApp.screen(pdf), pdfPages(pdf.getWindow().getDecorView()) > 0);
        }
        File[] files = pdf.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles((dir, name) -> name.startsWith("ORD-1003"));
        assertEquals(1, files.length);
        String text = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF-1.4") && text.trim().endsWith("%%EOF"));
        assertTrue(text.contains("(Order No: ORD-1003)") && text.contains("Peacock Jhumkas"));
    }

    @Test
    public void aPendingOrderIsCancelledWithAReasonAndMovesToCancelled() {
        Activity orders = myOrders();
        Activity detail = open(orders, "ORD-1003");
        detail.findViewById(R.id.btn_cancel).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_decline).performClick();
        assertEquals("Please enter reason", ((EditText) dialog.findViewById(R.id.et_reason)).getError().toString());

        ((EditText) dialog.findViewById(R.id.et_reason)).setText("Ordered twice");
        dialog.findViewById(R.id.btn_decline).performClick();
        TestApp.await(detail::isFinishing);
        Map<String, Object> order = Store.byId(app.server.store().orders, "3");
        assertEquals("4", Store.str(order, "status_id"));

        // Back on the list, the counts are the server's new ones.
        resume(orders);
        TestApp.await(() -> TestApp.screen(orders).contains("[Cancelled (1)]"));
    }

    /** Signs in from the start as the user with that mobile number (password secret123); returns the login screen. */
    static Activity signIn(TestApp app, String mobile) {
        Activity login = app.next(app.launch(SplashActivity.class, null));
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText("secret123");
        login.findViewById(R.id.btn_login).performClick();
        TestApp.await(() -> {
            Intent next = shadowOf(login).peekNextStartedActivity();
            // The login screen may ask for the location permission meanwhile; the user's answer is not the job here.
            if (next != null && next.getComponent() == null) shadowOf(login).getNextStartedActivity();
            return next != null && next.getComponent() != null;
        });
        return login;
    }

    /** The platform's onResume when the user comes back to the screen. */
    static void resume(Activity activity) {
        try {
            java.lang.reflect.Method onResume = activity.getClass().getDeclaredMethod("onResume");
            onResume.setAccessible(true);
            onResume.invoke(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int pdfPages(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null)
            return ((RecyclerView) view).getAdapter().getItemCount();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                int n = pdfPages(((ViewGroup) view).getChildAt(i));
                if (n > 0) return n;
            }
        return 0;
    }

    /** Clicks the view showing the text (or the first clickable view holding it). */
    static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on " + TestApp.screen(activity));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        TestApp.settle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
