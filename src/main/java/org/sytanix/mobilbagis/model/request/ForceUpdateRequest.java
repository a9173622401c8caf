/*
 * Asks "data/mobile/version" under the FORCE_UPDATE action and reads the reply as a
 * ForceUpdateResponse, sending only the session headers.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.ForceUpdateResponse;

import app.model.ApiAction;

public class ForceUpdateRequest extends BaseRequest {

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.FORCE_UPDATE;
    }

    @Override
    public String getPath() {
        return "data/mobile/version";
    }

    @Override
    public Class<?> getResponseClass() {
        return ForceUpdateResponse.class;
    }

}
