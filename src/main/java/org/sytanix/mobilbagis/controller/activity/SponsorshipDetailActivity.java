/*
 * Shows the details of one sponsorship passed in through the intent: its orphans, its payment
 * plans by year, a summary list, and a payment status line. After the views and adapters are set
 * up, onLayoutReady sends a GetSponsorDetailRequest. onResponse hands a successful SPONSOR_DETAIL
 * reply to bindDetail, which refills the shared lists, status, empty state and summary. A
 * three-position segmented control then picks which of the orphan list, the plan grid or the
 * summary is visible. The click handlers open the donation sheet, the support-ticket screen or an
 * orphan's own detail screen.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PaymentPlanAdapter;
import app.adapter.SponsorDetailAdapter;
import app.base.BaseActivity2;
import app.base.ResponseActivity;
import app.listener.ItemClickListener;
import app.model.ApiAction;
import app.model.Currency;
import app.adapter.SpinnerAdapter;

import butterknife.BindView;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import androidx.core.content.ContextCompat;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.popup.DonatePopupSheetFragment;
import org.sytanix.mobilbagis.helper.PriceFormatter;
import org.sytanix.mobilbagis.helper.TabInfoHelper;
import org.sytanix.mobilbagis.model.entity.BaseEntity;
import org.sytanix.mobilbagis.model.entity.OrphanItem;
import org.sytanix.mobilbagis.model.entity.SponsorItem;
import org.sytanix.mobilbagis.model.entity.SummaryItem;
import org.sytanix.mobilbagis.model.entity.donate.Donation;
import org.sytanix.mobilbagis.model.entity.donate.SpinnerItem;
import org.sytanix.mobilbagis.model.request.GetSponsorDetailRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetSponsorDetailResponse;
import org.sytanix.mobilbagis.view.layout.SummaryListItemLayout;

public class SponsorshipDetailActivity extends ResponseActivity implements View.OnClickListener, ItemClickListener {

    /**
     * start stores the SponsorItem under this key and initPresenters reads it back, so both sides
     * always use the same static value.
     */
    private static final String sponsorItemExtraKey = BaseActivity2.nextExtraKey();

    @BindView(R.id.llBackButton) LinearLayout llBackButton;
    @BindView(R.id.llSupport) LinearLayout llSupport;
    @BindView(R.id.tvStatus) TextView tvStatus;
    @BindView(R.id.tvTotal) TextView tvTotal;
    @BindView(R.id.llEmpty) LinearLayout llEmpty;
    @BindView(R.id.llContainer) LinearLayout llContainer;
    @BindView(R.id.btnPayment) Button btnPayment;
    @BindView(R.id.btnMakePayment) Button btnMakePayment;
    @BindView(R.id.ivClock) ImageView ivClock;
    @BindView(R.id.segmentedButtonGroup) SegmentedButtonGroup segmentedButtonGroup;

    @BindView(R.id.rvSponsorship) RecyclerView rvSponsorship;
    @BindView(R.id.llPaymentPlans) LinearLayout llPaymentPlans;
    @BindView(R.id.spYear) Spinner spYear;
    @BindView(R.id.rvPaymentPlans) RecyclerView rvPaymentPlans;
    @BindView(R.id.svDetailedInfo) ScrollView svDetailedInfo;
    @BindView(R.id.llDetailContainer) LinearLayout llDetailContainer;

    /**
     * Each adapter gets one of the lists below in initPresenters. After that the lists are only
     * changed in place with clear and addAll, then notifyDataSetChanged, so the adapters keep
     * reading the same objects.
     */
    private SponsorDetailAdapter orphanAdapter;
    private PaymentPlanAdapter planAdapter;
    private SpinnerAdapter yearAdapter;

    private List<OrphanItem> orphans;
    private List<SpinnerItem> planYears;
    private List plans;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;

    private SponsorItem sponsorItem;
    /**
     * Stays null until a successful SPONSOR_DETAIL response arrives. onClick checks for null,
     * while updateStatus and updateEmptyState run only from bindDetail after this is assigned.
     */
    private GetSponsorDetailResponse detailResponse;

    /**
     * Starts at the device's current year, so the first bindDetail shows that year's plans. After
     * that the year spinner overwrites it.
     */
    private int selectedYear = LocalDate.now().getYear();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sponsorship_detail;
    }

    @Override
    public void initViews() {
        // All four clickable views go to onClick, which tells them apart by identity.
        btnPayment.setOnClickListener(this);
        btnMakePayment.setOnClickListener(this);
        llBackButton.setOnClickListener(this);
        llSupport.setOnClickListener(this);
        // The listener fires only when the position changes, so bindDetail sets the first
        // visibility itself.
        segmentedButtonGroup.setOnPositionChangedListener(positionListener);
    }

    @Override
    public void initPresenters() {
        // Everything later that uses sponsorItem (the request, the donation and the ticket title)
        // depends on this cast extra.
        this.sponsorItem = (SponsorItem) getIntent().getSerializableExtra(sponsorItemExtraKey);

        orphans = new ArrayList<>();
        plans = new ArrayList<>();
        planYears = new ArrayList<>();

        // The adapters hold these live lists, which is why the lists must be created first.
        planAdapter = new PaymentPlanAdapter(context, plans);
        orphanAdapter = new SponsorDetailAdapter(context, orphans, this);
        yearAdapter = new SpinnerAdapter(context, planYears);

        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // Payment plans are laid out in a two-column vertical grid.
        gridLayoutManager = new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void initBindings() {
        // This depends on the layout managers and adapters that initPresenters created, so
        // initPresenters has to run first.
        rvSponsorship.setLayoutManager(linearLayoutManager);
        rvSponsorship.setAdapter(orphanAdapter);

        rvPaymentPlans.setLayoutManager(gridLayoutManager);
        rvPaymentPlans.setAdapter(planAdapter);

        spYear.setAdapter(yearAdapter);
        // The spinner only has entries after bindDetail fills planYears, and it assigns
        // detailResponse first, so detailResponse can be read here.
        spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A SpinnerItem's id holds the year, which is used to filter the plans.
                selectedYear = planYears.get(position).getId();

                plans.clear();
                plans.addAll(detailResponse.getPlansByYear(selectedYear));
                planAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();

        // The detail request goes out once the layout is ready, and its reply comes back through
        // onResponse.
        requestDetail();
    }

    @Override
    public void onClick(View v) {
        // Both payment buttons open the same donation sheet, set up as a sponsorship payment on
        // the orphan tab for this sponsor.
        if (btnPayment == v || btnMakePayment == v) {
            Donation donation = new Donation();
            donation.setLocalURL("yetimodeme");
            donation.setSponsorship(true);
            donation.setTabID(TabInfoHelper.getOrphanTab().getID());
            donation.setOrphanCount(sponsorItem.getOrphanCount());
            donation.setSponsorID(sponsorItem.getReferanceID());

            // Once the detail is loaded, the price is filled in with the missed amount; for
            // example, a missed value of 300 gives a price of 300. Before the reply arrives, the
            // price is left at Donation's default.
            if (detailResponse!= null) {
                donation.setPrice(detailResponse.getMissed());
            }

            DonatePopupSheetFragment.showSheet((ResponseActivity) activity, donation);
        } else if (llSupport == v) {
            // The ticket title is formatted from the reference id and the orphan count. It is
            // passed along with 0 and REQUEST_ADD_TICKET.
            String title = activity.getResources().getString(R.string.sponsor_title_format_text,
                    sponsorItem.getReferanceID(),
                    sponsorItem.getOrphanCount());

            AddSupportTypeActivity.start(activity, 0, sponsorItem.getReferanceID(), title, AddSupportTypeActivity.REQUEST_ADD_TICKET);
        } else if (llBackButton == v) {
            onBackPressed();
        }
    }

    @Override
    public void onItemClick(BaseEntity entity) {
        // orphanAdapter is the only adapter given this listener, and it shows OrphanItems, so the
        // cast matches. The sponsor id is attached before the orphan detail screen opens.
        OrphanItem orphanItem = (OrphanItem) entity;
        orphanItem.setSponsorId(sponsorItem.getReferanceID());
        OrphanDetailActivity.start(activity, orphanItem);
    }

    @Override
    public void onResponse(ApiAction apiAction, BaseResponse baseResponse, boolean isSuccessful) {
        // Failed replies and other actions are ignored, so the screen keeps whatever it showed
        // before.
        if (ApiAction.SPONSOR_DETAIL == apiAction && isSuccessful) {
            bindDetail(baseResponse);
        }
    }

    private void bindDetail(BaseResponse baseResponse) {
        // This is stored first because every later step in this method reads detailResponse.
        detailResponse = (GetSponsorDetailResponse) baseResponse;
        orphans.clear();
        orphans.addAll(detailResponse.getOrphans());
        orphanAdapter.notifyDataSetChanged();
        planYears.addAll(detailResponse.getPlanYears());
        yearAdapter.notifyDataSetChanged();

        plans.clear();
        // On the first load selectedYear is still the current year, so plans for that year are
        // shown.
        plans.addAll(detailResponse.getPlansByYear(selectedYear));
        planAdapter.notifyDataSetChanged();

        // These summary rows fill the view shown at segment position 2.
        populateSummary(detailResponse.getSummaryItems((ResponseActivity) activity));

        updateStatus();
        updateEmptyState();

        // The segment's current position is applied again here because the listener only reacts to
        // changes: 0 shows the orphans, 1 the plans and 2 the summary.
        int selectedPosition = segmentedButtonGroup.getPosition();
        rvSponsorship.setVisibility(selectedPosition == 0 ? View.VISIBLE : View.GONE);
        llPaymentPlans.setVisibility(selectedPosition == 1 ? View.VISIBLE : View.GONE);
        svDetailedInfo.setVisibility(selectedPosition == 2 ? View.VISIBLE : View.GONE);
    }

    private void requestDetail() {
        GetSponsorDetailRequest request = new GetSponsorDetailRequest(sponsorItem.getReferanceID());
        request.setAccountId(getSessionHelper().getAccountId());
        request.setToken(getSessionHelper().getToken());
        sendRequest(request);
    }

    /**
     * This uses the same position-to-view mapping as the end of bindDetail.
     */
    private SegmentedButtonGroup.OnPositionChangedListener positionListener = new SegmentedButtonGroup.OnPositionChangedListener() {
        @Override
        public void onPositionChanged(int position) {
            rvSponsorship.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            llPaymentPlans.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            svDetailedInfo.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * There are three cases: an amount is missed, the sponsorship is active, or neither. The text
     * colour is first reset to the primary label colour.
     */
    private void updateStatus() {
        tvStatus.setText(detailResponse.getStatus());
        int primary = ContextCompat.getColor(context, R.color.label_primary);
        tvStatus.setTextColor(primary);
        // If missed is, say, 150, the clock turns red and the text becomes the pending-payment
        // string with Currency.TL's symbol followed by PriceFormatter's output for 150.
        if (detailResponse.getMissed() > 0) {
            int color = ContextCompat.getColor(context, R.color.red);
            ImageViewCompat.setImageTintList(ivClock, ColorStateList.valueOf(color));
            tvStatus.setText(getString(R.string.sponsorship_detail_activity_payment_pending,
                    Currency.TL.getSymbol() + PriceFormatter.formatPrice(detailResponse.getMissed())));
        } else if (detailResponse.isActive()) {
            int green = ContextCompat.getColor(context, R.color.green);
            ImageViewCompat.setImageTintList(ivClock, ColorStateList.valueOf(green));
            // Only the active case swaps the clock icon, to a green checkmark.
            ivClock.setImageResource(R.drawable.checkmark_circle_fill);
            tvStatus.setText(detailResponse.getStatus());
        } else {
            int color = ContextCompat.getColor(context, R.color.red);
            ImageViewCompat.setImageTintList(ivClock, ColorStateList.valueOf(color));
            tvStatus.setText(detailResponse.getStatus());
        }
    }


    /**
     * When the response has no orphans, llContainer is hidden and llEmpty is shown in its place;
     * otherwise it is the other way round.
     */
    private void updateEmptyState() {
        if (detailResponse.getOrphans().isEmpty()) {
            llContainer.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llContainer.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
    }

    private void populateSummary(List<SummaryItem> items) {
        // The rows are cleared first so that binding again does not add the summary rows a second
        // time.
        llDetailContainer.removeAllViews();

        for (int i = 0; i < items.size(); i++) {
            SummaryListItemLayout layout = new SummaryListItemLayout(context);
            llDetailContainer.addView(layout);
            layout.bind(items.get(i));
        }
    }

    /**
     * This is the entry point that puts sponsorItem in the intent under the shared key.
     */
    public static void start(Activity activity, SponsorItem sponsorItem) {
        Intent intent = new Intent(activity, SponsorshipDetailActivity.class);
        intent.putExtra(sponsorItemExtraKey, sponsorItem);
        activity.startActivity(intent);
    }
}
