/*
 * Holds a OneSignal push notification whose heading and content maps are keyed by language code.
 * Getters pick the entry for the app's selected language, the queue time is kept as epoch seconds
 * and formatted for display, and extra data values come back cast to whatever type the caller
 * expects.
 */
package org.sytanix.mobilbagis.model.entity;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import lombok.Getter;
import org.sytanix.mobilbagis.App;

@SuppressWarnings("unchecked")
public class OneSignalNotification extends BaseEntity {

    @Getter
    private String globalImage;
    private long queued_at;
    private Map<String, Object> data;
    private Map<String, String> contents;
    private Map<String, String> headings;

    /**
     * Reads queued_at as seconds since the epoch, converts it to the device's default zone, and
     * formats it with the default locale's month names; hh is a 12-hour hour with no am/pm marker
     * in the pattern.
     */
    public String getQueuedAtDateString() {
        Instant instant = Instant.ofEpochSecond(queued_at);
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy - hh:mm");

        return instant.atZone(ZoneId.systemDefault()).toLocalDateTime().format(dateTimeFormatter);

    }

    /**
     * Looks up the selected language's short name; returns null when that language has no entry.
     */
    public String getHeading() {
        return this.headings.get(App.getInstance().getSelectedLanguage().getShortName());
    }

    public String getContent() {
        return this.contents.get(App.getInstance().getSelectedLanguage().getShortName());
    }

    /**
     * Returns null when the map is null, the key is missing or its value is null. Otherwise the
     * unchecked cast is only checked where the caller assigns the result, so a wrong type throws
     * ClassCastException there.
     */
    public <T> T getData(String s) {
        if (data == null) return null;
        if (!data.containsKey(s) || data.get(s) == null) return null;
        return (T) data.get(s);
    }
}
