/*
 * Holds the six feature tiles shown inside onboarding pages, each pairing a color, an icon
 * drawable, and title and description string resources. OnboardingPage groups them three per page
 * in declaration order.
 */
package app.model;

import org.sytanix.mobilbagis.R;

public enum OnboardingFeature {
    /**
     * MANAGE_ACCOUNT and FILLED_GOODNESS share R.color.green, so a color does not identify a
     * feature.
     */
    MANAGE_ACCOUNT(R.color.green, R.drawable.person_fill, R.string.onboarding_activity_sub_item_title_1, R.string.onboarding_activity_sub_item_desc_1),
    STAY_INFORMED(R.color.orange, R.drawable.bell_fill, R.string.onboarding_activity_sub_item_title_2, R.string.onboarding_activity_sub_item_desc_2),
    FILLED_GOODNESS(R.color.green, R.drawable.bag_fill, R.string.onboarding_activity_sub_item_title_3, R.string.onboarding_activity_sub_item_desc_3),
    SPONSOR_ORPHANS(R.color.blue, R.drawable.person_2_fill, R.string.onboarding_activity_sub_item_title_4, R.string.onboarding_activity_sub_item_desc_4),
    DONATE_EASILY(R.color.indigo, R.drawable.creditcard_fill, R.string.onboarding_activity_sub_item_title_5, R.string.onboarding_activity_sub_item_desc_5),
    GET_SUPPORT(R.color.red, R.drawable.headphones, R.string.onboarding_activity_sub_item_title_6, R.string.onboarding_activity_sub_item_desc_6);

    private int color;
    private int icon;
    private int title;
    private int desc;


    /**
     * Every argument is a resource id, in the order color, icon, title, description, matching the
     * getters below.
     */
    OnboardingFeature(int color, int icon, int title, int desc) {
        this.color = color;
        this.icon = icon;
        this.title = title;
        this.desc = desc;
    }

    public int getColor() {
        return color;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public int getDesc() {
        return desc;
    }

}
