/*
 * Settings screen that wires its back button and hands the content area to SettingsFragment
 * through that fragment's show method.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.base.ResponseActivity;

import butterknife.BindView;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.SettingsFragment;

public class SettingsActivity extends ResponseActivity implements View.OnClickListener {
    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;

    /**
     * Plain start with no extras or request code, so the caller gets no result back.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        llBackButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_settings;
    }

    @Override
    public void onClick(View view) {
        if(llBackButton == view) {
            onBackPressed();
        }
    }

    @Override
    public void initBindings() {
        // The inherited activity reference is passed as a ResponseActivity, the type
        // SettingsFragment.show is given here.
        SettingsFragment.show((ResponseActivity)activity);
    }
}
