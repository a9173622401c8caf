/*
 * Shows either payment orders or credit cards with the same row layout, switched by paymentMode,
 * which starts true. getItemCount and bindItem read the flag each time they are called. After
 * setPaymentMode the rows need to be re-bound so that the count and the rows match the chosen
 * list.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.sytanix.mobilbagis.model.entity.CreditCard;
import org.sytanix.mobilbagis.model.entity.PaymentOrder;
import org.sytanix.mobilbagis.view.layout.CardListItemLayout;

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardViewHolder> {

    private Context context;
    private List<PaymentOrder> payments;
    private List<CreditCard> cards;
    private CardListItemLayout.CardListener listener;
    /**
     * True selects the payments list and false the cards list, for both counting and binding.
     */
    private boolean paymentMode = true;

    public CardListAdapter(Context c,  List<PaymentOrder> payments, List<CreditCard> cards, CardListItemLayout.CardListener listener) {
        this.context = c;
        this.payments = payments;
        this.cards = cards;
        this.listener = listener;
    }

    /**
     * In payment mode pos indexes payments, otherwise cards; the same position is also passed on
     * to the row layout.
     */
    public void bindItem(CardViewHolder holder, int pos) {
        if (paymentMode) {
            PaymentOrder order = payments.get(pos);
            CardViewHolder.getLayout(holder)
                    .bindPaymentOrder(order, pos);
        }
        else {
            CreditCard card = cards.get(pos);
            CardViewHolder.getLayout(holder)
                    .bindCard(card, pos);
        }
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(new CardListItemLayout(context, listener));
    }

    /**
     * Changes which list the count and binding use; nothing is refreshed here.
     */
    public void setPaymentMode(boolean on) {
        this.paymentMode = on;
    }

    @Override
    public int getItemCount() {
        return paymentMode ? payments.size() : cards.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Holder whose item view is the CardListItemLayout itself.
     */
    static class CardViewHolder extends RecyclerView.ViewHolder {

        private CardListItemLayout layout;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = (CardListItemLayout) itemView;
        }

        static CardListItemLayout getLayout(CardViewHolder holder) {
            return holder.layout;
        }
    }
}
