/*
 * Describes the qurban list call: QURBANS action, fixed path account/proxy, reply read into
 * GetQurbansResponse.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetQurbansResponse;

import app.model.ApiAction;

public class GetQurbansRequest extends BaseRequest {

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.QURBANS;
    }

    @Override
    public String getPath() {
        return "account/proxy";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetQurbansResponse.class;
    }
}
