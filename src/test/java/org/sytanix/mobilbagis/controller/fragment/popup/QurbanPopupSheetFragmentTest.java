/*
 * Walks the Qurban share sheet through its steps. The first step takes an amount, a share count, a
 * region and a donator type. The second takes one name row per share holder. The third shows the
 * total, and the final continue adds one basket line per holder. open reads the qurban-share
 * detail from the backend's "detail" field and shows the sheet with it, waiting for "Sheep share".
 * The basket is then read back through the key the app stored in AppPreferences.
 */
package org.sytanix.mobilbagis.controller.fragment.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.MainActivity;
import org.sytanix.mobilbagis.helper.AppPreferences;
import org.sytanix.mobilbagis.model.entity.donate.Donation;

public class QurbanPopupSheetFragmentTest extends AppTestBase {

    static QurbanPopupSheetFragment sheet(MainActivity main) {
        return (QurbanPopupSheetFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof QurbanPopupSheetFragment).findFirst().orElse(null);
    }

    static View open(MainActivity main) {
        Donation qurban = new Gson().fromJson(call("GET", "donate/detail/html/qurban-share").get("detail"), Donation.class);
        QurbanPopupSheetFragment.showSheet(main, qurban);
        idleUntil(() -> sheet(main) != null && visibleTexts(sheet(main).requireView()).contains("Sheep share"));
        return sheet(main).requireView();
    }

    @Test
    public void eachShareHolderBecomesALineOfOneBasket() {
        MainActivity main = DonatePopupSheetFragmentTest.main();
        View root = open(main);
        // One increment gives two share holders, so the count starts at 1.
        root.findViewById(R.id.ibIncrementCount).performClick();
        ((Spinner) root.findViewById(R.id.spRegion)).setSelection(1);
        root.findViewById(R.id.btnContinue).performClick();
        // Each step change is given 300 ms before the next step's views are read.
        idleFor(300);
        LinearLayout holders = root.findViewById(R.id.llShareHolderContainer);
        assertEquals(2, holders.getChildCount());
        for (int i = 0; i < 2; i++) {
            ((EditText) holders.getChildAt(i).findViewById(R.id.etFullName)).setText("Holder " + (i + 1));
        }
        root.findViewById(R.id.btnContinue).performClick();
        idleFor(300);
        // Two shares at 120 each give 240. The expected text has two spaces after the currency
        // sign, so it must match the format exactly.
        assertTrue(visibleTexts(root).contains("₺  240"));
        root.findViewById(R.id.btnContinue).performClick();
        idleUntil(() -> sheet(main) == null);

        String key = AppPreferences.getInstance(app()).getBasketKey();
        // Both holders end up in one basket, one line each, in entry order, with the per-share 120
        // as each line's amount.
        assertEquals(2, backend.basketLineCount(key));
        JsonArray lines = call("POST", "donate/basket/get?basketKey=" + key).getAsJsonArray("BasketLines");
        for (int i = 0; i < 2; i++) {
            assertEquals("Holder " + (i + 1), lines.get(i).getAsJsonObject().getAsJsonObject("AccountCard").get("Name").getAsString());
            assertEquals(120, lines.get(i).getAsJsonObject().get("Amount").getAsDouble(), 0);
        }
    }

    @Test
    public void stepOneNeedsAnAmountAndAGroupNameAndHoldersStartFromTheProfile() {
        // Signing in first is what fills the holder rows with the profile's name once the first
        // step passes.
        signIn();
        MainActivity main = DonatePopupSheetFragmentTest.main();
        View root = open(main);
        EditText price = root.findViewById(R.id.etPrice);
        price.setText("");
        root.findViewById(R.id.btnContinue).performClick();
        // The empty amount gets the Qurban-specific message, not the general one.
        assertTrue(visibleTexts(root).contains(app().getString(R.string.validation_qurban_enter_amount)));

        price.setText("120");
        ((Spinner) root.findViewById(R.id.spDonatorType)).setSelection(1);
        idleFor(300);
        root.findViewById(R.id.btnContinue).performClick();
        assertTrue(visibleTexts(root).contains(app().getString(R.string.validation_enter_group_name)));

        ((EditText) root.findViewById(R.id.actvGroupName)).setText("Office Team");
        root.findViewById(R.id.btnContinue).performClick();
        idleFor(300);
        assertTrue(visibleTexts(root.findViewById(R.id.llShareHolderContainer)).contains("Ayse Demir"));
    }
}
