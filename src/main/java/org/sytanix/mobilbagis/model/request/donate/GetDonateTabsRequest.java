/*
 * Describes a call that declares no fields or path parameters of its own, so the base request
 * sends only what the three overrides give and reads the reply as GetDonateTabResponse.
 */
package org.sytanix.mobilbagis.model.request.donate;

import org.sytanix.mobilbagis.model.request.BaseRequest;
import org.sytanix.mobilbagis.model.response.donate.GetDonateTabResponse;

import app.model.ApiAction;

/**
 * Fetches the donation tabs with the donations listed under each.
 */
public class GetDonateTabsRequest extends BaseRequest {

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.DONATE_TABS;
    }

    @Override
    public String getPath() {
        return "donate/tabs";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetDonateTabResponse.class;
    }
}
