/*
 * initBindings() reads the current tags from SessionManager once and sets both switches from them;
 * after that, every toggle writes one tag back through addTag(). setChecked fires the change
 * listener when the state changes, so initBindings() must run before initListeners() attaches the
 * listeners, or loading the switches would write tags back.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import java.util.Map;

import app.base.ResponseActivity;
import app.coroutine.SessionManager;

import org.sytanix.mobilbagis.R;

/**
 * Turns the general and the special notifications on or off. Each switch is kept as a OneSignal
 * tag ("true" or "false"); a tag not set yet counts as on, as the main screen sets both on at
 * first start.
 */
public class NotificationSettingsActivity extends ResponseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Values stored under these keys are only the strings "true" or "false", written by
     * onCheckedChanged.
     */
    private static final String TAG_GENERAL = "tag_general_notification_allow";
    private static final String TAG_SPECIAL = "tag_special_notification_allow";

    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;

    @BindView(R.id.swGeneral)
    SwitchCompat swGeneral;

    @BindView(R.id.swSpecial)
    SwitchCompat swSpecial;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, NotificationSettingsActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notification_settings;
    }

    @Override
    public void initBindings() {
        Map<String, String> tags = SessionManager.getInstance().getTags();
        swGeneral.setChecked(isAllowed(tags, TAG_GENERAL));
        swSpecial.setChecked(isAllowed(tags, TAG_SPECIAL));
    }

    @Override
    public void initListeners() {
        llBackButton.setOnClickListener(this);
        swGeneral.setOnCheckedChangeListener(this);
        swSpecial.setOnCheckedChangeListener(this);
    }

    private static boolean isAllowed(Map<String, String> tags, String key) {
        // Only the exact string "false" turns a switch off; a null map, a missing key or any other
        // value counts as on. For example, tags {general: "false"} leave general off and special
        // on.
        return tags == null || !"false".equals(tags.get(key));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any button other than swGeneral is treated as the special switch.
        String key = buttonView == swGeneral ? TAG_GENERAL : TAG_SPECIAL;
        // A checked switch stores "true" and an unchecked one stores "false", the only value
        // isAllowed reads as off.
        SessionManager.getInstance().addTag(key, String.valueOf(isChecked));
    }

    @Override
    public void onClick(View v) {
        if (llBackButton == v) {
            finishActivity();
        }
    }
}
