/*
 * Defines the three onboarding screens with a color, title, optional description and icon, and the
 * feature tiles each lists. A value of -1 marks a missing description or icon: PAGE_0 has text but
 * no icon, and the others have an icon and three features.
 */
package app.model;

import org.sytanix.mobilbagis.R;

public enum OnboardingPage {
    /**
     * PAGE_0 passes no features, so getSubItems returns an empty array, not null.
     */
    PAGE_0(R.color.green, R.string.onboarding_activity_title_1, R.string.onboarding_description_1, -1),
    PAGE_1(R.color.green, R.string.onboarding_activity_title_2, -1, R.drawable.gift_fill, OnboardingFeature.MANAGE_ACCOUNT, OnboardingFeature.STAY_INFORMED, OnboardingFeature.FILLED_GOODNESS),
    PAGE_2(R.color.blue, R.string.onboarding_activity_title_3, -1, R.drawable.creditcard_fill, OnboardingFeature.SPONSOR_ORPHANS, OnboardingFeature.DONATE_EASILY, OnboardingFeature.GET_SUPPORT);


    private int color;
    private int title;
    private int desc;
    private int icon;
    private OnboardingFeature[] subItems;


    OnboardingPage(int color, int title, int desc, int icon,  OnboardingFeature... subItems) {
        this.color = color;
        this.title = title;
        this.desc = desc;
        this.icon = icon;
        this.subItems = subItems;
    }

    public int getColor() {
        return color;
    }

    public int getTitle() {
        return title;
    }

    public int getDescription() {
        return desc;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Returns the stored array without copying it.
     */
    public OnboardingFeature[] getSubItems() {
        return subItems;
    }
}
