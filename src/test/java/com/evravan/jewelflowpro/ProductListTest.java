/*
 * Robolectric tests that go from the home screen through category tiles, the side menu, sort,
 * filter, advance filter, featured designs and running styles to a product list backed by the stub
 * server. Results are read from the MatrixGridViewFragment in content_frame. designs returns its
 * product codes in order, and card scrolls a row into view. clickText finds visible text by prefix
 * and clicks it, a clickable ancestor, or the list row holding it. frames advances the main looper
 * 100 ms so lists lay out. Each step waits with TestApp.await before asserting, because answers
 * arrive asynchronously. Cart state is read straight from the server store under its lock.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evravan.jewelflowpro.fragment.MatrixGridViewFragment;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Products;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** Categories and the product list: sub-categories, sort, filters, counts, multi-select and featured designs. */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    @Rule
    public TestApp app = new TestApp();

    @Test
    public void categoryOpensItsSubCategoriesThenItsProducts() {
        Activity home = app.signIn();
        View drawer = openDrawer(home);
        clickText(drawer, "Rings", 0);
        clickText(drawer, "Daily Wear Rings", 0);
        ProductViewActivity list = (ProductViewActivity) app.next(home);

        TestApp.await(() -> !designs(list).isEmpty());
        // Only one product belongs to that sub-category.
        assertEquals(Arrays.asList("RG-1003"), designs(list));
        assertTrue(TestApp.screen(list), TestApp.screen(list).contains("[Daily Wear Rings (1)]"));
        assertEquals(View.GONE, list.findViewById(R.id.ll_product_req).getVisibility());
    }

    @Test
    public void sortReordersTheProducts() {
        ProductViewActivity list = openCategory("Bangles");
        // Default order; the weight high-to-low sort must reverse it.
        assertEquals(Arrays.asList("BG-4003", "BG-4002", "BG-4001"), designs(list));

        list.findViewById(R.id.tv_sort).performClick();
        // the second "Weight" option: high to low
        clickText(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), "Weight", 1);

        // Waits on both the size and the first code, because a reload can briefly show the old
        // order or no rows.
        TestApp.await(() -> designs(list).size() == 3 && designs(list).get(0).equals("BG-4001"));
        assertEquals(Arrays.asList("BG-4001", "BG-4002", "BG-4003"), designs(list));
    }

    @Test
    public void filterNarrowsTheProducts() {
        ProductViewActivity list = openCategory("Bangles");
        list.findViewById(R.id.tv_filter).performClick();
        FilterActivity filter = (FilterActivity) app.next(list);

        // Picks the first visible "22KT" option in the multi-select area; after Apply the list
        // opens again as a new screen.
        clickText(filter.findViewById(R.id.ll_filter_multiSelect_holder), "22KT", 0);
        filter.findViewById(R.id.btnApplyFilter).performClick();
        ProductViewActivity filtered = (ProductViewActivity) app.next(filter);

        TestApp.await(() -> designs(filtered).size() == 1);
        assertEquals(Arrays.asList("BG-4001"), designs(filtered));
        assertTrue(TestApp.screen(filtered), TestApp.screen(filtered).contains("[Bangles (1)]"));
    }

    /** A range field left with only a decimal point shows an error when focus leaves it; the screen stays. */
    @Test
    public void filterRangeFieldsTakeALoneDecimalPoint() {
        ProductViewActivity list = openCategory("Bangles");
        list.findViewById(R.id.tv_filter).performClick();
        FilterActivity filter = (FilterActivity) app.next(list);
        // Opening Gross Weight shows the etFrom/etTo range fields used below.
        clickText(filter.findViewById(R.id.rv_filter_list), "Gross Weight", 0);

        EditText from = filter.findViewById(R.id.etFrom), to = filter.findViewById(R.id.etTo);
        // Each field is validated when it loses focus; moving focus to, then back, makes both
        // fields lose focus once with "." in them, so both carry an error.
        from.requestFocus();
        from.setText(".");
        to.requestFocus();
        to.setText(".");
        from.requestFocus();
        assertNotNull(from.getError());
        assertNotNull(to.getError());
    }

    /** When the sort options and the filters fail to load, Sort and the filter's Clear All leave the screens standing. */
    @Test
    public void sortAndClearAllBearAFailedLoad() {
        // Both handlers throw, so the sort options and the filter parameters fail to load.
        app.server.on("SortParams", r -> { throw new IllegalStateException("down"); });
        app.server.on("FetchParams", r -> { throw new IllegalStateException("down"); });
        ProductViewActivity list = openCategory("Bangles");
        list.findViewById(R.id.tv_sort).performClick();
        TestApp.settle();
        // After the failed sort load the list keeps its default order.
        assertEquals(Arrays.asList("BG-4003", "BG-4002", "BG-4001"), designs(list));

        list.findViewById(R.id.tv_filter).performClick();
        FilterActivity filter = (FilterActivity) app.next(list);
        filter.findViewById(R.id.btnClearFilter).performClick();
        TestApp.settle();
        assertFalse(filter.isFinishing());
    }

    @Test
    public void advanceFilterNarrowsTheProducts() {
        Activity home = app.signIn();
        clickText(home.getWindow().getDecorView(), "ADVANCE FILTER", 0);
        AdvanceFilterActivity filter = (AdvanceFilterActivity) app.next(home);

        clickText(filter.findViewById(R.id.ll_rightView), "Rings", 0);
        clickText(filter.findViewById(R.id.rv_filter_list), "Sub Category", 0);
        clickText(filter.findViewById(R.id.ll_rightView), "Daily Wear Rings", 0);
        filter.findViewById(R.id.btnApplyFilter).performClick();
        ProductViewActivity list = (ProductViewActivity) app.next(filter);

        TestApp.await(() -> !designs(list).isEmpty());
        assertEquals(Arrays.asList("RG-1003"), designs(list));
        assertTrue(TestApp.screen(list), TestApp.screen(list).contains("[Advance filter (1)]"));
    }

    @Test
    public void matrixShowsTheServersCount() {
        Activity home = app.signIn();
        // "New Products" opens the list without a count: the list asks the server for it
        clickText(openDrawer(home), "New Products", 0);
        ProductViewActivity list = (ProductViewActivity) app.next(home);

        // The count comes from the server, here 12 products, and the list's first code is BG-4003.
        TestApp.await(() -> designs(list).size() == 12);
        assertTrue(TestApp.screen(list), TestApp.screen(list).contains("[New Products (12)]"));
        assertEquals("BG-4003", designs(list).get(0));
    }

    @Test
    public void multiSelectAddsSeveralProductsToTheCart() {
        ProductViewActivity list = openCategory("Bangles");
        list.findViewById(R.id.tv_multi).performClick();
        // In the default Bangles order, cards 0 and 2 are BG-4003 and BG-4001, stored as product
        // ids 12 and 10 in temp_cart below.
        card(list, 0).performClick();
        card(list, 2).performClick();
        // The add-to-cart label counts the selected cards, 2 here.
        assertEquals("+ CART (2)", ((TextView) list.findViewById(R.id.tvAddToCart)).getText().toString());

        list.findViewById(R.id.tv_AddToCart).performClick();

        TestApp.await(() -> cartIds("temp_cart").containsAll(Arrays.asList("12", "10")));
        // The header comes back when the app has the server's answer, just after the rows are stored.
        TestApp.await(() -> list.findViewById(R.id.lay_header).getVisibility() == View.VISIBLE);
    }

    @Test
    public void cartAndShortlistTapsOnTwoCardsEachMarkTheirOwnProduct() {
        ProductViewActivity list = openCategory("Bangles");
        View first = card(list, 0), second = card(list, 1);
        // the second tap goes out before the first one's answer is back
        first.findViewById(R.id.ivInCart).performClick();
        second.findViewById(R.id.ivInWishList).performClick();

        MatrixGridViewFragment grid = (MatrixGridViewFragment) list.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The wishlist tap on card 1 must add that card's design id to the shared wishlist list,
        // and the cart tap must mark card 0 itself as in cart.
        TestApp.await(() -> SingletonClass.getinstance().in_wishList_id_list_design.contains(grid.productList.get(1).designMasterId));
        TestApp.await(() -> "1".equals(grid.productList.get(0).inCart));
    }

    @Test
    public void multiSelectMarksProductsSold() {
        ProductViewActivity list = openCategory("Bangles");
        list.findViewById(R.id.tv_multi).performClick();
        card(list, 1).performClick();
        list.findViewById(R.id.ll_mark_as_sold).performClick();
        // Confirms the mark-as-sold dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        // a sold design leaves the list (the company lists Available and Made to Order only)
        TestApp.await(() -> designs(list).equals(Arrays.asList("BG-4003", "BG-4001")));
        // Card 1 is BG-4002, stored as product 11, and its store status_id must now read "3".
        assertEquals("3", Store.str(app.server.store().product("11"), "status_id"));
    }

    @Test
    public void featuredDesignsListTheirProducts() {
        app.signIn();
        // nothing in the app starts this screen yet (see the report); it is opened as its manifest entry allows
        Featured_designs featured = app.launch(Featured_designs.class, null);
        String screen = TestApp.screen(featured);
        assertTrue(screen, screen.contains("[NEW ARRIVALS]") && screen.contains("[BRIDAL PICKS]"));

        // n = 1 clicks the second "View All" found under the feature list.
        clickText(featured.findViewById(R.id.layFeaturelist), "View All", 1);
        ProductViewActivity list = (ProductViewActivity) app.next(featured);
        TestApp.await(() -> designs(list).size() == 4);
        assertTrue(designs(list).containsAll(Arrays.asList("NK-2001", "NK-2002", "ER-3003", "BG-4001")));
    }

    @Test
    public void runningStylesListWhatTheUserOrderedByCategory() {
        Activity home = app.signIn();
        clickText(home.getWindow().getDecorView(), "Running styles", 0);
        RunningStyleCatActivity styles = (RunningStyleCatActivity) app.next(home);

        clickText(styles.getWindow().getDecorView(), "Earrings", 0);
        // The sub-category list is looked up only under mainListFrame2.
        clickText(styles.findViewById(R.id.mainListFrame2), "Jhumkas", 0);
        ProductViewActivity list = (ProductViewActivity) app.next(styles);

        TestApp.await(() -> !designs(list).isEmpty());
        assertEquals(Arrays.asList("ER-3003"), designs(list));
    }

    // ------------------------------------------------------------------ helpers

    /** Signs in and opens the category's products from its tile on the home screen. */
    private ProductViewActivity openCategory(String name) {
        Activity home = app.signIn();
        clickText(home.getWindow().getDecorView(), name, 0);
        ProductViewActivity list = (ProductViewActivity) app.next(home);
        TestApp.await(() -> !designs(list).isEmpty());
        return list;
    }

    /** Opens the home's side menu as a swipe from the left edge does. */
    static View openDrawer(Activity home) {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        frames();
        return home.findViewById(R.id.nav_view);
    }

    /** The design numbers the list shows, in order. */
    static List<String> designs(ProductViewActivity list) {
        List<String> out = new ArrayList<>();
        MatrixGridViewFragment grid = (MatrixGridViewFragment) list.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Returns an empty list until the fragment, its product list and its adapter all exist, so
        // await conditions can poll this before loading finishes.
        if (grid == null || grid.productList == null || grid.gridAdapter == null) return out;
        for (Products p : grid.productList) out.add(p.search_item_code);
        return out;
    }

    private static View card(ProductViewActivity list, int position) {
        MatrixGridViewFragment grid = (MatrixGridViewFragment) list.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        TestApp.await(() -> {
            // A view holder exists only once the row is bound, so each poll scrolls, lets frames
            // run, then checks again.
            grid.mRecyclerView.scrollToPosition(position);
            frames();
            return grid.mRecyclerView.findViewHolderForAdapterPosition(position) != null;
        });
        return grid.mRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> cartIds(String table) {
        List<String> out = new ArrayList<>();
        // Holds the store's lock while reading, so the server thread cannot change the rows during
        // the loop.
        synchronized (app.server.store().lock) {
            for (Map<String, Object> c : app.server.store().cartRows("1", "", table)) out.add(Store.str(c, "product_id"));
        }
        return out;
    }

    /** Lets the screen draw its next frames (lists lay out their rows then). */
    static void frames() {
        // Runs main-looper tasks due within the next 100 ms, such as layout passes and posted
        // callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Clicks the n-th (from 0) shown view under root whose text starts with the text (or the row holding it). */
    static void clickText(View root, String text, int n) {
        frames();
        List<View> found = new ArrayList<>();
        find(root, text, found);
        // n counts from 0 in the depth-first order find uses, and the error reports how many
        // matches there were.
        if (found.size() <= n) throw new AssertionError("no '" + text + "' #" + n + " among " + found.size());
        View view = found.get(n);
        // Climbs from the matched text to the first view with a click listener; if a parent is an
        // AdapterView, the row is clicked through performItemClick with its position and id
        // instead.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                TestApp.settle();
                return;
            }
            view = (View) view.getParent();
        }
        // Clicks the view with a listener, or the topmost ancestor reached if none had one.
        view.performClick();
        TestApp.settle();
    }

    private static void find(View view, String text, List<View> found) {
        // A view that is not VISIBLE is skipped along with all its children, so hidden screens and
        // collapsed sections are never matched.
        if (view.getVisibility() != View.VISIBLE) return;
        // A prefix match, so "Weight" matches every option starting with that word, which is why
        // sort uses n = 1.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) found.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), text, found);
    }
}
