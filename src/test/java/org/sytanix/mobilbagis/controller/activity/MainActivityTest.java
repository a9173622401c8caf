package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.helper.AppPreferences;
import org.sytanix.mobilbagis.view.layout.BottomBarLayout;

import app.model.MainTab;

public class MainActivityTest extends AppTestBase {

    @Test
    public void theBadgeCountsTheBasketAndTheBarSwitchesTabs() {
        String key = call("POST", "donate/basket/add?onlineid=101&amount=50&LineCount=1").get("BasketKey").getAsString();
        call("POST", "donate/basket/add?onlineid=102&amount=40&LineCount=1&basketkey=" + key);
        AppPreferences.getInstance(app()).setBasketKey(key);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomBarLayout bar = main.findViewById(R.id.bottomBarLayout);
        idleUntil(() -> visibleTexts(bar).contains("2"));

        View home = main.findViewById(R.id.frHome);
        View cart = main.findViewById(R.id.frCart);
        assertTrue(visibleTexts(home).size() > 0);
        clickBar(bar, R.string.bottom_bar_basket);
        assertEquals(MainTab.CART, bar.getCurrentlySelectedBar());
        assertTrue(visibleTexts(home).isEmpty());
        assertTrue(visibleTexts(cart).size() > 0);
    }

    private static void clickBar(View bar, int title) {
        assertTrue(clickText(bar, bar.getContext().getString(title)));
    }
}
