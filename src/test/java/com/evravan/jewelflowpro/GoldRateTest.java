/*
 * Opens the live rate screen from home and waits for the rates fetched over HTTP. It then changes
 * the 22KT ask rate in the stub store and waits, with no further action from the test, for the
 * list to show the change pushed to it.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The live rates from the bottom bar: first over HTTP, then each change pushed over the rate feed's web socket. */
@RunWith(RobolectricTestRunner.class)
public class GoldRateTest {

    @Rule
    public TestApp app = new TestApp();

    @Test
    public void ratesUpdateLive() {
        Activity home = app.signIn();
        AccountTest.drain(home);
        home.findViewById(R.id.ll_live_rate_tab).performClick();
        Activity rates = app.next(home);
        TestApp.await(() -> AccountTest.texts(rates.findViewById(R.id.rv_gold_rate_list)).contains("[Gold 22KT][6585][6615]"));

        // The second stored rate is Gold 22KT; its ask rate is changed under the store's lock.
        Map<String, Object> gold22 = app.server.store().goldRates.get(1);
        synchronized (app.server.store().lock) {
            gold22.put("ask_rate", "6650");
        }
        TestApp.await(() -> AccountTest.texts(rates.findViewById(R.id.rv_gold_rate_list)).contains("[Gold 22KT][6585][6650]"));
        assertEquals("[Gold 24KT][7185][7215][Gold 22KT][6585][6650][Silver][87][89]", AccountTest.texts(rates.findViewById(R.id.rv_gold_rate_list)));
    }
}
