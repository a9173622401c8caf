/*
 * Pays a basket with a card the seeded user has stored. Before each test, setup signs in, creates
 * a basket holding donation 101 at 50, stores its key and id in AppPreferences, opens the basket
 * tab and taps finish to bring up the cards sheet. One test pays with a chosen stored card and
 * checks the result screen's extras. The other asks for a new card and checks the address loaded
 * in the POS page's WebView.
 */
package org.sytanix.mobilbagis.controller.fragment.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.MainActivity;
import org.sytanix.mobilbagis.controller.activity.PosActivity;
import org.sytanix.mobilbagis.controller.activity.PosResultActivity;
import org.sytanix.mobilbagis.helper.AppPreferences;

import com.google.gson.JsonObject;

/** The seeded user, who has two stored cards, pays a basket from the basket tab. */
public class RegisteredCardsSheetFragmentTest extends AppTestBase {

    /**
     * Set in openTheSheet before every test.
     */
    private MainActivity main;
    /**
     * Kept because both the result screen's extra and the POS address must carry this id.
     */
    private int basketId;

    @Before
    public void openTheSheet() {
        signIn();
        JsonObject basket = call("POST", "donate/basket/add?onlineid=101&amount=50&LineCount=1");
        basketId = basket.get("BasketID").getAsInt();
        AppPreferences.getInstance(app()).setBasketKey(basket.get("BasketKey").getAsString());
        // Both the key and the id are stored; the id is what later reaches the payment screens.
        AppPreferences.getInstance(app()).setBasketId(basketId);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(clickText(main.findViewById(R.id.bottomBarLayout), main.getString(R.string.bottom_bar_basket)));
        View cart = main.findViewById(R.id.frCart);
        // The finish label is tapped only once it is visible in the cart, since the cart fills in
        // after the tab opens.
        idleUntil(() -> visibleTexts(cart).contains(main.getString(R.string.finish_donation)));
        assertTrue(clickText(cart, main.getString(R.string.finish_donation)));
    }

    private View sheet() {
        // A one-element array lets the lambda assign a result, because a local variable captured
        // by a lambda must be effectively final.
        View[] view = new View[1];
        idleUntil(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof RegisteredCardsSheetFragment && fragment.getView() != null) {
                    view[0] = fragment.getView();
                }
            }
            // Waiting for "Visa" makes sure the stored cards have loaded, not just that the
            // sheet's view exists.
            return view[0] != null && visibleTexts(view[0]).contains("Visa");
        });
        return view[0];
    }

    @Test
    public void completePaysWithTheChosenCard() {
        View sheet = sheet();
        // The button text is filled with "₺50", the amount of the basket made in setup.
        String complete = main.getString(R.string.registered_cards_fragment_finish_donation_button, "₺50");
        // Each card shows its brand and then its masked number, MasterCard first. The new-card and
        // complete buttons follow.
        assertEquals(Arrays.asList("MasterCard", "5555 55** **** 4444", "Visa", "4111 11** **** 1111",
                main.getString(R.string.registered_cards_fragment_new_card_donation_button), complete), visibleTexts(sheet));
        ViewGroup rows = sheet.findViewById(R.id.llContainer);
        // The first card starts selected.
        assertEquals(R.drawable.vector_icon_tick_selected, tick(rows, 0));

        // Tapping the second row moves the tick, so only one card is selected at a time.
        rows.getChildAt(1).findViewById(R.id.llRoot).performClick();
        assertEquals(R.drawable.vector_tick_unselected, tick(rows, 0));
        assertEquals(R.drawable.vector_icon_tick_selected, tick(rows, 1));
        assertTrue(clickText(sheet, complete));
        PosResultActivity result = next(main, PosResultActivity.class);
        assertTrue(result.getIntent().getBooleanExtra(PosResultActivity.EXTRA_FLAG, false));
        // The id is passed as a string extra, hence the conversion with "" + basketId.
        assertEquals("" + basketId, result.getIntent().getStringExtra("EXTRA_BASKET_ID"));
    }

    @Test
    public void anotherCardGoesToThePosPage() {
        assertTrue(clickText(sheet(), main.getString(R.string.registered_cards_fragment_new_card_donation_button)));
        PosActivity pos = next(main, PosActivity.class);
        // The address is the backend's base URL followed by "external/pos/" and the basket id; for
        // an id of 5 it ends in "external/pos/5".
        assertEquals(backend.url() + "external/pos/" + basketId, shadowOf((WebView) pos.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * getCreatedFromResId returns the resource id the drawable was inflated from, so tick state
     * can be compared against R.drawable ids.
     */
    private static int tick(ViewGroup rows, int index) {
        ImageView tick = rows.getChildAt(index).findViewById(R.id.ivTick);
        return shadowOf(tick.getDrawable()).getCreatedFromResId();
    }
}
