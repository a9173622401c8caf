/*
 * Collects a phone number or an email address, validates it and sends a password reset request. It
 * then leads the user through a verification screen to a new-password screen. The contact method
 * starts as PHONE and PositionChangeListener changes it, and getContactInput, validateInput and
 * sendResetRequest each read the input that matches it. A successful RESET_PASSWORD response
 * received while the root is visible opens VerificationCodeActivity, whose OK result carries the
 * new password into NewPasswordActivity.
 */
package org.sytanix.mobilbagis.controller.fragment.password;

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
import org.sytanix.mobilbagis.controller.activity.NewPasswordActivity;
import org.sytanix.mobilbagis.controller.activity.VerificationCodeActivity;
import org.sytanix.mobilbagis.model.request.user.ResetPasswordRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.user.ResetPasswordResponse;
import org.sytanix.mobilbagis.view.widget.EmailInputLayout;
import org.sytanix.mobilbagis.view.widget.PhoneInputLayout;

import app.model.ApiAction;

import app.base.ListRequestActivity;
import app.base.BaseActivity2;
import app.base.AppFragment;

import androidx.core.content.res.ResourcesCompat;

import span.CustomTypefaceSpan;

public class ResetPasswordFragment extends ListRequestActivity implements View.OnClickListener {
    /**
     * Used to start VerificationCodeActivity and to recognise its result in onActivityResult.
     */
    public static final int verificationRequestCode = BaseActivity2.nextId();
    public static final int signInRequestCode = AppFragment.nextRequestCode();

    @BindView(R.id.btnSendCode)
    Button btnSendCode;
    @BindView(R.id.btnSignInInstead)
    Button btnSignInInstead;
    @BindView(R.id.emailInputLayout)
    EmailInputLayout emailInputLayout;
    @BindView(R.id.flRoot)
    FrameLayout flRoot;
    @BindView(R.id.llMailAddress)
    LinearLayout llMailAddress;
    @BindView(R.id.llPhoneNumber)
    LinearLayout llPhoneNumber;
    @BindView(R.id.phoneInputLayout)
    PhoneInputLayout phoneInputLayout;
    @BindView(R.id.segmentedButtonGroup)
    SegmentedButtonGroup segmentedButtonGroup;
    private ContactMethod contactMethod;
    private String verifyCode;
    private SegmentedButtonGroup.OnPositionChangedListener positionListener;

    /**
     * A package-level static setter lets PositionChangeListener, a separate class in this package,
     * change the private contactMethod field.
     */
    static void setContactMethod(ResetPasswordFragment fragment, ContactMethod contactMethod) {
        fragment.contactMethod = contactMethod;
    }

    private String getContactInput() {
        return (contactMethod == ContactMethod.EMAIL) ? emailInputLayout.getMailAddress() : phoneInputLayout.getNumber();
    }

    private boolean validateInput() {
        if (contactMethod == ContactMethod.PHONE) {
            return phoneInputLayout.validate();
        }
        return contactMethod == ContactMethod.EMAIL ? emailInputLayout.validate() : true;
    }

    private void applyBoldSpan(TextView textView, String fullString, int startIndex, int endIndex) {
        Spannable spannable = new SpannableString(fullString);
        Typeface typeface = ResourcesCompat.getFont(context, R.font.sf_bold);
        // The span covers startIndex inclusive to endIndex exclusive, and 0 is passed as the span
        // flags.
        spannable.setSpan(new CustomTypefaceSpan(typeface), startIndex, endIndex, 0);
        textView.setText(spannable);
    }

    private void sendResetRequest() {
        ResetPasswordRequest request = new ResetPasswordRequest();
        // Only the field for the current method is set, so the request holds either a GSM number
        // or a mail address, not both.
        if (contactMethod == ContactMethod.PHONE) {
            request.setGSM(phoneInputLayout.getNumber());
        } else if (contactMethod == ContactMethod.EMAIL) {
            request.setMail(emailInputLayout.getMailAddress());
        }

        request.setSender(this);
        sendRequest(request);
    }

    private void setupSignInText() {
        String signInText = getString(R.string.reset_password_fragment_sign_in_button);
        String boldSpanText = getString(R.string.reset_password_fragment_sign_in_button_bold_span);
        String fullString = signInText + " " + boldSpanText;
        // indexOf finds the first match, so if the bold text also appears inside signInText the
        // bold span lands there. For example "Already a member?" (17 chars) plus " Sign in" gives
        // startIndex 18 and endIndex 25.
        int startIndex = fullString.indexOf(boldSpanText);
        int endIndex = startIndex + boldSpanText.length();
        applyBoldSpan(btnSignInInstead, fullString, startIndex, endIndex);
    }

    @Override
    public void setupContent() {
        setupSignInText();
    }

    @Override
    public void setupListeners() {
        btnSendCode.setOnClickListener(this);
        btnSignInInstead.setOnClickListener(this);
        segmentedButtonGroup.setOnPositionChangedListener(positionListener);
    }

    public void animateRootIn(boolean immediate) {
        // immediate gives a 0 ms animation, otherwise 200 ms. Either way the root starts 100 px
        // lower and fully transparent, then rises and fades in.
        int duration = immediate ? 0 : 200;
        flRoot.setVisibility(View.INVISIBLE);
        flRoot.setAlpha(0.0f);
        flRoot.setTranslationY(100.0f);
        flRoot.setVisibility(View.VISIBLE);
        flRoot.animate().setDuration(duration).alpha(1.0f).translationY(0.0f).start();
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean requestResult) {
        // Because of the visibility check, responses that arrive while the root is not visible
        // open no screen.
        if (action == ApiAction.RESET_PASSWORD && requestResult && flRoot.getVisibility() == View.VISIBLE) {
            ResetPasswordResponse resetPasswordResponse = (ResetPasswordResponse) response;
            verifyCode = resetPasswordResponse.getVerifyCode();
            ResetPasswordRequest request = (ResetPasswordRequest) response.getRequest();
            // The verification screen receives the entered contact text together with the original
            // request taken from the response.
            ValidationFragment.ValidationParams params = new ValidationFragment.ValidationParams(getContactInput(), request);
            VerificationCodeActivity.start(activity, params, verificationRequestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result continues, and the new password is read from the extra named
        // NewPasswordActivity.extraPassword.
        if (requestCode == verificationRequestCode && resultCode == Activity.RESULT_OK) {
            String newPassword = data.getStringExtra(NewPasswordActivity.extraPassword);
            NewPasswordActivity.start(activity, newPassword);
        }
    }

    @Override
    public void onClick(View v) {
        if (btnSignInInstead == v) {
            notifyListeners(signInRequestCode);
        } else if (btnSendCode == v && validateInput()) {
            sendResetRequest();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reset_password;
    }

    public enum ContactMethod {
        PHONE,
        EMAIL
    }

    /**
     * PHONE is the starting method, the same one PositionChangeListener selects for position 0.
     * The listener is created here but attached only in setupListeners.
     */
    public ResetPasswordFragment() {
        contactMethod = ContactMethod.PHONE;
        positionListener = new PositionChangeListener(this);
    }
}
