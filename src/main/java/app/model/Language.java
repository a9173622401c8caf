/*
 * Defines the three app languages, each with a two-letter code, a native-script display name and a
 * localized-name string resource, and adapts them to SelectionItem. Lookups by code fall back to
 * TR, and that fallback also decides the language read from the device locale.
 */
package app.model;

import android.content.Context;

import java.util.Locale;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.entity.SelectionItem;

public enum Language implements SelectionItem  {
    TR("tr", "Türkçe", R.string.language_turkish_name),
    EN("en", "English", R.string.language_english_name),
    AR("ar", "العربية",R.string.language_arabic_name);

    /**
     * Returns the native display name for a code, or "-" when none matches. A null code also gives
     * "-", because equals is called on the constant's own code.
     */
    public static String getName(String shortName){

        for (Language language : Language.values()) {
            if (language.shortName.equals(shortName)) {
                return language.getName();
            }
        }
        return "-";
    }

    private String shortName;
    private String name;
    private int localizedBame;

    public String getName() {
        return this.name;
    }

    Language(String shortName, String name, int localizedBame) {
        this.shortName = shortName;
        this.name = name;
        this.localizedBame = localizedBame;
    }


    public String getShortName() {
        return shortName;
    }

    /**
     * Matching is exact and case-sensitive, so "TR", "en-US" or null all fall back to TR.
     */
    public static Language getByShortName(String shortName){
        for (Language language : Language.values()) {
            if (language.getShortName().equals(shortName)) {
                return language;
            }
        }

        return Language.TR;
    }
    public static Language getCurrentSystemLanguage(Context context) {

        // Only the first locale in the device's preference list counts; a device set to German
        // ("de") maps to TR.
        Locale languageLocale = context.getResources().getConfiguration().getLocales().get(0);
        String languageShortName = languageLocale.getLanguage();
        Language selectedLanguage = Language.getByShortName(languageShortName);
        return selectedLanguage;
    }

    @Override
    public Object getValue() {
        return this;
    }

    @Override
    public String getDesc() {
        return getName();
    }

    @Override
    public String getTitle() {
        // For example, AR yields "AR - العربية".
        return getShortName().toUpperCase() + " - " + getName();
    }

    /**
     * Shared per constant, as in any enum, so the selection persists across every list that shows
     * languages.
     */
    private boolean selected ;

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
