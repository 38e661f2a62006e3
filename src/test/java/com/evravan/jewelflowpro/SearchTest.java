package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import com.evravan.jewelflowpro.helper.SingletonClass;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Keyword search: the server's keywords narrow as the user types, and a keyword lists its products. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public TestApp app = new TestApp();

    @Before
    public void freshProcess() {
        // every test starts the app as a new process would: nothing left in the app's singleton; the
        // user has let the app use the location (the sign-in asks for it otherwise)
        SingletonClass.setInstance(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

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
