/*
 * Builds the request that removes a basket line at "donate/basket/remove/:referenceId", sent as a
 * raw body with a GetBasketResponse reply. It can also carry the removed BasketItem and a basket
 * key.
 */
package org.sytanix.mobilbagis.model.request;

import app.request.BodyType;

import org.sytanix.mobilbagis.model.entity.BasketItem;
import org.sytanix.mobilbagis.model.response.GetBasketResponse;

import app.model.ApiAction;

public class DeleteBasketItemRequest extends BaseRequest {
    private String basketKey;

    public DeleteBasketItemRequest(int referanceId) {
        // Fills the path placeholder with the given reference id.
        addPathParameter(":referenceId", referanceId);
    }

    public DeleteBasketItemRequest() {
        // Fills the placeholder with an empty string when no reference id is given.
        addPathParameter(":referenceId", "");
    }

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.BASKET_DELETE_ITEM;
    }

    public BasketItem getBasket() {
        return basket;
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
        return "donate/basket/remove/:referenceId";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetBasketResponse.class;
    }

    public void setBasket(BasketItem basket) {
        this.basket = basket;
    }

    public void setBasketKey(String basketKey) {
        this.basketKey = basketKey;
    }

    /**
     * Marked transient, so serializers that honour the keyword skip it; it carries the item
     * alongside the request rather than as payload.
     */
    private transient BasketItem basket;
}
