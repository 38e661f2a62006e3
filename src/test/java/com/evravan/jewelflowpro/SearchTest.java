package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Keyword search: the server's keywords narrow as the user types, and a keyword lists its products. */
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
        assertEquals(Arrays.asList("NK-2002"), ProductListTest.designs(list));
        assertTrue(TestApp.screen(list), TestApp.screen(list).contains("[Search Result (1)]"));
    }
}
