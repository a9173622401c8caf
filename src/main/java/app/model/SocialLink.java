/*
 * Holds a social account as a platform plus one path per app language, and builds its full web
 * address for the language currently selected in App.
 */
package app.model;

import org.sytanix.mobilbagis.App;

public class SocialLink {
    private final SocialMedia socialMedia;
    private final String turkishPath;
    private final String englishPath;
    private final String arabicPath;

    public SocialLink(SocialMedia socialMedia, String turkishPath, String englishPath, String arabicPath) {
        this.socialMedia = socialMedia;
        this.turkishPath = turkishPath;
        this.englishPath = englishPath;
        this.arabicPath = arabicPath;
    }

    public String getLocalizedPath() {
        final Language selectedLanguage = App.getInstance().getSelectedLanguage();
        // Switching on a null language throws NullPointerException; default is reached only if
        // Language gains a constant with no case here.
        switch (selectedLanguage) {
            case TR:
                return this.turkishPath;
            case EN:
                return this.englishPath;
            case AR:
                return this.arabicPath;
            default:
                return null;
        }
    }

    public SocialMedia getSocialMedia() {
        return this.socialMedia;
    }

    public String buildFullUrl() {
        final String localizedPath = this.getLocalizedPath();
        // A null, empty or whitespace-only path yields null; otherwise the result is the platform
        // prefix followed by the untrimmed path.
        if (localizedPath == null || localizedPath.trim().isEmpty()) {
            return null;
        }

        return this.socialMedia.getPrefixUrl() + localizedPath;
    }
}
