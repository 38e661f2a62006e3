/*
 * Exercises the necklace builder through its screens. The home card opens a builder with one pager
 * of pieces per row, top first and then bottom. Tapping the shown piece opens a grid, and a tap in
 * the grid finishes it with a result that the test hands back to the builder by hand. Saving
 * writes to the store's necklace orders, which the test copies under the store's lock, and the
 * history screen lists them. Because the main looper runs only when told, frames() advances it
 * whenever pagers or lists must lay out their items.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.Store;
import stubserver.StubServer;

/** The necklace builder from the home screen's card: pieces picked in the grid, the necklace saved, its history. */
@RunWith(RobolectricTestRunner.class)
public class NecklaceTest {

    @Rule
    public TestApp app = new TestApp();

    @Test
    public void necklaceBuiltFromTheMatrixIsSavedAndListedInItsHistory() {
        NecklaceBuilder builder = openBuilder();
        pick(builder, 0, 1);
        pick(builder, 1, 1);
        // The totals are the sums of the weights of the two picked pieces, each at grid position 1
        // of its row.
        assertTrue(TestApp.screen(builder), TestApp.screen(builder).contains("[Total Gross Wt: 26.300 | Net Wt: 24.100\nDiamond: 0.000 | Stone: 3.300]"));

        click(builder, "SAVE");
        // The save goes to the server asynchronously, so the wait is on the store rather than on
        // the screen.
        TestApp.await(() -> !orders().isEmpty());
        Map<String, Object> order = orders().get(0);
        // The saved code joins the top's and the bottom's design numbers with a plus sign.
        assertEquals("NBT-102+NBB-202", Store.str(order, "code"));
        assertEquals("26.300", Store.str(order, "total_grosswt"));

        click(builder, "PAST ORDERS");
        NecklaceBuilderHistory history = (NecklaceBuilderHistory) app.next(builder);
        TestApp.await(() -> TestApp.screen(history).contains("[NBT-102+NBB-202]"));
        assertTrue(TestApp.screen(history), TestApp.screen(history).contains("[26.300]"));
    }

    @Test
    public void backFromTheMatrixKeepsThePieceShown() {
        NecklaceBuilder builder = openBuilder();
        pick(builder, 0, 2);
        piece(builder, 0).performClick();
        NecklaceBuilderMatrix matrix = (NecklaceBuilderMatrix) app.next(builder);
        matrix.onBackPressed();
        // Activity results are not delivered to the builder on their own here. Passing the
        // matrix's result code and intent by hand mimics the return, after which the top picked at
        // position 2 must still be shown.
        shadowOf(builder).receiveResult(matrix.getIntent(), shadowOf(matrix).getResultCode(), shadowOf(matrix).getResultIntent());
        TestApp.settle();

        assertTrue(TestApp.screen(builder), TestApp.screen(builder).contains("[Top: NBT-103 | Wt: 11.900/10.700]"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aGridPageThatFailsLoadsOnTheNextScroll() throws Exception {
        // 100 tops: a full first page of 96, then a page of 4 that fails once.
        List<Map<String, Object>> pieces = app.server.store().necklacePieces;
        // Each copy of the first piece gets a fresh id and a design number from 204 to 300, so the
        // 97 copies plus the seeded pieces make 100 distinct rows in the first piece's category.
        for (int n = 4; n <= 100; n++) { // the seed has 3
            Map<String, Object> p = new LinkedHashMap<>(pieces.get(0));
            p.put("id", app.server.store().nextId(pieces));
            p.put("design_no", "NBT-" + (200 + n));
            pieces.add(p);
        }
        // The private endpoints map is read by reflection, so the wrapper below can delegate to
        // the real page handler.
        Field endpoints = StubServer.class.getDeclaredField("endpoints");
        endpoints.setAccessible(true);
        StubServer.Endpoint pages = ((Map<String, StubServer.Endpoint>) endpoints.get(app.server)).get("solitaadiamonds/necklace_builder/get_data");
        // getAndSet flips on the first request for page 1, the second page; only that one request
        // throws, and every later request is served normally.
        AtomicBoolean failed = new AtomicBoolean();
        app.server.on("solitaadiamonds/Necklace_Builder/get_data", r -> {
            if (r.p("page").equals("1") && !failed.getAndSet(true)) throw new IllegalStateException("down");
            return pages.handle(r);
        });

        NecklaceBuilder builder = openBuilder();
        piece(builder, 0).performClick();
        NecklaceBuilderMatrix matrix = (NecklaceBuilderMatrix) app.next(builder);
        RecyclerView grid = matrix.findViewById(R.id.rv_products);
        // Scrolling to the last item of the full first page asks for the next page. The wait lasts
        // until that failed request is done and the loader is hidden again.
        grid.scrollToPosition(95);
        TestApp.await(() -> {
            frames();
            return failed.get() && matrix.findViewById(R.id.ll_loader).getVisibility() == View.GONE;
        });
        // Scrolling away and back again triggers the retry. Exactly 100 items means the four
        // remaining tops were added once, not twice.
        grid.scrollToPosition(0);
        frames();
        grid.scrollToPosition(95);
        TestApp.await(() -> {
            frames();
            return grid.getAdapter().getItemCount() == 100;
        });
    }

    @Test
    public void necklaceNeedsATopAndABottom() {
        // Removing every piece of category 26 leaves no full pair. SAVE must therefore answer with
        // a toast, and no order is stored.
        app.server.store().necklacePieces.removeIf(p -> Store.str(p, "cat_id").equals("26"));
        NecklaceBuilder builder = openBuilder();

        click(builder, "SAVE");
        assertEquals("Please select top and bottom", ShadowToast.getTextOfLatestToast());
        assertTrue(orders().isEmpty());
    }

    @Test
    public void historyWithoutNecklacesSaysSo() {
        NecklaceBuilder builder = openBuilder();
        click(builder, "PAST ORDERS");
        NecklaceBuilderHistory history = (NecklaceBuilderHistory) app.next(builder);

        // With no saved orders, the history shows its no-data view and hides the list.
        assertEquals(View.VISIBLE, history.findViewById(R.id.ll_noData).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.rv_nbHistory).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** Signs in and taps the necklace builder's card on the home screen; waits for the first pieces. */
    private NecklaceBuilder openBuilder() {
        Activity home = app.signIn();
        View card = home.findViewById(R.id.cv_nb);
        // Asserting visibility first matters because performClick works on a hidden card too and
        // would hide a layout change.
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        NecklaceBuilder builder = (NecklaceBuilder) app.next(home);
        TestApp.await(() -> TestApp.screen(builder).contains("[Top: "));
        return builder;
    }

    /** Opens the grid from the piece shown in the row (0 top, 1 bottom) and picks the piece at that position. */
    private void pick(NecklaceBuilder builder, int row, int position) {
        piece(builder, row).performClick();
        NecklaceBuilderMatrix matrix = (NecklaceBuilderMatrix) app.next(builder);
        RecyclerView grid = matrix.findViewById(R.id.rv_products);
        // Grid items exist only after frames have run, so the wait keeps advancing the looper
        // until a holder exists at that position.
        TestApp.await(() -> {
            frames();
            return grid.findViewHolderForAdapterPosition(position) != null;
        });
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img).performClick();
        // Tapping a grid image finishes the matrix at once; its result is then handed to the
        // builder as the platform would.
        assertTrue(matrix.isFinishing());
        shadowOf(builder).receiveResult(matrix.getIntent(), shadowOf(matrix).getResultCode(), shadowOf(matrix).getResultIntent());
        TestApp.settle();
    }

    /** The image of the piece the row shows. */
    private static View piece(NecklaceBuilder builder, int row) {
        // Visible pagers are collected in view order, so row 0 is the top's pager and row 1 the
        // bottom's.
        List<ViewPager> pagers = new ArrayList<>();
        collect(builder.getWindow().getDecorView(), ViewPager.class, pagers);
        ViewPager pager = pagers.get(row);
        TestApp.await(() -> {
            frames();
            return pager.getChildCount() > 0;
        });
        // A pager keeps its neighbouring pages as children; the one shown is the child whose left
        // edge equals the pager's scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() - pager.getScrollX() == 0) return page.findViewById(R.id.bannr_img);
        }
        throw new AssertionError("no page shown");
    }

    /**
     * Only visible buttons whose whole text matches exactly count. The first match is clicked, and
     * settle lets its work run before the caller checks.
     */
    private static void click(Activity activity, String text) {
        List<Button> buttons = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), Button.class, buttons);
        for (Button b : buttons) {
            if (b.getText().toString().equals(text)) {
                b.performClick();
                TestApp.settle();
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + TestApp.screen(activity));
    }

    /**
     * Returns at any view that is not VISIBLE, so the children of hidden or gone parents are never
     * collected.
     */
    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
    }

    private List<Map<String, Object>> orders() {
        // The server changes the store from its own threads, so a copy is taken under the store's
        // lock and callers iterate only that copy.
        synchronized (app.server.store().lock) {
            return new ArrayList<>(app.server.store().necklaceOrders);
        }
    }

    /** Lets the screen draw its next frames (pagers and lists lay out their items then). */
    private static void frames() {
        // Moves the paused main looper's clock on by 100 ms and runs whatever becomes due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
