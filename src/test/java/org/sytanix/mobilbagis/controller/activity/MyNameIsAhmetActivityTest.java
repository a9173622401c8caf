/*
 * Tests the item-picking screen. On first launch it opens its helper screen, and it waits for four
 * priced items. The add button stays disabled at zero counts, and after two food and one toy it
 * shows the total and sends both items to one basket. Each item becomes one line with its count. A
 * second launch does not show the helper again.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.JsonArray;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.helper.AppPreferences;

public class MyNameIsAhmetActivityTest extends AppTestBase {

    @Test
    public void eachItemWithACountGoesToOneBasketAndTheHelperShowsOnce() {
        MyNameIsAhmetActivity ahmet = Robolectric.buildActivity(MyNameIsAhmetActivity.class).setup().get();
        // This fails the test if the first launch did not start the helper screen.
        next(ahmet, MyNameIsAhmetHelperActivity.class);
        View food = ahmet.findViewById(R.id.propFood);
        View toys = ahmet.findViewById(R.id.propToys);
        View cloth = ahmet.findViewById(R.id.propCloth);
        View school = ahmet.findViewById(R.id.propSchool);
        idleUntil(() -> visibleTexts(school).contains("₺ 20") && visibleTexts(cloth).contains("₺ 25")
                && visibleTexts(food).contains("Food for Ahmet") && visibleTexts(toys).contains("Toys for Ahmet"));
        View add = ahmet.findViewById(R.id.btnAddBasket);
        // With every count at zero there is nothing to add, so the button is disabled.
        assertFalse(add.isEnabled());
        assertEquals(List.of("0"), visibleTexts(food.findViewById(R.id.tvCount)));

        food.findViewById(R.id.ibIncrement).performClick();
        food.findViewById(R.id.ibIncrement).performClick();
        toys.findViewById(R.id.ibIncrement).performClick();
        // The button label carries the running total of the chosen items.
        assertTrue(visibleTexts(add).contains("Add to basket (₺ 35)"));
        add.performClick();
        // Adding is asynchronous, and the screen finishes once the basket is updated.
        idleUntil(ahmet::isFinishing);

        String key = AppPreferences.getInstance(app()).getBasketKey();
        assertEquals(2, backend.basketLineCount(key));
        JsonArray lines = call("POST", "donate/basket/get?basketKey=" + key).getAsJsonArray("BasketLines");
        assertEquals(379, lines.get(0).getAsJsonObject().get("OnlineID").getAsInt());
        // The line stores the item's unit amount together with a count of 2, not the sum of the
        // two units.
        assertEquals(20, lines.get(0).getAsJsonObject().get("Amount").getAsDouble(), 0);
        assertEquals(2, lines.get(0).getAsJsonObject().get("LineCount").getAsInt());
        assertEquals(380, lines.get(1).getAsJsonObject().get("OnlineID").getAsInt());

        MyNameIsAhmetActivity again = Robolectric.buildActivity(MyNameIsAhmetActivity.class).setup().get();
        // The idle gives the second launch time to start the helper if it were going to; a null
        // next activity proves it did not.
        idleFor(300);
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
