/*
 * Displays SupportType entries in a RecyclerView, one SupportTypeListItemLayout per row, built
 * with the ItemClickListener from the constructor. All rows share one view type, so holders can be
 * recycled across positions. bindItem takes the SupportType at the bound position and hands it to
 * the row's bind method.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listener.ItemClickListener;
import org.sytanix.mobilbagis.model.entity.SupportType;
import org.sytanix.mobilbagis.view.layout.SupportTypeListItemLayout;

public class SupportTypeAdapter extends RecyclerView.Adapter{
    private Context context;
    private ItemClickListener listener;

    private List items;

    public SupportTypeAdapter(Context context, List items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void bindItem(SupportTypeViewHolder vh,int position){
        // The list must hold only SupportType objects; anything else makes this cast throw.
        SupportType model = (SupportType) items.get(position);
        vh.getLayout().bind(model);
    }

    @Override
    public SupportTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored because every row uses the same layout.
        return new SupportTypeViewHolder(new SupportTypeListItemLayout(context,listener));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        bindItem((SupportTypeViewHolder) vh,position);
    }


    static class SupportTypeViewHolder extends RecyclerView.ViewHolder{
        private SupportTypeListItemLayout layout;

        public SupportTypeViewHolder(View itemView) {
            super(itemView);
            layout = (SupportTypeListItemLayout) itemView;
        }

        public SupportTypeListItemLayout getLayout(){
            return layout;
        }
    }
}
