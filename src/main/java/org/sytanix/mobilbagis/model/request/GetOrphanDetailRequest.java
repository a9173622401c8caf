/*
 * Describes the orphan detail call: the orphan id fills ':orphanId' in account/orphan/:orphanId,
 * and the reply is read as GetOrphanDetailResponse.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetOrphanDetailResponse;

import app.model.ApiAction;

public class GetOrphanDetailRequest extends BaseRequest {

    /**
     * The key must equal the token in getPath.
     */
    public GetOrphanDetailRequest (int orphanId) {
        this.addPathParameter(":orphanId", orphanId);
    }

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.ORPHAN_DETAIL;
    }

    @Override
    public String getPath() {
        return "account/orphan/:orphanId";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetOrphanDetailResponse.class;
    }
}
