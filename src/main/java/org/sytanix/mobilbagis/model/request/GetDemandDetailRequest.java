/*
 * Describes the call for one demand's detail, addressed by a numeric id placed in the path, with
 * the reply read as GetDemandDetailResponse.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.demand.GetDemandDetailResponse;

import app.model.ApiAction;

public class GetDemandDetailRequest extends BaseRequest {

    /**
     * The key ':requestId' must match the token in getPath exactly, or the id has no segment to
     * fill; an id of 42 pairs with account/request/:requestId.
     */
    public GetDemandDetailRequest (int requestId) {
        this.addPathParameter(":requestId", requestId);
    }
    private int page;

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.DEMAND_DETAIL;
    }

    @Override
    public String getPath() {
        return "account/request/:requestId";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetDemandDetailResponse.class;
    }

    public void setPage (int page) {
        this.page = page;
    }
}
