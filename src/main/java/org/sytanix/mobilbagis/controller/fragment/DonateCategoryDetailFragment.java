/*
 * Keeps a pager of donation tabs and a pager of donation cards in step. A successful DONATE_TABS
 * response is stored. populateTabs then lists only the tabs that have donations, and
 * populateDonations flattens every tab's donations into one list. Each pager is jumped to a
 * position near Integer.MAX_VALUE / 2 whose remainder gives the chosen item. Swiping cards changes
 * selectedTab through the page callback and nudges the tab pager; tapping a tab (through
 * TabSelectListener) or calling selectTabById moves both pagers while that callback is switched
 * off. Tapping a card opens the detail screen with shared-element transitions.
 */
package org.sytanix.mobilbagis.controller.fragment;

import android.app.ActivityOptions;
import android.os.Bundle;
import android.util.LayoutDirection;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import util.DimenUtils;

import app.adapter.CardPagerAdapter;
import app.adapter.DonationTabAdapter;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.DonationHtmlDetailActivity;
import org.sytanix.mobilbagis.controller.activity.MainActivity;
import org.sytanix.mobilbagis.controller.fragment.popup.DonatePopupSheetFragment;
import org.sytanix.mobilbagis.helper.TabInfoHelper;
import org.sytanix.mobilbagis.model.request.donate.GetDonateTabsRequest;
import org.sytanix.mobilbagis.model.entity.donate.Donation;
import org.sytanix.mobilbagis.model.entity.donate.DonationTabEntity;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetTabInfoResponse;
import org.sytanix.mobilbagis.model.response.GetTabInfoResponse.TabInfo;
import org.sytanix.mobilbagis.model.response.donate.GetDonateTabResponse;
import org.sytanix.mobilbagis.view.layout.CardPagerItemLayout;
import org.sytanix.mobilbagis.view.layout.DonationTabListItemLayout;

import app.model.ApiAction;

import app.base.ResponseActivity;
import app.base.ListRequestActivity;

import app.screen.CrashLogger;

public class DonateCategoryDetailFragment extends ListRequestActivity {

    @BindView(R.id.vpTabs)
    ViewPager2 vpTabs;

    @BindView(R.id.vpItems)
    ViewPager2 vpDonations;

    @BindView(R.id.llRoot)
    LinearLayout llRoot;

    private CardPagerAdapter donationAdapter;
    private DonationTabAdapter tabAdapter;

    /**
     * Translation distances in pixels for the page transformers, set in prepareData: tabs shift by
     * the screen width less 100dp per page, and cards shift by 80dp.
     */
    private int tabPageOffset;
    private int donationPageOffset;

    /**
     * Tab shown as selected; populateDonations fills it when null, while scrollToSelectedDonation
     * and the page callback dereference it directly.
     */
    private GetTabInfoResponse.TabInfo selectedTab;

    private List<GetTabInfoResponse.TabInfo> tabs;
    private List<Donation> donations;

    /**
     * Absolute position in the tab pager, not an index into tabs; reduce it modulo tabs.size() to
     * get the tab.
     */
    private int currentTabIndex;

    /**
     * Null until the first successful DONATE_TABS response; selectTabById uses that to decide
     * whether to request the tabs.
     */
    private GetDonateTabResponse response;

    private DonationTabListItemLayout.DonationTabListener tabClickListener = new TabSelectListener(this);

    private CardPagerItemLayout.CardPagerListener donationClickListener = (donation, donationImage, llDonationContainer,
                                                                           tvTitle, llTitleContainer,
                                                                           tvCount,
                                                                           position) -> {

        // findViewById returns null when the window has no such background view, so the bars
        // become shared elements only when present.
        final View statusBar = activity.findViewById(android.R.id.statusBarBackground);
        final View navigationBar = activity.findViewById(android.R.id.navigationBarBackground);

        final List<Pair<View, String>> pairs = new ArrayList<>();

        if (statusBar != null) pairs.add(Pair.create(statusBar,
                Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME));

        if (navigationBar != null)
            pairs.add(Pair.create(navigationBar, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME));

        // Each card view is paired with its own transition name, which the detail screen's views
        // must carry for the animation to match them.
        pairs.add(Pair.create(donationImage, donationImage.getTransitionName()));
        pairs.add(Pair.create(llDonationContainer, llDonationContainer.getTransitionName()));
        pairs.add(Pair.create(tvTitle, tvTitle.getTransitionName()));
        pairs.add(Pair.create(llTitleContainer, llTitleContainer.getTransitionName()));
        pairs.add(Pair.create(tvCount, tvCount.getTransitionName()));

        final Bundle transition = ActivityOptions.makeSceneTransitionAnimation(activity,
                pairs.toArray(new Pair[0])
        ).toBundle();

        DonationHtmlDetailActivity.startDonationDetail((ResponseActivity) activity, donation,
                MainActivity.REQUEST_BASKET_ADD, transition, false);

    };

    /**
     * Package-private static bridges so TabSelectListener, a separate class in this package, can
     * read and set private fields and call private methods.
     */
    static void runUnregisterDonationListener(DonateCategoryDetailFragment fragment) {
        fragment.unregisterDonationPageListener();
    }

    static void runRegisterDonationListener(DonateCategoryDetailFragment fragment) {
        fragment.registerDonationPageListener();
    }

    static void runScrollToSelectedDonation(DonateCategoryDetailFragment fragment) {
        fragment.scrollToSelectedDonation();
    }

    static List<TabInfo> getTabs(DonateCategoryDetailFragment fragment) {
        return fragment.tabs;
    }

    static TabInfo getSelectedTab(DonateCategoryDetailFragment fragment) {
        return fragment.selectedTab;
    }

    static void setSelectedTab(DonateCategoryDetailFragment fragment, TabInfo tab) {
        fragment.selectedTab = tab;
    }

    static DonationTabAdapter getTabAdapter(DonateCategoryDetailFragment fragment) {
        return fragment.tabAdapter;
    }

    static int getCurrentTabIndex(DonateCategoryDetailFragment fragment) {
        return fragment.currentTabIndex;
    }

    static void setCurrentTabIndex(DonateCategoryDetailFragment fragment, int index) {
        fragment.currentTabIndex = index;
    }

    /**
     * Returns the ID of the first tab, in response order, that has donations, or -1 when every tab
     * is empty; a response must already be stored.
     */
    private int findFirstNonEmptyTabId() {
        for (final DonationTabEntity donationTabEntity : response.getTabs())
            if (!donationTabEntity.getList().isEmpty()) return donationTabEntity.getTabId();
        return -1;
    }

    private void populateDonations() {
        if (response == null) return;

        donations.clear();
        final List<DonationTabEntity> donationTabs = response.getTabs();

        if (selectedTab == null) {
            selectedTab = getApp().getTabInfos().get(0);
        }

        // tabPosition becomes the start of the selected tab's block in the flat list. With tabs of
        // 3 and 4 donations and the second one selected, it is 3; it stays 0 when no tab matches.
        int tabPosition = 0;
        for (final DonationTabEntity donationTab : donationTabs) {
            if (selectedTab.getID() == donationTab.getTabId()) {
                tabPosition = donations.size();
            }
            donations.addAll(donationTab.getList());
        }

        donationAdapter.notifyDataSetChanged();
        // Returning on an empty list also avoids a modulo by zero below. For 10 donations,
        // 1073741823 % 10 is 3, giving 1073741820, a multiple of 10, so the page's position % 10
        // equals tabPosition.
        if (donations.isEmpty()) return;
        // Start near the middle of the endless pager so it can scroll both ways
        vpDonations.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % donations.size()
                + tabPosition, false);
        // Registered only after the non-animated jump, so that jump is not handled as a user
        // swipe.
        registerDonationPageListener();

    }

    /**
     * An ID absent from the response counts as non-empty.
     */
    private boolean isTabEmpty(final int tabId) {
        for (final DonationTabEntity donationTab : response.getTabs()) {
            if (donationTab.getTabId() == tabId) return donationTab.getList().isEmpty();
        }
        return false;
    }

    /**
     * Uses the same middle-of-range base as populateDonations; if no donation matches, position
     * ends at donations.size().
     */
    private void scrollToSelectedDonation() {
        int position = 0;
        for (final Donation donation : donations) {
            if (donation.getTabID() == selectedTab.getID()) break;
            position++;
        }
        // An empty donation list makes the modulo throw ArithmeticException, which is absorbed,
        // leaving the pager where it was.
        try {
            vpDonations.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % donations.size()
                    + position, true);
        } catch (Exception ignored) {
        }
    }

    /**
     * Moves the tab pager one page when selectedTab, compared by reference, is the neighbour on
     * either side; otherwise it re-posts the current position. With 4 tabs and currentTabIndex
     * 1073741821, the neighbours are tabs 0 and 2.
     */
    private void centerTabPager() {
        int nextPosition = currentTabIndex;
        final GetTabInfoResponse.TabInfo item = this.tabs.get((nextPosition - 1) % tabs.size());
        final GetTabInfoResponse.TabInfo item2 = this.tabs.get((nextPosition + 1) % tabs.size());
        if (item == this.selectedTab) {
            nextPosition -= 1;
        } else if (item2 == this.selectedTab) {
            nextPosition += 1;
        }
        tabAdapter.notifyDataSetChanged();
        currentTabIndex = nextPosition;

        final int finalNextPosition = nextPosition;
        // Posted so the page change runs on a later UI-thread pass, after the adapter refresh.
        vpTabs.post(() -> vpTabs.setCurrentItem(finalNextPosition, true));
    }

    /**
     * Marks every tab equal to selectedTab as selected and the rest as not. The pager is placed so
     * that currentTabIndex % tabs.size() is that tab's index, or 0 if selectedTab is absent.
     */
    private void populateTabs() {
        tabs.clear();
        for (final DonationTabEntity donationTab : response.getTabs()) {
            if (donationTab.getList().isEmpty()) continue;
            final TabInfo tabInfo = TabInfoHelper.getTabById(donationTab.getTabId());
            tabs.add(tabInfo);
        }
        int selectedIndex = 0;
        for (int i = 0; i < tabs.size(); i++) {
            final TabInfo listedTabInfo = tabs.get(i);
            if (listedTabInfo.equals(selectedTab)) {
                listedTabInfo.setSelected(true);
                selectedIndex = i;
            } else {
                listedTabInfo.setSelected(false);
            }
        }
        tabAdapter.notifyDataSetChanged();
        // An empty list returns before the modulo, which would divide by zero.
        if (tabs.isEmpty()) return;
        // Start near the middle of the endless pager so it can scroll both ways
        currentTabIndex = Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % tabs.size() + selectedIndex;
        vpTabs.setCurrentItem(currentTabIndex, false);
    }

    private void registerDonationPageListener() {
        vpDonations.registerOnPageChangeCallback(donationPageChangeListener);
    }

    private void unregisterDonationPageListener() {
        vpDonations.unregisterOnPageChangeCallback(donationPageChangeListener);
    }

    private ViewPager2.OnPageChangeCallback donationPageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Maps the absolute page to the flat list; the reference comparison below matches
            // because populateTabs also takes its instances from TabInfoHelper.getTabById.
            int positionToReduced = position % donations.size();

            final Donation donation = donations.get(positionToReduced);
            TabInfo tab = TabInfoHelper.getTabById(donation.getTabID());
            if (tab != selectedTab) {
                selectedTab.setSelected(false);
                selectedTab = tab;
                selectedTab.setSelected(true);
                centerTabPager();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_donate_category_detail;
    }

    @Override
    public void prepareData() {

        try {
            // get(0) can throw, for example on an empty list; the message is only logged and
            // selectedTab stays null.
            selectedTab = getApp().getTabInfos().get(0);
        } catch (Exception e) {
            CrashLogger.getInstance().log(e.getMessage());
        }

        // With a 1080px screen and 100dp equal to 300px, tabs shift 780px per page, leaving
        // neighbouring tabs 300px from the current one.
        tabPageOffset = DimenUtils.getScreenWidth(context) - DimenUtils.dpToPx(context, 100);
        donationPageOffset = DimenUtils.dpToPx(context, 80);

        // The adapters receive these same list objects, and each later change is followed by
        // notifyDataSetChanged; the casts hold because the lists are created as ArrayList.
        tabs = new ArrayList<>();
        tabAdapter = new DonationTabAdapter(context, (ArrayList<TabInfo>) tabs, tabClickListener);
        donations = new ArrayList<>();
        donationAdapter = new CardPagerAdapter(context, (ArrayList<Donation>) donations,
                donationClickListener);
    }

    @Override
    public void bindViews() {
        vpTabs.setPageTransformer(tabPageTransformer);
        vpTabs.setAdapter(tabAdapter);
        // Keeps 8 tab pages and 3 card pages laid out on each side, so translated neighbours are
        // drawn beside the current page.
        vpTabs.setOffscreenPageLimit(8);

        vpDonations.setPageTransformer(donationPageTransformer);
        vpDonations.setAdapter(donationAdapter);
        vpDonations.setOffscreenPageLimit(3);

    }

    @Override
    public void onResponse(ApiAction action, BaseResponse apiResponse, boolean success) {
        if (action == ApiAction.DONATE_TABS && success) {
            response = (GetDonateTabResponse) apiResponse;
            populateTabs();
            populateDonations();
        }
    }

    public void hideContent() {
        llRoot.setVisibility(View.GONE);
    }

    public boolean isContentVisible() {
        return llRoot.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onEvent(int event, Object... obj) {
        if (event == MainActivity.REQUEST_TAB_INDEX) {
            final int sponsorID = (int) obj[0];
            final Donation donation = new Donation();
            donation.setSponsorID(sponsorID);
            donation.setLocalURL("yetimodeme");

            DonatePopupSheetFragment.showSheet((ResponseActivity) activity, donation);
        }
    }

    public void showContent() {
        llRoot.setVisibility(View.VISIBLE);
    }

    public void selectTabById(int tabId) {
        // Before the tabs have come (the category list was never opened), they are asked for and
        // open on this tab when they arrive.
        if (response == null) {
            selectedTab = TabInfoHelper.getTabById(tabId);
            sendRequest(new GetDonateTabsRequest());
            return;
        }
        // An already-selected tab is a no-op. An empty tab is replaced by the first non-empty one,
        // and the call is dropped if every tab is empty.
        if (selectedTab.getID() == tabId) return;

        if (isTabEmpty(tabId)) {
            tabId = findFirstNonEmptyTabId();
            if (tabId == -1) return;
        }

        final int targetTabId = tabId;
        // The card page callback stays off during these programmatic scrolls so they do not change
        // selectedTab back; the first tab with the ID wins.
        llRoot.post(() -> {
            unregisterDonationPageListener();
            int tabPosition = -1;
            for (int i = 0; i < tabs.size(); i++) {
                final TabInfo t = tabs.get(i);
                if (t.getID() == targetTabId && tabPosition == -1) {
                    selectedTab = t;
                    tabPosition = i;
                }
                t.setSelected(false);
            }
            selectedTab.setSelected(true);
            tabAdapter.notifyDataSetChanged();
            currentTabIndex = Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % tabs.size() + tabPosition;
            vpTabs.setCurrentItem(currentTabIndex, true);
            scrollToSelectedDonation();
            registerDonationPageListener();
        });

    }

    // region ViewPager2 Transformers
    private ViewPager2.PageTransformer donationPageTransformer = new ViewPager2.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            // At position 0.5 a card shifts 40dp against the swipe, mirrored for right-to-left
            // layouts, and its height scales to 1 - 0.2 * 0.25 = 0.95.
            final int transition = (int) (-donationPageOffset * position);
            final boolean isRtl = ViewCompat.getLayoutDirection(vpDonations) == LayoutDirection.RTL;

            if (isRtl) {
                page.setTranslationX(-transition);
            } else {
                page.setTranslationX(transition);
            }

            // Replicate zoom-out transformation.
            final float MIN_SCALE = 0.8F;
            // The quadratic reaches 0.8 at -1 and 1, so pages beyond that range keep MIN_SCALE
            // without a jump.
            page.setScaleY(position < -1F || position > 1F ? MIN_SCALE :
                    1F - 0.2F * position * position);
        }
    };

    private ViewPager2.PageTransformer tabPageTransformer = new ViewPager2.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            // A page at position 1 moves back by tabPageOffset, so neighbouring tabs sit about
            // 100dp from the current one; right-to-left layouts flip the sign.
            final int transition = (int) (position * -tabPageOffset);
            final boolean isRtl = ViewCompat.getLayoutDirection(vpTabs) == LayoutDirection.RTL;

            if (isRtl) {
                page.setTranslationX(-transition);
            } else {
                page.setTranslationX(transition);
            }
        }
    };
    // endregion
}
