/*
 * Feeds GalleryItem entries into a RecyclerView, showing each in an OrphanImagePageItemLayout
 * built without a listener. Creating and binding are split: onCreateViewHolder only builds the
 * empty layout, and bindItem later sets the item at the given position into that holder's layout.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.sytanix.mobilbagis.model.entity.GalleryItem;
import org.sytanix.mobilbagis.view.layout.OrphanImagePageItemLayout;

public class GalleryAdapter extends RecyclerView.Adapter{
    private Context context;

    private List items;

    public GalleryAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public void bindItem(GalleryViewHolder vh,int position){
        // Elements must be GalleryItem objects; the cast throws on anything else.
        GalleryItem model = (GalleryItem) items.get(position);
        vh.getLayout().setItem(model);
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type argument is ignored because every row uses the same layout class.
        return new GalleryViewHolder(new OrphanImagePageItemLayout(context));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        bindItem((GalleryViewHolder) vh,position);
    }


    static class GalleryViewHolder extends RecyclerView.ViewHolder{
        private OrphanImagePageItemLayout layout;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            layout = (OrphanImagePageItemLayout) itemView;
        }

        public OrphanImagePageItemLayout getLayout(){
            return layout;
        }
    }
}
