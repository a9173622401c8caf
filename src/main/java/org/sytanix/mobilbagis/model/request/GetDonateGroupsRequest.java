/*
 * Describes the donation group search: a free-text keyword fills the ':text' segment of
 * donate/groups/:text, and the reply is read as GetDonateGroupsResponse.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetDonateGroupsResponse;

import app.model.ApiAction;

public class GetDonateGroupsRequest extends BaseRequest {

    /**
     * The keyword goes in as a path segment, not a query value, so the text passed here becomes
     * part of the request path itself.
     */
    public GetDonateGroupsRequest (String keyword) {
        this.addPathParameter(":text", keyword);
    }

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.DONATE_GROUPS;
    }

    @Override
    public String getPath() {
        return "donate/groups/:text";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetDonateGroupsResponse.class;
    }
}
