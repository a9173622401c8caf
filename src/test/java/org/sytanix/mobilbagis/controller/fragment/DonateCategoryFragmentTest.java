/*
 * Drives the donations tab of the main screen from start to finish: opening it from the bottom
 * bar, searching, paging through a category's donations, walking back with the back button, and
 * arriving through a Qurban login result. Each test starts its own MainActivity. Most tests reach
 * the category list through openDonations, which also returns the list so its visibility can be
 * checked later. Pager assertions go through current and page, which read the RecyclerView that
 * ViewPager2 holds as its first child. All expected titles and their order are the ones the
 * backend serves for its seeded tabs.
 */
package org.sytanix.mobilbagis.controller.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.sytanix.mobilbagis.controller.fragment.HomeFragmentTest.startMain;
import static org.sytanix.mobilbagis.controller.fragment.HomeFragmentTest.tap;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.DonationHtmlDetailActivity;
import org.sytanix.mobilbagis.controller.activity.MainActivity;
import org.sytanix.mobilbagis.controller.activity.QurbanActivity;

public class DonateCategoryFragmentTest extends AppTestBase {

    /**
     * The tap label comes from the same string resource the bottom bar uses. The wait on "Food"
     * keeps later taps from reaching the list before its category texts are shown.
     */
    private static View openDonations(MainActivity main) {
        assertTrue(clickText(main.findViewById(R.id.bottomBarLayout), main.getString(R.string.bottom_bar_donations)));
        View list = main.findViewById(R.id.frDonationCategory);
        idleUntil(() -> visibleTexts(list).contains("Food"));
        return list;
    }

    /**
     * The caller supplies the wait condition instead of a fixed delay, because each query changes
     * a different view: some hide or show the menu, others change what the result list holds.
     */
    private static void search(MainActivity main, String text, java.util.function.BooleanSupplier done) {
        ((EditText) main.findViewById(R.id.etSearch)).setText(text);
        idleUntil(done);
    }

    /**
     * The menu lists the tabs in the order they are served. The upper-case query matches
     * mixed-case titles, so matching ignores case. A query with hits hides the menu and lists the
     * category name followed by its matching donations. A query with no hits brings the menu back,
     * and Cancel resets the whole search.
     */
    @Test
    public void theCategoriesComeFromTheTabsAndTheSearchFiltersTheirDonations() {
        MainActivity main = startMain();
        View list = openDonations(main);
        assertEquals(Arrays.asList("Water Wells", "Orphans", "Qurban", "Food"), visibleTexts(main.findViewById(R.id.llMenu)));

        View menu = main.findViewById(R.id.scrollViewMenu);
        // Waiting until the menu is gone makes sure the results are read only after the filter has
        // been applied.
        search(main, "AHMET", () -> menu.getVisibility() == View.GONE);
        List<String> found = visibleTexts(main.findViewById(R.id.rvSearch));
        assertEquals(Arrays.asList("Food", "Food for Ahmet", "Toys for Ahmet", "School things for Ahmet", "Clothes for Ahmet"), found);

        // A query with no matches shows the menu again instead of an empty result list.
        search(main, "nothing like this", () -> menu.getVisibility() == View.VISIBLE);
        search(main, "well", () -> visibleTexts(main.findViewById(R.id.rvSearch)).contains("Build a water well"));
        tap(main.findViewById(R.id.rvSearch), "Build a water well");
        // next hands over the activity that the tap started. The detail counts as shown once the
        // donation's title appears in its content view.
        DonationHtmlDetailActivity detail = next(main, DonationHtmlDetailActivity.class);
        idleUntil(() -> visibleTexts(detail.findViewById(android.R.id.content)).contains("Build a water well"));

        // Cancel clears the text, hides rvSearch and shows the menu again. All three are asserted,
        // so a change to any one of them fails here.
        main.findViewById(R.id.btnCancel).performClick();
        idleUntil(() -> menu.getVisibility() == View.VISIBLE);
        assertEquals("", ((EditText) main.findViewById(R.id.etSearch)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.rvSearch).getVisibility());
    }

    /**
     * The two pagers are linked. Moving across a category border in the donation pager moves the
     * tab pager, and tapping a tab moves the donation pager to that category.
     */
    @Test
    public void aCategoryOpensTheDetailPagerOnItsDonations() {
        MainActivity main = startMain();
        View list = openDonations(main);
        tap(list, "Food");
        View detail = main.findViewById(R.id.frDonationCategoryDetail);
        ViewPager2 tabs = main.findViewById(R.id.vpTabs);
        ViewPager2 donations = main.findViewById(R.id.vpItems);
        idleUntil(() -> current(donations).equals("Food parcel"));
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("Food", current(tabs));

        // Stepping back one donation from "Food parcel" lands on "Qurban share", and the tab pager
        // follows to Qurban. The donation pager therefore runs on across category borders.
        donations.setCurrentItem(donations.getCurrentItem() - 1);
        idleUntil(() -> current(tabs).equals("Qurban"));
        assertEquals("Qurban share", current(donations));

        // The tabs are Water Wells, Orphans, Qurban, Food, and Qurban is current at position 2.
        // Position 2 − 2 = 0 is Water Wells, which page waits for in case that page is not yet
        // laid out.
        tap(page(tabs, tabs.getCurrentItem() - 2), "Water Wells");
        // Each pager has its own wait because the two settle separately.
        idleUntil(() -> current(donations).equals("Build a water well"));
        idleUntil(() -> current(tabs).equals("Water Wells"));

        // Tapping the current donation's container opens its HTML detail, and that detail shows
        // the category name.
        page(donations, donations.getCurrentItem()).findViewById(R.id.llContainer).performClick();
        DonationHtmlDetailActivity page = next(main, DonationHtmlDetailActivity.class);
        idleUntil(() -> visibleTexts(page.findViewById(android.R.id.content)).contains("Water Wells"));
    }

    @Test
    public void backFromTheDetailShowsTheListThenHomeThenCloses() {
        MainActivity main = startMain();
        tap(openDonations(main), "Food");
        idleUntil(() -> current(main.findViewById(R.id.vpItems)).equals("Food parcel"));

        // The checks that follow run with no idle wait, so each back press must change visibility
        // at once. The order is: detail to list, then list to home, then the activity finishes.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, main.findViewById(R.id.frDonationCategoryDetail).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.frDonationCategory).getVisibility());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, main.findViewById(R.id.frDonationCategory).getVisibility());
        assertTrue(visibleTexts(main.findViewById(R.id.frHome)).size() > 0);
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * The donations tab is never opened in this test, so the Qurban tab and its detail pager must
     * appear from the login result alone.
     */
    @Test
    public void aQurbanLoginOpensTheQurbanTabEvenBeforeTheListWasOpened() {
        MainActivity main = startMain();
        QurbanActivity.startForResult(main, MainActivity.REQUEST_DONATION_LOGIN);
        // getNextStartedActivity returns the intent that startForResult fired. receiveResult
        // delivers it to main as if QurbanActivity had finished with RESULT_OK and no data.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);
        ViewPager2 donations = main.findViewById(R.id.vpItems);
        idleUntil(() -> current(donations).equals("Qurban share"));
        assertEquals("Qurban", current(main.findViewById(R.id.vpTabs)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.frDonationCategoryDetail).getVisibility());
    }

    /**
     * findViewHolderForAdapterPosition returns null until that position is bound and laid out, for
     * example a tab two places away. The wait prevents a NullPointerException on the return line.
     */
    private static View page(ViewPager2 pager, int position) {
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        idleUntil(() -> pages.findViewHolderForAdapterPosition(position) != null);
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The title of the pager's current page, or "" before it is laid out. */
    private static String current(ViewPager2 pager) {
        // Both pagers' item layouts carry R.id.tvTitle, so the same helper serves tabs and
        // donations. Returning "" instead of null lets idleUntil conditions call equals on the
        // result while the pager is still loading.
        RecyclerView.ViewHolder page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
        return page == null ? "" : ((TextView) page.itemView.findViewById(R.id.tvTitle)).getText().toString();
    }
}
