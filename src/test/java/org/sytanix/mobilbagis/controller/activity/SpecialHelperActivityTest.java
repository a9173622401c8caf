/*
 * This test opens the special helper screen from the main screen and checks its texts and the HTML
 * shown in its WebView. Sharing must produce text with the description and the store link. The
 * bottom button starts SpecialPagerActivity, and when the pager returns RESULT_OK the helper
 * finishes with RESULT_OK too.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.sytanix.mobilbagis.controller.activity.DonationHtmlDetailActivityTest.shared;
import static org.sytanix.mobilbagis.controller.activity.StoryDetailActivityTest.open;
import static org.sytanix.mobilbagis.controller.fragment.HomeFragmentTest.startMain;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;

public class SpecialHelperActivityTest extends AppTestBase {

    @Test
    public void theSpecialPageLeadsToItsPricesAndPassesTheirResultBack() {
        MainActivity main = startMain();
        SpecialHelperActivity special = open(main, 3, R.id.btnDonate, SpecialHelperActivity.class);
        View content = special.findViewById(android.R.id.content);
        assertTrue(visibleTexts(content).containsAll(Arrays.asList("Share your Qurban with a family in need", "Qurban for a family")));
        // The WebView holds exactly this HTML fragment.
        assertEquals("<p>Your Qurban share feeds a family for a week.</p>", loadedPage(special.findViewById(R.id.webView)));

        special.findViewById(R.id.btnShare).performClick();
        // shared returns the text the share button sent out.
        String text = shared(special);
        // The text is passed as the assertion message so a failure shows what was shared.
        assertTrue(text, text.contains("Your Qurban share feeds a family for a week."));
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=org.sytanix.mobilbagis"));

        special.findViewById(R.id.btnActionBottom).performClick();
        Intent pager = shadowOf(special).getNextStartedActivity();
        assertEquals(SpecialPagerActivity.class.getName(), pager.getComponent().getClassName());
        // Simulates the pager returning RESULT_OK to the helper.
        shadowOf(special).receiveResult(pager, Activity.RESULT_OK, null);
        assertTrue(special.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(special).getResultCode());
    }
}
