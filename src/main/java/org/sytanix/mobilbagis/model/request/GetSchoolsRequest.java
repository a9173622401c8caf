/*
 * Describes the school search: a town id and a keyword fill sponsor/school/:id/:text, and the
 * reply is read as GetSchoolsResponse.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetSchoolsResponse;

import app.model.ApiAction;

public class GetSchoolsRequest extends BaseRequest {
    /**
     * The town id is stored under the generic ':id' key, so town 12 with keyword "a" gives
     * sponsor/school/12/a.
     */
    public GetSchoolsRequest (int townId, String keyword) {
        this.addPathParameter(":id", townId);
        this.addPathParameter(":text", keyword);
    }

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.SCHOOLS;
    }

    @Override
    public String getPath() {
        return "sponsor/school/:id/:text";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetSchoolsResponse.class;
    }
}
