/*
 * Tests the basket tab: its lines and total, the plus and minus buttons, the bin that the minus
 * becomes at count one, clearing, and paying. basketOfTwo builds a guest basket on the backend and
 * stores its key and id in AppPreferences, where the cart reads them. openCart switches to the tab
 * and waits for rows. line reads a basket line back from the backend, so the tests check both the
 * screen and the backend state.
 */
package org.sytanix.mobilbagis.controller.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.MainActivity;
import org.sytanix.mobilbagis.controller.activity.PosActivity;
import org.sytanix.mobilbagis.controller.activity.PosResultActivity;
import org.sytanix.mobilbagis.helper.AppPreferences;

import org.sytanix.mobilbagis.view.layout.BottomBarLayout;

import app.model.MainTab;

import com.google.gson.JsonObject;

public class CartFragmentTest extends AppTestBase {


    /** A guest's basket of two lines on the stand-in, its key kept as the app keeps it. */
    static String basketOfTwo() {
        // The first add carries no basket key, so the backend creates a basket and answers its
        // BasketKey and BasketID. The second add passes that key to append a 40 line with count 2,
        // and the total is 50 + 40 = 90.
        JsonObject basket = call("POST", "donate/basket/add?onlineid=101&amount=50&LineCount=1");
        String key = basket.get("BasketKey").getAsString();
        call("POST", "donate/basket/add?onlineid=102&amount=40&LineCount=2&basketkey=" + key);
        // The key is what later reads on the backend use; the id ends up in the POS URL and in the
        // EXTRA_BASKET_ID extras.
        AppPreferences.getInstance(app()).setBasketKey(key);
        AppPreferences.getInstance(app()).setBasketId(basket.get("BasketID").getAsInt());
        return key;
    }

    /** The app from its main screen, on the basket tab once the basket has loaded. */
    static View openCart(MainActivity main) {
        assertTrue(clickText(main.findViewById(R.id.bottomBarLayout), main.getString(R.string.bottom_bar_basket)));
        View cart = main.findViewById(R.id.frCart);
        // The wait is on rvCart's child views, since rows appear only once the basket has loaded.
        idleUntil(() -> ((RecyclerView) cart.findViewById(R.id.rvCart)).getChildCount() > 0);
        return cart;
    }

    @Test
    public void theBasketShowsItsLinesAndTheirCountsFollowPlusMinusAndTheBin() {
        String key = basketOfTwo();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View cart = openCart(main);
        // Expected order: the clear button, then each line's name, amount and count, then the
        // total and the finish button.
        assertEquals(java.util.Arrays.asList("Clear basket", "Build a water well", "₺ 50", "1",
                "Food parcel", "₺ 40", "2", "₺ 90", main.getString(R.string.finish_donation)), visibleTexts(cart));

        RecyclerView rows = cart.findViewById(R.id.rvCart);
        View water = rows.getChildAt(0);
        TextView count = water.findViewById(R.id.tvCount);
        // Plus raises the water line on the backend to count 2 and amount 100, twice the 50. The
        // total becomes 100 + 40 = "₺ 140".
        water.findViewById(R.id.ibIncrement).performClick();
        idleUntil(() -> "2".contentEquals(count.getText()));
        assertEquals(2, line(key, 0).get("LineCount").getAsInt());
        assertEquals(100, line(key, 0).get("Amount").getAsDouble(), 0);
        TextView total = cart.findViewById(R.id.tvTotalAmount);
        assertEquals("₺ 140", total.getText().toString());

        water.findViewById(R.id.ibDecrement).performClick();
        idleUntil(() -> "1".contentEquals(count.getText()));
        assertEquals(1, line(key, 0).get("LineCount").getAsInt());

        // At one the minus is the bin: the line goes, on the stand-in and on the screen.
        water.findViewById(R.id.ibDecrement).performClick();
        idleUntil(() -> backend.basketLineCount(key) == 1 && rows.getAdapter().getItemCount() == 2);
        idleUntil(() -> !visibleTexts(cart).contains("Build a water well"));
        // With the water line gone, the total is the food parcel's 40 alone, and the bottom bar
        // shows a count of 1.
        assertEquals("₺ 40", total.getText().toString());
        idleUntil(() -> visibleTexts(main.findViewById(R.id.bottomBarLayout)).contains("1"));
    }

    @Test
    public void clearEmptiesTheBasketAndShowsTheEmptyState() {
        String key = basketOfTwo();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View cart = openCart(main);

        // Clearing leaves no lines on the backend, hides llBasket and shows llEmpty. Its
        // start-donating button switches to the DONATIONS tab and shows the category list.
        assertTrue(clickText(cart, "Clear basket"));
        idleUntil(() -> backend.basketLineCount(key) == 0 && cart.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cart.findViewById(R.id.llBasket).getVisibility());
        assertFalse(visibleTexts(cart).contains(main.getString(R.string.finish_donation)));
        assertTrue(visibleTexts(cart).contains(main.getString(R.string.cart_empty_h6b)));

        assertTrue(clickText(cart, main.getString(R.string.start_donating)));
        assertEquals(MainTab.DONATIONS, ((BottomBarLayout) main.findViewById(R.id.bottomBarLayout)).getCurrentlySelectedBar());
        assertEquals(View.VISIBLE, main.findViewById(R.id.frDonationCategory).getVisibility());
    }

    @Test
    public void aGuestPaysOnThePosPageOfTheBasket() {
        basketOfTwo();
        int id = AppPreferences.getInstance(app()).getBasketId();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View cart = openCart(main);

        assertTrue(clickText(cart, main.getString(R.string.finish_donation)));
        PosActivity pos = next(main, PosActivity.class);
        // The POS page loads backend.url() + "external/pos/" + the basket id, and the same id
        // travels as a string extra; a basket id of 7 would load ".../external/pos/7" with extra
        // "7".
        assertEquals(backend.url() + "external/pos/" + id, shadowOf((WebView) pos.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("" + id, pos.getIntent().getStringExtra("EXTRA_BASKET_ID"));
    }

    @Test
    public void aBasketThatCannotBePaidGoesToTheResult() {
        String key = basketOfTwo();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View cart = openCart(main);
        // The basket is emptied on the backend only after the cart has loaded, so the screen still
        // offers to finish. The finish button then opens PosResultActivity with the stored id
        // instead of the POS page.
        call("POST", "donate/basket/remove/?basketKey=" + key); // emptied elsewhere: the stand-in refuses to pay it

        assertTrue(clickText(cart, main.getString(R.string.finish_donation)));
        PosResultActivity result = next(main, PosResultActivity.class);
        assertEquals("" + AppPreferences.getInstance(app()).getBasketId(), result.getIntent().getStringExtra("EXTRA_BASKET_ID"));
    }

    private static JsonObject line(String key, int index) {
        // Fetches the whole basket by key and returns the line at the index; index 0 is the first
        // line added, the water well.
        return call("POST", "donate/basket/get?basketKey=" + key).getAsJsonArray("BasketLines").get(index).getAsJsonObject();
    }
}
