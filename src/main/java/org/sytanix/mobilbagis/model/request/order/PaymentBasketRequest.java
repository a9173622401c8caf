package org.sytanix.mobilbagis.model.request.order;

import org.sytanix.mobilbagis.model.request.BaseRequest;
import org.sytanix.mobilbagis.model.response.PaymentBasketResponse;

import app.model.ApiAction;

/**
 * Starts paying a basket. OrderID 0 means a new card (the reply carries the POS page to open);
 * another value names the stored card's order to charge.
 */
public class PaymentBasketRequest extends BaseRequest {

    /**
     * BasketID and BasketKey go out as one pair, as GetBasketResponse returns them.
     */
    private int BasketID;
    private String BasketKey;
    /**
     * This stays 0 unless setOrderID runs, so an unset order means paying with a new card.
     */
    private int OrderID;

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.PAYMENT_BASKET;
    }

    @Override
    public int getMethodType() {
        // POST, as the other basket calls.
        return 1;
    }

    @Override
    public String getPath() {
        return "donate/basket/mobile/payment";
    }

    @Override
    public Class<?> getResponseClass() {
        return PaymentBasketResponse.class;
    }

    public void setBasketID(int basketID) {
        BasketID = basketID;
    }

    public void setBasketKey(String basketKey) {
        BasketKey = basketKey;
    }

    public void setOrderID(int orderID) {
        OrderID = orderID;
    }
}
