/*
 * Describes notification channels, each with an API value, notification id, color, channel name,
 * channel id string, sound and icon. UNKNOWN is the only constant, so typeof returns it for every
 * input. Colors and names are resource ids, resolved against a Context when read.
 */
package app.model;

import android.content.Context;

import androidx.core.content.ContextCompat;

import org.sytanix.mobilbagis.R;

public enum NotificationChannelType {
    /**
     * Argument order is apiValue, notificationId, colorResId, channelNameResId, channelId,
     * soundResId, iconResId; here the API value, notification id and sound are all 0.
     */
    UNKNOWN(0,
            0,
            R.color.primary,
            R.string.notification_channel_name_default,
            "org.sytanix.mobilbagis.notification.channel.default",
            0,
            R.drawable.logo);

    private int mApiValue;
    private int mNotificationId;
    private int mSoundResId;
    private int mColorResId;
    private int mChannelNameResId;
    private String mChannelId;
    private int mIconResId;

    NotificationChannelType(int apiValue, int notificationId, int colorResId, int channelNameResId, String channelId, int soundResId, int iconResId) {
        this.mApiValue = apiValue;
        this.mSoundResId = soundResId;
        this.mChannelNameResId = channelNameResId;
        this.mChannelId = channelId;
        this.mNotificationId = notificationId;
        this.mColorResId = colorResId;
        this.mIconResId = iconResId;
    }

    /**
     * Falls back to UNKNOWN for unmatched values; with one constant whose API value is 0, every
     * value ends there.
     */
    public static NotificationChannelType typeof(int value) {
        for (NotificationChannelType type : NotificationChannelType.values()) {
            if (type.getApiValue() == value) {
                return type;
            }
        }
        return NotificationChannelType.UNKNOWN;
    }

    public int getApiValue() {
        return this.mApiValue;
    }

    public String getChannelId() {
        return this.mChannelId;
    }

    public String getChannelName(Context context) {
        return context.getString(this.mChannelNameResId);
    }

    public int getColor(Context context) {
        // ContextCompat.getColor resolves the color for the context's theme on all API levels.
        return ContextCompat.getColor(context, this.mColorResId);
    }

    public int getIconResId() {
        return this.mIconResId;
    }

    public int getNotificationId() {
        return this.mNotificationId;
    }

    public int getSoundResId() {
        return this.mSoundResId;
    }
}
