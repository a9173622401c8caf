/*
 * Runs a three-step bottom sheet that adds qurban shares for a donation to the basket. The
 * donation comes in through the fragment arguments, and on first show a detail request fills step
 * one with share types, regions and the title. The Continue and Cancel buttons move between three
 * step views with sliding fades, and step one's input must pass validation before the sheet moves
 * on. On the last step, the share holders are sent one request at a time, each reply saving the
 * basket key and id before the next request goes out. The last reply sends the result code and
 * closes the sheet. A scroll listener fades divider lines and backgrounds in and out, using
 * boolean flags so that an animation already running or finished is not started again.
 */
package org.sytanix.mobilbagis.controller.fragment.popup;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.base.BaseActivity2;
import app.base.BaseActivity2;
import app.base.ResponseActivity;
import app.model.ApiAction;

import butterknife.BindView;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import util.DimenUtils;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.base.BaseSheetFragment;
import org.sytanix.mobilbagis.model.entity.donate.Donation;
import org.sytanix.mobilbagis.model.request.AddBasketItemRequest;
import org.sytanix.mobilbagis.model.request.donate.GetDonateHtmlDetailRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetBasketResponse;
import org.sytanix.mobilbagis.model.response.donate.GetDonateHtmlDetailResponse;
import org.sytanix.mobilbagis.view.layout.qurban.QurbanShareHolderItemLayout;
import org.sytanix.mobilbagis.view.layout.qurban.QurbanSnippedStepOne;
import org.sytanix.mobilbagis.view.layout.qurban.QurbanSnippedStepThree;
import org.sytanix.mobilbagis.view.layout.qurban.QurbanSnippedStepTwo;

public class QurbanPopupSheetFragment extends BaseSheetFragment implements View.OnClickListener {
    /**
     * Taken once at class load and passed to sendResult when all shares have been added.
     */
    public final static int resultCode = BaseActivity2.nextRequestCode();
    /**
     * Bundle key under which showSheet stores the donation and prepareData reads it back.
     */
    private final static String ARG_DONATION_KEY = BaseActivity2.nextExtraKey();
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.llButtonContainer)
    LinearLayout llButtonContainer;
    @BindView(R.id.segmentedButtonGroup)
    SegmentedButtonGroup segmentedButtonGroup;
    @BindView(R.id.ibClose)
    ImageButton ibClose;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnContinue)
    Button btnContinue;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;

    @BindView(R.id.snippedOne)
    QurbanSnippedStepOne snippedOne;
    @BindView(R.id.snippedTwo)
    QurbanSnippedStepTwo snippedTwo;
    @BindView(R.id.snippedThree)
    QurbanSnippedStepThree snippedThree;

    @BindView(R.id.vLineTop)
    View vLineTop;
    @BindView(R.id.vLineBottom)
    View vLineBottom;
    @BindView(R.id.ivBottomContainerBg)
    ImageView ivBottomContainerBg;
    @BindView(R.id.flBottomContainer)
    FrameLayout flBottomContainer;
    @BindView(R.id.ivHeaderContainerBg)
    ImageView ivHeaderContainerBg;

    /**
     * Starts as the donation from the arguments and is replaced by the detail response's donation
     * once that reply arrives.
     */
    private Donation donation;
    /**
     * Current step, set at the end of showStep. updateStepContent and navigateStep branch on it,
     * so showStep must run before either.
     */
    private QurbanStep step;
    /**
     * Each group of four flags tracks one divider's animation state. Showing and hiding are set
     * while an animation is running, and shown and hidden are set once it ends.
     */
    private boolean headerShowing, headerShown, headerHiding, headerHidden;
    private boolean bottomShowing, bottomShown, bottomHiding, bottomHidden;
    // counts down as basket add responses arrive
    private int remainingShares;

    public enum QurbanStep {
        ONE, TWO, THREE
    }

    /**
     * Slides the outgoing view 200 px right while fading it out, and hides it with GONE when the
     * animation ends. The incoming view starts transparent at -200 px and slides in to 0.
     */
    private void transitionForward(ViewGroup outgoing, ViewGroup incoming) {
        outgoing.animate()
                .translationX(200)
                .setDuration(200)
                .alpha(0f)
                .withEndAction(() -> outgoing.setVisibility(View.GONE))
                .start();

        incoming.setAlpha(0f);
        incoming.setVisibility(View.VISIBLE);
        incoming.setTranslationX(-200);
        incoming.animate()
                .translationX(0)
                .setDuration(200)
                .alpha(1f)
                .start();
    }

    /**
     * Mirror of transitionForward: the outgoing view leaves to the left, and the incoming view
     * enters from +200 px.
     */
    private void transitionBackward(ViewGroup outgoing, ViewGroup incoming) {
        outgoing.animate()
                .translationX(-200)
                .setDuration(200)
                .alpha(0f)
                .withEndAction(() -> outgoing.setVisibility(View.GONE))
                .start();

        incoming.setAlpha(0f);
        incoming.setVisibility(View.VISIBLE);
        incoming.setTranslationX(200);
        incoming.animate()
                .translationX(0)
                .setDuration(200)
                .alpha(1f)
                .start();
    }

    /**
     * Called after showStep has updated step. Step two rebuilds one holder entry per share from
     * step one's count, and step three shows a summary of share type, count and single-share
     * price.
     */
    private void updateStepContent() {
        if (step == QurbanStep.TWO) {
            int shareHolderCount = snippedOne.getShareHolderCount();
            snippedTwo.createShareHolders(shareHolderCount);
        } else if (step == QurbanStep.THREE) {
            String qurbanTypeText = snippedOne.getSelectedShareType().getName();
            int shareHolderCount = snippedOne.getShareHolderCount();
            double singleShareAmount = snippedOne.getSingleShareAmount();
            snippedThree.showShareSummary(qurbanTypeText, shareHolderCount, singleShareAmount);
        }
    }

    /**
     * Assumes the response is a GetBasketResponse. The basket key stored here is read by the next
     * addShareToBasket call.
     */
    private void saveBasketInfo(BaseResponse response) {
        GetBasketResponse purchaseResponse = (GetBasketResponse) response;
        getSessionHelper().setBasketKey(purchaseResponse.getBasketKey());
        getSessionHelper().setBasketId(purchaseResponse.getBasketID());
    }

    /**
     * Replaces donation with the detailed one, so later basket requests take their project, pool
     * and online ids from it.
     */
    private void bindDonationDetail(BaseResponse response) {
        GetDonateHtmlDetailResponse detailResponse = (GetDonateHtmlDetailResponse) response;
        donation = detailResponse.getDetail();

        snippedOne.setInitialPriceIfAvailable(donation);

        // share types and regions come with the detail response
        snippedOne.addShareTypes(detailResponse.getActivities());
        snippedOne.addRegions(detailResponse.getPools());

        tvDesc.setText(donation.getContentName());
        // Color.parseColor throws IllegalArgumentException if the tab color string cannot be
        // parsed.
        int color = Color.parseColor(donation.getTabInfo().getColor());
        tvTitle.setBackgroundTintList(ColorStateList.valueOf(color));
        tvTitle.setText(donation.getTabInfo().getName());
    }

    /**
     * Only step one has input checks; every other step passes.
     */
    private boolean validateCurrentStep() {
        if (step == QurbanStep.ONE) {
            return snippedOne.validateInput();
        }
        return true;
    }

    private void showBottomDivider() {
        // Returns early if the divider is already fading in or fully shown, so repeated scroll
        // events do not restart the fade.
        if (bottomShowing || bottomShown) return;
        bottomShowing = true;
        bottomHidden = false;
        bottomHiding = false;

        // Alpha is reset to 0 first so the fade always starts from transparent. The background
        // switches to the white gradient before it fades in.
        vLineBottom.setAlpha(0f);
        vLineBottom.animate().alpha(1f).setDuration(150).start();

        ivBottomContainerBg.setAlpha(0f);
        ivBottomContainerBg.setImageResource(R.drawable.shape_gradient_white_bottom);
        // The end action moves the state from showing to shown, which lets a later hide go ahead.
        ivBottomContainerBg.animate().alpha(1f).setDuration(150).withEndAction(() -> {
            bottomShowing = false;
            bottomShown = true;
        }).start();
    }

    private void showHeaderDivider() {
        if (headerShowing || headerShown) return;
        headerShowing = true;
        headerHidden = false;
        headerHiding = false;

        vLineTop.setAlpha(0f);
        vLineTop.animate().alpha(1f).setDuration(150).start();

        ivHeaderContainerBg.setAlpha(0f);
        ivHeaderContainerBg.setImageResource(R.drawable.shape_rounded_bottom_sheet_scrolled_background);
        ivHeaderContainerBg.animate().alpha(1f).setDuration(150).withEndAction(() -> {
            headerShowing = false;
            headerShown = true;
        }).start();
    }


    private void hideBottomDivider() {
        // Skipped when the bottom divider is already hiding or hidden. Setting the shown and
        // showing flags to false lets a later show run again.
        if (bottomHiding || bottomHidden) return;
        bottomHiding = true;
        bottomShown = false;
        bottomShowing = false;

        vLineBottom.animate().alpha(0f).setDuration(150).start();
        // When the fade ends, the window gradient is swapped in and alpha is restored to 1, so the
        // plain background stays visible after the divider is gone.
        ivBottomContainerBg.animate().alpha(0f).setDuration(150).withEndAction(() -> {
            bottomHiding = false;
            bottomHidden = true;
            ivBottomContainerBg.setImageResource(R.drawable.shape_gradient_window_bottom);
            ivBottomContainerBg.setAlpha(1f);
        });
    }

    private void hideHeaderDivider() {
        // Same guard and flag handling as the bottom divider, applied to the header line and
        // background.
        if (headerHiding || headerHidden) return;
        headerHiding = true;
        headerShown = false;
        headerShowing = false;

        vLineTop.animate().alpha(0f).setDuration(150).start();
        // When the fade ends, the unscrolled rounded background is restored at full alpha.
        ivHeaderContainerBg.animate().alpha(0f).setDuration(150).withEndAction(() -> {
            headerHiding = false;
            headerHidden = true;
            ivHeaderContainerBg.setImageResource(R.drawable.shape_rounded_bottom_sheet_background);
            ivHeaderContainerBg.setAlpha(1f);
        });
    }

    /**
     * Sets the countdown to the number of share holders and sends only the first share; onResponse
     * sends the rest. With a count of zero no request is sent.
     */
    private void addSharesToBasket() {
        showProgress();
        remainingShares = snippedOne.getShareHolderCount();
        if (remainingShares > 0) {
            addShareToBasket(0);
        }
    }

    /**
     * One share at a time: the next goes out after the reply to this one has saved the basket key,
     * so a guest's first shares all land in the same basket.
     */
    private void addShareToBasket(int i) {
        {
            // Every request carries the same single-share amount, line count 1 and session
            // credentials. Only the name and contact fields change from one holder to the next.
            double singleShareAmount = snippedOne.getSingleShareAmount();
            AddBasketItemRequest request = new AddBasketItemRequest();
            request.setBasketkey(getSessionHelper().getBasketKey());
            request.setAccountId(getSessionHelper().getAccountId());
            request.setToken(getSessionHelper().getToken());
            request.setAmount(singleShareAmount);
            request.setSourceid(0);
            request.setLineCount(1);
            snippedOne.applyGroupName(request);
            snippedOne.applyCorporateName(request);
            int activityId = snippedOne.getSelectedShareType().getId();
            int poolId = snippedOne.getSelectedRegion().getId();
            request.setActivityid(activityId);
            // A region id of 0 falls back to the donation's own pool. For example, a selected
            // region id 0 with donation pool 12 sends pool 12, while a region id 5 sends 5.
            request.setPoolid(poolId == 0 ? donation.getPoolID() : poolId);
            request.setProjectid(donation.getProjectID());
            request.setOnlineid(donation.getID());
            // Index i selects the step-two holder whose name, phone and email fill this request.
            final QurbanShareHolderItemLayout shareHolder = snippedTwo.getShareHolder(i);
            request.setName(shareHolder.getName());
            // Holders with a foreign number have it sent as the abroad phone, and all others have
            // it sent as the GSM.
            if (shareHolder.isForeignNumber()) request.setAbroadPhone(shareHolder.getGSM());
            else request.setGsm(shareHolder.getGSM());
            request.setMail(shareHolder.getEmail());
            sendRequest(request, false);
        }
    }

    private void requestDonateDetail() {
        // Uses the donation's local URL, so prepareData must have set donation before this runs.
        GetDonateHtmlDetailRequest request = new GetDonateHtmlDetailRequest(donation.getLocalURL());
        request.setSender(this);
        sendRequest(request, true);
    }

    /**
     * Sets the step's button labels, hides the segmented group and moves between step views, with
     * the transition flag choosing which animation runs. step is updated only at the end, after
     * the views have changed.
     */
    private void showStep(QurbanStep step, boolean transition) {
        if (step == QurbanStep.ONE) {
            // Step one's labels are Cancel and Continue. With transition false, step two slides
            // out forward while step one slides in, and step one is then forced visible with the
            // others set to GONE.
            segmentedButtonGroup.setVisibility(View.GONE);
            btnCancel.setText(R.string.qurban_sheet_cancel);
            btnContinue.setText(R.string.qurban_sheet_continue);
            if (transition) {
                snippedTwo.setVisibility(View.GONE);
            } else {
                transitionForward(snippedTwo, snippedOne);
            }
            snippedOne.setVisibility(View.VISIBLE);
            snippedTwo.setVisibility(View.GONE);
            snippedThree.setVisibility(View.GONE);
        } else if (step == QurbanStep.TWO) {
            // Step two uses Go Back and Continue. Coming forward from step one it slides in
            // backward; otherwise it replaces step three.
            segmentedButtonGroup.setVisibility(View.GONE);
            btnCancel.setText(R.string.qurban_sheet_go_back);
            btnContinue.setText(R.string.qurban_sheet_continue);
            if (transition) {
                transitionBackward(snippedOne, snippedTwo);
            } else {
                transitionForward(snippedThree, snippedTwo);
            }
            snippedThree.setVisibility(View.GONE);
        } else if (step == QurbanStep.THREE) {
            // Step three's Continue label becomes Add to Cart, since pressing it then starts the
            // basket requests.
            segmentedButtonGroup.setVisibility(View.GONE);
            btnCancel.setText(R.string.qurban_sheet_go_back);
            btnContinue.setText(R.string.qurban_sheet_add_to_cart);
            if (transition) {
                transitionBackward(snippedTwo, snippedThree);
            }
            snippedOne.setVisibility(View.GONE);
        }
        this.step = step;
    }

    /**
     * Passes the donation through the arguments bundle so it can be read back in prepareData.
     */
    public static void showSheet(ResponseActivity activity, Donation donation) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_DONATION_KEY, donation);
        QurbanPopupSheetFragment manageContactFragment = new QurbanPopupSheetFragment();
        manageContactFragment.setArguments(arguments);
        manageContactFragment.show(activity.getSupportFragmentManager(), "");
    }

    @Override
    public void onFirstShow() {
        super.onFirstShow();
        // Requests the donation detail once the sheet is first shown. The reply is handled in
        // onResponse.
        requestDonateDetail();
    }

    @Override
    public void setupContent() {
        // Starts on step one and shows the argument donation's title and color until the detail
        // reply replaces them.
        showStep(QurbanStep.ONE, false);
        tvDesc.setText(donation.getContentName());
        int color = Color.parseColor(donation.getTabInfo().getColor());
        tvTitle.setBackgroundTintList(ColorStateList.valueOf(color));
        tvTitle.setText(donation.getTabInfo().getName());
    }

    @Override
    public void setupListeners() {
        ibClose.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
        // Both step views get the dialog reference they use for their own handling.
        snippedOne.setSheetDialog(sheetDialog);
        snippedTwo.setSheetDialog(sheetDialog);

        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // The header divider appears once the content has scrolled more than 16 dp.
            if (scrollView.getScrollY() <= DimenUtils.dpToPx(context, 16)) hideHeaderDivider();
            else showHeaderDivider();
            // The bottom divider hides when the content's bottom edge is at or above the visible
            // bottom minus 140 dp; otherwise it shows.
            if (scrollView.getChildAt(0).getBottom() <=
                    scrollView.getHeight() + scrollView.getScrollY() - DimenUtils.dpToPx(context, 140))
                hideBottomDivider();
            else showBottomDivider();
        });
    }

    /**
     * Only successful responses are handled; all others are ignored.
     */
    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {
        if (action == ApiAction.DONATE_HTML_DETAIL && success) {
            bindDonationDetail(response);
            // Content may have changed size after binding the detail, so the container position is
            // refreshed.
            refreshContainerPosition();
        } else if (action == ApiAction.BASKET_ADD && success) {
            // Example with three holders: the count starts at 3 with index 0 sent. The first reply
            // leaves 2 and sends index 3 - 2 = 1, the second leaves 1 and sends index 2, and the
            // third reaches 0 and closes the sheet. A reply with success false changes nothing and
            // sends no further share.
            remainingShares--;
            // The basket info is saved before the next request is built, so that request carries
            // the key from this reply.
            saveBasketInfo(response);
            if (remainingShares == 0) {
                dismissProgress();
                sendResult(resultCode);
                sheetDialog.cancel();
            } else {
                addShareToBasket(snippedOne.getShareHolderCount() - remainingShares);
            }
        }
    }

    @Override
    public void prepareData() {
        // Reads the donation passed in by showSheet. It must be set before setupContent and
        // requestDonateDetail use it.
        donation = (Donation) getArguments().getSerializable(ARG_DONATION_KEY);
        snippedOne.setInitialPriceIfAvailable(donation);
    }

    /**
     * isForward is true for Continue and false for Cancel. Going back from step one dismisses the
     * sheet, and going forward from step three sends the shares instead of changing step.
     */
    private void navigateStep(boolean isForward) {
        if (step == QurbanStep.ONE) {
            if (!isForward) {
                sheetDialog.dismiss();
                return;
            }
            if (validateCurrentStep()) {
                // step is set to TWO inside showStep before updateStepContent reads it.
                showStep(QurbanStep.TWO, true);
                updateStepContent();
            }
        } else if (step == QurbanStep.TWO) {
            if (!isForward) {
                showStep(QurbanStep.ONE, false);
                // The bottom divider is hidden on return to step one.
                hideBottomDivider();
                return;
            }
            if (validateCurrentStep()) {
                showStep(QurbanStep.THREE, true);
                updateStepContent();
            }
        } else if (step == QurbanStep.THREE) {
            if (isForward) {
                addSharesToBasket();
                return;
            }
            showStep(QurbanStep.TWO, false);
        }
    }

    @Override
    public void onClick(View view) {
        if (btnContinue == view) {
            navigateStep(true);
        } else if (btnCancel == view) {
            navigateStep(false);
        } else if (ibClose == view) {
            // The close button cancels the dialog directly, whatever step is showing.
            sheetDialog.cancel();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_popup_qurban;
    }
}
