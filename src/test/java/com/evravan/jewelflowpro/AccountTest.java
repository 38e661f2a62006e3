/*
 * Robolectric tests that drive the signed-in app through its account menu against the stub server
 * behind the app rule, checking what each screen shows and which intent or stored record each tap
 * produces. The helpers read the UI directly: rows forces a list to lay out so its holders exist,
 * texts flattens the visible text into one bracketed string for a single assertion, clickText
 * finds a view by its label, and awaitDialog and started poll until something appears. Each test
 * signs in again and starts from the home screen.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/**
 * The account screen and what it leads to: the user's details, call-us, static pages, notifications, news,
 * the referral code and gift cards; WhatsApp from the home screen. (Nothing on the home screen opens the
 * account screen yet, so it is launched as its callers build it.)
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Rule
    public TestApp app = new TestApp();

    /** Signs in and opens the account screen as the bottom bar's account tab does. */
    static Activity account(TestApp app) {
        Activity home = app.signIn();
        drain(home);
        home.findViewById(R.id.tv_distributor).performClick();
        return app.next(home);
    }

    /** Forgets the screens started so far (sign-in leaves some), so the next one seen is the next started. */
    static void drain(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) ;
    }

    /** Waits for an activity that {@code from} starts from now on and returns its intent. */
    static Intent started(Activity from) {
        // The wait uses peek so the intent is not used up, and only the single get afterwards
        // removes it.
        TestApp.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The item views of a list that is shown in a dialog or screen. */
    static List<View> rows(RecyclerView list) {
        // Measuring and laying out at a width of 1080 pixels and a height of up to 4000 makes the
        // RecyclerView create holders for its rows; a row lying beyond that height gets no holder,
        // and findViewHolderForAdapterPosition then returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(list.findViewHolderForAdapterPosition(i).itemView);
        return out;
    }

    /** The texts shown under a view, each in brackets. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // An invisible or gone view adds nothing, and neither does anything under it, so the
        // string holds only what a user would see.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Subclasses of TextView, such as buttons and edit fields, count too; a row with a name
        // label and a number label gives a string like [name][number].
        if (view instanceof TextView) out.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** Waits for a dialog showing the view of that id. */
    static Dialog awaitDialog(int id) {
        TestApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the view under root showing that text (or its nearest clickable parent). */
    static void clickText(View root, String text) {
        // Runs the queued main-thread work for 100 ms of simulated time first, so views posted
        // after the last action exist before the search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View view = find(root, text);
        if (view == null) throw new AssertionError("no '" + text + "' on the screen");
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String text) {
        // contentEquals compares the shown CharSequence, styled or not, with the wanted text
        // exactly, and the first match found depth-first is used.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** What the replacement server sends for a URL the app opens (through the same proxy setting). */
    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // ISO-8859-1 maps each byte to one char, so any body decodes without error, though a
            // character outside Latin-1 comes out as several chars.
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    @Test
    public void accountShowsTheUserAndOpensItsScreens() {
        Activity account = account(app);

        String profile = ((TextView) account.findViewById(R.id.tv_profile)).getText().toString();
        // The profile text joins the name, phone number and company with newlines, in that order.
        assertEquals("Ravi Kumar\n+91 9876543210\nKumar Jewellers", profile);
        account.findViewById(R.id.tv_changePassword).performClick();
        assertEquals(ChangePassword.class, app.next(account).getClass());
        account.findViewById(R.id.tv_contact).performClick();
        assertEquals(ContactUsActivity.class, app.next(account).getClass());
        account.findViewById(R.id.tv_logout).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void callUsDialsTheNumberTapped() {
        Activity account = account(app);
        account.findViewById(R.id.tv_call).performClick();

        Dialog list = awaitDialog(R.id.List);
        List<View> rows = rows(list.findViewById(R.id.List));
        // The second row, index 1, is tapped so the test shows that the number of the row tapped,
        // not that of the first row, reaches the dialer.
        assertEquals("[Showroom, Jaipur][+911412000300]", texts(rows.get(1)));
        rows.get(1).performClick();

        // The dialer intent is read at once, with no wait, so the row's click must start it
        // synchronously.
        Intent dial = shadowOf(account).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+911412000300", dial.getDataString());
    }

    @Test
    public void staticPageOpensInTheWebView() throws Exception {
        Activity account = account(app);
        account.findViewById(R.id.tv_about).performClick();

        Activity page = app.next(account);
        assertTrue(TestApp.screen(page).contains("[About Us]"));
        String url = shadowOf((WebView) page.findViewById(R.id.webAbout)).getLastLoadedUrl();
        // The page number travels as a query parameter; the URL is checked only for its path and
        // for page=1.
        assertTrue(url, url.contains("StaticPage?") && url.contains("&page=1&"));
        // Fetching the loaded URL shows that it reaches the stub server and that it returns that
        // page's content.
        assertTrue(fetch(url).contains("Acme Gems designs and makes fine gold jewellery"));
    }

    @Test
    public void notificationsAndNewsAreListed() {
        Activity account = account(app);
        account.findViewById(R.id.tv_notifications).performClick();
        Activity notifications = app.next(account);
        // The notifications are read as one flattened string of the whole list, in the order the
        // list shows them.
        assertEquals("[Gold rates][Live gold rates are now in the app.][02 May 2024]"
                        + "[Welcome to Acme Gems][Browse our designs and order from the app.][01 Apr 2024]",
                texts(notifications.findViewById(R.id.rv_notification)));

        account.findViewById(R.id.tv_news).performClick();
        Activity news = app.next(account);
        List<View> items = rows(news.findViewById(R.id.rv_updates_list));
        assertEquals("[New Bridal Collection][Mon, 20 May 2024][Thirty new bridal designs in 22KT are now in the catalogue.]", texts(items.get(0)));
        assertEquals("[Showroom closed on 1 May][Thu, 25 Apr 2024][Our Mumbai showroom stays closed on 1 May for Maharashtra Day.]", texts(items.get(1)));
    }

    @Test
    public void referralCodeIsShownCopiedAndShared() {
        Activity account = account(app);
        account.findViewById(R.id.tv_referral_code).performClick();
        Activity referral = app.next(account);

        TextView code = referral.findViewById(R.id.tvReferalCode);
        assertEquals("RAVI1001", code.getText().toString());
        // Tapping the code itself copies it, so the first item of the clip must hold exactly the
        // code.
        code.performClick();
        ClipboardManager clipboard = (ClipboardManager) referral.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("RAVI1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        referral.findViewById(R.id.btnShareReferalCode).performClick();
        // Sharing starts a chooser, and the intent that is actually sent travels inside it under
        // EXTRA_INTENT.
        Intent share = shadowOf(referral).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("RAVI1001", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void giftCardIsBookedAndTooLargeOneGetsTheServersMessage() {
        Activity account = account(app);
        account.findViewById(R.id.tv_gift_card).performClick();
        Activity gift = app.next(account);
        ((EditText) gift.findViewById(R.id.etName)).setText("Asha Mehta");
        ((EditText) gift.findViewById(R.id.etEmail)).setText("asha@example.com");
        ((EditText) gift.findViewById(R.id.etPhone)).setText("9811122233");
        ((EditText) gift.findViewById(R.id.etAddress)).setText("12 MG Road, Pune");
        // After one tap on the increase button, the server records an amount of 1000.
        gift.findViewById(R.id.img_inc).performClick();
        gift.findViewById(R.id.btnSubmit).performClick();

        TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Gift card of 1000 booked for Asha Mehta. It will be sent to asha@example.com", ShadowToast.getTextOfLatestToast());
        Map<String, Object> card = app.server.store().giftCards.get(0);
        assertEquals("1000", Store.str(card, "amount"));
        // A booking clears the form, so every field is filled in again before the second attempt.
        assertEquals("", ((EditText) gift.findViewById(R.id.etName)).getText().toString());

        ((EditText) gift.findViewById(R.id.etName)).setText("Asha Mehta");
        ((EditText) gift.findViewById(R.id.etEmail)).setText("asha@example.com");
        ((EditText) gift.findViewById(R.id.etPhone)).setText("9811122233");
        ((EditText) gift.findViewById(R.id.etAddress)).setText("12 MG Road, Pune");
        while (!((EditText) gift.findViewById(R.id.etQuantity)).getText().toString().equals("25500")) gift.findViewById(R.id.img_inc).performClick();
        // Clearing the old toast means the wait below sees only the message from this second
        // submit.
        ShadowToast.reset();
        gift.findViewById(R.id.btnSubmit).performClick();

        TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Gift cards are available up to 25000", ShadowToast.getTextOfLatestToast());
        assertEquals(1, app.server.store().giftCards.size());
    }

    @Test
    public void whatsAppOpensAChatWithTheNumberTapped() {
        Activity home = app.signIn();
        drain(home);
        // The WhatsApp entry is found by its label, and the click goes to its nearest ancestor
        // with a click listener.
        clickText(home.getWindow().getDecorView(), "WhatsApp");

        Dialog list = awaitDialog(R.id.List);
        View row = rows(list.findViewById(R.id.List)).get(0);
        assertEquals("[Sales Desk][+919820000001]", texts(row));
        row.performClick();

        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The chat opens as a web link that carries the tapped number and an empty text parameter.
        assertEquals("http://api.whatsapp.com/send?phone=+919820000001&text=", chat.getDataString());
    }
}
