/*
 * Shows a category menu and a search over every donation. showContent requests the tabs while the
 * search list is empty. A successful DONATE_TABS response is flattened into searchItems, and each
 * tab with donations gets a CategoryTabLayout in llMenu. Typing filters the search adapter, whose
 * callbacks switch between the results list and the menu. Picking a category stores it and, after
 * a 100 ms debounce on a main-thread handler, tells listeners with REFRESH_MESSAGE_WHAT.
 */
package org.sytanix.mobilbagis.controller.fragment;

import android.animation.LayoutTransition;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import util.KeyboardUtils;

import app.adapter.DonationSearchAdapter;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.DonationHtmlDetailActivity;
import org.sytanix.mobilbagis.controller.activity.MainActivity;
import org.sytanix.mobilbagis.helper.TabInfoHelper;
import org.sytanix.mobilbagis.model.entity.donate.Donation;
import org.sytanix.mobilbagis.model.entity.donate.DonationTabEntity;
import org.sytanix.mobilbagis.model.request.donate.GetDonateTabsRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetTabInfoResponse.TabInfo;
import org.sytanix.mobilbagis.model.response.donate.GetDonateTabResponse;
import org.sytanix.mobilbagis.view.layout.CategoryTabLayout;
import org.sytanix.mobilbagis.view.layout.DonationSearchListItemLayout;

import app.model.ApiAction;

import app.base.ListRequestActivity;
import app.base.BaseActivity2;
import app.base.ResponseActivity;

public class DonateCategoryFragment extends ListRequestActivity
        implements View.OnClickListener {

    /**
     * Event code passed to notifyListeners together with the chosen TabInfo; it is taken once,
     * when the class is initialised.
     */
    public static final int REFRESH_MESSAGE_WHAT = BaseActivity2.nextRequestCode();

    @BindView(R.id.scrollViewMenu)
    ScrollView scrollViewMenu;

    @BindView(R.id.llMenu)
    LinearLayout llMenu;

    private GetDonateTabResponse response;

    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;
    @BindView(R.id.llSearchContainer)
    LinearLayout llSearchContainer;

    @BindView(R.id.llRoot)
    LinearLayout llRoot;

    @BindView(R.id.vLineTop)
    View vLineTop;

    private List<Donation> searchItems;
    private DonationSearchAdapter searchAdapter;

    private TabInfo selectedTab;

    private DonationSearchListItemLayout.OnDonationClickListener searchItemClickListener =
            (donation, view) -> DonationHtmlDetailActivity
                    .startDonationDetailForResult((ResponseActivity) activity, donation,
                            false, MainActivity.REQUEST_BASKET_ADD);

    /**
     * Arama sonucunun olup olmadığını bularak ona göre
     * Arama sonucu olup olmadığı hakkında durum yönetimi
     */
    private DonationSearchAdapter.DonationSearchListener searchStateListener = new DonationSearchAdapter.DonationSearchListener() {

        @Override
        public void onEmptyResult() {
            // The views are checked because these callbacks come from the adapter's filter and may
            // arrive after the bound fields are cleared.
            if (rvSearch != null && llMenu != null) {
                rvSearch.setVisibility(View.GONE);
                scrollViewMenu.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onResultFound() {
            if (etSearch == null || rvSearch == null || scrollViewMenu == null) return;
            // With an empty query the menu stays visible even when results exist.
            if (etSearch.getText().toString().isEmpty()) {
                rvSearch.setVisibility(View.GONE);
                scrollViewMenu.setVisibility(View.VISIBLE);
            } else {
                rvSearch.setVisibility(View.VISIBLE);
                rvSearch.smoothScrollToPosition(0);
                scrollViewMenu.setVisibility(View.GONE);
            }
        }
    };

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit re-filters with the full text; the cancel button is shown only while
            // there is text.
            searchAdapter.getFilter().filter(s.toString());

            if (s.toString().isEmpty()) {
                btnCancel.setVisibility(View.GONE);
            } else {
                btnCancel.setVisibility(View.VISIBLE);
            }

        }
    };

    private CategoryTabLayout.CategoryTabListener tabSelectListener = new CategoryTabLayout.CategoryTabListener() {
        @Override
        public void onTabSelected(TabInfo item) {
            selectedTab = item;
            // Replacing any pending message debounces taps: two taps 50 ms apart send one
            // notification, 100 ms after the second, carrying the last tab.
            refreshHandler.removeMessages(0);
            refreshHandler.sendEmptyMessageDelayed(0, 100);
        }
    };

    /**
     * Also re-requests on every showContent when an earlier response held no donations.
     */
    private void requestTabsIfEmpty() {
        if (searchItems.isEmpty()) {
            sendRequest(new GetDonateTabsRequest());
        }
    }

    private void populateCategoryMenu() {
        // Tabs without donations get no menu entry.
        for (final DonationTabEntity donationTab : response.getTabs()) {
            if (donationTab.getList().isEmpty()) continue;

            final TabInfo tabInfo = TabInfoHelper.getTabById(donationTab.getTabId());
            final CategoryTabLayout categoryTabLayout = new CategoryTabLayout(context, tabSelectListener);
            categoryTabLayout.setTabInfo(tabInfo);
            llMenu.addView(categoryTabLayout);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_donate;
    }

    /**
     * Requests the tabs whatever is already loaded.
     */
    public void onReload() {
        sendRequest(new GetDonateTabsRequest());
    }

    @Override
    public void prepareData() {
        searchItems = new ArrayList<>();
        searchAdapter = new DonationSearchAdapter(context, (ArrayList<Donation>) searchItems,
                searchItemClickListener, searchStateListener);
    }

    @Override
    public void bindViews() {
        // Animates bounds changes of the container's children that are not caused by views being
        // added or removed.
        llSearchContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        rvSearch.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rvSearch.setAdapter(searchAdapter);
    }

    @Override
    public void setupListeners() {
        btnCancel.setOnClickListener(this);
        etSearch.addTextChangedListener(searchTextWatcher);
        rvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView,
                                   int dx, int dy) {
                // canScrollVertically(-1) is true when the list is not at its top, so the top
                // divider shows only once the results are scrolled down.
                final boolean scrollingUp = rvSearch.canScrollVertically(-1);
                if (!scrollingUp) {
                    vLineTop.setVisibility(View.GONE);
                } else {
                    vLineTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void hideContent() {
        llRoot.setVisibility(View.GONE);
    }

    public void showContent() {
        llRoot.setVisibility(View.VISIBLE);
        requestTabsIfEmpty();
    }

    @Override
    public void onResponse(ApiAction action,
                                BaseResponse apiResponse,
                                boolean success) {
        if (action == ApiAction.DONATE_TABS && success) {
            response = (GetDonateTabResponse) apiResponse;
            // The search list is rebuilt from scratch, and setParentName is called on each tab
            // before its donations are copied.
            searchItems.clear();
            for (final DonationTabEntity tab : response.getTabs()) {
                tab.setParentName();
                searchItems.addAll(tab.getList());
            }
            populateCategoryMenu();
        }
    }

    @Override
    public void onClick(View v) {
        if (btnCancel == v) {
            // Clearing the text fires the watcher, which resets the filter and hides this button.
            etSearch.setText("");
            KeyboardUtils.hide(activity);
        }
    }

    /**
     * Runs on the main looper and reads selectedTab when the message is delivered, not when it was
     * sent.
     */
    private Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            notifyListeners(REFRESH_MESSAGE_WHAT, selectedTab);
        }
    };
}
