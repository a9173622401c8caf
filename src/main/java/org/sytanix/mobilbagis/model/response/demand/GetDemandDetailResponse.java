package org.sytanix.mobilbagis.model.response.demand;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.sytanix.mobilbagis.model.response.BaseResponse;

/**
 * One support request: its subject, text, status and sending time. The text comes under its own
 * key, apart from the base response's message.
 */
public class GetDemandDetailResponse extends BaseResponse {
    private String label;
    private String text;
    private String status_label;
    private boolean status;
    private String date;

    public String getLabel() {
        return label;
    }

    /**
     * The request's text, not the server's status message.
     */
    @Override
    public String getMessage() {
        // getErrorMessage reads the base field, not this method, so it still shows the server's
        // message.
        return text;
    }

    public String getStatusLabel() {
        return status_label;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Parses the ISO date-time string; throws on null or a plain date.
     */
    public LocalDateTime getDate() {
        // The string is parsed again on every call, so keep the result rather than calling this in
        // a loop.
        return LocalDateTime.parse(date, DateTimeFormatter.ISO_DATE_TIME);
    }
}
