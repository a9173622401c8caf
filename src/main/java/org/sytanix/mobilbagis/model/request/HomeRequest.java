/*
 * Describes the mobile home page call on data/mobile/homepage, taking its page number at
 * construction, with a HomeResponse reply.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.data.HomeResponse;

import app.model.ApiAction;

public class HomeRequest extends BaseRequest {

    private int page;
    /**
     * The page is fixed when the request is built; the class has no setter to change it later.
     */
    public HomeRequest (int page) {
        this.page = page;
    }

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.HOME;
    }

    @Override
    public String getPath() {
        return "data/mobile/homepage";
    }

    @Override
    public Class<?> getResponseClass() {
        return HomeResponse.class;
    }
}
