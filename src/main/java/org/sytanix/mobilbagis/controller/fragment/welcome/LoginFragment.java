/*
 * Runs the login screen, where the user signs in with either a phone number or an email address,
 * each with its own password field. A SegmentedButtonGroup switches between the two input rows
 * with a slide-and-fade animation and records the choice in selectedTab. Pressing login reads the
 * active tab's fields, validates them and sends a LoginRequest. A successful LOGIN response opens
 * VerificationCodeActivity, and an OK result from it opens LoginSuccessfulActivity and finishes
 * the host activity. loginAccount carries the entered phone or mail from submitLogin through to
 * openVerification.
 */
package org.sytanix.mobilbagis.controller.fragment.welcome;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.ForgotPasswordActivity;
import org.sytanix.mobilbagis.controller.activity.LoginSuccessfulActivity;
import org.sytanix.mobilbagis.controller.activity.VerificationCodeActivity;
import org.sytanix.mobilbagis.controller.activity.WelcomeActivity;
import org.sytanix.mobilbagis.controller.fragment.password.ValidationFragment;
import org.sytanix.mobilbagis.model.request.user.LoginRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.user.LoginResponse;
import org.sytanix.mobilbagis.view.widget.EmailInputLayout;
import org.sytanix.mobilbagis.view.widget.PasswordInputLayout;
import org.sytanix.mobilbagis.view.widget.PhoneInputLayout;

import app.base.BaseActivity2;
import app.base.ListRequestActivity;

import app.model.ApiAction;

import androidx.core.content.res.ResourcesCompat;

import span.CustomTypefaceSpan;

import util.KeyboardUtils;

public class LoginFragment extends ListRequestActivity implements View.OnClickListener {
    /**
     * Assigned once at class load from BaseActivity2.nextId(). It is passed to
     * VerificationCodeActivity.start and compared again in onActivityResult to recognise that
     * activity's result.
     */
    public static final int requestCode = BaseActivity2.nextId();
    /**
     * Views stay package-private so LoginFragment_ViewBinding, in the same package, can assign
     * them; making them private would break binding.
     */
    @BindView(R.id.flRoot)
    FrameLayout flRoot;
    //Button
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.btnResetPassword)
    Button btnResetPassword;
    //Layout
    @BindView(R.id.llMailAddress)
    LinearLayout llMailAddress;
    @BindView(R.id.llPhoneNumber)
    LinearLayout llPhoneNumber;
    //Input Layout
    @BindView(R.id.mailAddressInputLayout)
    EmailInputLayout emailInputLayout;
    @BindView(R.id.phoneInputLayout)
    PhoneInputLayout phoneInputLayout;

    @BindView(R.id.segmentedButtonGroup)
    SegmentedButtonGroup segmentedButtonGroup;
    
    @BindView(R.id.phonePasswordInputLayout)
    PasswordInputLayout phonePasswordInputLayout;

    @BindView(R.id.mailPasswordInputLayout)
    PasswordInputLayout mailPasswordInputLayout;

    /**
     * Phone number or mail address captured in submitLogin before validation, then reused by
     * openVerification once the server answers.
     */
    private String loginAccount;
    /**
     * 0 means the phone tab and 1 the mail tab; it starts at 0, so the phone fields are assumed
     * active until the segmented group reports a change.
     */
    private int selectedTab = 0;


    /**
     * Hides the keyboard, then slides the outgoing row out over 400 ms and the incoming row in
     * from the opposite side.
     */
    private SegmentedButtonGroup.OnPositionChangedListener positionListener = new SegmentedButtonGroup.OnPositionChangedListener() {
        @Override
        public void onPositionChanged(int position) {
            KeyboardUtils.hide(activity);
            // Phone tab: the mail row moves 400 px right while fading, and becomes GONE only in
            // the end action so it stays visible during the animation.
            if (position == 0) {
                selectedTab = 0;
                llMailAddress.animate()
                        .translationX(400.0f)
                        .alpha(0.0f)
                        .setDuration(400L)
                        .withEndAction(() -> llMailAddress.setVisibility(View.GONE)).start();

                // The phone row is made INVISIBLE while it is moved to -400 px and alpha 0, so it
                // never appears in its old spot before the animation starts.
                llPhoneNumber.setVisibility(View.INVISIBLE);
                llPhoneNumber.setAlpha(0.0f);
                llPhoneNumber.setTranslationX(-400.0f);
                llPhoneNumber.setVisibility(View.VISIBLE);
                llPhoneNumber.animate()
                        .alpha(1.0f)
                        .translationX(0.0f)
                        .setDuration(400L)
                        .start();

            } else if (position == 1) {
                // Mail tab mirrors the phone case: the phone row leaves to the left, and the mail
                // row enters from +400 px.
                selectedTab = 1;
                llPhoneNumber.animate()
                        .translationX(-400.0f)
                        .alpha(0.0f)
                        .setDuration(400L)
                        .withEndAction(() -> llPhoneNumber.setVisibility(View.GONE)).start();

                llMailAddress.setVisibility(View.INVISIBLE);
                llMailAddress.setAlpha(0.0f);
                llMailAddress.setTranslationX(400.0f);
                llMailAddress.setVisibility(View.VISIBLE);
                llMailAddress.animate()
                        .alpha(1.0f)
                        .translationX(0.0f)
                        .setDuration(400L)
                        .start();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void setupContent() {
        applyRegisterButtonText();
    }

    /**
     * Casts to LoginResponse, so it relies on the LOGIN action always delivering that type. The
     * original request, temporary token and verify code are bundled with loginAccount for the
     * verification screen.
     */
    private void openVerification(BaseResponse response) {
        LoginResponse loginResponse = (LoginResponse) response;
        ValidationFragment.ValidationParams verificationModel = new ValidationFragment.ValidationParams(loginAccount, (LoginRequest) loginResponse.getRequest(),loginResponse.getTemporaryToken(),loginResponse.getVerifyCode());
        VerificationCodeActivity.start(activity, verificationModel, requestCode);
    }

    @Override
    public void setupListeners() {
        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        btnResetPassword.setOnClickListener(this);
        segmentedButtonGroup.setOnPositionChangedListener(positionListener);
    }

    public void hideForm() {
        flRoot.setVisibility(View.GONE);
    }

    public void showForm() {
        flRoot.setVisibility(View.VISIBLE);
    }

    /**
     * Only a successful LOGIN leads anywhere; failures and other actions are ignored here.
     */
    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean actionResult) {
        if (action == ApiAction.LOGIN && actionResult) {
            openVerification(response);
        }
    }

    /**
     * The parameter shadows the static field, which is why the comparison qualifies it as
     * LoginFragment.requestCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the verification screen counts as a completed login. Finishing
        // the host activity removes the welcome flow from the back stack.
        if (LoginFragment.requestCode == requestCode &&
                Activity.RESULT_OK == resultCode) {
            LoginSuccessfulActivity.start(activity);
            activity.finish();
        }
    }

    /**
     * Checks only the fields of the active tab and stops at the first one that fails, so for the
     * phone tab the password is not checked while the number is invalid.
     */
    private boolean validateInput() {
        String mail = emailInputLayout.getMailAddress();

        if (selectedTab == 0) {
            if (!phoneInputLayout.validate()) { return false; }
        }
        if (selectedTab == 0) {
            if (!phonePasswordInputLayout.validate()) { return false; }
        }
        if (selectedTab == 1) {
            if (!emailInputLayout.validate()) { return false; }
        }
        if (selectedTab == 1) {
            if (!mailPasswordInputLayout.validate()) { return false; }
        }

        return true;
    }

    /**
     * Applies the bold font from R.font.sf_bold to the characters from start up to, but not
     * including, end, and replaces the view's text with the result.
     */
    private void setBoldSpan(TextView textView, String fullText, int start, int end) {
        Spannable spannable = new SpannableString(fullText);
        Typeface font = ResourcesCompat.getFont(context,R.font.sf_bold);
        spannable.setSpan(new CustomTypefaceSpan(font), start, end, 0);
        textView.setText(spannable);
    }

    /**
     * Joins the two strings with a space and bolds the second one. For example, "No account?" and
     * "Sign up" give "No account? Sign up", where indexOf returns 12 and the bold span ends at 19.
     * indexOf finds the first match, so a bold part that also occurs inside the first string would
     * shift the span.
     */
    private void applyRegisterButtonText() {
        String text = getString(R.string.login_fragment_create_account);
        String boldPart = getString(R.string.login_fragment_create_account_bold_span);
        String textInside = text + " " + boldPart;
        int boldStart = textInside.indexOf(boldPart);
        int boldEnd = boldStart + boldPart.length();

        setBoldSpan(btnRegister, textInside, boldStart, boldEnd);
    }

    /**
     * The fields are read before validation, so loginAccount is updated even when validation fails
     * and no request is sent.
     */
    private void submitLogin() {
        String password = "";
        String phoneNumber = "";

        if (this.selectedTab == 0) {
            this.loginAccount = phoneInputLayout.getNumber();
            phoneNumber = phoneInputLayout.getNumber();
            password = phonePasswordInputLayout.getPassword();
        } else if (this.selectedTab == 1) {
            this.loginAccount = emailInputLayout.getMailAddress();
            password = mailPasswordInputLayout.getPassword();
        }

        // A phone login sets either the abroad or the domestic phone field depending on
        // isForeignNumber; a mail login sets only the mail field.
        if (validateInput()) {
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setPassword(password);
            if (selectedTab == 0) {
                final PhoneInputLayout phoneInputLayout = this.phoneInputLayout;
                if (phoneInputLayout.isForeignNumber()) {
                    loginRequest.setAbroadPhone(phoneNumber);
                } else {
                    loginRequest.setGsm(phoneNumber);
                }
            } else if (selectedTab == 1) {
                loginRequest.setMail(loginAccount);
            }
            // The reply arrives later through onResponse with ApiAction.LOGIN.
            this.sendRequest(loginRequest);
        }

    }

    /**
     * Register does not open a screen itself; it passes WelcomeActivity.registerRequestCode to
     * notifyListeners.
     */
    @Override
    public void onClick(View view) {
        if (view == btnLogin) {
            submitLogin();

        } else if (btnResetPassword == view) {
            ForgotPasswordActivity.start(activity);
        } else if (btnRegister == view) {
            notifyListeners(WelcomeActivity.registerRequestCode);
        }

    }
}
