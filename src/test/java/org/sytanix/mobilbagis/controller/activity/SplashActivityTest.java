/*
 * These tests follow where the splash screen goes next. On a first run it loads four tabs, the
 * first named "Water Wells", and opens onboarding. Once onboarding has been shown it opens the
 * main screen. When the backend reports versions of 100, it shows ForceUpdateDialog and starts
 * nothing. The @After method sets the versions back to 0 so later tests see no update.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.controller.dialog.ForceUpdateDialog;
import org.sytanix.mobilbagis.helper.AppPreferences;

public class SplashActivityTest extends AppTestBase {

    @After
    public void noUpdate() {
        // Sets both versions back to 0 so that no other test sees a forced update.
        backend.setVersions(0, 0);
    }

    @Test
    public void aFirstRunLoadsTheTabsAndGoesToOnboarding() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        next(splash, OnboardingActivity.class);
        assertEquals(4, app().getTabInfos().size());
        assertEquals("Water Wells", app().getTabInfos().get(0).getName());
    }

    @Test
    public void afterOnboardingItGoesToTheMainScreen() {
        // Marking onboarding as shown sends the splash screen to the main screen.
        AppPreferences.getInstance(app()).setOnboardingShown();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        next(splash, MainActivity.class);
    }

    @Test
    public void aForcedUpdateShowsTheDialogAndStays() {
        // Versions of 100 make the splash screen require an update.
        backend.setVersions(100, 100);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        idleUntil(() -> splash.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof ForceUpdateDialog));
        // After another 2500 ms the splash screen has still started nothing and is not finishing.
        idleFor(2500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
