/*
 * Lets the user pick a donation as a whole multiple of a unit price and add it to the basket.
 * showContent shows the content and requests donation detail for id 461. onResponse takes the
 * first online price as the unit and resets the seek bar to 1. Moving the bar within 1..100 sets
 * amount to unit price × progress and updates the price text and the animation's count. The amount
 * popup sets any amount and moves the bar to match. Add to basket sends the amount for the same id
 * 461 and stores the returned basket key and id.
 */
package org.sytanix.mobilbagis.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.rive.runtime.kotlin.RiveAnimationView;

import butterknife.BindView;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.ShareYourTableActivity;
import org.sytanix.mobilbagis.controller.activity.ShareYourTableHelperActivity;
import org.sytanix.mobilbagis.controller.fragment.popup.AmountPopupSheetFragment;
import org.sytanix.mobilbagis.controller.fragment.popup.DonatePopupSheetFragment;
import org.sytanix.mobilbagis.helper.PriceFormatter;
import org.sytanix.mobilbagis.model.entity.donate.Donation;
import org.sytanix.mobilbagis.model.request.AddBasketItemRequest;
import org.sytanix.mobilbagis.model.request.donate.GetDonateDetailMobileRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetBasketResponse;
import org.sytanix.mobilbagis.model.response.donate.GetDonateDetailMobileResponse;

import app.model.ApiAction;

import app.base.ListRequestActivity;
import app.base.ResponseActivity;

public class ShareYourTableFragment extends ListRequestActivity implements View.OnClickListener {

    @BindView(R.id.flRoot)
    LinearLayout flRoot;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDescription)
    TextView tvDescription;

    @BindView(R.id.llPrice)
    LinearLayout llPrice;

    @BindView(R.id.tvPrice)
    TextView tvPrice;

    @BindView(R.id.pbPrice)
    SeekBar pbPrice;

    @BindView(R.id.btnAddBasket)
    Button btnAddBasket;

    @BindView(R.id.riveView)
    RiveAnimationView riveView;

    /**
     * The value sent by the add-to-basket request and formatted by updatePriceText. It is 1 until
     * a price loads or the bar moves.
     */
    private double amount = 1;

    private boolean autoPlay = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_your_table;
    }

    /**
     * Replaced by the first online price of the detail response. Until then it is a freshly built
     * OnlinePrice, so amounts computed from it mean nothing before that response.
     */
    private Donation.OnlinePrice onlinePrice = new Donation.OnlinePrice();

    /**
     * Clamps to 1..100 before setting the "count" input of the "Share Your Table" state machine,
     * so the animation never receives a value outside the bar's range.
     */
    private void updateRiveCount(int progress) {
        if (progress < 1) {
            progress = 1;
        }
        if (progress > 100) {
            progress = 100;
        }
        riveView.setNumberState("Share Your Table", "count", progress);
    }

    private void updatePriceText() {
        tvPrice.setText(PriceFormatter.formatWithAccountCurrency((ResponseActivity) activity, amount));
    }

    // Converts the amount to a unit-price multiple, clamped to the seek bar's 1..100 range.
    private void updateSeekBarProgress() {

        double rate = onlinePrice.getAmount();

        // This reduces to amount / rate. For example, with rate 50, an amount of 250 gives 5,
        // 10000 gives 200 and is capped to 100, and 20 gives 0.4 and is raised to 1.
        double perc = ((amount / (rate * 100)) * 100);

        if (perc > 100) {
            perc = 100;
        }

        if (perc < 1) {
            perc = 1;
        }

        // The cast truncates, so 2.4 becomes 2. If the progress changes, the seek bar listener
        // fires and rewrites amount as rate × progress.
        pbPrice.setProgress((int) perc, true);
    }

    /**
     * fromUser is not checked, so programmatic setProgress calls rewrite amount just like a drag
     * does.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            double amount = onlinePrice.getAmount() * progress;
            ShareYourTableFragment.this.amount = amount;

            updatePriceText();
            updateRiveCount(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Keeps progress at 1 or more after a drag, matching the minimum set in bindViews.
            if (seekBar.getProgress() < 1) {
                seekBar.setProgress(1);
            }
        }
    };

    public ShareYourTableFragment() {

    }

    @Override
    public void prepareData() {
        super.prepareData();
    }

    @Override
    public void bindViews() {
        super.bindViews();

        // With a minimum of 1, the bar can never produce a zero amount.
        pbPrice.setMin(1);

        updatePriceText();
    }

    @Override
    public void setupListeners() {
        super.setupListeners();

        llPrice.setOnClickListener(this);
        btnAddBasket.setOnClickListener(this);
        pbPrice.setOnSeekBarChangeListener(seekBarListener);
    }

    public void hideContent() {
        flRoot.setVisibility(View.GONE);
    }

    /**
     * Each call resends the detail request and resets the animation count to 1. The helper flag is
     * saved before the helper screen starts, so that screen opens at most once per stored session
     * state.
     */
    public void showContent() {
        flRoot.setVisibility(View.VISIBLE);

        riveView.setAutoplay(true);
        updateRiveCount(1);

        GetDonateDetailMobileRequest detailRequest = new GetDonateDetailMobileRequest("461");
        detailRequest.setSender(this);
        sendRequest(detailRequest);

        if (!getSessionHelper().isShareYourTableHelperShown()) {
            getSessionHelper().setShareYourTableHelperShown(true);
            ShareYourTableHelperActivity.start(getActivity(), null);
        }
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean responseIsParsed) {
        super.onResponse(action, response, responseIsParsed);

        if (action == ApiAction.DONATE_DETAIL_MOBILE && responseIsParsed) {
            GetDonateDetailMobileResponse detailResponse = (GetDonateDetailMobileResponse) response;
            // Only the first online price is used; an empty list keeps the previous price and
            // description. Amount is first computed from the old progress. setProgress(1) then
            // fires the listener if the progress was not already 1, so amount always ends as 1 ×
            // unit price.
            if (!detailResponse.getOnlinePrices().isEmpty()) {
                this.onlinePrice = (Donation.OnlinePrice) detailResponse.getOnlinePrices().get(0);
                tvDescription.setText(detailResponse.getHeader());
                amount = onlinePrice.getAmount() * pbPrice.getProgress();
                pbPrice.setProgress(1);
                updatePriceText();
            }
        } else if (action == ApiAction.BASKET_ADD && responseIsParsed) {
            // The key and id are saved before finishing, so the next basket request reuses them.
            // Notifying listeners and closing happen only when the host is ShareYourTableActivity.
            getSessionHelper().setBasketKey(((GetBasketResponse) response).getBasketKey());
            getSessionHelper().setBasketId(((GetBasketResponse) response).getBasketID());
            if (activity instanceof ShareYourTableActivity) {
                notifyListeners(DonatePopupSheetFragment.BASKET_ADD_REQUEST_CODE);
                activity.finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (llPrice == v) {
            // The popup starts from the current amount. The chosen amount is kept after
            // updateSeekBarProgress moves the seek bar, even if the listener recomputes it.
            AmountPopupSheetFragment.show((ResponseActivity) activity, amount, new AmountPopupSheetFragment.AmountListener() {
                @Override
                public void onAmountChosen(double amount) {
                    ShareYourTableFragment.this.amount = amount;
                    updateSeekBarProgress();
                    // Example: with unit 50, a chosen 120 sets progress 2, and the listener
                    // overwrites amount with 100. This line restores 120, which is what is shown
                    // and sent.
                    ShareYourTableFragment.this.amount = amount;
                    updatePriceText();
                    updateRiveCount(pbPrice.getProgress());
                }
            });
        } else if (btnAddBasket == v) {
            AddBasketItemRequest addRequest = new AddBasketItemRequest();
            // The basket key is the one stored in the session, possibly saved from an earlier
            // BASKET_ADD response. The amount is whatever the bar or the popup last set.
            addRequest.setBasketkey(getSessionHelper().getBasketKey());
            addRequest.setAmount(amount);
            addRequest.setOnlineid(461);
            sendRequest(addRequest);
        }
    }

    @Override
    public void tearDown() {
        super.tearDown();
    }
}
