/*
 * Wraps the default SharedPreferences behind typed accessors, each tied to a fixed string key, and
 * hands out one shared instance. Private read helpers return the caller's default for keys never
 * written. Private save helpers write each value in its own editor with apply(), so the disk write
 * happens asynchronously. The profile is stored as Gson JSON, and the rate-us prompt time as epoch
 * seconds. Building the instance also creates the shared DigestHelper.
 */
package org.sytanix.mobilbagis.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.sytanix.mobilbagis.App;
import org.sytanix.mobilbagis.model.entity.Profile;

import app.model.Language;

public class AppPreferences {
    private static AppPreferences instance;
    /**
     * With HTML escaping off, characters such as < > & = in profile strings are written as-is
     * rather than as unicode escapes.
     */
    private Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private SharedPreferences preferences;
    private DigestHelper digestHelper;

    public AppPreferences(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().apply();
        digestHelper = DigestHelper.getInstance(context);
    }

    private void saveString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    private boolean readBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * Only the context from the first call is kept; later calls return the existing instance and
     * ignore their argument.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }

        return instance;
    }

    private int readInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    private long readLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    private String readString(String key, String defValue) {
        // Returns defValue whenever the key is absent, so each getter's own default applies to
        // keys that were never written: null, an empty string or the system language.
        return preferences.contains(key) ? preferences.getString(key, defValue) : defValue;
    }

    private void saveBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    private void saveInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    private void saveLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void saveProfile(Profile profile) {
        saveString("PROFILE", gson.toJson(profile));
    }

    public void postponeRateUsPrompt() {
        // 60 × 60 × 24 × 90 = 7,776,000 seconds. The stored epoch-second value therefore lies 90
        // days after now.
        long daysInSeconds = 60L * 60 * 24 * 90;
        long currentTimeSinceEpoch = (long) (System.currentTimeMillis() / 1000F);
        long epochAfterNinetyDays = currentTimeSinceEpoch + daysInSeconds;
        saveLong("RATE_US_SHOW_DATE", epochAfterNinetyDays);
    }

    public void saveToken(String token) {
        saveString("TOKEN", token);
    }

    public void setTooltipShown(boolean isTooltipShown) {
        saveBoolean("IS_TOOLTIP_SHOW_KEY", isTooltipShown);
    }

    public int getAccountId() {
        return readInt("ACCOUNT_ID", 0);
    }

    public int getBasketId() {
        return readInt("BASKET_ID", 0);
    }

    public String getBasketKey() {
        // Stays null when nothing is stored, because setBasketKey(null) removes the entry.
        String basketKey = null;
        basketKey = readString("BASKET_KEY", basketKey);
        return basketKey;
    }

    public int getExchangeId() {
        // The exchange id falls back to 1, not 0, when it has never been set.
        return readInt("EXCHANGE_ID", 1);
    }

    public String getLanguageId() {
        // The system language's short name is only the fallback; it applies until setLanguageId
        // stores an explicit value.
        String languageShortName = Language.getCurrentSystemLanguage(App.getInstance().getApplicationContext()).getShortName();
        String languageId = languageShortName;
        languageId = readString("LANGUAGE_ID", languageId);
        return languageId;
    }

    public Profile getProfile() {
        String profileData = "";
        profileData = readString("PROFILE", profileData);
        return gson.fromJson(profileData, Profile.class);
    }

    public String getToken() {
        String token = "";
        token = readString("TOKEN", token);
        return token;
    }

    public boolean isOnboardingShown() {
        boolean isOnboardingShown = false;
        isOnboardingShown = readBoolean("IS_ONBOARDING_SHOWN_KEY", isOnboardingShown);
        return isOnboardingShown;
    }

    public boolean shouldShowRateUs() {
        long currentTime = (long) (System.currentTimeMillis() / 1000F);
        // The default of 0 makes the prompt due at once. After postponeRateUsPrompt it becomes due
        // again when the current epoch second reaches the stored value.
        long rateUsShowDate = readLong("RATE_US_SHOW_DATE", 0L);
        return currentTime >= rateUsShowDate;
    }

    public boolean isTooltipShown() {
        // Defaults to true, so tooltips count as shown until false is explicitly stored. The
        // onboarding and helper flags default to false instead.
        return readBoolean("IS_TOOLTIP_SHOW_KEY", true);
    }

    public boolean isLoggedIn() {
        // Counts as logged out both when the key is missing and when an empty token was stored.
        return !TextUtils.isEmpty(getToken());
    }

    public void removeKey(String key) {
        preferences.edit().remove(key).apply();
    }

    public void setAccountId(int accountId) {
        saveInt("ACCOUNT_ID", accountId);
    }

    public void setBasketId(int basketId) {
        saveInt("BASKET_ID", basketId);
    }

    public void setBasketKey(String basketKey) {
        // Null removes the entry rather than storing it, so getBasketKey returns its null default.
        if (basketKey == null) {
            removeKey("BASKET_KEY");
            return;
        }

        saveString("BASKET_KEY", basketKey);
    }

    public void setExchangeId(int exchangeId) {
        saveInt("EXCHANGE_ID", exchangeId);
    }

    public void setLanguageId(String languageId) {
        saveString("LANGUAGE_ID", languageId);
    }

    public void setOnboardingShown() {
        saveBoolean("IS_ONBOARDING_SHOWN_KEY", true);
    }

    public void setPushToken(String pushToken) {
        saveString("PUSH_TOKEN", pushToken);
    }

    public boolean isAhmetHelperShown() {
        return readBoolean("IS_AHMET_HELPER_SHOWN_KEY", false);
    }

    public void setAhmetHelperShown(boolean shown) {
        saveBoolean("IS_AHMET_HELPER_SHOWN_KEY", shown);
    }

    public boolean isShareYourTableHelperShown() {
        return readBoolean("IS_SHARE_YOUR_TABLE_HELPER_SHOWN_KEY", false);
    }

    public void setShareYourTableHelperShown(boolean shown) {
        saveBoolean("IS_SHARE_YOUR_TABLE_HELPER_SHOWN_KEY", shown);
    }
}
