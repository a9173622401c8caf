/*
 * Passes the inherited byte payload through unchanged by overriding getByteData.
 */
package org.sytanix.mobilbagis.model.response;

public class GetOrphanFormTemplateResponse extends BaseResponse {
  @Override
  public byte[] getByteData() {
    return super.getByteData();
  }
}
