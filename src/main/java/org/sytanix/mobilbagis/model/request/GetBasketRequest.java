/*
 * Fetches the basket from "donate/basket/get" as a raw-body request with a GetBasketResponse
 * reply, using an explicit token and account id plus an optional basket key.
 */
package org.sytanix.mobilbagis.model.request;

import app.request.BodyType;

import org.sytanix.mobilbagis.model.response.GetBasketResponse;

import app.model.ApiAction;

public class GetBasketRequest extends BaseRequest {
    public GetBasketRequest(String token, int accountId) {
        // These replace the token and account id that the BaseRequest constructor captured from
        // App; an accountId of 0 clears the accountid header.
        this.setToken(token);
        this.setAccountId(accountId);
    }

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.BASKET;
    }

    @Override
    public int getMethodType() {
        return 1;
    }

    @Override
    public BodyType getParameterType() {
        return BodyType.RAW;
    }

    @Override
    public String getPath() {
        return "donate/basket/get";
    }


    @Override
    public Class<?> getResponseClass() {
        return GetBasketResponse.class;
    }

    public void setBasketKey(String basketKey) {
        this.basketKey = basketKey;
    }

    private String basketKey;

}
