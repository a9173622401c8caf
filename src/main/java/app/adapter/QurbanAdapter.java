/*
 * Displays Qurban entries in a RecyclerView, one QurbanListItemLayout per row, built with the
 * ItemClickListener given to the constructor. Rows share one view type, so RecyclerView may rebind
 * any recycled row. bindItem fetches the entry at the position and passes it to bindQurban.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listener.ItemClickListener;
import org.sytanix.mobilbagis.model.entity.Qurban;
import org.sytanix.mobilbagis.view.layout.QurbanListItemLayout;

public class QurbanAdapter extends RecyclerView.Adapter {
    private Context context;
    private ItemClickListener listener;

    private List items;

    public QurbanAdapter(Context context, List items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void bindItem(QurbanViewHolder vh,int position){
        // Elements must be Qurban objects; this cast throws on anything else.
        Qurban model = (Qurban) items.get(position);
        vh.getLayout().bindQurban(model);
    }

    @Override
    public QurbanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is unused, and the listener is handed to each layout rather than called by
        // the adapter.
        return new QurbanViewHolder(new QurbanListItemLayout(context,listener));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        bindItem((QurbanViewHolder) vh,position);
    }


    static class QurbanViewHolder extends RecyclerView.ViewHolder {
        private QurbanListItemLayout layout;

        public QurbanViewHolder(View itemView) {
            super(itemView);
            layout = (QurbanListItemLayout) itemView;
        }

        public QurbanListItemLayout getLayout(){
            return layout;
        }
    }
}
