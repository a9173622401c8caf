/*
 * Tests, under Robolectric, how the settings screen's language and currency items go through the
 * SelectionListActivity picker. The choose helper clicks a settings item, taps a picker row by its
 * visible text and presses save. It then checks the OK result and delivers that result back to
 * SettingsActivity, so the settings screen's own result handling runs. A language pick must store
 * the short name, set the application locales and restart MainActivity in a cleared task. A
 * currency pick must relabel the screen in place with no restart, and back must leave the stored
 * currency id as it was.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.dialog.SelectorLanguageDialog;
import org.sytanix.mobilbagis.helper.PriceFormatter;
import org.sytanix.mobilbagis.model.request.GetKvkkRequest;

/**
 * Each test builds a fresh SettingsActivity, but the saved language and currency persist across
 * the steps inside one test, which the assertions after each loop depend on.
 */
public class SelectionListActivityTest extends AppTestBase {

    @Test
    public void aNewLanguageIsSavedSentAndRestartsTheAppInIt() {
        // Each entry holds the picker row title, the expected short name and locale tag, and the
        // expected first label of the bottom bar on the restarted main screen.
        for (String[] choice : new String[][]{{"TR - Türkçe", "tr", "Ana sayfa"}, {"EN - English", "en", "Home"}, {"AR - العربية", "ar", "الرئيسية"}}) {
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            Intent result = choose(settings, R.id.sivLanguage, choice[0]);

            assertTrue(result.getBooleanExtra("isRestartNeeded", false));
            assertEquals(choice[1], app().getShortName());
            // With a single locale set, toLanguageTags gives just that tag, so it equals the short
            // name.
            assertEquals(choice[1], AppCompatDelegate.getApplicationLocales().toLanguageTags());
            Intent restart = shadowOf(settings).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
            // The restart must wipe the old task, so the flag bit is tested by masking the flags.
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertTrue(settings.isFinishing());

            // Robolectric keeps the per-app locale without applying it: the restarted screen is built under it.
            RuntimeEnvironment.setQualifiers("+" + choice[1]);
            // MainActivity is built from the very intent the settings screen started, so it gets
            // whatever extras the restart carries.
            View bar = Robolectric.buildActivity(MainActivity.class, restart).setup().get().findViewById(R.id.bottomBarLayout);
            assertEquals(choice[2], visibleTexts(bar).get(0));
            // Only the Arabic pick expects a right-to-left bar; Turkish and English expect
            // left-to-right.
            assertEquals(choice[1].equals("ar") ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR, bar.getLayoutDirection());
        }

        // After the loop the last language saved is Arabic, so a new settings screen must show the
        // Arabic name and the KVKK text must load in Arabic.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(visibleTexts(again.findViewById(R.id.sivLanguage)).contains("العربية"));
        again.findViewById(R.id.sivKVKK).performClick();
        KVKKActivity kvkk = next(again, KVKKActivity.class);
        // The KVKK content arrives asynchronously, so the test idles until the Arabic heading
        // appears.
        idleUntil(() -> visibleTexts(kvkk.findViewById(R.id.tvContent)).toString().contains("إشعار البيانات الشخصية"));
    }

    @Test
    public void theLanguageDialogSavesAndAppliesTheTappedLanguage() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // English comes before Turkish, so each tap changes the stored language from the one the
        // previous step left.
        for (Object[] choice : new Object[][]{{R.id.btnEnglish, "en"}, {R.id.btnTurkish, "tr"}}) {
            SelectorLanguageDialog dialog = new SelectorLanguageDialog();
            dialog.showIn(settings);
            // The dialog's view only exists once the fragment transaction has run, so the test
            // idles before looking up the button.
            idleUntil(() -> dialog.getView() != null);
            dialog.getView().findViewById((Integer) choice[0]).performClick();
            // The dialog removes itself after a tap; the checks run only once it is no longer
            // added.
            idleUntil(() -> !dialog.isAdded());
            assertEquals(choice[1], app().getShortName());
            assertEquals(choice[1], AppCompatDelegate.getApplicationLocales().toLanguageTags());
        }
    }

    @Test
    public void aNewCurrencyRelabelsSettingsAndPricesWithoutARestart() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Intent result = choose(settings, R.id.sivCurrency, "$ - USD");

        // The default is true, so a missing extra fails this check instead of passing it.
        assertFalse(result.getBooleanExtra("isRestartNeeded", true));
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertTrue(visibleTexts(settings.findViewById(R.id.sivCurrency)).contains("US dollar"));
        assertEquals(2, app().getSelectedTypeId());
        // A request built after the change carries the new currency id as the string header
        // "exchange".
        assertEquals("2", new GetKvkkRequest().getHeaders().get("exchange"));
        // 1250 is formatted with the USD symbol, a space and a dot as the thousands separator: "$
        // 1.250".
        assertEquals("$ 1.250", PriceFormatter.formatWithAccountCurrency(settings, 1250));
    }

    @Test
    public void backLeavesTheChoiceAsItWas() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.sivCurrency).performClick();
        SelectionListActivity list = next(settings, SelectionListActivity.class);
        clickRow(list, "€ - EUR");
        list.findViewById(R.id.llBackButton).performClick();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
        // EUR was tapped but never saved, so the stored currency id stays at its starting value of
        // 1.
        assertEquals(1, app().getSelectedTypeId());
    }

    /** Opens the picker from the settings item, picks the row, saves and hands the result back. */
    private static Intent choose(SettingsActivity settings, int item, String row) {
        settings.findViewById(item).performClick();
        SelectionListActivity list = next(settings, SelectionListActivity.class);
        clickRow(list, row);
        list.findViewById(R.id.llSaveButton).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        assertTrue(result.getBooleanExtra("isDataChanged", false));
        // receiveResult hands the picker's result to the settings screen as if the picker had
        // returned; idleFor(200) then lets the work it posts (relabelling or restart) finish.
        shadowOf(settings).receiveResult(list.getIntent(), Activity.RESULT_OK, result);
        idleFor(200);
        return result;
    }

    /**
     * Scans only the rows the RecyclerView has attached, so the wanted row must be laid out on
     * screen; on a miss the error lists every visible text.
     */
    private static void clickRow(SelectionListActivity list, String title) {
        ViewGroup rows = list.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (visibleTexts(row).contains(title)) {
                // The click goes to the llRow view inside the row, not to the row's root view.
                row.findViewById(R.id.llRow).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + title + " in " + visibleTexts(rows));
    }
}
