/*
 * Shows donations that can be narrowed by a name search through Android's Filter. allItems keeps
 * the full list given to the constructor, while items holds the visible rows. performFiltering
 * builds the matching list on a worker thread. publishResults then diffs that list against the
 * current rows, swaps it in and tells the callback whether anything matched. Rows show a tab
 * header on the first donation of each tab group.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import diff.ListDiffCallback;
import org.sytanix.mobilbagis.model.entity.donate.Donation;
import org.sytanix.mobilbagis.view.layout.DonationSearchListItemLayout;

public class DonationSearchAdapter extends RecyclerView.Adapter<DonationSearchAdapter.DonationSearchViewHolder> implements Filterable {

    public interface DonationSearchListener {
        void onEmptyResult();
        void onResultFound();
    }

    private Context context;
    /**
     * Both start as the same list. Filtering replaces items with new lists and leaves allItems as
     * the source for every search.
     */
    private List<Donation> items, allItems;
    private DonationSearchListItemLayout.OnDonationClickListener listener;
    /**
     * Optional; when it is null, empty and non-empty results are not reported.
     */
    private DonationSearchListener callback;

    public DonationSearchAdapter(Context context, List<Donation> items, DonationSearchListItemLayout.OnDonationClickListener listener, DonationSearchListener callback) {
        this.context = context;
        this.items = items;
        this.allItems = items;
        this.listener = listener;
        this.callback = callback;
    }



    /**
     * Expects an already lower-cased query and matches it anywhere in the lower-cased name; for
     * example, "well" matches a donation named "Water Well".
     */
    private List<Donation> filterByName(String str) {
        List<Donation> filtered = new ArrayList<>();
        for (Donation donation : allItems) {
            if (donation.getContentName().toLowerCase().contains(str)) {
                filtered.add(donation);
            }
        }
        return filtered;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty constraint restores the full list. Otherwise the query is trimmed and
                // lower-cased first, so a query of only spaces becomes "" and matches every
                // donation.
                List<Donation> settings = constraint.length() == 0 ? allItems : filterByName(constraint.toString().trim().toLowerCase());
                FilterResults results = new FilterResults();
                results.values = settings;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                List<Donation> filtered = (List<Donation>) results.values;
                // The diff is dispatched while items still holds the old rows, because the diff
                // compares old against new; items is replaced right after.
                replaceItems(filtered);
                items = filtered;
                if (items.isEmpty()) {
                    if (callback != null) {
                        callback.onEmptyResult();
                    }
                }
                else {
                    if (callback != null) {
                        callback.onResultFound();
                    }
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(DonationSearchViewHolder holder, int position) {
        Donation donation = items.get(position);
        // The tab header is shown on the first item of each tab group
        boolean showTabName = position == 0 || items.get(position - 1).getTabID() != donation.getTabID();
        // Because each row is compared with the row before it, tab headers group donations only
        // when the donations of one tab are adjacent.
        DonationSearchViewHolder.getLayout(holder).bind(donation, showTabName);

    }

    @NonNull
    @Override
    public DonationSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DonationSearchListItemLayout layout = new DonationSearchListItemLayout(context, listener);
        return new DonationSearchViewHolder(layout);
    }

    /**
     * Computes the differences between the current items and newItems with ListDiffCallback and
     * sends the resulting insert, remove and change events to this adapter. It does not itself
     * assign items.
     */
    public void replaceItems(List<Donation> newItems) {
        DiffUtil.Callback callback = new ListDiffCallback(this.items, newItems);
        DiffUtil.calculateDiff(callback).dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(@NonNull DonationSearchViewHolder holder, int position) {
        bindItem(holder, position);
    }

    static class DonationSearchViewHolder extends RecyclerView.ViewHolder {

        private DonationSearchListItemLayout layout;

        public DonationSearchViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = (DonationSearchListItemLayout) itemView;
        }

        static DonationSearchListItemLayout getLayout(DonationSearchViewHolder holder) {
            return holder.layout;
        }
    }
}
