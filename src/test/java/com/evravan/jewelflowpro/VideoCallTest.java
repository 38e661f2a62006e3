/*
 * Robolectric tests for the video call screens, reached from the home bottom bar. The list starts
 * the schedule form for a result. The tests capture that request, launch the form with its intent,
 * and later hand the form's result code and intent back to the list. Bookings and rooms are seeded
 * as maps into `vcSchedules` and `vcRooms`. A user becomes a presenter through the
 * `is_vc_presentor` flag. Assertions read the same maps the app changes: status, room id, chosen
 * price ranges and participants.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.evravan.jewelflowpro.VideoCalling.VideoCalling;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Video calls: scheduled for a free slot with products and price ranges, listed, verified (by a presenter) and joined. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    /**
     * The scheduling test asserts that the form books this date, and seeded bookings use it so
     * that they collide with the form's slots.
     */
    private static final String TOMORROW = LocalDate.now().plusDays(1).toString();

    @Rule
    public TestApp app = new TestApp();

    /**
     * Set by `scheduleForm`, so a test can later deliver the form's result back to the list
     * against the same intent.
     */
    private ShadowActivity.IntentForResult request;

    /** Signs in and opens the video calls from the home screen's bottom bar. */
    private Activity videoCalls() {
        Activity main = app.signIn();
        main.findViewById(R.id.ll_video_call_tab).performClick();
        Activity list = app.next(main);
        TestApp.settle();
        return list;
    }

    /** Presses "+ Schedule" and waits for the form's first showroom slots. */
    private Activity scheduleForm(Activity list) {
        list.findViewById(R.id.btn_add_schedule).performClick();
        // Robolectric records the started activity instead of running it, so the form is launched
        // by hand with the captured intent.
        request = shadowOf(list).getNextStartedActivityForResult();
        Activity form = app.launch(ScheduleVideoCall.class, request.intent);
        TestApp.await(() -> TestApp.screen(form).contains("[Main Showroom]"));
        TestApp.settle();
        return form;
    }

    /** A call held by someone: the schedule row as the server keeps it. */
    private Map<String, Object> booking(String userId, String slotId, String status) {
        Map<String, Object> v = new LinkedHashMap<>();
        // The id comes from `nextId` on the schedules list. User "1" is the signed-in user, and
        // "2" stands for someone else.
        v.put("id", app.server.store().nextId(app.server.store().vcSchedules));
        v.put("user_id", userId);
        v.put("date", TOMORROW);
        v.put("location_id", "1");
        v.put("time_slot_id", slotId);
        // Slot "1" gets the 11:00 label and every other slot id gets the 12:00 label.
        v.put("time_slot", slotId.equals("1") ? "11:00 AM - 11:30 AM" : "12:00 PM - 12:30 PM");
        v.put("selected_price_range", new ArrayList<>());
        v.put("status", status);
        v.put("room_id", "");
        app.server.store().vcSchedules.add(v);
        return v;
    }

    private static String toast() {
        // Returns the first toast text that appears. The room code test resets toasts before each
        // try so that an earlier text is not returned.
        TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks Rings: its sub-category Engagement Rings, then a price range for it; returns the submit button. */
    private static TextView pickEngagementRingsPriceRange(Activity form) {
        // Clicking Rings opens the `multiSelectDialog` fragment. Picking the sub-category and Ok
        // turns the submit label to Next, and pressing it shows the range list titled with both
        // names. The ticked "10000 - 25000" is stored as `price_rang_id=1` for category 1/11.
        AccountTest.clickText(form.getWindow().getDecorView(), "Rings");
        View picker = dialogView((FragmentActivity) form, "multiSelectDialog");
        AccountTest.clickText(picker, "Engagement Rings");
        AccountTest.clickText(picker, "Ok");
        TextView submit = form.findViewById(R.id.btn_submit);
        assertEquals("Next", submit.getText().toString());
        submit.performClick();
        TestApp.await(() -> TestApp.screen(form).contains("[Rings - Engagement Rings]"));
        tick(form.getWindow().getDecorView(), "10000 - 25000");
        return submit;
    }

    /** Ticks the check box showing this text. */
    private static void tick(View root, String text) {
        // Walks the view tree depth-first and clicks every text view whose text matches exactly,
        // not only the first. Check boxes match because they are text views.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) tick(((android.view.ViewGroup) root).getChildAt(i), text);
        }
    }

    private static View dialogView(FragmentActivity activity, String tag) {
        // Waits for the fragment by tag and then settles so its view exists before `requireView`
        // is called.
        TestApp.await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        TestApp.settle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    @Test
    public void aCallIsScheduledForAFreeSlotWithProductsAndPriceRangeAndListedAsUpcoming() {
        Activity list = videoCalls();
        assertTrue(TestApp.screen(list), TestApp.screen(list).contains("[No upcoming video call]"));
        Activity form = scheduleForm(list);
        assertTrue(TestApp.screen(form), TestApp.screen(form).contains("[11:00 AM - 11:30 AM]"));

        TextView submit = pickEngagementRingsPriceRange(form);
        // This second click, with a price range now ticked, is the actual submit.
        submit.performClick();
        TestApp.await(() -> form.findViewById(R.id.btn_ok) != null);
        form.findViewById(R.id.btn_ok).performClick();
        assertTrue(form.isFinishing());

        List<Map<String, Object>> calls = app.server.store().vcSchedules;
        assertEquals(1, calls.size());
        Map<String, Object> call = calls.get(0);
        // Five fields are joined with "|" so that one assertion covers them, e.g.
        // "1|<tomorrow>|1|1|Scheduled".
        assertEquals("1|" + TOMORROW + "|1|1|Scheduled", call.get("user_id") + "|" + call.get("date") + "|" + call.get("location_id")
                + "|" + call.get("time_slot_id") + "|" + call.get("status"));
        assertEquals("[{cat_parent_id=1, cat_id=11, price_rang_id=1}]", call.get("selected_price_range").toString());

        // Hands the form's result back as if it had returned. The list then reloads and shows the
        // booked slot as Scheduled.
        shadowOf(list).receiveResult(request.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        TestApp.await(() -> TestApp.screen(list).contains("11:00 AM - 11:30 AM"));
        assertTrue(TestApp.screen(list), TestApp.screen(list).contains("[Scheduled]"));
    }

    @Test
    public void aCallSavedWhileTheUserIsAwayShowsItsSuccessOnReturn() {
        Activity list = videoCalls();
        list.findViewById(R.id.btn_add_schedule).performClick();
        // Built through an `ActivityController` instead of `app.launch` so that the test can
        // pause, stop and restart the form.
        ActivityController<ScheduleVideoCall> controller = Robolectric.buildActivity(ScheduleVideoCall.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup();
        Activity form = controller.get();
        TestApp.await(() -> TestApp.screen(form).contains("[Main Showroom]"));
        TestApp.settle();
        TextView submit = pickEngagementRingsPriceRange(form);

        // The user presses home before the server's answer arrives, and comes back after it.
        submit.performClick();
        // The form is stopped before the server answers and is resumed only after the row is
        // stored. The success dialog must still appear, and exactly one row must exist.
        controller.pause().stop();
        TestApp.await(() -> !app.server.store().vcSchedules.isEmpty());
        TestApp.settle();
        controller.restart().resume();
        TestApp.await(() -> form.findViewById(R.id.btn_ok) != null);
        assertEquals(1, app.server.store().vcSchedules.size());
    }

    @Test
    public void aTakenSlotIsNotOfferedNorBooked() {
        // Slot 1 is taken before the form opens, so the form must hide 11:00 and offer 12:00.
        booking("2", "1", "Scheduled");
        Activity form = scheduleForm(videoCalls());
        assertFalse(TestApp.screen(form), TestApp.screen(form).contains("[11:00 AM - 11:30 AM]"));
        assertTrue(TestApp.screen(form), TestApp.screen(form).contains("[12:00 PM - 12:30 PM]"));

        // Someone else books the slot offered before this user submits.
        booking("2", "2", "Scheduled");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("This time slot is already booked, please select another one", toast());
        assertFalse(form.isFinishing());
        assertEquals(2, app.server.store().vcSchedules.size());
    }

    @Test
    public void aDateWithNoFreeSlotCannotBeSubmitted() {
        // With slots 1, 2 and 3 all taken, the form shows the slot error and disables submit.
        booking("2", "1", "Scheduled");
        booking("2", "2", "Scheduled");
        booking("2", "3", "Scheduled");
        Activity form = scheduleForm(videoCalls());
        assertTrue(form.findViewById(R.id.tv_time_slot_error).isShown());
        assertFalse(form.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void aPresenterVerifiesTheCustomerAndSchedulesForThem() {
        // Flags the signed-in user as a presenter. Verifying a known number fills in that
        // customer's name, and the stored call records the customer as `user_id` "2" with the
        // presenter as `presentor_id` "1".
        app.server.store().user("1").put("is_vc_presentor", "1");
        Activity form = scheduleForm(videoCalls());
        ((EditText) form.findViewById(R.id.et_mobile)).setText("9876500020");
        form.findViewById(R.id.btn_verify).performClick();
        TestApp.await(() -> "Verified".contentEquals(((TextView) form.findViewById(R.id.btn_verify)).getText()));
        assertEquals("Suresh Soni", ((EditText) form.findViewById(R.id.et_user_name)).getText().toString());

        form.findViewById(R.id.btn_submit).performClick();
        TestApp.await(() -> !app.server.store().vcSchedules.isEmpty());
        Map<String, Object> call = app.server.store().vcSchedules.get(0);
        assertEquals("2|1", call.get("user_id") + "|" + call.get("presentor_id"));
    }

    @Test
    public void anUnknownNumberIsAskedForTheCodeSentToIt() {
        app.server.store().user("1").put("is_vc_presentor", "1");
        Activity form = scheduleForm(videoCalls());
        ((EditText) form.findViewById(R.id.et_mobile)).setText("9000000001");
        form.findViewById(R.id.btn_verify).performClick();
        Dialog code = AccountTest.awaitDialog(R.id.pin_view);
        assertTrue(((TextView) code.findViewById(R.id.message)).getText().toString().contains("9000000001"));
        assertEquals("Verify", ((TextView) form.findViewById(R.id.btn_verify)).getText().toString());
    }

    @Test
    public void aLiveCallIsJoinedInTheRoomTheServerAssigned() {
        // A live booking of the signed-in user, linked both ways to a seeded room: the room's
        // `schedule_id` points to the call and the call's `room_id` points to the room.
        Map<String, Object> call = booking("1", "1", "Live");
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("id", "1");
        room.put("room_code", "4821357");
        room.put("room_name", "Video call " + TOMORROW);
        room.put("schedule_id", call.get("id"));
        room.put("authority_user_id", "3");
        room.put("authority_identity", "Meera Shah");
        room.put("status", "Live");
        room.put("started_at", System.currentTimeMillis());
        room.put("participants", new ArrayList<Map<String, Object>>());
        app.server.store().vcRooms.add(room);
        call.put("room_id", "1");

        Activity list = videoCalls();
        AccountTest.clickText(list.getWindow().getDecorView(), "JOIN CALL");
        Activity callScreen = app.next(list);
        assertEquals(VideoCalling.class, callScreen.getClass());
        assertEquals("Room Code: 4821357", ((TextView) callScreen.findViewById(R.id.tv_room_code)).getText().toString());
        assertEquals("Meera Shah", ((TextView) callScreen.findViewById(R.id.tv_name_main)).getText().toString());
        // Joining adds one customer participant. The access token digits and `left=0` are removed
        // with a regex before comparing, since the token varies.
        assertEquals("[{id=1, user_id=1, identity=Ravi Kumar, type=customer}]",
                room.get("participants").toString().replaceAll(", access_token=\\d+, left=0", ""));
    }

    @Test
    public void aPresenterStartingACallOpensItsRoom() {
        app.server.store().user("1").put("is_vc_presentor", "1");
        // The booking belongs to another user, so the presenter sees START CALL. Starting it
        // creates a room, sets the call to Live and stores the room's id on it.
        Map<String, Object> call = booking("2", "1", "Scheduled");
        Activity list = videoCalls();
        AccountTest.clickText(list.getWindow().getDecorView(), "START CALL");
        Activity callScreen = app.next(list);
        Map<String, Object> room = app.server.store().vcRooms.get(0);
        assertEquals("Live|" + room.get("id"), call.get("status") + "|" + call.get("room_id"));
        assertEquals("Room Code: " + room.get("room_code"), ((TextView) callScreen.findViewById(R.id.tv_room_code)).getText().toString());

        // The host ends the call for everyone: it is over and completed.
        callScreen.findViewById(R.id.connect_action_fab).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogContinue).performClick();
        TestApp.await(callScreen::isFinishing);
        assertEquals("Completed", call.get("status"));
    }

    @Test
    public void anUpcomingCallIsCancelled() {
        Map<String, Object> call = booking("1", "1", "Scheduled");
        Activity list = videoCalls();
        // Cancelling through the confirmation dialog sets the status to Cancelled, and the list
        // falls back to its empty message.
        list.findViewById(R.id.iv_cancel_call).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("Your video call is cancelled", toast());
        assertEquals("Cancelled", call.get("status"));
        TestApp.await(() -> TestApp.screen(list).contains("[No upcoming video call]"));
    }

    @Test
    public void aPresenterSeesTheProductsAndPriceRangesOfACall() {
        app.server.store().user("1").put("is_vc_presentor", "1");
        Map<String, Object> range = new LinkedHashMap<>();
        range.put("cat_parent_id", "1");
        range.put("cat_id", "11");
        range.put("price_rang_id", "2");
        // `price_rang_id` "2" must be shown as "25000 - 50000", while id 1 was "10000 - 25000" in
        // the scheduling test.
        booking("2", "1", "Scheduled").put("selected_price_range", new ArrayList<>(List.of(range)));
        Activity list = videoCalls();
        // The customer's name on the presenter's list opens the call details dialog.
        AccountTest.clickText(list.getWindow().getDecorView(), "Suresh Soni");
        Dialog details = AccountTest.awaitDialog(R.id.rv_desired_product);
        TestApp.settle();
        assertTrue(AccountTest.texts(details.getWindow().getDecorView()),
                AccountTest.texts(details.getWindow().getDecorView()).contains("[1. Rings - Engagement Rings][25000 - 50000]"));
    }

    @Test
    public void aRoomCodeMustHaveSevenDigitsAndBelongToALiveCall() {
        Activity list = videoCalls();
        // "12345" has too few digits. "7654321" has seven digits but matches no seeded room. Both
        // must give the same toast.
        for (String code : new String[]{"12345", "7654321"}) {
            ShadowToast.reset();
            list.findViewById(R.id.btn_now).performClick();
            Dialog ask = ShadowDialog.getLatestDialog();
            ((EditText) ask.findViewById(R.id.etValue)).setText(code);
            ask.findViewById(R.id.btn_ok).performClick();
            assertEquals("Invalid Room code", toast());
        }
        // Drains every intent the list started and checks that none of them opened the call
        // screen.
        for (android.content.Intent started; (started = shadowOf(list).getNextStartedActivity()) != null; )
            assertFalse(String.valueOf(started.getComponent()).contains("VideoCalling"));
    }
}
