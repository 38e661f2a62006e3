/*
 * Covers the KAM flow of a karigar account against the stub server. A store setting makes the
 * company KAM-only, so sign-in lands on the dashboard. From there, a tapped status leads to the
 * order list, the order's tracking screen and its completion form. The form builds its inputs from
 * the server's completion fields and tags each one with its key plus its position, which enter
 * uses to fill them. The tests check the dashboard's counts, the order's statuses after
 * completion, the weight-range warning and the required-field errors, always reading the order
 * back from the store.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubserver.Store;

/** The KAM dashboard of a company that uses the app for custom orders, and a karigar completing an order. */
@RunWith(RobolectricTestRunner.class)
public class KamTest {

    @Rule
    public TestApp app = new TestApp();

    /** The karigar signs in to the KAM-only company: he lands on the dashboard. */
    private Activity dashboard() {
        // Set before sign-in so the app finds the company KAM-only when it decides where to land.
        app.server.store().settings.put("only_kam", "1");
        Activity dashboard = app.next(OrdersTest.signIn(app, "9876500020"));
        // Waiting for the Accepted label and then settling means the server's counts are drawn
        // before callers read or tap them.
        TestApp.await(() -> TestApp.screen(dashboard).contains("Accepted"));
        TestApp.settle();
        return dashboard;
    }

    /** From the dashboard to the completion form of the accepted order KO-1001. */
    private Activity completionForm() {
        Activity dashboard = dashboard();
        OrdersTest.clickText(dashboard, "Accepted");
        Activity list = app.next(dashboard);
        // The list loads asynchronously, and clickText needs the order number's text to be
        // present.
        TestApp.await(() -> TestApp.screen(list).contains("ORDER NO: 1001"));
        TestApp.settle();
        OrdersTest.clickText(list, "ORDER NO: 1001");
        Activity tracking = app.next(list);
        TestApp.settle();
        OrdersTest.clickText(tracking, "Complete Order");
        Activity form = app.next(tracking);
        TestApp.await(() -> TestApp.screen(form).contains("Final Weight"));
        return form;
    }

    /**
     * The tag is the field key plus its position in the form, so the third field is remarks2 and
     * matches index 2 of the store's completion fields.
     */
    private static void enter(Activity form, String tag, String value) {
        ((EditText) form.findViewById(R.id.llFormHolder).findViewWithTag(tag)).setText(value);
    }

    /**
     * Reads the order from the stub server's store by id, so assertions see what the app sent
     * rather than what the screen shows.
     */
    private Map<String, Object> order(String id) {
        return Store.byId(app.server.store().kamOrders, id);
    }

    @Test
    public void theDashboardShowsTheServersFigures() {
        // The karigar declined the new order meanwhile.
        order("2").put("karigar_status_id", "14");
        String screen = TestApp.screen(dashboard());
        // With order 2 declined, New drops to 0 and Declined rises to 1; the other counts stay as
        // seeded.
        assertTrue(screen, screen.contains("[0] [New] [1] [Accepted] [1] [Completed] [1] [Declined]"));
    }

    @Test
    public void completingAnOrderWithItsFieldsMakesItCompleted() {
        Activity form = completionForm();
        enter(form, "weight0", "4.6");
        enter(form, "pieces1", "2");
        enter(form, "remarks2", "Polished");
        form.findViewById(R.id.btn_submit).performClick();
        // The loader shows first; the answer's dialog is the one with a message.
        TestApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Order KO-1001 completed", ((TextView) done.findViewById(R.id.tv_msg)).getText().toString());
        // Dismissing the result dialog is what finishes the form; settle lets that run before the
        // check.
        done.findViewById(R.id.btn_ok).performClick();
        TestApp.settle();
        assertTrue(form.isFinishing());

        Map<String, Object> order = order("1");
        // Before completion the accepted order's karigar status is 12, as the other tests assert.
        // Completing it moves that status to 13 and the order status to 3.
        assertEquals("13", Store.str(order, "karigar_status_id"));
        assertEquals("3", Store.str(order, "order_status_id"));
        // selected_value holds the submitted fields as text; only the weight is checked, in its
        // field_value form.
        assertTrue(order.get("selected_value").toString(), order.get("selected_value").toString().contains("field_value=4.6"));
    }

    @Test
    public void aWeightOutsideTheOrdersRangeWarnsBeforeItIsSent() {
        Activity form = completionForm();
        // Ordered 4 to 5 gms with 5% below allowed: 3.8 is the least.
        enter(form, "weight0", "3.5");
        enter(form, "pieces1", "2");
        form.findViewById(R.id.btn_submit).performClick();
        // The warning is already showing without any wait, and the store still holds 12, so no
        // request went out before the warning.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("Final product wt is lower that expected. Contact QC Department immediately.",
                ((TextView) warning.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("12", Store.str(order("1"), "karigar_status_id"));

        // Confirming the warning sends the completion anyway, and the status reaches 13
        // asynchronously.
        warning.findViewById(R.id.btn_ok).performClick();
        TestApp.await(() -> "13".equals(Store.str(order("1"), "karigar_status_id")));
    }

    @Test
    public void aRequiredFieldLeftEmptyIsAskedFor() {
        Activity form = completionForm();
        enter(form, "weight0", "4.6");
        form.findViewById(R.id.btn_submit).performClick();
        // settle gives any request time to go out; the unchanged status 12 shows that validation
        // stopped the submit.
        TestApp.settle();
        EditText pieces = form.findViewById(R.id.llFormHolder).findViewWithTag("pieces1");
        assertEquals("Please enter Pieces", pieces.getError().toString());
        assertEquals("12", Store.str(order("1"), "karigar_status_id"));
    }

    @Test
    public void aRequiredRemarkLeftEmptyIsAskedFor() {
        // Marking the third field required in the store before the form is fetched makes the form
        // build it as required.
        app.server.store().kamCompletionFields.get(2).put("required_field", "1");
        Activity form = completionForm();
        enter(form, "weight0", "4.6");
        enter(form, "pieces1", "2");
        form.findViewById(R.id.btn_submit).performClick();
        TestApp.settle();
        EditText remarks = form.findViewById(R.id.llFormHolder).findViewWithTag("remarks2");
        assertEquals("Please enter Remarks", remarks.getError().toString());
        assertEquals("12", Store.str(order("1"), "karigar_status_id"));
    }
}
