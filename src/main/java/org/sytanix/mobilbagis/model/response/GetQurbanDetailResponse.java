/*
 * Holds one qurban record and prepares it for display. getDate parses the raw date text.
 * getDateString and isDateValid build on getDate. getSummaryItems turns the fields into labelled
 * rows.
 */
package org.sytanix.mobilbagis.model.response;

import android.content.Context;
import android.text.TextUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.entity.SummaryItem;

import app.base.ResponseActivity;

public class GetQurbanDetailResponse extends BaseResponse {

    private String Choise;
    private String Condition;
    private boolean Done;
    private String Pool;
    private String Status;
    private String Type;
    private String GSM;
    /**
     * Raw date text, parsed again on every getDate call.
     */
    private String Date;
    private String Owner;
    private String Period;
    private int Count;
    private int TotalProxy;
    private int ProxyID;

    public int getTotalProxy() {
        return TotalProxy;
    }

    public boolean isDone() {
        return Done;
    }

    public String getType() {
        return Type;
    }

    public int getCount() {
        return Count;
    }

    public String getStatus() {
        return Status;
    }

    public String getPool() {
        return Pool;
    }

    public String getPeriod() {
        return Period;
    }

    /**
     * Returns null for null or empty text. Otherwise it parses with ISO_DATE_TIME, which throws
     * DateTimeParseException on text it cannot read.
     */
    public LocalDateTime getDate() {
        if (TextUtils.isEmpty(Date))
            return null;

        DateTimeFormatter formatter = DateTimeFormatter.ISO_DATE_TIME;
        LocalDateTime dateObject = LocalDateTime.parse(Date, formatter);
        return dateObject;
    }

    /**
     * Returns "-" when there is no date. When the date falls on the current local day it returns
     * the localized today label. Otherwise it returns day, full month name in the default locale,
     * year, then " - HH:mm".
     */
    public String getDateString(Context context) {

        if (getDate() == null)
            return "-";
        // Only the date part is compared with the device's current date, so the time of day has no
        // effect.
        boolean today = LocalDate.now().equals(getDate().toLocalDate());

        DateTimeFormatter dtf = DateTimeFormatter.ofPattern(
                "dd MMMM yyyy - HH:mm"
        );

        if (today)
            return context.getString(R.string.donations_fragment_header_today);
        else
            return getDate().format(dtf);
    }

    public String getGSM() {
        return GSM;
    }

    public String getOwner() {
        return Owner;
    }

    public String getCondition() {
        return Condition;
    }

    public String getChoise() {
        return Choise;
    }

    public int getProxyID() {
        return ProxyID;
    }

    // Year 1900 marks a placeholder date sent by the service
    public boolean isDateValid() {
        // Null or empty text gives false; each getDate call here parses the text again.
        return getDate() != null && getDate().getYear() != 1900;
    }

    /**
     * Rows come in a fixed order: status, cutting location, owner, share type, share count and
     * period. The date row is added only when isDateValid holds. Choise, Condition, GSM and the
     * proxy fields are not shown.
     */
    public List<SummaryItem> getSummaryItems(ResponseActivity activity) {

        List<SummaryItem> list = new ArrayList<>();

        list.add(new SummaryItem(activity.getString(R.string.qurban_detail_activity_status), Status));
        list.add(new SummaryItem(activity.getString(R.string.qurban_detail_activity_cutting_location), Pool));

        list.add(new SummaryItem(activity.getString(R.string.qurban_detail_activity_owner), Owner));
        list.add(new SummaryItem(activity.getString(R.string.qurban_detail_activity_share_type), Type));
        // Count is joined straight to the suffix text with no space added, so Count 3 gives "3"
        // followed at once by the resource string.
        list.add(new SummaryItem(activity.getString(R.string.qurban_detail_activity_share_count), Count + activity.getString(R.string.qurban_share_count)));
        list.add(new SummaryItem(activity.getString(R.string.qurban_detail_activity_period), Period));

        if(isDateValid())
            list.add(new SummaryItem(activity.getString(R.string.qurban_detail_activity_date),getDateString(activity.context)));


        return list;
    }
}
