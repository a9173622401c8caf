/*
 * Checks the story detail screen that opens from a home card. A story with a donation link shows
 * its title, its page body and the top donate button. Its sticky button opens a donation sheet for
 * the story's local URL, and sharing after a switch to Turkish gives the Turkish story address. A
 * story without a link hides all three donate buttons. Both tests start from startMain and reach
 * the story through open.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.sytanix.mobilbagis.controller.activity.DonationHtmlDetailActivityTest.shared;
import static org.sytanix.mobilbagis.controller.fragment.HomeFragmentTest.card;
import static org.sytanix.mobilbagis.controller.fragment.HomeFragmentTest.sheetDonation;
import static org.sytanix.mobilbagis.controller.fragment.HomeFragmentTest.startMain;
import static org.sytanix.mobilbagis.controller.fragment.HomeFragmentTest.started;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import app.model.Language;

public class StoryDetailActivityTest extends AppTestBase {

    /**
     * open clicks the view with the given id inside the home card at the given adapter position.
     * It then returns the activity that main started, typed as the requested screen class through
     * next.
     */
    static <T extends Activity> T open(MainActivity main, int position, int view, Class<T> screen) {
        card(main, position).findViewById(view).performClick();
        return next(main, screen);
    }

    @Test
    public void aStoryWithADonationLinkOffersItsDonationAndSharesItsLink() {
        MainActivity main = startMain();
        StoryDetailActivity story = open(main, 2, R.id.flContainer, StoryDetailActivity.class);
        assertEquals("A well in Niger", visibleTexts(story.findViewById(R.id.llInfoContainerTop)).get(0));
        assertEquals("<p>Amina no longer walks for water.</p>", loadedPage(story.findViewById(R.id.webView)));
        assertEquals(View.VISIBLE, story.findViewById(R.id.btnActionTop).getVisibility());

        story.findViewById(R.id.btnActionSticky).performClick();
        assertEquals("water-well", sheetDonation(story).getLocalURL());

        // The language changes after the screen has loaded, so the share link is built from the
        // short name at click time and uses the Turkish path segment.
        app().setShortName(Language.TR);
        story.findViewById(R.id.btnShare).performClick();
        assertEquals("https://www.charity.example/anlati/a-well-in-niger", shared(story));
    }

    @Test
    public void aStoryWithoutALinkHasNoDonateButtons() {
        MainActivity main = startMain();
        StoryDetailActivity story = open(main, 8, R.id.flContainer, StoryDetailActivity.class);
        assertEquals("Ramadan tables", visibleTexts(story.findViewById(R.id.llInfoContainerBottom)).get(0));
        // Each donate button must be GONE, not INVISIBLE, so it takes no room in the layout.
        for (int button : new int[]{R.id.btnActionTop, R.id.btnActionBottom, R.id.btnActionSticky}) {
            assertEquals(View.GONE, story.findViewById(button).getVisibility());
        }
    }
}
