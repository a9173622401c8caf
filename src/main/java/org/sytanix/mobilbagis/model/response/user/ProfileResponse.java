package org.sytanix.mobilbagis.model.response.user;

import org.sytanix.mobilbagis.model.entity.Profile;
import org.sytanix.mobilbagis.model.response.BaseResponse;

/**
 * Reply to register and to login verification: the session token, the account ID and the
 * profile (which carries the token too).
 */
public class ProfileResponse extends BaseResponse {
    private String token;
    private int accountId;
    private Profile profile;

    public String getToken() {
        return token;
    }

    public int getAccountId() {
        // 0 when the reply has no account ID, since an int cannot be null.
        return accountId;
    }

    public Profile getProfile() {
        return profile;
    }
}
