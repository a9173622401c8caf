/*
 * Fills the final qurban summary: share type name, share count, the price of one share and the
 * total. Each amount is prefixed with the symbol of the currency whose id the app has selected.
 */
package org.sytanix.mobilbagis.view.layout.qurban;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.helper.PriceFormatter;

import app.model.Currency;

import app.base.ResponseActivity;

public class QurbanSnippedStepThree extends LinearLayout {

    @BindView(R.id.tvShareType)
    TextView tvShareType;
    @BindView(R.id.tvShareCount)
    TextView tvShareCount;
    @BindView(R.id.tvShareAmount)
    TextView tvShareAmount;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.llShareHolderContainer)
    LinearLayout llShareHolderContainer;

    private ResponseActivity activity;

    public QurbanSnippedStepThree(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.snipped_qurban_step_three, this);
        ButterKnife.bind(this);
        // The context must wrap a ResponseActivity as its base context; it supplies the app, and
        // through it the currency.
        activity = (ResponseActivity) ((ContextWrapper) context).getBaseContext();
    }

    public void showShareSummary(String shareTypeName, int shareCount, double singleShareAmount) {
        tvShareType.setText(shareTypeName);
        // Appending an empty string turns the count into its decimal text, so setText does not
        // take the int as a resource id.
        tvShareCount.setText(shareCount + "");
        Currency currency = Currency.getFromId(activity.getApp().getSelectedTypeId());
        String currencySign = currency.getSymbol() + " ";
        tvShareAmount.setText(currencySign + " " + PriceFormatter.formatPrice(singleShareAmount));
        // The total is count times single amount; 3 shares of 150.0 give 450.0 before formatting.
        tvTotalAmount.setText(currencySign + " " + PriceFormatter.formatPrice((shareCount * singleShareAmount)));

    }

}
