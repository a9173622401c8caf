/*
 * Drives a code-entry screen for temporary-password and login-verification steps. bindState takes
 * a ValidationParams and reads email or phone from it. It then fills the icon, title and info
 * text, slides the root view in and focuses the code input. Tapping verify branches on args.step.
 * A LOGIN reply moves args into the login-verification step. A successful VERIFY_LOGIN saves the
 * session, then either finishes with RESULT_OK or restarts the main screen. bindState must run
 * before any click, resend or response that reads args.
 */
package org.sytanix.mobilbagis.controller.fragment.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import util.DebugLog;

import util.ValidationMessages;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.MainActivity;
import org.sytanix.mobilbagis.controller.activity.NewPasswordActivity;
import org.sytanix.mobilbagis.controller.activity.VerificationCodeActivity;
import org.sytanix.mobilbagis.model.entity.BaseEntity;
import org.sytanix.mobilbagis.model.request.BaseRequest;
import org.sytanix.mobilbagis.model.request.user.LoginRequest;
import org.sytanix.mobilbagis.model.request.user.ResetPasswordRequest;
import org.sytanix.mobilbagis.model.request.user.VerifyLoginRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.model.response.user.LoginResponse;
import org.sytanix.mobilbagis.model.response.user.ProfileResponse;
import org.sytanix.mobilbagis.view.widget.VerificationCodeInputLayout;

import app.model.ApiAction;
import app.model.VerificationMode;

import app.base.AppFragment;
import app.base.BaseActivity2;
import app.base.ListRequestActivity;

import span.CustomTypefaceSpan;

public class ValidationFragment extends ListRequestActivity implements View.OnClickListener, VerificationCodeInputLayout.ResendCallback{

  /**
   * Matched in onActivityResult to spot the return from VerificationCodeActivity.
   */
  public static final int requestCodeVerify = BaseActivity2.nextId();
  /**
   * Sent to notifyListeners when the edit-contact button is tapped.
   */
  public static final int requestCodeEdit = AppFragment.nextRequestCode();
  @BindView(R.id.flRoot) FrameLayout flRoot;
  @BindView(R.id.ivIcon) ImageView ivIcon;
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.tvInfo) TextView tvInfo;
  @BindView(R.id.verificationCodeInputLayout) VerificationCodeInputLayout verificationCodeInputLayout;
  @BindView(R.id.btnSignIn) Button btnVerify;
  @BindView(R.id.btnEditEmailOrPhone) Button btnEditEmailOrPhone;
  /**
   * Set in bindState from args.isEmail. It decides whether submitLogin and resendCode fill the
   * mail field or the GSM field.
   */
  private ResetPasswordFragment.ContactMethod channelType;
  /**
   * Set to true only when verify is tapped in the TEMP_PASSWORD step. The LOGIN reply copies it
   * into args.returnForResult, so the later VERIFY_LOGIN success finishes this activity with
   * RESULT_OK instead of opening the main screen.
   */
  private boolean resultRequested;

  /**
   * Builds a Spannable over the whole text and gives only the range start to end (end excluded)
   * the bold font. For example, with the contact at index 13 and 5 characters long, characters 13
   * to 17 become bold.
   */
  private void highlightText(TextView tv, String text, int start, int end){
    Spannable spannable = new SpannableString(text);
    Typeface typeface = ResourcesCompat.getFont(context, R.font.sf_bold);
    spannable.setSpan (new CustomTypefaceSpan(typeface), start, end, 0);
    tv.setText(spannable);
  }

  private ValidationParams args;


  @Override
  public void setupContent(){
    btnEditEmailOrPhone.setText(R.string.verification_code_fragment_edit_wrong_info_button);
  }

  @Override
  public void setupListeners(){
    btnVerify.setOnClickListener(this);
    btnEditEmailOrPhone.setOnClickListener(this);
    verificationCodeInputLayout.setCallback(this);
  }

  @Override
  public void onEvent(int event, Object ...args){

  }

  @Override
  public void onResponse(ApiAction action, BaseResponse response, boolean isSuccess){
    // A successful LOGIN overwrites step, token, verifyCode and request in the shared args. The
    // next verify tap then takes the LOGIN_VERIFICATION_CODE branch, and a resend reuses the login
    // request. VerificationCodeActivity is opened only when resultRequested is true.
    if(action == ApiAction.LOGIN && isSuccess){
      LoginResponse loginResponse = (LoginResponse)response;
      if(args != null){
        args.step = VerificationMode.LOGIN_VERIFICATION_CODE;
        args.token = loginResponse.getTemporaryToken();
        args.verifyCode = loginResponse.getVerifyCode();
        args.request = loginResponse.getRequest();
        // stores whether a result is expected and checks it at once
        if(args.returnForResult = resultRequested){
          VerificationCodeActivity.start(getActivity(), args, requestCodeVerify);
        }
      }
    }else if(action == ApiAction.VERIFY_LOGIN && isSuccess){
      ProfileResponse profileResponse = (ProfileResponse)response;
      // With no profile in the reply, nothing is saved and the response's error message is shown.
      if(profileResponse.getProfile() != null){
        // Token, account id and profile are all stored before the screen is left, so the next
        // screen starts with the session filled in.
        getSessionHelper().saveToken(profileResponse.getProfile().getToken());
        getSessionHelper().setAccountId(profileResponse.getAccountId());
        getSessionHelper().saveProfile(profileResponse.getProfile());
        if(args.returnForResult){
          activity.setResult(Activity.RESULT_OK);
          activity.finish();
        }else{
          MainActivity.startMainClearTask(activity, null, null);
        }
      }else{
        Context context = this.context;
        ValidationMessages.show(context, profileResponse.getErrorMessage(context));
      }
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data){
    super.onActivityResult(requestCode, resultCode, data);
    // When the verification activity returns OK, the caller gets back the code typed here, which
    // was the temporary password used to log in. It comes as extraPassword, and then this activity
    // finishes.
    if(requestCode == requestCodeVerify && resultCode == Activity.RESULT_OK){
      Intent intent = new Intent();
      intent.putExtra(NewPasswordActivity.extraPassword, verificationCodeInputLayout.getVerificationCode());
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    }
  }

  @Override public void onClick(View view){
    if(btnEditEmailOrPhone == view){
      notifyListeners(requestCodeEdit);
    }else if(btnVerify == view){
      // Any step other than these three makes the verify tap do nothing.
      if(args.step == VerificationMode.TEMP_PASSWORD){
        resultRequested = true;
        submitLogin();
      }else if(args.step == VerificationMode.LOGIN_VERIFICATION_CODE){
        submitVerifyLogin();
      }else if(args.step == VerificationMode.VERIFICATION_CODE){
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
      }

    }
  }

  private void submitVerifyLogin(){
    // args.token comes from the login constructor of ValidationParams or from the latest LOGIN
    // reply.
    VerifyLoginRequest request = new VerifyLoginRequest(args.token, verificationCodeInputLayout.getVerificationCode());
    request.setSender(this);
    sendRequest(request);
  }

  private void submitLogin(){
    LoginRequest request = new LoginRequest();
    // In the TEMP_PASSWORD step the typed code is sent as the password.
    request.setPassword(verificationCodeInputLayout.getVerificationCode());
    if(channelType == ResetPasswordFragment.ContactMethod.EMAIL){
      request.setMail(args.contact);
    }else{
      request.setGsm(args.contact);
    }
    request.setSender(this);
    sendRequest(request);
  }

  @Override public int getLayoutId(){
    return R.layout.fragment_validation;
  }

  public void bindState(ValidationParams params){
    this.args = params;
    // isEmail false always maps to PHONE.
    channelType = args.isEmail ? ResetPasswordFragment.ContactMethod.EMAIL : ResetPasswordFragment.ContactMethod.PHONE;
    ivIcon.setImageResource(args.step.getIcon());
    tvTitle.setText(args.step.getTitle());
    if(args.step == VerificationMode.TEMP_PASSWORD){
      verificationCodeInputLayout.setTitle(R.string.new_password_fragment_recovery_code_title);
    }else{
      verificationCodeInputLayout.setTitle(R.string.verification_code_fragment_verification_code_title);
    }
    setInfoText(channelType, args.contact);
    // The root is reset to invisible, transparent and shifted 100 pixels down, then made visible.
    // Each call to bindState therefore starts the entrance animation from the same state.
    flRoot.setVisibility(View.INVISIBLE);
    flRoot.setAlpha(0f);
    flRoot.setTranslationY(100);
    flRoot.setVisibility(View.VISIBLE);
    ValidationFragment fragment = this;
    // Fades and slides up over 200 ms. The code input gets focus only after the animation ends.
    flRoot.animate().setDuration(200).alpha(1f).translationY(0f).withEndAction(() -> fragment.verificationCodeInputLayout.requestCodeFocus()).start();
  }

  private void setInfoText(ResetPasswordFragment.ContactMethod channelType, String contact){
    // GetDesc picks the email or phone description resource. getString then formats the contact
    // into it.
    int stringRes = args.step.GetDesc(channelType == ResetPasswordFragment.ContactMethod.EMAIL);
    String fullText = getString(stringRes, contact);
    // The contact must appear in the formatted text for the highlight range to be valid.
    int contactIndex = fullText.indexOf(contact);
    highlightText(tvInfo, fullText, contactIndex, contactIndex + contact.length());
  }

  private void resendCode(){
    // For LOGIN_VERIFICATION_CODE the stored login request is resent, and its reply re-enters the
    // LOGIN branch of onResponse, which refreshes the token. For TEMP_PASSWORD a new reset request
    // is built for the contact. For other steps nothing is sent.
    VerificationMode step = args.step;
    if(step == VerificationMode.LOGIN_VERIFICATION_CODE){
      BaseRequest request = args.request;
      DebugLog.log("hop: loginrequest: " + request);
      request.setSender(this);
      sendRequest(request);
    }else if(step == VerificationMode.TEMP_PASSWORD){
      ResetPasswordRequest request = new ResetPasswordRequest();
      if(channelType == ResetPasswordFragment.ContactMethod.PHONE){
        request.setGSM(args.contact);
      }else if(channelType == ResetPasswordFragment.ContactMethod.EMAIL){
        request.setMail(args.contact);
      }
      sendRequest(request);
    }
  }

  @Override public void onResend(){
    resendCode();
  }

  /**
   * Mutable state shared with bindState and onResponse. Each constructor fixes the starting step,
   * and the LOGIN reply later overwrites step, token, verifyCode and request.
   */
  public static class ValidationParams extends BaseEntity {

    public String contact;
    public boolean isEmail;
    public VerificationMode step;
    public boolean returnForResult;
    public BaseRequest request;
    public String verifyCode;
    public String token;


    public ValidationParams(String contact, ResetPasswordRequest r){
      this.contact = contact;
      this.request = r;
      // isEmail is true only when the reset request carries a non-empty mail.
      this.isEmail = !TextUtils.isEmpty(r.getMail());
      step = VerificationMode.TEMP_PASSWORD;
    }

    public ValidationParams(String contact, LoginRequest request, String temporayToken, String verifyCode){
      this.contact = contact;
      this.request = request;
      this.isEmail = !TextUtils.isEmpty(request.getMail());
      step = VerificationMode.LOGIN_VERIFICATION_CODE;
      this.token = temporayToken;
      this.verifyCode = verifyCode;
    }
  }

  /**
   * A duration of 0 hides the view at once; otherwise it fades and slides down over 200 ms. The
   * end action sets the view to GONE, so the hidden layout takes no space.
   */
  public void animateHide(boolean immediate){
    int duration = immediate ? 0 : 200;
    ValidationFragment fragment = this;
    flRoot.animate().alpha(0f).translationY(100).setDuration(duration).withEndAction(() -> fragment.flRoot.setVisibility(View.GONE));
  }
}
