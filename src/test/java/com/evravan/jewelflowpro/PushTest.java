/*
 * Feeds push messages into the app as the platform's message-receive broadcast and follows what
 * happens: an alert screen is started, its dialog shows the message's title and body, and its
 * button opens the screen the message's mode names. deliver builds the Bundle the app's receiver
 * reads and settles the looper so the handler has run. Robolectric records started activities
 * instead of running them, so each test takes the recorded intent from the shadow application and
 * launches the alert itself.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.evravan.jewelflowpro.VideoCalling.VideoCalling;
import com.evravan.jewelflowpro.pushNotification.PushAlertActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A push message as the platform delivers it (the FCM message broadcast to the app) while the app is in front:
 * the app shows its own alert, which opens the screen the message names.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Rule
    public TestApp app = new TestApp();

    /** A OneSignal message: its id and data under "custom", its texts in "title" and "alert". */
    private static void deliver(String id, String data, String title, String body) {
        Bundle message = new Bundle();
        // Builds the custom field as {"i": id, "a": data}, with data inserted as raw JSON, so
        // callers must pass a JSON object text.
        message.putString("custom", "{\"i\":\"" + id + "\",\"a\":" + data + "}");
        message.putString("title", title);
        message.putString("alert", body);
        // RemoteMessage.toIntent carries the bundle as extras, and the RECEIVE action is the one
        // the platform's messaging receiver listens for.
        RuntimeEnvironment.getApplication().sendBroadcast(new RemoteMessage(message).toIntent().setAction("com.google.android.c2dm.intent.RECEIVE"));
        TestApp.settle();
    }

    @Test
    public void newsPushShowsItsAlertAndOpensTheNews() {
        AccountTest.drain(app.signIn());
        deliver("n-1", "{\"mode\":\"NEWS_UPDATE\",\"title\":\"New Bridal Collection\",\"body\":\"Thirty new designs\",\"id\":\"1\"}",
                "New Bridal Collection", "Thirty new designs");

        Application application = RuntimeEnvironment.getApplication();
        // The next recorded start is the alert screen the push asked for.
        Intent alertIntent = shadowOf(application).getNextStartedActivity();
        assertEquals(PushAlertActivity.class.getName(), alertIntent.getComponent().getClassName());
        Activity alert = app.launch(PushAlertActivity.class, alertIntent);
        // Waits for the alert's dialog by its OK button before reading its texts.
        Dialog dialog = AccountTest.awaitDialog(R.id.btn_ok);
        assertEquals("New Bridal Collection", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Thirty new designs", ((TextView) dialog.findViewById(R.id.tv_body)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();

        Activity news = app.next(alert);
        // The news id from the message data reaches the news screen as an extra, and only that
        // news item is shown.
        assertEquals("1", news.getIntent().getStringExtra("news_id"));
        String screen = TestApp.screen(news);
        assertTrue(screen, screen.contains("[New Bridal Collection]") && !screen.contains("[Showroom closed on 1 May]"));
    }

    @Test
    public void videoCallPushJoinsTheSignedInUserToTheLiveRoom() {
        AccountTest.drain(app.signIn());
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("id", "1");
        room.put("room_code", "4821357");
        room.put("status", "Live");
        // The live room starts with no participants, so joining is what adds the entry checked
        // below.
        room.put("participants", new ArrayList<Map<String, Object>>());
        app.server.store().vcRooms.add(room);
        deliver("n-3", "{\"mode\":\"vc\",\"title\":\"Video call\",\"body\":\"Join now\",\"roomCode\":\"4821357\"}", "Video call", "Join now");

        Activity alert = app.launch(PushAlertActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Accepting the alert opens the video call screen for that room.
        assertEquals(VideoCalling.class, app.next(alert).getClass());
        // The server knows the user by the mobile number and country code (+91 sent as 91) the alert sends.
        assertEquals("[{id=1, user_id=1, identity=Ravi Kumar, type=guest}]",
                room.get("participants").toString().replaceAll(", access_token=\\d+, left=0", ""));
    }

    @Test
    public void aGuestWhoBacksOutOfTheVideoCallAlertIsNotLeftOnItsEmptyScreen() {
        // Opened from the splash without signing in, so the push arrives for a guest.
        AccountTest.drain(app.next(app.launch(SplashActivity.class, null)));
        deliver("n-4", "{\"mode\":\"vc\",\"title\":\"Video call\",\"body\":\"Join now\",\"roomCode\":\"4821357\"}", "Video call", "Join now");

        Activity alert = app.launch(PushAlertActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A guest gets a dialog asking to continue instead of joining directly.
        Dialog join = AccountTest.awaitDialog(R.id.btnDialogContinue);
        join.onBackPressed();
        TestApp.settle();
        // Backing out of that dialog must finish the alert screen as well.
        assertTrue(alert.isFinishing());
    }

    @Test
    public void samePushIsShownOnce() {
        AccountTest.drain(app.signIn());
        String data = "{\"mode\":\"simple\",\"title\":\"Rates\",\"body\":\"New rates\"}";
        deliver("n-2", data, "Rates", "New rates");
        // The same message id and data are delivered a second time.
        deliver("n-2", data, "Rates", "New rates");

        Application application = RuntimeEnvironment.getApplication();
        assertEquals(PushAlertActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());
        // Only one alert start was recorded; a second delivery would have left another intent
        // here.
        assertEquals(null, shadowOf(application).getNextStartedActivity());
    }
}
