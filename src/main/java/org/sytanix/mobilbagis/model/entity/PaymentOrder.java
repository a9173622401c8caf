/*
 * Holds one payment order: amount, brand, masked card, name, status, cancel info and a usable
 * flag. A CreditCard copies these fields from an order and treats an order with the same mask as
 * equal. getSummaryItems builds the same four label and value rows as CreditCard.
 */
package org.sytanix.mobilbagis.model.entity;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import org.sytanix.mobilbagis.R;

public class PaymentOrder extends BaseEntity {

    @Getter
    private double Amount;
    @Getter
    private String Brand;
    @Getter
    private String CreditCardMask;
    @Getter
    private String Name;
    private int ReferanceID;
    @Getter
    private int cancelId;
    @Getter
    private String cancelName;
    /**
     * Transient, so it is left out of Java serialization and starts false.
     */
    @Getter
    private transient boolean isSelected;
    private String Status;
    @Getter
    private boolean Usable;

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Rows in fixed order: day, corporate (brand), method and payment method (mask); day and
     * method always show a dash.
     */
    public List<SummaryItem> getSummaryItems(Context context) {
        List<SummaryItem> items = new ArrayList<>();
        items.add(new SummaryItem(context.getString(R.string.card_detail_activity_donation_day), "-"));
        items.add(new SummaryItem(context.getString(R.string.card_detail_activity_corporate), Brand));
        items.add(new SummaryItem(context.getString(R.string.card_detail_activity_donation_method), "-"));
        items.add(new SummaryItem(context.getString(R.string.card_detail_activity_payment_method), CreditCardMask));
        return items;
    }

    public String getStatus() {
        return Status;
    }

    public void setCancelId(int cancelId) {
        this.cancelId = cancelId;
    }

    /**
     * Reads the ReferanceID field; CreditCard's constructor copies it through this getter.
     */
    public int getReferenceID() {
        return ReferanceID;
    }

    public void setCancelName(String cancelName) {
        this.cancelName = cancelName;
    }
}
