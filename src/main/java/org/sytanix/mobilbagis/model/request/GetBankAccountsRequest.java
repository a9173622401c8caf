/*
 * Fetches "data/bankaccount" under the BANK_ACCOUNTS action and reads the reply as a
 * GetBankAccountsResponse, with no parameters of its own beyond the session headers.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetBankAccountsResponse;

import app.model.ApiAction;

public class GetBankAccountsRequest extends BaseRequest {

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.BANK_ACCOUNTS;
    }

    @Override
    public String getPath() {
        return "data/bankaccount";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetBankAccountsResponse.class;
    }
}
