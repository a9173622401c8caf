package org.sytanix.mobilbagis.model.request.user;

import org.sytanix.mobilbagis.model.request.BaseRequest;
import org.sytanix.mobilbagis.model.response.user.ProfileResponse;

import app.model.ApiAction;

/**
 * Second login step: the temporary token from the login reply with the code the user typed. The
 * reply carries the session token and profile.
 */
public class VerifyLoginRequest extends BaseRequest {

    private String TemporaryToken;
    private String VerifyCode;

    /**
     * Both values are fixed at construction. temporaryToken must be the one from this login's
     * reply.
     */
    public VerifyLoginRequest(String temporaryToken, String verifyCode) {
        this.TemporaryToken = temporaryToken;
        this.VerifyCode = verifyCode;
    }

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.VERIFY_LOGIN;
    }

    @Override
    public String getPath() {
        return "account/verify";
    }

    @Override
    public Class<?> getResponseClass() {
        return ProfileResponse.class;
    }
}
