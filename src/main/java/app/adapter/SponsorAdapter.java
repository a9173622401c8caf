/*
 * Displays SponsorItem entries in a RecyclerView, one SponsorListItemLayout per row, created with
 * the ItemClickListener from the constructor. All rows share one view type. bindItem reads the
 * entry at the bound position and hands it to bindSponsor, so the list contents decide what each
 * recycled row shows.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listener.ItemClickListener;
import org.sytanix.mobilbagis.model.entity.SponsorItem;
import org.sytanix.mobilbagis.view.layout.SponsorListItemLayout;

public class SponsorAdapter extends RecyclerView.Adapter{
    private Context context;
    private ItemClickListener listener;

    private List items;

    public SponsorAdapter(Context context, List items,ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void bindItem(SponsorViewHolder vh,int position){
        // Every element must be a SponsorItem, otherwise this cast throws during binding.
        SponsorItem model = (SponsorItem) items.get(position);
        vh.getLayout().bindSponsor(model);
    }

    @Override
    public SponsorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type argument is unused; the listener goes to each layout, and the adapter
        // never calls it.
        return new SponsorViewHolder(new SponsorListItemLayout(context,listener));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        bindItem((SponsorViewHolder) vh,position);
    }


    static class SponsorViewHolder extends RecyclerView.ViewHolder{
        private SponsorListItemLayout layout;

        public SponsorViewHolder(View itemView) {
            super(itemView);
            layout = (SponsorListItemLayout) itemView;
        }

        public SponsorListItemLayout getLayout(){
            return layout;
        }
    }
}
