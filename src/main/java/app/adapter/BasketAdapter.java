/*
 * Lists basket items and, when the stored basket response offers a suggestion, one extra
 * suggestion row after them. getSuggestionCount decides whether that row exists. getItemCount,
 * getItemViewType and onBindViewHolder all rely on it, so they agree on which position holds the
 * suggestion. Item rows get the quantity listener, and the suggestion row is bound from the stored
 * response.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.sytanix.mobilbagis.model.entity.BasketItem;
import org.sytanix.mobilbagis.model.response.GetBasketResponse;
import org.sytanix.mobilbagis.view.layout.BasketListItemLayout;
import org.sytanix.mobilbagis.view.layout.BasketSuggestionLayout;

public class BasketAdapter extends RecyclerView.Adapter {

    public static int TYPE_ITEM = 0;
    public static int TYPE_SUGGESTION = 1;

    private Context context;
    private List<BasketItem> items;
    /**
     * Null until setBasketResponse is called; while it is null no suggestion row is counted.
     */
    private GetBasketResponse basketResponse;
    private BasketListItemLayout.QuantityListener listener;

    public BasketAdapter(Context context, List<BasketItem> items, BasketListItemLayout.QuantityListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Returns 0 or 1: 0 when no response is set or the response reports no suggestion, 1
     * otherwise.
     */
    public int getSuggestionCount() {
        return basketResponse == null ? 0 : basketResponse.isSuggestionAvailable() ? 1 : 0;
    }


    /**
     * Only stores the response and sends no change notification, so the suggestion row appears or
     * disappears when the adapter is next notified.
     */
    public void setBasketResponse(GetBasketResponse response) {
        this.basketResponse = response;
    }

    @Override
    public int getItemCount() {
        return items.size() + getSuggestionCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The suggestion row, when present, is always the last one
        if (getSuggestionCount() > 0 && position == getItemCount() - 1) {
            return TYPE_SUGGESTION;
        }
        else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With a suggestion, the last position is the suggestion and every other position maps
        // straight to items, because the suggestion comes after them. For 3 items the count is 4,
        // position 3 binds the suggestion and positions 0 to 2 bind items.
        if (getSuggestionCount() > 0) {
            if (getItemCount() - 1 == position) {
                BasketSuggestionViewHolder.getLayout((BasketSuggestionViewHolder)holder)
                        .bindSuggestion(basketResponse);
            }
            else {
                BasketItem item = items.get(position);
                BasketItemViewHolder.getLayout((BasketItemViewHolder)holder)
                        .bind(item);
            }
        }
        else {
            BasketItem item = items.get(position);
            BasketItemViewHolder.getLayout((BasketItemViewHolder)holder)
                    .bind(item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ITEM builds a suggestion row.
        if (viewType == TYPE_ITEM) {
            return new BasketItemViewHolder(new BasketListItemLayout(context, listener));
        }
        else {
            return new BasketSuggestionViewHolder(new BasketSuggestionLayout(context));
        }
    }

    /**
     * Holder whose item view is the basket row layout itself, cast in the constructor.
     */
    static class BasketItemViewHolder extends RecyclerView.ViewHolder {

        private BasketListItemLayout layout;

        public BasketItemViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = (BasketListItemLayout) itemView;
        }

        static BasketListItemLayout getLayout(BasketItemViewHolder holder) {
            return holder.layout;
        }
    }

    static class BasketSuggestionViewHolder extends RecyclerView.ViewHolder {

        private BasketSuggestionLayout suggestionLayout;

        public BasketSuggestionViewHolder(@NonNull View itemView) {
            super(itemView);
            suggestionLayout = (BasketSuggestionLayout) itemView;
        }

        static BasketSuggestionLayout getLayout(BasketSuggestionViewHolder holder) {
            return holder.suggestionLayout;
        }
    }
}
