/*
 * Runs the first-run pager: start passes the open-main flag as an extra, readExtras keeps it in
 * openMain, and initViews fills the ViewPager2 with one page per OnboardingPage constant and ties
 * the dots indicator to it. Both buttons share onClick, where Next only moves the pager forward
 * until the last page, and any other click ends onboarding.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.adapter.OnboardingPagerAdapter;
import app.base.BaseActivity2;
import app.base.ResponseActivity;
import app.model.OnboardingPage;
import butterknife.BindView;
import org.sytanix.mobilbagis.R;

/**
 * The first-run pages. Finishing or skipping them marks onboarding as shown, so it is not shown
 * again, and opens the main screen when the app's start asked for it.
 */
public class OnboardingActivity extends ResponseActivity implements View.OnClickListener {

    /**
     * The key comes from BaseActivity2.nextExtraKey, so start and readExtras must both use this
     * one constant.
     */
    private static final String EXTRA_OPEN_MAIN = BaseActivity2.nextExtraKey();

    @BindView(R.id.vpOnboarding)
    ViewPager2 vpOnboarding;
    @BindView(R.id.dotsIndicator)
    DotsIndicator dotsIndicator;
    @BindView(R.id.btnSkip)
    Button btnSkip;
    @BindView(R.id.btnNext)
    Button btnNext;

    private boolean openMain;

    public static void start(Activity activity, boolean openMain) {
        Intent intent = new Intent(activity, OnboardingActivity.class);
        intent.putExtra(EXTRA_OPEN_MAIN, openMain);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_onboarding;
    }

    @Override
    public void readExtras() {
        // An intent without the flag counts as false, so finishing then only closes this screen.
        openMain = getIntent().getBooleanExtra(EXTRA_OPEN_MAIN, false);
    }

    @Override
    public void initViews() {
        vpOnboarding.setAdapter(new OnboardingPagerAdapter(context, OnboardingPage.values()));
        dotsIndicator.setViewPager2(vpOnboarding);
    }

    @Override
    public void initListeners() {
        btnSkip.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The index of the final page, for example 2 when there are three constants.
        int last = OnboardingPage.values().length - 1;
        // With three pages, Next on page 0 or 1 moves one page on; Next on page 2, or Skip on any
        // page, falls through.
        if (view == btnNext && vpOnboarding.getCurrentItem() < last) {
            vpOnboarding.setCurrentItem(vpOnboarding.getCurrentItem() + 1);
            return;
        }
        getSessionHelper().setOnboardingShown();
        if (openMain) {
            MainActivity.startMainClearTask(activity, null, null);
        }
        finish();
    }
}
