/*
 * Shows the details of either a credit card or a single payment order, depending on which intent
 * extra the screen was started with. For a card, updateView() fills the header from the card and
 * lists its payment orders in a RecyclerView, and tapping a row opens a new instance of this
 * screen for that order. For an order, it shows the formatted amount and one summary row per
 * summary item in a plain container instead. The support button opens AddSupportTypeActivity for
 * whichever object is present and then notifies listeners with REQUEST_ADD_SUPPORT.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.entity.CreditCard;
import org.sytanix.mobilbagis.model.entity.PaymentOrder;
import org.sytanix.mobilbagis.model.entity.SummaryItem;
import org.sytanix.mobilbagis.view.layout.CardListItemLayout;
import org.sytanix.mobilbagis.view.layout.SummaryListItemLayout;
import org.sytanix.mobilbagis.helper.PriceFormatter;

import app.adapter.CardListAdapter;
import app.base.BaseActivity2;
import app.base.ResponseActivity;

public class CardDetailActivity extends ResponseActivity implements View.OnClickListener  {

  /**
   * The code and the extra keys come from BaseActivity2's counters at class load, so other code
   * has to read them through these constants rather than as literals.
   */
  public static final int REQUEST_ADD_SUPPORT = BaseActivity2.nextRequestCode();
  public static final String EXTRA_CARD = BaseActivity2.nextExtraKey();
  public static final String EXTRA_PAYMENT_ORDER = BaseActivity2.nextExtraKey();

  @BindView(R.id.llBackButton) LinearLayout llBackButton;
  @BindView(R.id.llSupport) LinearLayout llSupport;
  @BindView(R.id.tvPrice) TextView tvPrice;
  @BindView(R.id.tvPeriod) TextView tvPeriod;
  @BindView(R.id.tvDesc) TextView tvDesc;
  @BindView(R.id.llContainer) LinearLayout llContainer;

  /* RecyclerViews */
  @BindView(R.id.rvCards) RecyclerView rvCards;

  private CardListAdapter adapter;
  /**
   * Reads paymentOrders at click time, not when the field is initialised, so it sees the list
   * built in initPresenters(). The position indexes that same list, which updateView() fills in
   * card mode.
   */
  private CardListItemLayout.CardListener itemClickListener = new CardListItemLayout.CardListener() {
    @Override
    public void onItemClick(int position) {
      PaymentOrder order = (PaymentOrder) paymentOrders.get(position);
      startForOrder(activity, order);
    }
  };

  /* Models */
  private PaymentOrder paymentOrder;
  private CreditCard creditCard;
  /**
   * Raw list shared by reference with the adapter. updateView() clears and refills it in place
   * instead of replacing it, so the adapter and the click listener keep looking at the same
   * object.
   */
  private List paymentOrders;

  public static void startForCard(Activity activity, CreditCard creditCard) {
    Intent intent = new Intent(activity, CardDetailActivity.class);
    intent.putExtra(EXTRA_CARD, creditCard);
    activity.startActivity(intent);
  }

  public static void startForOrder(Activity activity, PaymentOrder paymentOrder) {
    Intent intent = new Intent(activity, CardDetailActivity.class);
    intent.putExtra(EXTRA_PAYMENT_ORDER, paymentOrder);
    activity.startActivity(intent);
  }

  @Override public int getLayoutResId() {
    return R.layout.activity_card_detail;
  }

  @Override public void initViews() {
    llBackButton.setOnClickListener(this);
    llSupport.setOnClickListener(this);
  }

  @Override public void initPresenters() {
    // Both extras are read. updateView() branches on creditCard and onClick() branches on
    // paymentOrder to pick the mode.
    paymentOrder = (PaymentOrder) getIntent().getSerializableExtra(EXTRA_PAYMENT_ORDER);
    creditCard = (CreditCard) getIntent().getSerializableExtra(EXTRA_CARD);
    paymentOrders = new ArrayList();
    adapter = new CardListAdapter(context, paymentOrders, new ArrayList(), itemClickListener);
  }

  @Override public void initBindings() {
    rvCards.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    rvCards.setAdapter(adapter);
    updateView();
  }

  @Override public void onClick(View view) {
    if (llSupport == view) {
      // An order takes priority: a screen opened for an order sends the order's reference and
      // mask, otherwise the card's are used.
      if (null != paymentOrder) {
        addSupportForOrder(paymentOrder);
      } else {
        addSupportForCard(creditCard);
      }
    } else if (llBackButton == view) {
      onBackPressed();
    }
  }

  private void updateView() {
    if (null != creditCard) {
      tvPrice.setText(creditCard.getCreditCardMask());
      tvPeriod.setText(creditCard.getBrand());
      // An empty order list selects the not-found message; the RecyclerView is still shown, with
      // no rows.
      tvDesc.setText(creditCard.getPaymentOrders().isEmpty() ?
          R.string.card_detail_activity_card_orders_not_found_message :
          R.string.card_detail_activity_card_orders_found_message);
      rvCards.setVisibility(View.VISIBLE);
      llContainer.setVisibility(View.GONE);
      paymentOrders.clear();
      paymentOrders.addAll(creditCard.getPaymentOrders());
      adapter.notifyDataSetChanged();
    } else {
      // The activity is cast to ResponseActivity because PriceFormatter.formatWithAccountCurrency
      // takes one to format the amount in the account currency.
      tvPrice.setText(PriceFormatter.formatWithAccountCurrency((ResponseActivity) activity, paymentOrder.getAmount()));
      rvCards.setVisibility(View.GONE);
      llContainer.setVisibility(View.VISIBLE);
      // Old rows are removed first so that calling updateView() again does not append a second
      // copy of each summary item.
      llContainer.removeAllViews();
      List<SummaryItem> summaryItems = paymentOrder.getSummaryItems(context);
      for (int i = 0; i < summaryItems.size(); i++) {
        addSummaryItem(summaryItems.get(i));
      }
    }
  }

  private void addSupportForCard(CreditCard card) {
    AddSupportTypeActivity.start(activity, 1, card.getReferenceID(), card.getCreditCardMask(), AddSupportTypeActivity.REQUEST_ADD_TICKET);
    // Listeners are notified right after the support screen is launched, not when it returns a
    // result.
    notifyListeners(REQUEST_ADD_SUPPORT);
  }

  private void addSupportForOrder(PaymentOrder order) {
    AddSupportTypeActivity.start(activity, 1, order.getReferenceID(), order.getCreditCardMask(), AddSupportTypeActivity.REQUEST_ADD_TICKET);
    notifyListeners(REQUEST_ADD_SUPPORT);
  }

  private void addSummaryItem(SummaryItem summaryItem) {
    SummaryListItemLayout summaryListItemLayout = new SummaryListItemLayout(context);
    llContainer.addView(summaryListItemLayout);
    summaryListItemLayout.bind(summaryItem);
  }
}
