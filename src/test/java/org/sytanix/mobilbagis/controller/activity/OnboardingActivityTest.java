/*
 * Starts from the splash screen with nothing saved, which leads to onboarding with three pages.
 * Next moves through the pages. Only the click on the last page marks onboarding as shown, opens
 * the main screen and finishes onboarding.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.helper.AppPreferences;

public class OnboardingActivityTest extends AppTestBase {

    @Test
    public void goingThroughThePagesMarksOnboardingShownAndOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        OnboardingActivity onboarding = next(splash, OnboardingActivity.class);
        ViewPager2 pager = onboarding.findViewById(R.id.vpOnboarding);
        // The pager is expected to hold three pages, indexed 0 to 2.
        assertEquals(3, pager.getAdapter().getItemCount());

        onboarding.findViewById(R.id.btnNext).performClick();
        onboarding.findViewById(R.id.btnNext).performClick();
        assertEquals(2, pager.getCurrentItem());
        // Reaching the last page is not enough; the flag stays false until Next is clicked there.
        assertFalse(AppPreferences.getInstance(app()).isOnboardingShown());

        onboarding.findViewById(R.id.btnNext).performClick();
        // The click on the last page saves the flag before the main screen starts.
        assertTrue(AppPreferences.getInstance(app()).isOnboardingShown());
        next(onboarding, MainActivity.class);
        assertTrue(onboarding.isFinishing());
    }
}
