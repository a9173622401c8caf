/*
 * The application singleton. On process start it stores itself for getInstance, then sets up the
 * preferences, the digest helper, the Volley queue and OneSignal, and creates one notification
 * channel. The token, account id, language code and currency id are read from and written to
 * AppPreferences on each call. The donation tab list is held only in memory.
 */
package org.sytanix.mobilbagis;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

import app.base.ResponseActivity;
import app.model.Currency;
import app.model.Language;
import app.model.NotificationChannelType;
import app.request.VolleyManager;
import org.sytanix.mobilbagis.helper.AppPreferences;
import org.sytanix.mobilbagis.helper.DigestHelper;
import org.sytanix.mobilbagis.model.response.GetTabInfoResponse;

/**
 * The application: the session, the chosen language and currency live in AppPreferences; the
 * donation tabs are kept here once the splash screen has loaded them.
 */
public class App extends Application {
    /**
     * Set in onCreate, so getInstance returns null before the Application has been created.
     */
    private static App instance;

    private AppPreferences preferences;
    private List<GetTabInfoResponse.TabInfo> tabInfos = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = AppPreferences.getInstance(this);
        // The results of this call and the next are discarded, so both matter only for what
        // getInstance does on first use with the application context.
        DigestHelper.getInstance(this);
        VolleyManager.getInstance(this);
        OneSignal.initWithContext(this, getString(R.string.one_signal_app_id));
        NotificationChannelType channel = NotificationChannelType.UNKNOWN;
        // The channel's id and name come from NotificationChannelType.UNKNOWN. Android allows an
        // existing channel id to be created again, so this runs on every process start.
        getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                channel.getChannelId(), channel.getChannelName(this), NotificationManager.IMPORTANCE_DEFAULT));
    }

    /** Asks Google Play to show its review prompt over the activity; it may show nothing. */
    public void requestAppReview(ResponseActivity activity) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            // If the request fails, nothing is shown. Otherwise launchReviewFlow is given the
            // ReviewInfo that the task returned.
            if (task.isSuccessful()) {
                manager.launchReviewFlow(activity, task.getResult());
            }
        });
    }

    public String getToken() {
        return preferences.getToken();
    }

    public int getAccountId() {
        return preferences.getAccountId();
    }

    /** The code of the chosen language (tr, en or ar). */
    public String getShortName() {
        return preferences.getLanguageId();
    }

    public Language getSelectedLanguage() {
        return Language.getByShortName(getShortName());
    }

    public void setShortName(Language language) {
        preferences.setLanguageId(language.getShortName());
    }

    /** The id of the chosen currency. */
    public int getSelectedTypeId() {
        return preferences.getExchangeId();
    }

    public Currency getSelectedType() {
        return Currency.getFromId(getSelectedTypeId());
    }

    public void setSelectedType(Currency currency) {
        preferences.setExchangeId(currency.getId());
    }

    public List<GetTabInfoResponse.TabInfo> getTabInfos() {
        return tabInfos;
    }

    public void setTabInfos(List<GetTabInfoResponse.TabInfo> tabInfos) {
        // A null list is replaced by an empty one, and the field also starts empty, so getTabInfos
        // never returns null.
        this.tabInfos = tabInfos != null ? tabInfos : new ArrayList<>();
    }
}
