package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import app.base.ResponseActivity;

import org.sytanix.mobilbagis.R;

/**
 * Shown after a sign-in or a registration: a success message whose OK button (and back) opens the
 * main screen on a fresh task, since the welcome screens have already finished.
 */
public class LoginSuccessfulActivity extends ResponseActivity implements View.OnClickListener {

    @BindView(R.id.btnOkay)
    Button btnOkay;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LoginSuccessfulActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login_successful;
    }

    @Override
    public void initListeners() {
        btnOkay.setOnClickListener(this);
    }

    /**
     * Instead of just closing, "finish" opens the main screen on a cleared task. No extras are
     * passed.
     */
    @Override
    public void finishActivity() {
        MainActivity.startMainClearTask(this, null, null);
    }

    @Override
    public void onClick(View view) {
        // The OK button goes through the overridden finishActivity().
        if (btnOkay == view) {
            finishActivity();
        }
    }
}
