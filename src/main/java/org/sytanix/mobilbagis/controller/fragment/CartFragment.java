/*
 * Shows the donation basket: it loads the basket from the server, lists its lines in a
 * RecyclerView through BasketAdapter, shows the total, and switches between an empty layout and a
 * basket layout. Server replies come into onResponse, which picks a handler by ApiAction. The
 * handlers change basketItems in place, since the adapter shares it, then update the total text
 * and tell listeners the new basket count. The main button either asks listeners to start a
 * donation, when the basket is empty, or begins checkout. For checkout, logged-in users first
 * fetch their registered cards: a card sheet opens if any exist, otherwise a payment request is
 * sent and its redirect opens PosActivity. setupContent attaches the adapter that bindViews
 * creates.
 */
package org.sytanix.mobilbagis.controller.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.adapter.BasketAdapter;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.MainActivity;
import org.sytanix.mobilbagis.controller.activity.PosActivity;
import org.sytanix.mobilbagis.controller.activity.PosResultActivity;
import org.sytanix.mobilbagis.controller.fragment.popup.RegisteredCardsSheetFragment;
import org.sytanix.mobilbagis.helper.PriceFormatter;
import org.sytanix.mobilbagis.model.entity.BasketItem;
import org.sytanix.mobilbagis.model.entity.DonateAgain;
import org.sytanix.mobilbagis.model.request.DeleteBasketItemRequest;
import org.sytanix.mobilbagis.model.request.GetBasketRequest;
import org.sytanix.mobilbagis.model.request.GetDonatesLatestRequest;
import org.sytanix.mobilbagis.model.request.order.GetRegisteredCardsRequest;
import org.sytanix.mobilbagis.model.request.order.PaymentBasketRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.GetBasketResponse;
import org.sytanix.mobilbagis.model.response.GetDonatesLatestResponse;
import org.sytanix.mobilbagis.model.response.GetPaymentResultResponse;
import org.sytanix.mobilbagis.model.response.PaymentBasketResponse;
import org.sytanix.mobilbagis.model.response.order.GetRegisteredCardsResponse;
import org.sytanix.mobilbagis.view.layout.BasketListItemLayout;
import org.sytanix.mobilbagis.view.layout.DonateAgainLayout;

import app.model.ApiAction;

import app.base.ResponseActivity;
import app.base.ListRequestActivity;
import app.base.BaseActivity2;

public class CartFragment extends ListRequestActivity implements View.OnClickListener {

    /**
     * Event codes passed to notifyListeners, each taken from BaseActivity2.nextId() when the class
     * is loaded.
     */
    public static final int REQUEST_START_DONATION = BaseActivity2.nextId();
    public static final int REQUEST_REFRESH_BASKET = BaseActivity2.nextId();

    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.llBasket)
    LinearLayout llBasket;

    @BindView(R.id.btnStartDonation)
    Button btnStartDonation;
    @BindView(R.id.btnClearBasket)
    Button btnClearBasket;
    @BindView(R.id.rvCart)
    RecyclerView rvCart;
    @BindView(R.id.rlRoot)
    RelativeLayout rlRoot;
    @BindView(R.id.vLineTop)
    View vLineTop;
    @BindView(R.id.vLineBottom)
    View vLineBottom;
    @BindView(R.id.flBottomContainer)
    FrameLayout flBottomContainer;
    @BindView(R.id.ivBottomContainerBg)
    ImageView ibBottomContainerBg;

    @BindView(R.id.donateAgainLayout)
    DonateAgainLayout donateAgainLayout;

    @BindView(R.id.llAmount)
    LinearLayout llAmount;

    /**
     * The same list instance is handed to BasketAdapter in bindViews, so it is only changed in
     * place (clear, addAll, remove) and followed by a notify call; assigning a new list here would
     * leave the adapter showing the old one.
     */
    private List basketItems;

    /**
     * Set only by updateEmptyState; onClick reads it to decide whether the main button starts a
     * donation or starts checkout.
     */
    private boolean basketEmpty;

    private BasketAdapter adapter;

    /**
     * Given to BasketAdapter; both callbacks ignore the item passed in and re-sum getAmount over
     * all of basketItems, e.g. lines of 50 and 25.5 show 75.5 in the account currency.
     */
    private BasketListItemLayout.QuantityListener itemChangeListener = new BasketListItemLayout.QuantityListener() {

        @Override
        public void onQuantityChanged(BasketItem basketItem) {
            double totalAmount = 0;

            for (int i = 0; i < basketItems.size(); i++) {
                BasketItem item = (BasketItem) basketItems.get(i);
                totalAmount += item.getAmount();
            }

            tvTotalAmount.setText(PriceFormatter.formatWithAccountCurrency((ResponseActivity) activity, totalAmount));
        }

        @Override
        public void onItemRemoved(BasketItem basketItem) {
            double totalAmount = 0;

            for (int i = 0; i < basketItems.size(); i++) {
                BasketItem item = (BasketItem) basketItems.get(i);
                totalAmount += item.getAmount();
            }

            tvTotalAmount.setText(PriceFormatter.formatWithAccountCurrency((ResponseActivity) activity, totalAmount));
        }
    };

    /**
     * Last basket reply; onBasketItemDeleted also stores its reply here.
     */
    private GetBasketResponse basketResponse;

    /**
     * Keeps the layout in step with basketItems. When empty, the button is relabelled
     * start_donating and the amount row is made INVISIBLE (keeping its space) while clear is
     * hidden. When not empty, the label is finish_donation, the amount and clear are shown, and
     * the donate-again layout is hidden.
     */
    private void updateEmptyState() {
        if (basketItems.isEmpty()) {
            basketEmpty = true;

            llEmpty.setVisibility(View.VISIBLE);
            llBasket.setVisibility(View.GONE);

            btnStartDonation.setVisibility(View.VISIBLE);
            btnStartDonation.setText(R.string.start_donating);
            llAmount.setVisibility(View.INVISIBLE);
            flBottomContainer.setVisibility(View.VISIBLE);
            btnClearBasket.setVisibility(View.GONE);

            // Donate-again suggestions are requested only for a logged-in session;
            // loadDonatesAgain checks login again itself.
            if (getSessionHelper().isLoggedIn()) {
                loadDonatesAgain();
            } else {
                donateAgainLayout.setVisibility(View.GONE);
            }
        } else {
            basketEmpty = false;

            llEmpty.setVisibility(View.GONE);
            llBasket.setVisibility(View.VISIBLE);

            btnStartDonation.setText(R.string.finish_donation);
            btnStartDonation.setVisibility(View.VISIBLE);
            llAmount.setVisibility(View.VISIBLE);
            btnClearBasket.setVisibility(View.VISIBLE);
            flBottomContainer.setVisibility(View.VISIBLE);

            donateAgainLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sums the line amounts in basketItems; an empty basket gives 0. Used as the amount shown on
     * the registered cards sheet.
     */
    private double calculateTotal() {
        double totalAmount = 0;

        for (BasketItem basketItem : (List<BasketItem>) basketItems) {
            totalAmount += basketItem.getAmount();
        }

        return totalAmount;
    }

    /**
     * Handles the reply to both a single-line delete and a full clear. The request carried by the
     * response decides which: a non-null basket item removes that one line, while a null item, as
     * sent by clearBasket, empties the list.
     */
    private void onBasketItemDeleted(BaseResponse response) {
        basketResponse = (GetBasketResponse) response;
        DeleteBasketItemRequest request = (DeleteBasketItemRequest) basketResponse.getRequest();

        BasketItem deletedItem = request.getBasket();
        double totalAmount = 0;

        if (deletedItem != null) {
            // List.indexOf matches by equals, so the item echoed in the request must compare equal
            // to the one held in basketItems.
            int removedItemIndex = basketItems.indexOf(deletedItem);
            basketItems.remove(removedItemIndex);
            adapter.notifyItemRemoved(removedItemIndex);
            // Run after the removal so that deleting the last line switches to the empty layout.
            updateEmptyState();

            for (int i = 0; i < basketItems.size(); i++) {
                BasketItem item = (BasketItem) basketItems.get(i);
                totalAmount += item.getAmount();
            }

            tvTotalAmount.setText(PriceFormatter.formatWithAccountCurrency((ResponseActivity) activity, totalAmount));
            // The refresh event is sent only when a single line was removed, not after a full
            // clear.
            notifyListeners(REQUEST_REFRESH_BASKET);
        } else {
            basketItems.clear();
            adapter.notifyDataSetChanged();
            updateEmptyState();

            // After clear() the list is empty, so this loop adds nothing and the total shows as 0.
            for (int i = 0; i < basketItems.size(); i++) {
                BasketItem item = (BasketItem) basketItems.get(i);
                totalAmount += item.getAmount();
            }

            tvTotalAmount.setText(PriceFormatter.formatWithAccountCurrency((ResponseActivity) activity, totalAmount));
        }

        // Sent in both branches; after a clear the count is 0.
        notifyListeners(MainActivity.EVENT_BASKET_COUNT, basketItems.size());
    }

    /**
     * Shows the donate-again layout only when the server returned at least one item, and fills it
     * only then.
     */
    private void handleDonatesLatest(BaseResponse response) {
        List<DonateAgain> items = ((GetDonatesLatestResponse) response).getList();
        donateAgainLayout.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);

        if (!items.isEmpty()) {
            donateAgainLayout.setItems(items);
        }
    }

    /**
     * Applies a fresh basket from the server. The session adopts the returned basket id and key
     * only when it has no key yet and the response has one, so an existing key is never
     * overwritten here. The list is then replaced in full. The total uses the server's
     * getBasketAmount rather than calculateTotal.
     */
    private void handleBasketResponse(BaseResponse response) {
        basketResponse = (GetBasketResponse) response;
        adapter.setBasketResponse(basketResponse);

        String currentBasketKey = getSessionHelper().getBasketKey();
        String basketResponseKey = basketResponse.getBasketKey();

        if (TextUtils.isEmpty(currentBasketKey) && !TextUtils.isEmpty(basketResponseKey)) {
            getSessionHelper().setBasketId(basketResponse.getBasketID());
            getSessionHelper().setBasketKey(basketResponse.getBasketKey());
        }

        List<BasketItem> items = basketResponse.getBasketLines();
        basketItems.clear();
        basketItems.addAll(items);

        adapter.notifyDataSetChanged();

        updateEmptyState();
        tvTotalAmount.setText(PriceFormatter.formatWithAccountCurrency((ResponseActivity) activity, basketResponse.getBasketAmount()));

        notifyListeners(MainActivity.EVENT_BASKET_COUNT, basketItems.size());
    }

    /**
     * Any saved card opens the card sheet with the current total; with no saved cards, payment
     * starts directly.
     */
    private void handleRegisteredCards(BaseResponse response) {
        GetRegisteredCardsResponse cardsResponse = (GetRegisteredCardsResponse) response;

        if (!cardsResponse.getList().isEmpty()) {
            RegisteredCardsSheetFragment.showSheet(activity, calculateTotal());
        } else {
            startPayment();
        }
    }

    /**
     * Opens the payment page at the returned redirect, passing the session basket id as a string.
     */
    private void handlePaymentBasket(BaseResponse response) {
        PaymentBasketResponse basketResponse = (PaymentBasketResponse) response;
        PosActivity.start(activity, basketResponse.getRedirect(), String.valueOf(getSessionHelper().getBasketId()));
    }

    @Override
    public void setupContent() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvCart.setLayoutManager(layoutManager);
        rvCart.setAdapter(adapter);
    }

    @Override
    public void bindViews() {
        basketItems = new ArrayList();
        adapter = new BasketAdapter(context, basketItems, itemChangeListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    public void setupListeners() {
        btnStartDonation.setOnClickListener(this);
        btnClearBasket.setOnClickListener(this);
        // The listener reaches the fragment's view fields directly, which works because they are
        // package-private.
        rvCart.addOnScrollListener(new ScrollVisibilityListener(this));
    }

    /**
     * Hides the whole cart; showAndLoadBasket makes it visible again and reloads.
     */
    public void hideContent() {
        rlRoot.setVisibility(View.GONE);
    }

    /**
     * Sends the session's basket key, which may still be empty before the first reply;
     * handleBasketResponse stores the key the server returns.
     */
    public void loadBasket() {
        GetBasketRequest getBasketRequest = new GetBasketRequest(getSessionHelper().getToken(), getSessionHelper().getAccountId());
        getBasketRequest.setBasketKey(getSessionHelper().getBasketKey());
        getBasketRequest.setSender(this);
        sendRequest(getBasketRequest);
    }

    public void showAndLoadBasket() {
        rlRoot.setVisibility(View.VISIBLE);
        loadBasket();
    }

    /**
     * Only successful replies are handled, except PAYMENT_BASKET, whose failure opens the result
     * screen with the basket id. A successful BASKET_ADD reloads the basket, and PAYMENT_RESULT
     * reloads it only when the payment is completed. Other actions and other failures are ignored.
     */
    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {
        if (action == ApiAction.BASKET && success) {
            handleBasketResponse(response);
        } else if (action == ApiAction.BASKET_DELETE_ITEM && success) {
            onBasketItemDeleted(response);
        } else if (ApiAction.PAYMENT_BASKET == action) {
            if (success) {
                handlePaymentBasket(response);
            } else {
                PosResultActivity.start(context, true, "" + getSessionHelper().getBasketId());
            }
        } else if (action == ApiAction.REGISTERED_CARDS && success) {
            handleRegisteredCards(response);
        } else if (action == ApiAction.BASKET_ADD && success) {
            loadBasket();
        } else if (action == ApiAction.GET_DONATES_LATEST && success) {
            handleDonatesLatest(response);
        } else if (action == ApiAction.PAYMENT_RESULT && success) {
            GetPaymentResultResponse result = (GetPaymentResultResponse) response;

            if (result.isPaymentCompleted()) {
                loadBasket();
            }
        }
    }

    /**
     * When logged out, the donate-again layout is hidden and given an empty list, so no earlier
     * suggestions remain.
     */
    private void loadDonatesAgain() {
        if (getSessionHelper().isLoggedIn()) {
            GetDonatesLatestRequest request = new GetDonatesLatestRequest();
            sendRequest(request);
        } else {
            donateAgainLayout.setVisibility(View.GONE);
            donateAgainLayout.setItems(new ArrayList<>());
        }

    }

    /**
     * An empty basket asks listeners to start a donation. Otherwise logged-in users go through the
     * registered cards check, and logged-out users go straight to payment.
     */
    @Override
    public void onClick(View view) {
        if (btnStartDonation == view) {
            if (basketEmpty) {
                notifyListeners(REQUEST_START_DONATION);
            } else {
                if (getSessionHelper().isLoggedIn()) {
                    requestRegisteredCards();
                } else {
                    startPayment();
                }
            }
        } else if (btnClearBasket == view) {
            clearBasket();
        }
    }

    /**
     * The reply is handled by handleRegisteredCards, which either shows the card sheet or calls
     * startPayment.
     */
    private void requestRegisteredCards() {
        GetRegisteredCardsRequest request = new GetRegisteredCardsRequest();
        request.setAccountId(getSessionHelper().getAccountId());
        request.setToken(getSessionHelper().getToken());
        request.setSender(this);

        sendRequest(request, false);
    }

    /**
     * Builds the payment request from the session's account, token, basket id and key, with the
     * order id fixed at 0; the reply is handled in onResponse under PAYMENT_BASKET.
     */
    private void startPayment() {
        PaymentBasketRequest request = new PaymentBasketRequest();
        request.setAccountId(getSessionHelper().getAccountId());
        request.setToken(getSessionHelper().getToken());
        request.setBasketID(getSessionHelper().getBasketId());
        request.setBasketKey(getSessionHelper().getBasketKey());
        request.setOrderID(0);

        sendRequest(request);
    }

    /**
     * The reply arrives as BASKET_DELETE_ITEM and takes the clear branch of onBasketItemDeleted,
     * because the basket item is null.
     */
    private void clearBasket() {
        DeleteBasketItemRequest request = new DeleteBasketItemRequest();
        request.setAccountId(getSessionHelper().getAccountId());
        request.setBasketKey(getSessionHelper().getBasketKey());
        request.setToken(getSessionHelper().getToken());
        request.setBasket(null);// Pass null to clear basket
        sendRequest(request);
    }
}
