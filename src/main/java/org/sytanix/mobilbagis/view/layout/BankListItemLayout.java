/*
 * Row view for one bank in a list: it shows the bank's name and reports the bound bank to the
 * given ItemClickListener when the row is tapped.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.ItemClickListener;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.entity.Bank;

public class BankListItemLayout extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.llRow)
    LinearLayout llRow;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private ItemClickListener listener;
    private Bank bank;

    public BankListItemLayout(Context context, ItemClickListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_bank_item, this);
        ButterKnife.bind(this);

        this.listener = listener;
        llRow.setOnClickListener(this);
    }

    /**
     * Must run before the row can be tapped, or the click reports null; rebinding replaces the
     * bank, so a reused row reports its current one.
     */
    public void bindBank(Bank b) {
        this.bank = b;
        tvTitle.setText(b.getName());
    }

    @Override
    public void onClick(View v) {
        if (llRow == v) {
            listener.onItemClick(bank);
        }
    }
}
