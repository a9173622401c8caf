/*
 * Lists OrphanItem entries in a RecyclerView through SponsorDetailListItemLayout rows built with
 * the shared ItemClickListener. Rows use a single view type, so a recycled row can be rebound at
 * any position. bindItem fetches the OrphanItem at that position and passes it to bindOrphan. The
 * list is kept by reference, so later edits need an adapter notification.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listener.ItemClickListener;
import org.sytanix.mobilbagis.model.entity.OrphanItem;
import org.sytanix.mobilbagis.view.layout.SponsorDetailListItemLayout;

public class SponsorDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    private ItemClickListener listener;

    private List items;

    public SponsorDetailAdapter(Context context, List items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void bindItem(SponsorDetailViewHolder vh,int position){
        // The list must hold only OrphanItem objects; any other type makes the cast throw.
        OrphanItem model = (OrphanItem) items.get(position);
        vh.getLayout().bindOrphan(model);
    }

    @Override
    public SponsorDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored because every row is the same layout class.
        return new SponsorDetailViewHolder(new SponsorDetailListItemLayout(context,listener));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        bindItem((SponsorDetailViewHolder) vh,position);
    }


    static class SponsorDetailViewHolder extends RecyclerView.ViewHolder {
        private SponsorDetailListItemLayout layout;

        public SponsorDetailViewHolder(View itemView) {
            super(itemView);
            layout = (SponsorDetailListItemLayout) itemView;
        }

        public SponsorDetailListItemLayout getLayout(){
            return layout;
        }
    }
}
