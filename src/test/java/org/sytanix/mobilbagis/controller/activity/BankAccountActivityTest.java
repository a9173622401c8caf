/*
 * Opens the bank accounts list from the main screen's account tab, both as a guest and signed in.
 * It checks which banks are listed, the detail screen, its currency switch, and copying an IBAN to
 * the clipboard.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.view.layout.BottomBarLayout;

public class BankAccountActivityTest extends AppTestBase {

    @Test
    public void aGuestSeesTheBanksWithAccountsAndCopiesADetail() {
        BankAccountActivity banks = openFromAccountTab(R.id.frGuestAccount);
        View list = banks.findViewById(R.id.rvBanks);
        // A bank without accounts must not appear among the list's texts.
        assertFalse(visibleTexts(list).contains("Closed Bank"));

        DemandActivityTest.clickRow(list, "Demo Bank");
        BankDetailActivity detail = next(banks, BankDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        assertTrue(visibleTexts(root).contains("DEMOTRIS"));
        assertTrue(visibleTexts(root).contains("TR00 0001 0000 0000 0000 0000 01"));
        // Switching the segment to USD changes the IBAN shown, so the copied text ends in 02 where
        // the first one shown ends in 01.
        assertTrue(clickText(detail.findViewById(R.id.segmentedButtonGroup), "USD"));
        detail.findViewById(R.id.ibCopyIban).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TR00 0001 0000 0000 0000 0000 02", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The done row finishes the detail screen at once, without waiting for any reply.
        detail.findViewById(R.id.llDone).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aSignedInUserSeesTheBanksToo() {
        signIn();
        BankAccountActivity banks = openFromAccountTab(R.id.frAccount);
        // Counts visible texts rather than rows, so exactly two strings must show in the list.
        assertEquals(2, visibleTexts(banks.findViewById(R.id.rvBanks)).size());
    }

    /** Opens Main's account tab and taps its bank accounts entry, waiting for the banks. */
    private static BankAccountActivity openFromAccountTab(int fragment) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomBarLayout bar = main.findViewById(R.id.bottomBarLayout);
        // The tab is found by its label text from the app's string resources.
        assertTrue(clickText(bar, main.getString(R.string.bottom_bar_account)));
        // Gives the tab switch time to attach its fragment before its views are looked up.
        idleFor(300);
        // Guests and signed-in users get different account fragments, but both contain the bank
        // accounts entry, so the caller passes the container id.
        assertTrue(main.findViewById(fragment).findViewById(R.id.sivBankAccounts).performClick());
        BankAccountActivity banks = next(main, BankAccountActivity.class);
        // The list fills only after the server replies, so the test waits for a known bank name.
        idleUntil(() -> visibleTexts(banks.findViewById(R.id.rvBanks)).contains("Sample Bank"));
        return banks;
    }
}
