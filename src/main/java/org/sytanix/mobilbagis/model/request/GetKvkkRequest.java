/*
 * Describes the GetKvkk call: KVKK action, fixed path data/privacy, reply read into
 * GetKvkkResponse.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetKvkkResponse;

import app.model.ApiAction;

public class GetKvkkRequest extends BaseRequest {

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.KVKK;
    }

    @Override
    public String getPath() {
        return "data/privacy";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetKvkkResponse.class;
    }
}
