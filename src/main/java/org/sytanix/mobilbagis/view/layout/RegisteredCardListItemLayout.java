/*
 * Row for a saved payment card showing its masked number, its brand, and a tick that mirrors the
 * PaymentOrder's selected flag. Clicks on the root go to a CardClickListener together with the row
 * itself, so the receiver can reach this view as well as the order. setSelected writes the flag
 * into the bound order and redraws the tick. A card must therefore be bound before any selection
 * change reaches this view.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.entity.PaymentOrder;

public class RegisteredCardListItemLayout extends RelativeLayout implements View.OnClickListener{

    /**
     * Receives the clicked row and its bound order.
     */
    public interface CardClickListener {
        void onCardClick(RegisteredCardListItemLayout cardListItemLayout, PaymentOrder order);
    }


    public  RegisteredCardListItemLayout(Context context, CardClickListener listener){
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_registered_card_list_item, this);
        ButterKnife.bind(this);
        llRoot.setOnClickListener(this);
        this.listener = listener;
    }
    private CardClickListener listener;

    public void bindCard(PaymentOrder order){
        this.card = order;
        tvCardNumber.setText(card.getCreditCardMask());
        tvBankName.setText(card.getBrand());
        // Draws the tick for the order's current flag immediately, so a reused row shows the new
        // card's state.
        updateTick();
    }
    /**
     * Reads the flag from the bound order each time, so it reflects changes made to the order only
     * when called again.
     */
    public void updateTick(){
        if(card.isSelected()){
            ivTick.setImageResource(R.drawable.vector_icon_tick_selected);
        }else {
            ivTick.setImageResource(R.drawable.vector_tick_unselected);
        }
    }

    public PaymentOrder getCard() {
        return card;
    }

    @BindView(R.id.tvCardNumber)
    TextView tvCardNumber;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.ivTick)
    ImageView ivTick;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;

    private PaymentOrder card;

    private boolean locked;
    @Override
    public void onClick(View v) {
        if(llRoot == v && !locked){
            listener.onCardClick(this, card);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        this.card.setSelected(selected);
        updateTick();
    }
}
