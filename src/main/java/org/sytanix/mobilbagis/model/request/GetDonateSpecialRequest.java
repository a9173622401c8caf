/*
 * Describes the special donations call: GET_SPECIAL_DONATES action, fixed path donate/special, no
 * arguments, reply read into GetDonateSpecialResponse.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetDonateSpecialResponse;

import app.model.ApiAction;

public class GetDonateSpecialRequest extends BaseRequest {

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.GET_SPECIAL_DONATES;
    }

    @Override
    public String getPath() {
        return "donate/special";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetDonateSpecialResponse.class;
    }
}
