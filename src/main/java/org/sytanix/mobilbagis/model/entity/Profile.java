/*
 * Holds a user's profile fields and derives display values from them: initials from the name, a
 * contact string and id-name objects for country, city, district and town. The phone getters form
 * a chain: getContactInfo and getFullPhoneNumberTrimmed call getFullPhoneNumber, which uses
 * isAbroad to choose between the abroad number and the prefixed GSM number.
 */
package org.sytanix.mobilbagis.model.entity;

import android.text.TextUtils;

public class Profile extends BaseEntity {
    private int AccountID;
    private String Name;
    private String Identity;
    private int GenderID;
    private String Gender;
    private String Mail;
    private String GSM;
    private String AbroadPhone;
    private String Phone;
    private int BirthYear;
    private int CountryID;
    private String Country;
    private String City;
    private int CityID;
    private String District;
    private int DistrictID;
    private String Town;
    private int TownID;
    private String Address;
    private int BloodID;
    private String Blood;

    private int NationalityID;
    private String Nationality;
    private String Pass;

    private String Token;
    private String Language;
    private boolean AllowNotify;

    /**
     * Builds initials from the first character of each space-separated word, so "ab cd ef" gives
     * "ace"; a null or empty name gives an empty string.
     */
    public String getAbbreviatedName() {
        StringBuilder abbreviatedName = new StringBuilder();
        if (TextUtils.isEmpty(Name))
            return abbreviatedName.toString();

        String[] splittedMyName = Name.split(" ");
        for (String tempName : splittedMyName) {
            // consecutive or leading spaces yield empty parts
            if (tempName.isEmpty())
                continue;
            char ch = tempName.charAt(0);
            abbreviatedName.append(ch);
        }
        return abbreviatedName.toString();
    }

    public String getAbroadPhone() {
        return AbroadPhone;
    }

    public String getAddress() {
        return Address;
    }

    /**
     * Wraps CityID and the City name in a new City on every call.
     */
    public City getCity() {
        return new City(CityID, City);
    }

    public int getCityID() {
        return CityID;
    }

    /**
     * Returns the full phone number and falls back to the mail only when that number is null or
     * empty; the mail itself may also be null.
     */
    public String getContactInfo() {
        if (TextUtils.isEmpty(getFullPhoneNumber()))
            return getMail();

        return getFullPhoneNumber();
    }

    public int getCountryID() {
        return CountryID;
    }

    public District getDistrict() {
        return new District(DistrictID, District);
    }

    public int getDistrictID() {
        return DistrictID;
    }

    /**
     * Returns AbroadPhone only when isAbroad holds; otherwise returns the prefixed GSM number,
     * which can be null.
     */
    public String getFullPhoneNumber() {
        if (isAbroad()) {
            return getAbroadPhone();
        }

        return getGSMNumber();
    }

    /**
     * Trims the number and removes inner spaces, so "+90 555 123" becomes "+90555123"; a null or
     * blank number gives an empty string.
     */
    public String getFullPhoneNumberTrimmed() {
        String tempNumber = getFullPhoneNumber();
        if (tempNumber == null || TextUtils.isEmpty(tempNumber.trim())) {
            return "";
        }

        return tempNumber.trim().replace(" ", "");
    }

    public String getGSM() {
        return getGSMNumber();
    }

    /**
     * Adds "+90 " unless GSM is empty or already starts with +90, so "5551234" gives "+90
     * 5551234"; a null or empty GSM is returned unchanged.
     */
    public String getGSMNumber() {
        if (!TextUtils.isEmpty(GSM) && !GSM.startsWith("+90"))
            return "+90 " + GSM;

        return GSM;
    }

    public String getMail() {
        return Mail;
    }

    public String getName() {
        return Name;
    }

    public String getToken() {
        return Token;
    }

    public Town getTown() {
        return new Town(TownID, Town);
    }

    public int getTownID() {
        return TownID;
    }

    public Country getUserCountry() {
        return new Country(CountryID, Country);
    }

    /**
     * True only when GSM is empty and AbroadPhone is set, so a profile that has both numbers
     * counts as domestic.
     */
    public boolean isAbroad() {
        return TextUtils.isEmpty(GSM) && !TextUtils.isEmpty(AbroadPhone);
    }
}
