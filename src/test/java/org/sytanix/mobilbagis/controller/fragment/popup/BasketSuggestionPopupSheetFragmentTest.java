/*
 * Checks that the basket suggestion sheet adds a food parcel to a basket that already holds
 * donation 101. The price comes from the seek bar. The basket is created through the backend's
 * HTTP API, and its key is stored in AppPreferences before the main screen starts, so the app and
 * the test read the same basket. sheet finds the fragment by type and returns null once it is
 * dismissed. The final checks read the basket back from the backend.
 */
package org.sytanix.mobilbagis.controller.fragment.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.MainActivity;
import org.sytanix.mobilbagis.helper.AppPreferences;
import org.sytanix.mobilbagis.model.response.GetBasketResponse;

public class BasketSuggestionPopupSheetFragmentTest extends AppTestBase {

    static BasketSuggestionPopupSheetFragment sheet(MainActivity main) {
        return (BasketSuggestionPopupSheetFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BasketSuggestionPopupSheetFragment).findFirst().orElse(null);
    }

    @Test
    public void theSuggestedPriceOnTheBarIsAddedToTheBasket() {
        String key = call("POST", "donate/basket/add?onlineid=101&amount=50&LineCount=1").get("BasketKey").getAsString();
        AppPreferences.getInstance(app()).setBasketKey(key);
        MainActivity main = DonatePopupSheetFragmentTest.main();
        GetBasketResponse basket = new Gson().fromJson(call("POST", "donate/basket/get?basketKey=" + key), GetBasketResponse.class);
        // The anonymous class overrides nothing; this compiles only because SuggestionListener
        // declares no abstract methods.
        BasketSuggestionPopupSheetFragment.showSheet(main, basket, new BasketSuggestionPopupSheetFragment.SuggestionListener() {
        });
        idleUntil(() -> sheet(main) != null && sheet(main).getView() != null);
        View root = sheet(main).requireView();
        assertTrue(visibleTexts(root).contains("Add a food parcel"));
        assertTrue(visibleTexts(root).contains("Add to basket (₺ 40)"));
        ((SeekBar) root.findViewById(R.id.pbPrice)).setProgress(2);
        root.findViewById(R.id.btnAddBasket).performClick();
        idleUntil(() -> sheet(main) == null);

        // The new line is at index 1 because the line for 101 created above stays at index 0. Its
        // OnlineID, 102, identifies the suggested donation.
        assertEquals(2, backend.basketLineCount(key));
        JsonObject added = call("POST", "donate/basket/get?basketKey=" + key).getAsJsonArray("BasketLines").get(1).getAsJsonObject();
        assertEquals(102, added.get("OnlineID").getAsInt());
        assertEquals(80, added.get("Amount").getAsDouble(), 0);
    }
}
