/*
 * Opens each help screen from a settings screen and checks that it shows its text and closes when
 * OK is clicked. The chained helpers return the screen so the checks read in order.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;

public class HelperScreensTest extends AppTestBase {

    @Test
    public void eachHelperShowsItsTextAndClosesOnOk() {
        // The settings screen only serves as the activity that starts each help screen.
        Activity host = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        SubscriberInfoActivity.start(host);
        closesOnOk(next(host, SubscriberInfoActivity.class));
        // Passing null still has to show the screen's own description string.
        MyNameIsAhmetHelperActivity.startHelper(host, null);
        closesOnOk(shows(next(host, MyNameIsAhmetHelperActivity.class), host.getString(R.string.my_name_is_ahmet_helper_activity_desc)));
        ShareYourTableHelperActivity.start(host, "Share a meal");
        closesOnOk(shows(next(host, ShareYourTableHelperActivity.class), "Share a meal"));
        SponsorshipFormHelperActivity.start(host, "Fill in the form");
        closesOnOk(shows(next(host, SponsorshipFormHelperActivity.class), "Fill in the form"));
    }

    /**
     * Returns the screen unchanged so the close check can wrap this call.
     */
    private static Activity shows(Activity helper, String text) {
        assertTrue(visibleTexts(helper.findViewById(R.id.tvText)).contains(text));
        return helper;
    }

    private static void closesOnOk(Activity helper) {
        helper.findViewById(R.id.btnOkay).performClick();
        assertTrue(helper.isFinishing());
    }
}
