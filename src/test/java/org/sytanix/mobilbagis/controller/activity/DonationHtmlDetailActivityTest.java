/*
 * Tests the donation page screen. Opened from a home card, it loads its title, counters and HTML
 * body. Its top button opens the donation sheet, and its share button passes the page address to a
 * chooser. A basket-add notice finishes it with RESULT_OK. Opened by address alone, a qurban
 * donation's bottom button opens the qurban sheet, an orphan sponsorship's top button starts the
 * sponsorship explorer, and an unknown address shows the server's message with no details.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.sytanix.mobilbagis.controller.fragment.HomeFragmentTest.card;
import static org.sytanix.mobilbagis.controller.fragment.HomeFragmentTest.sheetDonation;
import static org.sytanix.mobilbagis.controller.fragment.HomeFragmentTest.startMain;
import static org.sytanix.mobilbagis.controller.fragment.HomeFragmentTest.started;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.popup.DonatePopupSheetFragment;
import org.sytanix.mobilbagis.controller.fragment.popup.QurbanPopupSheetFragment;
import org.sytanix.mobilbagis.model.entity.donate.Donation;

public class DonationHtmlDetailActivityTest extends AppTestBase {

    /** Opens the page of a donation the way a deep link does: only its address is known. */
    private static DonationHtmlDetailActivity open(MainActivity main, String localUrl) {
        // The donation carries only its address, so the screen must fetch everything else itself;
        // the request code is the one the main screen uses for basket adds.
        DonationHtmlDetailActivity.startDonationDetailForResult(main, new Donation(localUrl), true, MainActivity.REQUEST_BASKET_ADD);
        return next(main, DonationHtmlDetailActivity.class);
    }

    /** The text a share hands to the chooser. */
    public static String shared(Activity activity) {
        // The share starts a chooser whose wrapped EXTRA_INTENT holds the shared text; reading the
        // next started activity also consumes it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void theDetailLoadsAndItsButtonsOpenTheSheetAndShareTheLink() {
        MainActivity main = startMain();
        card(main, 1).findViewById(R.id.flContainer).performClick();
        DonationHtmlDetailActivity detail = next(main, DonationHtmlDetailActivity.class);
        View content = detail.findViewById(android.R.id.content);
        // Page data loads asynchronously, so the category title is awaited before any other check.
        idleUntil(() -> visibleTexts(content).contains("Water Wells"));
        assertTrue(visibleTexts(content).containsAll(Arrays.asList("Build a water well", "%40", "12 people donated", "Donate")));
        assertEquals("<h1>Build a water well</h1><p>Clean water for a village</p>", loadedPage(detail.findViewById(R.id.webView)));

        detail.findViewById(R.id.btnActionTop).performClick();
        // The sheet opened by the top button must carry the id of the donation this page loaded.
        assertEquals(101, sheetDonation(detail).getID());

        detail.findViewById(R.id.btnShare).performClick();
        assertEquals("https://www.charity.example/en/donate/water-well", shared(detail));

        // This calls the screen's listener path directly with the sheet's basket-add code, the
        // same path the sheet's add takes, without going through the sheet itself.
        detail.notifyListeners(DonatePopupSheetFragment.BASKET_ADD_REQUEST_CODE);
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void aQurbanDonationOpensTheQurbanSheetAndASponsorshipItsOwnScreen() {
        MainActivity main = startMain();
        DonationHtmlDetailActivity qurban = open(main, "qurban-share");
        idleUntil(() -> visibleTexts(qurban.findViewById(android.R.id.content)).contains("Qurban share"));
        qurban.findViewById(R.id.btnActionBottom).performClick();
        // The qurban sheet is added as a fragment asynchronously, so the test waits for it to show
        // up in the fragment manager.
        idleUntil(() -> qurban.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof QurbanPopupSheetFragment));

        DonationHtmlDetailActivity orphan = open(main, "yetimodeme");
        idleUntil(() -> visibleTexts(orphan.findViewById(android.R.id.content)).contains("Orphan sponsorship"));
        assertTrue(visibleTexts(orphan.findViewById(android.R.id.content)).contains(orphan.getString(R.string.donation_card_sponsor_button)));
        orphan.findViewById(R.id.btnActionTop).performClick();
        // For a sponsorship the top button starts the sponsorship explorer instead of a donation
        // sheet.
        assertEquals(SponsorshipExploreActivity.class.getName(), started(orphan));
    }

    @Test
    public void anUnknownDonationShowsTheServersMessage() {
        MainActivity main = startMain();
        DonationHtmlDetailActivity detail = open(main, "no-such-donation");
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No such donation: no-such-donation", ShadowToast.getTextOfLatestToast());
        // On failure the upper info area stays empty, so no stale or partial data is shown.
        assertTrue(visibleTexts(detail.findViewById(R.id.llInfoContainerTop)).isEmpty());
    }
}
