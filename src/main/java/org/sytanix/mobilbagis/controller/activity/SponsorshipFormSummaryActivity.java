/*
 * Shows a read-only summary of a sponsorship form and submits it. The form data and request
 * builder arrive as serializable intent extras and are read in readExtras; initViews and loadData
 * both dereference them, so they depend on readExtras having run first. initViews tints the icon
 * and button by the builder's education flag and shows the price for one sponsorship. loadData
 * renders one summary row per item from the builder. The next button sends the builder's request,
 * and a successful SPONSOR_ADD response opens the result screen; when a child screen returns
 * RESULT_OK under the shared request code, the result is passed back and this screen finishes.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import util.DimenUtils;

import java.util.List;

import app.base.ResponseActivity;
import app.model.ApiAction;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.SponsorshipFormRequestBuilder;
import org.sytanix.mobilbagis.model.entity.SummaryItem;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetSponsorshipFormDataResponse;
import org.sytanix.mobilbagis.model.response.SponsorshipFormResponse;
import org.sytanix.mobilbagis.view.layout.SummaryListItemLayout;
import org.sytanix.mobilbagis.helper.PriceFormatter;

public class SponsorshipFormSummaryActivity extends ResponseActivity implements View.OnClickListener {

    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.llBottomContainer)
    LinearLayout llBottomContainer;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPriceType)
    TextView tvPriceType;
    @BindView(R.id.vLineBottom)
    View vLineBottom;
    @BindView(R.id.vLineTop)
    View vLineTop;
    /**
     * Read from the "builder" extra; supplies the summary items, the request to send and the
     * education flag used for colours and price label.
     */
    private SponsorshipFormRequestBuilder requestBuilder;
    /**
     * Read from the "response" extra; passed to the builder for summary rows and forwarded
     * unchanged to the result screen.
     */
    private GetSponsorshipFormDataResponse formData;

    /**
     * Rows are appended in list order, so the container shows them in the order the builder
     * returns them; an empty list leaves the container empty.
     */
    private void loadSummaryItems() {
        List<SummaryItem> items = requestBuilder.getSummaryItems(context, formData);
        for (int i = 0; i < items.size(); i++) {
            addSummaryItem(items.get(i));
        }
    }

    /**
     * The cast assumes the response delivered for SPONSOR_ADD is a SponsorshipFormResponse; any
     * other type would throw ClassCastException here.
     */
    private void showResult(BaseResponse res) {
        SponsorshipFormResponse  response = (SponsorshipFormResponse) res;
        SponsorshipFormResultActivity.start(activity, response, requestBuilder, formData);
    }

    private void addSummaryItem(SummaryItem item) {
        SummaryListItemLayout layout = new SummaryListItemLayout(context);
        llContainer.addView(layout);
        layout.bind(item);
    }

    /**
     * Sends the request the builder produces; the outcome arrives later through onResponse, not as
     * a return value.
     */
    private void submitForm() {
        sendRequest(requestBuilder.getRequest());
    }

    /**
     * The extra keys "response" and "builder" must match the ones readExtras reads. The screen is
     * started for a result so that onActivityResult can close the chain when a later screen
     * reports success.
     */
    public static void start(Activity activity, GetSponsorshipFormDataResponse formData, SponsorshipFormRequestBuilder requestBuilder) {
        Intent i = new Intent(activity, SponsorshipFormSummaryActivity.class);
        i.putExtra("response", formData);
        i.putExtra("builder", requestBuilder);
        activity.startActivityForResult(i, SponsorshipExploreActivity.REQUEST_CODE);
    }

    @Override
    public void initListeners() {
        llBackButton.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        SponsorshipFormSummaryActivity activity = SponsorshipFormSummaryActivity.this;
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // The top divider is hidden while the content is scrolled no more than 16dp from the
            // top, and shown once it moves past that.
            if (activity.scrollView.getScrollY() <= DimenUtils.dpToPx(activity.context, 16)) {
                vLineTop.setVisibility(View.INVISIBLE);
            } else {
                vLineTop.setVisibility(View.VISIBLE);
            }
            // height + scrollY is the bottom of the visible area in content coordinates. The
            // bottom divider and gradient are dropped only when the content ends at least 140dp
            // above that edge. For example, with a 1000px viewport, scrollY 0 and 140dp = 420px,
            // content ending at 500px gives 500 <= 580, so the flat window colour is used.
            if (activity.scrollView.getChildAt(0).getBottom() <= activity.scrollView.getHeight() + activity.scrollView.getScrollY() - DimenUtils.dpToPx(activity.context, 140)){
                vLineBottom.setVisibility(View.INVISIBLE);
                // The gradient drawable is cleared before the plain colour is set, so the two
                // backgrounds are never shown together.
                llBottomContainer.setBackgroundResource(0);
                llBottomContainer.setBackgroundColor(androidx.core.content.ContextCompat.getColor(activity.context, R.color.window_background));
            } else {
                llBottomContainer.setBackgroundResource(R.drawable.shape_gradient_white_bottom);
                vLineBottom.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onResponse(ApiAction requestName, BaseResponse response, boolean isSuccessful) {
        super.onResponse(requestName, response, isSuccessful);
        // Failed responses and other actions are left to the base class handling above.
        if(ApiAction.SPONSOR_ADD == requestName && isSuccessful) {
            showResult(response);
        }
    }

    @Override
    public void readExtras() {
        formData = (GetSponsorshipFormDataResponse) getIntent().getSerializableExtra("response");
        requestBuilder = (SponsorshipFormRequestBuilder) getIntent().getSerializableExtra("builder");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sponsorship_form_summary;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a success under the same request code used in start is propagated. Cancelled or
        // other results leave this screen open so the user can retry or go back.
        if(requestCode == SponsorshipExploreActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity because this activity is the single listener for both the
        // next and back controls.
        if(btnNext == v) {
            submitForm();
        } else if (llBackButton == v) {
            finish();
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        loadSummaryItems();
    }

    @Override
    public void initViews() {
        super.initViews();
        boolean isEdu = requestBuilder.isEducation();
        int color = getColor(isEdu ? R.color.indigo : R.color.cyan);
        ivIcon.setImageTintList(ColorStateList.valueOf(color));
        GetSponsorshipFormDataResponse.AmountForOne amountOne = formData.getAmountforone();
        // A missing amountforone object falls back to a price of 0 rather than failing.
        double price = amountOne != null ? amountOne.getAmount() : 0;
        // The cast relies on the activity reference being this ResponseActivity instance, which
        // PriceFormatter needs to read the account currency.
        String priceText = PriceFormatter.formatWithAccountCurrency((ResponseActivity) activity, price);
        tvPrice.setText(priceText);
        tvPriceType.setText(isEdu ? R.string.sponsorship_form_summary_activity_monthly_edu_sponsorship : R.string.sponsorship_form_summary_activity_monthly_orphan_sponsorship);
        btnNext.setBackgroundTintList(ColorStateList.valueOf(color));
    }
}
