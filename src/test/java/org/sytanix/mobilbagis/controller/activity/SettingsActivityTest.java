/*
 * These tests cover the settings screen for a guest and for a signed-in user. The guest sees "Log
 * in" rather than "Logout"; the account card opens the welcome screen, and each legal row opens
 * its page. The signed-in user sees initials, name and Logout, and the account card opens account
 * management. Logout clears the login, account id and profile, and starts MainActivity. That
 * intent is then delivered to a MainActivity that is already running, which must select the
 * account tab and show the guest account content.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.helper.AppPreferences;
import org.sytanix.mobilbagis.view.layout.BottomBarLayout;

import app.model.MainTab;

public class SettingsActivityTest extends AppTestBase {

    @Test
    public void aGuestIsAskedToLogInAndOpensTheLegalPages() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View page = settings.findViewById(R.id.flContainer);
        assertTrue(visibleTexts(page).contains("Log in"));
        assertFalse(visibleTexts(page).contains("Logout"));

        // For a guest the account card leads to the welcome screen rather than account management.
        settings.findViewById(R.id.cvAccountInfo).performClick();
        next(settings, WelcomeActivity.class);
        settings.findViewById(R.id.sivGDPR).performClick();
        PrivacyActivity privacy = next(settings, PrivacyActivity.class);
        assertTrue(visibleTexts(privacy.findViewById(R.id.tvContent)).get(0).startsWith("We use your personal data"));
        // The privacy page's OK button closes it.
        privacy.findViewById(R.id.btnOkay).performClick();
        assertTrue(privacy.isFinishing());
        settings.findViewById(R.id.sivTermsOfUse).performClick();
        TermsOfUseActivity terms = next(settings, TermsOfUseActivity.class);
        assertTrue(visibleTexts(terms.findViewById(R.id.tvContent)).get(0).startsWith("By using this app"));
        settings.findViewById(R.id.sivKVKK).performClick();
        next(settings, KVKKActivity.class);
    }

    @Test
    public void aSignedInUserManagesTheAccountAndLogsOutToTheAccountTab() {
        signIn();
        // MainActivity is built before logout so that the logout intent reaches an existing
        // instance through newIntent.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View page = settings.findViewById(R.id.flContainer);
        // "AD" is the initials of the seeded name "Ayse Demir".
        assertTrue(visibleTexts(page).containsAll(java.util.List.of("AD", "Ayse Demir", "Logout")));

        settings.findViewById(R.id.cvAccountInfo).performClick();
        next(settings, AccountManagementActivity.class);

        settings.findViewById(R.id.btnLogout).performClick();
        Intent toMain = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        AppPreferences preferences = AppPreferences.getInstance(app());
        // After logout: not logged in, account id back to 0, no stored profile.
        assertFalse(preferences.isLoggedIn());
        assertEquals(0, preferences.getAccountId());
        assertNull(preferences.getProfile());
        // Hands the logout intent to the running MainActivity, as a new intent to an existing task
        // would.
        main.newIntent(toMain);
        idleFor(300);
        BottomBarLayout bar = main.get().findViewById(R.id.bottomBarLayout);
        // The logout intent makes MainActivity switch to the account tab.
        assertEquals(MainTab.ACCOUNT, bar.getCurrentlySelectedBar());
        // The guest account content shows at least one text once signed out.
        assertTrue(visibleTexts(main.get().findViewById(R.id.frGuestAccount)).size() > 0);
    }
}
