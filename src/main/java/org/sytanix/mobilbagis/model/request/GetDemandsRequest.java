/*
 * Describes the demand list call on account/request under the DEMANDS action, with a page number
 * the caller may set before sending and a GetDemandsResponse reply.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.demand.GetDemandsResponse;

import app.model.ApiAction;

public class GetDemandsRequest extends BaseRequest {

    private int page;

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.DEMANDS;
    }

    @Override
    public String getPath() {
        return "account/request";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetDemandsResponse.class;
    }

    public void setPage (int page) {
        this.page = page;
    }
}
