/*
 * Describes a call with no body fields or path parameters of its own; the base request takes the
 * action, the fixed path and the reply class from the overrides.
 */
package org.sytanix.mobilbagis.model.request.order;

import org.sytanix.mobilbagis.model.request.BaseRequest;
import org.sytanix.mobilbagis.model.response.order.GetRegisteredCardsResponse;

import app.model.ApiAction;

/**
 * Fetches the account's payment orders on stored cards.
 */
public class GetRegisteredCardsRequest extends BaseRequest {

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.REGISTERED_CARDS;
    }

    @Override
    public String getPath() {
        return "order/cards";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetRegisteredCardsResponse.class;
    }
}
