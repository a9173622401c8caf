/*
 * Wraps a single Profile, returned by getProfile without any null check.
 */
package org.sytanix.mobilbagis.model.response;

import org.sytanix.mobilbagis.model.entity.Profile;

public class GetUserProfileResponse extends BaseResponse {

    private Profile profile;

    public Profile getProfile() {
        return profile;
    }

}
