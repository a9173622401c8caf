/*
 * Lists sub-type items in a RecyclerView, each of them the nested SubTypeItem class declared in
 * AddSupportSubTypeActivity, with SupportSubTypeListItemLayout rows. Rows are created with the
 * constructor's ItemClickListener and share one view type. bindItem passes the item at each
 * position to the row's bind. The list is stored as given, so changes show only after the adapter
 * is notified.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listener.ItemClickListener;
import org.sytanix.mobilbagis.controller.activity.AddSupportSubTypeActivity;
import org.sytanix.mobilbagis.view.layout.SupportSubTypeListItemLayout;

public class SupportSubTypeAdapter extends RecyclerView.Adapter{
    private Context context;
    private ItemClickListener listener;

    private List items;

    public SupportSubTypeAdapter(Context context, List items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void bindItem(SupportSubTypeViewHolder vh,int position){
        // Elements must be AddSupportSubTypeActivity.SubTypeItem instances, or this cast throws.
        AddSupportSubTypeActivity.SubTypeItem model = (AddSupportSubTypeActivity.SubTypeItem) items.get(position);
        vh.getLayout().bind(model);
    }

    @Override
    public SupportSubTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is unused, and the listener is passed to the layout instead of being
        // called here.
        return new SupportSubTypeViewHolder(new SupportSubTypeListItemLayout(context,listener));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        bindItem((SupportSubTypeViewHolder) vh,position);
    }


    static class SupportSubTypeViewHolder extends RecyclerView.ViewHolder{
        private SupportSubTypeListItemLayout layout;

        public SupportSubTypeViewHolder(View itemView) {
            super(itemView);
            layout = (SupportSubTypeListItemLayout) itemView;
        }

        public SupportSubTypeListItemLayout getLayout(){
            return layout;
        }
    }
}
