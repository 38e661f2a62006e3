/*
 * Exercises keyword search, the multi-select option list and search by categories in a signed-in
 * app. The keyword test types into SearchInKeywords, clicks a suggested keyword and reads the
 * design numbers of the ProductViewActivity it starts. The option test seeds SingletonClass lists
 * directly and launches MultiSelectionOptionList in quick-search mode. awaitCategoryTree holds
 * until the shared category list is settled before a category screen is opened, and is
 * package-visible so other tests can reuse it.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evravan.jewelflowpro.fragment.MixedHomeFragment;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.OptionHelper;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Keyword search: the server's keywords narrow as the user types, and a keyword lists its products; search by categories. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public TestApp app = new TestApp();

    @Test
    public void keywordSearchFindsProducts() {
        Activity home = app.signIn();
        home.findViewById(R.id.ll_search_tab).performClick();
        SearchInKeywords search = (SearchInKeywords) app.next(home);

        ((EditText) search.findViewById(R.id.etSearch)).setText("pea");
        ProductListTest.clickText(search.findViewById(R.id.rv_keywords), "pearl", 0);
        ProductViewActivity list = (ProductViewActivity) app.next(search);

        TestApp.await(() -> !ProductListTest.designs(list).isEmpty());
        // One design, and the header text shows the same count of one.
        assertEquals(Arrays.asList("NK-2002"), ProductListTest.designs(list));
        assertTrue(TestApp.screen(list), TestApp.screen(list).contains("[Search Result (1)]"));

        ((EditText) search.findViewById(R.id.etSearch)).setText("ring"); // a whole keyword: not the earrings
        ProductListTest.clickText(search.findViewById(R.id.rv_keywords), "ring", 0);
        ProductViewActivity rings = (ProductViewActivity) app.next(search);
        TestApp.await(() -> !ProductListTest.designs(rings).isEmpty());
        // The whole keyword gives the three ring designs in the list's order; designs that match
        // "ring" only inside a longer word are not included.
        assertEquals(Arrays.asList("RG-1001", "RG-1002", "RG-1003"), ProductListTest.designs(rings));
    }

    /** Pieces chosen earlier stay chosen, once each, when Done is pressed without scrolling down to them. */
    @Test
    public void optionListKeepsEarlierChoicesOffScreen() {
        app.signIn();
        ArrayList<OptionHelper> pieces = new ArrayList<>();
        // Forty pieces, ids "1" to "40", make a list longer than the screen, so the chosen "40"
        // has no visible row when Done is pressed.
        for (int i = 1; i <= 40; i++) {
            OptionHelper piece = new OptionHelper();
            piece.id = "" + i;
            piece.value = i + " Pcs";
            pieces.add(piece);
        }
        SingletonClass.getinstance().quickSearchPieces = pieces;
        SingletonClass.getinstance().quickSearchSelectedPieces = new ArrayList<>(Arrays.asList("2", "40"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiSelectionOptionList.class)
                .putExtra("from", "Piece").putExtra("mode", "quick_search");
        MultiSelectionOptionList options = app.launch(MultiSelectionOptionList.class, intent);
        options.findViewById(R.id.tvDone).performClick();
        // Both choices come back in the same order and only once each, with nothing added.
        assertEquals(Arrays.asList("2", "40"), SingletonClass.getinstance().quickSearchSelectedPieces);
    }

    /**
     * The home's answer and the drawer's FetchCat each set the shared category list, in whichever order they arrive;
     * once both are in, the home's pull to refresh fetches the tree again, so the tree is what the category screens list.
     */
    static void awaitCategoryTree(MainActivity main) {
        ViewPager banners = main.findViewById(R.id.banner_pager);
        // A set banner adapter and a non-empty catMainList show that both answers have arrived.
        TestApp.await(() -> banners.getAdapter() != null && !MainActivity.catMainList.isEmpty());
        // The old list reference is kept so the second wait can see a new list object assigned; it
        // compares by identity, not contents.
        Object before = SingletonClass.getinstance().designMasterCategoryList;
        for (Fragment home : main.getSupportFragmentManager().getFragments())
            if (home instanceof MixedHomeFragment) ((MixedHomeFragment) home).onRefresh();
        TestApp.await(() -> SingletonClass.getinstance().designMasterCategoryList != before);
    }

    @Test
    public void searchByCategoriesOpensTheChosenCategory() {
        awaitCategoryTree((MainActivity) app.signIn());

        SearchByCategoriesActivity categories = app.launch(SearchByCategoriesActivity.class, null);
        String screen = TestApp.screen(categories);
        // The top level must list Rings and no text "Checkbox" anywhere in the screen dump.
        assertTrue(screen, screen.contains("[Rings]") && !screen.contains("Checkbox"));

        ProductListTest.clickText(categories.findViewById(R.id.list_categories), "Rings", 0); // drills down in place
        // After the drill-down the subcategory is clicked inside mainListFrame, and its list holds
        // one design.
        ProductListTest.clickText(categories.findViewById(R.id.mainListFrame), "Daily Wear Rings", 0);
        ProductViewActivity rings = (ProductViewActivity) app.next(categories);
        TestApp.await(() -> !ProductListTest.designs(rings).isEmpty());
        assertEquals(Arrays.asList("RG-1003"), ProductListTest.designs(rings));
    }
}
