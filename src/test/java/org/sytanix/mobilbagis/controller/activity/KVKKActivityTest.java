/*
 * Tests the consent screen reached from settings. A signed-in user sees the checkbox and an
 * "Approve" button; flipping the box and saving finishes the screen, and reopening shows the
 * flipped state. A guest sees no checkbox, and the button only closes the screen.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;

public class KVKKActivityTest extends AppTestBase {

    @Test
    public void aSignedInUserSavesConsentAndSeesItAgain() {
        signIn();
        KVKKActivity kvkk = open();
        CheckBox allow = kvkk.findViewById(R.id.cbAllow);
        assertEquals(View.VISIBLE, allow.getVisibility());
        assertEquals("Approve", ((TextView) kvkk.findViewById(R.id.btnSave)).getText().toString());
        // The starting state comes from the server, so the test flips whatever it finds instead of
        // assuming a value.
        boolean before = allow.isChecked();

        allow.setChecked(!before);
        kvkk.findViewById(R.id.btnSave).performClick();
        // Saving is asynchronous, and the screen finishes only once it completes.
        idleUntil(kvkk::isFinishing);

        // The reopened screen loads the consent afresh, proving the change was stored rather than
        // kept on the old screen.
        assertEquals(!before, ((CheckBox) open().findViewById(R.id.cbAllow)).isChecked());
    }

    @Test
    public void aGuestOnlyReadsTheTextAndTheButtonCloses() {
        KVKKActivity kvkk = open();
        assertEquals(View.GONE, kvkk.findViewById(R.id.cbAllow).getVisibility());

        kvkk.findViewById(R.id.btnSave).performClick();
        assertTrue(kvkk.isFinishing());
    }

    /**
     * Goes through the settings row and waits for the notice text, so every caller gets a screen
     * with its content loaded.
     */
    private static KVKKActivity open() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.sivKVKK).performClick();
        KVKKActivity kvkk = next(settings, KVKKActivity.class);
        idleUntil(() -> visibleTexts(kvkk.findViewById(R.id.tvContent)).contains(
                "Personal Data Notice\nYour personal data is used only to process your donations."));
        return kvkk;
    }
}
