/*
 * Shows the user's registered payment data in two tabs: individual payment orders and the distinct
 * cards they were paid with. When the layout is ready, one REGISTERED_CARDS request is sent. Its
 * reply is split into an orders list (amount above zero) and a cards list (one CreditCard per card
 * mask, holding that card's positive-amount orders). Both lists are created in bindViews and
 * shared by reference with the adapter, so the handlers refill them in place and then call
 * notifyDataSetChanged. The segmented control toggles showOrders, which decides the list used by
 * the adapter, item clicks and the empty state.
 */
package org.sytanix.mobilbagis.controller.fragment.card;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import app.adapter.CardListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.CardDetailActivity;
import org.sytanix.mobilbagis.model.entity.CreditCard;
import org.sytanix.mobilbagis.model.entity.PaymentOrder;
import org.sytanix.mobilbagis.model.request.order.GetRegisteredCardsRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.order.GetRegisteredCardsResponse;
import org.sytanix.mobilbagis.view.layout.CardListItemLayout;

import app.base.ListRequestActivity;

import app.model.ApiAction;

public class CardFragment extends ListRequestActivity implements View.OnClickListener{

    @BindView(R.id.segmentedButtonGroup)
    SegmentedButtonGroup segmentedButtonGroup;
    @BindView(R.id.btnAction)
    Button               btnAction;
    @BindView(R.id.llContainer)
    LinearLayout         llContainer;
    @BindView(R.id.rvCart)
    RecyclerView         rvCart;
    @BindView(R.id.llEmptyState)
    LinearLayout         llEmptyState;

    /**
     * True selects the orders tab, false the cards tab; the screen starts on orders.
     */
    private boolean                 showOrders = true;
    private CardListAdapter         adapter;
    /**
     * Untyped lists: orders holds PaymentOrder and cards holds CreditCard, and the casts elsewhere
     * depend on that.
     */
    private List                    orders;
    private List                    cards;

    private void updateEmptyState(){
        // The empty state follows whichever list the active tab shows, so switching tabs can
        // change it without new data.
        List list = showOrders ? orders : cards;
        if(list.isEmpty()){
            llEmptyState.setVisibility(View.VISIBLE);
            rvCart.setVisibility(View.GONE);
        }else{
            llEmptyState.setVisibility(View.GONE);
            rvCart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collects the orders paid with the given mask that have a positive amount; for example,
     * orders of 50, 0 and 20 on one mask yield two entries.
     */
    private List findOrdersForCard(String creditCardMask, List models) {
        List tmp = new ArrayList();
        for (int i = 0; i < models.size(); i++) {
            PaymentOrder order = (PaymentOrder) models.get(i);
            if (order.getCreditCardMask().equals(creditCardMask) && order.getAmount() > 0) {
                tmp.add(order);
            }
        }
        return tmp;
    }

    private void handleRegisteredCardsResponse(BaseResponse response){
        GetRegisteredCardsResponse registeredCardsResponse = (GetRegisteredCardsResponse) response;
        registeredCardsResponse.feedChildrenSomeParentData();
        List<PaymentOrder> list = registeredCardsResponse.getList();

        // Listeyi sıfırla
        orders.clear();
        // Clearing in place instead of creating a new list keeps the adapter, which holds this
        // same object, in sync; orders with zero or negative amounts are dropped.
        for (int i = 0; i < list.size(); i++) {
            PaymentOrder order = list.get(i);
            if (order.getAmount()>0) {
                orders.add(order);
            }
        }

        // Önce listeyi sıfırla
        cards.clear();
        // Ardından tüm kartları al
        for (int i = 0; i < list.size(); i++) {
            PaymentOrder order = list.get(i);
            // A card is created only for the first order with a given mask, so masks A, B, A yield
            // cards A and B. Each card receives every positive-amount order for its mask from the
            // full list, which can be empty if all of that card's orders are zero.
            if (!hasCardForMask(order.getCreditCardMask())) {
                CreditCard card = new CreditCard(order, findOrdersForCard(order.getCreditCardMask(), registeredCardsResponse.getList()));
                cards.add(card);
            }
        }

        // The current tab is re-applied before the redraw so the adapter shows the list that
        // matches showOrders.
        adapter.setPaymentMode(showOrders);
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    private boolean hasCardForMask(String mask){
        for(int i = 0; i < cards.size(); i++){
            CreditCard card = (CreditCard) cards.get(i);
            if(card.getCreditCardMask().equals(mask)){
                return true;
            }
        }
        return false;
    }

    private void requestRegisteredCards(int orderno){
        GetRegisteredCardsRequest request = new GetRegisteredCardsRequest();
        request.setSender(this);
        request.setAccountId(getSessionHelper().getAccountId());
        request.setToken(getSessionHelper().getToken());
        sendRequest(request, false);
    }

        @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        requestRegisteredCards(0);
    }

    /**
     * The position indexes the active tab's list, which matches the adapter's rows because both
     * follow showOrders.
     */
    private CardListItemLayout.CardListener itemListener = new CardListItemLayout.CardListener() {
        @Override
        public void onItemClick(int position) {
            if(showOrders){
                PaymentOrder order = (PaymentOrder) orders.get(position);
                CardDetailActivity.startForOrder(activity, order);
            }else{
                CreditCard card = (CreditCard) cards.get(position);
                CardDetailActivity.startForCard(activity, card);
            }
        }
    };

    private SegmentedButtonGroup.OnPositionChangedListener positionListener = new SegmentedButtonGroup.OnPositionChangedListener() {
        @Override
        public void onPositionChanged(int position) {
            // Position 0 is the orders tab, and any other position shows cards.
            if(position == 0){
                showOrders = true;
            }else{
                showOrders = false;
            }
            adapter.setPaymentMode(showOrders);
            adapter.notifyDataSetChanged();
            updateEmptyState();
        }
    };

        @Override
    public void setupContent() {
        // A vertical, non-reversed list; the adapter was already built in bindViews.
        rvCart.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvCart.setAdapter(adapter);
    }

        @Override
    public void setupListeners() {
        btnAction.setOnClickListener(this);
        segmentedButtonGroup.setOnPositionChangedListener(positionListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card;
    }

        @Override
    public void bindViews() {
        // These two lists are created only here and handed to the adapter; later code refills them
        // but never replaces them.
        orders = new ArrayList();
        cards = new ArrayList();
        adapter = new CardListAdapter(context, orders, cards, itemListener);
        adapter.setPaymentMode(showOrders);
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {
        if(ApiAction.REGISTERED_CARDS == action && success){
            handleRegisteredCardsResponse(response);
        }
    }


    @Override
    public void onClick(View view) {
        // The action button closes the host activity with RESULT_OK without sending any request.
        if(btnAction == view){
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }

    }
}
