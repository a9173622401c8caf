/*
 * Grid cell that shows one orphan payment plan: the month, the position out of the total count,
 * the expected amount in the account currency, and a coloured status label. The constructor
 * inflates the layout and binds the views before anything else touches them. It also keeps the
 * context as a ResponseActivity, which bindPlan uses for currency formatting and colour lookup.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.helper.PriceFormatter;
import org.sytanix.mobilbagis.model.entity.OrphanPaymentPlan;

import app.base.ResponseActivity;

public class PaymentPlanGridItemLayout extends RelativeLayout{

    public PaymentPlanGridItemLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_payment_plan_item, this);
        ButterKnife.bind(this);
        // The cast throws ClassCastException for any context that is not a ResponseActivity.
        listener = (ResponseActivity)context;
    }
    private ResponseActivity listener;
    public void bindPlan(OrphanPaymentPlan plan){
        this.plan = plan;
        tvMonth.setText(plan.getMonthString());
        // An empty plan shows dashes for price and count; otherwise count reads sort over count,
        // e.g. sort 3 and count 12 give "3/12".
        if(!this.plan.isEmpty()){
            tvPrice.setText(PriceFormatter.formatWithAccountCurrency(listener, this.plan.getExpect()));
            tvCount.setText(plan.getSort()+"/"+ plan.getCount());
        }else{
            tvPrice.setText(("-"));
            tvCount.setText(("-"));

        }
        // getText is a string resource id passed to setText(int); 0 means no label, so the text is
        // cleared rather than resolving id 0.
        if(this.plan.getStatus().getText()==0){
            tvStatus.setText("");
        }else{
            tvStatus.setText(plan.getStatus().getText());
        }
        // getTextColor is a colour resource id resolved through the activity, applied even when
        // the label is empty.
        tvStatus.setTextColor(listener.getColor(this.plan.getStatus().getTextColor()));
    }

    @BindView(R.id.cvRow)
    CardView cvRow;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvStatus)
    TextView tvStatus;

    private OrphanPaymentPlan plan;
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }
}
