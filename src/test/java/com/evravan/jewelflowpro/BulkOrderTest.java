/*
 * Runs the bulk-order screens under Robolectric against the stub server's store, with the company
 * set to the mode that puts Bulk Order in the dashboard menu. Each test moves from activity to
 * activity by clicking views. It hands the category picker's result back to the item form itself
 * through shadowOf(...).receiveResult, because nothing delivers it automatically. Assertions check
 * both the text on screen and the maps the server keeps in bulkItems and bulkOrders, so each step
 * is checked at both ends. Tests that need a waiting item, or a deeper category, put it into the
 * store before the screen opens.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** A bulk order: items entered and saved one by one, then confirmed for a party and a date. */
@RunWith(RobolectricTestRunner.class)
public class BulkOrderTest {

    /**
     * The rule supplies app; its server store is edited before screens open and read after they
     * act.
     */
    @Rule
    public TestApp app = new TestApp();

    /** The user of a company that works in the app's KAM mode opens Bulk Order from the dashboard's menu. */
    private Activity bulkOrder() {
        // Put into the store before signing in, so it is already there when the dashboard and its
        // menu open.
        app.server.store().settings.put("only_kam", "1");
        Activity dashboard = app.next(OrdersTest.signIn(app, "9876543210"));
        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.action_bulk_order));
        Activity bulk = app.next(dashboard);
        // The "Past Orders" text shows the screen has loaded; settle then runs whatever work is
        // still queued before the test clicks.
        TestApp.await(() -> TestApp.screen(bulk).contains("Past Orders"));
        TestApp.settle();
        return bulk;
    }

    /**
     * This is the store's own list, not a copy, so tests add and remove items here as another
     * device would.
     */
    private List<Map<String, Object>> items() {
        return app.server.store().bulkItems;
    }

    @Test
    public void aBulkOrderIsEnteredSavedAndConfirmed() {
        Activity bulk = bulkOrder();
        // BO-1001 is the past order already in the store; the order confirmed below is expected to
        // take BO-1002.
        assertTrue(TestApp.screen(bulk), TestApp.screen(bulk).contains("[Voucher No: BO-1001]"));

        // Enter an item: the category from the category tree, then its weights and pieces.
        bulk.findViewById(R.id.btnAddItem).performClick();
        Activity item = app.next(bulk);
        TestApp.settle();
        item.findViewById(R.id.tvCategorySelect).performClick();
        Activity categories = app.next(item);
        ListView tree = categories.findViewById(R.id.list_view_inside_nav2);
        // Row 3 of the top level is checked to be Bangles before it is tapped, so a change in the
        // tree order fails here and not later.
        assertEquals("Bangles", ((TextView) tree.getAdapter().getView(3, null, tree).findViewById(R.id.tv_name)).getText().toString());
        tree.performItemClick(null, 3, 3);
        // The picker's result code and intent are handed to the item form by hand, as the form's
        // onActivityResult would receive them.
        shadowOf(item).receiveResult(shadowOf(item).getNextStartedActivityForResult().intent,
                shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        // The available range comes from the picked category, so this confirms that the pick
        // reached the form.
        assertEquals("Available Range: 8.400 - 28.300 gms", ((TextView) item.findViewById(R.id.tvAvlLabel)).getText().toString());
        ((EditText) item.findViewById(R.id.et_weight_range_from)).setText("10");
        ((EditText) item.findViewById(R.id.et_weight_range_to)).setText("12");
        ((EditText) item.findViewById(R.id.et_pcs)).setText("6");
        ((EditText) item.findViewById(R.id.et_total_weight)).setText("66");
        ((EditText) item.findViewById(R.id.et_remark)).setText("Matte finish");
        item.findViewById(R.id.btn_submit).performClick();
        TestApp.await(item::isFinishing);
        // The item just saved is the last in the store's list; cat_id "4" is the picked category,
        // and an empty voucher_no marks it as still waiting for an order.
        Map<String, Object> saved = items().get(items().size() - 1);
        assertEquals("4", Store.str(saved, "cat_id"));
        assertEquals("66", Store.str(saved, "total_wt"));
        assertEquals("", Store.str(saved, "voucher_no"));

        // Resuming makes the bulk screen fetch its items again, and it then shows the entered
        // range 10 to 12 as "[10 to 12 Gms]".
        OrdersTest.resume(bulk);
        TestApp.await(() -> TestApp.screen(bulk).contains("[10 to 12 Gms]"));

        // Confirm it for a party and a delivery date.
        bulk.findViewById(R.id.btnConfirm).performClick();
        Activity confirm = app.next(bulk);
        TestApp.settle();
        ((Spinner) confirm.findViewById(R.id.spParty)).setSelection(2);
        // Spinner position 2 is chosen; the stored order's party_id is checked as "2" below.
        TestApp.settle();
        confirm.findViewById(R.id.tvDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The delivery date is tomorrow, computed from the clock when the test runs, so the test
        // never depends on a fixed date.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        ((EditText) confirm.findViewById(R.id.et_remark)).setText("For the festival");
        confirm.findViewById(R.id.btn_submit).performClick();
        TestApp.await(confirm::isFinishing);

        // The server numbers the order BO-1002, the one after the seeded BO-1001, and stores it
        // with id "2".
        assertEquals("Bulk order BO-1002 placed", ShadowToast.getTextOfLatestToast());
        Map<String, Object> order = Store.byId(app.server.store().bulkOrders, "2");
        assertEquals("2", Store.str(order, "party_id"));
        assertEquals("For the festival", Store.str(order, "remarks"));
        // saved is the map held in the store's list, so the voucher the server wrote into it on
        // confirming is visible here.
        assertEquals("BO-1002", Store.str(saved, "voucher_no"));

        // Only after this resume do the past orders show BO-1002 and the waiting list show "No
        // items yet".
        OrdersTest.resume(bulk);
        // The past orders and the waiting items reload by separate requests.
        TestApp.await(() -> TestApp.screen(bulk).contains("[Voucher No: BO-1002]") && TestApp.screen(bulk).contains("No items yet"));
    }

    /** An item saved earlier waits to be ordered; Confirm opens the order form for it. */
    private Activity confirmAWaitingItem() {
        // A copy of the first stored item, so the seeded row itself is left unchanged; the new id
        // "2" and the empty voucher make it a waiting item.
        Map<String, Object> waiting = new java.util.LinkedHashMap<>(items().get(0));
        waiting.put("id", "2");
        waiting.put("voucher_no", "");
        items().add(waiting);
        // The item goes in before the screen opens, so the order form has something to confirm.
        Activity bulk = bulkOrder();
        bulk.findViewById(R.id.btnConfirm).performClick();
        Activity confirm = app.next(bulk);
        TestApp.settle();
        return confirm;
    }

    @Test
    public void confirmingWithoutAPartyIsRefused() {
        Activity confirm = confirmAWaitingItem();
        // No party is chosen, so the form refuses locally and the store still holds only its one
        // seeded order.
        confirm.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please select Party", ShadowToast.getTextOfLatestToast());
        assertEquals(1, app.server.store().bulkOrders.size());
    }

    @Test
    public void aPartyCanBePickedAgainAfterTheServerRefusesTheOrder() {
        Activity confirm = confirmAWaitingItem();
        // The waiting item added by confirmAWaitingItem is the last in the list.
        Map<String, Object> waiting = items().get(items().size() - 1);
        Spinner party = confirm.findViewById(R.id.spParty);
        party.setSelection(2);
        TestApp.settle();
        confirm.findViewById(R.id.tvDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The positive button is pressed without updateDate, so the picker's default date is
        // accepted.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        // The waiting item was removed meanwhile on another device: the server refuses, the screen stays.
        items().remove(waiting);
        confirm.findViewById(R.id.btn_submit).performClick();
        // The refusal arrives from the server, so the toast is awaited; the form must stay open
        // afterwards.
        TestApp.await(() -> "Please add items to the order".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(confirm.isFinishing());

        // Picking a different party after the refusal still works; position 1 shows "Kumar
        // Jewellers, Mumbai".
        party.setSelection(1);
        TestApp.settle();
        assertEquals("Kumar Jewellers, Mumbai", party.getSelectedItem());
    }

    @Test
    public void aRefusedItemLeavesTheCategoryTreeToPickFromAgain() {
        Activity bulk = bulkOrder();
        bulk.findViewById(R.id.btnAddItem).performClick();
        Activity item = app.next(bulk);
        TestApp.settle();
        ((EditText) item.findViewById(R.id.et_weight_range_from)).setText("10");
        ((EditText) item.findViewById(R.id.et_weight_range_to)).setText("12");
        ((EditText) item.findViewById(R.id.et_total_weight)).setText("sixty");
        // A category is picked first so that the weight is the only invalid field.
        pick(item, 1);
        item.findViewById(R.id.btn_submit).performClick();
        // "sixty" cannot be parsed as a weight, so the item is refused with this toast.
        TestApp.await(() -> "Please enter the weights as numbers".equals(ShadowToast.getTextOfLatestToast()));

        // After the refusal the picker opens again, and a second pick replaces the first in both
        // the label and the range.
        pick(item, 3);
        assertEquals("Bangles", ((TextView) item.findViewById(R.id.tvCategorySelect)).getText().toString());
        assertEquals("Available Range: 8.400 - 28.300 gms", ((TextView) item.findViewById(R.id.tvAvlLabel)).getText().toString());
    }

    /** Opens the category selection and picks the top-level category at the position (a leaf there). */
    private void pick(Activity item, int position) {
        // The picker opens from the item form and returns through the same hand-delivered result
        // used in the first test.
        item.findViewById(R.id.tvCategorySelect).performClick();
        Activity categories = app.next(item);
        ((ListView) categories.findViewById(R.id.list_view_inside_nav2)).performItemClick(null, position, position);
        shadowOf(item).receiveResult(shadowOf(item).getNextStartedActivityForResult().intent,
                shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
    }

    @Test
    public void aDeeperCategoryPickedEarlierReopensAndBackLeadsUpFromIt() {
        // A third-level category under parent id 11 makes the tree three levels deep on this
        // branch.
        app.server.store().categories.add(new java.util.LinkedHashMap<>(Map.of("id", "111", "cat_name", "Solitaire", "parent_id", "11")));
        Activity bulk = bulkOrder();
        bulk.findViewById(R.id.btnAddItem).performClick();
        Activity item = app.next(bulk);
        TestApp.settle();
        // Rings, then Engagement Rings, then Solitaire.
        item.findViewById(R.id.tvCategorySelect).performClick();
        AppCompatActivity categories = (AppCompatActivity) app.next(item);
        ((ListView) categories.findViewById(R.id.list_view_inside_nav2)).performItemClick(null, 0, 0);
        level(categories).performItemClick(null, 0, 0);
        level(categories).performItemClick(null, 0, 0);
        shadowOf(item).receiveResult(shadowOf(item).getNextStartedActivityForResult().intent,
                shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        assertEquals("Solitaire", ((TextView) item.findViewById(R.id.tvCategorySelect)).getText().toString());

        // Opened again, the selection shows Engagement Rings' level; back shows Rings' level.
        item.findViewById(R.id.tvCategorySelect).performClick();
        AppCompatActivity again = (AppCompatActivity) app.next(item);
        // Reopened, the picker starts at the level that holds the earlier pick, so Solitaire is
        // its first row.
        assertEquals("Solitaire", ((TextView) level(again).getAdapter().getView(0, null, level(again)).findViewById(R.id.tv_name)).getText().toString());
        again.onBackPressed();
        TestApp.settle();
        // Back pops one level, and one back-stack entry remains, whose list starts with Engagement
        // Rings.
        assertEquals(1, again.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Engagement Rings", ((TextView) level(again).getAdapter().getView(0, null, level(again)).findViewById(R.id.tv_name)).getText().toString());
    }

    /** The list of the category level on top in the category selection. */
    private static ListView level(AppCompatActivity categories) {
        // This is the fragment currently in mainListFrame2, so after a push or a pop it gives that
        // level's list.
        return categories.getSupportFragmentManager().findFragmentById(R.id.mainListFrame2).getView().findViewById(R.id.left_drawer1);
    }
}
