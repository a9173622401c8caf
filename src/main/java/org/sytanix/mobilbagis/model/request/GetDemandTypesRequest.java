/*
 * Describes the demand type list call: DEMAND_TYPES action, fixed path account/request/type, reply
 * read into GetDemandTypesResponse; the call takes no arguments.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.demand.GetDemandTypesResponse;

import app.model.ApiAction;

public class GetDemandTypesRequest extends BaseRequest {

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.DEMAND_TYPES;
    }

    @Override
    public String getPath() {
        return "account/request/type";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetDemandTypesResponse.class;
    }
}
