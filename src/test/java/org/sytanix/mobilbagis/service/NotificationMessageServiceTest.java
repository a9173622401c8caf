/*
 * Tests push handling. NotificationMessageService turns a data message into a BasePushNotification
 * with title, type and value. It hands that to the open screen and keeps it in
 * PendingNotifications; a screen that has been stopped no longer receives it. A MainActivity that
 * finds a pending push opens its donation detail and clears it. A new token is written to the
 * default shared preferences.
 */
package org.sytanix.mobilbagis.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.controller.activity.DonationHtmlDetailActivity;
import org.sytanix.mobilbagis.controller.activity.MainActivity;
import org.sytanix.mobilbagis.controller.activity.SettingsActivity;
import org.sytanix.mobilbagis.model.entity.BasePushNotification;

import sb.PendingNotifications;

public class NotificationMessageServiceTest extends AppTestBase {

    /** The settings screen, noting the pushes its base class hands it. */
    public static class ProbeScreen extends SettingsActivity {
        /**
         * Holds the last push delivered. The first test resets it to null so that a second
         * delivery would show.
         */
        BasePushNotification received;

        @Override
        public void onPushNotificationReceived(BasePushNotification notification) {
            received = notification;
        }
    }

    @After
    public void clearPending() {
        // PendingNotifications is used through static methods, so a push left over from one test
        // would reach the next test's MainActivity.
        PendingNotifications.clear();
    }

    @Test
    public void aPushReachesTheOpenScreenAndWaitsAsPending() {
        ActivityController<ProbeScreen> screen = Robolectric.buildActivity(ProbeScreen.class).setup();

        receive("Water well", "water-well");
        idleUntil(() -> screen.get().received != null);
        BasePushNotification push = screen.get().received;
        assertEquals("Water well", push.getTitle());
        assertEquals("donation", push.getType());
        assertEquals("water-well", push.getValue());
        // The same object that reached the screen is the one kept as pending.
        assertSame(push, PendingNotifications.getPendingNotification());

        screen.get().received = null;
        // Once the screen is paused and stopped, a new push no longer reaches it, but it still
        // replaces the pending push.
        screen.pause().stop();
        receive("Food parcel", "food-parcel");
        idleFor(300);
        assertNull(screen.get().received);
        assertEquals("food-parcel", PendingNotifications.getPendingNotification().getValue());
    }

    @Test
    public void thePendingPushOpensItsLinkOnTheMainScreen() {
        // The push arrives before any MainActivity exists, and starting main consumes it: the
        // detail opens and the pending slot is empty.
        receive("Water well", "water-well");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        DonationHtmlDetailActivity detail = next(main, DonationHtmlDetailActivity.class);
        assertNull(PendingNotifications.getPendingNotification());
        idleUntil(() -> visibleTexts(detail.getWindow().getDecorView()).contains("Build a water well"));
    }

    @Test
    public void aPushWhileMainIsOpenOpensItsLinkAtOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Main is left to idle first so the push reaches a screen that has finished starting. The
        // link then opens with nothing left pending.
        idleFor(1200);
        receive("Water well", "water-well");

        next(main, DonationHtmlDetailActivity.class);
        assertNull(PendingNotifications.getPendingNotification());
    }

    @Test
    public void aNewTokenIsKept() {
        // A fresh service is created and onNewToken is called directly.
        Robolectric.buildService(NotificationMessageService.class).create().get().onNewToken("token-1");

        assertEquals("token-1", android.preference.PreferenceManager.getDefaultSharedPreferences(app()).getString("PUSH_TOKEN", null));
    }

    /**
     * Each call builds a new service and calls onMessageReceived with data fields only. "value"
     * carries the donation's address key, as the detail opened for "water-well" shows.
     */
    private static void receive(String title, String value) {
        Robolectric.buildService(NotificationMessageService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("sender@fcm.googleapis.com")
                        .addData("title", title).addData("message", "New campaign")
                        .addData("type", "donation").addData("value", value).build());
    }
}
