/*
 * Holds a saved credit card built from a PaymentOrder, plus the list of payment orders tied to it.
 * Cards are matched by their mask text, against other cards or against PaymentOrder objects. A
 * per-object selection flag is kept out of serialized state, and getSummaryItems turns the card
 * into four localized label and value rows.
 */
package org.sytanix.mobilbagis.model.entity;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.Getter;
import org.sytanix.mobilbagis.R;

public class CreditCard extends BaseEntity {

    @Getter
    private String CreditCardMask;

    @Getter
    private double Amount;
    @Getter
    private String Brand;
    @Getter
    private String Name;
    private int ReferanceID;
    @Getter
    private int cancelId;
    /**
     * Transient, so it is skipped by Java serialization and always starts false on a deserialized
     * card.
     */
    @Getter
    private transient boolean isSelected;
    @Getter
    private String cancelName;
    private String Status;
    private List<PaymentOrder> mPaymentOrders;

    public CreditCard() {
    }

    /**
     * Copies every field from the given order and keeps the list reference as passed, so later
     * changes to that list show here too.
     */
    public CreditCard(PaymentOrder paymentOrder, List<PaymentOrder> mPaymentOrders) {
        this.ReferanceID = paymentOrder.getReferenceID();
        this.CreditCardMask = paymentOrder.getCreditCardMask();
        this.Status = paymentOrder.getStatus();
        this.Usable = paymentOrder.isUsable();
        this.Amount = paymentOrder.getAmount();
        this.Name = paymentOrder.getName();
        this.Brand = paymentOrder.getBrand();
        this.cancelId = paymentOrder.getCancelId();
        this.cancelName = paymentOrder.getCancelName();
        this.mPaymentOrders = mPaymentOrders;
        this.isSelected = false;
    }

    /**
     * Declared after the constructor but still assigned there from the order's usable flag.
     */
    private boolean Usable;

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getStatus() {
        return Status;
    }

    public boolean isUsable() {
        return Usable;
    }

    /**
     * Replaces a null list with a new empty one and stores it, so callers get a list they can add
     * to and later calls return that same list.
     */
    public List<PaymentOrder> getPaymentOrders() {
        if (mPaymentOrders == null) {
            mPaymentOrders = new ArrayList<>();
        }
        return mPaymentOrders;
    }

    public void setPaymentOrders(List<PaymentOrder> mPaymentOrders) {
        this.mPaymentOrders = mPaymentOrders;
    }

    /**
     * Builds four rows in fixed order: day, corporate (brand), method and payment method (mask).
     * The day and method rows always show a dash.
     */
    public List<SummaryItem> getSummaryItems(Context context) {
        List<SummaryItem> items = new ArrayList<>();
        items.add(new SummaryItem(context.getString(R.string.card_detail_activity_donation_day), "-"));
        items.add(new SummaryItem(context.getString(R.string.card_detail_activity_corporate), Brand));
        items.add(new SummaryItem(context.getString(R.string.card_detail_activity_donation_method), "-"));
        items.add(new SummaryItem(context.getString(R.string.card_detail_activity_payment_method), CreditCardMask));
        return items;
    }

    public int getReferenceID() {
        return ReferanceID;
    }

    public void setCancelId(int cancelId) {
        this.cancelId = cancelId;
    }

    public void setCancelName(String cancelName) {
        this.cancelName = cancelName;
    }

    // A card equals a payment order or another card with the same mask
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Checked before the CreditCard type test, so a PaymentOrder with the same mask returns
        // true instead of falling through to false. A null argument fails both instanceof tests
        // and returns false.
        if (o instanceof PaymentOrder) {
            PaymentOrder po = (PaymentOrder) o;
            return Objects.equals(this.CreditCardMask, po.getCreditCardMask());
        }
        if (!(o instanceof CreditCard)) return false;
        CreditCard that = (CreditCard) o;
        return Objects.equals(CreditCardMask, that.CreditCardMask);
    }

    /**
     * Uses only the mask, matching equals for cards; a null mask hashes to 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(CreditCardMask);
    }
}
