/*
 * Shows a list of FormDesign entries in a RecyclerView, with one FormDesignItemLayout per row.
 * onCreateViewHolder builds each row view with the shared listener, and the view holder keeps that
 * view typed. onBindViewHolder then goes through bindItem to fill the row from the list entry at
 * that position. The list is kept by reference and not copied, so changes to it appear only after
 * the adapter is notified.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.sytanix.mobilbagis.model.entity.FormDesign;
import org.sytanix.mobilbagis.view.layout.FormDesignItemLayout;
import org.sytanix.mobilbagis.view.layout.FormDesignListener;

public class FormDesignAdapter extends RecyclerView.Adapter{
    private Context context;
    private FormDesignListener listener;

    private List items;

    public FormDesignAdapter(Context context, List items, FormDesignListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void bindItem(FormDesignViewHolder vh,int position){
        // The list must hold only FormDesign objects; any other element makes this cast throw when
        // its row is bound.
        FormDesign model = (FormDesign) items.get(position);
        vh.getLayout().bind(model);
    }

    @Override
    public FormDesignViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The view type is not overridden, so every row shares one type and any recycled holder
        // can be rebound at any position.
        return new FormDesignViewHolder(new FormDesignItemLayout(context,listener));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        bindItem((FormDesignViewHolder) vh,position);
    }


    static class FormDesignViewHolder extends RecyclerView.ViewHolder{
        private FormDesignItemLayout layout;

        public FormDesignViewHolder(View itemView) {
            super(itemView);
            // The cast relies on the item view being the FormDesignItemLayout that
            // onCreateViewHolder passes in.
            layout = (FormDesignItemLayout) itemView;
        }

        public FormDesignItemLayout getLayout(){
            return layout;
        }
    }
}
