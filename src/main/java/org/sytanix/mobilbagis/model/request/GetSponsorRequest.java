/*
 * Describes the call for all sponsorships: SPONSOR_ALL action, fixed path account/sponsor/all,
 * reply read into GetSponsorResponse.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetSponsorResponse;

import app.model.ApiAction;

public class GetSponsorRequest extends BaseRequest {

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.SPONSOR_ALL;
    }

    @Override
    public String getPath() {
        return "account/sponsor/all";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetSponsorResponse.class;
    }
}
