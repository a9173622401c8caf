/*
 * Describes the qurban detail call: the qurban id fills ':qurbanId' in account/proxy/:qurbanId,
 * and the reply is read as GetQurbanDetailResponse.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetQurbanDetailResponse;

import app.model.ApiAction;

public class GetQurbanDetailRequest extends BaseRequest {

    /**
     * The key must equal the token in getPath.
     */
    public GetQurbanDetailRequest(int qurbanId) {
        this.addPathParameter(":qurbanId", qurbanId);
    }

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.QURBAN_DETAIL;
    }

    @Override
    public String getPath() {
        return "account/proxy/:qurbanId";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetQurbanDetailResponse.class;
    }
}
