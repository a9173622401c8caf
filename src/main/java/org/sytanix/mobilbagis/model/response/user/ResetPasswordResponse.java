package org.sytanix.mobilbagis.model.response.user;

import org.sytanix.mobilbagis.model.response.BaseResponse;

/**
 * Reply to a password reset: the code that was sent to the user.
 */
public class ResetPasswordResponse extends BaseResponse {
    private String verifyCode;

    public String getVerifyCode() {
        // Null when the reply carries no code.
        return verifyCode;
    }
}
