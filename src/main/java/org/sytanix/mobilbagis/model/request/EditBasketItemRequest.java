/*
 * Builds the request that edits an existing basket line at "donate/basket/edit/:referenceId", sent
 * as a raw body with a GetBasketResponse reply. setBasketItem fills the path id, the amount, the
 * online id, the group and corporate names and the line count from the item. It takes contact
 * details from the item's account card, or else from the stored profile. setDonateContent
 * overwrites onlineid, activityid and poolid from a donation detail, so calling it after
 * setBasketItem replaces the item's online id. Individual setters can then override single fields.
 */
package org.sytanix.mobilbagis.model.request;

import app.request.BodyType;

import org.sytanix.mobilbagis.App;
import org.sytanix.mobilbagis.helper.AppPreferences;
import org.sytanix.mobilbagis.model.entity.AccountCard;
import org.sytanix.mobilbagis.model.entity.BasketItem;
import org.sytanix.mobilbagis.model.entity.Profile;
import org.sytanix.mobilbagis.model.response.GetBasketResponse;
import org.sytanix.mobilbagis.model.response.donate.GetDonateHtmlDetailResponse;

import app.model.ApiAction;

public class EditBasketItemRequest extends BaseRequest {
    @Override
    public ApiAction getApiMethod() {
        return ApiAction.BASKET_EDIT;
    }

    @Override
    public int getMethodType() {
        return 1;
    }

    @Override
    public BodyType getParameterType() {
        return BodyType.RAW;
    }

    @Override
    public String getPath() {
        // In this class only setBasketItem fills the :referenceId placeholder.
        return "donate/basket/edit/:referenceId";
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

    public void setBasketItem(BasketItem basketItem) {
        addPathParameter(":referenceId", basketItem.getReferanceID());
        // Copies the item's real amount, replacing any earlier setAmount value.
        amount = basketItem.getRealAmount();
        onlineid = basketItem.getOnlineID();
        // The account card wins over the profile; when both are null, Name, Mail, GSM and
        // AbroadPhone keep whatever earlier setters put there.
        AccountCard accountCard = basketItem.getAccountCard();
        if (accountCard != null) {
            Name = accountCard.getName();
            Mail = accountCard.getMail();
            GSM =accountCard.getGSM();
            AbroadPhone = accountCard.getAbroadPhone();
        } else {
            Profile profile = AppPreferences.getInstance(App.getInstance().getApplicationContext()).getProfile();
            if (profile != null) {
                Name = profile.getName();
                Mail = profile.getMail();
                GSM = profile.getGSM();
                AbroadPhone = profile.getAbroadPhone();
            }
        }
        // These are copied from the item unconditionally, so a null group or corporate name
        // overwrites an earlier setter value.
        GroupSetForName = basketItem.getGroupName();
        CorporateSetForName = basketItem.getCorporateName();
        linecount = basketItem.getLineCount();

    }

    public void setBasketkey(String basketkey) {
        this.basketkey = basketkey;
    }

    public void setCorporateSetForName(String corporateSetForName) {
        CorporateSetForName = corporateSetForName;
    }

    public void setDonateContent(GetDonateHtmlDetailResponse contentResponse) {
        // Each call replaces onlineid, which setBasketItem also writes, so the later of the two
        // calls decides the value.
        onlineid = contentResponse.getDetail().getID();
        activityid = contentResponse.getDetail().getActivityID();
        poolid = contentResponse.getDetail().getPoolID();
    }

    public void setGroupSetForName(String groupSetForName) {
        GroupSetForName = groupSetForName;
    }

    public void setGsm(String gsm) {
        GSM = gsm;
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

    private String GSM;
    private String Mail;
    private String Name;
    private String AbroadPhone;
    private int onlineid;
    private int poolid;
    private double amount;
    private int activityid;
    private String GroupSetForName;
    private String CorporateSetForName;
    /**
     * Has no setter of its own; only setBasketItem writes it, and it stays 0 otherwise.
     */
    private int linecount;
    private String basketkey;
}
