/*
 * Exercises CFirebaseMessagingService by calling its callbacks directly, as the messaging library
 * would. Tokens are checked in MyApp.prefs under ftk and, for a registered user, on StandIn.
 * Messages are built from raw FCM bundle keys, and the notifications they produce are read from
 * Robolectric's notification manager shadow, including the intent a tap would send.
 */
package com.quabetra.ja.loan.tz.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.quabetra.ja.loan.tz.MyApp;
import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.obj.UserObj;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import api.LoanRepository;
import api.StandIn;

/** CFirebaseMessagingService as Firebase calls it: a new push token, and incoming messages. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private CFirebaseMessagingService service;

    @Before
    public void setUp() {
        StandIn.start();
        // create() runs the service's onCreate, so the callbacks below see a created service.
        service = Robolectric.buildService(CFirebaseMessagingService.class).create().get();
    }

    private ShadowNotificationManager notifications() {
        // A fresh shadow is taken on each call; the size and list reflect every notification
        // posted so far in the test.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** A message as FCM delivers it; a non-null title makes it a notification message. */
    private static RemoteMessage message(String title, String body, String channel) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        bundle.putString("intent", "message");
        if (title != null) {
            // The gcm.n.e flag set to 1 marks the bundle as carrying a notification, so the title
            // and body keys are read as one.
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", title);
            bundle.putString("gcm.n.body", body);
        }
        if (channel != null) {
            // Omitted when null, so the service falls back to its default channel.
            bundle.putString("gcm.n.android_channel_id", channel);
        }
        return new RemoteMessage(bundle);
    }

    @Test
    public void aNewTokenIsKeptAndSentToTheStandInForTheLoggedInUser() throws Exception {
        UserObj user = StandIn.register(new LoanRepository(), "2020");
        service.onNewToken("push-token-1");
        // Checked without waiting, so the token is stored synchronously, while sending it to
        // StandIn is awaited below.
        assertEquals("push-token-1", MyApp.prefs.getString("ftk", ""));
        StandIn.await(() -> pushTokenOf(user.getUserId()).equals("push-token-1"));
    }

    @Test
    public void withoutALoggedInUserTheTokenIsOnlyKept() {
        // No account is registered in this test, so there is no user to send the token for.
        service.onNewToken("push-token-2");
        assertEquals("push-token-2", MyApp.prefs.getString("ftk", ""));
    }

    @Test
    public void aNotificationMessageShowsANotificationWhoseTapOpensTheHomeScreen() throws Exception {
        service.onMessageReceived(message("Loan approved", "50000 TZS was sent to your wallet.", "loans"));

        assertEquals(1, notifications().size());
        Notification shown = notifications().getAllNotifications().get(0);
        assertEquals("loans", shown.getChannelId());
        assertEquals("Loan approved", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("50000 TZS was sent to your wallet.", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.mipmap.logo, shown.getSmallIcon().getResId());
        // The channel named in the message is expected to exist, created before the notification
        // is posted.
        assertTrue(app.getSystemService(NotificationManager.class).getNotificationChannel("loans") != null);

        // Sending the content intent imitates a tap; the started activity is then read from the
        // application's shadow.
        shown.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aMessageWithoutAChannelUsesTheDefaultOneAndADataOnlyMessageShowsNothing() {
        // Without the gcm.n keys this is a data-only message, and no notification is posted.
        service.onMessageReceived(message(null, null, null));
        assertEquals(0, notifications().size());

        service.onMessageReceived(message("Reminder", "Your repayment is due tomorrow.", null));
        // The data-only message posted nothing, so index 0 is the reminder.
        assertEquals("fcm_default", notifications().getAllNotifications().get(0).getChannelId());
    }

    /** The push token that the stand-in holds for the user. */
    private static String pushTokenOf(String userId) {
        try {
            JsonElement token = StandIn.tester("push?userId=" + userId).get("fcmToken");
            // Yields an empty string for a missing or JSON-null field, so the await condition
            // compares strings and never fails on null.
            return token == null || token.isJsonNull() ? "" : token.getAsString();
        } catch (Exception e) {
            // The checked exception is rethrown unchecked, so the helper needs no throws clause
            // inside the await condition.
            throw new AssertionError(e);
        }
    }
}
