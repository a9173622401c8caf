/*
 * Lists payment outcomes, each with a lowercase key string, an icon drawable, and title and
 * description string resources for display; ofType turns a key back into its constant. Every enum
 * is already Serializable, so the interface adds nothing, and constants can go into a Bundle as
 * they are.
 */
package app.model;

import java.io.Serializable;

import org.sytanix.mobilbagis.R;

public enum PaymentResultType implements Serializable {
    SUCCESSFUL("successful", R.drawable.heart_green, R.string.payment_result_successful_title, R.string.payment_result_successful_desc),
    SYSTEM_FAILURE("system_failure", R.drawable.anim_system_failure, R.string.payment_result_system_title, R.string.payment_result_system_desc),
    NETWORK_FAILURE("network_failure", R.drawable.anim_network_failure, R.string.payment_result_network_title, R.string.payment_result_network_desc),
    WRONG_INFORMATION("wrong_information", R.drawable.anim_wrong_failure, R.string.payment_result_wrong_title, R.string.payment_result_wrong_desc),
    /**
     * The last three constants share one failure animation and differ only in their texts.
     */
    WRONG_INFORMATION_CARD("wrong_information_card", R.drawable.anim_wrong_card_failure, R.string.payment_result_wrong_card_title, R.string.payment_result_wrong_card_desc),
    INVALID_BALANCE("invalid_balance", R.drawable.anim_wrong_card_failure, R.string.payment_result_invalid_balance_title, R.string.payment_result_invalid_balance_desc),
    INVALID_CARD("invalid_card", R.drawable.anim_wrong_card_failure, R.string.payment_result_invalid_card_title, R.string.payment_result_invalid_card_desc);



    /**
     * Any unmatched string maps to SYSTEM_FAILURE, so an unknown outcome shows as a failure; a null
     * argument does not throw here.
     */
    public static PaymentResultType ofType(String stringType){
        for (PaymentResultType type : PaymentResultType.values()) {
            // Matching is exact and case-sensitive, so "SUCCESSFUL" maps to SYSTEM_FAILURE; the
            // constant's key is the receiver of equals.
            if (type.getStringType().equals(stringType)) {
                return type;
            }
        }

        return PaymentResultType.SYSTEM_FAILURE;
    }

    private String stringType;
    private int icon;
    private int title;
    private int desc;


    /**
     * ofType matches keys literally, so renaming one changes which incoming strings resolve.
     */
    PaymentResultType(String stringType, int icon, int title, int desc) {
        this.stringType = stringType;
        this.icon = icon;
        this.title = title;
        this.desc = desc;
    }

    public int getIcon() {
        return icon;
    }

    public String getStringType() {
        return stringType;
    }

    public int getTitle() {
        return title;
    }

    public int getDesc() {
        return desc;
    }
}
