/*
 * Describes the GDPR call: PRIVACY action, path account/gdpr, reply read into GetPrivacyResponse.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetPrivacyResponse;

import app.model.ApiAction;

public class GetPrivacyRequest extends BaseRequest {

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.PRIVACY;
    }

    @Override
    public String getPath() {
        return "account/gdpr";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetPrivacyResponse.class;
    }
}
