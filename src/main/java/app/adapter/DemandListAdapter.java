/*
 * Lists demands with one row layout each. A row shows its date only when that date differs from
 * the row above, so consecutive demands with the same date appear under a single date. Same-date
 * demands are grouped only when they sit next to each other in the list.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listener.ItemClickListener;
import org.sytanix.mobilbagis.model.entity.Demand;
import org.sytanix.mobilbagis.view.layout.DemandListItemLayout;

public class DemandListAdapter extends RecyclerView.Adapter<DemandListAdapter.DemandViewHolder> {

    private Context context;
    private List<Demand> demands;
    private ItemClickListener listener;

    public DemandListAdapter(Context context, List<Demand> demands, ItemClickListener listener) {
        this.context = context;
        this.demands = demands;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull DemandViewHolder viewHolder, int pos) {
        bindItem(viewHolder, pos);
    }

    public void bindItem(DemandViewHolder holder, int position) {
        Demand demand = demands.get(position);
        // Compares with the previous demand's date using equals. The first row has no predecessor,
        // so it always shows its date.
        boolean isPreviousSameDay = position > 0 ? demands.get(position-1).getDate().equals(demand.getDate()) : false;
        DemandViewHolder.getLayout(holder).bind(demand);
        // Set on every bind because holders are reused and could otherwise keep the date
        // visibility of a row they showed earlier.
        DemandViewHolder.getLayout(holder).setDateVisible(!isPreviousSameDay);
    }

    @NonNull
    @Override
    public DemandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DemandListItemLayout layout = new DemandListItemLayout(context, listener);
        return new DemandViewHolder(layout);
    }

    @Override
    public int getItemCount() {
        return demands.size();
    }

    /**
     * Holder whose item view is the DemandListItemLayout itself.
     */
    static class DemandViewHolder extends RecyclerView.ViewHolder {

        private DemandListItemLayout layout;

        public DemandViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = (DemandListItemLayout) itemView;
        }

        static DemandListItemLayout getLayout(DemandViewHolder holder) {
            return holder.layout;
        }
    }
}
