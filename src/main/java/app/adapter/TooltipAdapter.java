/*
 * Shows a fixed set of tooltip entries in a RecyclerView, taken in order from an array of
 * TooltipItem constants rather than from data the caller passes in. Each position is its own view
 * type, every row is a TooltipItemLayout, and bindItem binds the constant at that position.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.sytanix.mobilbagis.view.layout.TooltipItemLayout;

import app.model.TooltipItem;

public class TooltipAdapter extends RecyclerView.Adapter{
    private Context context;

    /**
     * The array order sets the display order, and getItemCount follows its length, which is four
     * here.
     */
    private TooltipItem[] tooltipTypes = new TooltipItem[]{TooltipItem.TOOLTIP_1,TooltipItem.TOOLTIP_2,TooltipItem.TOOLTIP_3,TooltipItem.TOOLTIP_4};

    public TooltipAdapter(Context context) {
        this.context = context;
    }

    public void bindItem(TooltipViewHolder vh,int position){
        TooltipItem model = tooltipTypes[position];
        vh.getLayout().bind(model);
    }

    @Override
    public TooltipViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new TooltipViewHolder(new TooltipItemLayout(context));
    }

    @Override
    public int getItemCount() {
        return tooltipTypes.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means the four rows never swap holders with each
        // other.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        bindItem((TooltipViewHolder) vh,position);
    }


    static class TooltipViewHolder extends RecyclerView.ViewHolder{
        private TooltipItemLayout layout;

        public TooltipViewHolder(View itemView) {
            super(itemView);
            layout = (TooltipItemLayout) itemView;
        }

        public TooltipItemLayout getLayout(){
            return layout;
        }
    }
}
