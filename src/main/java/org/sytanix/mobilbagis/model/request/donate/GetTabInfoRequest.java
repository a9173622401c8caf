package org.sytanix.mobilbagis.model.request.donate;

import org.sytanix.mobilbagis.model.request.BaseRequest;
import org.sytanix.mobilbagis.model.response.GetTabInfoResponse;

import app.model.ApiAction;

/**
 * Fetches the tab descriptions (name, colour, icon, kind) that the app keeps for the session.
 */
public class GetTabInfoRequest extends BaseRequest {

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.DONATE_TAB_INFO;
    }

    /**
     * This request has no fields or path parameters, so every call asks for the same data.
     */
    @Override
    public String getPath() {
        return "donate/tabs/info";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetTabInfoResponse.class;
    }
}
