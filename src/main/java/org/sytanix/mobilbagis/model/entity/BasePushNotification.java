package org.sytanix.mobilbagis.model.entity;

/**
 * A received push message as the screens are handed it: its text and the deep link it points to
 * (a link type and a value, as the splash and main screens take them).
 */
public class BasePushNotification extends BaseEntity {
    private String title;
    private String message;
    /**
     * The link type. The value below is the target that this type names.
     */
    private String type;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
