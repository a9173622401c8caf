/*
 * Fetches the cities of one country from "data/city/:countryId" under the CITIES action and reads
 * the reply as a GetCitiesResponse.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetCitiesResponse;

import app.model.ApiAction;

public class GetCitiesRequest extends BaseRequest {

    public GetCitiesRequest(int countryId) {
        // The country id fills the path placeholder; a 0 is passed through as it is.
        addPathParameter(":countryId", countryId);
    }


    @Override
    public ApiAction getApiMethod() {
        return ApiAction.CITIES;
    }

    @Override
    public String getPath() {
        return "data/city/:countryId";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetCitiesResponse.class;
    }

}
