/*
 * Sends screen events to FirebaseAnalytics through one lazily created shared instance. Each log
 * method fills a fresh Bundle with the item's id and display name and logs it under a fixed event
 * name. Donation events take their name from getContentName. GoodDeed events resolve the name with
 * the application context taken from App.
 */
package app.screen;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.sytanix.mobilbagis.App;
import org.sytanix.mobilbagis.model.entity.data.GoodDeed;
import org.sytanix.mobilbagis.model.entity.donate.Donation;

public class AnalyticsTracker {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static AnalyticsTracker instance;

    private FirebaseAnalytics analytics;

    private AnalyticsTracker(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Only the context given on the first call is used; contexts passed on later calls are
     * ignored.
     */
    public static AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsTracker(context);
        }
        return instance;
    }

    public void logDetailBottomButtonClick(Donation donation) {
        Bundle bundle = new Bundle();
        // Concatenating with "" turns whatever getID returns into its string form, because the
        // parameter only accepts strings.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, donation.getID() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, donation.getContentName());
        analytics.logEvent("ihh_event_detail_bottom_button_click", bundle);
    }

    public void logGoodDeedOpened(GoodDeed goodDeed) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, goodDeed.getId());
        // Needs App.getInstance() to be available when this runs, because the name is looked up
        // through the application context.
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, goodDeed.getName(App.getInstance().getApplicationContext()));
        analytics.logEvent("ihh_event_content_opened", bundle);
    }

    public void logDonationOpened(Donation donation) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, donation.getID() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, donation.getContentName());
        // Uses the same event name as logGoodDeedOpened, so the two are told apart only by their
        // id and name parameters.
        analytics.logEvent("ihh_event_content_opened", bundle);
    }

    public void logHomeButtonClick(GoodDeed goodDeed) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, goodDeed.getId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, goodDeed.getName(App.getInstance().getApplicationContext()));
        analytics.logEvent("ihh_event_home_button_click", bundle);
    }

    public void logDetailTopButtonClick(Donation donation) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, donation.getID() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, donation.getContentName());
        analytics.logEvent("ihh_event_detail_top_button_click", bundle);
    }
}
