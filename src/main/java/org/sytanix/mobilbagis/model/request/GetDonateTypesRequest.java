/*
 * Describes the donation type list call under the account area: DONATE_TYPES action, path
 * account/donates/types, reply read into GetDonateTypesResponse, no arguments.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetDonateTypesResponse;

import app.model.ApiAction;

public class GetDonateTypesRequest extends BaseRequest {

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.DONATE_TYPES;
    }

    @Override
    public String getPath() {
        return "account/donates/types";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetDonateTypesResponse.class;
    }
}
