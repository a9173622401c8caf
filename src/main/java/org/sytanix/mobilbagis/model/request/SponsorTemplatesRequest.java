/*
 * Describes the call for a sponsor's form templates: the sponsor id fills ':sponsorId' in
 * account/sponsor/forms/:sponsorId, and the reply is read as SponsorTemplatesResponse.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.SponsorTemplatesResponse;

import app.model.ApiAction;

public class SponsorTemplatesRequest extends BaseRequest {

    /**
     * The key must equal the token in getPath.
     */
    public SponsorTemplatesRequest (int sponsorId) {
        this.addPathParameter(":sponsorId", sponsorId);
    }

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.SPONSOR_TEMPLATES;
    }

    @Override
    public String getPath() {
        return "account/sponsor/forms/:sponsorId";
    }

    @Override
    public Class<?> getResponseClass() {
        return SponsorTemplatesResponse.class;
    }
}
