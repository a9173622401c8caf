/*
 * Shows a bottom sheet that lets the user either pay a single donation amount for a GoodDeed now,
 * optionally with a saved card, or put it in the session basket. newInstance packs the amount and
 * deed into arguments that prepareData reads back, and onFirstShow asks the server for the saved
 * cards, which are rendered as selectable rows. Paying sends AddSpecialBasketRequest; its
 * BASKET_ADD_NEW reply supplies basketId and basketKey for PaymentBasketRequest, whose reply opens
 * either the card-entry page or the result screen. Adding to the basket stores the returned basket
 * in the session, reports REQUEST_CODE to the host and hides the sheet. A scroll listener fades
 * header and footer shadows in and out, each edge tracked by four flags.
 */
package org.sytanix.mobilbagis.controller.fragment.popup;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import app.base.BaseActivity2;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.model.ApiAction;
import app.model.Currency;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.PosActivity;
import org.sytanix.mobilbagis.controller.activity.PosResultActivity;
import org.sytanix.mobilbagis.controller.base.BaseSheetFragment;
import org.sytanix.mobilbagis.helper.PriceFormatter;
import org.sytanix.mobilbagis.model.entity.PaymentOrder;
import org.sytanix.mobilbagis.model.entity.data.GoodDeed;
import org.sytanix.mobilbagis.model.request.AddBasketItemRequest;
import org.sytanix.mobilbagis.model.request.AddSpecialBasketRequest;
import org.sytanix.mobilbagis.model.request.order.GetRegisteredCardsRequest;
import org.sytanix.mobilbagis.model.request.order.PaymentBasketRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetBasketResponse;
import org.sytanix.mobilbagis.model.response.PaymentBasketResponse;
import org.sytanix.mobilbagis.model.response.order.GetRegisteredCardsResponse;
import org.sytanix.mobilbagis.view.layout.RegisteredCardListItemLayout;

import util.ValidationMessages;

import util.DimenUtils;

public class SpecialRegisteredCardsSheetFragment extends BaseSheetFragment
        implements View.OnClickListener {

    /**
     * Request code and argument keys are each drawn once from BaseActivity2 when the class loads.
     */
    public static final int REQUEST_CODE = BaseActivity2.nextRequestCode();
    private static final String ARG_AMOUNT = BaseActivity2.nextExtraKey();
    private static final String ARG_DEED = BaseActivity2.nextExtraKey();
    @BindView(R.id.ivBottomContainerBg)
    ImageView ivBottomContainerBg;
    @BindView(R.id.flBottomContainer)
    FrameLayout flBottomContainer;
    @BindView(R.id.vLineTop)
    View vLineTop;
    @BindView(R.id.vLineBottom)
    View vLineBottom;
    @BindView(R.id.ivHeaderContainerBg)
    ImageView ivHeaderContainerBg;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.btnPayViaCard)
    Button btnPayViaCard;
    @BindView(R.id.btnAddToBasket)
    Button btnAddToBasket;
    @BindView(R.id.llButtonContainer)
    LinearLayout llButtonContainer;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Each edge has four flags: show and hide return at once when that edge is already in, or
     * moving towards, their target state. Starting either animation clears the opposite
     * direction's flags.
     */
    private boolean topShadowAnimatingIn;
    private boolean topShadowShown;
    private boolean topShadowAnimatingOut;
    private boolean topShadowHidden;
    private boolean bottomShadowAnimatingIn;
    private boolean bottomShadowShown;
    private boolean bottomShadowAnimatingOut;
    private boolean bottomShadowHidden;
    private double amount;
    private GoodDeed deed;
    /**
     * Set by sendPaymentBasket and read again in handlePaymentResponse to choose the next screen;
     * 0 means no saved card was chosen.
     */
    private int orderId;
    /**
     * basketId and basketKey come from the BASKET_ADD_NEW reply and are sent back in
     * PaymentBasketRequest.
     */
    private int basketId;
    private String basketKey;
    private PaymentOrder selectedCard;
    private List<PaymentOrder> cards;
    private List<RegisteredCardListItemLayout> cardViews;
    /**
     * Tapping the selected card clears every selection, leaving none; tapping any other card first
     * clears all of them, so at most one card view is marked selected.
     */
    private RegisteredCardListItemLayout.CardClickListener cardClickListener = new RegisteredCardListItemLayout.CardClickListener() {
        @Override
        public void onCardClick(RegisteredCardListItemLayout cardView, PaymentOrder card) {
            if (card.isSelected()) {
                unselectAllCards();
                selectedCard = null;
            } else {
                unselectAllCards();
                cardView.setSelected(true);
                selectedCard = card;
            }

            updatePayButtonText();
        }
    };

    /**
     * Second step of the pay flow, called only after the BASKET_ADD_NEW reply has filled basketId
     * and basketKey.
     */
    private void sendPaymentBasket() {
        PaymentBasketRequest paymentBasketRequest = new PaymentBasketRequest();
        paymentBasketRequest.setAccountId(getSessionHelper().getAccountId());
        paymentBasketRequest.setToken(getSessionHelper().getToken());
        paymentBasketRequest.setBasketID(basketId);
        paymentBasketRequest.setBasketKey(basketKey);
        // With no card chosen, 0 goes to the server as the order ID, and handlePaymentResponse
        // then routes to the card-entry page.
        orderId = selectedCard == null ? 0 : selectedCard.getReferenceID();
        paymentBasketRequest.setOrderID(orderId);
        paymentBasketRequest.setSender(this);
        sendRequest(paymentBasketRequest);
    }

    /**
     * Shows the sheet as not cancelable, so it only closes when this class hides it after a
     * successful request.
     */
    public static void newInstance(AppCompatActivity activity, double amount, GoodDeed deed) {
        SpecialRegisteredCardsSheetFragment fragment = new SpecialRegisteredCardsSheetFragment();
        Bundle args = new Bundle();
        args.putDouble(ARG_AMOUNT, amount);
        args.putSerializable(ARG_DEED, deed);
        fragment.setArguments(args);
        fragment.setCancelable(false);
        fragment.show(activity.getSupportFragmentManager(), "");
    }

    private void adjustPeekHeight() {
        // Posting defers the measurement until layout has run, so the heights read below are the
        // real ones.
        llContainer.post(() -> {
            int buttonContainerHeight = llButtonContainer.getHeight();
            int scrollContainerHeight = llContainer.getHeight();
            int headerContainerHeight = llHeader.getHeight();
            int cardCount = cards.size();
            // With more than three cards only the first three fit in the collapsed sheet
            int visibleScrollContainerHeight = scrollContainerHeight;
            if (cardCount > 3) {
                // With 5 cards filling 500px, the visible part is 500 * 3 / 5 = 300px, the height
                // of three average rows; with 3 or fewer cards the whole container counts.
                visibleScrollContainerHeight = scrollContainerHeight * 3 / cardCount;
            }
            int peekHeight = buttonContainerHeight + visibleScrollContainerHeight + headerContainerHeight;
            bottomSheetDialog.getBehavior().setPeekHeight(peekHeight);

            // A second post waits for the new peek height to be applied before the sheet's top and
            // height are read for updateContainerPosition.
            llButtonContainer.post(() -> {
                FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                int dp80 = bottomSheet.getTop();
                int visibleContainerHeight = bottomSheet.getHeight() - dp80;
                updateContainerPosition(visibleContainerHeight);
            });
        });
    }

    /**
     * Reads selection from the PaymentOrder models, not the views. A selected card gives a label
     * with the currency symbol and amount joined without a space; otherwise the button offers
     * donating with a new card.
     */
    private void updatePayButtonText() {
        boolean cardIsSelected = false;
        for (PaymentOrder card : cards) {
            if (card.isSelected()) {
                cardIsSelected = true;
                break;
            }
        }

        if (cardIsSelected) {
            String text = Currency.getFromId(getApp().getSelectedTypeId()).getSymbol() + PriceFormatter.formatPrice(amount);
            btnPayViaCard.setText(getString(R.string.registered_cards_fragment_finish_donation_button, text));
        } else {
            btnPayViaCard.setText(R.string.registered_cards_fragment_new_card_donation_button);
        }
    }

    /**
     * Models and views are cleared separately because cardViews holds the rows built from cards in
     * the same order.
     */
    private void unselectAllCards() {
        for (PaymentOrder card : cards) {
            card.setSelected(false);
        }

        for (RegisteredCardListItemLayout cardView : cardViews) {
            cardView.setSelected(false);
        }
    }

    @Override
    public void onFirstShow() {
        super.onFirstShow();
        // The saved-card list is requested only on the first show, not each time the sheet is
        // shown again.
        requestRegisteredCards();
    }

    /**
     * Replaces the model list with the server list; addCardViews then appends one row per card to
     * llContainer.
     */
    private void handleRegisteredCards(BaseResponse response) {
        GetRegisteredCardsResponse getRegisteredCardsResponse = (GetRegisteredCardsResponse) response;

        cards.clear();
        cards.addAll(getRegisteredCardsResponse.getList());
        addCardViews();
    }

    private void handlePaymentResponse(BaseResponse response) {
        PaymentBasketResponse paymentBasketResponse = (PaymentBasketResponse) response;
        // No saved card: PosActivity opens the redirect from the response so the card can be
        // entered. Saved card: the result screen opens directly with true.
        if (orderId == 0) {
            PosActivity.start(host, paymentBasketResponse.getRedirect(),  basketId + "");
        } else {
            PosResultActivity.start(context, true, basketId + "");
        }
        // A sheet that cannot be cancelled is not hideable either, and refuses STATE_HIDDEN.
        bottomSheetDialog.getBehavior().setHideable(true);
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void updateFinishButtonText() {
        // Unlike the pay button label, a space separates the currency symbol from the amount here.
        String price = Currency.getFromId(getApp().getSelectedTypeId()).getSymbol() + " " + PriceFormatter.formatPrice(amount);
        tvTotalAmount.setText(price);
    }

    @Override
    public void setupListeners() {
        btnPayViaCard.setOnClickListener(this);
        btnAddToBasket.setOnClickListener(this);

        // Top shadow is hidden while the scroll offset is at most 16dp. The bottom one is hidden
        // once the content's bottom edge sits 200dp or more above the viewport's bottom; at
        // density 1, height 400, scrollY 100 and content bottom 300 give 300 <= 300, so it is
        // hidden.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (scrollView.getScrollY() <= DimenUtils.dpToPx(context, 16)) {
                hideTopShadow();
            } else {
                showTopShadow();
            }
            if (scrollView.getChildAt(0).getBottom() <= (scrollView.getHeight() + scrollView.getScrollY() - DimenUtils.dpToPx(context, 200))) {
                hideBottomShadow();
            } else {
                showBottomShadow();
            }
        });
    }

    private void showBottomShadow() {
        // Shadow is flagged as shown only when the background fade ends, so a scroll during the
        // 150ms fade does not restart it.
        if (bottomShadowAnimatingIn || bottomShadowShown) {
            return;
        }

        bottomShadowAnimatingIn = true;
        bottomShadowHidden = false;
        bottomShadowAnimatingOut = false;

        // Show lines
        vLineBottom.setAlpha(0f);
        vLineBottom.animate().alpha(1).setDuration(150).start();

        // Show background image
        ivBottomContainerBg.setAlpha(0f);
        ivBottomContainerBg.setImageResource(R.drawable.shape_gradient_white_bottom);
        ivBottomContainerBg.animate().alpha(1).setDuration(150).withEndAction(() -> {
            bottomShadowAnimatingIn = false;
            bottomShadowShown = true;
        }).start();
    }

    private void showTopShadow() {
        if (topShadowAnimatingIn || topShadowShown) {
            return;
        }

        topShadowAnimatingIn = true;
        topShadowHidden = false;
        topShadowAnimatingOut = false;

        // Show lines
        vLineTop.setAlpha(0f);
        vLineTop.animate().alpha(1).setDuration(150).start();

        // Show background image
        ivHeaderContainerBg.setAlpha(0f);
        ivHeaderContainerBg.setImageResource(R.drawable.shape_rounded_bottom_sheet_scrolled_background);
        ivHeaderContainerBg.animate().alpha(1).setDuration(150).withEndAction(() -> {
            topShadowAnimatingIn = false;
            topShadowShown = true;
        }).start();
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {
        // Dispatches by ApiAction. A failed REGISTERED_CARDS, BASKET_ADD_NEW or BASKET_ADD reply
        // is ignored, leaving the sheet open.
        if (action == ApiAction.REGISTERED_CARDS && success) {
            handleRegisteredCards(response);
            adjustPeekHeight();
        } else if (ApiAction.PAYMENT_BASKET == action) {
            if (success) {
                handlePaymentResponse(response);
            } else {
                // A failed payment request opens the result screen with the same arguments as a
                // saved-card payment.
                PosResultActivity.start(context, true, basketId + "");
            }
        } else if (ApiAction.BASKET_ADD_NEW == action && success) {
            GetBasketResponse addSpecialBasketResponse = (GetBasketResponse) response;
            basketId = addSpecialBasketResponse.getBasketID();
            basketKey = addSpecialBasketResponse.getBasketKey();
            sendPaymentBasket();
        } else if (ApiAction.BASKET_ADD == action && success) {
            // The session basket is replaced by the one the server returned, which later basket
            // requests read through getSessionHelper.
            getSessionHelper().setBasketKey(((GetBasketResponse) response).getBasketKey());
            getSessionHelper().setBasketId(((GetBasketResponse) response).getBasketID());
            // Host receives REQUEST_CODE before the sheet is hidden, in the same way as
            // handlePaymentResponse.
            sendResult(REQUEST_CODE);
            bottomSheetDialog.getBehavior().setHideable(true);
            bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    public void onClick(View v) {
        if (btnPayViaCard == v) {
            payViaCard();
        } else if (btnAddToBasket == v) {
            addToBasket();
        }
    }

    /**
     * Each row gets the shared click listener, and cardViews keeps the rows in the same order as
     * cards for unselectAllCards.
     */
    private void addCardViews() {
        for (PaymentOrder card : cards) {
            RegisteredCardListItemLayout cardView = new RegisteredCardListItemLayout(context, cardClickListener);
            cardView.bindCard(card);
            llContainer.addView(cardView);
            cardViews.add(cardView);
        }
    }

    private void hideBottomShadow() {
        if (bottomShadowAnimatingOut || bottomShadowHidden) {
            return;
        }

        bottomShadowAnimatingOut = true;
        bottomShadowShown = false;
        bottomShadowAnimatingIn = false;
        vLineBottom.animate().alpha(0).setDuration(150).start();
        // After fading out, the image switches to the plain window gradient and returns to full
        // alpha, so the footer keeps a background without the shadow.
        ivBottomContainerBg.animate().alpha(0).setDuration(150).withEndAction(() -> {
            bottomShadowAnimatingOut = false;
            bottomShadowHidden = true;
            ivBottomContainerBg.setImageResource(R.drawable.shape_gradient_window_bottom);
            ivBottomContainerBg.setAlpha(1f);
        });
    }

    private void hideTopShadow() {
        if (topShadowAnimatingOut || topShadowHidden) {
            return;
        }

        topShadowAnimatingOut = true;
        topShadowShown = false;
        topShadowAnimatingIn = false;
        vLineTop.animate().alpha(0).setDuration(150).start();
        // Header image switches back to the ordinary rounded background at full alpha once the
        // shadowed one has faded out.
        ivHeaderContainerBg.animate().alpha(0).setDuration(150).withEndAction(() -> {
            topShadowAnimatingOut = false;
            topShadowHidden = true;
            ivHeaderContainerBg.setImageResource(R.drawable.shape_rounded_bottom_sheet_background);
            ivHeaderContainerBg.setAlpha(1f);
        });
    }

    /**
     * Adds the deed to the basket key already held in the session instead of creating a new
     * basket.
     */
    private void addToBasket() {
        AddBasketItemRequest addBasketItemRequest = new AddBasketItemRequest();
        addBasketItemRequest.setBasketkey(getSessionHelper().getBasketKey());
        addBasketItemRequest.setAccountId(getSessionHelper().getAccountId());
        addBasketItemRequest.setToken(getSessionHelper().getToken());
        addBasketItemRequest.setAmount(amount);
        int onlineId = 0;
        try {
            // Deed ID that does not parse leaves onlineId at 0, and the request is still sent.
            onlineId = Integer.parseInt(deed.getId());
        } catch (Exception e) {
        }

        addBasketItemRequest.setOnlineid(onlineId);
        addBasketItemRequest.setSender(this);
        sendRequest(addBasketItemRequest);
    }

    /**
     * First step of the pay flow; the BASKET_ADD_NEW reply in onResponse continues with
     * sendPaymentBasket.
     */
    private void payViaCard() {
        AddSpecialBasketRequest addSpecialBasketRequest = new AddSpecialBasketRequest();
        addSpecialBasketRequest.setAccountId(getSessionHelper().getAccountId());
        addSpecialBasketRequest.setToken(getSessionHelper().getToken());
        addSpecialBasketRequest.setAmount(amount);
        int onlineId = 0;
        try {
            // Unlike addToBasket, a deed ID that does not parse shows an error and sends nothing.
            onlineId = Integer.parseInt(deed.getId());
        } catch (Exception e) {
            ValidationMessages.show(context, R.string.api_error_message_parse);
            return;
        }

        addSpecialBasketRequest.setSender(this);
        addSpecialBasketRequest.setOnlineid(onlineId);
        sendRequest(addSpecialBasketRequest);
    }

    private void requestRegisteredCards() {
        GetRegisteredCardsRequest getRegisteredCardsRequest = new GetRegisteredCardsRequest();
        getRegisteredCardsRequest.setAccountId(getSessionHelper().getAccountId());
        getRegisteredCardsRequest.setToken(getSessionHelper().getToken());
        getRegisteredCardsRequest.setSender(this);
        sendRequest(getRegisteredCardsRequest, false);
    }

    @Override
    public void prepareData() {
        // Lists are created here and must exist before the card reply, a card click or a scroll
        // reaches the methods that iterate them.
        amount = getArguments().getDouble(ARG_AMOUNT);
        deed = (GoodDeed) getArguments().getSerializable(ARG_DEED);
        cards = new ArrayList<>();
        cardViews = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_special_sheet_registered_cards;
    }
}
