/*
 * Holds only the back button itself and places a new BankAccountsFragment through replaceFragment
 * in initFragments; the fragment does the rest.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import app.base.ResponseActivity;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.account.BankAccountsFragment;

/**
 * Shows the organisation's bank accounts for transfer donations in a BankAccountsFragment.
 */
public class BankAccountActivity extends ResponseActivity implements View.OnClickListener {

    /**
     * The only view this activity binds; the account list lives in the fragment.
     */
    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BankAccountActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bank_account;
    }

    @Override
    public void initListeners() {
        llBackButton.setOnClickListener(this);
    }

    @Override
    public void initFragments() {
        // A new fragment instance is created each time initFragments runs.
        replaceFragment(new BankAccountsFragment());
    }

    @Override
    public void onClick(View v) {
        if (llBackButton == v) {
            // Back finishes without a result, since the screen is started with startActivity.
            finish();
        }
    }
}
