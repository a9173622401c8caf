/*
 * Holds a single SponsorID, returned unchanged by getSponsorID.
 */
package org.sytanix.mobilbagis.model.response;

public class SponsorshipFormResponse extends BaseResponse {
    private int SponsorID;

    public int getSponsorID() {
        return SponsorID;
    }
}
