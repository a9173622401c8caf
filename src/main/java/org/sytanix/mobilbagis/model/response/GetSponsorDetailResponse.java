/*
 * Holds the detail of one sponsorship and shapes it for display. The plan and orphan lists default
 * to stored empty lists, so every method that reads them gets a list, never null. getPlanYears
 * lists the distinct plan years, and getPlansByYear filters the plans down to one of those years.
 * The three amounts are formatted through PriceFormatter, and getSummaryItems puts together the
 * labelled rows.
 */
package org.sytanix.mobilbagis.model.response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.helper.PriceFormatter;
import org.sytanix.mobilbagis.model.entity.OrphanItem;
import org.sytanix.mobilbagis.model.entity.OrphanPaymentPlan;
import org.sytanix.mobilbagis.model.entity.SummaryItem;
import org.sytanix.mobilbagis.model.entity.donate.SpinnerItem;

import app.base.ResponseActivity;

public class GetSponsorDetailResponse extends BaseResponse {

    private int AssignmentCount;
    private String Payername;
    private boolean IsActive;
    private int SponsorID;
    private String EndDate;
    /**
     * Missed, Collect and Remaining are raw amounts; their display strings come from the matching
     * cost-string methods.
     */
    private double Missed;
    private String mobiletoken;
    private String Duration;
    private String GSM;
    private String StartDate;
    private String StartDateText;
    private String Status;
    private String PoolName;
    private String Title;
    private double Monthly;
    private String Type;
    private String Mail;
    private String EndDateText;
    private String PaymentAccountCard;
    private String Date;
    private double Collect;
    private double Remaining;

    /**
     * Stored order is kept, and getPlansByYear returns plans in this order.
     */
    private List<OrphanPaymentPlan> plans;
    private List<OrphanItem> orphans;

    public int getAssignmentCount() {
        return AssignmentCount;
    }

    public String getPayername() {
        return Payername;
    }

    public String getMobiletoken() {
        return mobiletoken;
    }

    public String getDuration() {
        return Duration;
    }

    public String getGSM() {
        return GSM;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getStartDateText() {
        return StartDateText;
    }

    public String getEndDateText() {
        return EndDateText;
    }

    public String getStatus() {
        return Status;
    }

    public String getPoolName() {
        return PoolName;
    }

    public boolean isActive() {
        return IsActive;
    }

    public String getTitle() {
        return Title;
    }

    public double getMonthly() {
        return Monthly;
    }

    public String getType() {
        return Type;
    }

    public String getMail() {
        return Mail;
    }

    public int getSponsorID() {
        return SponsorID;
    }


    public String getPaymentAccountCard() {
        return PaymentAccountCard;
    }

    public String getDate() {
        return Date;
    }

    /**
     * Each distinct year is collected once, in the order first seen, then sorted in descending
     * order. Each year is wrapped as a SpinnerItem whose label is the year as text and whose value
     * is the year. Years 3, 1, 3, 2 give items "3", "2", "1". With no plans the result is an empty
     * list.
     */
    public List<SpinnerItem> getPlanYears() {
        List<Integer> planYears = new ArrayList<>();
        List<OrphanPaymentPlan> plans = getPlans();

        for (int i = 0; i < plans.size(); i++) {
            boolean contains = planYears.contains(plans.get(i).getYear());
            if (!contains) {
                planYears.add(plans.get(i).getYear());
            }
        }

        // Descending order puts the largest year first.
        planYears.sort(Collections.reverseOrder());

        List<SpinnerItem> years = new ArrayList<>();

        for (int i = 0; i < planYears.size(); i++) {
            years.add(new SpinnerItem(planYears.get(i) + "", planYears.get(i)));
        }

        return years;
    }

    /**
     * Returns a new list of the plans whose year equals the argument, in stored order. A year with
     * no plans gives an empty list, never null.
     */
    public List<OrphanPaymentPlan> getPlansByYear(int year) {
        List<OrphanPaymentPlan> list = new ArrayList<>();
        List<OrphanPaymentPlan> data = getPlans();


        for (int i = 0; i < data.size(); i++) {
            OrphanPaymentPlan plan = data.get(i);

            if (plan.getYear() == year) {
                list.add(plan);
            }
        }
        return list;
    }

    /**
     * The created list is stored, so additions made through the returned list are kept.
     */
    public List<OrphanPaymentPlan> getPlans() {
        if (plans == null) {
            plans = new ArrayList<>();
        }
        return plans;
    }

    public List<OrphanItem> getOrphans() {
        if (orphans == null) {
            orphans = new ArrayList<>();
        }
        return orphans;
    }

    /**
     * PriceFormatter does all the formatting, including the account currency; the activity is
     * passed on to it.
     */
    public String getCollectCostString(ResponseActivity activity) {
        return PriceFormatter.formatWithAccountCurrency(activity, getCollect());
    }

    public double getRemaining() {
        return Remaining;
    }

	public double getCollect() {
		return Collect;
	}

    /**
     * Reads the field directly, which gives the same value as getMissed.
     */
    public String getMissedCostString(ResponseActivity activity) {
        return PriceFormatter.formatWithAccountCurrency(activity, Missed);
    }

    public double getMissed() {
        return Missed;
    }

    public String getRemainingCostString(ResponseActivity activity) {
        return PriceFormatter.formatWithAccountCurrency(activity, getRemaining());
    }

    /**
     * Row order here is the display order.
     */
    public List<SummaryItem> getSummaryItems(ResponseActivity activity) {

        List<SummaryItem> list = new ArrayList<>();

        // The first row shows getOrphans().size() through the sponsor_title_format string, so it
        // shows 0 when there are no orphans. The other twelve rows copy fields or formatted
        // amounts.
        list.add(new SummaryItem(activity.getString(R.string.sponsorship_detail_activity_info_orphan_count_title), activity.getString(R.string.sponsor_title_format, getOrphans().size())));
        list.add(new SummaryItem(activity.getString(R.string.sponsorship_detail_activity_info_duration_title), Duration));
        list.add(new SummaryItem(activity.getString(R.string.sponsorship_detail_activity_info_start_date_title), StartDateText));
        list.add(new SummaryItem(activity.getString(R.string.sponsorship_detail_activity_info_end_date_title), EndDateText));
        // The three money rows reuse the cost-string methods, so they follow what PriceFormatter
        // produces.
        list.add(new SummaryItem(activity.getString(R.string.sponsorship_detail_activity_info_collect_cost_title), getCollectCostString(activity)));
        list.add(new SummaryItem(activity.getString(R.string.sponsorship_detail_activity_info_remaining_cost_title), getRemainingCostString(activity)));
        list.add(new SummaryItem(activity.getString(R.string.sponsorship_detail_activity_info_missed_cost_title), getMissedCostString(activity)));
        list.add(new SummaryItem(activity.getString(R.string.sponsorship_detail_activity_info_type_title), Type));
        list.add(new SummaryItem(activity.getString(R.string.sponsorship_detail_activity_info_pool_name_title), PoolName));
        list.add(new SummaryItem(activity.getString(R.string.sponsorship_detail_activity_info_sponsor_title), Title));
        list.add(new SummaryItem(activity.getString(R.string.sponsorship_detail_activity_info_payer_title), Payername));
        list.add(new SummaryItem(activity.getString(R.string.sponsorship_detail_activity_info_payer_gsm_title), GSM));
        list.add(new SummaryItem(activity.getString(R.string.sponsorship_detail_activity_info_payer_mail_title), Mail));

        return list;
    }
}
