/*
 * Adds no members; everything it offers comes from BaseResponse.
 */
package org.sytanix.mobilbagis.model.response;

public class UpdateProfileResponse extends BaseResponse {
}
