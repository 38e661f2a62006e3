/*
 * Robolectric tests fill the custom order form the way a user would. They check what the server's
 * Store receives, what the list and tracking screens show, and how the form handles missing or
 * refused input. orderForm sets only_kam, signs in and walks the dashboard, order list and
 * category choice to the form. fill, click and addPhoto then drive its fields by tag and visible
 * text. Photos are real JPEG files fed through the image picker by pick, and get fetches uploaded
 * files from the server directly.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.esafirm.imagepicker.features.ImagePickerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.Store;

/** Custom (KAM) orders: placed with category, size, karat, remarks and photos, listed, opened and tracked. */
@RunWith(RobolectricTestRunner.class)
public class CustomOrderTest {

    @Rule
    public TestApp app = new TestApp();

    @Test
    public void aPlacedOrderIsListedOpenedAndTrackedWithTheServersStatus() throws Exception {
        Activity form = orderForm();
        // The remarks keep an ampersand, which is checked below to arrive unchanged.
        fill(form, "5.5", "12", "18KT", "Engrave R&S");
        addPhoto(form, jpeg(form, Color.RED));
        // Screens started by the photo pick are dropped, so app.next returns the confirmation
        // screen.
        drain(form);
        form.findViewById(R.id.btn_submit).performClick();
        Activity placed = app.next(form);
        assertTrue(TestApp.screen(placed), TestApp.screen(placed).contains("[Thank you, your custom order has been placed.]"));

        // The newest row in kamOrders is the order just placed.
        Map<String, Object> order = last(app.server.store().kamOrders);
        // The selected values arrive in form order as maps of id, name, value and short code; the
        // weight is not among them.
        assertEquals("[{field_id=4, field_name=Size, field_value=12, short_code=size}, {field_id=7, field_name=Karat, "
                + "field_value=18KT, short_code=karat}, {field_id=8, field_name=Remarks, field_value=Engrave R&S, short_code=remarks}]",
                order.get("selected_value").toString());
        List<?> photos = (List<?>) order.get("images");
        assertEquals(1, photos.size());
        // A 200 for the file under the name the order records shows the photo was uploaded and
        // stored.
        assertEquals(200, get("/acme-gems-media/uploads/kam_order_images/" + photos.get(0)));

        placed.onBackPressed();
        Activity list = app.next(placed);
        // The list shows the new order number and its date.
        assertTrue(TestApp.screen(list), TestApp.screen(list).contains("[ORDER NO: 1004] [Date: "));
        assertTrue(TestApp.screen(list), TestApp.screen(list).contains("Size : 12 | Karat : 18KT | Remarks : Engrave R&S] [Status: New]"));

        ((RecyclerView) list.findViewById(R.id.rv_past_custom_order)).getChildAt(0).findViewById(R.id.llDetails).performClick();
        Activity tracking = app.next(list);
        assertTrue(TestApp.screen(tracking), TestApp.screen(tracking).contains("[KO-1004]"));
        assertTrue(TestApp.screen(tracking), TestApp.screen(tracking).contains("[Status: New]"));

        // Cancel first asks for a reason in a dialog; the request goes out on its OK.
        tracking.findViewById(R.id.btn_cancel).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.etValue)).setText("Ordered twice");
        reason.findViewById(R.id.btn_ok).performClick();
        TestApp.await(() -> TestApp.screen(tracking).contains("[Status: Cancelled]"));
        // order is the row read before the cancel, so this checks that the server set status 4 on
        // that same row.
        assertEquals("4", Store.str(order, "order_status_id"));
    }

    @Test
    public void aMissingRequiredFieldShowsItsMessage() {
        // With photos not required, the form can be submitted without one.
        app.server.store().settings.put("syod_image_required", "No");
        Activity form = orderForm();
        // Karat is left unpicked and the remarks empty.
        fill(form, "5.5", "12", null, "");
        form.findViewById(R.id.btn_submit).performClick();
        TestApp.settle();
        // The missing karat is reported by a toast.
        assertEquals("Please select Karat", ShadowToast.getTextOfLatestToast());
        // kamOrders still holds only its three seeded rows, so nothing was sent.
        assertEquals(3, app.server.store().kamOrders.size());

        ((EditText) form.getWindow().getDecorView().findViewWithTag("from_wt2")).setText("");
        click(form, "18KT");
        form.findViewById(R.id.btn_submit).performClick();
        // The weight error is set on the field itself, not shown as a toast.
        assertEquals("Please enter Weight (Gms)", ((EditText) form.getWindow().getDecorView().findViewWithTag("from_wt2")).getError().toString());
    }

    @Test
    public void fieldsTheFormCannotOfferAndARefusedOrderLeaveItSendable() throws Exception {
        List<Map<String, Object>> fields = app.server.store().kamFields;
        // Inserted at index 6 of kamFields: a category Dropdown with no options that is not
        // required.
        fields.add(6, field("9", "category", "Finish", "finish", "Dropdown", "0")); // before Karat, with no options
        // Appended last: a required RangeDropdown.
        fields.add(field("10", "general", "Stone Size", "stone_size", "RangeDropdown", "1"));
        List<String> sent = new CopyOnWriteArrayList<>();
        // Every order request is answered with ack 0, and the karat it carried is recorded.
        app.server.on("Kam/order", r -> {
            sent.add(r.p("karat"));
            return Map.of("ack", "0", "msg", "Order not saved");
        });
        Activity form = orderForm();
        ((EditText) form.getWindow().getDecorView().findViewWithTag("from_wt2")).setText("5.5");
        click(form, "12");
        click(form, "18KT");
        addPhoto(form, jpeg(form, Color.RED));
        drain(form);

        form.findViewById(R.id.btn_submit).performClick();
        // Waits for the request itself, then lets the app handle the answer.
        TestApp.await(() -> sent.size() == 1);
        TestApp.settle();
        assertEquals("Unable to submit your order. Please try again.", ShadowToast.getTextOfLatestToast());
        // After the refusal the submit button is enabled again, so the same form can be sent a
        // second time.
        assertTrue(form.findViewById(R.id.btn_submit).isEnabled());
        form.findViewById(R.id.btn_submit).performClick();
        TestApp.await(() -> sent.size() == 2);
        // Both attempts carried the picked karat, so the extra fields did not disturb its value.
        assertEquals("[18KT, 18KT]", sent.toString());
    }

    private static Map<String, Object> field(String id, String group, String name, String code, String type, String required) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", id);
        f.put("group", group);
        // A category field applies to the category ids it lists, here only 1.
        if (group.equals("category")) f.put("cat_ids", Arrays.asList("1"));
        f.put("field_name", name);
        f.put("short_code", code);
        f.put("control_type", type);
        f.put("validation_options", "");
        f.put("required_field", required);
        return f;
    }

    /** From the start, for a company that works with custom orders only: dashboard, order list, new order, Rings, Next. */
    private Activity orderForm() {
        // only_kam is set before sign-in, so the app opens the custom-order dashboard.
        app.server.store().settings.put("only_kam", "1");
        Activity dashboard = app.signIn();
        ((RecyclerView) dashboard.findViewById(R.id.rv_dashboard_list)).getChildAt(0).performClick();
        Activity list = app.next(dashboard);
        list.findViewById(R.id.btn_neworder).performClick();
        Activity form = app.next(list);
        AccountTest.clickText(form.getWindow().getDecorView(), "Rings"); // its row, as a tap on the name selects it
        TestApp.settle();
        // Next leaves the category step for the field form.
        form.findViewById(R.id.btn_next).performClick();
        TestApp.settle();
        return form;
    }

    private static void fill(Activity form, String weight, String size, String karat, String remarks) {
        ((EditText) form.getWindow().getDecorView().findViewWithTag("from_wt2")).setText(weight);
        // Size and karat are picked by tapping their shown option text.
        click(form, size);
        // A null karat leaves that field unpicked.
        if (karat != null) click(form, karat);
        ((EditText) form.getWindow().getDecorView().findViewWithTag("remarks5")).setText(remarks);
    }

    private static void addPhoto(Activity form, File photo) {
        RecyclerView images = form.findViewById(R.id.rvImages);
        // The last image cell is the one that adds a photo. Its dialog's gallery entry starts the
        // picker.
        images.getChildAt(images.getChildCount() - 1).findViewById(R.id.ivImage).performClick();
        TestApp.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery).performClick();
        pick(form, photo);
    }

    // ------------------------------------------------------------------ helpers (also used by the other tests of this part)

    static Map<String, Object> last(List<Map<String, Object>> rows) {
        // Throws IndexOutOfBoundsException on an empty list.
        return rows.get(rows.size() - 1);
    }

    /** Forgets the screens started so far (e.g. the sign-in's permission request), so the next one is the action's. */
    static void drain(Activity a) {
        while (shadowOf(a).getNextStartedActivity() != null) ;
    }

    static void click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no '" + text + "' in " + TestApp.screen(a));
        v.performClick();
        TestApp.settle();
    }

    static View find(View v, String text) {
        // Only shown views match, so hidden copies of the same text are skipped. contentEquals
        // compares the CharSequence without turning it into a String.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** A photo on the device. */
    static File jpeg(Activity a, int colour) throws Exception {
        // A 400×300 bitmap of one colour. The file name follows the colour, so the same colour
        // overwrites the same file.
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        File f = new File(a.getCacheDir(), "photo_" + Integer.toHexString(colour) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /**
     * Picks the photo for the image picker the host has just started, the way the platform would: the
     * picker screen runs, the system gallery answers it, and its result goes back to the host.
     */
    static void pick(Activity host, File photo) {
        // Takes the host's request for a result, whose intent starts the picker.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        // Also pops the next plain started screen, so the picker's start does not linger for a
        // later app.next.
        shadowOf(host).getNextStartedActivity();
        // The picker screen is really created from that intent and starts the gallery itself.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, request.intent).setup().get();
        Intent gallery = shadowOf(picker).getNextStartedActivity();
        // The gallery answers RESULT_OK with the photo's file URI.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picker's result goes back to the host under the original request intent, which
        // matches its request code.
        shadowOf(host).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TestApp.settle();
    }

    /** The status of a GET of the path on the replacement server (the bucket's and cdn's files). */
    static int get(String path) throws Exception {
        // The server listens on the port set as the HTTP proxy, and the file is fetched from it
        // directly, with no proxy.
        int port = Integer.parseInt(System.getProperty("http.proxyPort"));
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection(Proxy.NO_PROXY);
        try (InputStream in = c.getInputStream()) {
            in.readAllBytes();
            return c.getResponseCode();
        } catch (java.io.IOException e) {
            // An error status makes getInputStream throw, so the status is read here too, for
            // example 404 for a missing file.
            return c.getResponseCode();
        }
    }
}
