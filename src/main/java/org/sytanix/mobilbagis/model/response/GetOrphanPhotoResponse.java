/*
 * Holds a single photo string, returned unchanged by getPhoto.
 */
package org.sytanix.mobilbagis.model.response;

public class GetOrphanPhotoResponse extends BaseResponse {
  public String getPhoto( ) {
    return photo;
  }

  private String photo;
}
