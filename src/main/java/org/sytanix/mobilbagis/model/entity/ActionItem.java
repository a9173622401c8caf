/*
 * Holds one donation action as parsed data, with its date kept as text and its type kept as a raw
 * number. getDate and getTypeEnum turn these into a LocalDate and a DonationType only when called.
 * The type, date, type number, child count and parent hash are filled in by
 * DonateItem.notifyChildren from the group that holds the action.
 */
package org.sytanix.mobilbagis.model.entity;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import lombok.Getter;
import lombok.Setter;
import app.model.DonationType;

public class ActionItem extends BaseEntity {
    @Getter
    private String activity;
    @Getter
    private double amount;
    @Setter
    @Getter
    private int childrenCount;
    /**
     * Only a setter exists, so the raw text is read through getDate.
     */
    @Setter
    private String date;
    @Getter
    private String donor;
    @Getter
    private String exchange;
    @Getter
    private int id;
    /**
     * Holds the owning group's hashCode, so actions from one group carry the same value.
     */
    @Setter
    @Getter
    private int parentHash;
    @Setter
    @Getter
    private String type;
    private int type_enum;
    @Setter
    @Getter
    private boolean isFake;

    public ActionItem(boolean isFake) {
        this.isFake = isFake;
    }

    public void setTypeEnum(int type_enum) {
        this.type_enum = type_enum;
    }

    /**
     * Parses the text as an ISO date-time, which needs a time part, and keeps only the date; an
     * offset, if present, is dropped rather than applied. A null or non-matching string throws.
     */
    public LocalDate getDate() {
        DateTimeFormatter formatter = DateTimeFormatter.ISO_DATE_TIME;
        return LocalDateTime.parse(date, formatter).toLocalDate();
    }

    public DonationType getTypeEnum() {
        return DonationType.valueOf(this.type_enum);
    }

    @Override
    public String toString() {
        return "ActionItem{" +
                "activity='" + activity + '\'' +
                ", donor='" + donor + '\'' +
                ", amount=" + amount +
                ", exchange='" + exchange + '\'' +
                ", date='" + date + '\'' +
                ", type='" + type + '\'' +
                ", type_enum=" + type_enum +
                ", id=" + id +
                ", childrenCount=" + childrenCount +
                ", parentHash=" + parentHash +
                ", isFake=" + isFake +
                '}';
    }

}
