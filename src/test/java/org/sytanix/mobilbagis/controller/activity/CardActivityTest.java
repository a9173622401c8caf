/*
 * Checks the card screen after a sign-in. The orders list loads one order, and tapping it opens
 * that order's detail, where the support row starts the ticket screen for a result. The cards
 * segment then lists two cards in the same RecyclerView, and tapping one opens its detail showing
 * the same order. The action button must then finish the card screen with RESULT_OK.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.sytanix.mobilbagis.controller.activity.DonateCategoriesActivityTest.tapRow;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;

public class CardActivityTest extends AppTestBase {

    @Test
    public void ordersAndCardsOpenTheirDetailAndSupportOpensATicket() {
        signIn();
        CardActivity cards = Robolectric.buildActivity(CardActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.rvCart);
        // The list fills asynchronously, so the test idles until the adapter holds exactly one
        // order before it reads any text.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Monthly orphan support", "5555 55** **** 4444", "₺ 100"), visibleTexts(list));

        tapRow(list, "Monthly orphan support");
        CardDetailActivity order = next(cards, CardDetailActivity.class);
        List<String> summary = visibleTexts(order.findViewById(R.id.llContainer));
        assertTrue(summary.containsAll(List.of("MasterCard", "5555 55** **** 4444")));
        order.findViewById(R.id.llSupport).performClick();
        // The started intent is only recorded, not run, so the ticket screen is checked by its
        // class and request code alone.
        ShadowActivity.IntentForResult support = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(AddSupportTypeActivity.class.getName(), support.intent.getComponent().getClassName());
        assertEquals(AddSupportTypeActivity.REQUEST_ADD_TICKET, support.requestCode);

        // The cards segment reuses the list found earlier, and the short idle lets it rebind
        // before its texts are read.
        assertTrue(clickText(cards.findViewById(R.id.segmentedButtonGroup), cards.getString(R.string.card_fragment_cards_segment)));
        idleFor(100);
        assertEquals(List.of("5555 55** **** 4444", "MasterCard", "4111 11** **** 1111", "Visa"), visibleTexts(list));
        tapRow(list, "5555 55** **** 4444");
        CardDetailActivity card = next(cards, CardDetailActivity.class);
        assertEquals(List.of("Monthly orphan support", "5555 55** **** 4444", "₺ 100"), visibleTexts(card.findViewById(R.id.rvCards)));

        // The action button is on the card screen itself, not on a detail screen opened from it.
        cards.findViewById(R.id.btnAction).performClick();
        assertTrue(cards.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cards).getResultCode());
    }
}
