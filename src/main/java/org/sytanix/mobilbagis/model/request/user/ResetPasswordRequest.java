package org.sytanix.mobilbagis.model.request.user;

import java.io.Serializable;

import org.sytanix.mobilbagis.model.request.BaseRequest;
import org.sytanix.mobilbagis.model.response.user.ResetPasswordResponse;

import app.model.ApiAction;

/**
 * Asks for a recovery code by GSM or by mail. Serializable because the verification screen
 * receives it in an Intent.
 */
public class ResetPasswordRequest extends BaseRequest implements Serializable {

    /**
     * Fill one of GSM or Mail. The other stays null.
     */
    private String GSM;
    private String Mail;

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.RESET_PASSWORD;
    }

    @Override
    public String getPath() {
        return "account/password/reset";
    }

    @Override
    public Class<?> getResponseClass() {
        return ResetPasswordResponse.class;
    }

    /**
     * Only Mail has a getter, so GSM cannot be read back from this object.
     */
    public String getMail() {
        return Mail;
    }

    public void setGSM(String gsm) {
        GSM = gsm;
    }

    public void setMail(String mail) {
        Mail = mail;
    }
}
