/*
 * Builds a minimal add-to-basket request for "donate/basket/add/new" carrying only an amount and
 * an online id, with a raw body and a GetBasketResponse reply. Unlike AddBasketItemRequest, it
 * sets no basket key, source id or line count.
 */
package org.sytanix.mobilbagis.model.request;

import app.request.BodyType;

import org.sytanix.mobilbagis.model.response.GetBasketResponse;

import app.model.ApiAction;

public class AddSpecialBasketRequest extends BaseRequest {
    /**
     * Both stay at 0 until their setters are called.
     */
    private double amount;
    private int onlineid;

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.BASKET_ADD_NEW;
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
        return "donate/basket/add/new";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetBasketResponse.class;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setOnlineid(int onlineid) {
        this.onlineid = onlineid;
    }



}
