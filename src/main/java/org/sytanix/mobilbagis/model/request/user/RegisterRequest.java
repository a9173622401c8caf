/*
 * Gathers the sign-up form into one request: a caller fills the fields through the setters before
 * sending, and the base request does the sending, using the action, path and reply class
 * overridden here.
 */
package org.sytanix.mobilbagis.model.request.user;

import org.sytanix.mobilbagis.model.request.BaseRequest;
import org.sytanix.mobilbagis.model.response.user.ProfileResponse;

import app.model.ApiAction;

/**
 * Creates an account; the reply carries the new session token and account ID.
 */
public class RegisterRequest extends BaseRequest {

    private String Name;
    private String Pass;
    private String Mail;
    private String GSM;
    private String AbroadPhone;
    /**
     * A primitive, so it is false unless setAllowNotify is called.
     */
    private boolean AllowNotify;

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.REGISTER;
    }

    @Override
    public String getPath() {
        return "account/register";
    }

    @Override
    public Class<?> getResponseClass() {
        // Read as ProfileResponse, the same reply class the second login step uses.
        return ProfileResponse.class;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPass(String pass) {
        Pass = pass;
    }

    public void setMail(String mail) {
        Mail = mail;
    }

    public void setGSM(String gsm) {
        GSM = gsm;
    }

    public void setAbroadPhone(String abroadPhone) {
        AbroadPhone = abroadPhone;
    }

    public void setAllowNotify(boolean allowNotify) {
        AllowNotify = allowNotify;
    }
}
