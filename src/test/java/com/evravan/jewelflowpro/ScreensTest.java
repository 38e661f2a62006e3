/*
 * Checks three product lists reached from the home screen: a collection tile, a collection's
 * category in the side menu, and past purchases. Each test signs in, clicks by visible text with
 * ProductListTest.clickText, takes the started ProductViewActivity and waits for its design
 * numbers. Expected sets are built from the stub server's store, so the assertions follow the seed
 * data rather than fixed lists; both sides are compared as TreeSets, which ignores order and
 * duplicates.
 */
package com.evravan.jewelflowpro;

import static com.evravan.jewelflowpro.ProductListTest.clickText;
import static com.evravan.jewelflowpro.ProductListTest.designs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import stubserver.Store;

/** Entries of the home screen that no other area walks: the collections of the home and of the side menu, past purchases. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Rule
    public TestApp app = new TestApp();

    @Test
    public void homeCollectionTileListsTheCollectionsProducts() {
        Activity home = app.signIn();
        home.findViewById(R.id.tab_col).performClick();
        // settle lets the collections tab finish loading before the tile is searched for by its
        // text.
        TestApp.settle();
        clickText(home.findViewById(R.id.homestyle1_bottom_holder), "Bridal", 0);
        ProductViewActivity list = (ProductViewActivity) app.next(home);

        // Waits for all seven designs before comparing, so a list that is still loading is not
        // compared early; the header must then show the same count.
        TestApp.await(() -> designs(list).size() == 7);
        assertEquals(inCollection("1", null), new TreeSet<>(designs(list)));
        assertTrue(TestApp.screen(list), TestApp.screen(list).contains("[Bridal (7)]"));
    }

    @Test
    public void drawerCollectionCategoryListsOnlyTheCollectionsProducts() {
        Activity home = app.signIn();
        View drawer = ProductListTest.openDrawer(home);
        // The clicks walk down the menu: the COLLECTION section, the Bridal collection, then its
        // Necklaces category, whose designs the expected set takes as collection "1", category
        // "2".
        clickText(drawer, "COLLECTION", 0);
        clickText(drawer, "Bridal", 0);
        clickText(drawer, "Necklaces", 0);
        ProductViewActivity list = (ProductViewActivity) app.next(home);

        TestApp.await(() -> designs(list).size() == 2);
        assertEquals(inCollection("1", "2"), new TreeSet<>(designs(list)));
    }

    @Test
    public void drawerPastPurchaseListsWhatTheUserOrdered() {
        Activity home = app.signIn();
        clickText(ProductListTest.openDrawer(home), "Past Purchase", 0);
        ProductViewActivity list = (ProductViewActivity) app.next(home);

        TreeSet<String> ordered = new TreeSet<>();
        for (Map<String, Object> order : app.server.store().orders) {
            // Only orders of user "1", the signed-in seed user, count; each order line's
            // product_id is looked up to get that product's design_no.
            if (!Store.str(order, "user_id").equals("1")) continue;
            for (Object line : (List<?>) order.get("lines"))
                ordered.add(Store.str(app.server.store().product(((Map<?, ?>) line).get("product_id").toString()), "design_no"));
        }
        TestApp.await(() -> designs(list).size() == ordered.size());
        assertEquals(ordered, new TreeSet<>(designs(list)));
    }

    /** The design numbers of the server's products in the collection (and category, when given). */
    private TreeSet<String> inCollection(String collectionId, String categoryId) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> p : app.server.store().products) {
            // A null categoryId drops the category test, so every product of the collection is
            // listed.
            if (Store.str(p, "collection_id").equals(collectionId) && (categoryId == null || Store.str(p, "cat_id").equals(categoryId)))
                out.add(Store.str(p, "design_no"));
        }
        return new TreeSet<>(out);
    }
}
