/*
 * Shows a static information screen whose only control is an okay button that closes it. start
 * launches it without a result, and the base class supplies the layout through getLayoutResId
 * before initListeners attaches the click handler.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import app.base.ResponseActivity;
import org.sytanix.mobilbagis.R;

public class SubscriberInfoActivity extends ResponseActivity implements View.OnClickListener{

    @BindView(R.id.btnOkay)
    Button btnOkay;

    /**
     * Started without a request code, so closing this screen sends nothing back to the caller.
     */
    public static void start(Activity activity) {
        Intent i = new Intent(activity, SubscriberInfoActivity.class);
        activity.startActivity(i);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_subscriber_info;
    }

    @Override
    public void onClick(View v) {
        if (btnOkay == v) {
            finish();
        }
    }

    @Override
    public void initListeners() {
        btnOkay.setOnClickListener(this);
    }
}
