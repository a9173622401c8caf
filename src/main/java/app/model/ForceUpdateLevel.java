/*
 * Describes the three app-update states, giving each an id plus the label, color, title, message
 * and button texts for an update alert. NO_UPDATE carries 0 for every resource and color. The
 * label background is the label color at low alpha, and only OPTIONAL_UPDATE reports itself
 * cancelable.
 */
package app.model;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import org.sytanix.mobilbagis.R;

public enum ForceUpdateLevel {
    NO_UPDATE(0, 0, 0, 0, 0, 0, 0),
    /**
     * Color literals are parsed once, when the enum class initializes.
     */
    OPTIONAL_UPDATE(1,
            R.string.force_update_optional_alert_label,
            Color.parseColor("#F04040"),
            R.string.force_update_optional_alert_title,
            R.string.force_update_optional_alert_message,
            R.string.force_update_optional_alert_button_primary,
            R.string.force_update_optional_alert_button_secondary),
    FORCE_UPDATE(2,
            R.string.force_update_alert_label,
            Color.parseColor("#00548C"),
            R.string.force_update_alert_title,
            R.string.force_update_alert_message,
            R.string.force_update_alert_button_primary,
            R.string.force_update_alert_button_secondary),;

    private int mId;
    private int mLabelResId;
    /**
     * A packed ARGB color value, not a resource id like the other fields.
     */
    private int mLabelColor;
    private int mTitleResId;
    private int mMessageResId;
    private int mPrimaryButtonTitleResId;
    private int mSecondaryButtonTitleResId;

    ForceUpdateLevel(int id, int labelResId, int labelColor, int titleResId, int messageResId, int primaryButtonTitleResId, int secondaryButtonTitleResId) {
        this.mId = id;
        this.mLabelResId = labelResId;
        this.mLabelColor = labelColor;
        this.mTitleResId = titleResId;
        this.mMessageResId = messageResId;
        this.mPrimaryButtonTitleResId = primaryButtonTitleResId;
        this.mSecondaryButtonTitleResId = secondaryButtonTitleResId;
    }

    public int getId() {
        return mId;
    }

    public int getLabelBackgroundColor() {
        // Replaces only the alpha byte with 40 of 255, about 16 percent opacity, and keeps the
        // RGB. For example, 0xFFF04040 becomes 0x28F04040.
        return ColorUtils.setAlphaComponent(mLabelColor, 40);
    }

    public int getLabelResId() {
        return mLabelResId;
    }

    public int getLabelTextColor() {
        return mLabelColor;
    }

    public int getMessageResId() {
        return mMessageResId;
    }

    public int getPrimaryButtonTitleResId() {
        return mPrimaryButtonTitleResId;
    }

    public int getSecondaryButtonTitleResId() {
        return mSecondaryButtonTitleResId;
    }

    public int getTitleResId() {
        return mTitleResId;
    }

    public boolean isCancelable() {
       // NO_UPDATE and FORCE_UPDATE both return false.
       return this == OPTIONAL_UPDATE;
    }
}
