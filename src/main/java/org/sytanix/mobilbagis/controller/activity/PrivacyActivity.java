/*
 * Renders the privacy policy string resource as HTML in a text view, and leaves through the normal
 * back path from either the back row or the okay button.
 */
package org.sytanix.mobilbagis.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.base.ResponseActivity;

import org.sytanix.mobilbagis.R;

public class PrivacyActivity extends ResponseActivity implements View.OnClickListener {

    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;

    @BindView(R.id.btnOkay)
    Button btnOkay;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PrivacyActivity.class));
    }

    @Override
    public void initViews() {
        llBackButton.setOnClickListener(this);
        btnOkay.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_privacy;
    }

    @Override
    public void onClick(View v) {
        // Both controls share one path, so this screen closes the same way the system back key
        // would close it.
        if (llBackButton == v || btnOkay == v) {
            onBackPressed();
        }
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        // Compact mode separates div blocks with single line breaks; this two-argument form of
        // Html.fromHtml exists from API 24 on.
        Spanned sp = Html.fromHtml(getString(R.string.privacy_policy_text), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV);
        tvContent.setText(sp);
    }
}
