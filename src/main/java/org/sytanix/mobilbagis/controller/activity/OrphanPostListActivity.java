/*
 * A minimal screen opened from the orphan detail screen. Its only interaction is the back button,
 * which routes clicks into onBackPressed.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import org.sytanix.mobilbagis.R;

import app.base.ResponseActivity;

/**
 * The orphan's messages screen; for now it holds only its back button.
 */
public class OrphanPostListActivity extends ResponseActivity implements View.OnClickListener {
    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;

    /**
     * Starts with a plain intent, no extras and no request code, so the caller gets no result
     * back.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, OrphanPostListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_orphan_post_list;
    }

    @Override
    public void initViews() {
        llBackButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (llBackButton == view) {
            onBackPressed();
        }
    }
}
