/*
 * Checks the update dialog that the splash screen shows when the backend reports newer versions.
 * In these tests backend.setVersions(0, 100) gives an optional dialog with Later and no Exit, and
 * (100, 100) gives a forced dialog that has no Later and cannot be cancelled. noUpdate sets both
 * values back to 0 after each test so that later tests see no dialog. dialogOn finds the dialog by
 * its "ForceUpdateDialog" tag.
 */
package org.sytanix.mobilbagis.controller.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.OnboardingActivity;
import org.sytanix.mobilbagis.controller.activity.SplashActivity;

public class ForceUpdateDialogTest extends AppTestBase {

    @After
    public void noUpdate() {
        backend.setVersions(0, 0);
    }

    @Test
    public void anOptionalUpdateCanBePutOffWithLaterAndTheSplashGoesOn() {
        backend.setVersions(0, 100);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ForceUpdateDialog dialog = dialogOn(splash);
        View content = dialog.requireView();
        assertEquals(View.GONE, content.findViewById(R.id.btnExit).getVisibility());

        // Later removes the dialog, and only after that does the splash go on to
        // OnboardingActivity.
        content.findViewById(R.id.btnLater).performClick();
        idleUntil(() -> !dialog.isAdded());
        next(splash, OnboardingActivity.class);
    }

    @Test
    public void aForcedUpdateOnlyOpensTheStoreOrExits() {
        backend.setVersions(100, 100);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ForceUpdateDialog dialog = dialogOn(splash);
        View content = dialog.requireView();
        assertEquals(View.GONE, content.findViewById(R.id.btnLater).getVisibility());
        assertFalse(dialog.isCancelable());

        // Update starts a market intent for the app's package through the application, and the
        // dialog stays added. Exit then finishes the splash.
        content.findViewById(R.id.btnUpdate).performClick();
        Intent store = shadowOf(splash.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=org.sytanix.mobilbagis", store.getDataString());
        assertTrue(dialog.isAdded());

        content.findViewById(R.id.btnExit).performClick();
        assertTrue(splash.isFinishing());
    }

    private static ForceUpdateDialog dialogOn(SplashActivity splash) {
        // The dialog is not yet present when setup returns, so the helper waits until the fragment
        // manager holds the tag before it fetches and casts the dialog.
        idleUntil(() -> splash.getSupportFragmentManager().findFragmentByTag("ForceUpdateDialog") != null);
        return (ForceUpdateDialog) splash.getSupportFragmentManager().findFragmentByTag("ForceUpdateDialog");
    }
}
