/*
 * Onboarding page with a main icon and title plus three feature rows, each with an icon, title and
 * description. The constructor inflates and binds the layout, then groups the row views into three
 * parallel arrays indexed 0 to 2. bindData tints the icons with colours taken from resource ids
 * and writes each OnboardingFeature into the row with the same index.
 */
package org.sytanix.mobilbagis.view.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.sytanix.mobilbagis.R;

import app.model.OnboardingFeature;
import app.model.OnboardingPage;

public class OnboardingPagerLayout extends RelativeLayout {

	/**
	 * iconViews, titleViews and descViews share one index: slot i holds the views of row i+1.
	 */
	public ImageView[] iconViews;
	@BindView(R.id.ivIcon)
	ImageView ivIcon;
	@BindView(R.id.ivSubIcon1)
	ImageView ivSubIcon1;
	@BindView(R.id.ivSubIcon2)
	ImageView ivSubIcon2;
	@BindView(R.id.ivSubIcon3)
	ImageView ivSubIcon3;
	public TextView[] titleViews;
	public TextView[] descViews;
	@BindView(R.id.tvSubDesc1)
	TextView tvSubDesc1;
	@BindView(R.id.tvSubDesc2)
	TextView tvSubDesc2;
	@BindView(R.id.tvSubDesc3)
	TextView tvSubDesc3;
	@BindView(R.id.tvSubTitle1)
	TextView tvSubTitle1;
	@BindView(R.id.tvSubTitle2)
	TextView tvSubTitle2;
	@BindView(R.id.tvSubTitle3)
	TextView tvSubTitle3;
	@BindView(R.id.tvTitle)
	TextView tvTitle;

	public OnboardingPagerLayout(Context context) {
		super(context);

		LayoutInflater.from(context).inflate(R.layout.layout_onboarding_pager_item, this);
		ButterKnife.bind(this);
		setLayoutParams(new LayoutParams(-1, -1));

		// Built after ButterKnife.bind, because before it the fields are null and the arrays would
		// hold nulls.
		iconViews = new ImageView[]{ivSubIcon1, ivSubIcon2, ivSubIcon3};
		titleViews = new TextView[]{tvSubTitle1, tvSubTitle2, tvSubTitle3};
		descViews = new TextView[]{tvSubDesc1, tvSubDesc2, tvSubDesc3};
	}

	public void bindData(OnboardingPage onboardingPage) {
		ivIcon.setImageResource(onboardingPage.getIcon());
		// getColor turns the colour resource id into the colour value used for the tint.
		ivIcon.setColorFilter(getContext().getColor(onboardingPage.getColor()));
		tvTitle.setText(onboardingPage.getTitle());

		for (int i = 0; i < onboardingPage.getSubItems().length; i++) {
			OnboardingFeature feature = onboardingPage.getSubItems()[i];
			// Only three rows exist, so features past index 2 are skipped. With 5 features, 0 to 2
			// are shown and 3 and 4 are dropped. With fewer than three, the remaining rows keep
			// whatever they showed before.
			if (i < iconViews.length) {
				iconViews[i].setImageResource(feature.getIcon());
				iconViews[i].setColorFilter(getContext().getColor(feature.getColor()));
				titleViews[i].setText(feature.getTitle());
				descViews[i].setText(feature.getDesc());
			}
		}
	}
}
