package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.helper.PriceFormatter;
import org.sytanix.mobilbagis.model.entity.CreditCard;
import org.sytanix.mobilbagis.model.entity.PaymentOrder;

import app.base.ResponseActivity;

/**
 * A row of the saved cards screen: either a payment order (its name, card and amount) or a saved
 * card (its mask and brand). A tap reports the row's position to the listener.
 */
public class CardListItemLayout extends RelativeLayout implements View.OnClickListener {

    public interface CardListener {
        void onItemClick(int position);
    }

    @BindView(R.id.llRow)
    LinearLayout llRow;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    private CardListener listener;
    /**
     * The position from the latest bind call is what a tap reports, so a reused row must be bound
     * again.
     */
    private int position;

    public CardListItemLayout(Context context, CardListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_card_list_item, this);
        ButterKnife.bind(this);

        this.listener = listener;
        this.llRow.setOnClickListener(this);
    }

    public void bindCard(CreditCard card, int position) {
        this.position = position;
        tvTitle.setText(card.getCreditCardMask());
        tvDesc.setText(card.getBrand());
        // A card hides the amount and bindPaymentOrder shows it, so each bind must set the
        // visibility for reused rows.
        tvPrice.setVisibility(GONE);
    }

    /**
     * Requires a ResponseActivity context, for the account's currency.
     */
    public void bindPaymentOrder(PaymentOrder order, int position) {
        this.position = position;
        tvTitle.setText(order.getName());
        tvDesc.setText(order.getCreditCardMask());
        // Any other context type throws ClassCastException here.
        tvPrice.setText(PriceFormatter.formatWithAccountCurrency((ResponseActivity) getContext(), order.getAmount()));
        tvPrice.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (llRow == v) {
            listener.onItemClick(position);
        }
    }
}
