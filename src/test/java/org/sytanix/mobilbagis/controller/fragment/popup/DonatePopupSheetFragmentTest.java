/*
 * Tests the donation sheet: amount and group-name validation, a guest group donation with contact
 * details, a sponsorship added as a guest, and "donate again" for a signed-in user. main loads the
 * served tabs into the app before building MainActivity, and the other sheet tests reuse it. open
 * and openAgain show the sheet in two ways and wait until the donation's name appears. onlyLine
 * then reads the single resulting basket line from the backend, using the basket key that the app
 * stored in AppPreferences when it added the line.
 */
package org.sytanix.mobilbagis.controller.fragment.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.MainActivity;
import org.sytanix.mobilbagis.helper.AppPreferences;
import org.sytanix.mobilbagis.model.entity.DonateAgain;
import org.sytanix.mobilbagis.model.entity.donate.Donation;
import org.sytanix.mobilbagis.model.response.GetTabInfoResponse;
import org.sytanix.mobilbagis.view.layout.DonateAgainLayout;

public class DonatePopupSheetFragmentTest extends AppTestBase {

    /** The main screen with the tabs Splash would have stored. */
    public static MainActivity main() {
        // The tabs are set before setup(), so MainActivity already has them when it is created and
        // started.
        app().setTabInfos(new Gson().fromJson(call("GET", "donate/tabs/info"), GetTabInfoResponse.class).getTabs());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns null once the sheet is dismissed. The tests use this to detect that adding to the
     * basket finished.
     */
    public static DonatePopupSheetFragment sheet(MainActivity main) {
        return (DonatePopupSheetFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DonatePopupSheetFragment).findFirst().orElse(null);
    }

    /** Opens the sheet and waits for the donation's detail. */
    static View open(MainActivity main, Donation donation, String name) {
        // The Donation carries only its address key, so the name appearing shows that the sheet
        // has loaded the donation's detail.
        DonatePopupSheetFragment.showSheet(main, donation);
        idleUntil(() -> sheet(main) != null && visibleTexts(sheet(main).requireView()).contains(name));
        return sheet(main).requireView();
    }

    /** Opens the sheet as "donate again" does for the donation's address, and waits for its detail. */
    public static View openAgain(MainActivity main, String onlineUrl, String name) {
        DonateAgainLayout again = main.findViewById(R.id.donateAgainLayout);
        // onlineUrl is placed into the JSON text without escaping, so it must not contain quotes
        // or backslashes. Only OnlineURL is set on the parsed DonateAgain.
        again.onItemClick(null, new Gson().fromJson("{\"OnlineURL\":\"" + onlineUrl + "\"}", DonateAgain.class));
        idleUntil(() -> sheet(main) != null && visibleTexts(sheet(main).requireView()).contains(name));
        return sheet(main).requireView();
    }

    /** The basket's only line, as the stand-in keeps it. */
    static JsonObject onlyLine(String key) {
        // Checking the count first makes a test fail clearly if the add wrote no lines or several,
        // before get(0) is reached.
        assertEquals(1, backend.basketLineCount(key));
        return call("POST", "donate/basket/get?basketKey=" + key).getAsJsonArray("BasketLines").get(0).getAsJsonObject();
    }

    @Test
    public void aGuestAddsADonationForAGroupWithTheirContact() {
        MainActivity main = main();
        View root = open(main, new Donation("water-well"), "Build a water well");
        EditText price = root.findViewById(R.id.etPrice);
        // With an empty amount, the click shows the amount message at once and adds nothing.
        price.setText("");
        root.findViewById(R.id.btnAction).performClick();
        assertTrue(visibleTexts(root).contains(app().getString(R.string.validation_enter_amount)));

        price.setText("75");
        ((Spinner) root.findViewById(R.id.spDonatorType)).setSelection(1);
        idleFor(300);
        root.findViewById(R.id.btnAction).performClick();
        assertTrue(visibleTexts(root).contains(app().getString(R.string.validation_enter_group_name)));
        AutoCompleteTextView group = root.findViewById(R.id.actvGroupName);
        // Two letters bring no suggestions even after 1.5 s, while three letters open the popup,
        // so suggestions start at three characters.
        group.setText("Fa");
        idleFor(1500);
        assertFalse(group.isPopupShowing());
        group.setText("Fam");
        idleUntil(group::isPopupShowing);
        ((EditText) root.findViewById(R.id.etFullName)).setText("Ali Veli");
        ((EditText) root.findViewById(R.id.etMailAddress)).setText("ali@example.org");
        ((EditText) root.findViewById(R.id.etPhoneNumber)).setText("5321234567");
        root.findViewById(R.id.btnAction).performClick();
        idleUntil(() -> sheet(main) == null);

        JsonObject line = onlyLine(AppPreferences.getInstance(app()).getBasketKey());
        assertEquals(75, line.get("Amount").getAsDouble(), 0);
        // The stored group name is the full one from the suggestions, not the three letters that
        // were typed.
        assertEquals("Family Demir", line.get("GroupName").getAsString());
        JsonObject contact = line.getAsJsonObject("AccountCard");
        assertEquals("Ali Veli", contact.get("Name").getAsString());
        assertEquals("ali@example.org", contact.get("Mail").getAsString());
        // The ten typed digits are stored with "+90" in front, giving "+905321234567".
        assertEquals("+905321234567", contact.get("GSM").getAsString());
    }

    @Test
    public void aGuestSponsorshipShowsTheLoginRowAndStillAdds() {
        // As a guest, the sponsor spinner is disabled and shows the login-required text. The add
        // still succeeds, with SponsorID 0.
        MainActivity main = main();
        View root = open(main, new Donation("yetimodeme"), "Orphan sponsorship");
        Spinner sponsor = root.findViewById(R.id.spSponsor);
        assertFalse(sponsor.isEnabled());
        assertTrue(visibleTexts(sponsor).contains(app().getString(R.string.sponsorship_login_required)));

        ((EditText) root.findViewById(R.id.etPrice)).setText("100");
        root.findViewById(R.id.btnAction).performClick();
        idleUntil(() -> sheet(main) == null);
        assertEquals(0, onlyLine(AppPreferences.getInstance(app()).getBasketKey()).get("SponsorID").getAsInt());
    }

    @Test
    public void donateAgainOpensTheSheetWithTheSignedInProfile() {
        // signIn runs before main() so that the sheet opens with the signed-in profile's name.
        signIn();
        MainActivity main = main();
        View root = openAgain(main, "food-parcel", "Food parcel");
        assertTrue(visibleTexts(root).contains("Ayse Demir"));

        root.findViewById(R.id.btnAction).performClick();
        idleUntil(() -> sheet(main) == null);
        JsonObject line = onlyLine(AppPreferences.getInstance(app()).getBasketKey());
        // No amount is typed, so 40 is the amount the sheet starts with. 102 is the food parcel's
        // OnlineID.
        assertEquals(102, line.get("OnlineID").getAsInt());
        assertEquals(40, line.get("Amount").getAsDouble(), 0);
        // When signed in, the line's contact name is JSON null, unlike the guest case where the
        // typed contact goes into AccountCard.
        assertTrue(line.getAsJsonObject("AccountCard").get("Name").isJsonNull());
    }
}
