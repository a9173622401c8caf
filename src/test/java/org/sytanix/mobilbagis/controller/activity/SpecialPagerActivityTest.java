/*
 * These tests open the special donation pager with SpecialPagerActivity.launch from a running
 * MainActivity, using a GoodDeed parsed from JSON, and wait until the last price page shows. A
 * guest who picks the second price is sent to the POS screen; once paid, the payment result there
 * names 250.0. A signed-in user's stored card starts the result screen and closes the card sheet.
 * For deed 501, whose JSON has no prices, add to basket finishes the pager with RESULT_OK and
 * leaves one line named after the deed. sheet, started and cardSheet are static helpers used
 * across the tests.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.popup.SpecialRegisteredCardsSheetFragment;
import org.sytanix.mobilbagis.helper.AppPreferences;
import org.sytanix.mobilbagis.model.entity.data.GoodDeed;

public class SpecialPagerActivityTest extends AppTestBase {

    /** The pager as the home screen opens it for a special donation with two prices. */
    static SpecialPagerActivity pager() {
        // A deed with two prices, 50 and 250 TL; the second page shows "TL 250", so that is the
        // text awaited.
        return pager("{\"id\":\"101\",\"name\":\"Water for a village\",\"color\":\"#1E88E5\",\"prices\":["
                + "{\"name\":\"One metre\",\"amount\":50,\"exchange\":\"TL\"},{\"name\":\"Five metres\",\"amount\":250,\"exchange\":\"TL\"}]}", "TL 250");
    }

    static SpecialPagerActivity pager(String deedJson, String lastPrice) {
        GoodDeed deed = new Gson().fromJson(deedJson, GoodDeed.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SpecialPagerActivity.launch(main, deed, MainActivity.REQUEST_BASKET_ADD);
        SpecialPagerActivity pager = next(main, SpecialPagerActivity.class);
        // Seeing the last price's text confirms that all the price pages are in place.
        idleUntil(() -> visibleTexts(pager.findViewById(R.id.viewPager2)).contains(lastPrice));
        return pager;
    }

    static SpecialRegisteredCardsSheetFragment sheet(SpecialPagerActivity pager) {
        // Returns null when no card sheet is attached, and callers poll it.
        return (SpecialRegisteredCardsSheetFragment) pager.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SpecialRegisteredCardsSheetFragment).findFirst().orElse(null);
    }

    static Intent started(Activity from) {
        Intent[] started = new Intent[1];
        // The lambda stores the started intent in a one-element array and polls until one appears.
        idleUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Opens the card sheet of a signed-in user and waits for the cards. */
    static View cardSheet(SpecialPagerActivity pager) {
        pager.findViewById(R.id.btnStartShare).performClick();
        // The sheet counts as ready once it shows the signed-in account's masked card.
        idleUntil(() -> sheet(pager) != null && visibleTexts(sheet(pager).requireView()).contains("5555 55** **** 4444"));
        return sheet(pager).requireView();
    }

    @Test
    public void aGuestPaysThePickedPriceOnThePosPage() {
        SpecialPagerActivity pager = pager();
        ((ViewPager2) pager.findViewById(R.id.viewPager2)).setCurrentItem(1, false);
        // Page 1 is the second price, 250 TL.
        pager.findViewById(R.id.btnStartShare).performClick();

        Intent pos = started(pager);
        assertEquals(PosActivity.class.getName(), pos.getComponent().getClassName());
        String basketId = pos.getStringExtra("EXTRA_BASKET_ID");
        // The POS URL is the backend URL plus "external/pos/" plus the basket id the pager
        // created.
        assertEquals(backend.url() + "external/pos/" + basketId, pos.getStringExtra("EXTRA_URL"));
        // The id comes as a String extra, so it is parsed before being marked paid.
        backend.markPaid(Integer.parseInt(basketId));
        assertTrue(call("GET", "donate/basket/mobile/payment/result?BasketID=" + basketId)
                .get("PaymentMessage").getAsString().contains("250.0"));
    }

    @Test
    public void aSignedInUserPaysWithAStoredCardAndTheSheetCloses() {
        signIn();
        SpecialPagerActivity pager = pager();
        View sheet = cardSheet(pager);
        // The sheet also offers paying with a new card.
        assertTrue(visibleTexts(sheet).contains(app().getString(R.string.registered_cards_fragment_new_card_donation_button)));
        ((android.view.ViewGroup) sheet.findViewById(R.id.llContainer)).getChildAt(0).findViewById(R.id.llRoot).performClick();
        // After the first card is tapped, the finish button shows ₺50, the price of page 0, which
        // the test never changed.
        assertTrue(visibleTexts(sheet).contains(app().getString(R.string.registered_cards_fragment_finish_donation_button, "₺50")));
        sheet.findViewById(R.id.btnPayViaCard).performClick();

        assertEquals(PosResultActivity.class.getName(), started(pager).getComponent().getClassName());
        // Paying with the stored card also dismisses the sheet.
        idleUntil(() -> sheet(pager) == null);
    }

    @Test
    public void aSignedInUserAddsThePriceToTheBasketAndThePagerReturnsOk() {
        signIn();
        // The seed's special deed: its prices come from the special donations.
        SpecialPagerActivity pager = pager("{\"id\":\"501\",\"name\":\"Qurban for a family\",\"color\":\"#E53935\"}", "TL 150");
        // The same card sheet carries the add-to-basket button.
        cardSheet(pager).findViewById(R.id.btnAddToBasket).performClick();
        idleUntil(pager::isFinishing);

        // The pager finishes with RESULT_OK after adding.
        assertEquals(Activity.RESULT_OK, shadowOf(pager).getResultCode());
        String key = AppPreferences.getInstance(app()).getBasketKey();
        assertEquals(1, backend.basketLineCount(key));
        // The single line is named after the deed.
        assertEquals("Qurban for a family", call("POST", "donate/basket/get?basketKey=" + key)
                .getAsJsonArray("BasketLines").get(0).getAsJsonObject().get("ContentName").getAsString());
    }
}
