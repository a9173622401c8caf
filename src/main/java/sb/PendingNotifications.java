/*
 * A single static slot shared across the whole app. Setting a new notification replaces the held
 * one, and reading does not remove it, so a handler must call clear itself.
 */
package sb;

import org.sytanix.mobilbagis.model.entity.BasePushNotification;

/** Holds a push notification until an open screen has handled it. */
public final class PendingNotifications {
    /**
     * Holds at most one notification; a newer one overwrites an older one that was never handled.
     */
    private static BasePushNotification pendingNotification;

    private PendingNotifications() {
    }

    public static BasePushNotification getPendingNotification() {
        return pendingNotification;
    }

    public static void setPendingNotification(BasePushNotification notification) {
        pendingNotification = notification;
    }

    public static void clear() {
        pendingNotification = null;
    }
}
