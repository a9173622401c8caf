/*
 * Lists SelectionItem entries in a RecyclerView using SelectionListItemLayout rows, each given a
 * listener of that layout's own SelectionClickListener type. The adapter does no click handling
 * itself: it creates rows with the listener, and bindItem gives each row the item at its position.
 * The list is stored as passed in, so callers must notify the adapter after they change it.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.sytanix.mobilbagis.model.entity.SelectionItem;
import org.sytanix.mobilbagis.view.layout.SelectionListItemLayout;

public class SelectionAdapter extends RecyclerView.Adapter{
    private Context context;
    private SelectionListItemLayout.SelectionClickListener listener;

    private List items;

    public SelectionAdapter(Context context, List items, SelectionListItemLayout.SelectionClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void bindItem(SelectionViewHolder vh,int position){
        // The list must contain only SelectionItem objects, or this cast throws when the row is
        // bound.
        SelectionItem model = (SelectionItem) items.get(position);
        vh.getLayout().bindItem(model);
    }

    @Override
    public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored because all rows use the same layout.
        return new SelectionViewHolder(new SelectionListItemLayout(context,listener));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        bindItem((SelectionViewHolder) vh,position);
    }


    static class SelectionViewHolder extends RecyclerView.ViewHolder{
        private SelectionListItemLayout layout;

        public SelectionViewHolder(View itemView) {
            super(itemView);
            layout = (SelectionListItemLayout) itemView;
        }

        public SelectionListItemLayout getLayout(){
            return layout;
        }
    }
}
