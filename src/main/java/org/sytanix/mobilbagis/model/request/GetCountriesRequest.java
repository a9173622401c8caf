/*
 * Describes the country list call: the COUNTRIES action, the relative path data/country, and
 * GetCountriesResponse as the type the reply is read into.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetCountriesResponse;

import app.model.ApiAction;

public class GetCountriesRequest extends BaseRequest {

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.COUNTRIES;
    }

    @Override
    public String getPath() {
        return "data/country";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetCountriesResponse.class;
    }
}
