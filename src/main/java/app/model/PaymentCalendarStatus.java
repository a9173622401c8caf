/*
 * States of a payment calendar entry, each with a label string resource and a text color resource.
 * Constants carry no numeric id, and NONE has no label resource (0) and a transparent color.
 */
package app.model;

import org.sytanix.mobilbagis.R;

public enum PaymentCalendarStatus {
    PENDING(R.string.sponsorship_detail_activity_payment_calendar_status_pending, R.color.orange),
    PARTIAL(R.string.sponsorship_detail_activity_payment_calendar_status_partial, R.color.blue),
    DELAYED(R.string.sponsorship_detail_activity_payment_calendar_status_delayed, R.color.red),
    PAID(R.string.sponsorship_detail_activity_payment_calendar_status_paid, R.color.green),
    NONE(0, R.color.transparent);


    private int mText;
    private int mTextColor;

    PaymentCalendarStatus(int text, int textColor) {
        this.mText = text;
        this.mTextColor = textColor;
    }

    public int getText() {
        return mText;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
