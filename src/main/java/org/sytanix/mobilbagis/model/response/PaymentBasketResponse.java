/*
 * Holds one redirect string, returned unchanged by getRedirect.
 */
package org.sytanix.mobilbagis.model.response;

public class PaymentBasketResponse extends BaseResponse {
    private String redirect;

    public String getRedirect() {
        return redirect;
    }
}
