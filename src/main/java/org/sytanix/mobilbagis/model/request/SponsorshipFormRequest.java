/*
 * Describes the sponsorship submission under the SPONSOR_ADD action on sponsor/sponsoradd. The
 * caller fills the form through setters, one for each value from owner and payer contact details
 * through location, school, payment and timing choices, and the reply is read as
 * SponsorshipFormResponse. The setters do no validation or cross-checks, so a consistent set of
 * values is the caller's job.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.SponsorshipFormResponse;

import app.model.ApiAction;

public class SponsorshipFormRequest extends BaseRequest {

    /**
     * The fields keep capitalised names while the setter parameters are camel-cased; each setter
     * copies its argument into the matching capitalised field.
     */
    private String Address;
    private int CityID;
    private int CountryID;
    private int Method;
    /**
     * Owner and payer details are held in separate field groups; this flag sits alongside the
     * Payer fields.
     */
    private boolean OtherPayer;
    private String OtherSchool;
    private String OwnerAbroadPhone;
    private String OwnerGSM;
    private String OwnerGSMCode;
    private String OwnerMail;
    private String OwnerName;
    /**
     * The payer fields mirror the owner fields one for one: abroad phone, GSM, GSM code, mail and
     * name.
     */
    private String PayerAbroadPhone;
    private String PayerGSM;
    private String PayerGSMCode;
    private String PayerMail;
    private String PayerName;
    private int Payment;
    private String Pool;
    private int Renew;
    private int RequestCount;
    private int ScholarRequestCount;
    private String SchoolClass;
    private int SchoolID;
    private int SendType;
    private int Time;
    private int TownID;
    private String Type;
    /**
     * DistrictID, Group, GroupID and Corporate have no setter in this class, so they keep their
     * defaults (0 or null) unless changed by other means.
     */
    private int DistrictID;
    private String Group;
    private int GroupID;
    private String Corporate;

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.SPONSOR_ADD;
    }

    @Override
    public String getPath() {
        return "sponsor/sponsoradd";
    }

    @Override
    public Class<?> getResponseClass() {
        return SponsorshipFormResponse.class;
    }

    /**
     * Like every setter here, it stores the value unchanged; a null string stays null.
     */
    public void setAddress(String address) {
        Address = address;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
    }

    public void setCountryID(int countryID) {
        CountryID = countryID;
    }

    public void setMethod(int method) {
        Method = method;
    }

    /**
     * A plain flag; setting it does not clear or copy any Payer fields.
     */
    public void setOtherPayer(boolean otherPayer) {
        OtherPayer = otherPayer;
    }

    public void setOtherSchool(String otherSchool) {
        OtherSchool = otherSchool;
    }

    public void setOwnerAbroadPhone(String ownerAbroadPhone) {
        OwnerAbroadPhone = ownerAbroadPhone;
    }

    public void setOwnerGSM(String ownerGSM) {
        OwnerGSM = ownerGSM;
    }

    /**
     * The dialling code and the number are set separately, in OwnerGSMCode and OwnerGSM.
     */
    public void setOwnerGSMCode(String ownerGSMCode) {
        OwnerGSMCode = ownerGSMCode;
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

    /**
     * The payer's code and number are likewise kept apart.
     */
    public void setPayerGSMCode(String payerGSMCode) {
        PayerGSMCode = payerGSMCode;
    }

    public void setPayerMail(String payerMail) {
        PayerMail = payerMail;
    }

    public void setPayerName(String payerName) {
        PayerName = payerName;
    }

    /**
     * Numeric choices such as Payment, Method, Renew and SendType are stored as given, with no
     * range check.
     */
    public void setPayment(int payment) {
        Payment = payment;
    }

    public void setPool(String pool) {
        Pool = pool;
    }

    public void setRenew(int renew) {
        Renew = renew;
    }

    /**
     * RequestCount and ScholarRequestCount are separate counters, each set independently.
     */
    public void setRequestCount(int requestCount) {
        RequestCount = requestCount;
    }

    public void setScholarRequestCount(int scholarRequestCount) {
        ScholarRequestCount = scholarRequestCount;
    }

    public void setSchoolClass(String schoolClass) {
        SchoolClass = schoolClass;
    }

    /**
     * SchoolID and OtherSchool are independent fields; setting one leaves the other unchanged.
     */
    public void setSchoolID(int schoolID) {
        SchoolID = schoolID;
    }

    public void setSendType(int sendType) {
        SendType = sendType;
    }

    public void setTime(int time) {
        Time = time;
    }

    /**
     * CountryID, CityID and TownID are also independent; nothing here checks that the town belongs
     * to the city.
     */
    public void setTownID(int townID) {
        TownID = townID;
    }

    /**
     * Type is a string, unlike the numeric choice fields.
     */
    public void setType(String type) {
        Type = type;
    }
}
