package org.sytanix.mobilbagis.model.response.user;

import org.sytanix.mobilbagis.model.response.BaseResponse;

/**
 * Reply to the first login step: a temporary token and the code to verify it with.
 */
public class LoginResponse extends BaseResponse {
    private String temporaryToken;
    private String verifyCode;

    /**
     * Used only for verification; the session token arrives later in ProfileResponse.
     */
    public String getTemporaryToken() {
        return temporaryToken;
    }

    public String getVerifyCode() {
        return verifyCode;
    }
}
