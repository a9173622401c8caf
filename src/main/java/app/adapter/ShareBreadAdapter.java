/*
 * Shows price options from a special-donation response in a RecyclerView, each in a
 * ShareBreadPagerLayout tinted with two colors. The colors are kept in adapter fields that
 * setColors sets, and they are passed into a layout only when it is constructed. bindItem then
 * passes the Price at the position to that layout's bindPrice.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.sytanix.mobilbagis.model.response.GetDonateSpecialResponse;
import org.sytanix.mobilbagis.view.layout.ShareBreadPagerLayout;

public class ShareBreadAdapter extends RecyclerView.Adapter{
    private Context context;

    private List items;
    /**
     * Both stay 0 until setColors is called; rows created earlier receive zero colors.
     */
    private int priceColor,boxColor;

    public ShareBreadAdapter(Context context,List items) {
        this.context = context;
        this.items = items;
    }

    public void bindItem(ShareBreadViewHolder vh,int position){
        // List elements must be Price objects from the response, or this cast throws.
        GetDonateSpecialResponse.Price model = (GetDonateSpecialResponse.Price) items.get(position);
        vh.getLayout().bindPrice(model);
    }

    @Override
    public ShareBreadViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The colors are read at creation, so setColors must run before the first rows are
        // built; existing rows keep their old colors.
        return new ShareBreadViewHolder(new ShareBreadPagerLayout(context,priceColor,boxColor));
    }

    /**
     * Only stores the two values and does not notify the adapter; the caller decides when rows are
     * rebuilt.
     */
    public void setColors(int priceColor, int boxColor){
        this.priceColor = priceColor;
        this.boxColor = boxColor;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        bindItem((ShareBreadViewHolder) vh,position);
    }


    static class ShareBreadViewHolder extends RecyclerView.ViewHolder{
        private ShareBreadPagerLayout layout;

        public ShareBreadViewHolder(View itemView) {
            super(itemView);
            layout = (ShareBreadPagerLayout) itemView;
        }

        public ShareBreadPagerLayout getLayout(){
            return layout;
        }
    }
}
