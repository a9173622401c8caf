/*
 * Holds a text, a button label and an allow flag, each read back through a getter; nothing in the
 * class assigns them.
 */
package org.sytanix.mobilbagis.model.response;

public class GetKvkkResponse extends BaseResponse {
    private String text;
    private String buttonText;
    private boolean isAllow;

    public String getButtonText() {
        return buttonText;
    }

    public String getText() {
        return text;
    }

    public boolean isAllow() {
        return isAllow;
    }
}
