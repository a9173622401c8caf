/*
 * Drives the account screens end to end against the test backend. Each test registers a new user
 * over HTTP, stores its token and account id in AppPreferences, and opens the account menu. It
 * then follows the screens the menu starts and checks the server's copy of the profile by logging
 * in again as a separate client. The tests cover editing the name, the chained address spinners
 * and account deletion.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.sytanix.mobilbagis.controller.activity.WelcomeActivityTest.errorShown;
import static org.sytanix.mobilbagis.controller.activity.WelcomeActivityTest.type;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.helper.AppPreferences;

public class AccountManagementActivityTest extends AppTestBase {

    /** Registers a user on the stand-in and signs the app in as them. */
    private static AccountManagementActivity signedInAs(String name, String mail) {
        // The name goes into the query as given, so a plus decodes to a space on the server; the
        // reply supplies the token and accountId stored next.
        JsonObject session = call("GET", "account/register?Name=" + name + "&Pass=pw&Mail=" + mail);
        AppPreferences.getInstance(app()).saveToken(session.get("token").getAsString());
        AppPreferences.getInstance(app()).setAccountId(session.get("accountId").getAsInt());
        return Robolectric.buildActivity(AccountManagementActivity.class).setup().get();
    }

    /** The profile the stand-in holds, read by logging in as another client. */
    private static JsonObject profileOnServer(String mail) {
        // Login returns a temporaryToken and a verifyCode, and verify exchanges them for the
        // profile. The check therefore reads the server's state rather than anything the app
        // cached.
        JsonObject login = call("GET", "account/login?Mail=" + mail + "&Pass=pw");
        return call("GET", "account/verify?TemporaryToken=" + login.get("temporaryToken").getAsString()
                + "&VerifyCode=" + login.get("verifyCode").getAsString()).getAsJsonObject("profile");
    }

    @After
    public void spinnersAsShadowed() {
        // The address test turns real spinner selection on; clearing the property after each test
        // gives the other tests Robolectric's default spinner behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void theNameIsLoadedCheckedAndSaved() {
        AccountManagementActivity menu = signedInAs("Eda+Tas", "eda@example.org");
        menu.findViewById(R.id.sivFullName).performClick();
        PersonInformationActivity edit = next(menu, PersonInformationActivity.class);
        View root = edit.findViewById(R.id.flContainer);
        EditText name = root.findViewById(R.id.etFullName);
        // The form fills in from the server after a reply, so the test waits for the decoded name
        // before editing.
        idleUntil(() -> name.getText().toString().equals("Eda Tas"));
        assertFalse(visibleTexts(root).contains("eda@example.org"));

        name.setText("");
        assertTrue(clickText(root, "Save"));
        // An empty name puts an error on the input layout and blocks saving, so the screen must
        // still be open.
        assertTrue(errorShown(root, R.id.fullNameInputLayout));
        assertFalse(edit.isFinishing());

        name.setText("Eda Tas Kaya");
        assertTrue(clickText(root, "Save"));
        // A valid name is sent to the server, and the screen finishes only after that.
        idleUntil(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        JsonObject profile = profileOnServer("eda@example.org");
        assertEquals("Eda Tas Kaya", profile.get("Name").getAsString());
        // Changing the name leaves the mail on the server unchanged.
        assertEquals("eda@example.org", profile.get("Mail").getAsString());
    }

    @Test
    public void theAddressSpinnersFollowEachOtherHideEmptyLevelsAndSave() {
        // Spinners tell their listener at layout, as on a device, not on every setSelection.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AccountManagementActivity menu = signedInAs("Oya+Sen", "oya@example.org");
        menu.findViewById(R.id.sivAddress).performClick();
        // The address form is a second AccountManagementActivity, started by the menu.
        AccountManagementActivity address = next(menu, AccountManagementActivity.class);
        View form = address.findViewById(R.id.flContainer);
        // A new account starts with all four address levels filled, so every spinner and the
        // street field show text.
        idleUntil(() -> visibleTexts(form).containsAll(java.util.List.of("Turkey", "Ankara", "Cankaya", "Kizilay")));

        ((Spinner) form.findViewById(R.id.spCity)).setSelection(1);
        // Choosing another city reloads the lower levels through further replies, so the test
        // waits for the new town and district names.
        idleUntil(() -> visibleTexts(form).containsAll(java.util.List.of("Istanbul", "Kadikoy", "Moda")));
        ((Spinner) form.findViewById(R.id.spDistrict)).setSelection(1);
        ((EditText) form.findViewById(R.id.etAddress)).setText("Sea road 5");
        assertTrue(clickText(form, "Save"));
        idleUntil(address::isFinishing);
        JsonObject profile = profileOnServer("oya@example.org");
        // The district picked at index 1 is saved under the id the backend assigns to it, together
        // with the street text.
        assertEquals(340102, profile.get("DistrictID").getAsInt());
        assertEquals("Sea road 5", profile.get("Address").getAsString());

        menu.findViewById(R.id.sivAddress).performClick();
        AccountManagementActivity again = next(menu, AccountManagementActivity.class);
        View form2 = again.findViewById(R.id.flContainer);
        // Reopening the form shows the saved city, town, district and street.
        idleUntil(() -> visibleTexts(form2).containsAll(java.util.List.of("Istanbul", "Kadikoy", "Fenerbahce", "Sea road 5")));
        ((Spinner) form2.findViewById(R.id.spCity)).setSelection(2);
        // The city at index 2 has no towns, so its town row is hidden.
        idleUntil(() -> visibleTexts(form2).contains("Izmir") && form2.findViewById(R.id.llTown).getVisibility() == View.GONE);
        // With no town chosen, the district row is hidden as well.
        assertEquals(View.GONE, form2.findViewById(R.id.llDistrict).getVisibility());
        assertTrue(clickText(form2, "Save"));
        idleUntil(again::isFinishing);
        profile = profileOnServer("oya@example.org");
        assertEquals(35, profile.get("CityID").getAsInt());
        // Hidden levels are saved as 0, and only the city id is kept.
        assertEquals(0, profile.get("TownID").getAsInt());
        assertEquals(0, profile.get("DistrictID").getAsInt());
    }

    @Test
    public void deletingTheAccountSignsOutAndClosesIt() {
        AccountManagementActivity menu = signedInAs("Ece+Su", "ece@example.org");
        menu.findViewById(R.id.sivDeleteAccount).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog deletes the account on the server and signs the app out.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(menu, MainActivity.class);
        assertFalse(AppPreferences.getInstance(app()).isLoggedIn());
        // After deletion the server refuses a login with the old credentials.
        assertFalse(call("GET", "account/login?Mail=ece@example.org&Pass=pw").get("isSuccess").getAsBoolean());
    }
}
