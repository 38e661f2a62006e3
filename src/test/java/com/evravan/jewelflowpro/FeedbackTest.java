/*
 * Places an order from the cart with the server's feedback setting on, then fills in the feedback
 * form the confirmation leads to. An empty submit must be rejected with a toast and nothing
 * stored. After a rating is picked and a comment typed, the thank-you dialog must appear, and the
 * stub server's stored feedback must carry the newest order's id with both answers.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.Store;

/**
 * The order confirmation's feedback form (the company asks for feedback, so the server sends the form with the
 * confirmation of an order placed from the cart): the answers are submitted with the order's id.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Rule
    public TestApp app = new TestApp();

    @Test
    public void feedbackIsSubmittedWithTheOrder() {
        // Turns the feedback form on before the cart is opened, so the order confirmation leads to
        // it.
        app.server.store().settings.put("show_order_feedback", "Yes");
        Activity cart = CartTest.openCart(app);
        CartTest.page(cart, 0).findViewById(R.id.cnf_btn).performClick();
        Activity review = app.next(cart);
        TestApp.await(() -> TestApp.screen(review).contains("[Designs (1)]"));
        review.findViewById(R.id.btn_submit).performClick();
        Activity feedback = app.next(review);
        List<Map<String, Object>> orders = app.server.store().orders;
        // The order just placed is the last one in the store's list; its id is what the feedback
        // must carry.
        String orderId = Store.str(orders.get(orders.size() - 1), "id");

        // Submitting before any rating is chosen checks that validation runs first and sends
        // nothing to the server.
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please select Rating", ShadowToast.getTextOfLatestToast());
        assertTrue(app.server.store().feedback.isEmpty());

        LinearLayout fields = feedback.findViewById(R.id.llfeedback);
        AccountTest.clickText(fields, "Average");
        ((EditText) fields.getChildAt(fields.getChildCount() - 1)).setText("Quick delivery");
        feedback.findViewById(R.id.btn_submit).performClick();

        Dialog thanks = AccountTest.awaitDialog(R.id.textView6);
        assertEquals("Thank you for your feedback", ((TextView) thanks.findViewById(R.id.textView6)).getText().toString());
        Map<String, Object> sent = app.server.store().feedback.get(0);
        assertEquals(orderId, Store.str(sent, "order_id"));
        assertEquals("Average", Store.str(sent, "rating"));
        assertEquals("Quick delivery", Store.str(sent, "comments"));
    }
}
