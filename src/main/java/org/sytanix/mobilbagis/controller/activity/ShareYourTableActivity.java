/*
 * Hosts a ShareYourTableFragment: the fragment is created in initListeners, placed into the layout
 * by initBindings through replaceFragment, and told to show its content in onLayoutReady. The back
 * button just triggers the normal back behaviour.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.base.ResponseActivity;

import butterknife.BindView;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.fragment.ShareYourTableFragment;

public class ShareYourTableActivity extends ResponseActivity implements View.OnClickListener {
    @BindView(R.id.flContainer)
    FrameLayout flContainer;
    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;

    /**
     * Null until initListeners runs; initBindings and onLayoutReady both dereference it, so they
     * depend on initListeners having run first.
     */
    private ShareYourTableFragment fragment;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ShareYourTableActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        llBackButton.setOnClickListener(this);
    }

    @Override
    public void initPresenters() {
        super.initPresenters();
    }

    @Override
    public void initListeners() {
        fragment = new ShareYourTableFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_share_your_table;
    }

    @Override
    public void onClick(View view) {
        if(llBackButton == view) {
            onBackPressed();
        }
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        fragment.showContent();
    }

    @Override
    public void initBindings() {
        replaceFragment(fragment);
    }
}
