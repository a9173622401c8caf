/*
 * Describes the sponsor detail call: the sponsor id fills ':sponsorId' in
 * account/sponsor/:sponsorId, and the reply is read as GetSponsorDetailResponse.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetSponsorDetailResponse;

import app.model.ApiAction;

public class GetSponsorDetailRequest extends BaseRequest {

    /**
     * The key must equal the token in getPath.
     */
    public GetSponsorDetailRequest (int sponsorId) {
        this.addPathParameter(":sponsorId", sponsorId);
    }

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.SPONSOR_DETAIL;
    }

    @Override
    public String getPath() {
        return "account/sponsor/:sponsorId";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetSponsorDetailResponse.class;
    }
}
