/*
 * This test drives the table-sharing screen, which first starts its helper screen and then shows a
 * price that starts at ₺ 5. The SeekBar sets the price as 5 times its progress. The amount sheet
 * sets any typed whole amount and moves the SeekBar when the amount is a multiple of 5. Adding to
 * the basket finishes the screen and leaves one basket line for online id 461 with the last
 * amount. amountSheet looks up the open sheet among the activity's fragments.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.popup.AmountPopupSheetFragment;
import org.sytanix.mobilbagis.helper.AppPreferences;

public class ShareYourTableActivityTest extends AppTestBase {

    @Test
    public void theSeekBarOrTheAmountSheetSetsWhatIsAdded() {
        ShareYourTableActivity table = Robolectric.buildActivity(ShareYourTableActivity.class).setup().get();
        // Opening the screen starts its helper screen first.
        next(table, ShareYourTableHelperActivity.class);
        View price = table.findViewById(R.id.tvPrice);
        // Waits for the first price of ₺ 5.
        idleUntil(() -> visibleTexts(price).contains("₺ 5"));
        assertEquals(table.getString(R.string.share_your_table_card_title), ((TextView) table.findViewById(R.id.tvTitle)).getText().toString());
        ((SeekBar) table.findViewById(R.id.pbPrice)).setProgress(4);
        // Progress 4 was just set, and 4 × ₺ 5 gives ₺ 20.
        assertTrue(visibleTexts(price).contains("₺ 20"));

        table.findViewById(R.id.llPrice).performClick();
        // The sheet's view exists only after the fragment is added and created, so both are
        // awaited.
        idleUntil(() -> amountSheet(table) != null && amountSheet(table).getView() != null);
        View sheet = amountSheet(table).requireView();
        EditText amount = sheet.findViewById(R.id.etPrice);
        // The sheet opens holding the current amount of 20.
        assertEquals("20", amount.getText().toString());
        idleFor(300);
        amount.setText("12,5");
        // "12,5" has a decimal comma, and the add button stays disabled for it.
        assertFalse(sheet.findViewById(R.id.btnAddBasket).isEnabled());
        amount.setText("30");
        sheet.findViewById(R.id.btnAddBasket).performClick();
        // Adding closes the sheet, so the test waits for it to leave the fragment manager.
        idleUntil(() -> amountSheet(table) == null);
        assertTrue(visibleTexts(price).contains("₺ 30"));
        // ₺ 30 at ₺ 5 a step puts the SeekBar at 30 / 5 = 6.
        assertEquals(6, ((SeekBar) table.findViewById(R.id.pbPrice)).getProgress());
        // An amount that is no multiple of the unit price stays as typed.
        table.findViewById(R.id.llPrice).performClick();
        idleUntil(() -> amountSheet(table) != null && amountSheet(table).getView() != null);
        idleFor(300);
        ((EditText) amountSheet(table).requireView().findViewById(R.id.etPrice)).setText("12");
        amountSheet(table).requireView().findViewById(R.id.btnAddBasket).performClick();
        idleUntil(() -> amountSheet(table) == null);
        // 12 is not a multiple of 5, and the price keeps the typed amount.
        assertTrue(visibleTexts(price).contains("₺ 12"));

        table.findViewById(R.id.btnAddBasket).performClick();
        // The add button finishes the screen once the line is added.
        idleUntil(table::isFinishing);
        String key = AppPreferences.getInstance(app()).getBasketKey();
        assertEquals(1, backend.basketLineCount(key));
        JsonObject line = call("POST", "donate/basket/get?basketKey=" + key).getAsJsonArray("BasketLines").get(0).getAsJsonObject();
        assertEquals(461, line.get("OnlineID").getAsInt());
        // The stored line carries the last amount, 12, not a SeekBar step.
        assertEquals(12, line.get("Amount").getAsDouble(), 0);
    }

    static AmountPopupSheetFragment amountSheet(ShareYourTableActivity table) {
        // Returns the first AmountPopupSheetFragment, or null when none is attached; callers poll
        // this until it changes.
        return (AmountPopupSheetFragment) table.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AmountPopupSheetFragment).findFirst().orElse(null);
    }
}
