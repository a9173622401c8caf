package org.sytanix.mobilbagis.model.request.donate;

import org.sytanix.mobilbagis.model.request.BaseRequest;
import org.sytanix.mobilbagis.model.response.donate.GetDonateDetailMobileResponse;

import app.model.ApiAction;

/**
 * Fetches the mobile detail (header and online prices) of one donation; onlineId fills the path.
 */
public class GetDonateDetailMobileRequest extends BaseRequest {

    public GetDonateDetailMobileRequest(String onlineId) {
        // The key matches the ':onlineId' placeholder in getPath, so rename both together.
        addPathParameter(":onlineId", onlineId);
    }

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.DONATE_DETAIL_MOBILE;
    }

    @Override
    public String getPath() {
        return "donate/detail/mobile/:onlineId";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetDonateDetailMobileResponse.class;
    }
}
