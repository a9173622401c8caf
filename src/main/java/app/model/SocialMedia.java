/*
 * Maps each supported social platform to the base web address that a SocialLink path is appended
 * to; every prefix ends in a slash, so a path is added with no separator.
 */
package app.model;

public enum SocialMedia {
    TWITTER("https://x.com/"),
    INSTAGRAM("https://www.instagram.com/"),
    FACEBOOK("https://www.facebook.com/"),
    YOUTUBE("https://www.youtube.com/"),
    WHATSAPP("https://whatsapp.com/channel/"),
    TELEGRAM("https://t.me/");

    private final String prefixUrl;

    SocialMedia(String prefixUrl) {
        this.prefixUrl = prefixUrl;
    }

    public String getPrefixUrl() {
        return this.prefixUrl;
    }
}
