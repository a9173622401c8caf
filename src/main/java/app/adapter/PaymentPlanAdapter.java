/*
 * Shows OrphanPaymentPlan entries in a RecyclerView, each as a PaymentPlanGridItemLayout.
 * PaymentPlanViewHolder has no getter; it exposes its layout field at package level, and bindItem
 * reads that field directly to call bindPlan with the entry at the position.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.sytanix.mobilbagis.model.entity.OrphanPaymentPlan;
import org.sytanix.mobilbagis.view.layout.PaymentPlanGridItemLayout;

public class PaymentPlanAdapter extends RecyclerView.Adapter{
    private List items;
    private Context context;

    public PaymentPlanAdapter(Context context, List items){
        this.items = items;
        this.context = context;
    }

    public void bindItem(PaymentPlanViewHolder holder, final int position) {
        // The list must hold only OrphanPaymentPlan objects, otherwise this cast throws.
        OrphanPaymentPlan model = (OrphanPaymentPlan)items.get(position);
        holder.layout.bindPlan(model);
    }

    @Override
    public PaymentPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, so each row is the same grid layout and holders can be rebound
        // at any position.
        PaymentPlanGridItemLayout layout = new PaymentPlanGridItemLayout(context);
        PaymentPlanViewHolder vh = new PaymentPlanViewHolder(layout);
        return vh;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        bindItem((PaymentPlanViewHolder) vh,position);
    }

    public static class PaymentPlanViewHolder extends RecyclerView.ViewHolder{
        PaymentPlanGridItemLayout layout;
        public PaymentPlanViewHolder(View itemView) {
            super(itemView);
            // The cast relies on the item view being the grid layout built in onCreateViewHolder.
            this.layout = (PaymentPlanGridItemLayout) itemView;
        }
    }
}
