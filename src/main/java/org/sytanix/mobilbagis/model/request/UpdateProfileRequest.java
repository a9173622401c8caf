package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.UpdateProfileResponse;

import app.model.ApiAction;

/**
 * Saves the signed-in user's profile. The personal screen sets the contact fields and the address
 * screen the location fields; the IDs are boxed so a field a screen does not set stays null and is
 * not sent, rather than going out as 0.
 */
public class UpdateProfileRequest extends BaseRequest {

    /**
     * String fields that a screen does not set stay null as well.
     */
    private String Name;
    private String Mail;
    private String GSM;
    private String AbroadPhone;
    /**
     * The location IDs are boxed so that an unset one stays null. The int setters autobox, so any
     * value set, even 0, is sent.
     */
    private Integer CountryID;
    private Integer CityID;
    private Integer TownID;
    private Integer DistrictID;
    private String Address;

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.USER_PROFILE_UPDATE;
    }

    @Override
    public String getPath() {
        return "account/profile/update";
    }

    @Override
    public Class<?> getResponseClass() {
        return UpdateProfileResponse.class;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setMail(String mail) {
        Mail = mail;
    }

    public void setGSM(String gsm) {
        GSM = gsm;
    }

    public void setAbroadPhone(String abroadPhone) {
        AbroadPhone = abroadPhone;
    }

    /**
     * Calling this with 0 sends 0, not null. Skip the call to leave the country out.
     */
    public void setCountryID(int countryID) {
        CountryID = countryID;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
    }

    /**
     * 0 is sent as 0: the address screen uses it for "no town".
     */
    public void setTownID(int townID) {
        TownID = townID;
    }

    public void setDistrictID(int districtID) {
        DistrictID = districtID;
    }

    public void setAddress(String address) {
        Address = address;
    }
}
