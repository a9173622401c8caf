/*
 * Covers the support ticket flow. A signed-in user opens the account tab, reaches the demand list
 * and starts a ticket. The user picks a type and sends a message. Each finished screen's result is
 * replayed by hand into the screen that started it, innermost first, so the new ticket appears at
 * the top of the list and opens into a detail screen that shows the message. A second test checks
 * that a blank message is refused with a toast and the send screen stays open.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.view.layout.BottomBarLayout;

public class DemandActivityTest extends AppTestBase {

    @Test
    public void aUserOpensATicketThatThenShowsInTheListAndItsDetail() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomBarLayout bar = main.findViewById(R.id.bottomBarLayout);
        assertTrue(clickText(bar, main.getString(R.string.bottom_bar_account)));
        // Switching bottom tabs swaps the visible fragment; the fixed idle lets the account tab
        // appear before its support row is clicked.
        idleFor(300);
        assertTrue(main.findViewById(R.id.sivSupport).performClick());
        DemandActivity demands = next(main, DemandActivity.class);
        View list = demands.findViewById(R.id.rvDemands);
        // The existing tickets arrive asynchronously, so a known ticket title is awaited before
        // the list is used.
        idleUntil(() -> visibleTexts(list).contains("Receipt request"));

        assertTrue(demands.findViewById(R.id.llAddDemand).performClick());
        AddSupportTypeActivity types = next(demands, AddSupportTypeActivity.class);
        idleUntil(() -> visibleTexts(types.findViewById(R.id.rvSupportTypes)).contains("Other"));
        assertTrue(visibleTexts(types.findViewById(R.id.tvToolbarTitle)).contains("General support"));
        clickRow(types.findViewById(R.id.rvSupportTypes), "Other");
        AddSupportSubTypeActivity send = next(types, AddSupportSubTypeActivity.class);
        ((EditText) send.findViewById(R.id.etMessage)).setText("Where is my receipt?");
        send.findViewById(R.id.btnSend).performClick();
        // Sending is asynchronous, and the screen only has a result to hand back once it is
        // finishing.
        idleUntil(send::isFinishing);
        // The results must be replayed in this order: the send screen's result reaches the type
        // screen, which then finishes itself, and only then does the type screen's result reach
        // the demand list.
        returnResult(send, types);
        assertTrue(types.isFinishing());
        returnResult(types, demands);

        idleUntil(() -> visibleTexts(list).contains("Other"));
        // The prompt appears only after a ticket was created through the result chain above.
        assertEquals(View.VISIBLE, demands.createdTicketPrompt.getVisibility());
        // The new ticket must be the first row, not only somewhere in the list.
        assertEquals("Other", visibleTexts(list).get(0));
        clickRow(list, "Other");
        SupportDetailActivity detail = next(demands, SupportDetailActivity.class);
        idleUntil(() -> visibleTexts(detail.getWindow().getDecorView()).contains("Where is my receipt?"));
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("Awaiting reply"));
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        signIn();
        AddSupportTypeActivity types = Robolectric.buildActivity(AddSupportTypeActivity.class).setup().get();
        idleUntil(() -> visibleTexts(types.findViewById(R.id.rvSupportTypes)).contains("Other"));
        clickRow(types.findViewById(R.id.rvSupportTypes), "Other");
        AddSupportSubTypeActivity send = next(types, AddSupportSubTypeActivity.class);
        ((EditText) send.findViewById(R.id.etMessage)).setText("   ");
        send.findViewById(R.id.btnSend).performClick();
        idleFor(500);
        assertEquals(send.getString(R.string.add_support_empty_message), ShadowToast.getTextOfLatestToast());
        // After the refusal the send screen stays open, so the user can still type a message.
        assertFalse(send.isFinishing());
    }

    /** Clicks the row (the nearest parent with a click listener) of the text shown in the list. */
    static void clickRow(View list, String text) {
        // Matches by findViewsWithText, so any view whose text contains the string counts, not
        // only an exact match.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only the first match is used; if nothing matches, get(0) throws and the test fails.
        View view = found.get(0);
        // Climbs from the text view through its parents until one has a click listener, so the
        // click reaches the row's handler rather than the label.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static void returnResult(Activity from, Activity to) {
        // Looks up the intent that `to` last started for a result and delivers `from`'s result
        // code and data for it, so `from` must have set its result before this is called.
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent,
                shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }
}
