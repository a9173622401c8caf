/*
 * Reads the temporary password from the extra and checks both password fields on save. It then
 * sends UpdatePasswordRequest with the session's account id and token, the temporary password as
 * pass and the typed password as newPass. Only a successful UPDATE_PASSWORD response moves on to
 * the main screen; a failure leaves the form as it is.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import app.base.BaseActivity2;
import app.base.ResponseActivity;
import app.model.ApiAction;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.request.user.UpdatePasswordRequest;
import org.sytanix.mobilbagis.model.response.BaseResponse;
import org.sytanix.mobilbagis.view.widget.PasswordInputLayout;

/**
 * Last step of the password recovery: the user is already signed in with the temporary password
 * (passed in extraPassword) and chooses a new one, typed twice. UPDATE_PASSWORD then opens the
 * main screen.
 */
public class NewPasswordActivity extends ResponseActivity implements View.OnClickListener {

    /**
     * Public, unlike the other extra keys shown here; start() writes the code under it and
     * readExtras() reads it back.
     */
    public static final String extraPassword = BaseActivity2.nextExtraKey();

    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;
    @BindView(R.id.passwordInputLayout)
    PasswordInputLayout passwordInputLayout;
    @BindView(R.id.passwordRepeatInputLayout)
    PasswordInputLayout passwordRepeatInputLayout;
    @BindView(R.id.btnSave)
    Button btnSave;

    private String temporaryPassword;

    /**
     * code is the temporary password that later goes into the request as pass.
     */
    public static void start(Activity activity, String code) {
        Intent intent = new Intent(activity, NewPasswordActivity.class);
        intent.putExtra(extraPassword, code);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_password;
    }

    @Override
    public void readExtras() {
        // Null if the extra is absent, and it is sent as pass without any check.
        temporaryPassword = getIntent().getStringExtra(extraPassword);
    }

    @Override
    public void initListeners() {
        llBackButton.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    /**
     * The new password must not be empty and the repeat must match it.
     */
    private boolean validateInput() {
        // Short-circuits, so matchesPassword is asked only when the first field passes its own
        // validate().
        if (!passwordInputLayout.validate()) {
            return false;
        }
        // The repeat field compares its own text with the first field's password and returns the
        // result.
        return passwordRepeatInputLayout.matchesPassword(passwordInputLayout.getPassword());
    }

    private void submitNewPassword() {
        UpdatePasswordRequest request = new UpdatePasswordRequest();
        // Account id and token come from the session helper, so this step relies on a signed-in
        // session.
        request.setAccountId(getSessionHelper().getAccountId());
        request.setToken(getSessionHelper().getToken());
        request.setPass(temporaryPassword);
        request.setNewPass(passwordInputLayout.getPassword());
        sendRequest(request);
    }

    @Override
    public void onResponse(ApiAction action, BaseResponse response, boolean success) {
        // Other actions and failed responses get no handling here.
        if (action == ApiAction.UPDATE_PASSWORD && success) {
            MainActivity.startMainClearTask(this, null, null);
        }
    }

    @Override
    public void onClick(View view) {
        if (llBackButton == view) {
            onBackPressed();
        } else if (btnSave == view && validateInput()) {
            submitNewPassword();
        }
    }
}
