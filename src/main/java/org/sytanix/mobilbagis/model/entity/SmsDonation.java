/*
 * Holds one SMS donation record: line number, GSM, operator, message and value, plus an isFake
 * flag. The flag is set by the constructor and can be changed later. The Date string is parsed to
 * a LocalDate on demand.
 */
package org.sytanix.mobilbagis.model.entity;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class SmsDonation extends BaseEntity {
    private String LineNumber;
    private String GSM;
    private String Date;
    private double Value;
    private String LineOperator;
    private String Message;

    private boolean isFake;

    public SmsDonation(boolean isFake) {
        this.isFake = isFake;
    }

    /**
     * Has no empty check, so a null Date throws NullPointerException and a value without a time
     * part throws DateTimeParseException; the time of day is dropped.
     */
    public LocalDate getDate() {
        DateTimeFormatter formatter = DateTimeFormatter.ISO_DATE_TIME;
        LocalDateTime localDateTime = LocalDateTime.parse(Date, formatter);
        return localDateTime.toLocalDate();
    }

    public String getGSM() {
        return GSM;
    }

    public String getLineNumber() {
        return LineNumber;
    }

    public String getLineOperator() {
        return LineOperator;
    }

    public String getMessage() {
        return Message;
    }

    public double getValue() {
        return Value;
    }

    public boolean isFake() {
        return isFake;
    }

    public void setFake(boolean fake) {
        isFake = fake;
    }
}
