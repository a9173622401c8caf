package org.sytanix.mobilbagis.model.request.user;

import org.sytanix.mobilbagis.model.request.BaseRequest;

import app.model.ApiAction;

/**
 * Sets a new password for the signed-in account: the current (temporary) password from the
 * recovery flow and the new one.
 */
public class UpdatePasswordRequest extends BaseRequest {

    private String Pass;
    private String NewPass;

    /**
     * getResponseClass is not overridden, so the reply type is whatever BaseRequest gives.
     */
    @Override
    public ApiAction getApiMethod() {
        return ApiAction.UPDATE_PASSWORD;
    }

    @Override
    public String getPath() {
        return "account/password/update";
    }

    public void setPass(String pass) {
        Pass = pass;
    }

    public void setNewPass(String newPass) {
        NewPass = newPass;
    }
}
