/*
 * Describes the profile call for the current account: USER_PROFILE action, path account/profile,
 * reply read into GetUserProfileResponse.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetUserProfileResponse;

import app.model.ApiAction;

public class GetUserProfileRequest extends BaseRequest {

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.USER_PROFILE;
    }

    @Override
    public String getPath() {
        return "account/profile";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetUserProfileResponse.class;
    }
}
