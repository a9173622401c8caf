package org.sytanix.mobilbagis.constant;

/**
 * Addresses of the app's server. Both come from a system property, so a run points the app at the
 * server it means; the defaults are on this machine.
 */
public final class ProjectSettings {

    /**
     * Each property is read once, when the class loads. Setting it afterwards changes nothing.
     */
    public static final String BASE_URL = System.getProperty("mobilbagis.api.url", "http://127.0.0.1:8080/api/");

    /** Where calls that name an outside service's absolute address go instead. */
    public static final String EXTERNAL_URL = System.getProperty("mobilbagis.external.url", "http://127.0.0.1:8080/");

    /** The prefix of every image path; the screens know it under three names. */
    public static final String IMAGE_BASE_URL = System.getProperty("mobilbagis.image.url", "http://127.0.0.1:8080/images/");
    /**
     * All three names hold the same string.
     */
    public static final String IMAGE_URL = IMAGE_BASE_URL;
    public static final String imageBaseUrl = IMAGE_BASE_URL;

    /** Values that DigestHelper keeps; they are given to a build, never written here. */
    public static final String secret2 = System.getProperty("mobilbagis.secret2", "");
    public static final String secret3 = System.getProperty("mobilbagis.secret3", "");
    public static final String secret4 = System.getProperty("mobilbagis.secret4", "");
    public static final String secret5 = System.getProperty("mobilbagis.secret5", "");
    public static final String secret6 = System.getProperty("mobilbagis.secret6", "");

    private ProjectSettings() {
    }

    /** A request path made absolute: relative paths under BASE_URL, absolute ones under EXTERNAL_URL. */
    public static String resolve(String path) {
        // A path with no "://" goes under BASE_URL. A null path throws a NullPointerException.
        int scheme = path.indexOf("://");
        if (scheme < 0) {
            return BASE_URL + path;
        }
        int slash = path.indexOf('/', scheme + 3);
        return EXTERNAL_URL + (slash < 0 ? "" : path.substring(slash + 1));
    }
}
