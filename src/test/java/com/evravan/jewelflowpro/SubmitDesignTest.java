/*
 * Robolectric tests that drive the custom design screens from My Account and check what the app
 * sends to the fake server's store. One test submits a design with a picked photo and a remark,
 * confirms it, finds it in the enquiry listing and reopens it. Others check the listing's status
 * filter against two seeded designs, the refusal of a design with no photo, the weight total when
 * a field holds only a decimal point, and the enquiry form sent after its pin dialog is filled.
 * Rows that a screen loads are seeded into `app.server.store()` before that screen is opened, and
 * sent rows are read back from the same lists.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Submit your own design: a design with photos and remarks, its listing (the enquiries) and the enquiry form. */
@RunWith(RobolectricTestRunner.class)
public class SubmitDesignTest {

    /**
     * Each test gets its own rule instance, and every helper and assertion goes through its
     * `server.store()` lists.
     */
    @Rule
    public TestApp app = new TestApp();

    @Test
    public void aDesignWithPhotosIsSubmittedAndShowsInTheEnquiries() throws Exception {
        Activity account = account();
        account.findViewById(R.id.tv_custom_design_enquiry).performClick();
        Activity design = app.next(account);
        RecyclerView photos = design.findViewById(R.id.rvImages);
        // Clicking the first cell of the image list starts picking. After one picked JPEG the
        // adapter counts 2, but the server later receives one file name, so the form's list holds
        // one more cell than there are photos.
        photos.getChildAt(0).findViewById(R.id.ivImage).performClick();
        CustomOrderTest.pick(design, CustomOrderTest.jpeg(design, Color.BLUE));
        assertEquals(2, photos.getAdapter().getItemCount());
        ((EditText) design.findViewById(R.id.etremark)).setText("Pendant like this in rose gold");
        design.findViewById(R.id.btnSubmit).performClick();

        // Submission finishes asynchronously, so the test looks up the OK button only after the
        // latest dialog exists and contains one. Clicking earlier would hit a null view.
        TestApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        TestApp.settle();
        // Closing the confirmation is what finishes the design screen.
        assertTrue(design.isFinishing());
        // The last stored custom design is the one just sent. Its `file_name` list holds the
        // uploaded names, and each name must be served under the custom design media path with
        // status 200.
        Map<String, Object> sent = CustomOrderTest.last(app.server.store().customDesigns);
        assertEquals("Pendant like this in rose gold", sent.get("remarks"));
        List<?> files = (List<?>) sent.get("file_name");
        assertEquals(1, files.size());
        assertEquals(200, CustomOrderTest.get("/acme-gems-media/custom_design/" + files.get(0)));

        CustomOrderTest.drain(account);
        account.findViewById(R.id.tv_enquiries).performClick();
        Activity enquiries = app.next(account);
        // The whole screen text is passed as the failure message, so a failed match shows what was
        // actually rendered.
        assertTrue(TestApp.screen(enquiries), TestApp.screen(enquiries).contains("[Enquiry No : 1] [Enquiry Name : Ravi Kumar]"));

        ((RecyclerView) enquiries.findViewById(R.id.recycle_syod)).getChildAt(0).performClick();
        Activity opened = app.next(enquiries);
        // The reopened enquiry shows the saved remark and counts one item, not the two items of
        // the new form.
        assertEquals("Pendant like this in rose gold", ((EditText) opened.findViewById(R.id.etremark)).getText().toString());
        assertEquals(1, ((RecyclerView) opened.findViewById(R.id.rvImages)).getAdapter().getItemCount());
    }

    @Test
    public void theStatusFilterShowsOnlyTheEnquiriesOfTheChosenStatus() {
        // Seeded before sign-in so the listing loads them. `nextId` gives ids 1 and 2 in this
        // order, and only the second one has approval "1".
        design("0");
        design("1");
        Activity account = account();
        account.findViewById(R.id.tv_enquiries).performClick();
        Activity enquiries = app.next(account);
        RecyclerView list = enquiries.findViewById(R.id.recycle_syod);
        // Filtering before both rows have loaded would leave nothing to compare against.
        TestApp.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // The listener is built straight on the listing activity with a null view. Choosing
        // "approved" in its dialog must leave only enquiry 2.
        new FilterButtonListener((SubmitYourOwnDesignListing) enquiries).onClick(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_approved).performClick();
        TestApp.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(TestApp.screen(enquiries), TestApp.screen(enquiries).contains("[Enquiry No : 2]"));
        assertFalse(TestApp.screen(enquiries), TestApp.screen(enquiries).contains("[Enquiry No : 1]"));
    }

    @Test
    public void aDesignNeedsAPhoto() {
        Activity account = account();
        account.findViewById(R.id.tv_custom_design_enquiry).performClick();
        Activity design = app.next(account);
        ((EditText) design.findViewById(R.id.etremark)).setText("No photo");
        design.findViewById(R.id.btnSubmit).performClick();
        TestApp.settle();
        // The validation toast appears and no row is stored, so the check runs before any request
        // is made.
        assertEquals("please upload at least 1 image", ShadowToast.getTextOfLatestToast());
        assertTrue(app.server.store().customDesigns.isEmpty());
    }

    @Test
    public void aLoneDecimalPointInQuantityOrWeightShowsNoTotal() {
        Activity account = account();
        account.findViewById(R.id.tv_custom_design_enquiry).performClick();
        Activity design = app.next(account);
        EditText quantity = design.findViewById(R.id.etQuantity), weight = design.findViewById(R.id.etWeightWithUnit);
        quantity.setText("2");
        weight.setText(".");
        // "." cannot be parsed as a number. With quantity 2 the form must still show 0.00 instead
        // of failing, and the reverse case with weight 1.5 and quantity "." must show 0.00 too.
        assertEquals("0.00", ((EditText) design.findViewById(R.id.etWeightTotal)).getText().toString());
        weight.setText("1.5");
        quantity.setText(".");
        assertEquals("0.00", ((EditText) design.findViewById(R.id.etWeightTotal)).getText().toString());
    }

    @Test
    public void theEnquiryFormIsSentOnceTheMobileNumberIsVerified() {
        app.signIn();
        // Sign-in comes first so that the form opens with the seed user's full name already filled
        // in.
        Activity form = app.launch(EnquireFromActivity.class, null);
        assertEquals("Ravi Kumar", ((EditText) form.findViewById(R.id.et_full_name)).getText().toString());
        ((EditText) form.findViewById(R.id.et_message)).setText("Do you make nose pins?");
        form.findViewById(R.id.btn_submit).performClick();
        TestApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pin_view) != null);

        // the code the server sent by SMS to the number (with the dial code the picker detected)
        String code = app.server.store().enquiryCodes.values().iterator().next();
        ViewGroup pin = ShadowDialog.getLatestDialog().findViewById(R.id.pin_view);
        // The pin view's children are single-character fields, so the stored code is typed one
        // character per child in order.
        for (int i = 0; i < code.length(); i++) ((EditText) pin.getChildAt(i)).setText(code.substring(i, i + 1));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_verify).performClick();

        // The form finishes only after a successful verification, and only then is the stored
        // enquiry checked for the message and the name.
        TestApp.await(form::isFinishing);
        assertEquals("Enquire submit successfully", ShadowToast.getTextOfLatestToast());
        Map<String, Object> enquiry = CustomOrderTest.last(app.server.store().enquiries);
        assertEquals("Do you make nose pins?", enquiry.get("message"));
        assertEquals("Ravi Kumar", enquiry.get("name"));
    }

    /** A design of the seed user sent today, in the karigar_approval state given, as the server keeps it. */
    private void design(String approval) {
        // A map in the same shape as the rows the fake server stores for custom designs.
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", app.server.store().nextId(app.server.store().customDesigns));
        d.put("user_id", "1");
        d.put("enquiry_name", "Ravi Kumar");
        d.put("file_name", new ArrayList<Object>());
        // Today's time at whole-second precision, in the `yyyy-MM-dd HH:mm:ss` form the rows
        // carry.
        d.put("created_stamp", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        d.put("karigar_approval", approval);
        // The status text follows the approval value: "1" gives Approved and any other value gives
        // Pending.
        d.put("order_status", approval.equals("1") ? "Approved" : "Pending");
        app.server.store().customDesigns.add(d);
    }

    /** From the start: signs in and opens My Account from the home screen's bottom bar. */
    private Activity account() {
        // Every test that uses this helper starts from a fresh sign-in on the home screen.
        Activity home = app.signIn();
        CustomOrderTest.drain(home);
        home.findViewById(R.id.ll_my_account_tab).performClick();
        Activity account = app.next(home);
        CustomOrderTest.drain(account);
        return account;
    }
}
