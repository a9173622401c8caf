/*
 * Tests the main screen's basket badge and bottom bar. A basket with two lines made through server
 * calls shows "2", and the basket tab replaces the home content. A guest's first add from the
 * share-your-table tab creates a basket and shows "1". An add on a separate screen while main is
 * stopped shows "2" once main resumes.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.helper.AppPreferences;
import org.sytanix.mobilbagis.view.layout.BottomBarLayout;

import app.model.MainTab;

public class MainActivityTest extends AppTestBase {

    @Test
    public void theBadgeCountsTheBasketAndTheBarSwitchesTabs() {
        // The first add returns a new basket key; the second add reuses it so both lines land in
        // one basket.
        String key = call("POST", "donate/basket/add?onlineid=101&amount=50&LineCount=1").get("BasketKey").getAsString();
        call("POST", "donate/basket/add?onlineid=102&amount=40&LineCount=1&basketkey=" + key);
        // The key is stored before the main screen starts, so the badge can read the basket on
        // launch.
        AppPreferences.getInstance(app()).setBasketKey(key);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomBarLayout bar = main.findViewById(R.id.bottomBarLayout);
        idleUntil(() -> visibleTexts(bar).contains("2"));

        View home = main.findViewById(R.id.frHome);
        View cart = main.findViewById(R.id.frCart);
        assertTrue(visibleTexts(home).size() > 0);
        clickBar(bar, R.string.bottom_bar_basket);
        assertEquals(MainTab.CART, bar.getCurrentlySelectedBar());
        // Hidden tabs expose no visible text, so an empty home list proves the cart tab replaced
        // it.
        assertTrue(visibleTexts(home).isEmpty());
        assertTrue(visibleTexts(cart).size() > 0);
    }

    @Test
    public void theBadgeFollowsAGuestsFirstAddAndAnAddOnAnotherScreen() {
        // The controller is kept so the main screen can be stopped and restarted later in the
        // test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        BottomBarLayout bar = main.findViewById(R.id.bottomBarLayout);
        clickBar(bar, R.string.bottom_bar_share_your_table);
        View table = main.findViewById(R.id.frShareYourTable);
        idleUntil(() -> visibleTexts(table.findViewById(R.id.tvPrice)).contains("₺ 5"));
        table.findViewById(R.id.btnAddBasket).performClick();
        // No basket existed before this add, so a count of 1 shows the first add created one and
        // saved its key.
        idleUntil(() -> visibleTexts(bar).contains("1"));

        // The main screen is stopped while the other screen adds to the basket, so the badge
        // cannot update until main comes back.
        controller.pause().stop();
        ShareYourTableActivity other = Robolectric.buildActivity(ShareYourTableActivity.class).setup().get();
        idleUntil(() -> visibleTexts(other.findViewById(R.id.tvPrice)).contains("₺ 5"));
        other.findViewById(R.id.btnAddBasket).performClick();
        idleUntil(other::isFinishing);
        controller.restart().start().resume();
        // The badge reaches 2 only after the restart, and the server check confirms both adds used
        // the same stored key.
        idleUntil(() -> visibleTexts(bar).contains("2"));
        assertEquals(2, backend.basketLineCount(AppPreferences.getInstance(app()).getBasketKey()));
    }

    private static void clickBar(View bar, int title) {
        assertTrue(clickText(bar, bar.getContext().getString(title)));
    }
}
