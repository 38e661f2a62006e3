/*
 * Robolectric tests drive the cart's confirm button into the finalize form, fill its pickers,
 * remarks and signature, and check the orders and cart rows that the stub server's store holds
 * afterwards. Picker screens are started for a result: open records the request in the shared
 * request field and launches the picker, and returnResult must follow once the picker has
 * finished, feeding its result code and intent back to the form. The store's orders are read
 * through orders(). The favourites tests save checkout preferences on their own form, then check
 * that they come back in the favourites list and as the finalize form's delivery choice.
 */
package com.evravan.jewelflowpro;

import static com.evravan.jewelflowpro.CartTest.byText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.evravan.jewelflowpro.helper.SingletonClass;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** Finalizing the cart into an order, and the checkout favourites the finalize form starts from. */
@RunWith(RobolectricTestRunner.class)
public class FinalizeOrderTest {

    /**
     * JUnit creates a new test instance for each test method, so every test gets a fresh TestApp
     * with its own stub server (app.server).
     */
    @Rule
    public TestApp app = new TestApp();

    @Test
    public void orderWithClientRetailerRemarksAndSignatureIsPlacedAndListed() throws Exception {
        Activity form = openFinalize();
        // The count is taken before placing the order, so the later check proves that exactly one
        // order was added, whatever the store started with.
        int orders = orders().size();

        Activity client = open(form, "SELECT CLIENT");
        EditText search = client.findViewById(R.id.etSearch);
        search.setText("Mehta Gold");
        // Fires the keyboard's search action, as the user's search key would; setting the text
        // alone is not what the test relies on to run the search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView clients = client.findViewById(R.id.recycle_client_list);
        // The search results arrive asynchronously; the wait ends when exactly one row, the
        // matching client, is bound.
        TestApp.await(() -> clients.getChildCount() == 1);
        // The click goes to the row's main_layout rather than to the row's root view.
        clients.getChildAt(0).findViewById(R.id.main_layout).performClick();
        // The client screen has set its result and finished; returnResult hands that result to the
        // form under the request code that open recorded.
        returnResult(form, client);

        byText(form.findViewById(R.id.llFormHolder), "SELECT RETAILER").performClick();
        // Unlike the client, the retailer screen is reached through app.next and no result is
        // passed back to the form; the form is resumed further down instead.
        Activity retailers = app.next(form);
        RecyclerView list = retailers.findViewById(R.id.rv_retailer_list);
        // The stub server lists three retailers.
        TestApp.await(() -> list.getChildCount() == 3);
        ((View) byText(list, "Shree Ornaments").getParent()).performClick();
        // Tapping a retailer raises a dialog; its btn_retailer button confirms the choice, and the
        // screen must then be finishing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_retailer).performClick();
        assertTrue(retailers.isFinishing());
        // Resumes the form, as coming back from the retailer screen would.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(form);

        // remarks() returns the first EditText sitting directly in the form holder.
        remarks(form).setText("Deliver before Diwali");

        Activity pad = open(form, "ADD SIGNATURE");
        // Draws one stroke, so the pad holds a signature before it is submitted.
        sign(pad.findViewById(R.id.signature_pad));
        pad.findViewById(R.id.btnSubmitSignature).performClick();
        // The pad may finish some time after the click, so the test waits before it reads the
        // pad's result.
        TestApp.await(pad::isFinishing);
        returnResult(form, pad);
        // TestApp.screen puts each shown text in brackets; the picked client's name and contact
        // person sit just before the SELECT CLIENT label. The screen is also the failure message.
        assertTrue(TestApp.screen(form), TestApp.screen(form).contains("[Mehta Gold House (Anil Mehta)] [SELECT CLIENT]"));

        form.findViewById(R.id.btn_place_order).performClick();
        Activity thanks = app.next(form);
        assertTrue(TestApp.screen(thanks), TestApp.screen(thanks).contains("[Order placed]"));

        // The new order is the last entry in the store's list.
        Map<String, Object> order = orders().get(orders().size() - 1);
        assertEquals(orders + 1, orders().size());
        assertEquals("Mehta Gold House", order.get("client_name"));
        assertEquals("Shree Ornaments", order.get("retailer"));
        assertEquals("Deliver before Diwali", order.get("remarks"));
        // The signature is stored as a file name: Signature_, then digits, then .jpg.
        assertTrue(String.valueOf(order.get("signature")).matches("Signature_\\d+\\.jpg"));
        // Placing the order leaves no rows in the temp_cart of user "1".
        assertEquals(0, app.server.store().cartRows("1", "", "temp_cart").size());

        thanks.findViewById(R.id.btn_submit).performClick(); // CONTINUE leads home, where My Orders lists it
        Activity home = app.next(thanks);
        home.findViewById(R.id.ll_my_order_tab).performClick();
        Activity myOrders = app.next(home);
        // My Orders loads asynchronously, so the test waits until the new order's voucher number
        // appears on it.
        TestApp.await(() -> TestApp.screen(myOrders).contains(String.valueOf(order.get("voucher_no"))));
    }

    @Test
    public void cartFromAnEarlierSessionIsReviewedThenOrdered() {
        // Nothing is scanned here, so the cart holds only the store's existing rows, and confirm
        // opens a review screen with btn_submit instead of the finalize form.
        Activity cart = CartTest.openCart(app);
        int orders = orders().size();
        CartTest.page(cart, 0).findViewById(R.id.cnf_btn).performClick();
        Activity review = app.next(cart);
        TestApp.await(() -> TestApp.screen(review).contains("[Designs (1)]"));
        // The value 5.600 shown for the store's single design must appear on the review screen.
        assertTrue(TestApp.screen(review), TestApp.screen(review).contains("[5.600]"));
        review.findViewById(R.id.btn_submit).performClick();
        Activity thanks = app.next(review);
        assertTrue(TestApp.screen(thanks), TestApp.screen(thanks).contains("[Order placed]"));
        assertEquals(orders + 1, orders().size());
        assertEquals(0, app.server.store().cartRows("1", "", "temp_cart").size());
    }

    @Test
    public void emptyRequiredFieldShowsItsMessage() throws Exception {
        Activity form = openFinalize();
        int orders = orders().size();
        form.findViewById(R.id.btn_place_order).performClick();
        // Pressing place order without choosing a client stops at the first required field.
        assertEquals("Please select Client", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // Lets any pending work run, so an order sent late would still change the count checked
        // next.
        TestApp.settle();
        assertEquals(orders, orders().size());
    }

    @Test
    public void checkoutFavouritesAreSavedListedAndLoaded() throws Exception {
        Activity home = home();
        Activity favourites = openFavourites(home);
        ViewGroup checkout = favourites.findViewById(R.id.llholder);
        // Picks the Hand Delivery option by its text, inside the checkout section.
        byText(checkout, "Hand Delivery").performClick();
        field(checkout, "Person Name").setText("Anita Shah");
        field(checkout, "Person Mobile").setText("9812345678");
        favourites.findViewById(R.id.btnSubmit).performClick();
        TestApp.await(favourites::isFinishing);
        assertEquals("Preferences saved successfully", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // The stub saves favourites per user id; user "1" now has delivery_by set.
        assertEquals("Hand Delivery", app.server.store().checkoutFavourites.get("1").get("delivery_by"));

        // The list is launched directly from home with a plain intent, not through a tab.
        Activity list = app.launch(CheckoutFavouriteList.class, new Intent(home, CheckoutFavouriteList.class));
        // A saved favourite row shows the mobile number before the person's name.
        TestApp.await(() -> TestApp.screen(list).contains("[9812345678] [Anita Shah]"));
        assertEquals(View.GONE, list.findViewById(R.id.llNoData).getVisibility());

        home.findViewById(R.id.ll_cart_tab).performClick();
        // The overload scans a product into this cart and confirms, reaching the finalize form.
        Activity form = openFinalize(app.next(home));
        // The first Spinner found depth-first in the form holder is the delivery choice,
        // preselected from the saved favourites.
        Spinner delivery = (Spinner) find(form.findViewById(R.id.llFormHolder), Spinner.class);
        assertEquals("Hand Delivery", delivery.getSelectedItem());
    }

    @Test
    public void savedRangesAreKeptWhenAnotherFieldIsSaved() throws Exception {
        // Seeds two range fields with saved values before the form opens; saving only the person's
        // name must send both ranges back unchanged.
        app.server.store().favouriteFields.add(rangeField("RangeTextfield", "weight_range", "2 to 5"));
        app.server.store().favouriteFields.add(rangeField("RangeDropdown", "size_range", "12 to 16", "10", "12", "14", "16"));
        Activity favourites = openFavourites(home());
        field(favourites.findViewById(R.id.llholder), "Person Name").setText("Anita Shah");
        favourites.findViewById(R.id.btnSubmit).performClick();
        TestApp.await(favourites::isFinishing);
        assertEquals("2 to 5", app.server.store().checkoutFavourites.get("1").get("weight_range"));
        assertEquals("12 to 16", app.server.store().checkoutFavourites.get("1").get("size_range"));
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the checkout favourites from home, once its checkout section is built. */
    private Activity openFavourites(Activity home) {
        home.findViewById(R.id.ll_defaultPref).performClick();
        Activity favourites = app.next(home);
        ViewGroup checkout = favourites.findViewById(R.id.llholder);
        // The checkout section is built from the server's fields asynchronously, so the form is
        // usable only once the holder has children.
        TestApp.await(() -> checkout.getChildCount() > 0);
        return favourites;
    }

    /** A checkout-section range field of the favourites form, with the user's saved value. */
    private static Map<String, Object> rangeField(String type, String code, String value, String... options) {
        // control_value is a mutable list of the dropdown options; it is empty for RangeTextfield
        // because no options are passed.
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("section", "finalise_preferences");
        f.put("field_name", "Range");
        f.put("short_code", code);
        f.put("control_type", type);
        f.put("required", "0");
        f.put("validation_options", "");
        f.put("value", value);
        f.put("control_value", new ArrayList<Object>(Arrays.asList(options)));
        return f;
    }

    /** Starts the app afresh as CartTest.openCart does and returns the home screen, the sign-in's screens passed. */
    private Activity home() throws Exception {
        SingletonClass.initinstance();
        Activity home = app.signIn();
        // Drops the screens started during sign-in, so the next screen the test opens from home is
        // not confused with them.
        AccountTest.drain(home);
        return home;
    }

    /** From the cart with a product scanned in this session, confirm leads to the finalize form. */
    private Activity openFinalize() throws Exception {
        return openFinalize(CartTest.openCart(app));
    }

    private Activity openFinalize(Activity cart) throws Exception {
        // Scanning ER-3001 gives the cart a product from this session before confirm is pressed on
        // its first page.
        CartTest.scan(app, cart, "ER-3001");
        View page = CartTest.page(cart, 0);
        page.findViewById(R.id.cnf_btn).performClick();
        Activity form = app.next(cart);
        // The form's fields are built asynchronously; the wait ends once the holder has at least
        // one child.
        TestApp.await(() -> ((ViewGroup) form.findViewById(R.id.llFormHolder)).getChildCount() > 0);
        return form;
    }

    private List<Map<String, Object>> orders() {
        Store store = app.server.store();
        // Only fetching the reference happens under the lock; callers get the store's live list
        // and read its size later, so later calls see orders added since.
        synchronized (store.lock) {
            return store.orders;
        }
    }

    /**
     * Holds the last picker request made by open; returnResult reads it, so each returnResult must
     * come after its own picker's open and before the next one.
     */
    private ShadowActivity.IntentForResult request;

    /** Presses the form's picker button and starts the screen it asks a result of. */
    private Activity open(Activity form, String button) {
        byText(form.findViewById(R.id.llFormHolder), button).performClick();
        request = shadowOf(form).getNextStartedActivityForResult();
        // The same start is also queued among the plainly started activities; taking it off there
        // keeps a later app.next from picking it up.
        shadowOf(form).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(request.intent.getComponent().getClassName());
            return app.launch(type, request.intent);
        } catch (ClassNotFoundException e) {
            // An intent naming an unknown class fails the test at once.
            throw new AssertionError(e);
        }
    }

    private void returnResult(Activity form, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(form).callOnActivityResult(request.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static EditText remarks(Activity form) {
        ViewGroup holder = form.findViewById(R.id.llFormHolder);
        for (int i = 0; i < holder.getChildCount(); i++)
            if (holder.getChildAt(i) instanceof EditText) return (EditText) holder.getChildAt(i);
        throw new AssertionError("no remarks field");
    }

    /**
     * Only direct children of holder are searched, and the whole hint must match exactly.
     */
    private static EditText field(ViewGroup holder, String hint) {
        for (int i = 0; i < holder.getChildCount(); i++)
            if (holder.getChildAt(i) instanceof EditText && hint.contentEquals(((EditText) holder.getChildAt(i)).getHint())) return (EditText) holder.getChildAt(i);
        throw new AssertionError("no field " + hint);
    }

    private static void sign(View pad) {
        // Draws one stroke: down at (20,20), then five moves 20 ms apart. Each move steps 30 right
        // and 15 down, so the fifth lands at (170,95) at t+100. The stroke ends with up at
        // (170,95) at t+140.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 5; i++)
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 20 + i * 30, 20 + i * 15, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 140, MotionEvent.ACTION_UP, 170, 95, 0));
    }

    private static View find(View root, Class<?> type) {
        // Searches depth-first with the root first, and returns the first view of the type, or
        // null when there is none.
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        return null;
    }
}
