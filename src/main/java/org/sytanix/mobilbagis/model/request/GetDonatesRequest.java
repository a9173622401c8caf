/*
 * Describes the full donation list call on account/donates/all, holding a page number and an
 * action type that callers set before sending; the reply is read as GetDonatesResponse.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetDonatesResponse;

import app.model.ApiAction;

public class GetDonatesRequest extends BaseRequest {

    private int page;
    private int actiontype;

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.DONATES;
    }

    /**
     * Returns the page last set, or 0 if setPage was never called.
     */
    public int getPage () {
        return page;
    }

    @Override
    public String getPath() {
        return "account/donates/all";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetDonatesResponse.class;
    }

    /**
     * The parameter is camel-cased but stored in the all-lowercase field actiontype.
     */
    public void setActionType (int actionType) {
        this.actiontype = actionType;
    }

    public void setPage (int page) {this.page = page;}

}
