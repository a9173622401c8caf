/*
 * Drives the settings screen. prepareData fills the language, currency and version labels, and
 * bindViews styles the account card and shows the logout card according to the session's login
 * state. setupListeners points each clickable row at onClick, which opens other screens or
 * external links, or logs out. The language and currency rows both open SelectionListActivity
 * under one request code. onActivityResult then restarts the app or refreshes only the two locale
 * labels. All account and locale state is read through getSessionHelper(), so every label reflects
 * whatever was last stored there.
 */
package org.sytanix.mobilbagis.controller.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.screen.PermissionRequester;

import butterknife.BindView;

import util.IntentHelper;

import java.util.ArrayList;

import util.ValidationMessages;

import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.controller.activity.AccountManagementActivity;
import org.sytanix.mobilbagis.controller.activity.KVKKActivity;
import org.sytanix.mobilbagis.controller.activity.MainActivity;
import org.sytanix.mobilbagis.controller.activity.NotificationSettingsActivity;
import org.sytanix.mobilbagis.controller.activity.PrivacyActivity;
import org.sytanix.mobilbagis.controller.activity.SelectionListActivity;
import org.sytanix.mobilbagis.controller.activity.TermsOfUseActivity;
import org.sytanix.mobilbagis.controller.activity.WelcomeActivity;
import org.sytanix.mobilbagis.model.entity.Profile;
import org.sytanix.mobilbagis.view.widget.SettingsItemView;

import app.model.Currency;
import app.model.Language;
import app.model.SocialLink;
import app.model.SocialMedia;

import app.base.ListRequestActivity;
import app.base.ResponseActivity;

/**
 * The BindView fields below are assigned by SettingsFragment_ViewBinding from the layout given by
 * getLayoutId, and set back to null when it unbinds, so they may only be used between those two
 * points.
 */
public class SettingsFragment extends ListRequestActivity implements View.OnClickListener {

    @BindView(R.id.cvAccountInfo)
    CardView cvAccountInfo;

    @BindView(R.id.cvProfileIcon)
    CardView cvProfileIcon;

    @BindView(R.id.ivProfileIcon)
    ImageView ivProfileIcon;

    @BindView(R.id.tvAbbreviatedName)
    TextView tvAbbreviatedName;

    @BindView(R.id.tvFullName)
    TextView tvFullName;

    @BindView(R.id.tvEmail)
    TextView tvEmail;

    @BindView(R.id.sivLanguage)
    SettingsItemView sivLanguage;

    @BindView(R.id.sivCurrency)
    SettingsItemView sivCurrency;

    @BindView(R.id.sivNoticeSetting)
    SettingsItemView sivNoticeSetting;

    @BindView(R.id.sivFeedback)
    SettingsItemView sivFeedback;

    @BindView(R.id.sivGDPR)
    SettingsItemView sivGDPR;

    @BindView(R.id.sivKVKK)
    SettingsItemView sivKVKK;

    @BindView(R.id.sivTermsOfUse)
    SettingsItemView sivTermsOfUse;

    @BindView(R.id.sivAppScore)
    SettingsItemView sivAppScore;

    @BindView(R.id.sivTwitter)
    SettingsItemView sivTwitter;

    @BindView(R.id.sivInstagram)
    SettingsItemView sivInstagram;

    @BindView(R.id.sivYoutube)
    SettingsItemView sivYoutube;

    @BindView(R.id.sivFacebook)
    SettingsItemView sivFacebook;

    @BindView(R.id.sivWhatsapp)
    SettingsItemView sivWhatsapp;

    @BindView(R.id.sivTelegram)
    SettingsItemView sivTelegram;

    @BindView(R.id.cvLogout)
    CardView cvLogout;

    @BindView(R.id.btnLogout)
    Button btnLogout;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.tvCorporateName)
    TextView tvCorporateName;

    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @BindView(R.id.tvCopyright)
    TextView tvCopyright;

    /**
     * Language.getName turns the stored code into display text directly, while Currency.getName
     * returns a string resource id that has to go through getString. This runs during setup and
     * again after a selection result that needs no restart, so it should only touch these two
     * rows.
     */
    private void refreshLocaleLabels() {
        String langCode = getSessionHelper().getLanguageId();
        String langName = Language.getName(langCode);
        sivLanguage.setValue(langName);

        int currencyNameId = Currency.getName(getSessionHelper().getExchangeId());
        sivCurrency.setValue(getString(currencyNameId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    /**
     * Resets the stored account id to 0, the token to an empty string and the profile
     * to null, then hands off to MainActivity. Preferences are cleared before navigating so the
     * next screen reads the logged-out values.
     */
    private void logout() {
        getSessionHelper().setAccountId(0);
        getSessionHelper().saveToken("");
        getSessionHelper().saveProfile(null);
        MainActivity.startMainOnAccount(activity);
    }

    /**
     * Builds a new instance on every call and hands it to the host activity to swap in; no
     * arguments are passed, so everything the screen shows comes from the session.
     */
    public static void show(ResponseActivity activity) {
        activity.replaceFragment(new SettingsFragment());
    }

    private void refreshAccountInfo() {

        boolean isLoggedIn = getSessionHelper().isLoggedIn();
        Profile profile = getSessionHelper().getProfile();

        // Logged in: the card gets the green colour at alpha 12 out of 255, a faint tint. Logged
        // out: an opaque grey. The icon and initials views below swap visibility on the same flag.
        if (isLoggedIn) {
            ColorStateList tint = ColorStateList.valueOf(context.getColor(R.color.green)).withAlpha(12);
            cvProfileIcon.setCardBackgroundColor(tint);
        } else {
            ColorStateList tint = ColorStateList.valueOf(Color.parseColor("#8E8E93"));
            cvProfileIcon.setCardBackgroundColor(tint);
        }


        ivProfileIcon.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
        tvAbbreviatedName.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);

        // Showing the name, initials and contact info needs both a stored profile and a logged-in
        // session. In every other case the login prompt strings are shown, and the initials text
        // is left as it was.
        if (profile != null && isLoggedIn) {
            tvAbbreviatedName.setText(profile.getAbbreviatedName());
            tvFullName.setText(profile.getName());
            tvEmail.setText(profile.getContactInfo());
        } else {
            tvFullName.setText(R.string.settings_fragment_account_info_login);
            tvEmail.setText(R.string.settings_fragment_account_info_login_desc);
        }
    }

    @Override
    public void prepareData() {
        // The base setup runs first, then the labels are filled. The version text is the
        // settings_fragment_version string formatted with getAppVersionName(), which is empty if
        // the package lookup fails.
        super.prepareData();

        refreshLocaleLabels();

        tvVersion.setText(context.getString(R.string.settings_fragment_version, getAppVersionName()));
    }

    @Override
    public void bindViews() {
        refreshAccountInfo();

        boolean isLoggedIn = getSessionHelper().isLoggedIn();
        // The logout card, and with it btnLogout, is only visible with an active session, so
        // logout() is only reachable while logged in.
        cvLogout.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setupListeners() {

        // Every row shares this fragment as its listener, so onClick has to tell the sources apart
        // by reference; a view added here also needs a branch there.
        sivNoticeSetting.setOnClickListener(this);
        sivCurrency.setOnClickListener(this);
        sivFeedback.setOnClickListener(this);
        sivLanguage.setOnClickListener(this);
        sivTermsOfUse.setOnClickListener(this);
        sivGDPR.setOnClickListener(this);
        sivKVKK.setOnClickListener(this);
        btnLogout.setOnClickListener(this);

        sivAppScore.setOnClickListener(this);
        cvAccountInfo.setOnClickListener(this);

        sivTwitter.setOnClickListener(this);
        sivInstagram.setOnClickListener(this);
        sivYoutube.setOnClickListener(this);
        sivFacebook.setOnClickListener(this);
        sivWhatsapp.setOnClickListener(this);
        sivTelegram.setOnClickListener(this);

        // Only these four rows lose their divider; all other rows keep the SettingsItemView
        // default.
        sivNoticeSetting.setDividerVisible(false);
        sivFeedback.setDividerVisible(false);
        sivTelegram.setDividerVisible(false);
        sivKVKK.setDividerVisible(false);
    }

    private PermissionRequester.PermissionCallback permissionCallback = new PermissionRequester.PermissionCallback() {
        @Override
        public void onGranted() {
            IntentHelper.callPhone(context, "0 500 555 00 00");
        }

        @Override
        public void onDenied() {
            ValidationMessages.show(activity, R.string.permission_required_to_make_a_call);
        }
    };

    public String getAppVersionName() {
        String versionName = "";
        try {
            // Looks up this app's own package with flags 0. If the lookup throws
            // NameNotFoundException, the trace is printed and the initial empty string is
            // returned.
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Opens the organisation's profile on the platform in the browser or its app. The profile
     * paths per language (TR, EN, AR) are placeholders.
     */
    private void openSocialMedia(SocialMedia socialMedia, Context context) {
        SocialLink link = new SocialLink(socialMedia, "mobilbagis", "mobilbagis_en", "mobilbagis_ar");
        IntentHelper.openUrl(context, link.buildFullUrl());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from SelectionListActivity that come back with RESULT_OK and a non-null
        // Intent are handled. Both extras default to false, so a result missing them changes
        // nothing.
        if (requestCode == SelectionListActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {

            boolean isDataChanged = data.getBooleanExtra("isDataChanged", false);
            boolean isRestartNeeded = data.getBooleanExtra("isRestartNeeded", false);

            if (isDataChanged) {
                // This cast assumes the host is a ResponseActivity. A restart rebuilds everything;
                // otherwise only the two locale labels are redrawn, because nothing else on this
                // screen reads those values.
                if (isRestartNeeded) {
                    ((ResponseActivity) activity).restartApp();
                } else {
                    refreshLocaleLabels();
                }
            }

        }
    }

    @Override
    public void onClick(View v) {

        // Matches v against each bound view by identity. A view with no matching branch is
        // ignored.
        if (sivLanguage == v) {
            // Copies every enum constant into an ArrayList for SelectionListActivity.start.
            // Language and currency share REQUEST_CODE, so onActivityResult cannot tell them apart
            // and relies only on the returned extras.
            ArrayList<Language> languages = new ArrayList<>();
            for (Language language : Language.values()) {
                languages.add(language);
            }

            SelectionListActivity.start(activity, languages, SelectionListActivity.REQUEST_CODE);

        } else if (sivCurrency == v) {
            ArrayList<Currency> currencies = new ArrayList<>();
            for (Currency currency : Currency.values()) {
                currencies.add(currency);
            }

            SelectionListActivity.start(activity, currencies, SelectionListActivity.REQUEST_CODE);

        } else if (sivFeedback == v) {
            // The feedback form is chosen by the stored language id. An id matching none of TR, EN
            // or AR opens nothing, and equals is called on langCode, so it must not be null.
            String langCode = getSessionHelper().getLanguageId();

            if (langCode.equals(Language.TR.getShortName())) {
                IntentHelper.openUrl(activity, "https://forms.example/feedback-tr");
            } else if (langCode.equals(Language.EN.getShortName())) {
                IntentHelper.openUrl(activity, "https://forms.example/feedback-en");
            } else if (langCode.equals(Language.AR.getShortName())) {
                IntentHelper.openUrl(activity, "https://forms.example/feedback-ar");
            }

        } else if (cvAccountInfo == v) {
            // A logged-in user goes to account management; anyone else goes to the welcome screen.
            if (getSessionHelper().isLoggedIn()) {
                AccountManagementActivity.start(activity);
            } else {
                WelcomeActivity.start(activity);
            }
        } else if (sivNoticeSetting == v) {
            NotificationSettingsActivity.start(activity);
        } else if (sivGDPR == v) {
            PrivacyActivity.start(activity);
        } else if (sivKVKK == v) {
            KVKKActivity.start(activity);
        } else if (sivTermsOfUse == v) {
            TermsOfUseActivity.start(activity);
        } else if (btnLogout == v) {
            logout();
        } else if (sivAppScore == v) {
            IntentHelper.openStore(context);
        } else if (sivTwitter == v) {
            openSocialMedia(SocialMedia.TWITTER, context);
        } else if (sivInstagram == v) {
            openSocialMedia(SocialMedia.INSTAGRAM, context);
        } else if (sivYoutube == v) {
            openSocialMedia(SocialMedia.YOUTUBE, context);
        } else if (sivFacebook == v) {
            openSocialMedia(SocialMedia.FACEBOOK, context);
        } else if (sivWhatsapp == v) {
            openSocialMedia(SocialMedia.WHATSAPP, context);
        } else if (sivTelegram == v) {
            openSocialMedia(SocialMedia.TELEGRAM, context);
        }
    }
}
