/*
 * Holds one month of an orphan payment plan: the year and month, the expected and collected
 * amounts, and counts. getStatus compares these with the device clock to classify the month, and
 * getMonthString gives the month's full name in the default locale.
 */
package org.sytanix.mobilbagis.model.entity;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Calendar;
import java.util.Locale;

import lombok.Getter;
import app.model.PaymentCalendarStatus;

public class OrphanPaymentPlan extends BaseEntity {
    private double Collect;
    private int Count;

    @Getter
    private double Expect;
    private int ID;
    @Getter
    private int Month;
    private int OrphanCount;
    private int RequestCount;
    private int Sort;
    @Getter
    private int Year;
    @Getter
    private boolean Empty;

    public double getCollect() {
        return this.Collect;
    }

    public int getCount() {
        return this.Count;
    }

    public int getID() {
        return this.ID;
    }

    /**
     * Moves today's date to the stored month, keeping a valid day, and takes its full name, e.g.
     * Month 2 gives the default locale's full name for February. A month outside 1 to 12 throws
     * DateTimeException.
     */
    public String getMonthString() {
        return LocalDate.now().withMonth(getMonth()).getMonth().getDisplayName(TextStyle.FULL, java.util.Locale.getDefault());
    }

    public int getOrphanCount() {
        return this.OrphanCount;
    }

    public int getRequestCount() {
        return this.RequestCount;
    }

    public int getSort() {
        return this.Sort;
    }

    // Months after the current one have no status yet
    public PaymentCalendarStatus getStatus() {
        // Calendar.MONTH counts from 0, so 1 is added below to match the 1 to 12 Month field.
        Calendar c = Calendar.getInstance();
        int ly = c.get(Calendar.YEAR);
        int lm = c.get(Calendar.MONTH) + 1;
        if (this.Year > ly || (this.Year == ly && this.Month > lm)) return PaymentCalendarStatus.NONE;
        if (Empty) return PaymentCalendarStatus.NONE;
        // Also true when both amounts are 0, so a zero expectation counts as paid.
        if (Expect <= Collect) return PaymentCalendarStatus.PAID;
        if (Collect > 0 && Collect < Expect) return PaymentCalendarStatus.PARTIAL;
        // Reached only when nothing was collected: the current month is still pending, and any
        // earlier month is delayed. For example, with Expect 100, Collect 40 gives PARTIAL, and
        // Collect 0 gives PENDING now or DELAYED in a past month.
        if (this.Year == ly && this.Month == lm)
            return PaymentCalendarStatus.PENDING;
        return PaymentCalendarStatus.DELAYED;
    }
}
