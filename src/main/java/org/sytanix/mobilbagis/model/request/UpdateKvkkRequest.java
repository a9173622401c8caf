/*
 * Describes one consent update call: the base request reads the action, relative path and reply
 * class from the overrides below.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.UpdateKvkkResponse;

import app.model.ApiAction;

/**
 * Saves the user's answer to the KVKK consent text read with GetKvkkRequest.
 */
public class UpdateKvkkRequest extends BaseRequest {

    /**
     * Set only by the constructor, so each request carries one fixed answer.
     */
    private boolean isAllow;

    public UpdateKvkkRequest(boolean isAllow) {
        this.isAllow = isAllow;
    }

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.KVKK_UPDATE;
    }

    @Override
    public String getPath() {
        return "data/privacy/update";
    }

    @Override
    public Class<?> getResponseClass() {
        return UpdateKvkkResponse.class;
    }
}
