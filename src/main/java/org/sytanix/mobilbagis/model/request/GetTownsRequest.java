/*
 * Describes the town list call for one city: the city id fills ':cityId' in data/town/:cityId, and
 * the reply is read as GetTownsResponse.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetTownsResponse;

import app.model.ApiAction;

public class GetTownsRequest extends BaseRequest {

    /**
     * The key must equal the token in getPath.
     */
    public GetTownsRequest (int cityId) {
        this.addPathParameter(":cityId", cityId);
    }

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.TOWNS;
    }

    @Override
    public String getPath() {
        return "data/town/:cityId";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetTownsResponse.class;
    }
}
