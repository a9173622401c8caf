/*
 * Shows the account's saved cards in a bottom sheet and sends a basket payment request for the
 * chosen card, or with order id 0 when the other-card button is used. onFirstShow requests the
 * cards, and onResponse routes results by ApiAction. A card result fills the list, preselects the
 * first card and sizes the sheet's peek height. A successful payment result opens PosActivity when
 * order id 0 was sent, or PosResultActivity otherwise, and then hides the sheet; a failed payment
 * also opens PosResultActivity. prepareData must run before any card handling, because it creates
 * both lists and reads the amount that showSheet stored in the arguments. A scroll listener fades
 * the header and bottom dividers, and four flags per side keep each fade from restarting while it
 * is running.
 */
package org.sytanix.mobilbagis.controller.fragment.popup;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import util.DimenUtils;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.PosActivity;
import org.sytanix.mobilbagis.controller.activity.PosResultActivity;
import org.sytanix.mobilbagis.controller.base.BaseSheetFragment;
import org.sytanix.mobilbagis.helper.PriceFormatter;
import org.sytanix.mobilbagis.model.entity.PaymentOrder;
import org.sytanix.mobilbagis.model.request.order.GetRegisteredCardsRequest;
import org.sytanix.mobilbagis.model.request.order.PaymentBasketRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.PaymentBasketResponse;
import org.sytanix.mobilbagis.model.response.order.GetRegisteredCardsResponse;
import org.sytanix.mobilbagis.view.layout.RegisteredCardListItemLayout;

import app.base.BaseActivity2;
import app.model.ApiAction;
import app.model.Currency;

/**
 * Bottom sheet that lists the user's registered cards and starts the basket payment
 * with the selected card or with another card.
 */
public class RegisteredCardsSheetFragment extends BaseSheetFragment implements View.OnClickListener {
    /**
     * Key under which showSheet stores the amount and prepareData reads it back.
     */
    private static final String ARG_AMOUNT = BaseActivity2.nextExtraKey();

    @BindView(R.id.ibClose)
    ImageButton ibClose;
    @BindView(R.id.btnComplete)
    Button btnComplete;
    @BindView(R.id.btnOtherCard)
    Button btnOtherCard;
    @BindView(R.id.llButtonContainer)
    LinearLayout llButtonContainer;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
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
     * Cards from the last response with duplicate masks removed; renderCards adds one layout per
     * entry.
     */
    private List<PaymentOrder> cards;
    private double amount;
    /**
     * Card that the complete button pays with; null disables that button.
     */
    private PaymentOrder selectedCard;
    private List<RegisteredCardListItemLayout> cardLayouts;
    /**
     * Basket id as text, captured by submitPayment and passed to PosResultActivity.
     */
    private String basketIdText;

    /**
     * All flags start false, so the first scroll event runs whichever transition it chooses. Each
     * show or hide call sets its own "fading" flag and clears the opposite side's state, and its
     * end action turns "fading" into "visible" or "hidden".
     */
    private boolean headerFadingIn = false;
    private boolean headerFadingOut = false;
    private boolean headerVisible = false;
    private boolean headerHidden = false;

    private boolean bottomFadingIn = false;
    private boolean bottomFadingOut = false;
    private boolean bottomVisible = false;
    private boolean bottomHidden = false;
    /**
     * Tapping the card that is already selected clears the selection and disables the complete
     * button; tapping any other card moves the selection to it.
     */
    private RegisteredCardListItemLayout.CardClickListener cardClickListener = new RegisteredCardListItemLayout.CardClickListener() {
        @Override
        public void onCardClick(RegisteredCardListItemLayout cardLayout, PaymentOrder orderItem) {
            if (orderItem.isSelected())
                setSelectedCard(null);
            else
                setSelectedCard(orderItem);
        }
    };
    /**
     * Order id from the last submission; 0 means no saved card was chosen, and
     * onPaymentBasketLoaded uses this to pick the next screen.
     */
    private int selectedOrderId;

    /**
     * Cards are deduplicated by mask, ignoring letter case, and the first occurrence is kept. For
     * example, three entries with masks A, a and B produce the list [A, B].
     */
    private void onCardsLoaded(BaseResponse response) {
        GetRegisteredCardsResponse registeredCardsResponse = (GetRegisteredCardsResponse) response;

        cards.clear();

        for (PaymentOrder card : registeredCardsResponse.getList()) {

            boolean exists = false;

            for (PaymentOrder card2 : cards) {
                if (card2.getCreditCardMask().equalsIgnoreCase(card.getCreditCardMask())) {
                    exists = true;
                }
            }

            if (!exists) {
                cards.add(card);
            }

        }

        // The first card is preselected so the button is usable at once. With an empty list,
        // selectedCard keeps its previous value, which is null on first load, and the button stays
        // disabled.
        if (!cards.isEmpty()) {
            cards.get(0).setSelected(true);
            selectedCard = cards.get(0);
        }
        updateCompleteButton();

        renderCards();

    }


    private void onPaymentBasketLoaded(BaseResponse response) {
        PaymentBasketResponse paymentBasketResponse = (PaymentBasketResponse) response;
        // Order id 0 leads to the POS page at the redirect from the response; a saved card goes
        // straight to the result screen.
        if (selectedOrderId == 0)
            PosActivity.start(host, paymentBasketResponse.getRedirect(), String.valueOf(getSessionHelper().getBasketId()));
        else
            PosResultActivity.start(context, true, basketIdText);

        // The sheet is hidden only after the next activity has been started.
        sheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
    }


    @Override
    public void onFirstShow() {
        super.onFirstShow();
        requestRegisteredCards();
    }

    /**
     * Layouts are appended to llContainer; views from an earlier call are not removed here.
     */
    private void renderCards() {

        for (PaymentOrder card : cards) {
            RegisteredCardListItemLayout cardLayout = new RegisteredCardListItemLayout(context, cardClickListener);
            cardLayout.bindCard(card);
            llContainer.addView(cardLayout);
            cardLayouts.add(cardLayout);
        }

    }

    @Override
    public void updateFinishButtonText() {

        Currency currency = Currency.getFromId(getApp().getSelectedTypeId());

        // The currency symbol is placed before the formatted amount; the currency comes from the
        // app's selected type id.
        String text = currency.getSymbol() + PriceFormatter.formatPrice(amount);

        btnComplete.setText(getString(R.string.registered_cards_fragment_finish_donation_button, text));
    }

    @Override
    public void setupListeners() {
        ibClose.setOnClickListener(this);
        btnComplete.setOnClickListener(this);
        btnOtherCard.setOnClickListener(this);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // While the scroll position is within 16dp of the top, the header divider is hidden.
            if (scrollView.getScrollY() <= DimenUtils.dpToPx(context, 16)) {
                hideHeaderDivider();
            } else {
                showHeaderDivider();
            }

            // The bottom divider hides once the content ends at least 184dp above the visible
            // bottom edge. For example, at density 2 with a height of 1000px and scrollY of 300px,
            // visible is 1300px, the margin is 368px, and the divider hides when totalHeight is
            // 932px or less.
            final int totalHeight = scrollView.getChildAt(0).getBottom();
            final int visible = scrollView.getHeight() + scrollView.getScrollY();

            if (totalHeight <= visible - DimenUtils.dpToPx(context, 184)) {
                hideBottomDivider();
            } else {
                showBottomDivider();
            }
        });

    }



    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {
        if (action == ApiAction.REGISTERED_CARDS) {

            // A failed card request does nothing, so the list stays empty and the complete button
            // stays disabled.
            if (success) {
                onCardsLoaded(response);
                adjustPeekHeight();
            }

        }

        else if (ApiAction.PAYMENT_BASKET == action) {
            // A failed payment still opens the result screen, using the basket id text captured in
            // submitPayment.
            if (success)
                onPaymentBasketLoaded(response);
            else
                PosResultActivity.start(context, true, basketIdText);
        }

    }


    private void requestRegisteredCards() {
        GetRegisteredCardsRequest requestObject = new GetRegisteredCardsRequest();
        requestObject.setAccountId(getSessionHelper().getAccountId());
        requestObject.setToken(getSessionHelper().getToken());
        requestObject.setSender(this);
        sendRequest(requestObject, false);
    }

    private void submitPayment(PaymentOrder selected) {
        // Captured before the request is sent, so the result screen has it on both the success
        // path and the failure path.
        basketIdText = "" + getSessionHelper().getBasketId();

        PaymentBasketRequest requestObject = new PaymentBasketRequest();

        requestObject.setAccountId(getSessionHelper().getAccountId());
        requestObject.setToken(getSessionHelper().getToken());
        requestObject.setBasketID(getSessionHelper().getBasketId());
        requestObject.setBasketKey(getSessionHelper().getBasketKey());

        // Passing null (from the other-card button) sends order id 0; otherwise the card's
        // reference id is sent.
        selectedOrderId = selected == null ? 0 : selected.getReferenceID();
        requestObject.setOrderID(selectedOrderId);

        requestObject.setSender(this);

        sendRequest(requestObject);
    }

    public static void showSheet(AppCompatActivity activity, double amount) {
        RegisteredCardsSheetFragment sheetFragment = new RegisteredCardsSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble(ARG_AMOUNT, amount);
        sheetFragment.setArguments(bundle);
        // Back and outside taps cannot dismiss the sheet; ibClose cancels it explicitly.
        sheetFragment.setCancelable(false);
        sheetFragment.show(activity.getSupportFragmentManager(), "");
    }

    private void updateCompleteButton() {
        // The button is both disabled and drawn at half opacity whenever no card is selected.
        btnComplete.setEnabled(selectedCard != null);
        btnComplete.setAlpha(selectedCard != null ? 1f : 0.5f);
    }

    private void setSelectedCard(PaymentOrder orderItem) {
        selectedCard = orderItem;

        for (RegisteredCardListItemLayout cardLayout : cardLayouts) {
            // Layouts are compared with their cards by reference, so only the layout bound to this
            // exact object shows as selected.
            cardLayout.setSelected(orderItem != null && cardLayout.getCard() == orderItem);
        }

        updateCompleteButton();
    }

    private void adjustPeekHeight() {
        // Posting defers the measurement until after the newly added cards have been laid out,
        // because their heights are 0 before that.
        llContainer.post(() -> {

            int bottomContainerHeight = llButtonContainer.getHeight();
            int registeredCardsContainerHeight = llContainer.getHeight();

            int headerHeight = llHeader.getHeight();

            int itemsHeight = registeredCardsContainerHeight;
            // Eğer liste container'ı 3'ten fazla item alıyorsa, scroll için bir pay bırakıyoruz.
            if (cards.size() > 3) {
                // This assumes equal row heights: for example, 5 cards in a 500px container give
                // 300px, so three rows show and the rest are reached by scrolling.
                itemsHeight = itemsHeight * 3 / cards.size();
            }

            int finalPeekHeight = bottomContainerHeight + itemsHeight + headerHeight;
            sheetDialog.getBehavior().setPeekHeight(finalPeekHeight);

            // A second post waits for the new peek height to take effect before the sheet's top
            // and height are read.
            llButtonContainer.post(() -> {
                FrameLayout sheet = sheetDialog.findViewById(R.id.design_bottom_sheet);
                int sheetTop = sheet.getTop();
                int sheetHeight = sheet.getHeight();
                updateContainerPosition(sheetHeight - sheetTop);
            });
        });
    }

    @Override
    public void onClick(View v) {
        // Each button is matched by identity, and each branch returns so that at most one action
        // runs per click.
        if (ibClose == v) {
            sheetDialog.cancel();
            return;
        }

        if (btnComplete == v) {
            submitPayment(selectedCard);
            return;
        }

        if (btnOtherCard == v) {
            submitPayment(null);
            return;
        }

    }

    @Override
    public void prepareData() {
        Bundle bundle = getArguments();
        // This expects the arguments set by showSheet; the amount is later used for the finish
        // button text.
        amount = bundle.getDouble(ARG_AMOUNT);
        cards = new ArrayList<>();
        cardLayouts = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sheet_registered_cards;
    }


    /**
     * Over 150ms, the top line fades in and the header background is replaced by the scrolled
     * shape and faded in. The early return ignores repeat calls while this is running or already
     * done.
     */
    private void showHeaderDivider() {
        if (headerFadingIn || headerVisible) return;

        headerFadingIn = true;
        headerHidden = false;
        headerFadingOut = false;

        vLineTop.setAlpha(0f);
        vLineTop.animate().alpha(1f).setDuration(150).start();

        ivHeaderContainerBg.setAlpha(0f);
        ivHeaderContainerBg.setImageResource(R.drawable.shape_rounded_bottom_sheet_scrolled_background);

        // Only this animation's end action updates the flags; the line uses the same duration but
        // is not tracked.
        ivHeaderContainerBg.animate().alpha(1f).setDuration(150).withEndAction(() -> {
            headerFadingIn = false;
            headerVisible = true;
        }).start();
    }

    private void hideHeaderDivider() {
        if (headerFadingOut || headerHidden) return;

        headerFadingOut = true;
        headerVisible = false;
        headerFadingIn = false;

        vLineTop.animate().alpha(0f).setDuration(150).start();

        // The plain background image is restored at full opacity only after the fade-out finishes,
        // so the swap cannot be seen.
        ivHeaderContainerBg.animate().alpha(0f).setDuration(150).withEndAction(() -> {
            headerFadingOut = false;
            headerHidden = true;

            ivHeaderContainerBg.setImageResource(R.drawable.shape_rounded_bottom_sheet_background);
            ivHeaderContainerBg.setAlpha(1f);
        });
    }

    /**
     * This works like showHeaderDivider, but for the bottom line and a white gradient image.
     */
    private void showBottomDivider() {
        if (bottomFadingIn || bottomVisible) return;

        bottomFadingIn = true;
        bottomHidden = false;
        bottomFadingOut = false;

        vLineBottom.setAlpha(0f);
        vLineBottom.animate().alpha(1f).setDuration(150).start();

        ivBottomContainerBg.setAlpha(0f);
        ivBottomContainerBg.setImageResource(R.drawable.shape_gradient_white_bottom);

        ivBottomContainerBg.animate().alpha(1f).setDuration(150).withEndAction(() -> {
            bottomFadingIn = false;
            bottomVisible = true;
        }).start();
    }

    private void hideBottomDivider() {
        if (bottomFadingOut || bottomHidden) return;

        bottomFadingOut = true;
        bottomVisible = false;
        bottomFadingIn = false;

        vLineBottom.animate().alpha(0f).setDuration(150).start();

        // When the fade ends, the window gradient is restored at full opacity, so the bottom area
        // keeps a visible background while the divider is hidden.
        ivBottomContainerBg.animate().alpha(0f).setDuration(150).withEndAction(() -> {
            bottomFadingOut = false;
            bottomHidden = true;

            ivBottomContainerBg.setImageResource(R.drawable.shape_gradient_window_bottom);
            ivBottomContainerBg.setAlpha(1f);
        });
    }
}
