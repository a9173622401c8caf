/*
 * Shows donate-again entries, one DonateAgainItemLayout per entry, each built with the shared
 * click listener. Binding passes the entry at the row's position straight to its layout. The count
 * is the size of the list given to the constructor.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.sytanix.mobilbagis.model.entity.DonateAgain;
import org.sytanix.mobilbagis.view.layout.DonateAgainItemLayout;

public class DonateAgainAdapter extends RecyclerView.Adapter<DonateAgainAdapter.DonateAgainViewHolder> {

    private Context context;
    private List<DonateAgain> items;
    private DonateAgainItemLayout.OnItemClickListener listener;

    public DonateAgainAdapter(Context context, List<DonateAgain> items, DonateAgainItemLayout.OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull  DonateAgainViewHolder viewHolder, int pos) {
        bindItem(viewHolder, pos);
    }

    /**
     * The position must be within the list. The adapter keeps the caller's list reference, so
     * changes to that list show after the adapter is notified.
     */
    public void bindItem(DonateAgainViewHolder holder, int position) {
        DonateAgain item = items.get(position);
        DonateAgainViewHolder.getLayout(holder).bind(item);
    }

    @NonNull
    @Override
    public DonateAgainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DonateAgainItemLayout layout = new DonateAgainItemLayout(context, listener);
        return new DonateAgainViewHolder(layout);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holder whose item view is the DonateAgainItemLayout itself, cast in the constructor.
     */
    static class DonateAgainViewHolder extends RecyclerView.ViewHolder {

        private DonateAgainItemLayout layout;

        public DonateAgainViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = (DonateAgainItemLayout) itemView;
        }

        static DonateAgainItemLayout getLayout(DonateAgainViewHolder holder) {
            return holder.layout;
        }
    }
}
