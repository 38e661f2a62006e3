/*
 * Tests the cart screen against the stub server's cart rows for user "1". Each test opens the cart
 * from the bottom bar and waits until a pager page shows either its empty panel or its totals. It
 * then acts through clicks, option sheets, dialogs and popup menus, and checks both the totals on
 * screen and the rows the store keeps per table, temp_cart or temp_wishlist. Answers from the
 * server come back asynchronously, so results are polled with TestApp.await. Delayed work posted
 * on the main looper, such as the quantity debounce, only runs when later() advances the looper
 * clock. The style-0 tests switch the company setting to the other cart layout.
 */
package com.evravan.jewelflowpro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;

import com.evravan.jewelflowpro.adapter.CartViewPager2Adapter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.google.zxing.client.android.BeepManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** The cart and shortlist (cart style 1, the company's setting) against the replacement server's cart. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * The rule supplies app, whose server store is both seeded and checked by the tests.
     */
    @Rule
    public TestApp app = new TestApp();

    /** Product 4 is put in the seed user's cart on the server, as another device would. */
    private void addProductFourToTheCart() {
        // user_id "1" and an empty session_id match the keys cartRows reads; table temp_cart puts
        // the row in the cart, and temp_wishlist would put it in the shortlist.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", "1");
        row.put("session_id", "");
        row.put("table", "temp_cart");
        row.put("product_id", "4");
        row.put("which_master", "design_master");
        row.put("quantity", "1");
        row.put("remarks", "");
        app.server.store().cart.add(row);
    }

    @Test
    public void listsProductsAddedElsewhereWithServerTotals() {
        addProductFourToTheCart();

        // With product 4 added, the cart holds two lines; pieces 3 is the seeded line's 2 plus
        // this line's 1. The weights shown are the totals computed by the server.
        View cart = page(openCart(), 0);
        assertEquals("44.100 gms", text(cart, R.id.tv_ct_gross_wt));
        assertEquals("41.600 gms", text(cart, R.id.tv_ct_net_wt));
        assertEquals("3", text(cart, R.id.tv_ct_pcs));
        String screen = TestApp.screen(activity);
        assertTrue(screen, screen.contains("[Daily Wear Rings]") && screen.contains("[Necklaces]"));
    }

    @Test
    public void quantityChangeUpdatesLineAndTotals() {
        View cart = page(openCart(), 0);
        cart.findViewById(R.id.iv_inc).performClick();
        later();
        // One tap takes the line from 2 to 3, as the stored quantity shows. The request is only
        // sent once later() has let the debounce delay pass.
        TestApp.await(() -> "8.400 gms".equals(text(cart, R.id.tv_ct_gross_wt)));
        assertEquals("3", cartRows("temp_cart").get(0).get("quantity"));
        assertEquals("3", text(cart, R.id.tv_qty_field));
    }

    @Test
    public void weightSizeAndKaratChangesUpdateLineAndTotals() {
        View cart = page(openCart(), 0);
        // Each change is awaited in the store before the next one is chosen, so the three updates
        // reach the server one after another.
        choose(cart, "Karat:", "22KT");
        TestApp.await(() -> "22KT".equals(cartRows("temp_cart").get(0).get("karat")));
        choose(cart, "Size:", "12");
        TestApp.await(() -> "12".equals(cartRows("temp_cart").get(0).get("size")));
        choose(cart, "Gross Wt:", "3.080");
        // A gross weight of 3.080 at quantity 2 gives 6.160; the line's net 2.980 doubled gives
        // the total net of 5.960.
        TestApp.await(() -> "6.160 gms".equals(text(cart, R.id.tv_ct_gross_wt)));
        assertEquals("5.960 gms", text(cart, R.id.tv_ct_net_wt));
        String screen = TestApp.screen(activity);
        assertTrue(screen, screen.contains("[22KT]") && screen.contains("[12]") && screen.contains("[2.980]"));
    }

    @Test
    public void weightOutOfRangeIsRefusedWithServerMessage() {
        View cart = page(openCart(), 0);
        // The custom field of the weight sheet takes 9, which lies outside the 2.240 to 3.360
        // range the server allows.
        click(byText(cart, "Gross Wt:").getParent());
        EditText custom = findEditText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        custom.requestFocus();
        custom.setText("9");
        // The Done action on the keyboard submits the typed value; no button is pressed.
        custom.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        TestApp.await(() -> "Gross wt must be between 2.240 and 3.360 gms".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the refusal the row has no gross_wt, so nothing was saved.
        assertEquals("", cartRows("temp_cart").get(0).getOrDefault("gross_wt", ""));
    }

    @Test
    public void itemMovesToShortlistAndBack() {
        View cart = page(openCart(), 0);
        // Removing the cart's only line moves it to the shortlist, which already held one row,
        // making 1 + 1 = 2.
        cart.findViewById(R.id.tv_remove).performClick();
        TestApp.await(() -> cart.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        assertEquals(2, cartRows("temp_wishlist").size());

        ((ViewPager2) activity.findViewById(R.id.cartPager)).setCurrentItem(1);
        View shortlist = page(activity, 1);
        TestApp.await(() -> "3".equals(text(shortlist, R.id.tv_ct_pcs)));
        // The button moves both shortlist rows into the cart, leaving the shortlist empty.
        shortlist.findViewById(R.id.cnf_btn).performClick();
        TestApp.await(() -> cartRows("temp_cart").size() == 2);
        assertEquals(0, cartRows("temp_wishlist").size());
    }

    @Test
    public void itemIsDuplicatedThenDeleted() {
        View cart = page(openCart(), 0);
        // Duplicating copies the line with its quantity, so pieces go from 2 to 4; deleting one
        // copy takes them back to 2.
        cart.findViewById(R.id.iv_duplicate).performClick();
        TestApp.await(() -> cartRows("temp_cart").size() == 2);
        TestApp.await(() -> "4".equals(text(cart, R.id.tv_ct_pcs)));

        // The delayed work is run before deleting, so nothing queued from the duplicate runs in
        // the middle of the delete.
        later();
        cart.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        TestApp.await(() -> cartRows("temp_cart").size() == 1);
        TestApp.await(() -> "2".equals(text(cart, R.id.tv_ct_pcs)));
    }

    @Test
    public void cartClears() {
        View cart = page(openCart(), 0);
        menuButton("cart").performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the delete item; the confirmation dialog
        // follows.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        TestApp.await(() -> cart.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        assertEquals(0, cartRows("temp_cart").size());
        // Clearing the cart leaves the shortlist's one row in place.
        assertEquals(1, cartRows("temp_wishlist").size());
    }

    @Test
    public void scannedCodeIsAddedToCart() throws Exception {
        openCart();
        // The scanned code is the design of product 8, added as the cart's second row; pieces
        // become 2 + 1 = 3.
        scan(app, activity, "ER-3002");
        assertEquals("1 product added to cart", String.valueOf(ShadowToast.getTextOfLatestToast()));
        View cart = page(activity, 0);
        TestApp.await(() -> "3".equals(text(cart, R.id.tv_ct_pcs)));
        assertEquals("8", cartRows("temp_cart").get(1).get("product_id"));
        assertEquals("0.300 cts", text(cart, R.id.tv_ct_diamond_wt)); // its diamonds, as its detail screen lists them
    }

    @Test
    public void cartStyleZeroListsTheCartAndRemovesAnItem() {
        // Setting cart_style to 0 opens the other layout, with its rvCart list and a btnRemove on
        // each row.
        app.server.store().settings.put("cart_style", "0");
        openCart();
        View remove = activity.findViewById(R.id.btnRemove);
        TestApp.await(() -> remove.isShown());
        String screen = TestApp.screen(activity);
        assertTrue(screen, screen.contains("[RG-1003]") && screen.contains("[MOVE TO SHORTLIST]"));
        remove.performClick();
        TestApp.await(() -> cartRows("temp_cart").isEmpty());
        // Once the cart is empty, the confirm-order panel is hidden.
        TestApp.await(() -> !activity.findViewById(R.id.llConfirmOrder).isShown());
    }

    @Test
    public void cartStyleZeroRemovesTwoItemsTappedTogether() throws Exception {
        app.server.store().settings.put("cart_style", "0");
        addProductFourToTheCart();
        openCart();
        RecyclerView rows = activity.findViewById(R.id.rvCart);
        // Both rows must be bound before the buttons are taken; row 1 may be off screen, so it is
        // scrolled in frame by frame until its holder exists.
        TestApp.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(0) != null);
        View first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRemove);
        TestApp.await(() -> {
            rows.scrollToPosition(1);
            ProductListTest.frames();
            return rows.findViewHolderForAdapterPosition(1) != null;
        });
        View second = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnRemove);
        // The second tap comes while the first removal's answer still waits on the main thread.
        first.performClick();
        while (cartRows("temp_cart").size() > 1) Thread.sleep(20);
        // The loop above watches only the store and never runs the main looper, so the first
        // removal's answer is still queued when the second button is tapped.
        Thread.sleep(300);
        second.performClick();
        TestApp.await(() -> cartRows("temp_cart").isEmpty());
        // Both removals must end applied, on the server and in the adapter, whatever order their
        // answers run in.
        TestApp.await(() -> rows.getAdapter().getItemCount() == 0);
        TestApp.await(() -> !activity.findViewById(R.id.llConfirmOrder).isShown());
    }

    @Test
    public void rateCalculatorSavesTheUsersRates() {
        // The result is not used; the call waits until the cart page has loaded before the menu is
        // used.
        page(openCart(), 0);
        menuButton("rateCalculator").performClick();
        TestApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_gold_rate) != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText gold = dialog.findViewById(R.id.et_gold_rate);
        assertEquals("0", ((EditText) dialog.findViewById(R.id.et_making_rate)).getText().toString());
        // An empty gold rate is refused locally with an error on the field; nothing is sent.
        gold.setText("");
        dialog.findViewById(R.id.btnDialogContinue).performClick();
        assertEquals("Please enter Gold Rate", gold.getError().toString());
        gold.setText("6100");
        dialog.findViewById(R.id.btnDialogContinue).performClick();
        TestApp.await(() -> "Rates saved".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        Store store = app.server.store();
        // The server thread writes calculatorRates, so the list is read under the store's lock;
        // the last row holds the rate just saved.
        synchronized (store.lock) {
            assertEquals("6100", store.calculatorRates.get(store.calculatorRates.size() - 1).get("gold_rate"));
        }
    }

    @Test
    public void hiddenShortlistReloadsAfterTheScreenIsRecreated() {
        // The activity is built directly rather than opened from the bottom bar, so that the
        // controller can recreate it.
        SingletonClass.initinstance();
        app.signIn();
        ActivityController<ProductCartStyle1Activity> controller = Robolectric.buildActivity(ProductCartStyle1Activity.class).setup();
        TestApp.settle();
        // Recreation makes the pager restore its own pages, and page() then finds the restored
        // shortlist through the adapter's fragment-manager lookup.
        controller.recreate();
        activity = controller.get();
        View shortlist = page(activity, 1);
        String pieces = text(shortlist, R.id.tv_ct_pcs);

        addProductFourToTheCart();
        List<Map<String, Object>> rows = app.server.store().cart;
        // The new row is moved to temp_wishlist, so only the hidden shortlist page changes.
        rows.get(rows.size() - 1).put("table", "temp_wishlist");
        // This static flag is set so the next resume reloads the shortlist page.
        ProductCartStyle1Activity.reloadAdvanceShortList = true;
        controller.pause().resume();
        TestApp.await(() -> !pieces.equals(text(shortlist, R.id.tv_ct_pcs)));
    }

    // ------------------------------------------------------------------ helpers

    private Activity activity;

    /** Signs in and opens the cart from the bottom bar; returns once its list is shown. */
    private Activity openCart() {
        // Kept in the field, because menuButton and the tests read activity.
        activity = openCart(app);
        return activity;
    }

    static Activity openCart(TestApp app) {
        // The process-wide state starts as the application leaves it.
        SingletonClass.initinstance();
        Activity main = app.signIn();
        // The cart tab on the signed-in main screen opens the cart; app.next then returns the
        // activity it started.
        main.findViewById(R.id.ll_cart_tab).performClick();
        return app.next(main);
    }

    /** Opens the scanner from the cart's menu, feeds it the code, sends it and comes back to the cart. */
    static void scan(TestApp app, Activity cart, String code) throws Exception {
        // Every menu child tagged qr_code_btn is clicked, and the loop does not stop at the first
        // match.
        ViewGroup menu = cart.findViewById(R.id.menu);
        for (int i = 0; i < menu.getChildCount(); i++)
            if ("qr_code_btn".equals(menu.getChildAt(i).getTag())) menu.getChildAt(i).performClick();
        Activity scanner = app.next(cart);
        // The device's beep is not part of the job: the scanner is fed its code with the beep off.
        Field beep = CartQrCodeScanner.class.getDeclaredField("beepManager");
        beep.setAccessible(true);
        ((BeepManager) beep.get(scanner)).setBeepEnabled(false);
        Field callback = CartQrCodeScanner.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(scanner)).barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
        byText(scanner.findViewById(R.id.menu), "Done").performClick();
        // After Done the scanner finishes; the cart is then resumed by hand so it reloads with the
        // scanned product.
        TestApp.await(scanner::isFinishing);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(cart);
    }

    static View page(Activity cart, int position) {
        ViewPager2 pager = cart.findViewById(R.id.cartPager);
        // The page's fragment is looked up through the fragment manager, so this also works after
        // recreation. The page counts as loaded once either its empty panel or its totals are
        // visible.
        View page = ((CartViewPager2Adapter) pager.getAdapter()).getFragmentByPosition(position).getView();
        TestApp.await(() -> page.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE
                || page.findViewById(R.id.ll_total_panel).getVisibility() == View.VISIBLE);
        later();
        return page;
    }

    /** Runs the delayed work (the group that opens by itself, the quantity debounce). */
    static void later() {
        // This advances the main looper's clock by 400 ms, running any task posted with a delay up
        // to that long, and settle then finishes the rest.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        TestApp.settle();
    }

    private List<Map<String, Object>> cartRows(String table) {
        Store store = app.server.store();
        // The server thread writes the store, so the rows are read under its lock for user "1"
        // with an empty session.
        synchronized (store.lock) {
            return store.cartRows("1", "", table);
        }
    }

    private View menuButton(String tag) {
        ViewGroup menu = activity.findViewById(R.id.menu);
        for (int i = 0; i < menu.getChildCount(); i++)
            if (tag.equals(menu.getChildAt(i).getTag())) return menu.getChildAt(i);
        // A missing button fails the test with its tag, instead of a null pointer later.
        throw new AssertionError("no menu button " + tag);
    }

    /** Opens the option's sheet from the product's line and picks a value. */
    private static void choose(View page, String option, String value) {
        // The label itself is not the click target; its parent row opens the option sheet.
        click(byText(page, option).getParent());
        Dialog sheet = ShadowDialog.getLatestDialog();
        byText(sheet.getWindow().getDecorView(), value).performClick();
        TestApp.settle();
    }

    /**
     * Typed as Object because getParent returns a ViewParent, which is cast back to View here.
     */
    private static void click(Object view) {
        ((View) view).performClick();
        TestApp.settle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View byText(View root, String text) {
        View found = find(root, text);
        if (found == null) throw new AssertionError("no view shows " + text);
        return found;
    }

    private static View find(View root, String text) {
        // The search is depth-first and the first exact match wins; an EditText is also a
        // TextView, so its text can match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        // Null means no view in this subtree shows the text; byText turns that into a failure.
        return null;
    }

    private static EditText findEditText(View root) {
        // The search is depth-first, so the first EditText found is taken; null means there is
        // none.
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText e = findEditText(((ViewGroup) root).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }
}
