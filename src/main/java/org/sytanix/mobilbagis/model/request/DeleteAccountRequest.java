/*
 * Requests "account/suspend" under the DELETE_ACCOUNT action, with no payload of its own beyond
 * the session headers.
 */
package org.sytanix.mobilbagis.model.request;

import app.model.ApiAction;

public class DeleteAccountRequest extends BaseRequest {

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.DELETE_ACCOUNT;
    }

    @Override
    public String getPath() {
        return "account/suspend";
    }
}
