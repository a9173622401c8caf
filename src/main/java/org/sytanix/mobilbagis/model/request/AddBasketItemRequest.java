/*
 * Builds the request that adds a donation line to the basket, sent to "donate/basket/add" as a raw
 * body, with the reply read as a GetBasketResponse. The constructor pre-fills the basket key from
 * stored preferences, a source id of 0 and a line count of 1. Setters then fill the donor contact,
 * the pool, project, activity and online ids, the amount and the group or corporate names. The
 * session values come from BaseRequest.
 */
package org.sytanix.mobilbagis.model.request;

import app.request.BodyType;

import org.sytanix.mobilbagis.App;
import org.sytanix.mobilbagis.helper.AppPreferences;
import org.sytanix.mobilbagis.model.response.GetBasketResponse;

import app.model.ApiAction;

public class AddBasketItemRequest extends BaseRequest {
    public AddBasketItemRequest() {
        // The key is read once, when the request is built; a later setBasketkey call replaces it.
        basketkey = AppPreferences.getInstance(App.getInstance().getApplicationContext()).getBasketKey();
        sourceid = 0;
        // Defaults to a single line unless setLineCount changes it.
        LineCount = 1;
    }

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.BASKET_ADD;
    }

    @Override
    public int getMethodType() {
        // Uses the same method-type code as the other basket requests here, each of which also
        // sends a raw body.
        return 1;
    }

    @Override
    public BodyType getParameterType() {
        return BodyType.RAW;
    }

    @Override
    public String getPath() {
        return "donate/basket/add";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetBasketResponse.class;
    }

    public void setAbroadPhone(String abroadPhone) {
        AbroadPhone = abroadPhone;
    }

    public void setActivityid(int activityid) {
        this.activityid = activityid;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBasketkey(String basketkey) {
        this.basketkey = basketkey;
    }

    public void setCorporateSetForName(String corporateSetForName) {
        CorporateSetForName = corporateSetForName;
    }

    public void setGroupID(int groupID) {
        GroupID = groupID;
    }

    public void setGroupSetForName(String groupSetForName) {
        GroupSetForName = groupSetForName;
    }

    public void setGsm(String gsm) {
        GSM = gsm;
    }

    public void setLineCount(int lineCount) {
        LineCount = lineCount;
    }

    public void setMail(String mail) {
        Mail = mail;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOnlineid(int onlineid) {
        this.onlineid = onlineid;
    }

    public void setPoolid(int poolid) {
        this.poolid = poolid;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

    /**
     * The parameter is named referenceID, but it writes the field referenceId.
     */
    public void setReferenceID(int referenceID) {
        this.referenceId = referenceID;
    }

    public void setSourceid(int sourceid) {
        this.sourceid = sourceid;
    }

    public void setSponsorId(int sponsorid) {
        this.sponsorId = sponsorid;
    }

    /**
     * These private fields hold the payload; apart from the three constructor defaults they start
     * at Java defaults until their setters are called.
     */
    private String GSM;
    private String Mail;
    private String Name;
    private String AbroadPhone;
    private int onlineid;
    private int poolid;
    private int projectid;
    private double amount;
    private int activityid;
    private int referenceId;

    private String GroupSetForName;
    private String CorporateSetForName;
    private int GroupID;
    private int LineCount;
    private int sponsorId;
    private String basketkey;
    private int sourceid;

}
