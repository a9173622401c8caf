/*
 * Tests the Account tab of MainActivity for a signed-in user, a newly registered user and a guest.
 * mainOnAccount builds MainActivity and taps "Account" in the bottom bar. frAccount holds the
 * signed-in view and frGuestAccount the guest view, and each test checks that the other one shows
 * no text. The summary counts come from the backend, so each test waits on one count before it
 * reads the rest.
 */
package org.sytanix.mobilbagis.controller.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.BankAccountActivity;
import org.sytanix.mobilbagis.controller.activity.CardActivity;
import org.sytanix.mobilbagis.controller.activity.DemandActivity;
import org.sytanix.mobilbagis.controller.activity.DonateActivity;
import org.sytanix.mobilbagis.controller.activity.DonateCategoriesActivity;
import org.sytanix.mobilbagis.controller.activity.DonateCategoriesActivityTest;
import org.sytanix.mobilbagis.controller.activity.MainActivity;
import org.sytanix.mobilbagis.controller.activity.OrphanActivity;
import org.sytanix.mobilbagis.controller.activity.QurbanActivity;
import org.sytanix.mobilbagis.controller.activity.SettingsActivity;
import org.sytanix.mobilbagis.controller.activity.WelcomeActivity;
import org.sytanix.mobilbagis.controller.fragment.popup.DonatePopupSheetFragmentTest;
import org.sytanix.mobilbagis.helper.AppPreferences;
import org.sytanix.mobilbagis.model.entity.Profile;

public class AccountFragmentTest extends AppTestBase {

    private static MainActivity mainOnAccount() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(clickText(main.findViewById(R.id.bottomBarLayout), "Account"));
        return main;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps each entry and names the screen it starts. */
    private static void assertOpens(MainActivity main, int entry, Class<?> screen) {
        main.findViewById(entry).performClick();
        // getNextStartedActivity takes the intent out of the queue, so each call checks only the
        // entry just tapped.
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignedInUserSeesTheSummaryCountsAndTheMenuOpensTheirScreens() {
        signIn();
        MainActivity main = mainOnAccount();
        View account = main.findViewById(R.id.frAccount);
        // Waiting for the card count to reach "2" makes sure the summary has loaded; the donation
        // and proxy counts are then read without waiting.
        idleUntil(() -> text(account, R.id.tvCardCount).equals("2"));
        assertTrue(visibleTexts(main.findViewById(R.id.frGuestAccount)).isEmpty());
        // As many as "My donations" and "My qurbans" list.
        assertEquals("8", text(account, R.id.tvDonateCount));
        assertEquals("3", text(account, R.id.tvProxyCount));

        assertOpens(main, R.id.menuSponsorships, OrphanActivity.class);
        assertOpens(main, R.id.menuQurbans, QurbanActivity.class);
        assertOpens(main, R.id.menuCreditCards, CardActivity.class);
        assertOpens(main, R.id.menuDonates, DonateCategoriesActivity.class);
        assertOpens(main, R.id.sivSupport, DemandActivity.class);
        assertOpens(main, R.id.sivBankAccounts, BankAccountActivity.class);
        assertOpens(main, R.id.sivSettings, SettingsActivity.class);

        // CALL_PHONE is granted before the contact entry is tapped. The test then expects an
        // ACTION_DIAL intent with a tel: URI, not a direct call.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        account.findViewById(R.id.sivContact).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+900000000000", dial.getDataString());
    }

    @Test
    public void aNewUserInheritsNoRecordsAndTheirPaidBasketIsListedAmongTheirDonations() {
        // Registers a fresh account on the backend and writes its token, account id and profile
        // into AppPreferences by hand, the same three values the e-mail log-in saves, so the app
        // runs as this user.
        JsonObject session = call("GET", "account/register?Name=Deniz%20Ak&Pass=pw7&Mail=deniz@example.org");
        AppPreferences preferences = AppPreferences.getInstance(app());
        preferences.saveToken(session.get("token").getAsString());
        preferences.setAccountId(session.get("accountId").getAsInt());
        preferences.saveProfile(new Gson().fromJson(session.get("profile"), Profile.class));
        // The first basket names the donor by Name and Mail and is marked paid directly on the
        // backend: one line of 25 on online id 101.
        int basketId = call("POST", "donate/basket/add?onlineid=101&amount=25&LineCount=1&Name=Deniz%20Ak&Mail=deniz@example.org").get("BasketID").getAsInt();
        backend.markPaid(basketId);
        // Signed in, the sheet sends no contact: the session names the donor of the second basket.
        MainActivity home = DonatePopupSheetFragmentTest.main();
        DonatePopupSheetFragmentTest.openAgain(home, "food-parcel", "Food parcel").findViewById(R.id.btnAction).performClick();
        idleUntil(() -> DonatePopupSheetFragmentTest.sheet(home) == null);
        // The second basket is found through the key the app stored while the sheet was used, and
        // it is then marked paid. The account now has two paid donations.
        backend.markPaid(call("POST", "donate/basket/get?basketKey=" + preferences.getBasketKey()).get("BasketID").getAsInt());

        MainActivity main = mainOnAccount();
        View account = main.findViewById(R.id.frAccount);
        // Only the donation count rises, to 2; card, orphan and proxy counts stay "0" because a
        // new account inherits no records.
        idleUntil(() -> text(account, R.id.tvDonateCount).equals("2"));
        for (int count : new int[]{R.id.tvCardCount, R.id.tvOrphanCount, R.id.tvProxyCount}) {
            assertEquals("0", text(account, count));
        }

        main.findViewById(R.id.menuDonates).performClick();
        DonateCategoriesActivity categories = next(main, DonateCategoriesActivity.class);
        RecyclerView types = categories.findViewById(R.id.rvDonateCategories);
        // The category list holds a single row. After "Online donation" is tapped, the donation
        // list holds both baskets under one "Today" header, with 40 TL for the food parcel and 25
        // TL for the well.
        idleUntil(() -> types.getAdapter().getItemCount() == 1);
        DonateCategoriesActivityTest.tapRow(types, "Online donation");
        RecyclerView donates = next(categories, DonateActivity.class).findViewById(R.id.rvDonates);
        idleUntil(() -> donates.getAdapter().getItemCount() == 2);
        List<String> rows = visibleTexts(donates); // both paid today
        assertEquals("Today", rows.get(0));
        assertTrue(rows.containsAll(List.of("Food parcel", "40 TL", "Build a water well", "25 TL")));
    }

    @Test
    public void aGuestSeesTheTipsThatTurnEveryFiveSecondsAndCanSignIn() {
        MainActivity main = mainOnAccount();
        View guest = main.findViewById(R.id.frGuestAccount);
        assertTrue(visibleTexts(main.findViewById(R.id.frAccount)).isEmpty());
        ViewPager2 tips = guest.findViewById(R.id.vpTips);
        // The tips pager has four pages. Advancing the main looper by five seconds moves the
        // current page up by exactly one.
        assertEquals(4, tips.getAdapter().getItemCount());
        idleUntil(() -> visibleTexts(guest).contains("Sign in / Sign up"));
        int page = tips.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(page + 1, tips.getCurrentItem());

        // Bank accounts open for guests too. The sign-in text starts WelcomeActivity and finishes
        // main.
        assertOpens(main, R.id.sivBankAccounts, BankAccountActivity.class);
        assertTrue(clickText(guest, "Sign in / Sign up"));
        assertEquals(WelcomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
