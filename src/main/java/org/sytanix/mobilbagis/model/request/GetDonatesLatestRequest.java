/*
 * Describes the latest donations call: GET_DONATES_LATEST action, fixed path
 * account/donates/latest, reply read into GetDonatesLatestResponse, no arguments.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetDonatesLatestResponse;

import app.model.ApiAction;

public class GetDonatesLatestRequest extends BaseRequest {

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.GET_DONATES_LATEST;
    }

    @Override
    public String getPath() {
        return "account/donates/latest";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetDonatesLatestResponse.class;
    }
}
