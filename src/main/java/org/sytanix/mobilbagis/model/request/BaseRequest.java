/*
 * Base for every request here: its constructor captures language, token, account id and exchange
 * type from the App singleton, and getHeaders adds them to the headers from ApiRequest. Subclasses
 * or callers can replace these values through the setters before sending.
 */
package org.sytanix.mobilbagis.model.request;

import java.util.Map;

import network.ApiRequest;

import org.sytanix.mobilbagis.App;

public abstract class BaseRequest extends ApiRequest {
    
    private String language;
    private String token;
    private String accountid;
    private int exchange;

    public BaseRequest() {
        this.token = App.getInstance().getToken();
        // An account id of 0 is stored as null, which leaves the accountid header out; for
        // example, 42 is stored as "42".
        this.accountid = App.getInstance().getAccountId() != 0 ? App.getInstance().getAccountId() + "" : null;
        this.language = App.getInstance().getShortName();
        this.exchange = App.getInstance().getSelectedTypeId();
    }


    /**
     * Applies the same 0-to-null mapping as the constructor, so passing 0 removes the accountid
     * header.
     */
    public void setAccountId(int accountId) {
        if (accountId != 0) {
            this.accountid = accountId + "";
        } else {
            this.accountid = null;
        }
    }

    public void setExchange(int exchange) {
        this.exchange = exchange;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
    

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The session travels in headers, since app.request.ApiRequest puts only the concrete class's
     * own fields in the query.
     */
    @Override
    public Map<String, String> getHeaders() {
        // Adds to the map returned by the parent class. Language and exchange are always put, even
        // when language is null, while token and accountid are added only when they are non-null.
        Map<String, String> headers = super.getHeaders();
        headers.put("language", language);
        headers.put("exchange", String.valueOf(exchange));
        if (token != null) {
            headers.put("token", token);
        }
        if (accountid != null) {
            headers.put("accountid", accountid);
        }
        return headers;
    }
}
