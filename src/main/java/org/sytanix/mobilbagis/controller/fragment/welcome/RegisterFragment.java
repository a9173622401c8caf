/*
 * Runs the registration form, which collects a full name, a phone number and/or an email address,
 * a password, and a notification consent checkbox. Pressing register validates the form and sends
 * a RegisterRequest. A successful REGISTER response stores the returned token and account id in
 * the session helper, opens LoginSuccessfulActivity and finishes the host activity. The other
 * buttons either hand the switch to login to notifyListeners or open the privacy, KVKK and terms
 * screens.
 */
package org.sytanix.mobilbagis.controller.fragment.welcome;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.KVKKActivity;
import org.sytanix.mobilbagis.controller.activity.LoginSuccessfulActivity;
import org.sytanix.mobilbagis.controller.activity.PrivacyActivity;
import org.sytanix.mobilbagis.controller.activity.TermsOfUseActivity;
import org.sytanix.mobilbagis.controller.activity.WelcomeActivity;
import org.sytanix.mobilbagis.model.request.user.RegisterRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.user.ProfileResponse;
import org.sytanix.mobilbagis.view.layout.CheckboxLayout;
import org.sytanix.mobilbagis.view.widget.EmailInputLayout;
import org.sytanix.mobilbagis.view.widget.FullNameInputLayout;
import org.sytanix.mobilbagis.view.widget.PasswordInputLayout;
import org.sytanix.mobilbagis.view.widget.PhoneInputLayout;

import app.base.ListRequestActivity;

import app.model.ApiAction;

import androidx.core.content.res.ResourcesCompat;

import span.CustomTypefaceSpan;

public class RegisterFragment extends ListRequestActivity implements View.OnClickListener {
    //Root layout
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    //Button group
    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.btnPrivacyPolicy)
    Button btnPrivacyPolicy;
    @BindView(R.id.btnDonorRights)
    Button btnDonorRights;
    //Input groups
    @BindView(R.id.etFullName)
    EditText etFullName;
    @BindView(R.id.etMailAddress)
    EditText etMailAddress;
    @BindView(R.id.ivInfo)
    ImageView ivInfo;

    @BindView(R.id.phoneInputLayout)
    PhoneInputLayout phoneInputLayout;

    @BindView(R.id.fullNameInputLayout)
    FullNameInputLayout fullNameInputLayout;

    @BindView(R.id.emailInputLayout)
    EmailInputLayout emailInputLayout;

    @BindView(R.id.passwordInputLayout)
    PasswordInputLayout passwordInputLayout;
    @BindView(R.id.chbConfirmation)
    CheckboxLayout chbConfirmation;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }


    @Override
    public void setupContent() {
        applyLoginButtonText();
        // The consent checkbox starts checked, so allowNotify is sent as true unless the user
        // unticks it.
        chbConfirmation.setChecked(true);
    }

    @Override
    public void setupListeners() {
        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        ivInfo.setOnClickListener(this);
        btnPrivacyPolicy.setOnClickListener(this);
        btnDonorRights.setOnClickListener(this);
    }

    public void hideForm() {
        llRoot.setVisibility(View.GONE);
    }

    public void showForm() {
        llRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean actionResult) {
        if (ApiAction.REGISTER == action && actionResult) {
            onRegisterSuccess(response);
        }
    }

    /**
     * Casts to ProfileResponse. The token and account id are saved before the next screen starts,
     * so that screen already sees a signed-in session.
     */
    private void onRegisterSuccess(BaseResponse response) {
        ProfileResponse profileResponse = (ProfileResponse) response;
        getSessionHelper().saveToken(profileResponse.getToken());
        getSessionHelper().setAccountId(profileResponse.getAccountId());
        LoginSuccessfulActivity.start(activity);
        activity.finish();
    }

    /**
     * The name must be valid, and at least one of phone or mail must be filled and valid. Any
     * contact field that is filled in must itself be valid. For example, a valid phone with an
     * invalid mail fails, while a valid phone with an empty mail passes on to the password check.
     */
    private boolean validateInput() {
        boolean isPhoneValid = false;
        boolean isMailValid = false;
        if (!fullNameInputLayout.validate()) {
            return false;
        }

        String phoneNumber = phoneInputLayout.getNumber();
        String mailAddress = emailInputLayout.getMailAddress();

        if (!TextUtils.isEmpty(phoneNumber)) {
            if (!phoneInputLayout.validate()) {
                return false;
            } else {
                isPhoneValid = true;
            }
        }

        if (!TextUtils.isEmpty(mailAddress)) {
            if (!emailInputLayout.validate()) {
                return false;
            } else {
                isMailValid = true;
            }
        }

        // Both contact fields are empty here, so validate is run on both to let each layout report
        // itself before the form is rejected.
        if (!isPhoneValid && !isMailValid) {
            emailInputLayout.validate();
            phoneInputLayout.validate();
            return false;

        }

        if (!passwordInputLayout.validate()) {
            return false;    
        }
        
        return true;
    }

    /**
     * Uses SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the bold range does not
     * take on the bold font.
     */
    private void setBoldSpan(TextView textView, String fullText, int start, int end) {
        Spannable spannable = new SpannableString(fullText);

        Typeface font = ResourcesCompat.getFont(context,R.font.sf_bold);
        spannable.setSpan(new CustomTypefaceSpan(font), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * The phone number is sent whether or not it was filled in. isForeignNumber decides whether it
     * goes to the abroad field or the GSM field.
     */
    private void submitRegister() {
        final String fullName = fullNameInputLayout.getFullName();
        final String mail = emailInputLayout.getMailAddress();
        String password = passwordInputLayout.getPassword();
        final boolean allowNotify = this.chbConfirmation.isChecked();

        RegisterRequest registerRequest = new RegisterRequest();
        if (phoneInputLayout.isForeignNumber()) {
            registerRequest.setAbroadPhone(phoneInputLayout.getNumber());
        } else {
            registerRequest.setGSM(phoneInputLayout.getNumber());
        }

        registerRequest.setName(fullName);
        registerRequest.setPass(password);
        registerRequest.setMail(mail);
        registerRequest.setAllowNotify(allowNotify);
        // The result arrives through onResponse with ApiAction.REGISTER.
        sendRequest(registerRequest);
        
    }

    /**
     * Works the same way as the register label on the login form. For example, "Have an account?"
     * plus "Log in" gives a bold span from 17 to 23.
     */
    private void applyLoginButtonText() {

        String buttonText = this.getString(R.string.register_fragment_login_in_button);
        String boldPart = this.getString(R.string.register_fragment_login_in_button_span_bold);

        String textInside = buttonText + " " + boldPart;
        int boldStart = textInside.indexOf(boldPart);
        int boldEnd = boldStart + boldPart.length();

        setBoldSpan(btnLogin, textInside, boldStart, boldEnd);

    }

    /**
     * Validation runs before submitRegister, so no request is sent for an incomplete form.
     */
    @Override
    public void onClick(View view) {
        if (btnLogin == view) {
            notifyListeners(WelcomeActivity.loginRequestCode);
        } else if (btnRegister == view) {
            if (validateInput()) {
                submitRegister();
            }
        } else if (ivInfo == view) {
            // The info icon opens PrivacyActivity, the privacy policy button opens KVKKActivity,
            // and the donor rights button opens TermsOfUseActivity.
            PrivacyActivity.start(activity);
        } else if (btnPrivacyPolicy == view) {
            KVKKActivity.start(activity);
        } else if (btnDonorRights == view) {
            TermsOfUseActivity.start(activity);
        }
    }
}
