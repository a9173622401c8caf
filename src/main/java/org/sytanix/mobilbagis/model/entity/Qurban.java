/*
 * Holds one qurban record whose Date string is parsed on demand, plus a client-side flag that
 * controls whether its date is shown.
 */
package org.sytanix.mobilbagis.model.entity;

import android.text.TextUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class Qurban extends BaseEntity {
    private String Owner;
    private String Status;
    private String Date;
    private String Pool;
    private String Type;
    private String Period;
    private int Count;
    private boolean Done;

    /**
     * Transient, so Java serialization skips it; it starts as true and only setDateVisible changes
     * it.
     */
    private transient boolean mIsDateVisible = true;
    private int ReferanceID;

    public int getCount() {
        return Count;
    }

    /**
     * Parses Date as an ISO date-time of the form yyyy-MM-ddTHH:mm:ss and drops the time; null or
     * empty gives null, while a value without a time part throws DateTimeParseException.
     */
    public LocalDate getDate() {
        if (TextUtils.isEmpty(Date))
            return null;

        DateTimeFormatter formatter = DateTimeFormatter.ISO_DATE_TIME;
        LocalDateTime localDateTime = LocalDateTime.parse(Date, formatter);
        return localDateTime.toLocalDate();
    }

    public String getOwner() {
        return Owner;
    }

    public String getPeriod() {
        return Period;
    }

    public String getPool() {
        return Pool;
    }

    public int getReferanceID() {
        return ReferanceID;
    }

    public String getStatus() {
        return Status;
    }

    public String getType() {
        return Type;
    }

    public boolean isDateVisible() {
        return mIsDateVisible;
    }

    public boolean isDone() {
        return Done;
    }

    public void setDateVisible(boolean isVisible) {
        mIsDateVisible = isVisible;
    }
}
