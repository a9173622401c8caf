package org.sytanix.mobilbagis.controller.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.BankAccountActivity;
import org.sytanix.mobilbagis.controller.activity.CardActivity;
import org.sytanix.mobilbagis.controller.activity.DemandActivity;
import org.sytanix.mobilbagis.controller.activity.DonateCategoriesActivity;
import org.sytanix.mobilbagis.controller.activity.MainActivity;
import org.sytanix.mobilbagis.controller.activity.OrphanActivity;
import org.sytanix.mobilbagis.controller.activity.QurbanActivity;
import org.sytanix.mobilbagis.controller.activity.SettingsActivity;
import org.sytanix.mobilbagis.controller.activity.WelcomeActivity;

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
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignedInUserSeesTheSummaryCountsAndTheMenuOpensTheirScreens() {
        signIn();
        MainActivity main = mainOnAccount();
        View account = main.findViewById(R.id.frAccount);
        idleUntil(() -> text(account, R.id.tvCardCount).equals("2"));
        assertTrue(visibleTexts(main.findViewById(R.id.frGuestAccount)).isEmpty());
        int donates = Integer.parseInt(text(account, R.id.tvDonateCount));

        int basketId = call("POST", "donate/basket/add?onlineid=101&amount=25&LineCount=1&Mail=ayse@example.org").get("BasketID").getAsInt();
        backend.markPaid(basketId);
        assertTrue(clickText(main.findViewById(R.id.bottomBarLayout), "Home"));
        assertTrue(clickText(main.findViewById(R.id.bottomBarLayout), "Account"));
        idleUntil(() -> text(account, R.id.tvDonateCount).equals(String.valueOf(donates + 1)));

        assertOpens(main, R.id.menuSponsorships, OrphanActivity.class);
        assertOpens(main, R.id.menuQurbans, QurbanActivity.class);
        assertOpens(main, R.id.menuCreditCards, CardActivity.class);
        assertOpens(main, R.id.menuDonates, DonateCategoriesActivity.class);
        assertOpens(main, R.id.sivSupport, DemandActivity.class);
        assertOpens(main, R.id.sivBankAccounts, BankAccountActivity.class);
        assertOpens(main, R.id.sivSettings, SettingsActivity.class);

        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        account.findViewById(R.id.sivContact).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+900000000000", dial.getDataString());
    }

    @Test
    public void aGuestSeesTheTipsThatTurnEveryFiveSecondsAndCanSignIn() {
        MainActivity main = mainOnAccount();
        View guest = main.findViewById(R.id.frGuestAccount);
        assertTrue(visibleTexts(main.findViewById(R.id.frAccount)).isEmpty());
        ViewPager2 tips = guest.findViewById(R.id.vpTips);
        assertEquals(4, tips.getAdapter().getItemCount());
        idleUntil(() -> visibleTexts(guest).contains("Sign in / Sign up"));
        int page = tips.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(page + 1, tips.getCurrentItem());

        assertOpens(main, R.id.sivBankAccounts, BankAccountActivity.class);
        assertTrue(clickText(guest, "Sign in / Sign up"));
        assertEquals(WelcomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
