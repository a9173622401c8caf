/*
 * Lists GoodDeed cards in a RecyclerView, built from special-donation entries, and adds two fixed
 * cards after them. Each position maps to its own view type. Every row is a
 * GoodDeedListItemTopStyleLayout made with the shared listener. onBindViewHolder decides by
 * position whether to unwrap a list entry or build one of the two fixed GoodDeed values.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listener.GoodDeedListener;
import org.sytanix.mobilbagis.model.entity.data.GoodDeed;
import org.sytanix.mobilbagis.model.response.GetDonateSpecialResponse;
import org.sytanix.mobilbagis.view.layout.GoodDeedListItemTopStyleLayout;

public class GoodDeedAdapter2 extends RecyclerView.Adapter{
    private Context context;
    private GoodDeedListener listener;

    private List items;

    public GoodDeedAdapter2(Context context, List items, GoodDeedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public GoodDeedViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new GoodDeedViewHolder(new GoodDeedListItemTopStyleLayout(context,listener,true));
    }

    @Override
    public int getItemCount() {
        // Two extra rows follow the list entries, so three entries give a count of 5. An empty
        // list still shows the two fixed rows.
        return items.size()+2;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row a distinct view type, so a holder built for one
        // position is never rebound at another.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        if(position<items.size()) {
            // Positions below the list size unwrap the GoodDeed inside each Special entry, so the
            // list must hold only Special objects.
            GetDonateSpecialResponse.Special model = (GetDonateSpecialResponse.Special) items.get(position);
            ((GoodDeedViewHolder) vh).getLayout().bind(model.getGoodDeed());
        }else {
            // With three entries, position 3 gives 3-3=0 and binds the first fixed card, while
            // position 4 gives 1 and binds the second.
            if(position-items.size()==0)
                ((GoodDeedViewHolder) vh).getLayout().bind(GoodDeed.createShareYourTable());
            else
                ((GoodDeedViewHolder) vh).getLayout().bind(GoodDeed.createMyNameIsAhmet());
        }
    }


    static class GoodDeedViewHolder extends RecyclerView.ViewHolder{
        private GoodDeedListItemTopStyleLayout layout;

        public GoodDeedViewHolder(View itemView) {
            super(itemView);
            layout = (GoodDeedListItemTopStyleLayout) itemView;
        }

        public GoodDeedListItemTopStyleLayout getLayout(){
            return layout;
        }
    }
}
