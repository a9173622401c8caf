package org.sytanix.mobilbagis.model.request.user;

import java.io.Serializable;

import org.sytanix.mobilbagis.model.request.BaseRequest;
import org.sytanix.mobilbagis.model.response.user.LoginResponse;

import app.model.ApiAction;

/**
 * First login step: a password with one of GSM, abroad phone or mail. The reply carries a
 * temporary token and a verification code for VerifyLoginRequest. Serializable because the
 * verification screen receives it in an Intent to send it again.
 */
public class LoginRequest extends BaseRequest implements Serializable {

    private String GSM;
    private String AbroadPhone;
    private String Mail;
    private String Pass;

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.LOGIN;
    }

    @Override
    public String getPath() {
        return "account/login";
    }

    @Override
    public Class<?> getResponseClass() {
        return LoginResponse.class;
    }

    /**
     * Only Mail can be read back. The other credentials are write-only here.
     */
    public String getMail() {
        return Mail;
    }

    /**
     * This setter is named setGsm, not setGSM as in the other requests, but the field is still
     * GSM.
     */
    public void setGsm(String gsm) {
        GSM = gsm;
    }

    public void setAbroadPhone(String abroadPhone) {
        AbroadPhone = abroadPhone;
    }

    public void setMail(String mail) {
        Mail = mail;
    }

    public void setPassword(String password) {
        Pass = password;
    }
}
