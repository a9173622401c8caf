/*
 * Collects a sponsorship form's answers through setters and converts them into a
 * SponsorshipFormRequest by a Gson round trip. It also builds the labelled summary rows from those
 * same fields. For the duration row, the chosen time is turned into display text using period data
 * supplied by the caller. The other helpers derive visibility rules from the send type, group and
 * corporate values.
 */
package org.sytanix.mobilbagis.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.entity.SummaryItem;
import org.sytanix.mobilbagis.model.request.SponsorshipFormRequest;
import org.sytanix.mobilbagis.model.response.GetSponsorshipFormDataResponse;

/**
 * Field names double as JSON keys for SponsorshipFormRequest; mIsEducation has no field there, so
 * that copy drops it, while it still travels with the builder between the form's screens.
 */
public class SponsorshipFormRequestBuilder implements Serializable {
    private int RequestCount;
    private int ScholarRequestCount;
    private int Time;
    private int Payment;
    private int Renew;
    private int Method;
    private String Group;
    private int GroupID;
    private String Corporate;
    private int SchoolID;
    private String SchoolClass;
    private String OtherSchool;
    private String PayerName;
    private String PayerMail;
    private String PayerGSM;
    private String PayerAbroadPhone;
    private boolean OtherPayer;
    private String OwnerName;
    private String OwnerMail;
    private String OwnerGSM;
    private String OwnerAbroadPhone;
    private String Type;
    private String Pool;
    private int SendType;
    private int CountryID;
    private int CityID;
    private int TownID;
    private int DistrictID;
    private String Address;
    private boolean mIsEducation;

    public SponsorshipFormRequest getRequest() {
        Gson gson = new Gson();
        // Gson matches fields by name, so each value lands in the request field of the same name.
        // Default toJson skips nulls, so unset strings leave the request's own defaults in place.
        String requestJson = gson.toJson(this);
        return gson.fromJson(requestJson, SponsorshipFormRequest.class);
    }

    public int getRequestCount() {
        return RequestCount;
    }

    public int getScholarRequestCount() {
        return ScholarRequestCount;
    }

    public List<SummaryItem> getSummaryItems(Context context, GetSponsorshipFormDataResponse sponsorshipFormData) {
        // Rows are added in a fixed order: orphan count, education count, duration, owner, payer
        // name, payer phone. A row is skipped when its value is zero or empty.
        List<SummaryItem> items = new ArrayList<>();

        if (getRequestCount() > 0) {
            String key = context.getString(R.string.sponsorship_form_summary_activity_orphan_count);
            String value = getRequestCount() + "";
            SummaryItem item = new SummaryItem(key, value);
            items.add(item);
        }

        if (getScholarRequestCount() > 0) {
            String key = context.getString(R.string.sponsorship_form_summary_activity_edu_count);
            String value = getScholarRequestCount() + "";
            SummaryItem item = new SummaryItem(key, value);
            items.add(item);
        }

        if (getTime() > 0) {
            // sponsorshipFormData is read only when Time is positive. The first period with an
            // equal time supplies the text; if none matches, there is no duration row. Example:
            // Time 12 with periods of 6 and 12 uses the second period.
            for (GetSponsorshipFormDataResponse.Period period : sponsorshipFormData.getPeriods()) {
                if (period.getTime() == getTime()) {
                    String key = context.getString(R.string.sponsorship_form_summary_activity_sponsorship_duration);
                    String value = period.getText();
                    SummaryItem item = new SummaryItem(key, value);
                    items.add(item);
                    break;
                }
            }
        }

        if (!TextUtils.isEmpty(OwnerName)) {
            String key = context.getString(R.string.sponsorship_form_summary_activity_owner);

            SummaryItem item = new SummaryItem(key, OwnerName);
            items.add(item);
        }

        // With OtherPayer off, the owner is reported as the payer, so the owner's name can appear
        // in both rows.
        String payerName = OtherPayer ? PayerName : OwnerName;
        // The abroad number wins whenever it is non-null, even if it is empty; only null falls
        // back to the GSM number.
        String payerPhoneNumber = OtherPayer ? (PayerAbroadPhone != null ? PayerAbroadPhone : PayerGSM) : (OwnerAbroadPhone != null ? OwnerAbroadPhone : OwnerGSM);

        if (!TextUtils.isEmpty(payerName)) {

            String key = context.getString(R.string.sponsorship_form_summary_activity_payment_responsable_name);

            SummaryItem item = new SummaryItem(key, payerName);
            items.add(item);
        }

        // An empty chosen number adds no phone row, even if the other number is set.
        if (!TextUtils.isEmpty(payerPhoneNumber)) {

            String key = context.getString(R.string.sponsorship_form_summary_activity_payment_responsable_phone);

            SummaryItem item = new SummaryItem(key, payerPhoneNumber);
            items.add(item);
        }

        return items;
    }

    public int getTime() {
        return Time;
    }

    public boolean isAddressDetailVisible() {
        // Send types 2, 3 and 4 need address details; any other value, including the default 0,
        // hides them.
        return SendType == 2 || SendType == 3 || SendType == 4;
    }

    public boolean isEducation() {
        return mIsEducation;
    }

    public boolean isOtherPayerEnabled() {
        // True when a group is set, or else when a corporate name is set; false only when both are
        // empty.
        if (TextUtils.isEmpty(Group)) {
            return !TextUtils.isEmpty(Corporate);
        }

        return true;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
    }

    public void setCorporate(String corporate) {
        Corporate = corporate;
    }

    public void setCountryID(int countryID) {
        CountryID = countryID;
    }

    public void setDistrictID(int districtID) {
        DistrictID = districtID;
    }

    public void setEducation(boolean isEducation) {
        this.mIsEducation = isEducation;
    }

    public void setGroup(String group) {
        Group = group;
    }

    public void setGroupID(int groupID) {
        GroupID = groupID;
    }

    public void setMethod(int method) {
        Method = method;
    }

    public void setOtherPayer(boolean otherPayer) {
        OtherPayer = otherPayer;
    }

    public SponsorshipFormRequestBuilder setOtherSchool(String otherSchool) {
        OtherSchool = otherSchool;
        return this;
    }

    public void setOwnerAbroadPhone(String ownerAbroadPhone) {
        OwnerAbroadPhone = ownerAbroadPhone;
    }

    public void setOwnerGSM(String ownerGSM) {
        OwnerGSM = ownerGSM;
    }

    public void setOwnerMail(String ownerMail) {
        OwnerMail = ownerMail;
    }

    public void setOwnerName(String ownerName) {
        OwnerName = ownerName;
    }

    public void setPayerAbroadPhone(String payerAbroadPhone) {
        PayerAbroadPhone = payerAbroadPhone;
    }

    public void setPayerGSM(String payerGSM) {
        PayerGSM = payerGSM;
    }

    public void setPayerMail(String payerMail) {
        PayerMail = payerMail;
    }

    public void setPayerName(String payerName) {
        PayerName = payerName;
    }

    public void setPayment(int payment) {
        Payment = payment;
    }

    public void setPool(String pool) {
        Pool = pool;
    }

    public void setRenew(int renew) {
        Renew = renew;
    }

    public void setRequestCount(int requestCount) {
        RequestCount = requestCount;
    }

    public void setScholarRequestCount(int scholarRequestCount) {
        ScholarRequestCount = scholarRequestCount;
    }

    public void setSchoolClass(String schoolClass) {
        SchoolClass = schoolClass;
    }

    public void setSchoolID(int schoolID) {
        SchoolID = schoolID;
    }

    /**
     * Values 2 to 4 switch on address details in isAddressDetailVisible.
     */
    public void setSendType(int sendType) {
        SendType = sendType;
    }

    /**
     * Matched against period times in getSummaryItems; 0 means no duration row.
     */
    public void setTime(int time) {
        Time = time;
    }

    public void setTownID(int townID) {
        TownID = townID;
    }

    public void setType(String type) {
        Type = type;
    }
}
