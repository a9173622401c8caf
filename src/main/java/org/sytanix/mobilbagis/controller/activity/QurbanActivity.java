/*
 * Hosts the qurban list fragment in a container and finishes with RESULT_OK when that fragment
 * raises its add-qurban event. The fragment is created in initListeners and placed in
 * initBindings, so those two must run in that order.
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
import org.sytanix.mobilbagis.controller.fragment.QurbansFragment;

public class QurbanActivity extends ResponseActivity implements View.OnClickListener {

    @BindView(R.id.flContainer)
    FrameLayout flContainer;

    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;

    private QurbansFragment qurbansFragment;

    /**
     * The caller receives RESULT_OK under its request code only after the add event; the back row
     * finishes without setting a result.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, QurbanActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initViews() {
        llBackButton.setOnClickListener(this);
    }

    @Override
    public void initListeners() {
        qurbansFragment = new QurbansFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_qurban;
    }

    @Override
    public void onEvent(int event, Object... data) {
        // Only REQUEST_ADD_QURBAN is handled; any other event is ignored.
        if (event == QurbansFragment.REQUEST_ADD_QURBAN) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (llBackButton == v) {
            finish();
        }
    }

    @Override
    public void initBindings() {
        replaceFragment(qurbansFragment);
    }
}
