/*
 * Shows one donation option with an icon, title, price and a quantity stepper, and reports
 * quantity changes to a PropertyCallback. Icon and title can come from XML attributes at
 * construction. Later, requestDetails sends a detail request for an online id, and onResponse
 * replaces the title and takes the first online price. Clicks on the plus and minus buttons change
 * count, refresh the count text and the minus button's state, then notify the callback.
 * getTotalPrice multiplies count by that price, so it returns 0 until a response with at least one
 * price has arrived.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.Locale;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.helper.PriceFormatter;
import org.sytanix.mobilbagis.model.entity.donate.Donation;
import org.sytanix.mobilbagis.model.request.donate.GetDonateDetailMobileRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.donate.GetDonateDetailMobileResponse;

import app.model.ApiAction;


public class MyNameIsAhmetPropertyItemLayout extends BaseCustomLayout implements View.OnClickListener {

    @BindView(R.id.ibDecrement)
    ImageButton ibDecrement;
    @BindView(R.id.ibIncrement)
    ImageButton ibIncrement;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Quantity chosen by the user. Clicks keep it at zero or above, while setCount can store any
     * value.
     */
    private int count = 0;

    private PropertyCallback callback;
    /**
     * Stays null until a successful detail response carries at least one online price;
     * getTotalPrice treats null as 0.
     */
    private Donation.OnlinePrice price;
    private String inputName;
    /**
     * Id from the most recent requestDetails call, read back by getOnlineId.
     */
    private int onlineId;

    /**
     * The bound button fields are read right after super, so the super constructor must already
     * have inflated and bound the given layout, or these calls throw a NullPointerException.
     */
    public MyNameIsAhmetPropertyItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.layout_my_name_is_ahmet_property_item);

        ibIncrement.setOnClickListener(this);
        ibDecrement.setOnClickListener(this);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.MyNameIsAhmetPropertyItemLayout,
                0, 0);
        // This local count is the number of attributes set in XML and shadows the quantity field,
        // which stays 0.
        int count = a.getIndexCount();
        int attr;
        for (int i = 0; i < count; i++) {
            attr = a.getIndex(i);
            // Attribute index 0 is the icon, index 2 the title
            switch (attr) {
                case 0:
                    int resId = a.getResourceId(0, attr);
                    ivIcon.setImageResource(resId);
                    break;
                case 2:
                    String title = a.getString(attr);
                    tvTitle.setText(title);
                    break;
            }
        }
        // Returns the TypedArray to the theme for reuse, so it must not be read after this.
        a.recycle();

        // Renders the count with an English text locale, matching the Locale.ENGLISH formatting in
        // updateCountView.
        tvCount.setTextLocale(Locale.ENGLISH);
    }

    /**
     * Formats count with Locale.ENGLISH so it always uses ASCII digits, whatever the device
     * locale; for example, 12 shows as "12". The minus button is disabled at zero, so the UI
     * cannot take count below it.
     */
    private void updateCountView() {
        tvCount.setText(String.format(Locale.ENGLISH, "%d", count));

        ibDecrement.setEnabled(count > 0);
    }

    public int getCount() {
        return count;
    }

    public String getInputName() {
        return inputName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_name_is_ahmet_property_item;
    }

    public int getOnlineId() {
        return onlineId;
    }

    /**
     * Example: a count of 3 with an amount of 12.5 gives 37.5; with no price yet the result is 0.
     */
    public double getTotalPrice() {
        if (price == null) return 0d;
        return count * price.getAmount();
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean successful) {
        super.onResponse(action, response, successful);

        // Only the detail response is handled here, and a failed one leaves the title and price
        // unchanged.
        if (action == ApiAction.DONATE_DETAIL_MOBILE) {
            if (!successful) return;
            GetDonateDetailMobileResponse detailResponse = (GetDonateDetailMobileResponse) response;

            // The header is applied before the price check, so the title updates even when the
            // response has no prices.
            tvTitle.setText(detailResponse.getHeader());

            if (detailResponse.getOnlinePrices().isEmpty()) return;
            // Only the first online price is used, and any later entries are ignored.
            price = detailResponse.getOnlinePrices().get(0);
            tvPrice.setText(PriceFormatter.formatWithAccountCurrency(activity, price.getAmount()));
        }
    }

    @Override
    public void onClick(View v) {
        // Increment has no upper bound. Decrement is guarded by count > 0 as well as by the
        // disabled button. In both branches the view is refreshed before the callback runs, so the
        // new count is already on screen when the callback is notified.
        if (v == ibIncrement) {
            count++;
            updateCountView();
            if (callback != null)
                callback.onCountChanged(this, count);
        } else if (v == ibDecrement && count > 0) {
            count--;
            updateCountView();
            if (callback != null)
                callback.onCountChanged(this, count);
        }
    }

    public void setCallback(PropertyCallback callback) {
        this.callback = callback;
    }

    /**
     * Only stores the value. The count text and minus button change on the next click, when
     * updateCountView runs.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setInputName(String inputName) {
        this.inputName = inputName;
    }

    /**
     * onlineId is stored before sending, so getOnlineId matches the request in flight. The id is
     * sent as its decimal string, so 42 becomes "42". The DONATE_DETAIL_MOBILE result is handled
     * in onResponse.
     */
    public void requestDetails(int onlineId) {
        this.onlineId = onlineId;
        GetDonateDetailMobileRequest detailRequest = new GetDonateDetailMobileRequest(onlineId + "");
        detailRequest.setSender(this);
        sendRequest(detailRequest);
    }

    /**
     * Called after each click that changes the quantity, with this layout and the new count.
     */
    public interface PropertyCallback {
        void onCountChanged(MyNameIsAhmetPropertyItemLayout property, int count);
    }
}
