/*
 * Describes loading the data for the sponsorship form: SPONSORSHIP_FORM_DATA action, path
 * sponsor/addform, reply read into GetSponsorshipFormDataResponse.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetSponsorshipFormDataResponse;

import app.model.ApiAction;

public class GetSponsorshipFormDataRequest extends BaseRequest {

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.SPONSORSHIP_FORM_DATA;
    }

    @Override
    public String getPath() {
        return "sponsor/addform";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetSponsorshipFormDataResponse.class;
    }
}
