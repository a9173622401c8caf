/*
 * Lists donation actions and can append a load-more row after them. View type 2 marks an action
 * row and type 1 the load-more row, chosen by whether the position falls inside the item list.
 * showLoadMore and hideLoadMore toggle the extra row that getItemCount adds. Action rows take
 * their style from getItemStyle, so only the first of a run of same-date items carries the date.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listener.ItemClickListener;
import org.sytanix.mobilbagis.model.entity.ActionItem;
import org.sytanix.mobilbagis.view.layout.DonateListItemLayout;
import org.sytanix.mobilbagis.view.layout.MoreButtonListItemLayout;

public class DonateAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ActionItem> items;
    private ItemClickListener listener;
    /**
     * False by default, so there is no load-more row until showLoadMore is called.
     */
    private boolean moreVisible;

    public DonateAdapter(Context context, List<ActionItem> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void showLoadMore() {
        this.moreVisible = true;
    }

    // Items on the same date as the previous one omit the date header
    public DonateListItemLayout.DonateItemStyle getItemStyle(int index) {
        ActionItem previousItem = index > 0 ? items.get(index - 1) : null;
        ActionItem item = items.get(index);
        // Dates are compared with isEqual. Index 0 has no previous item and always gets DATE.
        return previousItem != null && item.getDate().isEqual(previousItem.getDate()) ? DonateListItemLayout.DonateItemStyle.NORMAL : DonateListItemLayout.DonateItemStyle.DATE;
    }

    public void hideLoadMore() {
        this.moreVisible = false;
    }

    @Override
    public int getItemCount() {
        return items.size() + (moreVisible ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past items.size() is the load-more row; with 5 items, position 5 is
        // type 1.
        return position < items.size() ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int pos) {
        // The load-more row needs no data, so only type 2 holders are bound.
        if (viewHolder.getItemViewType() == 2) {
            ActionItem item = items.get(pos);
            DonateViewHolder.getLayout((DonateViewHolder)viewHolder)
                    .bind(item, getItemStyle(pos));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new DonateViewHolder(new DonateListItemLayout(context, listener));
        }
        else {
            return new MoreButtonViewHolder(new MoreButtonListItemLayout(context, listener));
        }
    }

    static class DonateViewHolder extends RecyclerView.ViewHolder {

        private DonateListItemLayout layout;

        public DonateViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = (DonateListItemLayout) itemView;
        }

        static DonateListItemLayout getLayout(DonateViewHolder holder) {
            return holder.layout;
        }
    }

    /**
     * Holds the load-more layout, which is built with the same listener as the action rows.
     */
    static class MoreButtonViewHolder extends RecyclerView.ViewHolder {

        private MoreButtonListItemLayout moreButtonLayout;

        public MoreButtonViewHolder(@NonNull View itemView) {
            super(itemView);
            moreButtonLayout = (MoreButtonListItemLayout) itemView;
        }
    }
}
