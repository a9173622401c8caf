/*
 * Tests donation history. A signed-in user sees two donation types, opens one and pages through
 * its donations with a "More" row, from six rows to seven. Tapping a donation opens its receipt.
 * The action button must finish the list with RESULT_OK. A guest gets a sign-in toast and empty
 * lists on both the categories and the qurban screens. The exact-text row tap helper here is also
 * used by the card test.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;

public class DonateCategoriesActivityTest extends AppTestBase {

    @Test
    public void aTypeListsItsDonationsPageByPageAndADonationOpensItsReceipt() {
        signIn();
        DonateCategoriesActivity categories = Robolectric.buildActivity(DonateCategoriesActivity.class).setup().get();
        RecyclerView types = categories.findViewById(R.id.rvDonateCategories);
        // Both types load asynchronously, so the test waits for exactly two rows before checking
        // titles and the count label.
        idleUntil(() -> types.getAdapter().getItemCount() == 2);
        assertTrue(visibleTexts(types).containsAll(List.of("Online donation", "7 donations", "Cash donation")));

        tapRow(types, "Online donation");
        DonateActivity donate = next(categories, DonateActivity.class);
        RecyclerView donates = donate.findViewById(R.id.rvDonates);
        // The first page shows six rows; the "More" button is reached by scrolling to the sixth,
        // at position 5.
        idleUntil(() -> donates.getAdapter().getItemCount() == 6);
        List<String> first = visibleTexts(donates);
        assertEquals(List.of("10 June 2024", "Water well", "Ayse Demir", "150 TL", "Orphan support"), first.subList(0, 5));
        donates.scrollToPosition(5);
        idleFor(200);
        assertTrue(clickText(donates, "More"));
        // Clicking "More" adds one row, bringing the total to seven, and the new last row is
        // scrolled into view before its texts are read.
        idleUntil(() -> donates.getAdapter().getItemCount() == 7);
        donates.scrollToPosition(6);
        idleFor(200);
        List<String> last = visibleTexts(donates);
        // Only the last seven visible texts are compared, because earlier rows may still be laid
        // out above them.
        assertEquals(List.of("11 March 2024", "Winter aid", "Ayse Demir", "90 TL", "Iftar", "Ayse Demir", "40 TL"),
                last.subList(last.size() - 7, last.size()));

        tapRow(donates, "Iftar");
        DonationReceiptActivity receipt = next(donate, DonationReceiptActivity.class);
        List<String> texts = visibleTexts(receipt.findViewById(android.R.id.content));
        assertTrue(texts.containsAll(List.of("Iftar", "40 TL", "Online", "11 March 2024")));
        assertTrue(texts.contains(receipt.getString(R.string.online_donation)));

        donate.findViewById(R.id.btnAction).performClick();
        assertTrue(donate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(donate).getResultCode());
    }

    @Test
    public void aGuestIsToldToSignInAndSeesNoRecords() {
        DonateCategoriesActivity categories = Robolectric.buildActivity(DonateCategoriesActivity.class).setup().get();
        // No sign-in happens in this test, so the screen's toast is the signal that loading gave
        // up.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please sign in", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) categories.findViewById(R.id.rvDonateCategories)).getAdapter().getItemCount());

        // The first screen's toast would otherwise still count as the latest, and the qurban check
        // would pass without that screen showing anything.
        ShadowToast.reset();
        QurbanActivity qurbans = Robolectric.buildActivity(QurbanActivity.class).setup().get();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please sign in", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) qurbans.findViewById(R.id.rvQurban)).getAdapter().getItemCount());
    }

    /** Clicks the nearest clickable view around the text, as a tap on the row would. */
    public static void tapRow(View root, String text) {
        // Unlike the demand test's row helper, this needs the whole text of a TextView to match,
        // and it fails with a message instead of throwing when nothing fits.
        View view = find(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            // The climb stops at the first parent that is not a View, such as the view root, and
            // the assertion below then fails.
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertTrue("no row shows " + text, view != null && view.performClick());
    }

    private static View find(View root, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text in a TextView
        // still matches a plain String.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // The search is depth-first in child order and returns the first match; if no view
            // matches it returns null.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
