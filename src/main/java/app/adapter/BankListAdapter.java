/*
 * Shows a list of banks in a RecyclerView. Each row is a BankListItemLayout built in
 * onCreateViewHolder with the shared click listener, and onBindViewHolder hands the bank at that
 * position to the row's layout. The adapter keeps the list reference it was given, so the row
 * count follows that list.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listener.ItemClickListener;
import org.sytanix.mobilbagis.model.entity.Bank;
import org.sytanix.mobilbagis.view.layout.BankListItemLayout;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.BankViewHolder> {

    private Context context;
    private List<Bank> banks;
    private ItemClickListener listener;

    public BankListAdapter(Context context, List<Bank> banks, ItemClickListener listener) {
        this.context = context;
        this.banks = banks;
        this.listener = listener;
    }

    /**
     * Looks up the bank by adapter position and passes it to the row's layout; the position must
     * be a valid index into banks.
     */
    public void bindBank(BankViewHolder holder, int position) {
        Bank bank = banks.get(position);
        holder.getLayout(holder).bindBank(bank);
    }

    @NonNull
    @Override
    public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BankListItemLayout layout = new BankListItemLayout(context, listener);
        return new BankViewHolder(layout);
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BankViewHolder holder, int position) {
        bindBank(holder, position);
    }

    /**
     * Holder whose item view is the row layout itself, so the cast in the constructor only
     * succeeds for BankListItemLayout views.
     */
    static class BankViewHolder extends RecyclerView.ViewHolder {

        private BankListItemLayout layout;

        public BankViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = (BankListItemLayout) itemView;
        }

        static BankListItemLayout getLayout(BankViewHolder holder) {
            return holder.layout;
        }
    }
}
