/*
 * Creates one ResetPasswordFragment in initFragments(), shows it in the container with
 * replaceFragment() in initViews(), and then listens for its events in onEvent(). The only code
 * handled is signInRequestCode, which finishes this screen, and the back row goes through
 * onBackPressed().
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import app.base.ResponseActivity;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.password.ResetPasswordFragment;

/**
 * Forgot-password screen: hosts ResetPasswordFragment, which sends the recovery code to a phone
 * or an e-mail address. "Sign in instead" closes it and returns to the login form.
 */
public class ForgotPasswordActivity extends ResponseActivity implements View.OnClickListener {

    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;
    @BindView(R.id.flContainer)
    FrameLayout flContainer;

    /**
     * Set in initFragments() and used in initViews(), so initViews() needs it already created or
     * replaceFragment gets null.
     */
    private ResetPasswordFragment resetPasswordFragment;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ForgotPasswordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void initFragments() {
        resetPasswordFragment = new ResetPasswordFragment();
    }

    @Override
    public void initViews() {
        replaceFragment(resetPasswordFragment);
    }

    @Override
    public void initListeners() {
        llBackButton.setOnClickListener(this);
    }

    @Override
    public void onEvent(int code, Object... params) {
        if (code == ResetPasswordFragment.signInRequestCode) {
            // Closes this screen, which returns to the screen that started it.
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (llBackButton == view) {
            onBackPressed();
        }
    }
}
