/*
 * Checks that each notification switch is saved at once as a string tag in the session manager.
 * Starting the main screen must keep the saved general tag and set the version tag to "true". A
 * reopened settings screen must show the switch as it was left.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;

import android.widget.CompoundButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;

import app.coroutine.SessionManager;

public class NotificationSettingsActivityTest extends AppTestBase {

    @Test
    public void eachSwitchIsKeptAsATagThatTheMainScreenLeavesAlone() {
        NotificationSettingsActivity screen = open();
        CompoundButton general = screen.findViewById(R.id.swGeneral);
        CompoundButton special = screen.findViewById(R.id.swSpecial);
        // The starting values are recorded so the test works whatever the tags already held.
        boolean generalBefore = general.isChecked();
        boolean specialBefore = special.isChecked();

        general.performClick();
        assertEquals(String.valueOf(!generalBefore), tag("tag_general_notification_allow"));
        // Changing one switch must not touch the other switch's tag.
        assertEquals(String.valueOf(specialBefore), tag("tag_special_notification_allow"));

        // The main screen is started only for its side effects on the tags, so no reference is
        // kept.
        Robolectric.buildActivity(MainActivity.class).setup();
        idleFor(300);
        assertEquals(String.valueOf(!generalBefore), tag("tag_general_notification_allow"));
        assertEquals("true", tag("tag_v2"));
        // The reopened switch must reflect the stored tag, not a default.
        assertEquals(!generalBefore, ((CompoundButton) open().findViewById(R.id.swGeneral)).isChecked());
    }

    private static NotificationSettingsActivity open() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.sivNoticeSetting).performClick();
        return next(settings, NotificationSettingsActivity.class);
    }

    private static String tag(String key) {
        return SessionManager.getInstance().getTags().get(key);
    }
}
