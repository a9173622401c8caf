/*
 * Fetches "account/summary" under the ACCOUNT_SUMMARY action and reads the reply as a
 * GetAccountSummaryResponse, using only the session headers set by BaseRequest.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetAccountSummaryResponse;

import app.model.ApiAction;

public class GetAccountSummaryRequest extends BaseRequest {

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.ACCOUNT_SUMMARY;
    }

    @Override
    public String getPath() {
        return "account/summary";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetAccountSummaryResponse.class;
    }
}
