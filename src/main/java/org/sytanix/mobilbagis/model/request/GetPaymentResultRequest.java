package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetPaymentResultResponse;

import app.model.ApiAction;

/**
 * Describes the mobile payment result lookup on donate/basket/mobile/payment/result, holding a
 * basket id string set before sending; the reply is read as GetPaymentResultResponse.
 */
public class GetPaymentResultRequest extends BaseRequest {
    private String BasketID;

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.PAYMENT_RESULT;
    }

    @Override
    public String getPath() {
        return "donate/basket/mobile/payment/result";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetPaymentResultResponse.class;
    }

    /**
     * Stores the value as given, including null; the field name keeps its capital letters.
     */
    public void setBasketID(String basketID) {
        BasketID = basketID;
    }
}
