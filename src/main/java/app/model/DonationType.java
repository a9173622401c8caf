/*
 * Maps the seven donation type ids, 1 to 7, to a color, icon and title resource for display. The
 * constructor takes id, color, icon, title, while the getters return the same fields by name.
 */
package app.model;

import org.sytanix.mobilbagis.R;

public enum DonationType {
    CASH_DONATION(1, R.color.cash_action, R.drawable.vector_payment_banknote_fill, R.string.cash_donation),
    CHECK_BILL(2, R.color.cash_action, R.drawable.vector_payment_scroll_fill, R.string.cek_saned_donation),
    CREDIT_CARD(3, R.color.credit_action, R.drawable.vector_payment_creditcard_fill, R.string.credit_card_donation),
    ONLINE(4, R.color.cash_action, R.drawable.vector_payment_bag_fill, R.string.online_donation),
    BANK(5, R.color.cash_action, R.drawable.vector_payment_building_columns_fill, R.string.bank_donation),
    SMS(6, R.color.sms_action, R.drawable.vector_payment_ellipsis_bubble_fill, R.string.sms_donation),
    GENERAL(7, R.color.general_action, R.drawable.vector_payment_archivebox_fill, R.string.ayni_donation);


    private int typeId;
    private int title;
    private int icon;
    private int color;


    /**
     * Overloads the built-in valueOf(String) with an int lookup; any id outside 1 to 7, such as 0,
     * returns CASH_DONATION instead of null or an exception.
     */
    public static DonationType valueOf(int typeId) {
        for (DonationType type : DonationType.values()) {
            if (type.typeId == typeId) {
                return type;
            }
        }
        return DonationType.CASH_DONATION;
    }
    /**
     * Argument order differs from field declaration order; keep it when adding constants. For
     * example, CHECK_BILL passes R.color.cash_action second, as its color.
     */
    DonationType(int typeId, int color, int icon, int title) {
        this.typeId = typeId;
        this.color = color;
        this.icon = icon;
        this.title = title;
    }

    public int getColor() {
        return color;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public int getTypeId() {
        return typeId;
    }
}
