package org.sytanix.mobilbagis.model.request.donate;

import org.sytanix.mobilbagis.model.request.BaseRequest;
import org.sytanix.mobilbagis.model.response.donate.GetDonateHtmlDetailResponse;

import app.model.ApiAction;

/**
 * Fetches the full detail of one donation by its local URL, which fills the path.
 */
public class GetDonateHtmlDetailRequest extends BaseRequest {

    public GetDonateHtmlDetailRequest(String localUrl) {
        // The key matches the ':localUrl' placeholder in getPath, so rename both together.
        addPathParameter(":localUrl", localUrl);
    }

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.DONATE_HTML_DETAIL;
    }

    @Override
    public String getPath() {
        return "donate/detail/html/:localUrl";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetDonateHtmlDetailResponse.class;
    }
}
