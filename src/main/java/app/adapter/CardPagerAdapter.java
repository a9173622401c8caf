/*
 * Feeds a looping pager of donation cards. The adapter reports a huge item count and maps each
 * adapter position back onto the donation list with a modulo, so scrolling wraps around the same
 * cards. Each card is a CardPagerItemLayout that shares one listener.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.sytanix.mobilbagis.model.entity.donate.Donation;
import org.sytanix.mobilbagis.view.layout.CardPagerItemLayout;

public class CardPagerAdapter extends RecyclerView.Adapter<CardPagerAdapter.CardPagerViewHolder> {

    private Context context;
    private List<Donation> items;
    private CardPagerItemLayout.CardPagerListener listener;

    public CardPagerAdapter(Context context, List<Donation> items, CardPagerItemLayout.CardPagerListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Wraps a position into the list: with 3 donations, position 7 maps to 7 % 3 = 1. The empty
     * check avoids a division by zero.
     */
    private int getRealPosition(int pos) {
        return items.isEmpty() ? 0 : pos % items.size();
    }

    /**
     * The donation comes from the wrapped index, but the layout receives the unwrapped adapter
     * position.
     */
    public void bindItem(CardPagerViewHolder holder, int position) {
        int realPosition = getRealPosition(position);
        Donation donation = items.get(realPosition);
        CardPagerViewHolder.getLayout(holder).bindDonation(donation, position);
    }

    @NonNull
    @Override
    public CardPagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardPagerViewHolder(new CardPagerItemLayout(context, listener));
    }

    @Override
    public int getItemCount() {
        // Practically endless so the pager loops over the items
        return items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(@NonNull CardPagerViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Holder whose item view is the card layout itself, cast in the constructor.
     */
    static class CardPagerViewHolder extends RecyclerView.ViewHolder {

        private CardPagerItemLayout layout;

        public CardPagerViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = (CardPagerItemLayout) itemView;
        }

        static CardPagerItemLayout getLayout(CardPagerViewHolder holder) {
            return holder.layout;
        }
    }
}
