/*
 * First onboarding page: shows the title and description of an OnboardingPage and fills its
 * parent.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.sytanix.mobilbagis.R;

import app.model.OnboardingPage;

public class OnboardingPagerFirstLayout extends RelativeLayout {

	@BindView(R.id.tvDescription)
	TextView tvDescription;
	@BindView(R.id.tvTitle)
	TextView tvTitle;

	public OnboardingPagerFirstLayout(Context context) {
		super(context);

		LayoutInflater.from(context).inflate(R.layout.layout_onboarding_pager_item_first, this);
		ButterKnife.bind(this);
		// -1 is MATCH_PARENT, so the page fills both the width and the height of its parent.
		setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
	}

	/**
	 * Can be called again to show a different page in the same view.
	 */
	public void bindData(OnboardingPage onboardingPage) {
		tvTitle.setText(onboardingPage.getTitle());
		tvDescription.setText(onboardingPage.getDescription());
	}
}
