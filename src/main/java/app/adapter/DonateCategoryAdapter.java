/*
 * Shows donation categories in a RecyclerView, one DonateCategoryListItemLayout per category with
 * the shared category click listener. onBindViewHolder forwards to bindItem, which hands the
 * category at that position to the row's layout. The count follows the list passed in.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.sytanix.mobilbagis.model.entity.DonateTypeItem;
import org.sytanix.mobilbagis.view.layout.DonateCategoryListItemLayout;

public class DonateCategoryAdapter extends RecyclerView.Adapter<DonateCategoryAdapter.DonateCategoryViewHolder> {

    private Context context;
    private List<DonateTypeItem> items;
    /**
     * Passed to every row layout that is created, so all rows report clicks to the same listener.
     */
    private DonateCategoryListItemLayout.OnCategoryClickListener listener;

    public DonateCategoryAdapter(Context context, List<DonateTypeItem> items, DonateCategoryListItemLayout.OnCategoryClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull  DonateCategoryViewHolder viewHolder, int pos) {
        bindItem(viewHolder, pos);
    }

    /**
     * The position must be a valid index into items; the list is the caller's reference.
     */
    public void bindItem(DonateCategoryViewHolder holder, int position) {
        DonateTypeItem item = items.get(position);
        DonateCategoryViewHolder.getLayout(holder).bind(item);
    }

    @NonNull
    @Override
    public DonateCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DonateCategoryListItemLayout layout = new DonateCategoryListItemLayout(context, listener);
        return new DonateCategoryViewHolder(layout);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holder whose item view is the category row layout itself.
     */
    static class DonateCategoryViewHolder extends RecyclerView.ViewHolder {

        private DonateCategoryListItemLayout layout;

        public DonateCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = (DonateCategoryListItemLayout) itemView;
        }

        static DonateCategoryListItemLayout getLayout(DonateCategoryViewHolder holder) {
            return holder.layout;
        }
    }
}
