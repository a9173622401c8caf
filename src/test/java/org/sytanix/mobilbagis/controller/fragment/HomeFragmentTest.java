/*
 * Tests, under Robolectric, the home feed that MainActivity shows once SplashActivity has
 * finished. It also provides public static helpers that other tests can call to start the app,
 * fetch a feed card and tap by text. startMain marks onboarding as shown, goes through Splash and
 * waits for the feed and the specials pager to load. card scrolls a position into view and waits
 * for its holder, and tap and find locate a visible text and click its nearest clickable ancestor.
 * The tests check the number of cards, refresh, paging after a layout change, the signed-in
 * donate-again row, and which screen or sheet each card button opens.
 */
package org.sytanix.mobilbagis.controller.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.DonationHtmlDetailActivity;
import org.sytanix.mobilbagis.controller.activity.MainActivity;
import org.sytanix.mobilbagis.controller.activity.MyNameIsAhmetActivity;
import org.sytanix.mobilbagis.controller.activity.NotificationsActivity;
import org.sytanix.mobilbagis.controller.activity.ShareYourTableActivity;
import org.sytanix.mobilbagis.controller.activity.SpecialHelperActivity;
import org.sytanix.mobilbagis.controller.activity.SpecialPagerActivity;
import org.sytanix.mobilbagis.controller.activity.SplashActivity;
import org.sytanix.mobilbagis.controller.activity.SponsorshipExploreActivity;
import org.sytanix.mobilbagis.controller.activity.StoryDetailActivity;
import org.sytanix.mobilbagis.controller.fragment.popup.DonatePopupSheetFragment;
import org.sytanix.mobilbagis.helper.AppPreferences;
import org.sytanix.mobilbagis.model.entity.donate.Donation;
import org.sytanix.mobilbagis.view.widget.EndlessRecyclerView;

/**
 * The feed without a signed-in user holds 9 cards; with a user it holds 10, because a donate-again
 * row is put at position 1.
 */
public class HomeFragmentTest extends AppTestBase {

    /** The app's start: Splash loads the tabs, then the main screen opens with the home feed. */
    public static MainActivity startMain() {
        // Onboarding is marked as shown, so Splash opens MainActivity directly instead of the
        // onboarding.
        AppPreferences.getInstance(app()).setOnboardingShown();
        MainActivity main = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        RecyclerView cards = main.findViewById(R.id.rvCards);
        // More than one card means the feed has loaded, not only its first row.
        idleUntil(() -> cards.getAdapter().getItemCount() > 1);
        ViewPager2 specials = card(main, 0).findViewById(R.id.viewPager2);
        idleUntil(() -> specials.getAdapter().getItemCount() > 2);
        return main;
    }

    /** The home row at the position, scrolled into view. */
    public static View card(MainActivity main, int position) {
        RecyclerView cards = main.findViewById(R.id.rvCards);
        // The holder only exists after a layout pass, so the test scrolls first and then idles
        // until the holder is found.
        cards.scrollToPosition(position);
        idleUntil(() -> cards.findViewHolderForAdapterPosition(position) != null);
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps what shows the text: the nearest clickable view that holds it. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        // Walks up the parents from the matched text until a view is clickable.
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        // The text is the failure message; the check fails if no clickable ancestor exists or the
        // click is not handled.
        assertTrue(text, view != null && view.performClick());
    }

    /** The first visible text view under the view that shows the text. */
    public static View find(View view, String text) {
        // An invisible or gone view hides its whole subtree, so neither it nor its children can
        // match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is exact, through contentEquals on the shown text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The donation of the donate sheet the screen shows, once it is there. */
    public static Donation sheetDonation(FragmentActivity activity) {
        // A one-element array lets the polling lambda keep the sheet it found.
        Fragment[] sheet = new Fragment[1];
        idleUntil(() -> (sheet[0] = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DonatePopupSheetFragment).findFirst().orElse(null)) != null);
        // The donation is read under the first key the sheet's arguments iterate.
        String key = sheet[0].getArguments().keySet().iterator().next();
        return (Donation) sheet[0].getArguments().getSerializable(key);
    }

    /** The screen the activity started last. */
    public static String started(Activity activity) {
        // Consumes the next started intent, so each call reports the next screen in order.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theFeedLoadsAndACardOpensItsScreen() {
        MainActivity main = startMain();
        RecyclerView cards = main.findViewById(R.id.rvCards);
        assertEquals(9, cards.getAdapter().getItemCount());
        assertTrue(visibleTexts(card(main, 0)).containsAll(java.util.Arrays.asList("Qurban for a family", "Bread for a week")));

        // Card 1 opens a donation's HTML detail, and card 2 below opens a story.
        card(main, 1).findViewById(R.id.flContainer).performClick();
        DonationHtmlDetailActivity detail = next(main, DonationHtmlDetailActivity.class);
        idleUntil(() -> visibleTexts(detail.findViewById(android.R.id.content)).contains("Build a water well"));

        card(main, 2).findViewById(R.id.flContainer).performClick();
        StoryDetailActivity story = next(main, StoryDetailActivity.class);
        assertTrue(visibleTexts(story.findViewById(android.R.id.content)).contains("A well in Niger"));

        main.findViewById(R.id.ibNotifications).performClick();
        assertEquals(NotificationsActivity.class.getName(), started(main));
    }

    @Test
    public void pullToRefreshLoadsTheFeedAgainOnce() {
        MainActivity main = startMain();
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefresh);
        RecyclerView cards = main.findViewById(R.id.rvCards);
        // The listener is called directly with refreshing switched on, which is what a swipe does.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) main.getSupportFragmentManager().findFragmentById(R.id.frHome)).onRefresh();
        // While reloading, the adapter holds a single item.
        assertEquals(1, cards.getAdapter().getItemCount());
        idleUntil(() -> !swipe.isRefreshing());
        // The count goes back to 9, not 18, so the reload replaces the feed instead of appending
        // to it.
        assertEquals(9, cards.getAdapter().getItemCount());
    }

    @Test
    public void switchingToAGridAndBackAsksForTheNextPageOnce() {
        MainActivity main = startMain();
        EndlessRecyclerView cards = main.findViewById(R.id.rvCards);
        RecyclerView.LayoutManager list = cards.getLayoutManager();
        List<Integer> pages = new ArrayList<>();
        // Each page number the list asks for is recorded.
        cards.setCallback(pages::add);
        cards.setLayoutManager(new GridLayoutManager(main, 2));
        cards.setLayoutManager(list);
        // Scrolling to the last card after swapping the layout managers must ask for page 2
        // exactly once.
        card(main, cards.getAdapter().getItemCount() - 1);
        idleFor(200);
        assertEquals(List.of(2), pages);
    }

    @Test
    public void aSignedInUserGetsTheDonateAgainRowWhichOpensTheSheet() {
        signIn();
        MainActivity main = startMain();
        RecyclerView cards = main.findViewById(R.id.rvCards);
        // A signed-in user gets a tenth card.
        idleUntil(() -> cards.getAdapter().getItemCount() == 10);
        View again = card(main, 1);
        assertTrue(visibleTexts(again).containsAll(java.util.Arrays.asList("Build a water well", "Food parcel")));

        tap(again, "Food parcel");
        Donation donation = sheetDonation(main);
        // The tapped row's donation reaches the sheet with its local URL and id 102.
        assertEquals("food-parcel", donation.getLocalURL());
        assertEquals(102, donation.getID());
    }

    @Test
    public void theCardButtonsOpenTheirFlows() {
        MainActivity main = startMain();
        tap(card(main, 1), "Donate");
        assertEquals("water-well", sheetDonation(main).getLocalURL());

        // Each entry holds the card position, the button text and the activity that button must
        // start.
        String[][] buttons = {{"3", "Donate", SpecialHelperActivity.class.getName()},
                {"4", "Share your table", ShareYourTableActivity.class.getName()},
                {"5", "Support Ahmet", MyNameIsAhmetActivity.class.getName()},
                {"6", "Become a sponsor", SponsorshipExploreActivity.class.getName()},
                {"0", "Donate", SpecialPagerActivity.class.getName()}};
        for (String[] button : buttons) {
            tap(card(main, Integer.parseInt(button[0])), button[1]);
            // The button text is the failure message, which names the failing entry.
            assertEquals(button[1], button[2], started(main));
        }
        // Opening these flows must not finish the main screen.
        assertFalse(main.isFinishing());
    }
}
