/*
 * Describes the SMS donation list call on account/sms, holding a page number set through setPage,
 * with a GetSmsDonationsResponse reply.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetSmsDonationsResponse;

import app.model.ApiAction;

public class GetSmsDonationsRequest extends BaseRequest {

    private int page;

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.SMS_DONATIONS;
    }

    @Override
    public String getPath() {
        return "account/sms";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetSmsDonationsResponse.class;
    }

    public void setPage (int page) {
        this.page = page;
    }
}
