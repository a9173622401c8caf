/*
 * Builds the home screen as one vertical list that combines feed cards, special donations and, for
 * logged-in users, the user's latest donations. It also routes a card tap to the matching detail
 * screen with shared-element transitions. prepareData creates three lists and a single
 * GoodDeedAdapter over them. loadData and onRefresh send the home request for page 1 plus the
 * special and latest requests, and onResponse appends each successful result to its list before
 * notifying the adapter. Because results are appended, the lists are cleared before re-requesting.
 * The public show, hide, scroll and reload methods let the host activity drive the fragment.
 */
package org.sytanix.mobilbagis.controller.fragment;

import android.app.ActivityOptions;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import app.adapter.GoodDeedAdapter;

import app.listener.GoodDeedListener;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.constant.ProjectSettings;
import org.sytanix.mobilbagis.controller.activity.DonationHtmlDetailActivity;
import org.sytanix.mobilbagis.controller.activity.MainActivity;
import org.sytanix.mobilbagis.controller.activity.MyNameIsAhmetActivity;
import org.sytanix.mobilbagis.controller.activity.NotificationsActivity;
import org.sytanix.mobilbagis.controller.activity.ShareYourTableActivity;
import org.sytanix.mobilbagis.controller.activity.StoryDetailActivity;
import org.sytanix.mobilbagis.model.entity.DonateAgain;
import org.sytanix.mobilbagis.model.entity.data.GoodDeed;
import org.sytanix.mobilbagis.model.entity.donate.Donation;
import org.sytanix.mobilbagis.model.request.GetDonateSpecialRequest;
import org.sytanix.mobilbagis.model.request.GetDonatesLatestRequest;
import org.sytanix.mobilbagis.model.request.HomeRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetDonateSpecialResponse;
import org.sytanix.mobilbagis.model.response.GetDonatesLatestResponse;
import org.sytanix.mobilbagis.model.response.data.HomeResponse;
import org.sytanix.mobilbagis.view.widget.EndlessRecyclerView;

import app.model.ApiAction;

import app.base.ResponseActivity;
import app.base.ListRequestActivity;

public class HomeFragment extends ListRequestActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.rvCards)
    EndlessRecyclerView rvCards;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.flRoot)
    LinearLayout flRoot;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.ibNotifications)
    ImageButton ibNotifications;
    private GoodDeedAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * These three lists back the adapter by reference, so they are only ever cleared or appended
     * to, never reassigned.
     */
    private List homeItems;
    private List specialDonates;
    private List latestDonates;
    private GoodDeedListener deedClickListener = new GoodDeedListener() {
        @Override
        public void onDeedClick(GoodDeed deed, CardView cvRoot, FrameLayout rlPresentation, ImageView ivDeed, LinearLayout llInfo, TextView tvTagTitle, boolean carouselCard) {
            // The system bar backgrounds may not exist. They are added only when found, so every
            // pair in the transition list refers to a real view.
            View statusBackground = activity.findViewById(android.R.id.statusBarBackground);
            View navigationBackground = activity.findViewById(android.R.id.navigationBarBackground);
            List<Pair> transactions = new ArrayList<>();
            if (statusBackground != null) {
                transactions.add(Pair.create(statusBackground, "android:status:background"));
            }
            if (navigationBackground != null) {
                transactions.add(Pair.create(navigationBackground, "android:navigation:background"));
            }
            // The tapped card's views are shared under their own transition names, so the detail
            // screen can match them by those names.
            transactions.add(Pair.create(cvRoot, cvRoot.getTransitionName()));
            transactions.add(Pair.create(rlPresentation, rlPresentation.getTransitionName()));
            transactions.add(Pair.create(ivDeed, ivDeed.getTransitionName()));
            transactions.add(Pair.create(llInfo, llInfo.getTransitionName()));
            transactions.add(Pair.create(tvTagTitle, tvTagTitle.getTransitionName()));
            // The options bundle is built on every tap, but only the donation and story branches
            // pass it on.
            Bundle options = ActivityOptions.makeSceneTransitionAnimation(activity, transactions.toArray(new Pair[0])).toBundle();
            // The flags are tested in this order, so a deed that matches several of them goes to
            // the first match. Any deed matching none opens the story detail.
            if (deed.isMyNameIsAhmet()) {
                MyNameIsAhmetActivity.startMyNameIsAhmet(activity);
            } else if (deed.isShareYourTable()) {
                ShareYourTableActivity.start(activity);
            } else if (deed.isDonation()) {
                Donation donation = deed.extractDonation();
                DonationHtmlDetailActivity.startDonationDetail((ResponseActivity) activity, donation, MainActivity.REQUEST_BASKET_ADD, options, carouselCard);
            } else {
                ResponseActivity responseActivity2 = (ResponseActivity) activity;
                StoryDetailActivity.start(responseActivity2, deed, MainActivity.REQUEST_BASKET_ADD, options, carouselCard);
            }
        }
    };
    private EndlessRecyclerView.OnLoadMoreListener loadMoreCallback = new EndlessRecyclerView.OnLoadMoreListener() {
        @Override
        public void onLoadMore(int currentPage) {
        }
    };

    private void handleLatestDonates(BaseResponse response) {
        GetDonatesLatestResponse latestResponse = (GetDonatesLatestResponse) response;
        List<DonateAgain> donations = latestResponse.getList();
        // An empty result changes nothing. A non-empty result is appended, so earlier entries stay
        // until a refresh clears the list.
        if (!donations.isEmpty()) {
            latestDonates.addAll(donations);
            adapter.notifyDataSetChanged();
        }
    }

    private void handleHome(BaseResponse response) {
        HomeResponse homeResponse = (HomeResponse) response;
        // Home items are appended without checking for emptiness. This is why onRefresh and
        // reloadData clear the list before asking for page 1 again.
        homeItems.addAll(homeResponse.getList());
        adapter.notifyDataSetChanged();

        // The header path from the response is appended to the configured image base URL. The logo
        // drawable is shown while the image loads and stays if the load fails.
        String headerUrl = ProjectSettings.IMAGE_URL + homeResponse.getHeader();
        Picasso.get().load(headerUrl)
                .placeholder(R.drawable.img_horizontal_logo)
                .error(R.drawable.img_horizontal_logo)
                .into(ivLogo);
    }

    private void handleSpecialDonates(BaseResponse response) {
        GetDonateSpecialResponse specialResponse = (GetDonateSpecialResponse) response;
        List<GetDonateSpecialResponse.Special> donations = specialResponse.getList();
        if (!donations.isEmpty()) {
            specialDonates.addAll(donations);
            adapter.notifyDataSetChanged();
        }
    }

    private void requestSpecialDonates() {
        sendRequest(new GetDonateSpecialRequest(), false);
    }

    private void requestLatestDonates() {
        // Latest donations are only requested with a logged-in session. Otherwise the list is
        // emptied, so no earlier user's donations remain on screen.
        if (getSessionHelper().isLoggedIn()) {
            sendRequest(new GetDonatesLatestRequest());
        } else {
            latestDonates.clear();
            adapter.notifyDataSetChanged();
        }
    }

    private void requestHome(final int page) {
        sendRequest(new HomeRequest(page), false);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The three requests are sent one after another, and each result is handled separately in
        // onResponse as it arrives.
        requestHome(1);
        requestSpecialDonates();
        requestLatestDonates();
    }

    @Override
    public void bindViews() {
        rvCards.setLayoutManager(layoutManager);
        rvCards.setAdapter(adapter);
    }

    @Override
    public void setupListeners() {
        rvCards.setCallback(loadMoreCallback);
        swipeRefresh.setOnRefreshListener(this);
        ibNotifications.setOnClickListener(this);
    }

    /**
     * Only the home feed is checked; special and latest donations do not count.
     */
    public boolean isListEmpty() {
        return homeItems.isEmpty();
    }

    public void hideRoot() {
        flRoot.setVisibility(View.GONE);
    }

    public boolean isRootVisible() {
        return flRoot.getVisibility() == View.VISIBLE;
    }

    public void scrollToTop() {
        rvCards.smoothScrollToPosition(0);
    }

    @Override
    public void onRefresh() {
        // Paging is reset together with the clearing, so the list starts again from the page 1
        // that is requested below.
        rvCards.resetPaging();
        homeItems.clear();
        specialDonates.clear();
        latestDonates.clear();
        adapter.notifyDataSetChanged();
        requestHome(1);
        requestSpecialDonates();
        requestLatestDonates();
    }

    /**
     * Clears and resends only the home and special requests. Latest donations are left as they
     * are.
     */
    public void reloadData() {
        rvCards.resetPaging();
        homeItems.clear();
        specialDonates.clear();
        adapter.notifyDataSetChanged();
        requestHome(1);
        requestSpecialDonates();
    }

    public void showRoot() {
        flRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {
        // Any HOME response, successful or not, stops the refresh indicator. The other two
        // actions leave it as it is.
        super.onResponse(action, response, success);
        if (action == ApiAction.HOME) {
            swipeRefresh.setRefreshing(false);
        }
        // Each handler runs only on success, so a failed request leaves its list as it was.
        if (action == ApiAction.HOME && success) {
            handleHome(response);
        } else if (action == ApiAction.GET_SPECIAL_DONATES && success) {
            handleSpecialDonates(response);
        } else if (action == ApiAction.GET_DONATES_LATEST && success) {
            handleLatestDonates(response);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the notifications button is handled; clicks on any other view do nothing.
        if (v == ibNotifications) {
            NotificationsActivity.start(activity);
        }
    }

    @Override
    public void prepareData() {
        homeItems = new ArrayList();
        specialDonates = new ArrayList();
        latestDonates = new ArrayList();
        adapter = new GoodDeedAdapter(context, homeItems, specialDonates, latestDonates, deedClickListener);
        // Created here and attached to the list in bindViews.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }
}
