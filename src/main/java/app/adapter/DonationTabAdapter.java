/*
 * Feeds a looping list of donation tabs. The count is practically endless, and each position is
 * wrapped onto the tab list with a modulo, so the same tabs repeat as the user scrolls. Each row
 * is a DonationTabListItemLayout that shares one tab listener.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.sytanix.mobilbagis.model.response.GetTabInfoResponse;
import org.sytanix.mobilbagis.view.layout.DonationTabListItemLayout;

public class DonationTabAdapter extends RecyclerView.Adapter<DonationTabAdapter.DonationTabViewHolder> {

    private Context context;
    private List<GetTabInfoResponse.TabInfo> items;
    private DonationTabListItemLayout.DonationTabListener listener;

    public DonationTabAdapter(Context context, List<GetTabInfoResponse.TabInfo> items, DonationTabListItemLayout.DonationTabListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * With 4 tabs, position 9 maps to 9 % 4 = 1. The empty check avoids a division by zero, and
     * with an empty list the count is 0, so nothing is bound.
     */
    private int getRealPosition(int pos) {
        return items.isEmpty() ? 0 : pos % items.size();
    }

    public void bindItem(DonationTabViewHolder holder, int position) {
        int realPosition = getRealPosition(position);
        GetTabInfoResponse.TabInfo tabInfo = items.get(realPosition);
        // The layout receives the raw adapter position rather than the wrapped index.
        DonationTabViewHolder.getLayout(holder).bind(tabInfo, position);
    }

    @NonNull
    @Override
    public DonationTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DonationTabViewHolder(new DonationTabListItemLayout(context, listener));
    }

    @Override
    public int getItemCount() {
        // Practically endless so the tabs loop over the items
        return items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(@NonNull DonationTabViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Holder whose item view is the tab layout itself, cast in the constructor.
     */
    static class DonationTabViewHolder extends RecyclerView.ViewHolder {

        private DonationTabListItemLayout layout;

        public DonationTabViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = (DonationTabListItemLayout) itemView;
        }

        static DonationTabListItemLayout getLayout(DonationTabViewHolder holder) {
            return holder.layout;
        }
    }
}
