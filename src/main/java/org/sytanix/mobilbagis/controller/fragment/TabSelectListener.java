/*
 * Handles taps on a tab item in DonateCategoryDetailFragment: it marks only the tapped tab as
 * selected and scrolls both pagers to it, working through the fragment's static accessors.
 */
package org.sytanix.mobilbagis.controller.fragment;

import org.sytanix.mobilbagis.model.response.GetTabInfoResponse.TabInfo;
import org.sytanix.mobilbagis.view.layout.DonationTabListItemLayout;

class TabSelectListener extends Object implements DonationTabListItemLayout.DonationTabListener {

    final DonateCategoryDetailFragment fragment;

    TabSelectListener(DonateCategoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(TabInfo item, int position) {
        // The card page callback is off while the card pager scrolls, so that scroll is not taken
        // as a swipe that selects another tab.
        DonateCategoryDetailFragment.runUnregisterDonationListener(fragment);
        for (final TabInfo t : DonateCategoryDetailFragment.getTabs(fragment)) {
            t.setSelected(false);
        }
        DonateCategoryDetailFragment.setSelectedTab(fragment, item);
        DonateCategoryDetailFragment.getSelectedTab(fragment).setSelected(true);
        DonateCategoryDetailFragment.getTabAdapter(fragment).notifyDataSetChanged();
        // position is stored as the absolute tab pager position, and the tab scroll is posted to
        // run after the adapter refresh.
        DonateCategoryDetailFragment.setCurrentTabIndex(fragment, position);
        fragment.vpTabs.post(() -> fragment.vpTabs
                .setCurrentItem(DonateCategoryDetailFragment.getCurrentTabIndex(fragment), true));
        DonateCategoryDetailFragment.runScrollToSelectedDonation(fragment);
        DonateCategoryDetailFragment.runRegisterDonationListener(fragment);
    }
}
