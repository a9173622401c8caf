package app.coroutine;

import com.onesignal.OneSignal;

import java.util.Map;

/** The user's OneSignal tags, which choose the pushes the user gets. */
public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void addTag(String key, String value) {
        OneSignal.getUser().addTag(key, value);
    }

    /** The tags set so far, or null when there are none yet. */
    public Map<String, String> getTags() {
        Map<String, String> tags = OneSignal.getUser().getTags();
        // An empty map comes back as null, so callers test for null, not for emptiness.
        return tags.isEmpty() ? null : tags;
    }
}
