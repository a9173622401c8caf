/*
 * Fetches the basket summary from "donate/basket/get/summary" and reads the reply as a
 * GetBasketSummaryResponse; setBasketkey supplies the key of the basket to summarise.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetBasketSummaryResponse;

import app.model.ApiAction;

public class GetBasketSummaryRequest extends BaseRequest {

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.BASKET_SUMMARY;
    }

    @Override
    public String getPath() {
        return "donate/basket/get/summary";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetBasketSummaryResponse.class;
    }

    public void setBasketkey(String basketkey) {
        this.basketkey = basketkey;
    }

    /**
     * Remains null until setBasketkey is called.
     */
    private String basketkey;

}
