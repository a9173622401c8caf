/*
 * Describes the district list call for one town: the town id fills the ':townId' segment of
 * data/district/:townId, and the reply is read as GetDistrictsResponse.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetDistrictsResponse;

import app.model.ApiAction;

public class GetDistrictsRequest extends BaseRequest {

    /**
     * The key here and the token in getPath are the same literal; renaming one without the other
     * leaves the path template unfilled.
     */
    public GetDistrictsRequest (int townId) {
        this.addPathParameter(":townId", townId);
    }

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.DISTRICT;
    }

    @Override
    public String getPath() {
        return "data/district/:townId";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetDistrictsResponse.class;
    }
}
