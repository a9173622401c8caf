/*
 * Holds one user request with its module, request type, status and date text. Demands sort by ID
 * from highest to lowest, and getDate parses the stored text into a LocalDate on each call.
 */
package org.sytanix.mobilbagis.model.entity;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import lombok.Getter;

public class Demand extends BaseEntity implements Comparable {

    private String date;
    @Getter
    private int id;
    @Getter
    private String module;
    @Getter
    private int module_enum;
    @Getter
    private int module_referance;
    @Getter
    private String request;
    @Getter
    private int request_enum;
    @Getter
    private String status_label;
    @Getter
    private boolean status;

    /**
     * Compares the other ID to this one, which reverses the natural order, so the highest IDs come
     * first. For example, this id 3 and other id 7 gives compare(7, 3) = 1, so 3 sorts after 7. A
     * non-Demand argument throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        Demand dmd = (Demand) o;
        return Integer.compare(dmd.getId(), this.id);
    }

    /**
     * Parses an ISO date-time string, time part required, and drops the time; a null date throws.
     */
    public LocalDate getDate() {
        DateTimeFormatter formatter = DateTimeFormatter.ISO_DATE_TIME;
        return LocalDateTime.parse(date, formatter).toLocalDate();
    }
}
