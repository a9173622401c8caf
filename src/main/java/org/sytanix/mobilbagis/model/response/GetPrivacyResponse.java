/*
 * Holds one privacy text string, returned by getText.
 */
package org.sytanix.mobilbagis.model.response;

public class GetPrivacyResponse extends BaseResponse {
    private String text;

    public String getText() {
        return text;
    }
}
