package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.base.ResponseActivity;

/**
 * Abstract, so only start() is defined here; it launches this class directly.
 */
public abstract class OrphanPostListActivity extends ResponseActivity implements View.OnClickListener {
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, OrphanPostListActivity.class);
        activity.startActivity(intent);
    }
}
