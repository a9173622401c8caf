/*
 * Displays notification models in a RecyclerView, one NotificationListItemLayout per row, each
 * created with the shared ItemClickListener. bindItem takes the entry at the bound position and
 * hands it to the row's bindNotification. The adapter never calls the listener itself; it only
 * passes it to each layout.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listener.ItemClickListener;
import org.sytanix.mobilbagis.model.entity.OneSignalNotification;
import org.sytanix.mobilbagis.view.layout.NotificationListItemLayout;

public class NotificationAdapter extends RecyclerView.Adapter{
    private Context context;
    private ItemClickListener listener;

    private List items;

    public NotificationAdapter(Context context, List items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void bindItem(NotificationViewHolder vh,int position){
        // Every list element must be the notification type cast here, or binding that row throws.
        OneSignalNotification model = (OneSignalNotification)items.get(position);
        vh.getLayout().bindNotification(model);
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The second argument is the view type despite its name, and it is unused because all rows
        // share one layout class.
        return new NotificationViewHolder(new NotificationListItemLayout(context,listener));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        bindItem((NotificationViewHolder) vh,position);
    }


    static class NotificationViewHolder extends RecyclerView.ViewHolder{
        private NotificationListItemLayout layout;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            layout = (NotificationListItemLayout) itemView;
        }

        public NotificationListItemLayout getLayout(){
            return layout;
        }
    }
}
