/*
 * Runs the welcome screen with three buttons and a root frame whose visibility the host can
 * toggle. Skip goes straight to MainActivity. Login and register pass WelcomeActivity's request
 * codes to notifyListeners instead of opening screens themselves.
 */
package org.sytanix.mobilbagis.controller.fragment.welcome;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.MainActivity;
import org.sytanix.mobilbagis.controller.activity.WelcomeActivity;

import app.base.ListRequestActivity;

public class WelcomeFragment extends ListRequestActivity implements View.OnClickListener {
    //Button
    @BindView(R.id.btnSkip)
    Button btnSkip;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.btnRegister)
    Button btnRegister;

    @BindView(R.id.flRoot)
    FrameLayout flRoot;

    @Override
    public void setupListeners() {
        btnSkip.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
    }

    /**
     * GONE removes the frame from layout entirely; showContent restores it.
     */
    public void hideContent() {
        flRoot.setVisibility(View.GONE);
    }

    public void showContent() {
        flRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view == btnSkip) {
            // Passes null for both extra arguments of MainActivity.startMainClearTask.
            MainActivity.startMainClearTask(activity, null, null);
        } else if (view == btnLogin) {
            notifyListeners(WelcomeActivity.loginRequestCode);
        } else if (view == btnRegister) {
            notifyListeners(WelcomeActivity.registerRequestCode);
        } 
    }

    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_welcome;
    }
}
